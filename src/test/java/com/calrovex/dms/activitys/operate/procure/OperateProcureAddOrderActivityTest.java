/*
 * Drives the purchase-order creation screen end to end under Robolectric, using the fake server
 * answers and request capture from OperateTestBase. The first test goes supplier list → new order
 * → goods picker result → save, then checks the posted form and the details link. The second feeds
 * scanner results straight into the order screen and checks duplicate handling. The third goes
 * photo → upload → OCR table → supplier template → goods rows. Each `answer` must be registered
 * before the call that triggers its request, and `params` reads back the form of the last request
 * sent to that path.
 */
package com.calrovex.dms.activitys.operate.procure;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.bean.OperateProcureSelectGoodsBean;
import com.calrovex.dms.bean.OperateSupplierListBean;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Menu C0002 opens the supplier list; a supplier opens the new purchase order, which is saved. */
public class OperateProcureAddOrderActivityTest extends OperateTestBase {

    /**
     * Single-supplier page as the list endpoint returns it; the third test also parses it into a
     * bean to pass as the "data" extra, skipping the list screen.
     */
    static final String SUPPLIERS = "{\"items\":[{\"id\":\"SU1\",\"supplierName\":\"华南配件\",\"contactor\":\"王工\",\"mobilePhone\":\"13900000000\"}]}";

    /** Goods as the goods picker returns them (result 300, "goods_data"). */
    static ArrayList<OperateProcureSelectGoodsBean.ItemsBean> picked(String json) {
        // Parses a JSON array into goods beans through Gson's TypeToken, so the generic element
        // type survives erasure; it serves both to build the picker's result and to read back the
        // "purchaseDetail" field the order screen posts.
        return new Gson().fromJson(json, new TypeToken<ArrayList<OperateProcureSelectGoodsBean.ItemsBean>>() { }.getType());
    }

    @Test
    public void supplierOpensOrderThatIsSaved() {
        // Logging in with only menu C0002 is enough for every screen this test opens.
        login("C0002");
        answer("/supplierMarketing/listSupplierMarketingPage", ok(SUPPLIERS));
        OperateProcureSelectSupplierActivity suppliers = start(OperateProcureSelectSupplierActivity.class, intent(OperateProcureSelectSupplierActivity.class));
        assertTrue(texts(suppliers).contains("华南配件"));
        // Row 0 is the only supplier in the page, and tapping it should start the order screen
        // with that supplier in the intent.
        clickRow((RecyclerView) suppliers.findViewById(R.id.recyclerView), 0);
        Intent open = next(suppliers);
        assertEquals(OperateProcureAddOrderActivity.class.getName(), open.getComponent().getClassName());

        answer("/purchaseMarketing/addPurchaseMarketing", ok("\"P1\""));
        // The add-order answer is registered before the screen starts, because saving happens
        // later within the same activity.
        OperateProcureAddOrderActivity a = start(OperateProcureAddOrderActivity.class, open);
        // `texts` joins the visible texts with "|", so this checks the three supplier labels
        // appear next to each other in that order; the joined text is also the failure message.
        assertTrue(texts(a), texts(a).contains("供应商|华南配件|联系人|王工|联系电话|13900000000"));
        // A new, unsaved order must not offer stock-in or settle-and-stock-in.
        assertFalse(a.findViewById(R.id.tv_save_in).isShown() || a.findViewById(R.id.tv_settlement_in).isShown());
        Shown.tap(a.findViewById(R.id.tv_procure_order_choose_goods));
        Intent pick = next(a);
        assertEquals(OperateProcureSelectGoodsActivity.class.getName(), pick.getComponent().getClassName());
        Intent back = new Intent().putExtra("goods_data", picked("[{\"id\":\"G1\",\"goodsName\":\"机油\",\"count\":\"2\",\"purchasePrice\":\"10\",\"lastPurchasePrice\":\"12.5\"}]"));
        // Result code 300 with the "goods_data" list is the exact reply the goods picker gives, so
        // the picker activity itself never has to run here.
        shadowOf(a).receiveResult(pick, 300, back);
        idle();
        // The total is count × last purchase price, 2 × 12.5 = 25.00, not the purchase price of
        // 10, which would give 20.00.
        assertEquals("25.00", ((TextView) a.findViewById(R.id.tv_order_amount)).getText().toString());

        Shown.tap(a.findViewById(R.id.tv_order_save));
        idle();
        // The posted form is read from the captured request, so these checks cover what actually
        // went over the wire, not just the screen state.
        Map<String, String> sent = params("/purchaseMarketing/addPurchaseMarketing");
        assertEquals("SU1", sent.get("supplierId"));
        // The test never sets the buyer, so this value comes from the login state in the base
        // class.
        assertEquals("李四", sent.get("buyName"));
        OperateProcureSelectGoodsBean.ItemsBean row = picked(sent.get("purchaseDetail")).get(0);
        assertEquals("G1", row.getId());
        // costPriceX is the last purchase price, 12.5, padded to four decimals.
        assertEquals("12.5000", row.getCostPriceX());
        // The untaxed price is checked against the raw JSON text because the bean is not read for
        // it here; 12.5 / 1.13 rounded to four places gives 11.0619.
        assertTrue(sent.get("purchaseDetail").contains("\"noTaxPurchasePrice\":\"11.0619\""));
        assertTrue(dialogText(), dialogText().contains("保存成功"));
        // Picking the details choice in the success dialog must open the saved order, using the id
        // "P1" the add call returned.
        clickDialog("单据详情");
        Intent details = next(a);
        assertEquals(OperateProcureAddOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("P1", details.getStringExtra("orderId"));
    }

    /** A scanned code adds its goods once (priced at the last purchase price); an unknown or repeated code adds nothing. */
    @Test
    public void scannedGoodsAreAddedOnce() {
        login("C0002");
        OperateSupplierListBean.ItemsBean supplier = new Gson().fromJson(SUPPLIERS, OperateSupplierListBean.class).getItems().get(0);
        // Starting with the supplier bean directly as "data" skips the supplier list.
        OperateProcureAddOrderActivity a = start(OperateProcureAddOrderActivity.class, intent(OperateProcureAddOrderActivity.class).putExtra("data", supplier));
        // The adapter's data list is the model behind the goods rows, so its size counts added
        // goods without laying out the views.
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.recyclerView_goods)).getAdapter();
        Intent scanned = new Intent().putExtra("extra_string", "6901234");

        answer("/purchaseMarketing/listGoodsForSearchMarketing", ok("[]"));
        // Request code 8721 is the code the screen gives its scanner result, and the code arrives
        // as "extra_string"; an empty server list gives a toast and adds no row.
        shadowOf(a).callOnActivityResult(8721, Activity.RESULT_OK, scanned);
        assertEquals("6901234", params("/purchaseMarketing/listGoodsForSearchMarketing").get("scanCode"));
        assertEquals("未查询到相关商品", toast());
        assertEquals(0, rows.getData().size());

        answer("/purchaseMarketing/listGoodsForSearchMarketing", ok("[{\"id\":\"G1\",\"goodsName\":\"机油\",\"count\":\"1\",\"purchasePrice\":\"10\",\"lastPurchasePrice\":\"12.5\"}]"));
        // Same code with a one-item answer: a row is added and priced at the last purchase price,
        // 1 × 12.5 = 12.50.
        shadowOf(a).callOnActivityResult(8721, Activity.RESULT_OK, scanned);
        assertEquals(1, rows.getData().size());
        assertEquals("12.50", ((TextView) a.findViewById(R.id.tv_order_amount)).getText().toString());
        // The server still answers with G1, so only the screen's own duplicate check can keep the
        // row count at 1.
        shadowOf(a).callOnActivityResult(8721, Activity.RESULT_OK, scanned);
        assertEquals("该商品已存在，请勿重复添加", toast());
        assertEquals(1, rows.getData().size());
    }

    /** 单据图片 → 拍照: the bill photo is uploaded and read; the supplier's saved template maps its columns to name, count and price. */
    @Test
    public void billPhotoIsReadByTheSavedTemplate() throws Exception {
        // C0015 is added to C0002 so this order screen also offers the bill photo.
        login("C0002", "C0015");
        // Granting camera and storage up front lets the camera path start without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // The supplier's template maps OCR column numbers to fields: 1 → goodsName, 2 → count, 3 →
        // salePrice.
        answer("/purchaseMarketing/ocr/getPurchaseTableTemplate", ok("[{\"id\":\"T1\",\"columsName\":\"名称\",\"columsNumber\":1,\"fieldsCode\":\"goodsName\"},"
                + "{\"id\":\"T2\",\"columsName\":\"数量\",\"columsNumber\":2,\"fieldsCode\":\"count\"},{\"id\":\"T3\",\"columsName\":\"单价\",\"columsNumber\":3,\"fieldsCode\":\"salePrice\"}]"));
        OperateSupplierListBean.ItemsBean supplier = new Gson().fromJson(SUPPLIERS, OperateSupplierListBean.class).getItems().get(0);
        OperateProcureAddOrderActivity a = start(OperateProcureAddOrderActivity.class, intent(OperateProcureAddOrderActivity.class).putExtra("data", supplier));

        Shown.tap(a.findViewById(R.id.txt_image));
        Shown.tap(popup().findViewById(R.id.tv_camera));
        // The camera intent names its output file through EXTRA_OUTPUT; the screen later uploads
        // from that name.
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        android.net.Uri photo = camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // A file is written at the path the screen chose under the app's Pictures folder, so the
        // upload after the camera result has something to read.
        Files.write(new File(a.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), photo.getLastPathSegment()).toPath(), new byte[]{1, 2, 3});
        answer("/uploads", ok("[\"bill.jpg\"]"));
        // OCR table with headers in columns 1–3 and two body rows, each word placed by startRow
        // and startCol.
        answer("/purchaseMarketing/ocr/identifyTable", ok("{\"tableModel\":{\"rows\":2,\"header\":[{\"word\":\"名称\",\"startCol\":1},"
                + "{\"word\":\"数量\",\"startCol\":2},{\"word\":\"单价\",\"startCol\":3}],\"body\":[{\"word\":\"机油\",\"startRow\":1,\"startCol\":1},"
                + "{\"word\":\"2\",\"startRow\":1,\"startCol\":2},{\"word\":\"12.5\",\"startRow\":1,\"startCol\":3},{\"word\":\"滤芯\",\"startRow\":2,\"startCol\":1},"
                + "{\"word\":\"1\",\"startRow\":2,\"startCol\":2},{\"word\":\"30\",\"startRow\":2,\"startCol\":3}]}}"));
        // One empty parts list for each OCR row, so both rows keep the values read from the table
        // rather than matched parts.
        answer("/purchaseMarketing/ocr/getPartInfoListByKeyWord", ok("[{\"success\":\"true\",\"parts\":[]},{\"success\":\"true\",\"parts\":[]}]"));
        // RESULT_OK with an empty intent is enough; the photo is found through the file name the
        // screen chose itself.
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        idle();
        // The OCR request must carry the name returned by the upload, not the local path.
        assertEquals("bill.jpg", params("/purchaseMarketing/ocr/identifyTable").get("photoUrl"));
        String rows = params("/purchaseMarketing/ocr/getPartInfoListByKeyWord").get("data");
        // The template's salePrice column is sent onward as costPrice.
        assertTrue(rows, rows.contains("\"goodsName\":\"机油\"") && rows.contains("\"costPrice\":\"12.5\"") && rows.contains("\"count\":\"2\""));
        RecyclerView list = a.findViewById(R.id.recyclerView_goods);
        // A leading "|" is added so the first cell can also be matched as a whole "|…|" token.
        String first = "|" + texts(row(list, 0));
        String second = "|" + texts(row(list, 1));
        // Row amounts are count × price: 2 × 12.5 = ¥ 25.00 for the first row and 1 × 30 = ¥ 30.00
        // for the second.
        assertTrue(first, first.contains("|机油|") && first.contains("|12.5|") && first.contains("|2|") && first.contains("|¥ 25.00|"));
        assertTrue(second, second.contains("|滤芯|") && second.contains("|30|") && second.contains("|1|") && second.contains("|¥ 30.00|"));
        // The order total is the sum of both rows, 25 + 30 = 55.00.
        assertEquals("55.00", ((TextView) a.findViewById(R.id.tv_order_amount)).getText().toString());
    }
}
