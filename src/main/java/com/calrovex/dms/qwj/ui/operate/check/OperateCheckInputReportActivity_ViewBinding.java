/*
 * Connects OperateCheckInputReportActivity's annotated fields to views looked up by ID in a source
 * view. It also sends clicks on the "all", "hidden" and "finish" views to the activity's onClick.
 * The constructor performs every lookup and listener setup. unbind clears the same fields and
 * listeners, and it may run only once per instance.
 */
package com.calrovex.dms.qwj.ui.operate.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class OperateCheckInputReportActivity_ViewBinding implements Unbinder {
  private OperateCheckInputReportActivity target;

  /**
   * The clickable views are kept here because unbind has to detach their listeners after the
   * activity's fields are cleared.
   */
  private View viewTestHidden;

  private View viewAll;

  private View viewFinish;

  @UiThread
  public OperateCheckInputReportActivity_ViewBinding(OperateCheckInputReportActivity target) {
    // With no source given, the activity window's decor view is searched, so every bound ID must
    // be in its content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateCheckInputReportActivity_ViewBinding(final OperateCheckInputReportActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the ID is absent or the
    // view has a different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.carNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_number, "field 'carNumberTxt'", TextView.class);
    target.carInfoTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_info, "field 'carInfoTxt'", TextView.class);
    target.sametRecommLayout = Utils.findRequiredViewAsType(source, R.id.layout_samrt_recomm, "field 'sametRecommLayout'", LinearLayout.class);
    target.testPackageLayout = Utils.findRequiredViewAsType(source, R.id.layout_test_package, "field 'testPackageLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_test_hidden, "field 'hiddenTxt' and method 'onClick'");
    target.hiddenTxt = Utils.castView(view, R.id.txt_test_hidden, "field 'hiddenTxt'", TextView.class);
    viewTestHidden = view;
    // The debouncing listener filters rapid repeat clicks before the activity's onClick runs its
    // own per-ID double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.instoreDemandTxt = Utils.findRequiredViewAsType(source, R.id.txt_instore_demand, "field 'instoreDemandTxt'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_all, "field 'allTxt' and method 'onClick'");
    target.allTxt = Utils.castView(view, R.id.txt_all, "field 'allTxt'", TextView.class);
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The finish view is bound only for its click handler, so the activity has no field for it and
    // unbind does not clear one.
    view = Utils.findRequiredView(source, R.id.txt_finish, "method 'onClick'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateCheckInputReportActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.carNumberTxt = null;
    target.carInfoTxt = null;
    target.sametRecommLayout = null;
    target.testPackageLayout = null;
    target.hiddenTxt = null;
    target.instoreDemandTxt = null;
    target.listView = null;
    target.allTxt = null;

    // Listeners are removed so the views no longer call back into the activity once it is unbound.
    viewTestHidden.setOnClickListener(null);
    viewTestHidden = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
  }
}
