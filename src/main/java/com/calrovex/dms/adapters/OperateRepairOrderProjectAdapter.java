/*
 * Shows each labour item of a repair order as a row with its name, amount, unit price, work hours,
 * discount and builder, and sends taps on those fields, the details area and delete to the
 * adapter's child click listeners. The item's card detail, service pack detail and external
 * supplier ids choose the icon before the name and whether price, hours and discount can take
 * focus. When an external supplier id comes with a card or pack id, the plain name is replaced by
 * HTML text that has two inline images looked up by resource id. The static isChange flag of the
 * add-order activity is read here only for a log line.
 */
package com.calrovex.dms.adapters;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

public class OperateRepairOrderProjectAdapter extends BaseQuickAdapter<OperateProjectListBean.ItemsBean, BaseViewHolder> {
    /**
     * Starts true, so the builder area shows unless setShowBuilder(false) is called.
     */
    private boolean isShowBuilder = true;

    public OperateRepairOrderProjectAdapter(int layoutResId, List<OperateProjectListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    public void setShowBuilder(boolean showBuilder) {
        isShowBuilder = showBuilder;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateProjectListBean.ItemsBean item) {
        helper.setVisible(R.id.item_layout_repair_order_project_builder,isShowBuilder);
        // The name is set again on every bind, which also replaces any HTML label a recycled row
        // was showing; price and hours fall back to "0.00".
        helper.setText(R.id.item_tv_repair_order_project_name, StringUtils.isEmpty(item.getItemName()) ? "" : item.getItemName())
                .setText(R.id.item_tv_repair_order_project_amount,StringUtils.isEmpty( item.getAmount())?"0.00" : item.getAmount())
                .setText(R.id.item_et_repair_order_project_price, StringUtils.isEmpty(item.getUnitPrice()) ?
                        "0.00" : item.getUnitPrice())
                .setText(R.id.item_et_repair_order_project_time, !StringUtils.isEmpty(item.getWorkHours()) ? item.getWorkHours() : "0.00")
                .setText(R.id.item_et_repair_order_project_discount, "" + item.getDiscountPrice())
                .setText(R.id.item_tv_repair_order_project_builder, StringUtils.isEmpty(item.getBuilderName()) ? "" :
                        item.getBuilderName());
        Log.e("getDiscountPrice: ", "" + item.getDiscountPrice());

        Log.e("isChange: ", OperateRepairAddOrderActivity.isChange + "");
        helper.addOnClickListener(R.id.item_layout_repair_order_project_builder);
        helper.addOnClickListener(R.id.item_layout_repair_order_project_details);
        helper.addOnClickListener(R.id.item_et_repair_order_project_price);
        helper.addOnClickListener(R.id.item_et_repair_order_project_time);
        helper.addOnClickListener(R.id.item_et_repair_order_project_discount);
        helper.addOnClickListener(R.id.item_tv_repair_order_project_del);

        EasySwipeMenuLayout swipeMenuLayout = (EasySwipeMenuLayout) helper.getView(R.id.swipeMenuLayout);
        EditText price = helper.getView(R.id.item_et_repair_order_project_price);
        EditText time = helper.getView(R.id.item_et_repair_order_project_time);
        EditText discount = helper.getView(R.id.item_et_repair_order_project_discount);

        TextView textView = helper.getView(R.id.item_tv_repair_order_project_name);
        String projectName = (StringUtils.isEmpty(item.getItemName()) ? "" : item.getItemName()) ;
        // img src values are drawable resource ids resolved by the ImageGetter below
        String cardExternalLabel = "<img src='2131624369'>&nbsp" + "<img src='2131624382'>" + projectName;
        // Same form as the card label, differing only in its first image id.
        String packExternalLabel = "<img src='2131624377'>&nbsp" + "<img src='2131624382'>"
                + (!StringUtils.isEmpty(item.getItemName()) ? item.getItemName() : "");
        // Order is card, then service pack, then external supplier, then plain; card and pack
        // items lock price, hours and discount, while the other two keep them editable. Each
        // branch sets all three focus flags so recycled rows do not keep another item's state.
        if (!StringUtils.isEmpty(item.getCardDetailID())){
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_list_ka);
            textView.setCompoundDrawablePadding(10);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            price.setFocusable(false);
            time.setFocusable(false);
            discount.setFocusable(false);
        }else if (!StringUtils.isEmpty(item.getServicePackDetailID())){
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_list_taoc);
            textView.setCompoundDrawablePadding(10);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            price.setFocusable(false);
            time.setFocusable(false);
            discount.setFocusable(false);
        }else if (!StringUtils.isEmpty(item.getExternalSupplierID())){
            // External supplier items use a smaller icon padding than card and pack items.
            textView.setCompoundDrawablePadding(6);
            textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_list_tuo), null, null, null);
            price.setFocusable(true);
            time.setFocusable(true);
            discount.setFocusable(true);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            price.setFocusable(true);
            time.setFocusable(true);
            discount.setFocusable(true);
        }

        // A pack item from an external supplier drops the compound icon and shows both images
        // inline before the name instead.
        if (!StringUtils.isEmpty(item.getServicePackDetailID()) && !StringUtils.isEmpty(item.getExternalSupplierID())){
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            textView.setText(Html.fromHtml(packExternalLabel, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    //根据id获得图片资源
                    Drawable drawable = mContext.getResources().getDrawable(Integer.parseInt(source));
                    //让图片显示原有的高度和宽度
                    drawable.setBounds(0, 0,
                            drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    return drawable;
                }
            }, null));
        }

        // Checked after the pack case, so an item with card, pack and external supplier ids all
        // set ends up with the card label.
        if (!StringUtils.isEmpty(item.getCardDetailID()) && !StringUtils.isEmpty(item.getExternalSupplierID())){
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            textView.setText(Html.fromHtml(cardExternalLabel, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    //根据id获得图片资源
                    Drawable drawable = mContext.getResources().getDrawable(Integer.parseInt(source));
                    //让图片显示原有的高度和宽度
                    drawable.setBounds(0, 0,
                            drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    return drawable;
                }
            }, null));
        }
    }
}
