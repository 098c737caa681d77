/*
 * Binds the car selection screen's five views by id into the activity's fields, and clears those
 * fields again on unbind.
 */
package com.calrovex.dms.activitys.operate.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.DragFloatActionButton;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OperateSelectCarListActivity_ViewBinding implements Unbinder {
  private OperateSelectCarListActivity target;

  @UiThread
  public OperateSelectCarListActivity_ViewBinding(OperateSelectCarListActivity target) {
    // Uses the window's decor view as the root for looking up the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateSelectCarListActivity_ViewBinding(OperateSelectCarListActivity target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given id and class. The quoted field name is
    // used when the lookup fails.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.mActionButton = Utils.findRequiredViewAsType(source, R.id.dragFloatActionButton, "field 'mActionButton'", DragFloatActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateSelectCarListActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point these fields are null, which is why the activity's request callbacks check
    // springView before using it.
    target.titleBar = null;
    target.etInput = null;
    target.recyclerView = null;
    target.springView = null;
    target.mActionButton = null;
  }
}
