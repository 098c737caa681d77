/*
 * Loads a staff member's account by the intent's id, shows it with the password masked, and saves
 * it through editMallAccountUser. An empty account name is refused with a toast before any
 * request. A valid save sends the account name, the selected role, the default shop, the account
 * state and the staff id. No password is sent while the masked value is left untouched.
 */
package com.calrovex.dms.qwj.ui.limit;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.activitys.parts_mall.MallServerTest;
import com.calrovex.dms.utils.NoDoubleClickUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Edit a staff member's login account from the staff details' 账号. */
public class StaffAccountUpdateActivityTest extends MallServerTest {

    @Test
    public void keepsTheStoredPasswordAndSavesTheAccount() {
        // The stored account has role m1 marked selected and two login shops, of which only S1 is
        // the default; the save is expected to send m1 and S1.
        answer("/mUserController/editAccountData", ok("{\"user\":{\"accountName\":\"lisi\",\"accountState\":true,\"passwordCipher\":\"c\","
                + "\"customerRoleType\":\"1\",\"shopName\":\"一号店\"},\"mkUser\":{},"
                + "\"mRoles\":[{\"id\":\"m1\",\"name\":\"采购组\",\"selected\":\"1\"}],"
                + "\"roleShop\":[{\"shopID\":\"S1\",\"shopName\":\"一号店\",\"isDefault\":1,\"isLogin\":1},{\"shopID\":\"S2\",\"shopName\":\"二号店\",\"isDefault\":0,\"isLogin\":1}]}"));
        answer("/mUserController/editMallAccountUser", ok("null"));
        // The id u7 is sent back as id on save.
        StaffAccountUpdateActivity activity = Robolectric.buildActivity(StaffAccountUpdateActivity.class,
                new Intent().putExtra("id", "u7")).setup().get();
        idle();
        EditText account = activity.findViewById(R.id.edt_account);
        assertEquals("lisi", account.getText().toString());
        // The stored cipher is never shown; the field holds six asterisks instead.
        assertEquals("******", ((EditText) activity.findViewById(R.id.edt_password)).getText().toString());

        // Clearing the account makes save stop with 请输入账号 before any request.
        account.setText("");
        tap(activity.findViewById(R.id.txt_save));
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());

        account.setText("lisi2");
        tap(activity.findViewById(R.id.txt_save));
        String saved = body(sent("/mUserController/editMallAccountUser").get(0));
        // Besides the new name, the role, default shop, state and id must be kept; password= must
        // be absent because the masked field was not edited.
        assertTrue(saved, saved.contains("accountName=lisi2") && saved.contains("mRoleID=m1") && saved.contains("shopID=S1")
                && saved.contains("accountState=true") && saved.contains("id=u7") && !saved.contains("password="));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

}
