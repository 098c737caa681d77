/*
 * The constructor builds, shows and sizes the dialog at once, so the caller fills in the message
 * and choices on a dialog that is already visible. Each setter goes through bind, which either
 * hides a choice or shows it with its label. A shown choice gets a click handler that drops
 * repeated taps, dismisses the dialog and then runs the caller's listener. The dialog is not
 * cancelable, so within this class a bound choice is the only thing that closes it.
 */
package com.calrovex.dms.views;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.utils.NoDoubleClickUtils;

/**
 * "Saved" dialog with a message and up to three choices, shown as soon as it is built and not
 * cancelable. A choice shows once its label and listener are set (an empty label keeps it
 * hidden); a tap dismisses the dialog and calls the listener.
 */
public class SaveFinishDialog {

    private Dialog dialog;
    private TextView messageTxt;
    private TextView oneTxt;
    private TextView twoTxt;
    private TextView threeTxt;

    public SaveFinishDialog(Context context) {
        dialog = new Dialog(context, R.style.customDialog);
        View view = View.inflate(context, R.layout.dialog_save_finish, null);
        messageTxt = view.findViewById(R.id.tv_dialog_message);
        oneTxt = view.findViewById(R.id.tv_type_one);
        twoTxt = view.findViewById(R.id.tv_type_two);
        threeTxt = view.findViewById(R.id.tv_type_three);
        dialog.setCancelable(false);
        // The width is set on the window after show and setContentView. A 1080 px wide screen
        // gives 1080 * 4 / 5 = 864 px.
        dialog.show();
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        dialog.getWindow().setAttributes(lp);
    }

    public void setMessage(String message) {
        messageTxt.setText(message);
    }

    public void setOnTypeOneClickListener(String label, final OnTypeOneClickListener listener) {
        bind(oneTxt, label, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener still leaves the choice visible, and a tap on it only closes the
                // dialog.
                if (listener != null) {
                    listener.OnTypeOneClick();
                }
            }
        });
    }

    public void setOnTypeTwoClickListener(String label, final OnTypeTwoClickListener listener) {
        bind(twoTxt, label, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnTypeTwoClick();
                }
            }
        });
    }

    public void setOnTypeThreeClickListener(String label, final OnTypeThreeClickListener listener) {
        bind(threeTxt, label, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnTypeThreeClick();
                }
            }
        });
    }

    private void bind(TextView txt, String label, final View.OnClickListener action) {
        // An empty or null label hides the choice and returns before any click handler is set, so
        // the listener passed with it is never called.
        if (TextUtils.isEmpty(label)) {
            txt.setVisibility(View.GONE);
            return;
        }
        txt.setText(label);
        txt.setVisibility(View.VISIBLE);
        txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps that NoDoubleClickUtils flags for this view id are ignored, so the
                // action runs once.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The dialog is dismissed before the caller's action runs, so it is closed even if
                // that action throws.
                dialog.dismiss();
                action.onClick(v);
            }
        });
    }

    public interface OnTypeOneClickListener {
        void OnTypeOneClick();
    }

    public interface OnTypeTwoClickListener {
        void OnTypeTwoClick();
    }

    public interface OnTypeThreeClickListener {
        void OnTypeThreeClick();
    }
}
