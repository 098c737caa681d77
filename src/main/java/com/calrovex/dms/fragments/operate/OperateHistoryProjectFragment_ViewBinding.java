/*
 * Fills the project-history fragment's package-visible recyclerView, springView and etInput fields
 * from an inflated layout, and nulls them on unbind. Each lookup throws if its id is missing or
 * the view has another type. The fragment's network callbacks test springView for null because
 * unbind can clear it while a request is still running.
 */
package com.calrovex.dms.fragments.operate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.liaoinstan.springview.widget.SpringView;

public class OperateHistoryProjectFragment_ViewBinding implements Unbinder {
  private OperateHistoryProjectFragment target;

  public OperateHistoryProjectFragment_ViewBinding(OperateHistoryProjectFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  public void unbind() {
    OperateHistoryProjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.springView = null;
    target.etInput = null;
  }
}
