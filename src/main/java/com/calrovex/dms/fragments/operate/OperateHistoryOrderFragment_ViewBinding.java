/*
 * Binds the history-order fragment's list and pull-to-refresh container by id from an inflated
 * layout, failing if either view is missing or mistyped, and nulls both fields on unbind. Clearing
 * this.target first makes a repeated unbind throw instead of touching the fragment again.
 */
package com.calrovex.dms.fragments.operate;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.liaoinstan.springview.widget.SpringView;

public class OperateHistoryOrderFragment_ViewBinding implements Unbinder {
  private OperateHistoryOrderFragment target;

  public OperateHistoryOrderFragment_ViewBinding(OperateHistoryOrderFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    OperateHistoryOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.springView = null;
  }
}
