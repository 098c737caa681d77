/*
 * Finds the fragment's price row, price text, eye icon, recent-price section and both recycler
 * views under the given root view, checks each view's type and stores it in the fragment's fields;
 * unbind sets them back to null. Only the constructor with an explicit root is present, so the
 * caller must pass the fragment's inflated view.
 */
package com.calrovex.dms.qwj.ui.operate.goods;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;

public class OperateGoodsPriceFragment_ViewBinding implements Unbinder {
  private OperateGoodsPriceFragment target;

  @UiThread
  public OperateGoodsPriceFragment_ViewBinding(OperateGoodsPriceFragment target, View source) {
    this.target = target;

    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'priceLayout'", LinearLayout.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'priceTxt'", TextView.class);
    target.imgLookPrice = Utils.findRequiredViewAsType(source, R.id.img_look_price, "field 'imgLookPrice'", ImageView.class);
    target.lastPriceLayout = Utils.findRequiredViewAsType(source, R.id.layout_last_price, "field 'lastPriceLayout'", LinearLayout.class);
    target.lastPriceList = Utils.findRequiredViewAsType(source, R.id.list_last_price, "field 'lastPriceList'", RecyclerView.class);
    target.priceList = Utils.findRequiredViewAsType(source, R.id.list_price, "field 'priceList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OperateGoodsPriceFragment target = this.target;
    // Throws if unbind has already run, since target is nulled right after this check; after that
    // the fragment's view fields read as null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceLayout = null;
    target.priceTxt = null;
    target.imgLookPrice = null;
    target.lastPriceLayout = null;
    target.lastPriceList = null;
    target.priceList = null;
  }
}
