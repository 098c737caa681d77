/*
 * Tests goods search on the query screen, opened with a category bean c1 and the type "category".
 * The first v5 request carries the category id and isBottom=1, and a keyword search sent by the
 * keyboard's search action carries content. Adding the first row to the cart with one plus sends
 * qty 2. The shop-count sort sends is_order_by=desc, the cart button opens the cart, and back
 * finishes the screen.
 */
package com.calrovex.dms.activitys.parts_mall.mall;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.parts_mall.MallServerTest;
import com.calrovex.dms.bean.MallCategoryBrandListBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search goods by category and keyword, put one in the cart. */
public class PartsMallGoodsQueryActivityTest extends MallServerTest {

    @Test
    public void searchesByCategoryAndKeywordAndAddsToCart() {
        answer("/intell/app-store/get-parts-list-v5", erp("{\"list\":[{\"id\":\"p1\",\"dbGoodsId\":\"d1\",\"show_name\":\"博世机滤\","
                + "\"imgs\":\"a.jpg,b.jpg\",\"price\":\"12\",\"is_add_car\":\"1\"},{\"id\":\"p2\",\"dbGoodsId\":\"d2\","
                + "\"show_name\":\"马勒机滤\",\"imgs\":\"c.jpg\",\"price\":\"15\",\"is_add_car\":\"1\"}],\"brandList\":[]}"));
        answer("/shoppingCart/addCart", ok("null"));
        // Replaces the cart count of 0 that login() answers, for the count requests made after the
        // addition.
        answer("/shoppingCart/listCartPageSize", ok("{\"count\":\"1\"}"));
        MallCategoryBrandListBean.ListBean category = new MallCategoryBrandListBean.ListBean();
        category.setId("c1");
        category.setName_cn("机油");
        Intent intent = new Intent().putExtra("bean", category).putExtra("type", "category");
        PartsMallGoodsQueryActivity activity = Robolectric.buildActivity(PartsMallGoodsQueryActivity.class, intent).setup().get();
        idle();
        String first = body(sent("/intell/app-store/get-parts-list-v5").get(0));
        assertTrue(first, first.contains("categoryId=c1") && first.contains("isBottom=1"));
        RecyclerView list = activity.recyclerView;
        assertTrue(rows(list), rows(list).contains("博世机滤") && rows(list).contains("马勒机滤"));

        EditText input = activity.findViewById(R.id.et_parts_mall_input);
        input.setText("机滤");
        // Fires the EditText's editor action as the keyboard's search key does. The second
        // recorded v5 request, at index 1, is the keyword search, because index 0 is the request
        // made during setup.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(body(sent("/intell/app-store/get-parts-list-v5").get(1)).contains("content=机滤"));

        click(row(list, 0).findViewById(R.id.item_layout_parts_mall_add));
        // One plus from the starting 1 gives the qty=2 checked below.
        click(popup().findViewById(R.id.tv_plus));
        click(popup().findViewById(R.id.tv_add));
        String add = body(sent("/shoppingCart/addCart").get(0));
        assertTrue(add, add.contains("goodsID=p1") && add.contains("dBGoodsID=d1") && add.contains("qty=2"));
        assertTrue(dialogTexts(), dialogTexts().contains("已加入购物车"));

        // The request count is taken before the tap, so get(asked) is the first request the sort
        // tap sends, however many came earlier.
        int asked = sent("/intell/app-store/get-parts-list-v5").size();
        tap(activity.findViewById(R.id.layout_goods_query_shop_count));
        assertTrue(body(sent("/intell/app-store/get-parts-list-v5").get(asked)).contains("is_order_by=desc"));
        tap(activity.findViewById(R.id.layout_parts_mall_shopping_cart));
        assertEquals(PartsMallShoppingCartActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(activity.findViewById(R.id.layout_title_bar_back));
        assertTrue(activity.isFinishing());
    }
}
