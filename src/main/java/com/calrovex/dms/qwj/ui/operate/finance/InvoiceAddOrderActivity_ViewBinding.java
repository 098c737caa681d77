/*
 * Connects InvoiceAddOrderActivity's annotated view fields to views in its layout by id, and
 * routes taps on five views to the activity's onClick through DebouncingOnClickListener. The
 * constructor looks the views up in the given source, so the layout must already be set when it
 * runs. unbind nulls every field, detaches the five listeners and clears the target, so a second
 * call throws.
 */
package com.calrovex.dms.qwj.ui.operate.finance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class InvoiceAddOrderActivity_ViewBinding implements Unbinder {
  private InvoiceAddOrderActivity target;

  /**
   * The five click views are kept so that unbind can remove their listeners.
   */
  private View dateView;

  private View rateView;

  private View addView;

  private View verifyView;

  private View saveView;

  public InvoiceAddOrderActivity_ViewBinding(InvoiceAddOrderActivity target) {
    // With no explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceAddOrderActivity_ViewBinding(final InvoiceAddOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleBar'", MyTitleBar.class);
    target.userTxt = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'userTxt'", TextView.class);
    // txt_date is both a field and a click target, so it is found once, then cast and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
    target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.normalView = Utils.findRequiredViewAsType(source, R.id.view_normal, "field 'normalView'", RadioButton.class);
    target.specialView = Utils.findRequiredViewAsType(source, R.id.view_special, "field 'specialView'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.txt_rate, "field 'rateTxt' and method 'onClick'");
    target.rateTxt = Utils.castView(view, R.id.txt_rate, "field 'rateTxt'", TextView.class);
    rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.numberEdt = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'numberEdt'", EditText.class);
    target.headerEdt = Utils.findRequiredViewAsType(source, R.id.edt_header, "field 'headerEdt'", EditText.class);
    target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.money1Txt = Utils.findRequiredViewAsType(source, R.id.txt_money1, "field 'money1Txt'", TextView.class);
    target.money2Txt = Utils.findRequiredViewAsType(source, R.id.txt_money2, "field 'money2Txt'", TextView.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
    // txt_add, txt_verify and txt_save are click targets only and fill no field.
    view = Utils.findRequiredView(source, R.id.txt_add, "method 'onClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_verify, "method 'onClick'");
    verifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceAddOrderActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.userTxt = null;
    target.dateTxt = null;
    target.normalView = null;
    target.specialView = null;
    target.rateTxt = null;
    target.numberEdt = null;
    target.headerEdt = null;
    target.remarksEdt = null;
    target.list = null;
    target.money1Txt = null;
    target.money2Txt = null;
    target.moneyTxt = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    dateView.setOnClickListener(null);
    dateView = null;
    rateView.setOnClickListener(null);
    rateView = null;
    addView.setOnClickListener(null);
    addView = null;
    verifyView.setOnClickListener(null);
    verifyView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
