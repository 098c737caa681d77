/*
 * Attaches the supplier advance screen's title bar, input field, refresh container and list to the
 * activity's fields by looking up each id in a root view, then clears those fields on unbind. The
 * one-argument constructor uses the window's decor view as that root. Each lookup fails at once if
 * its id is missing from the layout or the view has the wrong type.
 */
package com.calrovex.dms.qwj.ui.operate.finance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class SuppliersAdvanceActivity_ViewBinding implements Unbinder {
  private SuppliersAdvanceActivity target;

  public SuppliersAdvanceActivity_ViewBinding(SuppliersAdvanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuppliersAdvanceActivity_ViewBinding(SuppliersAdvanceActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is nulled first, so a second unbind throws instead of clearing the fields twice.
    SuppliersAdvanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.inputEdt = null;
    target.refreshLayout = null;
    target.list = null;
  }
}
