/*
 * Connects the transfer-sheet add screen's views to fields of its activity and sends clicks on
 * eight views to the activity's one onClick method, which must branch on the view id. Five
 * clickable views are also stored as activity fields; txt_save, txt_transfer_sheet_all and
 * layout_scan_goods only get a listener. Each clickable view is also kept in a private field here
 * so unbind can remove its listener later. The constructor's lookups are required, so the layout
 * must contain every id used, and unbind must be called at most once.
 */
package com.calrovex.dms.lf.ui.transfer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.BorderTextView;
import com.calrovex.dms.views.MyTitleBar;

public class TransferSheetAddActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as released.
     */
    private TransferSheetAddActivity target;

    /**
     * Handles to the eight clickable views; unbind reads them to remove listeners, so each must be
     * set by the constructor first.
     */
    private View viewLayoutScanGoods;
    private View viewTxtAddGoods;
    private View viewTxtSave;
    private View viewTxtTransferSheetAll;
    private View viewTxtInWarehouse;
    private View viewTxtTime;
    private View viewTxtOutWarehouse;
    private View viewTxtHandler;

    public TransferSheetAddActivity_ViewBinding(TransferSheetAddActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public TransferSheetAddActivity_ViewBinding(final TransferSheetAddActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        // A view that is both a field and a click target is found once, cast for the field, then
        // given the listener.
        view = Utils.findRequiredView(source, R.id.txt_time, "field 'txt_time' and method 'onClick'");
        target.txt_time = Utils.castView(view, R.id.txt_time, "field 'txt_time'", TextView.class);
        viewTxtTime = view;
        // Every listener forwards to the same target.onClick, so adding a clickable view here
        // means adding a matching id case there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_handler, "field 'txt_handler' and method 'onClick'");
        target.txt_handler = Utils.castView(view, R.id.txt_handler, "field 'txt_handler'", TextView.class);
        viewTxtHandler = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_out_warehouse, "field 'txt_out_warehouse' and method 'onClick'");
        target.txt_out_warehouse = Utils.castView(view, R.id.txt_out_warehouse, "field 'txt_out_warehouse'", TextView.class);
        viewTxtOutWarehouse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_in_warehouse, "field 'txt_in_warehouse' and method 'onClick'");
        target.txt_in_warehouse = Utils.castView(view, R.id.txt_in_warehouse, "field 'txt_in_warehouse'", TextView.class);
        viewTxtInWarehouse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edt_comment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edt_comment'", EditText.class);
        // The field recyclerView is bound to the id list, not to an id matching its name.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
        // The field borderTextView is bound to the add-goods view's id, so code that reads it gets
        // the add-goods control.
        view = Utils.findRequiredView(source, R.id.txt_add_goods, "field 'borderTextView' and method 'onClick'");
        target.borderTextView = Utils.castView(view, R.id.txt_add_goods, "field 'borderTextView'", BorderTextView.class);
        viewTxtAddGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The save, sheet-list and scan views have no activity field; the activity only sees them
        // as the argument passed to onClick.
        view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
        viewTxtSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_transfer_sheet_all, "method 'onClick'");
        viewTxtTransferSheetAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_scan_goods, "method 'onClick'");
        viewLayoutScanGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TransferSheetAddActivity target = this.target;
        // Calling unbind twice throws rather than clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled before listeners are removed; both steps run before the method
        // returns, so the order does not affect callers.
        target.titleBar = null;
        target.txt_time = null;
        target.txt_handler = null;
        target.txt_out_warehouse = null;
        target.txt_in_warehouse = null;
        target.edt_comment = null;
        target.recyclerView = null;
        target.borderTextView = null;

        // Detaching each listener releases the captured activity reference held by its anonymous
        // listener.
        viewTxtTime.setOnClickListener(null);
        viewTxtTime = null;
        viewTxtHandler.setOnClickListener(null);
        viewTxtHandler = null;
        viewTxtOutWarehouse.setOnClickListener(null);
        viewTxtOutWarehouse = null;
        viewTxtInWarehouse.setOnClickListener(null);
        viewTxtInWarehouse = null;
        viewTxtAddGoods.setOnClickListener(null);
        viewTxtAddGoods = null;
        viewTxtSave.setOnClickListener(null);
        viewTxtSave = null;
        viewTxtTransferSheetAll.setOnClickListener(null);
        viewTxtTransferSheetAll = null;
        viewLayoutScanGoods.setOnClickListener(null);
        viewLayoutScanGoods = null;
    }
}
