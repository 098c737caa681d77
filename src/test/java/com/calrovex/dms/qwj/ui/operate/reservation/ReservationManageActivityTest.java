/*
 * Exercises the appointment list screen against stubbed replies to listMarketingOrderSheetPage:
 * its first load, the state counters, search, the state filter, paging and a store change. Each of
 * these actions sends that one request again, so the test reads the parameters of the latest call
 * to see what the screen asked for. A row click passes the row's ID on as sheetId.
 */
package com.calrovex.dms.qwj.ui.operate.reservation;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;
import com.calrovex.dms.lf.bean.storagewarehouse.ShopListObject;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The appointments of the shop (menu L003, no extras): counted by state, searched, a row opens its details. */
public class ReservationManageActivityTest extends OrderTestBase {

    @Test
    public void listsAndOpensAppointment() {
        login("L003");
        // additional.zero feeds the pending counter. TotalSize 1 leaves no second page to load.
        answer("/marketingOrderSheet/listMarketingOrderSheetPage", ok("{\"TotalSize\":\"1\",\"additional\":{\"zero\":\"1\",\"one\":\"3\"},"
                + "\"Items\":[{\"ID\":\"Y1\",\"code\":\"YY001\",\"plateNumber\":\"粤A12345\"}]}"));
        ReservationManageActivity a = Robolectric.buildActivity(ReservationManageActivity.class, intent(ReservationManageActivity.class)).setup().get();
        idle();
        // With no store picked, the list asks for shop S1.
        assertEquals("S1", params("/marketingOrderSheet/listMarketingOrderSheetPage").get("shopId"));
        assertEquals("待确认(1)", ((TextView) a.findViewById(R.id.view_pending)).getText().toString());
        search(a.findViewById(R.id.edt_input), "YY001");
        // Searching sends the typed text as code.
        assertEquals("YY001", params("/marketingOrderSheet/listMarketingOrderSheetPage").get("code"));
        tap(a.findViewById(R.id.view_pending));
        // The pending tab filters on sheetState 0, matching the counter fed by additional.zero.
        assertEquals("0", params("/marketingOrderSheet/listMarketingOrderSheetPage").get("sheetState"));

        clickRow(a.findViewById(R.id.list), 0);
        Intent details = next(a);
        assertEquals(OperateReservationOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Y1", details.getStringExtra("sheetId"));
    }

    @Test
    public void storePickedAfterTwoPagesAsksPageOne() {
        login("L003");
        String path = "/marketingOrderSheet/listMarketingOrderSheetPage";
        // TotalSize 3 with one item per reply leaves more pages to load, so the list stays open to
        // paging.
        answer(path, ok("{\"TotalSize\":\"3\",\"additional\":{\"zero\":\"0\",\"one\":\"0\"},\"Items\":[{\"ID\":\"Y1\",\"code\":\"YY001\"}]}"));
        ReservationManageActivity a = Robolectric.buildActivity(ReservationManageActivity.class, intent(ReservationManageActivity.class)).setup().get();
        idle();
        answer(path, ok("{\"TotalSize\":\"3\",\"additional\":{\"zero\":\"0\",\"one\":\"0\"},\"Items\":[{\"ID\":\"Y2\",\"code\":\"YY002\"}]}"));
        RecyclerView list = a.findViewById(R.id.list);
        // Laying out the list brings its end into view, which loads page 2 and appends Y2 after
        // Y1.
        Shown.layOut(list);
        idle();
        assertEquals("2", params(path).get("page"));
        assertEquals(2, ((BaseQuickAdapter) list.getAdapter()).getData().size());

        // This stub is registered before the store pick, so the reload after the pick gets a
        // single-item page.
        answer(path, ok("{\"TotalSize\":\"1\",\"additional\":{\"zero\":\"0\",\"one\":\"0\"},\"Items\":[{\"ID\":\"Y3\",\"code\":\"YY003\"}]}"));
        tap(a.findViewById(R.id.layout_store));
        Intent pick = next(a);
        ArrayList<ShopListObject> shops = new ArrayList<>();
        shops.add(new ShopListObject("二店", "", "S2", true));
        // Result code 200 carries the picked store S2 under selectShop.
        shadowOf(a).receiveResult(pick, 200, new Intent().putExtra("selectShop", shops));
        idle();
        assertEquals("S2", params(path).get("shopId"));
        // Changing the store restarts at page 1 and replaces the two loaded rows with the one new
        // row, so the old page count does not carry over to the new store.
        assertEquals("1", params(path).get("page"));
        assertEquals(1, ((BaseQuickAdapter) list.getAdapter()).getData().size());
    }
}
