/*
 * Connects DepositGetDefiniteActivity's titleView and list fields to views in its layout and sends
 * taps on txt_get to the activity's onClick. unbind undoes all of this and can be called only
 * once.
 */
package com.calrovex.dms.qwj.ui.operate.deposit_slip;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class DepositGetDefiniteActivity_ViewBinding implements Unbinder {
  private DepositGetDefiniteActivity target;

  private View txtGetView;

  public DepositGetDefiniteActivity_ViewBinding(DepositGetDefiniteActivity target) {
    // The views are looked up under the window's decor view, so the activity's layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public DepositGetDefiniteActivity_ViewBinding(final DepositGetDefiniteActivity target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleView'", MyTitleBar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    View view;
    // findRequiredView throws if the layout has no txt_get view.
    view = Utils.findRequiredView(source, R.id.txt_get, "method 'onClick'");
    txtGetView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DepositGetDefiniteActivity target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.list = null;

    // Removing the listener drops the view's reference to the activity.
    txtGetView.setOnClickListener(null);
    txtGetView = null;
  }
}
