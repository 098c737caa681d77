/*
 * Binds an OperatePurchaseReturnSettleActivity to its views. The constructor looks up each
 * required view under a root view, casts it into one of the activity's fields, and attaches
 * debouncing click listeners that all forward to the activity's single onClick. The four clickable
 * views are kept in fields so that unbind can detach their listeners later. unbind clears the
 * activity's view fields and those listeners, and may run only once per binding.
 */
package com.calrovex.dms.qwj.ui.operate.purchase;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class OperatePurchaseReturnSettleActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as already cleared.
     */
    private OperatePurchaseReturnSettleActivity target;

    /**
     * The four clickable views, kept only so that unbind can remove their listeners.
     */
    private View view2131300706;
    private View view2131298280;
    private View view2131300733;
    private View view2131297936;

    public OperatePurchaseReturnSettleActivity_ViewBinding(OperatePurchaseReturnSettleActivity target) {
        // Uses the window's decor view as the search root, so every id must be inside the
        // activity's window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public OperatePurchaseReturnSettleActivity_ViewBinding(final OperatePurchaseReturnSettleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, with a message naming the quoted field, if the id is
        // absent or the view has the wrong type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target. userTxt = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'userTxt'", TextView.class);
        // txt_date is both a field and a click target, so it is found once, then cast into the
        // field and given a listener.
        view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
        target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
        view2131300706 = view;
        // The debouncing listener ignores a repeat click arriving right after an accepted one,
        // which keeps a double tap from triggering the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener passes the clicked view, so the activity's onClick must tell the
                // four sources apart by their id.
                target.onClick(v);
            }
        });
        target.money2Edt = Utils.findRequiredViewAsType(source, R.id.edt_money2, "field 'money2Edt'", EditText.class);
        target. countView = Utils.findRequiredViewAsType(source, R.id.view_count, "field 'countView'", CheckBox.class);
        target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
        target. paymethodTxt = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'paymethodTxt'", TextView.class);
        target. paymentList = Utils.findRequiredViewAsType(source, R.id.list_payment, "field 'paymentList'", RecyclerView.class);
        target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.layout_money, "field 'moneyLayout'", LinearLayout.class);
        target. totalTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'totalTxt'", TextView.class);
        target.remainderTotalTxt = Utils.findRequiredViewAsType(source, R.id.txt_remainder_total, "field 'remainderTotalTxt'", TextView.class);
        // These last three views get listeners only; the activity holds no field for them.
        view = Utils.findRequiredView(source, R.id.layout_pay_method_btn, "method 'onClick'");
        view2131298280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_detail, "method 'onClick'");
        view2131300733 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_bottom, "method 'onClick'");
        view2131297936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        OperatePurchaseReturnSettleActivity target = this.target;
        // A second unbind call fails here instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target. userTxt = null;
        target.dateTxt = null;
        target.money2Edt = null;
        target.countView = null;
        target.remarksEdt = null;
        target.paymethodTxt = null;
        target.paymentList = null;
        target.moneyLayout = null;
        target.totalTxt = null;
        target.remainderTotalTxt = null;

        // Removing each listener drops the view's reference to the anonymous listener, which in
        // turn references the activity.
        view2131300706.setOnClickListener(null);
        view2131300706 = null;
        view2131298280.setOnClickListener(null);
        view2131298280 = null;
        view2131300733.setOnClickListener(null);
        view2131300733 = null;
        view2131297936.setOnClickListener(null);
        view2131297936 = null;
    }
}
