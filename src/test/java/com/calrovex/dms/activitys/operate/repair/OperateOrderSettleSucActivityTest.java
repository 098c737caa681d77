package com.calrovex.dms.activitys.operate.repair;

import android.widget.CheckBox;

import com.calrovex.dms.R;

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

/**
 * Job 55: the settle-success screen of a maintenance order ("isMaintenance", "id"): the print
 * content the shop server gives is sent to its print socket, which confirms it.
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
            OperateOrderSettleSucActivity a = Robolectric.buildActivity(OperateOrderSettleSucActivity.class,
                    intent(OperateOrderSettleSucActivity.class).putExtra("isMaintenance", true).putExtra("id", "M1")).setup().get();
            tap(a.findViewById(R.id.tv_print));
            assertEquals("请先选择打印内容", ShadowToast.getTextOfLatestToast());

            ((CheckBox) a.findViewById(R.id.ch_maintenance_print)).setChecked(true);
            tap(a.findViewById(R.id.tv_print));
            assertEquals("1", params("/api/tire-deposit-sheet/print").get("type"));
            assertEquals("M1", params("/api/tire-deposit-sheet/print").get("orderId"));
            for (int i = 0; i < 100 && !"提交打印成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
                Thread.sleep(50);
                idle();
            }
            assertEquals("提交打印成功", ShadowToast.getTextOfLatestToast());
            assertEquals("[WX001 小票]", printed.toString());
        } finally {
            printer.shutdown();
        }
    }
}
