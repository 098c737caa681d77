/*
 * Puts a text on the system clipboard as a plain-text clip and confirms with a short toast.
 */
package com.calrovex.dms.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

/**
 * Small screen actions: copying a text (order number ...) to the clipboard.
 */
public class OperateUtils {

    public static void copyTextToSystem(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            // Without a clipboard service the call ends quietly and shows no toast.
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }
}
