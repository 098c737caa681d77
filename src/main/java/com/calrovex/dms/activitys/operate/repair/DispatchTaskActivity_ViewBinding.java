/*
 * Looks up each of the dispatch screen's views in a root view by resource ID, stores them in the
 * matching fields of DispatchTaskActivity, and sets those fields back to null on unbind. The
 * lookup happens during construction, so the activity's content view must already be set, and
 * unbind may run only once per instance.
 */
package com.calrovex.dms.activitys.operate.repair;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class DispatchTaskActivity_ViewBinding implements Unbinder {
  private DispatchTaskActivity target;

  /**
   * Searches from the window's decor view, which contains the whole layout inflated by
   * setContentView.
   */
  public DispatchTaskActivity_ViewBinding(DispatchTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws with the quoted field name if the ID is missing from source or the view has
   * another type, so no field is left null after construction.
   */
  public DispatchTaskActivity_ViewBinding(DispatchTaskActivity target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dispatch_list, "field 'recyclerView'", RecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_task_confirm, "field 'tvConfirm'", TextView.class);
    target.checkView = Utils.findRequiredViewAsType(source, R.id.view_check, "field 'checkView'", CheckBox.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.view_check1, "field 'checkBox'", CheckBox.class);
    target.noCheckBox = Utils.findRequiredViewAsType(source, R.id.view_no_check, "field 'noCheckBox'", CheckBox.class);
    target.layoutPeople = Utils.findRequiredViewAsType(source, R.id.layout_people, "field 'layoutPeople'", LinearLayout.class);
    target.layoutNotification = Utils.findRequiredViewAsType(source, R.id.layout_notification, "field 'layoutNotification'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // this.target is cleared before the fields, so a second call throws instead of clearing an
    // activity that was already released.
    DispatchTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.recyclerView = null;
    target.tvConfirm = null;
    target.checkView = null;
    target.checkBox = null;
    target.noCheckBox = null;
    target.layoutPeople = null;
    target.layoutNotification = null;
  }
}
