/*
 * Walks the check-detail screen through its sheet states, each loaded from the stubbed details
 * reply for the "id" extra. The bottom action is txt_click2 throughout. It refuses to finish while
 * a section has an empty valueType. Otherwise it finishes through a dialog choice and checkFinish.
 * For later states it leads to construction, or to a new maintenance order that carries the car
 * and sheet ids.
 */
package com.calrovex.dms.qwj.ui.operate.check;

import android.content.Intent;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * A vehicle check's details ("id" from the check list or a repair order): it can't be
 * finished while a section is unchecked; once all are entered, "确定并发送报告" finishes it and
 * opens the web report. A finished check goes on to construction, a constructed one to the
 * maintenance order.
 */
public class OperateCheckDetailActivityTest extends OrderTestBase {

    /**
     * A pending sheet (state "0") with one section of the given valueType. An empty valueType
     * counts as an unchecked section, which is what makes the first finish attempt fail.
     */
    private static String sheet(String valueType) {
        return sheet("0", valueType);
    }

    private static String sheet(String sheetState, String valueType) {
        return ok("{\"checkSheet\":{\"sheetState\":\"" + sheetState + "\",\"checkShopID\":\"S1\",\"sheetCode\":\"JC001\",\"plateNumber\":\"粤A12345\","
                + "\"mobilePhone\":\"13800000000\",\"carID\":\"C1\"},\"numInfo\":{\"value1\":\"1\",\"value2\":\"0\",\"value3\":\"0\",\"noValue\":\"0\"},"
                + "\"details\":[{\"sectionType\":\"2\",\"sheetSection\":{\"id\":\"X1\",\"sectionName\":\"轮胎\",\"valueType\":\"" + valueType + "\"}}]}");
    }

    @Test
    public void finishesOnlyWhenAllChecked() {
        login("K002", "B008");
        answer("/checkOrderManager/checkSheetDetails", sheet(""));
        answer("/checkCarApi/checkFinish", ok("{}"));
        ActivityController<OperateCheckDetailActivity> c = Robolectric.buildActivity(OperateCheckDetailActivity.class,
                intent(OperateCheckDetailActivity.class).putExtra("id", "K1")).setup();
        OperateCheckDetailActivity a = c.get();
        idle();
        assertEquals("K1", params("/checkOrderManager/checkSheetDetails").get("id"));
        assertEquals("待检测", ((TextView) a.findViewById(R.id.txt_state)).getText().toString());
        tap(a.findViewById(R.id.txt_click2));
        assertEquals("存在未检测项，无法完工", ShadowToast.getTextOfLatestToast());

        // The details reply is replaced, then the same activity is paused and resumed. The test
        // relies on resume reloading the sheet, which now has its section entered.
        answer("/checkOrderManager/checkSheetDetails", sheet("1"));
        c.pause().resume();
        idle();
        tap(a.findViewById(R.id.txt_click2));
        // Finishing first asks for a choice. Only after the send-report entry is picked does
        // checkFinish go out, with the id as sheetID.
        clickDialogEntry("确定并发送报告");
        assertEquals("K1", params("/checkCarApi/checkFinish").get("sheetID"));
        assertEquals("检测完成", ShadowToast.getTextOfLatestToast());
        Intent report = next(a);
        assertEquals(OperateCheckWebReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("K1", report.getStringExtra("id"));
    }

    @Test
    public void goesOnToConstructionThenOrder() {
        login("K002", "A087");
        // In sheet state "1" with a checked section, the same button opens construction instead of
        // finishing.
        answer("/checkOrderManager/checkSheetDetails", sheet("1", "1"));
        OperateCheckDetailActivity a = Robolectric.buildActivity(OperateCheckDetailActivity.class,
                intent(OperateCheckDetailActivity.class).putExtra("id", "K1")).setup().get();
        idle();
        tap(a.findViewById(R.id.txt_click2));
        assertEquals(OperateCheckConstructActivity.class.getName(), next(a).getComponent().getClassName());

        // A fresh activity is built for state "2" instead of resuming the old one, and its button
        // shows the order label.
        answer("/checkOrderManager/checkSheetDetails", sheet("2", "1"));
        a = Robolectric.buildActivity(OperateCheckDetailActivity.class,
                intent(OperateCheckDetailActivity.class).putExtra("id", "K1")).setup().get();
        idle();
        assertEquals("开工单", ((TextView) a.findViewById(R.id.txt_click2)).getText().toString());
        tap(a.findViewById(R.id.txt_click2));
        Intent order = next(a);
        assertEquals(com.calrovex.dms.lf.ui.maintenance.MaintenanceAddOrderActivity.class.getName(), order.getComponent().getClassName());
        // The new order gets the sheet's carID as "id" and the check id as checkSheetId.
        assertEquals("C1", order.getStringExtra("id"));
        assertEquals("K1", order.getStringExtra("checkSheetId"));
    }
}
