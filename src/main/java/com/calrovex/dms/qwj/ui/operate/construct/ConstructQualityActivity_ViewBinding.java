/*
 * Binds ConstructQualityActivity's widgets to its fields by looking each one up by id under a
 * source view, and routes clicks on three of them to the activity's onClick. The constructor casts
 * each required view to its declared type, stores it in the activity's field, and for txt_name,
 * txt_time and layout_bottom installs a debounced listener. unbind reverses all of this and may
 * run only once, because the cleared target marks the binding as released. The three clickable
 * views are also kept here, so that unbind can detach their listeners.
 */
package com.calrovex.dms.qwj.ui.operate.construct;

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

public class ConstructQualityActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings were already cleared.
     */
    private ConstructQualityActivity target;

    /**
     * Views retained only so unbind can remove their listeners: layout_bottom, txt_name and
     * txt_time, in declaration order.
     */
    private View view2131297936;
    private View view2131300987;
    private View view2131301306;

    /**
     * Uses the window's decor view as the search root, so the activity's content layout must
     * already be set or the required lookups fail.
     */
    public ConstructQualityActivity_ViewBinding(ConstructQualityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConstructQualityActivity_ViewBinding(final ConstructQualityActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        // txt_name is both a field and a click source, so the raw View is found first, then cast
        // for the field and also kept untyped for the listener.
        view = Utils.findRequiredView(source, R.id.txt_name, "field 'nameTxt' and method 'onClick'");
        target.nameTxt = Utils.castView(view, R.id.txt_name, "field 'nameTxt'", TextView.class);
        view2131300987 = view;
        // Each listener forwards the clicked view to the same target.onClick, which can tell the
        // three sources apart by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_time, "field 'timeTxt' and method 'onClick'");
        target.timeTxt = Utils.castView(view, R.id.txt_time, "field 'timeTxt'", TextView.class);
        view2131301306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.qualifiedView = Utils.findRequiredViewAsType(source, R.id.view_qualified, "field 'qualifiedView'", RadioButton.class);
        target.unqualifiedView = Utils.findRequiredViewAsType(source, R.id.view_unQualified, "field 'unqualifiedView'", RadioButton.class);
        target.remarkEdt = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'remarkEdt'", EditText.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        // layout_bottom is only a click source and gets no field on the activity.
        view = Utils.findRequiredView(source, R.id.layout_bottom, "method 'onClick'");
        view2131297936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ConstructQualityActivity target = this.target;
        // A second unbind throws instead of silently passing, which exposes double teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the field references stops the activity from holding on to views after
        // teardown.
        target.titleView = null;
        target.nameTxt = null;
        target.timeTxt = null;
        target.qualifiedView = null;
        target.unqualifiedView = null;
        target.remarkEdt = null;
        target.list = null;

        // Removing the listeners breaks the view-to-listener-to-activity reference chain, because
        // each anonymous listener captures target.
        view2131300987.setOnClickListener(null);
        view2131300987 = null;
        view2131301306.setOnClickListener(null);
        view2131301306 = null;
        view2131297936.setOnClickListener(null);
        view2131297936 = null;
    }
}
