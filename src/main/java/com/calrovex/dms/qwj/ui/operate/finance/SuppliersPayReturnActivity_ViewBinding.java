/*
 * Binds the activity's annotated views and clicks with ButterKnife. It looks up each view under
 * the given root, or under the window's decor view, and assigns it to the activity field. Clicks
 * on the date, payment and bottom views go to the activity's onClick through debouncing listeners.
 * unbind clears the fields and listeners and may run only once.
 */
package com.calrovex.dms.qwj.ui.operate.finance;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class SuppliersPayReturnActivity_ViewBinding implements Unbinder {
  private SuppliersPayReturnActivity target;

  private View viewLayoutBottom;

  private View viewTxtPayment;

  private View viewTxtDate;

  /**
   * The decor view is the root, so the content view must already be set before binding.
   */
  public SuppliersPayReturnActivity_ViewBinding(SuppliersPayReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuppliersPayReturnActivity_ViewBinding(final SuppliersPayReturnActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes the lookup throw; the quoted field name goes into that
    // error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.suppliersTxt = Utils.findRequiredViewAsType(source, R.id.txt_suppliers, "field 'suppliersTxt'", TextView.class);
    target.customerNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer_name, "field 'customerNameTxt'", TextView.class);
    target.customerPhoneTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer_phone, "field 'customerPhoneTxt'", TextView.class);
    target.payTxt = Utils.findRequiredViewAsType(source, R.id.txt_pay, "field 'payTxt'", TextView.class);
    target.userTxt = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'userTxt'", TextView.class);
    target.moneyEdt = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'moneyEdt'", EditText.class);
    // Views that carry a click listener are also kept in members so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
    target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
    viewTxtDate = view;
    // DebouncingOnClickListener drops a click that follows another too closely, in addition to the
    // activity's own per-id check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_payment, "field 'paymentTxt' and method 'onClick'");
    target.paymentTxt = Utils.castView(view, R.id.txt_payment, "field 'paymentTxt'", TextView.class);
    viewTxtPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
    // The bottom layout has no field; it is looked up only to route its clicks.
    view = Utils.findRequiredView(source, R.id.layout_bottom, "method 'onClick'");
    viewLayoutBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuppliersPayReturnActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.suppliersTxt = null;
    target.customerNameTxt = null;
    target.customerPhoneTxt = null;
    target.payTxt = null;
    target.userTxt = null;
    target.moneyEdt = null;
    target.dateTxt = null;
    target.paymentTxt = null;
    target.remarksEdt = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    viewTxtDate.setOnClickListener(null);
    viewTxtDate = null;
    viewTxtPayment.setOnClickListener(null);
    viewTxtPayment = null;
    viewLayoutBottom.setOnClickListener(null);
    viewLayoutBottom = null;
  }
}
