/*
 * Launches OperateMainActivity, whose first tab is the operate home, with a chosen
 * operate_permission string stored in prefs, and checks what the home shows and where its taps
 * lead. The figures test traces each count reply into its text view and checks the permission gate
 * on the work-order tiles. The applications test walks the grid through a native function, a
 * refused one, a web function and the trailing "more" cell. The camera test follows plate and VIN
 * scans through the car lookup to the matching result screen. Permissions are read again at tap
 * time, so a test can change them after launch.
 */
package com.calrovex.dms.fragments.operate;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.activitys.operate.OperateMainActivity;
import com.calrovex.dms.activitys.operate.scan.VINScanResultActivity;
import com.calrovex.dms.activitys.operate.work_orders.OperateWorkOrdersActivity;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.lf.ui.maintenance.MaintenanceScanResultOldCustomerActivity;
import com.calrovex.dms.qwj.ui.BaseWebActivity;
import com.calrovex.dms.qwj.ui.operate.finance.InvoiceManagerActivity;
import com.telnero.activity.VinScanActivity;
import com.telnero.plate.activity.PlateScanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The operate home (tab 0 of OperateMainActivity): today's figures, my applications, car reception by camera. */
public class OperateHomeFragmentTest extends ServerTest {

    /**
     * Stores the permission list before the activity is built, so it is in place for the first
     * screen. Later taps see updated values, as the A046 change shows.
     */
    private Activity open(String permissions) {
        prefs().edit().putString("operate_permission", permissions).commit();
        Activity a = Robolectric.buildActivity(OperateMainActivity.class, new Intent()).setup().get();
        idle();
        return a;
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private Intent click(Activity a, int id) {
        Shown.tap(a.findViewById(id));
        idle();
        // Returns the next started activity, or null when the tap only showed a toast.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Taps row {@code row} of the latest popup (the scan menus). */
    private void popupRow(int row) {
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.list);
        // Clicks the row by position alone, passing no row view.
        list.performItemClick(null, row, row);
        idle();
    }

    @Test
    public void todayFiguresAndJumpToWorkOrdersByStage() {
        answer("/workOrderMarketing/showTodayCount", ok("{\"inCount\":3,\"noPaySheetCount\":2,\"outCount\":1,"
                + "\"sheetWaitWork\":120,\"sheetWork\":99,\"sheetCompleteWork\":4,\"sheetCheck\":5}"));
        answer("/workOrderMarketing/queryMyBillWork", ok("{\"itemsCount\":\"6\"}"));
        answer("/goodsMarketing/queryGoodsQtyWarningCount", ok("7"));
        answer("/users/queryRealMoneyByShopId", ok("{\"message\":2}"));
        Activity a = open("");
        // The in, unsettled and out counts (3, 2, 1) map straight to their three fields.
        assertEquals("3 2 1", text(a, R.id.txt_enterfactory) + " " + text(a, R.id.txt_infactory) + " " + text(a, R.id.txt_outfactory));
        // Worked example: 120 waiting shows as "99+" while 99 under construction stays "99", so
        // the cap applies only above 99.
        assertEquals("99+ 99 4 5", text(a, R.id.txt_waiting) + " " + text(a, R.id.txt_construction)
                + " " + text(a, R.id.txt_finish) + " " + text(a, R.id.txt_quality));
        // The itemsCount arrives as the string "6" and is placed into the sentence unchanged.
        assertEquals("当前有6个项目待您施工", text(a, R.id.txt_constact_count));
        assertEquals("7 2", text(a, R.id.txt_warning) + " " + text(a, R.id.tv_parts_mall_info_count));
        String shown = Shown.text(a.findViewById(R.id.layout_title).getRootView());
        for (String word : new String[]{"今日进厂", "在厂未结算", "今日出厂", "待施工", "施工中", "已完工", "已质检", "扫码接车", "客户管理"}) {
            assertTrue(word, shown.contains(word));
        }

        // No shop list is stubbed in this test, so tapping the shop name only toasts that there is
        // no shop to switch to.
        assertNull(click(a, R.id.layout_shop_name));
        assertEquals("没有可切换店铺", ShadowToast.getTextOfLatestToast());

        // With an empty permission list, the waiting tile is refused with a toast.
        assertNull(click(a, R.id.layout_waiting));
        assertEquals("权限不足", ShadowToast.getTextOfLatestToast());

        // Once A046 is stored, construction opens the work-order list in work mode at flag 2, and
        // quality opens it at flag 4.
        prefs().edit().putString("operate_permission", "A046").commit();
        Intent next = click(a, R.id.layout_construction);
        assertEquals(OperateWorkOrdersActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isWork", false));
        assertEquals(2, next.getIntExtra("mFlag", 0));
        assertEquals(4, click(a, R.id.layout_quality).getIntExtra("mFlag", 0));
    }

    @Test
    public void launchFunctionsFromMyApplications() {
        // Three functions come back while the grid counts four cells; the fourth is the "more"
        // cell tapped at the end.
        answer("/application/getMyApplicationList", ok("["
                + "{\"appFunctionID\":\"DE93ABAF-0E4C-4717-8E2F-906C8C5828CA\",\"name\":\"发票管理\"},"
                + "{\"appFunctionID\":\"0F0D5213-B864-47E9-8EA3-01BCB9E75204\",\"name\":\"工单管理\"},"
                + "{\"appFunctionID\":\"W1\",\"name\":\"库存分析\",\"isWeb\":\"1\",\"webtype\":\"3\",\"webUrl\":\"stock\"}]"));
        // With E035 stored, the invoice function at position 0 opens, and the work-order function
        // at position 1 is refused.
        Activity a = open("E035");
        GridView grid = a.findViewById(R.id.grid_view);
        assertEquals(4, grid.getCount());

        grid.performItemClick(null, 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(InvoiceManagerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("manager", next.getStringExtra("type"));

        grid.performItemClick(null, 1, 1);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("权限不足", ShadowToast.getTextOfLatestToast());

        // The web function asks the server for its page address, sending its webtype and webUrl,
        // and opens BaseWebActivity with the returned URL.
        answer("/application/queryAppFunctionUrl", ok("\"http://127.0.0.1/stock.html\""));
        grid.performItemClick(null, 2, 2);
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/stock.html", next.getStringExtra("url"));
        HttpUrl asked = sent("/application/queryAppFunctionUrl").get(0).getRequestUrl();
        assertEquals("3", asked.queryParameter("webtype"));
        assertEquals("stock", asked.queryParameter("webUrl"));
        // (the answer comes before MenuCode returns here, so MenuCode starts the page a second time)
        shadowOf(a).clearNextStartedActivities();

        // Without a URL reply the web function starts nothing and toasts instead.
        answers.remove("/application/queryAppFunctionUrl");
        grid.performItemClick(null, 2, 2);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());

        // The fourth cell switches to tab 1 through the static isShowIndex, and that tab loads the
        // full application list once.
        grid.performItemClick(null, 3, 3);
        idle();
        assertEquals(1, OperateMainActivity.isShowIndex);
        assertEquals(1, sent("/application/getMoreApplication").size());
    }

    @Test
    public void receiveCarByCamera() {
        // Camera and storage permissions are granted so both scanners start without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity a = open("");
        String lookup = "/carInfoMarketing/queryPlateNumberVinMarketingV2";

        // scan tile -> plate camera; a known car goes to the old-customer result screen
        click(a, R.id.layout_scan);
        // Row 0 of the scan tile's menu is the plate camera.
        popupRow(0);
        Intent scan = shadowOf(a).getNextStartedActivity();
        assertEquals(PlateScanActivity.class.getName(), scan.getComponent().getClassName());
        answer(lookup, ok("{\"iD\":\"cu1\",\"carId\":\"car1\",\"plateNumber\":\"粤B54321\"}"));
        // The result code 666 and the content extra are what the home reads back from the scanner.
        shadowOf(a).receiveResult(scan, 666, new Intent().putExtra("content", "粤B54321"));
        idle();
        assertEquals("粤B54321", sent(lookup).get(0).getRequestUrl().queryParameter("plateNumber"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MaintenanceScanResultOldCustomerActivity.class.getName(), next.getComponent().getClassName());
        // A lookup reply carrying ids means a known car, so the old-customer screen opens with
        // type 0 and a car bean holding the lookup's car id, customer id and plate.
        assertEquals(0, next.getIntExtra("type", -1));
        OperateRepairOrderCarListBean car = (OperateRepairOrderCarListBean) next.getSerializableExtra("data");
        assertEquals("car1 cu1 粤B54321", car.getCarID() + " " + car.getCustomerID() + " " + car.getPlateNumber());

        // scan icon -> VIN camera; an unknown VIN goes to the VIN result screen
        click(a, R.id.img_scan);
        // The icon's menu needs two picks: row 2 opens a second popup, and its row 0 is the VIN
        // camera.
        popupRow(2);
        popupRow(0);
        scan = shadowOf(a).getNextStartedActivity();
        assertEquals(VinScanActivity.class.getName(), scan.getComponent().getClassName());
        // An empty lookup reply counts as an unknown car, so the VIN result screen receives the
        // raw scan text and image path.
        answer(lookup, ok("{}"));
        shadowOf(a).receiveResult(scan, 666, new Intent().putExtra("content", "LSVAA4182E2123456").putExtra("image", "/v.jpg"));
        idle();
        // The second recorded lookup sends the code as vin instead of plateNumber.
        assertEquals("LSVAA4182E2123456", sent(lookup).get(1).getRequestUrl().queryParameter("vin"));
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(VINScanResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("LSVAA4182E2123456 /v.jpg", next.getStringExtra("content") + " " + next.getStringExtra("image"));
    }
}
