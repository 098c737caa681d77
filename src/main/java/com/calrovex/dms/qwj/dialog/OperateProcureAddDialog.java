/*
 * Collects a fee for a sheet in a centred form dialog with three rows: amount, counterpart and
 * remark. The constructor builds the frame, shows it, and then appends the rows in order. OK
 * checks only that an amount was typed. It then closes the dialog and passes a map of trimmed
 * strings to the caller's IDialogInterface. Cancel only closes, and nothing is reported.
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
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Dialog for a fee on a purchase, return or transfer sheet (type "1" 运费, "2" 其他费用), shown as soon
 * as it is built with the counterpart filled in. OK hands a map of String values (biztype,
 * sheetType, money, customerName, comment) to onConfirm.
 */
public class OperateProcureAddDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout contentLayout;
    private TextView titleTxt;
    private TextView messageTxt;
    private TextView cancelTxt;
    private TextView okTxt;

    private IDialogInterface iDialogInterface;
    /**
     * Copied unchanged into the result as "biztype". It also picks the title: only "1" gives the
     * freight title, and any other value, null included, gives the general fee title.
     */
    private String type;
    private EditText moneyEdt;
    private EditText nameEdt;
    private EditText commentEdt;

    public OperateProcureAddDialog(Context context, String type, String name, IDialogInterface iDialogInterface) {
        this.context = context;
        this.type = type;
        this.iDialogInterface = iDialogInterface;
        // initFrame has to run before any addEdit call. It creates contentLayout, which every row
        // is appended to, so the rows show up in the order they are added here.
        initFrame("1".equals(type) ? "添加运费" : "添加费用");
        moneyEdt = addEdit("金额", "", "请输入金额");
        // The number-with-decimal input type limits the keyboard to digits and a decimal point.
        // Beyond that, onOk checks only that the trimmed amount is not empty.
        moneyEdt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The counterpart row starts with the name passed in, and a null name shows as an empty
        // field.
        nameEdt = addEdit("交易对象", name, "请输入交易对象");
        commentEdt = addEdit("备注", "", "请输入备注");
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
        // The dialog width is five sixths of the screen width, rounded down by integer division;
        // for example, 1080 px gives 900 px.
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 5 / 6;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Inflates one editable "label: value" row, fills in the hint and the start text (null becomes
     * ""), appends it to contentLayout, and returns the EditText so the caller can read it later.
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
        // The amount is trimmed before the check, so input made only of spaces counts as empty. In
        // that case a toast is shown and the dialog stays open.
        String money = moneyEdt.getText().toString().trim();
        if (money.isEmpty()) {
            Toast.makeText(context, "请输入金额", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("biztype", type);
        // "sheetType" is always "2", whatever type was passed in; only "biztype" changes with the
        // type.
        map.put("sheetType", "2");
        map.put("money", money);
        map.put("customerName", nameEdt.getText().toString().trim());
        map.put("comment", commentEdt.getText().toString().trim());
        // The dialog closes before the callback runs, so the caller gets the map only after the
        // form is gone.
        dialog.dismiss();
        if (iDialogInterface != null) {
            iDialogInterface.onConfirm(map, "");
        }
    }
}
