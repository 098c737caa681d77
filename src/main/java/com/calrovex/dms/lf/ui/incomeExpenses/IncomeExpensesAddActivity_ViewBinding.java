/*
 * Connects IncomeExpensesAddActivity's view fields to the views under a source view and forwards
 * clicks on six of them to the activity's onClick(View), which switches on the view id. The
 * one-argument constructor uses the window's decor view as the source, so the content view must
 * already be set. unbind() nulls the fields and detaches the listeners, and it may run only once.
 */
package com.calrovex.dms.lf.ui.incomeExpenses;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class IncomeExpensesAddActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). A null value signals that the bindings were
     * cleared.
     */
    private IncomeExpensesAddActivity target;

    /**
     * Each of these fields holds a view that was given a click listener. It is kept only so
     * unbind() can remove that listener.
     */
    private View view2131301290;
    private View view2131301199;
    private View view2131301083;
    private View view2131301306;
    private View view2131299417;
    private View view2131301185;

    public IncomeExpensesAddActivity_ViewBinding(IncomeExpensesAddActivity target) {
        this(target, target.getWindow()
                .getDecorView());
    }

    public IncomeExpensesAddActivity_ViewBinding(final IncomeExpensesAddActivity target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of the wrong class, throws at bind time. The quoted text names
        // the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleBar'", MyTitleBar.class);
        target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup
                .class);
        target.rbIncome = Utils.findRequiredViewAsType(source, R.id.rb_income, "field 'rbIncome'", RadioButton
                .class);
        target.rbExpenses = Utils.findRequiredViewAsType(source, R.id.rb_expenses, "field " +
                "'rbExpenses'", RadioButton.class);
        // tvSubject also acts as the subject picker button, so it is found once, cast, saved and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.txt_subject, "field 'tvSubject' and method 'onClick'");
        target.tvSubject = Utils.castView(view, R.id.txt_subject, "field 'tvSubject'", TextView.class);
        view2131301290 = view;
        // The debouncing listener drops rapid repeat clicks first, and the activity's own
        // NoDoubleClickUtils check runs after it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.edtBusiness = Utils.findRequiredViewAsType(source, R.id.edt_business, "field " +
                "'edtBusiness'", EditText.class);
        target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'edtAmount'",
                EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_settle, "field 'tvSettle' and method 'onClick'");
        target.tvSettle = Utils.castView(view, R.id.txt_settle, "field 'tvSettle'", TextView.class);
        view2131301199 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_people, "field 'tvPeople' and method 'onClick'");
        target.tvPeople = Utils.castView(view, R.id.txt_people, "field 'tvPeople'", TextView.class);
        view2131301083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_time, "field 'tvTime' and method 'onClick'");
        target.tvTime = Utils.castView(view, R.id.txt_time, "field 'tvTime'", TextView.class);
        view2131301306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.edtRemarks = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'edtRemarks'",
                EditText.class);
        // tvCheck is bound and clickable whatever its visibility. The activity makes it visible
        // only with permission E128.
        view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onClick'");
        target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
        view2131299417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The plain save button has no field; only its listener is bound, and onClick turns a
        // click into saveOrder("").
        view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
        view2131301185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        IncomeExpensesAddActivity target = this.target;
        // A second unbind() throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, activity code that touches the views afterwards throws
        // NullPointerException.
        target.titleBar = null;
        target.rgType = null;
        target.rbIncome = null;
        target.rbExpenses = null;
        target.tvSubject = null;
        target.edtBusiness = null;
        target.edtAmount = null;
        target.tvSettle = null;
        target.tvPeople = null;
        target.tvTime = null;
        target.edtRemarks = null;
        target.tvCheck = null;

        // Detaching each listener removes the view's reference to the listener and, through it, to
        // the activity.
        view2131301290.setOnClickListener(null);
        view2131301290 = null;
        view2131301199.setOnClickListener(null);
        view2131301199 = null;
        view2131301083.setOnClickListener(null);
        view2131301083 = null;
        view2131301306.setOnClickListener(null);
        view2131301306 = null;
        view2131299417.setOnClickListener(null);
        view2131299417 = null;
        view2131301185.setOnClickListener(null);
        view2131301185 = null;
    }
}
