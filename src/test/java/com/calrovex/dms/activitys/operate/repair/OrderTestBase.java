/*
 * Gives the order-screen tests shared Robolectric helpers on top of ServerTest: JSON fixtures for
 * a car, its details and orders, a login that writes the user and permission codes into prefs(),
 * and view-tree walkers that read texts and tap buttons, rows, dialog choices and popup entries. A
 * test builds a screen from intent(), drives it through these taps, and checks it with
 * dialogText(), next() or follow() for the screen it started, and params() for what it sent to the
 * mock server. The before-each hook makes answers arrive on the main looper, so a test must call
 * idle() or tap before it reads a result. printer() can add a local print socket, which the
 * after-each hook shuts down.
 */
package com.calrovex.dms.activitys.operate.repair;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrovex.dms.ServerTest;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the order-screen tests: a logged-in user with operate permissions, the car
 * that the car picker hands on, what a dialog shows, and the parameters a request sent.
 */
public abstract class OrderTestBase extends ServerTest {

    /**
     * Answers reach the screen through the main looper, as on a device (the request itself still
     * runs at once), so a screen that asks in onCreate gets its answer after onCreate has ended;
     * idle() or a tap delivers them.
     */
    @org.junit.Before
    public void answerOnMainLooper() {
        // Clears the NoDoubleClickUtils click-time record at the start of every test, as
        // clickEntry also does before each list click, so no earlier tap time carries into this
        // test.
        com.calrovex.dms.utils.NoDoubleClickUtils.initLastClickTime();
        io.reactivex.android.plugins.RxAndroidPlugins.setMainThreadSchedulerHandler(
                s -> io.reactivex.android.schedulers.AndroidSchedulers.from(android.os.Looper.getMainLooper()));
    }

    /** The texts that the shop's print socket (started by printer()) received. */
    protected final java.util.List<String> printed = new java.util.concurrent.CopyOnWriteArrayList<>();
    /**
     * Stays null until printer() is called; stopPrinter() checks for that, so a test without a
     * print socket needs no cleanup.
     */
    private okhttp3.mockwebserver.MockWebServer printer;

    /**
     * Starts a print socket on 127.0.0.1 that keeps each text it gets and confirms it with
     * {"success":true}; returns its ws:// address for the print answer to name.
     */
    protected String printer() throws java.io.IOException {
        printer = new okhttp3.mockwebserver.MockWebServer();
        // The dispatcher answers every request on this port with a WebSocket upgrade, whatever its
        // path, so the address printer() returns works with any path.
        printer.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public okhttp3.mockwebserver.MockResponse dispatch(RecordedRequest request) {
                return new okhttp3.mockwebserver.MockResponse().withWebSocketUpgrade(new okhttp3.WebSocketListener() {
                    @Override
                    public void onMessage(okhttp3.WebSocket socket, String text) {
                        // The text is stored before the confirmation goes out, so printed already
                        // holds it by the time the app gets success and shows its toast. The list
                        // is a CopyOnWriteArrayList because onMessage runs on the server's thread
                        // while the test reads on its own.
                        printed.add(text);
                        socket.send("{\"success\":true}");
                    }
                });
            }
        });
        printer.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        return "ws://127.0.0.1:" + printer.getPort() + "/";
    }

    @org.junit.After
    public void stopPrinter() throws java.io.IOException {
        if (printer != null) {
            printer.shutdown();
        }
    }

    /** Waits (up to 5 s) for the socket's reply to show its toast, and returns the latest toast. */
    protected static String toastAfterPrint() throws InterruptedException {
        // Polls at most 100 times, 50 ms apart, which gives the 5 s limit. Each round calls idle()
        // so that the socket's reply, delivered on the main looper, can post its toast. The loop
        // stops early when the latest toast is "提交打印成功"; after the limit it returns whatever toast
        // is latest, so the assertion shows it.
        for (int i = 0; i < 100 && !"提交打印成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            idle();
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The car record (OperateRepairOrderCarListBean) as the car picker sends it in "bean". */
    protected static final String CAR = "{\"carID\":\"C1\",\"customerID\":\"K1\",\"customerName\":\"王五\","
            + "\"plateNumber\":\"粤A12345\",\"mobilePhone\":\"13800000000\",\"carTypeID\":\"T1\",\"carModel\":\"卡罗拉\","
            + "\"levelID\":\"L1\",\"managerID\":\"U1\",\"name\":\"李四\",\"milage\":\"1000\"}";

    /** The car's details (OperateCarDetailsBean) as queryCarInfoDetailMarketing answers, with two customer and two car labels. */
    protected static final String CAR_DETAILS = "{\"id\":\"C1\",\"customerID\":\"K1\",\"customerName\":\"王五\","
            + "\"plateNumber\":\"粤A12345\",\"mobilePhone\":\"13800000000\",\"carTypeID\":\"T1\",\"carModel\":\"卡罗拉\","
            + "\"levelID\":\"L1\",\"managerID\":\"U1\",\"usersName\":\"李四\",\"milage\":\"1000\","
            + "\"customerLables\":[{\"id\":\"LB1\",\"name\":\"VIP客户\"},{\"id\":\"LB2\",\"name\":\"常客\"}],"
            + "\"carLabel\":[{\"name\":\"新车\"},{\"name\":\"保养到期\"}]}";

    /** A repair order (OperateRepairDetailsOrderBean) as queryMaintenanceOrderDetail answers: one 80.00 project, one 2 x 50.00 part. */
    protected static final String REPAIR_ORDER = "{\"carID\":\"C1\",\"customerID\":\"K1\",\"customerName\":\"王五\",\"plateNumber\":\"粤A12345\",\"bdimg\":\"\","
            + "\"mobilePhone\":\"13800000000\",\"pickName\":\"李四\",\"pickNameID\":\"U1\",\"billDate\":\"2024-05-01 09:00:00\","
            + "\"pickTime\":\"2024-05-01 09:00:00\",\"estimatedDeliveryTime\":\"2024-05-01 10:00:00\",\"milage\":\"1200\","
            + "\"billItemDtail\":[{\"itemID\":\"P1\",\"itemName\":\"换机油\",\"salePrice\":\"80\",\"saleQty\":\"1\",\"discountPrice\":\"0\","
            + "\"discountNumber\":\"100\",\"realMoney\":\"80\"}],"
            + "\"billPartDtail\":[{\"id\":\"BP1\",\"goodsID\":\"G1\",\"goodsName\":\"机油\",\"salePrice\":\"50\",\"saleQty\":\"2\","
            + "\"discountPrice\":\"0\",\"discountNumber\":\"100\",\"realMoney\":\"100\",\"qty\":\"5\"}]}";

    /**
     * A repair order's details (OperateWorkOrderDetailsBean) as maintenanceOrderDetailMarketing
     * answers, in shop S1: an 80.00 project and 2 x 50.00 of goods, 180.00 in all.
     */
    protected static String repairDetails(int sheetState, int payState) {
        // sheetState and payState are spliced in as bare JSON numbers; the sale details tests pass
        // (0,0), (2,0) and (3,2). The 180.00 in amountMoney, receiptsMoney and totalReceiptsMoney
        // is 80 × 1 + 50 × 2, and every deduction is 0.
        return "{\"billDate\":\"2024-05-01 09:00:00\",\"billSheet\":{\"id\":\"R1\",\"code\":\"WX001\",\"shopID\":\"S1\",\"carID\":\"C1\","
                + "\"plateNumber\":\"粤A12345\",\"bizTag\":\"普通维修\",\"sheetState\":" + sheetState + ",\"payState\":" + payState
                + ",\"amountMoney\":\"180.00\",\"receiptsMoney\":\"180.00\",\"totalReceiptsMoney\":\"180.00\",\"recvedMoney\":\"0\","
                + "\"cardMoneyT\":\"0\",\"discountMoney\":\"0\",\"couponMoney\":\"0\",\"customerName\":\"王五\",\"sheetType\":\"1\"},"
                + "\"carInfo\":{\"id\":\"C1\",\"carModel\":\"卡罗拉\",\"color\":\"白\"},"
                + "\"customerInfo\":{\"customerName\":\"王五\",\"mobilePhone\":\"13800000000\",\"ID\":\"K1\"},"
                + "\"billItemDetailList\":[{\"id\":\"BI1\",\"itemID\":\"P1\",\"itemName\":\"换机油\",\"salePrice\":\"80\",\"saleQty\":\"1\","
                + "\"discountPrice\":\"0\",\"realMoney\":\"80\",\"amountMoney\":\"80\"}],"
                + "\"billPartDetailList\":[{\"id\":\"BP1\",\"goodsID\":\"G1\",\"goodsName\":\"机油\",\"salePrice\":\"50\",\"saleQty\":\"2\","
                + "\"discountPrice\":\"0\",\"realMoney\":\"100\",\"amountMoney\":\"100\",\"pickingQty\":\"0\",\"qty\":\"5\"}],"
                + "\"billSurchargesList\":[],\"checkoutDetailList\":[],\"checkoutStayInSheetList\":[]}";
    }

    /** The list row (OperateWorkOrderRepairListBean.ItemsBean) that the work-order list hands on as "data". */
    protected static com.calrovex.dms.bean.OperateWorkOrderRepairListBean.ItemsBean repairRow() {
        // Gson fills the bean from a short JSON without calling its setters; fields not named stay
        // at their Java defaults.
        return new Gson().fromJson("{\"id\":\"R1\",\"code\":\"WX001\",\"plateNumber\":\"粤A12345\",\"carID\":\"C1\",\"sheetType\":\"1\"}",
                com.calrovex.dms.bean.OperateWorkOrderRepairListBean.ItemsBean.class);
    }

    /** Stores a logged-in user (U1 李四, shop S1) holding the given operate permission codes. */
    protected static void login(String... codes) {
        // commit() writes at once, so the values are stored before the screen under test reads
        // them. The codes are joined with commas: login("A018", "A022") stores "A018,A022", and
        // login() with no codes stores an empty string.
        prefs().edit().putString("token", "TK").putString("user_id", "U1").putString("user_name", "李四")
                .putString("shop_id", "S1").putString("shop_name", "一店").putInt("manager", 1)
                .putString("operate_permission", String.join(",", codes)).commit();
    }

    /**
     * Parses CAR again on each call, so every test puts its own bean into its intent.
     */
    protected static OperateRepairOrderCarListBean car() {
        return new Gson().fromJson(CAR, OperateRepairOrderCarListBean.class);
    }

    protected static Intent intent(Class<? extends Activity> screen) {
        // Targets the screen from the application context; Robolectric.buildActivity then starts
        // the screen with this intent.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The texts of the newest dialog still showing, joined by "|". */
    protected static String dialogText() {
        Dialog d = shownDialog();
        // Gives "" rather than null when no dialog is showing, so callers can call contains() on
        // the result or put it in a failure message.
        return d == null ? "" : texts(d.getWindow().getDecorView());
    }

    /** The newest dialog still showing (a finished progress dialog is not). */
    protected static Dialog shownDialog() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from newest to oldest because the list can still hold dialogs that have been
        // dismissed; the first one still showing wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The visible texts under a view, joined by "|". */
    protected static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A view that is not VISIBLE hides its whole subtree, so the walk stops there and texts in
        // hidden parts never appear.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are skipped and each text is followed by "|". Buttons are TextViews too,
        // so a dialog with title "A" and button "B" gives "A|B|".
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** Taps the visible view under root whose text is exactly label. */
    protected static void click(View root, String label) {
        View v = find(root, label);
        if (v == null) {
            // The failure lists the visible texts under root, so it shows which labels were there
            // instead.
            throw new AssertionError("no \"" + label + "\" in " + texts(root));
        }
        tap(v);
    }


    /** Taps a choice of the latest dialog. */
    protected static void clickDialog(String label) {
        // There is no null check: with no dialog showing, shownDialog() returns null and this
        // throws NullPointerException.
        click(shownDialog().getWindow().getDecorView(), label);
    }

    /**
     * Searches depth first in child order and returns the first visible match. contentEquals
     * compares the whole text, so a longer text that only contains label does not match.
     */
    private static View find(View v, String label) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), label);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Lays out a list and taps its row at pos. */
    protected static void clickRow(View list, int pos) {
        tap(row(list, pos));
    }

    /** Lays out a list and taps its first row showing label. */
    protected static void clickRow(View list, String label) {
        android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) list;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // The leading "|" makes the search match a whole text: texts() ends every text with
            // "|", so "|A|" finds a row showing "A" but not one showing "AB".
            if (("|" + texts(row)).contains("|" + label + "|")) {
                tap(row);
                return;
            }
        }
        throw new AssertionError("no row \"" + label + "\" in " + texts(list));
    }

    /** Lays out a list and taps the view with id in its row at pos. */
    protected static void clickInRow(View list, int pos, int id) {
        tap(row(list, pos).findViewById(id));
    }

    /** The row view at pos of a list, laid out first. */
    protected static View row(View list, int pos) {
        android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) list;
        // Measures 1080 px wide and at most 20000 px tall, so the RecyclerView binds rows down to
        // that height. A row beyond it has no view holder, findViewHolderForAdapterPosition
        // returns null, and .itemView throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Taps the entry showing label in the latest popup list (a PopupWindow holding a ListView). */
    protected static void clickPopup(String label) {
        // Uses the popup that Robolectric recorded last for the application and searches its
        // content view for a ListView.
        clickEntry(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), label);
    }

    /** Taps the entry showing label in the list of the latest dialog. */
    protected static void clickDialogEntry(String label) {
        clickEntry(shownDialog().getWindow().getDecorView(), label);
    }

    private static void clickEntry(View content, String label) {
        android.widget.ListView list = listIn(content);
        // getView(i, null, list) builds a fresh row for each position instead of reading the row
        // on screen, so entries that are not laid out can still be chosen.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // An entry matches when the adapter item's String.valueOf equals label, as for
            // adapters of plain strings, or when the row's only visible text is label.
            if (label.equals(String.valueOf(list.getAdapter().getItem(i))) || texts(row).equals(label + "|")) {
                com.calrovex.dms.utils.NoDoubleClickUtils.initLastClickTime();
                // Passes the position as the id as well, then idle() runs whatever the click
                // posted, such as a request's answer.
                list.performItemClick(row, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no \"" + label + "\" in the list");
    }

    /**
     * Returns the first ListView found depth first, or null when there is none; clickEntry would
     * then throw on getAdapter().
     */
    private static android.widget.ListView listIn(View v) {
        if (v instanceof android.widget.ListView) {
            return (android.widget.ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.ListView l = listIn(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    /** Types text into an input and presses the keyboard's search key. */
    protected static void search(View input, String text) {
        ((TextView) input).setText(text);
        ((TextView) input).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // idle() lets the answer to the search request reach the list.
        idle();
    }

    /** Starts the screen that activity started last, with the intent it sent. */
    protected static <T extends Activity> T follow(Activity activity, Class<T> screen) {
        Intent sent = next(activity);
        // Compares class names, so a tap that started nothing, or started a different screen,
        // fails with the name of what was started.
        if (sent == null || !screen.getName().equals(sent.getComponent().getClassName())) {
            throw new AssertionError("started " + (sent == null ? "nothing" : sent.getComponent().getClassName()));
        }
        // setup() runs create, start and resume with the intent that was sent, so the new screen
        // sees the same extras; idle() then delivers answers to the requests it made in onCreate.
        T started = org.robolectric.Robolectric.buildActivity(screen, sent).setup().get();
        idle();
        return started;
    }

    /** The screen started next by activity. */
    protected static Intent next(Activity activity) {
        // Robolectric removes the intent it returns, so each call gives the next started screen
        // and a second call does not return the same one.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The parameters of the last request to path: its query and its form body. */
    protected Map<String, String> params(String path) {
        java.util.List<RecordedRequest> list = sent(path);
        if (list.isEmpty()) {
            // The failure message carries the dialog and the latest toast, which often show why
            // the screen sent nothing.
            throw new AssertionError("nothing sent to " + path + "; dialog: " + dialogText()
                    + "; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        // Only the last request to path is read, so after repeated sends the newest values are
        // checked.
        RecordedRequest r = list.get(list.size() - 1);
        Map<String, String> map = new HashMap<>();
        HttpUrl url = r.getRequestUrl();
        // Query values go in first; a body field with the same name then overwrites its value.
        for (String name : url.queryParameterNames()) {
            map.put(name, url.queryParameter(name));
        }
        // clone() reads a copy of the body buffer, so the recorded body stays whole and params()
        // can read the same request again.
        String body = r.getBody().clone().readUtf8();
        // A body starting with "{" is kept whole under "json". Any other non-empty body is decoded
        // as form pairs: "a=1&b=%7B%7D" gives a=1 and b={}, and a repeated name keeps its last
        // value.
        if (!body.isEmpty() && !body.startsWith("{")) {
            try {
                for (String pair : body.split("&")) {
                    int eq = pair.indexOf('=');
                    map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            } catch (java.io.UnsupportedEncodingException e) {
                throw new AssertionError(e);
            }
        } else if (!body.isEmpty()) {
            map.put("json", body);
        }
        return map;
    }
}
