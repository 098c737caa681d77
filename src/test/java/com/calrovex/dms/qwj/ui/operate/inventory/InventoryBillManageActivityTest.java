/*
 * Checks the stock-take sheet list. The list request must carry the shop and descending order,
 * both canned rows must appear, and the store picker must open. The first row opens the newer
 * details screen with its id. That details screen is then started from the captured intent, which
 * proves the id reaches both its header request and its parts request. Replies are registered
 * before each start because the screens send their requests on creation.
 */
package com.calrovex.dms.qwj.ui.operate.inventory;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.calrovex.dms.R;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Menu D014 lists this shop's stock-take sheets of the last 30 days; a row opens the sheet. */
public class InventoryBillManageActivityTest extends OperateTestBase {

    @Test
    public void listsSheetsAndOpensOne() {
        login("D014");
        answer("/stockTakeSheetApi/storageList", ok("[{\"id\":\"W1\",\"storageName\":\"主仓\"}]"));
        answer("/stockTakeSheetApi/listStockTakeSheetPage", ok("{\"TotalSize\":\"2\",\"Items\":[{\"ID\":\"PD1\",\"Code\":\"PD001\",\"InventoryState\":\"0\","
                + "\"CreateTime\":\"2024-05-01 10:00:00\",\"StockTakeTime\":\"2024-05-01 10:00:00\"},{\"ID\":\"PD2\",\"Code\":\"PD002\",\"InventoryState\":\"1\","
                + "\"CreateTime\":\"2024-05-02 10:00:00\",\"StockTakeTime\":\"2024-05-02 10:00:00\"}]}"));
        answer("/stockTakeSheetApi/stockTakeSheetDetailBasic", ok("{\"code\":\"PD001\",\"storageName\":\"主仓\",\"sheetStateName\":\"未审核\"}"));
        InventoryBillManageActivity a = start(InventoryBillManageActivity.class, intent(InventoryBillManageActivity.class));
        Map<String, String> sent = params("/stockTakeSheetApi/listStockTakeSheetPage", 0);
        // The test never picks a shop, so shopIds S1 has to come from the logged-in session.
        assertEquals("S1", sent.get("shopIds"));
        assertEquals("desc", sent.get("order"));
        // texts gives the visible labels joined by bars, so the header must read date, state,
        // shop, more in that order.
        assertTrue(texts(a), texts(a).contains("PD001") && texts(a).contains("PD002") && texts(a).contains("开单日期|状态|一店|更多"));

        tap(a.findViewById(R.id.layout_store_name));
        assertEquals(com.calrovex.dms.lf.ui.storagewarehouse.SelectStoreActivity.class.getName(), nextName(a));

        // Row 0 is sheet PD1 from the canned list, so the opened intent must carry PD1.
        clickRow((RecyclerView) a.findViewById(R.id.list), 0);
        Intent open = next(a);
        assertEquals(InventoryBillDetailNewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("PD1", open.getStringExtra("id"));
        InventoryBillDetailNewActivity details = start(InventoryBillDetailNewActivity.class, open);
        assertEquals("PD1", params("/stockTakeSheetApi/stockTakeSheetDetailBasic").get("id"));
        // The parts request names the sheet with sheetID, while the header request uses id.
        assertEquals("PD1", params("/stockTakeSheetApi/listStockTakeSheetPartsPage").get("sheetID"));
        assertTrue(texts(details), texts(details).contains("PD001|仓库|主仓|状态|未审核"));
    }
}
