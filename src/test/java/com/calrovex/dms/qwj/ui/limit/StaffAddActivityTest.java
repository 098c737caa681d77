/*
 * Fills the new-staff form and saves it through addMUsers. Setup loads the work types and roles
 * from getUserData and the shops from queryShopShopSetting. The save checks required fields in
 * order, stopping at the first gap with a toast. When the 施工人员 role is chosen, a technician level
 * is required, and none is offered, so saving stops without a request. Switching to 服务顾问 lets the
 * save through. The posted form holds the typed fields, the gender picked in the dialog, the role
 * name, the shop ID and workState 1, and the screen then finishes.
 */
package com.calrovex.dms.qwj.ui.limit;

import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.activitys.parts_mall.MallServerTest;
import com.calrovex.dms.utils.NoDoubleClickUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Add a staff member from the staff list's +: required fields, roles, and the save. */
public class StaffAddActivityTest extends MallServerTest {

    @Test
    public void checksTheFormAndSavesANewStaffMember() {
        // The technician level list is empty, so a role needing a level can never pass the save
        // check.
        answer("/mUserController/getUserData", ok("{\"worklist\":[\"机修\",\"钣金\"],\"rolelist\":[\"服务顾问\",\"施工人员\"],\"technicianLevellist\":[]}"));
        // A single shop; its ID S1, not its name, ends up in the form as shopName.
        answer("/mUserController/queryShopShopSetting", ok("[{\"ID\":\"S1\",\"name\":\"一号店\"}]"));
        answer("/mUserController/addMUsers", ok("null"));
        StaffAddActivity activity = Robolectric.buildActivity(StaffAddActivity.class, new Intent()).setup().get();
        idle();

        // The post field opens a dialog explaining the system roles instead of a picker.
        tap(activity.findViewById(R.id.txt_post));
        assertTrue(Shown.dialog().contains("系统角色说明"));
        // Name is the first check, so an empty form stops here.
        tap(activity.findViewById(R.id.txt_save));
        assertEquals("请输入员工姓名", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.edt_name)).setText("王五");
        ((EditText) activity.findViewById(R.id.edt_phone)).setText("13700000000");
        ((EditText) activity.findViewById(R.id.edt_amount)).setText("3000");
        click(activity.findViewById(R.id.txt_sex));
        // Confirms the sex picker without moving it; the saved form shows this gives 男.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        RecyclerView roles = activity.findViewById(R.id.recyclerView);
        // Row 1 is 施工人员, which makes a technician level required.
        click(row(roles, 1));
        tap(activity.findViewById(R.id.txt_save));
        assertEquals("请选择技师等级", ShadowToast.getTextOfLatestToast());
        // The refused save must not have reached the server.
        assertEquals(0, sent("/mUserController/addMUsers").size());

        // Tapping row 1 again deselects it, and row 0 (服务顾问) is selected instead, so no level is
        // needed.
        click(row(roles, 1));
        click(row(roles, 0));
        tap(activity.findViewById(R.id.txt_save));
        String saved = body(sent("/mUserController/addMUsers").get(0));
        // gender=男 comes from the untouched picker, shopName=S1 from the only shop, and
        // workState=1 marks the new member as working.
        assertTrue(saved, saved.contains("name=王五") && saved.contains("phone=13700000000") && saved.contains("gender=男")
                && saved.contains("roleName=服务顾问") && saved.contains("shopName=S1") && saved.contains("workState=1"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

}
