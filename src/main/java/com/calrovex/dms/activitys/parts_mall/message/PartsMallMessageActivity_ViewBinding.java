/*
 * ButterKnife view binder for PartsMallMessageActivity. The constructor looks up five views by id
 * under the given root and writes them into the activity's bound fields, and unbind clears those
 * fields again.
 */
package com.calrovex.dms.activitys.parts_mall.message;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.calrovex.dms.R;

/**
 * @Describe 配件商城消息
 */
public class PartsMallMessageActivity_ViewBinding implements Unbinder {
  private PartsMallMessageActivity target;

  public PartsMallMessageActivity_ViewBinding(PartsMallMessageActivity target) {
    // Uses the window's decor view as root, so the layout must already be set, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PartsMallMessageActivity_ViewBinding(PartsMallMessageActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view has another type; this holds for
    // each lookup below.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
  }

  @Override
  public void unbind() {
    PartsMallMessageActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.leftLayout = null;
    target.rightImage = null;
    target.rightText = null;
  }
}
