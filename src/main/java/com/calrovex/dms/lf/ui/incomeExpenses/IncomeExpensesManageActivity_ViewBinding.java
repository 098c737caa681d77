/*
 * Binds the activity's fields to views in its layout by id and sends clicks on the type, state,
 * store, subject and sift areas to the activity's onClick. The clicked views are kept so that
 * unbind can remove their listeners and clear every bound field on the activity. Lookups take
 * place in the constructor, so the views must already be in the layout when it runs.
 */
package com.calrovex.dms.lf.ui.incomeExpenses;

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

public class IncomeExpensesManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private IncomeExpensesManageActivity target;

  /**
   * These view references are kept only so that unbind can remove their click listeners.
   */
  private View layoutTypeView;
  private View layoutStateView;
  private View storeNameView;
  private View subjectView;
  private View siftView;

  public IncomeExpensesManageActivity_ViewBinding(IncomeExpensesManageActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public IncomeExpensesManageActivity_ViewBinding(final IncomeExpensesManageActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing or
    // the view has the wrong type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_type, "field 'layoutType' and method 'onClick'");
    target.layoutType = Utils.castView(view, R.id.layout_type, "field 'layoutType'", LinearLayout.class);
    layoutTypeView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has already
    // handled. The activity's onClick also runs its own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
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
    // The store, subject and sift areas have no field, so only their click listeners are bound.
    view = Utils.findRequiredView(source, R.id.layout_store_name, "method 'onClick'");
    storeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_subject, "method 'onClick'");
    subjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sift, "method 'onClick'");
    siftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IncomeExpensesManageActivity target = this.target;
    // Throws if unbind is called again, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.inputEdt = null;
    target.refreshLayout = null;
    target.list = null;
    target.tvState = null;
    target.tvType = null;
    target.layoutType = null;
    target.tvSubject = null;
    target.tvStoreName = null;
    target.layoutState = null;

    // Removes the listeners so the views no longer hold callbacks into the activity.
    layoutTypeView.setOnClickListener(null);
    layoutTypeView = null;
    layoutStateView.setOnClickListener(null);
    layoutStateView = null;
    storeNameView.setOnClickListener(null);
    storeNameView = null;
    subjectView.setOnClickListener(null);
    subjectView = null;
    siftView.setOnClickListener(null);
    siftView = null;
  }
}
