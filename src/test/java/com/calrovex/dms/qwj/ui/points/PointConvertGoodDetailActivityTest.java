/*
 * Runs the points-mall goods detail screen, and the confirm-order screen it opens, against canned
 * mall-server replies wrapped by erp(). Each test sets the parts-detail reply for goodId pp1,
 * builds the activity and calls idle(). It then taps the add, add-to-cart and exchange controls
 * and checks the shown totals, the toasts and the form-encoded request bodies captured by sent().
 * In the first test, the intent the detail screen starts is then used to build the confirm screen.
 */
package com.calrovex.dms.qwj.ui.points;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.activitys.parts_mall.MallServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A points-mall goods from the mall home: the minimum exchange, the points total, add and exchange. */
public class PointConvertGoodDetailActivityTest extends MallServerTest {

    @Test
    public void exchangesAtLeastTheMinimum() {
        // Each piece costs 20 points, at least 3 must be exchanged, and the customer has 500
        // points.
        answer("/app/app-integral/parts-detail", erp("{\"parts_id\":\"pp1\",\"parts_name\":\"车载吸尘器\",\"parts_integral\":\"20\","
                + "\"parts_price\":\"99\",\"parts_exchange_restrictions\":\"3\",\"customer_integral_balance\":\"500\","
                + "\"parts_pic\":[\"a.jpg\"],\"parts_content\":\"<p>好用</p>\"}"));
        answer("/app/app-integral/shopping-save", erp("null"));
        // The shopping-sub reply lists two goods totalling 80 points; these are what the confirm
        // screen is expected to show, not the single goods chosen here.
        answer("/app/app-integral/shopping-sub", erp("{\"ids\":\"9\",\"total_num\":\"4\",\"total_integral\":\"80\",\"list\":["
                + "{\"parts_name\":\"车载吸尘器\",\"num\":\"3\",\"integral\":\"60\"},{\"parts_name\":\"玻璃水\",\"num\":\"1\",\"integral\":\"20\"}]}"));
        PointConvertGoodDetailActivity activity = Robolectric.buildActivity(PointConvertGoodDetailActivity.class,
                new Intent().putExtra("goodId", "pp1")).setup().get();
        idle();
        assertTrue(body(sent("/app/app-integral/parts-detail").get(0)).contains("parts_id=pp1"));
        assertEquals("车载吸尘器", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("可用：500积分", ((TextView) activity.findViewById(R.id.txt_use_points)).getText().toString());
        TextView total = activity.findViewById(R.id.txt_total);
        // The count starts at 1, below the minimum of 3, so the total shows 1 × 20.
        assertEquals("20", total.getText().toString());

        tap(activity.findViewById(R.id.txt_convert));
        assertEquals("该商品3件起兑", ShadowToast.getTextOfLatestToast());
        // Below the minimum, exchange stops at a toast and sends nothing.
        assertEquals(0, sent("/app/app-integral/shopping-sub").size());

        tap(activity.findViewById(R.id.txt_add));
        tap(activity.findViewById(R.id.txt_add));
        // Two adds raise the count from 1 to 3, and the total to 3 × 20 = 60.
        assertEquals("60", total.getText().toString());
        tap(activity.findViewById(R.id.txt_addcart));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        tap(activity.findViewById(R.id.txt_convert));
        String convert = body(sent("/app/app-integral/shopping-sub").get(0));
        // The exchange posts the chosen count for pp1 as the first parts entry.
        assertTrue(convert, convert.contains("parts[0][count]=3") && convert.contains("parts[0][id]=pp1"));
        Intent confirm = shadowOf(activity).getNextStartedActivity();
        assertEquals(PointConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());

        // The confirm screen is built from the intent the detail screen started; its goods list
        // and the 80-point total must match the shopping-sub reply.
        PointConfirmOrderActivity order = Robolectric.buildActivity(PointConfirmOrderActivity.class, confirm).setup().get();
        idle();
        String goods = Shown.text(order.findViewById(R.id.list_goods));
        assertTrue(goods, goods.contains("车载吸尘器") && goods.contains("玻璃水"));
        assertTrue(Shown.text(order.getWindow().getDecorView()).contains("所需积分\n80"));
        tap(order.findViewById(R.id.txt_submit));
        // Submitting without a chosen delivery address is refused with a toast.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void countsOnFromAClearedQuantity() {
        answer("/app/app-integral/parts-detail", erp("{\"parts_id\":\"pp1\",\"parts_integral\":\"20\",\"parts_exchange_restrictions\":\"1\"}"));
        PointConvertGoodDetailActivity activity = Robolectric.buildActivity(PointConvertGoodDetailActivity.class,
                new Intent().putExtra("goodId", "pp1")).setup().get();
        idle();
        TextView count = activity.findViewById(R.id.edt_count);
        // Clearing the count leaves no number to add to; tapping add then gives 1, and the total 1
        // × 20.
        count.setText("");
        tap(activity.findViewById(R.id.txt_add));
        assertEquals("1", count.getText().toString());
        assertEquals("20", ((TextView) activity.findViewById(R.id.txt_total)).getText().toString());
    }

    @Test
    public void addsTheChosenCountToTheCart() {
        // With a minimum of 2 the count still starts at 1, so two adds give 3, which shopping-save
        // receives as num.
        answer("/app/app-integral/parts-detail", erp("{\"parts_id\":\"pp1\",\"parts_integral\":\"20\",\"parts_exchange_restrictions\":\"2\"}"));
        answer("/app/app-integral/shopping-save", erp("null"));
        PointConvertGoodDetailActivity activity = Robolectric.buildActivity(PointConvertGoodDetailActivity.class,
                new Intent().putExtra("goodId", "pp1")).setup().get();
        idle();
        tap(activity.findViewById(R.id.txt_add));
        tap(activity.findViewById(R.id.txt_add));
        tap(activity.findViewById(R.id.txt_addcart));
        String add = body(sent("/app/app-integral/shopping-save").get(0));
        assertTrue(add, add.contains("parts_id=pp1") && add.contains("num=3"));
    }
}
