/*
 * Opens WechatShareActivity with a campaign object parsed from JSON, checks that the poster shows
 * the name and the date range and that the group badge is visible for groupType "1", and saves the
 * poster, expecting the success toast.
 */
package com.calrovex.dms.qwj.ui.marketing.collector;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;
import com.calrovex.dms.bean.WechatShareObject;
import com.calrovex.dms.qwj.utils.GsonTools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.calrovex.dms.qwj.ui.marketing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A campaign poster from the web page's share hook, saved as a picture. */
public class WechatShareActivityTest extends ServerTest {

    @Test
    public void thePosterIsShownAndSaved() {
        // Storage permissions are granted first, so saving the picture does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Parsed with the app's own Gson helper, so the JSON keys must match the bean's fields.
        WechatShareObject poster = GsonTools.changeGsonToBean("{\"activityName\":\"春季保养\",\"startTime\":\"2030-03-01 08:00:00\","
                + "\"endTime\":\"2030-03-31 20:00:00\",\"activityContent\":\"到店送洗车\",\"groupType\":\"1\",\"ID\":\"a1\"}", WechatShareObject.class);
        WechatShareActivity activity = Robolectric.buildActivity(WechatShareActivity.class,
                new Intent().putExtra("data", poster)).setup().get();

        assertNotNull(text(activity, "春季保养"));
        // Start and end times are cut to the date and joined with ~.
        assertNotNull(text(activity, "2030-03-01~2030-03-31"));
        // groupType "1" is expected to show the group badge.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_group).getVisibility());
        Shown.tap(activity.findViewById(R.id.txt_save));
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
    }
}
