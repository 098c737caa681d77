/*
 * Binds ExperienceCardIngFragment's views from its inflated layout. The constructor sets
 * refreshLayout, list and bottomLayout, and routes txt_add and txt_write clicks to the fragment's
 * onClick, where the permission checks run. Both clicked views are kept so unbind can remove their
 * listeners. unbind then nulls every assigned field and refuses a second call.
 */
package com.calrovex.dms.qwj.ui.marketing.experience;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.liaoinstan.springview.widget.SpringView;

public class ExperienceCardIngFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    private ExperienceCardIngFragment target;

    /**
     * Kept so unbind can detach the txt_add listener.
     */
    private View view2131300528;
    /**
     * Kept so unbind can detach the txt_write listener.
     */
    private View view2131301374;

    public ExperienceCardIngFragment_ViewBinding(final ExperienceCardIngFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if an id is absent from source or has the wrong view type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_add, "method 'onClick'");
        view2131300528 = view;
        // Repeat clicks arriving while one is still being handled are dropped before reaching
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_write, "method 'onClick'");
        view2131301374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExperienceCardIngFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment's null checks see the views as gone.
        target.refreshLayout = null;
        target.list = null;
        target.bottomLayout = null;

        // Detaching the listeners stops the views from calling the fragment after unbind.
        view2131300528.setOnClickListener(null);
        view2131300528 = null;
        view2131301374.setOnClickListener(null);
        view2131301374 = null;
    }
}
