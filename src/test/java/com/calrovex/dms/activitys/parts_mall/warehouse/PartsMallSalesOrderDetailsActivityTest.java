/*
 * Tests the smart-warehouse sales order details screen, opened with an order id, orderType 1 and
 * dmsState "0". A status "1" order shows as pending and can be cancelled after a confirmation
 * dialog, which closes the screen. A status "2" order shows as done and triggers a lookup of
 * purchase entries by the order code; when XS1 is reported as not yet in, the stock-in button
 * appears and opens the one-key warehouse screen. A second test feeds error envelopes and checks
 * that each message is shown and no thread named under ErpBaseObserver survives.
 */
package com.calrovex.dms.activitys.parts_mall.warehouse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.parts_mall.MallServerTest;
import com.calrovex.dms.activitys.parts_mall.order.PartsMallOrderOneKeyWarehouseActivity;
import com.calrovex.dms.httputils.ErpBaseObserver;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One smart-warehouse sales order, as its list opens it: cancel a pending one, stock in a done one. */
public class PartsMallSalesOrderDetailsActivityTest extends MallServerTest {

    /**
     * Builds a details reply for order XS1 with the given status and one detail line of 5 items.
     * Status "1" reads as 待出库 and "2" as 已完成, as the tests below assert.
     */
    private static String detail(String status) {
        return erp("{\"order_sn\":\"XS1\",\"status\":\"" + status + "\",\"kind\":\"2\",\"buy_count\":\"5\",\"total_amount\":\"88\","
                + "\"detail\":[{\"parts_name\":\"机滤\",\"count\":\"5\"}]}");
    }

    @Test
    public void cancelsPendingOrderAndStocksInShippedOne() {
        answer("/intell/app-store/sales-view", detail("1"));
        // Cancel succeeds with a null payload, and that is enough for the screen to finish.
        answer("/intell/app-store/sales-cancel", erp("null"));
        PartsMallSalesOrderDetailsActivity pending = Robolectric.buildActivity(PartsMallSalesOrderDetailsActivity.class,
                new Intent().putExtra("id", "w1").putExtra("orderType", 1).putExtra("dmsState", "0")).setup().get();
        idle();
        assertEquals("待出库", ((TextView) pending.findViewById(R.id.tvSalesOrderDetailsOrderState)).getText().toString());
        assertEquals("共选商品2种 总数量5", ((TextView) pending.findViewById(R.id.tvSalesOrderDetailsOrderGoodsTypeCount)).getText().toString());
        click(pending.findViewById(R.id.tvCancel));
        // Tapping cancel sends nothing yet; the request only goes out after the dialog's 是.
        assertTrue(dialogTexts().contains("您确定要取消订单吗？"));
        clickInDialog("是");
        String cancel = body(sent("/intell/app-store/sales-cancel").get(0));
        // The cancel form carries the order id from the intent and a dms_user_name field.
        assertTrue(cancel, cancel.contains("id=w1") && cancel.contains("dms_user_name=张三"));
        assertTrue(pending.isFinishing());

        answer("/intell/app-store/sales-view", detail("2"));
        // XS1 is listed with isIn false, that is, not yet stocked in.
        answer("/mallGoodsController/queryIntelligentPurchaseList", ok("[{\"code\":\"XS1\",\"isIn\":false}]"));
        PartsMallSalesOrderDetailsActivity done = Robolectric.buildActivity(PartsMallSalesOrderDetailsActivity.class,
                new Intent().putExtra("id", "w1").putExtra("orderType", 1).putExtra("dmsState", "0")).setup().get();
        idle();
        assertEquals("已完成", ((TextView) done.findViewById(R.id.tvSalesOrderDetailsOrderState)).getText().toString());
        // Unlike the form bodies above, this lookup carries the order code in the URL path's query
        // string.
        assertTrue(sent("/mallGoodsController/queryIntelligentPurchaseList").get(0).getPath().contains("erpPurchaseCode=XS1"));
        // With status 2 and XS1 not yet in, the stock-in entry must be visible.
        assertEquals(View.VISIBLE, done.findViewById(R.id.warehouseGoodsTxt).getVisibility());
        click(done.findViewById(R.id.warehouseGoodsTxt));
        Intent stockIn = shadowOf(done).getNextStartedActivity();
        assertEquals(PartsMallOrderOneKeyWarehouseActivity.class.getName(), stockIn.getComponent().getClassName());
        assertEquals("XS1", stockIn.getStringExtra("orderCode"));
        // Type 2 is what the stock-in screen receives from this details screen.
        assertEquals(2, stockIn.getIntExtra("type", 0));
    }

    @Test
    public void showsEachFailureOfTheOrder() {
        // An error envelope: errCode 1003, a message and null data.
        answer("/intell/app-store/sales-view", "{\"errCode\":\"1003\",\"errMsg\":\"订单不存在\",\"data\":null}");
        org.robolectric.android.controller.ActivityController<PartsMallSalesOrderDetailsActivity> screen = Robolectric.buildActivity(
                PartsMallSalesOrderDetailsActivity.class, new Intent().putExtra("id", "w9").putExtra("orderType", 1).putExtra("dmsState", "0")).setup();
        idle();
        // The server's errMsg is shown in a dialog as it stands.
        assertTrue(dialogTexts(), dialogTexts().contains("订单不存在"));
        answer("/intell/app-store/sales-view", "{\"errCode\":\"1003\",\"errMsg\":\"订单已撤销\",\"data\":null}");
        // Pausing and resuming makes the screen load again, which the second message proves by
        // showing up.
        screen.pause().resume();
        idle();
        // The latest dialog's whole text is the new message alone.
        assertEquals("订单已撤销", texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        // Every live thread is checked so that no error dialog leaves a thread behind that is
        // named under ErpBaseObserver.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            assertFalse("an error dialog left its own thread running", thread.getClass().getName().startsWith(ErpBaseObserver.class.getName()));
        }
    }
}
