/*
 * Table-driven check of WorkCodeUtils.MenuCode. For each menu row it stores the operate codes in
 * preferences, runs MenuCode for that id on a bare Activity and reads the intent that was started.
 * With the row's code present, the right screen must open with its extra. With only a look-alike
 * code, nothing must start and 权限不足 must be toasted. The second test pins CheckPermission's
 * whole-code matching for each module. It also shows that an unknown id starts nothing and
 * requests no URL.
 */
package com.calrovex.dms.utils;

import android.app.Activity;
import android.content.Intent;

import com.calrovex.dms.ServerTest;
import com.calrovex.dms.bean.OperateMyWorkApplyBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The menu (WorkCodeUtils.MenuCode) and the permission codes it checks (CheckPermission). */
public class WorkCodeUtilsRulesTest extends ServerTest {

    /**
     * A prefix shared by many menu ids; MENU rows append the final characters.
     */
    private static final String P = "0F0D5213-B864-47E9-8EA3-01BCB9E75";

    /** Menu id, the operate code it needs ("-": none), the screen it opens, an extra it sends. */
    private static final String[] MENU = {
            "8857ECDC-7DBB-4F5B-BA2C-6051B319CF11 E005 IncomeExpensesManageActivity", P + "224 L003 ReservationManageActivity",
            P + "223 L001 OperateSelectCarActivity type=8", P + "210 K001 OperateSelectCarActivity type=3",
            P + "211 K002 OperateCheckListActivity", P + "205 B009 OperateCustomerManageActivity",
            P + "209 B019 OperateVipMeteringActivity type=5", P + "208 B016 CardMoneyBuySelectCarListActivity type=4",
            P + "219 H003 CustomerRemindActivity", P + "301 B056 DepositInquiryActivity", P + "200 B052 DepositManageActivity",
            "99E2F8A9-0794-486A-A60A-60AB07CC08EA B027 ComboRecordActivity", "3034FC92-79CC-40FA-A817-35FA10E23F90 B040 VisitListActivity",
            "1034FC92-79CC-40FA-A817-35FA10E23F91 - PackageChangeRecordActivity", P + "214 C0002 OperateProcureSelectSupplierActivity",
            P + "215 C0009 OperatePurchaseOrderManageActivity", "7141DFC3-2EC8-466A-8E53-85EAC308507B M055 CouponVerificationListActivity",
            "49A753D3-11DB-4917-B9B0-25ADD2B0BE55 C012 OperateProcureSelectSupplierActivity type=return",
            "087E8928-B7B5-4A42-A6D0-72A7B9E3E375 C019 OperatePurchaseReturnManageActivity", P + "217 D009 InventoryBillNewActivity",
            P + "218 D014 InventoryBillManageActivity", "0F0D5213-B864-47E9-8EA3-01BCB9E73320 D059 OperateSelectCarActivity type=10",
            "0F0D5213-B864-47E9-8EA3-01BCB9E73321 D065 DepositSlipManageActivity", "3A064426-A382-4F97-8145-3A1C15440B6B D027 TransferOrderAddActivity",
            "BA3A1F24-EB02-4F7D-8C0E-0E62B1E1255C D055 TransferOrderListActivity", "F54DC748-1B63-48CD-BB3D-50DD4AE63211 D079 TransferOrderApplyActivity",
            "25C269A4-6E37-48A5-93CD-EF88A2A06B7E D086 TransferApplyListActivity", P + "206 F007 OperateGoodsManageActivity",
            P + "220 F016 ProjectManageActivity", P + "207 F022 OperateSupplierManageActivity",
            "3AD13C58-05F8-46F6-AA2E-16F65275BF5E Q021 BaseWebActivity url=u", "BA5C342A-C3FF-4DD9-BC47-AA9C6F358BDB Q020 BaseWebActivity url=u",
            "81DFDB33-1C7F-4520-AEFA-3FEA598C80CD Q029 SalesPromotionWebActivity", "EEB372EF-0995-42F4-B5BE-9FE88624B73C P001 SalesPromotionWebActivity",
            "123FD589-BE7B-4EE9-B8D0-8087F92EAC15 E022 SuppliersPayManagerActivity", "29BDF63B-230A-4885-8BDC-6917C2622D01 E027 SuppliersAdvanceActivity",
            "BA5C342A-C3FF-4DD9-BC47-AA9C6F358BD1 Q032 ScanVerificationActivity", "44294701-2EFA-4BDE-B977-A0E95B85E901 T010 ThirdPartyVerificationActivity",
            "8857ECDC-7DBB-4F5B-BA2C-6051B319CF7A E030 InvoiceAddOrderActivity", "DE93ABAF-0E4C-4717-8E2F-906C8C5828CA E035 InvoiceManagerActivity type=manager",
            "DAA1CCCA-06E3-4FE8-960E-A796F28D2A05 E036 InvoiceManagerActivity type=definite", P + "212 I001 OperateFormsActivity",
            P + "213 N018 DeductionActivity", P + "302 J013 TurnoverStatisticsActivity", P + "303 N006 CommissionSummaryActivity",
            P + "304 J025 SalesRepotActivity", P + "305 J019 BaseWebActivity type=1", P + "308 J020 BaseWebActivity type=2",
            P + "310 J021 BaseWebActivity type=3", P + "311 J024 BaseWebActivity type=16", P + "307 J022 BaseWebActivity type=4",
            "0F0D5214-B864-47E9-8EA3-01BCB9E75211 - ProfitActivity", "7E5F1934-5D50-454D-B153-8EF487BCB493 I013 GoodsQtyWarningActivity type=home",
            "8F921E5B-37BB-4098-964C-A0E194316CDC D023 TransferSheetListActivity", "B154A53B-CA45-4664-87E6-A4269945146B D018 TransferSheetAddActivity",
            "48DF4C7E-CFFC-4211-BD62-8A14B16E8AE9 D067 GoodsSelectLocationActivity", "1991AAA8-726F-4D12-90B5-8BF9A7451197 D052 StorageRoomQueryActivity",
            "24432FE2-A51D-4837-8B31-0EA0902D62F1 A081 StorageWarehouseManagementActivity", "44294701-2EFA-4BDE-B977-A0E95B85E90B A072 DepositSlipListActivity",
            "6A11D9C7-7CF7-4446-AA03-36CAC6FBA467 B090 CardManagementListActivity", "0F0D5213-1864-47E9-8EA3-01BCB9E75211 A087 MaintenanceSelectCarActivity type=6",
            P + "2A4 A084 MaintenanceListActivity", "C06E001A-7D51-4328-9EF0-A885062991FB E001 AccountsReceivableListActivity",
            "0B2A22C0-2FAB-4897-A40A-7EBED3474509 B041 IntegralExchangeHistoryListActivity", "1760FFAF-94AF-4BDC-9A18-C00384851ED8 D034 CreateEntryOrderActivity",
            "119CF50A-F883-4FC6-B3DE-9BD27880C05E D038 EntryManageActivity", "D33DF1FD-EF91-4D3D-A1C9-33DA76973FA7 D040 CreateOutOrderActivity",
            "22EF5647-163B-4A8B-A840-E56A7E60B72C F034 StaffLimitManageActivity", "C094BFC7-5BE6-4B8C-BF90-2655E24481F1 F034 StaffLimitManageActivity",
            "2E82CF05-6AFB-4893-9C58-60125250D95B D044 OutManageActivity", "3034FC92-79CC-40FA-A817-35FA10E23F92 - MemberHistoryListActivity",
            "44294701-2EFA-4BDE-B977-A0E95B85E900 A051 OperateMaintenanceHistoryActivity", P + "222 O002 OperateSelectCarActivity type=7",
            P + "221 O006 InsuranceBillManageActivity", P + "201 A029 OperateSelectCarActivity type=0", P + "202 A002 OperateSelectCarActivity type=1",
            P + "203 A019 OperateSelectCarActivity type=2", P + "204 A046 OperateWorkOrdersActivity", P + "236 A062 QuotationManageActivity",
            P + "234 A063 OperateSelectCarActivity type=9", "6668578D-6826-437C-8EC2-2E2C233EFDF2 D001 OperateRepairPickActivity",
            "3034FC92-79CC-40FA-A817-35FA10E23F91 B080 CardMoneyBuySelectCarListActivity type=12",
            "1F497C4D-E09E-4F09-AE80-50C450EAB70E Q055 BaseWebActivity url=u", "443BC6A4-1E6D-4DC7-8FEA-08BD63330287 B104 BaseWebActivity url=u",
    };

    /**
     * The activity MenuCode launches from. Each test builds it before calling tap.
     */
    private Activity screen;

    /**
     * Stores codes as the whole operate permission list and runs MenuCode for a bean holding only
     * the id. It returns the started intent, or null if nothing started. Clearing afterwards stops
     * one call's launch from being read as the next call's.
     */
    private Intent tap(String id, String codes) {
        prefs().edit().putString("operate_permission", codes).commit();
        OperateMyWorkApplyBean bean = new OperateMyWorkApplyBean();
        bean.setId(id);
        new WorkCodeUtils(screen, bean).MenuCode();
        Intent next = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).clearNextStartedActivities();
        return next;
    }

    @Test
    public void everyMenuCodeOpensItsScreenOnlyWithItsPermission() {
        screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Rows expecting url=u take their URL from this path, which answers "u".
        answer("/application/queryAppFunctionUrl", ok("\"u\""));
        for (String row : MENU) {
            // Each row splits into id, code, screen simple name and an optional key=value extra.
            // For example, P + "223 L001 OperateSelectCarActivity type=8" expects
            // OperateSelectCarActivity with extra type equal to "8".
            String[] f = row.split(" ");
            Intent next = tap(f[0], f[1]);
            assertNotNull(row, next);
            // The leading dot makes the whole simple name match, not just its tail.
            assertTrue(row, next.getComponent().getClassName().endsWith("." + f[2]));
            // resolveActivity returns non-null only if the target activity is declared, so a row
            // naming an undeclared screen fails here.
            assertNotNull(row, screen.getPackageManager().resolveActivity(next, 0));
            if (f.length > 3) {
                String[] extra = f[3].split("=");
                // The extra is compared through String.valueOf, so an int 8 and a String "8" both
                // pass.
                assertEquals(row, extra[1], String.valueOf(next.getExtras().get(extra[0])));
            }
            // Rows marked "-" need no code, so there is no denial to check.
            if (!f[1].equals("-")) {
                // Reset so the toast read next comes from this denial and not from an earlier row.
                ShadowToast.reset();
                // "A000,X" + code contains the needed code only as part of a longer code (XL001
                // for L001). A denial here therefore shows that matching is by whole code.
                assertNull(row, tap(f[0], "A000,X" + f[1]));
                assertEquals(row, "权限不足", ShadowToast.getTextOfLatestToast());
            }
        }
    }

    @Test
    public void permissionCodesMatchWholeCodesOfTheirModule() {
        // Operate and mall codes are stored under separate keys.
        prefs().edit().putString("operate_permission", "A002,B009,H004").putString("mall_permission", "C001").commit();
        assertTrue(CheckPermission.getOperatePermission("B009"));
        // A00 is a prefix of the granted A002 but is not granted itself.
        assertFalse(CheckPermission.getOperatePermission("A00"));
        // The mall code C001 does not count as an operate permission, and A002 does not count as a
        // mall one.
        assertFalse(CheckPermission.getOperatePermission("C001"));
        assertTrue(CheckPermission.getMallPermission("C001"));
        assertFalse(CheckPermission.getMallPermission("A002"));
        assertFalse(CheckPermission.getOperatePermission(""));

        screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Row 219 is listed with H003 in MENU, yet H004 alone also opens it.
        assertTrue(tap(P + "219", "H004").getComponent().getClassName().endsWith(".CustomerRemindActivity"));
        OperateMyWorkApplyBean unknown = new OperateMyWorkApplyBean();
        unknown.setId("NOT-A-MENU");
        // For an unknown id with isWeb "0", nothing starts and queryAppFunctionUrl is never
        // requested.
        unknown.setIsWeb("0");
        new WorkCodeUtils(screen, unknown).MenuCode();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(sent("/application/queryAppFunctionUrl").isEmpty());
    }
}
