/*
 * Binds ExperienceCardFinishFragment's views from its inflated layout. The constructor looks up
 * refreshLayout, list and bottomLayout, and sends clicks on txt_add and txt_write to the
 * fragment's onClick. It keeps those two views so unbind can detach their listeners. unbind nulls
 * every field it set and throws if it runs a second time.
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

public class ExperienceCardFinishFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings are already
     * gone.
     */
    private ExperienceCardFinishFragment target;

    /**
     * Holds the txt_add view so unbind can remove its listener.
     */
    private View view2131300528;
    /**
     * Holds the txt_write view for the same reason.
     */
    private View view2131301374;

    public ExperienceCardFinishFragment_ViewBinding(final ExperienceCardFinishFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from source or the view has another
        // type, so the layout must contain all three views.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_add, "method 'onClick'");
        view2131300528 = view;
        // DebouncingOnClickListener ignores a second click that arrives while the first is still
        // being handled; onClick then applies its own double-click check.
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
        ExperienceCardFinishFragment target = this.target;
        // A second unbind call fails here instead of acting on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.list = null;
        target.bottomLayout = null;

        // Detaches the click listeners so the views no longer call into the fragment after
        // unbinding.
        view2131300528.setOnClickListener(null);
        view2131300528 = null;
        view2131301374.setOnClickListener(null);
        view2131301374 = null;
    }
}
