/*
 * Looks up the activity's title bar, input field and list by resource id, checks each view's type
 * and writes it into the matching activity field; unbind sets those fields back to null. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set when it runs.
 */
package com.calrovex.dms.qwj.ui.operate.goods;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class OperateChooseProjectActivity_ViewBinding implements Unbinder {
  private OperateChooseProjectActivity target;

  @UiThread
  public OperateChooseProjectActivity_ViewBinding(OperateChooseProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateChooseProjectActivity_ViewBinding(OperateChooseProjectActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleView'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OperateChooseProjectActivity target = this.target;
    // target doubles as the bound flag: it is nulled on the first unbind, so a second call throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.inputEdt = null;
    target.list = null;
  }
}
