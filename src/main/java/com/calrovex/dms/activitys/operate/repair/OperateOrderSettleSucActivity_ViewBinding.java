/*
 * Finds the settlement screen's title bar, links, print area and two print checkboxes in a root
 * view by resource ID and assigns them to the activity's package-private fields. unbind sets those
 * fields back to null. The lookup happens during construction, so the content view must already be
 * set, as onCreate does before binding.
 */
package com.calrovex.dms.activitys.operate.repair;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class OperateOrderSettleSucActivity_ViewBinding implements Unbinder {
  private OperateOrderSettleSucActivity target;

  /**
   * Searches from the window's decor view, which contains the whole layout inflated by
   * setContentView.
   */
  public OperateOrderSettleSucActivity_ViewBinding(OperateOrderSettleSucActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing ID or a view of another type makes the lookup throw with the quoted field name, so
   * no field is left null after construction.
   */
  public OperateOrderSettleSucActivity_ViewBinding(OperateOrderSettleSucActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.layoutPrint = Utils.findRequiredViewAsType(source, R.id.layout_print, "field 'layoutPrint'", LinearLayout.class);
    target.tvPrint = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'tvPrint'", TextView.class);
    target.tvDepositDetail = Utils.findRequiredViewAsType(source, R.id.txt_deposit_detail, "field 'tvDepositDetail'", TextView.class);
    target.chMaintenancePrint = Utils.findRequiredViewAsType(source, R.id.ch_maintenance_print, "field 'chMaintenancePrint'", CheckBox.class);
    target.chDepositPrint = Utils.findRequiredViewAsType(source, R.id.ch_deposit_print, "field 'chDepositPrint'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // this.target is dropped first, so a repeated unbind throws instead of clearing an activity
    // that was already released.
    OperateOrderSettleSucActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvDetail = null;
    target.tvHome = null;
    target.layoutPrint = null;
    target.tvPrint = null;
    target.tvDepositDetail = null;
    target.chMaintenancePrint = null;
    target.chDepositPrint = null;
  }
}
