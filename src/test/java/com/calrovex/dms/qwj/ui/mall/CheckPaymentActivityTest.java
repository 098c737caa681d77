/*
 * Loads unsettled statements from acp-list and lets bills be picked for payment. The header shows
 * the count and the open total, which is the order amount minus the checked amount. Tapping rows
 * and select-all update the selected sum and count. Confirming with nothing selected is refused.
 * Otherwise PayMoneyActivity starts with the selected bills as data, each carrying its open amount
 * as pay, and their sum as payMoney. Both tests load the same two bills, B1 open 400 − 100 = 300
 * and B2 open 600 − 150.50 = 449.50.
 */
package com.calrovex.dms.qwj.ui.mall;

import android.content.Intent;
import android.widget.PopupWindow;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.activitys.parts_mall.MallServerTest;
import com.calrovex.dms.bean.mall.CheckPaymentListObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Review the statements (结账管理) from the mine tab's money row and pick bills to pay. */
public class CheckPaymentActivityTest extends MallServerTest {

    @Test
    public void selectsBillsAndTotalsWhatIsOpen() {
        // The count block gives the header's figures: 1000 − 250.50 = 749.50 open in 2 bills.
        answer("/dms/pay/acp-list", erp("{\"count\":{\"total\":\"2\",\"order_amount\":\"1000\",\"check_amount\":\"250.50\"},\"list\":["
                + "{\"order_sn\":\"B1\",\"order_amount\":\"400\",\"check_amount\":\"100\"},"
                + "{\"order_sn\":\"B2\",\"order_amount\":\"600\",\"check_amount\":\"150.50\"}]}"));
        CheckPaymentActivity activity = Robolectric.buildActivity(CheckPaymentActivity.class, new Intent()).setup().get();
        idle();
        // check_status=0%2C1 is "0,1" encoded, so the list asks for both unchecked and partly
        // checked bills.
        assertTrue(sent("/dms/pay/acp-list").get(0).getPath().contains("check_status=0%2C1"));
        // The header uses the count block, not a sum over the rows, with spaces kept exactly as
        // shown.
        assertEquals("共 2 笔    未核销总金额 749.50", ((TextView) activity.findViewById(R.id.txt_content)).getText().toString());

        Shown.tap(activity.findViewById(R.id.txt_sift));
        idle();
        PopupWindow sift = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(sift.isShowing());
        // The filter popup is only checked to open; dismissing it keeps it from covering the later
        // taps.
        sift.dismiss();
        Shown.tap(activity.findViewById(R.id.txt_affirm));
        idle();
        // Confirming before any row is picked shows a toast and starts nothing.
        assertEquals("您还未选择账单", ShadowToast.getTextOfLatestToast());

        RecyclerView list = activity.findViewById(R.id.list);
        click(row(list, 0));
        // Selecting B1 sums its open amount, 400 − 100 = 300, shown as ¥300.00.
        assertEquals("¥300.00", ((TextView) activity.findViewById(R.id.txt_money)).getText().toString());
        click(activity.findViewById(R.id.view_check_all));
        // Select-all adds B2's 600 − 150.50 = 449.50 for 749.50 across 2 bills.
        assertEquals("¥749.50", ((TextView) activity.findViewById(R.id.txt_money)).getText().toString());
        assertEquals("共2笔", ((TextView) activity.findViewById(R.id.txt_count)).getText().toString());
        // Tapping B2 again deselects it, leaving only B1 for the payment.
        click(row(list, 1));

        Shown.tap(activity.findViewById(R.id.txt_affirm));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayMoneyActivity.class.getName(), pay.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<CheckPaymentListObject> bills = (List<CheckPaymentListObject>) pay.getSerializableExtra("data");
        assertEquals(1, bills.size());
        // The bill passes its open amount as pay, without decimals, as "300".
        assertEquals("300", bills.get(0).getPay());
    }

    @Test
    public void paysTheSumOfTheSelectedBills() {
        answer("/dms/pay/acp-list", erp("{\"count\":{\"total\":\"2\",\"order_amount\":\"1000\",\"check_amount\":\"250.50\"},\"list\":["
                + "{\"order_sn\":\"B1\",\"order_amount\":\"400\",\"check_amount\":\"100\"},"
                + "{\"order_sn\":\"B2\",\"order_amount\":\"600\",\"check_amount\":\"150.50\"}]}"));
        CheckPaymentActivity activity = Robolectric.buildActivity(CheckPaymentActivity.class, new Intent()).setup().get();
        idle();
        click(row((RecyclerView) activity.findViewById(R.id.list), 0));

        Shown.tap(activity.findViewById(R.id.txt_affirm));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        // payMoney is the sum of the selected bills' open amounts; with only B1 it is 300.
        assertEquals("300", pay.getStringExtra("payMoney"));
    }
}
