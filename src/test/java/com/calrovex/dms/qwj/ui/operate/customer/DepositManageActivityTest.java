/*
 * Follows a deposit from the list to its details and on to the refund screen, and checks that the
 * deposit search loads its first page. Each screen is built from the intent the one before it
 * started, so the extras are exactly those the app passes along. The list row's ID becomes the
 * detail request's id. The details screen then passes both that id and the reply's customerID to
 * the refund screen.
 */
package com.calrovex.dms.qwj.ui.operate.customer;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;
import com.calrovex.dms.activitys.operate.select.CustTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Deposits (menu B052) -> one deposit's details -> refund; and the deposit search (menu B056). */
public class DepositManageActivityTest extends ServerTest {

    @Test
    public void listDetailAndRefund() {
        // Two permission codes are granted together, comma-separated in one preference value.
        prefs().edit().putString("token", "t").putString("operate_permission", "B052,B054").commit();
        // The list item uses an upper-case ID key, and that value is what reaches the detail
        // screen.
        answer("/depositMarketing/listMarketing", ok("{\"totalSize\":\"1\",\"items\":[{\"ID\":\"d1\",\"code\":\"DJ001\",\"customerName\":\"张三\",\"totalMoney\":\"200\"}]}"));
        answer("/depositMarketing/depositBuyDetailById", ok("{\"code\":\"DJ001\",\"customerName\":\"张三\",\"totalMoney\":\"200\",\"customerID\":\"cu1\"}"));
        DepositManageActivity list = Robolectric.buildActivity(DepositManageActivity.class, new Intent()).setup().get();
        CustTest.tapListItem((RecyclerView) list.findViewById(R.id.list), 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(DepositDetailActivity.class.getName(), open.getComponent().getClassName());

        DepositDetailActivity detail = Robolectric.buildActivity(DepositDetailActivity.class, open).setup().get();
        // The detail screen sends the id as a query parameter, so the request URL is read instead
        // of a form body.
        assertEquals("d1", sent("/depositMarketing/depositBuyDetailById").get(0).getRequestUrl().queryParameter("id"));
        assertEquals("DJ001", ((TextView) detail.findViewById(R.id.txt_ordersn)).getText().toString());
        assertEquals("张三", ((TextView) detail.findViewById(R.id.txt_customer)).getText().toString());
        CustTest.tap(detail.findViewById(R.id.layout_refund));
        Intent refund = shadowOf(detail).getNextStartedActivity();
        assertEquals(DepositRefundActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals("d1", refund.getStringExtra("id"));
        // customer_id comes from the detail reply's customerID, which the list row does not carry.
        assertEquals("cu1", refund.getStringExtra("customer_id"));
    }

    @Test
    public void depositSearchListsDeposits() {
        prefs().edit().putString("token", "t").putString("operate_permission", "B056").commit();
        // No reply is registered for the search path; the test only reads the request and checks
        // that paging starts at 1.
        Robolectric.buildActivity(DepositInquiryActivity.class, new Intent()).setup();
        idle();
        assertEquals("1", sent("/depositMarketing/listDepositBuyDetailMarketingPage").get(0).getRequestUrl().queryParameter("page"));
    }
}
