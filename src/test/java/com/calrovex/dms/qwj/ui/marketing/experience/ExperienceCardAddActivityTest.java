/*
 * Edits a campaign on ExperienceCardAddActivity and publishes it. Picking a card from the wheel
 * loads it by id through queryExperienceCardList. The original price shown is the sum of each
 * project's price times its count, and adding one to a project updates it. The preview refuses an
 * experience price that is not below that sum. Otherwise it starts ExperienceCardDetailActivity
 * with the form as a map extra, and publishing there posts updateExperienceCardItems, shows a
 * toast and finishes.
 */
package com.calrovex.dms.qwj.ui.marketing.experience;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;
import com.calrovex.dms.activitys.Shown;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.calrovex.dms.qwj.ui.marketing.Screens.click;
import static com.calrovex.dms.qwj.ui.marketing.Screens.resetClicks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing a campaign (the list's 编辑体验卡, cardId "1"), its preview and publishing, tapped as a user would. */
public class ExperienceCardAddActivityTest extends ServerTest {

    @Before
    @After
    public void clicks() {
        resetClicks();
    }

    @Test
    public void editPreviewAndPublish() {
        // Two cards offered in the wheel; confirming without scrolling keeps the first, k1.
        answer("/experienceCard/queryAppExperienceCard", ok("[{\"id\":\"k1\",\"name\":\"洗车卡\",\"isSell\":\"0\"},{\"id\":\"k2\",\"name\":\"保养卡\",\"isSell\":\"0\"}]"));
        answer("/experienceCard/queryExperienceCardList", ok("{\"card\":{\"id\":\"k1\",\"name\":\"洗车卡\",\"price\":\"150\","
                + "\"startTime\":\"2030-01-01\",\"endTime\":\"2030-02-01\",\"logoImg\":\"http://127.0.0.1/a.jpg\",\"img\":\"\","
                + "\"explain\":\"说明\",\"shareContent\":\"分享\",\"shareMoney\":\"5\",\"buyMoney\":\"3\"},"
                + "\"cardItems\":[{\"itemId\":\"p1\",\"name\":\"精洗\",\"price\":\"30\",\"count\":\"2\"},"
                + "{\"itemId\":\"p2\",\"name\":\"打蜡\",\"price\":\"40\",\"count\":\"1\"}]}"));
        // cardId "1" puts the screen in edit mode, as the class comment notes.
        Intent intent = new Intent().putExtra("cardId", "1");
        ExperienceCardAddActivity form = Robolectric.buildActivity(ExperienceCardAddActivity.class, intent).setup().get();

        Shown.tap(form.findViewById(R.id.txt_experience_name));
        Dialog wheel = ShadowDialog.getLatestDialog();
        // 确定 is clicked by text inside the wheel dialog's own window.
        click(wheel.getWindow().getDecorView(), "确定");
        idle();
        // The picked card's id, not the intent's cardId, is sent.
        assertEquals("k1", sent("/experienceCard/queryExperienceCardList").get(0).getRequestUrl().queryParameter("id"));
        // Projects give 30 × 2 + 40 × 1 = 100, shown as ¥100.00.
        assertEquals("¥100.00", ((TextView) form.findViewById(R.id.txt_experience_cost)).getText().toString());
        RecyclerView projects = form.findViewById(R.id.list_project);
        assertTrue(Shown.text(projects).contains("精洗") && Shown.text(projects).contains("打蜡"));
        // One more 精洗: the total becomes 3 x 30 + 40.
        Shown.tap(projects.getChildAt(0).findViewById(R.id.txt_project_add));
        assertEquals("¥130.00", ((TextView) form.findViewById(R.id.txt_experience_cost)).getText().toString());

        // The price must stay below the projects' total.
        resetClicks();
        // The loaded price 150 is not below 130, so the preview is refused.
        Shown.tap(form.findViewById(R.id.txt_preview));
        assertEquals("体验价需低于原价", ShadowToast.getTextOfLatestToast());
        // The refused preview must not start the detail screen.
        assertNull(shadowOf(form).getNextStartedActivity());
        ((EditText) form.findViewById(R.id.edt_experience_price)).setText("59.9");
        // Lets the main looper run after the price is typed, before the next tap.
        idle();
        resetClicks();
        Shown.tap(form.findViewById(R.id.txt_preview));
        Intent preview = shadowOf(form).getNextStartedActivity();
        // The form travels as a serializable map; itemPrice keeps two decimals, as "130.00".
        Map<?, ?> data = (Map<?, ?>) preview.getSerializableExtra("data");
        assertEquals("k1", data.get("id"));
        assertEquals("130.00", data.get("itemPrice"));

        answer("/experienceCard/updateExperienceCardItems", ok("null"));
        // The preview's intent is reused directly to start the detail screen.
        ExperienceCardDetailActivity detail = Robolectric.buildActivity(ExperienceCardDetailActivity.class, preview).setup().get();
        Shown.tap(detail.findViewById(R.id.txt_publish));
        String sentForm = sent("/experienceCard/updateExperienceCardItems").get(0).getBody().readUtf8();
        // Publishing sends the typed price unchanged, as 59.9, together with the card id.
        assertTrue(sentForm, sentForm.contains("price=59.9") && sentForm.contains("id=k1"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }
}
