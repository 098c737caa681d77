/*
 * Checks the quotation list: a search sends listOfferMarketingPage again with the typed text as
 * name. A row click opens the quotation's details, passing the row's ID as sheetId and its
 * PlateNumber.
 */
package com.calrovex.dms.qwj.ui.operate.work_order;

import android.content.Intent;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The quotations (menu A062, no extras): searched, a row opens the quotation's details. */
public class QuotationManageActivityTest extends OrderTestBase {

    @Test
    public void searchesAndOpensQuotation() {
        login("A062");
        answer("/workOrderMarketing/listOfferMarketingPage", ok("{\"TotalSize\":\"1\",\"Items\":[{\"ID\":\"Q1\",\"code\":\"BJ001\",\"BillDate\":\"2024-06-01 10:00:00\",\"SheetState\":\"0\","
                + "\"PlateNumber\":\"粤A12345\"}]}"));
        QuotationManageActivity a = Robolectric.buildActivity(QuotationManageActivity.class, intent(QuotationManageActivity.class)).setup().get();
        idle();
        search(a.findViewById(R.id.edt_input), "粤A12345");
        // The search text is sent as name, here a plate number.
        assertEquals("粤A12345", params("/workOrderMarketing/listOfferMarketingPage").get("name"));

        clickRow(a.findViewById(R.id.list), 0);
        Intent details = next(a);
        assertEquals(OperateQuotationOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Q1", details.getStringExtra("sheetId"));
        // The plate is passed on beside sheetId.
        assertEquals("粤A12345", details.getStringExtra("plateNumber"));
    }
}
