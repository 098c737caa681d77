/*
 * Connects sixteen view fields of PartsMallShoppingCartActivity to views in its layout and sets
 * them all back to null on unbind. The bound views are a title bar, a refresh container wrapping
 * two lists for valid and invalid goods, a state radio group with its three buttons, and the
 * select-all, total, pay and invalid-goods controls. The constructor must run before the activity
 * uses any of these fields.
 */
package com.calrovex.dms.activitys.parts_mall.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class PartsMallShoppingCartActivity_ViewBinding implements Unbinder {
  private PartsMallShoppingCartActivity target;

  @UiThread
  public PartsMallShoppingCartActivity_ViewBinding(PartsMallShoppingCartActivity target) {
    // Using the decor view as the root means the ids can be found anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartsMallShoppingCartActivity_ViewBinding(PartsMallShoppingCartActivity target,
      View source) {
    // target is stored before the lookups run so that unbind can reach the same activity later.
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different class. That means the
    // layout must contain all sixteen ids with matching types before the screen can open.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    // Valid goods and invalid goods each get their own RecyclerView.
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.recyclerViewGoodsInvalid = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods_invalid, "field 'recyclerViewGoodsInvalid'", RecyclerView.class);
    target.cbPartsMallShoppingCartAll = Utils.findRequiredViewAsType(source, R.id.cb_parts_mall_shopping_cart_all, "field 'cbPartsMallShoppingCartAll'", CheckBox.class);
    target.tvPartsMallShoppingCartAmount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_shopping_cart_amount, "field 'tvPartsMallShoppingCartAmount'", TextView.class);
    target.tvPartsMallShoppingCartTypeCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_shopping_cart_type_count, "field 'tvPartsMallShoppingCartTypeCount'", TextView.class);
    target.tvPartsMallShoppingCartPay = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_shopping_cart_pay, "field 'tvPartsMallShoppingCartPay'", TextView.class);
    // The radio group and its three buttons are bound separately, so code can read either the
    // group or one particular button.
    target.rgState = Utils.findRequiredViewAsType(source, R.id.rg_state, "field 'rgState'", RadioGroup.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbWarehouse = Utils.findRequiredViewAsType(source, R.id.rb_warehouse, "field 'rbWarehouse'", RadioButton.class);
    target.rbMall = Utils.findRequiredViewAsType(source, R.id.rb_mall, "field 'rbMall'", RadioButton.class);
    target.tvPartsMallShoppingCartInvalidCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_shopping_cart_invalid_count, "field 'tvPartsMallShoppingCartInvalidCount'", TextView.class);
    target.tvPartsMallShoppingCartInvalidDel = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_shopping_cart_invalid_del, "field 'tvPartsMallShoppingCartInvalidDel'", TextView.class);
    target.layoutPartsMallShoppingCartInvalid = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_shopping_cart_invalid, "field 'layoutPartsMallShoppingCartInvalid'", LinearLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // This works only once; a second call finds target null and throws.
    PartsMallShoppingCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the activity's references to the views, so reading any of
    // them after unbind gives null.
    target.titleBar = null;
    target.refreshLayout = null;
    target.recyclerViewGoods = null;
    target.recyclerViewGoodsInvalid = null;
    target.cbPartsMallShoppingCartAll = null;
    target.tvPartsMallShoppingCartAmount = null;
    target.tvPartsMallShoppingCartTypeCount = null;
    target.tvPartsMallShoppingCartPay = null;
    target.rgState = null;
    target.rbAll = null;
    target.rbWarehouse = null;
    target.rbMall = null;
    target.tvPartsMallShoppingCartInvalidCount = null;
    target.tvPartsMallShoppingCartInvalidDel = null;
    target.layoutPartsMallShoppingCartInvalid = null;
    target.layoutBottom = null;
  }
}
