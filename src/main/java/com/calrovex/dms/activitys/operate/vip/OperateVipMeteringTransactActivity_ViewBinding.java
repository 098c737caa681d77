/*
 * Copies each view of the metering transaction screen into the activity's fields by id, and clears
 * them again on unbind. The constructor must run after the activity's content view is set, because
 * every lookup is required. unbind may run once; after it, this class leaves the activity holding
 * none of these views.
 */
package com.calrovex.dms.activitys.operate.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

/**
 * Binds the view fields of {@link OperateVipMeteringTransactActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class OperateVipMeteringTransactActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its nullness is how a repeated unbind is
   * detected.
   */
  private OperateVipMeteringTransactActivity target;

  @UiThread
  public OperateVipMeteringTransactActivity_ViewBinding(OperateVipMeteringTransactActivity target) {
    // Searches the whole window's decor view, so the views may sit anywhere in the activity's
    // layout, but only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateVipMeteringTransactActivity_ViewBinding(OperateVipMeteringTransactActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException with the quoted field description when the
    // id is absent from source or the view has another type, so dropping or retyping one of these
    // ids breaks the screen at bind time. The fields are assigned directly, so none of them can be
    // private in the activity.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.tvRepairCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_repair_customer_name, "field 'tvRepairCustomerName'", TextView.class);
    target.customerLevelTxt = Utils.findRequiredViewAsType(source, R.id.customer_level_Txt, "field 'customerLevelTxt'", TextView.class);
    // wechat2Img takes its view from R.id.wechat_img here, while the wash-car add-order binding
    // maps a field of the same name to R.id.wechat2_img.
    target.wechat2Img = Utils.findRequiredViewAsType(source, R.id.wechat_img, "field 'wechat2Img'", ImageView.class);
    target.wechatTxt = Utils.findRequiredViewAsType(source, R.id.wechat_txt, "field 'wechatTxt'", TextView.class);
    target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.wechat_layout, "field 'wechatLayout'", LinearLayout.class);
    target.tvRepairCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_customer_phone, "field 'tvRepairCustomerPhone'", TextView.class);
    target.tvRepairManagerName = Utils.findRequiredViewAsType(source, R.id.tv_repair_manager_name, "field 'tvRepairManagerName'", TextView.class);
    target.recyclerViewCar = Utils.findRequiredViewAsType(source, R.id.recyclerViewCar, "field 'recyclerViewCar'", RecyclerView.class);
    target.layoutRepairOrderCarInfo = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_car_info, "field 'layoutRepairOrderCarInfo'", LinearLayout.class);
    target.tvAddCarCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.tv_add_car_customer_shift_show, "field 'tvAddCarCustomerShiftShow'", TextView.class);
    target.imgAddCarCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.img_add_car_customer_shift_show, "field 'imgAddCarCustomerShiftShow'", ImageView.class);
    target.layoutAddCardCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.layout_add_card_customer_shift_show, "field 'layoutAddCardCustomerShiftShow'", LinearLayout.class);
    target.tvAddCardTime = Utils.findRequiredViewAsType(source, R.id.tv_add_card_time, "field 'tvAddCardTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etCardOriginalPrice = Utils.findRequiredViewAsType(source, R.id.et_card_original_price, "field 'etCardOriginalPrice'", EditText.class);
    target.etCardPrice = Utils.findRequiredViewAsType(source, R.id.et_card_price, "field 'etCardPrice'", EditText.class);
    target.etPracticalMoney = Utils.findRequiredViewAsType(source, R.id.et_practical_money, "field 'etPracticalMoney'", EditText.class);
    target.tvRepairSaleName = Utils.findRequiredViewAsType(source, R.id.tv_repair_sale_name, "field 'tvRepairSaleName'", TextView.class);
    target.etRepairCardComment = Utils.findRequiredViewAsType(source, R.id.et_repair_card_comment, "field 'etRepairCardComment'", EditText.class);
    target.saveTxt = Utils.findRequiredViewAsType(source, R.id.save_Txt, "field 'saveTxt'", TextView.class);
    // payTxt is the view with id btn_ok, so a layout change to that button reaches this field.
    target.payTxt = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'payTxt'", TextView.class);
    // The card number, checkbox and both password rows are bound unconditionally; a view the
    // activity hides must still exist in the layout, or binding fails.
    target.etAddCardNumber = Utils.findRequiredViewAsType(source, R.id.et_add_card_number, "field 'etAddCardNumber'", EditText.class);
    target.layoutCardNumber = Utils.findRequiredViewAsType(source, R.id.layout_card_number, "field 'layoutCardNumber'", LinearLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.layoutPasswordCheckbox = Utils.findRequiredViewAsType(source, R.id.layout_password_checkbox, "field 'layoutPasswordCheckbox'", LinearLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.layoutPassword01 = Utils.findRequiredViewAsType(source, R.id.layout_password_01, "field 'layoutPassword01'", LinearLayout.class);
    target.etPassword01 = Utils.findRequiredViewAsType(source, R.id.et_password_01, "field 'etPassword01'", EditText.class);
    target.layoutPassword02 = Utils.findRequiredViewAsType(source, R.id.layout_password_02, "field 'layoutPassword02'", LinearLayout.class);
    target.imgShop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", ImageView.class);
    target.shopNameTxt = Utils.findRequiredViewAsType(source, R.id.shopName_txt, "field 'shopNameTxt'", TextView.class);
    target.layoutShop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'layoutShop'", LinearLayout.class);
    target.layoutProjectTop = Utils.findRequiredViewAsType(source, R.id.layout_project_top, "field 'layoutProjectTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateVipMeteringTransactActivity target = this.target;
    // A second call sees the null target and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected with the window even while the activity
    // object is still referenced; any later dereference of these fields throws
    // NullPointerException.
    target.titleBar = null;
    target.tvRepairCustomerName = null;
    target.customerLevelTxt = null;
    target.wechat2Img = null;
    target.wechatTxt = null;
    target.wechatLayout = null;
    target.tvRepairCustomerPhone = null;
    target.tvRepairManagerName = null;
    target.recyclerViewCar = null;
    target.layoutRepairOrderCarInfo = null;
    target.tvAddCarCustomerShiftShow = null;
    target.imgAddCarCustomerShiftShow = null;
    target.layoutAddCardCustomerShiftShow = null;
    target.tvAddCardTime = null;
    target.recyclerView = null;
    target.etCardOriginalPrice = null;
    target.etCardPrice = null;
    target.etPracticalMoney = null;
    target.tvRepairSaleName = null;
    target.etRepairCardComment = null;
    target.saveTxt = null;
    target.payTxt = null;
    target.etAddCardNumber = null;
    target.layoutCardNumber = null;
    target.checkbox = null;
    target.layoutPasswordCheckbox = null;
    target.etPassword = null;
    target.layoutPassword01 = null;
    target.etPassword01 = null;
    target.layoutPassword02 = null;
    target.imgShop = null;
    target.shopNameTxt = null;
    target.layoutShop = null;
    target.layoutProjectTop = null;
  }
}
