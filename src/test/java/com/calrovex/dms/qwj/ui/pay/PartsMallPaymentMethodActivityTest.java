/*
 * Pays a mall order through PartsMallPaymentMethodActivity against stubbed ERP paths.
 * sales-order-pay-view supplies the balance, the credit and the receiving accounts. The screen
 * spends balance and credit first and puts the rest of the order money into the editable bank
 * amount. Pay refuses unless the three parts add up to the order money. A successful
 * sales-order-pay-apply returns an order_sn, which the cib cash-out request quotes, and its answer
 * opens WechatPaySaveActivity. answerOrderPay sets the stubs both tests need.
 */
package com.calrovex.dms.qwj.ui.pay;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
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

/**
 * Pay a mall order as the confirm-order screen opens it. The order total is split over
 * balance, credit and the bank; the bank part goes to a QR checkout that stays unpaid.
 */
public class PartsMallPaymentMethodActivityTest extends MallServerTest {

    @Test
    public void splitsTheTotalChecksTheSumAndOpensTheUnpaidCheckout() {
        answerOrderPay("{\"biz_user_id\":\"BU1\","
                + "\"balance\":{\"available_money\":\"30\",\"pay_type\":\"1\",\"pay_method\":\"m1\"},"
                + "\"credit\":{\"available_money\":\"50\",\"pay_type\":\"2\",\"pay_method\":\"m2\"},"
                + "\"bank_way\":{\"pay_type\":\"3\",\"pay_methodArr\":[{\"id\":\"acc1\",\"name\":\"兴业账户\",\"_type\":3},{\"id\":\"acc2\",\"name\":\"备用账户\",\"_type\":3}]}}");
        answer("/dms/cash-out/cib", erp("{\"url\":\"weixin://pay/B1\",\"bizOrderNo\":\"B1\"}"));
        Intent intent = new Intent().putExtra("id", "S9").putExtra("money", "100").putExtra("warehouseId", "0")
                .putExtra("intentType", "mall").putExtra("readyDetail", true).putExtra("isDmsNewShop", false)
                .putExtra("dms_new_shop_state", "0");
        PartsMallPaymentMethodActivity activity = Robolectric.buildActivity(PartsMallPaymentMethodActivity.class, intent).setup().get();
        idle();
        // With money 100, balance 30 and credit 50 are used in full.
        assertEquals("30.0", ((TextView) activity.findViewById(R.id.txt_ye)).getText().toString());
        assertEquals("50.0", ((TextView) activity.findViewById(R.id.txt_ed)).getText().toString());
        EditText bank = activity.findViewById(R.id.txt_amount);
        // The bank part is the remainder, 100 − 30 − 50 = 20.00, and the first account in
        // pay_methodArr (兴业账户) is preselected.
        assertEquals("20.00", bank.getText().toString());
        assertEquals("兴业账户", ((TextView) activity.findViewById(R.id.txt_account)).getText().toString());

        Shown.tap(activity.findViewById(R.id.layout_wechat));
        idle();
        assertTrue(((CheckBox) activity.findViewById(R.id.view_check_wechat)).isChecked());
        // 10 makes 30 + 50 + 10 = 90, short of 100, so pay shows a toast and sends no apply
        // request.
        bank.setText("10");
        Shown.tap(activity.findViewById(R.id.txt_pay));
        idle();
        assertEquals("支付金额与订单金额不相等", ShadowToast.getTextOfLatestToast());
        assertEquals(0, sent("/app/app-order-pay/sales-order-pay-apply").size());

        // 20.00 restores the sum to exactly 100.
        bank.setText("20.00");
        click(activity.findViewById(R.id.txt_pay));
        String apply = body(sent("/app/app-order-pay/sales-order-pay-apply").get(0));
        // The apply carries the order id S9 along with the bank amount 20.00 and the preselected
        // account acc1.
        assertTrue(apply, apply.contains("id=S9") && apply.contains("\"pay_money\":\"20.00\"") && apply.contains("\"pay_method\":\"acc1\""));
        String cib = body(sent("/dms/cash-out/cib").get(0));
        // The cash-out quotes SN1 from the apply answer. Its amount, 2000.0, is the 20.00 bank
        // part multiplied by 100.
        assertTrue(cib, cib.contains("bz_order=SN1") && cib.contains("amount=2000.0") && cib.contains("pay_way=UNITE_CODE"));

        Intent checkout = shadowOf(activity).getNextStartedActivity();
        assertEquals(WechatPaySaveActivity.class.getName(), checkout.getComponent().getClassName());
        WechatPaySaveActivity save = Robolectric.buildActivity(WechatPaySaveActivity.class, checkout).setup().get();
        // The checkout opens as unpaid, and pressing back asks for confirmation before leaving.
        assertEquals("未支付", ((TextView) save.findViewById(R.id.txt_state)).getText().toString());
        save.onBackPressed();
        assertTrue(dialogTexts().contains("确认要离开收银台？"));
    }

    /** A balance that covers the order pays it although the shop has no receiving account. */
    @Test
    public void paysFromBalanceWithNoReceivingAccount() {
        answerOrderPay("{\"biz_user_id\":\"BU1\","
                + "\"balance\":{\"available_money\":\"300\",\"pay_type\":\"1\",\"pay_method\":\"m1\"},"
                + "\"credit\":{\"available_money\":\"0\",\"pay_type\":\"2\",\"pay_method\":\"m2\"},"
                + "\"bank_way\":{\"pay_type\":\"3\",\"pay_methodArr\":[]}}");
        PartsMallPaymentMethodActivity activity = Robolectric.buildActivity(PartsMallPaymentMethodActivity.class, new Intent().putExtra("id", "S9")
                .putExtra("money", "100").putExtra("warehouseId", "0").putExtra("intentType", "mall").putExtra("dms_new_shop_state", "0")).setup().get();
        idle();
        // Balance shows only the 100 the order needs, not the 300 available, which leaves 0 for
        // credit and bank.
        assertEquals("100.0", ((TextView) activity.findViewById(R.id.txt_ye)).getText().toString());
        click(activity.findViewById(R.id.txt_pay));
        // With no bank part, an empty account list does not block the apply.
        assertEquals(1, sent("/app/app-order-pay/sales-order-pay-apply").size());
    }

    /** Answers the pay view with the given balance, credit and accounts, and the clearing and apply calls. */
    private void answerOrderPay(String view) {
        answer("/app/app-order-pay/sales-order-pay-view", erp(view));
        answer("/app/app-order-pay/get-clearing-method", erp("[]"));
        answer("/app/app-order-pay/sales-order-pay-apply", erp("{\"order_sn\":\"SN1\",\"pay_status\":\"1\",\"clearing_method\":\"1\"}"));
    }
}
