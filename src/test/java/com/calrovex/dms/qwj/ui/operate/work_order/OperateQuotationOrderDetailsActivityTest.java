/*
 * Checks the actions on the details of quotation Q1: 制单 reopens it in the editor, conversion opens
 * a maintenance order seeded from it, and voiding calls delOfferSheet. The screen loads through
 * offerOrderDetailMarketing, using the sheetId extra as id. The car id C1 and code WX001 that the
 * actions pass on come from that reply. A second test checks that the car card opens car details
 * for a B001 user.
 */
package com.calrovex.dms.qwj.ui.operate.work_order;

import android.content.Intent;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;
import com.calrovex.dms.lf.ui.maintenance.MaintenanceAddOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** A quotation's details ("sheetId" from the save dialog): re-make it, turn it into an order, void it. */
public class OperateQuotationOrderDetailsActivityTest extends OrderTestBase {

    @Test
    public void remakesConvertsAndVoids() {
        login("A062", "A064", "A065", "A066");
        answer("/workOrderMarketing/offerOrderDetailMarketing", ok(repairDetails(0, 0)));
        // The void reply carries null data, and the reload asserted below shows it is still taken
        // as a success.
        answer("/workOrderMarketing/delOfferSheet", ok("null"));
        OperateQuotationOrderDetailsActivity a = Robolectric.buildActivity(OperateQuotationOrderDetailsActivity.class,
                intent(OperateQuotationOrderDetailsActivity.class).putExtra("sheetId", "Q1").putExtra("plateNumber", "粤A12345")).setup().get();
        idle();
        assertEquals("Q1", params("/workOrderMarketing/offerOrderDetailMarketing").get("id"));

        tap(a.findViewById(R.id.txt_write));
        Intent remake = next(a);
        assertEquals(OperateQuotationAddOrderActivity.class.getName(), remake.getComponent().getClassName());
        assertEquals("Q1", remake.getStringExtra("orderId"));
        // The editor gets the car id from the loaded details, since the screen was opened without
        // one.
        assertEquals("C1", remake.getStringExtra("id"));

        tap(a.findViewById(R.id.txt_change));
        Intent order = next(a);
        assertEquals(MaintenanceAddOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("Q1", order.getStringExtra("offerSheetId"));
        // offerSheetCode is the loaded code WX001, passed along with the quotation id.
        assertEquals("WX001", order.getStringExtra("offerSheetCode"));

        tap(a.findViewById(R.id.txt_invalid));
        clickDialog("确定");
        assertEquals("Q1", params("/workOrderMarketing/delOfferSheet").get("id"));
        // There are two detail loads: one on start and one after the void.
        assertEquals(2, sent("/workOrderMarketing/offerOrderDetailMarketing").size());
    }

    /** The car card opens the car's details for a user holding B001. */
    @Test
    public void carCardOpensCarDetailsWithB001() {
        login("B001");
        answer("/workOrderMarketing/offerOrderDetailMarketing", ok(repairDetails(0, 0)));
        OperateQuotationOrderDetailsActivity a = Robolectric.buildActivity(OperateQuotationOrderDetailsActivity.class,
                intent(OperateQuotationOrderDetailsActivity.class).putExtra("sheetId", "Q1").putExtra("plateNumber", "粤A12345")).setup().get();
        idle();
        tap(a.findViewById(R.id.layout_repair_order_details_car_info));
        Intent car = next(a);
        // The null check turns a missing intent into a plain assertion failure rather than an
        // exception.
        assertEquals(OperateCarDetailsActivity.class.getName(), car == null ? null : car.getComponent().getClassName());
        // The car id C1 comes from the loaded quotation.
        assertEquals("C1", car.getStringExtra("id"));
    }
}
