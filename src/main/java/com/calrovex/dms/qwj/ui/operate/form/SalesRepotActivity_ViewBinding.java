/*
 * Binds SalesRepotActivity's title bar and list fields to layout views by id, and clears both
 * fields again in unbind.
 */
package com.calrovex.dms.qwj.ui.operate.form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class SalesRepotActivity_ViewBinding implements Unbinder {
  private SalesRepotActivity target;

  @UiThread
  public SalesRepotActivity_ViewBinding(SalesRepotActivity target) {
    // The one-argument form searches the activity's whole window, so the content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesRepotActivity_ViewBinding(SalesRepotActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesRepotActivity target = this.target;
    // A second unbind call throws rather than passing silently, because the first call nulls
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.listView = null;
  }
}
