/*
 * Attaches the activity's views to its fields and routes clicks on six views to its onClick. Each
 * click goes through a DebouncingOnClickListener. The binding keeps each clickable view in a field
 * of its own so that unbind can remove the listeners later. The constructor binds everything at
 * once. unbind clears the fields and listeners, and it may only run once.
 */
package com.calrovex.dms.qwj.ui.operate.finance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class InvoiceChooseDocumentActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A second unbind call uses this to detect that the bindings are
     * already gone.
     */
    private InvoiceChooseDocumentActivity target;

    /**
     * One field per clickable view, kept only so that unbind can detach its listener.
     */
    private View view2131301139;
    private View view2131301426;
    private View view2131298285;
    private View view2131298435;
    private View view2131298044;
    private View view2131300540;

    public InvoiceChooseDocumentActivity_ViewBinding(InvoiceChooseDocumentActivity target) {
        // The window's decor view is used as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public InvoiceChooseDocumentActivity_ViewBinding(final InvoiceChooseDocumentActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups fail with an exception naming the field or method when a view
        // is missing from the layout.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
        // receiveTxt is both a field and a click target, so the view is found once, then cast,
        // stored and given a listener.
        view = Utils.findRequiredView(source, R.id.txt_receive, "field 'receiveTxt' and method 'onClick'");
        target.receiveTxt = Utils.castView(view, R.id.txt_receive, "field 'receiveTxt'", TextView.class);
        view2131301139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.paystateTxt = Utils.findRequiredViewAsType(source, R.id.txt_paystate, "field 'paystateTxt'", TextView.class);
        target.statusTxt = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'statusTxt'", TextView.class);
        target.dateTxt = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'dateTxt'", TextView.class);

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        // The select-all box is also both a field and a click target. By the time onClick runs,
        // the box has already changed its own checked state.
        view = Utils.findRequiredView(source, R.id.view_check, "field 'checkView' and method 'onClick'");
        target.checkView = Utils.castView(view, R.id.view_check, "field 'checkView'", CheckBox.class);
        view2131301426 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The filter layouts and the confirm button have no field. They are only looked up to
        // attach their click listener.
        view = Utils.findRequiredView(source, R.id.layout_paystate, "method 'onClick'");
        view2131298285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_state, "method 'onClick'");
        view2131298435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_date, "method 'onClick'");
        view2131298044 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_affirm, "method 'onClick'");
        view2131300540 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InvoiceChooseDocumentActivity target = this.target;
        // Unbinding twice is rejected rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are cleared so that it stops pointing at the views after unbind.
        target.titleView = null;
        target.inputEdt = null;
        target.receiveTxt = null;
        target.paystateTxt = null;
        target.statusTxt = null;
        target.dateTxt = null;


        target.refreshLayout = null;
        target.list = null;
        target.checkView = null;

        // Each stored view has its listener removed, so a late click can no longer reach the
        // activity.
        view2131301139.setOnClickListener(null);
        view2131301139 = null;
        view2131301426.setOnClickListener(null);
        view2131301426 = null;
        view2131298285.setOnClickListener(null);
        view2131298285 = null;
        view2131298435.setOnClickListener(null);
        view2131298435 = null;
        view2131298044.setOnClickListener(null);
        view2131298044 = null;
        view2131300540.setOnClickListener(null);
        view2131300540 = null;
    }
}
