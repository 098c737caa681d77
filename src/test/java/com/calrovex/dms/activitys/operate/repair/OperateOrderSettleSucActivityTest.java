/*
 * Checks the settle-success screen in two modes. Without "isMaintenance" the print and deposit
 * controls stay hidden. With it, printing needs a chosen print type; the print content the server
 * returns is sent to the socket named in its url and reported as submitted, and the deposit slip
 * opens with the storage sheet id.
 */
package com.calrovex.dms.activitys.operate.repair;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The settle-success screen of a maintenance order ("isMaintenance", "id", "storageSheetID"):
 * the print content the shop server gives is sent to its print socket, which confirms it; the
 * deposit slip opens. Other orders show no print controls.
 */
public class OperateOrderSettleSucActivityTest extends OrderTestBase {

    @Test
    public void printsMaintenanceOrder() throws Exception {
        login("A086");
        // The print answer points at the base class's printer() socket and carries the lines to
        // send.
        answer("/api/tire-deposit-sheet/print", ok("{\"url\":\"" + printer() + "\",\"strData\":[\"WX001 小票\"]}"));
        OperateOrderSettleSucActivity sale = Robolectric.buildActivity(OperateOrderSettleSucActivity.class,
                intent(OperateOrderSettleSucActivity.class).putExtra("id", "S1")).setup().get();
        // An order started without "isMaintenance" shows neither the print button nor the deposit
        // link.
        assertFalse(sale.findViewById(R.id.tv_print).isShown() || sale.findViewById(R.id.txt_deposit_detail).isShown());

        OperateOrderSettleSucActivity a = Robolectric.buildActivity(OperateOrderSettleSucActivity.class,
                intent(OperateOrderSettleSucActivity.class).putExtra("isMaintenance", true).putExtra("id", "M1")
                        .putExtra("storageSheetID", "D1")).setup().get();
        Shown.tap(a.findViewById(R.id.tv_print));
        // Printing with no content box checked only shows a toast.
        assertEquals("请先选择打印内容", ShadowToast.getTextOfLatestToast());

        Shown.tap(a.findViewById(R.id.ch_maintenance_print));
        Shown.tap(a.findViewById(R.id.tv_print));
        // Checking the maintenance box sends type "1" with the order id.
        assertEquals("1", params("/api/tire-deposit-sheet/print").get("type"));
        assertEquals("M1", params("/api/tire-deposit-sheet/print").get("orderId"));
        // The success toast comes only after the print socket confirms, which `toastAfterPrint`
        // waits for.
        assertEquals("提交打印成功", toastAfterPrint());
        // The socket received exactly the one line from strData.
        assertEquals("[WX001 小票]", printed.toString());

        Shown.tap(a.findViewById(R.id.txt_deposit_detail));
        // The deposit link opens its screen with the "storageSheetID" extra as "id".
        assertEquals("D1", next(a).getStringExtra("id"));
    }
}
