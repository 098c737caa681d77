/*
 * Tests the work-order list. With these permissions it shows three tabs: maintenance, wash and
 * sale. Each tab queries its own list endpoint, and the wash and sale tabs also query count
 * endpoints that label their state filters. Several filters feed the same list request: a popup
 * with a remark and a shop picker, the sale tab's date checkbox, and the maintenance tab's state
 * wheel. Because the filters combine, one change keeps the others in the next query. Fragments are
 * taken from the support fragment manager, and Looper idling is used after each tab switch so the
 * lazily created fragment exists and its request has gone out.
 */
package com.calrovex.dms.activitys.operate.work_orders;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;
import com.calrovex.dms.activitys.operate.wash_car.OperateWashCarOrderDetailsActivity;
import com.calrovex.dms.bean.OperateWorkOrderWashCarListBean;
import com.calrovex.dms.fragments.operate.OperateWorkOrderSaleFragment;
import com.calrovex.dms.lf.bean.storagewarehouse.ShopListObject;
import com.calrovex.dms.lf.ui.storagewarehouse.SelectStoreActivity;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.contrarywind.view.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The work-order list (menu A046, no extras): tabs by permission, the wash tab is filtered and its rows open their details. */
public class OperateWorkOrdersActivityTest extends OrderTestBase {

    @Test
    public void washTabListsAndOpensOrder() {
        // These permissions give the three tabs checked below, one pager page per tab.
        login("A046", "A084", "A103", "A102", "A028");
        answer("/workOrderMarketing/maintenance-list", ok("{\"items\":[]}"));
        // unCheckout 5 becomes the wash tab's 未结算(5) label.
        answer("/workOrderMarketing/queryWashManagerSumApp", ok("{\"unCheckout\":\"5\"}"));
        // The sale tab's counts: 2 shows as 未审核(2), 1 as 未结算(1), and 150 is capped to 已审核(99+).
        answer("/workOrderMarketing/querySaleManagerSumApp", ok("{\"unFinish\":\"2\",\"finish\":\"150\",\"unCheckout\":\"1\"}"));
        answer("/workOrderMarketing/listSaleorderMarketingPage", ok("{\"totalSize\":1,\"items\":[{\"id\":\"S1\",\"code\":\"XS001\",\"plateNumber\":\"粤B54321\"}]}"));
        answer("/workOrderMarketing/listWashorderMarketingPage", ok("{\"totalSize\":1,\"items\":[{\"id\":\"X1\",\"code\":\"XC001\","
                + "\"plateNumber\":\"粤A12345\",\"billDate\":\"2024-05-01 09:00:00\",\"sheetState\":0,\"payState\":0}]}"));
        OperateWorkOrdersActivity a = Robolectric.buildActivity(OperateWorkOrdersActivity.class, intent(OperateWorkOrdersActivity.class)).setup().get();
        idle();
        ViewPager pager = a.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("维保单|洗车单|销售单|", texts(a.findViewById(R.id.tabLayout)));

        click(a.findViewById(R.id.tabLayout), "洗车单");
        // Switching tabs needs the main looper to run briefly before the tab's fragment and views
        // exist.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The wash fragment is at index 1 in creation order; the sale fragment is searched for by
        // type because its index is not fixed that way.
        Fragment wash = a.getSupportFragmentManager().getFragments().get(1);
        assertEquals("全部\n未结算(5)\n已结算\n", Shown.text(wash.getView().findViewById(R.id.layout_flow)));
        click(a.findViewById(R.id.tabLayout), "销售单");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Fragment sale = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof OperateWorkOrderSaleFragment) sale = f;
        }
        // The 已结算 entry shows no count, since neither count reply has a value for it.
        assertEquals("全部\n未审核(2)\n已审核(99+)\n未结算(1)\n已结算\n", Shown.text(sale.getView().findViewById(R.id.flowLayout)));
        click(a.findViewById(R.id.tabLayout), "洗车单");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // Resets the click timer so the filter tap is not dropped right after the tab switches.
        NoDoubleClickUtils.initLastClickTime();
        Shown.tap(a.findViewById(R.id.layout_customer_manage_add));
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) filter.findViewById(R.id.edt_remarks)).setText("补胎");
        // The shop field starts on the current shop, 一店, which is also passed on as the picker's
        // current selection S1.
        assertEquals("一店", ((TextView) filter.findViewById(R.id.txt_shop)).getText().toString());
        Shown.tap(filter.findViewById(R.id.txt_shop));
        Intent picker = next(a);
        assertEquals(SelectStoreActivity.class.getName(), picker.getComponent().getClassName());
        // The store picker is opened in multiple-choice mode.
        assertEquals(true, picker.getBooleanExtra("multiple", false));
        assertEquals("S1", ((ArrayList<ShopListObject>) picker.getSerializableExtra("selectShop")).get(0).getValue());
        shadowOf(a).receiveResult(picker, 200, new Intent().putExtra("selectShop", new ArrayList<>(Arrays.asList(
                new ShopListObject("一店", "", "S1", true), new ShopListObject("二店", "", "S2", true)))));
        // With two shops back from the picker, the field shows a count instead of a name.
        assertEquals("已选（2）店", ((TextView) filter.findViewById(R.id.txt_shop)).getText().toString());
        tap(filter.findViewById(R.id.txt_ok));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Map<String, String> sent = params("/workOrderMarketing/listWashorderMarketingPage");
        assertEquals("补胎", sent.get("comment"));
        // The picked shop ids are joined with a comma after each one, trailing comma included, so
        // two shops give S1,S2,.
        assertEquals("S1,S2,", sent.get("shopId"));

        // Row 0 of the wash list opens details carrying its list bean, whose id X1 comes from the
        // list reply.
        clickRow(wash.getView().findViewById(R.id.recyclerView), 0);
        Intent details = next(a);
        assertEquals(OperateWashCarOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("X1", ((OperateWorkOrderWashCarListBean.ItemsBean) details.getSerializableExtra("data")).getId());
    }

    @Test
    public void saleTabDateBoxDropsTheBillDates() {
        login("A046", "A084", "A103", "A102", "A028");
        answer("/workOrderMarketing/maintenance-list", ok("{\"items\":[]}"));
        // Empty count replies are enough here; this test only looks at the sale list's date
        // parameters.
        answer("/workOrderMarketing/queryWashManagerSumApp", ok("{}"));
        answer("/workOrderMarketing/querySaleManagerSumApp", ok("{}"));
        answer("/workOrderMarketing/listWashorderMarketingPage", ok("{\"totalSize\":0,\"items\":[]}"));
        answer("/workOrderMarketing/listSaleorderMarketingPage", ok("{\"totalSize\":0,\"items\":[]}"));
        OperateWorkOrdersActivity a = Robolectric.buildActivity(OperateWorkOrdersActivity.class, intent(OperateWorkOrdersActivity.class)).setup().get();
        idle();
        click(a.findViewById(R.id.tabLayout), "销售单");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Fragment sale = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof OperateWorkOrderSaleFragment) sale = f;
        }
        // The sale list's first query already carries a start date.
        assertEquals(false, params("/workOrderMarketing/listSaleorderMarketingPage").get("billDateStartTime").isEmpty());
        Shown.tap(sale.getView().findViewById(R.id.checkBox));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Map<String, String> sent = params("/workOrderMarketing/listSaleorderMarketingPage");
        // Ticking the checkbox re-queries with both bill dates sent as empty strings rather than
        // left out.
        assertEquals("", sent.get("billDateStartTime"));
        assertEquals("", sent.get("billDateEndTime"));
    }

    /** The 维保单 tab's own bar: a state picked on its wheel and shops picked in the store picker re-query the list. */
    @Test
    public void maintenanceTabFiltersByStateAndShop() {
        login("A046", "A084", "A103", "A102");
        String list = "/workOrderMarketing/maintenance-list";
        answer(list, ok("{\"items\":[{\"id\":\"M1\",\"code\":\"WB001\",\"plateNumber\":\"粤A12345\"},"
                + "{\"id\":\"M2\",\"code\":\"WB002\",\"plateNumber\":\"粤B54321\"}]}"));
        OperateWorkOrdersActivity a = Robolectric.buildActivity(OperateWorkOrdersActivity.class, intent(OperateWorkOrdersActivity.class)).setup().get();
        idle();
        Fragment sheets = a.getSupportFragmentManager().getFragments().get(0);
        // The maintenance tab loads first with payState empty, meaning no state filter.
        assertEquals("", params(list).get("payState"));

        NoDoubleClickUtils.initLastClickTime();
        Shown.tap(sheets.getView().findViewById(R.id.layout_state));
        // The state picker is a wheel in a dialog.
        WheelView wheel = shownDialog().findViewById(R.id.wheelView);
        View sheet = wheel.getRootView();
        // The sheet must be measured and laid out so the wheel has a real height; otherwise y
        // below is 0 and the tap selects nothing.
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        sheet.layout(0, 0, sheet.getMeasuredWidth(), sheet.getMeasuredHeight());
        // The tap lands below the wheel's centre line, at half its height plus a seventh, which
        // moves the selection off the first entry, so 确定 sends payState 0 (未结算).
        float y = wheel.getHeight() / 2f + wheel.getHeight() / 7f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, y, 0));
        // Waits a second so the wheel's scroll settles on the new entry before 确定 reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        clickDialog("确定");
        assertEquals("0", params(list).get("payState"));
        assertEquals("未结算", ((android.widget.TextView) sheets.getView().findViewById(R.id.tv_state)).getText().toString());

        NoDoubleClickUtils.initLastClickTime();
        Shown.tap(sheets.getView().findViewById(R.id.layout_store_name));
        Intent picker = next(a);
        ArrayList<ShopListObject> shops = new ArrayList<>(Arrays.asList(new ShopListObject("一店", "", "S1", true),
                new ShopListObject("二店", "", "S2", true)));
        shadowOf(a).receiveResult(picker, 200, new Intent().putExtra("selectShop", shops));
        idle();
        assertEquals("S1,S2,", params(list).get("shopId"));
        // Picking shops re-queries without dropping the state chosen on the wheel.
        assertEquals("0", params(list).get("payState"));
    }

    /** The 维保单 tab's 更多 dialog: two shops picked through its 门店 go out with its 确定. */
    @Test
    public void maintenanceFilterDialogSendsPickedShops() {
        login("A046", "A084", "A103", "A102");
        String list = "/workOrderMarketing/maintenance-list";
        answer(list, ok("{\"items\":[{\"id\":\"M1\",\"code\":\"WB001\"},{\"id\":\"M2\",\"code\":\"WB002\"}]}"));
        OperateWorkOrdersActivity a = Robolectric.buildActivity(OperateWorkOrdersActivity.class, intent(OperateWorkOrdersActivity.class)).setup().get();
        idle();
        // 更多 on the maintenance tab opens the same kind of filter popup the wash tab uses.
        tap(a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.layout_more));
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) filter.findViewById(R.id.edt_remarks)).setText("补胎");
        tap(filter.findViewById(R.id.txt_shop));
        // The store picker's intent is taken and answered in one step with two shops, so the popup
        // shows the count before 确定 is tapped.
        shadowOf(a).receiveResult(next(a), 200, new Intent().putExtra("selectShop", new ArrayList<>(Arrays.asList(
                new ShopListObject("一店", "", "S1", true), new ShopListObject("二店", "", "S2", true)))));
        assertEquals("已选（2）店", ((TextView) filter.findViewById(R.id.txt_shop)).getText().toString());
        tap(filter.findViewById(R.id.txt_ok));
        assertEquals("补胎", params(list).get("comment"));
        // The remark and the two shops reach the maintenance list request together, shop ids in
        // the same trailing-comma form as the wash tab.
        assertEquals("S1,S2,", params(list).get("shopId"));
    }
}
