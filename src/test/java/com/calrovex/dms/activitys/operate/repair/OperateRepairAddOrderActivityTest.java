/*
 * Robolectric tests drive the repair-order creation form from start to save. Each test logs in
 * with a set of codes, registers canned server replies with answer and ok, builds the activity
 * from an intent that carries the car id "C1" and the car bean, and then calls idle. The test then
 * taps views, rows, dialogs and popups through the base-class helpers. Assertions read either the
 * views or the request parameters captured per endpoint by params. Replies are registered before
 * the activity is built, so any reply requested during setup is already in place.
 */
package com.calrovex.dms.activitys.operate.repair;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.activitys.operate.select.OperateSelectProjectActivity;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateWorkOrderRepairListBean;
import com.calrovex.dms.qwj.ui.operate.check.OperateCheckOrderAddActivity;
import com.calrovex.dms.qwj.ui.operate.work_order.OperateQuotationOrderDetailsActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A repair order made from the car picker (type 1) ("id", "bean"), saved, then its details opened. */
public class OperateRepairAddOrderActivityTest extends OrderTestBase {

    /**
     * Starts the form with the base class's default car details, for tests that don't need a
     * particular car.
     */
    private OperateRepairAddOrderActivity start() {
        return start(CAR_DETAILS);
    }

    private OperateRepairAddOrderActivity start(String carDetails) {
        // Registered before buildActivity, so the car-details request made while the form starts
        // finds this reply. Callers pass altered JSON to vary the car, as shows4SPrices does to
        // add nLevelID.
        answer("/carInfoMarketing/queryCarInfoDetailMarketing", ok(carDetails));
        Intent start = intent(OperateRepairAddOrderActivity.class).putExtra("id", "C1").putExtra("bean", car());
        // setup() moves the activity through create, start and resume. idle() runs afterwards so
        // that work queued during startup is done before the test reads any view.
        OperateRepairAddOrderActivity a = Robolectric.buildActivity(OperateRepairAddOrderActivity.class, start).setup().get();
        idle();
        return a;
    }

    /**
     * A chosen project's row names its price (单价), hours (工时) and 优惠; tapping each
     * asks for the value, and the row's amount and the form's 合计 follow what was typed.
     */
    @Test
    public void projectRowTakesPriceHoursAndDiscount() {
        // The picked project has unit price 120, one work hour, discountNumber 100 and
        // discountPrice 0, so the starting 合计 is 120 × 1 = 120.00.
        OperateRepairAddOrderActivity a = startWithProject("120");
        View list = a.findViewById(R.id.recyclerViewProject);
        TextView total = a.findViewById(R.id.tvOrderAmount);
        assertEquals("120.00", total.getText().toString());

        // Each typeInRow opens the row's input dialog, types a value and confirms it. The total is
        // checked only after both price and hours are set.
        typeInRow(list, R.id.item_et_repair_order_project_price, "150");
        typeInRow(list, R.id.item_et_repair_order_project_time, "2");
        // Price 150 times hours 2 gives 300.00.
        assertEquals("300.00", total.getText().toString());
        typeInRow(list, R.id.item_et_repair_order_project_discount, "30");
        // texts joins the row's visible strings with "|" in view order. The row amount is 150 × 2
        // − 30 = 270.00.
        assertEquals("四轮定位|详情|单价|150.00|工时|2.00|优惠|30.00|施工人|¥|270.00|删除|", texts(row(list, 0)));
        // With a single project row, 合计 equals that row's amount.
        assertEquals("270.00", total.getText().toString());
    }

    /** Price and hours boxes emptied down to their decimal point keep the project's values. */
    @Test
    public void boxesLeftAsPointKeepValues() {
        // "120.00" gives the price box a decimal point to cut down to, which cutToPoint needs.
        OperateRepairAddOrderActivity a = startWithProject("120.00");
        cutToPoint(a.findViewById(R.id.recyclerViewProject), R.id.item_et_repair_order_project_price);
        cutToPoint(a.findViewById(R.id.recyclerViewProject), R.id.item_et_repair_order_project_time);
        // Boxes confirmed as a bare "." leave the price at 120 and the hours at 1, so the total is
        // still 120.00.
        assertEquals("120.00", ((TextView) a.findViewById(R.id.tvOrderAmount)).getText().toString());
    }

    /** Taps an input of the list's first row, cuts its box down to the decimal point and confirms. */
    private static void cutToPoint(View list, int input) {
        clickInRow(list, 0, input);
        Editable box = ((EditText) shownDialog().findViewById(R.id.et_dialog_message)).getText();
        // Deletes everything before the first '.', so "120.00" becomes ".00". The box must already
        // contain a point for this range to make sense.
        box.delete(0, box.toString().indexOf('.'));
        // Keeps only the first character, so the box holds just ".".
        box.delete(1, box.length());
        assertEquals(".", box.toString());
        clickDialog("确定");
    }

    /** Opens the form and picks the project 四轮定位 at unitPrice through the project picker. */
    private OperateRepairAddOrderActivity startWithProject(String unitPrice) {
        // Login comes before start, so the form is built under these codes.
        login("A002", "A012", "A013", "A014");
        OperateRepairAddOrderActivity a = start();
        clickRow(a.findViewById(R.id.buttonList), "选择项目");
        // The project picker must have been started for a result, so the test can answer it below.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(OperateSelectProjectActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Gson builds the list the picker hands back, with unitPrice spliced in as a JSON string.
        ArrayList<OperateProjectListBean.ItemsBean> projects = new Gson().fromJson("[{\"id\":\"P1\",\"itemName\":\"四轮定位\","
                + "\"unitPrice\":\"" + unitPrice + "\",\"workHours\":\"1\",\"discountNumber\":\"100\",\"discountPrice\":\"0\"}]",
                new TypeToken<ArrayList<OperateProjectListBean.ItemsBean>>() { }.getType());
        // Delivers the list under "project_data" with result code 200. idle() then lets the form
        // add the row and recompute 合计.
        shadowOf(a).receiveResult(pick.intent, 200, new Intent().putExtra("project_data", projects));
        idle();
        return a;
    }

    /** Taps an input of the list's first row and types value into the box it opens. */
    private static void typeInRow(View list, int input, String value) {
        // Always targets row 0, which is the only project row in these tests.
        clickInRow(list, 0, input);
        ((EditText) shownDialog().findViewById(R.id.et_dialog_message)).setText(value);
        clickDialog("确定");
    }

    /** The "商品" scan button reads a code and looks the goods up; an unknown code is said so. */
    @Test
    public void scannedUnknownCodeIsReported() {
        login("A002", "A015");
        // Camera permission is granted up front, so tapping the scan button starts the scanner
        // rather than a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        answer("/workOrderMarketing/queryGoodByScanCodeMarketing", ok("[]"));
        OperateRepairAddOrderActivity a = start();
        // Index 4 of buttonList is the scan button this test relies on.
        clickRow(a.findViewById(R.id.buttonList), 4);
        ShadowActivity.IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
        // The scanner is expected under request code 8721. The result below is delivered against
        // that request.
        assertEquals(8721, scan.requestCode);
        // The scanned code comes back in the "extra_string" extra.
        shadowOf(a).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("extra_string", "6901234"));
        idle();
        // The scanned code is sent to the goods lookup as the "name" parameter.
        assertEquals("6901234", params("/workOrderMarketing/queryGoodByScanCodeMarketing").get("name"));
        // An empty array reply means nothing matched, so the toast reports the code as unknown.
        assertEquals("未查询到相关商品", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Saving through layoutOrderRight sends the car's id, plate and pick-up name. The success
     * dialog's 单据详情 then opens the repair details for the saved order.
     */
    @Test
    public void savesOrderAndOpensDetails() {
        login("A002", "A001");
        answer("/workOrderMarketing/addMaintenanceOrder", ok("{\"id\":\"R1\",\"code\":\"WX001\",\"plateNumber\":\"粤A12345\"}"));
        OperateRepairAddOrderActivity a = start();
        // The customer label comes from the car-details reply loaded at start.
        assertTrue(Shown.text(a.findViewById(R.id.customerLabel)).contains("VIP客户"));

        Shown.tap(a.findViewById(R.id.layoutOrderRight));
        idle();
        // 合计 and 创建工单 stand at the bottom of the window, below the scrolling form
        int[] at = new int[2];
        a.findViewById(R.id.layoutBottomOrder).getLocationInWindow(at);
        // The bottom bar's lower edge equals the window height, meaning the bar is pinned to the
        // bottom of the window.
        assertEquals(a.getWindow().getDecorView().getHeight(), at[1] + a.findViewById(R.id.layoutBottomOrder).getHeight());

        Map<String, String> sent = params("/workOrderMarketing/addMaintenanceOrder");
        assertEquals("C1", sent.get("carID"));
        assertEquals("粤A12345", sent.get("plateNumber"));
        assertEquals("李四", sent.get("pickName"));
        // dialogText joins the dialog's strings with "|", so this checks the success message and
        // its three choices in order.
        assertTrue(dialogText(), dialogText().contains("保存成功|车主签名|单据详情|留在当前页"));
        clickDialog("单据详情");
        Intent details = next(a);
        assertEquals(OperateRepairOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen receives a serializable row built from the save reply, so its id is
        // "R1".
        assertEquals("R1", ((OperateWorkOrderRepairListBean.ItemsBean) details.getSerializableExtra("data")).getId());
    }

    /** "报价" saves the form as a quotation and offers its details. */
    @Test
    public void savesAsQuotation() {
        login("A002", "A063");
        answer("/workOrderMarketing/addOfferOrder", ok("{\"id\":\"Q1\",\"plateNumber\":\"粤A12345\"}"));
        OperateRepairAddOrderActivity a = start();
        // quotationTxt saves through addOfferOrder rather than addMaintenanceOrder.
        tap(a.findViewById(R.id.quotationTxt));
        assertEquals("C1", params("/workOrderMarketing/addOfferOrder").get("carID"));
        assertTrue(dialogText(), dialogText().contains("保存成功"));
        clickDialog("单据详情");
        Intent details = next(a);
        assertEquals(OperateQuotationOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Unlike repair details, quotation details receive only the string "sheetId", here "Q1".
        assertEquals("Q1", details.getStringExtra("sheetId"));
    }

    /** "检测开单" on an unsaved form saves it first, then opens the check form, which saves the check. */
    @Test
    public void opensCheckOrderAfterSaving() {
        login("A002");
        answer("/workOrderMarketing/addMaintenanceOrder", ok("{\"id\":\"R1\"}"));
        answer("/checkCarApi/saveSheet", ok("{\"id\":\"K1\"}"));
        OperateRepairAddOrderActivity a = start();
        ((EditText) a.findViewById(R.id.etRepairOrderIntoMileage)).setText("1200");
        clickRow(a.findViewById(R.id.buttonList), "检测开单");
        assertTrue(dialogText(), dialogText().contains("是否保存当前维修单，继续检测开单流程"));
        // 下一步 saves the repair order first; its reply id "R1" becomes the check's billSheetID.
        clickDialog("下一步");

        // follow turns the started intent into a built OperateCheckOrderAddActivity, so the test
        // can keep driving it.
        OperateCheckOrderAddActivity check = follow(a, OperateCheckOrderAddActivity.class);
        assertEquals("1200", ((EditText) check.findViewById(R.id.et_check_order_intoMileage)).getText().toString());
        tap(check.findViewById(R.id.tv_check_order_finish));
        Map<String, String> sent = params("/checkCarApi/saveSheet");
        assertEquals("R1", sent.get("billSheetID"));
        assertEquals("C1", sent.get("carID"));
        // After the check is saved, the next screen is started with the check id "K1" from the
        // saveSheet reply.
        assertEquals("K1", next(check).getStringExtra("id"));
    }

    /** The 4S reference price is looked up by the car's model level and shown in a popup. */
    @Test
    public void shows4SPrices() {
        login("A002");
        answer("/carInfoMarketing/query4SPrice", ok("[{\"name\":\"机油滤清器\",\"price\":\"68\"}]"));
        // String.replace inserts the nLevelID field after each '{', including the top-level
        // object's, so the car carries level "NL1".
        OperateRepairAddOrderActivity a = start(CAR_DETAILS.replace("{", "{\"nLevelID\":\"NL1\","));
        tap(a.findViewById(R.id.tvRepairPrice));
        // The model level is sent to the 4S price lookup as "liyangid".
        assertEquals("NL1", params("/carInfoMarketing/query4SPrice").get("liyangid"));
        android.view.View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        android.view.View list = popup.findViewById(R.id.recyclerView);
        // The first popup row shows the name and the price prefixed with ¥.
        assertEquals("机油滤清器|¥68|", texts(row(list, 0)));
    }

    /** A car with unsettled orders is told so; "查看维修单" lists them (no empty input above) and a row opens its details. */
    @Test
    public void listsOpenOrdersOfCar() {
        login("A002", "A001");
        // One unsettled repair and no offers, so the notice counts 1个.
        answer("/workOrderMarketing/queryUnCheckOutBillSheetNew", ok("{\"repair\":[{\"id\":\"R9\",\"code\":\"WX009\","
                + "\"plateNumber\":\"粤A12345\",\"sheetState\":0,\"payState\":0}],\"offer\":[]}"));
        OperateRepairAddOrderActivity a = start();
        // The unsettled-orders check runs at start with the car id.
        assertEquals("C1", params("/workOrderMarketing/queryUnCheckOutBillSheetNew").get("carID"));
        android.app.Dialog notice = null;
        // Picks the last showing dialog whose text holds the notice. If none matches, notice stays
        // null and the click below fails the test.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains("该车牌号存在本店未结算维修单1个")) {
                notice = d;
            }
        }
        click(notice.getWindow().getDecorView(), "查看维修单");
        android.view.View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Both input fields of the popup are hidden, so the list is the first thing the user sees.
        assertTrue(!popup.findViewById(R.id.et_input).isShown() && !popup.findViewById(R.id.edt_input).isShown());
        // Row 0 is the single order R9, which the details screen then receives.
        clickRow(popup.findViewById(R.id.list), 0);
        Intent details = next(a);
        assertEquals(OperateRepairOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("R9", ((OperateWorkOrderRepairListBean.ItemsBean) details.getSerializableExtra("data")).getId());
    }

    /** 再来一单 of a saved order ("sheetId") shows the insurance-claim section only when its business type is 保险索赔. */
    @Test
    public void orderAgainShowsInsuranceClaimByItsType() {
        login("A002");
        answer("/carInfoMarketing/queryCarInfoDetailMarketing", ok(CAR_DETAILS));
        answer("/goodsMarketing/queryBizTagList", ok("[{\"name\":\"保险索赔\"},{\"name\":\"普通维修\"}]"));
        // Adds bizTag 普通维修 just before the "milage" key of the saved order.
        answer("/workOrderMarketing/queryMaintenanceOrderDetail", ok(REPAIR_ORDER.replace("\"milage\"", "\"bizTag\":\"普通维修\",\"milage\"")));
        // Starting with "sheetId" instead of "bean" loads a saved order. The replies are
        // registered here because start() isn't used.
        Intent again = intent(OperateRepairAddOrderActivity.class).putExtra("id", "C1").putExtra("sheetId", "R1");
        OperateRepairAddOrderActivity a = Robolectric.buildActivity(OperateRepairAddOrderActivity.class, again).setup().get();
        idle();
        assertEquals("普通维修", ((TextView) a.findViewById(R.id.tvRepairOrderBusinessType)).getText().toString());
        // The type is 普通维修 rather than 保险索赔, so the insurance-claim section is GONE.
        assertEquals(View.GONE, a.findViewById(R.id.insuranceClaimLayout).getVisibility());
    }

    /** "完善信息" +5000 adds to an entry mileage with decimals (the field allows two). */
    @Test
    public void nextMileageFromMileageWithDecimals() {
        login("A002");
        OperateRepairAddOrderActivity a = start();
        ((EditText) a.findViewById(R.id.etRepairOrderIntoMileage)).setText("12000.5");
        tap(a.findViewById(R.id.tvRepairOrderPerfectInfo));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(popup.findViewById(R.id.tv_add_5000));
        // 12000.5 + 5000 = 17000.5, so the decimal part is kept.
        assertEquals("17000.5", ((EditText) popup.findViewById(R.id.et_next_midle)).getText().toString());
    }
}
