package com.calrovex.dms.activitys.operate.repair;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Job 55: the settle-success screen of a maintenance order ("isMaintenance", "id", "storageSheetID"):
 * the print content the shop server gives is sent to its print socket, which confirms it; the
 * deposit slip opens. Other orders show no print controls.
 */
public class OperateOrderSettleSucActivityTest extends OrderTestBase {

    @Test
    public void printsMaintenanceOrder() throws Exception {
        final List<String> printed = new CopyOnWriteArrayList<>();
        MockWebServer printer = new MockWebServer();
        printer.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onMessage(WebSocket socket, String text) {
                printed.add(text);
                socket.send("{\"success\":true}");
            }
        }));
        printer.start(InetAddress.getByName("127.0.0.1"), 0);
        try {
            login("A086");
            answer("/api/tire-deposit-sheet/print", ok("{\"url\":\"ws://127.0.0.1:" + printer.getPort() + "/\",\"strData\":[\"WX001 小票\"]}"));
            OperateOrderSettleSucActivity sale = Robolectric.buildActivity(OperateOrderSettleSucActivity.class,
                    intent(OperateOrderSettleSucActivity.class).putExtra("id", "S1")).setup().get();
            assertFalse(sale.findViewById(R.id.tv_print).isShown() || sale.findViewById(R.id.txt_deposit_detail).isShown());

            OperateOrderSettleSucActivity a = Robolectric.buildActivity(OperateOrderSettleSucActivity.class,
                    intent(OperateOrderSettleSucActivity.class).putExtra("isMaintenance", true).putExtra("id", "M1")
                            .putExtra("storageSheetID", "D1")).setup().get();
            Shown.tap(a.findViewById(R.id.tv_print));
            assertEquals("请先选择打印内容", ShadowToast.getTextOfLatestToast());

            Shown.tap(a.findViewById(R.id.ch_maintenance_print));
            Shown.tap(a.findViewById(R.id.tv_print));
            assertEquals("1", params("/api/tire-deposit-sheet/print").get("type"));
            assertEquals("M1", params("/api/tire-deposit-sheet/print").get("orderId"));
            for (int i = 0; i < 100 && !"提交打印成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
                Thread.sleep(50);
                idle();
            }
            assertEquals("提交打印成功", ShadowToast.getTextOfLatestToast());
            assertEquals("[WX001 小票]", printed.toString());

            Shown.tap(a.findViewById(R.id.txt_deposit_detail));
            assertEquals("D1", next(a).getStringExtra("id"));
        } finally {
            printer.shutdown();
        }
    }
}
