/*
 * Covers the report push screen in two ways. Reached from the web report's push button, it loads
 * the WeChat binding by sheetID, shows the report as a QR image and pushes on tap. Started
 * directly with the extras the web report passes, an owner whose bindWeChat is false gets a toast
 * and no push request.
 */
package com.calrovex.dms.qwj.ui.operate.check;

import android.widget.ImageView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * 推送报告 in a check's web report opens the push screen ("id", "url", "type" check):
 * the report's QR code is shown and the report is pushed to the owner's WeChat; an owner without
 * WeChat gets nothing pushed.
 */
public class OperateCheckPushReportActivityTest extends OrderTestBase {

    @Test
    public void pushesReport() {
        login("K002");
        answer("/checkOrderManager/getTestReportDetails", ok("{\"url\":\"https://report.example/k1\"}"));
        answer("/checkCarApi/weChatPresentation", ok("{\"plateNumber\":\"粤A12345\",\"bindWeChat\":true}"));
        answer("/checkCarApi/pushWorkingReport", ok("{}"));
        OperateCheckWebReportActivity report = Robolectric.buildActivity(OperateCheckWebReportActivity.class,
                intent(OperateCheckWebReportActivity.class).putExtra("id", "K1")).setup().get();
        idle();
        tap(report.findViewById(R.id.txt_push));
        OperateCheckPushReportActivity a = follow(report, OperateCheckPushReportActivity.class);
        assertEquals("K1", params("/checkCarApi/weChatPresentation").get("sheetID"));
        // Only the presence of a drawable on the image is checked, not what the QR code holds.
        assertNotNull(((ImageView) a.findViewById(R.id.img)).getDrawable());

        tap(a.findViewById(R.id.txt_push));
        assertEquals("K1", params("/checkCarApi/pushWorkingReport").get("sheetID"));
        assertEquals("推送成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusesOwnerWithoutWeChat() {
        login("K002");
        answer("/checkCarApi/weChatPresentation", ok("{\"plateNumber\":\"粤A12345\",\"bindWeChat\":false}"));
        // These three extras are the ones the web report passes. Only the binding reply is
        // stubbed, because this path asks for nothing else before the refusal.
        OperateCheckPushReportActivity a = Robolectric.buildActivity(OperateCheckPushReportActivity.class, intent(OperateCheckPushReportActivity.class)
                .putExtra("id", "K1").putExtra("url", "https://report.example/k1").putExtra("type", "check")).setup().get();
        idle();
        tap(a.findViewById(R.id.txt_push));
        assertEquals("该车主未关联微信，首次需要扫码获取报告", ShadowToast.getTextOfLatestToast());
        // Zero push requests, not just the toast, show that the tap stopped before the request.
        assertEquals(0, sent("/checkCarApi/pushWorkingReport").size());
    }
}
