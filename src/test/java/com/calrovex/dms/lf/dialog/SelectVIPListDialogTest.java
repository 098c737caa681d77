package com.calrovex.dms.lf.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 40: "会员卡" on the repair form: a card's project is charged to the card, so the order's
 * amount is deducted in full and sent as card money.
 */
public class SelectVIPListDialogTest extends OrderTestBase {

    @Test
    public void cardProjectIsDeducted() {
        login("A002");
        answer("/carInfoMarketing/queryCarInfoDetailMarketing", ok(CAR_DETAILS));
        answer("/workOrderMarketing/queryCardTimesList", ok("{\"TotalSize\":1,\"Items\":[{\"id\":\"V1\",\"packName\":\"保养套餐\","
                + "\"cardCode\":\"K001\",\"canUse\":true}]}"));
        answer("/workOrderMarketing/queryCardTimesDetailList", ok("[{\"CardDetailID\":\"D1\",\"FlowName\":\"小保养\",\"ItemID\":\"P1\","
                + "\"FlowType\":\"2\",\"UnitPrice\":\"100\",\"WorkHours\":\"1\",\"DiscountPrice\":\"0\",\"Qty\":\"3\","
                + "\"isPassword\":\"否\",\"canUse\":true,\"cardID\":\"V1\"}]"));
        answer("/workOrderMarketing/addMaintenanceOrder", ok("{\"id\":\"R1\"}"));
        Intent start = intent(OperateRepairAddOrderActivity.class).putExtra("id", "C1").putExtra("bean", car());
        OperateRepairAddOrderActivity a = Robolectric.buildActivity(OperateRepairAddOrderActivity.class, start).setup().get();
        idle();

        clickRow(a.findViewById(R.id.buttonList), "会员卡");
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("C1", params("/workOrderMarketing/queryCardTimesList").get("carID"));
        clickInRow(popup.findViewById(R.id.recyclerView), 0, R.id.item_layout_vip_group);
        clickInRow(popup.findViewById(R.id.recyclerView), 0, R.id.item_tv_vip_child_add);
        tap(popup.findViewById(R.id.layout_count_right));

        assertEquals("0.00", ((TextView) a.findViewById(R.id.tvOrderAmount)).getText().toString());
        tap(a.findViewById(R.id.layoutOrderRight));
        Map<String, String> sent = params("/workOrderMarketing/addMaintenanceOrder");
        assertEquals("100.00", sent.get("amountMoney"));
        assertEquals("100.00", sent.get("cardMoneyT"));
    }

    /** Job 40: a card with a password asks for it before its item counts; a wrong one is refused. */
    @Test
    public void passwordCardAsksPassword() {
        login("A002");
        answer("/carInfoMarketing/queryCarInfoDetailMarketing", ok(CAR_DETAILS));
        answer("/workOrderMarketing/queryCardTimesList", ok("{\"TotalSize\":1,\"Items\":[{\"id\":\"V1\",\"packName\":\"保养套餐\","
                + "\"cardCode\":\"K001\",\"canUse\":true}]}"));
        answer("/workOrderMarketing/queryCardTimesDetailList", ok("[{\"CardDetailID\":\"D1\",\"FlowName\":\"小保养\",\"ItemID\":\"P1\","
                + "\"FlowType\":\"2\",\"UnitPrice\":\"100\",\"WorkHours\":\"1\",\"DiscountPrice\":\"0\",\"Qty\":\"3\","
                + "\"isPassword\":\"是\",\"canUse\":true,\"cardID\":\"V1\"}]"));
        OperateRepairAddOrderActivity a = Robolectric.buildActivity(OperateRepairAddOrderActivity.class,
                intent(OperateRepairAddOrderActivity.class).putExtra("id", "C1").putExtra("bean", car())).setup().get();
        idle();
        clickRow(a.findViewById(R.id.buttonList), "会员卡");
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        clickInRow(popup.findViewById(R.id.recyclerView), 0, R.id.item_layout_vip_group);

        answer("/workOrderMarketing/checkPassword", ok("0"));
        clickInRow(popup.findViewById(R.id.recyclerView), 0, R.id.item_tv_vip_child_add);
        ((TextView) shownDialog().findViewById(R.id.et_dialog_message)).setText("111");
        tap(shownDialog().findViewById(R.id.tv_dialog_ok));
        assertEquals("V1", params("/workOrderMarketing/checkPassword").get("cardID"));
        assertEquals("111", params("/workOrderMarketing/checkPassword").get("password"));
        assertEquals("密码错误", dialogText().replace("|", ""));

        answer("/workOrderMarketing/checkPassword", ok("1"));
        clickInRow(popup.findViewById(R.id.recyclerView), 0, R.id.item_tv_vip_child_add);
        ((TextView) shownDialog().findViewById(R.id.et_dialog_message)).setText("123");
        tap(shownDialog().findViewById(R.id.tv_dialog_ok));
        tap(popup.findViewById(R.id.layout_count_right));
        String form = texts(a.getWindow().getDecorView());
        assertTrue(form, form.contains("小保养"));
    }
}
