/*
 * Drives the repair-order settlement screen against canned server replies. openRepairR1 starts the
 * screen with the extras the details screen passes, and the screen then loads the amount due and
 * the payment methods. pickMethod chooses one method from the method dialog. Cash settlement posts
 * chckOut and moves on to the success screen, which prints the order and links back to its
 * details. A QR method opens the pay screen without posting, and without the amount-due reply
 * nothing is posted. Each test registers its replies before opening the screen, because the screen
 * queries them during setup.
 */
package com.calrovex.dms.activitys.operate.repair;

import android.content.Intent;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateWorkOrderRepairListBean;
import com.calrovex.dms.bean.PayIntentObject;
import com.calrovex.dms.qwj.ui.pay.OperateSettlePayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Settling a repair order ("sheetId", int "type", "data" from its details) by the chosen method; the success screen prints it and links back to it. */
public class OperateOrderSettlementActivityTest extends OrderTestBase {

    @Test
    public void settlesWithChosenMethod() throws Exception {
        login("A008", "A001");
        // The print reply carries printer() as its url and one strData line, and the printed check
        // at the end expects that same line back.
        answer("/api/tire-deposit-sheet/print", ok("{\"url\":\"" + printer() + "\",\"strData\":[\"WX001 维修单\"]}"));
        // amountMoney and checkoutMoney are both 180.00, so the shown ¥180.00 and the posted
        // checkoutMoney both trace to this reply.
        answer("/workOrderMarketing/queryCheckOutSetting", ok("{\"customerID\":\"K1\",\"amountMoney\":\"180.00\",\"checkoutMoney\":\"180.00\"}"));
        answer("/workOrderMarketing/queryPayMethod", ok("[{\"payName\":\"现金\"},{\"payName\":\"微信\"}]"));
        answer("/workOrderMarketing/chckOut", ok("{}"));
        OperateOrderSettlementActivity a = openRepairR1();
        // The sheetType sent matches the int type extra 1 that openRepairR1 passes.
        assertEquals("1", params("/workOrderMarketing/queryCheckOutSetting").get("sheetType"));
        assertEquals("¥180.00", ((TextView) a.findViewById(R.id.tv_checkout_money)).getText().toString());

        // Saving before any method is picked is refused with a toast and posts nothing.
        tap(a.findViewById(R.id.tv_save));
        assertEquals("请选择收款方式", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("/workOrderMarketing/chckOut").isEmpty());

        // Index 0 of the method reply is 现金, which settles at once on save.
        pickMethod(a, 0);
        tap(a.findViewById(R.id.tv_save));
        Map<String, String> sent = params("/workOrderMarketing/chckOut");
        assertEquals("R1", sent.get("sheetID"));
        assertEquals("180.00", sent.get("checkoutMoney"));
        assertEquals("现金", sent.get("payType"));
        // The success screen comes only after the chckOut post, and its id R1 and isMaintenance
        // flag are what the print request and the detail link below go by.
        OperateOrderSettleSucActivity done = follow(a, OperateOrderSettleSucActivity.class);
        assertEquals("R1", done.getIntent().getStringExtra("id"));
        assertTrue(done.getIntent().getBooleanExtra("isMaintenance", false));

        // a settled repair order can be printed
        click(done.getWindow().getDecorView(), "打印");
        // Printing with no content ticked is refused. Ticking 打印维修单 then lets the same button post
        // the print with the order id.
        assertEquals("请先选择打印内容", ShadowToast.getTextOfLatestToast());
        click(done.getWindow().getDecorView(), "打印维修单");
        click(done.getWindow().getDecorView(), "打印");
        assertEquals("R1", params("/api/tire-deposit-sheet/print").get("orderId"));
        assertEquals("提交打印成功", toastAfterPrint());
        assertEquals("[WX001 维修单]", printed.toString());

        // the success screen leads back to the order's details
        tap(done.findViewById(R.id.tv_detail));
        // tv_detail leads back to the repair details, given a data bean for the same order R1.
        Intent details = next(done);
        assertEquals(OperateRepairOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("R1", ((OperateWorkOrderRepairListBean.ItemsBean) details.getSerializableExtra("data")).getId());
    }

    @Test
    public void qrCollectionOpensThePayScreen() {
        login("A008", "A001");
        answer("/workOrderMarketing/queryCheckOutSetting", ok("{\"customerID\":\"K1\",\"amountMoney\":\"180.00\",\"checkoutMoney\":\"180.00\"}"));
        answer("/workOrderMarketing/queryPayMethod", ok("[{\"payName\":\"现金\"},{\"payName\":\"微信\"}]"));
        OperateOrderSettlementActivity a = openRepairR1();
        // Index 1 is 微信. Saving with it posts no chckOut and leaves payment to
        // OperateSettlePayActivity, which gets the amount, method and R1 as business id in a
        // PayIntentObject, plus the sheetId extra.
        pickMethod(a, 1);
        tap(a.findViewById(R.id.tv_save));
        assertTrue(sent("/workOrderMarketing/chckOut").isEmpty());
        Intent pay = next(a);
        assertEquals(OperateSettlePayActivity.class.getName(), pay.getComponent().getClassName());
        PayIntentObject object = (PayIntentObject) pay.getSerializableExtra("pay");
        assertEquals("180.00", object.getAmount());
        assertEquals("微信", object.getPayType());
        assertEquals("R1", object.getBizID());
        assertEquals("R1", pay.getStringExtra("sheetId"));
    }

    @Test
    public void noSettlementBeforeTheAmountDueArrives() {
        // queryCheckOutSetting is left unanswered here, so the screen has no amount due, and a
        // picked method and a save still post nothing.
        login("A008", "A001");
        answer("/workOrderMarketing/queryPayMethod", ok("[{\"payName\":\"现金\"},{\"payName\":\"微信\"}]"));
        answer("/workOrderMarketing/chckOut", ok("{}"));
        OperateOrderSettlementActivity a = openRepairR1();
        pickMethod(a, 0);
        tap(a.findViewById(R.id.tv_save));
        assertTrue(sent("/workOrderMarketing/chckOut").isEmpty());
    }

    /** Opens the settlement of repair order R1 as its details screen does. */
    private OperateOrderSettlementActivity openRepairR1() {
        // setup runs the activity through to resumed, and idle is called before returning, so
        // callers work on the screen after its startup.
        OperateOrderSettlementActivity a = Robolectric.buildActivity(OperateOrderSettlementActivity.class,
                intent(OperateOrderSettlementActivity.class).putExtra("sheetId", "R1").putExtra("type", 1).putExtra("data", repairRow()))
                .setup().get();
        idle();
        return a;
    }

    /** Picks the payment method at the given place of the method list. */
    private void pickMethod(OperateOrderSettlementActivity a, int place) {
        tap(a.findViewById(R.id.tv_pay_method));
        // Tapping tv_pay_method shows the methods as an AlertDialog. performItemClick on the
        // latest dialog's list picks the row at place, with the same value passed as position and
        // id.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, place, place);
    }
}
