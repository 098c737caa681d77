/*
 * Binds PurchaseFragment's refresh layout and list from the given root view by id when
 * constructed, and throws if either view is missing or of the wrong type. unbind nulls both fields
 * and the target. A second unbind call throws IllegalStateException.
 */
package com.calrovex.dms.qwj.ui.znc;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.liaoinstan.springview.widget.SpringView;

public class PurchaseFragment_ViewBinding implements Unbinder {
  private PurchaseFragment target;

  @UiThread
  public PurchaseFragment_ViewBinding(PurchaseFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PurchaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.list = null;
  }
}
