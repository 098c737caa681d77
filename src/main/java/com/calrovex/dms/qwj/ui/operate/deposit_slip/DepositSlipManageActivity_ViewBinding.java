/*
 * Finds the title bar, search input, receiver text, tab strip and pager of the deposit management
 * screen and stores them in the activity. unbind clears them and throws if called twice. No
 * listeners are attached here; the activity sets its own in setListener.
 */
package com.calrovex.dms.qwj.ui.operate.deposit_slip;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class DepositSlipManageActivity_ViewBinding implements Unbinder {
  private DepositSlipManageActivity target;

  /**
   * Uses the decor view, so the activity's content view must be set before this runs.
   */
  public DepositSlipManageActivity_ViewBinding(DepositSlipManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DepositSlipManageActivity_ViewBinding(DepositSlipManageActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.serviceTxt = Utils.findRequiredViewAsType(source, R.id.txt_receive, "field 'serviceTxt'", TextView.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'tabView'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DepositSlipManageActivity target = this.target;
    // A null target marks a binding that was already released.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleView = null;
    target.inputEdt = null;
    target.serviceTxt = null;
    target.tabView = null;
    target.viewPager = null;
  }
}
