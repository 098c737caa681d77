/*
 * Fills the return-order details screen's view fields by looking each one up by id under a root
 * view, and routes taps on seven of those views to the activity's single onClick(View). The
 * constructor does all lookups and wiring. unbind() undoes them, nulling the activity's fields and
 * detaching the click listeners. Seven clickable views are also kept in this object's own fields
 * so unbind can reach them after the activity's fields are cleared. The binding is used once:
 * construct, then unbind at most once.
 */
package com.calrovex.dms.qwj.ui.operate.purchase;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OperatePurchaseReturnOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null here to tell that the bindings were already cleared.
   */
  private OperatePurchaseReturnOrderDetailsActivity target;

  /**
   * This field and the six like it below hold only views that received a click listener, so unbind
   * can detach each listener.
   */
  private View basicInfoShowImgView;

  private View goodsShowImgView;

  private View otherInfoImgView;

  private View costInfoShowImgView;

  private View writeTxtView;

  private View inventoryTxtView;

  private View settleTxtView;

  public OperatePurchaseReturnOrderDetailsActivity_ViewBinding(
      OperatePurchaseReturnOrderDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's content is
    // found; the content must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public OperatePurchaseReturnOrderDetailsActivity_ViewBinding(
      final OperatePurchaseReturnOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup finds the view by id and casts it to the given type; a missing id or
    // wrong type raises an exception whose message uses the quoted field description.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.stateImg = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'stateImg'", ImageView.class);
    target.stateTxt = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'stateTxt'", TextView.class);
    target.supplierTxt = Utils.findRequiredViewAsType(source, R.id.txt_supplier, "field 'supplierTxt'", TextView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'nameTxt'", TextView.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'phoneTxt'", TextView.class);
    target.ordersnTxt = Utils.findRequiredViewAsType(source, R.id.txt_ordersn, "field 'ordersnTxt'", TextView.class);
    // Clickable views are fetched as a plain View first and cast separately, so the same instance
    // can be kept in basicInfoShowImgView and given the listener.
    view = Utils.findRequiredView(source, R.id.img_order_info_show, "field 'basicInfoShowImg' and method 'onClick'");
    target.basicInfoShowImg = Utils.castView(view, R.id.img_order_info_show, "field 'basicInfoShowImg'", ImageView.class);
    basicInfoShowImgView = view;
    // The listener only forwards the tapped view to the activity's onClick, which must tell the
    // seven sources apart by the view's id; the debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.basicInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_basic_info_bottom, "field 'basicInfoLayout'", LinearLayout.class);
    target.basicInfoList = Utils.findRequiredViewAsType(source, R.id.list_order_basic_info, "field 'basicInfoList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_goods_show, "field 'goodsShowImg' and method 'onClick'");
    target.goodsShowImg = Utils.castView(view, R.id.img_goods_show, "field 'goodsShowImg'", ImageView.class);
    goodsShowImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.layout_goods_bottom, "field 'goodsLayout'", LinearLayout.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'goodsList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_other_info_show, "field 'otherInfoImg' and method 'onClick'");
    target.otherInfoImg = Utils.castView(view, R.id.img_other_info_show, "field 'otherInfoImg'", ImageView.class);
    otherInfoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.otherInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_other_info, "field 'otherInfoLayout'", LinearLayout.class);
    target.otherInfoList = Utils.findRequiredViewAsType(source, R.id.list_other_info, "field 'otherInfoList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_order_cost_show, "field 'costInfoShowImg' and method 'onClick'");
    target.costInfoShowImg = Utils.castView(view, R.id.img_order_cost_show, "field 'costInfoShowImg'", ImageView.class);
    costInfoShowImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.orderCostInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_order_cost_info, "field 'orderCostInfoLayout'", LinearLayout.class);
    target.receiverTotalTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_receiver_total, "field 'receiverTotalTxt'", TextView.class);
    target.preferenceTotalTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_preference_total, "field 'preferenceTotalTxt'", TextView.class);
    target.orderTotalTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_total, "field 'orderTotalTxt'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
    // The three bottom-bar texts (write, inventory, settle) follow the same pattern and share the
    // same onClick.
    view = Utils.findRequiredView(source, R.id.txt_write, "field 'writeTxt' and method 'onClick'");
    target.writeTxt = Utils.castView(view, R.id.txt_write, "field 'writeTxt'", TextView.class);
    writeTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_inventory, "field 'inventoryTxt' and method 'onClick'");
    target.inventoryTxt = Utils.castView(view, R.id.txt_inventory, "field 'inventoryTxt'", TextView.class);
    inventoryTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_settle, "field 'settleTxt' and method 'onClick'");
    target.settleTxt = Utils.castView(view, R.id.txt_settle, "field 'settleTxt'", TextView.class);
    settleTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last three views are bound as plain fields and get no listener, so unbind has nothing to
    // detach for them.
    target.recyclerViewDeductTotal = Utils.findRequiredViewAsType(source, R.id.recyclerView_deduct_total, "field 'recyclerViewDeductTotal'", RecyclerView.class);
    target.creditLayout = Utils.findRequiredViewAsType(source, R.id.layout_credit, "field 'creditLayout'", LinearLayout.class);
    target.orderCreditTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_credit, "field 'orderCreditTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    OperatePurchaseReturnOrderDetailsActivity target = this.target;
    // A second unbind call throws here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so a later unbind hits the guard above even though
    // the work below continues on the local copy.
    this.target = null;

    // All 29 bound fields on the activity are nulled, so it no longer holds references to the
    // views.
    target.titleBar = null;
    target.refreshLayout = null;
    target.stateImg = null;
    target.stateTxt = null;
    target.supplierTxt = null;
    target.nameTxt = null;
    target.phoneTxt = null;
    target.ordersnTxt = null;
    target.basicInfoShowImg = null;
    target.basicInfoLayout = null;
    target.basicInfoList = null;
    target.goodsShowImg = null;
    target.goodsLayout = null;
    target.goodsList = null;
    target.otherInfoImg = null;
    target.otherInfoLayout = null;
    target.otherInfoList = null;
    target.costInfoShowImg = null;
    target.orderCostInfoLayout = null;
    target.receiverTotalTxt = null;
    target.preferenceTotalTxt = null;
    target.orderTotalTxt = null;
    target.bottomLayout = null;
    target.writeTxt = null;
    target.inventoryTxt = null;
    target.settleTxt = null;
    target.recyclerViewDeductTotal = null;
    target.creditLayout = null;
    target.orderCreditTxt = null;

    // Listeners are removed before the references are dropped; otherwise each view would keep a
    // listener that captures the activity.
    basicInfoShowImgView.setOnClickListener(null);
    basicInfoShowImgView = null;
    goodsShowImgView.setOnClickListener(null);
    goodsShowImgView = null;
    otherInfoImgView.setOnClickListener(null);
    otherInfoImgView = null;
    costInfoShowImgView.setOnClickListener(null);
    costInfoShowImgView = null;
    writeTxtView.setOnClickListener(null);
    writeTxtView = null;
    inventoryTxtView.setOnClickListener(null);
    inventoryTxtView = null;
    settleTxtView.setOnClickListener(null);
    settleTxtView = null;
  }
}
