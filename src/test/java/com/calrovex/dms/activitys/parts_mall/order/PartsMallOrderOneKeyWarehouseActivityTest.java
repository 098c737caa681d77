/*
 * Books a received mall order into stock through PartsMallOrderOneKeyWarehouseActivity. The goods
 * answer has two lines, one already linked to a DMS item and one not. The test checks the totals
 * and that saving is refused while a line is unlinked. It then links the missing line, which
 * creates a DMS item, saves the purchase and opens the booked document's details.
 */
package com.calrovex.dms.activitys.parts_mall.order;

import android.content.Intent;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.procure.OperateProcureAddOrderDetailsActivity;
import com.calrovex.dms.activitys.parts_mall.MallServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Book a received mall order into DMS stock, as the order details' 一键入库 opens it. */
public class PartsMallOrderOneKeyWarehouseActivityTest extends MallServerTest {

    @Test
    public void linksUnknownGoodsThenBooksThePurchase() {
        // Writes the operate permission codes straight into preferences, unlike the permissions()
        // helper the other tests use.
        prefs().edit().putString("operate_permission", "F002,C0005").commit();
        answer("/mallGoodsController/querySupplierInfoForPurchase", ok("{\"id\":\"sup1\",\"supplierName\":\"华东配件\"}"));
        // Line e1 already carries the DMS id g1, while line e2 has no id and so counts as
        // unlinked.
        answer("/mallGoodsController/queryGoodsByErpCode", ok("[{\"id\":\"g1\",\"erpId\":\"e1\",\"goodsName\":\"机滤\",\"count\":\"2\","
                + "\"originalPrice\":\"100\",\"storageName\":\"主仓\"},{\"erpId\":\"e2\",\"count\":\"1\",\"originalPrice\":\"50\",\"storageName\":\"主仓\"}]"));
        // Creating goods returns the id g2 for erpID e2.
        answer("/purchaseMarketing/addGoodsForErpPurchase", ok("[{\"id\":\"g2\",\"erpID\":\"e2\",\"goodsName\":\"空滤\"}]"));
        // The save answers with the purchase id P100.
        answer("/mallGoodsController/saveIntelligentPurchase", ok("\"P100\""));
        PartsMallOrderOneKeyWarehouseActivity activity = Robolectric.buildActivity(PartsMallOrderOneKeyWarehouseActivity.class,
                new Intent().putExtra("orderCode", "SO1").putExtra("orderId", "o1")).setup().get();
        idle();
        // The amount is 2 × 100 + 1 × 50 = 150, shown with two decimals.
        assertEquals("¥ 150.00", ((TextView) activity.findViewById(R.id.tv_count_amount)).getText().toString());
        // The quantity is 2 + 1 = 3.
        assertEquals("总数量 3", ((TextView) activity.findViewById(R.id.tv_count_total)).getText().toString());

        click(activity.findViewById(R.id.tv_count_save));
        // Saving while e2 is unlinked must prompt and send nothing.
        assertTrue(dialogTexts().contains("您有未关联DMS商品,请关联"));
        assertEquals(0, sent("/mallGoodsController/saveIntelligentPurchase").size());

        click(activity.findViewById(R.id.txt_add_goods));
        clickInDialog("确定");
        String added = body(sent("/purchaseMarketing/addGoodsForErpPurchase").get(0));
        // Only the unlinked e2 is sent for creation, together with the supplier id sup1 from the
        // first answer.
        assertTrue(added, added.contains("\"erpId\":\"e2\"") && !added.contains("\"erpId\":\"e1\"") && added.contains("supplierId=sup1"));

        click(activity.findViewById(R.id.tv_count_save));
        String booked = body(sent("/mallGoodsController/saveIntelligentPurchase").get(0));
        // e2 is booked with its new id g2 and a cost of 50 at four decimals, along with the order
        // code SO1 and purchase type 3.
        assertTrue(booked, booked.contains("supplierId=sup1") && booked.contains("erpPurchaseCode=SO1") && booked.contains("purchaseType=3")
                && booked.contains("\"costPriceX\":\"50.0000\"") && booked.contains("\"id\":\"g2\""));
        assertTrue(dialogTexts().contains("入库成功"));
        // Clicking 单据详情 in the success dialog opens the booked document.
        clickInDialog("单据详情");
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(OperateProcureAddOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // P100 is the save answer's id.
        assertEquals("P100", details.getStringExtra("orderId"));
    }
}
