/*
 * Binds the fragment's views by id: the constructor looks up recyclerView and springView in the
 * given root view and stores them on the target, and unbind nulls them again.
 */
package com.calrovex.dms.fragments.parts_mall.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.liaoinstan.springview.widget.SpringView;

public class PartMallAllUnTakeGoodsOrderFragment_ViewBinding implements Unbinder {
  private PartMallAllUnTakeGoodsOrderFragment target;

  public PartMallAllUnTakeGoodsOrderFragment_ViewBinding(PartMallAllUnTakeGoodsOrderFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    PartMallAllUnTakeGoodsOrderFragment target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.springView = null;
  }
}
