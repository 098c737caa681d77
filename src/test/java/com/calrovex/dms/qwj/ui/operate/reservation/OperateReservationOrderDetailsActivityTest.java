/*
 * Drives the appointment details screen under Robolectric against stubbed server replies, and
 * checks what it shows and the parameters it sends. Every test goes through start, which stubs the
 * detail query for order Y1 in a chosen sheetState, builds the activity with the extra sheetId Y1
 * and lets pending work run. Stubs for a test's own actions must therefore be registered before
 * start is called. The same txt_order_other button confirms an appointment in state 0 and
 * postpones it in state 1.
 */
package com.calrovex.dms.qwj.ui.operate.reservation;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;
import com.calrovex.dms.bean.OperateProjectListBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * An appointment's details ("sheetId"): confirm a pending one, postpone a booked one, cancel
 * it, or turn it into a repair order with its projects.
 */
public class OperateReservationOrderDetailsActivityTest extends OrderTestBase {

    /**
     * Defaults to state 1, the booked state that the cancel and convert tests need.
     */
    private OperateReservationOrderDetailsActivity start() {
        return start("1");
    }

    private OperateReservationOrderDetailsActivity start(String sheetState) {
        // The detail row's Price 200 is what later shows as ¥200, and the order's billDate is what
        // a confirmation sends back unchanged.
        answer("/marketingOrderSheet/queryMarketingOrderDetail", ok("{\"car\":" + CAR + ",\"order\":{\"id\":\"Y1\",\"code\":\"YY001\","
                + "\"sheetState\":\"" + sheetState + "\",\"stationID\":\"ST1\",\"billDate\":\"2024-06-01 10:00\"},"
                + "\"detail\":[{\"itemId\":\"P1\",\"ItemName\":\"小保养\",\"Price\":\"200\"}]}"));
        OperateReservationOrderDetailsActivity a = Robolectric.buildActivity(OperateReservationOrderDetailsActivity.class,
                intent(OperateReservationOrderDetailsActivity.class).putExtra("sheetId", "Y1")).setup().get();
        // Lets the detail request finish so the views are filled before the caller reads them.
        idle();
        return a;
    }

    @Test
    public void cancelsAppointment() {
        login("L003");
        answer("/marketingOrderSheet/updateState", ok("{}"));
        OperateReservationOrderDetailsActivity a = start();
        // The ¥ sign plus the detail Price 200 proves the screen has loaded before the cancel is
        // tried.
        assertEquals("¥200", ((TextView) a.findViewById(R.id.txt_money)).getText().toString());
        tap(a.findViewById(R.id.txt_order_cancel));
        clickDialog("确定");
        Map<String, String> sent = params("/marketingOrderSheet/updateState");
        assertEquals("Y1", sent.get("id"));
        // A cancel posts sheetState 3 for the order id Y1 taken from the loaded detail.
        assertEquals("3", sent.get("sheetState"));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void turnsIntoRepairOrder() {
        login("L003", "A002");
        answer("/marketingOrderSheet/queryMarketingOrderSheetItems", ok("[{\"id\":\"P1\",\"itemName\":\"小保养\",\"unitPrice\":\"200\",\"workHours\":\"1\"}]"));
        OperateReservationOrderDetailsActivity a = start();
        // loadStatus hides 开单 in every state (the code never shows it): its handler is driven directly
        a.findViewById(R.id.txt_order).performClick();
        idle();
        // The car type T1 comes from the car in the detail reply, not from the order, and it
        // selects the projects to convert.
        assertEquals("T1", params("/marketingOrderSheet/queryMarketingOrderSheetItems").get("carTypeID"));
        Intent order = next(a);
        assertEquals(OperateRepairAddOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("C1", order.getStringExtra("id"));
        assertEquals("Y1", order.getStringExtra("orderSheetID"));
        List<OperateProjectListBean.ItemsBean> sheet = (List<OperateProjectListBean.ItemsBean>) order.getSerializableExtra("sheet");
        // The amount is unitPrice 200 times workHours 1, written with two decimals: 200.00.
        assertEquals("200.00", sheet.get(0).getAmount());
    }

    @Test
    public void confirmsPendingAndPostponesBooked() {
        login("L003");
        answer("/marketingOrderSheet/confirmMakeAnAppointment", ok("{}"));
        answer("/marketingOrderSheet/updateTimeOfAppointment", ok("{}"));
        answer("/marketingOrderSheet/getNewOrderTimes", ok("[{\"date\":\"2024-06-02\",\"timeList\":[{\"time\":\"09:00\"}]}]"));
        // State 0 is pending, so the button opens the confirmation dialog with a remarks field.
        OperateReservationOrderDetailsActivity a = start("0");
        tap(a.findViewById(R.id.txt_order_other));
        ((TextView) shownDialog().findViewById(R.id.edt_remarks)).setText("已电话确认");
        tap(shownDialog().findViewById(R.id.txt_affrim));
        Map<String, String> sent = params("/marketingOrderSheet/confirmMakeAnAppointment");
        // A confirmation keeps the order's own billDate and sends the typed remark as
        // confirmComment.
        assertEquals("2024-06-01 10:00", sent.get("billDate"));
        assertEquals("已电话确认", sent.get("confirmComment"));
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());

        // A new activity in state 1 turns the same button into a postpone, which offers the dates
        // from getNewOrderTimes.
        a = start("1");
        tap(a.findViewById(R.id.txt_order_other));
        View dates = shownDialog().getWindow().getDecorView();
        clickInRow(dates.findViewById(R.id.list), 0, R.id.layout_item_popup_time);
        tap(dates.findViewById(R.id.txt_affrim));
        // The new billDate joins the picked date 2024-06-02 and its time 09:00 with a space.
        assertEquals("2024-06-02 09:00", params("/marketingOrderSheet/updateTimeOfAppointment").get("billDate"));
        assertEquals("延期成功", ShadowToast.getTextOfLatestToast());
    }
}
