/*
 * Follows the recommendation screen's two-step query. The car's NLevelID is sent as liyangid, and
 * the group id in that reply scopes the parts list. Picking a brand in the popup re-queries the
 * list for that brand. Two adds on the first row and a save then finish with result 500 and the
 * row's quantity, discount and amount.
 */
package com.calrovex.dms.activitys.operate.select;

import android.view.View;
import android.view.ViewGroup;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;
import com.calrovex.dms.bean.OperateGoodsIntellectRecommendBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The "商品" recommendation on the repair form ("data" = the car with its model level):
 * the goods recommended for the car's model, filtered by one of two brands, are counted up and returned with their discount.
 */
public class OperateSelectGoodsIntellectRecommendActivityTest extends OrderTestBase {

    @Test
    public void returnsRecommendedGoods() {
        login("A015");
        answer("/workOrderMarketing/queryCarMdoelByLiyangid", ok("{\"groupId\":\"GR1\"}"));
        answer("/workOrderMarketing/queryCloudPartsListAI", ok("[{\"ID\":\"G1\",\"goodsName\":\"机油滤清器\",\"unitPrice\":\"50\","
                + "\"discountNumber\":\"80\",\"qty\":\"3\"}]"));
        // The shared CAR JSON gets an NLevelID field spliced in right after its opening brace;
        // that value is what the first query must send.
        OperateRepairOrderCarListBean car = new Gson().fromJson(CAR.replace("{", "{\"NLevelID\":\"NL1\","), OperateRepairOrderCarListBean.class);
        OperateSelectGoodsIntellectRecommendActivity a = Robolectric.buildActivity(OperateSelectGoodsIntellectRecommendActivity.class,
                intent(OperateSelectGoodsIntellectRecommendActivity.class).putExtra("data", car)).setup().get();
        idle();
        assertEquals("NL1", params("/workOrderMarketing/queryCarMdoelByLiyangid").get("liyangid"));
        assertEquals("GR1", params("/workOrderMarketing/queryCloudPartsListAI").get("groupId"));

        // Two brands come back: both show in the brand popup, the one picked filters the query.
        answer("/workOrderMarketing/queryCloudPartsBrandListAI", ok("[{\"brandid\":\"B1\",\"brand\":\"博世\"},{\"brandid\":\"B2\",\"brand\":\"马勒\"}]"));
        tap(a.findViewById(R.id.layout_intellect_brand));
        // The popup just shown holds the brand flow layout, whose children are the brands in reply
        // order.
        View brands = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("博世\n马勒\n", Shown.text(brands.findViewById(R.id.flowLayout_Factory)));
        // Child 1 is the second brand, so the confirm should leave B2 as the filter.
        tap(((ViewGroup) brands.findViewById(R.id.flowLayout_Factory)).getChildAt(1));
        tap(brands.findViewById(R.id.tv_popup_ok));
        assertEquals("马勒", Shown.text(a.findViewById(R.id.tv_intellect_brand)).trim());
        // The brands parameter lists the picked ids each followed by a comma, hence the trailing
        // comma for a single pick.
        assertEquals("B2,", params("/workOrderMarketing/queryCloudPartsListAI").get("brands"));

        clickInRow(a.findViewById(R.id.recyclerView), 0, R.id.item_tv_select_goods_add);
        clickInRow(a.findViewById(R.id.recyclerView), 0, R.id.item_tv_select_goods_add);
        tap(a.findViewById(R.id.tv_count_save));

        assertEquals(500, shadowOf(a).getResultCode());
        List<OperateGoodsIntellectRecommendBean> back = (List<OperateGoodsIntellectRecommendBean>)
                shadowOf(a).getResultIntent().getSerializableExtra("goods_intellect_data");
        assertEquals("2", back.get(0).getSaleQty());
        assertEquals("20.00", back.get(0).getDiscountPrice());
        // 50 × 2 = 100 in all; discount 80 leaves 20.00 as the discount price and 80.00 as the
        // amount.
        assertEquals("80.00", back.get(0).getAmount());
    }
}
