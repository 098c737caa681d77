/*
 * Keeps characters in buffer from one call to the next, and each Enter hands over the collected
 * text and empties the buffer. The caller must pass each key press once, as key-down only, or
 * every character is doubled. An Enter with nothing collected delivers an empty string.
 */
package com.calrovex.dms.qwj.utils;

import android.view.KeyEvent;

/**
 * Reads codes from a barcode scanner that types like a keyboard: the characters of the key-down
 * events are collected until Enter, then the code goes to the listener.
 */
public class ScannerKeyEventHelper {

    private final OnScanSuccessListener listener;
    private final StringBuilder buffer = new StringBuilder();

    public ScannerKeyEventHelper(OnScanSuccessListener listener) {
        this.listener = listener;
    }

    /** Takes one key-down event. */
    public void analysisKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            String code = buffer.toString();
            // The buffer is cleared before the listener runs, so keys that arrive during or after
            // the callback start a new code.
            buffer.setLength(0);
            if (listener != null) {
                listener.onScanSuccess(code);
            }
            return;
        }
        int unicode = event.getUnicodeChar();
        // Keys with no character, such as Shift, give 0 and are skipped; the keys A, B, 1 and then
        // Enter deliver "AB1".
        if (unicode != 0) {
            buffer.append((char) unicode);
        }
    }

    /** A whole code was scanned. */
    public interface OnScanSuccessListener {
        void onScanSuccess(String barcode);
    }
}
