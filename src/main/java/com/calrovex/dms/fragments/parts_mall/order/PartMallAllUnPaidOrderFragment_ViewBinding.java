/*
 * Sets the fragment's RecyclerView and SpringView fields from the inflated layout by id, and
 * clears them again on unbind.
 */
package com.calrovex.dms.fragments.parts_mall.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.liaoinstan.springview.widget.SpringView;

public class PartMallAllUnPaidOrderFragment_ViewBinding implements Unbinder {
    private PartMallAllUnPaidOrderFragment target;

    public PartMallAllUnPaidOrderFragment_ViewBinding(PartMallAllUnPaidOrderFragment target, View source) {
        this.target = target;

        // Both views are required: if either id is missing from the layout, construction fails.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    }

    @Override
    public void unbind() {
        PartMallAllUnPaidOrderFragment target = this.target;
        // Unbinding works only once, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.springView = null;
    }
}
