/*
 * Binds editable goods rows for a new stock-take bill with the same display rules as
 * InventoryBillDetailsNewAdapter, without the title width cap. It also registers delete and
 * row-content taps with the base adapter's child-click listener, and that listener handles them.
 */
package com.calrovex.dms.qwj.adapter.operate;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.inventory.InventoryDetailsGoodsItemBean;
import com.calrovex.dms.utils.StringUtils;

public class InventoryBillNewAdapter extends BaseQuickAdapter {

    public InventoryBillNewAdapter() {
        super(R.layout.item_new_inventory_bill);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        InventoryDetailsGoodsItemBean object = (InventoryDetailsGoodsItemBean) item;
        String brand = StringUtils.isEmpty(object.getBrandName()) ? "" : object.getBrandName();
        String good = StringUtils.isEmpty(object.getGoodsName()) ? "" : object.getGoodsName();
        String code = StringUtils.isEmpty(object.getGoodsCode()) ? "" : object.getGoodsCode();
        String spec = StringUtils.isEmpty(object.getSpec()) ? "" : object.getSpec();
        // The unit becomes "" when missing, so its view is hidden below.
        String unit = StringUtils.isEmpty(object.getUnit()) ? "" : object.getUnit();
        TextView diff = helper.getView(R.id.txt_diff);
        // A non-empty difference of zero or more gets color_FF02A040 and a negative one gets
        // color_FFFF4F00. An empty difference keeps the layout color.
        if (!StringUtils.isEmpty(object.getOriginalPrice())) {
            Double orig = Double.parseDouble(StringUtils.getNullOrStringNum(object.getOriginalPrice()));
            if (orig >= 0) {
                diff.setTextColor(mContext.getResources().getColor(R.color.color_FF02A040));
            } else {
                diff.setTextColor(mContext.getResources().getColor(R.color.color_FFFF4F00));
            }
        }
        // setGone treats true as visible, so an empty location or unit hides its view.
        helper.setGone(R.id.txt_location, !StringUtils.isEmpty(object.getLocation()));
        helper.setGone(R.id.txt_unit, !StringUtils.isEmpty(unit));
        // State "0" shows only txt_state. Any other non-empty state shows the counted number views
        // and the bottom layout. An empty state hides all of them.
        helper.setGone(R.id.txt_state, (!StringUtils.isEmpty(object.getInventoryState())) && object.getInventoryState().equals("0"));
        helper.setGone(R.id.txt_num1, (!StringUtils.isEmpty(object.getInventoryState())) && !object.getInventoryState().equals("0"));
        helper.setGone(R.id.txt_num, (!StringUtils.isEmpty(object.getInventoryState())) && !object.getInventoryState().equals("0"));
        helper.setGone(R.id.layout_bottom, (!StringUtils.isEmpty(object.getInventoryState())) && !object.getInventoryState().equals("0"));
        helper.setText(R.id.txt_title, object.getShowTitle())
                .setText(R.id.txt_unit, unit)
                .setText(R.id.txt_code, object.getShowCode())
                .setText(R.id.txt_num, object.getCount())
                .setText(R.id.txt_diff, StringUtils.isEmpty(object.getOriginalPrice()) ? "0" : object.getOriginalPrice())
                .setText(R.id.txt_sys_num, object.getQty())
                .setText(R.id.txt_location, object.getLocation())
                .setText(R.id.txt_diff_amount, object.getPcCount());
        // These two registrations are the row's only tap handling.
        helper.addOnClickListener(R.id.txt_delete);
        helper.addOnClickListener(R.id.content);

    }
}
