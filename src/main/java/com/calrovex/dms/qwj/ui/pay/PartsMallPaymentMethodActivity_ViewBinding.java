/*
 * Wires the views of a PartsMallPaymentMethodActivity layout into that activity's fields and event
 * handlers. The constructor looks up each required view in the source view by resource id, casts
 * it to the field's type and assigns it to the target. Views that also need a handler get a
 * debouncing click listener that forwards to target.onClick(View), and the amount field gets a
 * TextWatcher that forwards to target.onTextChange(). Every view that received a listener is also
 * kept in a field of this binding so unbind() can detach the listener later. unbind() clears the
 * activity's fields and listeners and may run only once per binding.
 */
package com.calrovex.dms.qwj.ui.pay;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.qwj.utils.AutoRightEditText;
import com.calrovex.dms.views.MyTitleBar;

public class PartsMallPaymentMethodActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set in the constructor and nulled by unbind(), so a null value means the
   * bindings were already cleared.
   */
  private PartsMallPaymentMethodActivity target;

  /**
   * Each View field below keeps one view that received a listener in the constructor, so unbind()
   * can remove that listener; views bound only to activity fields are not kept here.
   */
  private View view2131300513;

  private View view2131300546;

  /**
   * The exact watcher instance added to the amount view; removeTextChangedListener matches by
   * instance, so a newly built TextWatcher would not remove it.
   */
  private TextWatcher view2131300546TextWatcher;

  private View view2131298535;

  private View view2131298748;

  private View view2131298749;

  private View view2131297915;

  private View view2131301070;

  private View view2131298534;

  private View view2131298682;

  private View view2131298683;

  private View view2131298681;

  private View view2131298680;

  private View view2131298716;

  /**
   * Binds against the activity's window decor view, so the content view must already be set or
   * every required lookup below fails.
   */
  public PartsMallPaymentMethodActivity_ViewBinding(PartsMallPaymentMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and the first missing or mistyped view stops binding with an exception,
   * leaving the fields assigned before it already set on the target.
   */
  public PartsMallPaymentMethodActivity_ViewBinding(final PartsMallPaymentMethodActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has the wrong
    // type; the quoted description names the field in that error message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
    target.yeTxt = Utils.findRequiredViewAsType(source, R.id.txt_ye, "field 'yeTxt'", AutoRightEditText.class);
    target.kyyeTxt = Utils.findRequiredViewAsType(source, R.id.txt_kyye, "field 'kyyeTxt'", TextView.class);
    target.edTxt = Utils.findRequiredViewAsType(source, R.id.txt_ed, "field 'edTxt'", AutoRightEditText.class);
    target.kyedTxt = Utils.findRequiredViewAsType(source, R.id.txt_kyed, "field 'kyedTxt'", TextView.class);
    // Views that need both a field and a handler are fetched untyped first and then cast, so the
    // same instance can be kept for the listener and for unbind().
    view = Utils.findRequiredView(source, R.id.txt_account, "field 'accountTxt' and method 'onClick'");
    target.accountTxt = Utils.castView(view, R.id.txt_account, "field 'accountTxt'", TextView.class);
    view2131300513 = view;
    // Passes the clicked view along, so the shared onClick(View) handler receives whichever of the
    // clickable views fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_amount, "field 'amountTxt' and method 'onTextChange'");
    target.amountTxt = Utils.castView(view, R.id.txt_amount, "field 'amountTxt'", AutoRightEditText.class);
    view2131300546 = view;
    // Only onTextChanged forwards, and it drops the text and offsets, so the activity is called on
    // every edit of the amount field with no arguments; beforeTextChanged and afterTextChanged do
    // nothing.
    view2131300546TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131300546TextWatcher);
    target.paymethodLayout = Utils.findRequiredViewAsType(source, R.id.layout_paymethod, "field 'paymethodLayout'", LinearLayout.class);
    target.payAmountLayout = Utils.findRequiredViewAsType(source, R.id.layout_pay_amount, "field 'payAmountLayout'", LinearLayout.class);
    target.creditLayout = Utils.findRequiredViewAsType(source, R.id.layout_credit, "field 'creditLayout'", LinearLayout.class);
    target.balanceLayout = Utils.findRequiredViewAsType(source, R.id.layout_balance, "field 'balanceLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_wechatapp, "field 'wechatappLayout' and method 'onClick'");
    target.wechatappLayout = Utils.castView(view, R.id.layout_wechatapp, "field 'wechatappLayout'", LinearLayout.class);
    view2131298535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payMethodLayout = Utils.findRequiredViewAsType(source, R.id.layout_pay_method, "field 'payMethodLayout'", LinearLayout.class);
    // The three check boxes only get field assignments; this binding attaches no listener to them.
    target.alipayCheckView = Utils.findRequiredViewAsType(source, R.id.view_check, "field 'alipayCheckView'", CheckBox.class);
    target.checkWechatView = Utils.findRequiredViewAsType(source, R.id.view_check_wechat, "field 'checkWechatView'", CheckBox.class);
    target.checkWechatappView = Utils.findRequiredViewAsType(source, R.id.view_check_wechatapp, "field 'checkWechatappView'", CheckBox.class);
    target.layoutTongLian = Utils.findRequiredViewAsType(source, R.id.layout_tonglian, "field 'layoutTongLian'", LinearLayout.class);
    target.layoutLeSua = Utils.findRequiredViewAsType(source, R.id.layout_lesua, "field 'layoutLeSua'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'layoutWX' and method 'onClick'");
    target.layoutWX = Utils.castView(view, R.id.ll_wx, "field 'layoutWX'", LinearLayout.class);
    view2131298748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageWX = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'imageWX'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'layoutZFB' and method 'onClick'");
    target.layoutZFB = Utils.castView(view, R.id.ll_zfb, "field 'layoutZFB'", LinearLayout.class);
    view2131298749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageZFB = Utils.findRequiredViewAsType(source, R.id.img_zfb, "field 'imageZFB'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_lesua_zfb, "field 'layoutLeSuaZFB' and method 'onClick'");
    target.layoutLeSuaZFB = Utils.castView(view, R.id.ll_lesua_zfb, "field 'layoutLeSuaZFB'", LinearLayout.class);
    view2131298682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageLeSuaZFB = Utils.findRequiredViewAsType(source, R.id.img_lesua_zfb, "field 'imageLeSuaZFB'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_lesua_zfb_app, "field 'layoutLeSuaZFBApp' and method 'onClick'");
    target.layoutLeSuaZFBApp = Utils.castView(view, R.id.ll_lesua_zfb_app, "field 'layoutLeSuaZFBApp'", LinearLayout.class);
    view2131298683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageLeSuaZFBApp = Utils.findRequiredViewAsType(source, R.id.img_lesua_zfb_app, "field 'imageLeSuaZFBApp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_lesua_wx, "field 'layoutLeSuaWX' and method 'onClick'");
    target.layoutLeSuaWX = Utils.castView(view, R.id.ll_lesua_wx, "field 'layoutLeSuaWX'", LinearLayout.class);
    view2131298681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageLeSuaWX = Utils.findRequiredViewAsType(source, R.id.img_lesua_wx, "field 'imageLeSuaWX'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_lesua_wechat_app, "field 'layoutLeSuaWXApp' and method 'onClick'");
    target.layoutLeSuaWXApp = Utils.castView(view, R.id.ll_lesua_wechat_app, "field 'layoutLeSuaWXApp'", LinearLayout.class);
    view2131298680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageLeSuaWXApp = Utils.findRequiredViewAsType(source, R.id.img_lesua_wechat_app, "field 'imageLeSuaWXApp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'layoutScan' and method 'onClick'");
    target.layoutScan = Utils.castView(view, R.id.ll_scan, "field 'layoutScan'", LinearLayout.class);
    view2131298716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageScan = Utils.findRequiredViewAsType(source, R.id.img_scan, "field 'imageScan'", ImageView.class);
    // lineView and cashView are cast to RadioButton, so the layout must declare these ids as
    // RadioButton or a subclass, otherwise the cast throws.
    target.lineView = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'lineView'", RadioButton.class);
    target.cashView = Utils.findRequiredViewAsType(source, R.id.view_cash, "field 'cashView'", RadioButton.class);
    target.layoutPaymentMethod = Utils.findRequiredViewAsType(source, R.id.layout_payment_method, "field 'layoutPaymentMethod'", LinearLayout.class);
    target.layoutXingYe = Utils.findRequiredViewAsType(source, R.id.layout_xingye, "field 'layoutXingYe'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_pay, "field 'payTxt' and method 'onClick'");
    target.payTxt = Utils.castView(view, R.id.txt_pay, "field 'payTxt'", TextView.class);
    view2131301070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payResetTxt = Utils.findRequiredViewAsType(source, R.id.txt_pay_reset, "field 'payResetTxt'", TextView.class);
    // layout_alipay and layout_wechat are only routed to onClick(View) and assign no activity
    // field, so the activity reaches them only through the clicked view argument.
    view = Utils.findRequiredView(source, R.id.layout_alipay, "method 'onClick'");
    view2131297915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wechat, "method 'onClick'");
    view2131298534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the fields below can still be
    // nulled after this binding drops the activity.
    PartsMallPaymentMethodActivity target = this.target;
    // A second unbind() call finds target already null and throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views; after this the
    // activity must not use these fields.
    target.titleView = null;
    target.moneyTxt = null;
    target.yeTxt = null;
    target.kyyeTxt = null;
    target.edTxt = null;
    target.kyedTxt = null;
    target.accountTxt = null;
    target.amountTxt = null;
    target.paymethodLayout = null;
    target.payAmountLayout = null;
    target.creditLayout = null;
    target.balanceLayout = null;
    target.wechatappLayout = null;
    target.payMethodLayout = null;
    target.alipayCheckView = null;
    target.checkWechatView = null;
    target.checkWechatappView = null;
    target.layoutTongLian = null;
    target.layoutLeSua = null;
    target.layoutWX = null;
    target.imageWX = null;
    target.layoutZFB = null;
    target.imageZFB = null;
    target.layoutLeSuaZFB = null;
    target.imageLeSuaZFB = null;
    target.layoutLeSuaZFBApp = null;
    target.imageLeSuaZFBApp = null;
    target.layoutLeSuaWX = null;
    target.imageLeSuaWX = null;
    target.layoutLeSuaWXApp = null;
    target.imageLeSuaWXApp = null;
    target.layoutScan = null;
    target.imageScan = null;
    target.lineView = null;
    target.cashView = null;
    target.layoutPaymentMethod = null;
    target.layoutXingYe = null;
    target.payTxt = null;
    target.payResetTxt = null;

    // Detaches each listener from the view it was set on and then drops that view reference; the
    // amount view is cast to TextView to remove its watcher, just as it was when the watcher was
    // added.
    view2131300513.setOnClickListener(null);
    view2131300513 = null;
    ((TextView) view2131300546).removeTextChangedListener(view2131300546TextWatcher);
    // Clearing the watcher after removal stops this binding from holding the anonymous class,
    // which captures the target activity.
    view2131300546TextWatcher = null;
    view2131300546 = null;
    view2131298535.setOnClickListener(null);
    view2131298535 = null;
    view2131298748.setOnClickListener(null);
    view2131298748 = null;
    view2131298749.setOnClickListener(null);
    view2131298749 = null;
    view2131298682.setOnClickListener(null);
    view2131298682 = null;
    view2131298683.setOnClickListener(null);
    view2131298683 = null;
    view2131298681.setOnClickListener(null);
    view2131298681 = null;
    view2131298680.setOnClickListener(null);
    view2131298680 = null;
    view2131298716.setOnClickListener(null);
    view2131298716 = null;
    view2131301070.setOnClickListener(null);
    view2131301070 = null;
    view2131297915.setOnClickListener(null);
    view2131297915 = null;
    view2131298534.setOnClickListener(null);
    view2131298534 = null;
  }
}
