/*
 * Binds the fragment's RecyclerView and SpringView fields from the inflated layout through
 * ButterKnife's required-view lookups, and unbind sets both fields back to null.
 */
package com.calrovex.dms.fragments.parts_mall.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.liaoinstan.springview.widget.SpringView;

public class PartMallAllUnCommentOrderFragment_ViewBinding implements Unbinder {
  private PartMallAllUnCommentOrderFragment target;

  public PartMallAllUnCommentOrderFragment_ViewBinding(PartMallAllUnCommentOrderFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    PartMallAllUnCommentOrderFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.springView = null;
  }
}
