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
import butterknife.internal.Utils;
import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

/**
 * Binds the view fields of {@link OperateProcureReturnAddOrderActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class OperateProcureReturnAddOrderActivity_ViewBinding implements Unbinder {
  private OperateProcureReturnAddOrderActivity target;

  @UiThread
  public OperateProcureReturnAddOrderActivity_ViewBinding(OperateProcureReturnAddOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateProcureReturnAddOrderActivity_ViewBinding(OperateProcureReturnAddOrderActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", MyTitleBar.class);
    target.showImg = Utils.findRequiredViewAsType(source, R.id.showImg, "field 'showImg'", ImageView.class);
    target.showTxt = Utils.findRequiredViewAsType(source, R.id.showTxt, "field 'showTxt'", TextView.class);
    target.showLayout = Utils.findRequiredViewAsType(source, R.id.showLayout, "field 'showLayout'", LinearLayout.class);
    target.supplierTxt = Utils.findRequiredViewAsType(source, R.id.supplierTxt, "field 'supplierTxt'", TextView.class);
    target.customerTxt = Utils.findRequiredViewAsType(source, R.id.customerTxt, "field 'customerTxt'", TextView.class);
    target.telTxt = Utils.findRequiredViewAsType(source, R.id.telTxt, "field 'telTxt'", TextView.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.dateTxt, "field 'dateTxt'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.otherLayout = Utils.findRequiredViewAsType(source, R.id.otherLayout, "field 'otherLayout'", LinearLayout.class);
    target.userTxt = Utils.findRequiredViewAsType(source, R.id.userTxt, "field 'userTxt'", TextView.class);
    target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.remarksEdt, "field 'remarksEdt'", EditText.class);
    target.invoiceEdt = Utils.findRequiredViewAsType(source, R.id.invoiceEdt, "field 'invoiceEdt'", EditText.class);
    target.taxrateEdt = Utils.findRequiredViewAsType(source, R.id.taxrateEdt, "field 'taxrateEdt'", EditText.class);
    target.logisticsEdt = Utils.findRequiredViewAsType(source, R.id.logisticsEdt, "field 'logisticsEdt'", EditText.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.codeEdt, "field 'codeEdt'", EditText.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.moneyTxt, "field 'moneyTxt'", TextView.class);
    target.logisticsMoneyEdt = Utils.findRequiredViewAsType(source, R.id.logisticsMoneyEdt, "field 'logisticsMoneyEdt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateProcureReturnAddOrderActivity target = this.target;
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
  }
}
