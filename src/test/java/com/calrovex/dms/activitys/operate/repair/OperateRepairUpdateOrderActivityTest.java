package com.calrovex.dms.activitys.operate.repair;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.bean.ShoppingCartSubmitBean;
import com.calrovex.dms.qwj.ui.operate.purchase.IntellectPurchaseGoodsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 44 (and 41): "修改" in repair details opens the order ("id", "color") for editing. */
public class OperateRepairUpdateOrderActivityTest extends OrderTestBase {

    private OperateRepairUpdateOrderActivity start() {
        return start(REPAIR_ORDER);
    }

    private OperateRepairUpdateOrderActivity start(String order) {
        answer("/workOrderMarketing/queryMaintenanceOrderDetail", ok(order));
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
        assertTrue(Shown.text(a.findViewById(R.id.customerLabel)).contains("VIP客户"));
        assertEquals("R1", params("/workOrderMarketing/queryMaintenanceOrderDetail").get("sheetID"));
        assertEquals("180.00", ((TextView) a.findViewById(R.id.tvOrderAmount)).getText().toString());

        ((EditText) a.findViewById(R.id.etRepairOrderIntoMileage)).setText("1500");
        Shown.tap(a.findViewById(R.id.layoutOrderRight));
        idle();
        Map<String, String> sent = params("/workOrderMarketing/updateMaintenanceOrder");
        assertEquals("1500", sent.get("currentMileage"));
        assertEquals("180.00", sent.get("amountMoney"));
        assertTrue(dialogText(), dialogText().contains("保存成功"));
    }

    /**
     * Job 41: smart purchasing needs the shop's ERP account (without it the service is refused);
     * with it, goods short of stock that the warehouse can't cover save the order and open the
     * mall purchase with the shortage.
     */
    @Test
    public void smartPurchaseRefusedOrSavesAndBuysShortage() {
        login("A002", "A003");
        OperateRepairUpdateOrderActivity a = start(REPAIR_ORDER.replace("\"qty\":\"5\"", "\"qty\":\"1\",\"erpID\":\"E1\",\"dmsQty\":\"0\""));
        answer("/workOrderMarketing/getIntellStatusMarketing", ok("{\"intellStatus\":\"0\",\"erpCustomerID\":\"\"}"));
        tap(a.findViewById(R.id.purchaseTxt));
        assertEquals("暂未开通该服务，请联系您的销售经理", ShadowToast.getTextOfLatestToast());

        answer("/workOrderMarketing/getIntellStatusMarketing", ok("{\"intellStatus\":\"0\",\"erpCustomerID\":\"ERP1\"}"));
        answer("/workOrderMarketing/updateMaintenanceOrder", ok("{\"id\":\"R1\",\"plateNumber\":\"粤A12345\"}"));
        tap(a.findViewById(R.id.purchaseTxt));
        clickDialog("确定");
        assertEquals("R1", params("/workOrderMarketing/updateMaintenanceOrder").get("sheetID"));
        Intent buy = next(a);
        assertEquals(IntellectPurchaseGoodsActivity.class.getName(), buy.getComponent().getClassName());
        ShoppingCartSubmitBean item = ((java.util.List<ShoppingCartSubmitBean>) buy.getSerializableExtra("goodIds")).get(0);
        assertEquals("E1", item.getErpId());
        assertEquals("1", item.getCount());
    }
}
