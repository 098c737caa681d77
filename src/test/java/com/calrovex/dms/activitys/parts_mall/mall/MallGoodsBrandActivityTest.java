/*
 * Tests the brand goods screen, opened with a brand bean parsed from JSON and the type "brand".
 * The screen requests the parts list filtered by brand id, then local stock for the returned ids,
 * and the rows show both. The test then checks the dialog for a brand with no introduction, and
 * that tapping a row's logo opens the details screen with that row's dbGoodsId.
 */
package com.calrovex.dms.activitys.parts_mall.mall;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.parts_mall.MallServerTest;
import com.calrovex.dms.bean.MallCategoryBrandListBean;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One brand's goods, opened from the mall home's brand grid. */
public class MallGoodsBrandActivityTest extends MallServerTest {

    @Test
    public void listsTheBrandsGoodsWithLocalStock() {
        // The part's id p1 links the two answers: the stock request must carry it as erpIds, and
        // its localQty of 4 is what the row shows as "本店 4".
        answer("/intell/app-store/get-parts-list", erp("{\"total\":\"1\",\"list\":[{\"id\":\"p1\",\"dbGoodsId\":\"d1\","
                + "\"show_name\":\"博世火花塞\",\"imgs\":\"a.jpg\",\"dmsQty\":\"2.7\"}]}"));
        answer("/mallGoodsController/queryLocalQtyByErpIds", ok("[{\"erpId\":\"p1\",\"localQty\":\"4\"}]"));
        // Parsing with Gson maps the server's field names, such as name_cn, onto the bean. The
        // empty app_content is what the brand-info tap reports in a dialog later on.
        MallCategoryBrandListBean.ListBean brand = new Gson().fromJson(
                "{\"id\":\"b1\",\"name_cn\":\"博世\",\"app_content\":\"\"}", MallCategoryBrandListBean.ListBean.class);
        MallGoodsBrandActivity activity = Robolectric.buildActivity(MallGoodsBrandActivity.class,
                new Intent().putExtra("bean", brand).putExtra("type", "brand")).setup().get();
        // Delivers the answers to the requests made during setup.
        idle();

        assertEquals("博世", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(body(sent("/intell/app-store/get-parts-list").get(0)).contains("brandId=b1"));
        assertTrue(body(sent("/mallGoodsController/queryLocalQtyByErpIds").get(0)).contains("erpIds=p1"));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        String shown = rows(list);
        assertTrue(shown, shown.contains("博世火花塞") && shown.contains("本店 4"));

        click(activity.findViewById(R.id.layout_tv_malL_brand_info));
        assertTrue(dialogTexts().contains("暂无品牌介绍"));
        // row() is used rather than rows() because the tap needs the laid-out row with the
        // adapter's listeners.
        click(row(list, 0).findViewById(R.id.item_layout_goods_query_logo));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(PartsMallGoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen gets the part's dbGoodsId (d1), not its id (p1).
        assertEquals("d1", details.getStringExtra("dbId"));
    }
}
