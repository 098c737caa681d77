/* Stand-in for utilcode's ActivityUtils: starts and finishes activities using the stack that
 * Utils keeps. */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity stack helpers.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** The live activities, oldest first (a copy, so callers may finish some while looping). */
    public static List<Activity> getActivityList() {
        return new ArrayList<>(Utils.activityList());
    }

    public static boolean isActivityExistsInStack(Class<? extends Activity> clz) {
        for (Activity activity : Utils.activityList()) {
            if (activity.getClass().equals(clz) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /** Starts from the top activity, or from the Application in a new task when there is none. */
    public static void startActivity(Intent intent) {
        List<Activity> list = Utils.activityList();
        Context context = list.isEmpty() ? null : list.get(list.size() - 1);
        if (context == null) {
            context = Utils.getApp();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }

    /** Finishes every live activity of this class. */
    public static void finishActivity(Class<? extends Activity> clz) {
        for (Activity activity : getActivityList()) {
            if (activity.getClass().equals(clz)) {
                activity.finish();
            }
        }
    }

    public static void finishAllActivities() {
        List<Activity> list = getActivityList();
        for (int i = list.size() - 1; i >= 0; i--) {
            list.get(i).finish();
        }
    }
}
