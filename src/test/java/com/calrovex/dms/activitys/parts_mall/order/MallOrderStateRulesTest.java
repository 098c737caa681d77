/*
 * Pins down which order actions each mall order status shows, in two places: the details screen
 * and a row of the order list. For every status 0 to 6 it answers the detail and list paths with
 * that status and builds both screens visible. It then compares the shown action ids, reduced to
 * short names by offered(), against the expected table.
 */
package com.calrovex.dms.activitys.parts_mall.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.parts_mall.MallServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Which actions each mall order state offers, in the order details and in the order lists. */
public class MallOrderStateRulesTest extends MallServerTest {

    /**
     * The ids in the order offered() reports them; every expected string below must list its names
     * in this same order.
     */
    private static final int[] ACTIONS = {R.id.tv_order_details_cancel, R.id.tv_order_details_canc, R.id.tv_order_details_pay,
            R.id.tv_order_details_sign, R.id.tv_order_details_warehousing, R.id.tv_order_details_again,
            R.id.tv_order_details_comment, R.id.tv_order_details_del};

    /**
     * Joins the short names of the shown actions with commas, giving an empty string when none is
     * shown.
     */
    private static String offered(View root) {
        List<String> names = new ArrayList<>();
        for (int id : ACTIONS) {
            View action = root.findViewById(id);
            // isShown also needs every ancestor to be visible, which is why both screens are built
            // with visible().
            if (action != null && action.isShown()) {
                // Strips the shared prefix from the resource entry name, so tv_order_details_pay
                // becomes pay.
                names.add(root.getResources().getResourceEntryName(id).replace("tv_order_details_", ""));
            }
        }
        return String.join(",", names);
    }

    @Test
    public void actionsFollowTheState() {
        // The expected table assumes these two permission codes are granted.
        permissions("B010,B025", "");
        answersThroughMainLooper();
        // Each row holds the status, the details actions and the list-row actions. Only status 1
        // differs between the two: canc appears in the details screen but not in the list row.
        String[][] expected = {
                {"0", "cancel", "cancel"},
                {"1", "cancel,canc,pay", "cancel,pay"},
                {"2", "", ""},
                {"3", "sign,warehousing", "sign,warehousing"},
                {"4", "again,del", "again,del"},
                {"5", "warehousing,again,comment", "warehousing,again,comment"},
                {"6", "warehousing,again", "warehousing,again"}};
        for (String[] state : expected) {
            // Reuses the details test's order JSON, so only the status changes from round to
            // round.
            answer("/mOrderApi/orderDetail", PartsMallOrderDetailsActivityTest.order(state[0]));
            Activity details = Robolectric.buildActivity(PartsMallOrderDetailsActivity.class,
                    new Intent().putExtra("id", "o1").putExtra("orderType", 0)).setup().visible().get();
            idle();
            assertEquals("details, state " + state[0], state[1], offered(details.getWindow().getDecorView()));

            // Re-registered every round, so each freshly built list screen reads the current
            // status.
            answer("/mOrderApi/orderList", ok("{\"total\":1,\"list\":[{\"id\":\"o1\",\"status\":\"" + state[0] + "\",\"exist\":false}]}"));
            PartsMallOrderMainActivity lists = Robolectric.buildActivity(PartsMallOrderMainActivity.class, new Intent()).setup().visible().get();
            idle();
            // Takes the first attached fragment's list, whose first row is the one order answered
            // above.
            RecyclerView all = lists.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
            assertEquals("list, state " + state[0], state[2], offered(row(all, 0)));
        }
    }
}
