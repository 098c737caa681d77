/*
 * Wires GoodsSelectLocationActivity's view fields to views found under a source view, and routes
 * clicks from five of those views to the activity's single onClick(View). The two-argument
 * constructor does all the lookups. The one-argument form passes the activity window's decor view
 * as that source. unbind() undoes the work once: it nulls the activity's fields, then detaches the
 * listeners from the click views it kept.
 */
package com.calrovex.dms.lf.ui.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.liaoinstan.springview.widget.SpringView;

public class GoodsSelectLocationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). A null value marks the bindings as already
     * cleared.
     */
    private GoodsSelectLocationActivity target;

    /**
     * Each of these fields holds one view that was given a click listener. It is kept only so
     * unbind() can remove that listener later.
     */
    private View view2131301224;
    private View view2131298444;
    private View view2131298098;
    private View view2131298739;
    private View view2131301194;

    /**
     * Looks up every view under the window's decor view, so the activity's content view must
     * already be set. Otherwise the required lookups fail.
     */
    public GoodsSelectLocationActivity_ViewBinding(GoodsSelectLocationActivity target) {
        this(target, target.getWindow()
                .getDecorView());
    }

    public GoodsSelectLocationActivity_ViewBinding(final GoodsSelectLocationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not found or the view is not of the given
        // class. The quoted text only names the field in that error message.
        target.inputEdt = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'inputEdt'", EditText.class);
        // A view that is both a field and a click target is found once, cast for the field, saved
        // for unbind(), and then given its listener.
        view = Utils.findRequiredView(source, R.id.txt_show, "field 'showTxt' and method 'onClick'");
        target.showTxt = Utils.castView(view, R.id.txt_show, "field 'showTxt'", TextView.class);
        view2131301224 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks before forwarding. Every bound
        // view calls the same onClick, so the activity has to tell them apart by the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.layout_search, "field " +
                "'searchLayout'", LinearLayout.class);
        target.nameEdt = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'nameEdt'", EditText
                .class);
        target.codeEdt = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'codeEdt'", EditText
                .class);
        target.factoryEdt = Utils.findRequiredViewAsType(source, R.id.edt_factory, "field " +
                "'factoryEdt'", EditText.class);
        target.brandEdt = Utils.findRequiredViewAsType(source, R.id.edt_brand, "field 'brandEdt'", EditText
                .class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field " +
                "'recyclerView'", RecyclerView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView_goods, "field " +
                "'springView'", SpringView.class);
        target.ll_goods_show = Utils.findRequiredViewAsType(source, R.id.ll_goods_show, "field " +
                "'ll_goods_show'", LinearLayout.class);
        target.tv_storage_name = Utils.findRequiredViewAsType(source, R.id.tv_storage_name, "field " +
                "'tv_storage_name'", TextView.class);
        target.img_storage_name = Utils.findRequiredViewAsType(source, R.id.img_storage_name, "field " +
                "'img_storage_name'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_storage_name, "field " +
                "'layout_storage_name' and method 'onClick'");
        target.layout_storage_name = Utils.castView(view, R.id.layout_storage_name, "field " +
                "'layout_storage_name'", LinearLayout.class);
        view2131298444 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_goods_enable = Utils.findRequiredViewAsType(source, R.id.tv_goods_enable, "field " +
                "'tv_goods_enable'", TextView.class);
        target.img_goods_enable = Utils.findRequiredViewAsType(source, R.id.img_goods_enable, "field " +
                "'img_goods_enable'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_goods_enable, "field " +
                "'layout_goods_enable' and method 'onClick'");
        target.layout_goods_enable = Utils.castView(view, R.id.layout_goods_enable, "field " +
                "'layout_goods_enable'", LinearLayout.class);
        view2131298098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_visit_save, "field 'll_visit_save' and method 'onClick'");
        target.ll_visit_save = Utils.castView(view, R.id.ll_visit_save, "field 'll_visit_save'", LinearLayout.class);
        view2131298739 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // This field is a plain View, so no cast is needed.
        target.view_popup_goods_bg = Utils.findRequiredView(source, R.id.view_popup_goods_bg, "field " +
                "'view_popup_goods_bg'");
        // txt_search has no field on the activity. Only its listener is bound, and the reference
        // below exists just so unbind() can clear it.
        view = Utils.findRequiredView(source, R.id.txt_search, "method 'onClick'");
        view2131301194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsSelectLocationActivity target = this.target;
        // A second unbind() throws here instead of working on fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these drops the activity's references to its views, so later use of them fails
        // fast instead of touching views that are no longer bound.
        target.inputEdt = null;
        target.showTxt = null;
        target.searchLayout = null;
        target.nameEdt = null;
        target.codeEdt = null;
        target.factoryEdt = null;
        target.brandEdt = null;
        target.recyclerView = null;
        target.springView = null;
        target.ll_goods_show = null;
        target.tv_storage_name = null;
        target.img_storage_name = null;
        target.layout_storage_name = null;
        target.tv_goods_enable = null;
        target.img_goods_enable = null;
        target.layout_goods_enable = null;
        target.ll_visit_save = null;
        target.view_popup_goods_bg = null;

        // Removing each listener drops the view's reference to the anonymous listener, which holds
        // the activity.
        view2131301224.setOnClickListener(null);
        view2131301224 = null;
        view2131298444.setOnClickListener(null);
        view2131298444 = null;
        view2131298098.setOnClickListener(null);
        view2131298098 = null;
        view2131298739.setOnClickListener(null);
        view2131298739 = null;
        view2131301194.setOnClickListener(null);
        view2131301194 = null;
    }
}
