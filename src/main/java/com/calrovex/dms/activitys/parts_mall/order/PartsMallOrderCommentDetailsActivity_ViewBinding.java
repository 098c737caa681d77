/*
 * Looks up three views of the comment details screen by id, stores them in the activity's fields,
 * and nulls those fields again on unbind. Every lookup is required, so a binding can only be built
 * after the content view holding those ids is set.
 */
package com.calrovex.dms.activitys.parts_mall.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class PartsMallOrderCommentDetailsActivity_ViewBinding implements Unbinder {
  private PartsMallOrderCommentDetailsActivity target;

  @UiThread
  public PartsMallOrderCommentDetailsActivity_ViewBinding(
      PartsMallOrderCommentDetailsActivity target) {
    // When no view is given, the lookups start from the window's decor view, which contains the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartsMallOrderCommentDetailsActivity_ViewBinding(
      PartsMallOrderCommentDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the error message
    // names the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartsMallOrderCommentDetailsActivity target = this.target;
    // A second unbind fails at once instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.springView = null;
    target.recyclerView = null;
  }
}
