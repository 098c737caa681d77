/*
 * Turns a view tree into the texts a user would see and imitates a finger tap with the checks a
 * real screen would impose, for the activity tests around it. text() and dialog() walk the tree
 * depth first through collect(), keeping visible views only. tap() first lays the whole window out
 * at 360x640 dp with layOut(), rejects views that are hidden, have no size or lie out of reach per
 * reachable(), scrolls the view into sight, hit-tests the centre of its visible part with target()
 * and takesTouch(), and fails if another view would catch the finger. scrolls() is the one list of
 * containers that both reachability and hit-testing treat as scrolling.
 */
package com.calrovex.dms.activitys;

import android.app.Dialog;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/** What the user sees: the visible texts of a view tree or of the dialog on top. */
public final class Shown {

    private Shown() {
    }

    /** The visible texts under {@code view}, one a line. */
    public static String text(View view) {
        // collect() appends each non-empty text followed by '\n', so two labels give e.g.
        // "老客户\n车主\n".
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /** The texts of the latest dialog while it shows, else "". */
    public static String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the most recent dialog is looked at; a dismissed one gives "" even if an older
        // dialog is still open.
        return dialog != null && dialog.isShowing() ? text(dialog.getWindow().getDecorView()) : "";
    }

    /**
     * Taps {@code view} as a finger would on a 360x640 dp screen: it must show (it and its parents
     * visible), have room after a layout pass, lie inside the window or inside a view that scrolls
     * to it, and, once scrolled into view, get the finger at the centre of its visible part (no
     * other view on top takes it first), else the test fails; then it is clicked.
     */
    public static boolean tap(View view) {
        // Layout has to come first, so the width, height and position checks below see real
        // numbers.
        int[] window = layOut(view);
        int width = window[0];
        int height = window[1];
        // The resource entry name, or toString() for views without an id, labels the failure
        // messages.
        String name = view.getId() == View.NO_ID ? view.toString()
                : view.getResources().getResourceEntryName(view.getId());
        // isShown() also requires every ancestor to be visible; zero width or height means nothing
        // a finger could land on.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("not shown to a user: " + name + " (" + view.getWidth() + "x" + view.getHeight() + ")");
        }
        if (!reachable(view, width, height)) {
            throw new AssertionError("outside the window, and nothing scrolls to it: " + name);
        }
        // immediate=true makes scrolling parents jump at once, so the offsets read next already
        // include the scroll.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Rect visible = new Rect(0, 0, view.getWidth(), view.getHeight());
        View root = view;
        boolean seen = true;
        // Walks up to the root, turning the rect into each parent's coordinates minus its scroll
        // and clipping to it; e.g. top 500 inside a parent scrolled by 300 becomes 200. seen turns
        // false once nothing is left.
        while (seen && root.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) root.getParent();
            visible.offset(root.getLeft() - parent.getScrollX(), root.getTop() - parent.getScrollY());
            seen = visible.intersect(0, 0, parent.getWidth(), parent.getHeight());
            root = parent;
        }
        if (seen && visible.intersect(0, 0, width, height)) {
            // The finger goes to the exact centre of what remains visible, in root coordinates.
            View finger = target(root, visible.exactCenterX(), visible.exactCenterY());
            // A hit on the view itself, on a child of it (a label inside a clickable row) or on a
            // clickable parent counts as the same target; anything else covers it.
            if (finger != null && !inside(finger, view) && !inside(view, finger)) {
                String other = finger.getId() != View.NO_ID ? finger.getResources().getResourceEntryName(finger.getId())
                        : finger instanceof TextView ? "\"" + ((TextView) finger).getText() + "\"" : finger.toString();
                throw new AssertionError("covered: a finger on " + name + " reaches " + other + " first");
            }
        }
        // The result is performClick()'s, true when a click listener ran.
        return view.performClick();
    }

    /** Lays out the window that holds {@code view} at 360x640 dp; returns that size in pixels. */
    public static int[] layOut(View view) {
        View root = view.getRootView();
        float density = view.getResources().getDisplayMetrics().density;
        // Pixel size follows the display density; at density 2 the window is 720x1280.
        int width = Math.round(360 * density);
        int height = Math.round(640 * density);
        // A root that asks for MATCH_PARENT height gets exactly 640 dp; others such as dialogs and
        // popups may be shorter and keep their wrapped height.
        boolean fills = root.getLayoutParams() != null
                && root.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, fills ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        return new int[]{width, height};
    }

    /** Whether some of {@code view} lies inside each parent, or can be scrolled into it, and inside the window. */
    private static boolean reachable(View view, int width, int height) {
        // Same walk as in tap(), but a scrolling parent moves the rect to where scrolling could
        // put it instead of where it sits now.
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        View child = view;
        while (child.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) child.getParent();
            rect.offset(child.getLeft() - parent.getScrollX(), child.getTop() - parent.getScrollY());
            if (scrolls(parent)) {
                // a scrolling parent can bring any of its content to the top-left of its viewport
                rect.offsetTo(Math.max(0, Math.min(rect.left, parent.getWidth() - Math.min(rect.width(), parent.getWidth()))),
                        Math.max(0, Math.min(rect.top, parent.getHeight() - Math.min(rect.height(), parent.getHeight()))));
            }
            // A rect that misses a non-scrolling parent can never be brought into view.
            if (!rect.intersect(0, 0, parent.getWidth(), parent.getHeight())) {
                return false;
            }
            child = parent;
        }
        // The root's own position places the rect in the window before the final window check.
        rect.offset(child.getLeft(), child.getTop());
        return rect.intersect(0, 0, width, height);
    }

    /**
     * The view that touch dispatch gives a finger at (x, y) of {@code view}: children topmost first
     * (highest Z, then last drawn), down to the deepest view that takes touches; null if none does.
     */
    private static View target(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            java.util.List<View> children = new java.util.ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(i));
            }
            // Collections.sort is stable, so children with equal Z keep their drawing order;
            // iterating from the end then visits the topmost first.
            java.util.Collections.sort(children, (a, b) -> Float.compare(a.getZ(), b.getZ()));
            for (int i = children.size() - 1; i >= 0; i--) {
                View child = children.get(i);
                // Converts the point into the child's coordinates, including the group's scroll
                // and the child's translation.
                float childX = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float childY = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                // Children that are invisible or do not contain the point are skipped; the first
                // child whose subtree takes the touch wins.
                if (child.getVisibility() != View.VISIBLE || childX < 0 || childY < 0
                        || childX >= child.getWidth() || childY >= child.getHeight()) {
                    continue;
                }
                View found = target(child, childX, childY);
                if (found != null) {
                    return found;
                }
            }
        }
        // If no child takes it, the group itself does when it takes touches, else null is passed
        // back up to the parent.
        return takesTouch(view) ? view : null;
    }

    /** Whether a touch that reaches {@code view} stops there. */
    private static boolean takesTouch(View view) {
        if (view.isClickable() || view.isLongClickable() || view.isContextClickable()
                || org.robolectric.Shadows.shadowOf(view).getOnTouchListener() != null) {
            return true;
        }
        // A scrolling container with content counts as taking the touch, so scrollable space above
        // a view covers it.
        return view instanceof ViewGroup && scrolls((ViewGroup) view) && ((ViewGroup) view).getChildCount() > 0;
    }

    /** Whether {@code view} is {@code group} or lies inside it. */
    private static boolean inside(View view, View group) {
        // Follows getParent() upward while it is a View, stopping at the root's non-View parent.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == group) {
                return true;
            }
        }
        return false;
    }

    private static boolean scrolls(ViewGroup group) {
        return group instanceof ScrollView || group instanceof HorizontalScrollView || group instanceof AbsListView
                || group instanceof NestedScrollView || group instanceof RecyclerView || group instanceof ViewPager;
    }

    /** Clicks the visible view of the latest dialog that shows {@code label}. */
    public static void clickInDialog(String label) {
        // Unlike tap() there is no layout or cover check; if no visible text matches the label,
        // nothing is clicked and no error is raised.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
    }

    private static boolean click(View view, String label) {
        // An invisible or gone view hides its whole subtree from the label search.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // contentEquals compares the label with the text whatever its CharSequence type; the first
        // match in depth-first order is clicked.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (click(group.getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void collect(View view, StringBuilder out) {
        // GONE and INVISIBLE subtrees are skipped entirely, matching what a user sees.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
