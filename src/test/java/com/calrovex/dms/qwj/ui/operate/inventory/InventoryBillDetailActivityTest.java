/*
 * Drives the stock-take sheet details screen through one flow on a single activity. It loads a
 * canned sheet by id and checks the state and balance shown. It then audits the sheet through a
 * confirm popup and taps edit to check that the sheet is handed on. Each tap acts on the screen
 * that the earlier steps left behind.
 */
package com.calrovex.dms.qwj.ui.operate.inventory;

import android.content.Intent;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.InventoryDetailObject;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The saved stock-take sheet ("id", from the save dialog) shows its balance, is audited, and 编辑 opens it for editing. */
public class InventoryBillDetailActivityTest extends OperateTestBase {

    /**
     * Profit 12.50 and shortage 3.20 give the balance asserted below. The test expects
     * inventoryState 0 to appear as unaudited.
     */
    static final String SHEET = "{\"stockTakeSheet\":{\"id\":\"PD1\",\"code\":\"PD001\",\"shopID\":\"S1\",\"inventoryState\":\"0\",\"storageName\":\"主仓\","
            + "\"profitMoney\":\"12.50\",\"shortMoney\":\"3.20\"},\"transferDetail\":[{\"ID\":\"D1\",\"GoodsID\":\"G1\",\"GoodsName\":\"机油\",\"count\":\"5\"}]}";

    @Test
    public void sheetIsAuditedOrEdited() {
        login("D010", "D012");
        answer("/stockTakeSheetApi/stockTakeSheetDetail", ok(SHEET));
        InventoryBillDetailActivity a = start(InventoryBillDetailActivity.class, intent(InventoryBillDetailActivity.class).putExtra("id", "PD1"));
        assertEquals("PD1", params("/stockTakeSheetApi/stockTakeSheetDetail").get("id"));
        // 12.50 minus 3.20 is 9.30, shown after the currency sign and a space.
        assertTrue(texts(a), texts(a).contains("未审核") && texts(a).contains("¥ 9.30"));

        answer("/stockTakeControllerMarketing/examineStockTakeSheetDetail", ok("\"\""));
        tap(a, R.id.txt_click2);
        tap(popup().findViewById(R.id.yes));
        assertEquals("PD1", params("/stockTakeControllerMarketing/examineStockTakeSheetDetail").get("id"));
        // There are exactly two detail requests: one when the screen starts and one after the
        // audit reply. This shows that the screen reloads the sheet once it has been audited.
        assertEquals(2, sent("/stockTakeSheetApi/stockTakeSheetDetail").size());

        tap(a, R.id.txt_click1);
        Intent edit = next(a);
        assertEquals(InventoryBillActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen receives the whole loaded sheet as a serializable extra, so its first
        // line still carries the goods id G1 from the canned reply.
        InventoryDetailObject data = (InventoryDetailObject) edit.getSerializableExtra("data");
        assertEquals("G1", data.getTransferDetail().get(0).getID());
    }
}
