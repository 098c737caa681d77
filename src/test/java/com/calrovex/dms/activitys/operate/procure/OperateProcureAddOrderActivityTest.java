package com.calrovex.dms.activitys.operate.procure;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateProcureSelectGoodsBean;
import com.calrovex.dms.bean.OperateSupplierListBean;
import com.calrovex.dms.qwj.ui.operate.OperateJobTest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 76: menu C0002 opens the supplier list; a supplier opens the new purchase order, which is saved. */
public class OperateProcureAddOrderActivityTest extends OperateJobTest {

    static final String SUPPLIERS = "{\"items\":[{\"id\":\"SU1\",\"supplierName\":\"华南配件\",\"contactor\":\"王工\",\"mobilePhone\":\"13900000000\"}]}";

    /** Goods as the goods picker returns them (result 300, "goods_data"). */
    static ArrayList<OperateProcureSelectGoodsBean.ItemsBean> picked(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<OperateProcureSelectGoodsBean.ItemsBean>>() { }.getType());
    }

    @Test
    public void supplierOpensOrderThatIsSaved() {
        login("C0002");
        answer("/supplierMarketing/listSupplierMarketingPage", ok(SUPPLIERS));
        OperateProcureSelectSupplierActivity suppliers = start(OperateProcureSelectSupplierActivity.class, intent(OperateProcureSelectSupplierActivity.class));
        assertTrue(texts(suppliers).contains("华南配件"));
        clickRow((RecyclerView) suppliers.findViewById(R.id.recyclerView), 0);
        Intent open = next(suppliers);
        assertEquals(OperateProcureAddOrderActivity.class.getName(), open.getComponent().getClassName());

        answer("/purchaseMarketing/addPurchaseMarketing", ok("\"P1\""));
        OperateProcureAddOrderActivity a = start(OperateProcureAddOrderActivity.class, open);
        assertTrue(texts(a).contains("华南配件|王工|13900000000"));
        tap(a, R.id.tv_procure_order_choose_goods);
        Intent pick = next(a);
        assertEquals(OperateProcureSelectGoodsActivity.class.getName(), pick.getComponent().getClassName());
        Intent back = new Intent().putExtra("goods_data", picked("[{\"id\":\"G1\",\"goodsName\":\"机油\",\"count\":\"2\",\"purchasePrice\":\"10\",\"lastPurchasePrice\":\"12.5\"}]"));
        shadowOf(a).receiveResult(pick, 300, back);
        idle();
        assertEquals("25.00", ((TextView) a.findViewById(R.id.tv_order_amount)).getText().toString());

        tap(a, R.id.tv_order_save);
        Map<String, String> sent = params("/purchaseMarketing/addPurchaseMarketing");
        assertEquals("SU1", sent.get("supplierId"));
        assertEquals("李四", sent.get("buyName"));
        OperateProcureSelectGoodsBean.ItemsBean row = picked(sent.get("purchaseDetail")).get(0);
        assertEquals("G1", row.getId());
        assertEquals("12.5000", row.getCostPriceX());
        assertTrue(sent.get("purchaseDetail").contains("\"noTaxPurchasePrice\":\"11.0619\""));
        assertTrue(dialogText(), dialogText().contains("保存成功"));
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
        OperateProcureAddOrderActivity a = start(OperateProcureAddOrderActivity.class, intent(OperateProcureAddOrderActivity.class).putExtra("data", supplier));
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.recyclerView_goods)).getAdapter();
        Intent scanned = new Intent().putExtra("extra_string", "6901234");

        answer("/purchaseMarketing/listGoodsForSearchMarketing", ok("[]"));
        shadowOf(a).callOnActivityResult(8721, Activity.RESULT_OK, scanned);
        assertEquals("6901234", params("/purchaseMarketing/listGoodsForSearchMarketing").get("scanCode"));
        assertEquals("未查询到相关商品", toast());
        assertEquals(0, rows.getData().size());

        answer("/purchaseMarketing/listGoodsForSearchMarketing", ok("[{\"id\":\"G1\",\"goodsName\":\"机油\",\"count\":\"1\",\"purchasePrice\":\"10\",\"lastPurchasePrice\":\"12.5\"}]"));
        shadowOf(a).callOnActivityResult(8721, Activity.RESULT_OK, scanned);
        assertEquals(1, rows.getData().size());
        assertEquals("12.50", ((TextView) a.findViewById(R.id.tv_order_amount)).getText().toString());
        shadowOf(a).callOnActivityResult(8721, Activity.RESULT_OK, scanned);
        assertEquals("该商品已存在，请勿重复添加", toast());
        assertEquals(1, rows.getData().size());
    }
}
