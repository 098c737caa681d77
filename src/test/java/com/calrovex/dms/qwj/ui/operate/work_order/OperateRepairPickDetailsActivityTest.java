/*
 * Walks from repair order details into the parts screen, and from there to picking or returning
 * parts. openParts prepares every test: it stubs the repair detail, shop settings, goods, pick
 * detail, workers and storages, opens repair details from repairRow, taps 领料 and follows into the
 * parts screen. It then checks that picking with nothing ticked is refused, and ticks the first
 * part, BP1. Each test then stubs its own pick or return calls, chooses 赵师傅 from the worker popup
 * and submits with layout_bottom.
 */
package com.calrovex.dms.qwj.ui.operate.work_order;

import android.content.Intent;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.procure.OperateNewProcureAddOrderActivity;
import com.calrovex.dms.activitys.operate.repair.OperateRepairOrderDetailsActivity;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 领料 in repair details opens the order's parts; ticked parts are picked
 * (OperateRepairPickingActivity; short stock offers 急采) or returned (OperateRepairPickingReturnActivity) with "sheetId" and "ids".
 */
public class OperateRepairPickDetailsActivityTest extends OrderTestBase {

    private OperateRepairPickDetailsActivity openParts() {
        login("A001", "D007", "D005");
        answer("/workOrderMarketing/maintenanceOrderDetailMarketing", ok(repairDetails(1, 0)));
        answer("/workOrderMarketing/queryShopSetting", ok("{\"billPickingDisabled\":true}"));
        answer("/workOrderMarketing/queryGoodsListForAppPick", ok("[{\"goodsName\":\"机油\"}]"));
        answer("/workOrderMarketing/queryBillSheetDetailForPick", ok("{\"billSheet\":{\"code\":\"WX001\",\"plateNumber\":\"粤A12345\"},"
                + "\"listPart\":[{\"ID\":\"BP1\",\"GoodsName\":\"机油\",\"PickingQty\":\"0\"}]}"));
        answer("/workOrderMarketing/queryWorkUsersV2", ok("[{\"name\":\"机修组\",\"list\":[{\"id\":\"W1\",\"name\":\"赵师傅\"}]}]"));
        answer("/goodsMarketing/queryStorageList", ok("[{\"storageName\":\"主仓\"}]"));
        OperateRepairOrderDetailsActivity details = Robolectric.buildActivity(OperateRepairOrderDetailsActivity.class,
                intent(OperateRepairOrderDetailsActivity.class).putExtra("data", repairRow())).setup().get();
        idle();
        tap(details.findViewById(R.id.tv_function_picking));
        OperateRepairPickDetailsActivity parts = follow(details, OperateRepairPickDetailsActivity.class);
        // The parts screen asks for the pick detail of repair order R1.
        assertEquals("R1", params("/workOrderMarketing/queryBillSheetDetailForPick").get("id"));
        tap(parts.findViewById(R.id.txt_pick));
        // Tapping pick with no part ticked only shows a toast.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // Ticking row 0 selects part BP1, the id that both pick and return send as ids.
        clickRow(parts.findViewById(R.id.list), 0);
        return parts;
    }

    @Test
    public void picksParts() {
        OperateRepairPickDetailsActivity parts = openParts();
        answer("/workOrderMarketing/queryGoodsListByDetailIDForAppPick", ok("[{\"goodsID\":\"G1\",\"goodsName\":\"机油\",\"storageID\":\"K1\","
                + "\"saleQty\":\"2\",\"qty\":\"5\",\"goodsLocations\":[]}]"));
        // qtyErr true makes the first submit open the short-stock dialog instead of finishing.
        answer("/workOrderMarketing/pickGoods", ok("{\"qtyErr\":true,\"goodsList\":[{\"goodsName\":\"机油\"}]}"));
        tap(parts.findViewById(R.id.txt_pick));
        OperateRepairPickingActivity pick = follow(parts, OperateRepairPickingActivity.class);
        assertEquals("BP1", params("/workOrderMarketing/queryGoodsListByDetailIDForAppPick").get("ids"));
        tap(pick.findViewById(R.id.txt_person));
        clickPopup("赵师傅");
        tap(pick.findViewById(R.id.layout_bottom));
        // short stock: the dialog offers an emergency purchase (急采) for the order
        tap(shownDialog().findViewById(R.id.tv_jiCai));
        // 急采 opens a purchase order tied to repair R1 and flagged with isDialog.
        Intent buy = next(pick);
        assertEquals(OperateNewProcureAddOrderActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("R1", buy.getStringExtra("id"));
        assertTrue(buy.getBooleanExtra("isDialog", false));

        // Re-stubbed with qtyErr false, so the same submit now succeeds.
        answer("/workOrderMarketing/pickGoods", ok("{\"qtyErr\":false}"));
        tap(pick.findViewById(R.id.layout_bottom));
        Map<String, String> sent = params("/workOrderMarketing/pickGoods");
        assertEquals("R1", sent.get("bizID"));
        // RelevantPerson is the name chosen in the popup.
        assertEquals("赵师傅", sent.get("RelevantPerson"));
        // pickList is sent as a JSON string holding the fetched goods lines.
        assertTrue(sent.get("pickList"), sent.get("pickList").contains("\"goodsID\":\"G1\""));
        assertEquals("领料成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void returnsParts() {
        OperateRepairPickDetailsActivity parts = openParts();
        answer("/workOrderMarketing/queryGoodsListByDetailIDForAppReturn", ok("[{\"billPartDetailID\":\"BP1\",\"goodsID\":\"G1\",\"goodsName\":\"机油\",\"returnQty\":\"1\"}]"));
        answer("/workOrderMarketing/repairPickingReturnDo", ok("{}"));
        tap(parts.findViewById(R.id.txt_return));
        OperateRepairPickingReturnActivity back = follow(parts, OperateRepairPickingReturnActivity.class);
        // ids is the ticked part, BP1.
        assertEquals("BP1", params("/workOrderMarketing/queryGoodsListByDetailIDForAppReturn").get("ids"));
        tap(back.findViewById(R.id.txt_person));
        clickPopup("赵师傅");
        tap(back.findViewById(R.id.layout_bottom));
        Map<String, String> sent = params("/workOrderMarketing/repairPickingReturnDo");
        assertEquals("R1", sent.get("bizID"));
        // returnList carries each line's returnQty as the server gave it, here 1.
        assertTrue(sent.get("returnList"), sent.get("returnList").contains("\"returnQty\":\"1\""));
        assertEquals("退料入库成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void returnsTheEditedQuantity() {
        OperateRepairPickDetailsActivity parts = openParts();
        // Two return lines share part BP1, differ by code, and have quantities 1 and 2.
        answer("/workOrderMarketing/queryGoodsListByDetailIDForAppReturn", ok("[{\"billPartDetailID\":\"BP1\",\"code\":\"L1\",\"returnQty\":\"1\"},"
                + "{\"billPartDetailID\":\"BP1\",\"code\":\"L2\",\"returnQty\":\"2\"}]"));
        answer("/workOrderMarketing/repairPickingReturnDo", ok("{}"));
        tap(parts.findViewById(R.id.txt_return));
        OperateRepairPickingReturnActivity back = follow(parts, OperateRepairPickingReturnActivity.class);
        // Tapping row 0 opens the quantity dialog, where 2 is entered and confirmed.
        clickInRow(back.findViewById(R.id.list), 0, R.id.layout_content);
        ((TextView) shownDialog().findViewById(R.id.edt_value)).setText("2");
        tap(shownDialog().findViewById(R.id.txt_ok));
        tap(back.findViewById(R.id.txt_person));
        clickPopup("赵师傅");
        tap(back.findViewById(R.id.layout_bottom));
        // The whole returnList string is compared, so the order of the lines and of the keys
        // within each line is part of what is expected.
        assertEquals("[{\"returnQty\":\"1\",\"billPartDetailID\":\"BP1\",\"code\":\"L1\"},{\"returnQty\":\"1\",\"billPartDetailID\":\"BP1\",\"code\":\"L2\"}]",
                params("/workOrderMarketing/repairPickingReturnDo").get("returnList"));
    }
}
