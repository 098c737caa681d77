/*
 * Covers the add-goods screen from two entry points. In the first, a purchase row arrives as
 * "oneKeyData" and is saved, and the screen returns result 300 with the new goods. In the second,
 * the screen is opened from the goods list by a super shop, which may type a start stock and cost.
 * Each test registers the default storage, unit, brand, business tag and price answers before
 * start. The save answers are registered only after the form is filled, since only the save uses
 * them. Sent fields are read back as parameter maps.
 */
package com.calrovex.dms.activitys.operate.goods;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.bean.OperateProcureSelectGoodsBean;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A purchase order row without a goods item is added as new goods (新增替换商品: type
 * "purchase", the row as "oneKeyData"); the saved goods go back to the order (result 300). A lower
 * stock limit above the upper one is refused. Start stock and cost show only to a super shop.
 */
public class OperateAddGoodsActivityTest extends OperateTestBase {

    @Test
    public void recognisedRowIsSavedAsGoods() {
        // Only F002 is granted, and super_shop is not set.
        login("F002");
        // The default storage W1 matches the row's storageId, which later returns with the saved
        // goods.
        answer("/workOrderMarketing/queryDefaultStorage", ok("{\"id\":\"W1\",\"storageName\":\"主仓\"}"));
        answer("/goodsMarketing/queryGoodsUnitsList", ok("[{\"name\":\"桶\"}]"));
        answer("/goodsMarketing/queryBrandList", ok("[]"));
        answer("/goodsMarketing/queryBizTagList", ok("[{\"id\":\"B1\",\"name\":\"保养\"}]"));
        // priceList is empty, so no price rows are needed to save.
        answer("/goodsMarketing/queryGoodsPriceForApp", ok("{\"salePriceType\":\"1\",\"salePriceSubType\":\"1\",\"priceList\":[]}"));
        // The row is built by Gson with the same field names the order list uses, so categoryId,
        // brandId and costPriceX fill the bean.
        OperateProcureSelectGoodsBean.ItemsBean row = new Gson().fromJson("{\"goodsName\":\"机油\",\"brandName\":\"美孚\",\"brandId\":\"BR1\","
                + "\"unit\":\"桶\",\"categoryId\":\"C2\",\"categoryName\":\"油品\",\"costPriceX\":\"50\",\"storageId\":\"W1\",\"storageName\":\"主仓\"}",
                OperateProcureSelectGoodsBean.ItemsBean.class);
        OperateAddGoodsActivity a = start(OperateAddGoodsActivity.class, intent(OperateAddGoodsActivity.class)
                .putExtra("type", "purchase").putExtra("oneKeyData", row));
        // The price query must use the row's categoryId, C2.
        assertEquals("C2", params("/goodsMarketing/queryGoodsPriceForApp").get("categoryID"));
        // Without super_shop, neither the start stock field nor the cost field is visible.
        assertTrue(!a.findViewById(R.id.etAddGoodsStartStock).isShown() && !a.findViewById(R.id.etAddGoodsCost).isShown());

        // The first save is made before a business type is chosen and must be refused with a
        // dialog.
        tap(a, R.id.tvAadGoodsOk);
        assertTrue(dialogText(), dialogText().contains("请选择业务类型"));
        tap(a, R.id.tvAddGoodsBusinessType);
        // Confirming the picker picks a tag. With the single tag B1, that tag is what is sent.
        clickDialog("确定");

        // addLocalGoods answers with the new id as a JSON string, "G9". The detail query that
        // follows must ask for that id.
        answer("/goodsMarketing/addLocalGoods", ok("\"G9\""));
        answer("/goodsMarketing/queryGoodsDetail", ok("{\"ID\":\"G9\",\"goodsName\":\"机油\",\"brandName\":\"美孚\"}"));
        // The stock limit fields stay hidden until the shift-show row is tapped.
        assertTrue(!a.findViewById(R.id.etAddGoodsLower).isShown());
        tap(a, R.id.layoutAddGoodsShiftShow);
        assertEquals("收起", ((TextView) a.findViewById(R.id.tvAddGoodsShiftShow)).getText().toString());
        ((EditText) a.findViewById(R.id.etAddGoodsLower)).setText("5");
        ((EditText) a.findViewById(R.id.etAddGoodsUpper)).setText("4.99");
        // A lower limit of 5 against an upper limit of 4.99 is refused.
        tap(a, R.id.tvAadGoodsOk);
        assertTrue(dialogText(), dialogText().contains("库存下限不能大于上限"));
        // The refusal comes before any request is sent.
        assertTrue(sent("/goodsMarketing/addLocalGoods").isEmpty());
        ((EditText) a.findViewById(R.id.etAddGoodsUpper)).setText("5");
        tap(a, R.id.tvAadGoodsOk);
        Map<String, String> sent = params("/goodsMarketing/addLocalGoods");
        assertEquals("机油", sent.get("goodsName"));
        assertEquals("BR1", sent.get("brandID"));
        assertEquals("桶", sent.get("unit"));
        assertEquals("C2", sent.get("categoryID"));
        assertEquals("B1", sent.get("bizTagID"));
        // 13 appears in neither the row nor any answer, so it comes from the screen itself.
        assertEquals("13", sent.get("inTaxRate"));
        assertEquals("W1", sent.get("storageID"));
        // purchasePrice carries the row's costPriceX, 50.
        assertEquals("50", sent.get("purchasePrice"));
        assertEquals("G9", params("/goodsMarketing/queryGoodsDetail").get("id"));
        // Result 300 carries a list under "goods_data". Its first item holds the new id and the
        // row's storage W1.
        assertEquals(300, shadowOf(a).getResultCode());
        // The extra comes back as Serializable, so the cast to the list type is unchecked.
        @SuppressWarnings("unchecked")
        List<OperateProcureSelectGoodsBean.ItemsBean> back = (List<OperateProcureSelectGoodsBean.ItemsBean>) shadowOf(a).getResultIntent().getSerializableExtra("goods_data");
        assertEquals("G9", back.get(0).getId());
        assertEquals("W1", back.get(0).getStorageId());
        // Once the result is set, the screen finishes.
        assertTrue(a.isFinishing());
    }

    /**
     * A super shop with F004 and F104 adds goods from the goods list with the start stock
     * and cost typed in their rows, and a unit picked from the shop's units.
     */
    @Test
    public void superShopSavesTypedStartStockAndCost() {
        // F004 and F104 are added to the grants, in addition to F002.
        login("F002", "F004", "F104");
        // With super_shop set, the start stock and cost fields become visible and typed values are
        // sent.
        prefs().edit().putBoolean("super_shop", true).commit();
        answer("/workOrderMarketing/queryDefaultStorage", ok("{\"id\":\"W1\",\"storageName\":\"主仓\"}"));
        answer("/goodsMarketing/queryGoodsUnitsList", ok("[{\"name\":\"桶\"},{\"name\":\"瓶\"},{\"name\":\"个\"}]"));
        answer("/goodsMarketing/queryBrandList", ok("[{\"id\":\"BR1\",\"brandName\":\"美孚\"},{\"id\":\"BR2\",\"brandName\":\"壳牌\"}]"));
        answer("/goodsMarketing/queryBizTagList", ok("[{\"id\":\"B1\",\"name\":\"保养\"},{\"id\":\"B2\",\"name\":\"维修\"}]"));
        answer("/goodsMarketing/queryGoodsPriceForApp", ok("{\"salePriceType\":\"1\",\"salePriceSubType\":\"1\",\"priceList\":[]}"));
        answer("/goodsMarketing/queryCategorysOneList", ok("[{\"id\":\"C1\",\"name\":\"油品\"},{\"id\":\"C9\",\"name\":\"轮胎\"}]"));
        answer("/goodsMarketing/queryCategorysChildList", ok("[{\"id\":\"C2\",\"name\":\"机油\"},{\"id\":\"C3\",\"name\":\"齿轮油\"}]"));
        // With type "operate", the name and brand come in as plain strings. The brand 美孚 must
        // resolve to BR1 from the brand list.
        OperateAddGoodsActivity a = start(OperateAddGoodsActivity.class, intent(OperateAddGoodsActivity.class)
                .putExtra("type", "operate").putExtra("goodName", "机油").putExtra("brand", "美孚"));

        Shown.tap(a.findViewById(R.id.tvAddGoodsUnit));
        idle();
        // Child 1 of the unit tags 桶, 瓶 and 个 is 瓶.
        Shown.tap((View) ((ViewGroup) popup().findViewById(R.id.tagFlowLayout)).getChildAt(1));
        assertEquals("瓶", ((TextView) a.findViewById(R.id.tvAddGoodsUnit)).getText().toString());
        Shown.tap(a.findViewById(R.id.tvAddGoodsType));
        idle();
        // Position 1 on the left list and position 0 on the right list are picked. The child
        // answer is the same for any parent, so the right-list choice gives C2, and C2 is the
        // categoryID sent.
        pick(R.id.list_left, 1);
        pick(R.id.list_right, 0);
        tap(a, R.id.tvAddGoodsBusinessType);
        clickDialog("确定");

        Shown.tap(a.findViewById(R.id.etAddGoodsStartStock));
        ((EditText) a.findViewById(R.id.etAddGoodsStartStock)).setText("5");
        Shown.tap(a.findViewById(R.id.etAddGoodsCost));
        ((EditText) a.findViewById(R.id.etAddGoodsCost)).setText("12.5");
        answer("/goodsMarketing/addLocalGoods", ok("\"G9\""));
        answer("/goodsMarketing/queryGoodsDetail", ok("{\"ID\":\"G9\",\"goodsName\":\"机油\"}"));
        Shown.tap(a.findViewById(R.id.tvAadGoodsOk));
        idle();
        Map<String, String> sent = params("/goodsMarketing/addLocalGoods");
        // qty carries the typed start stock, and costPrice the typed cost, 12.5.
        assertEquals("5", sent.get("qty"));
        assertEquals("12.5", sent.get("costPrice"));
        assertEquals("瓶", sent.get("unit"));
        assertEquals("BR1", sent.get("brandID"));
        assertEquals("C2", sent.get("categoryID"));
    }

    /**
     * Clicks one row of a list inside a shown dialog, then lets the looper run.
     */
    private static void pick(int listId, int position) {
        android.widget.ListView list = null;
        // When several showing dialogs hold the list id, the last one found wins. If none holds
        // it, list stays null and the click throws, which fails the test.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(listId) != null) {
                list = d.findViewById(listId);
            }
        }
        // The row's view is built from the adapter, and the position doubles as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }
}
