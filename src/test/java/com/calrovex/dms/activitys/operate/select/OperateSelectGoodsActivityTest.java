/*
 * Opens the goods picker with a car type, a level and an empty prior selection, and checks the
 * goods page was queried by car type. It then taps the first row's add control twice and saves,
 * expecting result 300 with the goods list holding that row.
 */
package com.calrovex.dms.activitys.operate.select;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;
import com.calrovex.dms.bean.OperateSelectGoodsBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** "选择商品" on the repair form: goods are counted up and returned with their discounted amount. */
public class OperateSelectGoodsActivityTest extends OrderTestBase {

    @Test
    public void returnsCountedGoods() {
        login("A015");
        answer("/workOrderMarketing/listGoodAppPage", ok("{\"Items\":[{\"ID\":\"G1\",\"GoodsName\":\"机油\",\"GoodsCode\":\"JY01\","
                + "\"UnitPrice\":\"50\",\"DiscountNumber\":\"90\",\"qty\":\"5\"}]}"));
        OperateSelectGoodsActivity a = Robolectric.buildActivity(OperateSelectGoodsActivity.class,
                intent(OperateSelectGoodsActivity.class).putExtra("levelID", "L1").putExtra("carTypeId", "T1").putExtra("carId", "C1")
                        .putExtra("type", "operate").putExtra("selectData", new ArrayList<OperateSelectGoodsBean.ItemsBean>())).setup().get();
        // Runs queued work so the page reply fills the list before any row is tapped.
        idle();
        assertEquals("T1", params("/workOrderMarketing/listGoodAppPage").get("carTypeId"));

        clickInRow(a.findViewById(R.id.recyclerView), 0, R.id.item_tv_select_goods_add);
        // Two taps on the add control give a sale quantity of 2.
        clickInRow(a.findViewById(R.id.recyclerView), 0, R.id.item_tv_select_goods_add);
        tap(a.findViewById(R.id.tv_count_save));

        assertEquals(300, shadowOf(a).getResultCode());
        List<OperateSelectGoodsBean.ItemsBean> back = (List<OperateSelectGoodsBean.ItemsBean>)
                shadowOf(a).getResultIntent().getSerializableExtra("goods_data");
        assertEquals("2", back.get(0).getSaleQty());
        // The figures fit a unit price of 50 at discount 90 over two units: 50 × 2 = 100, of which
        // 10 percent, 10.00, is the discount price.
        assertEquals("10.00", back.get(0).getDiscountPrice());
    }
}
