/*
 * Covers writing off a coupon code on WechatCollectorActivity. The screen is opened with the sheet
 * id as orderId. A normal code is looked up through getVerification with name and id: state 1
 * offers 确认核销, which posts the record's ID to updateWriteoffState, while state 3 and an empty ID
 * are refused with toasts. An empty code is refused before any request. With type "europe", the
 * code goes to h5HxItemList instead and opens EuropeWechatCollectorActivity, whose confirm posts
 * sheet and code to h5HxConfirm.
 */
package com.calrovex.dms.qwj.ui.marketing.collector;

import android.content.Intent;
import android.widget.EditText;

import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.calrovex.dms.qwj.ui.marketing.Screens.click;
import static com.calrovex.dms.qwj.ui.marketing.Screens.resetClicks;
import static com.calrovex.dms.qwj.ui.marketing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Writing off a coupon code, from the web page's writeoff / europewriteoff hooks. */
public class WechatCollectorActivityTest extends ServerTest {

    /**
     * The lookup endpoint shared by the ordinary-code tests.
     */
    private static final String DETAIL = "/openH5Indent/getVerification";

    @Before
    @After
    public void clicks() {
        resetClicks();
    }

    private WechatCollectorActivity open(Intent intent) {
        return Robolectric.buildActivity(WechatCollectorActivity.class, intent).setup().get();
    }

    /**
     * Types the code and taps 查询; resetClicks comes right before the tap so that repeated
     * enquiries on one screen are not dropped.
     */
    private void enquire(WechatCollectorActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.edt_tel)).setText(code);
        idle();
        resetClicks();
        Shown.tap(activity.findViewById(R.id.txt_enquire));
    }

    @Test
    public void aCodeIsLookedUpAndWrittenOff() {
        // writeoffState 1 leads to the confirm dialog; its ID v1 is what the write-off sends.
        answer(DETAIL, ok("{\"ID\":\"v1\",\"writeoffState\":\"1\"}"));
        answer("/openH5Indent/updateWriteoffState", ok("null"));
        WechatCollectorActivity activity = open(new Intent().putExtra("orderId", "s1"));
        enquire(activity, "ABC123");

        // The typed code goes as name and the intent's orderId s1 as id.
        assertEquals("ABC123", sent(DETAIL).get(0).getRequestUrl().queryParameter("name"));
        assertEquals("s1", sent(DETAIL).get(0).getRequestUrl().queryParameter("id"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认核销");
        // The write-off sends the looked-up ID as ids, not the typed code.
        assertEquals("v1", sent("/openH5Indent/updateWriteoffState").get(0).getRequestUrl().queryParameter("ids"));
        // Success is shown in a new dialog, not a toast.
        assertNotNull(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "核销成功"));
    }

    @Test
    public void emptyWrittenOffAndUnknownCodesAreRefused() {
        WechatCollectorActivity activity = open(new Intent().putExtra("orderId", "s1"));
        enquire(activity, "");
        assertEquals("请输入核销码", ShadowToast.getTextOfLatestToast());
        // No lookup is sent for an empty code.
        assertTrue(sent(DETAIL).isEmpty());

        // A record already in state 3 is refused as written off.
        answer(DETAIL, ok("{\"ID\":\"v1\",\"writeoffState\":\"3\"}"));
        idle();
        enquire(activity, "ABC123");
        assertEquals("该券码已核销", ShadowToast.getTextOfLatestToast());

        // An empty ID means no record matched the code.
        answer(DETAIL, ok("{\"ID\":\"\"}"));
        idle();
        enquire(activity, "XYZ");
        assertEquals("未查询到该券码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aEuropeanOrderOpensItsItemsAndIsWrittenOff() {
        answer("/h5BmSheet/h5HxItemList", ok("{\"list\":[{\"itemName\":\"保养套餐\",\"num\":\"1\"}]}"));
        answer("/h5BmSheet/h5HxConfirm", ok("null"));
        // type europe switches the same screen to the item-list endpoints.
        WechatCollectorActivity activity = open(new Intent().putExtra("orderId", "s2").putExtra("type", "europe"));
        enquire(activity, "EU9");

        // This path sends the code as serviceCode, and no getVerification lookup is checked.
        assertEquals("EU9", sent("/h5BmSheet/h5HxItemList").get(0).getRequestUrl().queryParameter("serviceCode"));
        // The item list is shown on a separate confirm screen started with the lookup's result.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EuropeWechatCollectorActivity.class.getName(), next.getComponent().getClassName());
        EuropeWechatCollectorActivity confirm = Robolectric.buildActivity(EuropeWechatCollectorActivity.class, next).setup().get();
        idle();
        assertNotNull(text(confirm, "保养套餐"));
        Shown.tap(confirm.findViewById(R.id.txt_confirm));
        String form = sent("/h5BmSheet/h5HxConfirm").get(0).getBody().readUtf8();
        // The confirm sends the original orderId as sheetID together with the code.
        assertTrue(form, form.contains("sheetID=s2") && form.contains("serviceCode=EU9"));
        assertEquals("核销成功", ShadowToast.getTextOfLatestToast());
    }
}
