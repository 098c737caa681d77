/* Stand-in for utilcode's PhoneUtils: opens the dialer with a number. */
package com.blankj.utilcode.util;

import android.content.Intent;
import android.net.Uri;

/**
 * Telephone helpers.
 */
public final class PhoneUtils {

    private PhoneUtils() {
    }

    /** Opens the dialer with this number filled in (nothing is called without the user). */
    public static void dial(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }
}
