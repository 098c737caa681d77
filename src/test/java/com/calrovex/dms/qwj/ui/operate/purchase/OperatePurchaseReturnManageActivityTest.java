/*
 * Loads the purchase return list with one canned row and checks the request's shop and stock
 * states. It then clicks the row to open the details with the return id.
 */
package com.calrovex.dms.qwj.ui.operate.purchase;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.calrovex.dms.R;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Menu C019 lists this shop's purchase returns; a row opens its details. */
public class OperatePurchaseReturnManageActivityTest extends OperateTestBase {

    @Test
    public void listsReturnsAndOpensOne() {
        login("C019");
        answer("/purchaseMarketing/listPurchaseReturnMarketingPage", ok("{\"totalSize\":\"1\",\"items\":[{\"ID\":\"R1\",\"purchaseCode\":\"TH001\",\"purchaseTime\":\"2024-05-01 10:00:00\","
                + "\"supplierName\":\"华南配件\",\"amountMoney\":\"30.00\",\"inventoryState\":\"0\",\"checkoutState\":\"0\"}]}"));
        OperatePurchaseReturnManageActivity a = start(OperatePurchaseReturnManageActivity.class, intent(OperatePurchaseReturnManageActivity.class));
        Map<String, String> sent = params("/purchaseMarketing/listPurchaseReturnMarketingPage");
        // The test makes no shop choice, so shopId comes from the session.
        assertEquals("S1", sent.get("shopId"));
        // All three inventory states are requested at once as a comma list.
        assertEquals("0,1,2", sent.get("inventoryState"));
        assertTrue(texts(a), texts(a).contains("TH001"));
        clickRow((RecyclerView) a.findViewById(R.id.list), 0);
        Intent details = next(a);
        assertEquals(OperatePurchaseReturnOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The id travels as sheetId, the key the details screen is started with.
        assertEquals("R1", details.getStringExtra("sheetId"));
    }
}
