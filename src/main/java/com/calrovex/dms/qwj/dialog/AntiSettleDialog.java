/*
 * Shows a center dialog for reversing an order's settlement and returns the chosen refund-date
 * mode and the typed reason. The constructor builds the frame with initFrame, adds the date row
 * and the reason row, and then starts queryPays. The payment rows from queryPays arrive later on
 * the main thread and are inserted at the top of contentLayout, above those two rows. payTimeType
 * is the only state that the date row's tap handler and onOk share. Cancel closes the dialog
 * without a callback.
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.OperateAntiSettlePayObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Counter-settlement dialog of an order, shown as soon as it is built: it lists the order's settled
 * payments (workOrderMarketing/queryCheckOutPayTypeList), asks which date the refund takes ("1" the
 * settle date, "2" today) and the reason. OK hands the date choice to onConfirm with the reason as
 * text.
 */
public class AntiSettleDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout contentLayout;
    private TextView titleTxt;
    private TextView messageTxt;
    private TextView cancelTxt;
    private TextView okTxt;

    private IDialogInterface iDialogInterface;
    private TextView timeTxt;
    private EditText reasonEdt;
    /**
     * Starts at "1" (original settle date). Taps on the date row switch it between "1" and "2",
     * and onOk sends it.
     */
    private String payTimeType = "1";

    public AntiSettleDialog(Context context, String id, IDialogInterface iDialogInterface) {
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        initFrame("反结算");
        setMessage("反结算将退回已经结算的金额，是否继续？");
        timeTxt = addText("退款日期", "原结算日期");
        timeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the value and the shown text together, so the text always names
                // the mode that will be sent.
                payTimeType = "1".equals(payTimeType) ? "2" : "1";
                timeTxt.setText("1".equals(payTimeType) ? "原结算日期" : "当前日期");
            }
        });
        reasonEdt = addEdit("反结算原因", "", "请输入原因");
        queryPays(id);
    }

    /**
     * Builds the dialog frame (title, message, form rows, cancel and OK) and shows it.
     */
    private void initFrame(String title) {
        dialog = new Dialog(context, R.style.customDialog);
        View view = View.inflate(context, R.layout.dialog_center_form, null);
        titleTxt = view.findViewById(R.id.txt_title);
        messageTxt = view.findViewById(R.id.txt_message);
        contentLayout = view.findViewById(R.id.layout_content);
        cancelTxt = view.findViewById(R.id.txt_cancel);
        okTxt = view.findViewById(R.id.txt_ok);
        titleTxt.setText(title);
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when NoDoubleClickUtils reports a repeat tap on this view id, so
                // the action is not run again.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                onCancel();
            }
        });
        okTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                onOk();
            }
        });
        dialog.setContentView(view);
        // The dialog is shown before its width is changed. The width is then set to five sixths of
        // the screen, e.g. 900 px on a screen 1080 px wide.
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 5 / 6;
        dialog.getWindow().setAttributes(lp);
    }

    private void setMessage(String message) {
        messageTxt.setVisibility(View.VISIBLE);
        messageTxt.setText(message);
    }

    private TextView addText(String label, String value) {
        View row = View.inflate(context, R.layout.item_sift_row, null);
        ((TextView) row.findViewById(R.id.txt_label)).setText(label);
        TextView valueTxt = row.findViewById(R.id.txt_value);
        // Clears the row layout's hint so an empty value shows as blank.
        valueTxt.setHint("");
        valueTxt.setText(value == null ? "" : value);
        contentLayout.addView(row);
        return valueTxt;
    }

    private EditText addEdit(String label, String value, String hint) {
        View row = View.inflate(context, R.layout.item_sift_edit_row, null);
        ((TextView) row.findViewById(R.id.txt_label)).setText(label);
        EditText valueEdt = row.findViewById(R.id.edt_value);
        valueEdt.setHint(hint);
        valueEdt.setText(value == null ? "" : value);
        contentLayout.addView(row);
        return valueEdt;
    }

    private void onCancel() {
        dialog.dismiss();
    }

    private void onOk() {
        String reason = reasonEdt.getText().toString().trim();
        // A reason of only spaces counts as empty. A toast asks for it and the dialog stays open.
        if (reason.isEmpty()) {
            Toast.makeText(context, "请输入反结算原因", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is dismissed before the callback, so onConfirm runs with it already closed.
        dialog.dismiss();
        if (iDialogInterface != null) {
            iDialogInterface.onConfirm(payTimeType, reason);
        }
    }

    /**
     * Adds a row per settled payment above the choices.
     */
    private void queryPays(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        BaseObserver<List<OperateAntiSettlePayObject>> observer = new BaseObserver<List<OperateAntiSettlePayObject>>(context, false) {
            @Override
            public void onSuccess(List<OperateAntiSettlePayObject> list) {
                // A null list adds no rows, and only the date and reason rows remain.
                if (list == null) {
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    View row = View.inflate(context, R.layout.item_sift_row, null);
                    ((TextView) row.findViewById(R.id.txt_label)).setText(list.get(i).getPayName());
                    TextView valueTxt = row.findViewById(R.id.txt_value);
                    valueTxt.setHint("");
                    // The amount is shown exactly as returned, with only a ¥ prefix added.
                    valueTxt.setText("¥" + list.get(i).getPayMoney());
                    // Inserting at index i keeps the payments in list order and pushes the date
                    // and reason rows below them. For example, two payments take positions 0 and
                    // 1, and the date row moves to 2.
                    contentLayout.addView(row, i);
                }
            }
        };
        // The request runs on the IO scheduler and the result is delivered on the main thread,
        // where onSuccess may add views.
        RetrofitUtil.getInstance().getApiService().settlePayInfo(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
