/*
 * Covers settling a 100 stored-value sheet. The setup builds the same extras CardMoneyBuyActivity
 * passes and stubs the pay-method and save endpoints. It then confirms the pay-method dialog, so
 * the first split row exists before any test types into it. The first test walks the amount
 * checks, from over-payment to a short split that blocks saving and then an exact split that saves
 * and opens the details. The second checks that scan pay gets the remaining amount without saving
 * anything.
 */
package com.calrovex.dms.activitys.operate.vip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;
import com.calrovex.dms.activitys.operate.select.CustTest;
import com.calrovex.dms.bean.OperateCardTimeSubmitSucBean;
import com.calrovex.dms.qwj.ui.pay.PayScanActivity;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Take payment for a stored-value card sale of 100, as CardMoneyBuyActivity hands it on. */
public class CardMoneySettleActivityTest extends ServerTest {

    private CardMoneySettleActivity a;

    @Before
    public void open() {
        prefs().edit().putString("token", "t").putString("user_name", "收银员").commit();
        // Scan pay is switched on here, which is why txt_scan_pay is visible in the second test.
        answer("/marketingShopInfo/isLeshuaPay", ok("\"1\""));
        answer("/workOrderMarketing/queryPayMethod", ok("[{\"payName\":\"现金\"},{\"payName\":\"微信\"}]"));
        answer("/cardTimesAndCardMoneyBuy/saveCardPrePaidBuy", ok("{\"sheetID\":\"s1\"}"));
        // isPay false means no scan payment has been made yet, the case the second test relies on.
        answer("/cardTimesAndCardMoneyBuy/checkIsLsPay", ok("{\"isPay\":false}"));
        // Only sheetID and cardMoney are set; cardMoney 100 is the total shown as ¥100.
        OperateCardTimeSubmitSucBean sheet = new Gson().fromJson("{\"sheetID\":\"s1\",\"cardMoney\":\"100\"}",
                OperateCardTimeSubmitSucBean.class);
        Bundle extras = new Bundle();
        extras.putString("customerId", "cu1");
        extras.putSerializable("data", sheet);
        extras.putString("type", "card");
        a = Robolectric.buildActivity(CardMoneySettleActivity.class, new Intent().putExtras(extras)).setup().get();
        // The pay-method dialog must be confirmed before typing, because typeAmount needs the
        // split row this creates as child 0 of the list.
        CustTest.tap(a.findViewById(R.id.tv_pay_method));
        Shown.tap(CustTest.dialogView(R.id.tv_ok));
    }

    /**
     * Types an amount into the first split row's money field, which fires the screen's amount
     * checks.
     */
    private void typeAmount(String money) {
        RecyclerView list = a.findViewById(R.id.list);
        // The RecyclerView must be measured and laid out at a real size first; otherwise it
        // creates no child views and getChildAt(0) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 2000);
        ((EditText) list.getChildAt(0).findViewById(R.id.item_edt_pay_method_money)).setText(money);
    }

    @Test
    public void splitMustMatchAmountThenSaved() throws Exception {
        assertEquals("¥100", ((TextView) a.findViewById(R.id.txt_total)).getText().toString());
        typeAmount("160");
        // 160 exceeds the 100 still unpaid, so the entry is refused with this toast.
        assertEquals("输入总金额不能大于未收金额", ShadowToast.getTextOfLatestToast());
        typeAmount("60");
        // With 60 entered, the remaining amount shown is 100 − 60 = 40.
        assertEquals("¥40", ((TextView) a.findViewById(R.id.txt_total1)).getText().toString());
        CustTest.tap(a.findViewById(R.id.txt_save));
        // Saving with a split of 60 against a total of 100 is blocked by this dialog.
        assertEquals("收款方式的金额合计不等于应收总计", CustTest.dialogText());
        // The guard runs before any request, so nothing was sent to saveCardPrePaidBuy.
        assertTrue(sent("/cardTimesAndCardMoneyBuy/saveCardPrePaidBuy").isEmpty());

        typeAmount("100");
        CustTest.tap(a.findViewById(R.id.txt_save));
        String body = java.net.URLDecoder.decode(sent("/cardTimesAndCardMoneyBuy/saveCardPrePaidBuy").get(0).getBody().readUtf8(), "UTF-8");
        // The split rows go out as a JSON list inside the form body, with payMoney and payMethod
        // as strings, next to the plain customerID pair.
        assertTrue(body, body.contains("\"payMoney\":\"100\"") && body.contains("\"payMethod\":\"现金\"") && body.contains("customerID=cu1"));
        assertEquals("办理成功", ((TextView) CustTest.dialogView(R.id.tv_dialog_message)).getText().toString());
        // The follow-up screen only opens after the success dialog is confirmed, not straight
        // after the save reply.
        Shown.tap(CustTest.dialogView(R.id.tv_dialog_yes));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CardMoneyDetailActivity.class.getName(), next.getComponent().getClassName());
        // sheetId comes from the save reply's sheetID s1.
        assertEquals("s1", next.getStringExtra("sheetId"));
    }

    @Test
    public void unpaidScanPayOpensScanner() {
        assertEquals(View.VISIBLE, a.findViewById(R.id.txt_scan_pay).getVisibility());
        typeAmount("30");
        CustTest.tap(a.findViewById(R.id.txt_scan_pay));
        Intent scan = shadowOf(a).getNextStartedActivity();
        assertEquals(PayScanActivity.class.getName(), scan.getComponent().getClassName());
        // With 30 typed in the split, the scanner is asked for the other 100 − 30 = 70, formatted
        // to two decimals as 70.00.
        assertEquals("70.00", scan.getStringExtra("money"));
        // Starting scan pay does not save the sheet first.
        assertTrue(sent("/cardTimesAndCardMoneyBuy/saveCardPrePaidBuy").isEmpty());
    }
}
