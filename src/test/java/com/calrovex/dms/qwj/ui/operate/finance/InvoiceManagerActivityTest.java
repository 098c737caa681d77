/*
 * Drives the invoice screen in both of its modes through the shared test base. Replies are
 * registered with answer() before the activity starts, because the screen sends its first page
 * request while starting. The requests it sent are then read back with params(), and the shown
 * texts, joined with |, are matched after each step. The second test swaps the registered reply
 * between steps, so one page fails and is then retried.
 */
package com.calrovex.dms.qwj.ui.operate.finance;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.calrovex.dms.R;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Menu E035 ("type" manager) lists the invoices, a row opens one and + issues a new one;
 * menu E036 ("type" definite) lists the invoiced documents with their customers.
 */
public class InvoiceManagerActivityTest extends OperateTestBase {

    @Test
    public void listsInvoicesAndInvoicedDocuments() {
        login("E030", "E035", "E036");
        // Row state "2" is shown as 已审核 and RType "1" as (普票); the amount is shown as the reply's
        // text.
        answer("/makeInvoce/getPageList", ok("{\"totalSize\":\"1\",\"items\":[{\"ID\":\"I1\",\"code\":\"KP001\",\"sheetState\":\"2\",\"taxHeader\":\"某公司\","
                + "\"RType\":\"1\",\"amountMoney\":\"113\"}]}"));
        InvoiceManagerActivity a = start(InvoiceManagerActivity.class, intent(InvoiceManagerActivity.class).putExtra("type", "manager"));
        // Index 0 reads the first request recorded for the path, and the list starts at page 1,
        // not 0.
        assertEquals("1", params("/makeInvoce/getPageList", 0).get("page"));
        assertTrue(texts(a), texts(a).contains("开票单号|KP001|发票号码|开票时间|某公司|开票金额|113|已审核|(普票)"));
        clickRow((RecyclerView) a.findViewById(R.id.list), 0);
        // The row's intent carries the reply's ID as sheetId, so the details screen gets I1.
        Intent open = next(a);
        assertEquals(InvoiceOrderDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("I1", open.getStringExtra("sheetId"));
        // The title bar's right button is the + that issues a new invoice.
        tap(a.findViewById(R.id.title_bar_right));
        assertEquals(InvoiceAddOrderActivity.class.getName(), nextName(a));

        // Definite mode asks another path. code1 is the document number shown, and the invoice
        // code is shown with its state, where "1" reads as 已保存.
        answer("/makeInvoce/getTheDetailList", ok("{\"totalSize\":\"1\",\"items\":[{\"code\":\"KP001\",\"code1\":\"WX001\",\"sheetState\":\"1\","
                + "\"amountMoney\":\"113\",\"customerName\":\"张三\",\"mobilePhone\":\"13800000000\"}]}"));
        InvoiceManagerActivity definite = start(InvoiceManagerActivity.class, intent(InvoiceManagerActivity.class).putExtra("type", "definite"));
        // The amount gets a ¥ sign and (含税), and the customer's name and phone are joined by two
        // spaces.
        assertTrue(texts(definite), texts(definite).contains("单据号|WX001|发票号码|开票时间|开票金额|¥113(含税)") && texts(definite).contains("开票单号|KP001(已保存)")
                && texts(definite).contains("张三  13800000000"));
    }

    @Test
    public void retryAfterFailedPageAsksForThatPageAgain() {
        login("E030", "E035");
        String path = "/makeInvoce/getPageList";
        // totalSize 3 against one item tells the list that more pages remain, so it will ask for
        // page 2.
        answer(path, ok("{\"totalSize\":\"3\",\"items\":[{\"ID\":\"I1\",\"code\":\"KP001\",\"sheetState\":\"2\",\"RType\":\"1\",\"amountMoney\":\"113\"}]}"));
        // Built without start(): page 2 is asked for when the list is laid out, after the server stops answering.
        InvoiceManagerActivity a = Robolectric.buildActivity(InvoiceManagerActivity.class, intent(InvoiceManagerActivity.class).putExtra("type", "manager")).setup().get();
        // With the reply removed, the next request for this path gets no answer and fails.
        answers.remove(path);
        texts(a);
        idle();
        // Index -1 reads the most recent request: page 2 was asked for and failed.
        assertEquals("2", params(path, -1).get("page"));
        assertTrue(texts(a), texts(a).contains("加载失败，请点我重试"));

        // A reply is registered again before the retry row is clicked, so the retry succeeds.
        answer(path, ok("{\"totalSize\":\"3\",\"items\":[{\"ID\":\"I2\",\"code\":\"KP002\",\"sheetState\":\"2\",\"RType\":\"1\",\"amountMoney\":\"113\"}]}"));
        click(a, "加载失败，请点我重试");
        texts(a);
        idle();
        // The retry asks for page 2 again rather than page 3, so a failed page does not move the
        // page counter. The first page's row is kept next to the new one.
        assertEquals("2", params(path, -1).get("page"));
        assertTrue(texts(a), texts(a).contains("KP001") && texts(a).contains("KP002"));
    }
}
