/*
 * Tests the goods details screen, opened as the mall home opens it: an id, comma-separated images,
 * a dbId and an empty OperateGoodsObject. It checks the detail request and the shown title and
 * price, and that a replace count of "0" leads to a dialog. It checks that add-to-cart through the
 * quantity popup sends both ids with qty 1, and that buy-now after one plus opens order
 * confirmation with a count of 2.
 */
package com.calrovex.dms.activitys.parts_mall.mall;

import android.content.Intent;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.parts_mall.MallServerTest;
import com.calrovex.dms.activitys.parts_mall.order.PartsMallConfirmOrderActivity;
import com.calrovex.dms.bean.operate.OperateGoodsObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One goods' details, as the mall home's hot goods open it; cart and buy now. */
public class PartsMallGoodsDetailsActivityTest extends MallServerTest {

    @Test
    public void showsDetailsAddsToCartAndBuysNow() {
        permissions("A001", "");
        answer("/mallGoodsController/queryPartsDetail", ok("{\"id\":\"p1\",\"name_cn\":\"机油滤清器\",\"showName\":\"博世 机滤\","
                + "\"price\":\"35.5\",\"unit_name\":\"个\",\"is_add_car\":\"1\",\"parts_replace_num\":\"0\"}"));
        answer("/shoppingCart/addCart", ok("null"));
        Intent intent = new Intent().putExtra("id", "p1").putExtra("image", "a.jpg,b.jpg").putExtra("dbId", "d1")
                .putExtra("data", new OperateGoodsObject());
        PartsMallGoodsDetailsActivity activity = Robolectric.buildActivity(PartsMallGoodsDetailsActivity.class, intent).setup().get();
        idle();

        assertTrue(body(sent("/mallGoodsController/queryPartsDetail").get(0)).contains("parts_id=p1"));
        // The title shows name_cn ("机油滤清器"), not showName.
        assertEquals("机油滤清器", ((TextView) activity.findViewById(R.id.tv_title_goods)).getText().toString());
        // The price is shown as the server's text after "¥ ", with no rounding to two decimals,
        // unlike the cart's "¥21.00".
        assertEquals("¥ 35.5", ((TextView) activity.findViewById(R.id.tv_goods_details_retail_price)).getText().toString());
        click(activity.findViewById(R.id.tv_goods_details_replace_count));
        assertTrue(dialogTexts().contains("无替换件"));

        click(activity.findViewById(R.id.tv_goods_details_shopping_cart_add));
        // Confirming without changing the quantity sends the popup's starting quantity of 1, as
        // the qty=1 check below shows.
        click(popup().findViewById(R.id.tv_add));
        String add = body(sent("/shoppingCart/addCart").get(0));
        assertTrue(add, add.contains("dBGoodsID=d1") && add.contains("goodsID=p1") && add.contains("qty=1"));
        assertTrue(dialogTexts().contains("已加入购物车"));

        click(activity.findViewById(R.id.tv_goods_details_order));
        // One plus from the starting 1 gives the orderCount of 2 asserted below.
        click(popup().findViewById(R.id.tv_plus));
        click(popup().findViewById(R.id.tv_add));
        Intent confirm = shadowOf(activity).getNextStartedActivity();
        assertEquals(PartsMallConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        // "goodsDetailsIn" marks the details entry, whereas the cart sends "cartIn".
        assertEquals("goodsDetailsIn", confirm.getStringExtra("orderType"));
        assertEquals(2, confirm.getIntExtra("orderCount", 0));
    }
}
