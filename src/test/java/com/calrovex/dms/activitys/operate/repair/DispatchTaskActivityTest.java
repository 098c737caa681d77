/*
 * Goes from repair order details into the dispatch screen, checks that confirming with no
 * technician is refused, then picks one from the group popup and checks the dispatch request.
 * Every endpoint is answered before the details screen is built, because loading and opening the
 * dispatch screen chain several requests. The chosen worker is applied to every job on the order.
 */
package com.calrovex.dms.activitys.operate.repair;

import android.view.View;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 派工 in repair details: the order's jobs get a technician (none chosen is refused). */
public class DispatchTaskActivityTest extends OrderTestBase {

    @Test
    public void dispatchesJobsToTechnician() {
        login("A001", "A005");
        // Details come from OrderTestBase's repairDetails builder, with both state arguments 0,
        // for sheet R1.
        answer("/workOrderMarketing/maintenanceOrderDetailMarketing", ok(repairDetails(0, 0)));
        answer("/workOrderMarketing/queryShopSetting", ok("{\"billWorkDisabled\":true}"));
        // Two jobs, BI1 and BI2, both of type "2", wait for a worker.
        answer("/workOrderMarketing/queryDispatchedWorkerList", ok("[{\"id\":\"BI1\",\"sheetID\":\"R1\",\"itemName\":\"换机油\",\"type\":\"2\"},"
                + "{\"id\":\"BI2\",\"sheetID\":\"R1\",\"itemName\":\"四轮定位\",\"type\":\"2\"}]"));
        // One group holding one worker, W1, which the popup's right list shows.
        answer("/workOrderMarketing/queryWorkGroups", ok("{\"list\":[{\"name\":\"机修组\",\"sub\":[{\"id\":\"W1\",\"name\":\"赵师傅\"}]}]}"));
        answer("/workOrderMarketing/dispatchedWorker", ok("{}"));
        OperateRepairOrderDetailsActivity details = Robolectric.buildActivity(OperateRepairOrderDetailsActivity.class,
                intent(OperateRepairOrderDetailsActivity.class).putExtra("data", repairRow())).setup().get();
        idle();
        tap(details.findViewById(R.id.tv_function_worker));
        // `follow` starts the next activity the details screen opened, checked to be the dispatch
        // screen.
        DispatchTaskActivity a = follow(details, DispatchTaskActivity.class);
        assertEquals("R1", params("/workOrderMarketing/queryDispatchedWorkerList").get("sheetID"));

        tap(a.findViewById(R.id.tv_dispatch_task_confirm));
        // Confirming before a worker is chosen only shows a toast.
        assertEquals("请先选择施工人", ShadowToast.getTextOfLatestToast());

        Shown.tap(a.findViewById(R.id.layout_people));
        idle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The first right-hand row is W1, and tapping its layout selects it.
        clickInRow(popup.findViewById(R.id.recyclerView_popup_right), 0, R.id.item_layout_operate_builder_right);
        tap(popup.findViewById(R.id.tv_popup_ok));
        tap(a.findViewById(R.id.tv_dispatch_task_confirm));

        Map<String, String> sent = params("/workOrderMarketing/dispatchedWorker");
        assertEquals("R1", sent.get("sheetID"));
        // W1 is sent once for each job, so both BI1 and BI2 appear with the same workerID.
        assertTrue(sent.get("BillWorker"), sent.get("BillWorker").contains("\"workerID\":\"W1\"") && sent.get("BillWorker").contains("\"billDetailID\":\"BI1\"")
                && sent.get("BillWorker").contains("\"billDetailID\":\"BI2\""));
        assertTrue(a.isFinishing());
    }
}
