/*
 * Each test gets a new MockWebServer whose dispatcher records every request and replies by path
 * from the answers map. RetrofitUtil, EuropeRetrofitUtil and the base_url preference all point at
 * that server, and the cached client singletons are cleared before and after each test so that no
 * client built for an earlier server is reused. answer and ok set the replies, sent reads back the
 * requests, and tap, tapItem and idle drive the screens.
 */
package com.calrovex.dms;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.calrovex.dms.httputils.ErpRetrofitUtil;
import com.calrovex.dms.httputils.EuropeRetrofitUtil;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that talk to the shop's server: every base URL of the app points at a
 * MockWebServer on 127.0.0.1, which answers each path with the JSON the test gives it (an
 * unanswered path gets {"code":"1","msg":"no answer"}). Requests run on the calling thread, so a
 * click's request and its answer are handled before the click returns.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    /**
     * Created again for every test in startServer and shut down in stopServer.
     */
    protected MockWebServer server;
    /** Path (without query) -> JSON body. */
    protected final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * A concurrent list, because the dispatcher adds to it on the server's thread while the test
     * reads it.
     */
    protected final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getPath();
                int q = path.indexOf('?');
                // The query is dropped, so "/sys/getKeys?a=1" looks up the key "/sys/getKeys".
                String key = q < 0 ? path : path.substring(0, q);
                String body = answers.get(key);
                if (body == null) {
                    // The default reply sets both code/msg and errCode/errMsg to "1", so a client
                    // that reads either pair sees a code other than "0".
                    body = "{\"code\":\"1\",\"msg\":\"no answer\",\"errCode\":\"1\",\"errMsg\":\"no answer\"}";
                }
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
            }
        });
        // Port 0 lets the system pick a free port, and server.url then reports it.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        String url = server.url("/").toString();
        // Both static base URLs and the stored one are set before the cached clients are cleared.
        RetrofitUtil.baseUrl = url;
        EuropeRetrofitUtil.baseUrl = url;
        prefs().edit().putString("base_url", url).commit();
        resetSingletons();
        // Trampoline runs each task on the current thread after the task already running,
        // replacing the io, new-thread and main schedulers.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // static state that outlives a test in Robolectric's class loader
        NoDoubleClickUtils.initLastClickTime();
        // ButterKnife turns clicks off until the main looper runs again; an earlier test may have ended first
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // screens of earlier tests stay registered on the default EventBus
        org.robolectric.util.ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
    }

    @After
    public void stopServer() throws Exception {
        // Restores the real schedulers so that tests without a server are not left on trampoline.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        resetSingletons();
        server.shutdown();
    }

    /** Answers requests to {@code path} (e.g. "/sys/login") with {@code json}. */
    protected void answer(String path, String json) {
        answers.put(path, json);
    }

    /** A shop-server answer: {"code":"0","data":DATA}. */
    protected static String ok(String dataJson) {
        // For example, ok("[]") gives {"code":"0","msg":"","data":[]}.
        return "{\"code\":\"0\",\"msg\":\"\",\"data\":" + dataJson + "}";
    }

    /** The requests sent to {@code path}, oldest first. */
    protected List<RecordedRequest> sent(String path) {
        List<RecordedRequest> list = new ArrayList<>();
        for (RecordedRequest r : requests) {
            String p = r.getPath();
            // "/sys/getKeys" matches itself and "/sys/getKeys?a=1" but not "/sys/getKeysX".
            if (p.equals(path) || p.startsWith(path + "?")) {
                list.add(r);
            }
        }
        return list;
    }

    /** The app's stored settings (ShareUtils). */
    protected static SharedPreferences prefs() {
        // Reads the same dms_share file that the app stores its settings in.
        return RuntimeEnvironment.getApplication().getSharedPreferences("dms_share", Context.MODE_PRIVATE);
    }

    /** Taps a view as a user would (it must show, see Shown.tap), past the double-tap guard, then runs what it queued. */
    protected static void tap(android.view.View view) {
        // Resets the last-click time so that a tap following soon after another one is not dropped
        // as a double click.
        NoDoubleClickUtils.initLastClickTime();
        com.calrovex.dms.activitys.Shown.tap(view);
        idle();
    }

    /**
     * Taps item {@code position} of a list or grid as a finger does: the item must show where the
     * user can reach it (Shown.tap), then the list reports the item's tap.
     */
    public static void tapItem(android.widget.AbsListView list, int position) {
        com.calrovex.dms.activitys.Shown.layOut(list);
        // getChildAt indexes only the visible children, so the first visible position is
        // subtracted: position 5 with 3 first visible is child 2.
        android.view.View item = list.getChildAt(position - list.getFirstVisiblePosition());
        if (item == null) {
            throw new AssertionError("item " + position + " of the list is not shown (" + list.getChildCount() + " shown)");
        }
        tap(item);
        // tap runs the row's own listener, and performItemClick then fires the list's item-click
        // listener as well.
        list.performItemClick(item, position, list.getItemIdAtPosition(position));
        idle();
    }

    /** Runs what is queued on the main thread. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets mInstance, retrofit and apiService to null wherever each of the three client classes
     * declares them, and skips any name a class does not declare.
     */
    private static void resetSingletons() throws Exception {
        for (Class<?> c : new Class<?>[]{RetrofitUtil.class, EuropeRetrofitUtil.class, ErpRetrofitUtil.class}) {
            for (String name : new String[]{"mInstance", "retrofit", "apiService"}) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    // The null target works because these are static fields.
                    f.set(null, null);
                } catch (NoSuchFieldException ignored) {
                    // not every client keeps all three
                }
            }
        }
    }
}
