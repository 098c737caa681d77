/*
 * Finds the pull-to-refresh container and the list inside the fragment's root view and stores them
 * in the fragment. unbind clears both and throws on a second call. There is only a constructor
 * that takes an explicit source view, so the caller must pass the fragment's inflated view.
 */
package com.calrovex.dms.qwj.ui.operate.deposit_slip;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.liaoinstan.springview.widget.SpringView;

public class DepositSlipManagerFragment_ViewBinding implements Unbinder {
  private DepositSlipManagerFragment target;

  public DepositSlipManagerFragment_ViewBinding(DepositSlipManagerFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DepositSlipManagerFragment target = this.target;
    // A null target means the binding was already released.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.refreshLayout = null;
    target.list = null;
  }
}
