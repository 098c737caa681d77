/*
 * Shows a center dialog for confirming that a job is finished. It returns the two notice choices
 * and the finish time through its own nested callback type. The constructor builds and shows the
 * frame, then adds the two checkboxes and the time row. The time row starts at the current time,
 * and a tap passes the row to TimerDialogUtil. onOk reads the boxes and the row's text only at the
 * moment OK is pressed. Cancel closes the dialog without a callback.
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.qwj.utils.TimerDialogUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dialog for finishing a repair order, shown as soon as it is built: WeChat and SMS notices to the
 * owner (checked when isNotice) and the finish time (now by default, picked with TimerDialogUtil).
 * OK hands "1"/"0", "1"/"0" and the time to its own IDialogInterface.
 */
public class CompleteDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout contentLayout;
    private TextView titleTxt;
    private TextView messageTxt;
    private TextView cancelTxt;
    private TextView okTxt;

    /**
     * This is the nested CompleteDialog.IDialogInterface with three strings, not the shared
     * callback type the other dialogs use.
     */
    private IDialogInterface iDialogInterface;
    private CheckBox wxBox;
    private CheckBox smsBox;
    private TextView timeTxt;

    public CompleteDialog(Context context, boolean isNotice, IDialogInterface iDialogInterface) {
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        initFrame("完工确认");
        wxBox = addCheck("微信通知车主", isNotice);
        smsBox = addCheck("短信通知车主", isNotice);
        // Starts as the current time, formatted as year-month-day hour:minute:second. That text is
        // sent unless the row's text changes before OK.
        timeTxt = addText("完工时间", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        timeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TimerDialogUtil is given the TextView itself. onOk sends whatever text the row
                // holds when OK is pressed.
                TimerDialogUtil.showDateAccurateSeconds(CompleteDialog.this.context, timeTxt);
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
        // The width is five sixths of the screen, set after show, e.g. 900 px on a screen 1080 px
        // wide.
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 5 / 6;
        dialog.getWindow().setAttributes(lp);
    }

    private TextView addText(String label, String value) {
        View row = View.inflate(context, R.layout.item_sift_row, null);
        ((TextView) row.findViewById(R.id.txt_label)).setText(label);
        TextView valueTxt = row.findViewById(R.id.txt_value);
        valueTxt.setHint("");
        valueTxt.setText(value == null ? "" : value);
        contentLayout.addView(row);
        return valueTxt;
    }

    private void onCancel() {
        dialog.dismiss();
    }

    private void onOk() {
        // Dismissed first, so the callback runs after the dialog has closed.
        dialog.dismiss();
        if (iDialogInterface != null) {
            // A checked box maps to "1" and an unchecked one to "0"; for example, WeChat on and
            // SMS off gives "1", "0".
            iDialogInterface.onConfirm(wxBox.isChecked() ? "1" : "0", smsBox.isChecked() ? "1" : "0", timeTxt.getText().toString());
        }
    }

    private CheckBox addCheck(String text, boolean checked) {
        // Boxes are created in code and appended after earlier rows, so the WeChat box comes
        // before SMS, which comes before the time row.
        CheckBox box = new CheckBox(context);
        box.setText(text);
        box.setChecked(checked);
        contentLayout.addView(box);
        return box;
    }

    /**
     * Receives the WeChat notice, SMS notice ("1" or "0") and the finish time.
     */
    public interface IDialogInterface {
        void onConfirm(String wxNotice, String smsNotice, String finishTime);
    }
}
