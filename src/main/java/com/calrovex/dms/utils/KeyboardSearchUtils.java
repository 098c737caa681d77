/*
 * Turns an EditText into a single-line search field and routes its editor actions to a callback.
 * The constructor sets the IME action, then setEditorAction or setPdaEditorAction installs a
 * listener. An EditText holds one OnEditorActionListener, so calling one of these methods replaces
 * the other. In PDA mode an Enter key event is taken as the end of a scan.
 */
package com.calrovex.dms.utils;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Makes an input's keyboard key a "search" key. The search key calls the
 * {@link EditorActionInterface}; in PDA mode the Enter that a hardware scanner sends after the
 * code calls {@link PdaEditorActionInterface#setOnPdaEditorAction()} instead.
 */
public class KeyboardSearchUtils {

    private final EditText editText;
    private final boolean isPda;

    public KeyboardSearchUtils(EditText editText) {
        this(editText, false);
    }

    public KeyboardSearchUtils(EditText editText, boolean isPda) {
        this.editText = editText;
        this.isPda = isPda;
        // Single line is set so that Enter produces an editor action instead of a newline.
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }

    public void setEditorAction(final EditorActionInterface action) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (isSearch(actionId, event)) {
                    action.setOnEditorAction();
                    return true;
                }
                return false;
            }
        });
    }

    public void setPdaEditorAction(final PdaEditorActionInterface action) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This check runs before isSearch so a scanner's Enter never also fires the search
                // callback. Both the key-down and the key-up are consumed, but only the down press
                // calls back, so one scan triggers once.
                if (isPda && event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        action.setOnPdaEditorAction();
                    }
                    return true;
                }
                if (isSearch(actionId, event)) {
                    action.setOnEditorAction();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * True for the IME search action or an Enter key-down. The key-up returns false, so one press
     * is not counted twice.
     */
    private static boolean isSearch(int actionId, KeyEvent event) {
        return actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN);
    }

    /** Called on the search key. */
    public interface EditorActionInterface {
        void setOnEditorAction();
    }

    /** Called on the search key, or on a scanner's Enter in PDA mode. */
    public interface PdaEditorActionInterface {
        void setOnEditorAction();

        void setOnPdaEditorAction();
    }
}
