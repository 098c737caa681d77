/*
 * Links the fragment's recyclerView and springView fields to views looked up by id in a root view,
 * and clears them again. findRequiredViewAsType fails when either id is missing or has the wrong
 * type. After unbind nulls both fields, a second unbind throws IllegalStateException.
 */
package com.calrovex.dms.fragments.warehouse;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.liaoinstan.springview.widget.SpringView;

public class PartsMallSalesOrderOutWarehouseFinishFragment_ViewBinding implements Unbinder {
  private PartsMallSalesOrderOutWarehouseFinishFragment target;

  public PartsMallSalesOrderOutWarehouseFinishFragment_ViewBinding(
      PartsMallSalesOrderOutWarehouseFinishFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    PartsMallSalesOrderOutWarehouseFinishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail at the null check above.
    this.target = null;

    target.recyclerView = null;
    target.springView = null;
  }
}
