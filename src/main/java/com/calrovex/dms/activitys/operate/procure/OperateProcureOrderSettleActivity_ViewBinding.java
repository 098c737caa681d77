/*
 * Fills the settlement activity's view fields from its layout when constructed, and nulls them
 * again on unbind. The one-argument constructor searches the window's decor view, so it needs the
 * content view set first. The two-argument one accepts any root holding every id. Every lookup is
 * required, so a missing id or a wrong view class throws during construction. The activity stays
 * referenced in target until unbind, which is allowed once.
 */
package com.calrovex.dms.activitys.operate.procure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

/**
 * Binds the view fields of {@link OperateProcureOrderSettleActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class OperateProcureOrderSettleActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard there uses that to refuse a second call.
   */
  private OperateProcureOrderSettleActivity target;

  @UiThread
  public OperateProcureOrderSettleActivity_ViewBinding(OperateProcureOrderSettleActivity target) {
    // Searches the window's decor view, which holds these ids only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateProcureOrderSettleActivity_ViewBinding(OperateProcureOrderSettleActivity target, View source) {
    this.target = target;

    // The id here is ti_bar, not titleBar as in the sibling bindings, so the settlement layout
    // must use ti_bar for its title bar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.ti_bar, "field 'titleBar'", MyTitleBar.class);
    target.tvOperateProcureAmount = Utils.findRequiredViewAsType(source, R.id.tv_operate_procure_amount, "field 'tvOperateProcureAmount'", TextView.class);
    target.tvOperateProcureDiscount = Utils.findRequiredViewAsType(source, R.id.tv_operate_procure_discount, "field 'tvOperateProcureDiscount'", TextView.class);
    target.tvOperatePayAmount = Utils.findRequiredViewAsType(source, R.id.tv_operate_pay_amount, "field 'tvOperatePayAmount'", TextView.class);
    target.tvOperateUnPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_operate_unPay_amount, "field 'tvOperateUnPayAmount'", TextView.class);
    // Bound as EditText despite the tv prefix, so the view in the layout must be editable text.
    // The same holds for tvOperateProcureRemark and accountTxt.
    target.tvOperateProcureDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_operate_procure_discount_amount, "field 'tvOperateProcureDiscountAmount'", EditText.class);
    target.tvOperateProcureSettleTime = Utils.findRequiredViewAsType(source, R.id.tv_operate_procure_settle_time, "field 'tvOperateProcureSettleTime'", TextView.class);
    target.tvOperateProcureRemark = Utils.findRequiredViewAsType(source, R.id.tv_operate_procure_remark, "field 'tvOperateProcureRemark'", EditText.class);
    // Bound as a CheckBox, so both the activity field and the layout view must be CheckBox types.
    target.countView = Utils.findRequiredViewAsType(source, R.id.countView, "field 'countView'", CheckBox.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    target.recyclerViewPayMethod = Utils.findRequiredViewAsType(source, R.id.recyclerView_pay_method, "field 'recyclerViewPayMethod'", RecyclerView.class);
    target.layoutPayMethodBtn = Utils.findRequiredViewAsType(source, R.id.layout_pay_method_btn, "field 'layoutPayMethodBtn'", LinearLayout.class);
    // Field names and ids do not follow one pattern here: moneyTxt comes from txt_money,
    // bottomLayout from layout_bottom and depositList from recyclerview_deposit. Search by id when
    // changing the layout.
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
    target.depositTxt = Utils.findRequiredViewAsType(source, R.id.deposit_txt, "field 'depositTxt'", TextView.class);
    target.accountTxt = Utils.findRequiredViewAsType(source, R.id.account_txt, "field 'accountTxt'", EditText.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
    target.depositLayout = Utils.findRequiredViewAsType(source, R.id.deposit_layout, "field 'depositLayout'", LinearLayout.class);
    target.depositList = Utils.findRequiredViewAsType(source, R.id.recyclerview_deposit, "field 'depositList'", RecyclerView.class);
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
    target.tvOrderSave = Utils.findRequiredViewAsType(source, R.id.tv_order_save, "field 'tvOrderSave'", TextView.class);
  }

  /**
   * Nulls target first so a repeat call throws, then clears every field set above. A new binding
   * needs a line in both places.
   */
  @Override
  @CallSuper
  public void unbind() {
    OperateProcureOrderSettleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvOperateProcureAmount = null;
    target.tvOperateProcureDiscount = null;
    target.tvOperatePayAmount = null;
    target.tvOperateUnPayAmount = null;
    target.tvOperateProcureDiscountAmount = null;
    target.tvOperateProcureSettleTime = null;
    target.tvOperateProcureRemark = null;
    target.countView = null;
    target.tvPayMethod = null;
    target.recyclerViewPayMethod = null;
    target.layoutPayMethodBtn = null;
    target.moneyTxt = null;
    target.depositTxt = null;
    target.accountTxt = null;
    target.bottomLayout = null;
    target.depositLayout = null;
    target.depositList = null;
    target.leftLayout = null;
    target.tvOrderSave = null;
  }
}
