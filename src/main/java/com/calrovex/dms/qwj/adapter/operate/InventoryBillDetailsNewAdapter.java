/*
 * Binds read-only goods rows for stock-take details, with no tap handlers. The difference is
 * colored by its sign, and location, unit and the state-dependent views are shown or hidden. The
 * text fields are filled, then the title width is capped so it fits beside the unit and location
 * views.
 */
package com.calrovex.dms.qwj.adapter.operate;

import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.inventory.InventoryDetailsGoodsItemBean;
import com.calrovex.dms.utils.StringUtils;

public class InventoryBillDetailsNewAdapter extends BaseQuickAdapter {


    public InventoryBillDetailsNewAdapter() {
        super(R.layout.item_new_details_inventory_bill);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        InventoryDetailsGoodsItemBean object  = (InventoryDetailsGoodsItemBean) item;
        String brand = StringUtils.isEmpty(object.getBrandName()) ? "" : object.getBrandName();
        String good = StringUtils.isEmpty(object.getGoodsName()) ? "" : object.getGoodsName();
        String code = StringUtils.isEmpty(object.getGoodsCode()) ? "" : object.getGoodsCode();
        String spec = StringUtils.isEmpty(object.getSpec()) ? "" : object.getSpec();
        // The unit becomes "" when missing, which hides its view further down.
        String unit = StringUtils.isEmpty(object.getUnit()) ? "" : object.getUnit();
        TextView txtTitle=helper.getView(R.id.txt_title);

        TextView diff=helper.getView(R.id.txt_diff);
        // Only a non-empty difference is colored: "0" or "3" gets color_FF02A040 and "-2" gets
        // color_FFFF4F00. An empty value keeps the layout's color.
        if(!StringUtils.isEmpty(object.getOriginalPrice())){
            Double orig = Double.parseDouble(StringUtils.getNullOrStringNum(object.getOriginalPrice()));
            if (orig >= 0) {
                diff.setTextColor(mContext.getResources().getColor(R.color.color_FF02A040));
            } else {
                diff.setTextColor(mContext.getResources().getColor(R.color.color_FFFF4F00));
            }
        }


        // In setGone, true means visible and false means gone, so an empty location hides its
        // view.
        helper.setGone(R.id.txt_location,!StringUtils.isEmpty(object.getLocation()));
        helper.setGone(R.id.txt_unit,!StringUtils.isEmpty(unit));
        // State "0" shows only txt_state. Any other non-empty state shows txt_num1, txt_num and
        // layout_bottom instead. An empty state hides all four.
        helper.setGone(R.id.txt_state,(!StringUtils.isEmpty(object.getInventoryState()))&&object.getInventoryState().equals("0"));
        helper.setGone(R.id.txt_num1,(!StringUtils.isEmpty(object.getInventoryState()))&&!object.getInventoryState().equals("0"));
        helper.setGone(R.id.txt_num,(!StringUtils.isEmpty(object.getInventoryState()))&&!object.getInventoryState().equals("0"));
        helper.setGone(R.id.layout_bottom,(!StringUtils.isEmpty(object.getInventoryState()))&&!object.getInventoryState().equals("0"));
        helper.setText(R.id.txt_title, object.getShowTitle())
                .setText(R.id.txt_unit,unit)
                .setText(R.id.txt_code,object.getShowCode())
                .setText(R.id.txt_num,object.getCount())
                .setText(R.id.txt_diff,StringUtils.isEmpty(object.getOriginalPrice()) ? "0" : object.getOriginalPrice())
                .setText(R.id.txt_sys_num,object.getQty())
                .setText(R.id.txt_location, object.getLocation())
                .setText(R.id.txt_diff_amount, object.getPcCount());
        // The cap is screen width minus the text_10dp dimension minus the unit and location
        // widths. Before those views are laid out, getWidth returns 0, so only the margin is
        // subtracted.
        txtTitle.setMaxWidth((ScreenUtils.getScreenWidth()-mContext.getResources().getDimensionPixelSize(R.dimen.text_10dp)-helper.getView(R.id.txt_unit).getWidth()-helper.getView(R.id.txt_location).getWidth()));

    }
}
