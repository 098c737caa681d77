/*
 * Tests the insurance sale form in two ways: editing an existing sheet and filling the VIN from
 * the scanner. The first test opens sheet B1's details, taps 修改 and submits the form that opens
 * without changing anything. It then checks that every field of the sheet reaches editOrder as
 * served. The second test opens the form from car C1, chooses 扫描识别 and feeds back a scanner
 * result, which must land in the VIN field.
 */
package com.calrovex.dms.qwj.ui.operate.insurance;

import android.content.Intent;
import android.widget.EditText;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The insurance sale form opened from a sheet's details (修改) to edit that sheet. */
public class OperateInsuranceAddOrderActivityTest extends OrderTestBase {

    /** An insurance sheet as getOrderDetail answers. */
    private static final String SHEET = "{\"id\":\"B1\",\"carID\":\"C1\",\"sheetState\":\"1\",\"plateNumber\":\"粤A12345\","
            + "\"carModel\":\"卡罗拉\",\"customerName\":\"王五\",\"mobilePhone\":\"13800000000\",\"vin\":\"LVSHCAMB1CE000001\","
            + "\"insuranceCompanyID\":\"I1\",\"insuranceCompanyName\":\"平安保险\",\"salesID\":\"U2\",\"salesName\":\"张三\","
            + "\"billDate\":\"2024-05-01\",\"effectiveDate\":\"2024-05-02\",\"dueDate\":\"2025-05-01\","
            + "\"insuredName\":\"王五\",\"insuredPhone\":\"13800000000\",\"insuredCardType\":\"身份证\",\"insuredCardNo\":\"440101199001011234\","
            + "\"beInsuredName\":\"赵六\",\"beInsuredPhone\":\"13900000000\",\"beInsuredCardType\":\"营业执照\",\"beInsuredCardNo\":\"91440101MA5\","
            + "\"isCompulsory\":\"1\",\"compulsoryNo\":\"JQ001\",\"isCommercial\":\"1\",\"commercialNo\":\"SY001\",\"comment\":\"续保\"}";

    @Test
    public void unchangedEditKeepsTheSheet() {
        login("O002");
        answer("/insuranceOrderApi/getOrderDetail", ok(SHEET));
        answer("/carInfoMarketing/queryCarInfoDetailMarketing", ok(CAR_DETAILS));
        // The sheet already has an id, so saving goes to editOrder.
        answer("/insuranceOrderApi/editOrder", ok("{\"id\":\"B1\"}"));
        OperateInsuranceOrderDetailsActivity details = Robolectric.buildActivity(OperateInsuranceOrderDetailsActivity.class,
                intent(OperateInsuranceOrderDetailsActivity.class).putExtra("id", "B1")).setup().get();
        idle();
        tap(details.findViewById(R.id.txt_order_update));
        // The form is the activity that the details screen started, so it gets exactly what
        // details passes.
        OperateInsuranceAddOrderActivity form = follow(details, OperateInsuranceAddOrderActivity.class);
        // The form is submitted with no edits made.
        tap(form.findViewById(R.id.layout_order_right));

        // Each value below is the one served in SHEET; a field lost or changed on the way into the
        // form and back out would fail here.
        Map<String, String> sent = params("/insuranceOrderApi/editOrder");
        assertEquals("B1", sent.get("id"));
        assertEquals("C1", sent.get("carID"));
        // The VIN sent is the sheet's, although car details are also served.
        assertEquals("LVSHCAMB1CE000001", sent.get("vin"));
        assertEquals("I1", sent.get("insuranceCompanyID"));
        assertEquals("平安保险", sent.get("insuranceCompanyName"));
        assertEquals("U2", sent.get("salesID"));
        assertEquals("张三", sent.get("salesName"));
        assertEquals("2024-05-01", sent.get("billDate"));
        assertEquals("2024-05-02", sent.get("effectiveDate"));
        assertEquals("2025-05-01", sent.get("dueDate"));
        assertEquals("王五", sent.get("insuredName"));
        assertEquals("13800000000", sent.get("insuredPhone"));
        assertEquals("身份证", sent.get("insuredCardType"));
        assertEquals("440101199001011234", sent.get("insuredCardNo"));
        assertEquals("赵六", sent.get("beInsuredName"));
        assertEquals("13900000000", sent.get("beInsuredPhone"));
        assertEquals("营业执照", sent.get("beInsuredCardType"));
        assertEquals("91440101MA5", sent.get("beInsuredCardNo"));
        // The compulsory and commercial flags are sent as the strings "1", as served.
        assertEquals("1", sent.get("isCompulsory"));
        assertEquals("JQ001", sent.get("compulsoryNo"));
        assertEquals("1", sent.get("isCommercial"));
        assertEquals("SY001", sent.get("commercialNo"));
        assertEquals("续保", sent.get("comment"));
    }

    /** 扫描VIN: the VIN the scanner reads goes into the form's VIN field. */
    @Test
    public void scannedVinFillsTheField() {
        login("O002");
        answer("/carInfoMarketing/queryCarInfoDetailMarketing", ok(CAR_DETAILS));
        // Opened straight from a car with no sheet, the form only has the car id and car bean.
        OperateInsuranceAddOrderActivity form = Robolectric.buildActivity(OperateInsuranceAddOrderActivity.class,
                intent(OperateInsuranceAddOrderActivity.class).putExtra("id", "C1").putExtra("bean", car())).setup().get();
        idle();
        tap(form.findViewById(R.id.layout_order_vin_scan));
        clickPopup("扫描识别");
        ShadowActivity.IntentForResult scan = shadowOf(form).getNextStartedActivityForResult();
        // The scan is started for a result with request code 2.
        assertEquals(2, scan.requestCode);
        // The result is returned with code 666 and the VIN under "content", which the form writes
        // into its VIN field.
        shadowOf(form).receiveResult(scan.intent, 666, new Intent().putExtra("content", "LVSHCAMB1CE000001"));
        idle();
        assertEquals("LVSHCAMB1CE000001", ((EditText) form.findViewById(R.id.edt_order_vin)).getText().toString());
    }
}
