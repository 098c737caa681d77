/*
 * Opens the fee sheet list with one stubbed page of two sheets. It checks the first request's
 * filters and how each row renders, that a row opens its details by ID, and that the title bar's
 * right button opens the add screen.
 */
package com.calrovex.dms.lf.ui.incomeExpenses;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.calrovex.dms.R;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Menu E005 lists this shop's income and expense sheets of the last 30 days; a row opens the sheet, + adds one. */
public class IncomeExpensesManageActivityTest extends OperateTestBase {

    @Test
    public void listsSheetsAndOpensOne() {
        login("E005", "E006");
        answer("/feeSheetApi/listFeeSheetPage", ok("{\"totalSize\":\"2\",\"items\":[{\"ID\":\"F1\",\"subject\":\"房租\",\"sheetType\":\"2\",\"money\":\"500\",\"bizObject\":\"房东\",\"payType\":\"现金\"},"
                + "{\"ID\":\"F2\",\"subject\":\"废品\",\"sheetType\":\"1\",\"money\":\"30\"}]}"));
        IncomeExpensesManageActivity a = start(IncomeExpensesManageActivity.class, intent(IncomeExpensesManageActivity.class));
        // Index 0 picks the list's first request, made on start.
        Map<String, String> sent = params("/feeSheetApi/listFeeSheetPage", 0);
        assertEquals("S1", sent.get("shopIds"));
        // An empty sheetType asks for income and expense sheets together.
        assertEquals("", sent.get("sheetType"));
        // The date range is sent as whole days, from start of day to last second of day.
        assertTrue(sent.get("createTimeStart").endsWith(" 00:00:00") && sent.get("createTimeEnd").endsWith(" 23:59:59"));
        String shown = texts(a);
        // Type 2 renders with a minus sign and type 1 with a plus sign; bizObject shows as 往来单位.
        assertTrue(shown, shown.contains("房租|-¥500") && shown.contains("往来单位：房东") && shown.contains("废品|+¥30"));

        clickRow((RecyclerView) a.findViewById(R.id.list), 0);
        Intent open = next(a);
        assertEquals(IncomeExpensesDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("F1", open.getStringExtra("orderId"));

        tap(a.findViewById(R.id.title_bar_right));
        assertEquals(IncomeExpensesAddActivity.class.getName(), nextName(a));
    }
}
