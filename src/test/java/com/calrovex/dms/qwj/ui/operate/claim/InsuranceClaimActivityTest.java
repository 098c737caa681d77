/*
 * Follows a claim from the repair-order form. The claim screen takes a report number and an
 * amount, looks insurers up by a typed name, and on save closes and hands the claim back to the
 * form. Saving the order then sends the claim inside billInsuranceList as JSON, with the chosen
 * insurer's id and the report number.
 */
package com.calrovex.dms.qwj.ui.operate.claim;

import android.content.Intent;
import android.widget.EditText;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The insurance claim of a repair order, entered from the form and saved with the order. */
public class InsuranceClaimActivityTest extends OrderTestBase {

    @Test
    public void claimIsSavedWithOrder() {
        login("A002");
        answer("/carInfoMarketing/queryCarInfoDetailMarketing", ok(CAR_DETAILS));
        answer("/workOrderMarketing/queryInsuranceCompanyByName", ok("[{\"id\":\"I1\",\"name\":\"平安保险\"}]"));
        answer("/workOrderMarketing/addMaintenanceOrder", ok("{\"id\":\"R1\"}"));
        Intent start = intent(OperateRepairAddOrderActivity.class).putExtra("id", "C1").putExtra("bean", car());
        OperateRepairAddOrderActivity form = Robolectric.buildActivity(OperateRepairAddOrderActivity.class, start).setup().get();
        idle();

        tap(form.findViewById(R.id.insuranceClaimTxt));
        InsuranceClaimActivity claim = follow(form, InsuranceClaimActivity.class);
        ((EditText) claim.findViewById(R.id.edt_report)).setText("BA001");
        ((EditText) claim.findViewById(R.id.edt_money)).setText("500");
        // A partial name is typed. The final check confirms that the lookup sent exactly that
        // typed part, not the full insurer name.
        search(claim.findViewById(R.id.edt_company), "平安");
        clickRow(claim.findViewById(R.id.list_company), "平安保险");
        tap(claim.findViewById(R.id.txt_save));
        assertTrue(claim.isFinishing());

        // The order is saved from the form's right header area. Only then do the claim fields
        // reach the server.
        tap(form.findViewById(R.id.layoutOrderRight));
        String claims = params("/workOrderMarketing/addMaintenanceOrder").get("billInsuranceList");
        assertTrue(claims, claims.contains("\"insuranceCompanyID\":\"I1\"") && claims.contains("\"reportNo\":\"BA001\""));
        assertEquals("平安", params("/workOrderMarketing/queryInsuranceCompanyByName").get("name"));
    }
}
