/*
 * Gathers the view-level helpers the scan and select tests share. It provides taps that pass both
 * the app's and ButterKnife's double-click guards, picks rows in the newest popup, reads the
 * newest open dialog, and types on the plate keyboard by finding visible keys by label. Every
 * lookup is a depth-first search of the view tree that returns the first match or null. Callers do
 * not check for null, so a missing key, list or dialog surfaces as a NullPointerException.
 */
package com.calrovex.dms.activitys.operate.select;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.parkingwang.keyboard.view.InputView;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Small helpers shared by the customer/car screen tests. */
public final class CustTest {

    private CustTest() {
    }

    /** Taps row {@code position} of the list in the popup shown last (MyBottomPopup, MyTopPopup). */
    public static void tapPopupRow(int position) {
        // Robolectric records popups on the application and the latest is taken, so this must run
        // right after the tap that opened the popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        com.calrovex.dms.ServerTest.tapItem(findList(popup.getContentView()), position);
    }

    /** Taps item {@code position} of the RecyclerView {@code id} in the popup shown last. */
    public static void tapPopupGridItem(int id, int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapListItem((RecyclerView) popup.getContentView().findViewById(id), position);
    }

    /** Lays a RecyclerView out and taps its item {@code position}. */
    public static void tapListItem(RecyclerView list, int position) {
        // A RecyclerView creates no child views until it is measured and laid out. The 1080 by
        // 4000 box lets getChildAt(position) find the row rather than null, as long as the rows
        // fit within that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        // Resetting the double-tap guard makes this click count even right after another tap.
        NoDoubleClickUtils.initLastClickTime();
        list.getChildAt(position).performClick();
    }

    /** A user's tap after a pause: the app's double-tap guard (NoDoubleClickUtils) lets it through. */
    public static void tap(View view) {
        NoDoubleClickUtils.initLastClickTime();
        // ButterKnife's @OnClick guard re-arms from a posted runnable, which a test's looper may
        // never run: re-arm it as the device's next frame would.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so the null target re-arms it for every ButterKnife click
            // listener at once.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        com.calrovex.dms.activitys.Shown.tap(view);
    }

    /** The text of the message dialog (TextDialog) shown last. */
    public static String dialogText() {
        return ((TextView) dialogView(R.id.tv_dialog_text)).getText().toString();
    }

    /** The view {@code id} of the newest shown dialog that has one. */
    public static View dialogView(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog backwards, skipping any that are no longer showing, since
        // ShadowDialog keeps every dialog ever shown.
        for (int i = shown.size() - 1; i >= 0; i--) {
            View view = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** Types {@code plate} on the plate keyboard shown in {@code activity}, key by key. */
    public static void typePlate(Activity activity, String plate) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < plate.length(); i++) {
            // Each character is matched against a one-character key label; a character with no
            // visible key yields null and the click throws.
            View key = findKey(content, String.valueOf(plate.charAt(i)));
            key.performClick();
        }
    }

    /** Presses the plate keyboard's key labelled {@code label} (e.g. its OK key "确定"). */
    public static void pressKey(Activity activity, String label) {
        // The keyboard is the content's last child; the screen's own views before it may carry the
        // same label (the OK button reads "确定" too).
        ViewGroup content = activity.findViewById(android.R.id.content);
        findKey(content.getChildAt(content.getChildCount() - 1), label).performClick();
    }

    private static View findKey(View view, String text) {
        // The plate input view and everything inside it are skipped, so only keys and other
        // visible text views can match.
        if (view instanceof InputView) {
            return null;
        }
        // isShown also requires every ancestor to be visible, so keys on a hidden panel never
        // match. contentEquals compares characters whatever CharSequence type the label holds.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findKey(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Finds the first ListView under the popup's content depth-first, or null.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
