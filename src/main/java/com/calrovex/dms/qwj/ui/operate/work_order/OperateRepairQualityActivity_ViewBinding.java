/*
 * Connects the quality-inspection screen's layout to its activity: the constructor finds the title
 * bar, refresh layout, list and two header check boxes by ID and assigns them to the activity's
 * fields. The two check boxes and the quality button get debouncing click listeners that all
 * forward to the activity's onClick, which tells them apart by view ID. unbind clears the fields
 * and detaches the three listeners, and throws if it is called a second time.
 */
package com.calrovex.dms.qwj.ui.operate.work_order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

/**
 * 运营维修质检
 */

public class OperateRepairQualityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; that null is what makes a repeated unbind throw.
   */
  private OperateRepairQualityActivity target;

  private View view7f09023b;

  private View view7f090079;

  private View view7f0905cd;

  public OperateRepairQualityActivity_ViewBinding(
      OperateRepairQualityActivity target) {
    // Searches from the window's decor view, so the IDs are found anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public OperateRepairQualityActivity_ViewBinding(
      final OperateRepairQualityActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // Each check box is found once as a View so the same object can be stored as a CheckBox and
    // also kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.view_check_quality, "field 'checkQualityView' and method 'onClick'");
    target.checkQualityView = Utils.castView(view, R.id.view_check_quality, "field 'checkQualityView'", CheckBox.class);
    view7f09023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_check_standard, "field 'checkStandardView' and method 'onClick'");
    target.checkStandardView = Utils.castView(view, R.id.view_check_standard, "field 'checkStandardView'", CheckBox.class);
    view7f090079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The quality button only needs a click listener; no activity field refers to it, so
    // view7f0905cd is the only reference kept.
    view = Utils.findRequiredView(source, R.id.txt_quality, "method 'onClick'");
    view7f0905cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OperateRepairQualityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.refreshLayout = null;
    target.list = null;
    target.checkQualityView = null;
    target.checkStandardView = null;

    // Detaching the listeners keeps these views from calling onClick on an activity whose fields
    // are now null.
    view7f09023b.setOnClickListener(null);
    view7f09023b = null;
    view7f090079.setOnClickListener(null);
    view7f090079 = null;
    view7f0905cd.setOnClickListener(null);
    view7f0905cd = null;
  }
}
