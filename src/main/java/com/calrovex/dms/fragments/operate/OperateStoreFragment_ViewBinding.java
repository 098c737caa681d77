/*
 * Assigns OperateStoreFragment's recyclerView and springView fields to views looked up by id under
 * the given root view, and sets them back to null on unbind. Both lookups are required, so a
 * layout that lacks either id fails during construction. unbind can run only once, because a
 * second call finds target null and throws IllegalStateException.
 */
package com.calrovex.dms.fragments.operate;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.liaoinstan.springview.widget.SpringView;

public class OperateStoreFragment_ViewBinding implements Unbinder {
  private OperateStoreFragment target;

  public OperateStoreFragment_ViewBinding(OperateStoreFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    OperateStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.springView = null;
  }
}
