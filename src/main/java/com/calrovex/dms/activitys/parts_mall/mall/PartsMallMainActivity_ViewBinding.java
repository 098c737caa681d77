/*
 * Connects the two view fields of PartsMallMainActivity to their views and clears them again on
 * unbind.
 */
package com.calrovex.dms.activitys.parts_mall.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.calrovex.dms.R;

public class PartsMallMainActivity_ViewBinding implements Unbinder {
  private PartsMallMainActivity target;

  @UiThread
  public PartsMallMainActivity_ViewBinding(PartsMallMainActivity target) {
    // With one argument, the window's decor view is the lookup root, so the whole activity layout
    // is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartsMallMainActivity_ViewBinding(PartsMallMainActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw. The quoted field name is
    // used in that error message.
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartsMallMainActivity target = this.target;
    // Unbinding works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentFrame = null;
    target.commonTabLayout = null;
  }
}
