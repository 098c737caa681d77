/*
 * Drives the parts mall main screen, opened on its mine tab, against stubbed server replies. It
 * checks the figures shown, where the shortcut rows lead, that a missing permission blocks the
 * order shortcut, and that logging out returns to login. Every reply is registered before the
 * activity is built, because setup starts the loads, and idle lets the replies reach the views.
 * Permissions are widened partway through, so a second click on the same row sees the larger set.
 */
package com.calrovex.dms.fragments.parts_mall;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.LoginActivity;
import com.calrovex.dms.activitys.parts_mall.MallServerTest;
import com.calrovex.dms.activitys.parts_mall.mall.PartsMallMainActivity;
import com.calrovex.dms.activitys.parts_mall.order.PartsMallOrderMainActivity;
import com.calrovex.dms.qwj.ui.limit.StaffLimitManageActivity;
import com.calrovex.dms.qwj.ui.znc.PurchaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall's "mine" tab (counts and shortcuts) and logging out. */
public class MineFragmentTest extends MallServerTest {

    @Test
    public void showsCountsOpensShortcutsAndLogsOut() {
        permissions("C001", "E001");
        // One count object is reused for all four intell entries; the un-out-warehouse label shows
        // it as 待出库3.
        String count = "{\"num\":\"3\"}";
        // The shop array feeds the mall row list, whose first row reads "待发货 2"; busin is left
        // empty.
        answer("/mOrderApi/orderSum", ok("{\"intell_status\":\"1\",\"shop\":[{\"name\":\"待发货\",\"num\":\"2\"}],\"busin\":[],"
                + "\"intell_sales\":" + count + ",\"intell_sales_return\":" + count + ",\"intell_purchase\":" + count
                + ",\"intell_purchase_return\":" + count + "}"));
        // used_credit_limit is shown on money_txt exactly as sent, "1200.50", so the screen does
        // not reformat it.
        answer("/dms/pay/state", erp("{\"used_credit_limit\":\"1200.50\",\"task_pay_count\":\"4\"}"));
        answer("/app-store/quotation-index", erp("{\"list\":[{\"statusTxt\":\"待确认\",\"num\":\"6\"}]}"));
        // Index 4 opens the main screen on its mine tab.
        PartsMallMainActivity activity = Robolectric.buildActivity(PartsMallMainActivity.class,
                new Intent().putExtra("index", 4)).setup().get();
        idle();

        assertEquals("张三", ((TextView) activity.findViewById(R.id.tv_mine_name)).getText().toString());
        assertEquals("1200.50", ((TextView) activity.findViewById(R.id.money_txt)).getText().toString());
        assertEquals("待出库3", ((TextView) activity.findViewById(R.id.tv_sales_order_un_out_warehouse)).getText().toString());
        RecyclerView mall = activity.findViewById(R.id.recycler_view_mall);
        assertTrue(rows(mall).startsWith("待发货 2|"));
        assertTrue(rows((RecyclerView) activity.findViewById(R.id.recycler_advance_order)).startsWith("待确认 6|"));
        // Each row of the other list carries a " 0" count, which is stripped so only the labels
        // are compared.
        assertEquals("员工管理|我的评价", rows((RecyclerView) activity.findViewById(R.id.recycler_view_other)).replace(" 0", ""));

        // Row 0 of the other list is 员工管理, which starts StaffLimitManageActivity.
        click(row(activity.findViewById(R.id.recycler_view_other), 0));
        assertEquals(StaffLimitManageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Without B023, row 1 of the mall list only toasts 权限不足 and starts nothing.
        click(row(mall, 1));
        assertEquals("权限不足", ShadowToast.getTextOfLatestToast());
        // Adding B023 to the second set lets the same click on row 1 open the order screen.
        permissions("C001", "E001,B023");
        click(row(mall, 1));
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals(PartsMallOrderMainActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(2, orders.getIntExtra("orderIndex", -1));
        click(activity.findViewById(R.id.layout_purchase));
        assertEquals("purchase", shadowOf(activity).getNextStartedActivity().getStringExtra("purType"));

        click(activity.findViewById(R.id.tv_logout));
        // Logout asks for confirmation, and nothing is started until 确定 is pressed.
        clickInDialog("确定");
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The token reads back as the default, so it was either removed or blanked.
        assertEquals("", prefs().getString("token", ""));
    }
}
