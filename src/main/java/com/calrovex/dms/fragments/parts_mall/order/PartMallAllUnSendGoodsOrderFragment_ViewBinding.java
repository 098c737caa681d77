/*
 * Looks up the fragment's recyclerView and springView in the inflated layout and assigns them to
 * its fields, then clears them again in unbind. A second unbind throws IllegalStateException.
 */
package com.calrovex.dms.fragments.parts_mall.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.liaoinstan.springview.widget.SpringView;

public class PartMallAllUnSendGoodsOrderFragment_ViewBinding implements Unbinder {
  private PartMallAllUnSendGoodsOrderFragment target;

  @UiThread
  public PartMallAllUnSendGoodsOrderFragment_ViewBinding(PartMallAllUnSendGoodsOrderFragment target,
      View source) {
    this.target = target;

    // The quoted field name goes into the error that findRequiredViewAsType raises when the view
    // is missing or has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    PartMallAllUnSendGoodsOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind fail the check above.
    this.target = null;

    target.recyclerView = null;
    target.springView = null;
  }
}
