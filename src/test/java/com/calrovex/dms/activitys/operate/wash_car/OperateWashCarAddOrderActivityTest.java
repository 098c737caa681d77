/*
 * Creates a wash order for one car and checks the path from the car's details, through the project
 * picker's result and the computed amount, to the addWashOrder request and the details screen. The
 * car's id and bean come in as extras, as the car picker passes them. The project picker is
 * answered by hand through receiveResult, and the order is saved from layout_order_right. The
 * reply's id is then followed into the details screen through the confirm dialog.
 */
package com.calrovex.dms.activitys.operate.wash_car;

import android.content.Intent;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;
import com.calrovex.dms.activitys.operate.select.OperateSelectProjectActivity;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateWorkOrderWashCarListBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A wash order from the car picker (type 0, "id", "bean"): a chosen wash project, saved, details opened. */
public class OperateWashCarAddOrderActivityTest extends OrderTestBase {

    @Test
    public void savesWashOrderAndOpensDetails() {
        // Logs in with the three permissions this flow uses.
        login("A029", "A028", "A012");
        answer("/carInfoMarketing/queryCarInfoDetailMarketing", ok(CAR_DETAILS));
        // An empty list of unsettled bills lets the new order go ahead without any prompt about
        // open sheets.
        answer("/workOrderMarketing/queryUnCheckOutBillSheet", ok("[]"));
        answer("/workOrderMarketing/addWashOrder", ok("{\"id\":\"X1\",\"plateNumber\":\"粤A12345\"}"));
        OperateWashCarAddOrderActivity a = Robolectric.buildActivity(OperateWashCarAddOrderActivity.class,
                intent(OperateWashCarAddOrderActivity.class).putExtra("id", "C1").putExtra("bean", car())).setup().get();
        // Lets the startup requests finish, so the car details and the customer label are in place
        // before they are checked.
        idle();
        assertTrue(Shown.text(a.findViewById(R.id.customer_label)).contains("VIP客户"));

        tap(a.findViewById(R.id.tv_repair_order_choose_project));
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(OperateSelectProjectActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The project picker is scoped to the car type T1, taken from the car loaded for C1.
        assertEquals("T1", pick.intent.getStringExtra("carTypeId"));
        // One project, with unit price 30, one work hour, discount 100 and discount price 0, which
        // the order shows as 30.00.
        ArrayList<OperateProjectListBean.ItemsBean> projects = new Gson().fromJson("[{\"id\":\"P2\",\"itemName\":\"精洗\",\"unitPrice\":\"30\","
                + "\"workHours\":\"1\",\"discountNumber\":\"100\",\"discountPrice\":\"0\"}]",
                new TypeToken<ArrayList<OperateProjectListBean.ItemsBean>>() { }.getType());
        // The picker's answer is handed back with result code 200 and the chosen projects under
        // project_data.
        shadowOf(a).receiveResult(pick.intent, 200, new Intent().putExtra("project_data", projects));
        idle();
        assertEquals("30.00", ((TextView) a.findViewById(R.id.tv_order_amount)).getText().toString());

        Shown.tap(a.findViewById(R.id.layout_order_right));
        idle();
        // carID is the id extra C1, and amountMoney repeats the 30.00 shown on screen.
        Map<String, String> sent = params("/workOrderMarketing/addWashOrder");
        assertEquals("C1", sent.get("carID"));
        assertEquals("30.00", sent.get("amountMoney"));
        // BillItemDetail is a JSON string of the order lines, so the check looks for the picked
        // project's itemID inside it.
        assertTrue(sent.get("BillItemDetail"), sent.get("BillItemDetail").contains("\"itemID\":\"P2\""));
        // The details screen only opens after 单据详情 is chosen in the dialog shown after saving.
        clickDialog("单据详情");
        Intent details = next(a);
        assertEquals(OperateWashCarOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The id X1 in the data bean comes from the addWashOrder reply, not from the car.
        assertEquals("X1", ((OperateWorkOrderWashCarListBean.ItemsBean) details.getSerializableExtra("data")).getId());
    }
}
