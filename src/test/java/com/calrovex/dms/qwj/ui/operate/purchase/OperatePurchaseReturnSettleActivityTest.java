/*
 * Settles a purchase return refund. The screen starts from a serialized return sheet and refuses
 * to confirm without a pay method. It then takes a method from the pay method dialog and splits
 * the amount. The remainder label tracks what is still due as the pay line changes, and confirming
 * sends the split and finishes the screen.
 */
package com.calrovex.dms.qwj.ui.operate.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateProcureOrderDetailsBean;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 结算 in a stocked-out purchase return takes the refund by a pay method; the split may not exceed what is due. */
public class OperatePurchaseReturnSettleActivityTest extends OperateTestBase {

    @Test
    public void refundIsSettled() {
        login("C016");
        // An amount of 30.00 with no discount makes 30.00 due.
        OperateProcureOrderDetailsBean order = new Gson().fromJson("{\"purchaseSheet\":{\"id\":\"R1\",\"buyName\":\"王五\",\"amountMoney\":\"30.00\",\"discountMoney\":\"0\"}}",
                OperateProcureOrderDetailsBean.class);
        Bundle extras = new Bundle();
        extras.putSerializable("data", order);
        OperatePurchaseReturnSettleActivity a = start(OperatePurchaseReturnSettleActivity.class, intent(OperatePurchaseReturnSettleActivity.class).putExtras(extras));
        TextView left = a.findViewById(R.id.txt_remainder_total);
        assertEquals("¥30.00", left.getText().toString());
        click(a, "确定");
        assertEquals("请选择退款方式", toast());

        answer("/workOrderMarketing/queryPayMethodOut", ok("[{\"payName\":\"现金\"}]"));
        tap(a, R.id.layout_pay_method_btn);
        clickDialog("确定");
        EditText pay = row((RecyclerView) a.findViewById(R.id.list_payment), 0).findViewById(R.id.item_edt_pay_method_money);
        // The newly added pay line is prefilled with the whole remainder, 30.00.
        assertEquals("30.00", pay.getText().toString());
        pay.setText("31");
        // 31 exceeds the 30.00 still due, so a toast rejects it.
        assertEquals("输入总金额不能大于未收金额", toast());
        pay = row((RecyclerView) a.findViewById(R.id.list_payment), 0).findViewById(R.id.item_edt_pay_method_money);
        pay.setText("20");
        // Paying 20 of the 30.00 leaves ¥10.00.
        assertEquals("¥10.00", left.getText().toString());

        answer("/purchaseMarketing/purchaseReturnCheckout", ok("\"\""));
        click(a, "确定");
        Map<String, String> sent = params("/purchaseMarketing/purchaseReturnCheckout");
        assertEquals("R1", sent.get("id"));
        // The pay list goes as one JSON string holding the typed 20 and the method name.
        assertTrue(sent.get("payTypeList"), sent.get("payTypeList").contains("\"payMoney\":\"20\"") && sent.get("payTypeList").contains("现金"));
        assertEquals("结算成功", toast());
        // A successful settlement closes the screen.
        assertTrue(a.isFinishing());
    }
}
