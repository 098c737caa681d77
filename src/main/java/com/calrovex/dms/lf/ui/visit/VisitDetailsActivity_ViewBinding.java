/*
 * Binds the visit details activity's views, ButterKnife style: each required view is looked up by
 * id and written straight into the activity's package-private fields. The five action buttons each
 * get a debouncing listener that forwards to the activity's onClick, which branches on the view
 * id. Those buttons are kept in fields so unbind can detach their listeners after it nulls every
 * bound field. The one-argument constructor searches the window's decor view, so the layout has to
 * be set first.
 */
package com.calrovex.dms.lf.ui.visit;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.calrovex.dms.R;
import com.calrovex.dms.lf.views.CustomViewPager;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class VisitDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private VisitDetailsActivity target;

    /**
     * Each field holds one clickable view so unbind can remove its listener later.
     */
    private View view2131300779;
    private View view2131301186;
    private View view2131300652;
    private View view2131301012;
    private View view2131300862;

    public VisitDetailsActivity_ViewBinding(VisitDetailsActivity target) {
        // Uses the whole window as the search root for every id.
        this(target, target.getWindow().getDecorView());
    }

    public VisitDetailsActivity_ViewBinding(final VisitDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails immediately if the id is missing from the layout or the
        // view is of a different type. The quoted text only names the field in that error.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_visit_details_title, "field 'titleView'", MyTitleBar.class);
        target.tabView = Utils.findRequiredViewAsType(source, R.id.view_visit_details_tab, "field 'tabView'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_visit_details_viewpager, "field 'viewPager'", CustomViewPager.class);
        target.layout_refresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layout_refresh'", SpringView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // Found first as a plain View because the same reference is needed both for the cast field
        // and for the listener.
        view = Utils.findRequiredView(source, R.id.txt_end_click, "field 'txt_end_click' and method 'onClick'");
        target.txt_end_click = Utils.castView(view, R.id.txt_end_click, "field 'txt_end_click'", TextView.class);
        view2131300779 = view;
        // The debouncing listener drops clicks that arrive before it re-enables. onClick also
        // filters repeats by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_save_click, "field 'txt_save_click' and method 'onClick'");
        target.txt_save_click = Utils.castView(view, R.id.txt_save_click, "field 'txt_save_click'", TextView.class);
        view2131301186 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_complete_click, "field 'txt_complete_click' and method 'onClick'");
        target.txt_complete_click = Utils.castView(view, R.id.txt_complete_click, "field 'txt_complete_click'", TextView.class);
        view2131300652 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_order_click, "field 'txt_order_click' and method 'onClick'");
        target.txt_order_click = Utils.castView(view, R.id.txt_order_click, "field 'txt_order_click'", TextView.class);
        view2131301012 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_history_click, "field 'txt_history_click' and method 'onClick'");
        target.txt_history_click = Utils.castView(view, R.id.txt_history_click, "field 'txt_history_click'", TextView.class);
        view2131300862 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three views are display-only and get no listener.
        target.txt_state = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'txt_state'", TextView.class);
        target.ll_visit_two = Utils.findRequiredViewAsType(source, R.id.ll_visit_two, "field 'll_visit_two'", LinearLayout.class);
        target.ll_visit_three = Utils.findRequiredViewAsType(source, R.id.ll_visit_three, "field 'll_visit_three'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VisitDetailsActivity target = this.target;
        // Calling unbind twice throws instead of failing silently on null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field on the activity. Anything that touches these views after unbind,
        // such as a late network callback, sees null.
        target.titleView = null;
        target.tabView = null;
        target.viewPager = null;
        target.layout_refresh = null;
        target.scrollView = null;
        target.txt_end_click = null;
        target.txt_save_click = null;
        target.txt_complete_click = null;
        target.txt_order_click = null;
        target.txt_history_click = null;
        target.txt_state = null;
        target.ll_visit_two = null;
        target.ll_visit_three = null;

        // Each listener holds the activity through the captured target, so clearing the listeners
        // releases that reference from the views.
        view2131300779.setOnClickListener(null);
        view2131300779 = null;
        view2131301186.setOnClickListener(null);
        view2131301186 = null;
        view2131300652.setOnClickListener(null);
        view2131300652 = null;
        view2131301012.setOnClickListener(null);
        view2131301012 = null;
        view2131300862.setOnClickListener(null);
        view2131300862 = null;
    }
}
