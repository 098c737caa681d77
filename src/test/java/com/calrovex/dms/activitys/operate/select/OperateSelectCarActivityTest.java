/*
 * Drives the car lookup screen through its answered plate query. lookUp types a plate on the
 * on-screen keyboard, confirms it, checks the plate went out as plateNumber, and returns the
 * screen the answer opened. A full record opens the repair order, an empty answer opens the
 * add-car form, and a bare car id opens the update form to complete the owner. Further tests cover
 * the free-text length gate and the retail-customer buttons loaded at start.
 */
package com.calrovex.dms.activitys.operate.select;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.activitys.operate.car_customer.OperateAddCarActivity;
import com.calrovex.dms.activitys.operate.car_customer.OperateAddCustomerActivity;
import com.calrovex.dms.activitys.operate.car_customer.OperateUpdateCarActivity;
import com.calrovex.dms.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.calrovex.dms.activitys.operate.sale.OperateSaleAddOrderActivity;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.qwj.ui.operate.work_order.OperateQuotationAddOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Find the car by plate from the repair entry (SelCar type 1) and open the right screen;
 * the retail customer's sale and quotation, and adding a customer, reached while
 * the plate keyboard shows.
 */
public class OperateSelectCarActivityTest extends ServerTest {

    /**
     * Set by open; each open replaces the screen, so lookUp acts on the newest one.
     */
    private OperateSelectCarActivity activity;

    @Before
    public void login() {
        // Runs before every test; tests needing other permissions overwrite operate_permission
        // afterwards and keep the token and role.
        prefs().edit().putString("token", "t").putString("role_type", "1")
                .putString("operate_permission", "A002,B002").commit();
    }

    private void open(int type) {
        activity = Robolectric.buildActivity(OperateSelectCarActivity.class,
                new Intent().putExtra("type", type)).setup().get();
    }

    /**
     * The answer is set before typing because the tap sends the query and the reply decides which
     * screen starts.
     */
    private Intent lookUp(String plate, String answer) {
        answer("/carInfoMarketing/queryPlateNumberVinMarketingV2", ok(answer));
        CustTest.typePlate(activity, plate);
        Button okButton = activity.findViewById(R.id.bt_change_ok);
        // Asserting OK is enabled first makes a short or mistyped plate fail here, not later at
        // the tap.
        assertTrue(okButton.isEnabled());
        CustTest.tap(okButton);
        assertEquals(plate, last("/carInfoMarketing/queryPlateNumberVinMarketingV2")
                .getRequestUrl().queryParameter("plateNumber"));
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Takes the newest recorded request, since a test that looks up twice also holds the first
     * plate's request.
     */
    private okhttp3.mockwebserver.RecordedRequest last(String path) {
        return sent(path).get(sent(path).size() - 1);
    }

    @Test
    public void knownCarOpensRepairOrder() {
        open(1);
        // The reply names the customer id iD and the car carId; the car id goes out as the id
        // extra and the whole record as the bean extra.
        Intent next = lookUp("粤B12345", "{\"iD\":\"cu1\",\"carId\":\"car1\",\"plateNumber\":\"粤B12345\",\"customerName\":\"张三\"}");
        assertEquals(OperateRepairAddOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("car1", next.getStringExtra("id"));
        OperateRepairOrderCarListBean bean = (OperateRepairOrderCarListBean) next.getSerializableExtra("bean");
        assertEquals("cu1", bean.getCustomerID());
        assertEquals("粤B12345", bean.getPlateNumber());
    }

    @Test
    public void newPlateAddsCarAndOwnerlessCarIsCompleted() {
        open(1);
        Intent next = lookUp("粤B12345", "{}");
        assertEquals(OperateAddCarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("粤B12345", next.getStringExtra("carNumber"));
        assertEquals(1, next.getIntExtra("type", -1));

        open(1);
        // A carId with no customer marks a known but ownerless car, so the update form opens with
        // isCarOwners set.
        next = lookUp("粤B54321", "{\"carId\":\"car9\"}");
        assertEquals(OperateUpdateCarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("car9", next.getStringExtra("id"));
        assertEquals(1, next.getIntExtra("mType", -1));
        assertTrue(next.getBooleanExtra("isCarOwners", false));
    }

    @Test
    public void shortFreeTextKeepsOkDisabled() {
        open(1);
        EditText free = activity.findViewById(R.id.edt_car_number);
        // Pressing the keyboard's own OK reveals the free-text field.
        CustTest.pressKey(activity, "确定");
        assertEquals(View.VISIBLE, free.getVisibility());
        // Five characters keep OK disabled while seven enable it, so the minimum length lies
        // between the two.
        free.setText("AB123");
        assertFalse(activity.findViewById(R.id.bt_change_ok).isEnabled());
        free.setText("AB12345");
        assertTrue(activity.findViewById(R.id.bt_change_ok).isEnabled());
    }

    /** Opens the lookup as type {@code type} with a retail customer; the plate keyboard shows over it. */
    private void openWithRetailCustomer(int type) {
        // Answered before open because the retail customer is fetched while the screen starts.
        answer("/workOrderMarketing/getRetailCustomer", ok("{\"carID\":\"car0\",\"customerID\":\"cu0\"}"));
        open(type);
        // The label 删除 in the content's text is taken as the keyboard being shown over the screen.
        assertTrue(Shown.text(activity.findViewById(android.R.id.content)).contains("删除"));
    }

    @Test
    public void saleOpensRetailOrderAndAddCustomerAboveKeyboard() {
        // These settings replace the permissions set before the test.
        prefs().edit().putString("shop_type", "1").putString("operate_permission", "A019,B002").commit();
        openWithRetailCustomer(2);
        // Shown.text ends each visible text with a newline, so this checks that both buttons show,
        // in this order.
        assertTrue(Shown.text(activity.findViewById(R.id.layout_bottom)).contains("零售客户\n新增客户"));
        CustTest.tap(activity.findViewById(R.id.btn_retail));
        Intent sale = shadowOf(activity).getNextStartedActivity();
        assertEquals(OperateSaleAddOrderActivity.class.getName(), sale.getComponent().getClassName());
        assertEquals("car0", sale.getStringExtra("id"));
        // The sale order opens for the retail customer's car, car0, and keeps the lookup's type of
        // 2.
        assertEquals(2, sale.getIntExtra("type", -1));

        CustTest.tap(activity.findViewById(R.id.btn_add_customer));
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(OperateAddCustomerActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(2, add.getIntExtra("type", -1));
        assertTrue(add.getBooleanExtra("isSale", false));
    }

    @Test
    public void quotationOpensRetailQuotationAboveKeyboard() {
        // Only A063 is granted here. With type 9, the quotation button opens a quotation for the
        // retail customer's car and customer.
        prefs().edit().putString("operate_permission", "A063").commit();
        openWithRetailCustomer(9);
        CustTest.tap(activity.findViewById(R.id.btn_quotation));
        Intent quotation = shadowOf(activity).getNextStartedActivity();
        assertEquals(OperateQuotationAddOrderActivity.class.getName(), quotation.getComponent().getClassName());
        assertEquals("car0", quotation.getStringExtra("id"));
        assertEquals("cu0", quotation.getStringExtra("customerId"));
    }
}
