/*
 * A standalone Robolectric test that does not use ServerTest. Its own server answers every path
 * with the same versionUpdate body. It finds the launcher activity by asking the package manager
 * for MAIN/LAUNCHER activities in the app's package, starts that activity through setup, and then
 * walks the decor view of the activity and of each showing dialog, printing their visible texts.
 * Nothing is asserted, so the test passes unless start-up throws.
 */
package com.calrovex.dms;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrovex.dms.httputils.RetrofitUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Starts the app as Android does (BaseApplication, then the launcher activity of the manifest)
 * and prints what its first screen shows. Run it with: mvn test -Dtest=StartApp
 * The shop server is a local stand-in that knows of no newer app version.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The same body comes back for every path, whatever was asked, and no Content-Type
                // is set.
                return new MockResponse().setBody("{\"code\":\"0\",\"data\":{\"versionUpdate\":{\"code\":0}}}");
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // Only RetrofitUtil is pointed at this server; the other clients and the base_url
        // preference are left as they are.
        RetrofitUtil.baseUrl = server.url("/").toString();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Uses the first launcher match, and get(0) throws when the manifest declares none.
        ActivityInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo;
        ComponentName component = new ComponentName(info.packageName, info.name);
        // Setting the component makes the intent explicit, naming the exact activity to start.
        launch.setComponent(component);
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Launcher: " + component.getClassName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        // setup runs the activity's creation and resume steps, so the first screen is laid out
        // before it is printed.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        System.out.println("Screen:");
        print(activity.getWindow().getDecorView());
        // The shown-dialog list can include dialogs already dismissed, so only those still showing
        // are printed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("Dialog:");
                print(dialog.getWindow().getDecorView());
            }
        }
        server.shutdown();
    }

    private static void print(View view) {
        // A view that is not visible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint, so an empty input field prints its hint, and a
            // view with neither prints nothing.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        // Recurses depth-first in child order, so the lines come out in layout order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
