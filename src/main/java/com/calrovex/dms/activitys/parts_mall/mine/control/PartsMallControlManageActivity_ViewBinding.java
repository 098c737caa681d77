/*
 * Looks up the title bar, refresh container and list of the permission-group management screen,
 * stores them in the activity's fields, and clears them on unbind. The one-argument constructor
 * searches from the activity's decor view, so the content view must already be set. A missing view
 * or wrong type fails during binding.
 */
package com.calrovex.dms.activitys.parts_mall.mine.control;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Binds the view fields of {@link PartsMallControlManageActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class PartsMallControlManageActivity_ViewBinding implements Unbinder {
  private PartsMallControlManageActivity target;

  @UiThread
  public PartsMallControlManageActivity_ViewBinding(PartsMallControlManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartsMallControlManageActivity_ViewBinding(PartsMallControlManageActivity target, View source) {
    this.target = target;

    // The layout must declare title_bar as a MyTitleBar, springView as a SpringView and
    // recyclerView as a RecyclerView, or the checked casts fail.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartsMallControlManageActivity target = this.target;
    // target is nulled before the fields, so a second unbind finds it null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.springView = null;
    target.recyclerView = null;
  }
}
