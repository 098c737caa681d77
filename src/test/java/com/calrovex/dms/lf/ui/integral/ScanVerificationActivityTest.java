/*
 * Checks the typed code enquiry on the scan write-off screen for three kinds of code. Points codes
 * are the default, and 集客码 and 微信订单码 are picked by tab first. Each enquiry starts its own
 * confirmation screen, and there txt_confirm writes the record off and toasts 核销成功. enquire
 * returns the started intent, which the test builds into that screen. Replies are stubbed before
 * the screens that use them are built.
 */
package com.calrovex.dms.lf.ui.integral;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.calrovex.dms.qwj.ui.marketing.Screens.click;
import static com.calrovex.dms.qwj.ui.marketing.Screens.resetClicks;
import static com.calrovex.dms.qwj.ui.marketing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Verifying a redemption code typed on the scan write-off screen (menu Q032). */
public class ScanVerificationActivityTest extends ServerTest {

    /**
     * Runs before and after every test, so Screens click state starts clear and is left clear.
     */
    @Before
    @After
    public void clicks() {
        resetClicks();
    }

    private ScanVerificationActivity open() {
        return Robolectric.buildActivity(ScanVerificationActivity.class, new Intent()).setup().get();
    }

    /**
     * Types the code into edt_tel, taps enquire, and returns whatever screen was started, if any.
     */
    private Intent enquire(ScanVerificationActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.edt_tel)).setText(code);
        Shown.tap(activity.findViewById(R.id.txt_enquire));
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * All three confirmation screens share the txt_confirm id and the same success toast.
     */
    private void confirm(Activity exchange) {
        Shown.tap(exchange.findViewById(R.id.txt_confirm));
        assertEquals("核销成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPointsCodeOpensItsExchange() {
        ScanVerificationActivity activity = open();
        // An empty code is refused with a toast, and no screen is started.
        enquire(activity, "");
        assertEquals("请输入核销码", ShadowToast.getTextOfLatestToast());

        answer("/integralGoodsApi/queryByCode", ok("{\"ID\":\"e1\",\"customerName\":\"李四\",\"goodsName\":\"机油\",\"qty\":\"1\",\"integral\":\"30\"}"));
        Intent next = enquire(activity, "P100");
        // A points code goes out as the code query parameter, while the other two kinds send a
        // JSON body.
        assertEquals("P100", sent("/integralGoodsApi/queryByCode").get(0).getRequestUrl().queryParameter("code"));
        assertEquals(OrderExchangeActivity.class.getName(), next.getComponent().getClassName());
        // Stubbed before the exchange screen is built, so the confirm tap's request gets a reply.
        answer("/integralGoodsApi/updateHState", ok("null"));
        OrderExchangeActivity exchange = Robolectric.buildActivity(OrderExchangeActivity.class, next).setup().get();
        assertNotNull(text(exchange, "机油"));
        confirm(exchange);
        // The write-off sends the ID that queryByCode returned.
        assertTrue(sent("/integralGoodsApi/updateHState").get(0).getBody().readUtf8().contains("id=e1"));
    }

    @Test
    public void jikeAndWechatCodesOpenTheirWriteOffs() {
        answer("/scanQrCode/miniApp", ok("{\"activityName\":\"开业集客\",\"customerName\":\"王五\"}"));
        answer("/experienceCard/jiKeWriteOff", ok("null"));
        answer("/scanQrCode/writeOffState", ok("null"));
        ScanVerificationActivity activity = open();
        // Switches to the 集客码 tab; idle lets the switch settle before the code is entered.
        click(activity, "集客码");
        idle();
        Intent next = enquire(activity, "J1");
        // The typed code is sent as a JSON body with a single qrCode field.
        assertEquals("{\"qrCode\":\"J1\"}", sent("/scanQrCode/miniApp").get(0).getBody().readUtf8());
        assertEquals(JiKeOrderExchangeActivity.class.getName(), next.getComponent().getClassName());
        JiKeOrderExchangeActivity jike = Robolectric.buildActivity(JiKeOrderExchangeActivity.class, next).setup().get();
        assertNotNull(text(jike, "开业集客"));
        confirm(jike);
        // The jike write-off posts the same typed code as a form field.
        assertTrue(sent("/experienceCard/jiKeWriteOff").get(0).getBody().readUtf8().contains("qrCode=J1"));

        click(activity, "微信订单码");
        idle();
        next = enquire(activity, "W1");
        assertEquals(WeChatOrderExchangeActivity.class.getName(), next.getComponent().getClassName());
        // Cleared before the WeChat screen is confirmed, as before any repeated tap on
        // txt_confirm.
        resetClicks();
        confirm(Robolectric.buildActivity(WeChatOrderExchangeActivity.class, next).setup().get());
        // The WeChat write-off sends the code as JSON to writeOffState.
        assertEquals("{\"qrCode\":\"W1\"}", sent("/scanQrCode/writeOffState").get(0).getBody().readUtf8());
    }
}
