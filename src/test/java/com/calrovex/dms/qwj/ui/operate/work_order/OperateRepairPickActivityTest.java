/*
 * Checks the picking sheet list: a code search and a state flag each send queryBillSheetForPick
 * again, and a row's detail link opens that sheet's parts. Replies on this path use lowercase
 * totalSize and items.
 */
package com.calrovex.dms.qwj.ui.operate.work_order;

import android.content.Intent;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The picking sheets (menu D001, no extras): searched by code and state (search field and state flags above the list), a row's 详情 opens its parts. */
public class OperateRepairPickActivityTest extends OrderTestBase {

    @Test
    public void listsSheetsAndOpensParts() {
        login("D001");
        answer("/workOrderMarketing/queryBillSheetForPick", ok("{\"totalSize\":1,\"items\":[{\"ID\":\"R1\",\"plateNumber\":\"粤A12345\","
                + "\"state\":\"2\",\"billDate\":\"2024-05-01 09:00:00\"}]}"));
        OperateRepairPickActivity a = Robolectric.buildActivity(OperateRepairPickActivity.class, intent(OperateRepairPickActivity.class)).setup().get();
        idle();
        tap(a.findViewById(R.id.input_edt));
        search(a.findViewById(R.id.input_edt), "WX001");
        assertEquals("WX001", params("/workOrderMarketing/queryBillSheetForPick").get("code"));
        // Flag row 2 filters on state 2.
        clickRow(a.findViewById(R.id.flagList), 2);
        assertEquals("2", params("/workOrderMarketing/queryBillSheetForPick").get("state"));
        // The car number view shows the plate, read back with a trailing |.
        assertEquals("粤A12345|", texts(row(a.findViewById(R.id.list), 0).findViewById(R.id.txt_car_number)));

        clickInRow(a.findViewById(R.id.list), 0, R.id.txt_detail);
        Intent parts = next(a);
        assertEquals(OperateRepairPickDetailsActivity.class.getName(), parts.getComponent().getClassName());
        // sheetId is the row's ID, R1.
        assertEquals("R1", parts.getStringExtra("sheetId"));
    }
}
