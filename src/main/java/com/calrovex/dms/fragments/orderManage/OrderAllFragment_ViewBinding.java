/*
 * Attaches the five views that OrderAllFragment uses for its state filter and order list: it looks
 * each one up by id in the root view and stores it on the fragment, then clears them again on
 * unbind. The fragment reads these fields in its setup and listeners, so they hold views only
 * between construction and unbind.
 */
package com.calrovex.dms.fragments.orderManage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.liaoinstan.springview.widget.SpringView;

public class OrderAllFragment_ViewBinding implements Unbinder {
    private OrderAllFragment target;

    public OrderAllFragment_ViewBinding(OrderAllFragment target, View source) {
        this.target = target;

        target.tvOrderAllState = Utils.findRequiredViewAsType(source, R.id.tv_order_all_state, "field 'tvOrderAllState'", TextView.class);
        target.imgOrderAllState = Utils.findRequiredViewAsType(source, R.id.img_order_all_state, "field 'imgOrderAllState'", ImageView.class);
        target.layoutOrderAllState = Utils.findRequiredViewAsType(source, R.id.layout_order_all_state, "field 'layoutOrderAllState'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    }

    /**
     * Unbind works only once: this.target is nulled first, so a repeated call finds null and
     * throws IllegalStateException. After unbind the fragment's view fields are null, so fragment
     * code that runs later must not assume they are set.
     */
    @Override
    public void unbind() {
        OrderAllFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderAllState = null;
        target.imgOrderAllState = null;
        target.layoutOrderAllState = null;
        target.recyclerView = null;
        target.springView = null;
    }
}
