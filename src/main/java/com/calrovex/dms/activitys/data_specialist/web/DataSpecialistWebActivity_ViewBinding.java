/*
 * Binds DataSpecialistWebActivity's layoutWeb container, which holds the embedded web view, from
 * the layout, and clears it again on unbind. The one-argument constructor searches the activity's
 * decor view.
 */
package com.calrovex.dms.activitys.data_specialist.web;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;

public class DataSpecialistWebActivity_ViewBinding implements Unbinder {
  private DataSpecialistWebActivity target;

  public DataSpecialistWebActivity_ViewBinding(DataSpecialistWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DataSpecialistWebActivity_ViewBinding(DataSpecialistWebActivity target, View source) {
    this.target = target;

    // Throws if layout_web is missing or is not a ConstraintLayout.
    target.layoutWeb = Utils.findRequiredViewAsType(source, R.id.layout_web, "field 'layoutWeb'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DataSpecialistWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw above.
    this.target = null;

    target.layoutWeb = null;
  }
}
