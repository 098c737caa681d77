/*
 * Drives the station screen in both modes from the same extras: a serialized sheet under "check",
 * the bill item under "projectId", and isCommence. Starting a job loads the item's station info
 * and requires a station picked from the station list dialog. It then sends the station and the
 * item names and closes. Finishing shows the station already assigned and completes the item on
 * it.
 */
package com.calrovex.dms.qwj.ui.operate.construct;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;
import com.calrovex.dms.bean.operate.OperateConstructListObject;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Starting and finishing a job at a work station, opened as a construction sheet's
 * 开始施工 / 完成施工 would open it ("check" = the sheet, "projectId", "isCommence").
 */
public class CommenceConstructActivityTest extends OrderTestBase {

    /**
     * An empty workshopStationID means no station is assigned yet. That is why txt_work stays
     * hidden and starting asks for a station first.
     */
    private static final String STATION = "{\"workshopStationID\":\"\",\"items\":[{\"name\":\"换机油\"},{\"name\":\"换机滤\"}]}";

    private CommenceConstructActivity start(boolean commence) {
        Bundle extras = new Bundle();
        extras.putSerializable("check", new Gson().fromJson("{\"id\":\"R1\",\"code\":\"WX001\",\"plateNumber\":\"粤A12345\"}",
                OperateConstructListObject.class));
        extras.putString("projectId", "BI1");
        extras.putBoolean("isCommence", commence);
        CommenceConstructActivity a = Robolectric.buildActivity(CommenceConstructActivity.class,
                intent(CommenceConstructActivity.class).putExtras(extras)).setup().get();
        idle();
        return a;
    }

    /**
     * Taps through Shown.tap instead of performClick, after resetting the click time. It then
     * drains queued work so the reply lands before the next check.
     */
    private static void shownTap(View v) {
        NoDoubleClickUtils.initLastClickTime();
        Shown.tap(v);
        idle();
    }

    @Test
    public void startsAtChosenStation() {
        login("A001");
        answer("/workOrderMarketing/queryBillItemStationInfo", ok(STATION));
        answer("/workOrderMarketing/queryWorkshopStationList", ok("[{\"id\":\"ST1\",\"name\":\"1号工位\"}]"));
        answer("/workOrderMarketing/workshopStartWorkApp", ok("{}"));
        CommenceConstructActivity a = start(true);
        assertFalse(a.findViewById(R.id.txt_work).isShown());
        assertEquals("BI1", params("/workOrderMarketing/queryBillItemStationInfo").get("id"));
        shownTap(a.findViewById(R.id.layout_bottom));
        assertEquals("请选择工位", ShadowToast.getTextOfLatestToast());

        shownTap(a.findViewById(R.id.txt_choose_work));
        // Opening the station chooser and confirming takes the only listed station, ST1, which the
        // start request then carries.
        clickDialog("确定");
        shownTap(a.findViewById(R.id.layout_bottom));
        Map<String, String> sent = params("/workOrderMarketing/workshopStartWorkApp");
        assertEquals("ST1", sent.get("stationID"));
        assertTrue(sent.get("items"), sent.get("items").contains("换机油") && sent.get("items").contains("换机滤"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void finishesJob() {
        login("A001");
        answer("/workOrderMarketing/queryBillItemStationInfo", ok("{\"workshopStationID\":\"ST1\",\"workshopStationCode\":\"A01\",\"workshopStationName\":\"1号工位\",\"items\":[{\"name\":\"换机油\"},{\"name\":\"换机滤\"}]}"));
        answer("/workOrderMarketing/completeItem", ok("{}"));
        CommenceConstructActivity a = start(false);
        // The station line joins the code and the name with "/" after its label, so A01 and its
        // name appear as A01/name.
        assertEquals("工位：A01/1号工位", ((TextView) a.findViewById(R.id.txt_work)).getText().toString());
        shownTap(a.findViewById(R.id.layout_bottom));
        // Finishing uses the station assigned in the info reply and does not ask for a new choice.
        assertEquals("ST1", params("/workOrderMarketing/completeItem").get("stationID"));
    }
}
