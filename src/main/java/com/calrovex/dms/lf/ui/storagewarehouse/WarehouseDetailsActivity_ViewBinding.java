/*
 * Connects the warehouse details screen's views to fields of its activity and sends clicks on
 * three rows to the activity's one onClick method, then undoes both in unbind. The constructor
 * finds each view by id in the source tree, casts it to the field's type and stores it. The three
 * clickable rows are also kept in private fields so unbind can detach their listeners. Every
 * lookup is required, so the layout must already hold each id when binding runs.
 */
package com.calrovex.dms.lf.ui.storagewarehouse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.liaoinstan.springview.widget.SpringView;

public class WarehouseDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null here means the bindings are already cleared.
     */
    private WarehouseDetailsActivity target;

    /**
     * Handles used only by unbind to detach listeners; ll_warehouse_type and ll_store have no
     * activity field, so these are their only references.
     */
    private View viewLlMore;
    private View viewLlWarehouseType;
    private View viewLlStore;

    public WarehouseDetailsActivity_ViewBinding(WarehouseDetailsActivity target) {
        // Uses the window's decor view as the search root, so setContentView must have run before
        // this constructor.
        this(target, target.getWindow().getDecorView());
    }

    public WarehouseDetailsActivity_ViewBinding(final WarehouseDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerView'", RecyclerView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView_goods, "field 'springView'", SpringView.class);
        target.txt_province = Utils.findRequiredViewAsType(source, R.id.txt_province, "field 'txt_province'", TextView.class);
        target.txt_warehouse_type = Utils.findRequiredViewAsType(source, R.id.txt_warehouse_type, "field 'txt_warehouse_type'", TextView.class);
        target.txt_store = Utils.findRequiredViewAsType(source, R.id.txt_store, "field 'txt_store'", TextView.class);
        target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
        // ll_more is both a field and a click target: it is found once as a plain View, then cast
        // for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'onClick'");
        target.ll_more = Utils.castView(view, R.id.ll_more, "field 'll_more'", LinearLayout.class);
        viewLlMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only a listener is attached here; the activity tells this row apart by its view id
        // inside onClick.
        view = Utils.findRequiredView(source, R.id.ll_warehouse_type, "method 'onClick'");
        viewLlWarehouseType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_store, "method 'onClick'");
        viewLlStore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WarehouseDetailsActivity target = this.target;
        // A second call fails fast instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.springView = null;
        target.txt_province = null;
        target.txt_warehouse_type = null;
        target.txt_store = null;
        target.txt_title = null;
        target.ll_more = null;

        // Removing the listeners drops the anonymous listeners, which capture the activity, so the
        // views no longer reference it.
        viewLlMore.setOnClickListener(null);
        viewLlMore = null;
        viewLlWarehouseType.setOnClickListener(null);
        viewLlWarehouseType = null;
        viewLlStore.setOnClickListener(null);
        viewLlStore = null;
    }
}
