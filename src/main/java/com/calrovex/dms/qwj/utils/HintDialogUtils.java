/*
 * Shows a confirm dialog titled 提示. The three-argument overload supplies 确定 and 取消 as button
 * labels and delegates to the full version. Confirming closes the dialog and then notifies a
 * non-null callback. Cancelling only closes it.
 */
package com.calrovex.dms.qwj.utils;

import android.content.Context;

import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.views.MyMessageDialog;

/**
 * A "提示" dialog asking to confirm an action; confirming calls back, cancelling only closes it.
 */
public class HintDialogUtils {

    public static void showHintDialog(Context context, String message, IDialogInterface callback) {
        showHintDialog(context, message, "确定", "取消", callback);
    }

    public static void showHintDialog(Context context, String message, String yes, String no, final IDialogInterface callback) {
        final MyMessageDialog dialog = new MyMessageDialog(context);
        dialog.setTitle("提示");
        dialog.setMessage(message);
        dialog.setYesOnclickListener(yes, new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // The dialog closes before the callback runs, and a null callback makes confirming
                // act just like cancelling.
                dialog.dismiss();
                if (callback != null) {
                    // The callback gets no data, only null and an empty string, so it can tell
                    // only that the user confirmed.
                    callback.onConfirm(null, "");
                }
            }
        });
        dialog.setNoOnclickListener(no, new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
