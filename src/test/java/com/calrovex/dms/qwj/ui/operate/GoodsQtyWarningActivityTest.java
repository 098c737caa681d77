/*
 * Drives the stock-query screen through one flow. With type "home" it asks for all stock of the
 * logged-in shop. A sift from the title bar's second image resends the query with a scanned code.
 * A row tap opens the goods' stock and price screen with that row's ids. Starting without a type
 * asks for warned goods only. Each step is checked through the parameters of the newest request to
 * the list path, so the order of the steps matters.
 */
package com.calrovex.dms.qwj.ui.operate;

import android.content.Intent;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;

import com.calrovex.dms.R;
import com.calrovex.dms.qwj.ui.operate.goods.OperateGoodsStockPriceActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The stock query (menu I013, type "home") lists all stock, the warning tile only warned
 * goods; the sift filters by code and keeps the shop; a row opens its prices and stock.
 */
public class GoodsQtyWarningActivityTest extends OperateTestBase {

    /**
     * Two rows of goods. The first row's ID, erpID, name, brand and factory code are what the row
     * tap must pass on. The name extra is built as name, a newline, then brand and code joined by
     * a space.
     */
    static final String GOODS = "{\"totalSize\":\"2\",\"items\":[{\"ID\":\"G1\",\"erpID\":\"E1\",\"goodsName\":\"机油\",\"brandName\":\"美孚\",\"factoryCode\":\"F-1\",\"qty\":\"2\"},"
            + "{\"ID\":\"G2\",\"erpID\":\"E2\",\"goodsName\":\"刹车片\",\"brandName\":\"博世\",\"factoryCode\":\"F-2\",\"qty\":\"5\"}]}";

    @Test
    public void stockQueryListsGoodsAndOpensOne() {
        login("I013");
        answer("/workOrderMarketing/getIntellStatusMarketing", ok("{\"intellStatus\":\"0\",\"erpCustomerID\":\"\"}"));
        answer("/goodsMarketing/listGoodsQtyPage", ok(GOODS));
        GoodsQtyWarningActivity a = start(GoodsQtyWarningActivity.class, intent(GoodsQtyWarningActivity.class).putExtra("type", "home"));
        Map<String, String> sent = params("/goodsMarketing/listGoodsQtyPage");
        // An empty isWarning here, against "1" in the last start, is what separates the home query
        // from the warning query.
        assertEquals("", sent.get("isWarning"));
        assertEquals("S1", sent.get("shopID"));
        assertEquals("1", sent.get("hasQty"));
        assertTrue(texts(a), texts(a).contains("机油") && texts(a).contains("刹车片") && texts(a).contains("库存|有库存"));

        tap(a.findViewById(R.id.title_bar_right_image2));
        ((EditText) popup().findViewById(R.id.edt_input5)).setText("6901");
        tap(popup().findViewById(R.id.txt_ok));
        sent = params("/goodsMarketing/listGoodsQtyPage");
        assertEquals("6901", sent.get("scanCode"));
        assertEquals("S1", sent.get("shopID"));
        // A sift restarts paging, so the resent query asks for page 1 again.
        assertEquals("1", sent.get("page"));

        clickRow((RecyclerView) a.findViewById(R.id.list), 0);
        Intent stock = next(a);
        assertEquals(OperateGoodsStockPriceActivity.class.getName(), stock.getComponent().getClassName());
        assertEquals("G1", stock.getStringExtra("id"));
        assertEquals("E1", stock.getStringExtra("erpId"));
        assertTrue(stock.getBooleanExtra("showPrice", false));
        assertEquals("机油\n美孚 F-1", stock.getStringExtra("name"));

        start(GoodsQtyWarningActivity.class, intent(GoodsQtyWarningActivity.class));
        assertEquals("1", params("/goodsMarketing/listGoodsQtyPage").get("isWarning"));
    }
}
