/*
 * Builds a sign-in summary on a centered dialog frame. initFrame shows the window with a title
 * chosen by justSigned, and setMessage fills in today's and tomorrow's points. One row per entry
 * of object.getInfo() is then appended to contentLayout. Cancel is hidden and OK only closes the
 * dialog, so nothing is reported back.
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.MallSignObject;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;

/**
 * Points-mall sign-in dialog, shown as soon as it is built: today's points (or "签到成功" right after
 * signing, justSigned), tomorrow's points and the days of the current cycle with their points,
 * signed days marked.
 */
public class MallSignDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout contentLayout;
    private TextView titleTxt;
    private TextView messageTxt;
    private TextView cancelTxt;
    private TextView okTxt;

    public MallSignDialog(Context context, MallSignObject object) {
        // The two-argument form passes justSigned as false, so the title reads 今日已签到.
        this(context, object, false);
    }

    public MallSignDialog(Context context, MallSignObject object, boolean justSigned) {
        this.context = context;
        initFrame(justSigned ? "签到成功" : "今日已签到");
        // Each value passes through StringUtils.getNullOrString before it is joined into the
        // sentence.
        setMessage("今日签到获得" + StringUtils.getNullOrString(object.getToday_add()) + "积分，明日签到可获得"
                + StringUtils.getNullOrString(object.getNext_sign()) + "积分");
        // A null day list adds no rows, and the message and OK button still show.
        if (object.getInfo() != null) {
            for (MallSignObject day : object.getInfo()) {
                // One row per day, e.g. day "3", score "5" and sign_status "1" give the label 第3天
                // and the value +5  已签. Any other status leaves out the 已签 mark.
                addText("第" + StringUtils.getNullOrString(day.getDay()) + "天",
                        "+" + StringUtils.getNullOrString(day.getScore()) + ("1".equals(day.getSign_status()) ? "  已签" : ""));
            }
        }
        // Done after the rows are added. The dialog is already visible, so cancel is hidden in
        // place.
        cancelTxt.setVisibility(View.GONE);
        okTxt.setText("我知道了");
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

    private void setMessage(String message) {
        messageTxt.setVisibility(View.VISIBLE);
        messageTxt.setText(message);
    }

    /**
     * Appends a label/value row, clears its hint and shows a null value as empty text.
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

    private void onCancel() {
        dialog.dismiss();
    }

    /**
     * Only closes the dialog, since this class holds no listener.
     */
    private void onOk() {
        dialog.dismiss();
    }
}
