/*
 * Opens the sale order details screen from a sale-tab row holding only an id and a plate, and
 * drives its actions against canned answers. start() answers the details request with
 * repairDetails() at the sheet and pay states a test chooses, and everything the screen shows
 * comes from that answer. Each test then taps an action, follows or checks the screen it starts,
 * and checks through params() that the order id R1 was sent. Answers a test needs later may be
 * registered after start(), but before the tap that sends the request.
 */
package com.calrovex.dms.activitys.operate.sale;

import android.content.Intent;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.activitys.operate.OperateOrderPushReportActivity;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;
import com.calrovex.dms.bean.OperateWorkOrderDetailsBean;
import com.calrovex.dms.bean.OperateWorkOrderSaleListBean;
import com.calrovex.dms.bean.operate.InvoiceDocumentItemObject;
import com.calrovex.dms.lf.ui.visit.VisitDetailsActivity;
import com.calrovex.dms.qwj.ui.operate.finance.InvoiceAddOrderActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** A sale order's details ("data" from the sale tab): stock-out audit, revoking it, visit, invoice, send to owner. */
public class OperateSaleOrderDetailsActivityTest extends OrderTestBase {

    private OperateSaleOrderDetailsActivity start(int sheetState, int payState) {
        // Must be registered before the screen is built, since the details request goes out during
        // setup and idle() delivers its answer.
        answer("/workOrderMarketing/maintenanceOrderDetailMarketing", ok(repairDetails(sheetState, payState)));
        OperateWorkOrderSaleListBean.ItemsBean row = new Gson().fromJson("{\"id\":\"R1\",\"plateNumber\":\"粤A12345\"}",
                OperateWorkOrderSaleListBean.ItemsBean.class);
        OperateSaleOrderDetailsActivity a = Robolectric.buildActivity(OperateSaleOrderDetailsActivity.class,
                intent(OperateSaleOrderDetailsActivity.class).putExtra("data", row)).setup().get();
        idle();
        return a;
    }

    @Test
    public void auditsStockOut() {
        login("A018", "A022");
        answer("/workOrderMarketing/saleOrderCheck", ok("{}"));
        // sheetState 0 shows "未审核" and offers the audit action.
        OperateSaleOrderDetailsActivity a = start(0, 0);
        assertEquals("未审核", ((TextView) a.findViewById(R.id.tv_sale_order_details_state)).getText().toString());
        tap(a.findViewById(R.id.tv_function_sale_examine));
        // The audit screen shows the code WX001 from the details fixture, with the "单号：" prefix.
        OperateSaleExamineActivity examine = follow(a, OperateSaleExamineActivity.class);
        assertEquals("单号：WX001", ((TextView) examine.findViewById(R.id.tv_order_code)).getText().toString());
        tap(examine.findViewById(R.id.tv_examine));
        assertEquals("R1", params("/workOrderMarketing/saleOrderCheck").get("bizID"));
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void revokesAudit() {
        login("A018", "A025");
        answer("/workOrderMarketing/saleOrderCheckRevoke", ok("{}"));
        // sheetState 2 shows "已审核" and offers revoking the audit.
        OperateSaleOrderDetailsActivity a = start(2, 0);
        assertEquals("已审核", ((TextView) a.findViewById(R.id.tv_sale_order_details_state)).getText().toString());
        tap(a.findViewById(R.id.tv_function_sale_no_examine));
        // Revoking asks for confirmation first; saleOrderCheckRevoke is only sent after "确定".
        clickDialog("确定");
        assertEquals("R1", params("/workOrderMarketing/saleOrderCheckRevoke").get("bizID"));
    }

    @Test
    public void settledOrderIsVisitedInvoicedAndSentToOwner() {
        login("A018", "E030");
        answer("/openH5ShareQrCode/isOpenMiniappV2", ok("true"));
        answer("/visitIssueMarketing/addVisitForBillSheet", ok("\"V1\""));
        OperateSaleOrderDetailsActivity a = start(3, 2);
        // Cleared again before each Shown.tap, as the base class does before list clicks, because
        // this test taps several times in a row.
        com.calrovex.dms.utils.NoDoubleClickUtils.initLastClickTime();
        Shown.tap(a.findViewById(R.id.layout_more));
        idle();
        clickPopup("回访");
        // The answer "V1" is a JSON string and becomes the "ids" extra of the visit screen.
        clickDialog("是");
        assertEquals("R1", params("/visitIssueMarketing/addVisitForBillSheet").get("id"));
        Intent visit = next(a);
        assertEquals(VisitDetailsActivity.class.getName(), visit.getComponent().getClassName());
        assertEquals("V1", visit.getStringExtra("ids"));

        com.calrovex.dms.utils.NoDoubleClickUtils.initLastClickTime();
        Shown.tap(a.findViewById(R.id.tv_invoice));
        idle();
        Intent invoice = next(a);
        assertEquals(InvoiceAddOrderActivity.class.getName(), invoice.getComponent().getClassName());
        InvoiceDocumentItemObject doc = (InvoiceDocumentItemObject) invoice.getSerializableExtra("data");
        // getTotalReceiptsMoney keeps the fixture text "180.00", while getAmountMoney and
        // getRMoney print as 180.0, so they hold numbers rather than the fixture's text.
        assertEquals("R1|WX001|180.00|180.0|180.0", doc.getId() + "|" + doc.getCode() + "|" + doc.getTotalReceiptsMoney()
                + "|" + doc.getAmountMoney() + "|" + doc.getRMoney());

        tap(a.findViewById(R.id.layout_more));
        clickPopup("发送给车主");
        OperateOrderPushReportActivity push = follow(a, OperateOrderPushReportActivity.class);
        // Registered after the push screen has started but before txt_push is tapped, since that
        // tap is what sends pushCompleteReport.
        answer("/workOrderMarketing/pushCompleteReport", ok("{}"));
        tap(push.findViewById(R.id.txt_push));
        assertEquals("R1", params("/workOrderMarketing/pushCompleteReport").get("sheetId"));
        assertEquals("推送成功", ShadowToast.getTextOfLatestToast());
    }
}
