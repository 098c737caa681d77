package com.calrovex.dms.activitys.operate.sale;

import android.content.Intent;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;
import com.calrovex.dms.bean.OperateWorkOrderDetailsBean;
import com.calrovex.dms.bean.OperateWorkOrderSaleListBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Job 72: a sale order's details ("data" from the sale tab): stock-out audit, and revoking it. */
public class OperateSaleOrderDetailsActivityTest extends OrderTestBase {

    private OperateSaleOrderDetailsActivity start(int sheetState) {
        answer("/workOrderMarketing/maintenanceOrderDetailMarketing", ok(repairDetails(sheetState, 0)));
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
        OperateSaleOrderDetailsActivity a = start(0);
        assertEquals("未审核", ((TextView) a.findViewById(R.id.tv_sale_order_details_state)).getText().toString());
        tap(a.findViewById(R.id.tv_function_sale_examine));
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
        OperateSaleOrderDetailsActivity a = start(2);
        assertEquals("已审核", ((TextView) a.findViewById(R.id.tv_sale_order_details_state)).getText().toString());
        tap(a.findViewById(R.id.tv_function_sale_no_examine));
        clickDialog("确定");
        assertEquals("R1", params("/workOrderMarketing/saleOrderCheckRevoke").get("bizID"));
    }
}
