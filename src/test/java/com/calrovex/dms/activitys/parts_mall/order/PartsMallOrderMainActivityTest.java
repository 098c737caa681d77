/*
 * Covers PartsMallOrderMainActivity's status tabs. One test opens on the shipped tab, signs an
 * order there and then pages to the all tab to cancel an unpaid one through a confirm dialog. The
 * other checks that the finished tab's list is rebuilt after paging away and back. Tab lists are
 * found by fragment class through list(), and the orderList answer is swapped before each page
 * change so the newly loading tab reads it.
 */
package com.calrovex.dms.activitys.parts_mall.order;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.parts_mall.MallServerTest;
import com.calrovex.dms.fragments.parts_mall.order.PartMallAllFinishOrderFragment;
import com.calrovex.dms.fragments.parts_mall.order.PartMallAllOrderFragment;
import com.calrovex.dms.fragments.parts_mall.order.PartMallAllUnTakeGoodsOrderFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My mall orders by status, as the mine tab's order grid opens them. */
public class PartsMallOrderMainActivityTest extends MallServerTest {

    /**
     * The two %s slots take status and then statusTxt; the single order has kind 1, count 2 and
     * total 30.
     */
    private static final String ORDER = "{\"total\":1,\"list\":[{\"id\":\"o1\",\"order_sn\":\"SO1\",\"status\":\"%s\","
            + "\"statusTxt\":\"%s\",\"supplier_name\":\"华东配件\",\"kind\":\"1\",\"count\":\"2\",\"total_amount\":\"30\"}]}";

    /**
     * Finds a tab's list by fragment class rather than by position among the attached fragments.
     */
    private static RecyclerView list(PartsMallOrderMainActivity activity, Class<? extends Fragment> tab) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        // Fails the test when no fragment of that class is attached.
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    @Test
    public void shippedTabSignsAndAllTabCancels() {
        permissions("B025", "");
        answersThroughMainLooper();
        answer("/mOrderApi/orderList", ok(String.format(ORDER, "3", "已发货")));
        answer("/mOrderApi/signIn", ok("null"));
        answer("/mOrderApi/orderCancel", ok("null"));
        // orderIndex 2 opens on the third page, the shipped tab.
        PartsMallOrderMainActivity activity = Robolectric.buildActivity(PartsMallOrderMainActivity.class, new Intent()
                .putExtra("orderType", 0).putExtra("index", 1).putExtra("orderIndex", 2).putExtra("isShow", true)).setup().get();
        idle();
        // That tab asks the list path for status=3.
        assertTrue(body(sent("/mOrderApi/orderList").get(0)).contains("status=3"));
        RecyclerView shipped = list(activity, PartMallAllUnTakeGoodsOrderFragment.class);
        View row = row(shipped, 0);
        assertTrue(texts(row).contains("华东配件"));
        // Status 3 offers no cancel, as in the state rules.
        assertEquals(View.GONE, row.findViewById(R.id.tv_order_details_cancel).getVisibility());
        click(row.findViewById(R.id.tv_order_details_sign));
        // Signing sends the order id in the request path.
        assertTrue(sent("/mOrderApi/signIn").get(0).getPath().contains("id=o1"));
        assertEquals("签收成功", ShadowToast.getTextOfLatestToast());

        // An order waiting for payment is cancelled from the "all" tab after confirming.
        answer("/mOrderApi/orderList", ok(String.format(ORDER, "1", "待付款")));
        // Paging to page 0 makes the all tab load, and it receives the status-1 answer registered
        // just before.
        activity.viewPager.setCurrentItem(0);
        idle();
        View unpaid = row(list(activity, PartMallAllOrderFragment.class), 0);
        // An unpaid order shows pay in the list row.
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.tv_order_details_pay).getVisibility());
        click(unpaid.findViewById(R.id.tv_order_details_cancel));
        assertTrue(dialogTexts().contains("确认取消？"));
        clickInDialog("确定");
        // Cancel is sent only after 确定 is clicked in the dialog.
        assertTrue(sent("/mOrderApi/orderCancel").get(0).getPath().contains("id=o1"));
    }

    @Test
    public void finishedTabSurvivesBeingPagedAwayAndBack() {
        permissions("B025", "");
        answersThroughMainLooper();
        answer("/mOrderApi/orderList", ok(String.format(ORDER, "5", "已入库")));
        // orderIndex 3 opens on the finished tab with a status-5 order.
        PartsMallOrderMainActivity activity = Robolectric.buildActivity(PartsMallOrderMainActivity.class, new Intent()
                .putExtra("orderType", 0).putExtra("index", 1).putExtra("orderIndex", 3).putExtra("isShow", true)).setup().get();
        idle();
        // Paging to the first tab drops the finished tab's view; paging back builds it again.
        activity.viewPager.setCurrentItem(0, false);
        idle();
        // Passing false skips the smooth scroll, so idle() alone settles the page change.
        activity.viewPager.setCurrentItem(3, false);
        idle();
        // The rebuilt view must show the order again.
        View row = row(list(activity, PartMallAllFinishOrderFragment.class), 0);
        assertTrue(texts(row).contains("华东配件"));
    }
}
