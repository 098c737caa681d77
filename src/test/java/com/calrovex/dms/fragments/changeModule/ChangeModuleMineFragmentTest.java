/*
 * Launches ChangeModuleActivity with a stored session, switches to the mine tab, and checks that
 * the user's name, shop and logout entry show. It then logs out through the confirmation dialog,
 * which finishes the host, clears the token while keeping the account, and starts LoginActivity.
 */
package com.calrovex.dms.fragments.changeModule;

import android.content.Intent;

import com.calrovex.dms.ChangeModuleActivity;
import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;
import com.calrovex.dms.activitys.LoginActivity;
import com.calrovex.dms.activitys.Shown;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.calrovex.dms.ChangeModuleActivityTest.REFUSED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The module home's "mine" tab and logging out. */
public class ChangeModuleMineFragmentTest extends ServerTest {

    @Test
    public void mineTabShowsTheUserAndLogsOut() {
        // The account is stored so the test can check that it survives logout while the token does
        // not.
        prefs().edit().putString("token", "t1").putString("user_name", "王工").putString("shop_name", "东城")
                .putString("account", "admin").putBoolean("first_launch", true).commit();
        answer("/sys/getNewestVersionUpdate", ok("{\"versionUpdate\":{\"code\":0}}"));
        answer("/sys/checkIfItIsAvailable", REFUSED);
        ChangeModuleActivity host = Robolectric.buildActivity(ChangeModuleActivity.class, new Intent()).setup().get();
        Shown.tap(host.findViewById(R.id.rb_mine));
        idle();
        // Reads the text of the whole content frame, so the check does not depend on which view
        // holds each value.
        String mine = Shown.text(host.findViewById(R.id.content_frame));
        assertTrue(mine, mine.contains("王工") && mine.contains("东城") && mine.contains("退出登录"));

        Shown.tap(host.findViewById(R.id.tv_logout));
        assertTrue(Shown.dialog().contains("是否退出登录"));
        Shown.clickInDialog("确定");
        assertTrue(host.isFinishing());
        // The token comes back blank after logout, while the account below is still "admin".
        assertEquals("", prefs().getString("token", ""));
        assertEquals("admin", prefs().getString("account", ""));
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
