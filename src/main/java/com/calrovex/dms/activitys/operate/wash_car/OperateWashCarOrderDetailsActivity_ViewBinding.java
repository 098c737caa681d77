/*
 * Binds the wash-car order details activity to its layout by id. The layout holds a refreshable
 * page, a state and car header, grouped info and cost sections, discount and deduction breakdowns
 * and a row of action buttons. The constructor assigns each activity field in turn, and unbind
 * nulls the same set. Both must stay in step with the activity's fields and the layout's ids: a
 * field left out of unbind keeps its view referenced, and an id missing from the layout stops
 * binding with an exception.
 */
package com.calrovex.dms.activitys.operate.wash_car;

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
 * Binds the view fields of {@link OperateWashCarOrderDetailsActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class OperateWashCarOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind reads it and clears it before
   * touching the fields.
   */
  private OperateWashCarOrderDetailsActivity target;

  @UiThread
  public OperateWashCarOrderDetailsActivity_ViewBinding(OperateWashCarOrderDetailsActivity target) {
    // The decor view covers the whole window, so this form may be used only after setContentView
    // has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateWashCarOrderDetailsActivity_ViewBinding(OperateWashCarOrderDetailsActivity target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view whose class does not match, throws
    // IllegalStateException naming the quoted field, and the fields assigned before it stay set.
    target.layoutButtonFunction = Utils.findRequiredViewAsType(source, R.id.layout_button_function, "field 'layoutButtonFunction'", LinearLayout.class);
    // refreshLayout must be a SpringView from the springview library, or a subclass, because the
    // lookup checks the class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SpringView.class);
    // The title bar id here is title_bar, as in the metering binding; the add-order layout uses
    // titleBar instead.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    // The field name reads WashCar but its id reads car_wash; only the id string has to match the
    // layout.
    target.imgWashCarOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.img_car_wash_order_details_state, "field 'imgWashCarOrderDetailsState'", ImageView.class);
    target.tvWashCarOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_state, "field 'tvWashCarOrderDetailsState'", TextView.class);
    target.tvWashCarOrderDetailsAmount = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_amount, "field 'tvWashCarOrderDetailsAmount'", TextView.class);
    target.layoutWashCarOrderDetailsCarInfo = Utils.findRequiredViewAsType(source, R.id.layout_wash_car_order_details_car_info, "field 'layoutWashCarOrderDetailsCarInfo'", LinearLayout.class);
    target.imgCarWashOrderDetailsLogo = Utils.findRequiredViewAsType(source, R.id.img_car_wash_order_details_logo, "field 'imgCarWashOrderDetailsLogo'", ImageView.class);
    target.tvWashCarOrderDetailsNumber = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_number, "field 'tvWashCarOrderDetailsNumber'", TextView.class);
    target.tvWashCarOrderDetailsCarModel = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_car_model, "field 'tvWashCarOrderDetailsCarModel'", TextView.class);
    target.tvWashCarOrderDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_name, "field 'tvWashCarOrderDetailsName'", TextView.class);
    target.tvWashCarOrderDetailsPhone = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_phone, "field 'tvWashCarOrderDetailsPhone'", TextView.class);
    // Basic info and other info each get a top layout, a bottom layout, an image and a
    // RecyclerView, while cost info gets only its top layout and image.
    target.layoutBasicInfoTop = Utils.findRequiredViewAsType(source, R.id.layout_basic_info_top, "field 'layoutBasicInfoTop'", LinearLayout.class);
    target.layoutBasicInfoBottom = Utils.findRequiredViewAsType(source, R.id.layout_basic_info_bottom, "field 'layoutBasicInfoBottom'", LinearLayout.class);
    target.imgBasicInfoTopShow = Utils.findRequiredViewAsType(source, R.id.img_basic_info_top_show, "field 'imgBasicInfoTopShow'", ImageView.class);
    target.recyclerViewBasicInfo = Utils.findRequiredViewAsType(source, R.id.recycler_view_basic_info, "field 'recyclerViewBasicInfo'", RecyclerView.class);
    target.layoutOtherInfoTop = Utils.findRequiredViewAsType(source, R.id.layout_other_info_top, "field 'layoutOtherInfoTop'", LinearLayout.class);
    target.layoutOtherInfoBottom = Utils.findRequiredViewAsType(source, R.id.layout_other_info_bottom, "field 'layoutOtherInfoBottom'", LinearLayout.class);
    target.imgOtherInfoTopShow = Utils.findRequiredViewAsType(source, R.id.img_other_info_top_show, "field 'imgOtherInfoTopShow'", ImageView.class);
    target.recyclerViewOtherInfo = Utils.findRequiredViewAsType(source, R.id.recycler_view_other_info, "field 'recyclerViewOtherInfo'", RecyclerView.class);
    target.layoutCostInfoTop = Utils.findRequiredViewAsType(source, R.id.layout_cost_info_top, "field 'layoutCostInfoTop'", LinearLayout.class);
    target.imgCostInfoTopShow = Utils.findRequiredViewAsType(source, R.id.img_cost_info_top_show, "field 'imgCostInfoTopShow'", ImageView.class);
    // Project, goods and surcharge each bind five views in one pattern: top and bottom layouts, an
    // image, a RecyclerView and a text view. Another such section would need five new fields here
    // and in unbind.
    target.layoutProjectTop = Utils.findRequiredViewAsType(source, R.id.layout_project_top, "field 'layoutProjectTop'", LinearLayout.class);
    target.layoutProjectBottom = Utils.findRequiredViewAsType(source, R.id.layout_project_bottom, "field 'layoutProjectBottom'", LinearLayout.class);
    target.imgWashCarOrderDetailsProject = Utils.findRequiredViewAsType(source, R.id.img_wash_car_order_details_project, "field 'imgWashCarOrderDetailsProject'", ImageView.class);
    target.recyclerViewProject = Utils.findRequiredViewAsType(source, R.id.recycler_view_project, "field 'recyclerViewProject'", RecyclerView.class);
    target.tvWashCarOrderDetailsProjectShow = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_project_show, "field 'tvWashCarOrderDetailsProjectShow'", TextView.class);
    target.layoutGoodsTop = Utils.findRequiredViewAsType(source, R.id.layout_goods_top, "field 'layoutGoodsTop'", LinearLayout.class);
    target.layoutGoodsBottom = Utils.findRequiredViewAsType(source, R.id.layout_goods_bottom, "field 'layoutGoodsBottom'", LinearLayout.class);
    target.imgWashCarOrderDetailsGoods = Utils.findRequiredViewAsType(source, R.id.img_wash_car_order_details_goods, "field 'imgWashCarOrderDetailsGoods'", ImageView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.tvWashCarOrderDetailsGoodsShow = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_goods_show, "field 'tvWashCarOrderDetailsGoodsShow'", TextView.class);
    target.layoutSurchargeTop = Utils.findRequiredViewAsType(source, R.id.layout_surcharge_top, "field 'layoutSurchargeTop'", LinearLayout.class);
    target.layoutSurchargeBottom = Utils.findRequiredViewAsType(source, R.id.layout_surcharge_bottom, "field 'layoutSurchargeBottom'", LinearLayout.class);
    target.imgWashCarOrderDetailsSurcharge = Utils.findRequiredViewAsType(source, R.id.img_wash_car_order_details_surcharge, "field 'imgWashCarOrderDetailsSurcharge'", ImageView.class);
    target.recyclerViewSurcharge = Utils.findRequiredViewAsType(source, R.id.recycler_view_surcharge, "field 'recyclerViewSurcharge'", RecyclerView.class);
    target.tvWashCarOrderDetailsSurchargeShow = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_surcharge_show, "field 'tvWashCarOrderDetailsSurchargeShow'", TextView.class);
    // The receivable block binds two layouts, an image and its total text, then the separate
    // totals for projects, goods and surcharges.
    target.layoutWashCarOrderDetailsReceivableTotal = Utils.findRequiredViewAsType(source, R.id.layout_wash_car_order_details_receivable_total, "field 'layoutWashCarOrderDetailsReceivableTotal'", LinearLayout.class);
    target.layoutWashCarOrderDetailsReceivableTotalShow = Utils.findRequiredViewAsType(source, R.id.layout_wash_car_order_details_receivable_total_show, "field 'layoutWashCarOrderDetailsReceivableTotalShow'", LinearLayout.class);
    target.imgWashCarOrderDetailsReceivableTotal = Utils.findRequiredViewAsType(source, R.id.img_wash_car_order_details_receivable_total, "field 'imgWashCarOrderDetailsReceivableTotal'", ImageView.class);
    target.tvWashCarOrderDetailsReceivableTotal = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_receivable_total, "field 'tvWashCarOrderDetailsReceivableTotal'", TextView.class);
    target.tvWashCarOrderDetailsProjectTotal = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_project_total, "field 'tvWashCarOrderDetailsProjectTotal'", TextView.class);
    target.tvWashCarOrderDetailsGoodsTotal = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_goods_total, "field 'tvWashCarOrderDetailsGoodsTotal'", TextView.class);
    target.tvWashCarOrderDetailsSurchargeTotal = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_surcharge_total, "field 'tvWashCarOrderDetailsSurchargeTotal'", TextView.class);
    // The discount block follows the same layout, show layout, image and text order as the
    // receivable block, then binds its project, goods and vip parts.
    target.layoutWashCarOrderDetailsDiscountTotal = Utils.findRequiredViewAsType(source, R.id.layout_wash_car_order_details_discount_total, "field 'layoutWashCarOrderDetailsDiscountTotal'", LinearLayout.class);
    target.layoutWashCarOrderDetailsDiscountTotalShow = Utils.findRequiredViewAsType(source, R.id.layout_wash_car_order_details_discount_total_show, "field 'layoutWashCarOrderDetailsDiscountTotalShow'", LinearLayout.class);
    target.imgWashCarOrderDetailsDiscountTotal = Utils.findRequiredViewAsType(source, R.id.img_wash_car_order_details_discount_total, "field 'imgWashCarOrderDetailsDiscountTotal'", ImageView.class);
    target.tvWashCarOrderDetailsDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_discount_total, "field 'tvWashCarOrderDetailsDiscountTotal'", TextView.class);
    target.tvWashCarOrderDetailsProjectDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_project_discount_total, "field 'tvWashCarOrderDetailsProjectDiscountTotal'", TextView.class);
    target.tvWashCarOrderDetailsGoodsDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_goods_discount_total, "field 'tvWashCarOrderDetailsGoodsDiscountTotal'", TextView.class);
    target.tvWashCarOrderDetailsVipDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_vip_discount_total, "field 'tvWashCarOrderDetailsVipDiscountTotal'", TextView.class);
    // These two fields have WashCar names but read ids from the tv_repair_order_details_amount_
    // family, so the layout ids, not the field names, decide which views they receive.
    target.tvWashCarOrderDetailsIntegralDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_amount_integral_total, "field 'tvWashCarOrderDetailsIntegralDiscountTotal'", TextView.class);
    target.tvWashCarOrderDetailsAmountDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_amount_amount_total, "field 'tvWashCarOrderDetailsAmountDiscountTotal'", TextView.class);
    // Both of these also use repair-order ids; creditTotalTxt is the view with id
    // tv_repair_order_details_amount_man_jian_coupon_total, not one whose id mentions credit.
    target.tvRepairOrderDetailsAmountCouponTotal = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_amount_coupon_total, "field 'tvRepairOrderDetailsAmountCouponTotal'", TextView.class);
    target.creditTotalTxt = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_amount_man_jian_coupon_total, "field 'creditTotalTxt'", TextView.class);
    // The card total id has no tv_ prefix, unlike its neighbours; the lookup matches the id
    // exactly as written.
    target.washCarOrderDetailsCardTotalTxt = Utils.findRequiredViewAsType(source, R.id.wash_car_order_details_card_total_txt, "field 'washCarOrderDetailsCardTotalTxt'", TextView.class);
    // equityDeductionTxt reads the equity total text, and its container equity_deduction_layout is
    // bound on the next line.
    target.equityDeductionTxt = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_amount_equity_total, "field 'equityDeductionTxt'", TextView.class);
    target.equityDeductionLayout = Utils.findRequiredViewAsType(source, R.id.equity_deduction_layout, "field 'equityDeductionLayout'", LinearLayout.class);
    // The credit views are a container, an image, a total layout and the RecyclerView with id
    // rv_credit, whose id does not follow the field name.
    target.creditLayout = Utils.findRequiredViewAsType(source, R.id.credit_layout, "field 'creditLayout'", LinearLayout.class);
    target.creditTotalImg = Utils.findRequiredViewAsType(source, R.id.img_credit_total, "field 'creditTotalImg'", ImageView.class);
    target.creditTotalLayout = Utils.findRequiredViewAsType(source, R.id.layout_credit_total, "field 'creditTotalLayout'", LinearLayout.class);
    target.creditList = Utils.findRequiredViewAsType(source, R.id.rv_credit, "field 'creditList'", RecyclerView.class);
    // The discount description is a layout and its text view, bound as a pair.
    target.layoutDiscountDescription = Utils.findRequiredViewAsType(source, R.id.layout_discount_description, "field 'layoutDiscountDescription'", LinearLayout.class);
    target.tvDiscountDescription = Utils.findRequiredViewAsType(source, R.id.tv_discount_description, "field 'tvDiscountDescription'", TextView.class);
    // The deduct-total block binds its text view before its layout, image and show layout. The
    // order does not matter, because each lookup searches source independently.
    target.tvWashCarOrderDetailsDeductTotal = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_deduct_total, "field 'tvWashCarOrderDetailsDeductTotal'", TextView.class);
    target.layoutWashCarOrderDetailsDeductTotal = Utils.findRequiredViewAsType(source, R.id.layout_wash_car_order_details_deduct_total, "field 'layoutWashCarOrderDetailsDeductTotal'", LinearLayout.class);
    target.imgWashCarOrderDetailsDeductTotal = Utils.findRequiredViewAsType(source, R.id.img_wash_car_order_details_deduct_total, "field 'imgWashCarOrderDetailsDeductTotal'", ImageView.class);
    target.layoutWashCarOrderDetailsDeductTotalShow = Utils.findRequiredViewAsType(source, R.id.layout_wash_car_order_details_deduct_total_show, "field 'layoutWashCarOrderDetailsDeductTotalShow'", LinearLayout.class);
    // The deduct list is followed by the vip and stored-value deduct totals, both plain TextViews.
    target.recyclerViewDeductTotal = Utils.findRequiredViewAsType(source, R.id.recycler_view_deduct_total, "field 'recyclerViewDeductTotal'", RecyclerView.class);
    target.tvWashCarOrderDetailsVipDeductTotal = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_vip_deduct_total, "field 'tvWashCarOrderDetailsVipDeductTotal'", TextView.class);
    target.tvWashCarOrderDetailsStoredDeductTotal = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_stored_deduct_total, "field 'tvWashCarOrderDetailsStoredDeductTotal'", TextView.class);
    // Follow, invoice, the function buttons, tvNullify and layoutMore are all required, so a
    // layout that leaves out any one of these buttons cannot be used with this binding.
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    target.tvFunctionWorker = Utils.findRequiredViewAsType(source, R.id.tv_function_worker, "field 'tvFunctionWorker'", TextView.class);
    target.tvFunctionFinish = Utils.findRequiredViewAsType(source, R.id.tv_function_finish, "field 'tvFunctionFinish'", TextView.class);
    target.tvFunctionPicking = Utils.findRequiredViewAsType(source, R.id.tv_function_picking, "field 'tvFunctionPicking'", TextView.class);
    target.tvFunctionTesting = Utils.findRequiredViewAsType(source, R.id.tv_function_testing, "field 'tvFunctionTesting'", TextView.class);
    target.tvFunctionSettle = Utils.findRequiredViewAsType(source, R.id.tv_function_settle, "field 'tvFunctionSettle'", TextView.class);
    target.tvFunctionUpdate = Utils.findRequiredViewAsType(source, R.id.tv_function_update, "field 'tvFunctionUpdate'", TextView.class);
    target.tvFunctionCounterSettle = Utils.findRequiredViewAsType(source, R.id.tv_function_counter_settle, "field 'tvFunctionCounterSettle'", TextView.class);
    target.tvNullify = Utils.findRequiredViewAsType(source, R.id.tv_nullify, "field 'tvNullify'", TextView.class);
    target.layoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'layoutMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateWashCarOrderDetailsActivity target = this.target;
    // A second call finds the target already cleared and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind is rejected by the check above.
    this.target = null;

    // Each field the constructor set is nulled here in the same order. After this, the activity
    // holds no view from this layout through these fields, and any dereference of them throws
    // NullPointerException.
    target.layoutButtonFunction = null;
    target.refreshLayout = null;
    target.titleBar = null;
    target.imgWashCarOrderDetailsState = null;
    target.tvWashCarOrderDetailsState = null;
    target.tvWashCarOrderDetailsAmount = null;
    target.layoutWashCarOrderDetailsCarInfo = null;
    target.imgCarWashOrderDetailsLogo = null;
    target.tvWashCarOrderDetailsNumber = null;
    target.tvWashCarOrderDetailsCarModel = null;
    target.tvWashCarOrderDetailsName = null;
    target.tvWashCarOrderDetailsPhone = null;
    target.layoutBasicInfoTop = null;
    target.layoutBasicInfoBottom = null;
    target.imgBasicInfoTopShow = null;
    target.recyclerViewBasicInfo = null;
    target.layoutOtherInfoTop = null;
    target.layoutOtherInfoBottom = null;
    target.imgOtherInfoTopShow = null;
    target.recyclerViewOtherInfo = null;
    target.layoutCostInfoTop = null;
    target.imgCostInfoTopShow = null;
    target.layoutProjectTop = null;
    target.layoutProjectBottom = null;
    target.imgWashCarOrderDetailsProject = null;
    target.recyclerViewProject = null;
    target.tvWashCarOrderDetailsProjectShow = null;
    target.layoutGoodsTop = null;
    target.layoutGoodsBottom = null;
    target.imgWashCarOrderDetailsGoods = null;
    target.recyclerViewGoods = null;
    target.tvWashCarOrderDetailsGoodsShow = null;
    target.layoutSurchargeTop = null;
    target.layoutSurchargeBottom = null;
    target.imgWashCarOrderDetailsSurcharge = null;
    target.recyclerViewSurcharge = null;
    target.tvWashCarOrderDetailsSurchargeShow = null;
    target.layoutWashCarOrderDetailsReceivableTotal = null;
    target.layoutWashCarOrderDetailsReceivableTotalShow = null;
    target.imgWashCarOrderDetailsReceivableTotal = null;
    target.tvWashCarOrderDetailsReceivableTotal = null;
    target.tvWashCarOrderDetailsProjectTotal = null;
    target.tvWashCarOrderDetailsGoodsTotal = null;
    target.tvWashCarOrderDetailsSurchargeTotal = null;
    target.layoutWashCarOrderDetailsDiscountTotal = null;
    target.layoutWashCarOrderDetailsDiscountTotalShow = null;
    target.imgWashCarOrderDetailsDiscountTotal = null;
    target.tvWashCarOrderDetailsDiscountTotal = null;
    target.tvWashCarOrderDetailsProjectDiscountTotal = null;
    target.tvWashCarOrderDetailsGoodsDiscountTotal = null;
    target.tvWashCarOrderDetailsVipDiscountTotal = null;
    target.tvWashCarOrderDetailsIntegralDiscountTotal = null;
    target.tvWashCarOrderDetailsAmountDiscountTotal = null;
    target.tvRepairOrderDetailsAmountCouponTotal = null;
    target.creditTotalTxt = null;
    target.washCarOrderDetailsCardTotalTxt = null;
    target.equityDeductionTxt = null;
    target.equityDeductionLayout = null;
    target.creditLayout = null;
    target.creditTotalImg = null;
    target.creditTotalLayout = null;
    target.creditList = null;
    target.layoutDiscountDescription = null;
    target.tvDiscountDescription = null;
    target.tvWashCarOrderDetailsDeductTotal = null;
    target.layoutWashCarOrderDetailsDeductTotal = null;
    target.imgWashCarOrderDetailsDeductTotal = null;
    target.layoutWashCarOrderDetailsDeductTotalShow = null;
    target.recyclerViewDeductTotal = null;
    target.tvWashCarOrderDetailsVipDeductTotal = null;
    target.tvWashCarOrderDetailsStoredDeductTotal = null;
    target.tvFollow = null;
    target.tvInvoice = null;
    target.tvFunctionWorker = null;
    target.tvFunctionFinish = null;
    target.tvFunctionPicking = null;
    target.tvFunctionTesting = null;
    target.tvFunctionSettle = null;
    target.tvFunctionUpdate = null;
    target.tvFunctionCounterSettle = null;
    target.tvNullify = null;
    target.layoutMore = null;
  }
}
