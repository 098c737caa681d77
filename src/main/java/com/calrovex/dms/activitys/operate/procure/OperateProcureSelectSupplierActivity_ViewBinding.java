/*
 * Wires the supplier-selection screen's title bar, search input, its backing layout, list and
 * pull-to-refresh container into the activity's fields by view id, then clears them again on
 * unbind. The binding must be built after the activity's content view is set, because every lookup
 * is required and fails when an id is absent. Unbind can run only once per binding.
 */
package com.calrovex.dms.activitys.operate.procure;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OperateProcureSelectSupplierActivity_ViewBinding implements Unbinder {
    private OperateProcureSelectSupplierActivity target;

    public OperateProcureSelectSupplierActivity_ViewBinding(OperateProcureSelectSupplierActivity target) {
        // Uses the window's decor view as the search root, so any id anywhere in the activity's
        // content hierarchy can be found.
        this(target, target.getWindow().getDecorView());
    }

    public OperateProcureSelectSupplierActivity_ViewBinding(OperateProcureSelectSupplierActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.layoutInputOperateBg = Utils.findRequiredViewAsType(source, R.id.layout_input_operate_bg, "field 'layoutInputOperateBg'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    }

    @Override
    public void unbind() {
        OperateProcureSelectSupplierActivity target = this.target;
        // A second unbind throws here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etInput = null;
        target.layoutInputOperateBg = null;
        target.recyclerView = null;
        target.springView = null;
    }
}
