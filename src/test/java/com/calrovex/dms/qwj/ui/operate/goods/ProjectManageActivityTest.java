/*
 * Lists projects with two canned rows and a class list, then checks the filter and the open step.
 * Filtering asks the list path again with the chosen class's id, and tapping a row opens the
 * details by the row's ID.
 */
package com.calrovex.dms.qwj.ui.operate.goods;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.calrovex.dms.R;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Menu F016 lists the enabled service projects, filters them by class and opens one. */
public class ProjectManageActivityTest extends OperateTestBase {

    @Test
    public void projectsAreFilteredAndOpened() {
        login("F016");
        answer("/itemManage/listItemInfoPage", ok("{\"totalSize\":\"2\",\"items\":[{\"ID\":\"P1\",\"itemName\":\"小保养\",\"itemCode\":\"XB01\",\"workHours\":\"1\",\"totalPrice\":\"199\"},"
                + "{\"ID\":\"P2\",\"itemName\":\"大保养\",\"itemCode\":\"DB01\",\"workHours\":\"2\",\"totalPrice\":\"399\"}]}"));
        answer("/itemManage/getItemTypeList", ok("[{\"id\":\"T1\",\"name\":\"保养类\"},{\"id\":\"T2\",\"name\":\"维修类\"}]"));
        ProjectManageActivity a = start(ProjectManageActivity.class, intent(ProjectManageActivity.class));
        Map<String, String> sent = params("/itemManage/listItemInfoPage", 0);
        // The first page asks for undeleted projects, IsDeleted 0, starting at pageIndex 1.
        assertEquals("0", sent.get("IsDeleted"));
        assertEquals("1", sent.get("pageIndex"));
        // Each row shows its name and code joined by two spaces.
        assertTrue(texts(a), texts(a).contains("小保养  XB01") && texts(a).contains("大保养  DB01"));

        tap(a.findViewById(R.id.layout_classify));
        // Index 1 in the class popup is T1, the first class in the reply, and its name replaces
        // the label.
        clickPopupRow(R.id.list, 1);
        assertEquals("T1", params("/itemManage/listItemInfoPage").get("types"));
        assertEquals("保养类", ((android.widget.TextView) a.findViewById(R.id.txt_classify)).getText().toString());

        clickRow((RecyclerView) a.findViewById(R.id.list), 0);
        Intent details = next(a);
        assertEquals(ProjectDetailActivity.class.getName(), details.getComponent().getClassName());
        // Row 0 hands P1 to the details screen as id.
        assertEquals("P1", details.getStringExtra("id"));
    }
}
