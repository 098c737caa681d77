/*
 * Exercises the purchase return form three ways: created from the supplier picker, opened for
 * editing by orderId, and filled from a linked purchase order. Picked goods come back to the form
 * as an activity result with code 300 and the goods_data list. A linked order comes back from the
 * choose screen with code 400. The test feeds these results in through the Robolectric shadow.
 * Each save is checked by reading the save request's parameters, and the total shown is count
 * times price.
 */
package com.calrovex.dms.qwj.ui.operate.purchase;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.procure.OperateProcureSelectGoodsActivity;
import com.calrovex.dms.activitys.operate.procure.OperateProcureSelectSupplierActivity;
import com.calrovex.dms.bean.OperateProcureSelectGoodsBean;
import com.calrovex.dms.bean.OperateSupplierListBean;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Menu C012 (supplier list, type "return") opens a new purchase return, which is saved; 修改
 * edits one; 关联采购单 fills it from a purchase order.
 */
public class OperateProcureReturnAddOrderActivityTest extends OperateTestBase {

    @Test
    public void returnIsMadeForASupplierAndSaved() {
        login("C012");
        answer("/supplierMarketing/listSupplierMarketingPage", ok("{\"items\":[{\"id\":\"SU1\",\"supplierName\":\"华南配件\",\"contactor\":\"王工\"}]}"));
        OperateProcureSelectSupplierActivity suppliers = start(OperateProcureSelectSupplierActivity.class,
                intent(OperateProcureSelectSupplierActivity.class).putExtra("type", "return"));
        // The picker was opened with type return, so its first row starts a return form and
        // carries the supplier as data.
        clickRow((RecyclerView) suppliers.findViewById(R.id.recyclerView), 0);
        Intent open = next(suppliers);
        assertEquals(OperateProcureReturnAddOrderActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("SU1", ((OperateSupplierListBean.ItemsBean) open.getSerializableExtra("data")).getId());

        OperateProcureReturnAddOrderActivity a = start(OperateProcureReturnAddOrderActivity.class, open);
        // Saving before any goods are picked is refused.
        click(a, "保存");
        assertEquals("请选择商品", toast());
        click(a, "选择商品");
        Intent pick = next(a);
        assertEquals(OperateProcureSelectGoodsActivity.class.getName(), pick.getComponent().getClassName());
        // The goods picker receives the allowed enable states as the string 0,2,3.
        assertEquals("0,2,3", pick.getStringExtra("isEnable"));
        ArrayList<OperateProcureSelectGoodsBean.ItemsBean> goods = new Gson().fromJson("[{\"id\":\"G1\",\"goodsName\":\"机油\",\"count\":\"3\",\"purchasePrice\":\"10\"}]",
                new TypeToken<ArrayList<OperateProcureSelectGoodsBean.ItemsBean>>() { }.getType());
        shadowOf(a).receiveResult(pick, 300, new Intent().putExtra("goods_data", goods));
        // 3 at price 10 gives 30, shown as ¥30.00.
        assertEquals("¥30.00", ((TextView) a.findViewById(R.id.moneyTxt)).getText().toString());

        answer("/purchaseMarketing/addOrEditPurchaseReturnMarketing", ok("\"R1\""));
        click(a, "保存");
        Map<String, String> sent = params("/purchaseMarketing/addOrEditPurchaseReturnMarketing");
        assertEquals("SU1", sent.get("supplierId"));
        // No buyer is entered in this test, so the form supplies buyName on its own.
        assertEquals("李四", sent.get("buyName"));
        assertTrue(sent.get("purchaseDetail").contains("\"id\":\"G1\""));
        // A new return is saved without an id; the reply R1 is the new id, which then opens the
        // details.
        assertTrue(!sent.containsKey("id"));
        clickDialog("单据详情");
        Intent details = next(a);
        assertEquals(OperatePurchaseReturnOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen takes the new id under sheetId.
        assertEquals("R1", details.getStringExtra("sheetId"));
    }

    @Test
    public void editLoadsTheReturnAndSavesItById() {
        login("C012");
        answer("/purchaseMarketing/getPurchaseById", ok("{\"purchaseSheet\":{\"id\":\"R1\",\"supplierId\":\"SU1\",\"supplierName\":\"华南配件\",\"buyName\":\"王五\","
                + "\"purchaseTime\":\"2024-05-01 10:00\"},\"detailList\":[{\"id\":\"G1\",\"goodsName\":\"机油\",\"count\":\"3\",\"CostPrice\":\"10\",\"originalPrice\":\"30\"}]}"));
        answer("/purchaseMarketing/addOrEditPurchaseReturnMarketing", ok("\"R1\""));
        // Started with orderId, the form loads the return by that id and keeps its supplier and
        // buyer.
        OperateProcureReturnAddOrderActivity a = start(OperateProcureReturnAddOrderActivity.class,
                intent(OperateProcureReturnAddOrderActivity.class).putExtra("orderId", "R1"));
        assertTrue(texts(a).contains("华南配件"));
        click(a, "保存");
        Map<String, String> sent = params("/purchaseMarketing/addOrEditPurchaseReturnMarketing");
        // An edit sends the loaded id with the save, so R1 is updated rather than a new return
        // made.
        assertEquals("R1", sent.get("id"));
        assertEquals("SU1", sent.get("supplierId"));
        assertEquals("王五", sent.get("buyName"));
    }

    /** 关联采购单 replaces the picked goods (after a warning) by a purchase order's lines; goods can then no longer be picked by hand. */
    @Test
    public void purchaseOrderLinesReplacePickedGoods() {
        login("C012");
        // The supplier is passed straight in as data, skipping the picker.
        OperateSupplierListBean.ItemsBean supplier = new Gson().fromJson("{\"id\":\"SU1\",\"supplierName\":\"华南配件\"}", OperateSupplierListBean.ItemsBean.class);
        OperateProcureReturnAddOrderActivity a = start(OperateProcureReturnAddOrderActivity.class,
                intent(OperateProcureReturnAddOrderActivity.class).putExtra("data", supplier));
        click(a, "选择商品");
        ArrayList<OperateProcureSelectGoodsBean.ItemsBean> goods = new Gson().fromJson("[{\"id\":\"G1\",\"goodsName\":\"机油\",\"count\":\"3\",\"purchasePrice\":\"10\"}]",
                new TypeToken<ArrayList<OperateProcureSelectGoodsBean.ItemsBean>>() { }.getType());
        shadowOf(a).receiveResult(next(a), 300, new Intent().putExtra("goods_data", goods));

        click(a, "关联采购单");
        // Linking an order warns that the current data will be cleared; 是 accepts and opens the
        // choose screen.
        assertTrue(dialogText(), dialogText().contains("当前页面数据将被清空"));
        clickDialog("是");
        Intent choose = next(a);
        assertEquals(OperatePurchaseReturnChooseActivity.class.getName(), choose.getComponent().getClassName());
        answer("/purchaseMarketing/listPurchaseForPurchaseReturnPage", ok("{\"totalSize\":\"1\",\"items\":[{\"ID\":\"P1\",\"code\":\"CG001\",\"supplierName\":\"华南配件\"}]}"));
        answer("/purchaseMarketing/getPurchaseById", ok("{\"purchaseSheet\":{\"id\":\"P1\"},\"detailList\":[{\"id\":\"G2\",\"goodsName\":\"滤芯\",\"count\":\"4\",\"purchasePrice\":\"10\"}]}"));
        OperatePurchaseReturnChooseActivity orders = start(OperatePurchaseReturnChooseActivity.class, choose);
        // The choose screen lists orders for the supplier name carried from the form.
        assertEquals("华南配件", params("/purchaseMarketing/listPurchaseForPurchaseReturnPage", 0).get("supplierName"));
        clickRow((RecyclerView) orders.findViewById(R.id.list), 0);
        assertEquals("P1", params("/purchaseMarketing/getPurchaseById").get("id"));
        // Clicking a row fetches that order's lines and sets result code 400 on the choose screen.
        assertEquals(400, shadowOf(orders).getResultCode());
        shadowOf(a).receiveResult(choose, 400, shadowOf(orders).getResultIntent());
        // The order's line, 4 at price 10, replaced the 3 earlier goods, so the total is ¥40.00
        // and not 70.
        assertEquals("¥40.00", ((TextView) a.findViewById(R.id.moneyTxt)).getText().toString());

        click(a, "选择商品");
        // Once an order is linked, picking goods by hand shows only a toast and starts no screen,
        // so next returns null.
        assertEquals("已选择采购单商品", toast());
        assertNull(next(a));
    }
}
