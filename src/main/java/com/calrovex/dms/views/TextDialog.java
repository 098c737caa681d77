/*
 * Like the progress dialog, it keeps the message in a field until onCreate inflates the view, so
 * setText works before or after show.
 */
package com.calrovex.dms.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.calrovex.dms.R;

/**
 * Dialog showing one message, used by the request observers for errors. Back or a tap outside
 * closes it.
 */
public class TextDialog extends Dialog {

    private TextView textTxt;
    private String text;

    public TextDialog(Context context) {
        super(context, R.style.customDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_text);
        textTxt = findViewById(R.id.tv_dialog_text);
        // Unlike the progress dialog, a tap outside dismisses this one.
        setCanceledOnTouchOutside(true);
        if (text != null) {
            textTxt.setText(text);
        }
    }

    public void setText(String text) {
        this.text = text;
        if (textTxt != null) {
            // Before onCreate only the field is set, and onCreate applies it later.
            textTxt.setText(text);
        }
    }
}
