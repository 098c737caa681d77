/*
 * Opens a customer's info with extra "customerId" and checks the name, the labels and the photo
 * grid built from one answer. It then expands 查看更多 to read the hidden fields.
 */
package com.calrovex.dms.activitys.operate.car_customer;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;
import com.calrovex.dms.activitys.Shown;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A customer's info as customer details opens it ("customerId"): labels, photos and 查看更多. */
public class OperateCustomerInfoActivityTest extends ServerTest {

    @Test
    public void labelsPhotosAndMore() {
        // Only the token is needed, because this screen is not gated by an operate permission in
        // the test.
        prefs().edit().putString("token", "t").commit();
        // "imgs" is a comma-separated string, so "a.jpg,b.jpg" gives two grid items. cusromerType
        // 1 shows as 个人 in the expanded section.
        answer("/customerInfoMarketing/queryCustomerInfoDetailByIdMarketing", ok("{\"customerName\":\"张三\",\"mobilePhone\":\"13800138000\","
                + "\"address\":\"科技路1号\",\"cusromerType\":1,\"imgs\":\"a.jpg,b.jpg\","
                + "\"customerLables\":[{\"id\":\"c1\",\"name\":\"老客户\"},{\"id\":\"c2\",\"name\":\"车主\"}]}"));
        OperateCustomerInfoActivity a = Robolectric.buildActivity(OperateCustomerInfoActivity.class,
                new Intent().putExtra("customerId", "cu1")).setup().get();
        // Lets pending main-looper work run, so the answer has reached the views before they are
        // read.
        idle();
        assertEquals("张三", ((TextView) a.findViewById(R.id.tv_customer_name)).getText().toString());
        assertEquals("老客户\n车主\n", Shown.text(a.findViewById(R.id.tyre_label)));
        // The photos after the labels still reach their grid.
        assertEquals(2, ((GridView) a.findViewById(R.id.view_carimgs)).getAdapter().getCount());

        // Tapping this row expands layout_more, whose text lists each label and its value on
        // separate lines.
        tap(a.findViewById(R.id.layout_add_customer_shift_show));
        String more = Shown.text(a.findViewById(R.id.layout_more));
        assertTrue(more, more.contains("地址\n科技路1号") && more.contains("客户类型\n个人"));
    }
}
