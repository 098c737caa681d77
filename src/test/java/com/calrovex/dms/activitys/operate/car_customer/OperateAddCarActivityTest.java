/*
 * Robolectric tests drive the add-car form as it opens for a new plate from the repair car lookup.
 * Server replies are stubbed per path through the ServerTest helpers, and requests are read back
 * from what was sent. Each test seeds the saved token and permission codes, opens the screen with
 * carNumber and type 1, fills the owner fields and taps the bottom save. It then checks the
 * form-encoded body, URL-decoded before the contains checks. Further tests cover a dialog closing
 * on recreation, the guide price from a brand-screen event, the credit limit and the next-mileage
 * shortcut.
 */
package com.calrovex.dms.activitys.operate.car_customer;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.calrovex.dms.activitys.operate.select.CustTest;
import com.calrovex.dms.bean.EventCarInfoBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new plate from the repair car lookup (carNumber, type 1): owner and car saved with a colour picked from two, repair order next. */
public class OperateAddCarActivityTest extends ServerTest {

    @Test
    public void newOwnerAndCarThenRepairOrder() throws Exception {
        // The token, permission codes and customer level are saved before the screen is built, so
        // they are in place when it starts.
        prefs().edit().putString("token", "t").putString("operate_permission", "A002,B002")
                .putString("customer_level_id", "lv1").commit();
        // One car type, marked default; the form is expected to show its name 轿车 as soon as it
        // opens.
        answer("/carInfoMarketing/listCarTypeMarketing", ok("[{\"id\":\"t1\",\"name\":\"轿车\",\"isDefault\":true}]"));
        answer("/carInfoMarketing/carColourListMarketing", ok("[{\"colour\":\"白色\"},{\"colour\":\"黑色\"}]"));
        // The save reply gives carID car5, which the test later expects as the repair order's id
        // extra.
        answer("/carInfoMarketing/addCustomerCarRelationsMarketing", ok("[{\"carID\":\"car5\",\"customerID\":\"cu5\"}]"));
        OperateAddCarActivity a = Robolectric.buildActivity(OperateAddCarActivity.class,
                new Intent().putExtra("carNumber", "粤b12345").putExtra("type", 1)).setup().get();
        // The plate arrives lower-case as 粤b12345 and is shown that way, while the sent body is
        // checked for 粤B12345.
        assertEquals("粤b12345", ((TextView) a.findViewById(R.id.et_add_car_number)).getText().toString());
        assertEquals("轿车", ((TextView) a.findViewById(R.id.tv_add_car_type)).getText().toString());
        ((EditText) a.findViewById(R.id.et_add_car_phone)).setText("13800138000");
        idle();
        // With a phone but no name, save is stopped by the 请输入姓名 dialog.
        tap(a.findViewById(R.id.layout_bottom));
        assertEquals("请输入姓名", CustTest.dialogText());

        ((EditText) a.findViewById(R.id.et_add_car_name)).setText("王五");
        // The shift section is opened before the colour field is tapped.
        tap(a.findViewById(R.id.layout_add_car_shift_show));
        tap(a.findViewById(R.id.tv_add_car_color));
        // The colour choices appear in a popup window built from the colour reply, one tag per
        // entry in reply order.
        View colours = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tagFlowLayout);
        assertEquals("白色\n黑色\n", Shown.text(colours));
        // Child 1 is the second entry, 黑色.
        tap(((ViewGroup) colours).getChildAt(1));
        assertEquals("黑色", ((TextView) a.findViewById(R.id.tv_add_car_color)).getText().toString());
        // Choosing manual is expected to send transmissionType=手动.
        tap(a.findViewById(R.id.rb_add_car_manual));
        tap(a.findViewById(R.id.layout_bottom));
        String body = java.net.URLDecoder.decode(sent("/carInfoMarketing/addCustomerCarRelationsMarketing").get(0).getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("粤B12345") && body.contains("t1") && body.contains("13800138000"));
        assertTrue(body, body.contains("transmissionType=手动") && body.contains("color=黑色"));
        // After a successful save, the repair order form opens with the new car's id and this
        // screen finishes.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OperateRepairAddOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("car5", next.getStringExtra("id"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void plateDialogClosesWhenScreenIsRecreated() {
        prefs().edit().putString("token", "t").putString("operate_permission", "A002,B002").commit();
        ActivityController<OperateAddCarActivity> screen = Robolectric.buildActivity(OperateAddCarActivity.class,
                new Intent().putExtra("carNumber", "粤b12345").putExtra("type", 1)).setup();
        // Tapping the plate field opens a dialog fragment; after recreate and idle, the fragment
        // manager must hold no fragments.
        tap(screen.get().findViewById(R.id.et_add_car_number));
        screen.recreate();
        idle();
        assertTrue(screen.get().getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void modelPickedOnBrandScreenSendsBarePrice() throws Exception {
        OperateAddCarActivity a = openNewPlate("A002,B002");
        // the version chosen on the brand screen, posted as OperateCarBrandActivity posts it
        EventCarInfoBean model = new EventCarInfoBean();
        model.setContent("朗逸 1.6L");
        model.setGuidePrice("125000");
        model.setTransmissionType("自动");
        EventBus.getDefault().post(model);
        String body = save(a);
        // 125000 is above the 100000 ceiling of the type set in openNewPlate, and is still
        // expected to be sent unchanged.
        assertTrue(body, body.contains("guidePrice=125000"));
    }

    @Test
    public void creditLimitIsSent() throws Exception {
        // B007 is added to the permission codes in this test only.
        OperateAddCarActivity a = openNewPlate("A002,B002,B007");
        ((EditText) a.findViewById(R.id.et_add_car_credit)).setText("5000");
        String body = save(a);
        assertTrue(body, body.contains("creditMoney=5000"));
    }

    @Test
    public void nextMileageFromMileageWithDecimals() {
        OperateAddCarActivity a = openNewPlate("A002,B002");
        ((EditText) a.findViewById(R.id.et_add_car_new_mileage)).setText("12000.5");
        tap(a.findViewById(R.id.layout_add_car_insurance_inspection_show));
        tap(a.findViewById(R.id.tvAdd_5000));
        // 12000.5 plus 5000 gives 17000.5, so the decimal part is kept, not rounded away.
        assertEquals("17000.5", ((EditText) a.findViewById(R.id.et_add_car_next_mileage)).getText().toString());
    }

    /** Opens the form for new plate 粤b12345 as the repair car lookup does, with one car type (0 to 100000). */
    private OperateAddCarActivity openNewPlate(String permissions) {
        prefs().edit().putString("token", "t").putString("operate_permission", permissions)
                .putString("customer_level_id", "lv1").commit();
        // priceLimit 0 and priceCeiling 100000 give the type a price range; no colour reply is
        // stubbed here.
        answer("/carInfoMarketing/listCarTypeMarketing", ok("[{\"id\":\"t1\",\"name\":\"轿车\",\"isDefault\":true,\"priceLimit\":\"0\",\"priceCeiling\":\"100000\"}]"));
        answer("/carInfoMarketing/addCustomerCarRelationsMarketing", ok("[{\"carID\":\"car5\",\"customerID\":\"cu5\"}]"));
        return Robolectric.buildActivity(OperateAddCarActivity.class,
                new Intent().putExtra("carNumber", "粤b12345").putExtra("type", 1)).setup().get();
    }

    /** Fills in the new owner, saves, and returns the body sent, decoded. */
    private String save(OperateAddCarActivity a) throws Exception {
        ((EditText) a.findViewById(R.id.et_add_car_phone)).setText("13800138000");
        ((EditText) a.findViewById(R.id.et_add_car_name)).setText("王五");
        idle();
        tap(a.findViewById(R.id.layout_bottom));
        // Only the first request to the save path is read, and it is URL-decoded so the Chinese
        // text and key=value pairs can be matched.
        return java.net.URLDecoder.decode(sent("/carInfoMarketing/addCustomerCarRelationsMarketing").get(0).getBody().readUtf8(), "UTF-8");
    }
}
