/*
 * Single callback through which dialogs return a result plus a where tag.
 */
package com.calrovex.dms.qwj.interfaces;

public interface IDialogInterface {

    void onConfirm(Object object, String where);
}
