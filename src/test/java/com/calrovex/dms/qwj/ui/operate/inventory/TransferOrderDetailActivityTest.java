/*
 * Runs the transfer details screen from both ends. As the sender (type 0), it shows the unsent
 * sheet and posts the dispatch after a confirm dialog. As the receiver (type 1), it refuses to
 * take the sheet in until a handler is chosen. The canned sheet differs only in isAudit, so the
 * same data serves before and after dispatch.
 */
package com.calrovex.dms.qwj.ui.operate.inventory;

import com.calrovex.dms.R;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The sending shop (type "0") dispatches a transfer after confirming; the receiving
 * shop (type "1") must name a handler before taking it in.
 */
public class TransferOrderDetailActivityTest extends OperateTestBase {

    /**
     * audited is spliced in as a bare JSON boolean: false shows as not yet out, and true as not
     * yet in.
     */
    static String sheet(boolean audited) {
        return "{\"unionTransferSheet\":{\"id\":\"T1\",\"code\":\"DB001\",\"outShopId\":\"S1\",\"inShopID\":\"S1\",\"outShopName\":\"一店\",\"inShopName\":\"二店\","
                + "\"isAudit\":" + audited + ",\"isInventory\":false,\"outIsVoid\":false,\"totalCount\":\"2\",\"totalSalePrice\":\"100\",\"fee\":\"0\"},"
                + "\"unionTransferSheetDetail\":[{\"ID\":\"D1\",\"GoodsName\":\"机油\"},{\"ID\":\"D2\",\"GoodsName\":\"机滤\"}]}";
    }

    @Test
    public void transferIsDispatchedThenReceived() {
        login("D028", "D029", "D030", "D031", "D032");
        answer("/unionTransferSheeApi/queryUnionTransferSheetDetail", ok(sheet(false)));
        TransferOrderDetailActivity out = start(TransferOrderDetailActivity.class, intent(TransferOrderDetailActivity.class)
                .putExtra("id", "T1").putExtra("type", "0"));
        // totalSalePrice 100 is shown as 100.00 after the total label, and both detail lines are
        // listed.
        assertTrue(texts(out), texts(out).contains("未出库") && texts(out).contains("金额合计：|¥100.00") && texts(out).contains("机滤"));
        answer("/unionTransferSheeApi/outUnionTransferSheet", ok("\"\""));
        tap(out.findViewById(R.id.txt_click3));
        assertTrue(dialogText().contains("出库后，本单将无法修改"));
        clickDialog("确定");
        assertEquals("T1", params("/unionTransferSheeApi/outUnionTransferSheet").get("id"));
        // Two or more detail requests show that the screen reloaded after dispatch; the count is
        // not checked exactly.
        assertTrue(sent("/unionTransferSheeApi/queryUnionTransferSheetDetail").size() >= 2);

        answer("/unionTransferSheeApi/queryUnionTransferSheetDetail", ok(sheet(true)));
        answer("/unionTransferSheeApi/queryOutUnionTransferSheetStorageList", ok("[{\"id\":\"W2\",\"storageName\":\"二店仓\"}]"));
        TransferOrderDetailActivity in = start(TransferOrderDetailActivity.class, intent(TransferOrderDetailActivity.class)
                .putExtra("id", "T1").putExtra("type", "1"));
        assertTrue(texts(in).contains("未入库"));
        tap(in.findViewById(R.id.txt_click3));
        // Two confirmations are passed, then the handler check stops the flow before any receive
        // request is sent.
        clickDialog("确定");
        clickDialog("确定");
        assertEquals("请选择经手人", toast());
        assertTrue(sent("/unionTransferSheeApi/inUnionTransferSheet").isEmpty());
    }
}
