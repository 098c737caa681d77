/*
 * Walks the paid membership flow. The car list opened with type 12 starts CreateMemberActivity for
 * the picked row's customer. There, saving without a level is refused, and after the single level
 * is accepted in its dialog the save posts the level, customer and car ids. All three replies are
 * stubbed before the first screen is built.
 */
package com.calrovex.dms.lf.ui.member;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;
import com.calrovex.dms.activitys.operate.select.CustTest;
import com.calrovex.dms.activitys.operate.vip.CardMoneyBuySelectCarListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paid membership (menu B080, type 12): pick the customer's car, then a member level is saved. */
public class CreateMemberActivityTest extends ServerTest {

    @Test
    public void pickCustomerThenSaveLevel() throws Exception {
        // Writes a token and menu B080 straight into prefs, which stands in for logging in.
        prefs().edit().putString("token", "t").putString("operate_permission", "B080").commit();
        // One car row; its carID and customerID reach the save request.
        answer("/cardTimesAndCardMoneyBuy/queryCustomerList", ok("[{\"carID\":\"car1\",\"customerID\":\"cu1\",\"plateNumber\":\"粤B12345\"}]"));
        // One level, lv9, so accepting the level dialog picks it.
        answer("/paidMemberApi/buyLevelList", ok("{\"list\":[{\"id\":\"lv9\",\"name\":\"金卡\",\"price\":\"99\"}]}"));
        answer("/paidMemberApi/saveCustomerLevelSheet", ok("{}"));
        CardMoneyBuySelectCarListActivity pick = Robolectric.buildActivity(CardMoneyBuySelectCarListActivity.class,
                new Intent().putExtra("type", 12)).setup().get();
        CustTest.tapListItem((RecyclerView) pick.findViewById(R.id.recyclerView), 0);
        Intent open = shadowOf(pick).getNextStartedActivity();
        assertEquals(CreateMemberActivity.class.getName(), open.getComponent().getClassName());
        // The customer id is passed as customer_id; the car id also arrives, since the save body
        // carries car1.
        assertEquals("cu1", open.getStringExtra("customer_id"));

        CreateMemberActivity a = Robolectric.buildActivity(CreateMemberActivity.class, open).setup().get();
        CustTest.tap(a.findViewById(R.id.txt_save));
        // With no level chosen, save only toasts.
        assertEquals("请选择会员等级", ShadowToast.getTextOfLatestToast());
        CustTest.tap(a.findViewById(R.id.txt_level));
        // tv_ok in the level dialog accepts lv9, the only level offered.
        Shown.tap(CustTest.dialogView(R.id.tv_ok));
        CustTest.tap(a.findViewById(R.id.txt_save));
        String body = sent("/paidMemberApi/saveCustomerLevelSheet").get(0).getBody().readUtf8();
        // The save body is form encoded, with fields levelId, customerId and carId.
        assertTrue(body, body.contains("levelId=lv9") && body.contains("customerId=cu1") && body.contains("carId=car1"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
