/*
 * Binds PurchasingSearchActivity's input field, refresh layout and list to views in the window,
 * and wires the back layout to the activity's no-argument onClick. The back view is kept in a
 * field so that unbind can detach its listener. unbind also nulls the activity's three bound
 * fields and throws if it is called a second time.
 */
package com.calrovex.dms.qwj.ui.znc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.liaoinstan.springview.widget.SpringView;

public class PurchasingSearchActivity_ViewBinding implements Unbinder {
  private PurchasingSearchActivity target;

  private View view2131624537;

  public PurchasingSearchActivity_ViewBinding(PurchasingSearchActivity target) {
    // Searches the whole decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PurchasingSearchActivity_ViewBinding(final PurchasingSearchActivity target, View source) {
    this.target = target;

    View view;
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
    view2131624537 = view;
    // DebouncingOnClickListener ignores a repeat click that lands before the previous one is
    // released, so a quick double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PurchasingSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEdt = null;
    target.refreshLayout = null;
    target.list = null;

    view2131624537.setOnClickListener(null);
    view2131624537 = null;
  }
}
