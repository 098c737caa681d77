/*
 * Tests the order confirmation screen as the cart opens it, with one line of two p1 parts at 10.5.
 * openWithOneLine answers the split, clearing-method, address-list and submit paths, then builds
 * the screen. pickFirstAddress drives the address screen and feeds its result back. The tests
 * check that submitting needs an address and that a submit then opens payment. They also check
 * that a picked address wins over the default one, even after the count changes.
 */
package com.calrovex.dms.activitys.parts_mall.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.parts_mall.MallServerTest;
import com.calrovex.dms.bean.ShoppingCartSubmitBean;
import com.calrovex.dms.qwj.ui.pay.PartsMallPaymentMethodActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirm the cart's goods (address, settlement) and submit the order to payment. */
public class PartsMallConfirmOrderActivityTest extends MallServerTest {

    @Test
    public void needsAnAddressThenSubmitsAndOpensPayment() {
        PartsMallConfirmOrderActivity activity = openWithOneLine();
        // The split request is built from the goodsPaymentList extra, so the body names p1 at
        // index 0.
        String split = body(sent("/intell/app-store/split-order").get(0));
        assertTrue(split, split.contains("partsList[0][parts_id]=p1"));
        // One distinct part with count 2 gives one kind and a total quantity of 2.
        assertEquals("共选商品1种  总数量2", ((TextView) activity.findViewById(R.id.tv_confirm_order_goods_type_count)).getText().toString());
        // The amount is 2 × 10.5 = 21, shown with two decimals.
        assertEquals("¥ 21.00", ((TextView) activity.findViewById(R.id.tv_confirm_order_amount)).getText().toString());

        // With no default address answered, submitting must raise the address prompt and send
        // nothing.
        click(activity.findViewById(R.id.tv_confirm_order_submit));
        assertTrue(dialogTexts().contains("请选择收货地址"));
        assertEquals(0, sent("/intell/app-store/submit").size());

        // The address comes back from the address list.
        pickFirstAddress(activity);
        assertEquals("上海市1号", ((TextView) activity.findViewById(R.id.tv_confirm_order_address_details)).getText().toString());

        click(activity.findViewById(R.id.tv_confirm_order_submit));
        String order = body(sent("/intell/app-store/submit").get(0));
        // The body carries the split line's id and count, the picked address's contact 李四 and the
        // clearing method.
        assertTrue(order, order.contains("shopPartsList[0][parts_id]=p1") && order.contains("shopPartsList[0][count]=2")
                && order.contains("address_contacts=李四") && order.contains("clearing_method=1"));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PartsMallPaymentMethodActivity.class.getName(), pay.getComponent().getClassName());
        // S9 is the sales_id from the submit answer.
        assertEquals("S9", pay.getStringExtra("id"));
        // money is the total as a double's string, 21.0, not the displayed "¥ 21.00".
        assertEquals("21.0", pay.getStringExtra("money"));
    }

    @Test
    public void aPickedAddressSurvivesACountChange() {
        // Registered before openWithOneLine, which does not touch this path, so the screen opens
        // on this default address.
        answer("/shoppingCart/queryUserDefaultAddress", ok("{\"id\":\"d1\",\"name\":\"王五\",\"mobilePhone\":\"13900000000\",\"address\":\"北京市\",\"dAddress\":\"2号\"}"));
        PartsMallConfirmOrderActivity activity = openWithOneLine();
        // The address text joins address and dAddress: 北京市 + 2号.
        assertEquals("北京市2号", ((TextView) activity.findViewById(R.id.tv_confirm_order_address_details)).getText().toString());

        pickFirstAddress(activity);

        // Raising the count recounts the totals; the picked address stays.
        click(row((RecyclerView) activity.findViewById(R.id.recycler_view_bottom), 0).findViewById(R.id.layout_goods_query_add));
        idle();
        assertEquals("共选商品1种  总数量3", ((TextView) activity.findViewById(R.id.tv_confirm_order_goods_type_count)).getText().toString());
        click(activity.findViewById(R.id.tv_confirm_order_submit));
        String order = body(sent("/intell/app-store/submit").get(0));
        // The body keeps the picked 李四 and 上海市1号, not the default 王五 and 北京市2号.
        assertTrue(order, order.contains("address_contacts=李四") && order.contains("address=上海市1号"));
    }

    /** Answers the screen's requests and opens it on one cart line: 2 × p1 at 10.5. */
    private PartsMallConfirmOrderActivity openWithOneLine() {
        // Both permission codes are granted before the screen is built.
        permissions("A001,A002", "");
        answer("/intell/app-store/get-customer-new-shop-state", erp("{\"dms_new_shop_state\":\"0\"}"));
        // One shop line, 2 × p1 at 10.5, and nothing under intell; the totals asserted in both
        // tests come from this answer.
        answer("/intell/app-store/split-order", erp("{\"intell\":[],\"shop\":[{\"parts_id\":\"p1\",\"count\":2,\"price\":\"10.5\",\"parts_name\":\"机滤\"}]}"));
        // Two clearing methods are answered.
        answer("/app/app-order-pay/get-clearing-method", erp("[{\"name\":\"在线支付\"},{\"name\":\"月结\"}]"));
        answer("/mUserAddressController/listMUserAddressPage", ok("{\"items\":[{\"id\":\"a1\",\"name\":\"李四\",\"mobilePhone\":\"13800000000\",\"address\":\"上海市\",\"dAddress\":\"1号\"}]}"));
        // The sales_id S9 here becomes the payment screen's id extra.
        answer("/intell/app-store/submit", erp("{\"sales_id\":\"S9\",\"salesOrder\":{\"clearing_method\":\"1\",\"pay_status\":\"1\"}}"));
        // The cart line passed in carries only the part id and count; price and name come back
        // from the split answer.
        ArrayList<ShoppingCartSubmitBean> goods = new ArrayList<>();
        ShoppingCartSubmitBean line = new ShoppingCartSubmitBean();
        line.setParts_id("p1");
        line.setCount("2");
        goods.add(line);
        // orderType cartIn, with goodsList naming p1 and goodsPaymentList holding the one line
        // built above.
        PartsMallConfirmOrderActivity activity = Robolectric.buildActivity(PartsMallConfirmOrderActivity.class, new Intent()
                .putExtra("orderType", "cartIn").putExtra("goodsList", "p1").putExtra("goodsPaymentList", goods)).setup().get();
        // Lets the answers to the opening requests land before the screen is returned.
        idle();
        return activity;
    }

    /** Picks the address list's first address (李四, 上海市1号) through the address screen. */
    private void pickFirstAddress(PartsMallConfirmOrderActivity activity) {
        click(activity.findViewById(R.id.layout_confirm_order_address));
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // Builds the address screen from the captured Intent, so any pick-mode extra the confirm
        // screen sets reaches it.
        MineReceivingGoodsAddressActivity addresses = Robolectric.buildActivity(MineReceivingGoodsAddressActivity.class, pick).setup().get();
        click(row((RecyclerView) addresses.findViewById(R.id.recyclerView), 0));
        // A pick must finish the address screen with result code 260.
        assertEquals(260, shadowOf(addresses).getResultCode());
        // Hands that result intent back to the confirm screen under the same request Intent and
        // code, as if the address screen had closed.
        shadowOf(activity).receiveResult(pick, 260, shadowOf(addresses).getResultIntent());
    }
}
