/*
 * Fills the view fields of the wash-car add-order activity from its layout, and empties them on
 * unbind. The two-argument constructor does all the work, and the one-argument form passes the
 * window's decor view as the search root. The binding holds its activity only until unbind, which
 * clears every field the constructor set, so a new field has to be added in both places.
 */
package com.calrovex.dms.activitys.operate.wash_car;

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
 * Binds the view fields of {@link OperateWashCarAddOrderActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class OperateWashCarAddOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its nullness is how a repeated unbind is
   * recognised.
   */
  private OperateWashCarAddOrderActivity target;

  @UiThread
  public OperateWashCarAddOrderActivity_ViewBinding(OperateWashCarAddOrderActivity target) {
    // Uses the decor view as the search root, so it can only be called once the content view is in
    // place; before that, every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateWashCarAddOrderActivity_ViewBinding(OperateWashCarAddOrderActivity target, View source) {
    this.target = target;

    // All lookups are required. A missing id, or a view of another class, throws
    // IllegalStateException with the quoted field text and stops the binding partway, with the
    // earlier fields already assigned.
    target.recyclerViewProject = Utils.findRequiredViewAsType(source, R.id.recyclerView_project, "field 'recyclerViewProject'", RecyclerView.class);
    // The title bar here has id titleBar, while the order details and metering bindings look for
    // title_bar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.layoutRepairOrderCarInfo = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_car_info, "field 'layoutRepairOrderCarInfo'", LinearLayout.class);
    target.imgCarDetailsLogo = Utils.findRequiredViewAsType(source, R.id.img_car_details_logo, "field 'imgCarDetailsLogo'", ImageView.class);
    target.tvCarDetailsCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_details_car_model, "field 'tvCarDetailsCarModel'", TextView.class);
    target.tvRepairOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_number, "field 'tvRepairOrderNumber'", TextView.class);
    target.tvRepairOrderName = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_name, "field 'tvRepairOrderName'", TextView.class);
    target.tvRepairOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_phone, "field 'tvRepairOrderPhone'", TextView.class);
    target.tvRepairOrderVip = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_vip, "field 'tvRepairOrderVip'", TextView.class);
    target.layoutRepairOrderShow = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_show, "field 'layoutRepairOrderShow'", LinearLayout.class);
    target.layoutRepairOrderMore = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_more, "field 'layoutRepairOrderMore'", LinearLayout.class);
    target.imgOrderImage = Utils.findRequiredViewAsType(source, R.id.img_order_image, "field 'imgOrderImage'", ImageView.class);
    target.layoutBottomOrder = Utils.findRequiredViewAsType(source, R.id.layout_bottom_order, "field 'layoutBottomOrder'", LinearLayout.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.layoutOrderLeft = Utils.findRequiredViewAsType(source, R.id.layout_order_left, "field 'layoutOrderLeft'", LinearLayout.class);
    target.layoutOrderRight = Utils.findRequiredViewAsType(source, R.id.layout_order_right, "field 'layoutOrderRight'", LinearLayout.class);
    target.tvRepairOrderReceiver = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_receiver, "field 'tvRepairOrderReceiver'", TextView.class);
    target.imgRepairOrderReceiver = Utils.findRequiredViewAsType(source, R.id.img_repair_order_receiver, "field 'imgRepairOrderReceiver'", ImageView.class);
    target.etRepairOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_repair_order_remark, "field 'etRepairOrderRemark'", EditText.class);
    target.tvRepairOrderShow = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_show, "field 'tvRepairOrderShow'", TextView.class);
    target.imgRepairOrderShow = Utils.findRequiredViewAsType(source, R.id.img_repair_order_show, "field 'imgRepairOrderShow'", ImageView.class);
    target.etRepairOrderIntoMileage = Utils.findRequiredViewAsType(source, R.id.et_repair_order_into_mileage, "field 'etRepairOrderIntoMileage'", EditText.class);
    // etRepairOrderAccountType is bound as a plain TextView despite its prefix, so its declared
    // type in the activity must be TextView or a supertype of it.
    target.etRepairOrderAccountType = Utils.findRequiredViewAsType(source, R.id.et_repair_order_account_type, "field 'etRepairOrderAccountType'", TextView.class);
    target.tvRepairOrderLastMileage = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_last_mileage, "field 'tvRepairOrderLastMileage'", TextView.class);
    target.tvRepairOrderBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_business_type, "field 'tvRepairOrderBusinessType'", TextView.class);
    target.imgRepairOrderBusinessType = Utils.findRequiredViewAsType(source, R.id.img_repair_order_business_type, "field 'imgRepairOrderBusinessType'", ImageView.class);
    target.tvRepairOrderProjectBuilder = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_projectBuilder, "field 'tvRepairOrderProjectBuilder'", TextView.class);
    target.tvRepairOrderChooseProject = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_choose_project, "field 'tvRepairOrderChooseProject'", TextView.class);
    target.tvRepairOrderAddProject = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_add_project, "field 'tvRepairOrderAddProject'", TextView.class);
    // The underscore in tvRepairOrderAlways_project is part of the field name and must match the
    // activity's declaration exactly.
    target.tvRepairOrderAlways_project = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_always_project, "field 'tvRepairOrderAlways_project'", TextView.class);
    target.tvRepairOrderHistoryConsume = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_historyConsume, "field 'tvRepairOrderHistoryConsume'", TextView.class);
    target.shopWayImg = Utils.findRequiredViewAsType(source, R.id.shopWay_img, "field 'shopWayImg'", ImageView.class);
    target.shopWayTxt = Utils.findRequiredViewAsType(source, R.id.shopWay_txt, "field 'shopWayTxt'", TextView.class);
    target.tvRepairOrderPerfectInfo = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_perfect_info, "field 'tvRepairOrderPerfectInfo'", TextView.class);
    target.tvRepairOrderMaintainInfo = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_maintain_info, "field 'tvRepairOrderMaintainInfo'", TextView.class);
    // The money, owed, discount and card text views are bound only by id; nothing here sets or
    // reads their text.
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.moneyTxt, "field 'moneyTxt'", TextView.class);
    target.owemoneyTxt = Utils.findRequiredViewAsType(source, R.id.owemoneyTxt, "field 'owemoneyTxt'", TextView.class);
    target.desmoneyTxt = Utils.findRequiredViewAsType(source, R.id.desmoneyTxt, "field 'desmoneyTxt'", TextView.class);
    target.cardTxt = Utils.findRequiredViewAsType(source, R.id.cardTxt, "field 'cardTxt'", TextView.class);
    target.customerCommentTxt = Utils.findRequiredViewAsType(source, R.id.customerComment_txt, "field 'customerCommentTxt'", TextView.class);
    target.wechatTxt = Utils.findRequiredViewAsType(source, R.id.wechat_txt, "field 'wechatTxt'", TextView.class);
    target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.wechat_layout, "field 'wechatLayout'", LinearLayout.class);
    // wechat2Img comes from R.id.wechat2_img in this layout, while the metering binding maps a
    // field of the same name to R.id.wechat_img.
    target.wechat2Img = Utils.findRequiredViewAsType(source, R.id.wechat2_img, "field 'wechat2Img'", ImageView.class);
    // Both label views are checked against TagFlowLayout, so the layout must declare that class or
    // a subclass at these ids, not another ViewGroup.
    target.customerLabel = Utils.findRequiredViewAsType(source, R.id.customer_label, "field 'customerLabel'", TagFlowLayout.class);
    target.carLabel = Utils.findRequiredViewAsType(source, R.id.car_label, "field 'carLabel'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateWashCarAddOrderActivity target = this.target;
    // Throws on a second call, so a caller that might unbind twice has to drop its reference after
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field in the same order as the constructor, so the activity no longer holds
    // the view tree after teardown.
    target.recyclerViewProject = null;
    target.titleBar = null;
    target.layoutRepairOrderCarInfo = null;
    target.imgCarDetailsLogo = null;
    target.tvCarDetailsCarModel = null;
    target.tvRepairOrderNumber = null;
    target.tvRepairOrderName = null;
    target.tvRepairOrderPhone = null;
    target.tvRepairOrderVip = null;
    target.layoutRepairOrderShow = null;
    target.layoutRepairOrderMore = null;
    target.imgOrderImage = null;
    target.layoutBottomOrder = null;
    target.tvOrderAmount = null;
    target.layoutOrderLeft = null;
    target.layoutOrderRight = null;
    target.tvRepairOrderReceiver = null;
    target.imgRepairOrderReceiver = null;
    target.etRepairOrderRemark = null;
    target.tvRepairOrderShow = null;
    target.imgRepairOrderShow = null;
    target.etRepairOrderIntoMileage = null;
    target.etRepairOrderAccountType = null;
    target.tvRepairOrderLastMileage = null;
    target.tvRepairOrderBusinessType = null;
    target.imgRepairOrderBusinessType = null;
    target.tvRepairOrderProjectBuilder = null;
    target.tvRepairOrderChooseProject = null;
    target.tvRepairOrderAddProject = null;
    target.tvRepairOrderAlways_project = null;
    target.tvRepairOrderHistoryConsume = null;
    target.shopWayImg = null;
    target.shopWayTxt = null;
    target.tvRepairOrderPerfectInfo = null;
    target.tvRepairOrderMaintainInfo = null;
    target.moneyTxt = null;
    target.owemoneyTxt = null;
    target.desmoneyTxt = null;
    target.cardTxt = null;
    target.customerCommentTxt = null;
    target.wechatTxt = null;
    target.wechatLayout = null;
    target.wechat2Img = null;
    target.customerLabel = null;
    target.carLabel = null;
  }
}
