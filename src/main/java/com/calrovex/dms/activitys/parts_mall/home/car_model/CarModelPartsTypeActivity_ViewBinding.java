/*
 * Connects a CarModelPartsTypeActivity to its layout. The constructor looks up the title bar, ten
 * text views and two linear layouts by resource id and stores each in a field of the activity. It
 * also gives both layouts a click listener that forwards to the activity's onViewClicked. Calling
 * unbind clears those fields and removes the two listeners, so it must come after construction and
 * only once.
 */
package com.calrovex.dms.activitys.parts_mall.home.car_model;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class CarModelPartsTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  private CarModelPartsTypeActivity target;

  /**
   * Kept only so unbind can remove the listener from the first clickable layout.
   */
  private View view2131298562;

  private View view2131298563;

  /**
   * Searches the whole window's decor view, so every required id must be in the activity's
   * inflated content when this runs.
   */
  public CarModelPartsTypeActivity_ViewBinding(CarModelPartsTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarModelPartsTypeActivity_ViewBinding(final CarModelPartsTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type. The quoted text names
    // the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvCarModelName = Utils.findRequiredViewAsType(source, R.id.tv_carModel_name, "field 'tvCarModelName'", TextView.class);
    target.tvPartsTypeCarYear = Utils.findRequiredViewAsType(source, R.id.tv_parts_type_carYear, "field 'tvPartsTypeCarYear'", TextView.class);
    target.tvPartsTypeCarSalesName = Utils.findRequiredViewAsType(source, R.id.tv_parts_type_carSalesName, "field 'tvPartsTypeCarSalesName'", TextView.class);
    target.tvPartsTypeCarChassisNumber = Utils.findRequiredViewAsType(source, R.id.tv_parts_type_carChassisNumber, "field 'tvPartsTypeCarChassisNumber'", TextView.class);
    target.tvPartsTypeCarVariator = Utils.findRequiredViewAsType(source, R.id.tv_parts_type_carVariator, "field 'tvPartsTypeCarVariator'", TextView.class);
    target.tvPartsTypeCarGearNumber = Utils.findRequiredViewAsType(source, R.id.tv_parts_type_carGearNumber, "field 'tvPartsTypeCarGearNumber'", TextView.class);
    target.tvPartsTypeCarYearStartStop = Utils.findRequiredViewAsType(source, R.id.tv_parts_type_carYearStart_stop, "field 'tvPartsTypeCarYearStartStop'", TextView.class);
    target.tvPartsTypeCarFuelType = Utils.findRequiredViewAsType(source, R.id.tv_parts_type_carFuelType, "field 'tvPartsTypeCarFuelType'", TextView.class);
    target.tvPartsTypeCarEngineNumber = Utils.findRequiredViewAsType(source, R.id.tv_parts_type_carEngineNumber, "field 'tvPartsTypeCarEngineNumber'", TextView.class);
    target.tvPartsTypeCarMAXPower = Utils.findRequiredViewAsType(source, R.id.tv_parts_type_carMAXPower, "field 'tvPartsTypeCarMAXPower'", TextView.class);
    // Fetched once as a plain View, so the same reference serves the typed field, the listener and
    // the unbind cleanup.
    view = Utils.findRequiredView(source, R.id.linear_parts_type_01, "field 'linearPartsType01' and method 'onViewClicked'");
    target.linearPartsType01 = Utils.castView(view, R.id.linear_parts_type_01, "field 'linearPartsType01'", LinearLayout.class);
    view2131298562 = view;
    // A debounced listener drops a repeat click that arrives before the main thread re-enables
    // clicks, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both layouts share onViewClicked, which must tell them apart by the clicked view.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_parts_type_02, "field 'linearPartsType02' and method 'onViewClicked'");
    target.linearPartsType02 = Utils.castView(view, R.id.linear_parts_type_02, "field 'linearPartsType02'", LinearLayout.class);
    view2131298563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CarModelPartsTypeActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvCarModelName = null;
    target.tvPartsTypeCarYear = null;
    target.tvPartsTypeCarSalesName = null;
    target.tvPartsTypeCarChassisNumber = null;
    target.tvPartsTypeCarVariator = null;
    target.tvPartsTypeCarGearNumber = null;
    target.tvPartsTypeCarYearStartStop = null;
    target.tvPartsTypeCarFuelType = null;
    target.tvPartsTypeCarEngineNumber = null;
    target.tvPartsTypeCarMAXPower = null;
    target.linearPartsType01 = null;
    target.linearPartsType02 = null;

    // Detaching the listeners drops the views' hold on the anonymous listeners, which capture the
    // activity.
    view2131298562.setOnClickListener(null);
    view2131298562 = null;
    view2131298563.setOnClickListener(null);
    view2131298563 = null;
  }
}
