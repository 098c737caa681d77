/*
 * Checks that a path names an existing file, asks PackageManager to parse it as an APK, and wraps
 * the version code it reports.
 */
package com.calrovex.dms.utils.appInfo;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.File;

/**
 * Reads the version of a downloaded APK file.
 */
public class AppInfoUtils {

    /** The APK's version, or null when there is no readable APK at the path. */
    public static AppInfo getApkFileInfo(Context context, String apkPath) {
        // A null path or a directory returns null before PackageManager is asked.
        if (apkPath == null || !new File(apkPath).isFile()) {
            return null;
        }
        // Flags 0 ask only for the basic package fields, which include versionCode.
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        // Null when the file is not a valid package, for example a partial download.
        if (info == null) {
            return null;
        }
        return new AppInfo(info.versionCode);
    }

    /** The version of an APK. */
    public static class AppInfo {
        private final int appVersionCode;

        public AppInfo(int appVersionCode) {
            this.appVersionCode = appVersionCode;
        }

        public int getAppVersionCode() {
            return appVersionCode;
        }
    }
}
