/* Stand-in for SpringView's DefaultFooter: a plain text footer telling the state of a pull up. */
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;

/**
 * Load-more footer: "上拉加载", "松开加载", "正在加载...".
 */
public class DefaultFooter implements SpringView.DragHandler {

    private final Context context;
    private TextView text;

    public DefaultFooter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(ViewGroup parent) {
        // Text only; SpringView's DefaultFooter also shows a progress bar.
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
                text.setText("松开加载");
                break;
            case STATE_LOADING:
                text.setText("正在加载...");
                break;
            default:
                text.setText("上拉加载");
                break;
        }
    }
}
