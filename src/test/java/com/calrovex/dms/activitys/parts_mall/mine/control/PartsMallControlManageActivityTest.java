/*
 * Walks the mall permission groups screen from list to add. The test lists one group and checks
 * that tapping it opens the update screen with the group's id. It follows the title bar's add
 * button into PartsMallControlAddActivity, built from the very Intent that was started. There it
 * checks that saving without a name is refused, then names a group, ticks one permission and saves
 * it.
 */
package com.calrovex.dms.activitys.parts_mall.mine.control;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.parts_mall.MallServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mall permission groups from the mine tab's 权限组管理: list, open one, add one. */
public class PartsMallControlManageActivityTest extends MallServerTest {

    @Test
    public void listsGroupsAndAddsOneWithItsPermissions() {
        answersThroughMainLooper();
        // One group; its id g1 must reappear as the update screen's id extra.
        answer("/mUserController/listMRolesPage", ok("{\"items\":[{\"id\":\"g1\",\"name\":\"采购组\",\"remark\":\"负责采购\"}]}"));
        // A permission tree with one group, one subgroup and two leaves, B001 and B002.
        answer("/mUserController/queryRoles", ok("{\"permissions\":[{\"groupName\":\"商城\",\"childList\":[{\"groupName\":\"订单\","
                + "\"twoList\":[{\"id\":\"B001\",\"name\":\"查看订单\"},{\"id\":\"B002\",\"name\":\"取消订单\"}]}]}]}"));
        answer("/mUserController/addMRoles", ok("null"));
        PartsMallControlManageActivity groups = Robolectric.buildActivity(PartsMallControlManageActivity.class, new Intent()).setup().get();
        idle();
        RecyclerView list = groups.findViewById(R.id.recyclerView);
        assertTrue(rows(list).contains("采购组"));
        click(row(list, 0));
        Intent update = shadowOf(groups).getNextStartedActivity();
        assertEquals(PartsMallControlUpdateActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("g1", update.getStringExtra("id"));

        // The title bar's right button starts the add screen; its Intent is captured and reused so
        // the add screen gets whatever extras the button set.
        click(groups.findViewById(R.id.title_bar_right));
        Intent add = shadowOf(groups).getNextStartedActivity();
        PartsMallControlAddActivity adding = Robolectric.buildActivity(PartsMallControlAddActivity.class, add).setup().get();
        idle();
        RecyclerView permissions = adding.findViewById(R.id.recyclerView);
        // Rows flatten the tree: a header row joining 商城 and 订单, then one row per twoList entry,
        // so B001 is row 1 and B002 is row 2.
        assertTrue(rows(permissions).startsWith("商城-订单|查看订单"));
        click(adding.findViewById(R.id.tv_parts_mall_control_save));
        // Saving with an empty name must stop at a prompt and send nothing.
        assertTrue(dialogTexts().contains("请输入权限组名称"));
        assertEquals(0, sent("/mUserController/addMRoles").size());

        ((EditText) adding.findViewById(R.id.et_parts_mall_control_name)).setText("仓管组");
        // Ticks row 2, which is B002, through its item layout rather than the row itself.
        click(row(permissions, 2).findViewById(R.id.item_layout_parts_mall_control));
        click(adding.findViewById(R.id.tv_parts_mall_control_save));
        String saved = body(sent("/mUserController/addMRoles").get(0));
        // The saved body carries the typed name and the ticked ids, each followed by a comma: one
        // tick gives B002 with a trailing comma.
        assertTrue(saved, saved.contains("name=仓管组") && saved.contains("rolePermissions=B002,"));
        // A successful save closes the add screen.
        assertTrue(adding.isFinishing());
    }
}
