/*
 * Connects the old-customer scan result screen to its layout. The constructor finds thirteen views
 * under a root and stores them in the activity's fields, and unbind nulls the same fields. The
 * target field is the only state and doubles as the bound flag, so unbind may run only once; a
 * second call throws.
 */
package com.calrovex.dms.activitys.operate.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

/**
 * Binds the view fields of {@link ScanResultOldCustomerActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class ScanResultOldCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it first, and this is the value the already-cleared check
   * reads.
   */
  private ScanResultOldCustomerActivity target;

  /**
   * Uses the activity's decor view as the root, so the content view must be set before this runs.
   */
  @UiThread
  public ScanResultOldCustomerActivity_ViewBinding(ScanResultOldCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanResultOldCustomerActivity_ViewBinding(ScanResultOldCustomerActivity target, View source) {
    this.target = target;

    // The title bar field is bound from the id title_scan_result, not a titleBar id. Each required
    // lookup throws IllegalStateException, quoting the field text, if its id is absent or the view
    // has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_scan_result, "field 'titleBar'", MyTitleBar.class);
    target.tvOldCustomerCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_old_customer_car_number, "field 'tvOldCustomerCarNumber'", TextView.class);
    target.tvOldCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_old_customer_name, "field 'tvOldCustomerName'", TextView.class);
    target.tvOldCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_old_customer_phone, "field 'tvOldCustomerPhone'", TextView.class);
    target.tvOldCustomerRank = Utils.findRequiredViewAsType(source, R.id.tv_old_customer_rank, "field 'tvOldCustomerRank'", TextView.class);
    target.tvOldCustomerLastInTime = Utils.findRequiredViewAsType(source, R.id.tv_old_customer_last_in_time, "field 'tvOldCustomerLastInTime'", TextView.class);
    target.tvOldCustomerLastConsume = Utils.findRequiredViewAsType(source, R.id.tv_old_customer_last_consume, "field 'tvOldCustomerLastConsume'", TextView.class);
    target.tvOldCustomerNextMaintain = Utils.findRequiredViewAsType(source, R.id.tv_old_customer_next_maintain, "field 'tvOldCustomerNextMaintain'", TextView.class);
    target.tvOldCustomerNextInsurance = Utils.findRequiredViewAsType(source, R.id.tv_old_customer_next_insurance, "field 'tvOldCustomerNextInsurance'", TextView.class);
    target.tvOldCustomerAnnualReview = Utils.findRequiredViewAsType(source, R.id.tv_old_customer_annual_review, "field 'tvOldCustomerAnnualReview'", TextView.class);
    // The three action rows are bound only as LinearLayouts; no click handling is attached here.
    target.layoutOldCustomerAdd = Utils.findRequiredViewAsType(source, R.id.layout_old_customer_add, "field 'layoutOldCustomerAdd'", LinearLayout.class);
    target.layoutOldCustomerDetails = Utils.findRequiredViewAsType(source, R.id.layout_old_customer_details, "field 'layoutOldCustomerDetails'", LinearLayout.class);
    target.layoutOldCustomerRescan = Utils.findRequiredViewAsType(source, R.id.layout_old_customer_rescan, "field 'layoutOldCustomerRescan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanResultOldCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views from the activity. This list must match the
    // constructor's, or a view is left behind.
    target.titleBar = null;
    target.tvOldCustomerCarNumber = null;
    target.tvOldCustomerName = null;
    target.tvOldCustomerPhone = null;
    target.tvOldCustomerRank = null;
    target.tvOldCustomerLastInTime = null;
    target.tvOldCustomerLastConsume = null;
    target.tvOldCustomerNextMaintain = null;
    target.tvOldCustomerNextInsurance = null;
    target.tvOldCustomerAnnualReview = null;
    target.layoutOldCustomerAdd = null;
    target.layoutOldCustomerDetails = null;
    target.layoutOldCustomerRescan = null;
  }
}
