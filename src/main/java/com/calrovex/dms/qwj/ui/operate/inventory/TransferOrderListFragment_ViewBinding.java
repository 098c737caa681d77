/*
 * Wires the fragment to its layout through ButterKnife: the constructor looks up each required
 * view, casts it into the matching fragment field, and gives the four filter layouts a debouncing
 * listener that forwards clicks to the fragment's onClick. unbind then nulls those fields and
 * detaches the listeners, and it may run only once per binding.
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
import com.liaoinstan.springview.widget.SpringView;

public class TransferOrderListFragment_ViewBinding implements Unbinder {
  private TransferOrderListFragment target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View layoutTimeView;
  private View layoutStateView;
  private View layoutMoreView;
  private View layoutStoreNameView;

  @UiThread
  public TransferOrderListFragment_ViewBinding(final TransferOrderListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing from the layout or has another type;
    // the text names the field for that error.
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onClick'");
    target.layoutTime = Utils.castView(view, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
    layoutTimeView = view;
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
    // The store layout has no field in the fragment, so only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.layout_store_name, "method 'onClick'");
    layoutStoreNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferOrderListFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing each listener drops the views' reference to the fragment through the forwarding
    // listener.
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
