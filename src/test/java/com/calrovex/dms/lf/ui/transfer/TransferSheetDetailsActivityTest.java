/*
 * Drives the transfer-out flow against stubbed server answers. The list loads two sheets, and row
 * 0 opens the details with id Z1, which loads through transferSheetDetail. On the details screen,
 * the info section folds and unfolds, 编辑 hands the id on as orderId, and the audit posts
 * examineTransferSheet and shows the sheet as audited. Each answer is registered before the step
 * that sends its request, and the click timer is reset before every tap so no tap is dropped.
 */
package com.calrovex.dms.lf.ui.transfer;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Menu D023 lists the transfer-out sheets (TransferSheetListActivity); a sheet opens its
 * details, where it is audited after confirming, and 编辑 opens it in TransferSheetAddActivity.
 */
public class TransferSheetDetailsActivityTest extends OperateTestBase {

    /**
     * Builds the detail response for sheet ZC001 with the given inventoryState; the test expects 0
     * to show as 未审核 and 1 as 已审核. The detail list is empty, so only the header fields are shown.
     */
    static String sheet(int state) {
        return "{\"transferSheet\":{\"code\":\"ZC001\",\"inventoryState\":" + state + ",\"outStorageName\":\"主仓\",\"inStorageName\":\"副仓\","
                + "\"handlerName\":\"王五\",\"transferTime\":\"2024-05-01 10:00:00\"},\"transferDetail\":[]}";
    }

    @Test
    public void sheetIsAuditedOrEdited() {
        // Grants the menus the screens check; D023 is the transfer-out list named in the class
        // comment.
        login("D023", "D019", "D021");
        // Two rows in different states, so the list must show both codes before a row is opened.
        answer("/transferSheetApi/listTransferSheetPage", ok("{\"totalSize\":\"2\",\"items\":[{\"id\":\"Z1\",\"code\":\"ZC001\",\"inventoryState\":0,\"outStorageName\":\"主仓\",\"inStorageName\":\"副仓\"},"
                + "{\"id\":\"Z2\",\"code\":\"ZC002\",\"inventoryState\":1,\"outStorageName\":\"副仓\",\"inStorageName\":\"主仓\"}]}"));
        TransferSheetListActivity list = start(TransferSheetListActivity.class, intent(TransferSheetListActivity.class));
        assertTrue(texts(list), texts(list).contains("ZC001") && texts(list).contains("ZC002"));
        // Row 0 is ZC001, whose id Z1 must travel to the details screen as the "id" extra.
        clickRow((RecyclerView) list.findViewById(R.id.recycler_view), 0);
        Intent open = next(list);
        assertEquals(TransferSheetDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Z1", open.getStringExtra("id"));

        // Registered before the details screen starts, because it requests the detail during
        // setup.
        answer("/transferSheetApi/transferSheetDetail", ok(sheet(0)));
        TransferSheetDetailsActivity a = start(TransferSheetDetailsActivity.class, open);
        // Confirms that the id from the intent reached the request, not just the screen.
        assertEquals("Z1", params("/transferSheetApi/transferSheetDetail").get("id"));
        assertTrue(texts(a), texts(a).contains("未审核") && texts(a).contains("主仓") && texts(a).contains("副仓"));

        // The sections fold: 基本信息 hides its fields.
        com.calrovex.dms.utils.NoDoubleClickUtils.initLastClickTime();
        // The first tap hides the basic info fields, so 副仓 disappears; the second tap shows them
        // again for the later checks.
        Shown.tap(a.findViewById(R.id.img_info));
        idle();
        assertFalse(texts(a).contains("副仓"));
        com.calrovex.dms.utils.NoDoubleClickUtils.initLastClickTime();
        Shown.tap(a.findViewById(R.id.img_info));
        idle();

        com.calrovex.dms.utils.NoDoubleClickUtils.initLastClickTime();
        // 编辑 starts TransferSheetAddActivity with the same id under the key orderId rather than
        // id.
        Shown.tap(a.findViewById(R.id.txt_edit_click));
        idle();
        Intent edit = next(a);
        assertEquals(TransferSheetAddActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Z1", edit.getStringExtra("orderId"));

        // Both answers are set before the audit tap: examine answers the audit, and the detail now
        // returns state 1, so whatever detail request follows the audit is answered as audited.
        answer("/transferSheetApi/examineTransferSheet", ok("\"\""));
        answer("/transferSheetApi/transferSheetDetail", ok(sheet(1)));
        com.calrovex.dms.utils.NoDoubleClickUtils.initLastClickTime();
        Shown.tap(a.findViewById(R.id.txt_examine_click));
        idle();
        // The audit waits for the confirm dialog; examineTransferSheet is only checked after 确定.
        clickDialog("确定");
        assertEquals("Z1", params("/transferSheetApi/examineTransferSheet").get("id"));
        // 已审核 can only appear if the details screen reloaded after the audit, since the first
        // detail answer had state 0.
        assertTrue(texts(a).contains("已审核"));
        // An audited sheet offers no more edit, delete or audit.
        assertFalse(a.findViewById(R.id.txt_edit_click).isShown());
    }
}
