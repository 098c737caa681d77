/*
 * Connects the pay-add screen's layout to its fields and click handling. Each field is looked up
 * by id in the given root view. The handler, date, settle-date and pay-method views and the bottom
 * bar pass clicks to the activity's onClick through debouncing listeners. Those clickable views
 * are also kept in fields so unbind can detach their listeners. unbind sets every field it filled
 * to null and may be called only once.
 */
package com.calrovex.dms.qwj.ui.operate.finance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class SuppliersPayAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then finds null and throws.
   */
  private SuppliersPayAddActivity target;

  private View viewUser;

  private View viewDate;

  private View viewSettleDate;

  private View viewPayMethod;

  private View viewBottom;

  public SuppliersPayAddActivity_ViewBinding(SuppliersPayAddActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SuppliersPayAddActivity_ViewBinding(final SuppliersPayAddActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.suppliersTxt = Utils.findRequiredViewAsType(source, R.id.txt_suppliers, "field 'suppliersTxt'", TextView.class);
    target.customerNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer_name, "field 'customerNameTxt'", TextView.class);
    target.customerPhoneTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer_phone, "field 'customerPhoneTxt'", TextView.class);
    // findRequiredView throws with the quoted description if the id is absent, naming both the
    // field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.txt_user, "field 'userTxt' and method 'onClick'");
    target.userTxt = Utils.castView(view, R.id.txt_user, "field 'userTxt'", TextView.class);
    viewUser = view;
    // The debouncing listener suppresses rapid repeat clicks across bound views; the activity's
    // onClick adds its own check per id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.moneyEdt = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'moneyEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
    target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
    viewDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
    target.payerTxt = Utils.findRequiredViewAsType(source, R.id.txt_payer, "field 'payerTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_settle_date, "field 'settleDateTxt' and method 'onClick'");
    target.settleDateTxt = Utils.castView(view, R.id.txt_settle_date, "field 'settleDateTxt'", TextView.class);
    viewSettleDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.paymentList = Utils.findRequiredViewAsType(source, R.id.list_payment, "field 'paymentList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_method, "field 'paymentTxt' and method 'onClick'");
    target.paymentTxt = Utils.castView(view, R.id.tv_pay_method, "field 'paymentTxt'", TextView.class);
    viewPayMethod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bottom bar has no field; it is bound only for clicks and is the submit action handled
    // under R.id.layout_bottom.
    view = Utils.findRequiredView(source, R.id.layout_bottom, "method 'onClick'");
    viewBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuppliersPayAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first; the binding keeps its own view references so the
    // listeners can still be removed afterwards.
    target.titleBar = null;
    target.suppliersTxt = null;
    target.customerNameTxt = null;
    target.customerPhoneTxt = null;
    target.userTxt = null;
    target.moneyEdt = null;
    target.dateTxt = null;
    target.remarksEdt = null;
    target.moneyTxt = null;
    target.payerTxt = null;
    target.settleDateTxt = null;
    target.paymentList = null;
    target.paymentTxt = null;

    // Removing each listener drops its reference to the target, which the anonymous listeners
    // captured.
    viewUser.setOnClickListener(null);
    viewUser = null;
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewSettleDate.setOnClickListener(null);
    viewSettleDate = null;
    viewPayMethod.setOnClickListener(null);
    viewPayMethod = null;
    viewBottom.setOnClickListener(null);
    viewBottom = null;
  }
}
