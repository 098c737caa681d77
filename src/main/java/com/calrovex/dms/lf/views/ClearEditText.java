/*
 * Keeps the right compound drawable in step with focus and text: the text watcher and
 * onFocusChanged both call showClearIcon. onTouchEvent treats a release over the icon's area as a
 * clear tap.
 */
package com.calrovex.dms.lf.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.calrovex.dms.R;

/**
 * A search input with a clear icon at its end: the icon shows while the field has text and is
 * focused, and tapping it empties the field.
 */
public class ClearEditText extends EditText {

    private Drawable clearIcon;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearIcon = getResources().getDrawable(R.mipmap.infra_clear);
        // A 16dp square in pixels, e.g. 48px at density 3. setBounds is needed because
        // setCompoundDrawables uses the drawable's bounds as they are.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        clearIcon.setBounds(0, 0, size, size);
        showClearIcon(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A clear by the icon also comes through here with length 0, which hides the icon
                // again.
                showClearIcon(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        showClearIcon(focused && getText().length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable. It is non-null only while the icon is shown, so otherwise
        // taps fall through to normal editing.
        Drawable end = getCompoundDrawables()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getPaddingRight() - end.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void showClearIcon(boolean show) {
        Drawable[] drawables = getCompoundDrawables();
        // Passes the other three drawables back unchanged, so only the right slot changes.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }
}
