/*
 * Starts the check list with no extras. It checks that the first request asks for pending sheets
 * (sheetState "0") of shop S1. It then taps the first row of the first tab's list and expects the
 * details screen with that row's ID as "id".
 */
package com.calrovex.dms.qwj.ui.operate.check;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The check sheets (menu K002, no extras): the first tab lists the pending ones, a row opens its details. */
public class OperateCheckListActivityTest extends OrderTestBase {

    @Test
    public void listsAndOpensCheck() {
        login("K002");
        answer("/checkOrderManager/listCheckSheetPage", ok("{\"totalSize\":\"1\",\"items\":[{\"ID\":\"K1\",\"plateNumber\":\"粤A12345\"}]}"));
        OperateCheckListActivity a = Robolectric.buildActivity(OperateCheckListActivity.class, intent(OperateCheckListActivity.class)).setup().get();
        idle();
        assertEquals("0", params("/checkOrderManager/listCheckSheetPage").get("sheetState"));
        assertEquals("S1", params("/checkOrderManager/listCheckSheetPage").get("shopID"));
        // The rows live in the first fragment's view, not directly in the activity, so the list is
        // looked up there.
        Fragment pending = a.getSupportFragmentManager().getFragments().get(0);
        clickRow(pending.getView().findViewById(R.id.list), 0);
        Intent details = next(a);
        assertEquals(OperateCheckDetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("K1", details.getStringExtra("id"));
    }
}
