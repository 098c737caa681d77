/*
 * Connects the picking and return screen's layout to its activity: the constructor looks up the
 * title bar, person and date texts, remarks box and list by resource ID and stores them in the
 * activity's fields. The person text, the date text and the bottom layout get debouncing click
 * listeners that all forward to the activity's single onClick. unbind reverses this by nulling
 * those fields and detaching the listeners, and it may run only once per binder.
 */
package com.calrovex.dms.qwj.ui.operate.work_order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

/**
 * 维修领退页面
 */

public class OperateRepairPickingReturnActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views and click callbacks; unbind sets it to null, which is how
   * a repeated unbind is detected.
   */
  private OperateRepairPickingReturnActivity target;

  private View view7f090217;

  private View view7f0902b4;

  private View view7f090282;

  public OperateRepairPickingReturnActivity_ViewBinding(
      OperateRepairPickingReturnActivity target) {
    // Uses the window's decor view as the search root, so every ID is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public OperateRepairPickingReturnActivity_ViewBinding(
      final OperateRepairPickingReturnActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    // The view is fetched once as a plain View so the same instance can be cast into the field and
    // also kept for detaching its listener later.
    view = Utils.findRequiredView(source, R.id.txt_person, "field 'personTxt' and method 'onClick'");
    target.personTxt = Utils.castView(view, R.id.txt_person, "field 'personTxt'", TextView.class);
    view7f090217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
    target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
    view7f0902b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // The bottom layout is bound only for its click; no activity field holds it, so it is kept
    // solely in view7f090282.
    view = Utils.findRequiredView(source, R.id.layout_bottom, "method 'onClick'");
    view7f090282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OperateRepairPickingReturnActivity target = this.target;
    // A second call finds target already null and throws rather than touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.personTxt = null;
    target.dateTxt = null;
    target.remarksEdt = null;
    target.list = null;

    // Listeners are removed so these views stop calling into the activity once it has been
    // unbound.
    view7f090217.setOnClickListener(null);
    view7f090217 = null;
    view7f0902b4.setOnClickListener(null);
    view7f0902b4 = null;
    view7f090282.setOnClickListener(null);
    view7f090282 = null;
  }
}
