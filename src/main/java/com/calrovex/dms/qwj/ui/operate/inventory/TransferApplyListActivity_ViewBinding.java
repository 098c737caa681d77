/*
 * Fills the title bar, tab strip and pager fields of TransferApplyListActivity from a root view,
 * and clears them again on unbind; no listeners are attached.
 */
package com.calrovex.dms.qwj.ui.operate.inventory;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class TransferApplyListActivity_ViewBinding implements Unbinder {
  private TransferApplyListActivity target;

  /**
   * Uses the decor view, so setContentView must already have run.
   */
  public TransferApplyListActivity_ViewBinding(TransferApplyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransferApplyListActivity_ViewBinding(TransferApplyListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has the wrong type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'tabView'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Nulling target first makes a second unbind throw rather than repeat.
    TransferApplyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tabView = null;
    target.viewPager = null;
  }
}
