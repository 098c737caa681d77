/*
 * Binds the fragment's RecyclerView and SpringView fields from its inflated view by id, and clears
 * both fields again on unbind.
 */
package com.calrovex.dms.fragments.parts_mall.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.liaoinstan.springview.widget.SpringView;

public class PartMallAllUnConfirmOrderFragment_ViewBinding implements Unbinder {
    private PartMallAllUnConfirmOrderFragment target;

    public PartMallAllUnConfirmOrderFragment_ViewBinding(PartMallAllUnConfirmOrderFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the layout has no
        // view with this id, instead of leaving the field null.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    }

    @Override
    public void unbind() {
        PartMallAllUnConfirmOrderFragment target = this.target;
        // A second unbind call is rejected, because the target reference is dropped on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.springView = null;
    }
}
