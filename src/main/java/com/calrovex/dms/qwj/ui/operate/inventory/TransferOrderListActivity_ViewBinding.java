/*
 * Binds the title bar, tab strip and view pager of a TransferOrderListActivity to its fields by
 * resource id and clears them in unbind; no listeners are attached, so unbind only nulls fields.
 */
package com.calrovex.dms.qwj.ui.operate.inventory;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class TransferOrderListActivity_ViewBinding implements Unbinder {
  private TransferOrderListActivity target;

  public TransferOrderListActivity_ViewBinding(TransferOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong view type throws an IllegalStateException naming the field.
   */
  public TransferOrderListActivity_ViewBinding(TransferOrderListActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'tabView'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TransferOrderListActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tabView = null;
    target.viewPager = null;
  }
}
