/*
 * Connects DepositDetailActivity to its layout. The constructor looks up each required view by id
 * and assigns it to the activity's fields. Only the refund row also gets a debouncing click
 * listener, which forwards to the activity's onClick. unbind nulls all those fields and then
 * detaches that listener, and it can succeed only once per binding. The single-argument
 * constructor searches the window's decor view, so the activity's content must already be set.
 */
package com.calrovex.dms.qwj.ui.operate.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class DepositDetailActivity_ViewBinding implements Unbinder {
  private DepositDetailActivity target;

  /**
   * Kept only so unbind can remove the refund listener after the activity's refundLayout field has
   * been nulled.
   */
  private View refundLayoutView;

  public DepositDetailActivity_ViewBinding(DepositDetailActivity target) {
    // The decor view root means the whole window is searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  public DepositDetailActivity_ViewBinding(final DepositDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message, so a layout change fails at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.customerTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer, "field 'customerTxt'", TextView.class);
    target.levelTxt = Utils.findRequiredViewAsType(source, R.id.txt_level, "field 'levelTxt'", TextView.class);
    target.wechat1Img = Utils.findRequiredViewAsType(source, R.id.img_wechat1, "field 'wechat1Img'", ImageView.class);
    target.wechat2Img = Utils.findRequiredViewAsType(source, R.id.img_wechat2, "field 'wechat2Img'", ImageView.class);
    target.telTxt = Utils.findRequiredViewAsType(source, R.id.txt_tel, "field 'telTxt'", TextView.class);
    target.serviceTxt = Utils.findRequiredViewAsType(source, R.id.txt_service, "field 'serviceTxt'", TextView.class);
    target.ordersnTxt = Utils.findRequiredViewAsType(source, R.id.txt_ordersn, "field 'ordersnTxt'", TextView.class);
    target.userTxt = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'userTxt'", TextView.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'dateTxt'", TextView.class);
    target.remarksTxt = Utils.findRequiredViewAsType(source, R.id.txt_remarks, "field 'remarksTxt'", TextView.class);
    target.depositTxt = Utils.findRequiredViewAsType(source, R.id.txt_deposit, "field 'depositTxt'", TextView.class);
    target.realTxt = Utils.findRequiredViewAsType(source, R.id.txt_real, "field 'realTxt'", TextView.class);
    target.cashierTxt = Utils.findRequiredViewAsType(source, R.id.txt_cashier, "field 'cashierTxt'", TextView.class);
    target.edateTxt = Utils.findRequiredViewAsType(source, R.id.txt_edate, "field 'edateTxt'", TextView.class);
    target.paymentTxt = Utils.findRequiredViewAsType(source, R.id.txt_payment, "field 'paymentTxt'", TextView.class);
    // The refund row is found once and cast separately because it is both a field and a click
    // source; the activity's onClick acts only on this id.
    view = Utils.findRequiredView(source, R.id.layout_refund, "field 'refundLayout' and method 'onClick'");
    target.refundLayout = Utils.castView(view, R.id.layout_refund, "field 'refundLayout'", LinearLayout.class);
    refundLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DepositDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.refreshLayout = null;
    target.customerTxt = null;
    target.levelTxt = null;
    target.wechat1Img = null;
    target.wechat2Img = null;
    target.telTxt = null;
    target.serviceTxt = null;
    target.ordersnTxt = null;
    target.userTxt = null;
    target.dateTxt = null;
    target.remarksTxt = null;
    target.depositTxt = null;
    target.realTxt = null;
    target.cashierTxt = null;
    target.edateTxt = null;
    target.paymentTxt = null;
    target.refundLayout = null;

    // Uses the kept reference, since target.refundLayout was already nulled above.
    refundLayoutView.setOnClickListener(null);
    refundLayoutView = null;
  }
}
