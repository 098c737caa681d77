/* Stand-in for kongzue dialog's DialogSettings: the global dialog style (plain stand-in). */
package com.kongzue.dialog.util;

/**
 * Dialog style settings.
 */
public class DialogSettings {

    /** Dialog looks. */
    public enum STYLE {
        STYLE_IOS
    }

    public static STYLE style;

    private DialogSettings() {
    }

    /** Applies the settings; the plain stand-in has nothing to apply. */
    public static void init() {
    }
}
