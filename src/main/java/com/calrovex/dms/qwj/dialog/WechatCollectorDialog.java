/*
 * Shows a centred write-off confirm dialog as soon as it is built, with a fixed title, message and
 * OK label. Cancel only dismisses; OK dismisses and then passes the CollectorDetailObject given at
 * construction to onConfirm with an empty string. Both buttons ignore a quick second tap on the
 * same view.
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.marketing.CollectorDetailObject;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;

/**
 * Confirm dialog for writing off a WeChat collector entry, shown as soon as it is built; OK hands
 * the entry to onConfirm.
 */
public class WechatCollectorDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout contentLayout;
    private TextView titleTxt;
    private TextView messageTxt;
    private TextView cancelTxt;
    private TextView okTxt;

    private IDialogInterface iDialogInterface;
    private CollectorDetailObject detailObject;

    public WechatCollectorDialog(Context context, CollectorDetailObject detailObject, IDialogInterface iDialogInterface) {
        this.context = context;
        this.detailObject = detailObject;
        this.iDialogInterface = iDialogInterface;
        // Must run first: it assigns messageTxt and okTxt, which setMessage and the next line use.
        initFrame("核销确认");
        setMessage("确认核销该集客信息？");
        okTxt.setText("确认核销");
    }

    /**
     * Builds the dialog frame (title, message, form rows, cancel and OK) and shows it.
     */
    private void initFrame(String title) {
        dialog = new Dialog(context, R.style.customDialog);
        View view = View.inflate(context, R.layout.dialog_center_form, null);
        titleTxt = view.findViewById(R.id.txt_title);
        messageTxt = view.findViewById(R.id.txt_message);
        // Fetched from the shared layout; this dialog adds no form rows to it.
        contentLayout = view.findViewById(R.id.layout_content);
        cancelTxt = view.findViewById(R.id.txt_cancel);
        okTxt = view.findViewById(R.id.txt_ok);
        titleTxt.setText(title);
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeat tap on the same view id within the guard window is ignored.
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
        // Width is changed after show, on the showing window; five sixths of the screen, e.g. 1080
        // px gives 900 px.
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 5 / 6;
        dialog.getWindow().setAttributes(lp);
    }

    private void setMessage(String message) {
        // The message view is made visible before its text is set.
        messageTxt.setVisibility(View.VISIBLE);
        messageTxt.setText(message);
    }

    private void onCancel() {
        dialog.dismiss();
    }

    private void onOk() {
        // Dismissed before the callback, so the callback may show further UI without this dialog
        // on top.
        dialog.dismiss();
        if (iDialogInterface != null) {
            iDialogInterface.onConfirm(detailObject, "");
        }
    }
}
