/*
 * Builds a right-side panel that fills four-fifths of the screen width, dims the activity, and
 * lists date-range, amount and payment-method rows filled in from the sift object. The date rows
 * open TimerDialog through addRangeRows. The payment row opens a wheel through pick, which stores
 * the chosen name in a ValueHolder. Nothing is written to the sift object until OK is pressed.
 * Reset only clears the rows and the holder; it does not close the panel or call onConfirm.
 */
package com.calrovex.dms.lf.dialog.incomeExpenses;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.lf.bean.incomeExpenses.IncomeExpensesSiftObject;
import com.calrovex.dms.lf.bean.maintenance.PayMethod;
import com.calrovex.dms.qwj.dialog.TimerDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Right-side filter panel of income/expense sheets, shown as soon as it is built: created, paid and
 * audited date ranges, amount range and last payment method (from the given list). OK writes the
 * choices into the given IncomeExpensesSiftObject and hands it to onConfirm.
 */
public class IncomeExpensesSiftDialog {

    private Context context;
    private Activity activity;
    private IDialogInterface iDialogInterface;
    private PopupWindow popupWindow;
    private LinearLayout contentLayout;
    private IncomeExpensesSiftObject siftBean;
    /**
     * A null list becomes empty, and then the payment wheel shows only 全部.
     */
    private List<PayMethod> payMethods;
    /**
     * In each pair, index 0 is the start row and index 1 is the end row, as returned by
     * addRangeRows.
     */
    private TextView[] createTxts;
    private TextView[] payTxts;
    private TextView[] auditTxts;
    private EditText minEdt;
    private EditText maxEdt;
    private ValueHolder payMethod;
    private TextView payMethodTxt;

    public IncomeExpensesSiftDialog(Context context, Activity activity, IncomeExpensesSiftObject siftBean, List<PayMethod> payMethods, IDialogInterface iDialogInterface) {
        this.context = context;
        this.activity = activity;
        this.siftBean = siftBean;
        this.payMethods = payMethods == null ? new ArrayList<PayMethod>() : payMethods;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.popup_sift, null);
        contentLayout = view.findViewById(R.id.layout_content);
        // The shade is hidden and the title is shown for this panel layout.
        view.findViewById(R.id.v_shade).setVisibility(View.GONE);
        TextView titleTxt = view.findViewById(R.id.txt_title);
        titleTxt.setVisibility(View.VISIBLE);
        // The width is four-fifths of the screen; for example, 1080 px gives 864 px.
        popupWindow = new PopupWindow(view, context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Opaque white background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        popupWindow.setFocusable(true);
        // With clipping disabled, the window may extend past the screen's normal bounds.
        popupWindow.setClippingEnabled(false);
        popupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // Dimmed before showing; the dismiss listener sets the alpha back to 1.
        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.RIGHT, 0, 0);
        view.findViewById(R.id.txt_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Reset clears only the views and the holder. siftBean keeps its old values until
                // OK is pressed.
                for (TextView txt : new TextView[]{createTxts[0], createTxts[1], payTxts[0], payTxts[1], auditTxts[0], auditTxts[1]}) {
                    txt.setText("");
                }
                minEdt.setText("");
                maxEdt.setText("");
                payMethod.value = "";
                payMethodTxt.setText("");
            }
        });
        view.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // OK writes into the caller's object in place, and that same object is handed to
                // onConfirm.
                siftBean.setCreateTimeStart(createTxts[0].getText().toString());
                siftBean.setCreateTimeEnd(createTxts[1].getText().toString());
                siftBean.setPayDateStart(payTxts[0].getText().toString());
                siftBean.setPayDateEnd(payTxts[1].getText().toString());
                siftBean.setAuditTimeStart(auditTxts[0].getText().toString());
                siftBean.setAuditTimeEnd(auditTxts[1].getText().toString());
                // Amounts are trimmed, but the date texts are passed as shown.
                siftBean.setMin(minEdt.getText().toString().trim());
                siftBean.setMax(maxEdt.getText().toString().trim());
                // The stored value is the payment name, or "" for 全部.
                siftBean.setLastPayMethod(payMethod.value);
                popupWindow.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(siftBean, "");
                }
            }
        });
        // Rows appear in the order they are added. The reset and OK listeners above read these
        // fields, which are set before any tap can happen.
        createTxts = addRangeRows("开单日期", siftBean.getCreateTimeStart(), siftBean.getCreateTimeEnd());
        payTxts = addRangeRows("收付日期", siftBean.getPayDateStart(), siftBean.getPayDateEnd());
        auditTxts = addRangeRows("审核日期", siftBean.getAuditTimeStart(), siftBean.getAuditTimeEnd());
        minEdt = addEditRow("最小金额", siftBean.getMin(), "请输入金额");
        maxEdt = addEditRow("最大金额", siftBean.getMax(), "请输入金额");
        // Limits the amount inputs to numbers with a decimal point.
        minEdt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        maxEdt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        payMethod = new ValueHolder(siftBean.getLastPayMethod());
        // The stored value is shown directly, because for this row the value and the label are the
        // same name.
        payMethodTxt = addRow("结算方式", payMethod.value, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Labels are rebuilt from payMethods on every tap. For example, two methods give
                // labels [全部, name1, name2] and values ["", name1, name2].
                String[] labels = new String[payMethods.size() + 1];
                labels[0] = "全部";
                for (int i = 0; i < payMethods.size(); i++) {
                    labels[i + 1] = payMethods.get(i).getPayName();
                }
                // values copies labels and then blanks index 0, so choosing 全部 stores "".
                String[] values = labels.clone();
                values[0] = "";
                pick("结算方式", payMethodTxt, labels, values, payMethod);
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
        new BottomWheelView(context, title, txt, new ArrayList<>(Arrays.asList(labels)))
                .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String str, int index) {
                        // index reads both arrays, so they must have the same length.
                        holder.value = values[index];
                        txt.setText(labels[index]);
                    }
                });
    }

    private void backgroundAlpha(float alpha) {
        // Sets the alpha of the whole activity window.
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
                // The start value is "start,end" only when both rows are filled, otherwise ""; for
                // example, filling only the start row still opens TimerDialog with "".
                String init = !StringUtils.isEmpty(txts[0].getText().toString()) && !StringUtils.isEmpty(txts[1].getText().toString())
                        ? txts[0].getText() + "," + txts[1].getText() : "";
                new TimerDialog(context, init, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String where) {
                        // TimerDialog hands back a Map, and its "start" and "end" entries fill
                        // both rows at once.
                        java.util.Map map = (java.util.Map) object;
                        txts[0].setText(String.valueOf(map.get("start")));
                        txts[1].setText(String.valueOf(map.get("end")));
                    }
                });
            }
        };
        // Both rows share one listener, so tapping either one edits the whole range.
        txts[0] = addRow(label + "开始", start, listener);
        txts[1] = addRow(label + "结束", end, listener);
        return txts;
    }
}
