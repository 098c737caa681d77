/*
 * Binds one service item of a work order, marking its name with icons that show its origin, then
 * fills the price, hours, discount and worker text. A single origin (card, service pack or
 * external supplier) is shown as a left compound drawable, chosen in that priority. When an
 * external supplier is combined with a service pack or a card, the compound icon is cleared. The
 * name is then rendered as HTML with inline images, whose src values an ImageGetter turns into
 * drawables. The card combination is checked last, so when card, pack and supplier ids are all
 * present, the card version is what stays on screen.
 */
package com.calrovex.dms.adapters;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateWorkOrderDetailsBean;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

/**
 * 功能：作业-维修工单详情项目Adapter
 */
public class OperateRepairOrderDetailsProjectAdapter extends BaseQuickAdapter<OperateWorkOrderDetailsBean.BillItemDetailListBean, BaseViewHolder> {

    public OperateRepairOrderDetailsProjectAdapter(int layoutResId, List<OperateWorkOrderDetailsBean.BillItemDetailListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateWorkOrderDetailsBean.BillItemDetailListBean item) {
        TextView textView = helper.getView(R.id.item_operate_repair_order_details_project_name);
        // The plain name is set first and is replaced below only in the combined-origin cases.
        textView.setText(StringUtils.isEmpty(item.getItemName()) ? "" : item.getItemName());
        // image sources are drawable resource ids, resolved by the ImageGetter below
        String cardText = "<img src='2131624369'>&nbsp" + "<img src='2131624382'>" + (StringUtils.isEmpty(item.getItemName()) ? "" : item.getItemName());
        // Both strings put two inline images and a non-breaking space before the name; they differ
        // only in the first image.
        String packText = "<img src='2131624377'>&nbsp" + "<img src='2131624382'>" + (StringUtils.isEmpty(item.getItemName()) ? "" : item.getItemName());
        // Priority is card, then service pack, then external supplier. The final else clears the
        // icon so a recycled view shows none.
        if (!StringUtils.isEmpty(item.getCardDetailID())) {
            textView.setCompoundDrawablePadding(6);
            textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_list_ka), null, null, null);
        } else if (!StringUtils.isEmpty(item.getServicePackDetailID())) {
            textView.setCompoundDrawablePadding(6);
            textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_list_taoc), null, null, null);
        } else if (!StringUtils.isEmpty(item.getExternalSupplierID())) {
            textView.setCompoundDrawablePadding(6);
            textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_list_tuo), null, null, null);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // The compound icon is removed so the origin is not drawn twice next to the inline images.
        if (!StringUtils.isEmpty(item.getServicePackDetailID()) && !StringUtils.isEmpty(item.getExternalSupplierID())) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            textView.setText(Html.fromHtml(packText, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    // The src text is parsed as an int resource id; a non-numeric src would throw
                    // NumberFormatException.
                    int id = Integer.parseInt(source);
                    Drawable d = mContext.getResources().getDrawable(id);
                    // Drawables returned to Html need bounds or they take up no space. Using the
                    // intrinsic size keeps each image at its natural dimensions.
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    return d;
                }
            }, null));
        }

        // Runs after the pack check, so when a card, a pack and a supplier are all set, the card
        // text overwrites the pack text.
        if (!StringUtils.isEmpty(item.getCardDetailID()) && !StringUtils.isEmpty(item.getExternalSupplierID())) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            textView.setText(Html.fromHtml(cardText, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    int id = Integer.parseInt(source);
                    Drawable d = mContext.getResources().getDrawable(id);
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    return d;
                }
            }, null));
        }

        helper.setText(R.id.item_operate_repair_order_details_project_amount, StringUtils.isEmpty(item.getRealMoney()) ? "" : "¥ " + item.getRealMoney());
        helper.setText(R.id.item_operate_repair_order_details_project_price, StringUtils.isEmpty(item.getSalePrice()) ? "" : "单价：" + item.getSalePrice());
        // Quantity is labelled "工时" here, whereas the goods adapter labels the same getter "数量".
        helper.setText(R.id.item_operate_repair_order_details_project_time, StringUtils.isEmpty(item.getSaleQty()) ? "" : "工时：" + item.getSaleQty());
        helper.setText(R.id.item_operate_repair_order_details_project_discount, StringUtils.isEmpty(item.getDiscountPrice()) ? "" : "优惠：" + item.getDiscountPrice());
        // Always shows the worker, with "暂无" when there is none; unlike the goods adapter, there
        // is no salesperson mode.
        helper.setText(R.id.item_operate_repair_order_details_project_builder, StringUtils.isEmpty(item.getWorkName()) ? "施工人：暂无" : "施工人：" + item.getWorkName());
    }
}
