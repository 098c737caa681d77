/*
 * Binds the brand screen's title bar, search box and list from the layout into the activity's
 * fields, and clears them again on unbind.
 */
package com.calrovex.dms.activitys.operate.select;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class OperateSelectBrandActivity_ViewBinding implements Unbinder {

    private OperateSelectBrandActivity target;

    public OperateSelectBrandActivity_ViewBinding(OperateSelectBrandActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public OperateSelectBrandActivity_ViewBinding(OperateSelectBrandActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has the wrong type, so a layout
        // mismatch fails here rather than as a later null field.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OperateSelectBrandActivity target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleBar = null;
        target.etInput = null;
        target.recyclerView = null;
    }
}
