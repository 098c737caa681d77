/*
 * Shows a fixed disclaimer on a centered dialog frame. initFrame builds and shows the window, and
 * setMessage fills the text. The constructor then hides cancel and relabels OK. This class has no
 * listener, so the single button only closes the dialog.
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.utils.NoDoubleClickUtils;

/**
 * Disclaimer shown once over the parts-mall goods list, as soon as it is built, with one button
 * that closes it.
 */
public class DisclaimerDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout contentLayout;
    private TextView titleTxt;
    private TextView messageTxt;
    private TextView cancelTxt;
    private TextView okTxt;

    public DisclaimerDialog(Context context) {
        this.context = context;
        initFrame("免责声明");
        // Runs after initFrame, because messageTxt is only looked up there.
        setMessage("商品信息及适配车型仅供参考，请以实际商品为准。");
        // Hidden after the dialog is already shown, leaving OK as the only button. Its click
        // listener from initFrame still dismisses the dialog.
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
                // When NoDoubleClickUtils.isDoubleClick reports true for this id, the tap is
                // dropped and the dialog stays open.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                onOk();
            }
        });
        dialog.setContentView(view);
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Five sixths of the screen width in integer pixels, e.g. 720 px gives 720*5/6 = 600 px.
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 5 / 6;
        dialog.getWindow().setAttributes(lp);
    }

    private void setMessage(String message) {
        messageTxt.setVisibility(View.VISIBLE);
        messageTxt.setText(message);
    }

    private void onCancel() {
        dialog.dismiss();
    }

    private void onOk() {
        dialog.dismiss();
    }
}
