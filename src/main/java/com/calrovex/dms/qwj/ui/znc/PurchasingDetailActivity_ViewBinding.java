/*
 * Binds PurchasingDetailActivity's title bar and goods list to their views and releases them on
 * unbind. There are no click bindings, so unbind only clears the two fields.
 */
package com.calrovex.dms.qwj.ui.znc;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class PurchasingDetailActivity_ViewBinding implements Unbinder {
  private PurchasingDetailActivity target;

  public PurchasingDetailActivity_ViewBinding(PurchasingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchasingDetailActivity_ViewBinding(PurchasingDetailActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    // The list field is bound to the list_goods id, not to an id named list.
    target.list = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PurchasingDetailActivity target = this.target;
    // Unbinding twice throws rather than running on an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.list = null;
  }
}
