/*
 * Tests the cart's rules with two goods: g1 at 10.5 × 2 and g2 at 3 × 1. Nothing is checked at
 * first, so the total is ¥0.00 and pay is refused with a toast. Checking g1 gives ¥21.00, and
 * check-all gives ¥24.00 with "共2种". Minus on g2's single unit sends nothing, while plus on g1
 * asks the server for 3. Pay then opens order confirmation with "cartIn" and both goods.
 */
package com.calrovex.dms.activitys.parts_mall.mall;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.parts_mall.MallServerTest;
import com.calrovex.dms.activitys.parts_mall.order.PartsMallConfirmOrderActivity;
import com.calrovex.dms.bean.ShoppingCartSubmitBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart's rules: quantity steps, the checked goods' total, and the checkout. */
public class PartsMallShoppingCartActivityTest extends MallServerTest {

    private static String goods(String id, String price, int qty) {
        // qty is a JSON number while price is a string. shopQty is "9" both on the item and inside
        // goodsInfo, and showName is "配件" followed by the id.
        return "{\"goodsID\":\"" + id + "\",\"qty\":" + qty + ",\"shopQty\":\"9\",\"goodsInfo\":{\"price\":\"" + price
                + "\",\"showName\":\"配件" + id + "\",\"shopQty\":\"9\"}}";
    }

    @Test
    public void quantitiesTotalsAndCheckout() {
        permissions("A001", "");
        answer("/shoppingCart/listCartPage", ok("[" + goods("g1", "10.5", 2) + "," + goods("g2", "3", 1) + "]"));
        answer("/shoppingCart/updateCartNum", ok("null"));
        PartsMallShoppingCartActivity activity = Robolectric.buildActivity(PartsMallShoppingCartActivity.class, new Intent()).setup().get();
        idle();
        TextView amount = activity.findViewById(R.id.tv_parts_mall_shopping_cart_amount);
        assertEquals("¥0.00", amount.getText().toString());

        click(activity.findViewById(R.id.tv_parts_mall_shopping_cart_pay));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());

        RecyclerView list = activity.findViewById(R.id.recyclerView_goods);
        click(row(list, 0).findViewById(R.id.layout_check_goods));
        // Only g1 is checked: 10.5 × 2 = 21, shown with two decimals.
        assertEquals("¥21.00", amount.getText().toString());
        click(activity.cbPartsMallShoppingCartAll);
        // Check-all adds g2: 21 + 3 × 1 = 24.
        assertEquals("¥24.00", amount.getText().toString());
        assertEquals("共2种", ((TextView) activity.findViewById(R.id.tv_parts_mall_shopping_cart_type_count)).getText().toString());

        // Minus stops at 1: the single g2 is not changed. Plus asks the server for 3 of g1.
        View second = row(list, 1);
        // layout_goods_query_del is the minus button. At qty 1 it leaves g2 unchanged and sends no
        // update request.
        click(second.findViewById(R.id.layout_goods_query_del));
        assertEquals(0, sent("/shoppingCart/updateCartNum").size());
        assertEquals("1", ((TextView) second.findViewById(R.id.tv_goods_query_count)).getText().toString());
        // Plus on g1 moves 2 to 3, and the request sends the new quantity.
        click(row(list, 0).findViewById(R.id.layout_goods_query_add));
        List<okhttp3.mockwebserver.RecordedRequest> updates = sent("/shoppingCart/updateCartNum");
        // Only the most recent update request is checked.
        String update = body(updates.get(updates.size() - 1));
        assertTrue(update, update.contains("goodsID=g1") && update.contains("qty=3"));

        click(activity.findViewById(R.id.tv_parts_mall_shopping_cart_pay));
        Intent confirm = shadowOf(activity).getNextStartedActivity();
        assertEquals(PartsMallConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("cartIn", confirm.getStringExtra("orderType"));
        @SuppressWarnings("unchecked")
        List<ShoppingCartSubmitBean> sentGoods = (List<ShoppingCartSubmitBean>) confirm.getSerializableExtra("goodsPaymentList");
        assertEquals(2, sentGoods.size());
        // The first submitted item carries count "2", the quantity the cart listed, not the 3 sent
        // in the update request.
        assertEquals("2", sentGoods.get(0).getCount());
    }
}
