/*
 * Covers the staff list and the details of one staff member who has left. The list first asks for
 * working staff of shop S1, and + opens StaffAddActivity. A search sends the typed name
 * URL-encoded. Row 0 opens StaffDetailActivity with the staff id, which loads the account through
 * editAccountData. Because workState is false there, txt_update2 is refused with a toast and
 * starts nothing, while txt_update1 still opens StaffAddActivity with the id for editing.
 */
package com.calrovex.dms.qwj.ui.limit;

import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.activitys.parts_mall.MallServerTest;
import com.calrovex.dms.utils.NoDoubleClickUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The staff list from the mine tab's 员工管理, and one staff member who has left. */
public class StaffLimitManageActivityTest extends MallServerTest {

    @Test
    public void searchesStaffAndRefusesToEditALeaversAccount() {
        // F083 to F085 are the operation permissions the screen reads from the preferences.
        prefs().edit().putString("operate_permission", "F083,F084,F085").commit();
        answer("/mUserController/listUsersPage", ok("{\"totalSize\":2,\"items\":[{\"ID\":\"u7\",\"name\":\"李四\",\"mobilePhone\":\"13900000000\",\"roleName\":\"店员\"},{\"ID\":\"u8\",\"name\":\"张三\",\"mobilePhone\":\"13800000000\",\"roleName\":\"施工人员\"}]}"));
        // workState false marks 李四 as having left; joinDate carries a time that the screen must
        // drop.
        answer("/mUserController/editAccountData", ok("{\"user\":{\"id\":\"u7\",\"name\":\"李四\",\"workState\":false,\"joinDate\":\"2020-01-02 00:00:00\"}}"));
        StaffLimitManageActivity list = Robolectric.buildActivity(StaffLimitManageActivity.class, new Intent()).setup().get();
        idle();
        String asked = sent("/mUserController/listUsersPage").get(0).getPath();
        // The first page request filters on working staff and the current shop S1.
        assertTrue(asked, asked.contains("workState=1") && asked.contains("shopId=S1"));
        RecyclerView staff = list.findViewById(R.id.list);
        assertTrue(rows(staff).contains("李四") && rows(staff).contains("张三"));
        tap(list.findViewById(R.id.img_add));
        // + starts the add screen, checked by its class name only.
        assertEquals(StaffAddActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        EditText search = list.findViewById(R.id.edt_input);
        search.setText("李");
        // The search fires on the keyboard's search action, so the newest request must carry the
        // name.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        int last = sent("/mUserController/listUsersPage").size() - 1;
        // %E6%9D%8E is 李 in UTF-8, percent-encoded.
        assertTrue(sent("/mUserController/listUsersPage").get(last).getPath().contains("name=%E6%9D%8E"));

        // Row 0 is 李四, so u7 goes to the details screen as id.
        click(row(staff, 0));
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("u7", open.getStringExtra("id"));
        StaffDetailActivity detail = Robolectric.buildActivity(StaffDetailActivity.class, open).setup().get();
        idle();
        assertTrue(sent("/mUserController/editAccountData").get(0).getPath().contains("u7"));
        // 2020-01-02 00:00:00 is shown as the date alone.
        assertEquals("2020-01-02", ((TextView) detail.findViewById(R.id.txt_date)).getText().toString());
        tap(detail.findViewById(R.id.txt_update2));
        assertEquals("已离职不允许修改", ShadowToast.getTextOfLatestToast());
        // The refusal must not start the account screen.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        tap(detail.findViewById(R.id.txt_update1));
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(StaffAddActivity.class.getName(), edit.getComponent().getClassName());
        // The same add screen is reused for editing, told apart by the id extra.
        assertEquals("u7", edit.getStringExtra("id"));
    }

}
