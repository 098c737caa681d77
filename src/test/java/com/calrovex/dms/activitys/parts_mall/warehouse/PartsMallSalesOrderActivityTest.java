/*
 * Tests the smart-warehouse order screen against replies served per request path, checking the
 * request each tab sends and what the rows lead to. The first test opens the screen with orderType
 * 1, reads the pending tab's request, then moves the pager to the shipped tab and taps that tab's
 * row. It then opens a second screen with orderType 2 to check the return list. The second test
 * cuts the connection after the first page, so the next page fails and the list must show its
 * retry row.
 */
package com.calrovex.dms.activitys.parts_mall.warehouse;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.parts_mall.MallServerTest;
import com.calrovex.dms.fragments.warehouse.PartsMallSalesOrderOutWarehouseFinishFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Smart-warehouse sales and return orders, as the mine tab's 销售单 / 退货单 open them. */
public class PartsMallSalesOrderActivityTest extends MallServerTest {

    /**
     * Format template for a one-order page: %s is the order's status, and total 1 matches the
     * single row. For example, String.format(ORDERS, "2") gives order w1 / XS1 with status "2".
     */
    private static final String ORDERS = "{\"total\":1,\"list\":[{\"id\":\"w1\",\"order_sn\":\"XS1\",\"status\":\"%s\",\"kind\":\"2\","
            + "\"buy_count\":\"5\",\"total_amount\":\"88\"}]}";

    @Test
    public void listsPendingAndShippedSalesAndReturns() {
        answersThroughMainLooper();
        // Status "1" orders answer the opening load, which the pending tab (index 0) makes.
        answer("/intell/app-store/sales-list", erp(String.format(ORDERS, "1")));
        answer("/mallGoodsController/queryIntelligentPurchaseList", ok("[]"));
        PartsMallSalesOrderActivity activity = Robolectric.buildActivity(PartsMallSalesOrderActivity.class,
                new Intent().putExtra("orderType", 1).putExtra("orderIndex", 0)).setup().get();
        idle();
        // The first sales-list request is the pending tab's, so its form body must ask for
        // status=1.
        assertTrue(body(sent("/intell/app-store/sales-list").get(0)).contains("status=1"));

        // The reply is swapped before the pager moves, so the shipped tab's load gets status "2"
        // orders.
        answer("/intell/app-store/sales-list", erp(String.format(ORDERS, "2")));
        activity.viewPager.setCurrentItem(1);
        idle();
        // The last request is taken because the pending tab's request is still first in the list.
        String shippedAsked = body(sent("/intell/app-store/sales-list").get(sent("/intell/app-store/sales-list").size() - 1));
        assertTrue(shippedAsked, shippedAsked.contains("status=2"));
        RecyclerView shipped = null;
        // The shipped list is found by fragment type rather than by position among the fragment
        // manager's fragments.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PartsMallSalesOrderOutWarehouseFinishFragment) {
                shipped = fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        assertTrue(rows(shipped).contains("XS1"));
        // The tap goes on the row's top layout, not the row itself, to open the details.
        click(row(shipped, 0).findViewById(R.id.layout_top));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(PartsMallSalesOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("w1", details.getStringExtra("id"));
        // The orderType of 1 that opened the list is passed on to the details screen.
        assertEquals(1, details.getIntExtra("orderType", 0));

        answer("/intell/app-store/return-list", erp(String.format(ORDERS, "1")));
        PartsMallSalesOrderActivity returns = Robolectric.buildActivity(PartsMallSalesOrderActivity.class,
                new Intent().putExtra("orderType", 2).putExtra("orderIndex", 0)).setup().get();
        idle();
        // orderType 2 switches both the title and the endpoint, to return-list.
        assertEquals("智能仓退回单", ((TextView) returns.findViewById(R.id.title_bar_title)).getText().toString());
        assertTrue(body(sent("/intell/app-store/return-list").get(0)).contains("status=1"));
    }

    @Test
    public void offersToRetryAPageLostToTheNetwork() {
        answersThroughMainLooper();
        // Total is raised to 99 while only one row comes back, so the list has rows left to ask
        // for.
        answer("/intell/app-store/sales-list", erp(String.format(ORDERS, "1").replace("\"total\":1", "\"total\":99")));
        PartsMallSalesOrderActivity activity = Robolectric.buildActivity(PartsMallSalesOrderActivity.class,
                new Intent().putExtra("orderType", 1).putExtra("orderIndex", 0)).setup().get();
        idle();
        RecyclerView pending = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        // From here on, every request is dropped right after it arrives, so any further page load
        // fails.
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public okhttp3.mockwebserver.MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return new okhttp3.mockwebserver.MockResponse().setSocketPolicy(okhttp3.mockwebserver.SocketPolicy.DISCONNECT_AFTER_REQUEST);
            }
        });
        // The result is discarded; the call runs for its effect on the list before idle() lets the
        // failed request finish.
        rows(pending);
        idle();
        // The failure message must be the last row, after the order already loaded.
        assertTrue(rows(pending), rows(pending).endsWith("加载失败，请点我重试"));
    }
}
