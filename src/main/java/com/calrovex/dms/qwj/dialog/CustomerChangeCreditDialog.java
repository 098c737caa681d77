/*
 * Builds and shows a credit-limit form on a centered dialog frame. initFrame shows the window,
 * then addEdit and addText each append one row to contentLayout, in on-screen order. The field
 * dueType holds the due-date mode, and the type row, the date row and onOk all read it. Tapping
 * the type row toggles it, the date row opens a picker only in mode "1", and onOk refuses mode "1"
 * without a date. Cancel closes the dialog without calling the listener.
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateCarCustomerDetailsBean;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.utils.TimerDialogUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Dialog for a customer's credit limit and due date (不限 or a date), shown as soon as it is built
 * with the current values. OK hands a map with creditMoney, arAmtDueDateType ("0" 不限, "1" 指定日期) and
 * arAmtDueDate to onConfirm.
 */
public class CustomerChangeCreditDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout contentLayout;
    private TextView titleTxt;
    private TextView messageTxt;
    private TextView cancelTxt;
    private TextView okTxt;

    private IDialogInterface iDialogInterface;
    private EditText creditEdt;
    private TextView typeTxt;
    private TextView dateTxt;
    private String dueType;

    /**
     * The rows are appended after initFrame has already shown the dialog, so they appear in the
     * visible window in the order added: credit limit, due type, due date.
     */
    public CustomerChangeCreditDialog(Context context, OperateCarCustomerDetailsBean.CustomerInfoBean info, IDialogInterface iDialogInterface) {
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        initFrame("修改信用额度");
        creditEdt = addEdit("信用额度", info.getCreditMoney(), "请输入信用额度");
        creditEdt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Any type other than "0", including null, is treated as "1" (指定日期), so dueType only ever
        // holds "0" or "1".
        dueType = "0".equals(info.getArAmtDueDateType()) ? "0" : "1";
        typeTxt = addText("到期时间", "0".equals(dueType) ? "不限" : "指定日期");
        // In mode "0" the stored date is not shown. In mode "1" a null date becomes empty text
        // through addText.
        dateTxt = addText("到期日期", "0".equals(dueType) ? "" : info.getArAmtDueDate());
        // Set after addText, which cleared the hint, so this placeholder shows while the date is
        // empty.
        dateTxt.setHint("请选择");
        typeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between the two modes. Switching to "0" also clears the date, so onOk then
                // sends an empty arAmtDueDate. Switching back to "1" leaves the date empty until
                // one is picked.
                dueType = "0".equals(dueType) ? "1" : "0";
                typeTxt.setText("0".equals(dueType) ? "不限" : "指定日期");
                if ("0".equals(dueType)) {
                    dateTxt.setText("");
                }
            }
        });
        dateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In mode "0" taps do nothing. In mode "1" dateTxt is handed to
                // TimerDialogUtil.showDateAccurateDay, and onOk later reads whatever text dateTxt
                // holds.
                if ("1".equals(dueType)) {
                    TimerDialogUtil.showDateAccurateDay(CustomerChangeCreditDialog.this.context, dateTxt);
                }
            }
        });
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
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 5 / 6;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Appends a label/value row from item_sift_row, clears its hint and shows a null value as
     * empty text. It returns the value view so the caller can read or change it later.
     */
    private TextView addText(String label, String value) {
        View row = View.inflate(context, R.layout.item_sift_row, null);
        ((TextView) row.findViewById(R.id.txt_label)).setText(label);
        TextView valueTxt = row.findViewById(R.id.txt_value);
        valueTxt.setHint("");
        valueTxt.setText(value == null ? "" : value);
        contentLayout.addView(row);
        return valueTxt;
    }

    /**
     * Same as addText, but with an editable value from item_sift_edit_row and a hint chosen by the
     * caller. It returns the edit view so onOk can read it.
     */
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
        // Mode "1" with no date shows a toast and returns with the dialog still open, so the user
        // can pick a date and tap OK again.
        if ("1".equals(dueType) && dateTxt.getText().toString().isEmpty()) {
            Toast.makeText(context, "请选择到期日期", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The credit limit goes out as trimmed text, not as a number, so an empty field gives an
        // empty string.
        map.put("creditMoney", creditEdt.getText().toString().trim());
        map.put("arAmtDueDateType", dueType);
        map.put("arAmtDueDate", dateTxt.getText().toString());
        // The dialog is dismissed only after the date check passes, and before the listener runs.
        dialog.dismiss();
        if (iDialogInterface != null) {
            iDialogInterface.onConfirm(map, "");
        }
    }
}
