/*
 * Binds the fragment's recyclerView and springView fields to views looked up by id in the inflated
 * layout, failing if a view is missing or of the wrong type. unbind sets both fields back to null.
 */
package com.calrovex.dms.fragments.parts_mall.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.liaoinstan.springview.widget.SpringView;

public class PartMallAllOrderFragment_ViewBinding implements Unbinder {
  private PartMallAllOrderFragment target;

  @UiThread
  public PartMallAllOrderFragment_ViewBinding(PartMallAllOrderFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartMallAllOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw.
    this.target = null;

    target.recyclerView = null;
    target.springView = null;
  }
}
