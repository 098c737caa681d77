/* Stand-in for SpringView's DefaultHeader: a plain text header telling the state of a pull down. */
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;

/**
 * Refresh header: "下拉刷新", "松开刷新", "正在刷新...".
 */
public class DefaultHeader implements SpringView.DragHandler {

    private final Context context;
    private TextView text;

    public DefaultHeader(Context context) {
        this.context = context;
    }

    @Override
    public View getView(ViewGroup parent) {
        // Text only; SpringView's DefaultHeader also shows an arrow and a progress bar.
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        return text;
    }

    @Override
    public void onStateChanged(int state) {
        if (text == null) {
            return;
        }
        switch (state) {
            case STATE_RELEASE:
                text.setText("松开刷新");
                break;
            case STATE_LOADING:
                text.setText("正在刷新...");
                break;
            default:
                text.setText("下拉刷新");
                break;
        }
    }
}
