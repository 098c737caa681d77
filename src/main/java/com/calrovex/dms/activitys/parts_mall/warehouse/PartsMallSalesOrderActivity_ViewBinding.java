/*
 * Finds the activity's title bar, tab layout and pager by view id inside a root view and stores
 * them in the activity's fields. unbind sets those fields back to null and can run only once.
 */
package com.calrovex.dms.activitys.parts_mall.warehouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class PartsMallSalesOrderActivity_ViewBinding implements Unbinder {
  private PartsMallSalesOrderActivity target;

  @UiThread
  public PartsMallSalesOrderActivity_ViewBinding(PartsMallSalesOrderActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartsMallSalesOrderActivity_ViewBinding(PartsMallSalesOrderActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartsMallSalesOrderActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
