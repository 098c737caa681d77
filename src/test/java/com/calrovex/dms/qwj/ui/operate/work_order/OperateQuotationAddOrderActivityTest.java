/*
 * Drives the quotation screen under Robolectric against canned server replies. Each test registers
 * JSON answers for the endpoints it expects, builds the activity from an intent, calls idle(),
 * then checks the parameters captured for each endpoint and what the screen or dialog shows.
 * Picker screens are never run; their results are handed back with receiveResult on the intent the
 * activity last started. Without an orderId the quotation is saved through addOfferOrder; with one
 * it is first loaded from queryOfferOrderDetail and saved through updateOfferOrder.
 */
package com.calrovex.dms.qwj.ui.operate.work_order;

import android.content.Intent;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A quotation from the car picker (type 9, "id" and the car record as "bean"), saved, details
 * opened, after a chosen project (result 200) and chosen goods (result 300) joined its lists; or an existing one ("orderId" from 制单 in its details) edited and saved with its total.
 */
public class OperateQuotationAddOrderActivityTest extends OrderTestBase {

    @Test
    public void savesQuotation() {
        login("A063", "A062", "A012", "A015");
        // String.replace swaps every closing brace, so each object in the car JSON gains a
        // customerLables array holding one 老客户 label, which must then reach customer_label.
        answer("/carInfoMarketing/queryCarInfoDetailMarketing", ok(CAR_DETAILS.replace("}", ",\"customerLables\":[{\"id\":\"L1\",\"name\":\"老客户\"}]}")));
        answer("/workOrderMarketing/addOfferOrder", ok("{\"id\":\"Q1\",\"plateNumber\":\"粤A12345\"}"));
        OperateQuotationAddOrderActivity a = Robolectric.buildActivity(OperateQuotationAddOrderActivity.class,
                intent(OperateQuotationAddOrderActivity.class).putExtra("id", "C1").putExtra("bean", car())).setup().get();
        idle();
        assertEquals("C1", params("/carInfoMarketing/queryCarInfoDetailMarketing").get("id"));
        assertTrue(Shown.text(a.findViewById(R.id.customer_label)), Shown.text(a.findViewById(R.id.customer_label)).contains("老客户"));

        // Row 1 of the list buttons starts the project picker; instead of running it, the test
        // returns result code 200 with one project on the intent that was started.
        Shown.tap(row(a.findViewById(R.id.list_button), 1));
        ArrayList<OperateProjectListBean.ItemsBean> projects = new Gson().fromJson("[{\"id\":\"P2\",\"itemName\":\"精洗\",\"unitPrice\":\"30\","
                + "\"workHours\":\"1\",\"discountNumber\":\"100\",\"discountPrice\":\"0\"}]",
                new TypeToken<ArrayList<OperateProjectListBean.ItemsBean>>() { }.getType());
        shadowOf(a).receiveResult(next(a), 200, new Intent().putExtra("project_data", projects));
        com.calrovex.dms.utils.NoDoubleClickUtils.initLastClickTime();
        // Row 2 starts the goods picker, answered with code 300 and one goods item.
        Shown.tap(row(a.findViewById(R.id.list_button), 2));
        ArrayList<OperateSelectGoodsBean.ItemsBean> goods = new Gson().fromJson("[{\"ID\":\"G1\",\"GoodsName\":\"机油\",\"UnitPrice\":\"50\","
                + "\"saleQty\":\"2\",\"DiscountNumber\":\"100\",\"discountPrice\":\"0\"}]",
                new TypeToken<ArrayList<OperateSelectGoodsBean.ItemsBean>>() { }.getType());
        shadowOf(a).receiveResult(next(a), 300, new Intent().putExtra("goods_data", goods));
        assertTrue(Shown.text(row(a.findViewById(R.id.recyclerView_project), 0)).contains("精洗"));
        assertTrue(Shown.text(row(a.findViewById(R.id.recyclerView_goods), 0)).contains("机油"));
        // Tapping layout_order_right saves; with no orderId the new quotation goes to
        // addOfferOrder.
        Shown.tap(a.findViewById(R.id.layout_order_right));
        idle();
        Map<String, String> sent = params("/workOrderMarketing/addOfferOrder");
        assertEquals("C1", sent.get("carID"));
        assertEquals("李四", sent.get("pickName"));
        // 130.00 matches the project at 30 for 1 work hour plus the goods at 50 for 2, each with
        // discountNumber 100 and discountPrice 0.
        assertEquals("130.00", sent.get("amountMoney"));
        assertTrue(dialogText(), dialogText().contains("保存成功"));
        // Choosing 单据详情 in the success dialog opens the details screen, with the id from the
        // addOfferOrder reply as sheetId.
        clickDialog("单据详情");
        Intent details = next(a);
        assertEquals(OperateQuotationOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Q1", details.getStringExtra("sheetId"));
    }

    @Test
    public void editsQuotationWithItsTotal() {
        login("A063", "A064");
        answer("/workOrderMarketing/queryOfferOrderDetail", ok(REPAIR_ORDER));
        answer("/carInfoMarketing/queryCarInfoDetailMarketing", ok(CAR_DETAILS));
        answer("/workOrderMarketing/updateOfferOrder", ok("{\"id\":\"Q1\",\"plateNumber\":\"粤A12345\"}"));
        // Passing orderId puts the screen in edit mode: the quotation is requested by sheetID from
        // queryOfferOrderDetail, and saving later goes to updateOfferOrder.
        OperateQuotationAddOrderActivity a = Robolectric.buildActivity(OperateQuotationAddOrderActivity.class,
                intent(OperateQuotationAddOrderActivity.class).putExtra("id", "C1").putExtra("orderId", "Q1").putExtra("customerId", "K1"))
                .setup().get();
        idle();
        assertEquals("Q1", params("/workOrderMarketing/queryOfferOrderDetail").get("sheetID"));

        Shown.tap(a.findViewById(R.id.layout_order_right));
        idle();
        Map<String, String> sent = params("/workOrderMarketing/updateOfferOrder");
        assertEquals("Q1", sent.get("sheetID"));
        // No items are added in this test, so the 180.00 total and the item and part ids in
        // BillItemDetail and BillPartDetail come from the REPAIR_ORDER reply.
        assertEquals("180.00", sent.get("amountMoney"));
        assertTrue(sent.get("BillItemDetail"), sent.get("BillItemDetail").contains("\"itemID\":\"P1\""));
        assertTrue(sent.get("BillPartDetail"), sent.get("BillPartDetail").contains("\"goodsID\":\"G1\""));
        assertTrue(dialogText(), dialogText().contains("保存成功"));
    }

    /** An edited quotation keeps its card after the car loads, and a delivery time picked again still saves. */
    @Test
    public void editKeepsCardAndSavesAPickedDeliveryTime() {
        login("A063", "A064");
        // String.replace puts cardCode CC1 in front of every milage key, so the loaded order
        // carries a card number that has to survive the later car detail load.
        answer("/workOrderMarketing/queryOfferOrderDetail", ok(REPAIR_ORDER.replace("\"milage\"", "\"cardCode\":\"CC1\",\"milage\"")));
        answer("/carInfoMarketing/queryCarInfoDetailMarketing", ok(CAR_DETAILS));
        answer("/workOrderMarketing/updateOfferOrder", ok("{\"id\":\"Q1\",\"plateNumber\":\"粤A12345\"}"));
        OperateQuotationAddOrderActivity a = Robolectric.buildActivity(OperateQuotationAddOrderActivity.class,
                intent(OperateQuotationAddOrderActivity.class).putExtra("id", "C1").putExtra("orderId", "Q1")).setup().get();
        idle();
        tap(a.findViewById(R.id.tv_repair_order_expect_receive_time));
        // Confirming the time picker without changing it; the value it shows is what
        // estimatedDeliveryTime must carry.
        clickDialog("确定");
        tap(a.findViewById(R.id.layout_order_right));
        Map<String, String> sent = params("/workOrderMarketing/updateOfferOrder");
        assertEquals("2024-05-01 10:00:00", sent.get("estimatedDeliveryTime"));
        assertEquals("CC1", sent.get("cardCode"));
    }

    /** The 图片 grid offers a photo; one picked from the album shows before the add tile, and its delete mark takes it off. */
    @Test
    public void pickedPhotoShowsInGrid() throws Exception {
        login("A063");
        // Storage read and write permissions are granted on the application before the grid is
        // touched.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        answer("/carInfoMarketing/queryCarInfoDetailMarketing", ok(CAR_DETAILS));
        OperateQuotationAddOrderActivity a = Robolectric.buildActivity(OperateQuotationAddOrderActivity.class,
                intent(OperateQuotationAddOrderActivity.class).putExtra("id", "C1").putExtra("bean", car())).setup().get();
        idle();
        android.widget.GridView grid = a.findViewById(R.id.view_quotation);
        // Item 0 of the empty grid is the add tile; tapping it shows a popup whose tv_album choice
        // starts the album picker.
        tapItem(grid, 0);
        tap(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album));
        java.io.File photo = new java.io.File(a.getCacheDir(), "car.jpg");
        // A real three-byte file in the cache dir is returned as the picked image's file Uri with
        // RESULT_OK.
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(a).receiveResult(next(a), android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        idle();
        // Two items: the picked photo followed by the add tile.
        assertEquals(2, grid.getAdapter().getCount());
        // Laying the grid out creates its child views; without that, getChildAt(0) would return
        // null.
        Shown.layOut(grid);
        tap(grid.getChildAt(0).findViewById(R.id.img_del));
        assertEquals(1, grid.getAdapter().getCount());
    }
}
