/*
 * Connects the list fragment's layout to its view fields and routes taps on three filter views to
 * the fragment's onClick, then undoes both in unbind. The only constructor needs a source view,
 * which must be the fragment's inflated layout. Listened views are kept in private fields so
 * unbind can detach them, and unbind throws if called after the bindings are cleared.
 */
package com.calrovex.dms.qwj.ui.operate.inventory;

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

public class TransferOrderApplyListFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private TransferOrderApplyListFragment target;

  private View view2131298471;

  private View view2131298435;

  private View view2131298452;

  public TransferOrderApplyListFragment_ViewBinding(final TransferOrderApplyListFragment target,
      View source) {
    this.target = target;

    View view;
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // The field stateLayout is bound to the view with id ll_goods_show, and the fragment passes it
    // to the state dialog.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.ll_goods_show, "field 'stateLayout'", LinearLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Found once as a plain View, because it becomes both the layoutTime field and a click source
    // for the date filter.
    view = Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onClick'");
    target.layoutTime = Utils.castView(view, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
    view2131298471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fragment rewrites this label on first visibility and after a store selection.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_state, "field 'layoutState' and method 'onClick'");
    target.layoutState = Utils.castView(view, R.id.layout_state, "field 'layoutState'", LinearLayout.class);
    view2131298435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The store-filter view is bound only for clicks, so it gets no field.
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
    TransferOrderApplyListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup makes any later unbind call fail at the check above.
    this.target = null;

    target.inputEdt = null;
    target.refreshLayout = null;
    target.list = null;
    target.stateLayout = null;
    target.tvState = null;
    target.tvTime = null;
    target.layoutTime = null;
    target.tvStoreName = null;
    target.layoutState = null;

    // Clearing the listeners drops each view's reference to the fragment through the anonymous
    // listener.
    view2131298471.setOnClickListener(null);
    view2131298471 = null;
    view2131298435.setOnClickListener(null);
    view2131298435 = null;
    view2131298452.setOnClickListener(null);
    view2131298452 = null;
  }
}
