/*
 * Loads NewConstructListActivity with no stations and two rows in different itemStation states,
 * then checks how the bottom bar follows the picked row. The bar is hidden until a row is picked,
 * and its labels depend on that row's itemStation. Starting construction launches
 * CommenceConstructActivity with the row as "check", its id as "projectId" and isCommence set to
 * true. Cycling the activity back to resumed reloads the picked row by id, and the new state 5
 * leaves only the quality check.
 */
package com.calrovex.dms.qwj.ui.operate.construct;

import android.content.Intent;
import android.view.View;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;
import com.calrovex.dms.bean.operate.OperateConstructListObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * From the construction board: a picked sheet's bar shows the actions of its station state;
 * 开始施工 / 完成施工 open the start/finish screen and 开始质检 the quality check; coming back reloads the row.
 */
public class NewConstructListActivityTest extends OrderTestBase {

    /**
     * Every list load goes to this path, including the reload of a single row; the reload is told
     * apart by its id parameter.
     */
    private static final String PATH = "/workOrderMarketing/listBIllWorkNewPage";

    @Test
    public void picksRowAndStartsItsActions() {
        login("A001");
        answer("/workOrderMarketing/queryWorkshopStationList", ok("[]"));
        // Row R1 is in state 2 and row R2 is in state 3. The expected bars below tie each state to
        // its actions.
        answer(PATH, ok("{\"totalSize\":\"2\",\"items\":[{\"id\":\"R1\",\"code\":\"WX001\",\"plateNumber\":\"粤A12345\",\"itemStation\":\"2\"},"
                + "{\"id\":\"R2\",\"code\":\"WX002\",\"plateNumber\":\"粤B54321\",\"itemStation\":\"3\"}]}"));
        ActivityController<NewConstructListActivity> c = Robolectric.buildActivity(NewConstructListActivity.class,
                intent(NewConstructListActivity.class)).setup();
        NewConstructListActivity a = c.get();
        idle();
        View bar = a.findViewById(R.id.layout_bottom);
        // No row is picked yet, so the bar is not shown.
        assertFalse(bar.isShown());

        clickRow(a.findViewById(R.id.list), 1);
        assertEquals("暂停施工|完成施工|", texts(bar));
        clickRow(a.findViewById(R.id.list), 0);
        assertEquals("重新派工|开始施工|", texts(bar));
        // txt_click2 is the bar's second action, which is 开始施工 for a row in state 2.
        Shown.tap(a.findViewById(R.id.txt_click2));
        Intent started = next(a);
        assertEquals(CommenceConstructActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("R1", ((OperateConstructListObject) started.getSerializableExtra("check")).getId());
        assertEquals("R1", started.getStringExtra("projectId"));
        assertTrue(started.getBooleanExtra("isCommence", false));

        answer(PATH, ok("{\"totalSize\":\"1\",\"items\":[{\"id\":\"R1\",\"code\":\"WX001\",\"itemStation\":\"5\"}]}"));
        // Stopping and restarting the activity imitates a return from the start screen. On resume
        // the screen asks again for the picked row only.
        c.pause().stop().restart().start().resume();
        idle();
        assertEquals("R1", params(PATH).get("id"));
        // The reload answered state 5, so the bar now holds a single action, and txt_click2 opens
        // the quality check.
        assertEquals("开始质检|", texts(bar));
        Shown.tap(a.findViewById(R.id.txt_click2));
        started = next(a);
        assertEquals(ConstructQualityActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("R1", ((OperateConstructListObject) started.getSerializableExtra("check")).getId());
        assertEquals("R1", started.getStringExtra("projectId"));
    }
}
