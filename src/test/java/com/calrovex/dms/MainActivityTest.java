/*
 * Opens MainActivity with a token and the J005 marketing permission, answers the order-sheet and
 * experience-card list requests, and follows taps made through Screens.click into the next
 * activities. The Screens click record is reset before and after every test. With the same
 * permission, tapping 新增体验卡 on the running page is refused and starts nothing, while the same
 * button on an empty ended page opens ExperienceCardAddActivity.
 */
package com.calrovex.dms;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.calrovex.dms.activitys.experienceCard.ExperienceCardDetailsActivity;
import com.calrovex.dms.activitys.orderManage.OrderManageDetailsActivity;
import com.calrovex.dms.qwj.ui.marketing.experience.ExperienceCardAddActivity;
import com.calrovex.dms.qwj.ui.marketing.experience.ExperienceCardFinishFragment;
import com.calrovex.dms.qwj.ui.marketing.experience.ExperienceCardIngFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static com.calrovex.dms.qwj.ui.marketing.Screens.click;
import static com.calrovex.dms.qwj.ui.marketing.Screens.resetClicks;
import static com.calrovex.dms.qwj.ui.marketing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The marketing home (module home's marketing tile) with its order sheets and campaigns. */
public class MainActivityTest extends ServerTest {

    private static final String ORDERS = "/marketingSheet/getMarketingSheetList";
    private static final String RUNNING = "/experienceCard/queryExperienceCardItemsFalse";

    @Before
    public void login() {
        prefs().edit().putString("token", "t1").putString("marketing_permission", "J005").commit();
        resetClicks();
    }

    @After
    public void clicks() {
        resetClicks();
    }

    private MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        idle();
        return activity;
    }

    /**
     * Returns the root view of the first attached fragment of the given class so that a click
     * searches one tab's page only; the test fails when no such fragment is attached.
     */
    private static View page(MainActivity activity, Class<?> fragment) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + fragment);
    }

    @Test
    public void ordersOpenTheirDetails() {
        answer(ORDERS, ok("{\"items\":[{\"id\":\"o1\",\"code\":\"YX001\",\"sheetState\":\"10\",\"customerName\":\"王五\",\"amountMoney\":\"88\"}]}"));
        answer("/marketingSheet/getMarketingSheetDetail", ok("{\"code\":\"YX001\",\"customerName\":\"王五\",\"amountMoney\":\"88\"}"));
        MainActivity activity = open();

        RecordedRequest list = sent(ORDERS).get(0);
        // The opening request asks for page 1 with an empty sheetState filter.
        assertEquals("1", list.getRequestUrl().queryParameter("page"));
        assertEquals("", list.getRequestUrl().queryParameter("sheetState"));
        click(activity, "YX001");
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderManageDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen receives the order's id o1, not its code YX001.
        assertEquals("o1", details.getStringExtra("id"));

        OrderManageDetailsActivity shown = Robolectric.buildActivity(OrderManageDetailsActivity.class, details).setup().get();
        idle();
        // The details screen sends the same id on to the detail request.
        assertEquals("o1", sent("/marketingSheet/getMarketingSheetDetail").get(0).getRequestUrl().queryParameter("id"));
        // The customer name is shown under a combined 客户： label.
        assertNotNull(text(shown, "客户：王五"));
    }

    @Test
    public void runningCampaignsOpenDetailsAndAddingNeedsJ001() {
        answer(RUNNING, ok("{\"totalSize\":1,\"items\":[{\"id\":\"c1\",\"name\":\"洗车体验卡\",\"endTime\":\"2030-01-01\"}]}"));
        MainActivity activity = open();
        click(activity, "进行中");
        idle();

        // The running list asks for pages of 20 cards.
        assertEquals("20", sent(RUNNING).get(0).getRequestUrl().queryParameter("limit"));
        click(activity, "洗车体验卡");
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExperienceCardDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("c1", details.getStringExtra("id"));
        // The flag "underway" tells the details screen that the card comes from the running list.
        assertEquals("underway", details.getStringExtra("flag"));

        View page = page(activity, ExperienceCardIngFragment.class);
        click(page, "新增体验卡");
        assertEquals("抱歉，权限不足", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Runs anything the refused tap queued before the edit button is tried; editing is not
        // refused under the same permission.
        idle();
        click(page, "编辑体验卡");
        assertEquals("1", shadowOf(activity).getNextStartedActivity().getStringExtra("cardId"));
    }

    @Test
    public void anEmptyEndedListStillOffersToAdd() {
        // An ended list with no cards at all.
        answer("/experienceCard/listExperienceCardItemsPage", ok("{\"totalSize\":0,\"items\":[]}"));
        MainActivity activity = open();
        click(activity, "已结束");
        idle();

        View page = page(activity, ExperienceCardFinishFragment.class);
        // An empty list offers no edit button, but its add button still opens the add screen
        // directly.
        assertNull(text(page, "编辑体验卡"));
        click(page, "新增体验卡");
        assertEquals(ExperienceCardAddActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
