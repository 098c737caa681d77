package com.calrovex.dms.qwj.ui.operate.inventory;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.calrovex.dms.R;
import com.calrovex.dms.qwj.ui.operate.OperateJobTest;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 100: menu D055 lists this shop's transfer-outs and, on the second tab, transfer-ins; a row opens the transfer. */
public class TransferOrderListActivityTest extends OperateJobTest {

    static RecyclerView listOf(TransferOrderListActivity a, String type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && type.equals(f.getArguments().getString("type")) && f.getView() != null) {
                return f.getView().findViewById(R.id.list);
            }
        }
        throw new AssertionError("no tab " + type);
    }

    @Test
    public void listsOutAndInTransfers() {
        login("D055");
        answer("/unionTransferSheeApi/listUnionTransferSheetPage", ok("{\"TotalSize\":\"1\",\"Items\":[{\"ID\":\"T1\",\"Code\":\"DB001\",\"outShopName\":\"一店\",\"inShopName\":\"二店\"}]}"));
        answer("/unionTransferSheeApi/listInUnionTransferSheetAppPage", ok("{\"TotalSize\":\"1\",\"Items\":[{\"ID\":\"T9\",\"Code\":\"DB009\",\"outShopName\":\"三店\",\"inShopName\":\"一店\"}]}"));
        TransferOrderListActivity a = start(TransferOrderListActivity.class, intent(TransferOrderListActivity.class));
        Map<String, String> out = params("/unionTransferSheeApi/listUnionTransferSheetPage", 0);
        assertEquals("S1", out.get("shopIds"));
        assertTrue(out.get("sheetTimeStart").endsWith(" 00:00:00"));
        assertTrue(texts(a), texts(a).contains("DB001"));

        clickRow(listOf(a, "0"), 0);
        Intent details = next(a);
        assertEquals(TransferOrderDetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("T1", details.getStringExtra("id"));
        assertEquals("0", details.getStringExtra("type"));

        click(a, "调入单");
        assertEquals("S1", params("/unionTransferSheeApi/listInUnionTransferSheetAppPage", 0).get("shopIds"));
        assertTrue(texts(a).contains("三店 → 一店"));
    }
}
