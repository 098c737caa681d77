/*
 * Starts the turnover screen with one canned total and checks both the period it asks for and how
 * the figures are shown.
 */
package com.calrovex.dms.qwj.ui.operate.form;

import com.calrovex.dms.qwj.ui.operate.OperateTestBase;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Menu J013 shows this month's turnover, gross profit and margin, then the groups of figures. */
public class TurnoverStatisticsActivityTest extends OperateTestBase {

    @Test
    public void monthTurnoverIsShown() {
        login("J013");
        answer("/businessStatement/queryBusinessStatisticsTotal", ok("{\"totalReceiptsMoney\":\"123456.5\",\"profit\":\"4000\",\"profitRate\":\"32.4\","
                + "\"receiptsMoneyR\":\"100000\",\"repairInNum\":\"58\",\"inventoryAmount\":\"9000\"}"));
        TurnoverStatisticsActivity a = start(TurnoverStatisticsActivity.class, intent(TurnoverStatisticsActivity.class));
        Date now = new Date();
        // checkOutTime is one string: the month's first day, a hyphen, then today, each in
        // yyyy-MM-dd form.
        assertEquals(new SimpleDateFormat("yyyy-MM").format(now) + "-01-" + new SimpleDateFormat("yyyy-MM-dd").format(now),
                params("/businessStatement/queryBusinessStatisticsTotal").get("checkOutTime"));
        String shown = texts(a);
        // Only the top two money figures get thousands separators (123456.5 reads 123,456.5 and
        // 4000 reads 4,000), and the rate gets %. The figures below show the reply's text as sent.
        assertTrue(shown, shown.contains("123,456.5|营业总额|4,000|毛利|32.4%|毛利率|100000|维修金额") && shown.contains("58|维修进厂台次") && shown.contains("9000|当前库存金额"));
    }
}
