/*
 * Generated view binding: the constructor looks up the fragment's recyclerView and springView by
 * id in the inflated view, and unbind nulls both fields again.
 */
package com.calrovex.dms.fragments.parts_mall.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.liaoinstan.springview.widget.SpringView;

public class PartMallAllFinishOrderFragment_ViewBinding implements Unbinder {
    private PartMallAllFinishOrderFragment target;

    public PartMallAllFinishOrderFragment_ViewBinding(PartMallAllFinishOrderFragment target, View source) {
        this.target = target;
        // The field name is used in ButterKnife's error message if the view is missing or of the
        // wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    }

    @Override
    public void unbind() {
        PartMallAllFinishOrderFragment target = this.target;
        // A second unbind call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.springView = null;
    }
}
