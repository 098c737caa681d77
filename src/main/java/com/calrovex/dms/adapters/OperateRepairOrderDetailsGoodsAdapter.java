/*
 * Binds one goods line of a work order. It builds a single descriptive name, tags it with an icon
 * when the line comes from a card or a service pack, and fills the money and quantity fields. It
 * then shows either the worker or the salesperson, depending on type. A batch flag, set from
 * outside through setShowBatch, controls the batch button and, together with the stored cost
 * model, whether the supplier area appears. Both type and the flag are read on every bind, so a
 * change shows only on rows bound afterwards.
 */
package com.calrovex.dms.adapters;

import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateWorkOrderDetailsBean;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

/**
 * 功能：作业-维修工单详情商品Adapter
 */
public class OperateRepairOrderDetailsGoodsAdapter extends BaseQuickAdapter<OperateWorkOrderDetailsBean.BillPartDetailListBean, BaseViewHolder> {
    // 0：施工人、其他：销售人员
    private int type = 0;
    /**
     * Batch-mode flag; it is public and is also set through setShowBatch.
     */
    public boolean isShow = false;

    public OperateRepairOrderDetailsGoodsAdapter(int layoutResId, List<OperateWorkOrderDetailsBean.BillPartDetailListBean> data) {
        super(layoutResId, data);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateWorkOrderDetailsBean.BillPartDetailListBean item) {
        // Missing parts become empty strings, so the joined name never shows "null", but the
        // separating spaces stay. Example: brand "A", code "001", name "Filter", an empty spec and
        // factory code "F9" give "A 001 Filter (F9)".
        String brand = StringUtils.isEmpty(item.getBrand()) ? "" : item.getBrand();
        String code = StringUtils.isEmpty(item.getGoodsCode()) ? "" : item.getGoodsCode();
        String name = StringUtils.isEmpty(item.getGoodsName()) ? "" : item.getGoodsName();
        String spec = StringUtils.isEmpty(item.getSpec()) ? "" : item.getSpec();
        String factoryCode = StringUtils.isEmpty(item.getFactoryCode()) ? "" : "(" + item.getFactoryCode() + ")";

        TextView textView = helper.getView(R.id.item_operate_repair_order_details_goods_name);
        textView.setText(brand + " " + code + " " + name + " " + spec + factoryCode);
        // A card takes precedence over a service pack. The else branch clears the icon so a
        // recycled view does not keep the previous row's icon.
        if (!StringUtils.isEmpty(item.getCardDetailID())) {
            textView.setCompoundDrawablePadding(6);
            textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_list_ka), null, null, null);
        } else if (!StringUtils.isEmpty(item.getServicePackDetailID())) {
            textView.setCompoundDrawablePadding(6);
            textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_list_taoc), null, null, null);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // Each empty field is left blank rather than shown with only its label prefix.
        helper.setText(R.id.item_operate_repair_order_details_goods_amount, StringUtils.isEmpty(item.getRealMoney()) ? "" : "¥ " + item.getRealMoney());
        helper.setText(R.id.item_operate_repair_order_details_goods_price, StringUtils.isEmpty(item.getSalePrice()) ? "" : "单价：" + item.getSalePrice());
        helper.setText(R.id.item_operate_repair_order_details_goods_time, StringUtils.isEmpty(item.getSaleQty()) ? "" : "数量：" + item.getSaleQty());
        helper.setText(R.id.item_operate_repair_order_details_goods_discount, StringUtils.isEmpty(item.getDiscountPrice()) ? "" : "优惠：" + item.getDiscountPrice());
        if (type == 0) {
            helper.setText(R.id.item_operate_repair_order_details_goods_builder, StringUtils.isEmpty(item.getWorkName()) ? "施工人：暂无" : "施工人：" + item.getWorkName());
        } else {
            helper.setText(R.id.item_operate_repair_order_details_goods_builder, StringUtils.isEmpty(item.getSaleManName()) ? "销售人员：暂无" : "销售人员：" + item.getSaleManName());
        }
        String json=ShareUtils.getUserCostModel();
        Log.i("json1",json);
        // The supplier area is hidden first, then shown only when the stored cost model equals "2"
        // and the row either has a supplier or batch mode is on.
        helper.setGone(R.id.layout_supplier,false);
        if((!StringUtils.isEmpty(item.getSupplierName())||isShow)&&ShareUtils.getUserCostModel().equals("2")){
            helper.setGone(R.id.layout_supplier,true);
        }
        // The batch button follows the flag alone, and its clicks go to the adapter's child click
        // listener.
        helper.setGone(R.id.item_piChi,isShow);
        // The "供应商：" prefix is added only when a supplier name exists; otherwise the view is
        // cleared.
        helper.setText(R.id.item_supplier_name,!StringUtils.isEmpty(item.getSupplierName())?"供应商："+item.getSupplierName():"");
        helper.addOnClickListener(R.id.item_piChi);
    }

    /**
     * Sets the flag that convert reads; rows already on screen keep their look until they are
     * bound again.
     */
    public void setShowBatch(boolean flag){
        this.isShow=flag;
    }
}
