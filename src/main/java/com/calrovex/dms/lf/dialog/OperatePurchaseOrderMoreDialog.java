/*
 * Drops a filter panel under the anchor as soon as it is built, with a row for the buyer (called
 * returner when isReturn is set) and a row for the settle state. Choices live in two ValueHolder
 * objects that start from the values passed in. Tapping a row opens a BottomWheelView through
 * pick, whose callback writes both the holder and the row text. Nothing reaches the caller until
 * OK, which closes the panel and calls onConfirm with the settle value and the buyer name. Reset
 * clears the holders and the texts but keeps the panel open.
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
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.SupportPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * More filters of purchase orders and returns, dropped under the filter bar as soon as it is built:
 * the buyer (picked from the given names) and the settle state (未结算 "0", 结算中 "1", 已结算 "2"). OK
 * hands the settle state to onConfirm with the buyer name as text; 重置 clears both choices.
 */
public class OperatePurchaseOrderMoreDialog {

    private Context context;
    private Activity activity;
    private IDialogInterface iDialogInterface;
    private PopupWindow popupWindow;
    private LinearLayout contentLayout;
    /**
     * Parallel to SETTLE_VALUES: index i of one belongs to index i of the other, and index 0 (全部)
     * maps to "", meaning no filter.
     */
    private static final String[] SETTLE_LABELS = {"全部", "未结算", "结算中", "已结算"};
    private static final String[] SETTLE_VALUES = {"", "0", "1", "2"};
    private View anchor;
    /**
     * Buyer names offered in the wheel; never null after construction.
     */
    private List<String> buyers;
    /**
     * Choices held in mutable holders so the anonymous wheel callbacks can update them in place.
     * Both start non-null.
     */
    private ValueHolder buyer;
    private ValueHolder settle;
    private boolean isReturn;
    private TextView buyerTxt;
    private TextView settleTxt;

    public OperatePurchaseOrderMoreDialog(Context context, Activity activity, View anchor, List<String> buyers, String buyer,
                                          String settleState, boolean isReturn, IDialogInterface iDialogInterface) {
        this.context = context;
        this.activity = activity;
        this.anchor = anchor;
        // A null list becomes empty, so the wheel then offers only 全部.
        this.buyers = buyers == null ? new ArrayList<String>() : buyers;
        this.buyer = new ValueHolder(buyer);
        this.settle = new ValueHolder(settleState);
        this.isReturn = isReturn;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.popup_sift, null);
        contentLayout = view.findViewById(R.id.layout_content);
        // Covers the whole area below the anchor. The v_shade view fills the part outside the
        // panel and closes it when tapped.
        final SupportPopupWindow drop = new SupportPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow = drop;
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        // The background, focus and outside-touch settings together let a touch outside the popup
        // or the back key close it.
        popupWindow.setOutsideTouchable(true);
        view.findViewById(R.id.v_shade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Shown before the rows exist; addRow later adds them into the layout that is already on
        // screen.
        drop.showAsDropDown(anchor);
        view.findViewById(R.id.txt_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second quick tap on the same view id is ignored.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Reset writes "" to both holders and blanks both texts without calling back; the
                // caller learns of it only through OK.
                buyer.value = "";
                settle.value = "";
                buyerTxt.setText("");
                settleTxt.setText("");
            }
        });
        view.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                popupWindow.dismiss();
                if (iDialogInterface != null) {
                    // The settle code comes first and the buyer name second; "" in either means
                    // 全部.
                    iDialogInterface.onConfirm(settle.value, buyer.value);
                }
            }
        });
        // The buyer row shows the stored name directly, since buyer values are the names
        // themselves.
        buyerTxt = addRow(isReturn ? "退货员" : "采购员", buyer.value, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Labels are 全部 followed by the buyers, and values are the same names with index 0
                // replaced by "". For example, buyers [A, B] give labels [全部, A, B] and values
                // ["", A, B].
                List<String> labels = new ArrayList<>();
                labels.add("全部");
                labels.addAll(buyers);
                String[] array = labels.toArray(new String[0]);
                String[] values = labels.toArray(new String[0]);
                values[0] = "";
                pick(isReturn ? "退货员" : "采购员", buyerTxt, array, values, buyer);
            }
        });
        // The settle row shows the label for the stored code, e.g. "1" shows 结算中. A code not in
        // SETTLE_VALUES shows blank.
        settleTxt = addRow("结算状态", labelOf(settle.value, SETTLE_LABELS, SETTLE_VALUES), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick("结算状态", settleTxt, SETTLE_LABELS, SETTLE_VALUES, settle);
            }
        });
    }

    /**
     * Adds a "label: value" row; a tap on the value runs the listener.
     */
    private TextView addRow(String label, String value, View.OnClickListener listener) {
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
        // The wheel gets its own list copy of labels, and the row's TextView is passed along with
        // it.
        new BottomWheelView(context, title, txt, new ArrayList<>(Arrays.asList(labels)))
                .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String str, int index) {
                        // The wheel index selects the stored value and the shown label from the
                        // same position, so the two arrays must stay aligned.
                        holder.value = values[index];
                        txt.setText(labels[index]);
                    }
                });
    }

    /**
     * Label shown for a stored value, or "" when it is not one of values.
     */
    private static String labelOf(String value, String[] labels, String[] values) {
        // A null value is compared as "", so both null and "" show 全部.
        for (int i = 0; i < values.length; i++) {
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
        /**
         * Never null: the constructor, reset and pick all write non-null strings.
         */
        String value;

        ValueHolder(String value) {
            this.value = value == null ? "" : value;
        }
    }
}
