/*
 * Opens the deposit-slip list under menu D065 and checks the request behind its 全部 tab. It then
 * checks that a search code, and choosing 全部 as the receiver, reload the list with the new
 * parameters. The slips are shown in fragments. A row of the first fragment's list opens
 * DepositSlipOrderDetailsActivity with the row's ID as "sheetId".
 */
package com.calrovex.dms.qwj.ui.operate.deposit_slip;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * The deposit slips (menu D065, no extras): the "全部" tab lists the user's own slips,
 * a search and the receiver "全部" reload it, a row opens its details.
 */
public class DepositSlipManageActivityTest extends OrderTestBase {

    @Test
    public void listsSearchesAndOpensSlip() {
        login("D065");
        answer("/storageSheetApi/listSheetMarketingPage", ok("{\"items\":[{\"ID\":\"J1\",\"code\":\"JC001\",\"plateNumber\":\"粤A12345\"}]}"));
        answer("/workOrderMarketing/queryReceptionUsers", ok("[{\"ID\":\"U2\",\"name\":\"赵六\"}]"));
        DepositSlipManageActivity a = Robolectric.buildActivity(DepositSlipManageActivity.class, intent(DepositSlipManageActivity.class)).setup().get();
        idle();
        Map<String, String> sent = params("/storageSheetApi/listSheetMarketingPage");
        // The 全部 tab sends an empty sheetState, and pickName starts as the name of the user set up
        // by login.
        assertEquals("", sent.get("sheetState"));
        assertEquals("李四", sent.get("pickName"));

        search(a.findViewById(R.id.edt_input), "JC001");
        assertEquals("JC001", params("/storageSheetApi/listSheetMarketingPage").get("code"));
        tap(a.findViewById(R.id.txt_receive));
        // Confirming the receiver dialog without a pick chooses 全部, and the reload sends an empty
        // pickName.
        tap(shownDialog().findViewById(R.id.tv_ok));
        assertEquals("全部", ((TextView) a.findViewById(R.id.txt_receive)).getText().toString());
        assertEquals("", params("/storageSheetApi/listSheetMarketingPage").get("pickName"));

        // The rows live in the first fragment's view, not directly in the activity's layout.
        Fragment all = a.getSupportFragmentManager().getFragments().get(0);
        clickRow(all.getView().findViewById(R.id.list), 0);
        Intent details = next(a);
        assertEquals(DepositSlipOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("J1", details.getStringExtra("sheetId"));
    }
}
