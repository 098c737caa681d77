/*
 * Looks up each view of the parts-mall order details screen by id inside the source view, casts it
 * to its field's type and stores it on PartsMallOrderDetailsActivity. Unbind first drops the
 * reference to the activity, then nulls every field the constructor set, so the activity holds no
 * view references afterwards. The constructors are marked for the UI thread, and unbind can
 * succeed only once per binding.
 */
package com.calrovex.dms.activitys.parts_mall.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

/**
 * One instance serves one activity and holds it only from construction until unbind.
 */
public class PartsMallOrderDetailsActivity_ViewBinding implements Unbinder {
  private PartsMallOrderDetailsActivity target;

  @UiThread
  public PartsMallOrderDetailsActivity_ViewBinding(PartsMallOrderDetailsActivity target) {
    // The decor view is used as the lookup root, so ids anywhere in the window's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartsMallOrderDetailsActivity_ViewBinding(PartsMallOrderDetailsActivity target,
      View source) {
    // The target is kept so unbind can reach the same activity. Unbind clears it to mark this
    // binding as spent.
    this.target = target;

    // This screen's title bar id is titleBar, not title_bar as on the comment details screen, so
    // the two layouts do not share that id.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    // The field refreshLayout is bound to the id layout_refresh and typed SpringView. If the
    // layout puts a view of another class under that id, this call throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    // State text, followed by the latest logistics line and its time.
    target.tvOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.tv_order_details_state, "field 'tvOrderDetailsState'", TextView.class);
    target.tvOrderDetailsLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_details_logistics_info, "field 'tvOrderDetailsLogisticsInfo'", TextView.class);
    target.tvOrderDetailsLogisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_logistics_time, "field 'tvOrderDetailsLogisticsTime'", TextView.class);
    // Name, phone and address texts, held in the layoutConfirmOrderAddress container bound just
    // below them.
    target.tvOrderDetailsAddressName = Utils.findRequiredViewAsType(source, R.id.tv_order_details_address_name, "field 'tvOrderDetailsAddressName'", TextView.class);
    target.tvOrderDetailsAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_details_address_phone, "field 'tvOrderDetailsAddressPhone'", TextView.class);
    target.tvOrderDetailsAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_order_details_address_details, "field 'tvOrderDetailsAddressDetails'", TextView.class);
    target.layoutConfirmOrderAddress = Utils.findRequiredViewAsType(source, R.id.layout_confirm_order_address, "field 'layoutConfirmOrderAddress'", LinearLayout.class);
    // Shop name text and the row that contains it.
    target.itemTvPartsMallTitleShopName = Utils.findRequiredViewAsType(source, R.id.item_tv_parts_mall_title_shop_name, "field 'itemTvPartsMallTitleShopName'", TextView.class);
    target.itemLayoutPartsMallTitleShopName = Utils.findRequiredViewAsType(source, R.id.item_layout_parts_mall_title_shop_name, "field 'itemLayoutPartsMallTitleShopName'", LinearLayout.class);
    // The list view on this screen. Its layout manager and adapter are set by the activity.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Amount, count and type each come as three views: a plain one, an Order one and a SendGoods
    // one. Their ids follow the same suffixes, for example tv_order_details_amount,
    // tv_order_details_amount_order and tv_order_details_amount_sendGoods.
    target.tvOrderDetailsAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_details_amount, "field 'tvOrderDetailsAmount'", TextView.class);
    target.tvOrderDetailsAmountOrder = Utils.findRequiredViewAsType(source, R.id.tv_order_details_amount_order, "field 'tvOrderDetailsAmountOrder'", TextView.class);
    target.tvOrderDetailsAmountSendGoods = Utils.findRequiredViewAsType(source, R.id.tv_order_details_amount_sendGoods, "field 'tvOrderDetailsAmountSendGoods'", TextView.class);
    target.tvOrderDetailsCount = Utils.findRequiredViewAsType(source, R.id.tv_order_details_count, "field 'tvOrderDetailsCount'", TextView.class);
    target.tvOrderDetailsCountOrder = Utils.findRequiredViewAsType(source, R.id.tv_order_details_count_order, "field 'tvOrderDetailsCountOrder'", TextView.class);
    target.tvOrderDetailsCountSendGoods = Utils.findRequiredViewAsType(source, R.id.tv_order_details_count_sendGoods, "field 'tvOrderDetailsCountSendGoods'", TextView.class);
    target.tvOrderDetailsType = Utils.findRequiredViewAsType(source, R.id.tv_order_details_type, "field 'tvOrderDetailsType'", TextView.class);
    target.tvOrderDetailsTypeOrder = Utils.findRequiredViewAsType(source, R.id.tv_order_details_type_order, "field 'tvOrderDetailsTypeOrder'", TextView.class);
    target.tvOrderDetailsTypeSendGoods = Utils.findRequiredViewAsType(source, R.id.tv_order_details_type_sendGoods, "field 'tvOrderDetailsTypeSendGoods'", TextView.class);
    // Order code text, with a separate copy view next to it.
    target.tvOrderDetailsOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_details_order_code, "field 'tvOrderDetailsOrderCode'", TextView.class);
    target.tvOrderDetailsCopy = Utils.findRequiredViewAsType(source, R.id.tv_order_details_copy, "field 'tvOrderDetailsCopy'", TextView.class);
    // Order, pay, send-goods and finish time texts. The last three have matching row containers
    // bound near the end, so a whole row can be hidden rather than just its text.
    target.tvOrderDetailsOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_order_time, "field 'tvOrderDetailsOrderTime'", TextView.class);
    target.tvOrderDetailsOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_details_order_name, "field 'tvOrderDetailsOrderName'", TextView.class);
    target.tvOrderDetailsPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_pay_time, "field 'tvOrderDetailsPayTime'", TextView.class);
    target.tvOrderDetailsSendGoodsTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_send_goods_time, "field 'tvOrderDetailsSendGoodsTime'", TextView.class);
    target.tvOrderDetailsFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_finish_time, "field 'tvOrderDetailsFinishTime'", TextView.class);
    // Logistics texts. tvLogisticsPay is bound to tv_logistics_pay_typeTxt, an id that does not
    // match the field name, so search by id when editing the layout.
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.tvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'tvLogisticsName'", TextView.class);
    target.tvLogisticsMobile = Utils.findRequiredViewAsType(source, R.id.tv_logistics_mobile, "field 'tvLogisticsMobile'", TextView.class);
    target.tvLogisticsSN = Utils.findRequiredViewAsType(source, R.id.tv_logistics_sn, "field 'tvLogisticsSN'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvLogisticsPay = Utils.findRequiredViewAsType(source, R.id.tv_logistics_pay_typeTxt, "field 'tvLogisticsPay'", TextView.class);
    // Material number text and its row container.
    target.tvMaterialNumber = Utils.findRequiredViewAsType(source, R.id.tv_material_number, "field 'tvMaterialNumber'", TextView.class);
    target.layoutMaterialNumber = Utils.findRequiredViewAsType(source, R.id.layout_material_number, "field 'layoutMaterialNumber'", LinearLayout.class);
    target.tvOrderDetailsRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_details_remark, "field 'tvOrderDetailsRemark'", TextView.class);
    // Action views for the bottom bar, whose container is layoutOrderDetailsBottom.
    // tvOrderDetailsCanc and tvOrderDetailsCancel are two different ids and two different views,
    // so renaming either id must keep them distinct.
    target.tvOrderDetailsDel = Utils.findRequiredViewAsType(source, R.id.tv_order_details_del, "field 'tvOrderDetailsDel'", TextView.class);
    target.tvOrderDetailsAgain = Utils.findRequiredViewAsType(source, R.id.tv_order_details_again, "field 'tvOrderDetailsAgain'", TextView.class);
    target.tvOrderDetailsComment = Utils.findRequiredViewAsType(source, R.id.tv_order_details_comment, "field 'tvOrderDetailsComment'", TextView.class);
    target.tvOrderDetailsCanc = Utils.findRequiredViewAsType(source, R.id.tv_order_details_canc, "field 'tvOrderDetailsCanc'", TextView.class);
    target.tvOrderDetailsCancel = Utils.findRequiredViewAsType(source, R.id.tv_order_details_cancel, "field 'tvOrderDetailsCancel'", TextView.class);
    target.tvOrderDetailsPay = Utils.findRequiredViewAsType(source, R.id.tv_order_details_pay, "field 'tvOrderDetailsPay'", TextView.class);
    target.tvOrderDetailsLogistics = Utils.findRequiredViewAsType(source, R.id.tv_order_details_logistics, "field 'tvOrderDetailsLogistics'", TextView.class);
    target.tvOrderDetailsSign = Utils.findRequiredViewAsType(source, R.id.tv_order_details_sign, "field 'tvOrderDetailsSign'", TextView.class);
    target.tvOrderDetailsWarehousing = Utils.findRequiredViewAsType(source, R.id.tv_order_details_warehousing, "field 'tvOrderDetailsWarehousing'", TextView.class);
    // Row containers, bound after their texts. The order of these calls only decides which absent
    // id is reported first.
    target.layoutOrderDetailsBottom = Utils.findRequiredViewAsType(source, R.id.layout_order_details_bottom, "field 'layoutOrderDetailsBottom'", LinearLayout.class);
    target.layoutOrderDetailsPayTime = Utils.findRequiredViewAsType(source, R.id.layout_order_details_pay_time, "field 'layoutOrderDetailsPayTime'", LinearLayout.class);
    target.layoutOrderDetailsSendGoodsTime = Utils.findRequiredViewAsType(source, R.id.layout_order_details_send_goods_time, "field 'layoutOrderDetailsSendGoodsTime'", LinearLayout.class);
    target.layoutOrderDetailsFinishTime = Utils.findRequiredViewAsType(source, R.id.layout_order_details_finish_time, "field 'layoutOrderDetailsFinishTime'", LinearLayout.class);
    target.layoutOrderDetailsRemark = Utils.findRequiredViewAsType(source, R.id.layout_order_details_remark, "field 'layoutOrderDetailsRemark'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartsMallOrderDetailsActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding never holds
    // the activity again.
    this.target = null;

    // Every field set in the constructor is nulled here in the same order. A field added to one
    // list must also be added to the other, or the activity keeps a view reference after unbind.
    target.titleBar = null;
    target.refreshLayout = null;
    target.tvOrderDetailsState = null;
    target.tvOrderDetailsLogisticsInfo = null;
    target.tvOrderDetailsLogisticsTime = null;
    target.tvOrderDetailsAddressName = null;
    target.tvOrderDetailsAddressPhone = null;
    target.tvOrderDetailsAddressDetails = null;
    target.layoutConfirmOrderAddress = null;
    target.itemTvPartsMallTitleShopName = null;
    target.itemLayoutPartsMallTitleShopName = null;
    target.recyclerView = null;
    target.tvOrderDetailsAmount = null;
    target.tvOrderDetailsAmountOrder = null;
    target.tvOrderDetailsAmountSendGoods = null;
    target.tvOrderDetailsCount = null;
    target.tvOrderDetailsCountOrder = null;
    target.tvOrderDetailsCountSendGoods = null;
    target.tvOrderDetailsType = null;
    target.tvOrderDetailsTypeOrder = null;
    target.tvOrderDetailsTypeSendGoods = null;
    target.tvOrderDetailsOrderCode = null;
    target.tvOrderDetailsCopy = null;
    target.tvOrderDetailsOrderTime = null;
    target.tvOrderDetailsOrderName = null;
    target.tvOrderDetailsPayTime = null;
    target.tvOrderDetailsSendGoodsTime = null;
    target.tvOrderDetailsFinishTime = null;
    target.tvDeliveryTime = null;
    target.tvLogisticsName = null;
    target.tvLogisticsMobile = null;
    target.tvLogisticsSN = null;
    target.tvFreight = null;
    target.tvLogisticsPay = null;
    target.tvMaterialNumber = null;
    target.layoutMaterialNumber = null;
    target.tvOrderDetailsRemark = null;
    target.tvOrderDetailsDel = null;
    target.tvOrderDetailsAgain = null;
    target.tvOrderDetailsComment = null;
    target.tvOrderDetailsCanc = null;
    target.tvOrderDetailsCancel = null;
    target.tvOrderDetailsPay = null;
    target.tvOrderDetailsLogistics = null;
    target.tvOrderDetailsSign = null;
    target.tvOrderDetailsWarehousing = null;
    target.layoutOrderDetailsBottom = null;
    target.layoutOrderDetailsPayTime = null;
    target.layoutOrderDetailsSendGoodsTime = null;
    target.layoutOrderDetailsFinishTime = null;
    target.layoutOrderDetailsRemark = null;
  }
}
