package com.calrovex.dms.activitys.operate.procure;

import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.qwj.ui.operate.OperateJobTest;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 79: 修改 in the purchase order details edits the order; 再来一单 saves a copy as a new order. */
public class OperateProcureUpdateOrderActivityTest extends OperateJobTest {

    static final String ORDER = "{\"purchaseSheet\":{\"id\":\"P1\",\"shopId\":\"S1\",\"supplierId\":\"SU1\",\"supplierName\":\"华南配件\",\"buyName\":\"王五\","
            + "\"purchaseTime\":\"2024-05-01 10:00:00\"},\"detailList\":[{\"id\":\"G1\",\"goodsName\":\"机油\",\"count\":\"2\",\"originalPrice\":\"25.00\",\"inTaxRate\":\"13\"}]}";

    @Test
    public void editSavesTheOrderAndCopySavesANewOne() {
        login("C0003");
        answer("/purchaseMarketing/getPurchaseById", ok(ORDER));
        answer("/purchaseMarketing/addPurchaseMarketing", ok("\"P2\""));
        OperateProcureUpdateOrderActivity a = start(OperateProcureUpdateOrderActivity.class, intent(OperateProcureUpdateOrderActivity.class)
                .putExtra("orderId", "P1").putExtra("supplierId", "SU1").putExtra("isEdit", true));
        assertTrue(texts(a).contains("华南配件"));
        assertEquals("25.00", ((TextView) a.findViewById(R.id.tv_order_amount)).getText().toString());
        tap(a, R.id.tv_order_save);
        clickDialog("确定"); // the loaded lines carry no costPriceX, so the zero-price question comes first
        Map<String, String> sent = params("/purchaseMarketing/addPurchaseMarketing");
        assertEquals("P1", sent.get("id"));
        assertEquals("SU1", sent.get("supplierId"));
        assertEquals("王五", sent.get("buyName"));
        assertTrue(sent.get("purchaseDetail").contains("\"costPriceX\":\"12.5000\""));
        assertEquals("修改成功", toast());
        assertTrue(a.isFinishing());

        OperateProcureUpdateOrderActivity copy = start(OperateProcureUpdateOrderActivity.class, intent(OperateProcureUpdateOrderActivity.class)
                .putExtra("orderId", "P1").putExtra("supplierId", "SU1").putExtra("isEdit", false));
        tap(copy, R.id.tv_order_save);
        clickDialog("确定");
        assertFalse(params("/purchaseMarketing/addPurchaseMarketing").containsKey("id"));
        assertTrue(dialogText().contains("保存成功"));
        clickDialog("单据详情");
        assertEquals("P2", next(copy).getStringExtra("orderId"));
    }
}
