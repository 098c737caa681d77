/*
 * Robolectric tests of the add-customer form, with replies stubbed per path and request bodies
 * read back through the ServerTest helpers. The first test opens the form with type 4, as the card
 * sale's customer list does. It checks that a ten-digit phone is refused before any request is
 * sent, then saves a company customer and expects the card sale screen for the new id. The second
 * test checks that the credit limit is posted.
 */
package com.calrovex.dms.activitys.operate.car_customer;

import android.content.Intent;
import android.widget.EditText;

import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;
import com.calrovex.dms.activitys.operate.select.CustTest;
import com.calrovex.dms.activitys.operate.vip.CardMoneyBuyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Add a customer from the card sale's customer list ("新增客户", type 4), then sell a card. */
public class OperateAddCustomerActivityTest extends ServerTest {

    @Test
    public void addCustomerThenCardSale() throws Exception {
        prefs().edit().putString("token", "t").putString("operate_permission", "B016")
                .putString("customer_level_id", "lv1").putString("customer_level_name", "普通").commit();
        // The reply's ID, cu9, is what the card sale screen is expected to receive as customer_id.
        answer("/customerInfoMarketing/addOrEditCustomerInfoMarketing", ok("[{\"ID\":\"cu9\"}]"));
        OperateAddCustomerActivity a = Robolectric.buildActivity(OperateAddCustomerActivity.class,
                new Intent().putExtra("type", 4)).setup().get();
        EditText phone = a.findViewById(R.id.et_add_customer_phone);
        // Ten digits: save must show 请输入正确的手机号 and send nothing.
        phone.setText("1380013800");
        ((EditText) a.findViewById(R.id.et_add_customer_name)).setText("李四");
        CustTest.tap(a.findViewById(R.id.layout_bottom));
        assertEquals("请输入正确的手机号", CustTest.dialogText());
        assertTrue(sent("/customerInfoMarketing/addOrEditCustomerInfoMarketing").isEmpty());

        phone.setText("13800138000");
        // Choosing company is expected to send cusromerType=2. The body is read raw here, not
        // URL-decoded, so only ASCII values are matched.
        CustTest.tap(a.findViewById(R.id.rb_add_customer_company));
        CustTest.tap(a.findViewById(R.id.layout_bottom));
        String body = sent("/customerInfoMarketing/addOrEditCustomerInfoMarketing").get(0).getBody().readUtf8();
        assertTrue(body, body.contains("13800138000") && body.contains("lv1"));
        assertTrue(body, body.contains("cusromerType=2"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // A successful save shows 添加成功, opens the card sale with the new customer's id and
        // finishes.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CardMoneyBuyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("cu9", next.getStringExtra("customer_id"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void creditLimitIsSent() throws Exception {
        prefs().edit().putString("token", "t").putString("operate_permission", "B007")
                .putString("customer_level_id", "lv1").putString("customer_level_name", "普通").commit();
        answer("/customerInfoMarketing/addOrEditCustomerInfoMarketing", ok("[{\"ID\":\"cu9\"}]"));
        // Opened with no type extra; B007 is the only permission code saved here.
        OperateAddCustomerActivity a = Robolectric.buildActivity(OperateAddCustomerActivity.class, new Intent()).setup().get();
        ((EditText) a.findViewById(R.id.et_add_customer_phone)).setText("13800138000");
        ((EditText) a.findViewById(R.id.et_add_customer_name)).setText("李四");
        ((EditText) a.findViewById(R.id.et_add_customer_credit)).setText("5000");
        CustTest.tap(a.findViewById(R.id.layout_bottom));
        String body = sent("/customerInfoMarketing/addOrEditCustomerInfoMarketing").get(0).getBody().readUtf8();
        assertTrue(body, body.contains("creditMoney=5000"));
    }
}
