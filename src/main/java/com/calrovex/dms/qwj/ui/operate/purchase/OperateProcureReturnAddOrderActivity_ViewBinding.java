/*
 * Wires eighteen views of the purchase-return form into the activity's fields and sends taps on
 * seven views to its single onClick: the show toggle, date, user, scan, choose goods, choose order
 * and save. Three of these (showLayout, dateTxt and userTxt) are also fields, so the same view is
 * both read and tapped. unbind clears every field, detaches the seven listeners and drops the
 * views. It needs a bind that completed and works only once.
 */
package com.calrovex.dms.qwj.ui.operate.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

/**
 * Binds the view fields of {@link OperateProcureReturnAddOrderActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do, and sends the taps on its buttons to {@code onClick}; written by hand
 * because the annotation processor is not run.
 */
public class OperateProcureReturnAddOrderActivity_ViewBinding implements Unbinder {
  private OperateProcureReturnAddOrderActivity target;

  /**
   * These hold the tapped views for unbind, in this order: show layout, date, user, scan, choose
   * goods, choose order, save.
   */
  private View view2131;
  private View view2132;
  private View view2133;
  private View view2134;
  private View view2135;
  private View view2136;
  private View view2137;

  @UiThread
  public OperateProcureReturnAddOrderActivity_ViewBinding(OperateProcureReturnAddOrderActivity target) {
    // Looks up under the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateProcureReturnAddOrderActivity_ViewBinding(final OperateProcureReturnAddOrderActivity target, View source) {
    this.target = target;

    View view;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", MyTitleBar.class);
    target.showImg = Utils.findRequiredViewAsType(source, R.id.showImg, "field 'showImg'", ImageView.class);
    target.showTxt = Utils.findRequiredViewAsType(source, R.id.showTxt, "field 'showTxt'", TextView.class);
    // The view is found once as a plain View for the listener and then cast for the field;
    // castView throws if layout_show is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.layout_show, "field 'showLayout' and method 'onClick'");
    target.showLayout = Utils.castView(view, R.id.layout_show, "field 'showLayout'", LinearLayout.class);
    view2131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.supplierTxt = Utils.findRequiredViewAsType(source, R.id.supplierTxt, "field 'supplierTxt'", TextView.class);
    target.customerTxt = Utils.findRequiredViewAsType(source, R.id.customerTxt, "field 'customerTxt'", TextView.class);
    target.telTxt = Utils.findRequiredViewAsType(source, R.id.telTxt, "field 'telTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
    target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
    view2132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.otherLayout = Utils.findRequiredViewAsType(source, R.id.otherLayout, "field 'otherLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_user, "field 'userTxt' and method 'onClick'");
    target.userTxt = Utils.castView(view, R.id.txt_user, "field 'userTxt'", TextView.class);
    view2133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.remarksEdt, "field 'remarksEdt'", EditText.class);
    target.invoiceEdt = Utils.findRequiredViewAsType(source, R.id.invoiceEdt, "field 'invoiceEdt'", EditText.class);
    target.taxrateEdt = Utils.findRequiredViewAsType(source, R.id.taxrateEdt, "field 'taxrateEdt'", EditText.class);
    target.logisticsEdt = Utils.findRequiredViewAsType(source, R.id.logisticsEdt, "field 'logisticsEdt'", EditText.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.codeEdt, "field 'codeEdt'", EditText.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.moneyTxt, "field 'moneyTxt'", TextView.class);
    // Bound as a TextView, so any TextView in the layout fits here, an EditText included.
    target.logisticsMoneyEdt = Utils.findRequiredViewAsType(source, R.id.logisticsMoneyEdt, "field 'logisticsMoneyEdt'", TextView.class);
    // The last four tapped views are click targets only and are kept just for unbind.
    view = Utils.findRequiredView(source, R.id.layout_scan, "method 'onClick'");
    view2134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_choose_goods, "method 'onClick'");
    view2135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_choose_order, "method 'onClick'");
    view2136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
    view2137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateProcureReturnAddOrderActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.showImg = null;
    target.showTxt = null;
    target.showLayout = null;
    target.supplierTxt = null;
    target.customerTxt = null;
    target.telTxt = null;
    target.dateTxt = null;
    target.list = null;
    target.otherLayout = null;
    target.userTxt = null;
    target.remarksEdt = null;
    target.invoiceEdt = null;
    target.taxrateEdt = null;
    target.logisticsEdt = null;
    target.codeEdt = null;
    target.moneyTxt = null;
    target.logisticsMoneyEdt = null;

    // The loop needs all seven views, and the constructor always set them if it returned; the
    // listeners come off before the references are dropped.
    for (View v : new View[]{view2131, view2132, view2133, view2134, view2135, view2136, view2137}) {
      v.setOnClickListener(null);
    }
    view2131 = null;
    view2132 = null;
    view2133 = null;
    view2134 = null;
    view2135 = null;
    view2136 = null;
    view2137 = null;
  }
}
