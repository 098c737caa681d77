/*
 * Drives the login screen through Robolectric against canned server replies: the consent dialog
 * and both policy pages, account login, phone-code login, the shop-application link and the forced
 * update download. Every test opens the screen with start(), which runs the full activity setup,
 * and taps through click(), which clears the double-click guard, taps with Shown's geometry checks
 * and then idles so replies and posted work are handled. The @Before reply reports version code 0,
 * so no update dialog covers the screen unless a test sets a newer reply. Both login tests end at
 * the same refusal dialog, because REFUSED answers false to every module flag.
 */
package com.calrovex.dms.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;
import com.calrovex.dms.activitys.mine.AboutContentActivity;
import com.calrovex.dms.qwj.ui.BaseWebActivity;
import com.calrovex.dms.utils.NoDoubleClickUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen. */
public class LoginActivityTest extends ServerTest {

    /**
     * Availability reply with every flag false; after a login succeeds it makes the screen show
     * the refusal dialog and start nothing.
     */
    private static final String REFUSED = ok("{\"isDms\":false,\"dmsTime\":false,\"isMarketing\":false,"
            + "\"marketingTime\":false,\"isBigDate\":false,\"bigDateTime\":false,\"mallDisabled\":false,\"epc\":false}");
    /**
     * Successful login reply; its token, account and shop expiredDate are what the account test
     * later finds in prefs.
     */
    private static final String LOGIN = ok("{\"token\":\"t1\",\"userInfo\":{\"id\":\"u1\",\"name\":\"Wang\",\"signApp\":true,"
            + "\"mallState\":1},\"shopInfo\":{\"id\":\"s1\",\"name\":\"East shop\",\"expiredDate\":\"2030-01-01\"}}");

    /**
     * Runs before each test; versionCheckOffersANewerVersionAndInstallsIt answers the same path
     * again with a newer version.
     */
    @Before
    public void noNewerVersion() {
        answer("/sys/getNewestVersionUpdate", ok("{\"versionUpdate\":{\"code\":0}}"));
    }

    private LoginActivity start() {
        // setup() takes the activity through create, start and resume, so server calls made on
        // launch are already sent when this returns.
        return Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
    }

    private void click(LoginActivity a, int id) {
        // Taps in a test arrive within milliseconds of each other, so the double-click guard's
        // last-click time is reset first or the second tap could be dropped.
        NoDoubleClickUtils.initLastClickTime();
        Shown.tap(a.findViewById(id));
        // Lets the click's request and reply run to completion before the caller asserts on
        // dialogs, prefs or started activities.
        idle();
    }

    private void type(LoginActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void firstLaunchAsksConsentAndOpensThePolicies() {
        LoginActivity a = start();
        // With no consent flags in prefs, the consent dialog is already showing once setup
        // finishes.
        assertTrue(Shown.dialog().contains("服务协议和隐私政策"));
        Shown.clickInDialog("我同意");
        assertTrue(((CheckBox) a.findViewById(R.id.checl_view)).isChecked());
        // Agreeing stores both "agreement" and "show_privacy" as true; a later start() reads these
        // and shows no dialog.
        assertTrue(prefs().getBoolean("agreement", false) && prefs().getBoolean("show_privacy", false));
        // Shown.dialog() returns "" once the latest dialog is no longer showing, so this proves
        // agreeing dismissed it.
        assertEquals("", Shown.dialog());

        // The guard is reset by hand because this tap goes through Shown.tap directly, not through
        // click().
        NoDoubleClickUtils.initLastClickTime();
        Shown.tap(a.findViewById(R.id.tv_login_about_privacy_policy));
        Intent privacy = shadowOf(a).getNextStartedActivity();
        assertEquals(AboutContentActivity.class.getName(), privacy.getComponent().getClassName());
        // The started intent is built into a real AboutContentActivity, so the assertion reads the
        // page text a user would see.
        String privacyPage = Shown.text(Robolectric.buildActivity(AboutContentActivity.class, privacy).setup().get().getWindow().getDecorView());
        assertTrue(privacyPage, privacyPage.contains("隐私政策") && privacyPage.contains("设备型号") && privacyPage.contains("相机"));
        Shown.tap(a.findViewById(R.id.tv_login_about_service_agreement));
        Intent service = shadowOf(a).getNextStartedActivity();
        String servicePage = Shown.text(Robolectric.buildActivity(AboutContentActivity.class, service).setup().get().getWindow().getDecorView());
        // The service page is told apart from the privacy page by "设备型号", which only the privacy
        // page must contain.
        assertTrue(servicePage, servicePage.contains("服务协议") && servicePage.contains("开通") && !servicePage.contains("设备型号"));

        // Shown once only.
        start();
        // The flags saved by the agreement keep the dialog away on the second launch.
        assertEquals("", Shown.dialog());
    }

    @Test
    public void accountLoginChecksFieldsAndAgreementThenMeetsTheRefusal() {
        // first_launch set so the consent dialog does not open at launch; the first dialog seen is
        // then the empty-account prompt.
        prefs().edit().putBoolean("first_launch", true).commit();
        LoginActivity a = start();
        click(a, R.id.tv_login);
        assertTrue(Shown.dialog().contains("请输入账号"));

        type(a, R.id.et_account, "admin");
        // The password has spaces around it; the body asserted below expects them gone.
        type(a, R.id.et_password, " pw1 ");
        click(a, R.id.tv_login);
        assertTrue(Shown.dialog().contains("服务协议和隐私政策"));
        // With the agreement not yet accepted, tapping login asks for consent and sends no login
        // request.
        assertTrue(sent("/sys/loginTmp").isEmpty());
        Shown.clickInDialog("我同意");

        answer("/sys/loginTmp", LOGIN);
        answer("/sys/checkIfItIsAvailable", REFUSED);
        click(a, R.id.tv_login);
        // The form body fixes the field order and names: accountName first, then passwordCipher.
        assertEquals("accountName=admin&passwordCipher=pw1", sent("/sys/loginTmp").get(0).getBody().readUtf8());
        // One availability check follows the login reply, and REFUSED makes it show the refusal.
        assertEquals(1, sent("/sys/checkIfItIsAvailable").size());
        assertTrue(Shown.dialog().contains("您尚未开通该模块，如需开通，请联系您的销售经理"));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
        // The login is stored even though the refusal keeps the user on this screen: account,
        // token and the shop's expiredDate.
        assertEquals("admin", prefs().getString("account", ""));
        assertEquals("t1", prefs().getString("token", ""));
        assertEquals("2030-01-01", prefs().getString("expired_date", ""));
    }

    @Test
    public void phoneLoginSendsTheCodeCountsDownAndLogsIn() {
        // Both flags preset so neither launch nor login shows the consent dialog.
        prefs().edit().putBoolean("first_launch", true).putBoolean("agreement", true).commit();
        LoginActivity a = start();
        ((CheckBox) a.findViewById(R.id.checl_view)).setChecked(true);
        // pone_txt switches to phone login: the account fields go, the code fields show, and its
        // own text becomes the way back.
        click(a, R.id.pone_txt);
        assertEquals(View.GONE, a.findViewById(R.id.account_layout).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.code_layout).getVisibility());
        assertEquals("账号密码登录", ((TextView) a.findViewById(R.id.pone_txt)).getText().toString());

        type(a, R.id.phone_edt, "1380000");
        // A 7-digit number is rejected with a toast before any SMS request is sent.
        click(a, R.id.code_txt);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("/sys/sendSms").isEmpty());

        answer("/sys/sendSms", ok("null"));
        type(a, R.id.phone_edt, "13800000000");
        click(a, R.id.code_txt);
        assertEquals("phone=13800000000", sent("/sys/sendSms").get(0).getBody().readUtf8());
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        TextView codeTxt = a.findViewById(R.id.code_txt);
        // The countdown may already have ticked once by the time it is read, so 60 or 59 both
        // pass.
        assertTrue(codeTxt.getText().toString().matches("(60|59)s后重新获取"));
        assertFalse(codeTxt.isClickable());
        // Idling the main looper 61 seconds runs the whole 60-second countdown, after which the
        // button reads "获取验证码" and is clickable again.
        shadowOf(a.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", codeTxt.getText().toString());
        assertTrue(codeTxt.isClickable());

        answer("/sys/phoneLogin", LOGIN);
        answer("/sys/checkIfItIsAvailable", REFUSED);
        type(a, R.id.code_ed, "4321");
        click(a, R.id.tv_login);
        // The phone login body puts the code before the phone.
        assertEquals("code=4321&phone=13800000000", sent("/sys/phoneLogin").get(0).getBody().readUtf8());
        assertTrue(Shown.dialog().contains("您尚未开通该模块"));
    }

    @Test
    public void applyOpensTheShopApplicationForm() {
        // first_launch skips the consent dialog so the apply link can be tapped.
        prefs().edit().putBoolean("first_launch", true).commit();
        LoginActivity a = start();
        click(a, R.id.apply_txt);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("开店申请", web.getStringExtra("title"));
        // The form URL must end with shopType=2.
        assertTrue(web.getStringExtra("url").endsWith("shopType=2"));
    }

    @Test
    public void versionCheckOffersANewerVersionAndInstallsIt() throws Exception {
        prefs().edit().putBoolean("first_launch", true).commit();
        // Version code 999 counts as newer; necessary "1" is expected to leave no 取消 button, and
        // newUrl points the download at the test server.
        answer("/sys/getNewestVersionUpdate", ok("{\"versionUpdate\":{\"code\":999,\"remark\":\"修复问题\",\"necessary\":\"1\","
                + "\"newUrl\":\"" + server.url("/app/DMS.apk") + "\"}}"));
        LoginActivity a = start();
        String shown = Shown.dialog();
        assertTrue(shown, shown.contains("检测到新版本") && shown.contains("修复问题") && shown.contains("立即更新"));
        assertFalse(shown.contains("取消"));

        // Storage permissions are granted before the tap so the download starts without a
        // permission prompt.
        shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Shown.clickInDialog("立即更新");
        // Idling lets the APK download finish and the install intent be started.
        idle();
        assertEquals(1, sent("/app/DMS.apk").size());
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        // The APK is handed over as a content URI from this provider authority, under the
        // downloadApk folder.
        assertEquals("com.calrovex.dms.utilcode.provider", install.getData().getAuthority());
        assertTrue(install.getData().toString(), install.getData().getPath().endsWith("/downloadApk/DMS.apk"));
    }
}
