/*
 * Connects InventoryBillManageActivity's annotated fields to views found by id under a source
 * view, and routes clicks on the time, state, more and store-name layouts to the activity's
 * onClick. Each click goes through a DebouncingOnClickListener before reaching target.onClick. The
 * four clickable views are kept here so unbind can detach their listeners after clearing the
 * activity's fields.
 */
package com.calrovex.dms.qwj.ui.operate.inventory;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class InventoryBillManageActivity_ViewBinding implements Unbinder {
  private InventoryBillManageActivity target;

  /**
   * Clickable views held only so unbind can remove their listeners. The store-name layout has no
   * activity field and is reached only through this reference.
   */
  private View layoutTimeView;

  private View layoutStateView;

  private View layoutMoreView;

  private View layoutStoreNameView;

  @UiThread
  public InventoryBillManageActivity_ViewBinding(InventoryBillManageActivity target) {
    // Without an explicit source, the activity window's decor view is searched, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventoryBillManageActivity_ViewBinding(final InventoryBillManageActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name if the id is absent or the view has a
    // different type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // One lookup serves both the field and the click binding, so the description names both.
    view = Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onClick'");
    target.layoutTime = Utils.castView(view, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
    layoutTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_state, "field 'layoutState' and method 'onClick'");
    target.layoutState = Utils.castView(view, R.id.layout_state, "field 'layoutState'", LinearLayout.class);
    layoutStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_more, "field 'layoutMore' and method 'onClick'");
    target.layoutMore = Utils.castView(view, R.id.layout_more, "field 'layoutMore'", LinearLayout.class);
    layoutMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutSiftShow = Utils.findRequiredViewAsType(source, R.id.ll_sift_show, "field 'layoutSiftShow'", LinearLayout.class);
    // Only a click binding here: the layout is looked up for onClick but assigned to no activity
    // field.
    view = Utils.findRequiredView(source, R.id.layout_store_name, "method 'onClick'");
    layoutStoreNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InventoryBillManageActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.inputEdt = null;
    target.refreshLayout = null;
    target.list = null;
    target.tvState = null;
    target.tvTime = null;
    target.layoutTime = null;
    target.tvMore = null;
    target.tvStoreName = null;
    target.layoutState = null;
    target.layoutMore = null;
    target.layoutSiftShow = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the unbound activity.
    layoutTimeView.setOnClickListener(null);
    layoutTimeView = null;
    layoutStateView.setOnClickListener(null);
    layoutStateView = null;
    layoutMoreView.setOnClickListener(null);
    layoutMoreView = null;
    layoutStoreNameView.setOnClickListener(null);
    layoutStoreNameView = null;
  }
}
