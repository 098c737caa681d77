/*
 * Butter Knife binding that finds four views by ID in a source view (the window's decor view by
 * default) and assigns them to the activity's fields. unbind sets those fields and the stored
 * target to null, and a second unbind throws.
 */
package com.calrovex.dms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChangeModuleActivity_ViewBinding implements Unbinder {
  private ChangeModuleActivity target;

  @UiThread
  public ChangeModuleActivity_ViewBinding(ChangeModuleActivity target) {
    // Uses the whole window as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeModuleActivity_ViewBinding(ChangeModuleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another type; the quoted
    // text names the field in that error.
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeModuleActivity target = this.target;
    // target is null only after an earlier unbind, so unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentFrame = null;
    target.rbHome = null;
    target.rbMine = null;
    target.rgTab = null;
  }
}
