/*
 * Base class for the mall screen tests. Before every test, login() stores a session in the shared
 * preferences and answers the server paths that every mall screen calls, so each test only answers
 * its own screen's endpoints before it builds the activity. The helpers read back what a screen
 * shows. They walk the visible view tree for texts (collect), bind RecyclerView rows, lay out one
 * row so it can be tapped, decode a recorded form body, fire a SpringView load-more, and reach the
 * latest popup or dialog.
 */
package com.calrovex.dms.activitys.parts_mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.TextView;

import com.calrovex.dms.ServerTest;
import com.calrovex.dms.activitys.parts_mall.mall.PartsMallMainActivity;
import com.calrovex.dms.utils.NoDoubleClickUtils;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the mall tests: a logged-in mall user (token, user, shop, ERP customer) and helpers for
 * the ERP server's answers and for reading what a screen shows.
 */
public abstract class MallServerTest extends ServerTest {

    @Before
    public void login() {
        // commit() writes synchronously before it returns, so the values are stored before any
        // activity is built.
        prefs().edit().putString("token", "T1").putString("user_id", "U1").putString("user_name", "张三")
                .putString("shop_id", "S1").putString("shop_name", "一号店").putString("erp_id", "E1").commit();
        // isMallShowIndex is a static field and keeps its value between tests in the same JVM. It
        // is reset here so a tab chosen in one test does not carry over to the next.
        PartsMallMainActivity.isMallShowIndex = 0;
        // What every mall screen asks besides its own data: order and cart counts, messages,
        // the stock state and the update check.
        answer("/mOrderApi/orderSum", ok("{\"intell_status\":\"0\"}"));
        answer("/shoppingCart/listCartPageSize", ok("{\"count\":\"0\"}"));
        answer("/mMessage/msgSum", ok("{\"msgSum\":0}"));
        // erp() inserts the raw text as data, so the escaped quotes make the data the JSON string
        // "1" rather than the number 1.
        answer("/intell/app-store/dms-qty-state", erp("\"1\""));
        answer("/sys/getNewestVersionUpdate", ok("{\"versionUpdate\":{\"code\":0}}"));
    }

    /** Taps the view as a user does: past the double-tap guards, then runs what the tap queued. */
    protected static void click(View view) {
        tap(view);
    }


    /**
     * Delivers the server's answers through the main looper, as on a device, for screens that
     * ask before they have built what the answer fills: run idle() to deliver them.
     */
    protected static void answersThroughMainLooper() {
        // Swaps RxAndroid's main-thread scheduler for one that posts to the main Looper. Under
        // Robolectric, results observed on the main thread then wait in the looper's queue until
        // idle() runs, instead of running at once during setup.
        io.reactivex.android.plugins.RxAndroidPlugins.setMainThreadSchedulerHandler(
                s -> io.reactivex.android.schedulers.AndroidSchedulers.from(android.os.Looper.getMainLooper()));
    }

    /** Stores the permission codes of the mall and the smart warehouse, as login does. */
    protected static void permissions(String mall, String znc) {
        prefs().edit().putString("mall_permission", mall).putString("znc_permission", znc).commit();
    }

    /** An ERP-server answer: {"errCode":"1000","data":DATA}. */
    protected static String erp(String dataJson) {
        // dataJson goes in verbatim, so the caller must pass valid JSON. erp("\"1\"") gives data
        // "1" (a string), erp("1") gives the number 1, and erp("null") gives JSON null.
        return "{\"errCode\":\"1000\",\"errMsg\":\"\",\"data\":" + dataJson + "}";
    }

    /** Every visible text under the view, in order, joined by "|". */
    protected static String texts(View view) {
        List<String> out = new ArrayList<>();
        // Example: a layout holding "A", a hidden view "B" and then "C" yields "A|C". Hidden
        // subtrees and empty texts are skipped, and a parent's text comes before its children's.
        collect(view, out);
        return String.join("|", out);
    }

    /** The texts of every row of an adapter view's adapter. */
    protected static String rows(Adapter adapter, ViewGroup parent) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as convertView makes the adapter build each row fresh. All texts of all
            // rows share the one "|" separator, so rows "全部" and "机滤" give "全部|机滤", and a row
            // boundary cannot be told from a break inside a row.
            collect(adapter.getView(i, null, parent), out);
        }
        return String.join("|", out);
    }

    /** The form fields of a request body (a=1&b=2), URL-decoded. */
    protected static String body(okhttp3.mockwebserver.RecordedRequest request) {
        try {
            // clone() reads a copy of the recorded Okio buffer, so the body is not used up and
            // body() can be called again on the same request. The whole body is decoded at once,
            // so a "+" becomes a space, and an encoded "&" or "=" inside a value looks like a
            // separator.
            return java.net.URLDecoder.decode(request.getBody().clone().readUtf8(), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch only satisfies
            // the checked exception.
            throw new IllegalStateException(e);
        }
    }

    /** The texts of every row of a list, each row's texts joined by " ", rows by "|". */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static String rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Creating and binding a detached holder for every position reads rows that are off
            // screen too. These holders are never attached or laid out, so tapping them does not
            // reach the screen. Use row() for taps.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            List<String> row = new ArrayList<>();
            collect(holder.itemView, row);
            // Example: a row showing "博世火花塞" and "本店 4" becomes "博世火花塞 本店 4", and rows are then
            // joined by "|".
            out.add(String.join(" ", row));
        }
        return String.join("|", out);
    }

    /**
     * Row {@code position} of a list, laid out as the screen shows it: the list scrolled to the row
     * and the window laid out at 360x640 dp, as Shown.tap does.
     */
    protected static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition only returns holders the RecyclerView has laid out. So
        // the list is scrolled, a layout is requested and then performed, and only then is the
        // holder looked up.
        list.scrollToPosition(position);
        list.getRootView().requestLayout();
        com.calrovex.dms.activitys.Shown.layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " of the list is not shown");
        }
        // The returned view is the live, attached row, so clicks on its children reach the
        // adapter's real listeners.
        return holder.itemView;
    }

    /** The first visible view under root whose text is exactly {@code text}. */
    protected static TextView withText(View root, String text) {
        // A hidden view ends the search of its whole subtree, so text inside a GONE or INVISIBLE
        // parent is never found. Returns null when nothing matches.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Pulls the list up for its next page, as the user's drag does. */
    protected static void pullUp(com.liaoinstan.springview.widget.SpringView spring) {
        try {
            // getDeclaredField searches only the runtime class itself, so it finds the private
            // "listener" only if it is declared there. Calling onLoadmore on it skips the drag
            // gesture, and idle() then delivers the page request's answer. A missing field
            // surfaces as IllegalStateException.
            java.lang.reflect.Field field = spring.getClass().getDeclaredField("listener");
            field.setAccessible(true);
            ((com.liaoinstan.springview.widget.SpringView.OnFreshListener) field.get(spring)).onLoadmore();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        idle();
    }

    /** The content of the popup window shown last. */
    protected static View popup() {
        // Only the latest popup window is reachable, so tests call this right after the tap that
        // opens the popup they need.
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
    }

    /** The texts of every dialog shown so far, dialogs joined by "|". */
    protected static String dialogTexts() {
        List<String> out = new ArrayList<>();
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The decor view holds the dialog's whole window, so its title, message and buttons
            // all count.
            out.add(texts(dialog.getWindow().getDecorView()));
        }
        return String.join("|", out);
    }

    /** Taps the text {@code text} of the latest dialog. */
    protected static void clickInDialog(String text) {
        // The search covers only visible views of the latest dialog. If the text is not shown
        // there, withText returns null and that null is passed to click.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /**
     * Pre-order, depth-first walk that shares the rules of texts() and both rows() methods. An
     * invisible view cuts off its subtree, and only non-empty texts are added.
     */
    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
