/*
 * Connects the activity's view fields to views in its layout by id, and routes clicks on the time,
 * state, "more" and store-name layouts to the activity's onClick. The single-argument constructor
 * searches the window's decor view. unbind clears every field and detaches the four listeners, and
 * a second call throws.
 */
package com.calrovex.dms.activitys.operate.procure;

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

public class OperatePurchaseOrderManageActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses its null value to detect a repeated
   * call.
   */
  private OperatePurchaseOrderManageActivity target;

  /**
   * Kept only so unbind can remove the click listener from these four views.
   */
  private View layoutTimeView;
  private View layoutStateView;
  private View layoutMoreView;
  private View storeNameView;

  public OperatePurchaseOrderManageActivity_ViewBinding(
      OperatePurchaseOrderManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperatePurchaseOrderManageActivity_ViewBinding(final OperatePurchaseOrderManageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.layoutInputOperateBg = Utils.findRequiredViewAsType(source, R.id.layout_input_operate_bg, "field 'layoutInputOperateBg'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // layout_time is both stored in a field and given a click handler, so it is looked up once and
    // cast separately.
    view = Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onClick'");
    target.layoutTime = Utils.castView(view, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
    layoutTimeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before onClick, on top of the
    // activity's own NoDoubleClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_state, "field 'layoutState' and method 'onClick'");
    target.layoutState = Utils.castView(view, R.id.layout_state, "field 'layoutState'", LinearLayout.class);
    layoutStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_more, "field 'layoutMore' and method 'onClick'");
    target.layoutMore = Utils.castView(view, R.id.layout_more, "field 'layoutMore'", LinearLayout.class);
    layoutMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The store-name layout has no field in the activity, only the click handler.
    view = Utils.findRequiredView(source, R.id.layout_store_name, "method 'onClick'");
    storeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OperatePurchaseOrderManageActivity target = this.target;
    // Guards against a second unbind, after all references are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etInput = null;
    target.layoutInputOperateBg = null;
    target.recyclerView = null;
    target.springView = null;
    target.tvState = null;
    target.tvTime = null;
    target.layoutTime = null;
    target.tvMore = null;
    target.tvStoreName = null;
    target.layoutState = null;
    target.layoutMore = null;

    // Listeners are removed as well as fields nulled, so the views no longer hold a reference back
    // to the activity.
    layoutTimeView.setOnClickListener(null);
    layoutTimeView = null;
    layoutStateView.setOnClickListener(null);
    layoutStateView = null;
    layoutMoreView.setOnClickListener(null);
    layoutMoreView = null;
    storeNameView.setOnClickListener(null);
    storeNameView = null;
  }
}
