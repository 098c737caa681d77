/*
 * Opens the purchase order list, checks its first query, widens it to two shops through the
 * multi-select store picker, and opens an order's details from a row. Each query's form is read
 * back to check the shop and state filters.
 */
package com.calrovex.dms.activitys.operate.procure;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.calrovex.dms.R;
import com.calrovex.dms.lf.bean.storagewarehouse.ShopListObject;
import com.calrovex.dms.lf.ui.storagewarehouse.SelectStoreActivity;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Menu C0009 lists this shop's purchase orders; shops can be added; a row opens its details. */
public class OperatePurchaseOrderManageActivityTest extends OperateTestBase {

    @Test
    public void listsOrdersAndOpensOne() {
        login("C0009");
        answer("/purchaseMarketing/listPurchaseMaretingPage", ok("{\"totalSize\":1,\"items\":[{\"ID\":\"P1\",\"purchaseCode\":\"CG001\","
                + "\"supplierName\":\"华南配件\",\"amountMoney\":\"25.00\",\"inventoryState\":\"0\",\"checkoutState\":\"0\"}]}"));
        OperatePurchaseOrderManageActivity a = start(OperatePurchaseOrderManageActivity.class, intent(OperatePurchaseOrderManageActivity.class));
        Map<String, String> sent = params("/purchaseMarketing/listPurchaseMaretingPage");
        // The first query uses the logged-in shop "S1" and asks for stock-in states 0, 1 and 2
        // together.
        assertEquals("S1", sent.get("shopId"));
        assertEquals("0,1,2", sent.get("inventoryState"));
        assertTrue(texts(a), texts(a).contains("CG001"));

        tap(a, R.id.layout_store_name);
        Intent pick = next(a);
        assertEquals(SelectStoreActivity.class.getName(), pick.getComponent().getClassName());
        // The store picker is opened in multiple-choice mode.
        assertTrue(pick.getBooleanExtra("multiple", false));
        ArrayList<ShopListObject> shops = new ArrayList<>();
        shops.add(new ShopListObject("一店", "", "S1", true));
        shops.add(new ShopListObject("二店", "", "S2", true));
        // Result code 200 with "selectShop" is the store picker's reply; both shops are marked as
        // selected.
        shadowOf(a).receiveResult(pick, 200, new Intent().putExtra("selectShop", shops));
        idle();
        // The chosen shop ids are joined with commas and the list is queried again, and the header
        // shows how many shops were chosen.
        assertEquals("S1,S2", params("/purchaseMarketing/listPurchaseMaretingPage").get("shopId"));
        assertTrue(texts(a).contains("已选（2）店"));

        // The row's "ID" becomes the details screen's "orderId".
        clickRow((RecyclerView) a.findViewById(R.id.recyclerView), 0);
        Intent details = next(a);
        assertEquals(OperateProcureAddOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("P1", details.getStringExtra("orderId"));
    }
}
