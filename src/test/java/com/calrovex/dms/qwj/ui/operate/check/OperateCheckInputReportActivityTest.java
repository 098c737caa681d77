/*
 * Exercises the result-entry screen for a sheet id, whose section info is requested by sheetID.
 * When packageIsBatch is true, the all-good action sets the whole sheet at once. Sections sit as
 * child views inside each category row's section layout. Tapping one opens a detail screen by
 * sectionType: "0" opens the general section screen and "1" opens the body screen. Either screen
 * loads the section's items and checks its input before saving.
 */
package com.calrovex.dms.qwj.ui.operate.check;

import android.widget.ListView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Entering a check's results ("修改" on a pending check, "id"): a check package marks all as
 * good at once; a section opens its input screen, where a result must be chosen before saving.
 */
public class OperateCheckInputReportActivityTest extends OrderTestBase {

    @Test
    public void marksAllGood() {
        login("K002");
        answer("/checkCarApi/getSheetSectionInfo", ok("{\"sheetInfo\":{\"packageIsBatch\":true,\"packageID\":\"PK1\",\"plateNumber\":\"粤A12345\","
                + "\"carID\":\"C1\"},\"sheetCategoryList\":[]}"));
        answer("/checkCarApi/batchSetGood", ok("{}"));
        OperateCheckInputReportActivity a = Robolectric.buildActivity(OperateCheckInputReportActivity.class,
                intent(OperateCheckInputReportActivity.class).putExtra("id", "K1")).setup().get();
        idle();
        assertEquals("K1", params("/checkCarApi/getSheetSectionInfo").get("sheetID"));
        tap(a.findViewById(R.id.txt_all));
        assertEquals("K1", params("/checkCarApi/batchSetGood").get("sheetID"));
        assertEquals("批量设置成功", ShadowToast.getTextOfLatestToast());
        // Two section-info requests show that the screen reloads the sheet after the batch set
        // succeeds.
        assertEquals(2, sent("/checkCarApi/getSheetSectionInfo").size());
    }

    @Test
    public void entersSectionResult() {
        login("K002");
        answer("/checkCarApi/getSheetSectionInfo", ok("{\"sheetInfo\":{\"packageIsBatch\":false,\"packageID\":\"PK1\",\"carID\":\"C1\"},"
                + "\"sheetCategoryList\":[{\"categoryName\":\"底盘\",\"sheetSectionList\":[{\"id\":\"X1\",\"sectionName\":\"刹车片\",\"sectionType\":\"0\"}]}]}"));
        answer("/checkCarApi/getSheetSectionItemInfo", ok("{\"sheetSectionList\":[]}"));
        answer("/checkCarApi/saveSheetSectionCheckInfo", ok("{}"));
        OperateCheckInputReportActivity a = Robolectric.buildActivity(OperateCheckInputReportActivity.class,
                intent(OperateCheckInputReportActivity.class).putExtra("id", "K1")).setup().get();
        idle();
        // Row 0 is the only category, and the first child of its sections layout is its only
        // section.
        android.view.ViewGroup sections = row(a.findViewById(R.id.list), 0).findViewById(R.id.layout_report_sections);
        tap(sections.getChildAt(0));
        OperateCheckSectionDetailActivity section = follow(a, OperateCheckSectionDetailActivity.class);
        // The opened section screen requests its items with the section id sent as sheetSectionID.
        assertEquals("X1", params("/checkCarApi/getSheetSectionItemInfo").get("sheetSectionID"));
        tap(section.findViewById(R.id.txt_save));
        // Saving before a result is picked only toasts. Choosing txt_normal and saving again sends
        // valueType "1" with the sheet and section ids.
        assertEquals("请选择检测结果", ShadowToast.getTextOfLatestToast());

        tap(section.findViewById(R.id.txt_normal));
        tap(section.findViewById(R.id.txt_save));
        java.util.Map<String, String> sent = params("/checkCarApi/saveSheetSectionCheckInfo");
        assertEquals("K1", sent.get("sheetID"));
        assertEquals("X1", sent.get("sectionID"));
        assertEquals("1", sent.get("valueType"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bodySectionNeedsAFaultState() {
        login("K002");
        // sectionType "1" makes this a body section, so the tap opens the body detail screen
        // instead of the general one.
        answer("/checkCarApi/getSheetSectionInfo", ok("{\"sheetInfo\":{\"packageIsBatch\":false,\"packageID\":\"PK1\",\"carID\":\"C1\"},"
                + "\"sheetCategoryList\":[{\"categoryName\":\"车身\",\"sheetSectionList\":[{\"id\":\"X2\",\"sectionName\":\"外观\",\"sectionType\":\"1\"}]}]}"));
        answer("/checkCarApi/getSheetSectionItemInfo", ok("{\"sectionInfo\":{\"comment\":\"\"},"
                + "\"sectionCommentList\":[{\"comment\":\"左前门划痕\"},{\"comment\":\"后杠凹陷\"}]}"));
        OperateCheckInputReportActivity a = Robolectric.buildActivity(OperateCheckInputReportActivity.class,
                intent(OperateCheckInputReportActivity.class).putExtra("id", "K1")).setup().get();
        idle();
        android.view.ViewGroup sections = row(a.findViewById(R.id.list), 0).findViewById(R.id.layout_report_sections);
        tap(sections.getChildAt(0));
        OperateCheckSectionCarDetailActivity body = follow(a, OperateCheckSectionCarDetailActivity.class);
        assertEquals("X2", params("/checkCarApi/getSheetSectionItemInfo").get("sheetSectionID"));
        // The section's common remarks: 常用备注 drops them and the one picked fills the remark.
        tap(body.findViewById(R.id.img_add_remarks));
        ListView remarks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list);
        // The popup list is clicked at position 1 with a null view, which picks the second remark.
        // The remark field then holds exactly that remark.
        remarks.performItemClick(null, 1, 1);
        assertEquals("后杠凹陷", ((TextView) body.findViewById(R.id.remarksEdt)).getText().toString());
        tap(body.findViewById(R.id.txt_save));
        // A body section also needs a fault state, so a remark alone is not enough to save.
        assertEquals("请选择故障状态", ShadowToast.getTextOfLatestToast());
    }
}
