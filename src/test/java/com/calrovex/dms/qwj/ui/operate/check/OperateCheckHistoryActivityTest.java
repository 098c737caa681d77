/*
 * Covers the car's open-findings screen. It loads the findings by the carID of the car extra and
 * refuses to submit while nothing is ticked. After the first row's checkbox is ticked, it sends
 * that section's id to shopRepairIt and closes.
 */
package com.calrovex.dms.qwj.ui.operate.check;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A car's open check findings ("carInfo" = the car record): the ones repaired elsewhere are marked. */
public class OperateCheckHistoryActivityTest extends OrderTestBase {

    @Test
    public void marksRepairedElsewhere() {
        login("K002");
        answer("/checkCarApi/allLegacy", ok("{\"legacyList\":[{\"sectionID\":\"X1\",\"sectionName\":\"刹车片\"}]}"));
        answer("/checkCarApi/shopRepairIt", ok("{}"));
        OperateCheckHistoryActivity a = Robolectric.buildActivity(OperateCheckHistoryActivity.class,
                intent(OperateCheckHistoryActivity.class).putExtra("carInfo", car())).setup().get();
        idle();
        assertEquals("C1", params("/checkCarApi/allLegacy").get("carID"));
        tap(a.findViewById(R.id.txt_click));
        assertEquals("请选择在他店维修的项目", ShadowToast.getTextOfLatestToast());

        // The checkbox is ticked inside row 0, through the row as a user would do it. The submit
        // then sends that row's sectionID.
        clickInRow(a.findViewById(R.id.list), 0, R.id.cb_history);
        tap(a.findViewById(R.id.txt_click));
        Map<String, String> sent = params("/checkCarApi/shopRepairIt");
        assertEquals("X1", sent.get("sectionID"));
        assertEquals("提交完成", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
