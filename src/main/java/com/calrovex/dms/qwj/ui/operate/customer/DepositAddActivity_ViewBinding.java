/*
 * Connects a DepositAddActivity to its layout and is meant to be built once and unbound once. The
 * constructor looks up each required view by id and stores it in the activity's fields. Five of
 * those views also get debouncing click listeners, and every one of them forwards to the same
 * activity onClick. unbind reverses both steps: it nulls the activity fields, then detaches the
 * listeners through the views kept in this object. A second unbind throws, because the first call
 * clears target.
 */
package com.calrovex.dms.qwj.ui.operate.customer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class DepositAddActivity_ViewBinding implements Unbinder {
  private DepositAddActivity target;

  /**
   * These click-source views are kept only so unbind can remove their listeners. txt_user,
   * txt_date and txt_edate are also activity fields, but layout_affirm and layout_pay_method_btn
   * are reachable only through these references.
   */
  private View userTxtView;
  private View dateTxtView;
  private View edateTxtView;
  private View affirmLayoutView;
  private View payMethodBtnView;

  public DepositAddActivity_ViewBinding(DepositAddActivity target) {
    // Binds against the window's decor view, so lookups cover the whole window, and the content
    // view must already be in place or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public DepositAddActivity_ViewBinding(final DepositAddActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view has a different type, and
    // the quoted description names the field in the error, so a layout mismatch fails here at bind
    // time rather than later as a null.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.customerTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer, "field 'customerTxt'", TextView.class);
    target.levelTxt = Utils.findRequiredViewAsType(source, R.id.txt_level, "field 'levelTxt'", TextView.class);
    target.wechat1Img = Utils.findRequiredViewAsType(source, R.id.img_wechat1, "field 'wechat1Img'", ImageView.class);
    target.wechat2Img = Utils.findRequiredViewAsType(source, R.id.img_wechat2, "field 'wechat2Img'", ImageView.class);
    target.telTxt = Utils.findRequiredViewAsType(source, R.id.txt_tel, "field 'telTxt'", TextView.class);
    target.serviceTxt = Utils.findRequiredViewAsType(source, R.id.txt_service, "field 'serviceTxt'", TextView.class);
    target.depositTxt = Utils.findRequiredViewAsType(source, R.id.txt_deposit, "field 'depositTxt'", TextView.class);
    target.depositEdt = Utils.findRequiredViewAsType(source, R.id.edt_deposit, "field 'depositEdt'", EditText.class);
    // The view is found once and then cast separately, because it both fills a field and needs a
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.txt_user, "field 'userTxt' and method 'onClick'");
    target.userTxt = Utils.castView(view, R.id.txt_user, "field 'userTxt'", TextView.class);
    userTxtView = view;
    // Every listener sends clicks to the same target.onClick, so the activity must tell the views
    // apart by id; the debouncing base class drops clicks that follow too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
    target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
    dateTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
    target.realTxt = Utils.findRequiredViewAsType(source, R.id.txt_real, "field 'realTxt'", TextView.class);
    target.cashierTxt = Utils.findRequiredViewAsType(source, R.id.txt_cashier, "field 'cashierTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_edate, "field 'edateTxt' and method 'onClick'");
    target.edateTxt = Utils.castView(view, R.id.txt_edate, "field 'edateTxt'", TextView.class);
    edateTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewPayMethod = Utils.findRequiredViewAsType(source, R.id.recyclerView_pay_method, "field 'recyclerViewPayMethod'", RecyclerView.class);
    // The affirm layout is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.layout_affirm, "method 'onClick'");
    affirmLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pay_method_btn, "method 'onClick'");
    payMethodBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DepositAddActivity target = this.target;
    // target is nulled on the first call, so any repeat call is rejected here instead of working
    // on a cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.customerTxt = null;
    target.levelTxt = null;
    target.wechat1Img = null;
    target.wechat2Img = null;
    target.telTxt = null;
    target.serviceTxt = null;
    target.depositTxt = null;
    target.depositEdt = null;
    target.userTxt = null;
    target.dateTxt = null;
    target.remarksEdt = null;
    target.realTxt = null;
    target.cashierTxt = null;
    target.edateTxt = null;
    target.recyclerViewPayMethod = null;

    // Listeners are detached through the views kept here, because the activity fields were just
    // nulled and two of these views never had fields.
    userTxtView.setOnClickListener(null);
    userTxtView = null;
    dateTxtView.setOnClickListener(null);
    dateTxtView = null;
    edateTxtView.setOnClickListener(null);
    edateTxtView = null;
    affirmLayoutView.setOnClickListener(null);
    affirmLayoutView = null;
    payMethodBtnView.setOnClickListener(null);
    payMethodBtnView = null;
  }
}
