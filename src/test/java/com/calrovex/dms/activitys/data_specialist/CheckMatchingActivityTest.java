/*
 * Checks the data hub opened with manageData: the parts-mall info and cart sections are hidden and
 * each tile starts its page. Tiles are clicked by label through Screens.click, one by id through
 * Shown.tap, and resetClicks runs between taps as well as before and after the test.
 */
package com.calrovex.dms.activitys.data_specialist;

import android.content.Intent;
import android.view.View;

import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;
import com.calrovex.dms.WebConfig;
import com.calrovex.dms.activitys.data_specialist.web.DataSpecialistWebActivity;
import com.calrovex.dms.activitys.parts_mall.mall.PartsMallGoodsQueryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static com.calrovex.dms.qwj.ui.marketing.Screens.click;
import static com.calrovex.dms.qwj.ui.marketing.Screens.resetClicks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The data hub, opened by the module home's big-data tile (manageData). */
public class CheckMatchingActivityTest extends ServerTest {

    @Before
    @After
    public void clicks() {
        resetClicks();
    }

    @Test
    public void theTilesOpenTheirPages() {
        CheckMatchingActivity activity = Robolectric.buildActivity(CheckMatchingActivity.class,
                new Intent().putExtra("manageData", true)).setup().get();
        ShadowActivity screen = shadowOf(activity);
        // With manageData true, both parts-mall layouts are expected GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_parts_mall_info).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_parts_mall_shopping_cart).getVisibility());

        click(activity, "VIN查询");
        Intent page = screen.getNextStartedActivity();
        assertEquals(DataSpecialistWebActivity.class.getName(), page.getComponent().getClassName());
        // The VIN tile starts the web page with WebConfig.sVin as its webUrl extra.
        assertEquals(WebConfig.sVin, page.getStringExtra("webUrl"));
        resetClicks();
        // This tile is reached by id, so Shown's visibility and cover checks apply to it.
        Shown.tap(activity.findViewById(R.id.img_serviceManual));
        assertEquals(WebConfig.sServiceManual, screen.getNextStartedActivity().getStringExtra("webUrl"));
        resetClicks();
        click(activity, "商品查询");
        assertEquals(PartsMallGoodsQueryActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());

        resetClicks();
        // The "＜ 大数据" back label finishes the hub rather than starting anything.
        click(activity, "＜ 大数据");
        assertTrue(activity.isFinishing());
    }
}
