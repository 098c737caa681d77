/* Stand-in for parkingwang keyboard's PopupKeyboard: a plate keyboard built in code that shows at
 * the bottom of an activity or dialog window and types into the attached InputView. */
package com.parkingwang.keyboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.parkingwang.keyboard.engine.KeyboardEngine;
import com.parkingwang.keyboard.view.InputView;

import java.util.List;

/**
 * Plate number keyboard: attach it to an InputView, then show it; tapping a field shows it too.
 */
public class PopupKeyboard {

    private static final int KEYS_PER_ROW = 10;

    private final Context context;
    private final KeyboardEngine keyboardEngine = new KeyboardEngine();
    private final KeyboardInputController controller = new KeyboardInputController();
    private final LinearLayout keyboardView;
    private InputView inputView;
    private Window window;

    public PopupKeyboard(Context context) {
        this.context = context;
        keyboardView = new LinearLayout(context);
        keyboardView.setOrientation(LinearLayout.VERTICAL);
        keyboardView.setBackgroundColor(0xFFD8DBE0);
        keyboardView.setClickable(true);
    }

    public KeyboardEngine getKeyboardEngine() {
        return keyboardEngine;
    }

    public KeyboardInputController getController() {
        return controller;
    }

    public void attach(InputView inputView, Activity activity) {
        attach(inputView, activity.getWindow());
    }

    public void attach(InputView inputView, Dialog dialog) {
        attach(inputView, dialog.getWindow());
    }

    private void attach(InputView inputView, final Window window) {
        this.inputView = inputView;
        this.window = window;
        controller.bind(inputView, new Runnable() {
            @Override
            public void run() {
                buildKeys();
            }
        });
        inputView.setOnFieldSelectedListener(new InputView.OnFieldSelectedListener() {
            @Override
            public void onFieldSelected(int index) {
                showIn(window);
            }
        });
    }

    public void show(Activity activity) {
        showIn(activity.getWindow());
    }

    public void dismiss(Activity activity) {
        hide();
    }

    public void dismiss(Window window) {
        hide();
    }

    private void hide() {
        if (keyboardView.getParent() instanceof ViewGroup) {
            ((ViewGroup) keyboardView.getParent()).removeView(keyboardView);
        }
    }

    private void showIn(Window target) {
        Window w = target != null ? target : window;
        if (w == null) {
            return;
        }
        buildKeys();
        ViewGroup content = (ViewGroup) w.getDecorView().findViewById(android.R.id.content);
        if (content == null || keyboardView.getParent() == content) {
            return;
        }
        hide();
        content.addView(keyboardView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private void buildKeys() {
        keyboardView.removeAllViews();
        int index = inputView == null ? 0 : inputView.getSelectedIndex();
        List<String> keys = keyboardEngine.keys(index);
        LinearLayout row = null;
        for (int i = 0; i < keys.size(); i++) {
            if (i % KEYS_PER_ROW == 0) {
                row = newRow();
            }
            final String key = keys.get(i);
            row.addView(newKey(key, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    controller.onKey(key);
                }
            }), keyParams(1f));
        }
        LinearLayout last = newRow();
        last.addView(newKey("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.onDelete();
            }
        }), keyParams(KEYS_PER_ROW / 2f));
        if (!keyboardEngine.isHideOKKey()) {
            last.addView(newKey("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    controller.onOk();
                }
            }), keyParams(KEYS_PER_ROW / 2f));
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setWeightSum(KEYS_PER_ROW);
        keyboardView.addView(row, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView newKey(String text, View.OnClickListener listener) {
        TextView key = new TextView(context);
        key.setText(text);
        key.setGravity(Gravity.CENTER);
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        key.setTextColor(0xFF333333);
        key.setBackgroundColor(0xFFFFFFFF);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        key.setPadding(0, pad, 0, pad);
        key.setOnClickListener(listener);
        return key;
    }

    private LinearLayout.LayoutParams keyParams(float weight) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight);
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());
        lp.setMargins(margin, margin, margin, margin);
        return lp;
    }
}
