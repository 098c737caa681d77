/*
 * Static helpers used by the marketing tests. They find a visible TextView by its exact text in a
 * depth-first walk from a root view or an activity's decor view. Clicking climbs from that view to
 * the nearest ancestor with a click listener, so a row's label taps the row. resetClicks clears
 * both click guards and must run before any tap that follows another.
 */
package com.calrovex.dms.qwj.ui.marketing;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.utils.NoDoubleClickUtils;

import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

/** Test helper of the marketing tests: finds what the user sees on a screen by its text. */
public final class Screens {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private Screens() {
    }

    /**
     * Lets the next taps through: the app drops a second tap on a view within half a second, and
     * ButterKnife drops taps until the main looper has run (which a finished test never does).
     */
    public static void resetClicks() {
        NoDoubleClickUtils.initLastClickTime();
        // Sets the static field by name through reflection; the field name has to match
        // ButterKnife's DebouncingOnClickListener.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** The shown view whose text is {@code text}, or null. */
    public static TextView text(View root, String text) {
        // contentEquals compares characters, so styled text still matches. isShown also requires
        // every ancestor to be visible, which skips text inside folded or hidden sections.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        // Children are searched in index order and the first match wins, so with duplicate texts
        // the earliest in the tree is taken.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown view of the activity whose text is {@code text}, or null. */
    public static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the shown view of the activity with this text (a list row's text clicks the row). */
    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the shown view under {@code root} with this text (a list row's text clicks the row). */
    public static void click(View root, String text) {
        View view = text(root, text);
        if (view == null) {
            // Fails the test at once instead of handing null to the tap.
            throw new AssertionError("not shown: " + text);
        }
        // Stops at the first view with a listener, or at the top view when the parent is no longer
        // a View; that top view is tapped even if nothing there listens.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        Shown.tap(view);
    }
}
