/*
 * Runs the purchase return details screen on one canned sheet in two states. With inventoryState
 * 0, the test opens a goods line's popup, adds a fee through the info list, and audits the return
 * out of stock. With inventoryState 1, a fresh screen offers settlement and hands the whole loaded
 * sheet to the settle screen. The sheet builder changes only inventoryState, so the two screens
 * differ by that field alone.
 */
package com.calrovex.dms.qwj.ui.operate.purchase;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateProcureOrderDetailsBean;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A saved purchase return gets a freight fee and is audited out of stock; a stocked-out one offers 结算. */
public class OperatePurchaseReturnOrderDetailsActivityTest extends OperateTestBase {

    /**
     * inventoryState is spliced in as a JSON string. Only the second goods line has a warehouse,
     * so only its popup can show one.
     */
    static String sheet(String inventoryState) {
        return "{\"purchaseSheet\":{\"id\":\"R1\",\"shopId\":\"S1\",\"supplierId\":\"SU1\",\"supplierName\":\"华南配件\",\"purchaseCode\":\"TH001\",\"taxRate\":\"0\","
                + "\"amountMoney\":\"30.00\",\"discountMoney\":\"0\",\"recvedMoney\":\"0\",\"inventoryState\":\"" + inventoryState + "\",\"checkoutState\":\"0\"},"
                + "\"detailList\":[{\"id\":\"G1\",\"goodsName\":\"机油\",\"count\":\"3\"},{\"id\":\"G2\",\"goodsName\":\"机滤\",\"count\":\"1\",\"storageName\":\"主仓\"}]}";
    }

    @Test
    public void feeIsSavedAndReturnIsStockedOut() {
        login("C013", "C015", "C016");
        answer("/purchaseMarketing/getPurchaseById", ok(sheet("0")));
        OperatePurchaseReturnOrderDetailsActivity a = start(OperatePurchaseReturnOrderDetailsActivity.class,
                intent(OperatePurchaseReturnOrderDetailsActivity.class).putExtra("sheetId", "R1"));
        // State 0 with checkoutState 0 shows as saved and not settled.
        assertTrue(texts(a), texts(a).contains("已保存-未结算") && texts(a).contains("机滤"));
        // Row 1 is the second line, the one with a storageName, so its popup lists the warehouse.
        clickRow((RecyclerView) a.findViewById(R.id.list_goods), 1);
        assertTrue(texts(popup()), texts(popup()).contains("关闭|") && texts(popup()).contains("仓库|主仓|"));
        tap(popup().findViewById(R.id.ll_popup_dismiss));

        // The fee add button sits in row 5 of the basic info list, so rows added above it would
        // move it.
        tap(row((RecyclerView) a.findViewById(R.id.list_order_basic_info), 5).findViewById(R.id.txt_add));
        typeInDialog("请输入金额", "12");
        answer("/purchaseMarketing/saveFeeSheet", ok("\"F1\""));
        clickDialog("确定");
        Map<String, String> fee = params("/purchaseMarketing/saveFeeSheet");
        assertEquals("R1", fee.get("bizID"));
        // The typed 12 is sent as the string 12, tied to the return by bizID R1.
        assertEquals("12", fee.get("money"));
        assertEquals("保存成功", toast());

        answer("/purchaseMarketing/purchaseReturnInventory", ok("\"\""));
        tap(a.findViewById(R.id.txt_inventory));
        clickDialog("是");
        assertEquals("R1", params("/purchaseMarketing/purchaseReturnInventory").get("id"));
        assertEquals("审核出库成功", toast());

        // State 1 is the stocked-out sheet, on which the settle action is tapped.
        answer("/purchaseMarketing/getPurchaseById", ok(sheet("1")));
        OperatePurchaseReturnOrderDetailsActivity out = start(OperatePurchaseReturnOrderDetailsActivity.class,
                intent(OperatePurchaseReturnOrderDetailsActivity.class).putExtra("sheetId", "R1"));
        tap(out.findViewById(R.id.txt_settle));
        Intent settle = next(out);
        assertEquals(OperatePurchaseReturnSettleActivity.class.getName(), settle.getComponent().getClassName());
        // The settle screen receives the loaded sheet object, so its purchase sheet id is R1.
        assertEquals("R1", ((OperateProcureOrderDetailsBean) settle.getSerializableExtra("data")).getPurchaseSheet().getId());
    }
}
