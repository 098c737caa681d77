/*
 * Checks the transfer list's two tabs and its filter. The first test loads both canned lists,
 * opens the first outgoing row, switches to the incoming tab, and opens the filter popup to pick a
 * warehouse from a dialog. The second test applies that filter and checks that the warehouse id
 * reaches the incoming list request along with the shop. Each tab is a fragment marked by a string
 * type argument, which listOf uses to find the right list.
 */
package com.calrovex.dms.qwj.ui.operate.inventory;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Menu D055 lists this shop's transfer-outs and, on the second tab, transfer-ins; a row opens the transfer; the
 * transfer-in filter names its fields and picks a warehouse.
 */
public class TransferOrderListActivityTest extends OperateTestBase {

    /**
     * Returns the list of the first fragment whose string type argument equals type and whose view
     * exists. A fragment with no view yet is skipped.
     */
    static RecyclerView listOf(TransferOrderListActivity a, String type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && type.equals(f.getArguments().getString("type")) && f.getView() != null) {
                return f.getView().findViewById(R.id.list);
            }
        }
        // Failing here names the missing tab instead of failing later on an absent list.
        throw new AssertionError("no tab " + type);
    }

    @Test
    public void listsOutAndInTransfers() {
        login("D055");
        answer("/unionTransferSheeApi/listUnionTransferSheetPage", ok("{\"TotalSize\":\"2\",\"Items\":[{\"ID\":\"T1\",\"Code\":\"DB001\",\"outShopName\":\"一店\",\"inShopName\":\"二店\"},"
                + "{\"ID\":\"T2\",\"Code\":\"DB002\",\"outShopName\":\"一店\",\"inShopName\":\"三店\"}]}"));
        answer("/unionTransferSheeApi/listInUnionTransferSheetAppPage", ok("{\"TotalSize\":\"2\",\"Items\":[{\"ID\":\"T9\",\"Code\":\"DB009\",\"outShopName\":\"三店\",\"inShopName\":\"一店\"},"
                + "{\"ID\":\"T8\",\"Code\":\"DB008\",\"outShopName\":\"二店\",\"inShopName\":\"一店\"}]}"));
        TransferOrderListActivity a = start(TransferOrderListActivity.class, intent(TransferOrderListActivity.class));
        Map<String, String> out = params("/unionTransferSheeApi/listUnionTransferSheetPage", 0);
        assertEquals("S1", out.get("shopIds"));
        // The start time must run from midnight of its day.
        assertTrue(out.get("sheetTimeStart").endsWith(" 00:00:00"));
        assertTrue(texts(a), texts(a).contains("DB001") && texts(a).contains("DB002"));

        // Tab 0 holds the outgoing sheets, so its first row is T1.
        clickRow(listOf(a, "0"), 0);
        Intent details = next(a);
        assertEquals(TransferOrderDetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("T1", details.getStringExtra("id"));
        assertEquals("0", details.getStringExtra("type"));

        click(a, "调入单");
        assertEquals("S1", params("/unionTransferSheeApi/listInUnionTransferSheetAppPage", 0).get("shopIds"));
        // Incoming rows show the sending shop, an arrow, then the receiving shop.
        assertTrue(texts(a).contains("三店 → 一店") && texts(a).contains("二店 → 一店"));

        Shown.tap(a.findViewById(R.id.title_bar_right));
        View filter = popup();
        String words = texts(filter);
        assertTrue(words, words.contains("调入仓库|") && words.contains("调出门店|") && words.contains("入库状态|"));
        // The storage reply is registered only now because the warehouse dialog requests it when
        // tapped.
        answer("/unionTransferSheeApi/queryOutUnionTransferSheetStorageList", ok("[{\"id\":\"W1\",\"storageName\":\"主仓\"},{\"id\":\"W2\",\"storageName\":\"副仓\"}]"));
        Shown.tap(filter.findViewById(R.id.txt_warehouse));
        // idle is called so the dialog built from the storage reply is showing before it is read.
        idle();
        assertTrue(dialogText(), dialogText().contains("调入仓库"));
        clickDialog("确定");
        // Confirming without moving the choice keeps the first warehouse in the reply.
        assertEquals("主仓", ((TextView) filter.findViewById(R.id.txt_warehouse)).getText().toString());
        // No shop has been chosen, so the store field shows only its hint.
        assertEquals("请选择调出门店", ((TextView) filter.findViewById(R.id.txt_store)).getHint().toString());
    }

    @Test
    public void titleFilterReachesTransferInList() {
        login("D055");
        answer("/unionTransferSheeApi/listInUnionTransferSheetAppPage", ok("{\"TotalSize\":\"0\",\"Items\":[]}"));
        answer("/unionTransferSheeApi/queryOutUnionTransferSheetStorageList", ok("[{\"id\":\"W1\",\"storageName\":\"主仓\"}]"));
        TransferOrderListActivity a = start(TransferOrderListActivity.class, intent(TransferOrderListActivity.class));
        click(a, "调入单");
        Shown.tap(a.findViewById(R.id.title_bar_right));
        View filter = popup();
        Shown.tap(filter.findViewById(R.id.txt_warehouse));
        idle();
        clickDialog("确定");
        // txt_ok applies the filter, which sends the incoming list request again with the chosen
        // warehouse.
        tap(filter.findViewById(R.id.txt_ok));
        Map<String, String> in = params("/unionTransferSheeApi/listInUnionTransferSheetAppPage");
        // The warehouse id goes under the key spelled InStorageID, and the session shop still goes
        // along.
        assertEquals("W1", in.get("InStorageID"));
        assertEquals("S1", in.get("shopIds"));
    }
}
