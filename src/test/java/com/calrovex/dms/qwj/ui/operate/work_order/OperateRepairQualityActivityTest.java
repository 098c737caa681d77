/*
 * Opens repair details with a stubbed order, taps 质检 and follows into the inspection screen for
 * R1, then drives the inspection popup. It first submits without an inspector to see the refusal.
 * It then picks 钱质检 from the grouped V2 users, marks the job qualified and submits through
 * qualityTestBatch.
 */
package com.calrovex.dms.qwj.ui.operate.work_order;

import android.view.View;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.repair.OperateRepairOrderDetailsActivity;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 质检 in repair details ("sheetId"): unchecked jobs are passed with an inspector (none chosen is refused). */
public class OperateRepairQualityActivityTest extends OrderTestBase {

    @Test
    public void recordsInspection() {
        login("A001", "A007");
        answer("/workOrderMarketing/maintenanceOrderDetailMarketing", ok(repairDetails(2, 0)));
        answer("/workOrderMarketing/queryShopSetting", ok("{\"billCheckDisabled\":true}"));
        answer("/workOrderMarketing/selectCheckList", ok("[{\"ID\":\"BI1\",\"itemName\":\"换机油\",\"workerName\":\"赵师傅\"}]"));
        // The older check-user list is empty, so the inspectors can only come from the grouped V2
        // reply.
        answer("/workOrderMarketing/queryCheckUser", ok("[]"));
        answer("/workOrderMarketing/queryCheckUserV2", ok("[{\"name\":\"质检组\",\"list\":[{\"id\":\"U2\",\"name\":\"钱质检\"}]}]"));
        answer("/workOrderMarketing/qualityTestBatch", ok("{}"));
        OperateRepairOrderDetailsActivity details = Robolectric.buildActivity(OperateRepairOrderDetailsActivity.class,
                intent(OperateRepairOrderDetailsActivity.class).putExtra("data", repairRow())).setup().get();
        idle();
        tap(details.findViewById(R.id.tv_function_Testing));
        OperateRepairQualityActivity a = follow(details, OperateRepairQualityActivity.class);
        // The inspection list is fetched for repair order R1.
        assertEquals("R1", params("/workOrderMarketing/selectCheckList").get("id"));

        tap(a.findViewById(R.id.txt_quality));
        // The popup is found through the application's latest popup window, not through the
        // activity's views.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(popup.findViewById(R.id.tv_popup_inspection_ok));
        // The dialog text is read with its | separators removed.
        assertEquals("请选择质检人", dialogText().replace("|", ""));
        tap(popup.findViewById(R.id.tv_popup_inspection_name));
        clickPopup("钱质检");
        tap(popup.findViewById(R.id.rb_popup_inspection_qualified));
        // The same popup is submitted again, now with an inspector and the qualified option set.
        tap(popup.findViewById(R.id.tv_popup_inspection_ok));

        Map<String, String> sent = params("/workOrderMarketing/qualityTestBatch");
        assertEquals("R1", sent.get("id"));
        // data is a JSON string, and both the chosen inspector's id U2 and check true must appear
        // in it.
        assertTrue(sent.get("data"), sent.get("data").contains("\"checkPersonID\":\"U2\"") && sent.get("data").contains("\"check\":\"true\""));
    }
}
