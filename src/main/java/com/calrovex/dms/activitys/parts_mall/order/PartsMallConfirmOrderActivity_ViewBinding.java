/*
 * Binds the 32 view fields of PartsMallConfirmOrderActivity by id and clears them again. The
 * constructor looks up each view under the given root and assigns it straight into the activity's
 * fields, which must therefore be reachable from this package. unbind nulls the same fields once
 * and refuses a second call. Any view field added to or removed from the activity needs the
 * matching line in both the constructor and unbind, with the id present in the layout.
 */
package com.calrovex.dms.activitys.parts_mall.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

/**
 * Binds the view fields of {@link PartsMallConfirmOrderActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class PartsMallConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private PartsMallConfirmOrderActivity target;

  @UiThread
  public PartsMallConfirmOrderActivity_ViewBinding(PartsMallConfirmOrderActivity target) {
    // Uses the window's decor view as the lookup root. Every id must therefore be reachable from
    // the activity's content, and setContentView must run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartsMallConfirmOrderActivity_ViewBinding(PartsMallConfirmOrderActivity target, View source) {
    // target is stored before any lookup so that unbind can reach the activity later.
    this.target = target;

    // Each lookup passes a description naming the field. If the id is missing or the view has
    // another type, ButterKnife's Utils throws with that description in the message, so a layout
    // change fails here rather than later inside the activity.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    // The top and bottom RecyclerViews each have a section: warehouse and shopping cart. Each
    // section gets its own select-all CheckBox, type count text and amount text.
    target.recyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recycler_view_top, "field 'recyclerViewTop'", RecyclerView.class);
    target.layoutPartsMallWarehouse = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_warehouse, "field 'layoutPartsMallWarehouse'", LinearLayout.class);
    target.cbPartsMallWarehouseAll = Utils.findRequiredViewAsType(source, R.id.cb_parts_mall_warehouse_all, "field 'cbPartsMallWarehouseAll'", CheckBox.class);
    target.tvPartsMallWarehouseTypeCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_warehouse_type_count, "field 'tvPartsMallWarehouseTypeCount'", TextView.class);
    target.tvPartsMallWarehouseAmount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_warehouse_amount, "field 'tvPartsMallWarehouseAmount'", TextView.class);
    target.recyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recycler_view_bottom, "field 'recyclerViewBottom'", RecyclerView.class);
    target.layoutPartsMallShoppingCart = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_shopping_cart, "field 'layoutPartsMallShoppingCart'", LinearLayout.class);
    target.cbPartsMallShoppingCartAll = Utils.findRequiredViewAsType(source, R.id.cb_parts_mall_shopping_cart_all, "field 'cbPartsMallShoppingCartAll'", CheckBox.class);
    target.tvPartsMallShoppingCartTypeCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_shopping_cart_type_count, "field 'tvPartsMallShoppingCartTypeCount'", TextView.class);
    target.tvPartsMallShoppingCartAmount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_shopping_cart_amount, "field 'tvPartsMallShoppingCartAmount'", TextView.class);
    // From here on come the order footer, the remark field, the totals, the submit text and the
    // address block.
    target.layoutOrderBottom = Utils.findRequiredViewAsType(source, R.id.layout_confirm_order_bottom, "field 'layoutOrderBottom'", LinearLayout.class);
    target.layoutOrderBottomSubmit = Utils.findRequiredViewAsType(source, R.id.layout_order_bottom_submit, "field 'layoutOrderBottomSubmit'", LinearLayout.class);
    target.etConfirmOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_confirm_order_remark, "field 'etConfirmOrderRemark'", EditText.class);
    target.tvConfirmOrderGoodsTypeCount = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_goods_type_count, "field 'tvConfirmOrderGoodsTypeCount'", TextView.class);
    target.tvConfirmOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_amount, "field 'tvConfirmOrderAmount'", TextView.class);
    target.confirmIntellTxt = Utils.findRequiredViewAsType(source, R.id.confirm_intell_txt, "field 'confirmIntellTxt'", TextView.class);
    target.tvConfirmOrderSubmit = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_submit, "field 'tvConfirmOrderSubmit'", TextView.class);
    target.layoutConfirmOrderAddress = Utils.findRequiredViewAsType(source, R.id.layout_confirm_order_address, "field 'layoutConfirmOrderAddress'", LinearLayout.class);
    target.tvConfirmOrderAddressName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_address_name, "field 'tvConfirmOrderAddressName'", TextView.class);
    target.layoutAddressTitle = Utils.findRequiredViewAsType(source, R.id.layout_address_title, "field 'layoutAddressTitle'", LinearLayout.class);
    target.tvConfirmOrderAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_address_phone, "field 'tvConfirmOrderAddressPhone'", TextView.class);
    target.tvConfirmOrderAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_address_details, "field 'tvConfirmOrderAddressDetails'", TextView.class);
    // These ids mix camel case (layout_partsMall_...) with the snake case used above, and must
    // match the layout exactly as written.
    target.layoutPartsMallShoppingCartTitle = Utils.findRequiredViewAsType(source, R.id.layout_partsMall_shopping_cart_title, "field 'layoutPartsMallShoppingCartTitle'", LinearLayout.class);
    target.layoutPartsMallWarehouseTitle = Utils.findRequiredViewAsType(source, R.id.layout_partsMall_warehouse_title, "field 'layoutPartsMallWarehouseTitle'", LinearLayout.class);
    target.layoutPartsMallWarehouseLayout = Utils.findRequiredViewAsType(source, R.id.layout_partsMall_warehouse_layout, "field 'layoutPartsMallWarehouseLayout'", LinearLayout.class);
    target.layoutPartsMallShoppingCartLayout = Utils.findRequiredViewAsType(source, R.id.layout_partsMall_shopping_cart_layout, "field 'layoutPartsMallShoppingCartLayout'", LinearLayout.class);
    target.tvPartsMallConfirmHint = Utils.findRequiredViewAsType(source, R.id.tv_partsMall_confirm_hint, "field 'tvPartsMallConfirmHint'", TextView.class);
    target.tvConfirmOrderPaymethod = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_paymethod, "field 'tvConfirmOrderPaymethod'", TextView.class);
    target.paymethodImg = Utils.findRequiredViewAsType(source, R.id.paymethod_img, "field 'paymethodImg'", ImageView.class);
    // cashView and lineView are both RadioButtons; nothing here groups them or sets which one is
    // checked.
    target.cashView = Utils.findRequiredViewAsType(source, R.id.cash_view, "field 'cashView'", RadioButton.class);
    target.lineView = Utils.findRequiredViewAsType(source, R.id.line_view, "field 'lineView'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local first so its fields can still be nulled after this.target is
    // cleared.
    PartsMallConfirmOrderActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so any later call hits the guard above.
    this.target = null;

    // Nulls the same fields in the same order as the constructor, dropping the activity's
    // references to its views. After this, the activity must not use any of them.
    target.titleBar = null;
    target.recyclerViewTop = null;
    target.layoutPartsMallWarehouse = null;
    target.cbPartsMallWarehouseAll = null;
    target.tvPartsMallWarehouseTypeCount = null;
    target.tvPartsMallWarehouseAmount = null;
    target.recyclerViewBottom = null;
    target.layoutPartsMallShoppingCart = null;
    target.cbPartsMallShoppingCartAll = null;
    target.tvPartsMallShoppingCartTypeCount = null;
    target.tvPartsMallShoppingCartAmount = null;
    target.layoutOrderBottom = null;
    target.layoutOrderBottomSubmit = null;
    target.etConfirmOrderRemark = null;
    target.tvConfirmOrderGoodsTypeCount = null;
    target.tvConfirmOrderAmount = null;
    target.confirmIntellTxt = null;
    target.tvConfirmOrderSubmit = null;
    target.layoutConfirmOrderAddress = null;
    target.tvConfirmOrderAddressName = null;
    target.layoutAddressTitle = null;
    target.tvConfirmOrderAddressPhone = null;
    target.tvConfirmOrderAddressDetails = null;
    target.layoutPartsMallShoppingCartTitle = null;
    target.layoutPartsMallWarehouseTitle = null;
    target.layoutPartsMallWarehouseLayout = null;
    target.layoutPartsMallShoppingCartLayout = null;
    target.tvPartsMallConfirmHint = null;
    target.tvConfirmOrderPaymethod = null;
    target.paymethodImg = null;
    target.cashView = null;
    target.lineView = null;
  }
}
