/*
 * Binds the title bar, tab strip, view pager, store-name row and store-name text of
 * OperateFormsActivity to its fields, and nulls them again in unbind. No click listeners are
 * attached here; the activity sets its own in setListener.
 */
package com.calrovex.dms.qwj.ui.operate.form;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class OperateFormsActivity_ViewBinding implements Unbinder {
  private OperateFormsActivity target;

  /**
   * Uses the window's decor view as the search root, so every bound id must belong to the
   * activity's content view.
   */
  public OperateFormsActivity_ViewBinding(OperateFormsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperateFormsActivity_ViewBinding(OperateFormsActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'tabView'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_viewpager, "field 'viewPager'", ViewPager.class);
    target.layoutStoreName = Utils.findRequiredViewAsType(source, R.id.layout_store_name, "field 'layoutStoreName'", LinearLayout.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws.
    OperateFormsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tabView = null;
    target.viewPager = null;
    target.layoutStoreName = null;
    target.tvStoreName = null;
  }
}
