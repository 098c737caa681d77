/*
 * Connects an OperateCheckDetailActivity to its layout. Each annotated field on the activity is
 * filled by looking up a view by resource id and class in a source view, and five views get click
 * listeners that all forward to the activity's single onClick(View). Every lookup is required, so
 * construction must happen after the activity's layout is set. unbind() later clears those fields
 * and detaches the listeners, using the stored target and click-view references that the two
 * methods share; unbind succeeds only once per binding.
 */
package com.calrovex.dms.qwj.ui.operate.check;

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

public class OperateCheckDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private OperateCheckDetailActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the other
   * four click-view fields below.
   */
  private View click1View;

  private View click2View;

  private View click3View;

  private View layoutDetailsShowView;

  private View layoutCarView;

  /**
   * Binds against the activity window's decor view, so every id is searched in the whole window
   * hierarchy.
   */
  public OperateCheckDetailActivity_ViewBinding(OperateCheckDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs all lookups in order. If an id is absent from source, or the view is not of the
   * expected class, the Utils helpers throw and binding stops at that field; the quoted
   * description identifies the field in the error message.
   */
  public OperateCheckDetailActivity_ViewBinding(final OperateCheckDetailActivity target,
      View source) {
    this.target = target;

    // Reused holder for views that need both a field assignment and a listener, or only a
    // listener.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.stateImg = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'stateImg'", ImageView.class);
    target.stateTxt = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'stateTxt'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.carNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_number, "field 'carNumberTxt'", TextView.class);
    target.carInfoTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_info, "field 'carInfoTxt'", TextView.class);
    target.customernameTxt = Utils.findRequiredViewAsType(source, R.id.txt_customername, "field 'customernameTxt'", TextView.class);
    target.customertelTxt = Utils.findRequiredViewAsType(source, R.id.txt_customertel, "field 'customertelTxt'", TextView.class);
    target.detailsSnTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_sn, "field 'detailsSnTxt'", TextView.class);
    target.detailsVinTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_vin, "field 'detailsVinTxt'", TextView.class);
    target.detailsPersonTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_person, "field 'detailsPersonTxt'", TextView.class);
    target.detailsServicePersonTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_service_person, "field 'detailsServicePersonTxt'", TextView.class);
    target.detailsEnterMileageTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_enter_mileage, "field 'detailsEnterMileageTxt'", TextView.class);
    target.detailsEnterNeedTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_enter_need, "field 'detailsEnterNeedTxt'", TextView.class);
    // Typed as LinearLayout, unlike most neighbours, so the activity's field must have a
    // compatible type or the class check fails.
    target.detailHiddenLayout = Utils.findRequiredViewAsType(source, R.id.layout_details_hidden, "field 'detailHiddenLayout'", LinearLayout.class);
    target.showDetailTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_show, "field 'showDetailTxt'", TextView.class);
    target.showDetailImg = Utils.findRequiredViewAsType(source, R.id.img_details_show, "field 'showDetailImg'", ImageView.class);
    target.detailsTypeTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_type, "field 'detailsTypeTxt'", TextView.class);
    target.detailsOilTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_oil, "field 'detailsOilTxt'", TextView.class);
    target.detailsTimeTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_time, "field 'detailsTimeTxt'", TextView.class);
    target.detailsExpectReceiveTimeTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_expect_receive_time, "field 'detailsExpectReceiveTimeTxt'", TextView.class);
    target.detailsReoairmanTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_repairman, "field 'detailsReoairmanTxt'", TextView.class);
    target.detailsReoairmanphoneTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_repairman_phone, "field 'detailsReoairmanphoneTxt'", TextView.class);
    target.detailsUrgentTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_urgent, "field 'detailsUrgentTxt'", TextView.class);
    target.detailsIntimateTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_intimate, "field 'detailsIntimateTxt'", TextView.class);
    target.detailsFineTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_fine, "field 'detailsFineTxt'", TextView.class);
    target.shopNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'shopNameTxt'", TextView.class);
    target.detailsUncheckedTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_unChecked, "field 'detailsUncheckedTxt'", TextView.class);
    // Only the reference is assigned here; the binding sets no adapter or layout manager on it.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // Found untyped first so the same View instance can both be cast into click1Txt and be
    // registered for clicks; the description names both uses for error reporting.
    view = Utils.findRequiredView(source, R.id.txt_click1, "field 'click1Txt' and method 'onClick'");
    target.click1Txt = Utils.castView(view, R.id.txt_click1, "field 'click1Txt'", TextView.class);
    click1View = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself on the next
    // main-thread pass. It forwards accepted clicks to onClick, which tells the sources apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_click2, "field 'click2Txt' and method 'onClick'");
    target.click2Txt = Utils.castView(view, R.id.txt_click2, "field 'click2Txt'", TextView.class);
    click2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_click3, "field 'click3Txt' and method 'onClick'");
    target.click3Txt = Utils.castView(view, R.id.txt_click3, "field 'click3Txt'", TextView.class);
    click3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    // This view and layout_car below are click sources only. The activity has no field for them,
    // so only the local reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.layout_details_show, "method 'onClick'");
    layoutDetailsShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_car, "method 'onClick'");
    layoutCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reverses the constructor. Call it at most once, and only after construction completed, since
   * it dereferences every click-view field.
   */
  @Override
  public void unbind() {
    OperateCheckDetailActivity target = this.target;
    // Reading target and then nulling it first makes a repeat call throw instead of touching
    // already cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field on the activity so it no longer references views of the dropped
    // hierarchy.
    target.titleBar = null;
    target.stateImg = null;
    target.stateTxt = null;
    target.img = null;
    target.carNumberTxt = null;
    target.carInfoTxt = null;
    target.customernameTxt = null;
    target.customertelTxt = null;
    target.detailsSnTxt = null;
    target.detailsVinTxt = null;
    target.detailsPersonTxt = null;
    target.detailsServicePersonTxt = null;
    target.detailsEnterMileageTxt = null;
    target.detailsEnterNeedTxt = null;
    target.detailHiddenLayout = null;
    target.showDetailTxt = null;
    target.showDetailImg = null;
    target.detailsTypeTxt = null;
    target.detailsOilTxt = null;
    target.detailsTimeTxt = null;
    target.detailsExpectReceiveTimeTxt = null;
    target.detailsReoairmanTxt = null;
    target.detailsReoairmanphoneTxt = null;
    target.detailsUrgentTxt = null;
    target.detailsIntimateTxt = null;
    target.detailsFineTxt = null;
    target.shopNameTxt = null;
    target.detailsUncheckedTxt = null;
    target.list = null;
    target.click1Txt = null;
    target.click2Txt = null;
    target.click3Txt = null;
    target.layoutBottom = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks pointing back into the activity.
    click1View.setOnClickListener(null);
    click1View = null;
    click2View.setOnClickListener(null);
    click2View = null;
    click3View.setOnClickListener(null);
    click3View = null;
    layoutDetailsShowView.setOnClickListener(null);
    layoutDetailsShowView = null;
    layoutCarView.setOnClickListener(null);
    layoutCarView = null;
  }
}
