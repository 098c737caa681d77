package com.calrovex.dms.qwj.ui.operate.reservation;

import android.content.Intent;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** Job 63: the appointments of the shop (menu L003, no extras): counted by state, searched, a row opens its details. */
public class ReservationManageActivityTest extends OrderTestBase {

    @Test
    public void listsAndOpensAppointment() {
        login("L003");
        answer("/marketingOrderSheet/listMarketingOrderSheetPage", ok("{\"TotalSize\":\"1\",\"additional\":{\"zero\":\"1\",\"one\":\"3\"},"
                + "\"Items\":[{\"ID\":\"Y1\",\"code\":\"YY001\",\"plateNumber\":\"粤A12345\"}]}"));
        ReservationManageActivity a = Robolectric.buildActivity(ReservationManageActivity.class, intent(ReservationManageActivity.class)).setup().get();
        idle();
        assertEquals("S1", params("/marketingOrderSheet/listMarketingOrderSheetPage").get("shopId"));
        assertEquals("待确认(1)", ((TextView) a.findViewById(R.id.view_pending)).getText().toString());
        search(a.findViewById(R.id.edt_input), "YY001");
        assertEquals("YY001", params("/marketingOrderSheet/listMarketingOrderSheetPage").get("code"));
        tap(a.findViewById(R.id.view_pending));
        assertEquals("0", params("/marketingOrderSheet/listMarketingOrderSheetPage").get("sheetState"));

        clickRow(a.findViewById(R.id.list), 0);
        Intent details = next(a);
        assertEquals(OperateReservationOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Y1", details.getStringExtra("sheetId"));
    }
}
