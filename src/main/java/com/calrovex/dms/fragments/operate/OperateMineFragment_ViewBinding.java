/*
 * Connects the seven view fields of OperateMineFragment to views in its inflated layout, and
 * disconnects them again. The constructor looks up each view by id in source using ButterKnife's
 * Utils. A missing view, or one of another type, fails with an error that names the field, so
 * layout ids and field types must stay in step. unbind nulls every field and clears target, so a
 * second call throws IllegalStateException.
 */
package com.calrovex.dms.fragments.operate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.calrovex.dms.views.work.drag.DragGridView;

public class OperateMineFragment_ViewBinding implements Unbinder {
  private OperateMineFragment target;

  @UiThread
  public OperateMineFragment_ViewBinding(OperateMineFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvItemCateName = Utils.findRequiredViewAsType(source, R.id.tv_item_cate_name, "field 'tvItemCateName'", TextView.class);
    target.tvDragTopEdit = Utils.findRequiredViewAsType(source, R.id.tv_drag_top_edit, "field 'tvDragTopEdit'", TextView.class);
    target.dragGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'dragGridView'", DragGridView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // view is bound as a plain View, so its lookup checks only that the view exists, not its type.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvItemCateName = null;
    target.tvDragTopEdit = null;
    target.dragGridView = null;
    target.expandableListView = null;
    target.tabLayout = null;
    target.view = null;
  }
}
