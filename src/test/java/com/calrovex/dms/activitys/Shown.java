package com.calrovex.dms.activitys;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/** What the user sees: the visible texts of a view tree or of the dialog on top. */
public final class Shown {

    private Shown() {
    }

    /** The visible texts under {@code view}, one a line. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /** The texts of the latest dialog while it shows, else "". */
    public static String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? text(dialog.getWindow().getDecorView()) : "";
    }

    /**
     * Taps {@code view} as a finger would: it must show (it and its parents visible) and have room on
     * the screen after a layout pass, else the test fails; then it is clicked.
     */
    public static boolean tap(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("not shown to a user: " + (view.getId() == View.NO_ID ? view.toString()
                    : view.getResources().getResourceEntryName(view.getId()))
                    + " (" + view.getWidth() + "x" + view.getHeight() + ")");
        }
        return view.performClick();
    }

    /** Clicks the visible view of the latest dialog that shows {@code label}. */
    public static void clickInDialog(String label) {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
    }

    private static boolean click(View view, String label) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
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
