/*
 * Exercises OperateSettlePayActivity while advancing Robolectric's main looper by hand, so each 2
 * s idleFor covers exactly one poll interval. The getPayLink stub supplies the bizOrderNo that
 * every status poll then sends. The checkPayStatus stub decides whether polling goes on or the
 * coupon step runs. Re-answering a path in the middle of a test changes what the next poll sees,
 * which is how payment is made to arrive late. All three tests build the same PayIntentObject from
 * JSON and pass the same "data", "id" and "sheetId" extras.
 */
package com.calrovex.dms.qwj.ui.pay;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.activitys.operate.repair.OperateOrderSettleSucActivity;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;
import com.calrovex.dms.bean.PayIntentObject;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The QR payment of a settlement, opened as the settlement's QR choice would open it
 * ("pay", "data", "id", "sheetId"): the shop server's pay code is shown, the status is polled
 * every 2 s until the server reports it paid, then (no coupon to give) the success screen opens.
 */
public class OperateSettlePayActivityTest extends OrderTestBase {

    @Test
    public void showsCodeAndPollsUntilPaid() {
        login("A008");
        answer("/workOrderMarketing/getPayLink", ok("{\"payInfo\":\"https://pay.example/q/1\",\"bizOrderNo\":\"B1\"}"));
        // A body with code "1" counts as not yet paid, so the activity keeps polling.
        answer("/workOrderMarketing/checkPayStatus", "{\"code\":\"1\",\"msg\":\"支付未完成\"}");
        // An empty coupon list means there is nothing to give, so a paid status leads straight to
        // the success screen.
        answer("/workOrderMarketing/queryCouponListForGive", ok("[]"));
        // bizID R1 is what getPayLink receives, and payType 微信 selects the WeChat wording checked
        // below.
        PayIntentObject pay = new Gson().fromJson("{\"amount\":\"180.00\",\"payType\":\"微信\",\"bizID\":\"R1\",\"paramInfo\":\"\"}", PayIntentObject.class);
        Intent start = intent(OperateSettlePayActivity.class).putExtra("pay", pay).putExtra("data", repairRow())
                .putExtra("id", "R1").putExtra("sheetId", "R1");
        OperateSettlePayActivity a = Robolectric.buildActivity(OperateSettlePayActivity.class, start).setup().get();
        // Lets the queued getPayLink answer arrive, so the amount, the message and the code image
        // are filled before they are read.
        idle();
        assertEquals("R1", params("/workOrderMarketing/getPayLink").get("bizID"));
        assertEquals("180.00", ((TextView) a.findViewById(R.id.txt_money)).getText().toString());
        assertEquals("打开微信扫一扫，向我付钱", ((TextView) a.findViewById(R.id.txt_msg)).getText().toString());
        assertNotNull(((ImageView) a.findViewById(R.id.img)).getDrawable());

        // The first 2 s step sends one status check carrying B1 from getPayLink; with code "1"
        // nothing is started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("B1", params("/workOrderMarketing/checkPayStatus").get("bizOrderNo"));
        assertNull(next(a));

        // From here the poll reports paid. A count of 2 shows that the first unpaid answer did not
        // stop polling and that exactly one check ran per interval.
        answer("/workOrderMarketing/checkPayStatus", ok("{}"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, sent("/workOrderMarketing/checkPayStatus").size());
        // The coupon lookup happens only after payment and uses the sheet id R1.
        assertEquals("R1", params("/workOrderMarketing/queryCouponListForGive").get("sheetID"));
        Intent done = next(a);
        assertEquals(OperateOrderSettleSucActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("R1", done.getStringExtra("id"));

        // Tapping the title switches to the other pay type. The new getPayLink request carries
        // payType 支付宝, and the message changes to match.
        Shown.tap(a.findViewById(R.id.txt_title));
        idle();
        assertEquals("打开支付宝扫一扫，向我付钱", ((TextView) a.findViewById(R.id.txt_msg)).getText().toString());
        assertEquals("支付宝", params("/workOrderMarketing/getPayLink").get("payType"));
    }

    /** Switching the code twice leaves one status check every 2 s, not one per code shown. */
    @Test
    public void switchingTheCodeKeepsOnePoll() {
        login("A008");
        answer("/workOrderMarketing/getPayLink", ok("{\"payInfo\":\"https://pay.example/q/1\",\"bizOrderNo\":\"B1\"}"));
        answer("/workOrderMarketing/checkPayStatus", "{\"code\":\"1\",\"msg\":\"支付未完成\"}");
        PayIntentObject pay = new Gson().fromJson("{\"amount\":\"180.00\",\"payType\":\"微信\",\"bizID\":\"R1\",\"paramInfo\":\"\"}", PayIntentObject.class);
        OperateSettlePayActivity a = Robolectric.buildActivity(OperateSettlePayActivity.class, intent(OperateSettlePayActivity.class)
                .putExtra("pay", pay).putExtra("data", repairRow()).putExtra("id", "R1").putExtra("sheetId", "R1")).setup().get();
        idle();
        tap(a.findViewById(R.id.txt_title));
        tap(a.findViewById(R.id.txt_title));
        // Three code requests: one at setup and one per tap.
        assertEquals(3, sent("/workOrderMarketing/getPayLink").size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After 2 s only one status check is recorded. Each switch therefore replaces the pending
        // poll instead of adding another.
        assertEquals(1, sent("/workOrderMarketing/checkPayStatus").size());
    }

    /** Once paid, the first coupon the server offers is shown and given ("赠送"), then the success screen opens. */
    @Test
    public void givesFirstCouponAfterPaying() {
        login("A008");
        answer("/workOrderMarketing/getPayLink", ok("{\"payInfo\":\"https://pay.example/q/1\",\"bizOrderNo\":\"B1\"}"));
        // Paid from the very first check, so one interval is enough to reach the coupon step.
        answer("/workOrderMarketing/checkPayStatus", ok("{}"));
        answer("/workOrderMarketing/queryCouponListForGive", ok("[{\"id\":\"Q1\",\"name\":\"满100减10\"},{\"id\":\"Q2\",\"name\":\"洗车券\"}]"));
        answer("/workOrderMarketing/sendCoupon", ok("{}"));
        PayIntentObject pay = new Gson().fromJson("{\"amount\":\"180.00\",\"payType\":\"微信\",\"bizID\":\"R1\",\"paramInfo\":\"\"}", PayIntentObject.class);
        OperateSettlePayActivity a = Robolectric.buildActivity(OperateSettlePayActivity.class, intent(OperateSettlePayActivity.class)
                .putExtra("pay", pay).putExtra("data", repairRow()).putExtra("id", "R1").putExtra("sheetId", "R1")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String coupons = dialogText();
        // Two coupons are offered, but only the first, 满100减10, appears in the dialog.
        assertTrue(coupons, coupons.contains("满100减10") && !coupons.contains("洗车券"));
        // Nothing is started while the coupon dialog is still open.
        assertNull(next(a));

        clickDialog("赠送");
        // ids carries only the first coupon's id, Q1, and sheetID the sheet R1; after that the
        // success screen opens.
        assertEquals("Q1", params("/workOrderMarketing/sendCoupon").get("ids"));
        assertEquals("R1", params("/workOrderMarketing/sendCoupon").get("sheetID"));
        assertEquals(OperateOrderSettleSucActivity.class.getName(), next(a).getComponent().getClassName());
    }
}
