/*
 * Keeps a pending text in a field until onCreate has inflated the layout, so setText works both
 * before and after the dialog is shown.
 */
package com.calrovex.dms.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.calrovex.dms.R;

/**
 * Small loading dialog with a spinner and a text, shown by the request observers while a call
 * runs.
 */
public class ProgressDialog extends Dialog {

    private TextView textTxt;
    private String text;

    public ProgressDialog(Context context) {
        super(context, R.style.customDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress);
        textTxt = findViewById(R.id.tv_progress_text);
        // Only the outside-touch flag is changed, so a tap outside leaves the dialog open while
        // the back key still cancels it.
        setCanceledOnTouchOutside(false);
        // Text set before the first show is applied here from the field. A null keeps the layout's
        // own text.
        if (text != null) {
            textTxt.setText(text);
        }
    }

    public void setText(String text) {
        this.text = text;
        // Before onCreate there is no view yet, so the text is only stored.
        if (textTxt != null) {
            textTxt.setText(text);
        }
    }
}
