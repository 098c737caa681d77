/*
 * Runs the sale of a counted-use package. With customer, cars, packages, package contents, staff
 * and the save all stubbed, the first test checks the price filled in and the 请选择销售人员 guard. It
 * then checks the save body, including the cardTimesDetail list, and the hand-off to the shared
 * settle screen without a type. The second test checks that after switching packages, the contents
 * saved belong to the package picked last.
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sell a counted-use package from 办卡→计次 in customer details, then go on to payment. */
public class OperateVipMeteringTransactActivityTest extends ServerTest {

    @Test
    public void sellPackageThenPay() throws Exception {
        // Permission B076 is stored before setup, as CardMoneyBuyActivityTest does with B074 for
        // the stored-value screen.
        prefs().edit().putString("token", "t").putString("operate_permission", "B076").commit();
        answer("/customerInfoMarketing/queryCustomerCarRelationsMarketing", ok("{\"customerInfo\":{\"id\":\"cu1\",\"customerName\":\"张三\","
                + "\"mobilePhone\":\"13800138000\",\"cardID\":\"card1\",\"cardCode\":\"C001\"}}"));
        answer("/customerInfoMarketing/queryCustomerCarIsPerfectState", ok("true"));
        answer("/cardTimesAndCardMoneyBuy/queryCustomerCarList", ok("[{\"id\":\"car1\",\"plateNumber\":\"粤B12345\",\"carModel\":\"卡罗拉\"},"
                + "{\"id\":\"car2\",\"plateNumber\":\"粤B54321\",\"carModel\":\"思域\"}]"));
        answer("/cardTimesAndCardMoneyBuy/queryPackageList", ok("[{\"id\":\"k1\",\"packName\":\"洗车10次\",\"packPrice\":\"300\","
                + "\"packMoney\":\"400\",\"useShopType\":\"1\",\"useShopIds\":\"\"}]"));
        answer("/cardTimesAndCardMoneyBuy/queryPackageTimesDetailList", ok("[{\"name\":\"洗车\",\"times\":\"10\"}]"));
        answer("/workOrderMarketing/querySaleUsersV2", ok("[{\"name\":\"销售部\",\"list\":[{\"id\":\"u1\",\"name\":\"小王\"}]}]"));
        answer("/cardTimesAndCardMoneyBuy/saveCardTimesBuySheet", ok("{\"sheetID\":\"s9\"}"));
        OperateVipMeteringTransactActivity a = Robolectric.buildActivity(OperateVipMeteringTransactActivity.class,
                new Intent().putExtra("customer_id", "cu1")).setup().get();
        // The package dialog opens from tv_add_card_time; the car list has already loaded by then.
        Shown.tap(a.findViewById(R.id.tv_add_card_time));
        assertEquals("粤B12345\n卡罗拉\n粤B54321\n思域\n", Shown.text(a.findViewById(R.id.recyclerViewCar)));
        ListView packs = (ListView) CustTest.dialogView(R.id.list);
        packs.performItemClick(packs, 0, 0);
        assertEquals("300", ((TextView) a.findViewById(R.id.et_practical_money)).getText().toString());
        CustTest.tap(a.findViewById(R.id.btn_ok));
        // Saving without a sales person stops at this dialog, and no save request is checked until
        // one is picked.
        assertEquals("请选择销售人员", CustTest.dialogText());

        CustTest.tap(a.findViewById(R.id.tv_repair_sale_name));
        // Popup row 1 is 小王 under the 销售部 group row, giving saleManID=u1 in the body.
        CustTest.tapPopupRow(1);
        CustTest.tap(a.findViewById(R.id.btn_ok));
        String body = java.net.URLDecoder.decode(sent("/cardTimesAndCardMoneyBuy/saveCardTimesBuySheet").get(0).getBody().readUtf8(), "UTF-8");
        // cardTimesDetail is sent as a JSON array in the form body, so the decoded body shows the
        // opening [{.
        assertTrue(body, body.contains("packID=k1") && body.contains("recvedMoney=300") && body.contains("saleManID=u1")
                && body.contains("cardTimesDetail=[{"));
        Intent settle = shadowOf(a).getNextStartedActivity();
        assertEquals(CardMoneySettleActivity.class.getName(), settle.getComponent().getClassName());
        // No type extra is passed, unlike the card value the stored-value screen sends, so
        // settlement treats this as a counted-use sale.
        assertNull(settle.getStringExtra("type"));
        // The 300 handed on is the package price, the same value as recvedMoney in the body.
        assertEquals("300", ((OperateCardTimeSubmitSucBean) settle.getSerializableExtra("data")).getCardMoney());
    }

    @Test
    public void savesTheContentsOfTheLastPickedPackage() throws Exception {
        prefs().edit().putString("token", "t").putString("operate_permission", "B076").commit();
        answer("/customerInfoMarketing/queryCustomerCarRelationsMarketing", ok("{\"customerInfo\":{\"id\":\"cu1\",\"customerName\":\"张三\","
                + "\"mobilePhone\":\"13800138000\",\"cardID\":\"card1\",\"cardCode\":\"C001\"}}"));
        answer("/customerInfoMarketing/queryCustomerCarIsPerfectState", ok("true"));
        // An empty car list is enough here, since this test only looks at what the package
        // contents save.
        answer("/cardTimesAndCardMoneyBuy/queryCustomerCarList", ok("[]"));
        answer("/cardTimesAndCardMoneyBuy/queryPackageList", ok("[{\"id\":\"k1\",\"packName\":\"洗车10次\",\"packPrice\":\"300\","
                + "\"packMoney\":\"400\",\"useShopType\":\"1\",\"useShopIds\":\"\"},{\"id\":\"k2\",\"packName\":\"打蜡5次\",\"packPrice\":\"200\","
                + "\"packMoney\":\"250\",\"useShopType\":\"1\",\"useShopIds\":\"\"}]"));
        answer("/workOrderMarketing/querySaleUsersV2", ok("[{\"name\":\"销售部\",\"list\":[{\"id\":\"u1\",\"name\":\"小王\"}]}]"));
        answer("/cardTimesAndCardMoneyBuy/saveCardTimesBuySheet", ok("{\"sheetID\":\"s9\"}"));
        OperateVipMeteringTransactActivity a = Robolectric.buildActivity(OperateVipMeteringTransactActivity.class,
                new Intent().putExtra("customer_id", "cu1")).setup().get();
        Shown.tap(a.findViewById(R.id.tv_add_card_time));
        ListView packs = (ListView) CustTest.dialogView(R.id.list);
        packs.performItemClick(packs, 0, 0);
        // The first package's contents are looked at, then the second package is picked.
        answer("/cardTimesAndCardMoneyBuy/queryPackageTimesDetailList", ok("[{\"flowName\":\"洗车\",\"flowQty\":\"10\",\"flowType\":\"2\"}]"));
        // Opening the contents area fetches the first package's items, answered by the 洗车 reply
        // registered just above.
        CustTest.tap(a.findViewById(R.id.layout_add_card_customer_shift_show));
        CustTest.tap(a.findViewById(R.id.tv_add_card_time));
        packs = (ListView) CustTest.dialogView(R.id.list);
        // Picks the second package, 打蜡5次, replacing the first.
        packs.performItemClick(packs, 1, 1);
        // The 打蜡 reply is registered only after the second pick. Because the body must carry 打蜡
        // and not 洗车, the saved contents cannot be the ones from the first lookup.
        answer("/cardTimesAndCardMoneyBuy/queryPackageTimesDetailList", ok("[{\"flowName\":\"打蜡\",\"flowQty\":\"5\",\"flowType\":\"2\"}]"));

        CustTest.tap(a.findViewById(R.id.tv_repair_sale_name));
        CustTest.tapPopupRow(1);
        CustTest.tap(a.findViewById(R.id.btn_ok));
        String body = java.net.URLDecoder.decode(sent("/cardTimesAndCardMoneyBuy/saveCardTimesBuySheet").get(0).getBody().readUtf8(), "UTF-8");
        // packID=k2 together with the absence of 洗车 shows that both the id and the contents follow
        // the last pick.
        assertTrue(body, body.contains("packID=k2") && body.contains("打蜡") && !body.contains("洗车"));
    }
}
