/*
 * Runs the add screen twice. First it opens blank: saving without a subject is refused before any
 * request, and switching to expenses re-queries subjects with bizType 2. Then it opens with
 * orderId F1, so the stubbed detail fills the form. Saving sends those fields back under id F1,
 * and the success dialog's 单据详情 opens the details and closes the form.
 */
package com.calrovex.dms.lf.ui.incomeExpenses;

import android.content.Intent;

import com.calrovex.dms.R;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A new sheet needs its subject; 编辑 in the sheet's details ("orderId") loads the
 * sheet, saves it under its id and opens its details.
 */
public class IncomeExpensesAddActivityTest extends OperateTestBase {

    @Test
    public void newSheetNeedsASubjectAndAnEditedSheetIsSaved() {
        login("E005", "E006");
        IncomeExpensesAddActivity fresh = start(IncomeExpensesAddActivity.class, intent(IncomeExpensesAddActivity.class));
        // A fresh sheet starts as income, so subjects are first loaded for bizType 1.
        assertEquals("1", params("/feeSheetApi/querySubjectsWithBizType").get("bizType"));
        click(fresh, "保存");
        assertEquals("请选择科目", toast());
        // The missing subject is caught on the screen, so no save request is sent.
        assertTrue(sent("/feeSheetApi/saveFeeSheet").isEmpty());
        // rb_expenses switches the sheet type and reloads subjects for bizType 2.
        tap(fresh, R.id.rb_expenses);
        assertEquals("2", params("/feeSheetApi/querySubjectsWithBizType").get("bizType"));

        answer("/feeSheetApi/feeSheetDetail", ok("{\"sheetType\":\"2\",\"subject\":\"房租\",\"subjectID\":\"K1\",\"bizObject\":\"房东\",\"money\":\"500\","
                + "\"payType\":\"现金\",\"broker\":\"李四\",\"payDate\":\"2024-05-01 10:00:00\",\"comment\":\"五月\"}"));
        answer("/feeSheetApi/saveFeeSheet", ok("{\"id\":\"F1\"}"));
        IncomeExpensesAddActivity a = start(IncomeExpensesAddActivity.class, intent(IncomeExpensesAddActivity.class).putExtra("orderId", "F1"));
        assertEquals("F1", params("/feeSheetApi/feeSheetDetail").get("id"));
        click(a, "保存");
        Map<String, String> saved = params("/feeSheetApi/saveFeeSheet");
        assertEquals("F1", saved.get("id"));
        assertEquals("2", saved.get("sheetType"));
        assertEquals("K1", saved.get("subjectID"));
        assertEquals("500", saved.get("money"));
        assertEquals("现金", saved.get("payType"));
        // A plain 保存 sends isSaveAndExamine empty.
        assertEquals("", saved.get("isSaveAndExamine"));
        clickDialog("单据详情");
        Intent details = next(a);
        assertEquals(IncomeExpensesDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("F1", details.getStringExtra("orderId"));
        // Opening the details also finishes the add screen.
        assertTrue(a.isFinishing());
    }
}
