/*
 * Shows a general message dialog whose texts, visibility flags and buttons can be set before or
 * after show(). Every setter stores into a field and calls refresh, which returns early until
 * onCreate has found the views and otherwise copies all fields into them. onCreate also sizes the
 * window and calls refresh, so earlier settings take effect. Each button shows only while its
 * listener is set, and neither tap dismisses the dialog on its own. MyAppUpdateDialog reuses the
 * two listener interfaces declared here.
 */
package com.calrovex.dms.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrovex.dms.R;

/**
 * Message dialog with an optional logo, a title, a message and up to two buttons. A button shows
 * only when its listener is set; a tap calls the listener, which dismisses the dialog itself.
 * The set...Gone(boolean) calls take "shown": true shows the part, false hides it.
 */
public class MyMessageDialog extends Dialog {

    private ImageView logoImg;
    private TextView titleTxt;
    private TextView messageTxt;
    private TextView yesTxt;
    private TextView noTxt;

    /**
     * Pending texts; null keeps the layout's text.
     */
    private String titleStr;
    private String messageStr;
    private String yesStr;
    private String noStr;
    /**
     * Title and message show by default; the logo does not.
     */
    private boolean isTitleShow = true;
    private boolean isMessageShow = true;
    private boolean isLogoShow = false;

    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public MyMessageDialog(Context context) {
        super(context, R.style.customDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my_message);
        logoImg = findViewById(R.id.img_dialog_logo);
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
                // There is no fallback dismiss here, unlike MyAppUpdateDialog; a cancel button
                // without a listener is hidden by refresh.
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Four fifths of the screen width; for example, 1080 pixels gives 864.
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5;
        getWindow().setAttributes(lp);
        refresh();
    }

    /**
     * Copies the stored texts and flags into the views once they exist.
     */
    private void refresh() {
        // titleTxt stands for all the views, since onCreate finds them all together.
        if (titleTxt == null) {
            return;
        }
        if (titleStr != null) {
            titleTxt.setText(titleStr);
        }
        if (messageStr != null) {
            messageTxt.setText(messageStr);
        }
        // Visibility is set on every refresh, so the latest setter call wins.
        titleTxt.setVisibility(isTitleShow ? View.VISIBLE : View.GONE);
        messageTxt.setVisibility(isMessageShow ? View.VISIBLE : View.GONE);
        logoImg.setVisibility(isLogoShow ? View.VISIBLE : View.GONE);
        if (yesStr != null) {
            yesTxt.setText(yesStr);
        }
        if (noStr != null) {
            noTxt.setText(noStr);
        }
        // A null listener hides the button again, and a label set without a listener is stored but
        // not shown.
        yesTxt.setVisibility(yesOnclickListener != null ? View.VISIBLE : View.GONE);
        noTxt.setVisibility(noOnclickListener != null ? View.VISIBLE : View.GONE);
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
     * true shows the title, false hides it.
     */
    public void setTitleGone(boolean show) {
        isTitleShow = show;
        refresh();
    }

    /**
     * true shows the message, false hides it.
     */
    public void setMessageGone(boolean show) {
        isMessageShow = show;
        refresh();
    }

    /**
     * true shows the logo above the title, false hides it (the default).
     */
    public void setLogoGone(boolean show) {
        isLogoShow = show;
        refresh();
    }

    public void setYesOnclickListener(String str, onYesOnclickListener listener) {
        // A null label keeps the previous one.
        if (str != null) {
            yesStr = str;
        }
        yesOnclickListener = listener;
        refresh();
    }

    public void setNoOnclickListener(String str, onNoOnclickListener listener) {
        if (str != null) {
            noStr = str;
        }
        noOnclickListener = listener;
        refresh();
    }

    /**
     * Called from the button's click; the implementation must dismiss the dialog if it should
     * close.
     */
    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
