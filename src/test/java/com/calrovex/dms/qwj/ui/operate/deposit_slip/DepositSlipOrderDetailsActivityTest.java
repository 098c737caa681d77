/*
 * Builds the slip details screen from a canned sheetDetail reply whose sheet and item states are
 * set by each test, then exercises the actions that state allows. An action either posts and
 * reloads (audit), posts after a confirmation and finishes (delete), or opens a follow-up screen.
 * That follow-up screen is built from the started intent, either through follow or by hand. The
 * change tests open the order editor and either add or edit an item. They then check that
 * editSheet sends every item together with the header fields loaded from the slip.
 */
package com.calrovex.dms.qwj.ui.operate.deposit_slip;

import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A deposit slip's details ("sheetId" from the list): a saved slip is audited, deleted, or
 * changed with an added or an edited item; an audited one is un-audited, or its items are handed back on the
 * pick-up screen.
 */
public class DepositSlipOrderDetailsActivityTest extends OrderTestBase {

    /**
     * Builds the detail reply: sheetState and getState go into the sheet header, while the two
     * items are fixed. D1 has getState 0 and D2 has getState 1, and the pick-up test shows that
     * only D1 can be handed back.
     */
    private static String slip(String sheetState, String getState) {
        return ok("{\"billDate\":\"2024-06-01 10:00:00\",\"billSheet\":{\"carID\":\"C1\",\"customerID\":\"K1\","
                + "\"plateNumber\":\"粤A12345\",\"customerName\":\"王五\",\"mobilePhone\":\"13800000000\",\"sheetCode\":\"JC001\","
                + "\"pickName\":\"杨接待\",\"pickNameID\":\"U2\",\"storageTimeLen\":\"3\",\"sheetState\":\"" + sheetState + "\",\"getState\":\"" + getState + "\"},"
                + "\"detailList\":[{\"id\":\"D1\",\"itemName\":\"轮胎\",\"getState\":\"0\"},{\"id\":\"D2\",\"itemName\":\"脚垫\",\"getState\":\"1\"}]}");
    }

    /**
     * The reply is registered before setup because the screen loads the slip on start, and idle
     * lets that load finish before any view is read.
     */
    private DepositSlipOrderDetailsActivity start(String sheetState, String getState) {
        answer("/storageSheetApi/sheetDetail", slip(sheetState, getState));
        DepositSlipOrderDetailsActivity a = Robolectric.buildActivity(DepositSlipOrderDetailsActivity.class,
                intent(DepositSlipOrderDetailsActivity.class).putExtra("sheetId", "J1").putExtra("plateNumber", "粤A12345")).setup().get();
        idle();
        return a;
    }

    @Test
    public void auditsOrDeletesSavedSlip() {
        // Five menu codes are granted at once, so that audit and delete are both offered on the
        // saved slip.
        login("D060", "D061", "D062", "D063", "D064");
        answer("/storageSheetApi/auditOrder", ok("{}"));
        answer("/storageSheetApi/delete", ok("{}"));
        DepositSlipOrderDetailsActivity a = start("0", "0");
        assertEquals("J1", params("/storageSheetApi/sheetDetail").get("id"));
        assertEquals("已保存", ((TextView) a.findViewById(R.id.tv_repair_order_details_state)).getText().toString());
        // A saved slip (state 0) shows 已保存 and hides the undo action.
        assertFalse(a.findViewById(R.id.txt_undo).isShown());

        tap(a.findViewById(R.id.txt_audit));
        assertEquals("J1", params("/storageSheetApi/auditOrder").get("sheetId"));
        // Auditing reloads the details, so sheetDetail has now been requested twice.
        assertEquals(2, sent("/storageSheetApi/sheetDetail").size());

        tap(a.findViewById(R.id.txt_delete));
        // Delete asks for confirmation first; delete is posted and the screen finishes only after
        // 确定.
        clickDialog("确定");
        assertEquals("J1", params("/storageSheetApi/delete").get("id"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void undoesAuditAndHandsItemsBack() {
        login("D063", "D064");
        answer("/storageSheetApi/undoAudit", ok("{}"));
        answer("/storageSheetApi/getItem", ok("{}"));
        DepositSlipOrderDetailsActivity a = start("1", "1");
        assertEquals("已审核", ((TextView) a.findViewById(R.id.tv_repair_order_details_state)).getText().toString());
        // An audited slip (state 1) hides the audit action and offers undo.
        assertFalse(a.findViewById(R.id.txt_audit).isShown());
        tap(a.findViewById(R.id.txt_undo));
        assertEquals("J1", params("/storageSheetApi/undoAudit").get("id"));

        tap(a.findViewById(R.id.txt_get));
        // follow builds the screen that the details just started, from that intent.
        DepositGetDefiniteActivity get = follow(a, DepositGetDefiniteActivity.class);
        tap(get.findViewById(R.id.txt_get));
        // With nothing picked, the get action stops at this toast.
        assertEquals("请选择领取物品", ShadowToast.getTextOfLatestToast());
        clickRow(get.findViewById(R.id.list), 0);
        clickRow(get.findViewById(R.id.list), 1);
        tap(get.findViewById(R.id.txt_get));
        assertEquals("J1", params("/storageSheetApi/getItem").get("sheetId"));
        // Both rows were tapped, but only D1 is sent; D2, whose getState is 1, is left out.
        assertEquals("D1", params("/storageSheetApi/getItem").get("ids"));
        assertTrue(get.isFinishing());
    }

    @Test
    public void changesSavedSlipWithAddedItem() {
        login("D060");
        answer("/storageSheetApi/sheetData", slip("0", "0"));
        answer("/storageSheetApi/editSheet", ok("{}"));
        DepositSlipOrderDetailsActivity a = start("0", "0");
        tap(a.findViewById(R.id.txt_change));
        DepositSlipAddOrderActivity change = follow(a, DepositSlipAddOrderActivity.class);
        // Opening the change screen loads sheetData for the same id, which is answered with the
        // same slip reply as the details.
        assertEquals("J1", params("/storageSheetApi/sheetData").get("id"));
        tap(change.findViewById(R.id.txt_add));
        DepositSlipAddGoodsActivity add = follow(change, DepositSlipAddGoodsActivity.class);
        // initLastClickTime resets the double-click guard, so both saves are handled although they
        // come one right after the other.
        com.calrovex.dms.utils.NoDoubleClickUtils.initLastClickTime();
        Shown.tap(add.findViewById(R.id.txt_save));
        idle();
        // An empty name is refused with this toast, and the add screen stays open for the second
        // try.
        assertEquals("请输入物品名称", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.edt_name)).setText("雨伞");
        com.calrovex.dms.utils.NoDoubleClickUtils.initLastClickTime();
        Shown.tap(add.findViewById(R.id.txt_save));
        idle();
        assertTrue(add.isFinishing());

        // Saving the change sends editSheet with the loaded item and the new one together.
        tap(change.findViewById(R.id.txt_save));
        java.util.Map<String, String> sent = params("/storageSheetApi/editSheet");
        assertEquals("J1", sent.get("id"));
        assertTrue(sent.get("detailList"), sent.get("detailList").contains("\"itemName\":\"轮胎\""));
        assertTrue(sent.get("detailList"), sent.get("detailList").contains("\"itemName\":\"雨伞\""));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changesSavedSlipWithEditedItem() {
        login("D060");
        answer("/storageSheetApi/sheetData", slip("0", "0"));
        answer("/storageSheetApi/editSheet", ok("{}"));
        DepositSlipOrderDetailsActivity a = start("0", "0");
        tap(a.findViewById(R.id.txt_change));
        DepositSlipAddOrderActivity change = follow(a, DepositSlipAddOrderActivity.class);
        clickRow(change.findViewById(R.id.list), 0);
        // On a device the item's Bundle is parcelled: the edit screen gets a copy of the item.
        android.content.Intent sent = next(change);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        parcel.writeBundle(sent.getExtras());
        parcel.setDataPosition(0);
        // Reading the bundle back with the test's class loader lets the Serializable item inside
        // it be rebuilt.
        android.os.Bundle extras = parcel.readBundle(getClass().getClassLoader());
        parcel.recycle();
        DepositSlipAddGoodsActivity edit = Robolectric.buildActivity(DepositSlipAddGoodsActivity.class,
                intent(DepositSlipAddGoodsActivity.class).putExtras(extras)).setup().get();
        idle();
        TextView name = edit.findViewById(R.id.edt_name);
        assertEquals("轮胎", name.getText().toString());
        android.support.v7.widget.RecyclerView info = a.findViewById(R.id.recyclerView_basic_info);
        // Position 3 of the basic-info list holds the storage length, shown as 3个月 from
        // storageTimeLen 3. The change screen shows the same text in txt_length.
        TextView shown = info.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.item_tv_basic_info_value);
        assertEquals("3个月", shown.getText().toString());
        assertEquals("3个月", ((TextView) change.findViewById(R.id.txt_length)).getText().toString());
        name.setText("雪地胎");
        tap(edit.findViewById(R.id.txt_save));
        assertTrue(edit.isFinishing());

        tap(change.findViewById(R.id.txt_save));
        com.google.gson.JsonArray rows = new com.google.gson.JsonParser()
                .parse(params("/storageSheetApi/editSheet").get("detailList")).getAsJsonArray();
        // There are still two rows: the edit replaced row 0 instead of adding a third row, even
        // though the edit screen worked on a parcelled copy.
        assertEquals(rows.toString(), 2, rows.size());
        assertEquals("雪地胎", rows.get(0).getAsJsonObject().get("itemName").getAsString());
        assertEquals("脚垫", rows.get(1).getAsJsonObject().get("itemName").getAsString());
        // The header fields go back as loaded from sheetData, unchanged by the item edit.
        java.util.Map<String, String> saved = params("/storageSheetApi/editSheet");
        assertEquals("杨接待", saved.get("pickName"));
        assertEquals("U2", saved.get("pickNameID"));
        assertEquals("2024-06-01 10:00:00", saved.get("billDate"));
        assertEquals("3", saved.get("storageTimeLen"));
    }
}
