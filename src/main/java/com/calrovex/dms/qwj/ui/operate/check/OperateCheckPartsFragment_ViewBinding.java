/*
 * Binds the fragment's two RecyclerView fields from a root view the caller passes in, and clears
 * them again on unbind. A second unbind throws, and no click handlers are attached.
 */
package com.calrovex.dms.qwj.ui.operate.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;

public class OperateCheckPartsFragment_ViewBinding implements Unbinder {
  private OperateCheckPartsFragment target;

  @UiThread
  public OperateCheckPartsFragment_ViewBinding(OperateCheckPartsFragment target, View source) {
    this.target = target;

    target.classifyList = Utils.findRequiredViewAsType(source, R.id.list_classify, "field 'classifyList'", RecyclerView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateCheckPartsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classifyList = null;
    target.list = null;
  }
}
