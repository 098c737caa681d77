/*
 * Copies five views from the layout into OperateRepairPickActivity's package-visible fields and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * source, so it must run after the activity's content view is set. Each binding can be unbound
 * only once.
 */
package com.calrovex.dms.qwj.ui.operate.work_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Binds the view fields of {@link OperateRepairPickActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class OperateRepairPickActivity_ViewBinding implements Unbinder {
  private OperateRepairPickActivity target;

  @UiThread
  public OperateRepairPickActivity_ViewBinding(OperateRepairPickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateRepairPickActivity_ViewBinding(OperateRepairPickActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout change breaks the screen at bind time rather than later.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.flagList = Utils.findRequiredViewAsType(source, R.id.flagList, "field 'flagList'", RecyclerView.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.input_edt, "field 'inputEdt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateRepairPickActivity target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.refreshLayout = null;
    target.list = null;
    target.flagList = null;
    target.inputEdt = null;
  }
}
