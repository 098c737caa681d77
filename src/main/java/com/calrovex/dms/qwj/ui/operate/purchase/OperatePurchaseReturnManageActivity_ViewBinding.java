/*
 * Connects the activity's view fields to views found by id in a source view, and routes clicks on
 * the time, state, More and store layouts to the activity's onClick. Each required lookup fails
 * with the quoted field name if the id is missing or the view has the wrong type. The clickable
 * views are kept here so that unbind can detach their listeners after nulling the activity's
 * fields. A second call to unbind throws.
 */
package com.calrovex.dms.qwj.ui.operate.purchase;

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

public class OperatePurchaseReturnManageActivity_ViewBinding implements Unbinder {
  private OperatePurchaseReturnManageActivity target;

  /**
   * These views are kept only so that unbind can remove the click listeners set below.
   */
  private View viewLayoutTime;

  private View viewLayoutState;

  private View viewLayoutMore;

  private View viewLayoutStoreName;

  public OperatePurchaseReturnManageActivity_ViewBinding(
      OperatePurchaseReturnManageActivity target) {
    // When binding to an activity, its window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public OperatePurchaseReturnManageActivity_ViewBinding(
      final OperatePurchaseReturnManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted string names the field in that error message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // For a clickable layout, the view is looked up first, cast into the field and stored for
    // unbind. It is then given a listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onClick'");
    target.layoutTime = Utils.castView(view, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
    viewLayoutTime = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs. onClick applies
    // its own per-id check on top of this.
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
    viewLayoutState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_more, "field 'layoutMore' and method 'onClick'");
    target.layoutMore = Utils.castView(view, R.id.layout_more, "field 'layoutMore'", LinearLayout.class);
    viewLayoutMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutSiftShow = Utils.findRequiredViewAsType(source, R.id.ll_sift_show, "field 'layoutSiftShow'", LinearLayout.class);
    // The store layout has no field in the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.layout_store_name, "method 'onClick'");
    viewLayoutStoreName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OperatePurchaseReturnManageActivity target = this.target;
    // unbind may run only once. The target is cleared first, so a second call fails this check.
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

    // The listeners are removed so that the views no longer hold references to the activity
    // through them.
    viewLayoutTime.setOnClickListener(null);
    viewLayoutTime = null;
    viewLayoutState.setOnClickListener(null);
    viewLayoutState = null;
    viewLayoutMore.setOnClickListener(null);
    viewLayoutMore = null;
    viewLayoutStoreName.setOnClickListener(null);
    viewLayoutStoreName = null;
  }
}
