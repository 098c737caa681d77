/*
 * Shows a notice dialog whose title, message, button labels and cancel-button visibility can be
 * set before or after show(). Each setter stores its value in a field and calls refresh, which
 * copies the fields into the views only once onCreate has found them. onCreate wires the two
 * buttons, sizes the window to four fifths of the screen width and calls refresh, so values set
 * before show() still appear. A confirm tap only calls its listener, so that listener must dismiss
 * the dialog; a cancel tap calls its listener or, with none, dismisses.
 */
package com.calrovex.dms.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.calrovex.dms.R;

/**
 * Notice dialog (app update, expiry, role help) with a title, a scrolling message and a confirm
 * button; the cancel button can be hidden with setBtnNoGone(true). It reuses the listener
 * interfaces of {@link MyMessageDialog}.
 */
public class MyAppUpdateDialog extends Dialog {

    /**
     * Views from dialog_my_app_update; they stay null until onCreate runs, which refresh checks
     * for.
     */
    private TextView titleTxt;
    private TextView messageTxt;
    private TextView yesTxt;
    private TextView noTxt;

    /**
     * Pending texts; null means the layout's own text is kept.
     */
    private String titleStr;
    private String messageStr;
    private String yesStr;
    private String noStr;
    private boolean isNoGone = false;

    private MyMessageDialog.onYesOnclickListener yesOnclickListener;
    private MyMessageDialog.onNoOnclickListener noOnclickListener;

    public MyAppUpdateDialog(Context context) {
        super(context, R.style.customDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my_app_update);
        titleTxt = findViewById(R.id.tv_dialog_title);
        messageTxt = findViewById(R.id.tv_dialog_message);
        yesTxt = findViewById(R.id.tv_dialog_yes);
        noTxt = findViewById(R.id.tv_dialog_no);
        yesTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        noTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no cancel listener the button still closes the dialog, unlike the confirm
                // button, which does nothing without one.
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                } else {
                    dismiss();
                }
            }
        });
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Example: a 1080-pixel-wide screen gives 1080 * 4 / 5 = 864 pixels; multiplying first
        // keeps 4 / 5 from truncating to 0 in integer math.
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5;
        getWindow().setAttributes(lp);
        // Applies values that were set before show() and only stored at that time.
        refresh();
    }

    private void refresh() {
        // Before onCreate the views are not yet found, so the values wait in the fields until
        // onCreate calls refresh.
        if (titleTxt == null) {
            return;
        }
        if (titleStr != null) {
            titleTxt.setText(titleStr);
        }
        if (messageStr != null) {
            messageTxt.setText(messageStr);
        }
        if (yesStr != null) {
            yesTxt.setText(yesStr);
        }
        if (noStr != null) {
            noTxt.setText(noStr);
        }
        // Runs on every refresh, so the latest setBtnNoGone value always wins.
        noTxt.setVisibility(isNoGone ? View.GONE : View.VISIBLE);
    }

    public void setTitle(String title) {
        titleStr = title;
        refresh();
    }

    public void setMessage(String message) {
        messageStr = message;
        refresh();
    }

    /**
     * true hides the cancel button, leaving only the confirm button.
     */
    public void setBtnNoGone(boolean gone) {
        isNoGone = gone;
        refresh();
    }

    public void setYesOnclickListener(String str, MyMessageDialog.onYesOnclickListener listener) {
        // A null label keeps the earlier label instead of clearing it, while the listener is
        // replaced even when null.
        if (str != null) {
            yesStr = str;
        }
        yesOnclickListener = listener;
        refresh();
    }

    public void setNoOnclickListener(String str, MyMessageDialog.onNoOnclickListener listener) {
        if (str != null) {
            noStr = str;
        }
        noOnclickListener = listener;
        refresh();
    }
}
