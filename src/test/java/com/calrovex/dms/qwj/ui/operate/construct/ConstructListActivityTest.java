/*
 * Drives ConstructListActivity under Robolectric against canned server replies from OrderTestBase.
 * Each answer(...) registers a reply for a path, and params and sent read back what the screen
 * actually requested. The first test checks the keyword search and the filter label, then checks
 * that a row's detail button loads the order by id and passes it to the repair details screen. The
 * second test checks that after a page load fails, the retry asks for that same page number again.
 */
package com.calrovex.dms.qwj.ui.operate.construct;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;


import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.activitys.operate.repair.OperateRepairOrderDetailsActivity;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;
import com.calrovex.dms.bean.OperateWorkOrderRepairListBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The construction sheets ("待接项目", message type 24, no extras): searched (search field above the list), a sheet's 详情 opens its repair order. */
public class ConstructListActivityTest extends OrderTestBase {

    @Test
    public void searchesAndOpensOrder() {
        login("A001");
        // The reply must be registered before setup(), because the list loads on start.
        // additional.carCount and itemsCount fill the filter label that is checked below as 1辆车
        // and 2个项目.
        answer("/workOrderMarketing/listBIllWorkPage", ok("{\"totalSize\":\"1\",\"additional\":{\"carCount\":\"1\",\"itemsCount\":\"2\"},\"items\":[{\"id\":\"R1\",\"code\":\"WX001\","
                + "\"plateNumber\":\"粤A12345\",\"carID\":\"C1\",\"f2cSheet\":\"0\"}]}"));
        answer("/workOrderMarketing/maintenanceorderMarketingById", ok("{\"id\":\"R1\",\"plateNumber\":\"粤A12345\"}"));
        ConstructListActivity a = Robolectric.buildActivity(ConstructListActivity.class, intent(ConstructListActivity.class)).setup().get();
        // idle lets queued main-looper work run, such as the first load's callback, before the
        // views are read.
        idle();
        tap(a.findViewById(R.id.et_input));
        search(a.findViewById(R.id.et_input), "粤A12345");
        // params reads the latest request to the path, so this checks the search's request and not
        // the first load.
        assertEquals("粤A12345", params("/workOrderMarketing/listBIllWorkPage").get("keywords"));
        assertEquals("仅看我负责的（1辆车，2个项目）|", texts(a.findViewById(R.id.view_check)));

        // The detail button first fetches the order by the row's id. The started intent then
        // carries the fetched object as the "data" extra.
        clickInRow(a.findViewById(R.id.list), 0, R.id.txt_detail);
        assertEquals("R1", params("/workOrderMarketing/maintenanceorderMarketingById").get("id"));
        Intent details = next(a);
        assertEquals(OperateRepairOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("R1", ((OperateWorkOrderRepairListBean.ItemsBean) details.getSerializableExtra("data")).getId());
    }

    @Test
    public void retryAfterAFailedPageAsksForThatPageAgain() {
        login("A001");
        // A totalSize of 3 with one item per page leaves more pages, so laying out the list
        // reaches its end and asks for page 2.
        String page = "{\"totalSize\":\"3\",\"additional\":{\"carCount\":\"1\",\"itemsCount\":\"1\"},\"items\":[{\"id\":\"R1\",\"code\":\"WX001\","
                + "\"plateNumber\":\"粤A12345\",\"carID\":\"C1\",\"f2cSheet\":\"0\"}]}";
        answer("/workOrderMarketing/listBIllWorkPage", ok(page));
        ConstructListActivity a = Robolectric.buildActivity(ConstructListActivity.class, intent(ConstructListActivity.class)).setup().get();
        // Swapping the reply after setup makes only the next request fail: page 1 has already
        // loaded, and the page-2 request gets a non-zero code.
        answer("/workOrderMarketing/listBIllWorkPage", "{\"code\":\"1\",\"msg\":\"出错了\"}");
        RecyclerView list = a.findViewById(R.id.list);
        Shown.layOut(list);
        idle();
        assertEquals("2", params("/workOrderMarketing/listBIllWorkPage").get("page"));

        answer("/workOrderMarketing/listBIllWorkPage", ok(page));
        Shown.layOut(list);
        // After the failure, tapping the last child of the list, the row shown at its end, asks
        // for the page again.
        tap(list.getChildAt(list.getChildCount() - 1));
        Shown.layOut(list);
        idle();
        // There are three requests: page 1, the failed page 2 and the retry. The last one still
        // names page 2, so the failure did not advance the page counter.
        assertEquals(3, sent("/workOrderMarketing/listBIllWorkPage").size());
        assertEquals("2", params("/workOrderMarketing/listBIllWorkPage").get("page"));
    }
}
