/*
 * Fills every view field of OperateRepairOrderDetailsActivity by finding a layout id under a root
 * view and checking its class, and unbind later nulls those fields. The no-root constructor binds
 * from the window's decor view, so the activity's layout must be set first. Most ids here are
 * snake case while the fields are camel case, and several field names do not follow their id. The
 * stored target lets unbind clear this same activity and refuse a second call.
 */
package com.calrovex.dms.activitys.operate.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Binds the view fields of {@link OperateRepairOrderDetailsActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class OperateRepairOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind, which resets it to null and then rejects
   * any further call.
   */
  private OperateRepairOrderDetailsActivity target;

  /**
   * Marked for the main thread, because it walks the view tree.
   */
  @UiThread
  public OperateRepairOrderDetailsActivity_ViewBinding(OperateRepairOrderDetailsActivity target) {
    // Delegates with the decor view as the root. The first id not yet in the window's tree makes
    // the lookup throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view that contains all the ids below, not only the decor view.
   */
  @UiThread
  public OperateRepairOrderDetailsActivity_ViewBinding(OperateRepairOrderDetailsActivity target, View source) {
    // The target is stored before any lookup, so unbind has it even if a later line were to fail.
    this.target = target;

    // A missing id or wrong class raises IllegalStateException. The description string names the
    // field, not the id, so the message points to the Java field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    // The id refresh_layout binds the camel-case field refreshLayout. The view there must be a
    // SpringView from the imported springview library.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SpringView.class);
    target.layoutRepairOrderDetailsCarInfo = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_details_car_info, "field 'layoutRepairOrderDetailsCarInfo'", LinearLayout.class);
    // The field name does not simply mirror the id here: img_car_repairOrderDetails_logo binds
    // imgCarRepairOrderDetailsLogo. Search by id when tracing a field back to the layout.
    target.imgCarRepairOrderDetailsLogo = Utils.findRequiredViewAsType(source, R.id.img_car_repairOrderDetails_logo, "field 'imgCarRepairOrderDetailsLogo'", ImageView.class);
    target.tvRepairOrderDetailsNumber = Utils.findRequiredViewAsType(source, R.id.tv_repairOrderDetails_number, "field 'tvRepairOrderDetailsNumber'", TextView.class);
    target.tvRepairOrderDetailsAmount = Utils.findRequiredViewAsType(source, R.id.tv_repairOrderDetails_amount, "field 'tvRepairOrderDetailsAmount'", TextView.class);
    target.tvRepairOrderDetailsCarModel = Utils.findRequiredViewAsType(source, R.id.tv_repairOrderDetails_carModel, "field 'tvRepairOrderDetailsCarModel'", TextView.class);
    target.tvRepairOrderDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_repairOrderDetails_name, "field 'tvRepairOrderDetailsName'", TextView.class);
    target.tvRepairOrderDetailsPhone = Utils.findRequiredViewAsType(source, R.id.tv_repairOrderDetails_phone, "field 'tvRepairOrderDetailsPhone'", TextView.class);
    target.layoutBasicInfoTop = Utils.findRequiredViewAsType(source, R.id.layout_basic_info_top, "field 'layoutBasicInfoTop'", LinearLayout.class);
    target.layoutBasicInfoBottom = Utils.findRequiredViewAsType(source, R.id.layout_basic_info_bottom, "field 'layoutBasicInfoBottom'", LinearLayout.class);
    // img_insurance_claim binds insuranceClaimImg, with the word order changed. The list beside it
    // must be a RecyclerView.
    target.insuranceClaimImg = Utils.findRequiredViewAsType(source, R.id.img_insurance_claim, "field 'insuranceClaimImg'", ImageView.class);
    target.insuranceClaimList = Utils.findRequiredViewAsType(source, R.id.rv_insurance_claim_list, "field 'insuranceClaimList'", RecyclerView.class);
    target.layoutOtherInfoBottom = Utils.findRequiredViewAsType(source, R.id.layout_other_info_bottom, "field 'layoutOtherInfoBottom'", LinearLayout.class);
    target.layoutOtherInfoTop = Utils.findRequiredViewAsType(source, R.id.layout_other_info_top, "field 'layoutOtherInfoTop'", LinearLayout.class);
    // Only the top row of the cost section is bound; there is no cost bottom field, unlike the
    // basic and other sections.
    target.layoutCostInfoTop = Utils.findRequiredViewAsType(source, R.id.layout_cost_info_top, "field 'layoutCostInfoTop'", LinearLayout.class);
    // The three show icons are separate ImageViews, one per section header, and each id must
    // exist.
    target.imgBasicInfoTopShow = Utils.findRequiredViewAsType(source, R.id.img_basicInfo_top_show, "field 'imgBasicInfoTopShow'", ImageView.class);
    target.imgOtherInfoTopShow = Utils.findRequiredViewAsType(source, R.id.img_other_info_top_show, "field 'imgOtherInfoTopShow'", ImageView.class);
    target.imgCostInfoTopShow = Utils.findRequiredViewAsType(source, R.id.img_cost_info_top_show, "field 'imgCostInfoTopShow'", ImageView.class);
    target.recyclerViewBasicInfo = Utils.findRequiredViewAsType(source, R.id.rv_basic_info, "field 'recyclerViewBasicInfo'", RecyclerView.class);
    // The id rv_repair_order_details_other_info binds the shorter field recyclerViewOtherInfo.
    target.recyclerViewOtherInfo = Utils.findRequiredViewAsType(source, R.id.rv_repair_order_details_other_info, "field 'recyclerViewOtherInfo'", RecyclerView.class);
    // Projects, goods and surcharges each bind a top layout, a bottom layout, an icon and a
    // RecyclerView, and all four ids of a section are required.
    target.layoutProjectTop = Utils.findRequiredViewAsType(source, R.id.layout_project_top, "field 'layoutProjectTop'", LinearLayout.class);
    target.layoutProjectBottom = Utils.findRequiredViewAsType(source, R.id.layout_project_bottom, "field 'layoutProjectBottom'", LinearLayout.class);
    target.imgRepairOrderDetailsProject = Utils.findRequiredViewAsType(source, R.id.img_repairOrderDetails_project, "field 'imgRepairOrderDetailsProject'", ImageView.class);
    target.recyclerViewProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'recyclerViewProject'", RecyclerView.class);
    target.layoutGoodsTop = Utils.findRequiredViewAsType(source, R.id.layout_goods_top, "field 'layoutGoodsTop'", LinearLayout.class);
    target.layoutGoodsBottom = Utils.findRequiredViewAsType(source, R.id.layout_goods_bottom, "field 'layoutGoodsBottom'", LinearLayout.class);
    target.imgRepairOrderDetailsGoods = Utils.findRequiredViewAsType(source, R.id.img_repairOrderDetails_goods, "field 'imgRepairOrderDetailsGoods'", ImageView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.layoutSurchargeTop = Utils.findRequiredViewAsType(source, R.id.layout_surcharge_top, "field 'layoutSurchargeTop'", LinearLayout.class);
    target.layoutSurchargeBottom = Utils.findRequiredViewAsType(source, R.id.layout_surcharge_bottom, "field 'layoutSurchargeBottom'", LinearLayout.class);
    target.imgRepairOrderDetailsSurcharge = Utils.findRequiredViewAsType(source, R.id.img_repairOrderDetails_surcharge, "field 'imgRepairOrderDetailsSurcharge'", ImageView.class);
    target.recyclerViewSurcharge = Utils.findRequiredViewAsType(source, R.id.rv_surcharge, "field 'recyclerViewSurcharge'", RecyclerView.class);
    // The deduction total is a RecyclerView, while the totals that follow are single TextViews,
    // one per figure.
    target.recyclerViewDeductTotal = Utils.findRequiredViewAsType(source, R.id.rv_deduct_total, "field 'recyclerViewDeductTotal'", RecyclerView.class);
    target.tvRepairOrderDetailsGoodsTotal = Utils.findRequiredViewAsType(source, R.id.tv_repairOrderDetails_goodsTotal, "field 'tvRepairOrderDetailsGoodsTotal'", TextView.class);
    target.tvRepairOrderDetailsProjectTotal = Utils.findRequiredViewAsType(source, R.id.tv_repairOrderDetails_projectTotal, "field 'tvRepairOrderDetailsProjectTotal'", TextView.class);
    target.tvRepairOrderDetailsSurchargeTotal = Utils.findRequiredViewAsType(source, R.id.tv_repairOrderDetails_surchargeTotal, "field 'tvRepairOrderDetailsSurchargeTotal'", TextView.class);
    // Each discount kind (project, goods, VIP, integral, amount, coupon) has its own required
    // TextView id.
    target.tvRepairOrderDetailsDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_repairOrderDetails_discountTotal, "field 'tvRepairOrderDetailsDiscountTotal'", TextView.class);
    target.tvRepairOrderDetailsProjectDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_repairOrderDetails_projectDiscountTotal, "field 'tvRepairOrderDetailsProjectDiscountTotal'", TextView.class);
    target.tvRepairOrderDetailsGoodsDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_repairOrderDetails_goodsDiscountTotal, "field 'tvRepairOrderDetailsGoodsDiscountTotal'", TextView.class);
    target.tvRepairOrderDetailsVipDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_repairOrderDetails_vipDiscountTotal, "field 'tvRepairOrderDetailsVipDiscountTotal'", TextView.class);
    // Both the id and the field break the tv_repairOrderDetails_ pattern. R field names match
    // layout ids exactly, including case, so repairOrderDetails_cardTotal_txt must be spelled just
    // so in the layout.
    target.repairOrderDetailsCardTotalTxt = Utils.findRequiredViewAsType(source, R.id.repairOrderDetails_cardTotal_txt, "field 'repairOrderDetailsCardTotalTxt'", TextView.class);
    target.tvRepairOrderDetailsIntegralDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_repairOrderDetails_integralDiscountTotal, "field 'tvRepairOrderDetailsIntegralDiscountTotal'", TextView.class);
    target.tvRepairOrderDetailsAmountDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_repairOrderDetails_amountDiscountTotal, "field 'tvRepairOrderDetailsAmountDiscountTotal'", TextView.class);
    target.tvRepairOrderDetailsAmountCouponTotal = Utils.findRequiredViewAsType(source, R.id.tv_repairOrderDetails_amountCouponTotal, "field 'tvRepairOrderDetailsAmountCouponTotal'", TextView.class);
    // The VIP, stored-value and overall deduction totals are three separate TextViews.
    target.tvRepairOrderDetailsVipDeductTotal = Utils.findRequiredViewAsType(source, R.id.tv_repairOrderDetails_vipDeductTotal, "field 'tvRepairOrderDetailsVipDeductTotal'", TextView.class);
    target.tvRepairOrderDetailsStoredDeductTotal = Utils.findRequiredViewAsType(source, R.id.tv_repairOrderDetails_storedDeductTotal, "field 'tvRepairOrderDetailsStoredDeductTotal'", TextView.class);
    target.tvRepairOrderDetailsDeductTotal = Utils.findRequiredViewAsType(source, R.id.tv_repairOrderDetails_deductTotal, "field 'tvRepairOrderDetailsDeductTotal'", TextView.class);
    // The project, goods and surcharge show labels are TextViews distinct from the section icons
    // bound above.
    target.tvRepairOrderDetailsProjectShow = Utils.findRequiredViewAsType(source, R.id.tv_repairOrderDetails_projectShow, "field 'tvRepairOrderDetailsProjectShow'", TextView.class);
    target.tvRepairOrderDetailsGoodsShow = Utils.findRequiredViewAsType(source, R.id.tv_repairOrderDetails_goodsShow, "field 'tvRepairOrderDetailsGoodsShow'", TextView.class);
    target.tvRepairOrderDetailsSurchargeShow = Utils.findRequiredViewAsType(source, R.id.tv_repairOrderDetails_surchargeShow, "field 'tvRepairOrderDetailsSurchargeShow'", TextView.class);
    // The receivable, discount and deduction totals each have an outer layout and a separate _show
    // layout, both checked as LinearLayout.
    target.layoutRepairOrderDetailsReceivableTotal = Utils.findRequiredViewAsType(source, R.id.layout_repairOrderDetails_receivableTotal, "field 'layoutRepairOrderDetailsReceivableTotal'", LinearLayout.class);
    target.layoutRepairOrderDetailsReceivableTotalShow = Utils.findRequiredViewAsType(source, R.id.layout_repairOrderDetails_receivableTotal_show, "field 'layoutRepairOrderDetailsReceivableTotalShow'", LinearLayout.class);
    target.imgRepairOrderDetailsReceivableTotal = Utils.findRequiredViewAsType(source, R.id.img_repairOrderDetails_receivableTotal, "field 'imgRepairOrderDetailsReceivableTotal'", ImageView.class);
    target.imgRepairOrderDetailsDiscountTotal = Utils.findRequiredViewAsType(source, R.id.img_repairOrderDetails_discountTotal, "field 'imgRepairOrderDetailsDiscountTotal'", ImageView.class);
    target.imgRepairOrderDetailsDeductTotal = Utils.findRequiredViewAsType(source, R.id.img_repairOrderDetails_deductTotal, "field 'imgRepairOrderDetailsDeductTotal'", ImageView.class);
    // tv_repairOrderDetails_receivableTotal binds a TextView, while the layout ids beside it bind
    // LinearLayouts. Only the class given here is checked.
    target.tvRepairOrderDetailsReceivableTotal = Utils.findRequiredViewAsType(source, R.id.tv_repairOrderDetails_receivableTotal, "field 'tvRepairOrderDetailsReceivableTotal'", TextView.class);
    target.layoutRepairOrderDetailsDiscountTotal = Utils.findRequiredViewAsType(source, R.id.layout_repairOrderDetails_discountTotal, "field 'layoutRepairOrderDetailsDiscountTotal'", LinearLayout.class);
    target.layoutRepairOrderDetailsDiscountTotalShow = Utils.findRequiredViewAsType(source, R.id.layout_repairOrderDetails_discountTotal_show, "field 'layoutRepairOrderDetailsDiscountTotalShow'", LinearLayout.class);
    target.layoutRepairOrderDetailsDeductTotal = Utils.findRequiredViewAsType(source, R.id.layout_repairOrderDetails_deductTotal, "field 'layoutRepairOrderDetailsDeductTotal'", LinearLayout.class);
    target.layoutRepairOrderDetailsDeductTotalShow = Utils.findRequiredViewAsType(source, R.id.layout_repairOrderDetails_deductTotal_show, "field 'layoutRepairOrderDetailsDeductTotalShow'", LinearLayout.class);
    // The state is shown by an ImageView and a TextView bound from separate ids.
    target.imgRepairOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.img_repairOrderDetails_state, "field 'imgRepairOrderDetailsState'", ImageView.class);
    target.tvRepairOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.tv_repairOrderDetails_state, "field 'tvRepairOrderDetailsState'", TextView.class);
    // The action buttons from here to tvFunctionSettle are all checked as TextView, so each id
    // must name a TextView or a subclass of it.
    target.tvFunctionUpdate = Utils.findRequiredViewAsType(source, R.id.tv_function_update, "field 'tvFunctionUpdate'", TextView.class);
    target.tvFunctionFinish = Utils.findRequiredViewAsType(source, R.id.tv_function_finish, "field 'tvFunctionFinish'", TextView.class);
    target.tvFunctionCounterSettle = Utils.findRequiredViewAsType(source, R.id.tv_function_counterSettle, "field 'tvFunctionCounterSettle'", TextView.class);
    target.tvFunctionPicking = Utils.findRequiredViewAsType(source, R.id.tv_function_picking, "field 'tvFunctionPicking'", TextView.class);
    // function_cancel_txt binds functionCancelTxt, which drops the tv prefix that the other
    // buttons use.
    target.functionCancelTxt = Utils.findRequiredViewAsType(source, R.id.function_cancel_txt, "field 'functionCancelTxt'", TextView.class);
    target.tvFunctionWorker = Utils.findRequiredViewAsType(source, R.id.tv_function_worker, "field 'tvFunctionWorker'", TextView.class);
    // The id tv_Nullify keeps its capital N. R ids are case-sensitive, so the layout must spell it
    // the same way.
    target.tvNullify = Utils.findRequiredViewAsType(source, R.id.tv_Nullify, "field 'tvNullify'", TextView.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    // The capital T in tv_function_Testing is part of the id and must match the layout exactly.
    target.tvFunctionTesting = Utils.findRequiredViewAsType(source, R.id.tv_function_Testing, "field 'tvFunctionTesting'", TextView.class);
    target.tvFunctionSettle = Utils.findRequiredViewAsType(source, R.id.tv_function_settle, "field 'tvFunctionSettle'", TextView.class);
    // The container for the action buttons is checked as LinearLayout.
    target.layoutButtonFunction = Utils.findRequiredViewAsType(source, R.id.layout_button_function, "field 'layoutButtonFunction'", LinearLayout.class);
    // sign_img and the owner signature views further down are different ids, each bound
    // separately.
    target.signImg = Utils.findRequiredViewAsType(source, R.id.sign_img, "field 'signImg'", ImageView.class);
    target.printTxt = Utils.findRequiredViewAsType(source, R.id.print_txt, "field 'printTxt'", TextView.class);
    // The ids use "repairOrderPerfect" joined to "_info", and they bind both a TextView and its
    // LinearLayout.
    target.tvRepairOrderPerfectInfo = Utils.findRequiredViewAsType(source, R.id.tv_repairOrderPerfect_info, "field 'tvRepairOrderPerfectInfo'", TextView.class);
    target.layoutRepairOrderPerfectInfo = Utils.findRequiredViewAsType(source, R.id.layout_repairOrderPerfect_info, "field 'layoutRepairOrderPerfectInfo'", LinearLayout.class);
    target.tvDiscountDescription = Utils.findRequiredViewAsType(source, R.id.tv_discount_description, "field 'tvDiscountDescription'", TextView.class);
    target.layoutDiscountDescription = Utils.findRequiredViewAsType(source, R.id.layout_discount_description, "field 'layoutDiscountDescription'", LinearLayout.class);
    target.layoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'layoutMore'", LinearLayout.class);
    // The equity deduction block binds a LinearLayout and its TextView, both required.
    target.equityDeductionLayout = Utils.findRequiredViewAsType(source, R.id.equity_deduction_layout, "field 'equityDeductionLayout'", LinearLayout.class);
    target.equityDeductionTxt = Utils.findRequiredViewAsType(source, R.id.equity_deduction_txt, "field 'equityDeductionTxt'", TextView.class);
    // The credit block needs five ids: an outer layout, a total icon, total text, a RecyclerView
    // list and a total layout.
    target.creditLayout = Utils.findRequiredViewAsType(source, R.id.credit_layout, "field 'creditLayout'", LinearLayout.class);
    target.creditTotalImg = Utils.findRequiredViewAsType(source, R.id.credit_total_img, "field 'creditTotalImg'", ImageView.class);
    target.creditTotalTxt = Utils.findRequiredViewAsType(source, R.id.credit_total_txt, "field 'creditTotalTxt'", TextView.class);
    target.creditList = Utils.findRequiredViewAsType(source, R.id.credit_list, "field 'creditList'", RecyclerView.class);
    target.creditTotalLayout = Utils.findRequiredViewAsType(source, R.id.credit_total_layout, "field 'creditTotalLayout'", LinearLayout.class);
    // Field insuranceClaimLayout comes from snake-case insurance_claim_layout. It is separate from
    // insuranceClaimImg and insuranceClaimList above.
    target.insuranceClaimLayout = Utils.findRequiredViewAsType(source, R.id.insurance_claim_layout, "field 'insuranceClaimLayout'", LinearLayout.class);
    target.lookTxt = Utils.findRequiredViewAsType(source, R.id.look_txt, "field 'lookTxt'", TextView.class);
    target.ownerSignLayout = Utils.findRequiredViewAsType(source, R.id.owner_sign_layout, "field 'ownerSignLayout'", LinearLayout.class);
    target.ownerSignImg = Utils.findRequiredViewAsType(source, R.id.owner_sign_img, "field 'ownerSignImg'", ImageView.class);
    // This is the last lookup; the constructor returns only after every id has been found with the
    // class asked for.
    target.ownerSignTxt = Utils.findRequiredViewAsType(source, R.id.owner_sign_txt, "field 'ownerSignTxt'", TextView.class);
  }

  /**
   * Subclasses overriding unbind must call this one so that these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied out before the field is reset, because the clearing below still needs
    // it.
    OperateRepairOrderDetailsActivity target = this.target;
    // A second unbind sees null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding gives up its own reference first, so the check above fails on any later call.
    this.target = null;

    // Every field set in the constructor is nulled in turn. After this the activity no longer
    // holds these views, and any code that still reads a field gets null.
    target.titleBar = null;
    target.refreshLayout = null;
    target.layoutRepairOrderDetailsCarInfo = null;
    target.imgCarRepairOrderDetailsLogo = null;
    target.tvRepairOrderDetailsNumber = null;
    target.tvRepairOrderDetailsAmount = null;
    target.tvRepairOrderDetailsCarModel = null;
    target.tvRepairOrderDetailsName = null;
    target.tvRepairOrderDetailsPhone = null;
    target.layoutBasicInfoTop = null;
    target.layoutBasicInfoBottom = null;
    target.insuranceClaimImg = null;
    target.insuranceClaimList = null;
    target.layoutOtherInfoBottom = null;
    target.layoutOtherInfoTop = null;
    target.layoutCostInfoTop = null;
    target.imgBasicInfoTopShow = null;
    target.imgOtherInfoTopShow = null;
    target.imgCostInfoTopShow = null;
    target.recyclerViewBasicInfo = null;
    target.recyclerViewOtherInfo = null;
    target.layoutProjectTop = null;
    target.layoutProjectBottom = null;
    target.imgRepairOrderDetailsProject = null;
    target.recyclerViewProject = null;
    target.layoutGoodsTop = null;
    target.layoutGoodsBottom = null;
    target.imgRepairOrderDetailsGoods = null;
    target.recyclerViewGoods = null;
    target.layoutSurchargeTop = null;
    target.layoutSurchargeBottom = null;
    target.imgRepairOrderDetailsSurcharge = null;
    target.recyclerViewSurcharge = null;
    target.recyclerViewDeductTotal = null;
    target.tvRepairOrderDetailsGoodsTotal = null;
    target.tvRepairOrderDetailsProjectTotal = null;
    target.tvRepairOrderDetailsSurchargeTotal = null;
    target.tvRepairOrderDetailsDiscountTotal = null;
    target.tvRepairOrderDetailsProjectDiscountTotal = null;
    target.tvRepairOrderDetailsGoodsDiscountTotal = null;
    target.tvRepairOrderDetailsVipDiscountTotal = null;
    target.repairOrderDetailsCardTotalTxt = null;
    target.tvRepairOrderDetailsIntegralDiscountTotal = null;
    target.tvRepairOrderDetailsAmountDiscountTotal = null;
    target.tvRepairOrderDetailsAmountCouponTotal = null;
    target.tvRepairOrderDetailsVipDeductTotal = null;
    target.tvRepairOrderDetailsStoredDeductTotal = null;
    target.tvRepairOrderDetailsDeductTotal = null;
    target.tvRepairOrderDetailsProjectShow = null;
    target.tvRepairOrderDetailsGoodsShow = null;
    target.tvRepairOrderDetailsSurchargeShow = null;
    target.layoutRepairOrderDetailsReceivableTotal = null;
    target.layoutRepairOrderDetailsReceivableTotalShow = null;
    target.imgRepairOrderDetailsReceivableTotal = null;
    target.imgRepairOrderDetailsDiscountTotal = null;
    target.imgRepairOrderDetailsDeductTotal = null;
    target.tvRepairOrderDetailsReceivableTotal = null;
    target.layoutRepairOrderDetailsDiscountTotal = null;
    target.layoutRepairOrderDetailsDiscountTotalShow = null;
    target.layoutRepairOrderDetailsDeductTotal = null;
    target.layoutRepairOrderDetailsDeductTotalShow = null;
    target.imgRepairOrderDetailsState = null;
    target.tvRepairOrderDetailsState = null;
    target.tvFunctionUpdate = null;
    target.tvFunctionFinish = null;
    target.tvFunctionCounterSettle = null;
    target.tvFunctionPicking = null;
    target.functionCancelTxt = null;
    target.tvFunctionWorker = null;
    target.tvNullify = null;
    target.tvInvoice = null;
    target.tvFollow = null;
    target.tvFunctionTesting = null;
    target.tvFunctionSettle = null;
    target.layoutButtonFunction = null;
    target.signImg = null;
    target.printTxt = null;
    target.tvRepairOrderPerfectInfo = null;
    target.layoutRepairOrderPerfectInfo = null;
    target.tvDiscountDescription = null;
    target.layoutDiscountDescription = null;
    target.layoutMore = null;
    target.equityDeductionLayout = null;
    target.equityDeductionTxt = null;
    target.creditLayout = null;
    target.creditTotalImg = null;
    target.creditTotalTxt = null;
    target.creditList = null;
    target.creditTotalLayout = null;
    target.insuranceClaimLayout = null;
    target.lookTxt = null;
    target.ownerSignLayout = null;
    target.ownerSignImg = null;
    // This is the last field cleared. A field added to the constructor needs a matching null here,
    // or it keeps its view after unbind.
    target.ownerSignTxt = null;
  }
}
