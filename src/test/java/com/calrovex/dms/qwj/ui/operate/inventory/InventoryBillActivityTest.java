/*
 * Drives the stock-take sheet three ways: loaded from a repair bill, filled by scanning, and
 * filled from the goods picker. In each case the warehouse list is asked for first, and its first
 * entry's id is sent with later requests. Whenever the goods change, the sheet posts loseList to
 * getBatchPrice and shows the total from that reply in txt_money. Each lossQty is the counted
 * quantity minus the stock Qty, so it is positive for a surplus and negative for a shortfall.
 */
package com.calrovex.dms.qwj.ui.operate.inventory;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 急盘 in the repair details ("id" of the repair bill) counts its goods in the first
 * warehouse, values the difference at the batch cost and saves and audits the sheet.
 */
public class InventoryBillActivityTest extends OperateTestBase {

    @Test
    public void urgentCountIsSavedAndAudited() {
        login("D006");
        answer("/stockTakeSheetApi/storageList", ok("[{\"id\":\"W1\",\"storageName\":\"主仓\"}]"));
        // A count of 5 against Qty 3 gives a difference of 2.
        answer("/stockTakeControllerMarketing/queryGoodsInfoByBillSheetID", ok("{\"transferDetail\":[{\"ID\":\"G1\",\"GoodsName\":\"机油\",\"count\":\"5\",\"Qty\":\"3\",\"CostPrice\":\"9\"}]}"));
        answer("/workOrderMarketing/getBatchPrice", ok("{\"profitGoodsList\":[{\"goodsId\":\"G1\",\"batchCostPrice\":\"10\"}],\"lossGoodsList\":[{\"goodsId\":\"G1\",\"lossPrice\":\"0\"}]}"));
        InventoryBillActivity a = start(InventoryBillActivity.class, intent(InventoryBillActivity.class).putExtra("id", "R1"));
        assertEquals("R1", params("/stockTakeControllerMarketing/queryGoodsInfoByBillSheetID").get("billSheetId"));
        Map<String, String> price = params("/workOrderMarketing/getBatchPrice");
        assertEquals("W1", price.get("storageID"));
        // lossQty is sent as text: 5 − 3 = 2.
        assertTrue(price.get("loseList"), price.get("loseList").contains("\"lossQty\":\"2\""));
        assertTrue(texts(a), texts(a).contains("主仓") && texts(a).contains("保存&审核"));
        // 2 at the batch cost of 10 gives ¥ 20.00. The row's CostPrice of 9 is not used, and the
        // loss price of 0 adds nothing.
        assertEquals("¥ 20.00", ((TextView) a.findViewById(R.id.txt_money)).getText().toString());

        answer("/stockTakeControllerMarketing/saveStockTakeSheetDetail", ok("\"PD1\""));
        answer("/stockTakeControllerMarketing/examineStockTakeSheetDetail", ok("\"\""));
        click(a, "保存&审核");
        // 保存&审核 asks for confirmation in a popup, and only its yes button sends the save.
        tap(popup().findViewById(R.id.yes));
        Map<String, String> saved = params("/stockTakeControllerMarketing/saveStockTakeSheetDetail");
        assertEquals("W1", saved.get("storageID"));
        assertTrue(saved.get("detailList").contains("\"ID\":\"G1\""));
        // The save's reply, PD1, is the id the audit request sends, so the save has to answer
        // before the audit can be sent.
        assertEquals("PD1", params("/stockTakeControllerMarketing/examineStockTakeSheetDetail").get("id"));
        // The sheet closes after the audit reply.
        assertTrue(a.isFinishing());
    }

    /**
     * Path of the scan lookup, read several times in the scan test.
     */
    static final String BY_CODE = "/stockTakeControllerMarketing/queryGoodsByGoodsCode";

    /** A scanned code adds its goods once, counted as 1 and valued at the server's loss price; an unknown or repeated code adds nothing. */
    @Test
    public void scannedGoodsAreAddedOnce() {
        login("D006");
        // The camera permission is granted before the scan tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        answer("/stockTakeSheetApi/storageList", ok("[{\"id\":\"W1\",\"storageName\":\"主仓\"}]"));
        InventoryBillActivity a = start(InventoryBillActivity.class, intent(InventoryBillActivity.class));
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.list)).getAdapter();
        tap(a, R.id.layout_scan_goods);
        ShadowActivity.IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
        // The scanner is started with request code 8721, and later results are delivered with that
        // code.
        assertEquals(8721, scan.requestCode);
        // The scanned code goes back under extra_string.
        Intent code = new Intent().putExtra("extra_string", "6901234");

        answer(BY_CODE, ok("[]"));
        // An empty reply list gives a toast and adds no row, though the code and W1 are still
        // sent.
        shadowOf(a).receiveResult(scan.intent, Activity.RESULT_OK, code);
        assertEquals("6901234", params(BY_CODE).get("scanCode"));
        assertEquals("W1", params(BY_CODE).get("storageID"));
        assertEquals("未查询到相关商品", toast());
        assertEquals(0, rows.getData().size());

        answer(BY_CODE, ok("[{\"ID\":\"G1\",\"GoodsName\":\"机油\",\"Qty\":\"4\"}]"));
        answer("/workOrderMarketing/getBatchPrice", ok("{\"profitGoodsList\":[],\"lossGoodsList\":[{\"goodsId\":\"G1\",\"lossPrice\":\"30\"}]}"));
        // callOnActivityResult with the same code reaches the same handling as receiveResult
        // above.
        shadowOf(a).callOnActivityResult(8721, Activity.RESULT_OK, code);
        // A scanned item counts as 1 against Qty 4, so lossQty is 1 − 4 = −3.
        assertTrue(params("/workOrderMarketing/getBatchPrice").get("loseList").contains("\"lossQty\":\"-3\""));
        assertTrue(texts(a), texts(a).contains("机油"));
        // The −3 difference is shown as ¥ -30.00 when the reply gives a loss price of 30.
        assertEquals("¥ -30.00", ((TextView) a.findViewById(R.id.txt_money)).getText().toString());

        // The same code again finds G1 already on the sheet, shows a toast and leaves one row.
        shadowOf(a).callOnActivityResult(8721, Activity.RESULT_OK, code);
        assertEquals("该商品已存在，请勿重复添加", toast());
        assertEquals(1, rows.getData().size());
    }

    /** A count changed in the picker's chosen-goods popup after a new search is the count the sheet gets. */
    @Test
    public void countChangedInThePickerPopupReachesTheSheet() {
        login("D006");
        answer("/stockTakeSheetApi/storageList", ok("[{\"id\":\"W1\",\"storageName\":\"主仓\"}]"));
        InventoryBillActivity a = start(InventoryBillActivity.class, intent(InventoryBillActivity.class));
        tap(a, R.id.txt_add_goods);
        answer("/stockTakeControllerMarketing/listGoods", ok("{\"TotalSize\":\"1\",\"Items\":[{\"ID\":\"G1\",\"GoodsName\":\"机油\",\"Qty\":\"4\",\"CostPrice\":\"9\"}]}"));
        InventoryBillSelectGoodsActivity pick = start(InventoryBillSelectGoodsActivity.class, next(a));
        // img_add on row 0 adds one G1.
        tap(row((RecyclerView) pick.findViewById(R.id.recyclerView), 0).findViewById(R.id.img_add));
        // A new search runs before the chosen-goods popup is opened, which is the case under test.
        tap(pick, R.id.txt_search);
        tap(pick, R.id.layout_count_left);
        // The popup's add raises G1 to 2.
        tap(row((RecyclerView) popup().findViewById(R.id.recyclerView), 0).findViewById(R.id.img_popup_add));

        answer("/workOrderMarketing/getBatchPrice", ok("{\"profitGoodsList\":[],\"lossGoodsList\":[{\"goodsId\":\"G1\",\"lossPrice\":\"9\"}]}"));
        tap(pick, R.id.tv_count_save);
        String loss = params("/workOrderMarketing/getBatchPrice").get("loseList");
        // 2 counted against Qty 4 gives −2, so the popup's change reached the sheet.
        assertTrue(loss, loss.contains("\"lossQty\":\"-2\""));
    }
}
