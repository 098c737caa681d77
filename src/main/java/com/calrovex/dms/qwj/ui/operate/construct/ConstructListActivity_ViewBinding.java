/*
 * Binds the construction list screen's five views by id into the activity's fields, and clears
 * them again on unbind.
 */
package com.calrovex.dms.qwj.ui.operate.construct;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.lf.views.ClearEditText;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class ConstructListActivity_ViewBinding implements Unbinder {
  private ConstructListActivity target;

  public ConstructListActivity_ViewBinding(ConstructListActivity target) {
    // The one-argument form searches the window's decor view, so the layout must already be set
    // when it runs.
    this(target, target.getWindow().getDecorView());
  }

  public ConstructListActivity_ViewBinding(ConstructListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.checkView = Utils.findRequiredViewAsType(source, R.id.view_check, "field 'checkView'", CheckBox.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    ConstructListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.checkView = null;
    target.refreshLayout = null;
    target.list = null;
    target.etInput = null;
  }
}
