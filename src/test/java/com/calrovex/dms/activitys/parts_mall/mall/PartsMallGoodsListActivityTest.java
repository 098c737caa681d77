/*
 * Tests the parts list for a car model, opened with car info, a VIN, empty ids and nLevelIds. The
 * category tree answer has one category with a single child, x1, whose cate_id is ["11"]. The
 * category picker opens on its own, and choosing x1 requests parts with the car's groupId, the
 * child's id and its code. The list then shows the brand title followed by its parts. An empty
 * brandList makes the brand filter show a dialog, the cart button opens the cart, and back
 * finishes the screen.
 */
package com.calrovex.dms.activitys.parts_mall.mall;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.parts_mall.MallServerTest;
import com.calrovex.dms.bean.EventCarInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The parts that fit a car model (as the VIN and model lookups open it), by category. */
public class PartsMallGoodsListActivityTest extends MallServerTest {

    @Test
    public void listsTheChosenCategorysPartsForTheCar() {
        answer("/app-store/have-cate-tree", erp("[{\"name\":\"滤清器\",\"second_ids\":\"s1\",\"children\":"
                + "[{\"id\":\"x1\",\"name\":\"机滤\",\"cate_id\":[\"11\"]}]}]"));
        answer("/app-store/have-parts-list", erp("{\"partsInfo\":[{\"title\":\"博世\",\"parts_list\":"
                + "[{\"id\":\"p1\",\"showName\":\"博世机滤 0986\",\"imgs\":\"a.jpg\"},"
                + "{\"id\":\"p2\",\"showName\":\"博世机滤 0451\",\"imgs\":\"b.jpg\"}]}],\"brandList\":[]}"));
        EventCarInfoBean car = new EventCarInfoBean();
        car.setContent("大众 朗逸 1.6L");
        car.setGroupId("G1");
        PartsMallGoodsListActivity activity = Robolectric.buildActivity(PartsMallGoodsListActivity.class, new Intent()
                .putExtra("carInfo", car).putExtra("vin", "LSVNV2182E2000001").putExtra("ids", "").putExtra("nLevelIds", "N9"))
                .setup().get();
        idle();
        assertEquals("LSVNV2182E2000001", ((TextView) activity.findViewById(R.id.tv_goods_list_vin)).getText().toString());

        // The category picker opens by itself; "全部" heads each category's children.
        ListView children = popup().findViewById(R.id.list_right);
        assertEquals("全部|机滤", rows(children.getAdapter(), children));
        // Position 1 is x1, because position 0 is the "全部" entry placed before the children.
        children.performItemClick(null, 1, 1);
        String asked = body(sent("/app-store/have-parts-list").get(0));
        assertTrue(asked, asked.contains("groupId=G1") && asked.contains("data_cate_id=x1") && asked.contains("componentCode=11"));
        assertEquals("博世|博世机滤 0986|博世机滤 0451",
                rows(activity.recyclerViewGoods).replaceAll("\\|[^|]*(博世机滤 0\\d+)[^|]*", "|$1"));

        tap(activity.findViewById(R.id.tv_goods_query_brand));
        // The answer's brandList is empty, so the brand filter shows "暂无品牌" in a dialog instead of
        // a list.
        assertTrue(dialogTexts(), dialogTexts().contains("暂无品牌"));
        tap(activity.findViewById(R.id.layout_parts_mall_shopping_cart));
        assertEquals(PartsMallShoppingCartActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(activity.findViewById(R.id.layout_title_bar_back));
        assertTrue(activity.isFinishing());
    }
}
