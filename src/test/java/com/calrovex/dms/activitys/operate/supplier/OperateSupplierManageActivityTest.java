/*
 * Robolectric tests for the supplier screens, run against canned server replies. The first test
 * follows one supplier from the list, through the add form's empty-name check and the cloud
 * supplier picker, to the save request and its toast. Requests are checked through params on each
 * endpoint. The picker's result is carried back into the form by hand. The second test checks that
 * the mobile and landline fields are sent under separate keys.
 */
package com.calrovex.dms.activitys.operate.supplier;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.calrovex.dms.R;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;
import com.calrovex.dms.qwj.ui.operate.purchase.AddSuppliersActivity;
import com.calrovex.dms.qwj.ui.operate.purchase.ChooseCloudSupplersActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Menu F022 lists the suppliers; 新增 opens the add-supplier form, which copies a cloud
 * supplier of the shop's region (ChooseCloudSupplersActivity, result 7) and saves it.
 */
public class OperateSupplierManageActivityTest extends OperateTestBase {

    @Test
    public void supplierIsCopiedFromTheCloudAndAdded() {
        login("F022");
        // The region the cloud picker asks for comes from this stored shop info, so it must be
        // written before that picker starts.
        prefs().edit().putString("shop_info", "{\"province\":\"440000\",\"province_name\":\"广东省\",\"city\":\"440300\",\"city_name\":\"深圳市\",\"area\":\"440305\"}").commit();
        answer("/supplierMarketing/listSupplierMarketingPage", ok("{\"items\":[{\"id\":\"SU1\",\"supplierName\":\"华南配件\"}]}"));
        OperateSupplierManageActivity list = start(OperateSupplierManageActivity.class, intent(OperateSupplierManageActivity.class));
        assertTrue(texts(list).contains("华南配件"));
        // The title bar's right button is the 新增 entry; it starts the add form instead of adding
        // in place.
        tap(list, R.id.title_bar_right);
        Intent add = next(list);
        assertEquals(AddSuppliersActivity.class.getName(), add.getComponent().getClassName());

        AddSuppliersActivity a = start(AddSuppliersActivity.class, add);
        // Tapping 确定 with the name still empty must stop at the toast, before any save request is
        // built.
        click(a, "确定");
        assertEquals("请输入供应商名称", toast());

        answer("/supplierMarketing/erpSupplierCloudApp", ok("{\"items\":[{\"id\":\"C9\",\"name\":\"云配件\",\"province\":\"4400001\",\"city\":\"440300\","
                + "\"district\":\"440305\",\"province_name\":\"广东省\",\"city_name\":\"深圳市\",\"district_name\":\"南山区\",\"contact_mobile\":\"13700000000\"}]}"));
        ChooseCloudSupplersActivity cloud = start(ChooseCloudSupplersActivity.class, intent(ChooseCloudSupplersActivity.class));
        Map<String, String> region = params("/supplierMarketing/erpSupplierCloudApp");
        assertEquals("440000", region.get("province"));
        assertEquals("440305", region.get("area"));
        clickRow((RecyclerView) cloud.findViewById(R.id.list), 0);
        assertEquals(7, shadowOf(cloud).getResultCode());
        // The request code and the result code are both 7, as the picker sets them; the form only
        // fills its fields from a result that arrives this way.
        shadowOf(a).callOnActivityResult(7, 7, shadowOf(cloud).getResultIntent());
        assertEquals("云配件", ((EditText) a.findViewById(R.id.edt_name)).getText().toString());

        // The save reply body is an empty JSON string; the form only needs the request to succeed.
        answer("/supplierMarketing/saveOrEditSupplierApp", ok("\"\""));
        click(a, "确定");
        Map<String, String> sent = params("/supplierMarketing/saveOrEditSupplierApp");
        assertEquals("云配件", sent.get("supplierName"));
        assertEquals("C9", sent.get("erpSupplierID"));
        // The cloud row carried 4400001 and the shop info 440000; expecting 440000 shows the saved
        // province is not copied as is from the row's province field.
        assertEquals("440000", sent.get("province"));
        // payType is never touched in this test, so 1 is the value the form sends by default.
        assertEquals("1", sent.get("payType"));
        assertEquals("新增成功", toast());
        // A successful save closes the form as well as showing 新增成功.
        assertTrue(a.isFinishing());
    }

    @Test
    public void mobileAndLandlineAreSentUnderTheirOwnKeys() {
        login("F022");
        AddSuppliersActivity a = start(AddSuppliersActivity.class, intent(AddSuppliersActivity.class));
        ((EditText) a.findViewById(R.id.edt_name)).setText("华南配件");
        EditText mobile = a.findViewById(R.id.edt_moblie);
        // The hint pins edt_moblie as the mobile-number field, so the test does not depend on the
        // id alone.
        assertEquals("请输入手机号", mobile.getHint().toString());
        mobile.setText("13700000000");
        ((EditText) a.findViewById(R.id.edt_tel)).setText("0755-12345678");
        answer("/supplierMarketing/saveOrEditSupplierApp", ok("\"\""));
        click(a, "确定");
        Map<String, String> sent = params("/supplierMarketing/saveOrEditSupplierApp");
        assertEquals("13700000000", sent.get("mobilePhone"));
        assertEquals("0755-12345678", sent.get("telePhone"));
    }
}
