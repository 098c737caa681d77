/*
 * Binds each project line of a wash-car order: name, amount, unit price, work hours, discount and
 * builder. Empty numeric fields show "0.00". Several child views are registered as click targets,
 * so the host activity handles choosing a builder, opening details, editing price, hours or
 * discount, and deleting. Lines linked to a card get a card icon, and their price, hours and
 * discount fields are made non-focusable. Other lines have that state reset.
 */
package com.calrovex.dms.adapters;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.wash_car.OperateWashCarAddOrderActivity;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

public class OperateWashCarOrderProjectAdapter extends BaseQuickAdapter<OperateProjectListBean.ItemsBean, BaseViewHolder> {
    public OperateWashCarOrderProjectAdapter(int layoutResId, List<OperateProjectListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateProjectListBean.ItemsBean item) {
        helper.setText(R.id.item_tv_repair_order_project_name, StringUtils.isEmpty(item.getItemName()) ? "" : item.getItemName());
        helper.setText(R.id.item_tv_repair_order_project_amount, StringUtils.isEmpty(item.getAmount()) ? "0.00" : item.getAmount());
        helper.setText(R.id.item_et_repair_order_project_price, StringUtils.isEmpty(item.getUnitPrice()) ? "0.00" : item.getUnitPrice());
        helper.setText(R.id.item_et_repair_order_project_time, StringUtils.isEmpty(item.getWorkHours()) ? "0.00" : item.getWorkHours());

        // Concatenating with "" turns the discount into text whatever its type, so it is shown
        // even when it is zero.
        helper.setText(R.id.item_et_repair_order_project_discount, item.getDiscountPrice() + "");
        helper.setText(R.id.item_tv_repair_order_project_builder, StringUtils.isEmpty(item.getBuilderName()) ? "" : item.getBuilderName());
        Log.e("getDiscountPrice: ", item.getDiscountPrice() + "");
        // Logs the static change flag kept by the add-order activity. Binding does not read that
        // flag otherwise.
        Log.e("isChange: ", OperateWashCarAddOrderActivity.isChange + "");
        helper.addOnClickListener(R.id.item_layout_repair_order_project_builder);
        helper.addOnClickListener(R.id.item_layout_repair_order_project_details);
        // The editable fields are also click targets. When a card line makes them non-focusable, a
        // tap still reaches the host instead of opening the keyboard.
        helper.addOnClickListener(R.id.item_et_repair_order_project_time);
        helper.addOnClickListener(R.id.item_et_repair_order_project_price);
        helper.addOnClickListener(R.id.item_et_repair_order_project_discount);
        helper.addOnClickListener(R.id.item_tv_repair_order_project_del);

        EasySwipeMenuLayout easySwipeMenuLayout = helper.getView(R.id.swipeMenuLayout);
        EditText et_repair_order_project_price = helper.getView(R.id.item_et_repair_order_project_price);
        EditText et_repair_order_project_time = helper.getView(R.id.item_et_repair_order_project_time);
        EditText et_repair_order_project_discount = helper.getView(R.id.item_et_repair_order_project_discount);
        TextView tv_repair_order_project_name = helper.getView(R.id.item_tv_repair_order_project_name);
        Drawable drawableRight = mContext.getResources().getDrawable(R.mipmap.icon_list_ka);
        // card items show the card icon and lock price, hours and discount
        if (!StringUtils.isEmpty(item.getCardDetailID())) {
            // The icon is placed left of the name with 10px of padding.
            tv_repair_order_project_name.setCompoundDrawablePadding(10);
            tv_repair_order_project_name.setCompoundDrawablesWithIntrinsicBounds(drawableRight,null,null,null);
            et_repair_order_project_price.setFocusable(false);
            et_repair_order_project_time.setFocusable(false);
            et_repair_order_project_discount.setFocusable(false);
        } else {
            // Holders are reused, so a plain line must clear the icon and make the fields
            // focusable again. Otherwise it would keep the locked state of a card line bound
            // earlier.
            tv_repair_order_project_name.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            et_repair_order_project_price.setFocusable(true);
            et_repair_order_project_time.setFocusable(true);
            et_repair_order_project_discount.setFocusable(true);
        }

    }
}
