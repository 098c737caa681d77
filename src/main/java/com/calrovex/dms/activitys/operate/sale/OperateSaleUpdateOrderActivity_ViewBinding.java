/*
 * Connects the sale-order update screen to its layout. The constructor looks up 39 view ids under
 * a root view and stores each one in a field of the target activity, and unbind sets those same
 * fields back to null. Construct it only after the layout is in the window, because the
 * one-argument form searches the decor view and every lookup is required. The target field is the
 * only state: it is set at construction and cleared by the first unbind, which is why a second
 * unbind throws. Adding a view means adding both a lookup line and a matching null line.
 */
package com.calrovex.dms.activitys.operate.sale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the view fields of {@link OperateSaleUpdateOrderActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class OperateSaleUpdateOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind, and
   * unbind reads it as the marker that the bindings are still live.
   */
  private OperateSaleUpdateOrderActivity target;

  /**
   * Convenience form for an activity. It binds against the window's decor view, so setContentView
   * must already have run or every required lookup fails.
   */
  @UiThread
  public OperateSaleUpdateOrderActivity_ViewBinding(OperateSaleUpdateOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view, and each lookup searches the subtree of source for its id.
   */
  @UiThread
  public OperateSaleUpdateOrderActivity_ViewBinding(OperateSaleUpdateOrderActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException if the id is missing under source
    // or the view is not of the given class. The quoted field text only feeds that error message.
    // The first failing lookup stops the constructor, so earlier fields stay set and later ones
    // are untouched.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.layoutSaleOrderCarInfo = Utils.findRequiredViewAsType(source, R.id.layout_sale_order_car_info, "field 'layoutSaleOrderCarInfo'", LinearLayout.class);
    target.imgCarDetailsLogo = Utils.findRequiredViewAsType(source, R.id.img_car_details_logo, "field 'imgCarDetailsLogo'", ImageView.class);
    target.tvCarDetailsCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_details_car_model, "field 'tvCarDetailsCarModel'", TextView.class);
    target.tvSaleOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_number, "field 'tvSaleOrderNumber'", TextView.class);
    target.tvSaleOrderName = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_name, "field 'tvSaleOrderName'", TextView.class);
    target.tvSaleOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_phone, "field 'tvSaleOrderPhone'", TextView.class);
    target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.wechat_layout, "field 'wechatLayout'", LinearLayout.class);
    target.wechatTxt = Utils.findRequiredViewAsType(source, R.id.wechat_txt, "field 'wechatTxt'", TextView.class);
    target.wechat2Img = Utils.findRequiredViewAsType(source, R.id.wechat2_img, "field 'wechat2Img'", ImageView.class);
    target.cardTxt = Utils.findRequiredViewAsType(source, R.id.card_txt, "field 'cardTxt'", TextView.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.money_txt, "field 'moneyTxt'", TextView.class);
    target.owemoneyTxt = Utils.findRequiredViewAsType(source, R.id.owemoney_txt, "field 'owemoneyTxt'", TextView.class);
    target.desmoneyTxt = Utils.findRequiredViewAsType(source, R.id.desmoney_txt, "field 'desmoneyTxt'", TextView.class);
    // Only the TagFlowLayout view itself is bound; no tag adapter or listener is set on it here.
    target.customerLabel = Utils.findRequiredViewAsType(source, R.id.customer_label, "field 'customerLabel'", TagFlowLayout.class);
    target.tvCustomerComment = Utils.findRequiredViewAsType(source, R.id.tv_customer_comment, "field 'tvCustomerComment'", TextView.class);
    target.layoutSaleOrderVip = Utils.findRequiredViewAsType(source, R.id.layout_sale_order_vip, "field 'layoutSaleOrderVip'", LinearLayout.class);
    target.tvRepairOrderHistoryConsume = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_history_consume, "field 'tvRepairOrderHistoryConsume'", TextView.class);
    target.imgSaleOrderReceiver = Utils.findRequiredViewAsType(source, R.id.img_sale_order_receiver, "field 'imgSaleOrderReceiver'", ImageView.class);
    target.tvSaleOrderReceiver = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_receiver, "field 'tvSaleOrderReceiver'", TextView.class);
    target.shopWayTxt = Utils.findRequiredViewAsType(source, R.id.shop_way_txt, "field 'shopWayTxt'", TextView.class);
    target.shopWayImg = Utils.findRequiredViewAsType(source, R.id.shop_way_img, "field 'shopWayImg'", ImageView.class);
    target.imgSaleOrderBusinessType = Utils.findRequiredViewAsType(source, R.id.img_sale_order_businessType, "field 'imgSaleOrderBusinessType'", ImageView.class);
    target.tvSaleOrderBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_businessType, "field 'tvSaleOrderBusinessType'", TextView.class);
    // Looked up as TextView, so the layout may hold a TextView or any subclass of it, such as an
    // EditText, at this id.
    target.etRepairOrderAccountType = Utils.findRequiredViewAsType(source, R.id.et_repair_order_accountType, "field 'etRepairOrderAccountType'", TextView.class);
    target.etSaleOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_sale_order_remark, "field 'etSaleOrderRemark'", EditText.class);
    // The field name and the id differ here; the id tv_sale_order_add_goods is what must exist in
    // the layout.
    target.saleOrderAddGoodsTxt = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_add_goods, "field 'saleOrderAddGoodsTxt'", TextView.class);
    target.chooseGoodsTxt = Utils.findRequiredViewAsType(source, R.id.choose_goods_txt, "field 'chooseGoodsTxt'", TextView.class);
    target.scanGoodsLayout = Utils.findRequiredViewAsType(source, R.id.scan_goods_layout, "field 'scanGoodsLayout'", LinearLayout.class);
    target.tvSaleOrderGoodsBuilder = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_goods_builder, "field 'tvSaleOrderGoodsBuilder'", TextView.class);
    // Only the RecyclerView is found here; its layout manager and adapter are not set by this
    // class.
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.imgOrderImage = Utils.findRequiredViewAsType(source, R.id.img_order_image, "field 'imgOrderImage'", ImageView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.tvOrderSymbol = Utils.findRequiredViewAsType(source, R.id.tv_order_symbol, "field 'tvOrderSymbol'", TextView.class);
    target.layoutOrderLeft = Utils.findRequiredViewAsType(source, R.id.layout_order_left, "field 'layoutOrderLeft'", LinearLayout.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderSave = Utils.findRequiredViewAsType(source, R.id.tv_order_save, "field 'tvOrderSave'", TextView.class);
    target.layoutOrderRight = Utils.findRequiredViewAsType(source, R.id.layout_order_right, "field 'layoutOrderRight'", LinearLayout.class);
    target.layoutBottomOrder = Utils.findRequiredViewAsType(source, R.id.layout_bottom_order, "field 'layoutBottomOrder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before the view fields are cleared.
    // A second call therefore sees null and throws, rather than clearing an activity that is
    // already cleared.
    OperateSaleUpdateOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field set in the constructor is set to null here, so the activity no longer holds
    // references to its views. Any field left out of this list would keep its view after unbind.
    target.titleBar = null;
    target.layoutSaleOrderCarInfo = null;
    target.imgCarDetailsLogo = null;
    target.tvCarDetailsCarModel = null;
    target.tvSaleOrderNumber = null;
    target.tvSaleOrderName = null;
    target.tvSaleOrderPhone = null;
    target.wechatLayout = null;
    target.wechatTxt = null;
    target.wechat2Img = null;
    target.cardTxt = null;
    target.moneyTxt = null;
    target.owemoneyTxt = null;
    target.desmoneyTxt = null;
    target.customerLabel = null;
    target.tvCustomerComment = null;
    target.layoutSaleOrderVip = null;
    target.tvRepairOrderHistoryConsume = null;
    target.imgSaleOrderReceiver = null;
    target.tvSaleOrderReceiver = null;
    target.shopWayTxt = null;
    target.shopWayImg = null;
    target.imgSaleOrderBusinessType = null;
    target.tvSaleOrderBusinessType = null;
    target.etRepairOrderAccountType = null;
    target.etSaleOrderRemark = null;
    target.saleOrderAddGoodsTxt = null;
    target.chooseGoodsTxt = null;
    target.scanGoodsLayout = null;
    target.tvSaleOrderGoodsBuilder = null;
    target.recyclerViewGoods = null;
    target.imgOrderImage = null;
    target.tvOrderAmount = null;
    target.tvOrderSymbol = null;
    target.layoutOrderLeft = null;
    target.tvOrderType = null;
    target.tvOrderSave = null;
    target.layoutOrderRight = null;
    target.layoutBottomOrder = null;
  }
}
