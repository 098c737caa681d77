/*
 * Covers the points exchange screens, each built from the intent the previous screen started.
 * exchangeScreen walks from the records list to a customer with 100 points. commit types a count
 * and taps submit, showing the points check, then the stock check, then the sent form. Another
 * test cancels or verifies a pending record. The last test swaps in its own dispatcher to fail
 * page 2 once and checks that tapping the row after the records asks for it again. Screens click
 * state is reset around each test and before repeated taps.
 */
package com.calrovex.dms.lf.ui.integral;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.calrovex.dms.qwj.ui.marketing.Screens.click;
import static com.calrovex.dms.qwj.ui.marketing.Screens.resetClicks;
import static com.calrovex.dms.qwj.ui.marketing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The points exchanges (menu B041): a new exchange for a member, and a record cancelled or verified. */
public class IntegralExchangeActivityTest extends ServerTest {

    /**
     * Used both to stub the records list and to count the requests made for it.
     */
    private static final String RECORDS = "/integralGoodsApi/integralExchangePageList";

    /**
     * Runs before and after every test, so Screens click state starts clear and is left clear.
     */
    @Before
    @After
    public void clicks() {
        resetClicks();
    }

    /**
     * Stubs one page of records with the given items, then builds the list and lets the reply
     * arrive.
     */
    private IntegralExchangeHistoryListActivity records(String items) {
        answer(RECORDS, ok("{\"totalSize\":\"1\",\"items\":" + items + "}"));
        IntegralExchangeHistoryListActivity list = Robolectric.buildActivity(IntegralExchangeHistoryListActivity.class, new Intent()).setup().get();
        idle();
        return list;
    }

    /** From the records list, 兑换 and the customer 李四 (100 points) open the exchange screen. */
    private IntegralExchangeActivity exchangeScreen() {
        // An empty list is enough here, since only its 兑换 button is used.
        IntegralExchangeHistoryListActivity list = records("[]");
        click(list, "兑换");
        answer("/cardTimes/queryCustomerInfo", ok("[{\"customerID\":\"cu1\",\"cardID\":\"vc1\",\"customerName\":\"李四\",\"plateNumber\":\"粤A12345\",\"totalIntegral\":\"100\"}]"));
        IntegralSelectCustomListActivity customers = Robolectric.buildActivity(IntegralSelectCustomListActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        idle();
        // A customer row reads name, two spaces, plate.
        click(customers, "李四  粤A12345");
        return Robolectric.buildActivity(IntegralExchangeActivity.class,
                shadowOf(customers).getNextStartedActivity()).setup().get();
    }

    /**
     * Clicks are reset before every tap here, as they are elsewhere in this file before a repeated
     * tap on the same view.
     */
    private void commit(IntegralExchangeActivity exchange, String count) {
        ((EditText) exchange.findViewById(R.id.et_count)).setText(count);
        resetClicks();
        Shown.tap(exchange.findViewById(R.id.txt_commit));
    }

    @Test
    public void aMemberExchangesPointsForGoods() {
        // The goods list offers integral 20 and qty 9, but the by-id lookup returns integral 30
        // and nowQty 2. The screen shows 30, so later checks use the lookup's values.
        answer("/integralGoodsApi/integralGoodsList", ok("[{\"id\":\"g1\",\"name\":\"机油\",\"integral\":\"20\",\"qty\":\"9\"}]"));
        answer("/integralGoodsApi/queryIntegralGoodsById", ok("{\"ID\":\"g1\",\"nowQty\":\"2\",\"integral\":\"30\"}"));
        IntegralExchangeActivity exchange = exchangeScreen();
        assertEquals("李四", ((TextView) exchange.findViewById(R.id.txt_name)).getText().toString());
        Shown.tap(exchange.findViewById(R.id.txt_select));
        ListView goods = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        shadowOf(goods).performItemClick(0);
        assertEquals("30", ((TextView) exchange.findViewById(R.id.txt_integral)).getText().toString());

        // 4 × 30 = 120 points, more than the customer's 100, so the points check fails. Stock
        // would fail as well, which shows the points check runs first.
        commit(exchange, "4");
        assertEquals("积分大于可用积分", ShadowToast.getTextOfLatestToast());
        // 3 × 30 = 90 fits within 100 points, but 3 exceeds the stock of 2.
        commit(exchange, "3");
        assertEquals("数量大于可用库存", ShadowToast.getTextOfLatestToast());
        answer("/integralGoodsApi/addIntegralExchange", ok("null"));
        // 2 × 30 = 60 passes both checks; the form sends integral=60 and remaindeIntegral=40,
        // which is 100 − 60.
        commit(exchange, "2");
        String form = sent("/integralGoodsApi/addIntegralExchange").get(0).getBody().readUtf8();
        assertTrue(form, form.contains("customerID=cu1") && form.contains("goodsID=g1") && form.contains("qty=2")
                && form.contains("integral=60") && form.contains("remaindeIntegral=40"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(exchange.isFinishing());
    }

    @Test
    public void aPendingRecordIsCancelledOrVerified() {
        // HState "1" is shown as 未兑换 and keeps the cancel and verify buttons.
        IntegralExchangeHistoryListActivity list = records("[{\"ID\":\"e1\",\"code\":\"DH001\",\"customerName\":\"李四\",\"HState\":\"1\",\"sourceType\":1}]");
        click(list, "DH001  李四");
        Intent record = shadowOf(list).getNextStartedActivity();
        IntegralExchangeDetailsActivity details = Robolectric.buildActivity(IntegralExchangeDetailsActivity.class, record).setup().get();
        assertEquals("未兑换", ((TextView) details.findViewById(R.id.txtOrderState)).getText().toString());

        answer("/integralGoodsApi/updateHState", ok("null"));
        // Cancelling asks for confirmation first, and the form sends the record's ID as ids.
        click(details, "取消兑换");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(sent("/integralGoodsApi/updateHState").get(0).getBody().readUtf8().contains("ids=e1"));
        assertEquals("已取消", ((TextView) details.findViewById(R.id.txtOrderState)).getText().toString());
        // A cancelled record hides its bottom bar of actions.
        assertEquals(View.GONE, details.findViewById(R.id.layoutBottom).getVisibility());

        // Rebuilt from the same intent to get a screen showing the record as pending again, so 核销
        // can be reached.
        details = Robolectric.buildActivity(IntegralExchangeDetailsActivity.class, record).setup().get();
        resetClicks();
        click(details, "核销");
        IntegralScanVerificationActivity verify = Robolectric.buildActivity(IntegralScanVerificationActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        resetClicks();
        Shown.tap(verify.findViewById(R.id.txt_commit));
        // An empty code is refused with a toast before any request.
        assertEquals("请输入核销码", ShadowToast.getTextOfLatestToast());
        answer("/integralGoodsApi/verification", ok("null"));
        ((EditText) verify.findViewById(R.id.edt_code)).setText("886");
        resetClicks();
        Shown.tap(verify.findViewById(R.id.txt_commit));
        String form = sent("/integralGoodsApi/verification").get(0).getBody().readUtf8();
        assertTrue(form, form.contains("id=e1") && form.contains("code=886"));
        assertEquals("核销成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commitWithoutGoodsAsksForGoods() {
        IntegralExchangeActivity exchange = exchangeScreen();

        commit(exchange, "1");
        assertEquals("请选择兑换商品", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("/integralGoodsApi/addIntegralExchange").isEmpty());
    }

    @Test
    public void aFailedPageIsAskedForAgainOnRetry() {
        // Page 1 holds two of three records; the first ask for page 2 fails, a later one answers.
        final String[] pages = {
                ok("{\"totalSize\":\"3\",\"items\":[{\"ID\":\"e1\",\"code\":\"DH001\",\"customerName\":\"李四\"},"
                        + "{\"ID\":\"e2\",\"code\":\"DH002\",\"customerName\":\"王五\"}]}"),
                "{\"code\":\"1\",\"msg\":\"网络不稳定\"}",
                ok("{\"totalSize\":\"3\",\"items\":[{\"ID\":\"e3\",\"code\":\"DH003\",\"customerName\":\"赵六\"}]}")};
        // Replaces the stubbed replies, so every request is added to requests here, and sent can
        // still count it.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String page = request.getRequestUrl().queryParameter("page");
                // Page 1 always gets pages[0]. Page 2 gets the error body until more than two
                // record requests have been seen, the current one included. The first ask for page
                // 2 is request 2 and fails; the retry is request 3 and gets pages[2].
                String body = "1".equals(page) ? pages[0] : "2".equals(page) && sent(RECORDS).size() > 2 ? pages[2] : pages[1];
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
            }
        });
        IntegralExchangeHistoryListActivity list = Robolectric.buildActivity(IntegralExchangeHistoryListActivity.class, new Intent()).setup().get();
        RecyclerView rows = layOut(list.findViewById(R.id.list));
        // Two requests: the first page on start, then page 2 asked for once the list is laid out,
        // which gets the error.
        assertEquals(2, sent(RECORDS).size());

        // Adapter position 2 is the row after the two records; tapping it asks for page 2 again.
        tap(layOut(rows).findViewHolderForAdapterPosition(2).itemView);
        layOut(rows);
        assertEquals("2", sent(RECORDS).get(2).getRequestUrl().queryParameter("page"));
        assertTrue(text(rows, "DH001  李四") != null && text(rows, "DH002  王五") != null && text(rows, "DH003  赵六") != null);
    }

    /**
     * Measures and lays out the list at a fixed 1080 × 4000 pixels, so its rows are bound and view
     * holders exist. idle then runs the work this triggers, such as a page request.
     */
    private static RecyclerView layOut(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        idle();
        return rows;
    }
}
