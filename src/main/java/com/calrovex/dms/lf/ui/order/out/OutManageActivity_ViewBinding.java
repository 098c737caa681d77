/*
 * Binds OutManageActivity's layout views into its fields and sends clicks on the time, state,
 * store-name and more layouts to the activity's onClick, using Butter Knife's helpers. The
 * constructor looks up every view under source and keeps each clickable one in its own field.
 * unbind nulls the activity's fields and removes those four listeners; it may run only once, and a
 * second call throws IllegalStateException.
 */
package com.calrovex.dms.lf.ui.order.out;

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

public class OutManageActivity_ViewBinding implements Unbinder {
    private OutManageActivity target;
    /**
     * Each of these four fields holds one clickable view so unbind can clear its listener.
     */
    private View view2131298471;
    private View view2131298435;
    private View view2131298452;
    private View view2131298208;

    public OutManageActivity_ViewBinding(OutManageActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set,
        // otherwise the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public OutManageActivity_ViewBinding(final OutManageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step, and the quoted description is used
        // only in the exception when the view is missing or has the wrong type.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onClick'");
        target.layoutTime = Utils.castView(view, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
        view2131298471 = view;
        // Every listener forwards to the same target.onClick, which switches on the view id; the
        // debouncing here suppresses repeated clicks in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_state, "field 'layoutState' and method 'onClick'");
        target.layoutState = Utils.castView(view, R.id.layout_state, "field 'layoutState'", LinearLayout.class);
        view2131298435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // layout_store_name and layout_more get listeners but no field; the activity writes their
        // text through tvStoreName and tvMore instead.
        view = Utils.findRequiredView(source, R.id.layout_store_name, "method 'onClick'");
        view2131298452 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_more, "method 'onClick'");
        view2131298208 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OutManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first so a repeated unbind fails the check above.
        this.target = null;

        // Once these fields are null, activity code that still runs must check them, as loadData
        // and loadFail do with refreshLayout.
        target.titleView = null;
        target.inputEdt = null;
        target.refreshLayout = null;
        target.list = null;
        target.tvState = null;
        target.tvTime = null;
        target.layoutTime = null;
        target.tvMore = null;
        target.tvStoreName = null;
        target.layoutState = null;

        // Detaching the listeners stops these views from holding anonymous classes that reference
        // the activity.
        view2131298471.setOnClickListener(null);
        view2131298471 = null;
        view2131298435.setOnClickListener(null);
        view2131298435 = null;
        view2131298452.setOnClickListener(null);
        view2131298452 = null;
        view2131298208.setOnClickListener(null);
        view2131298208 = null;
    }
}
