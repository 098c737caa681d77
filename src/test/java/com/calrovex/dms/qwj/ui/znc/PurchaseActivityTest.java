/*
 * Covers the smart-warehouse purchase list and its detail screen. Signing from a row sends
 * signSheet with the order id in the URL, confirms in a dialog and reloads the list. Tapping a row
 * passes orderId and purType to PurchaseDetailActivity. On the detail screen, a purchase's
 * stock-in and a return's stock-out both open PurchaseLaidActivity, with type "in" or "out". The
 * codes given to permissions differ per test.
 */
package com.calrovex.dms.qwj.ui.znc;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.activitys.parts_mall.MallServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The smart warehouse's purchase orders, as the mine tab's 采购 opens them: sign for one, open one. */
public class PurchaseActivityTest extends MallServerTest {

    @Test
    public void signsForAnOrderAndOpensIt() {
        permissions("", "E001,E002,E003");
        answer("/intell/app-store/purchase-list", erp("{\"list\":[{\"id\":\"p1\",\"order_sn\":\"CG1\",\"statusTxt\":\"待签收\","
                + "\"supply_org_name\":\"智能仓\",\"kind\":\"1\",\"buy_count\":\"2\",\"total_amount\":\"20\"}]}"));
        answer("/storePurchaseSheet/signSheet", ok("null"));
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class, new Intent().putExtra("purType", "purchase")).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.list);
        View order = row(list, 0);
        assertTrue(texts(order).contains("CG1"));
        // A row whose status is 待签收 keeps its stock-in button hidden.
        assertEquals(View.GONE, order.findViewById(R.id.txt_status_rk).getVisibility());

        click(order.findViewById(R.id.txt_status_qs));
        // signSheet takes the order id in the URL, not in the body.
        assertTrue(sent("/storePurchaseSheet/signSheet").get(0).getPath().contains("id=p1"));
        assertTrue(dialogTexts().contains("确认签收"));
        // A second list request shows that the list reloads after signing.
        assertEquals(2, sent("/intell/app-store/purchase-list").size());

        click(row(list, 0));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseDetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("p1", details.getStringExtra("orderId"));
        assertEquals("purchase", details.getStringExtra("purType"));
        // Answered only now, because the detail screen is built after this line and loads the
        // order during setup.
        answer("/intell/app-store/purchase-view", erp("{\"id\":\"p1\",\"order_sn\":\"CG1\",\"statusTxt\":\"待入库\",\"supply_org_name\":\"智能仓\",\"detail\":["
                + "{\"parts_id\":\"a\",\"parts_name\":\"机滤\",\"buy_count\":\"2.00\"},{\"parts_id\":\"b\",\"parts_name\":\"空滤\",\"buy_count\":\"1.00\"}]}"));
        PurchaseDetailActivity detail = Robolectric.buildActivity(PurchaseDetailActivity.class, details).setup().get();
        idle();
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("采购单详情") && shown.contains("CG1") && shown.contains("机滤") && shown.contains("空滤"));
        Shown.tap(detail.findViewById(R.id.txt_status_rk));
        Intent in = shadowOf(detail).getNextStartedActivity();
        assertEquals(PurchaseLaidActivity.class.getName(), in.getComponent().getClassName());
        // The purchase detail sends type "in"; the return order in the next test sends "out".
        assertEquals("in", in.getStringExtra("type"));
    }

    @Test
    public void stocksOutAReturnOrder() {
        permissions("", "F001,F002");
        // With purType "return" only pur-return-view is answered; the detail list is empty.
        answer("/intell/app-store/pur-return-view", erp("{\"id\":\"r1\",\"order_sn\":\"TH1\",\"statusTxt\":\"待出库\",\"detail\":[]}"));
        PurchaseDetailActivity detail = Robolectric.buildActivity(PurchaseDetailActivity.class,
                new Intent().putExtra("orderId", "r1").putExtra("purType", "return")).setup().get();
        idle();
        // The stock-out button is found by its text, and the scan control is not shown for this
        // return.
        Shown.tap(withText(detail.getWindow().getDecorView(), "立即出库"));
        assertFalse(detail.findViewById(R.id.txt_scan).isShown());
        Intent out = shadowOf(detail).getNextStartedActivity();
        assertEquals(PurchaseLaidActivity.class.getName(), out.getComponent().getClassName());
        assertEquals("out", out.getStringExtra("type"));
        assertEquals("r1", out.getStringExtra("orderId"));
    }
}
