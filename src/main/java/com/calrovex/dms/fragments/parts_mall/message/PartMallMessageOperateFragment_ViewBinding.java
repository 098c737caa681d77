/*
 * Binds the fragment's recyclerView and springView fields to views in the given layout by id.
 * findRequiredViewAsType fails if an id is missing or has the wrong type. unbind nulls both fields
 * so later callbacks see null views.
 */
package com.calrovex.dms.fragments.parts_mall.message;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.liaoinstan.springview.widget.SpringView;

public class PartMallMessageOperateFragment_ViewBinding implements Unbinder {
    private PartMallMessageOperateFragment target;

    @UiThread
    public PartMallMessageOperateFragment_ViewBinding(PartMallMessageOperateFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    }

    @Override
    public void unbind() {
        PartMallMessageOperateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target makes a second unbind call hit the IllegalStateException above.
        this.target = null;

        target.recyclerView = null;
        target.springView = null;
    }
}
