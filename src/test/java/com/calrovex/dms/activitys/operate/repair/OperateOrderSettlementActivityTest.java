package com.calrovex.dms.activitys.operate.repair;

import android.content.Intent;
import android.widget.TextView;

import com.calrovex.dms.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 51: settling a repair order ("sheetId", int "type", "data" from its details) by the chosen method. */
public class OperateOrderSettlementActivityTest extends OrderTestBase {

    @Test
    public void settlesWithChosenMethod() {
        login("A008");
        answer("/workOrderMarketing/queryCheckOutSetting", ok("{\"customerID\":\"K1\",\"amountMoney\":\"180.00\",\"checkoutMoney\":\"180.00\"}"));
        answer("/workOrderMarketing/queryPayMethod", ok("[{\"payName\":\"现金\"},{\"payName\":\"微信\"}]"));
        answer("/workOrderMarketing/chckOut", ok("{}"));
        OperateOrderSettlementActivity a = Robolectric.buildActivity(OperateOrderSettlementActivity.class,
                intent(OperateOrderSettlementActivity.class).putExtra("sheetId", "R1").putExtra("type", 1).putExtra("data", repairRow()))
                .setup().get();
        idle();
        assertEquals("1", params("/workOrderMarketing/queryCheckOutSetting").get("sheetType"));
        assertEquals("¥180.00", ((TextView) a.findViewById(R.id.tv_checkout_money)).getText().toString());

        tap(a.findViewById(R.id.tv_save));
        assertEquals("请选择收款方式", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("/workOrderMarketing/chckOut").isEmpty());

        tap(a.findViewById(R.id.tv_pay_method));
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        tap(a.findViewById(R.id.tv_save));
        Map<String, String> sent = params("/workOrderMarketing/chckOut");
        assertEquals("R1", sent.get("sheetID"));
        assertEquals("180.00", sent.get("checkoutMoney"));
        assertEquals("微信", sent.get("payType"));
        Intent done = next(a);
        assertEquals(OperateOrderSettleSucActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("R1", done.getStringExtra("id"));
    }
}
