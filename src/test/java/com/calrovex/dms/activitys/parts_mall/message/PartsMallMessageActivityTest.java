/*
 * Drives PartsMallMessageActivity under Robolectric, with every server path answered before the
 * activity is built so its first requests find a reply. The first test reads one operate message
 * and checks that it posts a read-by-ID call and opens the check detail screen. It then marks
 * everything read and follows the title bar's speech and back buttons. The second test opens the
 * screen straight onto its second tab.
 */
package com.calrovex.dms.activitys.parts_mall.message;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.parts_mall.MallServerTest;
import com.calrovex.dms.qwj.ui.SetSpeechActivity;
import com.calrovex.dms.qwj.ui.operate.check.OperateCheckDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message center from the module home's bell: read an operate message, mark all read. */
public class PartsMallMessageActivityTest extends MallServerTest {

    @Test
    public void opensAMessagesDocumentAndMarksAllRead() {
        // The subscription answer refuses the marketing module: only the operate and mall tabs.
        answer("/sys/checkIfItIsAvailable", ok("{\"isDms\":false,\"dmsTime\":false,\"isMarketing\":false,\"marketingTime\":false}"));
        // One day group holding one message, with Type 26 and BizID c9; the click below must route
        // that BizID into the detail screen.
        answer("/message/repairMessageDetailList", ok("{\"Items\":[{\"createTime\":\"2024-05-01\",\"messageList\":"
                + "[{\"ID\":\"m1\",\"Type\":26,\"BizID\":\"c9\",\"Title\":\"审核提醒\",\"Content\":\"单据待审核\"}]}]}"));
        answer("/message/updateMessageToReadbyID", ok("null"));
        answer("/message/updateMessageToRead", ok("null"));
        PartsMallMessageActivity activity = Robolectric.buildActivity(PartsMallMessageActivity.class, new Intent()).setup().get();
        idle();
        // The all-false subscription answer gives two pages, the operate tab and the mall tab.
        assertEquals(2, activity.viewPager.getAdapter().getCount());

        // The first fragment's list has one row per entry of Items, and each of those rows nests
        // its own RecyclerView of that day's messageList.
        RecyclerView days = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        RecyclerView messages = row(days, 0).findViewById(R.id.recyclerView);
        assertTrue(rows(messages).contains("单据待审核"));
        // Clicking the message must send its ID m1 to the read-by-ID path and start
        // OperateCheckDetailActivity with c9 as the id extra.
        click(row(messages, 0));
        assertTrue(body(sent("/message/updateMessageToReadbyID").get(0)).contains("ID=m1"));
        Intent check = shadowOf(activity).getNextStartedActivity();
        assertEquals(OperateCheckDetailActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("c9", check.getStringExtra("id"));

        // Counts the list requests made so far, so the mark-all tap can be shown to reload the
        // list exactly once.
        int lists = sent("/message/repairMessageDetailList").size();
        tap(activity.findViewById(R.id.right_text));
        assertEquals(1, sent("/message/updateMessageToRead").size());
        assertEquals(lists + 1, sent("/message/repairMessageDetailList").size());
        tap(activity.findViewById(R.id.right_image));
        assertEquals(SetSpeechActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(activity.findViewById(R.id.left_layout));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void opensOnTheMallTabFromTheMallHub() {
        answer("/sys/checkIfItIsAvailable", ok("{\"isDms\":false,\"dmsTime\":false,\"isMarketing\":false,\"marketingTime\":false}"));
        // index 1 selects the second page at start, and isShop is set as the mall hub sets it.
        PartsMallMessageActivity activity = Robolectric.buildActivity(PartsMallMessageActivity.class,
                new Intent().putExtra("index", 1).putExtra("isShop", true)).setup().get();
        idle();
        assertEquals(1, activity.viewPager.getCurrentItem());
        // The mall tab loads from /mMessage/messageDetailList, which is a different path from the
        // operate tab's list.
        assertTrue(sent("/mMessage/messageDetailList").size() > 0);
    }
}
