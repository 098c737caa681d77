/*
 * Goods management, opened with F007 and F002, lists the first page of goods. A scan result fed
 * back through onActivityResult replaces the list with the scan query's rows. A row tap and the 新增
 * button each start a screen, and the test checks which one and with what id.
 */
package com.calrovex.dms.activitys.operate.goods;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Menu F007 lists the goods on sale; a scanned code replaces the list; a row opens its details, 新增 adds goods. */
public class OperateGoodsManageActivityTest extends OperateTestBase {

    @Test
    public void listsScansAndOpensGoods() {
        login("F007", "F002");
        answer("/goodsMarketing/listGoodsInfoPage", ok("{\"totalSize\":2,\"items\":[{\"ID\":\"G1\",\"goodsName\":\"机油\",\"goodsCode\":\"JY01\",\"qty\":\"5\"},"
                + "{\"ID\":\"G3\",\"goodsName\":\"机滤\",\"goodsCode\":\"JL01\",\"qty\":\"8\"}]}"));
        OperateGoodsManageActivity a = start(OperateGoodsManageActivity.class, intent(OperateGoodsManageActivity.class));
        Map<String, String> sent = params("/goodsMarketing/listGoodsInfoPage");
        // The list is asked for with isEnable "0,2,3" on page "1".
        assertEquals("0,2,3", sent.get("isEnable"));
        assertEquals("1", sent.get("page"));
        assertTrue(texts(a), texts(a).contains("机油") && texts(a).contains("机滤"));

        answer("/goodsMarketing/queryGoodByScanCodeMarketing", ok("[{\"ID\":\"G2\",\"goodsName\":\"刹车片\",\"qty\":\"2\"},{\"ID\":\"G4\",\"goodsName\":\"刹车盘\",\"qty\":\"1\"}]"));
        // The scan result arrives under request code 8721 with the code in "extra_string", which
        // is what the screen reads.
        shadowOf(a).callOnActivityResult(8721, Activity.RESULT_OK, new Intent().putExtra("extra_string", "6901234"));
        assertEquals("6901234", params("/goodsMarketing/queryGoodByScanCodeMarketing").get("scanCode"));
        // The scanned rows replace the list.
        assertTrue(texts(a).contains("刹车片"));

        // Row 0 is now G2 from the scan, not G1, which shows that the list was replaced rather
        // than appended to.
        clickRow((RecyclerView) a.findViewById(R.id.recyclerView), 0);
        Intent details = next(a);
        assertEquals(OperateGoodsManageDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("G2", details.getStringExtra("id"));

        Shown.tap(a.findViewById(R.id.layout_customer_manage_add));
        // 新增 opens the add-goods screen.
        assertEquals(OperateAddGoodsActivity.class.getName(), nextName(a));
    }
}
