/*
 * Collects a repair order's entry mileage and its next care mileage and date in a centered dialog.
 * The constructor first calls initFrame, which builds and shows the frame. It then adds the rows
 * into contentLayout: two numeric edits, and a date text that opens TimerDialogUtil's day picker.
 * OK writes the next care values into the passed bean, closes the dialog, then calls onConfirm
 * with the bean and the trimmed entry mileage; cancel only closes the dialog. initFrame must run
 * before addEdit or addText, since they add rows to contentLayout.
 */
package com.calrovex.dms.lf.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.utils.TimerDialogUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;

/**
 * Dialog for the entry mileage and the next care mileage and date of a repair order, shown as soon
 * as it is built with the current values. OK writes the next care values into the given car bean
 * and hands it to onConfirm with the entry mileage as text.
 */
public class OperateRepairMileageAndDatePopup {

    private Context context;
    private Dialog dialog;
    private LinearLayout contentLayout;
    private TextView titleTxt;
    private TextView messageTxt;
    private TextView cancelTxt;
    private TextView okTxt;

    private IDialogInterface iDialogInterface;
    /**
     * The caller's bean, changed in place only when OK is pressed; cancel leaves it untouched.
     */
    private OperateRepairOrderCarListBean bean;
    private EditText intoEdt;
    private EditText nextMileageEdt;
    private TextView nextDateTxt;

    public OperateRepairMileageAndDatePopup(Context context, Activity activity, OperateRepairOrderCarListBean bean, String intoMileage,
                                            String nextCareMileage, String nextCareDate, IDialogInterface iDialogInterface) {
        this.context = context;
        this.bean = bean;
        this.iDialogInterface = iDialogInterface;
        initFrame("里程与保养");
        intoEdt = addEdit("进厂里程", intoMileage, "请输入进厂里程");
        nextMileageEdt = addEdit("下次保养里程", nextCareMileage, "请输入下次保养里程");
        // Number input with the decimal flag accepts values like 12345.6 but no sign.
        intoEdt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        nextMileageEdt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The current date is shown as plain text; it changes only through the picker.
        nextDateTxt = addText("下次保养日期", nextCareDate);
        nextDateTxt.setHint("请选择");
        nextDateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker writes the chosen day into nextDateTxt, which onOk later reads.
                TimerDialogUtil.showDateAccurateDay(OperateRepairMileageAndDatePopup.this.context, nextDateTxt);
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
                // A second quick tap on the same button id is ignored, so OK cannot fire twice.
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
        // The width is set after show, to 5/6 of the screen width, e.g. 1080 * 5 / 6 = 900 pixels.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 5 / 6;
        dialog.getWindow().setAttributes(lp);
    }

    private TextView addText(String label, String value) {
        View row = View.inflate(context, R.layout.item_sift_row, null);
        ((TextView) row.findViewById(R.id.txt_label)).setText(label);
        TextView valueTxt = row.findViewById(R.id.txt_value);
        // Clears any hint from the shared row layout; the constructor sets its own hint for the
        // date row afterward.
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
        // The mileage is trimmed, but the date is stored exactly as the picker wrote it.
        bean.setNextCareMilage(nextMileageEdt.getText().toString().trim());
        bean.setNextCareDate(nextDateTxt.getText().toString());
        // The dialog closes before the callback, so the caller may open another dialog from
        // onConfirm.
        dialog.dismiss();
        if (iDialogInterface != null) {
            // The entry mileage is not written into the bean; it reaches the caller only as the
            // text argument.
            iDialogInterface.onConfirm(bean, intoEdt.getText().toString().trim());
        }
    }
}
