/*
 * Copies each view the order-details activity needs from its inflated layout into the activity's
 * fields when constructed, and sets every one of those fields back to null on unbind. The
 * one-argument constructor searches the window's decor view and hands off to the two-argument one,
 * which does all the lookups. A caller may instead pass any root view that holds every id. Each
 * lookup is required, so a missing id or a view of another class makes construction throw rather
 * than leave a field null. The binding keeps the activity in target until unbind, which may run
 * only once.
 */
package com.calrovex.dms.activitys.operate.procure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Binds the view fields of {@link OperateProcureAddOrderDetailsActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class OperateProcureAddOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding filled. Unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  private OperateProcureAddOrderDetailsActivity target;

  /**
   * Searches the whole window, so it can only succeed after the activity's content view has been
   * set. Called earlier, the decor view holds none of these ids and the first lookup throws.
   */
  @UiThread
  public OperateProcureAddOrderDetailsActivity_ViewBinding(OperateProcureAddOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds from an explicit root. Source must contain every id below, since none of the lookups is
   * optional.
   */
  @UiThread
  public OperateProcureAddOrderDetailsActivity_ViewBinding(OperateProcureAddOrderDetailsActivity target, View source) {
    this.target = target;

    // In each call the string only names the field in the exception raised when the id is absent
    // or the view is of another class. The class argument is the type checked against, so changing
    // a widget type in the layout needs the same change here and in the activity's field.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.againTxt = Utils.findRequiredViewAsType(source, R.id.again_txt, "field 'againTxt'", TextView.class);
    // The field name and the id differ here (refreshLayout, spring_view), so renaming one does not
    // rename the other. Both the id and the SpringView type must match the layout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'refreshLayout'", SpringView.class);
    target.itemTvOperateSupplierName = Utils.findRequiredViewAsType(source, R.id.item_tv_operate_supplier_name, "field 'itemTvOperateSupplierName'", TextView.class);
    target.itemTvOperateSupplierPeople = Utils.findRequiredViewAsType(source, R.id.item_tv_operate_supplier_people, "field 'itemTvOperateSupplierPeople'", TextView.class);
    target.itemTvOperateSupplierPhone = Utils.findRequiredViewAsType(source, R.id.item_tv_operate_supplier_phone, "field 'itemTvOperateSupplierPhone'", TextView.class);
    target.itemTvOperateSupplierNumber = Utils.findRequiredViewAsType(source, R.id.item_tv_operate_supplier_number, "field 'itemTvOperateSupplierNumber'", TextView.class);
    // The receivable total's text and its enclosing row are separate fields, so the text and the
    // row's visibility can be set apart.
    target.tvProcureOrderDetailsReceivableTotal = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_details_receivable_total, "field 'tvProcureOrderDetailsReceivableTotal'", TextView.class);
    target.layoutProcureOrderDetailsReceivableTotal = Utils.findRequiredViewAsType(source, R.id.layout_procure_order_details_receivable_total, "field 'layoutProcureOrderDetailsReceivableTotal'", LinearLayout.class);
    target.tvProcureOrderDetailsCumulativeTotal = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_details_cumulative_total, "field 'tvProcureOrderDetailsCumulativeTotal'", TextView.class);
    target.tvProcureOrderDetailsPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_details_pay_total, "field 'tvProcureOrderDetailsPayTotal'", TextView.class);
    target.tvProcureOrderDetailsUnPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_details_un_pay_total, "field 'tvProcureOrderDetailsUnPayTotal'", TextView.class);
    target.tvProcureOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_details_state, "field 'tvProcureOrderDetailsState'", TextView.class);
    target.tvProcureOrderDetailsAmount = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_details_amount, "field 'tvProcureOrderDetailsAmount'", TextView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    // The basic, other and cost sections each bind a header LinearLayout and an ImageView by id.
    // The cost section gets no RecyclerView in this binding, unlike the basic and other sections.
    target.layoutBasicInfoTop = Utils.findRequiredViewAsType(source, R.id.layout_basic_info_top, "field 'layoutBasicInfoTop'", LinearLayout.class);
    target.imgBasicInfoTopShow = Utils.findRequiredViewAsType(source, R.id.img_basic_info_top_show, "field 'imgBasicInfoTopShow'", ImageView.class);
    target.recyclerViewBasicInfo = Utils.findRequiredViewAsType(source, R.id.recycler_view_basic_info, "field 'recyclerViewBasicInfo'", RecyclerView.class);
    target.layoutOtherInfoTop = Utils.findRequiredViewAsType(source, R.id.layout_other_info_top, "field 'layoutOtherInfoTop'", LinearLayout.class);
    target.imgOtherInfoTopShow = Utils.findRequiredViewAsType(source, R.id.img_other_info_top_show, "field 'imgOtherInfoTopShow'", ImageView.class);
    target.recyclerViewOtherInfo = Utils.findRequiredViewAsType(source, R.id.recycler_view_other_info, "field 'recyclerViewOtherInfo'", RecyclerView.class);
    target.layoutCostInfoTop = Utils.findRequiredViewAsType(source, R.id.layout_cost_info_top, "field 'layoutCostInfoTop'", LinearLayout.class);
    target.imgCostInfoTopShow = Utils.findRequiredViewAsType(source, R.id.img_cost_info_top_show, "field 'imgCostInfoTopShow'", ImageView.class);
    // The goods, project and surcharge groups each bind the same four kinds of view: a top layout,
    // an image, a text ending in Show and a bottom layout. Code written for one group therefore
    // finds matching fields for the other two.
    target.layoutGoodsTop = Utils.findRequiredViewAsType(source, R.id.layout_goods_top, "field 'layoutGoodsTop'", LinearLayout.class);
    target.imgProcureOrderDetailsGoods = Utils.findRequiredViewAsType(source, R.id.img_procure_order_details_goods, "field 'imgProcureOrderDetailsGoods'", ImageView.class);
    target.tvProcureOrderDetailsGoodsShow = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_details_goods_show, "field 'tvProcureOrderDetailsGoodsShow'", TextView.class);
    target.layoutGoodsBottom = Utils.findRequiredViewAsType(source, R.id.layout_goods_bottom, "field 'layoutGoodsBottom'", LinearLayout.class);
    target.layoutProjectTop = Utils.findRequiredViewAsType(source, R.id.layout_project_top, "field 'layoutProjectTop'", LinearLayout.class);
    target.imgProcureOrderDetailsProject = Utils.findRequiredViewAsType(source, R.id.img_procure_order_details_project, "field 'imgProcureOrderDetailsProject'", ImageView.class);
    target.tvProcureOrderDetailsProjectShow = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_details_project_show, "field 'tvProcureOrderDetailsProjectShow'", TextView.class);
    target.layoutProjectBottom = Utils.findRequiredViewAsType(source, R.id.layout_project_bottom, "field 'layoutProjectBottom'", LinearLayout.class);
    target.layoutSurchargeTop = Utils.findRequiredViewAsType(source, R.id.layout_surcharge_top, "field 'layoutSurchargeTop'", LinearLayout.class);
    target.imgProcureOrderDetailsSurcharge = Utils.findRequiredViewAsType(source, R.id.img_procure_order_details_surcharge, "field 'imgProcureOrderDetailsSurcharge'", ImageView.class);
    target.tvProcureOrderDetailsSurchargeShow = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_details_surcharge_show, "field 'tvProcureOrderDetailsSurchargeShow'", TextView.class);
    target.layoutSurchargeBottom = Utils.findRequiredViewAsType(source, R.id.layout_surcharge_bottom, "field 'layoutSurchargeBottom'", LinearLayout.class);
    // These bottoms and lists belong to sections bound earlier. Each lookup is independent of the
    // others, so the order of these lines has no effect.
    target.layoutBasicInfoBottom = Utils.findRequiredViewAsType(source, R.id.layout_basic_info_bottom, "field 'layoutBasicInfoBottom'", LinearLayout.class);
    target.recyclerViewSurcharge = Utils.findRequiredViewAsType(source, R.id.recycler_view_surcharge, "field 'recyclerViewSurcharge'", RecyclerView.class);
    target.recyclerViewProject = Utils.findRequiredViewAsType(source, R.id.recycler_view_project, "field 'recyclerViewProject'", RecyclerView.class);
    target.layoutOtherInfoBottom = Utils.findRequiredViewAsType(source, R.id.layout_other_info_bottom, "field 'layoutOtherInfoBottom'", LinearLayout.class);
    // The bottom bar's container and its four action texts, each bound by its own id. No click
    // listener is set in this binding.
    target.layoutBottomFunctionSale = Utils.findRequiredViewAsType(source, R.id.layout_bottom_function_sale, "field 'layoutBottomFunctionSale'", LinearLayout.class);
    target.tvSettleIn = Utils.findRequiredViewAsType(source, R.id.tv_settle_in, "field 'tvSettleIn'", TextView.class);
    target.tvAnotherOrder = Utils.findRequiredViewAsType(source, R.id.tv_another_order, "field 'tvAnotherOrder'", TextView.class);
    target.tvFunctionSaleUpdate = Utils.findRequiredViewAsType(source, R.id.tv_function_sale_update, "field 'tvFunctionSaleUpdate'", TextView.class);
    target.tvFunctionSaleExamine = Utils.findRequiredViewAsType(source, R.id.tv_function_sale_examine, "field 'tvFunctionSaleExamine'", TextView.class);
    target.tvFunctionSaleSettle = Utils.findRequiredViewAsType(source, R.id.tv_function_sale_settle, "field 'tvFunctionSaleSettle'", TextView.class);
    // The id here is camelCase (titleBar), unlike the snake_case ids above. The view must be the
    // app's MyTitleBar or a subclass of it.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.imgProcureOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.img_procure_order_details_state, "field 'imgProcureOrderDetailsState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateProcureAddOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above rejects any later call.
    this.target = null;

    // Every field assigned in the constructor is nulled here. A binding added above needs its
    // matching line below, or that view stays referenced after unbind.
    target.layoutTitle = null;
    target.againTxt = null;
    target.refreshLayout = null;
    target.itemTvOperateSupplierName = null;
    target.itemTvOperateSupplierPeople = null;
    target.itemTvOperateSupplierPhone = null;
    target.itemTvOperateSupplierNumber = null;
    target.tvProcureOrderDetailsReceivableTotal = null;
    target.layoutProcureOrderDetailsReceivableTotal = null;
    target.tvProcureOrderDetailsCumulativeTotal = null;
    target.tvProcureOrderDetailsPayTotal = null;
    target.tvProcureOrderDetailsUnPayTotal = null;
    target.tvProcureOrderDetailsState = null;
    target.tvProcureOrderDetailsAmount = null;
    target.recyclerViewGoods = null;
    target.layoutBasicInfoTop = null;
    target.imgBasicInfoTopShow = null;
    target.recyclerViewBasicInfo = null;
    target.layoutOtherInfoTop = null;
    target.imgOtherInfoTopShow = null;
    target.recyclerViewOtherInfo = null;
    target.layoutCostInfoTop = null;
    target.imgCostInfoTopShow = null;
    target.layoutGoodsTop = null;
    target.imgProcureOrderDetailsGoods = null;
    target.tvProcureOrderDetailsGoodsShow = null;
    target.layoutGoodsBottom = null;
    target.layoutProjectTop = null;
    target.imgProcureOrderDetailsProject = null;
    target.tvProcureOrderDetailsProjectShow = null;
    target.layoutProjectBottom = null;
    target.layoutSurchargeTop = null;
    target.imgProcureOrderDetailsSurcharge = null;
    target.tvProcureOrderDetailsSurchargeShow = null;
    target.layoutSurchargeBottom = null;
    target.layoutBasicInfoBottom = null;
    target.recyclerViewSurcharge = null;
    target.recyclerViewProject = null;
    target.layoutOtherInfoBottom = null;
    target.layoutBottomFunctionSale = null;
    target.tvSettleIn = null;
    target.tvAnotherOrder = null;
    target.tvFunctionSaleUpdate = null;
    target.tvFunctionSaleExamine = null;
    target.tvFunctionSaleSettle = null;
    target.titleBar = null;
    target.imgProcureOrderDetailsState = null;
  }
}
