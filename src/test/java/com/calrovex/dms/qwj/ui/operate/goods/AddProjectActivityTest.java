/*
 * Builds the form with Robolectric directly and drives it by focus and taps. The name check runs
 * when focus leaves the name field. The save uses the one choice each of the class and
 * business-type dialogs holds, plus the car type's price row. Replies are swapped between the two
 * halves, so the same name check first refuses and then lets the save through.
 */
package com.calrovex.dms.qwj.ui.operate.goods;

import android.widget.EditText;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** "新增项目" on the repair form (extra carTypeId): a taken name is refused, a new project is saved. */
public class AddProjectActivityTest extends OrderTestBase {

    @Test
    public void refusesTakenNameThenSavesProject() {
        login("F012");
        // The car type list for carTypeId supplies the price row that itemPrices later sends.
        answer("/itemManage/queryCarTypeList", ok("[{\"id\":\"T1\",\"name\":\"轿车\",\"unitPrice\":\"80\",\"workHours\":\"1.5\"}]"));
        answer("/itemManage/ifItemExistItem", ok("true"));
        AddProjectActivity a = Robolectric.buildActivity(AddProjectActivity.class,
                intent(AddProjectActivity.class).putExtra("carTypeId", "T1")).setup().get();
        EditText name = a.findViewById(R.id.edt_name);
        name.requestFocus();
        // Focus then moves from name to code and the looper is idled, which runs the name check.
        name.setText("换机油");
        a.findViewById(R.id.edt_code).requestFocus();
        idle();
        assertEquals("项目名称已存在", ShadowToast.getTextOfLatestToast());
        // A taken name is both shown in a toast and cleared from the field.
        assertEquals("", name.getText().toString());

        // The check now answers false, so the new name does not block the save.
        answer("/itemManage/ifItemExistItem", ok("false"));
        answer("/itemManage/getItemTypeList", ok("[{\"id\":\"G1\",\"name\":\"保养\"}]"));
        answer("/goodsMarketing/queryBizTagList", ok("[{\"id\":\"B1\",\"name\":\"普通维修\"}]"));
        answer("/itemManage/addItemInfo", ok("\"P9\""));
        answer("/itemManage/queryItemInfoDetail", ok("{\"itemCode\":\"XM009\"}"));
        name.setText("换刹车油");
        ((EditText) a.findViewById(R.id.edt_code)).setText("XM009");
        tap(a.findViewById(R.id.txt_classify));
        // Each dialog is confirmed with its one item: G1 for the class, B1 for the business type.
        clickDialog("确定");
        tap(a.findViewById(R.id.txt_bustype));
        clickDialog("确定");
        tap(a.findViewById(R.id.txt_affirm));

        Map<String, String> sent = params("/itemManage/addItemInfo");
        assertEquals("换刹车油", sent.get("itemName"));
        assertEquals("G1", sent.get("categoryID"));
        assertEquals("B1", sent.get("bizTagID"));
        // The unit price 80 comes from the car type reply, not from anything typed.
        assertTrue(sent.get("itemPrices"), sent.get("itemPrices").contains("\"unitPrice\":\"80\""));
        // The form closes after the add reply.
        assertTrue(a.isFinishing());
    }
}
