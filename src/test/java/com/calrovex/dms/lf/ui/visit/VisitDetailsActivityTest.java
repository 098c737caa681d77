/*
 * Opens a follow-up visit from the visit list and records it. The list row carries the visit id
 * and bizType into VisitDetailsActivity, which queries the detail by id, shows the visit as 未回访
 * and reveals its info only after 回访信息 is tapped. Finishing the visit needs a written record.
 * After confirming, the screen posts addIssueMsgApp with the visit id, type 3 and the logged-in
 * user id, then finishes. Screens.resetClicks runs around every test and between repeated taps so
 * the same button can be tapped twice.
 */
package com.calrovex.dms.lf.ui.visit;

import android.content.Intent;
import android.widget.EditText;

import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.calrovex.dms.qwj.ui.marketing.Screens.click;
import static com.calrovex.dms.qwj.ui.marketing.Screens.resetClicks;
import static com.calrovex.dms.qwj.ui.marketing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A customer follow-up visit opened from the visit list (menu B040) and recorded. */
public class VisitDetailsActivityTest extends ServerTest {

    /**
     * Runs both before and after each test, so a click state left by this or another test never
     * blocks the next tap.
     */
    @Before
    @After
    public void clicks() {
        resetClicks();
    }

    @Test
    public void aCustomerVisitIsRecorded() {
        // user_id u1 is stored here so it can later show up in the posted form as visitPeopleID.
        prefs().edit().putString("user_name", "张店长").putString("user_id", "u1").commit();
        // One row with ID vs1 and bizType 4; its shown text joins name and plate with two spaces,
        // which the click below must match exactly.
        answer("/visitIssueMarketing/listVisitSheetAppPage", ok("{\"totalSize\":\"1\",\"items\":[{\"ID\":\"vs1\",\"bizType\":4,"
                + "\"customerName\":\"李四\",\"plateNumber\":\"粤A12345\"}]}"));
        // visitState 0 is expected to show as 未回访; the code HF001 is only checked once the 回访信息
        // section is opened.
        answer("/visitIssueMarketing/queryVisitDetailApp", ok("{\"visitDetail\":{\"visitState\":0,\"bizType\":4,\"customerName\":\"李四\","
                + "\"codes\":\"HF001\"},\"visitSheetMsgList\":[{\"visitIssue\":\"服务满意吗\",\"score\":0}]}"));
        VisitListActivity list = Robolectric.buildActivity(VisitListActivity.class, new Intent()).setup().get();
        idle();
        click(list, "李四  粤A12345");
        Intent visit = shadowOf(list).getNextStartedActivity();
        // The row passes its bizType on, so 4 must survive into the intent; the default 0 would
        // mean it was lost.
        assertEquals(4, visit.getIntExtra("bizType", 0));

        VisitDetailsActivity details = Robolectric.buildActivity(VisitDetailsActivity.class, visit).setup().get();
        idle();
        // The detail request carries the row's ID vs1 as the id query parameter.
        assertEquals("vs1", sent("/visitIssueMarketing/queryVisitDetailApp").get(0).getRequestUrl().queryParameter("id"));
        assertNotNull(text(details, "未回访"));
        // 工单信息 is not shown for this visit, so text() finds no visible view with that text.
        assertNull(text(details, "工单信息"));
        click(details, "回访信息");
        idle();
        assertNotNull(text(details, "HF001"));

        // With the comment empty, 完成回访 only shows a toast and sends nothing.
        click(details, "完成回访");
        assertEquals("请填写回访记录", ShadowToast.getTextOfLatestToast());
        ((EditText) details.findViewById(R.id.edt_comment)).setText("客户满意");
        // The second tap on 完成回访 comes within half a second of the first, so the click timer is
        // reset or the tap would be dropped.
        resetClicks();
        click(details, "完成回访");
        // The answer is registered after the button tap but before the dialog's 确定, because only
        // the confirmation sends the request.
        answer("/visitIssueMarketing/addIssueMsgApp", ok("null"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        String form = sent("/visitIssueMarketing/addIssueMsgApp").get(0).getBody().readUtf8();
        // The form holds the visit id, type=3 and the stored user id; the message shows the whole
        // form on failure.
        assertTrue(form, form.contains("id=vs1") && form.contains("type=3") && form.contains("visitPeopleID=u1"));
        assertTrue(details.isFinishing());
    }
}
