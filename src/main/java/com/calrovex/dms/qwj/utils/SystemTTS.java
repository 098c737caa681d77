/*
 * Keeps one lazily created instance; getInstance is synchronized, so two first calls at the same
 * time still share one object. The context passed in is not kept.
 */
package com.calrovex.dms.qwj.utils;

import android.content.Context;

/**
 * Text-to-speech for spoken notices. Stand-in: created at start-up, it speaks nothing.
 */
public class SystemTTS {

    private static SystemTTS instance;

    private SystemTTS() {
    }

    public static synchronized SystemTTS getInstance(Context context) {
        if (instance == null) {
            instance = new SystemTTS();
        }
        return instance;
    }
}
