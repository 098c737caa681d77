/*
 * Connects the order screen's annotated fields to views in its layout and releases them again. The
 * one-argument constructor searches under the activity window's decor view; the two-argument one
 * takes any root view. Each lookup finds a view by id and casts it to the field's type, and throws
 * when the id is absent. unbind drops the target reference and nulls every field.
 */
package com.calrovex.dms.activitys.parts_mall.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class PartsMallOrderMainActivity_ViewBinding implements Unbinder {
  private PartsMallOrderMainActivity target;

  @UiThread
  public PartsMallOrderMainActivity_ViewBinding(PartsMallOrderMainActivity target) {
    // The decor view is the window's root, so every id in the activity's content layout can be
    // reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartsMallOrderMainActivity_ViewBinding(PartsMallOrderMainActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout_supplier, "field 'layout'", LinearLayout.class);
    target.layoutInput = Utils.findRequiredViewAsType(source, R.id.layout_input, "field 'layoutInput'", LinearLayout.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartsMallOrderMainActivity target = this.target;
    // A null target marks an instance that was already unbound, so unbind succeeds only once per
    // binding and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.layout = null;
    target.layoutInput = null;
    target.check = null;
    target.tvSupplier = null;
    target.inputEdt = null;
  }
}
