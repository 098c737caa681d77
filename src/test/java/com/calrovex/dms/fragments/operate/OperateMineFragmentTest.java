/*
 * Reaches the all-applications tab by opening OperateMainActivity and tapping the home grid's only
 * cell, then edits the user's application grid. The stubbed reply puts every function under one
 * group and lists the user's current picks. fn gives each function a permissionId of "p" plus its
 * number, and those ids are what the save request carries. The tests cover opening a function from
 * the list, removing and adding cells within their limits, reordering by drag, and saving with the
 * edit button.
 */
package com.calrovex.dms.fragments.operate;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;
import com.calrovex.dms.activitys.operate.OperateMainActivity;
import com.calrovex.dms.lf.ui.incomeExpenses.IncomeExpensesManageActivity;
import com.calrovex.dms.utils.NoDoubleClickUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** "All applications" (tab 1 of OperateMainActivity): customising the grid of my applications. */
public class OperateMineFragmentTest extends ServerTest {

    /** A function of the all-applications list: {"id":ID,"name":NAME,"permissionId":"p"+N}. */
    private static String fn(String id, int n) {
        // Worked example: fn("B2", 2) gives id and appFunctionID B2, name 应用2 and permissionId p2.
        return "{\"id\":\"" + id + "\",\"appFunctionID\":\"" + id + "\",\"name\":\"应用" + n + "\",\"permissionId\":\"p" + n + "\"}";
    }

    /** Opens the operate home and taps its "more" cell, which switches to this tab. */
    private Activity open(String all, String mine) {
        prefs().edit().putString("operate_permission", "E005").commit();
        answer("/application/getMoreApplication", ok("{\"appFuncitionList\":[{\"appFunctionGroup\":{\"name\":\"财务\"},"
                + "\"appFuncitionList\":[" + all + "]}],\"appUserFunctionList\":[" + mine + "]}"));
        // The empty my-applications reply leaves the home grid with just the cell at position 0,
        // which the tap below uses to switch tabs.
        answer("/application/getMyApplicationList", ok("[]"));
        Activity a = Robolectric.buildActivity(OperateMainActivity.class, new Intent()).setup().get();
        idle();
        ((GridView) a.findViewById(R.id.grid_view)).performItemClick(null, 0, 0);
        layout();
        return a;
    }

    private static void layout() {
        // Runs the work the views posted over the next 100 ms, so the list and grid have laid-out
        // children before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Row {@code row} of the all-applications list (row 0 is the group title). */
    private static View listRow(Activity a, int row) {
        // Takes the list's child directly, so the row must already be laid out and on screen.
        return ((ViewGroup) a.findViewById(R.id.expandableListView)).getChildAt(row);
    }

    private static void tapEdit(Activity a) {
        // Resets the double-click guard so each tap on the edit button is handled, including the
        // second tap that saves.
        NoDoubleClickUtils.initLastClickTime();
        Shown.tap(a.findViewById(R.id.tv_drag_top_edit));
        layout();
    }

    @Test
    public void customiseTheGrid() {
        Activity a = open(fn("8857ECDC-7DBB-4F5B-BA2C-6051B319CF11", 1) + "," + fn("B2", 2), fn("8857ECDC-7DBB-4F5B-BA2C-6051B319CF11", 1));
        // Row 1 is the first function, and its id opens the income and expenses screen.
        Shown.tap(listRow(a, 1));
        assertEquals(IncomeExpensesManageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        tapEdit(a);
        GridView grid = a.findViewById(R.id.gridView);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // Removing the only cell is refused with a toast, and the grid keeps its one cell.
        Shown.tap(grid.getChildAt(0).findViewById(R.id.item_img_work_menu_action));
        assertEquals("留一个吧", ShadowToast.getTextOfLatestToast());
        assertEquals(1, grid.getAdapter().getCount());

        // Adding B2 from list row 2 grows the grid to two cells.
        Shown.tap(listRow(a, 2).findViewById(R.id.item_img_work_menu_action));
        assertEquals(2, grid.getAdapter().getCount());

        // drag the first application onto the second: the grid shows the new order and 完成 sends it
        layout();
        // The long click starts a drag on cell 0. An ACTION_UP at the centre of cell 1 drops it
        // there, swapping the two cells.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
        View drop = grid.getChildAt(1);
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, drop.getLeft() + drop.getWidth() / 2f, drop.getTop() + drop.getHeight() / 2f, 0));
        layout();
        assertEquals("应用2", ((TextView) grid.getChildAt(0).findViewById(R.id.item_tv_work_menu_name)).getText().toString());

        answer("/application/addMyApplication", ok("null"));
        tapEdit(a);
        // The second tap saves. The body lists permissionIds in the new grid order, p2 then p1,
        // with the comma URL-encoded as %2C, and the button goes back to 编辑.
        assertEquals("applications=p2%2Cp1", sent("/application/addMyApplication").get(0).getBody().readUtf8());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("编辑", ((TextView) a.findViewById(R.id.tv_drag_top_edit)).getText().toString());
    }

    @Test
    public void atMostElevenApplications() {
        // Twelve functions exist and ten are picked. Adding F11 (list row 11, since row 0 is the
        // title) reaches the cap of eleven, and adding F12 is refused.
        StringBuilder all = new StringBuilder(), mine = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            all.append(i > 1 ? "," : "").append(fn("F" + i, i));
            if (i <= 10) mine.append(i > 1 ? "," : "").append(fn("F" + i, i));
        }
        Activity a = open(all.toString(), mine.toString());
        tapEdit(a);
        GridView grid = a.findViewById(R.id.gridView);
        Shown.tap(listRow(a, 11).findViewById(R.id.item_img_work_menu_action));
        assertEquals(11, grid.getAdapter().getCount());
        Shown.tap(listRow(a, 12).findViewById(R.id.item_img_work_menu_action));
        assertEquals("最多添加11个应用", ShadowToast.getTextOfLatestToast());
        assertEquals(11, grid.getAdapter().getCount());
    }
}
