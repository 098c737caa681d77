/*
 * Connects the picking activity to its layout. It looks up each view by id into the activity's
 * fields and routes taps on the person, time and bottom views to its onClick through
 * DebouncingOnClickListener. The three tapped views are kept so unbind can detach their listeners
 * and drop every reference. After that the binding refuses a second unbind.
 */
package com.calrovex.dms.qwj.ui.operate.work_order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class OperateRepairPickingActivity_ViewBinding implements Unbinder {
    private OperateRepairPickingActivity target;

    /**
     * The clicked views are remembered only so unbind can remove their listeners.
     */
    private View view2131301086;
    private View view2131300706;
    private View view2131297936;

    @UiThread
    public OperateRepairPickingActivity_ViewBinding(OperateRepairPickingActivity target) {
        // Uses the window's decor view as the search root, so views are found anywhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OperateRepairPickingActivity_ViewBinding(final OperateRepairPickingActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        // A required lookup: a missing view fails here with a message naming the field and method
        // it was meant for.
        view = Utils.findRequiredView(source, R.id.txt_person, "field 'personTxt' and method 'onClick'");
        target.personTxt = Utils.castView(view, R.id.txt_person, "field 'personTxt'", TextView.class);
        view2131301086 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
        target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
        view2131300706 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        // The bottom layout is bound only for its click; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.layout_bottom, "method 'onClick'");
        view2131297936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OperateRepairPickingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a second unbind reaches the exception above.
        this.target = null;

        target.titleBar = null;
        target.personTxt = null;
        target.dateTxt = null;
        target.remarksEdt = null;
        target.list = null;

        view2131301086.setOnClickListener(null);
        view2131301086 = null;
        view2131300706.setOnClickListener(null);
        view2131300706 = null;
        view2131297936.setOnClickListener(null);
        view2131297936 = null;
    }
}
