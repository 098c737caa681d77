/*
 * Binds the views of OperateQuotationOrderDetailsActivity's layout into the activity's fields and
 * wires its click handlers, as a ButterKnife Unbinder. The constructor looks up each required id
 * under a root view, casts it to the field's type and assigns it. Six section header layouts
 * forward clicks to onViewShowClick, while three text buttons and the car info layout forward to
 * onClick. Every view that gets a listener is also kept in a view field here, so unbind can detach
 * the listener later. unbind then nulls the activity's fields and the listeners, and may run only
 * once per binding.
 */
package com.calrovex.dms.qwj.ui.operate.work_order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.calrovex.dms.views.work.widget.CustomExpandableListView;
import com.liaoinstan.springview.widget.SpringView;

public class OperateQuotationOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeated unbind call is
   * detected.
   */
  private OperateQuotationOrderDetailsActivity target;

  /**
   * Each viewNNN field keeps a view that has a click listener so unbind can remove it; the car
   * info layout has no field on the activity, so its field here is the only reference this class
   * keeps to it.
   */
  private View view2131297930;

  private View view2131298330;

  private View view2131298116;

  private View view2131298459;

  private View view2131298249;

  private View view2131298026;

  private View view2131300911;

  private View view2131301374;

  private View view2131300616;

  private View view2131298358;

  /**
   * Binds against the window's decor view, so lookups search the whole activity layout; the
   * content view must already be set, because a missing required id makes the Utils lookup throw.
   */
  public OperateQuotationOrderDetailsActivity_ViewBinding(
      OperateQuotationOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the target's fields from views found under source. Each findRequiredViewAsType throws
   * when the id is absent under source or the view is not of the given class, and the quoted
   * description names the field in that message. An exception stops binding at that point, leaving
   * every later field unset.
   */
  public OperateQuotationOrderDetailsActivity_ViewBinding(
      final OperateQuotationOrderDetailsActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the view is looked up once
    // and then cast, stored and wired.
    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.imgRepairOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.img_repair_order_details_state, "field 'imgRepairOrderDetailsState'", ImageView.class);
    target.tvRepairOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_state, "field 'tvRepairOrderDetailsState'", TextView.class);
    target.imgCarRepairOrderDetailsLogo = Utils.findRequiredViewAsType(source, R.id.img_car_repair_order_details_logo, "field 'imgCarRepairOrderDetailsLogo'", ImageView.class);
    target.tvRepairOrderDetailsNumber = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_number, "field 'tvRepairOrderDetailsNumber'", TextView.class);
    target.tvRepairOrderDetailsCarModel = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_carModel, "field 'tvRepairOrderDetailsCarModel'", TextView.class);
    target.tvRepairOrderDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_name, "field 'tvRepairOrderDetailsName'", TextView.class);
    target.tvRepairOrderDetailsPhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_phone, "field 'tvRepairOrderDetailsPhone'", TextView.class);
    target.imgBasicInfoTopShow = Utils.findRequiredViewAsType(source, R.id.img_basic_info_top_show, "field 'imgBasicInfoTopShow'", ImageView.class);
    // Basic info header: the description names both the field and the handler, so a lookup failure
    // reports both; castView then checks the type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.layout_basic_info_top, "field 'layoutBasicInfoTop' and method 'onViewShowClick'");
    target.layoutBasicInfoTop = Utils.castView(view, R.id.layout_basic_info_top, "field 'layoutBasicInfoTop'", LinearLayout.class);
    view2131297930 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the re-enable posted by
    // the previous click has run; the flag is shared, so two quick taps on different bound views
    // also count as one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewShowClick can tell the six section headers apart
        // by id; this anonymous listener captures target, which is why unbind must clear it.
        target.onViewShowClick(p0);
      }
    });
    target.recyclerViewBasicInfo = Utils.findRequiredViewAsType(source, R.id.recyclerView_basic_info, "field 'recyclerViewBasicInfo'", RecyclerView.class);
    target.layoutBasicInfoBottom = Utils.findRequiredViewAsType(source, R.id.layout_basic_info_bottom, "field 'layoutBasicInfoBottom'", LinearLayout.class);
    target.tvRepairOrderDetailsProjectShow = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_project_show, "field 'tvRepairOrderDetailsProjectShow'", TextView.class);
    target.imgRepairOrderDetailsProject = Utils.findRequiredViewAsType(source, R.id.img_repair_order_details_project, "field 'imgRepairOrderDetailsProject'", ImageView.class);
    // Project section header, wired the same way as the basic info header and sharing its handler.
    view = Utils.findRequiredView(source, R.id.layout_project_top, "field 'layoutProjectTop' and method 'onViewShowClick'");
    target.layoutProjectTop = Utils.castView(view, R.id.layout_project_top, "field 'layoutProjectTop'", LinearLayout.class);
    view2131298330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewShowClick(p0);
      }
    });
    target.recyclerViewProject = Utils.findRequiredViewAsType(source, R.id.recyclerView_project, "field 'recyclerViewProject'", RecyclerView.class);
    target.layoutProjectBottom = Utils.findRequiredViewAsType(source, R.id.layout_project_bottom, "field 'layoutProjectBottom'", LinearLayout.class);
    target.tvRepairOrderDetailsGoodsShow = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_goods_show, "field 'tvRepairOrderDetailsGoodsShow'", TextView.class);
    target.imgRepairOrderDetailsGoods = Utils.findRequiredViewAsType(source, R.id.img_repair_order_details_goods, "field 'imgRepairOrderDetailsGoods'", ImageView.class);
    // Goods section header; its clicks also go to onViewShowClick with the header view as
    // argument.
    view = Utils.findRequiredView(source, R.id.layout_goods_top, "field 'layoutGoodsTop' and method 'onViewShowClick'");
    target.layoutGoodsTop = Utils.castView(view, R.id.layout_goods_top, "field 'layoutGoodsTop'", LinearLayout.class);
    view2131298116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewShowClick(p0);
      }
    });
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.layoutGoodsBottom = Utils.findRequiredViewAsType(source, R.id.layout_goods_bottom, "field 'layoutGoodsBottom'", LinearLayout.class);
    target.tvRepairOrderDetailsSurchargeShow = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_surcharge_show, "field 'tvRepairOrderDetailsSurchargeShow'", TextView.class);
    target.imgRepairOrderDetailsSurcharge = Utils.findRequiredViewAsType(source, R.id.img_repair_order_details_surcharge, "field 'imgRepairOrderDetailsSurcharge'", ImageView.class);
    // Surcharge section header, following the same find, cast, store and listen order.
    view = Utils.findRequiredView(source, R.id.layout_surcharge_top, "field 'layoutSurchargeTop' and method 'onViewShowClick'");
    target.layoutSurchargeTop = Utils.castView(view, R.id.layout_surcharge_top, "field 'layoutSurchargeTop'", LinearLayout.class);
    view2131298459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewShowClick(p0);
      }
    });
    target.recyclerViewSurcharge = Utils.findRequiredViewAsType(source, R.id.recyclerView_surcharge, "field 'recyclerViewSurcharge'", RecyclerView.class);
    target.layoutSurchargeBottom = Utils.findRequiredViewAsType(source, R.id.layout_surcharge_bottom, "field 'layoutSurchargeBottom'", LinearLayout.class);
    target.imgOtherInfoTopShow = Utils.findRequiredViewAsType(source, R.id.img_other_info_top_show, "field 'imgOtherInfoTopShow'", ImageView.class);
    // Other info section header, the fifth one routed to onViewShowClick.
    view = Utils.findRequiredView(source, R.id.layout_other_info_top, "field 'layoutOtherInfoTop' and method 'onViewShowClick'");
    target.layoutOtherInfoTop = Utils.castView(view, R.id.layout_other_info_top, "field 'layoutOtherInfoTop'", LinearLayout.class);
    view2131298249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewShowClick(p0);
      }
    });
    target.recyclerViewOtherInfo = Utils.findRequiredViewAsType(source, R.id.recyclerView_other_info, "field 'recyclerViewOtherInfo'", RecyclerView.class);
    target.layoutOtherInfoBottom = Utils.findRequiredViewAsType(source, R.id.layout_other_info_bottom, "field 'layoutOtherInfoBottom'", LinearLayout.class);
    target.imgCostInfoTopShow = Utils.findRequiredViewAsType(source, R.id.img_cost_info_top_show, "field 'imgCostInfoTopShow'", ImageView.class);
    // Cost info header; unlike the other five sections, no recycler view or bottom layout is bound
    // after it, only the quotation and bottom layouts that follow.
    view = Utils.findRequiredView(source, R.id.layout_cost_info_top, "field 'layoutCostInfoTop' and method 'onViewShowClick'");
    target.layoutCostInfoTop = Utils.castView(view, R.id.layout_cost_info_top, "field 'layoutCostInfoTop'", LinearLayout.class);
    view2131298026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewShowClick(p0);
      }
    });
    target.qutationBottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_quotation_bottom, "field 'qutationBottomLayout'", LinearLayout.class);
    target.quotationView = Utils.findRequiredViewAsType(source, R.id.view_quotation, "field 'quotationView'", CustomExpandableListView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
    // The invalid, write and change text buttons all share onClick, which receives the clicked
    // view and so can separate them by id.
    view = Utils.findRequiredView(source, R.id.txt_invalid, "field 'invalidTxt' and method 'onClick'");
    target.invalidTxt = Utils.castView(view, R.id.txt_invalid, "field 'invalidTxt'", TextView.class);
    view2131300911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_write, "field 'writeTxt' and method 'onClick'");
    target.writeTxt = Utils.castView(view, R.id.txt_write, "field 'writeTxt'", TextView.class);
    view2131301374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_change, "field 'changeTxt' and method 'onClick'");
    target.changeTxt = Utils.castView(view, R.id.txt_change, "field 'changeTxt'", TextView.class);
    view2131300616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click handler: no field on the activity receives this view, so the
    // description mentions just the method.
    view = Utils.findRequiredView(source, R.id.layout_repair_order_details_car_info, "method 'onClick'");
    view2131298358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears in three steps: the target reference first, so any later call throws; then every bound
   * field on the activity, so it no longer holds the views; then each listener, since the
   * anonymous listeners capture the activity and would otherwise keep it reachable from the views.
   */
  @Override
  public void unbind() {
    OperateQuotationOrderDetailsActivity target = this.target;
    // The check comes before any clearing, so a repeated call throws without changing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields assigned in the constructor are nulled here; the car info layout never had one.
    target.refreshLayout = null;
    target.titleBar = null;
    target.imgRepairOrderDetailsState = null;
    target.tvRepairOrderDetailsState = null;
    target.imgCarRepairOrderDetailsLogo = null;
    target.tvRepairOrderDetailsNumber = null;
    target.tvRepairOrderDetailsCarModel = null;
    target.tvRepairOrderDetailsName = null;
    target.tvRepairOrderDetailsPhone = null;
    target.imgBasicInfoTopShow = null;
    target.layoutBasicInfoTop = null;
    target.recyclerViewBasicInfo = null;
    target.layoutBasicInfoBottom = null;
    target.tvRepairOrderDetailsProjectShow = null;
    target.imgRepairOrderDetailsProject = null;
    target.layoutProjectTop = null;
    target.recyclerViewProject = null;
    target.layoutProjectBottom = null;
    target.tvRepairOrderDetailsGoodsShow = null;
    target.imgRepairOrderDetailsGoods = null;
    target.layoutGoodsTop = null;
    target.recyclerViewGoods = null;
    target.layoutGoodsBottom = null;
    target.tvRepairOrderDetailsSurchargeShow = null;
    target.imgRepairOrderDetailsSurcharge = null;
    target.layoutSurchargeTop = null;
    target.recyclerViewSurcharge = null;
    target.layoutSurchargeBottom = null;
    target.imgOtherInfoTopShow = null;
    target.layoutOtherInfoTop = null;
    target.recyclerViewOtherInfo = null;
    target.layoutOtherInfoBottom = null;
    target.imgCostInfoTopShow = null;
    target.layoutCostInfoTop = null;
    target.qutationBottomLayout = null;
    target.quotationView = null;
    target.bottomLayout = null;
    target.invalidTxt = null;
    target.writeTxt = null;
    target.changeTxt = null;

    // Each listener is detached before its view field is nulled, so after this the binding holds
    // no views.
    view2131297930.setOnClickListener(null);
    view2131297930 = null;
    view2131298330.setOnClickListener(null);
    view2131298330 = null;
    view2131298116.setOnClickListener(null);
    view2131298116 = null;
    view2131298459.setOnClickListener(null);
    view2131298459 = null;
    view2131298249.setOnClickListener(null);
    view2131298249 = null;
    view2131298026.setOnClickListener(null);
    view2131298026 = null;
    view2131300911.setOnClickListener(null);
    view2131300911 = null;
    view2131301374.setOnClickListener(null);
    view2131301374 = null;
    view2131300616.setOnClickListener(null);
    view2131300616 = null;
    view2131298358.setOnClickListener(null);
    view2131298358 = null;
  }
}
