/*
 * Builds DepositAddActivity for a car and a customer, with the customer, balance, salesperson,
 * pay-method and save endpoints answered in advance. The test types an amount and picks a
 * salesperson from a grouped popup, then checks the save guard twice. With no pay method it asks
 * for one; with a 150 split against 200 it refuses and sends nothing. Once the split matches, the
 * URL-decoded form body must carry the customer id, the two-decimal amount, the salesperson id and
 * the pay method as JSON, and then the screen finishes.
 */
package com.calrovex.dms.qwj.ui.operate.customer;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;
import com.calrovex.dms.activitys.operate.select.CustTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Record a deposit from "增加预存" in customer details; the pay-method split must equal the amount. */
public class DepositAddActivityTest extends ServerTest {

    @Test
    public void depositWithMatchingSplit() throws Exception {
        prefs().edit().putString("token", "t").putString("user_name", "收银员").commit();
        answer("/customerInfoMarketing/queryCustomerCarRelationsMarketing", ok("{\"customerInfo\":{\"id\":\"cu1\",\"customerName\":\"张三\",\"mobilePhone\":\"13800138000\"}}"));
        // The balance comes back as a JSON string and is shown unchanged as 50.
        answer("/depositMarketing/getCustomerBalanceMarketing", ok("\"50\""));
        answer("/depositMarketing/queryUserListByShopIDMarketingV2", ok("[{\"name\":\"前台\",\"list\":[{\"id\":\"u1\",\"name\":\"小王\"}]}]"));
        answer("/workOrderMarketing/queryPayMethod", ok("[{\"payName\":\"现金\"}]"));
        answer("/depositMarketing/addDepositMarketing", ok("null"));
        DepositAddActivity a = Robolectric.buildActivity(DepositAddActivity.class,
                new Intent().putExtra("id", "car1").putExtra("customer_id", "cu1")).setup().get();
        assertEquals("张三", ((TextView) a.findViewById(R.id.txt_customer)).getText().toString());
        assertEquals("50", ((TextView) a.findViewById(R.id.txt_deposit)).getText().toString());

        ((EditText) a.findViewById(R.id.edt_deposit)).setText("200");
        CustTest.tap(a.findViewById(R.id.txt_user));
        // Picking row 1 yields 小王, the only person under the only group in the reply.
        CustTest.tapPopupRow(1);
        assertEquals("小王", ((TextView) a.findViewById(R.id.txt_user)).getText().toString());
        CustTest.tap(a.findViewById(R.id.layout_affirm));
        assertEquals("请选择收款方式", ShadowToast.getTextOfLatestToast());

        CustTest.tap(a.findViewById(R.id.layout_pay_method_btn));
        // The dialog lists queryPayMethod's names, and confirming it adds a 现金 row to
        // recyclerView_pay_method.
        Shown.tap(CustTest.dialogView(R.id.tv_ok));
        RecyclerView rows = a.findViewById(R.id.recyclerView_pay_method);
        CustTest.tapListItem(rows, 0);
        EditText money = rows.getChildAt(0).findViewById(R.id.item_edt_pay_method_money);
        // A single pay-method row is pre-filled with the whole amount of 200.
        assertEquals("200", money.getText().toString());
        money.setText("150");
        CustTest.tap(a.findViewById(R.id.layout_affirm));
        // The split is compared with the amount before any request is made: 150 against 200 fails
        // with this toast, and the save list stays empty.
        assertEquals("收款金额应等于应收金额", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("/depositMarketing/addDepositMarketing").isEmpty());

        money.setText("200");
        CustTest.tap(a.findViewById(R.id.layout_affirm));
        // The form body is URL-encoded, so it is decoded as UTF-8 before the fields are searched.
        // totalMoney is sent as 200.00 although 200 was typed.
        String body = java.net.URLDecoder.decode(sent("/depositMarketing/addDepositMarketing").get(0).getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("customerID=cu1") && body.contains("totalMoney=200.00")
                && body.contains("saleManID=u1") && body.contains("\"payMethod\":\"现金\""));
        assertTrue(a.isFinishing());
    }
}
