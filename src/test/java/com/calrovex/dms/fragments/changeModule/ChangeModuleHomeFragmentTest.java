/*
 * Exercises the module-home fragment inside ChangeModuleActivity against a stubbed server. The
 * @Before stores a session and stubs every call the dashboard makes on start with an empty or zero
 * answer, and makes the availability check refuse. Each test therefore overrides only the replies
 * it cares about before calling start(). The tests cover dashboard rendering and the double-back
 * exit, the subscription checks behind each module tile, switching shop through
 * SelectStoreActivity, and handing a scanned code to the scan-login screen. Toasts and started
 * activities are read from Robolectric shadows after idle() has let pending work run.
 */
package com.calrovex.dms.fragments.changeModule;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrovex.dms.ChangeModuleActivity;
import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;
import com.calrovex.dms.WebConfig;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.activitys.data_specialist.web.DataSpecialistWebActivity;
import com.calrovex.dms.activitys.parts_mall.message.PartsMallMessageActivity;
import com.calrovex.dms.lf.bean.storagewarehouse.ShopListObject;
import com.calrovex.dms.lf.ui.storagewarehouse.SelectStoreActivity;
import com.calrovex.dms.qwj.ui.other.ScanLoginActivity;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.calrovex.dms.ChangeModuleActivityTest.REFUSED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The module home's dashboard, its tiles' refusals, switch shop, scan to log in. */
public class ChangeModuleHomeFragmentTest extends ServerTest {

    /**
     * Availability reply with isDms true but dmsTime false. The tests pair it with a dashboard
     * that hides most tiles and with the expired-module dialog.
     */
    private static final String EXPIRED_DMS = ok("{\"isDms\":true,\"dmsTime\":false}");
    private ChangeModuleActivity host;

    @Before
    public void loggedIn() {
        // The stored shop name has 16 characters, one more than the header shows, so the dashboard
        // test can see it truncated.
        prefs().edit().putString("token", "t1").putString("shop_id", "s1").putBoolean("first_launch", true)
                .putString("shop_name", "东城汽车维修服务有限公司第一分店").commit();
        answer("/sys/getNewestVersionUpdate", ok("{\"versionUpdate\":{\"code\":0}}"));
        answer("/sys/queryUsersAppMsgStat", ok("0"));
        answer("/sys/getKeys", ok("[]"));
        answer("/carInfoMarketing/queryHomePagePhoto", ok("[]"));
        answer("/users/queryRealMoneyByShopId", ok("{\"message\":0}"));
        answer("/sys/getShopListTmp", ok("{\"list\":[{\"id\":\"s1\",\"shopName\":\"东城\"}]}"));
        // The default refusal makes every tile check fail unless a test installs another reply.
        answer("/sys/checkIfItIsAvailable", REFUSED);
    }

    private void start() {
        // setup() takes the activity through create, start and resume. idle() then lets the
        // stubbed calls answer before anything is asserted.
        host = Robolectric.buildActivity(ChangeModuleActivity.class, new Intent()).setup().get();
        idle();
    }

    private View view(int id) {
        return host.findViewById(id);
    }

    private void click(int id) {
        // Resets the double-click guard first. Without it, a tap soon after the previous one could
        // be dropped, and later clicks in the same test would do nothing.
        NoDoubleClickUtils.initLastClickTime();
        Shown.tap(view(id));
        idle();
    }

    @Test
    public void dashboardShowsShopBannerBadgeAndTheTilesTheFlagsAllow() {
        // Two banner URLs on the mock server give the banner's pager exactly two pages.
        answer("/carInfoMarketing/queryHomePagePhoto", ok("[\"" + server.url("/b1.png") + "\",\"" + server.url("/b2.png") + "\"]"));
        answer("/users/queryRealMoneyByShopId", ok("{\"message\":3}"));
        answer("/sys/checkIfItIsAvailable", EXPIRED_DMS);
        start();
        // Worked example: the 16-character name 东城汽车维修服务有限公司第一分店 is cut to its first 15 characters
        // and ends with "...".
        assertEquals("东城汽车维修服务有限公司第一分...", ((TextView) view(R.id.tvShopName)).getText().toString());
        ViewPager pager = (ViewPager) ((ViewGroup) view(R.id.banner)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        // The badge shows the message field, 3, from queryRealMoneyByShopId.
        assertEquals(View.VISIBLE, view(R.id.tvPartsMallInfoCount).getVisibility());
        assertEquals("3", ((TextView) view(R.id.tvPartsMallInfoCount)).getText().toString());
        assertEquals(1, sent("/sys/getShopListTmp").size());
        // With EXPIRED_DMS the operate and training tiles stay visible, while marketing, data,
        // shopping and car-model tiles are gone.
        assertEquals(View.VISIBLE, view(R.id.layoutManageOperate).getVisibility());
        for (int id : new int[]{R.id.layoutManageMarketing, R.id.layoutManageData, R.id.layoutManageShopping, R.id.manageCarmodelLayout}) {
            assertEquals(View.GONE, view(id).getVisibility());
        }
        assertEquals(View.VISIBLE, view(R.id.layoutManageTrain).getVisibility());

        // The first back press only shows the warning toast; the second one finishes the host.
        host.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        host.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(host.isFinishing());
    }

    @Test
    public void eachModuleTileRefusesWithoutASubscription() {
        answers.remove("/sys/checkIfItIsAvailable"); // the dashboard's flags fail to arrive, so no tile is hidden
        start();
        // The refusal is restored only after start, so the tile taps, which ask again, are
        // refused.
        answer("/sys/checkIfItIsAvailable", REFUSED);
        click(R.id.layoutManageOperate);
        assertEquals("您没有访问权限", ShadowToast.getTextOfLatestToast());
        click(R.id.layoutManageShopping);
        // The shopping tile's refusal is counted as a second toast rather than compared by text.
        assertEquals(2, ShadowToast.shownToastCount());
        // Baseline count of availability requests, so the five taps below can be shown to ask the
        // server once each.
        int asked = sent("/sys/checkIfItIsAvailable").size();

        // With is_sign_app and mall_state set, the same refusal yields the "not opened" dialog
        // instead of the no-access toast.
        prefs().edit().putBoolean("is_sign_app", true).putInt("mall_state", 1).commit();
        for (int id : new int[]{R.id.layoutManageOperate, R.id.layoutManageMarketing, R.id.layoutManageShopping,
                R.id.layoutManageData, R.id.manageCarmodelLayout}) {
            click(id);
            assertTrue(Shown.dialog().contains("您尚未开通该模块，如需开通，请联系您的销售经理"));
        }
        assertEquals(asked + 5, sent("/sys/checkIfItIsAvailable").size());
        answer("/sys/checkIfItIsAvailable", EXPIRED_DMS);
        click(R.id.layoutManageOperate);
        assertTrue(Shown.dialog().contains("该模块已过期，如需开通，请联系您的销售经理"));
        // Neither the refusals nor the expiry starts any activity.
        assertNull(shadowOf(host).getNextStartedActivity());

        // Training and the message badge open their screens even though the availability stub
        // would still answer expired.
        click(R.id.layoutManageTrain);
        Intent college = shadowOf(host).getNextStartedActivity();
        assertEquals(DataSpecialistWebActivity.class.getName(), college.getComponent().getClassName());
        assertEquals(WebConfig.STORE_COLLEGE_URL, college.getStringExtra("webUrl"));
        click(R.id.layoutPartsMallInfo);
        Intent messages = shadowOf(host).getNextStartedActivity();
        assertEquals(PartsMallMessageActivity.class.getName(), messages.getComponent().getClassName());
        assertEquals(0, messages.getIntExtra("index", -1));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void switchShopPicksAShopAndIsRefusedWithoutDms() {
        start();
        click(R.id.layoutShopName);
        Intent pick = shadowOf(host).getNextStartedActivity();
        assertEquals(SelectStoreActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is opened in mode "2" with the current shop s1 preselected, and passes the
        // same mode on to its shop-list request.
        assertEquals("2", pick.getStringExtra("check_shop_type"));
        assertEquals("s1", ((ArrayList<ShopListObject>) pick.getSerializableExtra("selectShop")).get(0).getValue());

        answer("/shop-multi-select-api/get-shop-list", ok("[{\"key\":\"西城\",\"value\":\"s2\"}]"));
        Activity picker = Robolectric.buildActivity(SelectStoreActivity.class, pick).setup().get();
        idle();
        assertTrue(sent("/shop-multi-select-api/get-shop-list").get(0).getPath().contains("check_shop_type=2"));
        RecyclerView list = picker.findViewById(R.id.list);
        // Measuring and laying out gives the RecyclerView a size so it binds rows. Without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        Shown.tap(list.findViewHolderForAdapterPosition(0).itemView);
        // The picker replies with result code 200, the same code that is fed back to the host
        // below.
        assertEquals(200, shadowOf(picker).getResultCode());

        // A getIsDmsNew answer of "0" for s2 makes the host refuse the switch: it toasts, never
        // calls loginTmp, and keeps the old shop name.
        answer("/sys/getIsDmsNew", ok("0"));
        shadowOf(host).receiveResult(pick, 200, shadowOf(picker).getResultIntent());
        idle();
        assertEquals("shopID=s2", sent("/sys/getIsDmsNew").get(0).getRequestUrl().query());
        assertEquals("未开通DMS", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("/sys/loginTmp").isEmpty());
        assertEquals("东城汽车维修服务有限公司第一分...", ((TextView) view(R.id.tvShopName)).getText().toString());
    }

    @Test
    public void scanHandsTheCodeToScanLogin() {
        // Camera permission is granted up front, so tapping the scan icon starts the capture
        // screen directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        start();
        click(R.id.scanImg);
        Intent scan = shadowOf(host).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        assertTrue(scan.hasExtra("zxingConfig"));

        // A cancelled scan only toasts. A successful scan's codedContent is passed on to
        // ScanLoginActivity as qrCode.
        shadowOf(host).receiveResult(scan, Activity.RESULT_CANCELED, null);
        assertEquals("扫描已取消", ShadowToast.getTextOfLatestToast());
        click(R.id.scanImg);
        scan = shadowOf(host).getNextStartedActivity();
        shadowOf(host).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "QR-9"));
        Intent login = shadowOf(host).getNextStartedActivity();
        assertEquals(ScanLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("QR-9", login.getStringExtra("qrCode"));
    }
}
