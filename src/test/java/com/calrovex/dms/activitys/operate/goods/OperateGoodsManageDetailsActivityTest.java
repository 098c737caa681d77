/*
 * Opens a goods item's details by id and checks the detail and price queries and the shown
 * summary. It then changes the sale price through a dialog, which sends both prices and reloads
 * the details, and finally checks that 修改 opens the edit screen with the same id.
 */
package com.calrovex.dms.activitys.operate.goods;

import android.content.Intent;

import com.calrovex.dms.R;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A goods item's details; 改价 changes its prices; 修改 opens the edit screen. */
public class OperateGoodsManageDetailsActivityTest extends OperateTestBase {

    /**
     * Shared goods answer: sale price 80, purchase price 50, inventory 5, category C1.
     */
    static final String GOODS = "{\"ID\":\"G1\",\"goodsName\":\"机油\",\"goodsCode\":\"JY01\",\"categoryID\":\"C1\",\"salePrice\":\"80\","
            + "\"purchasePrice\":\"50\",\"inventory\":\"5\",\"salePriceType\":\"1\",\"isDeleted\":\"0\",\"isUnifiedSalePricing\":true}";

    @Test
    public void priceIsChanged() {
        // F062 and F003 are granted along with F007, F009 and F010.
        login("F007", "F009", "F010", "F062", "F003");
        answer("/goodsMarketing/queryGoodsDetail", ok(GOODS));
        answer("/goodsMarketing/queryGoodsPriceForApp", ok("{\"salePriceType\":\"1\",\"salePriceSubType\":\"1\",\"priceList\":[]}"));
        OperateGoodsManageDetailsActivity a = start(OperateGoodsManageDetailsActivity.class,
                intent(OperateGoodsManageDetailsActivity.class).putExtra("id", "G1"));
        assertEquals("G1", params("/goodsMarketing/queryGoodsDetail").get("id"));
        // The price query uses the goods' own categoryID, C1.
        assertEquals("C1", params("/goodsMarketing/queryGoodsPriceForApp").get("categoryID"));
        // texts joins the shown texts with "|". They carry the name, the salePrice 80, the 统一售价
        // note and the inventory 5.
        assertTrue(texts(a), texts(a).contains("机油|售价：|¥ 80|(统一售价)|库存 5"));

        tap(a, R.id.txt_change);
        // Only the sale price is typed.
        typeInDialog("请输入销售价", "88");
        // The update answer is registered just before it is used, after the dialog has opened.
        answer("/goodsMarketing/updatePrice", ok("\"\""));
        clickDialog("确定");
        Map<String, String> sent = params("/goodsMarketing/updatePrice");
        assertEquals("G1", sent.get("goodsID"));
        assertEquals("88", sent.get("salePrice"));
        // The purchase price is not typed, so the request keeps 50 from the loaded goods.
        assertEquals("50", sent.get("purchasePrice"));
        // Two detail queries are recorded: one when the screen opens and one reload after the
        // price change.
        assertEquals(2, sent("/goodsMarketing/queryGoodsDetail").size());

        tap(a, R.id.txt_update);
        Intent edit = next(a);
        assertEquals(OperateUpdateGoodsActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("G1", edit.getStringExtra("id"));
    }
}
