/*
 * Walks an advance from the supplier payments list, through the supplier picker, into the form. It
 * then checks the form's checks in the order it applies them: the handler, then the pay-method
 * total, then the save. Each reply is registered just before the tap that asks for it. Each
 * screen's started intent is passed to start() for the next screen, so the picked supplier's ID
 * reaches the saved sheet.
 */
package com.calrovex.dms.qwj.ui.operate.finance;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.procure.OperateProcureSelectSupplierActivity;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * An advance to a supplier (新增 on the supplier payments, then the supplier) needs a
 * handler and pay methods that add up to the advance; the saved sheet opens its details.
 */
public class SuppliersPayAddActivityTest extends OperateTestBase {

    @Test
    public void advanceIsSplitOverPayMethodsAndSaved() {
        login("E022");
        // 新增 on the supplier payments picks the supplier, which opens the form
        SuppliersPayManagerActivity manager = start(SuppliersPayManagerActivity.class, intent(SuppliersPayManagerActivity.class));
        tap(manager, R.id.title_bar_right);
        Intent pick = next(manager);
        // The + tap hands the picker type "pay".
        assertEquals("pay", pick.getStringExtra("type"));
        answer("/supplierMarketing/listSupplierMarketingPage", ok("{\"items\":[{\"id\":\"SP1\",\"supplierName\":\"配件商\",\"contactor\":\"赵六\"}]}"));
        OperateProcureSelectSupplierActivity picker = start(OperateProcureSelectSupplierActivity.class, pick);
        // Row 0 is the only supplier in the reply; its intent opens the form showing that
        // supplier's name and contact.
        clickRow((RecyclerView) picker.findViewById(R.id.recyclerView), 0);
        SuppliersPayAddActivity a = start(SuppliersPayAddActivity.class, next(picker));
        assertTrue(texts(a), texts(a).contains("配件商|联系人|赵六"));
        a.moneyEdt.setText("100");
        click(a, "确定");
        // With an amount typed but no handler chosen, the handler check fails first.
        assertEquals("请选择经手人", toast());

        answer("/depositMarketing/queryUserListByShopIDMarketingV2", ok("[{\"name\":\"前台\",\"list\":[{\"name\":\"王五\",\"id\":\"U5\"}]}]"));
        tap(a.userTxt);
        // Index 1 is the row that yields the one user listed under its group name in the reply.
        clickPopupRow(R.id.list, 1);
        assertEquals("王五", a.userTxt.getText().toString());
        click(a, "确定");
        // The handler is now set, but no pay method carries the 100 yet, so the totals differ.
        assertEquals("合计金额不等于预付金额", toast());

        answer("/workOrderMarketing/queryPayMethodOut", ok("[{\"payName\":\"现金\"}]"));
        tap(a.paymentTxt);
        // Confirming the pay-method dialog with only 现金 puts the whole 100 on it, as the
        // payTypeDetail check shows.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        answer("/supplierPayMarketing/checkOutSaveMarketing", ok("\"P1\""));
        click(a, "确定");
        // supplierID comes from the picked row, saleManID from the chosen user and totalMoney from
        // the amount field.
        Map<String, String> sent = params("/supplierPayMarketing/checkOutSaveMarketing");
        assertEquals("SP1", sent.get("supplierID"));
        assertEquals("U5", sent.get("saleManID"));
        assertEquals("100", sent.get("totalMoney"));
        assertTrue(sent.get("payTypeDetail"), sent.get("payTypeDetail").contains("\"payMoney\":\"100\"") && sent.get("payTypeDetail").contains("现金"));
        // The saved sheet's ID, P1 from the reply, is handed to the details screen as sheetId.
        clickDialog("单据详情");
        Intent details = next(a);
        assertEquals(SuppliersPayDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("P1", details.getStringExtra("sheetId"));
    }
}
