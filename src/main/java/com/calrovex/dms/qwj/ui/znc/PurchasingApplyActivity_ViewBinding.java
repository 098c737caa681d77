/*
 * Assigns PurchasingApplyActivity's title bar, tab layout and view pager from a root view, and
 * clears them again on unbind. Each lookup goes through findRequiredViewAsType, so a missing id or
 * a view of the wrong class fails at bind time, and the quoted field name is there to identify
 * which field failed. The target is kept only so that unbind can null the same fields.
 */
package com.calrovex.dms.qwj.ui.znc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds the view fields of {@link PurchasingApplyActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class PurchasingApplyActivity_ViewBinding implements Unbinder {
  private PurchasingApplyActivity target;

  @UiThread
  public PurchasingApplyActivity_ViewBinding(PurchasingApplyActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchasingApplyActivity_ViewBinding(PurchasingApplyActivity target, View source) {
    this.target = target;

    // Each view must exist under its id and be of the given class; otherwise
    // findRequiredViewAsType throws with the quoted field name.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasingApplyActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tabView = null;
    target.viewPager = null;
  }
}
