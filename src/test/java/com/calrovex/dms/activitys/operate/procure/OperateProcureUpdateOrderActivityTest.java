/*
 * Opens the update screen first in edit mode and then in copy mode on the same loaded order, and
 * checks what each posts to addPurchaseMarketing. Editing sends the existing id and finishes with
 * a toast. Copying leaves the id out, so a new order is saved, and the success dialog links to the
 * new id, "P2".
 */
package com.calrovex.dms.activitys.operate.procure;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.bean.OperateProcureSelectGoodsBean;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 修改 in the purchase order details edits the order; 再来一单 saves a copy as a new order. */
public class OperateProcureUpdateOrderActivityTest extends OperateTestBase {

    /**
     * Two detail lines priced by CostPrice: 2 × 12.5 and 1 × 30; originalPrice holds each line
     * amount.
     */
    static final String ORDER = "{\"purchaseSheet\":{\"id\":\"P1\",\"shopId\":\"S1\",\"supplierId\":\"SU1\",\"supplierName\":\"华南配件\",\"buyName\":\"王五\","
            + "\"purchaseTime\":\"2024-05-01 10:00:00\"},\"detailList\":[{\"id\":\"G1\",\"goodsName\":\"机油\",\"count\":\"2\",\"CostPrice\":\"12.5\",\"originalPrice\":\"25.00\",\"inTaxRate\":\"13\"},"
            + "{\"id\":\"G2\",\"goodsName\":\"滤芯\",\"count\":\"1\",\"CostPrice\":\"30\",\"originalPrice\":\"30.00\",\"inTaxRate\":\"13\"}]}";

    @Test
    public void editSavesTheOrderAndCopySavesANewOne() {
        login("C0003");
        answer("/purchaseMarketing/getPurchaseById", ok(ORDER));
        answer("/purchaseMarketing/addPurchaseMarketing", ok("\"P2\""));
        OperateProcureUpdateOrderActivity a = start(OperateProcureUpdateOrderActivity.class, intent(OperateProcureUpdateOrderActivity.class)
                .putExtra("orderId", "P1").putExtra("supplierId", "SU1").putExtra("isEdit", true));
        assertTrue(texts(a).contains("华南配件"));
        // Total on load is 25.00 + 30.00 = 55.00.
        assertEquals("55.00", ((TextView) a.findViewById(R.id.tv_order_amount)).getText().toString());
        RecyclerView list = a.findViewById(R.id.recyclerView_goods);
        assertTrue(texts(row(list, 0)), ("|" + texts(row(list, 0))).contains("|机油|") && texts(row(list, 0)).contains("|12.5|"));
        assertTrue(texts(row(list, 1)), ("|" + texts(row(list, 1))).contains("|滤芯|") && texts(row(list, 1)).contains("|30|"));
        // Adding one to the second row makes G2's count 2, so the total becomes 25 + 60 = 85.00.
        Shown.tap(row(list, 1).findViewById(R.id.item_tv_procure_order_goods_add));
        idle();
        assertEquals("85.00", ((TextView) a.findViewById(R.id.tv_order_amount)).getText().toString());
        com.calrovex.dms.utils.NoDoubleClickUtils.initLastClickTime();
        Shown.tap(a.findViewById(R.id.tv_order_save));
        idle();
        Map<String, String> sent = params("/purchaseMarketing/addPurchaseMarketing");
        // Edit mode posts to the same endpoint as a new order, with the existing id and the loaded
        // buyer kept.
        assertEquals("P1", sent.get("id"));
        assertEquals("SU1", sent.get("supplierId"));
        assertEquals("王五", sent.get("buyName"));
        OperateProcureSelectGoodsBean.ItemsBean second = OperateProcureAddOrderActivityTest.picked(sent.get("purchaseDetail")).get(1);
        assertEquals("G2", second.getId());
        assertEquals("2", second.getCount());
        // The line amount follows the new count, 2 × 30 = 60.00, and costPriceX is the unit cost
        // padded to four decimals.
        assertEquals("60.00", second.getOriginalPrice());
        assertEquals("30.0000", second.getCostPriceX());
        assertEquals("修改成功", toast());
        assertTrue(a.isFinishing());

        // The same order is loaded with isEdit false; getPurchaseById is still answered, with the
        // same order.
        OperateProcureUpdateOrderActivity copy = start(OperateProcureUpdateOrderActivity.class, intent(OperateProcureUpdateOrderActivity.class)
                .putExtra("orderId", "P1").putExtra("supplierId", "SU1").putExtra("isEdit", false));
        tap(copy, R.id.tv_order_save);
        // Without "id", the server treats the post as a new order, whose id is the "P2" answered
        // earlier.
        assertFalse(params("/purchaseMarketing/addPurchaseMarketing").containsKey("id"));
        assertTrue(dialogText().contains("保存成功"));
        clickDialog("单据详情");
        assertEquals("P2", next(copy).getStringExtra("orderId"));
    }
}
