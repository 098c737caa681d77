/*
 * Binds OperateWorkOrdersActivity's title bar, tab layout and pager, plus the scan and filter
 * layouts. It also sends clicks on those two layouts and on the back and refresh views to the
 * activity's onClick. Every listener is a DebouncingOnClickListener, which suppresses rapid repeat
 * clicks before onClick's own double-click check runs. unbind() clears the fields, detaches the
 * four listeners, and works once per binding.
 */
package com.calrovex.dms.activitys.operate.work_orders;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class OperateWorkOrdersActivity_ViewBinding implements Unbinder {
  private OperateWorkOrdersActivity target;

  /**
   * The four views are kept only so unbind() can remove their listeners; back and refresh have no
   * activity field at all.
   */
  private View layoutScanView;
  private View layoutBackView;
  private View layoutFilterView;
  private View imgRefreshView;

  public OperateWorkOrdersActivity_ViewBinding(OperateWorkOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final so the anonymous listeners can call its onClick.
   */
  public OperateWorkOrdersActivity_ViewBinding(final OperateWorkOrdersActivity target,
                                               View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // A single lookup serves both the layoutScan field and its click listener; the cast fails if
    // the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.layout_customer_manage_scan, "field 'layoutScan' and method 'onClick'");
    target.layoutScan = Utils.castView(view, R.id.layout_customer_manage_scan, "field 'layoutScan'", LinearLayout.class);
    layoutScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_customer_manage_add, "field 'layoutFilter' and method 'onClick'");
    target.layoutFilter = Utils.castView(view, R.id.layout_customer_manage_add, "field 'layoutFilter'", LinearLayout.class);
    layoutFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back view is bound only for clicks; the activity's onClick matches it by id and
    // finishes.
    view = Utils.findRequiredView(source, R.id.layout_customer_manage_back, "method 'onClick'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_refresh, "method 'onClick'");
    imgRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OperateWorkOrdersActivity target = this.target;
    // A second unbind() throws here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.layoutScan = null;
    target.layoutFilter = null;

    // Detaching the listeners stops clicks from reaching the activity's onClick once it is
    // unbound.
    layoutScanView.setOnClickListener(null);
    layoutScanView = null;
    layoutFilterView.setOnClickListener(null);
    layoutFilterView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    imgRefreshView.setOnClickListener(null);
    imgRefreshView = null;
  }
}
