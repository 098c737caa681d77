/*
 * Looks up every view that OperateWashCarUpdateOrderActivity keeps in a field, assigns it, and
 * clears those fields again on unbind. The one-argument constructor searches the activity's window
 * decor view. The two-argument constructor does the lookups against any root it is given. Each
 * lookup needs the id to exist and the view to have the expected class. unbind() nulls the same
 * fields and can succeed only once per binding. No click listeners are attached here, so the
 * activity's fields are the only state this binding touches.
 */
package com.calrovex.dms.activitys.operate.wash_car;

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

public class OperateWashCarUpdateOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null here means the bindings were already
   * cleared, which is how a second unbind() is detected.
   */
  private OperateWashCarUpdateOrderActivity target;

  /**
   * Searches the decor view of the activity's window, so the layout must already be in place
   * through setContentView; before that the required lookups would fail.
   */
  public OperateWashCarUpdateOrderActivity_ViewBinding(OperateWashCarUpdateOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each call below finds a view by id under source, checks it against the given class and stores
   * it in the activity's field. A missing id or a wrong class throws IllegalStateException, and
   * its message uses the quoted field description. Every id listed here must therefore exist in
   * the layout given as source.
   */
  public OperateWashCarUpdateOrderActivity_ViewBinding(OperateWashCarUpdateOrderActivity target,
                                                       View source) {
    this.target = target;

    // The quoted text only feeds the error message, so after renaming a field it should be kept in
    // step with the new name.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.imgCarDetailsLogo = Utils.findRequiredViewAsType(source, R.id.img_car_details_logo, "field 'imgCarDetailsLogo'", ImageView.class);
    target.tvRepairOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_number, "field 'tvRepairOrderNumber'", TextView.class);
    target.tvCarDetailsCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_details_carModel, "field 'tvCarDetailsCarModel'", TextView.class);
    target.tvRepairOrderHistoryConsume = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_history_consume, "field 'tvRepairOrderHistoryConsume'", TextView.class);
    target.tvRepairOrderName = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_name, "field 'tvRepairOrderName'", TextView.class);
    target.tvRepairOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_phone, "field 'tvRepairOrderPhone'", TextView.class);
    target.wechat2Img = Utils.findRequiredViewAsType(source, R.id.img_wechat2, "field 'wechat2Img'", ImageView.class);
    target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.layout_wechat, "field 'wechatLayout'", LinearLayout.class);
    target.wechatTxt = Utils.findRequiredViewAsType(source, R.id.txt_wechat, "field 'wechatTxt'", TextView.class);
    target.cardTxt = Utils.findRequiredViewAsType(source, R.id.txt_card, "field 'cardTxt'", TextView.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
    target.desmoneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_desmoney, "field 'desmoneyTxt'", TextView.class);
    target.owemoneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_owemoney, "field 'owemoneyTxt'", TextView.class);
    target.layoutRepairOrderCarInfo = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_car_info, "field 'layoutRepairOrderCarInfo'", LinearLayout.class);
    target.tvRepairOrderPerfectInfo = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_perfect_info, "field 'tvRepairOrderPerfectInfo'", TextView.class);
    target.tvRepairOrderMaintainInfo = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_maintain_info, "field 'tvRepairOrderMaintainInfo'", TextView.class);
    target.tvRepairOrderReceiver = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_receiver, "field 'tvRepairOrderReceiver'", TextView.class);
    target.imgRepairOrderReceiver = Utils.findRequiredViewAsType(source, R.id.img_repair_order_receiver, "field 'imgRepairOrderReceiver'", ImageView.class);
    target.tvRepairOrderBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_business_type, "field 'tvRepairOrderBusinessType'", TextView.class);
    target.imgRepairOrderBusinessType = Utils.findRequiredViewAsType(source, R.id.img_repair_order_business_type, "field 'imgRepairOrderBusinessType'", ImageView.class);
    target.etRepairOrderIntoMileage = Utils.findRequiredViewAsType(source, R.id.et_repair_order_intoMileage, "field 'etRepairOrderIntoMileage'", EditText.class);
    target.tvRepairOrderLastMileage = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_lastMileage, "field 'tvRepairOrderLastMileage'", TextView.class);
    target.tvRepairOrderShow = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_show, "field 'tvRepairOrderShow'", TextView.class);
    target.imgRepairOrderShow = Utils.findRequiredViewAsType(source, R.id.img_repair_order_show, "field 'imgRepairOrderShow'", ImageView.class);
    target.layoutRepairOrderShow = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_show, "field 'layoutRepairOrderShow'", LinearLayout.class);
    target.layoutRepairOrderMore = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_more, "field 'layoutRepairOrderMore'", LinearLayout.class);
    target.shopWayTxt = Utils.findRequiredViewAsType(source, R.id.txt_shop_way, "field 'shopWayTxt'", TextView.class);
    target.shopWayImg = Utils.findRequiredViewAsType(source, R.id.img_shop_way, "field 'shopWayImg'", ImageView.class);
    // Checked against TextView even though the id starts with et_; an EditText in the layout would
    // pass too, because EditText extends TextView, but the activity field can then only be used as
    // a TextView.
    target.etRepairOrderAccountType = Utils.findRequiredViewAsType(source, R.id.et_repair_order_account_type, "field 'etRepairOrderAccountType'", TextView.class);
    target.etRepairOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_repair_order_remark, "field 'etRepairOrderRemark'", EditText.class);
    target.tvRepairOrderVip = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_vip, "field 'tvRepairOrderVip'", TextView.class);
    target.tvRepairOrderAddProject = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_add_project, "field 'tvRepairOrderAddProject'", TextView.class);
    target.tvRepairOrderChooseProject = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_choose_project, "field 'tvRepairOrderChooseProject'", TextView.class);
    target.tvRepairOrderAlways_project = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_always_project, "field 'tvRepairOrderAlways_project'", TextView.class);
    target.tvRepairOrderProjectBuilder = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_project_builder, "field 'tvRepairOrderProjectBuilder'", TextView.class);
    // Uses the support-library RecyclerView class, so the layout must declare that same class or
    // the type check fails.
    target.recyclerViewProject = Utils.findRequiredViewAsType(source, R.id.recyclerView_project, "field 'recyclerViewProject'", RecyclerView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.imgOrderImage = Utils.findRequiredViewAsType(source, R.id.img_order_image, "field 'imgOrderImage'", ImageView.class);
    target.layoutOrderLeft = Utils.findRequiredViewAsType(source, R.id.layout_order_left, "field 'layoutOrderLeft'", LinearLayout.class);
    target.layoutOrderRight = Utils.findRequiredViewAsType(source, R.id.layout_order_right, "field 'layoutOrderRight'", LinearLayout.class);
    target.layoutBottomOrder = Utils.findRequiredViewAsType(source, R.id.layout_bottom_order, "field 'layoutBottomOrder'", LinearLayout.class);
    // Both label rows must be TagFlowLayout views from the flow-layout library in the layout; any
    // other class fails the type check.
    target.carLabel = Utils.findRequiredViewAsType(source, R.id.car_label, "field 'carLabel'", TagFlowLayout.class);
    target.customerLabel = Utils.findRequiredViewAsType(source, R.id.customer_label, "field 'customerLabel'", TagFlowLayout.class);
    target.customerCommentTxt = Utils.findRequiredViewAsType(source, R.id.tv_customer_comment, "field 'customerCommentTxt'", TextView.class);
  }

  /**
   * Cleared views can no longer be reached through the activity, so it stops holding them after
   * unbinding.
   */
  @Override
  public void unbind() {
    // The target is copied to a local first and the field is nulled before the views are cleared,
    // so a repeated call throws at the check instead of clearing twice.
    OperateWashCarUpdateOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields set in the constructor; a field added there but not here would
    // keep its view referenced after unbinding.
    target.titleBar = null;
    target.imgCarDetailsLogo = null;
    target.tvRepairOrderNumber = null;
    target.tvCarDetailsCarModel = null;
    target.tvRepairOrderHistoryConsume = null;
    target.tvRepairOrderName = null;
    target.tvRepairOrderPhone = null;
    target.wechat2Img = null;
    target.wechatLayout = null;
    target.wechatTxt = null;
    target.cardTxt = null;
    target.moneyTxt = null;
    target.desmoneyTxt = null;
    target.owemoneyTxt = null;
    target.layoutRepairOrderCarInfo = null;
    target.tvRepairOrderPerfectInfo = null;
    target.tvRepairOrderMaintainInfo = null;
    target.tvRepairOrderReceiver = null;
    target.imgRepairOrderReceiver = null;
    target.tvRepairOrderBusinessType = null;
    target.imgRepairOrderBusinessType = null;
    target.etRepairOrderIntoMileage = null;
    target.tvRepairOrderLastMileage = null;
    target.tvRepairOrderShow = null;
    target.imgRepairOrderShow = null;
    target.layoutRepairOrderShow = null;
    target.layoutRepairOrderMore = null;
    target.shopWayTxt = null;
    target.shopWayImg = null;
    target.etRepairOrderAccountType = null;
    target.etRepairOrderRemark = null;
    target.tvRepairOrderVip = null;
    target.tvRepairOrderAddProject = null;
    target.tvRepairOrderChooseProject = null;
    target.tvRepairOrderAlways_project = null;
    target.tvRepairOrderProjectBuilder = null;
    target.recyclerViewProject = null;
    target.tvOrderAmount = null;
    target.imgOrderImage = null;
    target.layoutOrderLeft = null;
    target.layoutOrderRight = null;
    target.layoutBottomOrder = null;
    target.carLabel = null;
    target.customerLabel = null;
    target.customerCommentTxt = null;
  }
}
