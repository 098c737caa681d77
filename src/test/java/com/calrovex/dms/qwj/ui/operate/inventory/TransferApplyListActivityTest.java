/*
 * Follows a transfer request from the list to a new transfer-out. The list asks for type 2, the
 * request row opens the details screen, and the details action hands the request id on to the
 * transfer form. The list sits in one of several tab fragments, so the test finds the fragment
 * whose int type argument is 2 before clicking its first row. The details reply is registered only
 * after the list step because the details screen fetches it when started.
 */
package com.calrovex.dms.qwj.ui.operate.inventory;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.calrovex.dms.R;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Menu D086 lists the transfer requests sent to this shop (调出申请, type 2); a row opens
 * the request, which this shop can turn into a transfer-out (type "apply").
 */
public class TransferApplyListActivityTest extends OperateTestBase {

    @Test
    public void requestIsOpenedAndTurnedIntoATransfer() {
        login("D086");
        answer("/unionTransferApplyApi/list", ok("{\"TotalSize\":\"1\",\"Items\":[{\"ID\":\"A1\",\"Code\":\"SQ001\",\"outShopName\":\"一店\",\"inShopName\":\"二店\"}]}"));
        TransferApplyListActivity a = start(TransferApplyListActivity.class, intent(TransferApplyListActivity.class));
        assertEquals("2", params("/unionTransferApplyApi/list", 0).get("type"));
        assertTrue(texts(a), texts(a).contains("SQ001"));
        // Several tab fragments share the list view id, so the one whose int type argument is 2 is
        // kept.
        RecyclerView list = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type") == 2) {
                list = f.getView().findViewById(R.id.list);
            }
        }
        clickRow(list, 0);
        Intent open = next(a);
        assertEquals(TransferApplyDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("A1", open.getStringExtra("id"));
        // The type travels on as a string extra, even though the fragment argument is an int.
        assertEquals("2", open.getStringExtra("type"));

        answer("/unionTransferApplyApi/detail", ok("{\"sheet\":{\"Code\":\"SQ001\",\"OutShopName\":\"一店\",\"IsAudit\":false,\"OutIsVoid\":false,\"TotalApplyQty\":\"3\"},"
                + "\"unionTransferSheetDetail\":[{\"GoodsName\":\"机油\",\"Qty\":\"3\"}]}"));
        TransferApplyDetailActivity details = start(TransferApplyDetailActivity.class, open);
        assertEquals("A1", params("/unionTransferApplyApi/detail").get("id"));
        // IsAudit false is what the screen shows as awaiting audit.
        assertTrue(texts(details), texts(details).contains("待审核") && texts(details).contains("机油"));
        tap(details, R.id.txt_click4);
        Intent transfer = next(details);
        assertEquals(TransferOrderAddActivity.class.getName(), transfer.getComponent().getClassName());
        // The request id becomes orderId, and type apply marks the new transfer as made from a
        // request.
        assertEquals("A1", transfer.getStringExtra("orderId"));
        assertEquals("apply", transfer.getStringExtra("type"));
    }
}
