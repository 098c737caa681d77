/*
 * Opens the out-sheet list with one stubbed page of two sheets. It checks the first request's shop
 * and whole-day range, then uses the filter bar: picking 已出库 from the state popup re-queries with
 * inventoryState 1, and the store filter opens SelectStoreActivity. A row opens the sheet's
 * details by ID, and the details screen requests that id and shows its type and goods.
 */
package com.calrovex.dms.lf.ui.order.out;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;

import com.calrovex.dms.lf.ui.storagewarehouse.SelectStoreActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Menu D044 (or the mall's 出库单列表) lists this shop's out-sheets of the last 30 days; a row opens the sheet. */
public class OutManageActivityTest extends OperateTestBase {

    @Test
    public void listsOutSheetsAndOpensOne() {
        login("D044");
        answer("/otherInOutSheetMarketing/listOutSheetPage", ok("{\"totalSize\":\"2\",\"items\":[{\"ID\":\"O1\",\"sheetCode\":\"CK001\",\"sheetTime\":\"2024-05-01 10:00:00\",\"shopName\":\"一店\",\"relevantPerson\":\"王五\"},"
                + "{\"ID\":\"O2\",\"sheetCode\":\"CK002\",\"sheetTime\":\"2024-05-02 10:00:00\",\"shopName\":\"一店\",\"relevantPerson\":\"赵六\"}]}"));
        OutManageActivity a = start(OutManageActivity.class, intent(OutManageActivity.class));
        // Index 0 picks the request made on start, before any filter is changed.
        Map<String, String> sent = params("/otherInOutSheetMarketing/listOutSheetPage", 0);
        assertEquals("S1", sent.get("shopIds"));
        // The date range is sent as whole days, from start of day to last second of day.
        assertTrue(sent.get("sheetTimeStart").endsWith(" 00:00:00"));
        assertTrue(sent.get("sheetTimeEnd").endsWith(" 23:59:59"));
        assertTrue(texts(a), texts(a).contains("CK001") && texts(a).contains("CK002"));

        // The filter bar: 状态 drops its list; 已出库 asks again for that state.
        Shown.tap(a.findViewById(R.id.layout_state));
        // The state list sits in a popup window, reached through the application's latest popup.
        ListView states = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list);
        // Position 2 is 已出库, which the next request sends as inventoryState "1".
        states.performItemClick(null, 2, 2);
        idle();
        // Without an index, params reads the latest list request, the one the state filter caused.
        assertEquals("1", params("/otherInOutSheetMarketing/listOutSheetPage").get("inventoryState"));
        Shown.tap(a.findViewById(R.id.layout_store_name));
        assertEquals(SelectStoreActivity.class.getName(), next(a).getComponent().getClassName());

        clickRow((RecyclerView) a.findViewById(R.id.list), 0);
        Intent open = next(a);
        assertEquals(OutOrderDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The row's ID is passed as sheetId.
        assertEquals("O1", open.getStringExtra("sheetId"));
        // Stubbed only now, since the details screen loads when it is built just below.
        answer("/otherInOutSheetMarketing/listOtherInOutSheetDetail", ok("{\"sheetCode\":\"CK001\",\"typeName\":\"异地出车\",\"shopName\":\"一店\","
                + "\"goodsList\":[{\"goodsCode\":\"JY01\",\"goodsName\":\"机油\",\"unit\":\"桶\",\"price\":\"50\",\"qty\":\"2\"}]}"));
        OutOrderDetailsActivity details = start(OutOrderDetailsActivity.class, open);
        assertEquals("O1", params("/otherInOutSheetMarketing/listOtherInOutSheetDetail").get("id"));
        // Goods are shown as code, a space, then name.
        assertTrue(texts(details), texts(details).contains("CK001") && texts(details).contains("异地出车") && texts(details).contains("JY01 机油"));
    }
}
