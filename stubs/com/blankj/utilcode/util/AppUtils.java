/* Stand-in for utilcode's AppUtils: the app's label and version code, and handing an APK file to
 * the system installer. */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * App information and installing.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static String getAppName() {
        PackageManager pm = Utils.getApp().getPackageManager();
        CharSequence label = Utils.getApp().getApplicationInfo().loadLabel(pm);
        return label == null ? "" : label.toString();
    }

    /** versionCode of this app's package, or -1 when it can't be read. */
    public static int getAppVersionCode() {
        try {
            PackageInfo info = Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(), 0);
            return info == null ? -1 : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * Opens the system installer for this APK, for a result under requestCode. From Android 7 the
     * file is shared through the FileProvider of authority "&lt;package&gt;.utilcode.provider", which
     * the manifest has to declare.
     */
    public static void installApp(Activity activity, File file, int requestCode) {
        if (file == null || !file.isFile()) {
            return;
        }
        Uri uri;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".utilcode.provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivityForResult(intent, requestCode);
    }
}
