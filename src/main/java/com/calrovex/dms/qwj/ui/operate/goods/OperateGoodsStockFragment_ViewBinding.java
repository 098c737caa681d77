/*
 * Binds the stock fragment's list, filter bar, shop label and sort radio group from the given root
 * view into its fields, checking each view's type, and unbind sets them back to null.
 */
package com.calrovex.dms.qwj.ui.operate.goods;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;

public class OperateGoodsStockFragment_ViewBinding implements Unbinder {
  private OperateGoodsStockFragment target;

  @UiThread
  public OperateGoodsStockFragment_ViewBinding(OperateGoodsStockFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.layout_sift = Utils.findRequiredViewAsType(source, R.id.layout_sift, "field 'layout_sift'", LinearLayout.class);
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    OperateGoodsStockFragment target = this.target;
    // A null target means unbind has already run; throwing here stops the fields from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.layout_sift = null;
    target.tv_shop = null;
    target.radioGroup = null;
  }
}
