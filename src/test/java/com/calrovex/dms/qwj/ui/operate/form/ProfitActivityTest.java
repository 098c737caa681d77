/*
 * Runs the bonus screens against the real clock, so the expected month and date strings are built
 * from new Date() with the patterns the screens must use. The detail screen is opened from the
 * intent the title-bar tap produced. Its first page request is read at index 0.
 */
package com.calrovex.dms.qwj.ui.operate.form;

import android.content.Intent;

import com.calrovex.dms.R;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The bonus table ("利润提成表") shows this month's four figures; its detail list pages the entries from the 1st of the month to today. */
public class ProfitActivityTest extends OperateTestBase {

    @Test
    public void monthFiguresAndTheirEntries() {
        login();
        answer("/workOrderMarketing/queryUsersBonus", ok("{\"monthBonus\":\"800\",\"totalBonus\":\"5600\",\"serviceNum\":\"14\",\"servicePer\":\"35\"}"));
        ProfitActivity a = start(ProfitActivity.class, intent(ProfitActivity.class));
        Date now = new Date();
        // The figures are asked for by month in yyyy.MM form, with a dot.
        assertEquals(new SimpleDateFormat("yyyy.MM").format(now), params("/workOrderMarketing/queryUsersBonus").get("month"));
        String shown = texts(a);
        // Each figure gets its unit: ¥ before the two money values, 位 after the service count and
        // % after the share.
        assertTrue(shown, shown.contains("¥800") && shown.contains("¥5600") && shown.contains("14位") && shown.contains("35%"));

        tap(a.findViewById(R.id.title_bar_right));
        Intent open = next(a);
        assertEquals(ProfitDefiniteActivity.class.getName(), open.getComponent().getClassName());
        answer("/workOrderMarketing/listUsersBonusDetailPage", ok("{\"totalSize\":\"1\",\"items\":[{\"month\":\"2024-05\",\"monthBonus\":\"800\",\"serviceNum\":\"14\"}]}"));
        ProfitDefiniteActivity list = start(ProfitDefiniteActivity.class, open);
        Map<String, String> sent = params("/workOrderMarketing/listUsersBonusDetailPage", 0);
        // The detail range uses dashes, not the dot. It starts on day 01 of this month and ends
        // today.
        assertEquals(new SimpleDateFormat("yyyy-MM").format(now) + "-01", sent.get("startTime"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(now), sent.get("endTime"));
        // Each entry shows its month as sent, the bonus after 本月 ¥ and the count after 服务次数.
        assertTrue(texts(list), texts(list).contains("2024-05|本月 ¥800|服务次数 14"));
    }
}
