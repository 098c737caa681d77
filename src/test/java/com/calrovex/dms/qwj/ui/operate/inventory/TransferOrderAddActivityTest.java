/*
 * Covers the transfer-out form in two runs. Opened fresh, it refuses to save without a receiving
 * shop. Opened with orderId, it saves the loaded sheet back. The fresh form fills its warehouse
 * from the storage list reply, and the edit form fills shop and warehouse from the sheet reply.
 * After the save, the result dialog's details button opens the transfer details as the sending
 * side.
 */
package com.calrovex.dms.qwj.ui.operate.inventory;

import android.content.Intent;

import com.calrovex.dms.qwj.ui.operate.OperateTestBase;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A new transfer-out (menu D027) needs the receiving shop; 修改 in the transfer details
 * ("orderId") loads the sheet and saves it under its id, then opens its details.
 */
public class TransferOrderAddActivityTest extends OperateTestBase {

    /**
     * The single line has TransferPrice 50 and totalCount 2. The save request must repeat both,
     * with the price under the key outCostPrice.
     */
    static final String SHEET = "{\"unionTransferSheet\":{\"id\":\"T1\",\"sheetTime\":\"2024-05-01 10:00:00\",\"outStorageName\":\"主仓\",\"outStorageId\":\"W1\","
            + "\"inShopName\":\"二店\",\"inShopID\":\"S2\"},\"unionTransferSheetDetail\":[{\"ID\":\"D1\",\"GoodsID\":\"G1\",\"GoodsName\":\"机油\",\"TransferPrice\":\"50\",\"totalCount\":\"2\"}]}";

    @Test
    public void newSheetNeedsAShopAndAnEditedSheetIsSaved() {
        login("D027", "D028");
        // The setting reply answers the form's startup request; this test runs with type 0.
        answer("/unionTransferSheeApi/getTransferSetting", ok("{\"type\":\"0\"}"));
        answer("/unionTransferSheeApi/queryOutUnionTransferSheetStorageList", ok("[{\"id\":\"W1\",\"storageName\":\"主仓\"}]"));
        TransferOrderAddActivity fresh = start(TransferOrderAddActivity.class, intent(TransferOrderAddActivity.class));
        assertTrue(texts(fresh).contains("主仓"));
        // A warehouse is filled but no receiving shop is, so the save stops at the shop check.
        click(fresh, "保存");
        assertEquals("请选择调入门店", toast());

        answer("/unionTransferSheeApi/queryUnionTransferSheetDetail", ok(SHEET));
        answer("/unionTransferSheeApi/addUnionTransferSheetDetail", ok("\"T1\""));
        TransferOrderAddActivity a = start(TransferOrderAddActivity.class, intent(TransferOrderAddActivity.class).putExtra("orderId", "T1"));
        assertEquals("T1", params("/unionTransferSheeApi/queryUnionTransferSheetDetail").get("id"));
        assertTrue(texts(a).contains("二店"));
        click(a, "保存");
        Map<String, String> sent = params("/unionTransferSheeApi/addUnionTransferSheetDetail");
        assertEquals("T1", sent.get("sheetID"));
        assertEquals("W1", sent.get("outStorageID"));
        assertEquals("S2", sent.get("inShopID"));
        // A plain edited transfer carries no request id, unlike one started with type apply.
        assertFalse(sent.containsKey("sheetApplyID"));
        assertTrue(sent.get("detailList"), sent.get("detailList").contains("\"totalCount\":\"2\"") && sent.get("detailList").contains("\"outCostPrice\":\"50\""));
        clickDialog("单据详情");
        Intent details = next(a);
        assertEquals(TransferOrderDetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("T1", details.getStringExtra("id"));
        // Type 0 opens the details as the sending shop.
        assertEquals("0", details.getStringExtra("type"));
    }
}
