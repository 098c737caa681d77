/*
 * Binds the views of the sale order entry screen into the activity's fields by id, and clears them
 * again later. The activity hands itself in after its layout is set. Each lookup throws if its id
 * is missing or its view has another type, so either every field is bound or the constructor
 * fails. unbind drops the reference to the activity and nulls every field it set, and it may be
 * called only once.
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
 * Binds the view fields of {@link OperateSaleAddOrderActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class OperateSaleAddOrderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set by the constructor and nulled by unbind, which is how a second
   * unbind call is detected.
   */
  private OperateSaleAddOrderActivity target;

  @UiThread
  public OperateSaleAddOrderActivity_ViewBinding(OperateSaleAddOrderActivity target) {
    // Searches from the window's decor view. It must therefore run after setContentView, or the
    // required lookups will not find their ids and will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateSaleAddOrderActivity_ViewBinding(OperateSaleAddOrderActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. The quoted
    // text names the field in the exception raised when the view is missing or has the wrong type.
    // The fields are assigned directly from this class, so in the activity they cannot be private.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.tvRepairOrderHistoryConsume = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_history_consume, "field 'tvRepairOrderHistoryConsume'", TextView.class);
    // The wechat image, text and layout are three separate lookups. Removing any one of those ids
    // from the layout makes the whole constructor throw.
    target.wechat2Img = Utils.findRequiredViewAsType(source, R.id.wechat2_img, "field 'wechat2Img'", ImageView.class);
    target.wechatTxt = Utils.findRequiredViewAsType(source, R.id.wechat_txt, "field 'wechatTxt'", TextView.class);
    target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.wechatLayout, "field 'wechatLayout'", LinearLayout.class);
    // The car and customer header: logo, order number, car model, name, phone and the layout that
    // holds them.
    target.imgCarDetailsLogo = Utils.findRequiredViewAsType(source, R.id.img_car_details_logo, "field 'imgCarDetailsLogo'", ImageView.class);
    target.tvSaleOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_number, "field 'tvSaleOrderNumber'", TextView.class);
    target.tvCarDetailsCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_details_car_model, "field 'tvCarDetailsCarModel'", TextView.class);
    target.tvSaleOrderName = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_name, "field 'tvSaleOrderName'", TextView.class);
    target.tvSaleOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_phone, "field 'tvSaleOrderPhone'", TextView.class);
    target.layoutSaleOrderCarInfo = Utils.findRequiredViewAsType(source, R.id.layout_sale_order_car_info, "field 'layoutSaleOrderCarInfo'", LinearLayout.class);
    // The receiver and the business type are each bound as a text plus an image.
    target.tvSaleOrderReceiver = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_receiver, "field 'tvSaleOrderReceiver'", TextView.class);
    target.imgSaleOrderReceiver = Utils.findRequiredViewAsType(source, R.id.img_sale_order_receiver, "field 'imgSaleOrderReceiver'", ImageView.class);
    target.tvSaleOrderBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_business_type, "field 'tvSaleOrderBusinessType'", TextView.class);
    target.imgSaleOrderBusinessType = Utils.findRequiredViewAsType(source, R.id.img_sale_order_business_type, "field 'imgSaleOrderBusinessType'", ImageView.class);
    target.etSaleOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_sale_order_remark, "field 'etSaleOrderRemark'", EditText.class);
    // The field name starts with "et" but the view is bound as a TextView. The view with this id
    // only has to be a TextView or a subclass of it.
    target.etRepairOrderAccountType = Utils.findRequiredViewAsType(source, R.id.et_repair_order_account_type, "field 'etRepairOrderAccountType'", TextView.class);
    target.shopWayImg = Utils.findRequiredViewAsType(source, R.id.shop_way_img, "field 'shopWayImg'", ImageView.class);
    target.shopWayTxt = Utils.findRequiredViewAsType(source, R.id.shop_way_txt, "field 'shopWayTxt'", TextView.class);
    // Bound as a TagFlowLayout, so the view with this id in the layout has to be that class or a
    // subclass of it.
    target.customerLabel = Utils.findRequiredViewAsType(source, R.id.tag_customer_label, "field 'customerLabel'", TagFlowLayout.class);
    target.tvCustomerComment = Utils.findRequiredViewAsType(source, R.id.tv_customer_comment, "field 'tvCustomerComment'", TextView.class);
    // These fields are looked up by ids whose word order differs from the field names, so
    // searching for a field's name will not find its id.
    target.saleOrderAddGoodsTxt = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_add_goods, "field 'saleOrderAddGoodsTxt'", TextView.class);
    target.chooseGoodsTxt = Utils.findRequiredViewAsType(source, R.id.tv_choose_goods, "field 'chooseGoodsTxt'", TextView.class);
    target.scanGoodsLayout = Utils.findRequiredViewAsType(source, R.id.layout_scan_goods, "field 'scanGoodsLayout'", LinearLayout.class);
    target.tvSaleOrderGoodsBuilder = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_goods_builder, "field 'tvSaleOrderGoodsBuilder'", TextView.class);
    // The binding sets no layout manager or adapter on this list; it only hands the view over.
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.layoutSaleOrderVip = Utils.findRequiredViewAsType(source, R.id.layout_sale_order_vip, "field 'layoutSaleOrderVip'", LinearLayout.class);
    target.layoutBottomOrder = Utils.findRequiredViewAsType(source, R.id.layout_bottom_order, "field 'layoutBottomOrder'", LinearLayout.class);
    target.layoutOrderLeft = Utils.findRequiredViewAsType(source, R.id.layout_order_left, "field 'layoutOrderLeft'", LinearLayout.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderSymbol = Utils.findRequiredViewAsType(source, R.id.tv_order_symbol, "field 'tvOrderSymbol'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.imgOrderImage = Utils.findRequiredViewAsType(source, R.id.img_order_image, "field 'imgOrderImage'", ImageView.class);
    target.layoutOrderRight = Utils.findRequiredViewAsType(source, R.id.layout_order_right, "field 'layoutOrderRight'", LinearLayout.class);
    target.tvOrderSave = Utils.findRequiredViewAsType(source, R.id.tv_order_save, "field 'tvOrderSave'", TextView.class);
    // The last four fields are looked up by ids spelled exactly like the field names, unlike most
    // above, which use snake-case ids.
    target.cardTxt = Utils.findRequiredViewAsType(source, R.id.cardTxt, "field 'cardTxt'", TextView.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.moneyTxt, "field 'moneyTxt'", TextView.class);
    target.owemoneyTxt = Utils.findRequiredViewAsType(source, R.id.owemoneyTxt, "field 'owemoneyTxt'", TextView.class);
    target.desmoneyTxt = Utils.findRequiredViewAsType(source, R.id.desmoneyTxt, "field 'desmoneyTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before the activity's fields are cleared, so any
    // later call finds null and throws.
    OperateSaleAddOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added to one list needs a
    // matching line in the other, or the activity keeps holding that view after unbind.
    target.titleBar = null;
    target.tvRepairOrderHistoryConsume = null;
    target.wechat2Img = null;
    target.wechatTxt = null;
    target.wechatLayout = null;
    target.imgCarDetailsLogo = null;
    target.tvSaleOrderNumber = null;
    target.tvCarDetailsCarModel = null;
    target.tvSaleOrderName = null;
    target.tvSaleOrderPhone = null;
    target.layoutSaleOrderCarInfo = null;
    target.tvSaleOrderReceiver = null;
    target.imgSaleOrderReceiver = null;
    target.tvSaleOrderBusinessType = null;
    target.imgSaleOrderBusinessType = null;
    target.etSaleOrderRemark = null;
    target.etRepairOrderAccountType = null;
    target.shopWayImg = null;
    target.shopWayTxt = null;
    target.customerLabel = null;
    target.tvCustomerComment = null;
    target.saleOrderAddGoodsTxt = null;
    target.chooseGoodsTxt = null;
    target.scanGoodsLayout = null;
    target.tvSaleOrderGoodsBuilder = null;
    target.recyclerViewGoods = null;
    target.layoutSaleOrderVip = null;
    target.layoutBottomOrder = null;
    target.layoutOrderLeft = null;
    target.tvOrderType = null;
    target.tvOrderSymbol = null;
    target.tvOrderAmount = null;
    target.imgOrderImage = null;
    target.layoutOrderRight = null;
    target.tvOrderSave = null;
    target.cardTxt = null;
    target.moneyTxt = null;
    target.owemoneyTxt = null;
    target.desmoneyTxt = null;
  }
}
