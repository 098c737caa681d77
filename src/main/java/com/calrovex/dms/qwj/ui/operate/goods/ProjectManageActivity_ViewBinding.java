/*
 * Connects ProjectManageActivity's annotated view fields and its onClick handler to views found
 * under a root view. The constructor looks up each required view by id, casts it to the field's
 * type and assigns it to the activity. Three clickable views get a DebouncingOnClickListener that
 * forwards to target.onClick, and they are kept in fields so unbind can detach them. unbind clears
 * everything and may only run once.
 */
package com.calrovex.dms.qwj.ui.operate.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class ProjectManageActivity_ViewBinding implements Unbinder {
    private ProjectManageActivity target;

    private View view2131298071;
    private View view2131297876;
    private View view2131298006;

    @UiThread
    public ProjectManageActivity_ViewBinding(ProjectManageActivity target) {
        // Uses the window's decor view as the root, so every id is looked up across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectManageActivity_ViewBinding(final ProjectManageActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
        target.bustypeTxt = Utils.findRequiredViewAsType(source, R.id.txt_bustype, "field 'bustypeTxt'", TextView.class);
        target.classifyTxt = Utils.findRequiredViewAsType(source, R.id.txt_classify, "field 'classifyTxt'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        // layout_enable is both a field and a click target, so it is found once, then cast for the
        // field and given a listener.
        view = Utils.findRequiredView(source, R.id.layout_enable, "field 'enableLayout' and method 'onClick'");
        target.enableLayout = Utils.castView(view, R.id.layout_enable, "field 'enableLayout'", LinearLayout.class);
        view2131298071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.enableTxt = Utils.findRequiredViewAsType(source, R.id.txt_enable, "field 'enableTxt'", TextView.class);
        // lauout_bustype and layout_classify are only click targets, so no activity field is
        // assigned for them.
        view = Utils.findRequiredView(source, R.id.lauout_bustype, "method 'onClick'");
        view2131297876 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_classify, "method 'onClick'");
        view2131298006 = view;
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
        ProjectManageActivity target = this.target;
        // target is cleared before anything else, so a second unbind call fails here rather than
        // touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.inputEdt = null;
        target.bustypeTxt = null;
        target.classifyTxt = null;
        target.refreshLayout = null;
        target.list = null;
        target.enableLayout = null;
        target.enableTxt = null;

        // Listeners are removed so the views no longer hold forwarders to the activity once the
        // bindings are cleared.
        view2131298071.setOnClickListener(null);
        view2131298071 = null;
        view2131297876.setOnClickListener(null);
        view2131297876 = null;
        view2131298006.setOnClickListener(null);
        view2131298006 = null;
    }
}
