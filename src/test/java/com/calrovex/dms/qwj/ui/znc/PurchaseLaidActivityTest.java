/*
 * Scan stock-in against stubbed warehouse paths. purchase-view sets the order total. Each scanned
 * barcode is looked up with get-bar-code and adds its rate to the checked count. warehousing is
 * sent only once the checked count equals the total; before that a dialog refuses.
 */
package com.calrovex.dms.qwj.ui.znc;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.activitys.parts_mall.MallServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Scan stock-in of a purchase order (扫码入库 in its list): counts must match before it books. */
public class PurchaseLaidActivityTest extends MallServerTest {

    @Test
    public void scansTheGoodsInThenBooksThem() {
        // buy_count 3.00 is the total the scans must reach, split over two parts as 2 + 1.
        answer("/intell/app-store/purchase-view", erp("{\"id\":\"p1\",\"order_sn\":\"CG1\",\"buy_count\":\"3.00\",\"detail\":"
                + "[{\"parts_id\":\"a\",\"parts_name\":\"机滤\",\"buy_count\":\"2.00\",\"location\":\"A区-01\"},"
                + "{\"parts_id\":\"b\",\"parts_name\":\"空滤\",\"buy_count\":\"1.00\",\"location\":\"A区-02\"}]}"));
        // Each scan adds its rate: part a at 2, then part b at 1, gives 0 + 2 + 1 = 3.
        answer("/intell/app-store/get-bar-code", erp("{\"id\":\"a\",\"rate\":\"2\"}"));
        answer("/intell/app-store/warehousing", erp("null"));
        PurchaseLaidActivity activity = Robolectric.buildActivity(PurchaseLaidActivity.class, new Intent()
                .putExtra("type", "in").putExtra("isScan", true).putExtra("orderId", "p1")).setup().get();
        idle();
        assertEquals("总数量 3", ((TextView) activity.findViewById(R.id.txt_total_number)).getText().toString());
        assertEquals("0", ((TextView) activity.findViewById(R.id.txt_check_number)).getText().toString());

        // Copy puts the order number CG1 on the clipboard.
        Shown.tap(activity.findViewById(R.id.txt_copy));
        idle();
        assertEquals("CG1", ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        // Submitting with 0 of 3 checked opens a refusal dialog and books nothing.
        Shown.tap(activity.findViewById(R.id.txt_submit));
        idle();
        assertTrue(dialogTexts().contains("入库数量与实际数量不同，无法入库"));
        assertEquals(0, sent("/intell/app-store/warehousing").size());

        // onScanSuccess is called directly with the barcode, skipping the camera.
        activity.onScanSuccess("6901234567890");
        assertTrue(body(sent("/intell/app-store/get-bar-code").get(0)).contains("bar_code=6901234567890"));
        // Re-answered so that the second scan resolves to part b.
        answer("/intell/app-store/get-bar-code", erp("{\"id\":\"b\",\"rate\":\"1\"}"));
        activity.onScanSuccess("6901234567891");
        assertEquals("3", ((TextView) activity.findViewById(R.id.txt_check_number)).getText().toString());
        click(activity.findViewById(R.id.txt_submit));
        String booked = body(sent("/intell/app-store/warehousing").get(0));
        // The booking carries the order id p1 and a warehouser id and name.
        assertTrue(booked, booked.contains("id=p1") && booked.contains("warehouser_id=U1") && booked.contains("warehouser_name=张三"));
        assertTrue(dialogTexts().contains("入库成功"));
    }
}
