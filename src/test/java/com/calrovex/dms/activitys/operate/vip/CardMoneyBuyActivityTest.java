/*
 * Runs the sale of a stored-value package from start to finish. Every endpoint the screen calls is
 * stubbed first: the customer, the cars, the packages, the sales staff and the save. The activity
 * is started for customer cu1. The test checks the guard on paying with no package and the amount
 * filled in from the package. It then checks the form-encoded save body and the settle screen it
 * hands on to, with its type and data extras.
 */
package com.calrovex.dms.activitys.operate.vip;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.activitys.operate.select.CustTest;
import com.calrovex.dms.bean.OperateCardTimeSubmitSucBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sell a stored-value card from 办卡→储值 in customer details, then go on to payment. */
public class CardMoneyBuyActivityTest extends ServerTest {

    @Test
    public void sellPackageThenPay() throws Exception {
        // The token and permission B074 must already be in prefs when the activity is set up,
        // since startup reads them before any request.
        prefs().edit().putString("token", "t").putString("operate_permission", "B074").commit();
        answer("/customerInfoMarketing/queryCustomerCarRelationsMarketing", ok("{\"customerInfo\":{\"id\":\"cu1\",\"customerName\":\"张三\","
                + "\"mobilePhone\":\"13800138000\",\"cardID\":\"card1\",\"cardCode\":\"C001\"}}"));
        answer("/customerInfoMarketing/queryCustomerCarIsPerfectState", ok("true"));
        answer("/cardTimesAndCardMoneyBuy/queryCustomerCarList", ok("[{\"id\":\"car1\",\"plateNumber\":\"粤B12345\",\"carModel\":\"卡罗拉\"},"
                + "{\"id\":\"car2\",\"plateNumber\":\"粤B54321\",\"carModel\":\"思域\"}]"));
        // chargeMoney 500 with giftMoney 50: the amount the form fills in and sends is the 500
        // charge, not charge plus gift.
        answer("/cardTimesAndCardMoneyBuy/queryPackMoneyList", ok("[{\"id\":\"p1\",\"packName\":\"充500送50\",\"chargeMoney\":500,"
                + "\"giftMoney\":50,\"useShopType\":\"1\",\"useShopIds\":\"\",\"expireNumber\":\"0\",\"isChange\":true}]"));
        answer("/workOrderMarketing/querySaleUsersV2", ok("[{\"name\":\"销售部\",\"list\":[{\"id\":\"u1\",\"name\":\"小王\"}]}]"));
        answer("/cardTimesAndCardMoneyBuy/saveCardPrePaidSheet", ok("{\"sheetID\":\"s7\"}"));
        CardMoneyBuyActivity a = Robolectric.buildActivity(CardMoneyBuyActivity.class,
                new Intent().putExtra("customer_id", "cu1")).setup().get();
        // Paying before a package is picked only raises the toast checked below. By then the
        // customer's two cars have already loaded.
        Shown.tap(a.findViewById(R.id.payTxt));
        // Each car is shown as a plate line followed by a model line, in the order the reply
        // listed them.
        assertEquals("粤B12345\n卡罗拉\n粤B54321\n思域\n", Shown.text(a.findViewById(R.id.recyclerViewCar)));
        assertEquals("请选择储值套餐", ShadowToast.getTextOfLatestToast());

        // Opens the package dialog, whose list holds the rows from queryPackMoneyList.
        CustTest.tap(a.findViewById(R.id.tv_add_cardmoney_package));
        ListView packs = (ListView) CustTest.dialogView(R.id.list);
        packs.performItemClick(packs, 0, 0);
        assertEquals("500", ((TextView) a.findViewById(R.id.etCheckoutMoney)).getText().toString());
        CustTest.tap(a.findViewById(R.id.tvRepairSaleName));
        // Row 0 of the popup is the 销售部 group name and row 1 is its member 小王, which is why the
        // body carries saleManID=u1.
        CustTest.tapPopupRow(1);
        CustTest.tap(a.findViewById(R.id.payTxt));

        // Exactly one save request is expected, so a tap that sent the sheet twice would fail
        // here.
        assertEquals(1, sent("/cardTimesAndCardMoneyBuy/saveCardPrePaidSheet").size());
        // The body is form-encoded, so it is URL-decoded before the key=value pairs are searched.
        String body = java.net.URLDecoder.decode(sent("/cardTimesAndCardMoneyBuy/saveCardPrePaidSheet").get(0).getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("packID=p1") && body.contains("cardID=card1") && body.contains("saleManID=u1")
                && body.contains("recvedMoney=500") && body.contains("customerID=cu1"));
        Intent settle = shadowOf(a).getNextStartedActivity();
        assertEquals(CardMoneySettleActivity.class.getName(), settle.getComponent().getClassName());
        // The stored-value path tags the settle screen with type card. The counted-use path leaves
        // this extra out, so settlement can tell the two sales apart.
        assertEquals("card", settle.getStringExtra("type"));
        // The 500 passed on in the data bean equals recvedMoney in the save body; the reply itself
        // only supplied sheetID s7.
        assertEquals("500", ((OperateCardTimeSubmitSucBean) settle.getSerializableExtra("data")).getCardMoney());
    }
}
