package com.calrovex.dms.activitys.operate.repair;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.calrovex.dms.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 44 (and 41): "修改" in repair details opens the order ("id", "color") for editing. */
public class OperateRepairUpdateOrderActivityTest extends OrderTestBase {

    private OperateRepairUpdateOrderActivity start() {
        answer("/workOrderMarketing/queryMaintenanceOrderDetail", ok(REPAIR_ORDER));
        answer("/carInfoMarketing/queryCarInfoDetailMarketing", ok(CAR_DETAILS));
        Intent start = intent(OperateRepairUpdateOrderActivity.class).putExtra("id", "R1").putExtra("color", "白");
        OperateRepairUpdateOrderActivity a = Robolectric.buildActivity(OperateRepairUpdateOrderActivity.class, start).setup().get();
        idle();
        return a;
    }

    @Test
    public void savesEditedOrder() {
        login("A002", "A003");
        answer("/workOrderMarketing/updateMaintenanceOrder", ok("{\"id\":\"R1\",\"plateNumber\":\"粤A12345\"}"));
        OperateRepairUpdateOrderActivity a = start();
        assertEquals("R1", params("/workOrderMarketing/queryMaintenanceOrderDetail").get("sheetID"));
        assertEquals("180.00", ((TextView) a.findViewById(R.id.tvOrderAmount)).getText().toString());

        ((EditText) a.findViewById(R.id.etRepairOrderIntoMileage)).setText("1500");
        tap(a.findViewById(R.id.layoutOrderRight));
        Map<String, String> sent = params("/workOrderMarketing/updateMaintenanceOrder");
        assertEquals("1500", sent.get("currentMileage"));
        assertEquals("180.00", sent.get("amountMoney"));
        assertTrue(dialogText(), dialogText().contains("保存成功"));
    }

    /** Job 41: smart purchasing needs the shop's ERP account; without it the service is refused. */
    @Test
    public void smartPurchaseRefusedWithoutErpAccount() {
        login("A002", "A003");
        OperateRepairUpdateOrderActivity a = start();
        answer("/workOrderMarketing/getIntellStatusMarketing", ok("{\"intellStatus\":\"0\",\"erpCustomerID\":\"\"}"));
        tap(a.findViewById(R.id.purchaseTxt));
        assertEquals("暂未开通该服务，请联系您的销售经理", ShadowToast.getTextOfLatestToast());
    }
}
