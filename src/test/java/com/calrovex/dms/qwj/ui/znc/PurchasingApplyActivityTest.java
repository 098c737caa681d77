/*
 * Opens PurchasingApplyActivity with code G002 and follows each of its exits. The title bar shows
 * both the search and the add images. The first fragment lists unprocessed requests, and a row
 * there opens PurchasingDetailActivity with type "0". A search result opens the detail with type
 * "1". Add opens AddPurchasingActivity.
 */
package com.calrovex.dms.qwj.ui.znc;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.activitys.parts_mall.MallServerTest;
import com.calrovex.dms.views.MyTitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Purchase requests (采购申请): the unprocessed tab, a request's details, search and add. */
public class PurchasingApplyActivityTest extends MallServerTest {

    @Test
    public void listsSearchesAndOpensRequests() {
        permissions("", "G002");
        PurchasingApplyActivity activity = Robolectric.buildActivity(PurchasingApplyActivity.class, new Intent()).setup().get();
        idle();
        MyTitleBar title = activity.findViewById(R.id.view_title);
        assertEquals(View.VISIBLE, title.getRightImage().getVisibility());
        // Shown.text puts each visible text on its own line, ending with a newline.
        assertEquals("返回\n采购申请\n搜索\n新增\n", Shown.text(title));
        RecyclerView unprocessed = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.list);
        // The unprocessed list sits in the first fragment and holds five rows.
        assertEquals(5, unprocessed.getAdapter().getItemCount());
        click(row(unprocessed, 0));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchasingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("0", detail.getStringExtra("type"));
        // Building the detail screen checks only that it starts with this intent.
        Robolectric.buildActivity(PurchasingDetailActivity.class, detail).setup();

        // getRightImage2 opens search, and getRightImage opens add.
        tap(title.getRightImage2());
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchasingSearchActivity.class.getName(), search.getComponent().getClassName());
        PurchasingSearchActivity searching = Robolectric.buildActivity(PurchasingSearchActivity.class, search).setup().get();
        click(row((RecyclerView) searching.findViewById(R.id.list), 0));
        assertEquals("1", shadowOf(searching).getNextStartedActivity().getStringExtra("type"));
        // layout_back finishes the search screen.
        Shown.tap(searching.findViewById(R.id.layout_back));
        assertTrue(searching.isFinishing());

        tap(title.getRightImage());
        assertEquals(AddPurchasingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
