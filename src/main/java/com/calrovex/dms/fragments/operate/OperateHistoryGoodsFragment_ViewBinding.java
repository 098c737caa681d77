/*
 * Binds the history-goods fragment's list, pull-to-refresh container and search box from an
 * inflated layout, and clears them on unbind. The constructor looks up each view by id and fails
 * if any is absent or of another type. unbind may run only once, since a second call finds the
 * target already cleared and throws.
 */
package com.calrovex.dms.fragments.operate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.liaoinstan.springview.widget.SpringView;

public class OperateHistoryGoodsFragment_ViewBinding implements Unbinder {
  private OperateHistoryGoodsFragment target;

  public OperateHistoryGoodsFragment_ViewBinding(OperateHistoryGoodsFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  public void unbind() {
    OperateHistoryGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.springView = null;
    target.etInput = null;
  }
}
