/*
 * Binds one purchase order or purchase return to its list row. The type set by setType chooses
 * which count and which action label are used. The status text then decides which action buttons
 * are visible. All four buttons are registered as child clicks, so the host handles a tap by view
 * id.
 */
package com.calrovex.dms.qwj.adapter.znc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.newbean.PurchaseListObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 智能仓采购单/采购退货单列表：单号、供应方、时间、数量、金额和状态，按状态显示操作：
 * 采购单“待签收”可签收或签收并入库，“待入库”可入库或扫码入库；退货单“待出库”可出库。
 */
public class PurchaseAdapter extends BaseQuickAdapter<PurchaseListObject, BaseViewHolder> {

    /**
     * The default "" is not "purchase", so rows render as returns until setType("purchase") is
     * called.
     */
    private String type = "";

    public PurchaseAdapter() {
        super(R.layout.item_purchase);
    }

    /**
     * "purchase" for purchase orders, "return" for purchase returns.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseListObject item) {
        // The status is compared as literal display text ("待签收", "待入库", "待出库"). Any other status
        // hides every action button.
        String status = StringUtils.getNullOrString(item.getStatusTxt());
        boolean purchase = "purchase".equals(type);
        helper.setText(R.id.txt_purchase_sn, StringUtils.getNullOrString(item.getOrder_sn()))
                .setText(R.id.txt_purchase_status, status)
                .setText(R.id.txt_purchase_org, StringUtils.getNullOrString(item.getSupply_org_name()))
                .setText(R.id.txt_purchase_time, StringUtils.getNullOrString(item.getCreated_at()))
                .setText(R.id.txt_purchase_count, "共" + StringUtils.getNullOrStringNum(item.getKind()) + "种 " + StringUtils.getNullOrStringNum(purchase ? item.getBuy_count() : item.getReturn_count()) + "件")
                .setText(R.id.txt_purchase_amount, "¥" + StringUtils.getNullOrStringNum(item.getTotal_amount()))
                .setText(R.id.txt_status_rk, purchase ? "立即入库" : "立即出库");
        // Listeners go on all four buttons whatever their visibility; a hidden button simply
        // cannot be tapped.
        helper.addOnClickListener(R.id.txt_status_qs)
                .addOnClickListener(R.id.txt_status_qsrk)
                .addOnClickListener(R.id.txt_scan)
                .addOnClickListener(R.id.txt_status_rk);
        // setGone shows a view when the flag is true and removes it from layout when false. On
        // purchases, "待签收" shows sign and sign-and-stock-in, while "待入库" shows stock-in and scan.
        // On returns, only "待出库" shows the stock-out button.
        helper.setGone(R.id.txt_status_qs, purchase && "待签收".equals(status))
                .setGone(R.id.txt_status_qsrk, purchase && "待签收".equals(status))
                .setGone(R.id.txt_status_rk, purchase ? "待入库".equals(status) : "待出库".equals(status))
                .setGone(R.id.txt_scan, purchase && "待入库".equals(status));
    }
}
