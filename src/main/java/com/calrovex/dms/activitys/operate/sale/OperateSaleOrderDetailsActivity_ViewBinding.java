/*
 * Binds the views of the sale order details screen into the activity's fields, and clears them
 * again on unbind. Several parts of the layout are bound as runs of views sharing one id stem,
 * such as a top layout, a text, a list, a bottom layout and an image. These are followed by the
 * order header, the totals and their breakdown, the bottom action texts, and the equity, discount
 * description and credit views. The constructor must run after the activity's layout is set, and
 * it stops at the first missing or mistyped view. unbind may run only once.
 */
package com.calrovex.dms.activitys.operate.sale;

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
 * Binds the view fields of {@link OperateSaleOrderDetailsActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class OperateSaleOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and nulled by unbind, so a null here means
   * the bindings were already cleared.
   */
  private OperateSaleOrderDetailsActivity target;

  @UiThread
  public OperateSaleOrderDetailsActivity_ViewBinding(OperateSaleOrderDetailsActivity target) {
    // Searches from the window's decor view, so it has to be called after setContentView. Before
    // that, the ids are not under the decor view and the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateSaleOrderDetailsActivity_ViewBinding(OperateSaleOrderDetailsActivity target, View source) {
    this.target = target;

    // Like every line below it, this finds the view by id under source, casts it to the class
    // given, and on failure throws an exception naming the field from the quoted text. The refresh
    // container is bound as a SpringView, so the layout must use that class here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SpringView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.layoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'layoutMore'", LinearLayout.class);
    // The basic_info views: a top layout, a list, a bottom layout and an image. The image's id
    // adds "_show" to the top stem.
    target.layoutBasicInfoTop = Utils.findRequiredViewAsType(source, R.id.layout_basic_info_top, "field 'layoutBasicInfoTop'", LinearLayout.class);
    target.recyclerViewBasicInfo = Utils.findRequiredViewAsType(source, R.id.recycler_view_basic_info, "field 'recyclerViewBasicInfo'", RecyclerView.class);
    target.layoutBasicInfoBottom = Utils.findRequiredViewAsType(source, R.id.layout_basic_info_bottom, "field 'layoutBasicInfoBottom'", LinearLayout.class);
    target.imgBasicInfoTopShow = Utils.findRequiredViewAsType(source, R.id.img_basic_info_top_show, "field 'imgBasicInfoTopShow'", ImageView.class);
    // The other_info views follow the same four-view pattern as basic_info.
    target.layoutOtherInfoTop = Utils.findRequiredViewAsType(source, R.id.layout_other_info_top, "field 'layoutOtherInfoTop'", LinearLayout.class);
    target.recyclerViewOtherInfo = Utils.findRequiredViewAsType(source, R.id.recycler_view_other_info, "field 'recyclerViewOtherInfo'", RecyclerView.class);
    target.layoutOtherInfoBottom = Utils.findRequiredViewAsType(source, R.id.layout_other_info_bottom, "field 'layoutOtherInfoBottom'", LinearLayout.class);
    target.imgOtherInfoTopShow = Utils.findRequiredViewAsType(source, R.id.img_other_info_top_show, "field 'imgOtherInfoTopShow'", ImageView.class);
    // For cost_info only the top layout and its image are bound; no list or bottom layout with
    // that stem is looked up.
    target.layoutCostInfoTop = Utils.findRequiredViewAsType(source, R.id.layout_cost_info_top, "field 'layoutCostInfoTop'", LinearLayout.class);
    target.imgCostInfoTopShow = Utils.findRequiredViewAsType(source, R.id.img_cost_info_top_show, "field 'imgCostInfoTopShow'", ImageView.class);
    // The project, goods and surcharge runs each bind a top layout, a "show" text, a list, a
    // bottom layout and an image, in that order. Their text and image ids use the
    // sale_order_details prefix instead of the top layout's stem.
    target.layoutProjectTop = Utils.findRequiredViewAsType(source, R.id.layout_project_top, "field 'layoutProjectTop'", LinearLayout.class);
    target.tvSaleOrderDetailsProjectShow = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_project_show, "field 'tvSaleOrderDetailsProjectShow'", TextView.class);
    target.recyclerViewProject = Utils.findRequiredViewAsType(source, R.id.recycler_view_project, "field 'recyclerViewProject'", RecyclerView.class);
    target.layoutProjectBottom = Utils.findRequiredViewAsType(source, R.id.layout_project_bottom, "field 'layoutProjectBottom'", LinearLayout.class);
    target.imgSaleOrderDetailsProject = Utils.findRequiredViewAsType(source, R.id.img_sale_order_details_project, "field 'imgSaleOrderDetailsProject'", ImageView.class);
    target.layoutGoodsTop = Utils.findRequiredViewAsType(source, R.id.layout_goods_top, "field 'layoutGoodsTop'", LinearLayout.class);
    target.tvSaleOrderDetailsGoodsShow = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_goods_show, "field 'tvSaleOrderDetailsGoodsShow'", TextView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.layoutGoodsBottom = Utils.findRequiredViewAsType(source, R.id.layout_goods_bottom, "field 'layoutGoodsBottom'", LinearLayout.class);
    target.imgSaleOrderDetailsGoods = Utils.findRequiredViewAsType(source, R.id.img_sale_order_details_goods, "field 'imgSaleOrderDetailsGoods'", ImageView.class);
    target.layoutSurchargeTop = Utils.findRequiredViewAsType(source, R.id.layout_surcharge_top, "field 'layoutSurchargeTop'", LinearLayout.class);
    target.tvSaleOrderDetailsSurchargeShow = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_surcharge_show, "field 'tvSaleOrderDetailsSurchargeShow'", TextView.class);
    target.recyclerViewSurcharge = Utils.findRequiredViewAsType(source, R.id.recycler_view_surcharge, "field 'recyclerViewSurcharge'", RecyclerView.class);
    target.layoutSurchargeBottom = Utils.findRequiredViewAsType(source, R.id.layout_surcharge_bottom, "field 'layoutSurchargeBottom'", LinearLayout.class);
    target.imgSaleOrderDetailsSurcharge = Utils.findRequiredViewAsType(source, R.id.img_sale_order_details_surcharge, "field 'imgSaleOrderDetailsSurcharge'", ImageView.class);
    // The deduct total list is bound by itself here. The text, image and layouts with the same
    // deduct_total stem are bound further down.
    target.recyclerViewDeductTotal = Utils.findRequiredViewAsType(source, R.id.recycler_view_deduct_total, "field 'recyclerViewDeductTotal'", RecyclerView.class);
    // The order header: logo, order number, car model, name, phone and the layout holding the car
    // info.
    target.imgSaleOrderDetailsLogo = Utils.findRequiredViewAsType(source, R.id.img_sale_order_details_logo, "field 'imgSaleOrderDetailsLogo'", ImageView.class);
    target.tvSaleOrderDetailsNumber = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_number, "field 'tvSaleOrderDetailsNumber'", TextView.class);
    target.tvSaleOrderDetailsCarModel = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_car_model, "field 'tvSaleOrderDetailsCarModel'", TextView.class);
    target.tvSaleOrderDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_name, "field 'tvSaleOrderDetailsName'", TextView.class);
    target.tvSaleOrderDetailsPhone = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_phone, "field 'tvSaleOrderDetailsPhone'", TextView.class);
    target.layoutSaleOrderDetailsCarInfo = Utils.findRequiredViewAsType(source, R.id.layout_sale_order_details_car_info, "field 'layoutSaleOrderDetailsCarInfo'", LinearLayout.class);
    // The state is bound as a text and an image under the same stem.
    target.tvSaleOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_state, "field 'tvSaleOrderDetailsState'", TextView.class);
    target.imgSaleOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.img_sale_order_details_state, "field 'imgSaleOrderDetailsState'", ImageView.class);
    // The receivable, discount and deduct totals are each bound as four views: a text, an image, a
    // layout, and a second layout whose id ends in "_show". Removing any one of those ids breaks
    // the constructor.
    target.tvSaleOrderDetailsReceivableTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_receivable_total, "field 'tvSaleOrderDetailsReceivableTotal'", TextView.class);
    target.imgSaleOrderDetailsReceivableTotal = Utils.findRequiredViewAsType(source, R.id.img_sale_order_details_receivable_total, "field 'imgSaleOrderDetailsReceivableTotal'", ImageView.class);
    target.layoutSaleOrderDetailsReceivableTotal = Utils.findRequiredViewAsType(source, R.id.layout_sale_order_details_receivable_total, "field 'layoutSaleOrderDetailsReceivableTotal'", LinearLayout.class);
    target.layoutSaleOrderDetailsReceivableTotalShow = Utils.findRequiredViewAsType(source, R.id.layout_sale_order_details_receivable_total_show, "field 'layoutSaleOrderDetailsReceivableTotalShow'", LinearLayout.class);
    target.tvSaleOrderDetailsDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_discount_total, "field 'tvSaleOrderDetailsDiscountTotal'", TextView.class);
    target.imgSaleOrderDetailsDiscountTotal = Utils.findRequiredViewAsType(source, R.id.img_sale_order_details_discount_total, "field 'imgSaleOrderDetailsDiscountTotal'", ImageView.class);
    target.layoutSaleOrderDetailsDiscountTotal = Utils.findRequiredViewAsType(source, R.id.layout_sale_order_details_discount_total, "field 'layoutSaleOrderDetailsDiscountTotal'", LinearLayout.class);
    target.layoutSaleOrderDetailsDiscountTotalShow = Utils.findRequiredViewAsType(source, R.id.layout_sale_order_details_discount_total_show, "field 'layoutSaleOrderDetailsDiscountTotalShow'", LinearLayout.class);
    target.tvSaleOrderDetailsDeductTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_deduct_total, "field 'tvSaleOrderDetailsDeductTotal'", TextView.class);
    target.imgSaleOrderDetailsDeductTotal = Utils.findRequiredViewAsType(source, R.id.img_sale_order_details_deduct_total, "field 'imgSaleOrderDetailsDeductTotal'", ImageView.class);
    target.layoutSaleOrderDetailsDeductTotal = Utils.findRequiredViewAsType(source, R.id.layout_sale_order_details_deduct_total, "field 'layoutSaleOrderDetailsDeductTotal'", LinearLayout.class);
    target.layoutSaleOrderDetailsDeductTotalShow = Utils.findRequiredViewAsType(source, R.id.layout_sale_order_details_deduct_total_show, "field 'layoutSaleOrderDetailsDeductTotalShow'", LinearLayout.class);
    // The breakdown amounts are all plain TextViews. A different view class in the layout would
    // pass only if it extends TextView.
    target.tvSaleOrderDetailsGoodsTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_goods_total, "field 'tvSaleOrderDetailsGoodsTotal'", TextView.class);
    target.tvSaleOrderDetailsProjectTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_project_total, "field 'tvSaleOrderDetailsProjectTotal'", TextView.class);
    target.tvSaleOrderDetailsGoodsDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_goods_discount_total, "field 'tvSaleOrderDetailsGoodsDiscountTotal'", TextView.class);
    target.tvSaleOrderDetailsProjectDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_project_discount_total, "field 'tvSaleOrderDetailsProjectDiscountTotal'", TextView.class);
    target.tvSaleOrderDetailsSurchargeTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_surcharge_total, "field 'tvSaleOrderDetailsSurchargeTotal'", TextView.class);
    // This field is looked up by the id with the sales_discount_total stem, so its name and its id
    // do not match. A rename on either side has to follow the other.
    target.tvSaleOrderDetailsVipDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_sales_discount_total, "field 'tvSaleOrderDetailsVipDiscountTotal'", TextView.class);
    // This id and field use the sales_order_detail prefix rather than the sale_order_details
    // prefix of the lines around it.
    target.salesOrderDetailCardTotalTxt = Utils.findRequiredViewAsType(source, R.id.sales_order_detail_card_total_txt, "field 'salesOrderDetailCardTotalTxt'", TextView.class);
    target.tvSaleOrderDetailsIntegralDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_integral_discount_total, "field 'tvSaleOrderDetailsIntegralDiscountTotal'", TextView.class);
    target.tvSaleOrderDetailsAmountDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_amount_discount_total, "field 'tvSaleOrderDetailsAmountDiscountTotal'", TextView.class);
    // The field and its id both carry the repair_order prefix. That id has to exist in this
    // screen's layout too, or binding fails here.
    target.tvRepairOrderDetailsAmountCouponTotal = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_amount_coupon_total, "field 'tvRepairOrderDetailsAmountCouponTotal'", TextView.class);
    target.tvSaleOrderDetailsVipDeductTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_vip_deduct_total, "field 'tvSaleOrderDetailsVipDeductTotal'", TextView.class);
    target.tvSaleOrderDetailsStoredDeductTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_stored_deduct_total, "field 'tvSaleOrderDetailsStoredDeductTotal'", TextView.class);
    // The final amount text, bound separately from the breakdown lines above it.
    target.tvSaleOrderDetailsAmount = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_amount, "field 'tvSaleOrderDetailsAmount'", TextView.class);
    // The short field name tvNullify is bound from the longer tv_sale_order_details_nullify id.
    target.tvNullify = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_nullify, "field 'tvNullify'", TextView.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvFunctionCounterSettle = Utils.findRequiredViewAsType(source, R.id.tv_function_counter_settle, "field 'tvFunctionCounterSettle'", TextView.class);
    target.againTxt = Utils.findRequiredViewAsType(source, R.id.again_txt, "field 'againTxt'", TextView.class);
    // This field keeps the snake-case spelling of its id, and the quoted name in the exception
    // repeats it as is.
    target.layout_bottom_function_sale = Utils.findRequiredViewAsType(source, R.id.layout_bottom_function_sale, "field 'layout_bottom_function_sale'", LinearLayout.class);
    // The four sale action texts (update, examine, settle, and the one whose id ends in
    // no_examine) are separate lookups. Each needs its own id in the layout even if the screen
    // shows only some of them.
    target.tvFunctionSaleUpdate = Utils.findRequiredViewAsType(source, R.id.tv_function_sale_update, "field 'tvFunctionSaleUpdate'", TextView.class);
    target.tvFunctionSaleExamine = Utils.findRequiredViewAsType(source, R.id.tv_function_sale_examine, "field 'tvFunctionSaleExamine'", TextView.class);
    target.tvFunctionSaleSettle = Utils.findRequiredViewAsType(source, R.id.tv_function_sale_settle, "field 'tvFunctionSaleSettle'", TextView.class);
    target.tvFunctionSaleNOExamine = Utils.findRequiredViewAsType(source, R.id.tv_function_sale_no_examine, "field 'tvFunctionSaleNOExamine'", TextView.class);
    // These ids put the view kind first (layout_, tv_), while the field names put it last.
    target.equityDeductionLayout = Utils.findRequiredViewAsType(source, R.id.layout_equity_deduction, "field 'equityDeductionLayout'", LinearLayout.class);
    target.equityDeductionTxt = Utils.findRequiredViewAsType(source, R.id.tv_equity_deduction, "field 'equityDeductionTxt'", TextView.class);
    target.layoutDiscountDescription = Utils.findRequiredViewAsType(source, R.id.layout_discount_description, "field 'layoutDiscountDescription'", LinearLayout.class);
    target.tvDiscountDescription = Utils.findRequiredViewAsType(source, R.id.tv_discount_description, "field 'tvDiscountDescription'", TextView.class);
    // The credit views: a total layout, a text and an image, then a second layout and its list.
    // The list is bound as a RecyclerView with no adapter attached here.
    target.creditTotalLayout = Utils.findRequiredViewAsType(source, R.id.credit_total_layout, "field 'creditTotalLayout'", LinearLayout.class);
    target.creditTotalTxt = Utils.findRequiredViewAsType(source, R.id.credit_total_txt, "field 'creditTotalTxt'", TextView.class);
    target.creditTotalImg = Utils.findRequiredViewAsType(source, R.id.credit_total_img, "field 'creditTotalImg'", ImageView.class);
    target.creditLayout = Utils.findRequiredViewAsType(source, R.id.credit_layout, "field 'creditLayout'", LinearLayout.class);
    target.creditList = Utils.findRequiredViewAsType(source, R.id.credit_list, "field 'creditList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local so it can be nulled before the activity's fields are cleared.
    // A second call then finds null and throws.
    OperateSaleOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, in the same order. A field added to
    // the constructor needs a matching line here, or the activity keeps holding that view after
    // unbind.
    target.refreshLayout = null;
    target.titleBar = null;
    target.layoutMore = null;
    target.layoutBasicInfoTop = null;
    target.recyclerViewBasicInfo = null;
    target.layoutBasicInfoBottom = null;
    target.imgBasicInfoTopShow = null;
    target.layoutOtherInfoTop = null;
    target.recyclerViewOtherInfo = null;
    target.layoutOtherInfoBottom = null;
    target.imgOtherInfoTopShow = null;
    target.layoutCostInfoTop = null;
    target.imgCostInfoTopShow = null;
    target.layoutProjectTop = null;
    target.tvSaleOrderDetailsProjectShow = null;
    target.recyclerViewProject = null;
    target.layoutProjectBottom = null;
    target.imgSaleOrderDetailsProject = null;
    target.layoutGoodsTop = null;
    target.tvSaleOrderDetailsGoodsShow = null;
    target.recyclerViewGoods = null;
    target.layoutGoodsBottom = null;
    target.imgSaleOrderDetailsGoods = null;
    target.layoutSurchargeTop = null;
    target.tvSaleOrderDetailsSurchargeShow = null;
    target.recyclerViewSurcharge = null;
    target.layoutSurchargeBottom = null;
    target.imgSaleOrderDetailsSurcharge = null;
    target.recyclerViewDeductTotal = null;
    target.imgSaleOrderDetailsLogo = null;
    target.tvSaleOrderDetailsNumber = null;
    target.tvSaleOrderDetailsCarModel = null;
    target.tvSaleOrderDetailsName = null;
    target.tvSaleOrderDetailsPhone = null;
    target.layoutSaleOrderDetailsCarInfo = null;
    target.tvSaleOrderDetailsState = null;
    target.imgSaleOrderDetailsState = null;
    target.tvSaleOrderDetailsReceivableTotal = null;
    target.imgSaleOrderDetailsReceivableTotal = null;
    target.layoutSaleOrderDetailsReceivableTotal = null;
    target.layoutSaleOrderDetailsReceivableTotalShow = null;
    target.tvSaleOrderDetailsDiscountTotal = null;
    target.imgSaleOrderDetailsDiscountTotal = null;
    target.layoutSaleOrderDetailsDiscountTotal = null;
    target.layoutSaleOrderDetailsDiscountTotalShow = null;
    target.tvSaleOrderDetailsDeductTotal = null;
    target.imgSaleOrderDetailsDeductTotal = null;
    target.layoutSaleOrderDetailsDeductTotal = null;
    target.layoutSaleOrderDetailsDeductTotalShow = null;
    target.tvSaleOrderDetailsGoodsTotal = null;
    target.tvSaleOrderDetailsProjectTotal = null;
    target.tvSaleOrderDetailsGoodsDiscountTotal = null;
    target.tvSaleOrderDetailsProjectDiscountTotal = null;
    target.tvSaleOrderDetailsSurchargeTotal = null;
    target.tvSaleOrderDetailsVipDiscountTotal = null;
    target.salesOrderDetailCardTotalTxt = null;
    target.tvSaleOrderDetailsIntegralDiscountTotal = null;
    target.tvSaleOrderDetailsAmountDiscountTotal = null;
    target.tvRepairOrderDetailsAmountCouponTotal = null;
    target.tvSaleOrderDetailsVipDeductTotal = null;
    target.tvSaleOrderDetailsStoredDeductTotal = null;
    target.tvSaleOrderDetailsAmount = null;
    target.tvNullify = null;
    target.tvInvoice = null;
    target.tvFollow = null;
    target.tvFunctionCounterSettle = null;
    target.againTxt = null;
    target.layout_bottom_function_sale = null;
    target.tvFunctionSaleUpdate = null;
    target.tvFunctionSaleExamine = null;
    target.tvFunctionSaleSettle = null;
    target.tvFunctionSaleNOExamine = null;
    target.equityDeductionLayout = null;
    target.equityDeductionTxt = null;
    target.layoutDiscountDescription = null;
    target.tvDiscountDescription = null;
    target.creditTotalLayout = null;
    target.creditTotalTxt = null;
    target.creditTotalImg = null;
    target.creditLayout = null;
    target.creditList = null;
  }
}
