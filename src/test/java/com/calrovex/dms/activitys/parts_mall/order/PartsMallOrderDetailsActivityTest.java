/*
 * Follows one mall order in PartsMallOrderDetailsActivity from status 1 to cancelled. The test
 * releases frozen credit, opens payment with the order's total and cancels through a confirm
 * dialog. The server then answers the reload with status 4, and leaving the screen returns code
 * 100 with that status. order() builds the detail answer and is shared with
 * MallOrderStateRulesTest.
 */
package com.calrovex.dms.activitys.parts_mall.order;

import android.content.Intent;
import android.widget.TextView;

import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.parts_mall.MallServerTest;
import com.calrovex.dms.qwj.ui.pay.PartsMallPaymentMethodActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One mall order, as the order lists open it: release frozen credit, pay, cancel. */
public class PartsMallOrderDetailsActivityTest extends MallServerTest {

    /**
     * The answers differ only by status; the total is 30, the freight is 5 and the parts list is
     * empty.
     */
    static String order(String status) {
        return ok("{\"id\":\"o1\",\"order_sn\":\"SO1\",\"status\":\"" + status + "\",\"return_type\":\"1\",\"exist\":false,"
                + "\"supplier_name\":\"华东配件\",\"total_amount\":\"30\",\"freight\":\"5\",\"partslist\":[]}");
    }

    @Test
    public void unpaidOrderReleasesCreditPaysAndCancels() {
        answer("/mOrderApi/orderDetail", order("1"));
        answer("/app/app-order-pay/sales-order-unfreeze", erp("null"));
        answer("/mOrderApi/orderCancel", ok("null"));
        PartsMallOrderDetailsActivity activity = Robolectric.buildActivity(PartsMallOrderDetailsActivity.class,
                new Intent().putExtra("id", "o1").putExtra("orderType", 0)).setup().get();
        idle();
        // Status 1 is shown as 待发货.
        assertEquals("待发货", ((TextView) activity.findViewById(R.id.tv_order_details_state)).getText().toString());
        // Freight 5 is shown as 5.00.
        assertTrue(texts(activity.getWindow().getDecorView()).contains("5.00"));

        click(activity.findViewById(R.id.tv_order_details_canc));
        // The unfreeze call carries the order id o1 in its body.
        assertTrue(body(sent("/app/app-order-pay/sales-order-unfreeze").get(0)).contains("id=o1"));
        assertEquals("已为您取消冻结额度", ShadowToast.getTextOfLatestToast());
        // After a successful unfreeze, the canc action is hidden.
        assertTrue(!activity.findViewById(R.id.tv_order_details_canc).isShown());

        click(activity.findViewById(R.id.tv_order_details_pay));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PartsMallPaymentMethodActivity.class.getName(), pay.getComponent().getClassName());
        // money is the raw total_amount string 30, without formatting.
        assertEquals("30", pay.getStringExtra("money"));

        // Cancelled on the server, the order comes back with the cancelled state's actions.
        click(activity.findViewById(R.id.tv_order_details_cancel));
        // Registered before the dialog is confirmed, so the reload after the cancel call receives
        // status 4.
        answer("/mOrderApi/orderDetail", order("4"));
        clickInDialog("确定");
        assertTrue(sent("/mOrderApi/orderCancel").get(0).getPath().contains("id=o1"));
        assertEquals("已取消", ((TextView) activity.findViewById(R.id.tv_order_details_state)).getText().toString());
        // Status 4 offers del, as in the state rules.
        assertTrue(activity.findViewById(R.id.tv_order_details_del).isShown());

        Shown.tap(activity.findViewById(R.id.title_bar_left));
        // Leaving returns result code 100 with the latest status, 4, as the status extra.
        assertEquals(100, shadowOf(activity).getResultCode());
        assertEquals("4", shadowOf(activity).getResultIntent().getStringExtra("status"));
    }
}
