/*
 * Runs the project picker, opened with a car type and level, three ways. Ticking a row and saving
 * returns only that row under result 200. Choosing a business type in the drop-down re-queries the
 * list by that type's id. With a card id, a project lacking work hours is priced through the card
 * endpoint before being returned.
 */
package com.calrovex.dms.activitys.operate.select;

import android.content.Intent;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;
import com.calrovex.dms.bean.OperateProjectListBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** "选择项目" on the repair form lists the car type's projects (filtered by the 业务类型 drop-down) and returns the ticked ones. */
public class OperateSelectProjectActivityTest extends OrderTestBase {

    @Test
    public void returnsTickedProjects() {
        login("A012");
        answer("/workOrderMarketing/listProjectPage", ok("{\"items\":[{\"id\":\"P1\",\"itemName\":\"换机油\",\"unitPrice\":\"80\","
                + "\"workHours\":\"1\",\"discountNumber\":\"100\",\"discountPrice\":\"0\"},{\"id\":\"P2\",\"itemName\":\"洗车\","
                + "\"unitPrice\":\"30\",\"workHours\":\"1\",\"discountNumber\":\"100\",\"discountPrice\":\"0\"}]}"));
        Intent start = intent(OperateSelectProjectActivity.class).putExtra("carTypeId", "T1").putExtra("levelID", "L1")
                .putExtra("selectData", new ArrayList<OperateProjectListBean.ItemsBean>());
        OperateSelectProjectActivity a = Robolectric.buildActivity(OperateSelectProjectActivity.class, start).setup().get();
        idle();
        // The car type goes out as carTypeID, with a capital D, unlike the carTypeId extra.
        assertEquals("T1", params("/workOrderMarketing/listProjectPage").get("carTypeID"));

        // Only row 1 is ticked, so the returned list holds just 洗车.
        clickRow(a.findViewById(R.id.recyclerView), 1);
        tap(a.findViewById(R.id.tv_count_save));

        assertEquals(200, shadowOf(a).getResultCode());
        List<OperateProjectListBean.ItemsBean> back = (List<OperateProjectListBean.ItemsBean>)
                shadowOf(a).getResultIntent().getSerializableExtra("project_data");
        assertEquals(1, back.size());
        assertEquals("洗车", back.get(0).getItemName());
    }

    @Test
    public void dropDownShowsEveryTypeAndFiltersByTheChosenOne() {
        login("A012");
        answer("/workOrderMarketing/listProjectPage", ok("{\"items\":[{\"id\":\"P1\",\"itemName\":\"换机油\"},{\"id\":\"P2\",\"itemName\":\"洗车\"}]}"));
        // The type list has four entries in this order, so drop-down index 3 is 美容 with id B3.
        answer("/itemManage/getItemTypeList", ok("[{\"id\":\"\",\"name\":\"全部\"},{\"id\":\"B1\",\"name\":\"保养\"},"
                + "{\"id\":\"B2\",\"name\":\"维修\"},{\"id\":\"B3\",\"name\":\"美容\"}]"));
        Intent start = intent(OperateSelectProjectActivity.class).putExtra("carTypeId", "T1").putExtra("levelID", "L1")
                .putExtra("selectData", new ArrayList<OperateProjectListBean.ItemsBean>());
        OperateSelectProjectActivity a = Robolectric.buildActivity(OperateSelectProjectActivity.class, start).setup().get();
        idle();

        tap(a.findViewById(R.id.classify_layout));
        tapItem(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list), 3);

        assertEquals("美容", ((TextView) a.findViewById(R.id.classify_txt)).getText().toString());
        // Choosing a type both labels the drop-down and re-sends the page query with the type id
        // as categoryID.
        assertEquals("B3", params("/workOrderMarketing/listProjectPage").get("categoryID"));
    }

    @Test
    public void cardPricingOfAProjectWithoutWorkHoursReturnsIt() {
        login("A012");
        // workHours is blank here, the case this test is about.
        answer("/workOrderMarketing/listProjectPage", ok("{\"items\":[{\"id\":\"P1\",\"itemName\":\"洗车\",\"unitPrice\":\"30\","
                + "\"workHours\":\"\",\"discountNumber\":\"100\",\"discountPrice\":\"0\"}]}"));
        // The card pricing reply names the project by bizid and carries the field spelt disount
        // with 0.8.
        answer("/workOrderMarketing/f2cautoprice", ok("[{\"bizid\":\"P1\",\"type\":\"1\",\"disount\":\"0.8\",\"detailid\":\"D1\"}]"));
        Intent start = intent(OperateSelectProjectActivity.class).putExtra("carTypeId", "T1").putExtra("levelID", "L1")
                .putExtra("cardId", "C1").putExtra("selectData", new ArrayList<OperateProjectListBean.ItemsBean>());
        OperateSelectProjectActivity a = Robolectric.buildActivity(OperateSelectProjectActivity.class, start).setup().get();
        idle();

        clickRow(a.findViewById(R.id.recyclerView), 0);
        tap(a.findViewById(R.id.tv_count_save));
        // A second idle lets work triggered by the save finish before the result is read.
        idle();

        assertEquals(200, shadowOf(a).getResultCode());
        List<OperateProjectListBean.ItemsBean> back = (List<OperateProjectListBean.ItemsBean>)
                shadowOf(a).getResultIntent().getSerializableExtra("project_data");
        // The 0.8 from the card reply comes back as discount number 80.0, the fraction scaled to a
        // percentage.
        assertEquals("80.0", back.get(0).getDiscountNumber());
    }
}
