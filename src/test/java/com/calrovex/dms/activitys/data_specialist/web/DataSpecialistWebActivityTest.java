/*
 * Covers the data WebView activity: what URL it loads and what its JavaScript hooks start. The
 * page comes from the webUrl extra, or, when vin_type is "vin_scan", from WebConfig.sVinSearch
 * filled with the scanned VIN and WebConfig.sWebToken. The hooks are called straight on the
 * AndroidInterface object the activity registers on the WebView under "android"; each call starts
 * an activity read back through ShadowActivity, in call order.
 */
package com.calrovex.dms.activitys.data_specialist.web;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;
import com.calrovex.dms.WebConfig;
import com.calrovex.dms.activitys.LoginActivity;
import com.calrovex.dms.bean.WechatShareObject;
import com.calrovex.dms.qwj.ui.marketing.collector.WechatCollectorActivity;
import com.calrovex.dms.qwj.ui.marketing.collector.WechatShareActivity;
import com.calrovex.dms.qwj.ui.pay.PartsMallPaymentMethodActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The data pages in the WebView and the native hooks their JavaScript calls. */
public class DataSpecialistWebActivityTest extends ServerTest {

    private DataSpecialistWebActivity open(Intent intent) {
        return Robolectric.buildActivity(DataSpecialistWebActivity.class, intent).setup().get();
    }

    private static WebView web(DataSpecialistWebActivity activity) {
        // The WebView is found as the first child of the layout_web container.
        return (WebView) ((ViewGroup) activity.findViewById(R.id.layout_web)).getChildAt(0);
    }

    @Test
    public void thePageOrTheScannedVinIsLoaded() {
        // The shadow's last loaded URL is checked, so it must equal the passed webUrl exactly.
        assertEquals(WebConfig.sVin, shadowOf(web(open(new Intent().putExtra("webUrl", WebConfig.sVin)))).getLastLoadedUrl());

        Intent scanned = new Intent().putExtra("vin_type", "vin_scan").putExtra("vin_result", "LSVAA4182E2123456");
        // The format receives the VIN first and the token second.
        assertEquals(String.format(WebConfig.sVinSearch, "LSVAA4182E2123456", WebConfig.sWebToken),
                shadowOf(web(open(scanned))).getLastLoadedUrl());
    }

    @Test
    public void theHooksOpenTheirScreens() {
        // A token is stored first so the LoginOut hook can be seen clearing it.
        prefs().edit().putString("token", "t1").commit();
        DataSpecialistWebActivity activity = open(new Intent().putExtra("webUrl", WebConfig.sVin));
        // The same object the page's JavaScript calls, fetched by its registered name.
        AndroidInterface js = (AndroidInterface) shadowOf(web(activity)).getJavascriptInterface("android");
        ShadowActivity screen = shadowOf(activity);

        js.writeoff("o9");
        Intent next = screen.getNextStartedActivity();
        assertEquals(WechatCollectorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o9", next.getStringExtra("orderId"));
        js.europewriteoff("o10");
        // europewriteoff goes to the same flow but marks it with type "europe".
        assertEquals("europe", screen.getNextStartedActivity().getStringExtra("type"));

        js.share("{\"activityName\":\"春季保养\",\"ID\":\"a1\"}");
        next = screen.getNextStartedActivity();
        assertEquals(WechatShareActivity.class.getName(), next.getComponent().getClassName());
        // The JSON passed to share arrives at the share screen as a Serializable
        // WechatShareObject.
        assertEquals("春季保养", ((WechatShareObject) next.getSerializableExtra("data")).getActivityName());

        js.getOrderInfo("{\"order_sn\":\"M1\"}");
        assertEquals(PartsMallPaymentMethodActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());

        js.LoginOut();
        // LoginOut opens the login screen, shows the toast and empties the stored token.
        assertEquals(LoginActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
        assertEquals("账号已经在别处登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs().getString("token", ""));
    }
}
