/*
 * Binds VINQueryActivity's result text, count text, recycler list and title bar to views found
 * under a source view, and sets those fields back to null in unbind. The one-argument constructor
 * searches the activity's window decor view, so the content view must already be set when it runs.
 */
package com.calrovex.dms.activitys.data_specialist.vin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class VINQueryActivity_ViewBinding implements Unbinder {
  private VINQueryActivity target;

  public VINQueryActivity_ViewBinding(VINQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has another type, so the layout must hold
   * all four views.
   */
  public VINQueryActivity_ViewBinding(VINQueryActivity target, View source) {
    this.target = target;

    target.tvVinResult = Utils.findRequiredViewAsType(source, R.id.tv_vin_result, "field 'tvVinResult'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
  }

  @Override
  public void unbind() {
    VINQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw above; afterwards the activity no longer
    // holds its views.
    this.target = null;

    target.tvVinResult = null;
    target.tvCount = null;
    target.recyclerView = null;
    target.titleBar = null;
  }
}
