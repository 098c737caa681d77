/*
 * Robolectric tests of the car update form, opened for an owner-less car as the repair car lookup
 * opens it to bind an owner. openOwnerlessCar9 stubs the car details, car types and owner-binding
 * replies, opens the screen with the lookup's extras and lets the main looper run. save taps the
 * title bar's right button and returns the decoded binding body. The tests check owner, customer
 * type, colour, insurer, guide price, credit limit, a model picked from several VIN matches, and
 * the next-mileage shortcut.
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

import io.reactivex.android.plugins.RxAndroidPlugins;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bind an owner to a car without one, as the repair car lookup opens it, with a colour picked from two, then the repair order. */
public class OperateUpdateCarActivityTest extends ServerTest {

    @Test
    public void bindOwnerThenRepairOrder() throws Exception {
        // The colour reply is stubbed before the screen opens; this is the only test here that
        // needs it.
        answer("/carInfoMarketing/carColourListMarketing", ok("[{\"colour\":\"白色\"},{\"colour\":\"黑色\"}]"));
        OperateUpdateCarActivity a = openOwnerlessCar9("");
        // The plate shown comes from the car details reply.
        assertEquals("粤B54321", ((EditText) a.findViewById(R.id.etUpdateCarNumber)).getText().toString());
        ((EditText) a.findViewById(R.id.etUpdateCarPhone)).setText("13900139000");
        ((EditText) a.findViewById(R.id.etUpdateCarName)).setText("赵六");
        // A company owner is expected to send cusromerType=2.
        tap(a.findViewById(R.id.rb_update_car_company));
        tap(a.findViewById(R.id.layoutUpdateCarShiftShow));
        tap(a.findViewById(R.id.tvUpdateCarColor));
        View colours = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tagFlowLayout);
        assertEquals("白色\n黑色\n", Shown.text(colours));
        // Child 0 is the first entry, 白色.
        tap(((ViewGroup) colours).getChildAt(0));
        assertEquals("白色", ((TextView) a.findViewById(R.id.tvUpdateCarColor)).getText().toString());
        String body = save(a);
        assertTrue(body, body.contains("id=car9") && body.contains("mobilePhone=13900139000") && body.contains("customerName=赵六"));
        assertTrue(body, body.contains("cusromerType=2") && body.contains("color=白色"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // After saving, the repair order form opens for car9 with type 1.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OperateRepairAddOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("car9", next.getStringExtra("id"));
        assertEquals(1, next.getIntExtra("type", -1));
    }

    @Test
    public void insurerIdAndNameGoUnderTheirOwnKeys() throws Exception {
        // The extra JSON adds inscId I1 and inscName 平安保险 to the car's reply; they must be sent as
        // insuranceCompanyID=I1 and insuranceCompany=平安保险.
        OperateUpdateCarActivity a = openOwnerlessCar9(",\"inscId\":\"I1\",\"inscName\":\"平安保险\"");
        ((EditText) a.findViewById(R.id.etUpdateCarPhone)).setText("13900139000");
        ((EditText) a.findViewById(R.id.etUpdateCarName)).setText("赵六");
        String body = save(a);
        assertTrue(body, body.contains("insuranceCompanyID=I1") && body.contains("insuranceCompany=平安保险"));
    }

    @Test
    public void modelPickedOnBrandScreenSendsBarePrice() throws Exception {
        OperateUpdateCarActivity a = openOwnerlessCar9("");
        ((EditText) a.findViewById(R.id.etUpdateCarPhone)).setText("13900139000");
        ((EditText) a.findViewById(R.id.etUpdateCarName)).setText("赵六");
        // the version chosen on the brand screen, posted as OperateCarBrandActivity posts it
        EventCarInfoBean model = new EventCarInfoBean();
        model.setContent("朗逸 1.6L");
        model.setGuidePrice("125000");
        model.setTransmissionType("自动");
        EventBus.getDefault().post(model);
        String body = save(a);
        // The guide price is expected exactly as posted, 125000.
        assertTrue(body, body.contains("guidePrice=125000"));
    }

    @Test
    public void creditLimitIsSent() throws Exception {
        // Adds B007 to A002 so the credit limit is sent.
        OperateUpdateCarActivity a = openOwnerlessCar9("", "A002,B007");
        ((EditText) a.findViewById(R.id.etUpdateCarPhone)).setText("13900139000");
        ((EditText) a.findViewById(R.id.etUpdateCarName)).setText("赵六");
        ((EditText) a.findViewById(R.id.etUpdateCarCredit)).setText("5000");
        String body = save(a);
        assertTrue(body, body.contains("creditMoney=5000"));
    }

    @Test
    public void modelPickedFromSeveralVinMatchesIsSent() throws Exception {
        // Two VIN matches: A maps to model MA, and B to model MB.
        answer("/carInfoMarketing/queryCarModelGroupByVinAggregation", ok("[{\"title\":\"A\",\"value\":\"朗逸 A\","
                + "\"carModelInfo\":{\"carModel\":\"MA\",\"transmissionType\":\"自动\"}},{\"title\":\"B\",\"value\":\"朗逸 B\","
                + "\"carModelInfo\":{\"carModel\":\"MB\",\"transmissionType\":\"手动\"}}]"));
        OperateUpdateCarActivity a = openOwnerlessCar9("");
        ((EditText) a.findViewById(R.id.etUpdateCarPhone)).setText("13900139000");
        ((EditText) a.findViewById(R.id.etUpdateCarName)).setText("赵六");
        ((EditText) a.findViewById(R.id.etUpdateCarVIN)).setText("LSVNV2182E2000001");
        idle();
        // Row 1 picks the second match, so the body must carry carModel=朗逸 B from its value and
        // model=MB from its carModelInfo.
        CustTest.tapPopupRow(1);
        String body = save(a);
        assertTrue(body, body.contains("carModel=朗逸 B") && body.contains("model=MB"));
    }

    @Test
    public void nextMileageFromMileageWithDecimals() {
        OperateUpdateCarActivity a = openOwnerlessCar9("");
        // The shift section is opened before the mileage is typed, unlike in the add-car test.
        tap(a.findViewById(R.id.layoutUpdateCarShiftShow));
        ((EditText) a.findViewById(R.id.etUpdateCarNewMileage)).setText("12000.5");
        tap(a.findViewById(R.id.layoutUpdateCarInsuranceInspectionShow));
        tap(a.findViewById(R.id.tvAdd5000));
        // 12000.5 plus 5000 gives 17000.5, keeping the decimal.
        assertEquals("17000.5", ((EditText) a.findViewById(R.id.etUpdateCarNextMileage)).getText().toString());
    }

    /** Opens owner-less car car9 (粤B54321, type t1) as the repair car lookup does; extra adds fields to the car's answer. */
    private OperateUpdateCarActivity openOwnerlessCar9(String extra) {
        // A002 alone; tests that need the credit field pass B007 through the two-argument form.
        return openOwnerlessCar9(extra, "A002");
    }

    private OperateUpdateCarActivity openOwnerlessCar9(String extra, String permissions) {
        prefs().edit().putString("token", "t").putString("operate_permission", permissions).commit();
        // The details reply has no customer fields. extra is appended just before its closing
        // brace, so a non-empty extra must start with a comma.
        answer("/carInfoMarketing/queryCarInfoDetailMarketing", ok("{\"id\":\"car9\",\"iD\":\"car9\",\"plateNumber\":\"粤B54321\",\"carTypeID\":\"t1\",\"levelID\":\"lv1\"" + extra + "}"));
        answer("/carInfoMarketing/listCarTypeMarketing", ok("[{\"id\":\"t1\",\"name\":\"轿车\",\"isDefault\":true}]"));
        answer("/carInfoMarketing/addCustomerCarRelationsMarketing", ok("[{\"carID\":\"car9\",\"customerID\":\"cu9\"}]"));
        Intent start = new Intent().putExtra("id", "car9").putExtra("isShowCustomer", true).putExtra("perfect", true)
                .putExtra("isCarOwners", true).putExtra("mType", 1);
        // Answers reach the screen through the main looper, as on a device: initData first builds
        // the image adapter that the car's answer fills.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> s);
        OperateUpdateCarActivity a = Robolectric.buildActivity(OperateUpdateCarActivity.class, start).setup().get();
        // Lets the car's reply reach the screen before the test touches it.
        idle();
        return a;
    }

    /** Taps 保存 and gives the owner-binding request's decoded body. */
    private String save(OperateUpdateCarActivity a) throws Exception {
        // Uses Shown.tap on the title bar's right button, then idles so the request is recorded
        // before it is read.
        Shown.tap(a.findViewById(R.id.title_bar_right));
        idle();
        String body = java.net.URLDecoder.decode(sent("/carInfoMarketing/addCustomerCarRelationsMarketing").get(0).getBody().readUtf8(), "UTF-8");
        return body;
    }
}
