/*
 * Opens ConstructQualityActivity with a Gson-built sheet as "check" and a "projectId", with the
 * station, inspector and submit endpoints answered in advance. The test checks that a submit with
 * no inspector stops at a toast. It then checks that picking an inspector from the popup and
 * marking the job qualified posts doCheck with the project id, the inspector's id, isCheck 1 and
 * the station's item names.
 */
package com.calrovex.dms.qwj.ui.operate.construct;

import android.os.Bundle;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;
import com.calrovex.dms.bean.operate.OperateConstructListObject;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The quality check of a finished job, opened as a sheet's 开始质检 would open it ("check", "projectId"). */
public class ConstructQualityActivityTest extends OrderTestBase {

    @Test
    public void recordsCheck() {
        login("A001");
        answer("/workOrderMarketing/queryBillItemStationInfo", ok("{\"workshopStationID\":\"ST1\",\"items\":[{\"name\":\"换机油\"},{\"name\":\"换机滤\"}]}"));
        answer("/workOrderMarketing/queryCheckUserV2", ok("[{\"name\":\"质检组\",\"list\":[{\"id\":\"U2\",\"name\":\"钱质检\"}]}]"));
        answer("/workOrderMarketing/doCheck", ok("{}"));
        Bundle extras = new Bundle();
        // Gson fills only id and code here; the project id that doCheck sends comes from the
        // separate projectId extra.
        extras.putSerializable("check", new Gson().fromJson("{\"id\":\"R1\",\"code\":\"WX001\"}", OperateConstructListObject.class));
        extras.putString("projectId", "BI1");
        ConstructQualityActivity a = Robolectric.buildActivity(ConstructQualityActivity.class,
                intent(ConstructQualityActivity.class).putExtras(extras)).setup().get();
        idle();
        Shown.tap(a.findViewById(R.id.layout_bottom));
        idle();
        // The first submit fails validation, because no inspector has been picked yet.
        assertEquals("请选择质检人员", ShadowToast.getTextOfLatestToast());

        tap(a.findViewById(R.id.txt_name));
        // The popup lists the people from queryCheckUserV2 under their group name, and picking 钱质检
        // by name sets checkPersonID to U2.
        clickPopup("钱质检");
        tap(a.findViewById(R.id.view_qualified));
        Shown.tap(a.findViewById(R.id.layout_bottom));
        idle();
        Map<String, String> sent = params("/workOrderMarketing/doCheck");
        assertEquals("BI1", sent.get("id"));
        assertEquals("U2", sent.get("checkPersonID"));
        assertEquals("1", sent.get("isCheck"));
        // itemPhotoList is built from the station's items, so the second item's name must appear
        // in it. The message argument prints the whole value when the check fails.
        assertTrue(sent.get("itemPhotoList"), sent.get("itemPhotoList").contains("换机滤"));
    }
}
