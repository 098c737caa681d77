/*
 * Binds the check-list activity's views to its fields and sends clicks on the time row and the
 * store-name row to the activity's onClick, then undoes this in unbind. Each view is looked up by
 * id and binding fails if one is missing. The two clickable views are kept so their listeners can
 * be detached later. unbind clears the target first, so a second call throws
 * IllegalStateException.
 */
package com.calrovex.dms.qwj.ui.operate.check;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class OperateCheckListActivity_ViewBinding implements Unbinder {
  private OperateCheckListActivity target;

  /**
   * Holds the time row so unbind can remove its click listener.
   */
  private View view2131298471;

  private View view2131298452;

  /**
   * Uses the window's decor view as the root, so the activity must already have set its content
   * view when this runs.
   */
  public OperateCheckListActivity_ViewBinding(OperateCheckListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperateCheckListActivity_ViewBinding(final OperateCheckListActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'tabView'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_viewpager, "field 'viewPager'", ViewPager.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The time row is both a field and a click target, so it is found as a plain View, cast
    // separately, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onClick'");
    target.layoutTime = Utils.castView(view, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
    view2131298471 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so fast double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.layoutShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'layoutShow'", LinearLayout.class);
    // The store-name row has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.layout_store_name, "method 'onClick'");
    view2131298452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OperateCheckListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tabView = null;
    target.viewPager = null;
    target.tvTime = null;
    target.layoutTime = null;
    target.tvStoreName = null;
    target.layoutShow = null;

    // Listeners are detached so the views no longer hold a reference to the activity.
    view2131298471.setOnClickListener(null);
    view2131298471 = null;
    view2131298452.setOnClickListener(null);
    view2131298452 = null;
  }
}
