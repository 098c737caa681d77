/*
 * Pages through my order comments in PartsMallOrderCommentDetailsActivity. The first page shows
 * one comment with its merchant reply. A pull-up then asks for page 2, which comes back empty and
 * reports no more data. A second pull asks for page 2 again, so an empty page does not advance the
 * page number, and the list keeps its single row.
 */
package com.calrovex.dms.activitys.parts_mall.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.parts_mall.MallServerTest;
import com.liaoinstan.springview.widget.SpringView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My order comments, page by page, as the mine tab's 我的评价 opens them. */
public class PartsMallOrderCommentDetailsActivityTest extends MallServerTest {

    @Test
    public void pagesThroughMyComments() {
        // One comment, with a reply list whose first content the row shows.
        answer("/mOrderApi/evaluateList", ok("{\"list\":[{\"detail\":\"博世机滤\",\"all_evaluate\":1,\"content\":\"发货快\","
                + "\"created_at\":\"2024-05-01\",\"reply\":[{\"content\":\"谢谢\"}]}]}"));
        PartsMallOrderCommentDetailsActivity activity = Robolectric.buildActivity(PartsMallOrderCommentDetailsActivity.class, new Intent()).setup().get();
        idle();
        String shown = rows((RecyclerView) activity.findViewById(R.id.recyclerView));
        // The reply is shown after the 商家回复 prefix.
        assertTrue(shown, shown.contains("博世机滤") && shown.contains("发货快") && shown.contains("商家回复: 谢谢"));

        // Every later page answers empty.
        answer("/mOrderApi/evaluateList", ok("{\"list\":[]}"));
        SpringView spring = activity.findViewById(R.id.springView);
        pullUp(spring);
        // Request 1 is the first pull-up, asking for page 2.
        assertTrue(sent("/mOrderApi/evaluateList").get(1).getPath().contains("page=2"));
        assertTrue(dialogTexts().contains("没有更多数据"));
        pullUp(spring);
        // The empty page did not advance the counter, so the next pull asks for page 2 again.
        assertTrue(sent("/mOrderApi/evaluateList").get(2).getPath().contains("page=2"));
        // Empty pages add no rows, leaving the single first-page comment.
        assertEquals(1, activity.<RecyclerView>findViewById(R.id.recyclerView).getAdapter().getItemCount());
    }
}
