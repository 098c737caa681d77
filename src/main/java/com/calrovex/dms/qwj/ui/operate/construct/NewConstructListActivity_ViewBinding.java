/*
 * Connects NewConstructListActivity's list screen widgets (check box, image, tag flow,
 * pull-refresh container, RecyclerView, bottom bar and its two labels) to its fields by id. It
 * also gives three image views that have no field (img, img_scan and img_sift) debounced click
 * listeners that all call the activity's onClick. The constructor does every lookup up front, and
 * each lookup is required, so a layout missing any of these ids fails at bind time rather than
 * later. unbind nulls the eight fields, detaches the three listeners and then refuses any second
 * call.
 */
package com.calrovex.dms.qwj.ui.operate.construct;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class NewConstructListActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value is the only signal that the binding has been released.
     */
    private NewConstructListActivity target;

    /**
     * Click-only views, kept solely so unbind can reach them: img, img_scan and img_sift, in that
     * order.
     */
    private View view2131297058;
    private View view2131297299;
    private View view2131297311;

    public NewConstructListActivity_ViewBinding(NewConstructListActivity target) {
        // Searches from the window's decor view, so this form is only usable after the activity's
        // layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    public NewConstructListActivity_ViewBinding(final NewConstructListActivity target, View source) {
        this.target = target;

        View view;
        // These eight views are fields only; none of them gets a listener here.
        target.checkView = Utils.findRequiredViewAsType(source, R.id.view_check, "field 'checkView'", CheckBox.class);
        target.showImg = Utils.findRequiredViewAsType(source, R.id.img_show, "field 'showImg'", ImageView.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.layout_flow, "field 'flowLayout'", TagFlowLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
        target.click1Txt = Utils.findRequiredViewAsType(source, R.id.txt_click1, "field 'click1Txt'", TextView.class);
        target.click2Txt = Utils.findRequiredViewAsType(source, R.id.txt_click2, "field 'click2Txt'", TextView.class);
        // findRequiredView without a cast is enough because these views are only used as click
        // sources.
        view = Utils.findRequiredView(source, R.id.img, "method 'onClick'");
        view2131297058 = view;
        // Every listener delegates to the single target.onClick with the clicked view, so adding a
        // click source means adding another block of this kind plus a matching teardown in unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_scan, "method 'onClick'");
        view2131297299 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_sift, "method 'onClick'");
        view2131297311 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        NewConstructListActivity target = this.target;
        // Guards against double unbind; the check comes before clearing so the second call throws
        // instead of dereferencing nulls.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkView = null;
        target.showImg = null;
        target.flowLayout = null;
        target.refreshLayout = null;
        target.list = null;
        target.bottomLayout = null;
        target.click1Txt = null;
        target.click2Txt = null;

        // Listeners are detached as well as the references dropped, because the anonymous
        // listeners capture target.
        view2131297058.setOnClickListener(null);
        view2131297058 = null;
        view2131297299.setOnClickListener(null);
        view2131297299 = null;
        view2131297311.setOnClickListener(null);
        view2131297311 = null;
    }
}
