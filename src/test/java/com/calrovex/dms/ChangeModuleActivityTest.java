/*
 * Each test logs in through the preferences, answers every request the module home makes while
 * starting, and starts ChangeModuleActivity, idling the main looper so its queued work finishes. A
 * test then changes one answer or stored setting and checks the dialogs, toasts, stored
 * preferences and next activity that result.
 */
package com.calrovex.dms;

import android.content.Intent;

import com.calrovex.dms.activitys.LoginActivity;
import com.calrovex.dms.activitys.Shown;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The module home's host: expiry reminder, version check, 403/401 answers. */
public class ChangeModuleActivityTest extends ServerTest {

    /**
     * An availability answer in which every module flag is false.
     */
    public static final String REFUSED = ok("{\"isDms\":false,\"dmsTime\":false,\"isMarketing\":false,"
            + "\"marketingTime\":false,\"isBigDate\":false,\"bigDateTime\":false,\"mallDisabled\":false,\"epc\":false}");

    @Before
    public void loggedIn() {
        // Every test starts logged in as user u1 of shop s1, and a test may overwrite any of these
        // keys before calling start.
        prefs().edit().putString("token", "t1").putString("user_id", "u1").putString("shop_id", "s1")
                .putString("shop_name", "East shop").putBoolean("first_launch", true).commit();
        answer("/sys/getNewestVersionUpdate", ok("{\"versionUpdate\":{\"code\":0}}"));
        answer("/sys/queryUsersAppMsgStat", ok("0"));
        answer("/sys/getKeys", ok("[]"));
        answer("/carInfoMarketing/queryHomePagePhoto", ok("[]"));
        answer("/users/queryRealMoneyByShopId", ok("{\"message\":0}"));
        answer("/sys/getShopListTmp", ok("{\"list\":[]}"));
        answer("/sys/checkIfItIsAvailable", REFUSED);
    }

    private ChangeModuleActivity start() {
        ChangeModuleActivity a = Robolectric.buildActivity(ChangeModuleActivity.class, new Intent()).setup().get();
        idle();
        return a;
    }

    /**
     * Returns the date a given number of days from today as yyyy-MM-dd, so 30 falls outside the
     * fifteen-day window and 10 falls inside it.
     */
    private static String inDays(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    @Test
    public void expiryReminderShowsOnceWithinFifteenDays() {
        prefs().edit().putString("expired_date", inDays(30)).commit();
        start();
        assertFalse(Shown.dialog().contains("即将到期"));

        prefs().edit().putString("expired_date", inDays(10)).commit();
        start();
        assertTrue(Shown.dialog().contains("您的智慧门店管理系统即将到期，为保证您的正常使用请及时续费。"));
        // After the reminder is dismissed, expired_date_dialog is stored as true, and the third
        // start stays silent even though expiry is still ten days away.
        Shown.clickInDialog("我知道了");
        assertTrue(prefs().getBoolean("expired_date_dialog", false));

        start();
        assertFalse(Shown.dialog().contains("即将到期"));
    }

    @Test
    public void versionCheckDeletesAStaleApkWhenNothingIsNewer() throws Exception {
        // A temporary file plays the part of a previously downloaded package whose path is kept
        // under apk_path.
        File apk = File.createTempFile("old", ".apk");
        prefs().edit().putString("apk_path", apk.getPath()).commit();
        start();
        assertEquals(1, sent("/sys/getNewestVersionUpdate").size());
        assertFalse(apk.exists());
        // The default "x" shows that the key now holds the empty string and was not simply
        // removed.
        assertEquals("", prefs().getString("apk_path", "x"));
    }

    @Test
    public void answer403LogsOutAnd401Warns() {
        // This answer is raw JSON with the code at the top level, not wrapped by ok().
        answer("/sys/getKeys", "{\"code\":\"401\",\"msg\":\"\"}");
        ChangeModuleActivity a = start();
        assertEquals("该模块已过期，如需开通，请联系您的销售经理", ShadowToast.getTextOfLatestToast());

        answer("/sys/getKeys", "{\"code\":\"403\",\"msg\":\"\"}");
        // The account is stored just before the 403 so the test can show that logging out keeps it
        // while clearing the token.
        prefs().edit().putString("account", "admin").commit();
        ChangeModuleActivity b = start();
        // The 401 start also finishes its activity, which had already shown the expiry toast.
        assertTrue(a.isFinishing() && b.isFinishing());
        assertEquals("", prefs().getString("token", ""));
        assertEquals("admin", prefs().getString("account", ""));
        Intent login = shadowOf(b).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is built from the forwarded intent to show that it opens with the
        // message about a login elsewhere.
        Robolectric.buildActivity(LoginActivity.class, login).setup();
        assertTrue(Shown.dialog().contains("账号已经在别处登录"));
    }
}
