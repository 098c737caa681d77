/*
 * Books a car appointment step by step: station, then date and time slot, then a project, before
 * saving. The activity is built directly with Robolectric from a car id and the car bean from
 * OrderTestBase. Every reply is registered first because the screen asks for car details and other
 * data as it starts. Saving before a time is chosen is refused; after the choices, the save
 * request carries the car, station, date, slot and project.
 */
package com.calrovex.dms.qwj.ui.operate.reservation;

import android.content.Intent;
import android.view.View;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An appointment from the car picker (type 8, "id", "bean"): station, time slot and project chosen, saved. */
public class OperateReservationAddOrderActivityTest extends OrderTestBase {

    @Test
    public void booksAppointment() {
        login("L001", "L003");
        answer("/carInfoMarketing/queryCarInfoDetailMarketing", ok(CAR_DETAILS));
        answer("/customerInfoMarketing/queryCustomerCarIsPerfectState", ok("{}"));
        answer("/marketingOrderSheet/getStationList", ok("[{\"stationID\":\"ST1\",\"stationType\":\"机修\",\"orderSettingID\":\"OS1\"}]"));
        answer("/marketingOrderSheet/getNewOrderTimes", ok("[{\"date\":\"2024-06-01\",\"timeList\":[{\"time\":\"09:00\"},{\"time\":\"10:00\"}]}]"));
        answer("/marketingOrderSheet/marketingSelectOrderSheetPage", ok("{\"items\":[{\"itemId\":\"P1\",\"ItemName\":\"小保养\",\"Price\":\"200\"}]}"));
        answer("/marketingOrderSheet/addMarketingOrderSheet", ok("{\"id\":\"Y1\"}"));
        OperateReservationAddOrderActivity a = Robolectric.buildActivity(OperateReservationAddOrderActivity.class,
                intent(OperateReservationAddOrderActivity.class).putExtra("id", "C1").putExtra("bean", car())).setup().get();
        // idle is called so the startup replies are applied before the first tap.
        idle();
        tap(a.findViewById(R.id.layout_order_right));
        // Saving with no time chosen is refused first.
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());

        tap(a.findViewById(R.id.layout_station));
        clickDialogEntry("机修");
        tap(a.findViewById(R.id.layout_date));
        // Time slots are requested for the chosen station, so the station must be picked before
        // the date.
        assertEquals("ST1", params("/marketingOrderSheet/getNewOrderTimes").get("stationID"));
        View dates = shownDialog().getWindow().getDecorView();
        // Row 1 is the second slot, 10:00, on the only date offered.
        clickInRow(dates.findViewById(R.id.list), 1, R.id.layout_item_popup_time);
        tap(dates.findViewById(R.id.txt_affrim));
        tap(a.findViewById(R.id.txt_add_project));
        // A project entry shows its name, two spaces and then the price.
        clickDialogEntry("小保养  ¥200");
        tap(shownDialog().findViewById(R.id.txt_confirm));
        tap(a.findViewById(R.id.layout_order_right));

        Map<String, String> sent = params("/marketingOrderSheet/addMarketingOrderSheet");
        assertEquals("C1", sent.get("carID"));
        assertEquals("ST1", sent.get("stationID"));
        assertEquals("2024-06-01", sent.get("startTime"));
        // Date and slot go as separate fields: startTime holds the date and times holds the slot.
        assertEquals("10:00", sent.get("times"));
        assertTrue(sent.get("detailList"), sent.get("detailList").contains("\"itemId\":\"P1\""));
        clickDialog("单据详情");
        Intent details = next(a);
        assertEquals(OperateReservationOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The id from the save reply becomes sheetId for the details screen.
        assertEquals("Y1", details.getStringExtra("sheetId"));
    }
}
