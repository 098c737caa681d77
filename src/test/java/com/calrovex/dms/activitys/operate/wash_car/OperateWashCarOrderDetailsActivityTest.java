/*
 * Tests the action bar of a wash order's details screen. Each test opens the screen through start,
 * with the order in one sheet state and pay state. A saved order offers edit, settle and void. A
 * settled order offers counter-settle with a reason, or a follow-up visit, an invoice and sending
 * to the owner. Each action is checked by the screen it starts or the request it sends.
 */
package com.calrovex.dms.activitys.operate.wash_car;

import android.content.Intent;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.activitys.operate.OperateOrderPushReportActivity;
import com.calrovex.dms.activitys.operate.repair.OperateOrderSettlementActivity;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;
import com.calrovex.dms.bean.OperateWorkOrderWashCarListBean;
import com.calrovex.dms.bean.operate.InvoiceDocumentItemObject;
import com.calrovex.dms.lf.ui.visit.VisitDetailsActivity;
import com.calrovex.dms.qwj.ui.operate.finance.InvoiceAddOrderActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** A wash order's details ("data" from the wash tab) and its actions. */
public class OperateWashCarOrderDetailsActivityTest extends OrderTestBase {

    /**
     * Opens the screen for row R1 with the detail reply built for the given sheet and pay states.
     * The reply is registered first because the details are loaded during startup. The row's
     * sheetType 3 is what the settle screen later receives.
     */
    private OperateWashCarOrderDetailsActivity start(int sheetState, int payState) {
        answer("/workOrderMarketing/maintenanceOrderDetailMarketing", ok(repairDetails(sheetState, payState)));
        OperateWorkOrderWashCarListBean.ItemsBean row = new Gson().fromJson("{\"id\":\"R1\",\"plateNumber\":\"粤A12345\",\"sheetType\":3}",
                OperateWorkOrderWashCarListBean.ItemsBean.class);
        OperateWashCarOrderDetailsActivity a = Robolectric.buildActivity(OperateWashCarOrderDetailsActivity.class,
                intent(OperateWashCarOrderDetailsActivity.class).putExtra("data", row)).setup().get();
        idle();
        return a;
    }

    @Test
    public void opensEditAndSettleThenVoids() {
        login("A028", "A030", "A031", "A032");
        // States 0/0 give an order that is saved but not settled, shown as 已保存, with edit, settle
        // and void on offer.
        OperateWashCarOrderDetailsActivity a = start(0, 0);
        assertEquals("已保存", ((TextView) a.findViewById(R.id.tv_wash_car_order_details_state)).getText().toString());
        tap(a.findViewById(R.id.tv_function_update));
        Intent edit = next(a);
        assertEquals(OperateWashCarUpdateOrderActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("R1", edit.getStringExtra("id"));

        tap(a.findViewById(R.id.tv_function_settle));
        Intent settle = next(a);
        assertEquals(OperateOrderSettlementActivity.class.getName(), settle.getComponent().getClassName());
        // The settle screen gets type 3, the row's sheetType.
        assertEquals(3, settle.getIntExtra("type", 0));

        answer("/workOrderMarketing/delBillSheet", ok("{}"));
        tap(a.findViewById(R.id.tv_nullify));
        // Voiding only sends delBillSheet after 是 is chosen in the confirm dialog.
        clickDialog("是");
        assertEquals("R1", params("/workOrderMarketing/delBillSheet").get("id"));
    }

    @Test
    public void counterSettlesSettledOrder() {
        login("A028", "A033");
        // States 3/2 show as 已结算, the state from which counter-settle, visit, invoice and send are
        // tested.
        OperateWashCarOrderDetailsActivity a = start(3, 2);
        assertEquals("已结算", ((TextView) a.findViewById(R.id.tv_wash_car_order_details_state)).getText().toString());
        // An empty pay-type list is enough for the counter-settle dialog to open.
        answer("/workOrderMarketing/queryCheckOutPayTypeList", ok("[]"));
        answer("/workOrderMarketing/checkOutRevoke", ok("{}"));
        tap(a.findViewById(R.id.tv_function_counter_settle));
        android.view.View dialog = shownDialog().getWindow().getDecorView();
        ((android.widget.EditText) dialog.findViewById(R.id.edt_value)).setText("重复收款");
        tap(dialog.findViewById(R.id.txt_ok));
        // The text typed into the dialog is sent unchanged as revokeReason.
        assertEquals("重复收款", params("/workOrderMarketing/checkOutRevoke").get("revokeReason"));
    }

    @Test
    public void settledOrderIsVisitedInvoicedAndSentToOwner() {
        login("A028", "E030");
        // The mini-app check answers true, the reply the send-to-owner path in this test runs
        // with.
        answer("/openH5ShareQrCode/isOpenMiniappV2", ok("true"));
        // The visit reply is the bare string V1, which becomes the ids extra of the visit screen.
        answer("/visitIssueMarketing/addVisitForBillSheet", ok("\"V1\""));
        OperateWashCarOrderDetailsActivity a = start(3, 2);
        tap(a.findViewById(R.id.tv_follow));
        clickDialog("是");
        assertEquals("R1", params("/visitIssueMarketing/addVisitForBillSheet").get("id"));
        Intent visit = next(a);
        assertEquals(VisitDetailsActivity.class.getName(), visit.getComponent().getClassName());
        assertEquals("V1", visit.getStringExtra("ids"));

        // Resets the shared click timer so this tap, which comes straight after the previous one,
        // is not dropped as a repeat.
        com.calrovex.dms.utils.NoDoubleClickUtils.initLastClickTime();
        Shown.tap(a.findViewById(R.id.tv_invoice));
        idle();
        Intent invoice = next(a);
        assertEquals(InvoiceAddOrderActivity.class.getName(), invoice.getComponent().getClassName());
        InvoiceDocumentItemObject doc = (InvoiceDocumentItemObject) invoice.getSerializableExtra("data");
        // The invoice bean carries the order's id and code, with the total receipts as the text
        // 180.00 and the amount and received money as the doubles 180.0.
        assertEquals("R1|WX001|180.00|180.0|180.0", doc.getId() + "|" + doc.getCode() + "|" + doc.getTotalReceiptsMoney()
                + "|" + doc.getAmountMoney() + "|" + doc.getRMoney());

        // Reset again before the next tap, for the same reason as above.
        com.calrovex.dms.utils.NoDoubleClickUtils.initLastClickTime();
        Shown.tap(a.findViewById(R.id.layout_more));
        idle();
        clickPopup("发送给车主");
        Intent push = next(a);
        assertEquals(OperateOrderPushReportActivity.class.getName(), push.getComponent().getClassName());
        assertEquals("R1", push.getStringExtra("id"));
    }
}
