/*
 * Shows a filter panel that slides in at the top right over the activity and writes the user's
 * choices into the caller's SiftObject. initView shows the PopupWindow first and wires reset and
 * OK. It then adds the start and end date rows and the status row. Reset and OK read dateTxts and
 * status, which are filled later in the same call, before any tap can be handled. The choices live
 * only in the row texts and the status holder until OK copies them into siftObject and passes that
 * same object to onConfirm. Closing any other way leaves siftObject unchanged.
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.SiftObject;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Right-side filter panel of payment reconciliation, shown as soon as it is built: date range and
 * check state (全部 "0,1", 未对账 "0", 已对账 "1"). OK writes the choices into the given SiftObject and
 * hands it to onConfirm.
 */
public class CheckPaymentSiftDialog {

    private Context context;
    private Activity activity;
    private IDialogInterface iDialogInterface;
    private PopupWindow popupWindow;
    private LinearLayout contentLayout;
    /**
     * Parallel to STATE_VALUES: the label at an index is shown for the value at that index, e.g.
     * index 1 shows 未对账 and stores "0".
     */
    private static final String[] STATE_LABELS = {"全部", "未对账", "已对账"};
    private static final String[] STATE_VALUES = {"0,1", "0", "1"};
    private SiftObject siftObject;
    private TextView[] dateTxts;
    private ValueHolder status;
    private TextView statusTxt;

    public CheckPaymentSiftDialog(Context context, Activity activity, SiftObject siftObject, IDialogInterface iDialogInterface) {
        this.context = context;
        this.activity = activity;
        this.siftObject = siftObject;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.popup_sift, null);
        contentLayout = view.findViewById(R.id.layout_content);
        view.findViewById(R.id.v_shade).setVisibility(View.GONE);
        TextView titleTxt = view.findViewById(R.id.txt_title);
        titleTxt.setVisibility(View.VISIBLE);
        // The panel is four fifths of the screen wide, e.g. 864 px on a screen 1080 px wide, and
        // full height.
        popupWindow = new PopupWindow(view, context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        // Focusable, so the popup receives key events such as back.
        popupWindow.setFocusable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the activity window to full opacity on every dismissal, undoing the
                // dimming applied just before showing.
                backgroundAlpha(1f);
            }
        });
        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.RIGHT, 0, 0);
        view.findViewById(R.id.txt_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                dateTxts[0].setText("");
                dateTxts[1].setText("");
                // Reset clears both dates and sets status to the value for 全部. Nothing is written
                // to siftObject until OK.
                status.value = "0,1";
                statusTxt.setText("全部");
            }
        });
        view.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                siftObject.setStime(dateTxts[0].getText().toString());
                siftObject.setEtime(dateTxts[1].getText().toString());
                // An empty status is sent as "0,1", the value for 全部. For example, a SiftObject
                // whose status was null arrives here as "".
                siftObject.setStatus(StringUtils.isEmpty(status.value) ? "0,1" : status.value);
                popupWindow.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(siftObject, "");
                }
            }
        });
        dateTxts = addRangeRows("日期", siftObject.getStime(), siftObject.getEtime());
        status = new ValueHolder(siftObject.getStatus());
        // A stored status that is not in STATE_VALUES shows an empty text, while status.value
        // keeps it unchanged.
        statusTxt = addRow("对账状态", labelOf(status.value, STATE_LABELS, STATE_VALUES), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick("对账状态", statusTxt, STATE_LABELS, STATE_VALUES, status);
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
        new BottomWheelView(context, title, txt, new ArrayList<>(Arrays.asList(labels)))
                .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String str, int index) {
                        // The same index selects from both arrays, so the stored value and the
                        // shown label stay in step.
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
            // A null value is compared as "", which no entry of STATE_VALUES equals, so it yields
            // "".
            if (values[i].equals(value == null ? "" : value)) {
                return labels[i];
            }
        }
        return "";
    }

    private void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * A value chosen in a wheel, kept until OK.
     */
    private static class ValueHolder {
        String value;

        ValueHolder(String value) {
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
                // The picker gets "start,end" only when both dates are filled; if either is empty
                // it gets "".
                String init = !StringUtils.isEmpty(txts[0].getText().toString()) && !StringUtils.isEmpty(txts[1].getText().toString())
                        ? txts[0].getText() + "," + txts[1].getText() : "";
                new TimerDialog(context, init, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String where) {
                        // The result is read as a map with "start" and "end" keys, and both rows
                        // are overwritten from it.
                        java.util.Map map = (java.util.Map) object;
                        txts[0].setText(String.valueOf(map.get("start")));
                        txts[1].setText(String.valueOf(map.get("end")));
                    }
                });
            }
        };
        // Both rows share one listener, so tapping either opens the same range picker.
        txts[0] = addRow(label + "开始", start, listener);
        txts[1] = addRow(label + "结束", end, listener);
        return txts;
    }
}
