/*
 * Checks that every change on the business-figures screen asks the same path again with new
 * parameters. The tab sets type and the store picker's result sets shopIds. The store picker
 * itself is never run: its result is handed straight to the screen with receiveResult, and the
 * looper is idled so the reload runs before the checks.
 */
package com.calrovex.dms.qwj.ui.operate.form;

import android.content.Intent;

import com.calrovex.dms.R;
import com.calrovex.dms.lf.bean.storagewarehouse.ShopListObject;
import com.calrovex.dms.lf.ui.storagewarehouse.SelectStoreActivity;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Menu I001 shows today's business figures of this shop; another tab asks for its
 * period, and shops picked in the store picker reload the shown tab for all of them.
 */
public class OperateFormsActivityTest extends OperateTestBase {

    @Test
    public void figuresFollowTheTabAndTheShops() {
        login("I001");
        answer("/businessStatement/businessStatement", ok("{\"addCount\":\"3\",\"totalCount\":\"12\",\"ssze\":\"4500\",\"lr\":\"1200\"}"));
        OperateFormsActivity a = start(OperateFormsActivity.class, intent(OperateFormsActivity.class));
        // Before any pick, the first tab asks with type 0 and only S1 as the shop.
        assertEquals("0", params("/businessStatement/businessStatement").get("type"));
        assertEquals("S1", params("/businessStatement/businessStatement").get("shopIds"));
        assertTrue(texts(a), texts(a).contains("新增客户|3|到店台次|12|实收总额|4500|利润|1200"));

        click(a, "本月");
        // The 本月 tab asks again with type 1.
        assertEquals("1", params("/businessStatement/businessStatement").get("type"));

        tap(a, R.id.layout_store_name);
        Intent pick = next(a);
        assertEquals(SelectStoreActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<ShopListObject> shops = new ArrayList<>();
        shops.add(new ShopListObject("一店", "", "S1", true));
        shops.add(new ShopListObject("二店", "", "S2", true));
        // The shop list comes back under selectShop with result code 200, and both shops are
        // ticked.
        shadowOf(a).receiveResult(pick, 200, new Intent().putExtra("selectShop", shops));
        idle();
        assertTrue(texts(a).contains("已选（2）店"));
        // Several shop IDs are joined with commas, and the label counts the picked shops.
        assertEquals("S1,S2", params("/businessStatement/businessStatement").get("shopIds"));
    }
}
