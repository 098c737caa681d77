/*
 * Read-only row for one counted inventory line. It builds a title from brand, name, code, spec and
 * unit, then fills in an amount, the book, actual and difference quantities, and the storage
 * location.
 */
package com.calrovex.dms.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.InventoryGoodObject;
import com.calrovex.dms.utils.StringUtils;

import java.text.DecimalFormat;

public class InventoryDetailGoodAdapter extends BaseQuickAdapter {


    public InventoryDetailGoodAdapter() {
        super(R.layout.item_inventory_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        InventoryGoodObject object = (InventoryGoodObject) item;
        // Each part is followed by two spaces even when empty, so missing fields leave runs of
        // spaces rather than being skipped; for example, without a brand the title starts with two
        // spaces.
        String title = "";
        title += StringUtils.isEmpty(object.getBrandName()) ? "" : object.getBrandName();
        title += "  ";
        title += StringUtils.isEmpty(object.getGoodsName()) ? "" : object.getGoodsName();
        title += "  ";
        title += StringUtils.isEmpty(object.getGoodsCode()) ? "" : object.getGoodsCode();
        title += "  ";
        title += StringUtils.isEmpty(object.getSpec()) ? "" : object.getSpec();
        title += "  ";
        title += StringUtils.isEmpty(object.getUnit()) ? "" : object.getUnit();

        // The amount comes from getPcCount parsed as a double with two decimals ("3" shows "¥
        // 3.00"). Null or non-numeric text throws here, while the other fields are concatenated
        // as-is, and the location falls back to "暂无".
        helper.setText(R.id.txt_title,title)
                .setText(R.id.txt_amount,"¥ "+new DecimalFormat("0.00")
                        .format(Double.parseDouble(object.getPcCount())))
                .setText(R.id.txt_booke_count,"账面数量："+object.getQty())//账面数量
                .setText(R.id.txt_final_count,"实际数量："+object.getCount())//实际数量
                .setText(R.id.txt_diff,"盘差数量："+object.getOriginalPrice())//盘差数量
                .setText(R.id.txt_location,"货位："+(StringUtils.isEmpty(object.getLocation()) ?"暂无":object.getLocation()));

    }
}
