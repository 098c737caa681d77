package com.calrovex.dms.qwj.ui.operate.work_order;

import android.content.Intent;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 60: a quotation from the car picker (type 9, "id" and the car record as "bean"), saved, details
 * opened; or an existing one ("orderId" from 制单 in its details) edited and saved with its total.
 */
public class OperateQuotationAddOrderActivityTest extends OrderTestBase {

    @Test
    public void savesQuotation() {
        login("A063", "A062");
        answer("/carInfoMarketing/queryCarInfoDetailMarketing", ok(CAR_DETAILS));
        answer("/workOrderMarketing/addOfferOrder", ok("{\"id\":\"Q1\",\"plateNumber\":\"粤A12345\"}"));
        OperateQuotationAddOrderActivity a = Robolectric.buildActivity(OperateQuotationAddOrderActivity.class,
                intent(OperateQuotationAddOrderActivity.class).putExtra("id", "C1").putExtra("bean", car())).setup().get();
        idle();
        assertEquals("C1", params("/carInfoMarketing/queryCarInfoDetailMarketing").get("id"));

        tap(a.findViewById(R.id.layout_order_right));
        Map<String, String> sent = params("/workOrderMarketing/addOfferOrder");
        assertEquals("C1", sent.get("carID"));
        assertEquals("李四", sent.get("pickName"));
        assertTrue(dialogText(), dialogText().contains("保存成功"));
        clickDialog("单据详情");
        Intent details = next(a);
        assertEquals(OperateQuotationOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Q1", details.getStringExtra("sheetId"));
    }

    @Test
    public void editsQuotationWithItsTotal() {
        login("A063", "A064");
        answer("/workOrderMarketing/queryOfferOrderDetail", ok(REPAIR_ORDER));
        answer("/carInfoMarketing/queryCarInfoDetailMarketing", ok(CAR_DETAILS));
        answer("/workOrderMarketing/updateOfferOrder", ok("{\"id\":\"Q1\",\"plateNumber\":\"粤A12345\"}"));
        OperateQuotationAddOrderActivity a = Robolectric.buildActivity(OperateQuotationAddOrderActivity.class,
                intent(OperateQuotationAddOrderActivity.class).putExtra("id", "C1").putExtra("orderId", "Q1").putExtra("customerId", "K1"))
                .setup().get();
        idle();
        assertEquals("Q1", params("/workOrderMarketing/queryOfferOrderDetail").get("sheetID"));

        tap(a.findViewById(R.id.layout_order_right));
        Map<String, String> sent = params("/workOrderMarketing/updateOfferOrder");
        assertEquals("Q1", sent.get("sheetID"));
        assertEquals("180.00", sent.get("amountMoney"));
        assertTrue(sent.get("BillItemDetail"), sent.get("BillItemDetail").contains("\"itemID\":\"P1\""));
        assertTrue(sent.get("BillPartDetail"), sent.get("BillPartDetail").contains("\"goodsID\":\"G1\""));
        assertTrue(dialogText(), dialogText().contains("保存成功"));
    }
}
