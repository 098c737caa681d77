/*
 * Two entry points are covered. The first is a car's consumption history, asked for by car id,
 * whose repair-type row opens the repair order details with the whole row attached. The second is
 * the customer card screen, which must send the customer id as its query parameter. Each test
 * checks the outgoing request's query, and the first also checks where a row leads.
 */
package com.calrovex.dms.activitys.operate.car_customer;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;
import com.calrovex.dms.activitys.operate.repair.OperateRepairOrderDetailsActivity;
import com.calrovex.dms.activitys.operate.select.CustTest;
import com.calrovex.dms.bean.OperateWorkOrderRepairListBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Consumption history of a car ("查看更多" in car details) and a customer's card balances. */
public class OperateHistoryConsumeActivityTest extends ServerTest {

    @Test
    public void carHistoryOpensRepairOrder() {
        prefs().edit().putString("token", "t").putString("operate_permission", "A001").commit();
        // sheetType 1 is the row kind that this test expects to open repair order details. The id
        // arrives under the key "ID".
        answer("/carInfoMarketing/listBillSheetInfoMarketingPage", ok("{\"items\":[{\"sheetType\":1,\"ID\":\"o1\",\"code\":\"WX001\","
                + "\"f2cSheet\":\"0\",\"plateNumber\":\"粤B12345\"}]}"));
        // customerId is empty and id is car1, so the history is asked for by car.
        OperateHistoryConsumeActivity a = Robolectric.buildActivity(OperateHistoryConsumeActivity.class,
                new Intent().putExtra("id", "car1").putExtra("customerId", "")).setup().get();
        idle();
        // The first recorded request's carID parameter must be the id from the intent.
        assertEquals("car1", sent("/carInfoMarketing/listBillSheetInfoMarketingPage").get(0).getRequestUrl().queryParameter("carID"));
        CustTest.tapListItem((RecyclerView) a.findViewById(R.id.recyclerView), 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OperateRepairOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The whole row bean travels as a serializable extra "data". Its getId returns o1, taken
        // from the "ID" key.
        assertEquals("o1", ((OperateWorkOrderRepairListBean.ItemsBean) next.getSerializableExtra("data")).getId());
    }

    @Test
    public void customerCardsAskByCustomer() {
        prefs().edit().putString("token", "t").commit();
        answer("/customerInfoMarketing/queryCardMoneyDetailMarketing", ok("[]"));
        // OperateVIPActivity is built with customer id cu1 and index 1. Only its request is
        // checked, not its views.
        Robolectric.buildActivity(OperateVIPActivity.class, new Intent().putExtra("id", "cu1").putExtra("index", 1)).setup();
        idle();
        // The query parameter "id" must carry the customer id from the intent.
        assertEquals("cu1", sent("/customerInfoMarketing/queryCardMoneyDetailMarketing").get(0).getRequestUrl().queryParameter("id"));
    }
}
