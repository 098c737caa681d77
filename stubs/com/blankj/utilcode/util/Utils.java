/* Stand-in for utilcode's Utils: keeps the Application for the other helpers and, through
 * Application.ActivityLifecycleCallbacks, the stack of live activities that ActivityUtils uses. */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;
import java.util.List;

/**
 * Entry point of the helpers: {@link #init(Application)} once from Application.onCreate.
 */
public final class Utils {

    private static Application sApplication;
    /** Live activities, oldest first; the last one is on top. */
    private static final LinkedList<Activity> ACTIVITY_LIST = new LinkedList<>();

    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            toTop(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            toTop(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ACTIVITY_LIST.remove(activity);
        }
    };

    private Utils() {
    }

    public static void init(Application app) {
        if (app == null || app == sApplication) {
            return;
        }
        if (sApplication != null) {
            sApplication.unregisterActivityLifecycleCallbacks(CALLBACKS);
        }
        sApplication = app;
        app.registerActivityLifecycleCallbacks(CALLBACKS);
    }

    /** The Application given to init (or, before init, the running one). */
    static Application getApp() {
        if (sApplication == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                init((Application) app);
            } catch (Exception e) {
                throw new IllegalStateException("Utils.init(Application) was not called", e);
            }
        }
        return sApplication;
    }

    static List<Activity> activityList() {
        return ACTIVITY_LIST;
    }

    private static void toTop(Activity activity) {
        ACTIVITY_LIST.remove(activity);
        ACTIVITY_LIST.addLast(activity);
    }
}
