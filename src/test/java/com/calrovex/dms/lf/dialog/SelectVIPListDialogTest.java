/*
 * Tests picking a member-card project on the repair order form. openCard serves a car, one usable
 * card V1 and its single project, with the password flag as given. It then opens the form, taps
 * 会员卡 and expands the card's group row, leaving the popup open for each test. The tests then add
 * the project, either straight away or through a password dialog, and check the form's amount, the
 * order request, the password request and that the password input is masked.
 */
package com.calrovex.dms.lf.dialog;

import android.text.method.PasswordTransformationMethod;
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
 * "会员卡" on the repair form: a card's project is charged to the card, so the order's
 * amount is deducted in full and sent as card money; a card with a password asks for it first.
 */
public class SelectVIPListDialogTest extends OrderTestBase {

    /**
     * Set by openCard, so each test must call openCard before reading the form.
     */
    private OperateRepairAddOrderActivity form;

    /** Opens the repair form's card list and expands card V1, whose 小保养 (100.00) may need a password. */
    private View openCard(String isPassword) {
        // The operator code is logged in before any reply is served or the form is built.
        login("A002");
        answer("/carInfoMarketing/queryCarInfoDetailMarketing", ok(CAR_DETAILS));
        answer("/workOrderMarketing/queryCardTimesList", ok("{\"TotalSize\":1,\"Items\":[{\"id\":\"V1\",\"packName\":\"保养套餐\","
                + "\"cardCode\":\"K001\",\"canUse\":true}]}"));
        // The project's group is card V1, while its own id is D1; the password check below is sent
        // with V1.
        answer("/workOrderMarketing/queryCardTimesDetailList", ok("[{\"CardDetailID\":\"D1\",\"FlowName\":\"小保养\",\"ItemID\":\"P1\","
                + "\"FlowType\":\"2\",\"UnitPrice\":\"100\",\"WorkHours\":\"1\",\"DiscountPrice\":\"0\",\"Qty\":\"3\","
                + "\"isPassword\":\"" + isPassword + "\",\"canUse\":true,\"cardID\":\"V1\"}]"));
        form = Robolectric.buildActivity(OperateRepairAddOrderActivity.class,
                intent(OperateRepairAddOrderActivity.class).putExtra("id", "C1").putExtra("bean", car())).setup().get();
        idle();
        clickRow(form.findViewById(R.id.buttonList), "会员卡");
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The card list is only asked for when 会员卡 is tapped, and the request carries the car id
        // C1 from the intent.
        assertEquals("C1", params("/workOrderMarketing/queryCardTimesList").get("carID"));
        // The group row must be expanded before its child's add button can be reached.
        clickInRow(popup.findViewById(R.id.recyclerView), 0, R.id.item_layout_vip_group);
        return popup;
    }

    @Test
    public void cardProjectIsDeducted() {
        answer("/workOrderMarketing/addMaintenanceOrder", ok("{\"id\":\"R1\"}"));
        View popup = openCard("否");
        // With isPassword 否, adding the project asks for nothing.
        clickInRow(popup.findViewById(R.id.recyclerView), 0, R.id.item_tv_vip_child_add);
        // Confirming the popup carries the chosen project onto the form.
        tap(popup.findViewById(R.id.layout_count_right));

        // The 100.00 project is charged in full to the card, so 100.00 − 100.00 leaves 0.00 to
        // pay.
        assertEquals("0.00", ((TextView) form.findViewById(R.id.tvOrderAmount)).getText().toString());
        tap(form.findViewById(R.id.layoutOrderRight));
        Map<String, String> sent = params("/workOrderMarketing/addMaintenanceOrder");
        // The order still reports the full 100.00 as its amount, and cardMoneyT carries the same
        // 100.00 as card money.
        assertEquals("100.00", sent.get("amountMoney"));
        assertEquals("100.00", sent.get("cardMoneyT"));
    }

    @Test
    public void passwordCardAsksPassword() {
        View popup = openCard("是");
        // A reply of "0" is treated as a wrong password, as the message below shows.
        answer("/workOrderMarketing/checkPassword", ok("0"));
        clickInRow(popup.findViewById(R.id.recyclerView), 0, R.id.item_tv_vip_child_add);
        ((TextView) shownDialog().findViewById(R.id.et_dialog_message)).setText("111");
        tap(shownDialog().findViewById(R.id.tv_dialog_ok));
        // The check is sent with the card's id, not the project's D1.
        assertEquals("V1", params("/workOrderMarketing/checkPassword").get("cardID"));
        assertEquals("111", params("/workOrderMarketing/checkPassword").get("password"));
        // The bar separators from dialogText() are stripped before comparing.
        assertEquals("密码错误", dialogText().replace("|", ""));

        // A reply of "1" accepts the password.
        answer("/workOrderMarketing/checkPassword", ok("1"));
        // After the refusal, the project is added again, which opens a new password dialog.
        clickInRow(popup.findViewById(R.id.recyclerView), 0, R.id.item_tv_vip_child_add);
        ((TextView) shownDialog().findViewById(R.id.et_dialog_message)).setText("123");
        tap(shownDialog().findViewById(R.id.tv_dialog_ok));
        // Once the password is accepted, confirming the popup puts 小保养 on the form.
        tap(popup.findViewById(R.id.layout_count_right));
        String shown = texts(form.getWindow().getDecorView());
        assertTrue(shown, shown.contains("小保养"));
    }

    @Test
    public void cardPasswordIsHidden() {
        View popup = openCard("是");
        clickInRow(popup.findViewById(R.id.recyclerView), 0, R.id.item_tv_vip_child_add);
        TextView password = shownDialog().findViewById(R.id.et_dialog_message);
        password.setText("123");
        // The password field masks what is typed.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
