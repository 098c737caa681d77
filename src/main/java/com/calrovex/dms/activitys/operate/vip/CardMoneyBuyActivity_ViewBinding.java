/*
 * Copies each view of CardMoneyBuyActivity's layout into the matching field of the activity, and
 * clears those fields again on unbind. The constructor looks up every id under one root view,
 * checks its class and assigns it; unbind undoes this field by field and can run only once. The
 * pairs must stay in step with both the activity's fields and the layout: a field added on one
 * side needs a lookup here and a null assignment in unbind.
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
 * Binds the view fields of {@link CardMoneyBuyActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class CardMoneyBuyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound, set by the constructor and nulled by unbind, which uses it to detect
   * a second call.
   */
  private CardMoneyBuyActivity target;

  @UiThread
  public CardMoneyBuyActivity_ViewBinding(CardMoneyBuyActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the activity's whole
    // content; this must run after setContentView, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardMoneyBuyActivity_ViewBinding(CardMoneyBuyActivity target, View source) {
    // The fields are assigned directly, so they cannot be private in CardMoneyBuyActivity; sharing
    // its package lets this class reach them.
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view is not of the
    // given class; the quoted field name only appears in that error message. The class argument
    // must match both the field's type and the view the layout declares.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.shopNameTxt = Utils.findRequiredViewAsType(source, R.id.shopNameTxt, "field 'shopNameTxt'", TextView.class);
    target.imgShop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", ImageView.class);
    target.layoutShop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'layoutShop'", LinearLayout.class);
    target.tvRepairCustomerName = Utils.findRequiredViewAsType(source, R.id.tvRepairCustomerName, "field 'tvRepairCustomerName'", TextView.class);
    target.customerLevelTxt = Utils.findRequiredViewAsType(source, R.id.customerLevelTxt, "field 'customerLevelTxt'", TextView.class);
    target.tvRepairManagerName = Utils.findRequiredViewAsType(source, R.id.tvRepairManagerName, "field 'tvRepairManagerName'", TextView.class);
    target.wechatTxt = Utils.findRequiredViewAsType(source, R.id.wechatTxt, "field 'wechatTxt'", TextView.class);
    target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.wechatLayout, "field 'wechatLayout'", LinearLayout.class);
    target.wechat2Img = Utils.findRequiredViewAsType(source, R.id.wechat2_img, "field 'wechat2Img'", ImageView.class);
    target.tvRepairCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tvRepairCustomerPhone, "field 'tvRepairCustomerPhone'", TextView.class);
    target.layoutCardNumber = Utils.findRequiredViewAsType(source, R.id.layout_card_number, "field 'layoutCardNumber'", LinearLayout.class);
    target.etAddCardNumber = Utils.findRequiredViewAsType(source, R.id.et_add_card_number, "field 'etAddCardNumber'", EditText.class);
    target.layoutPasswordCheckbox = Utils.findRequiredViewAsType(source, R.id.layout_password_checkbox, "field 'layoutPasswordCheckbox'", LinearLayout.class);
    // checkbox and checkView are two separate CheckBox fields, bound to the ids checkbox and
    // check_view.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.layoutPassword01 = Utils.findRequiredViewAsType(source, R.id.layout_password_01, "field 'layoutPassword01'", LinearLayout.class);
    target.etPassword01 = Utils.findRequiredViewAsType(source, R.id.et_password_01, "field 'etPassword01'", EditText.class);
    target.layoutPassword02 = Utils.findRequiredViewAsType(source, R.id.layout_password_02, "field 'layoutPassword02'", LinearLayout.class);
    target.tvRepairSaleName = Utils.findRequiredViewAsType(source, R.id.tvRepairSaleName, "field 'tvRepairSaleName'", TextView.class);
    target.tvAddCardmoneyPackage = Utils.findRequiredViewAsType(source, R.id.tv_add_cardmoney_package, "field 'tvAddCardmoneyPackage'", TextView.class);
    target.checkView = Utils.findRequiredViewAsType(source, R.id.check_view, "field 'checkView'", CheckBox.class);
    // The field name reprirTimeTxt matches its id reprirTimeTxt exactly; renaming either side
    // means changing this line and its twin in unbind.
    target.reprirTimeTxt = Utils.findRequiredViewAsType(source, R.id.reprirTimeTxt, "field 'reprirTimeTxt'", TextView.class);
    target.etChargeMoney = Utils.findRequiredViewAsType(source, R.id.etChargeMoney, "field 'etChargeMoney'", EditText.class);
    target.etGiftmoney = Utils.findRequiredViewAsType(source, R.id.etGiftmoney, "field 'etGiftmoney'", EditText.class);
    target.etPayeeName = Utils.findRequiredViewAsType(source, R.id.etPayeeName, "field 'etPayeeName'", EditText.class);
    target.tvAddCarEndDate = Utils.findRequiredViewAsType(source, R.id.tvAddCarEndDate, "field 'tvAddCarEndDate'", TextView.class);
    target.layoutPayMethodBtn = Utils.findRequiredViewAsType(source, R.id.layout_pay_method_btn, "field 'layoutPayMethodBtn'", LinearLayout.class);
    target.recyclerViewPayMethod = Utils.findRequiredViewAsType(source, R.id.recyclerViewPayMethod, "field 'recyclerViewPayMethod'", RecyclerView.class);
    target.etCheckoutMoney = Utils.findRequiredViewAsType(source, R.id.etCheckoutMoney, "field 'etCheckoutMoney'", EditText.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tvPayMethod, "field 'tvPayMethod'", TextView.class);
    target.etRepairCardComment = Utils.findRequiredViewAsType(source, R.id.etRepairCardComment, "field 'etRepairCardComment'", EditText.class);
    target.saveTxt = Utils.findRequiredViewAsType(source, R.id.saveTxt, "field 'saveTxt'", TextView.class);
    target.payTxt = Utils.findRequiredViewAsType(source, R.id.payTxt, "field 'payTxt'", TextView.class);
    // Binding stops at the first lookup that throws, so every field after it stays unset.
    target.recyclerViewCar = Utils.findRequiredViewAsType(source, R.id.recyclerViewCar, "field 'recyclerViewCar'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before clearing the member keeps the activity reachable for the
    // field resets below.
    CardMoneyBuyActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is set back to null, in the same order, so the activity
    // keeps no view references after unbind; code that touches these fields later must expect
    // null.
    target.titleBar = null;
    target.shopNameTxt = null;
    target.imgShop = null;
    target.layoutShop = null;
    target.tvRepairCustomerName = null;
    target.customerLevelTxt = null;
    target.tvRepairManagerName = null;
    target.wechatTxt = null;
    target.wechatLayout = null;
    target.wechat2Img = null;
    target.tvRepairCustomerPhone = null;
    target.layoutCardNumber = null;
    target.etAddCardNumber = null;
    target.layoutPasswordCheckbox = null;
    target.checkbox = null;
    target.etPassword = null;
    target.layoutPassword01 = null;
    target.etPassword01 = null;
    target.layoutPassword02 = null;
    target.tvRepairSaleName = null;
    target.tvAddCardmoneyPackage = null;
    target.checkView = null;
    target.reprirTimeTxt = null;
    target.etChargeMoney = null;
    target.etGiftmoney = null;
    target.etPayeeName = null;
    target.tvAddCarEndDate = null;
    target.layoutPayMethodBtn = null;
    target.recyclerViewPayMethod = null;
    target.etCheckoutMoney = null;
    target.tvPayMethod = null;
    target.etRepairCardComment = null;
    target.saveTxt = null;
    target.payTxt = null;
    target.recyclerViewCar = null;
  }
}
