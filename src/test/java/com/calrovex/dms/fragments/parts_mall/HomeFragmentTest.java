/*
 * Opens PartsMallMainActivity on tab 2, the VIN and car-model hub. It checks the message badge and
 * that coming back to the tab asks for the count again, then taps each entry to see which screen
 * it starts. The last step drives InputVINActivity with the intent the hub built. A lower-case VIN
 * is sent upper-cased, and the single matching car model goes straight to the goods list with that
 * model's N-level id and description.
 */
package com.calrovex.dms.fragments.parts_mall;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.parts_mall.MallServerTest;
import com.calrovex.dms.activitys.parts_mall.home.car_model.PartsMallCarBrandAndQueryHistoryActivity;
import com.calrovex.dms.activitys.parts_mall.home.vin.InputVINActivity;
import com.calrovex.dms.activitys.parts_mall.home.vin.ScanReportActivity;
import com.calrovex.dms.activitys.parts_mall.mall.PartsMallCategoryAllActivity;
import com.calrovex.dms.activitys.parts_mall.mall.PartsMallGoodsListActivity;
import com.calrovex.dms.activitys.parts_mall.mall.PartsMallShoppingCartActivity;
import com.calrovex.dms.activitys.parts_mall.mall.PartsMallMainActivity;
import com.calrovex.dms.activitys.parts_mall.message.PartsMallMessageActivity;
import com.calrovex.dms.bean.EventCarInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The VIN and car-model hub (mall tab 2). */
public class HomeFragmentTest extends MallServerTest {

    @Test
    public void hubCountsMessagesAndOpensTheLookups() {
        answer("/mMessage/msgSum", ok("{\"msgSum\":2}"));
        // The index extra 2 selects the hub tab at launch.
        PartsMallMainActivity activity = Robolectric.buildActivity(PartsMallMainActivity.class,
                new Intent().putExtra("index", 2)).setup().get();
        idle();
        // The badge shows msgSum from the reply.
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_parts_mall_info_count)).getText().toString());

        // Back on the tab after another one: the counts are asked again.
        activity.setEvent("4");
        idle();
        activity.setEvent("2");
        idle();
        // The total of two covers the count asked at launch and the one asked on the return to tab
        // 2.
        assertEquals(2, sent("/mMessage/msgSum").size());

        tap(activity.findViewById(R.id.layout_parts_mall_info));
        Intent message = shadowOf(activity).getNextStartedActivity();
        assertEquals(PartsMallMessageActivity.class.getName(), message.getComponent().getClassName());
        // The message screen is opened with isShop true.
        assertTrue(message.getBooleanExtra("isShop", false));
        tap(activity.findViewById(R.id.layout_parts_mall_shopping_cart));
        assertEquals(PartsMallShoppingCartActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(activity.findViewById(R.id.tv_vin_scan_record));
        assertEquals(ScanReportActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(activity.findViewById(R.id.layout_img_vin_goods_query));
        assertEquals(PartsMallCategoryAllActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(activity.findViewById(R.id.layout_img_vin_car_model));
        assertEquals(PartsMallCarBrandAndQueryHistoryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(activity.findViewById(R.id.layout_img_vin_input));
        Intent input = shadowOf(activity).getNextStartedActivity();
        assertEquals(InputVINActivity.class.getName(), input.getComponent().getClassName());

        // The typed VIN's one car model opens the parts list for it.
        answer("/carInfoMarketing/queryCarModelGroupByVinAggregation",
                ok("[{\"value\":\"大众 朗逸 1.6L\",\"carModelInfo\":{\"brand\":\"大众\",\"NLevelID\":\"N9\"}}]"));
        InputVINActivity vin = Robolectric.buildActivity(InputVINActivity.class, input).setup().get();
        ((EditText) vin.findViewById(R.id.et_vin)).setText("lsvnv2182e2000001");
        click(vin.findViewById(R.id.tv_query));
        assertTrue(body(sent("/carInfoMarketing/queryCarModelGroupByVinAggregation").get(0)).contains("vin=LSVNV2182E2000001"));
        Intent list = shadowOf(vin).getNextStartedActivity();
        assertEquals(PartsMallGoodsListActivity.class.getName(), list.getComponent().getClassName());
        // The goods list receives the model's NLevelID as nLevelIds and the reply's value text as
        // the car info content.
        assertEquals("N9", list.getStringExtra("nLevelIds"));
        assertEquals("大众 朗逸 1.6L", ((EventCarInfoBean) list.getSerializableExtra("carInfo")).getContent());
    }
}
