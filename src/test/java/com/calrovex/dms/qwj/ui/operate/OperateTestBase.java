/*
 * Gives the operate-screen tests their shared steps on top of the server test. login writes the
 * session into the preferences that the screens read. start builds an activity under Robolectric,
 * runs it through setup and drains queued work. The texts, find and click helpers walk the visible
 * view tree, so a test can assert on what is shown and tap by label. Afterwards params decodes the
 * query and form body of a recorded request into a map. A test therefore stubs the replies, drives
 * the screen, and then checks what was sent. Every tap ends with idle, so replies and posted work
 * land before the next assertion.
 */
package com.calrovex.dms.qwj.ui.operate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrovex.dms.ServerTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the operate-part tests (goods, procurement, stock, finance, reports): a
 * logged-in user with operate permissions, starting a screen, what it shows, tapping a label and
 * the parameters a request sent.
 */
public abstract class OperateTestBase extends ServerTest {

    /** Stores a logged-in user (U1 李四 of shop S1, a purchaser, tax rate 13) holding the given operate codes. */
    protected static void login(String... codes) {
        // commit writes synchronously, so a screen started right after already sees the session.
        // operate_permission holds the codes joined by commas, so login("K002", "B008") stores
        // "K002,B008".
        prefs().edit().putString("token", "TK").putString("user_id", "U1").putString("user_name", "李四")
                .putString("shop_id", "S1").putString("shop_name", "一店").putInt("manager", 1).putInt("is_purchase", 1)
                .putString("user_cost_model", "0").putString("user_rate", "{\"inTaxRate\":\"13\"}")
                .putString("operate_permission", String.join(",", codes)).commit();
    }

    protected static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Starts screen with the intent its caller sends and runs what it queued. */
    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup runs the lifecycle from create to resume. The following idle lets the reply to the
        // first request reach the screen before start returns.
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return a;
    }

    /** The visible texts under a view, joined by "|". */
    protected static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    /** The visible texts of a screen, laid out on a tall window so that its lists show their rows. */
    protected static String texts(Activity a) {
        View decor = a.getWindow().getDecorView();
        // The decor view is measured and laid out by hand at 1080 by 6000 pixels before it is
        // read, so that lists bind their rows. The tall height keeps rows further down from being
        // left unbound.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
        return texts(decor);
    }

    /** The texts of the latest dialog while it shows, else "". */
    protected static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog counts as no dialog, so the result is "" rather than that
        // dialog's old texts.
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    /** Taps the visible view under root whose text is exactly label. */
    protected static void click(View root, String label) {
        View v = find(root, label);
        if (v == null) {
            throw new AssertionError("no \"" + label + "\" in " + texts(root));
        }
        // Resetting NoDoubleClickUtils' last click time before each tap lets one test tap again
        // and again in quick succession.
        com.calrovex.dms.utils.NoDoubleClickUtils.initLastClickTime();
        v.performClick();
        idle();
    }

    protected static void click(Activity a, String label) {
        click(a.getWindow().getDecorView(), label);
    }

    /** Taps a choice of the newest showing dialog that offers it. */
    protected static void clickDialog(String label) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks the shown dialogs from newest to oldest and skips the dismissed ones. The choice
        // is therefore taken from the topmost dialog that offers it, even when an older dialog
        // with the same label is still open.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && find(d.getWindow().getDecorView(), label) != null) {
                click(d.getWindow().getDecorView(), label);
                return;
            }
        }
        throw new AssertionError("no dialog offers \"" + label + "\"; latest shows " + dialogText());
    }

    /** Types text into the visible field of the latest dialog whose hint is hint. */
    protected static void typeInDialog(String hint, String text) {
        View v = findHint(ShadowDialog.getLatestDialog().getWindow().getDecorView(), hint);
        if (v == null) {
            throw new AssertionError("no field \"" + hint + "\" in the dialog");
        }
        ((TextView) v).setText(text);
    }

    private static View findHint(View v, String hint) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only an EditText can match, and a field with no hint is skipped. contentEquals compares
        // the hint's characters, so a styled hint still matches plain text.
        if (v instanceof android.widget.EditText && ((TextView) v).getHint() != null && hint.contentEquals(((TextView) v).getHint())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findHint(((ViewGroup) v).getChildAt(i), hint);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The content of the latest popup window. */
    protected static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps row position of the list (listId) in the latest popup window. */
    protected static void clickPopupRow(int listId, int position) {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.AbsListView list = popup.getContentView().findViewById(listId);
        // The adapter makes the row view rather than a laid-out list, so the popup needs no
        // layout. The position also serves as the item id handed to the click listener.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** The text of the latest toast. */
    protected static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Taps the view with the given id. */
    protected static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }



    /** Lays out a list and taps its row at position. */
    protected static void clickRow(android.support.v7.widget.RecyclerView list, int position) {
        tap(row(list, position));
    }

    /** The view of a list's row at position, after laying the list out. */
    protected static View row(android.support.v7.widget.RecyclerView list, int position) {
        // Only the list is laid out, at 1080 by 4000, so that findViewHolderForAdapterPosition
        // finds holders. A row below that height, or a position past the adapter, has no holder
        // and fails with its position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        android.support.v7.widget.RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        if (h == null) {
            throw new AssertionError("no row " + position);
        }
        return h.itemView;
    }

    /** The screen started next by activity. */
    protected static Intent next(Activity activity) {
        // getNextStartedActivity takes the intent off Robolectric's queue of started activities.
        // Two calls therefore return two different starts, and an empty queue gives null.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String nextName(Activity activity) {
        Intent i = next(activity);
        // Gives null when nothing was started, so a test can assert that a tap opened no screen.
        return i == null ? null : i.getComponent().getClassName();
    }

    /** The parameters of the last request to path: its query and its form body ("json" for a JSON body). */
    protected Map<String, String> params(String path) {
        return params(path, -1);
    }

    /**
     * The parameters of request number index (from 0; -1 for the last) to path. The first page
     * of a list is its request 0: the synchronous answer can come before the screen sets its
     * load-more listener, which then asks for page 2 at once.
     */
    protected Map<String, String> params(String path, int index) {
        List<RecordedRequest> list = sent(path);
        if (list.isEmpty()) {
            throw new AssertionError("nothing sent to " + path + "; sent: " + sentPaths());
        }
        // An index of -1 picks the newest request, and 0 picks the first request.
        RecordedRequest r = list.get(index < 0 ? list.size() - 1 : index);
        Map<String, String> map = new HashMap<>();
        HttpUrl url = r.getRequestUrl();
        for (String name : url.queryParameterNames()) {
            map.put(name, url.queryParameter(name));
        }
        // The body buffer is cloned before reading, so the recorded request keeps its body for a
        // later params call on the same request.
        String body = r.getBody().clone().readUtf8();
        // A body that starts with neither { nor [ is read as a form body: pairs are split on & and
        // the first =, then URL-decoded. For example, "sheetID=K1&page=1" gives sheetID→K1 and
        // page→1, and form fields replace query parameters of the same name. A JSON body is kept
        // whole under "json".
        if (!body.isEmpty() && !body.startsWith("{") && !body.startsWith("[")) {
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

    /** The paths requested so far, for failure messages. */
    protected String sentPaths() {
        StringBuilder sb = new StringBuilder();
        for (RecordedRequest r : requests) {
            // Only the path before any query string is kept.
            sb.append(r.getPath().split("\\?")[0]).append(' ');
        }
        return sb.toString();
    }

    /**
     * find, findHint and collect skip an invisible view together with all its children. Hidden or
     * gone parts of a screen therefore never match a label and never appear in texts.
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

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // Each non-empty text is followed by "|", so a test can look for a label together with
            // the text after it, as in "label|value".
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
