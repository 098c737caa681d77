/*
 * Checks car details opened with id car1: the header, the history link, the 开单 popup, customer
 * labels, the card popup and saving car labels. @Before seeds a token, role and permissions,
 * answers every request the screen makes on launch or on a label save, and builds the activity so
 * each test starts from a loaded screen. Taps go through CustTest or Shown, and started intents
 * are read back through the activity's shadow.
 */
package com.calrovex.dms.activitys.operate.car_customer;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.activitys.operate.vip.CardMoneyBuyActivity;
import com.calrovex.dms.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.calrovex.dms.activitys.operate.select.CustTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Car details as the order forms open it ("id"), its 开单 menu and the car labels. */
public class OperateCarDetailsActivityTest extends ServerTest {

    private OperateCarDetailsActivity a;

    @Before
    public void open() {
        prefs().edit().putString("token", "t").putString("role_type", "1").putString("operate_permission", "A002,B059,B016,B019").commit();
        // The detail reply carries two customer labels in order, which customerLabelsAndCardSale
        // reads back as text.
        answer("/carInfoMarketing/queryCarInfoDetailMarketing", ok("{\"id\":\"car1\",\"iD\":\"car1\",\"customerID\":\"cu1\","
                + "\"customerName\":\"张三\",\"plateNumber\":\"粤B12345\",\"billSheetCount\":\"3\","
                + "\"customerLables\":[{\"id\":\"c1\",\"name\":\"老客户\"},{\"id\":\"c2\",\"name\":\"车主\"}]}"));
        answer("/customerInfoMarketing/queryCardMoneyDetailMarketing", ok("[]"));
        answer("/customerInfoMarketing/listCardTimesBuySheetMarketing", ok("[]"));
        answer("/carInfoMarketing/selectLabelAll", ok("[{\"id\":\"l1\",\"name\":\"VIP\"},{\"id\":\"l2\",\"name\":\"老客\"}]"));
        // The label save path ends with the car id from the intent.
        answer("/carInfoMarketing/editLabel/car1", ok("null"));
        a = Robolectric.buildActivity(OperateCarDetailsActivity.class, new Intent().putExtra("id", "car1")).setup().get();
    }

    @Test
    public void detailsHistoryAndRepairOrder() {
        assertEquals("粤B12345", ((TextView) a.findViewById(R.id.tv_car_details_number)).getText().toString());
        assertEquals("张三", ((TextView) a.findViewById(R.id.tv_car_details_customer_name)).getText().toString());
        CustTest.tap(a.findViewById(R.id.tv_car_details_historical_consume));
        Intent history = shadowOf(a).getNextStartedActivity();
        assertEquals(OperateHistoryConsumeActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("car1", history.getStringExtra("id"));

        // The add menu opens a popup grid; item 0 starts a repair order for the same car.
        CustTest.tap(a.findViewById(R.id.layout_car_details_add));
        CustTest.tapPopupGridItem(R.id.recycler_popup, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OperateRepairAddOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("car1", next.getStringExtra("id"));
    }

    /** A customer label comes back: it shows, the card lists are still asked, and 办卡 → 储值 opens the card sale. */
    @Test
    public void customerLabelsAndCardSale() {
        // Labels show in reply order, each on its own line.
        assertEquals("老客户\n车主\n", Shown.text(a.findViewById(R.id.customer_label)));
        // Exactly one request each, so the card lists are still loaded when customer labels are
        // present.
        assertEquals(1, sent("/customerInfoMarketing/queryCardMoneyDetailMarketing").size());
        assertEquals(1, sent("/customerInfoMarketing/listCardTimesBuySheetMarketing").size());

        Shown.tap(a.findViewById(R.id.layout_car_details_card));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(Shown.text(popup).contains("计次"));
        // layout_popup_chuzhi starts the card sale with the detail reply's customerID.
        Shown.tap(popup.findViewById(R.id.layout_popup_chuzhi));
        Intent sale = shadowOf(a).getNextStartedActivity();
        assertEquals(CardMoneyBuyActivity.class.getName(), sale.getComponent().getClassName());
        assertEquals("cu1", sale.getStringExtra("customer_id"));
    }

    @Test
    public void carLabelsAreSaved() throws Exception {
        CustTest.tap(a.findViewById(R.id.txt_label));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ListView) dialog.findViewById(R.id.list)).setItemChecked(1, true);
        Shown.tap(dialog.findViewById(R.id.txt_confirm));
        // The body lists the chosen label ids under "labels".
        assertEquals("{\"labels\":\"l2\"}", sent("/carInfoMarketing/editLabel/car1").get(0).getBody().readUtf8());
        // A second detail request after the save shows the screen reloads the car.
        assertEquals(2, sent("/carInfoMarketing/queryCarInfoDetailMarketing").size());
    }
}
