/*
 * Drives the sale order screen against canned server answers, starting it each time with car id C1
 * and the CAR bean as the car picker would. The first test adds one goods line through a faked
 * picker result, checks the amount, saves, checks the form fields sent to addSaleOrder, and opens
 * the new order's details from the dialog. The second test answers the unsettled-order query with
 * one order and follows the offered dialog to the unsettled list. Both call idle() after setup so
 * that the answers to the requests made in onCreate arrive.
 */
package com.calrovex.dms.activitys.operate.sale;

import android.content.Intent;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.OperateWorkOrderSaleListBean;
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

/**
 * A sale order from the car picker (type 2, "id", "bean"): chosen goods, their discount,
 * saved; a customer with unsettled sale orders is offered the list of them first.
 */
public class OperateSaleAddOrderActivityTest extends OrderTestBase {

    @Test
    public void savesGoodsOrderAndOpensDetails() {
        login("A019", "A018", "A015");
        answer("/carInfoMarketing/queryCarInfoDetailMarketing", ok(CAR_DETAILS));
        // Answered with an empty list here; the second test answers with one order and gets the
        // unsettled-order dialog instead.
        answer("/workOrderMarketing/queryUnCheckOutBillSheet", ok("[]"));
        answer("/workOrderMarketing/addSaleOrder", ok("{\"id\":\"S1\",\"plateNumber\":\"粤A12345\"}"));
        OperateSaleAddOrderActivity a = Robolectric.buildActivity(OperateSaleAddOrderActivity.class,
                intent(OperateSaleAddOrderActivity.class).putExtra("id", "C1").putExtra("bean", car())).setup().get();
        idle();
        assertTrue(Shown.text(a.findViewById(R.id.tag_customer_label)).contains("VIP客户"));

        tap(a.findViewById(R.id.tv_choose_goods));
        // The goods picker is opened for a result. It is answered below with result code 300 and a
        // list under "goods_data", built with Gson from the picker's bean type.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        ArrayList<OperateSelectGoodsBean.ItemsBean> goods = new Gson().fromJson("[{\"ID\":\"G1\",\"GoodsName\":\"机油\",\"UnitPrice\":\"50\","
                + "\"saleQty\":\"2\",\"DiscountNumber\":\"90\",\"discountPrice\":\"10.00\"}]",
                new TypeToken<ArrayList<OperateSelectGoodsBean.ItemsBean>>() { }.getType());
        shadowOf(a).receiveResult(pick.intent, 300, new Intent().putExtra("goods_data", goods));
        idle();
        // One line of 2 × 50 with a discount of 10.00 shows 100.00 − 10.00 = 90.00. The sent
        // amountMoney stays at 100.00, and the discount goes separately as goodsDiscountMoney.
        assertEquals("90.00", ((TextView) a.findViewById(R.id.tv_order_amount)).getText().toString());

        Shown.tap(a.findViewById(R.id.layout_order_right));
        idle();
        Map<String, String> sent = params("/workOrderMarketing/addSaleOrder");
        assertEquals("C1", sent.get("carID"));
        assertEquals("100.00", sent.get("amountMoney"));
        assertEquals("10.00", sent.get("goodsDiscountMoney"));
        // The assertion message is the sent JSON itself, so a failure shows what the detail lines
        // held.
        assertTrue(sent.get("BillPartDetail"), sent.get("BillPartDetail").contains("\"goodsID\":\"G1\""));
        clickDialog("单据详情");
        Intent details = next(a);
        assertEquals(OperateSaleOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The row handed to the details screen carries S1, the id from the addSaleOrder answer,
        // not the car id.
        assertEquals("S1", ((OperateWorkOrderSaleListBean.ItemsBean) details.getSerializableExtra("data")).getId());
    }

    @Test
    public void offersUnsettledSaleOrders() {
        login("A019");
        answer("/carInfoMarketing/queryCarInfoDetailMarketing", ok(CAR_DETAILS));
        answer("/workOrderMarketing/queryUnCheckOutBillSheet", ok("[{\"id\":\"S0\"}]"));
        answer("/customerInfoMarketing/queryCustomerCarIsPerfectState", ok("{}"));
        answer("/workOrderMarketing/queryCustomerMoney", ok("{}"));
        answer("/workOrderMarketing/querySaleUsers", ok("[]"));
        answer("/goodsMarketing/queryBizTagList", ok("[]"));
        OperateSaleAddOrderActivity a = Robolectric.buildActivity(OperateSaleAddOrderActivity.class,
                intent(OperateSaleAddOrderActivity.class).putExtra("id", "C1").putExtra("bean", car())).setup().get();
        idle();
        // The unsettled query is sent with sheetType 2, and the same value is handed on to the
        // unsettled list below.
        assertEquals("2", params("/workOrderMarketing/queryUnCheckOutBillSheet").get("sheetType"));
        assertTrue(dialogText(), dialogText().contains("当前客户存在未结算销售单"));
        clickDialog("前往查看");
        Intent list = next(a);
        assertEquals(com.calrovex.dms.activitys.operate.repair.OperateUnCheckListActivity.class.getName(), list.getComponent().getClassName());
        // K1 is the customer id in the CAR and CAR_DETAILS fixtures.
        assertEquals("K1", list.getStringExtra("customerID"));
        assertEquals("2", list.getStringExtra("sheetType"));
    }
}
