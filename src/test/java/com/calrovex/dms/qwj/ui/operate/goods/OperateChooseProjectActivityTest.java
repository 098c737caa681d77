/*
 * Starts the cloud picker, taps its one row and checks the result it sets for the screen that
 * started it.
 */
package com.calrovex.dms.qwj.ui.operate.goods;

import android.support.v7.widget.RecyclerView;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.ProjectManageDetailObject;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cloud project picker: nothing in the first commit starts it; AddProjectActivity reads
 * its answer (result 120, "detail"), so it is started for a result from there.
 */
public class OperateChooseProjectActivityTest extends OperateTestBase {

    @Test
    public void cloudProjectIsReturned() {
        login("F016");
        answer("/itemManage/listFindCloudProject", ok("{\"list\":[{\"id\":\"CP1\",\"name\":\"四轮定位\",\"code\":\"DW01\"}]}"));
        OperateChooseProjectActivity a = start(OperateChooseProjectActivity.class, intent(OperateChooseProjectActivity.class));
        // The first search is sent with an empty name.
        assertEquals("", params("/itemManage/listFindCloudProject").get("name"));
        clickRow((RecyclerView) a.findViewById(R.id.list), 0);
        // A row tap sets result 120 and puts the row under detail, carrying the reply's id and
        // name.
        assertEquals(120, shadowOf(a).getResultCode());
        ProjectManageDetailObject picked = (ProjectManageDetailObject) shadowOf(a).getResultIntent().getSerializableExtra("detail");
        assertEquals("CP1", picked.getId());
        assertEquals("四轮定位", picked.getName());
    }
}
