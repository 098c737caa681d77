/*
 * Opens the edit screen with a goods id, which loads the item into the form along with the shop's
 * units. The test then renames it, picks another unit and saves. The edit request must keep the
 * loaded ids and flags, carry the new name and unit, and end with a toast and the screen closing.
 */
package com.calrovex.dms.activitys.operate.goods;

import android.view.ViewGroup;
import android.widget.EditText;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 修改 in the goods details loads the item into the form and saves the edit, with a unit picked from the shop's units. */
public class OperateUpdateGoodsActivityTest extends OperateTestBase {

    @Test
    public void editedGoodsAreSaved() {
        // Only F003 is granted.
        login("F003");
        // The item loads with unit 桶, brand BR1, category C2 and isDeleted "0".
        answer("/goodsMarketing/queryGoodsDetail", ok("{\"ID\":\"G1\",\"goodsName\":\"机油\",\"goodsCode\":\"JY01\",\"brandName\":\"美孚\",\"brandID\":\"BR1\","
                + "\"unit\":\"桶\",\"categoryID\":\"C2\",\"categoryNameTwo\":\"油品\",\"bizTagName\":\"保养\",\"bizTagID\":\"B1\",\"isDeleted\":\"0\",\"salePriceType\":\"1\"}"));
        answer("/goodsMarketing/queryGoodsUnitsList", ok("[{\"name\":\"瓶\"},{\"name\":\"升\"}]"));
        answer("/goodsMarketing/queryGoodsPriceForApp", ok("{\"salePriceType\":\"1\",\"salePriceSubType\":\"1\",\"priceList\":[]}"));
        OperateUpdateGoodsActivity a = start(OperateUpdateGoodsActivity.class, intent(OperateUpdateGoodsActivity.class).putExtra("id", "G1"));
        EditText name = a.findViewById(R.id.et_add_goods_name);
        assertEquals("机油", name.getText().toString());
        // The loaded item shows 正常采销, and its isDeleted "0" is sent back unchanged.
        assertTrue(texts(a).contains("正常采销"));

        name.setText("全合成机油");
        Shown.tap(a.findViewById(R.id.tv_add_goods_unit));
        idle();
        // Child 1 of the unit tags 瓶 and 升 is 升, which replaces the loaded 桶.
        Shown.tap(((ViewGroup) popup().findViewById(R.id.tagFlowLayout)).getChildAt(1));
        answer("/goodsMarketing/editLocalGoods", ok("\"\""));
        Shown.tap(a.findViewById(R.id.tv_aad_goods_ok));
        idle();
        Map<String, String> sent = params("/goodsMarketing/editLocalGoods");
        assertEquals("G1", sent.get("id"));
        assertEquals("全合成机油", sent.get("goodsName"));
        // Fields left untouched keep their loaded ids: BR1 and C2.
        assertEquals("BR1", sent.get("brandID"));
        assertEquals("C2", sent.get("categoryID"));
        assertEquals("升", sent.get("unit"));
        assertEquals("0", sent.get("isDeleted"));
        // priceList is empty, so goodsPrice is sent as an empty JSON array.
        assertEquals("[]", sent.get("goodsPrice"));
        assertEquals("保存成功", toast());
        // The screen finishes once the save succeeds.
        assertTrue(a.isFinishing());
    }
}
