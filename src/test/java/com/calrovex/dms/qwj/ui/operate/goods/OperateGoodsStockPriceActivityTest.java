/*
 * Tests the goods stock and price screen for item G1, opened with showPrice true, an empty erpId
 * and a two-line name. The other shops' stock loads on opening; the 门店库存 and 价格 tabs each send
 * their own request for G1 when clicked. The second test picks two shops from the shop picker,
 * then cancels the picker. It checks that the cancel keeps the chosen shops for the stock sort
 * request that follows.
 */
package com.calrovex.dms.qwj.ui.operate.goods;

import android.app.Activity;
import android.content.Intent;

import com.calrovex.dms.R;
import com.calrovex.dms.lf.bean.storagewarehouse.ShopListObject;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A goods item's prices, this shop's stock by warehouse and the other shops' stock, as the stock query opens it. */
public class OperateGoodsStockPriceActivityTest extends OperateTestBase {

    @Test
    public void showsPricesAndStockOfTheGoods() {
        // The screen is opened after logging in with two codes.
        login("I013", "F009");
        answer("/workOrderMarketing/queryGoodsPriceListForShow", ok("{\"costPrice\":\"42.5\",\"latelyPrice\":[],\"priceList\":[]}"));
        answer("/workOrderMarketing/queryGoodsQtyForShow", ok("{\"items\":[{\"storageName\":\"主仓\",\"location\":\"A-01\",\"shopQry\":\"3\"}]}"));
        answer("/workOrderMarketing/queryGoodsQtyOtherShop", ok("[{\"shopName\":\"二店\",\"shopQry\":\"7\"}]"));
        OperateGoodsStockPriceActivity a = start(OperateGoodsStockPriceActivity.class, intent(OperateGoodsStockPriceActivity.class)
                .putExtra("id", "G1").putExtra("showPrice", true).putExtra("erpId", "").putExtra("name", "机油\n美孚 F-1"));
        String shown = texts(a);
        // The name is shown with its line break kept.
        assertTrue(shown, shown.contains("机油\n美孚 F-1"));
        assertTrue(shown.contains("价格") && shown.contains("门店库存") && shown.contains("分店库存"));
        // The other shops' stock is shown on opening, before any tab is clicked.
        assertTrue(shown.contains("二店"));
        Map<String, String> other = params("/workOrderMarketing/queryGoodsQtyOtherShop");
        assertEquals("G1", other.get("goodsId"));
        // The other-shop request carries the goods id and a goodsType of "1".
        assertEquals("1", other.get("goodsType"));

        click(a, "门店库存");
        assertEquals("G1", params("/workOrderMarketing/queryGoodsQtyForShow").get("goodsId"));
        // The store name and location are joined by two spaces in one view, and the stock follows
        // in the next view.
        assertTrue(texts(a).contains("主仓  A-01|库存 3"));
        click(a, "价格");
        assertEquals("G1", params("/workOrderMarketing/queryGoodsPriceListForShow").get("goodsId"));
        // The cost of 42.5 is shown masked as ¥ ****, although showPrice is true.
        assertTrue(texts(a).contains("¥ ****"));
    }

    @Test
    public void keepsTheChosenStoresWhenThePickerIsLeft() {
        login("I013", "F009");
        answer("/workOrderMarketing/queryGoodsQtyOtherShop", ok("[{\"shopName\":\"二店\",\"shopQry\":\"7\"}]"));
        OperateGoodsStockPriceActivity a = start(OperateGoodsStockPriceActivity.class, intent(OperateGoodsStockPriceActivity.class)
                .putExtra("id", "G1").putExtra("showPrice", true).putExtra("erpId", "").putExtra("name", "机油"));
        tap(a, R.id.tv_shop);
        ArrayList<ShopListObject> shops = new ArrayList<>(Arrays.asList(new ShopListObject("二店", "", "S2", true), new ShopListObject("三店", "", "S3", true)));
        // Result code 200 with a "selectShop" list is the picker's answer that the screen applies.
        shadowOf(a).receiveResult(next(a), 200, new Intent().putExtra("selectShop", shops));
        idle();
        // The picked shop ids are sent joined by commas, in list order.
        assertEquals("S2,S3", params("/workOrderMarketing/queryGoodsQtyOtherShop").get("shopId"));
        tap(a, R.id.tv_shop);
        // A cancelled picker returns no data.
        shadowOf(a).receiveResult(next(a), Activity.RESULT_CANCELED, null);
        idle();
        tap(a, R.id.rb_stock);
        // The cancel leaves the shops picked earlier in force for the next request.
        assertEquals("S2,S3", params("/workOrderMarketing/queryGoodsQtyOtherShop").get("shopId"));
        // The stock option sorts the other shops by qty.
        assertEquals("qty", params("/workOrderMarketing/queryGoodsQtyOtherShop").get("orderBy"));
    }
}
