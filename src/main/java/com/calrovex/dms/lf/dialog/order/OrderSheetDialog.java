/*
 * Builds a right-side filter panel for in or out sheets, shows it at once and dims the activity
 * until it closes. initView creates and shows the popup, wires reset and OK, and then adds the
 * rows: a start/end date pair, a state row picked from a wheel, and a person text field. Every row
 * starts from the values in siftBean. A choice lives only in the row views and in the state holder
 * until OK, which writes all four fields into that same bean and reports it. Reset clears only the
 * panel, so the bean keeps its old values until OK.
 */
package com.calrovex.dms.lf.dialog.order;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.lf.bean.order.OrderSheetSiftBean;
import com.calrovex.dms.qwj.dialog.TimerDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Right-side filter panel of out sheets (isOut; in sheets otherwise), shown as soon as it is built:
 * sheet date range, state (未出/入库 "0", 已出/入库 "1") and the person concerned. OK writes the choices
 * into the given OrderSheetSiftBean and hands it to onConfirm.
 */
public class OrderSheetDialog {

    private Context context;
    private Activity activity;
    private IDialogInterface iDialogInterface;
    private PopupWindow popupWindow;
    private LinearLayout contentLayout;
    /**
     * Index-aligned with the state labels chosen in initView. "" is 全部, so an empty state means no
     * filter.
     */
    private static final String[] STATE_VALUES = {"", "0", "1"};
    /**
     * The caller's own object. OK changes its fields in place before reporting it.
     */
    private OrderSheetSiftBean siftBean;
    private boolean isOut;
    /**
     * The date rows are built by addRangeRows; index 0 is the start and index 1 is the end.
     */
    private TextView[] dateTxts;
    /**
     * Holds the state code chosen in the wheel; stateTxt shows only its label.
     */
    private ValueHolder state;
    private TextView stateTxt;
    private EditText personEdt;

    public OrderSheetDialog(Context context, Activity activity, OrderSheetSiftBean siftBean, boolean isOut, IDialogInterface iDialogInterface) {
        this.context = context;
        this.activity = activity;
        this.siftBean = siftBean;
        this.isOut = isOut;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.popup_sift, null);
        contentLayout = view.findViewById(R.id.layout_content);
        // The panel hides the layout's shade view and instead dims the activity window through
        // backgroundAlpha.
        view.findViewById(R.id.v_shade).setVisibility(View.GONE);
        TextView titleTxt = view.findViewById(R.id.txt_title);
        titleTxt.setVisibility(View.VISIBLE);
        // The panel is four fifths of the screen width, for example 1080*4/5 = 864 pixels, and it
        // is full height.
        popupWindow = new PopupWindow(view, context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        popupWindow.setFocusable(true);
        // With clipping off, the window may extend past the screen edges.
        popupWindow.setClippingEnabled(false);
        popupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        // Every dismissal, whether by OK or otherwise, sets the activity alpha back to full.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        backgroundAlpha(0.5f);
        // The popup is shown before its rows exist. The reset and OK handlers read fields that are
        // assigned later in initView; the tap handlers run only after initView returns, so those
        // fields are set by the time a tap arrives.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.RIGHT, 0, 0);
        view.findViewById(R.id.txt_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is ignored when NoDoubleClickUtils reports a repeat click for this view
                // id.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Clears the panel only. Nothing in siftBean changes until OK.
                dateTxts[0].setText("");
                dateTxts[1].setText("");
                state.value = "";
                stateTxt.setText("");
                personEdt.setText("");
            }
        });
        view.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Dates are copied exactly as shown and the person name is trimmed; state uses the
                // code, not the label.
                siftBean.setSheetTimeStart(dateTxts[0].getText().toString());
                siftBean.setSheetTimeEnd(dateTxts[1].getText().toString());
                siftBean.setInventoryState(state.value);
                siftBean.setRelevantPerson(personEdt.getText().toString().trim());
                popupWindow.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(siftBean, "");
                }
            }
        });
        dateTxts = addRangeRows("开单日期", siftBean.getSheetTimeStart(), siftBean.getSheetTimeEnd());
        // The labels depend on isOut, while the codes in STATE_VALUES stay the same for both
        // directions.
        final String[] stateLabels = isOut ? new String[]{"全部", "未出库", "已出库"} : new String[]{"全部", "未入库", "已入库"};
        state = new ValueHolder(siftBean.getInventoryState());
        // labelOf turns the stored code into its label. For example, "1" on an out sheet shows
        // 已出库.
        stateTxt = addRow("单据状态", labelOf(state.value, stateLabels, STATE_VALUES), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the wheel titled 单据状态; choosing an entry updates both state and stateTxt.
                pick("单据状态", stateTxt, stateLabels, STATE_VALUES, state);
            }
        });
        // The row label follows isOut, and the bean's relevant-person field is the one written
        // back on OK.
        personEdt = addEditRow(isOut ? "领料人" : "经办人", siftBean.getRelevantPerson(), "请输入姓名");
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

    private EditText addEditRow(String label, String value, String hint) {
        View row = View.inflate(context, R.layout.item_sift_edit_row, null);
        ((TextView) row.findViewById(R.id.txt_label)).setText(label);
        EditText valueEdt = row.findViewById(R.id.edt_value);
        valueEdt.setHint(hint);
        valueEdt.setText(value == null ? "" : value);
        contentLayout.addView(row);
        return valueEdt;
    }

    /**
     * Wheel of labels on the row's text; values[i] belongs to labels[i] ("" for 全部).
     */
    private void pick(String title, final TextView txt, final String[] labels, final String[] values, final ValueHolder holder) {
        // The wheel gets a copy of labels, and the index it reports selects from the parallel
        // values array.
        new BottomWheelView(context, title, txt, new ArrayList<>(Arrays.asList(labels)))
                .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String str, int index) {
                        // Stores the code for the index; the row itself shows the label.
                        holder.value = values[index];
                        txt.setText(labels[index]);
                    }
                });
    }

    /**
     * Label shown for a stored value, or "" when it is not one of values.
     */
    private static String labelOf(String value, String[] labels, String[] values) {
        // A null value is treated as "", which gives 全部. A code such as "5", which is not in
        // values, gives "".
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(value == null ? "" : value)) {
                return labels[i];
            }
        }
        return "";
    }

    private void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Changes the alpha of the whole activity window: 0.5 while the panel is open and 1 when
        // it closes.
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * A value chosen in a wheel, kept until OK.
     */
    private static class ValueHolder {
        String value;

        ValueHolder(String value) {
            // Null is stored as "", so the label lookup and OK always see a string.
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
                // The dialog is preset with "start,end" only when both rows have text. Otherwise
                // it gets "".
                String init = !StringUtils.isEmpty(txts[0].getText().toString()) && !StringUtils.isEmpty(txts[1].getText().toString())
                        ? txts[0].getText() + "," + txts[1].getText() : "";
                new TimerDialog(context, init, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String where) {
                        // TimerDialog reports a Map, and its "start" and "end" entries fill the
                        // two rows together.
                        java.util.Map map = (java.util.Map) object;
                        txts[0].setText(String.valueOf(map.get("start")));
                        txts[1].setText(String.valueOf(map.get("end")));
                    }
                });
            }
        };
        // Both rows share one listener, so tapping either row edits the whole range.
        txts[0] = addRow(label + "开始", start, listener);
        txts[1] = addRow(label + "结束", end, listener);
        return txts;
    }
}
