/*
 * Binds the views of CreateOutOrderActivity's layout into its fields and sends clicks on seven of
 * those views to the activity's single onClick method, using Butter Knife's helpers. The
 * two-argument constructor looks up each view under the given source view and assigns the typed
 * fields. It also keeps each clickable view in its own field so that unbind can later remove that
 * view's listener. unbind may run only once after construction; it nulls the activity's fields and
 * the listeners, and a second call throws IllegalStateException.
 */
package com.calrovex.dms.lf.ui.order.out;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class CreateOutOrderActivity_ViewBinding implements Unbinder {
    private CreateOutOrderActivity target;
    /**
     * Each of these seven fields holds one clickable view so unbind can detach its listener; they
     * are filled only by the two-argument constructor.
     */
    private View view2131299571;
    private View view2131300148;
    private View view2131299930;
    private View view2131301191;
    private View view2131300287;
    private View view2131301185;
    private View view2131299922;

    /**
     * Uses the window's decor view as the search root, so the layout must already be set,
     * otherwise the required lookups throw because the views are missing.
     */
    public CreateOutOrderActivity_ViewBinding(CreateOutOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateOutOrderActivity_ViewBinding(final CreateOutOrderActivity target, View source) {
        this.target = target;

        // view is a scratch slot reused for every view that both fills a field and takes a click
        // listener.
        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        // The description string only appears in the exception message when the view is missing or
        // cannot be cast to the field's type.
        view = Utils.findRequiredView(source, R.id.tv_entry_order_time, "field 'tvEntryOrderTime' and method 'onClick'");
        target.tvEntryOrderTime = Utils.castView(view, R.id.tv_entry_order_time, "field 'tvEntryOrderTime'", TextView.class);
        view2131299571 = view;
        // Each DebouncingOnClickListener suppresses repeated clicks in quick succession, and every
        // one forwards to the same target.onClick, which therefore has to switch on the clicked
        // view's id; target is final so these anonymous classes can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_relevant_person, "field 'tvRelevantPerson' and method 'onClick'");
        target.tvRelevantPerson = Utils.castView(view, R.id.tv_relevant_person, "field 'tvRelevantPerson'", TextView.class);
        view2131300148 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_out_type, "field 'tvOutType' and method 'onClick'");
        target.tvOutType = Utils.castView(view, R.id.tv_out_type, "field 'tvOutType'", TextView.class);
        view2131299930 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvMust = Utils.findRequiredViewAsType(source, R.id.tv_must, "field 'tvMust'", TextView.class);
        target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
        // These four views get no field in the activity; they are looked up only to attach the
        // click listener, yet a missing one still makes the constructor throw.
        view = Utils.findRequiredView(source, R.id.txt_scan_goods, "method 'onClick'");
        view2131301191 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_goods, "method 'onClick'");
        view2131300287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
        view2131301185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_save, "method 'onClick'");
        view2131299922 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateOutOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before anything else is what lets the check above reject a repeated
        // unbind.
        this.target = null;

        target.titleBar = null;
        target.tvEntryOrderTime = null;
        target.tvRelevantPerson = null;
        target.etRemark = null;
        target.etName = null;
        target.tvOutType = null;
        target.tvMust = null;
        target.recyclerViewGoods = null;

        // Removing the listeners stops these views from holding anonymous classes that reference
        // the activity.
        view2131299571.setOnClickListener(null);
        view2131299571 = null;
        view2131300148.setOnClickListener(null);
        view2131300148 = null;
        view2131299930.setOnClickListener(null);
        view2131299930 = null;
        view2131301191.setOnClickListener(null);
        view2131301191 = null;
        view2131300287.setOnClickListener(null);
        view2131300287 = null;
        view2131301185.setOnClickListener(null);
        view2131301185 = null;
        view2131299922.setOnClickListener(null);
        view2131299922 = null;
    }
}
