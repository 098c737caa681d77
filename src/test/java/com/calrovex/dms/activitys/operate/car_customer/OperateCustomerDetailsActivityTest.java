/*
 * Opens a customer's page with extra "id" and answers each request the page makes on opening: the
 * customer with its cars and labels, and the two card lists. It checks the name and labels, that
 * each card list was asked for once, and then the credit change. The credit change opens a dialog
 * prefilled from creditMoney, sends the typed amount, and keeps the answer's due-date type.
 */
package com.calrovex.dms.activitys.operate.car_customer;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.activitys.operate.select.CustTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A customer's page (as the sale order's car header opens it, "id") with its labels, and a new credit limit. */
public class OperateCustomerDetailsActivityTest extends ServerTest {

    @Test
    public void showsCustomerAndChangesCredit() throws Exception {
        // Permission B007 is stored before the build, so the page set up on creation has it.
        prefs().edit().putString("token", "t").putString("role_type", "1").putString("operate_permission", "B007").commit();
        // The answer nests the customer under "customerInfo" and lists the cars under "map". Two
        // labels are given so that their order and separation can be checked.
        answer("/customerInfoMarketing/queryCustomerCarRelationsMarketing", ok("{\"customerInfo\":{\"id\":\"cu1\",\"customerName\":\"张三\","
                + "\"mobilePhone\":\"13800138000\",\"creditMoney\":\"1000\",\"arAmtDueDateType\":\"0\","
                + "\"customerLables\":[{\"id\":\"c1\",\"name\":\"老客户\"},{\"id\":\"c2\",\"name\":\"车主\"}]},"
                + "\"map\":[{\"ID\":\"car1\",\"plateNumber\":\"粤B12345\"}]}"));
        // The card lists get empty arrays and the update gets a null body, so every request the
        // page makes has an answer.
        answer("/customerInfoMarketing/queryCardMoneyDetailMarketing", ok("[]"));
        answer("/customerInfoMarketing/listCardTimesBuySheetMarketing", ok("[]"));
        answer("/customerInfoMarketing/updateBatchStayInMoney", ok("null"));
        OperateCustomerDetailsActivity a = Robolectric.buildActivity(OperateCustomerDetailsActivity.class,
                new Intent().putExtra("id", "cu1")).setup().get();
        assertEquals("张三", ((TextView) a.findViewById(R.id.tv_car_details_customer_name)).getText().toString());

        // The customer's labels show, and the card lists asked after them are still sent.
        assertEquals("老客户\n车主\n", Shown.text(a.findViewById(R.id.customerLabel)));
        // A size of exactly 1 means each list was requested once: neither skipped nor repeated by
        // the label rendering.
        assertEquals(1, sent("/customerInfoMarketing/queryCardMoneyDetailMarketing").size());
        assertEquals(1, sent("/customerInfoMarketing/listCardTimesBuySheetMarketing").size());

        tap(a.findViewById(R.id.changeCredit));
        // The dialog's layout_content holds one row per field, and the first row carries the
        // credit value.
        LinearLayout form = (LinearLayout) CustTest.dialogView(R.id.layout_content);
        // It is prefilled with the answer's creditMoney, 1000.
        EditText credit = form.getChildAt(0).findViewById(R.id.edt_value);
        assertEquals("1000", credit.getText().toString());
        credit.setText("3000");
        CustTest.tap(CustTest.dialogView(R.id.txt_ok));
        // The body is form-encoded, so it is decoded before the fields are compared as plain text.
        String body = java.net.URLDecoder.decode(sent("/customerInfoMarketing/updateBatchStayInMoney").get(0).getBody().readUtf8(), "UTF-8");
        // The body is passed as the message, so a failure shows what was sent. 3000 is the typed
        // value, idData is the customer id, and arAmtDueDateType=0 is carried over from the
        // answer.
        assertTrue(body, body.contains("creditMoney=3000") && body.contains("idData=cu1") && body.contains("arAmtDueDateType=0"));
    }
}
