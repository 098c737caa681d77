/*
 * Shows a full-size drop-down under the anchor with a warehouse row and a pair of audit-date rows,
 * and reports the filters on OK. The constructor stores the incoming values, shows the popup, then
 * adds rows into contentLayout. Until OK, choices live only in warehouseId and the date TextViews.
 * OK looks up the WarehouseObject for the chosen id and joins the dates; Reset clears them without
 * closing. The warehouse wheel uses parallel labels and ids arrays whose index 0 is 全部 with id "".
 */
package com.calrovex.dms.lf.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.WarehouseObject;
import com.calrovex.dms.qwj.dialog.TimerDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.SupportPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * More filters of stock-take sheets, dropped under the filter bar as soon as it is built: warehouse
 * (from the given list) and audit date range. OK hands the chosen WarehouseObject (null for 全部) to
 * onConfirm with "start,end" of the audit range ("" when none).
 */
public class InventoryBillWarehouseDialog {

    private Context context;
    private Activity activity;
    private IDialogInterface iDialogInterface;
    private PopupWindow popupWindow;
    private LinearLayout contentLayout;
    private View anchor;
    /**
     * A mutable holder lets the anonymous wheel listener change the chosen id. It starts as the
     * caller's id, or "" when that is null.
     */
    private ValueHolder warehouseId;
    private String auditStart;
    private String auditEnd;
    private List<WarehouseObject> warehouses;
    private TextView warehouseTxt;
    private TextView[] dateTxts;

    public InventoryBillWarehouseDialog(Context context, Activity activity, View anchor, String warehouseId, String auditStart,
                                        String auditEnd, List<WarehouseObject> warehouses, IDialogInterface iDialogInterface) {
        this.context = context;
        this.activity = activity;
        this.anchor = anchor;
        this.warehouseId = new ValueHolder(warehouseId);
        this.auditStart = auditStart;
        this.auditEnd = auditEnd;
        // A null list is treated as empty, leaving 全部 as the only warehouse choice.
        this.warehouses = warehouses == null ? new ArrayList<WarehouseObject>() : warehouses;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.popup_sift, null);
        contentLayout = view.findViewById(R.id.layout_content);
        final SupportPopupWindow drop = new SupportPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow = drop;
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        view.findViewById(R.id.v_shade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Shown before the rows are added; the Reset and OK listeners read warehouseTxt and
        // dateTxts, which are assigned at the end of this method before any click can arrive.
        drop.showAsDropDown(anchor);
        view.findViewById(R.id.txt_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Reset clears the chosen id and all three texts. OK reads only these, not the
                // auditStart and auditEnd fields.
                warehouseId.value = "";
                warehouseTxt.setText("");
                dateTxts[0].setText("");
                dateTxts[1].setText("");
            }
        });
        view.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                WarehouseObject warehouse = null;
                // Scans every warehouse and keeps the last one whose id matches. An id of "" (全部)
                // or one not in the list leaves warehouse null.
                for (WarehouseObject object : warehouses) {
                    if (object.getId() != null && object.getId().equals(warehouseId.value)) {
                        warehouse = object;
                    }
                }
                String start = dateTxts[0].getText().toString();
                String end = dateTxts[1].getText().toString();
                popupWindow.dismiss();
                if (iDialogInterface != null) {
                    // When the start text is empty the second argument is "" whatever the end
                    // holds; otherwise it is start and end joined by a comma.
                    iDialogInterface.onConfirm(warehouse, StringUtils.isEmpty(start) ? "" : start + "," + end);
                }
            }
        });
        // One more slot than warehouses for 全部 at index 0: three warehouses give four entries,
        // with warehouse i at i + 1.
        final String[] labels = new String[warehouses.size() + 1];
        final String[] ids = new String[warehouses.size() + 1];
        labels[0] = "全部";
        ids[0] = "";
        for (int i = 0; i < warehouses.size(); i++) {
            labels[i + 1] = warehouses.get(i).getStorageName();
            ids[i + 1] = warehouses.get(i).getId();
        }
        // The initial text is the label whose id equals the caller's id, or "" when no id matches.
        warehouseTxt = addRow("仓库", labelOf(warehouseId.value, labels, ids), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick("仓库", warehouseTxt, labels, ids, warehouseId);
            }
        });
        // Added after the warehouse row, so the date rows appear below it.
        dateTxts = addRangeRows("审核日期", auditStart, auditEnd);
    }

    /**
     * Adds a "label: value" row; a tap on the value runs the listener.
     */
    private TextView addRow(String label, String value, View.OnClickListener listener) {
        // Rows are appended to contentLayout in call order, which fixes their order on screen.
        View row = View.inflate(context, R.layout.item_sift_row, null);
        ((TextView) row.findViewById(R.id.txt_label)).setText(label);
        TextView valueTxt = row.findViewById(R.id.txt_value);
        valueTxt.setText(value == null ? "" : value);
        valueTxt.setOnClickListener(listener);
        contentLayout.addView(row);
        return valueTxt;
    }

    /**
     * Wheel of labels on the row's text; values[i] belongs to labels[i] ("" for 全部).
     */
    private void pick(String title, final TextView txt, final String[] labels, final String[] values, final ValueHolder holder) {
        new BottomWheelView(context, title, txt, new ArrayList<>(Arrays.asList(labels)))
                .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String str, int index) {
                        // The wheel index selects the id at the same position as the label, so 全部
                        // at index 0 stores "".
                        holder.value = values[index];
                        txt.setText(labels[index]);
                    }
                });
    }

    /**
     * Label shown for a stored value, or "" when it is not one of values.
     */
    private static String labelOf(String value, String[] labels, String[] values) {
        for (int i = 0; i < values.length; i++) {
            // A null value is compared as "", so it resolves to the 全部 label.
            if (values[i].equals(value == null ? "" : value)) {
                return labels[i];
            }
        }
        return "";
    }

    /**
     * A value chosen in a wheel, kept until OK.
     */
    private static class ValueHolder {
        String value;

        ValueHolder(String value) {
            // Null becomes "", so the OK lookup and labelOf treat a missing id as 全部.
            this.value = value == null ? "" : value;
        }
    }

    /**
     * Row pair for a date range; a tap on either opens {@link TimerDialog} and fills both.
     */
    private TextView[] addRangeRows(String label, String start, String end) {
        final TextView[] txts = new TextView[2];
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is seeded with "start,end" only when both rows have text; otherwise
                // it gets "".
                String init = !StringUtils.isEmpty(txts[0].getText().toString()) && !StringUtils.isEmpty(txts[1].getText().toString())
                        ? txts[0].getText() + "," + txts[1].getText() : "";
                new TimerDialog(context, init, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String where) {
                        // The result is read as a Map, and its "start" and "end" entries fill the
                        // two rows together.
                        java.util.Map map = (java.util.Map) object;
                        txts[0].setText(String.valueOf(map.get("start")));
                        txts[1].setText(String.valueOf(map.get("end")));
                    }
                });
            }
        };
        // Both rows share one listener, so tapping either opens the same range picker and sets
        // both.
        txts[0] = addRow(label + "开始", start, listener);
        txts[1] = addRow(label + "结束", end, listener);
        return txts;
    }
}
