/*
 * Robolectric tests cover the repair-order edit form, which is opened with an order id "R1" and a
 * car colour. start registers the order-detail and car-detail replies before the activity is
 * built, because the form loads both while starting. The tests check that the loaded order fills
 * the form and the totals, and what updateMaintenanceOrder receives when saving, smart-purchasing
 * or keeping a builder. They also check that goods rows swipe to reveal 删除 only when nothing has
 * been picked from stock. swipeLeft stands in for a finger by sending raw touch events to a row.
 */
package com.calrovex.dms.activitys.operate.repair;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.bean.ShoppingCartSubmitBean;
import com.calrovex.dms.qwj.ui.operate.purchase.IntellectPurchaseGoodsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "修改" in repair details opens the order ("id", "color") for editing. */
public class OperateRepairUpdateOrderActivityTest extends OrderTestBase {

    private OperateRepairUpdateOrderActivity start() {
        return start(REPAIR_ORDER);
    }

    private OperateRepairUpdateOrderActivity start(String order) {
        // Callers pass REPAIR_ORDER with string replacements to vary the goods or project rows.
        answer("/workOrderMarketing/queryMaintenanceOrderDetail", ok(order));
        answer("/carInfoMarketing/queryCarInfoDetailMarketing", ok(CAR_DETAILS));
        Intent start = intent(OperateRepairUpdateOrderActivity.class).putExtra("id", "R1").putExtra("color", "白");
        OperateRepairUpdateOrderActivity a = Robolectric.buildActivity(OperateRepairUpdateOrderActivity.class, start).setup().get();
        idle();
        return a;
    }

    @Test
    public void savesEditedOrder() {
        login("A002", "A003");
        answer("/workOrderMarketing/updateMaintenanceOrder", ok("{\"id\":\"R1\",\"plateNumber\":\"粤A12345\"}"));
        OperateRepairUpdateOrderActivity a = start();
        assertTrue(Shown.text(a.findViewById(R.id.customerLabel)).contains("VIP客户"));
        // The order is loaded by "sheetID" rather than "id".
        assertEquals("R1", params("/workOrderMarketing/queryMaintenanceOrderDetail").get("sheetID"));
        // The loaded order's total, 180.00, fills 合计 before any edit.
        assertEquals("180.00", ((TextView) a.findViewById(R.id.tvOrderAmount)).getText().toString());

        ((EditText) a.findViewById(R.id.etRepairOrderIntoMileage)).setText("1500");
        Shown.tap(a.findViewById(R.id.layoutOrderRight));
        idle();
        Map<String, String> sent = params("/workOrderMarketing/updateMaintenanceOrder");
        assertEquals("1500", sent.get("currentMileage"));
        // The amount is sent unchanged as 180.00 together with the edited mileage 1500.
        assertEquals("180.00", sent.get("amountMoney"));
        assertTrue(dialogText(), dialogText().contains("保存成功"));
    }

    /**
     * Smart purchasing needs the shop's ERP account (without it the service is refused);
     * with it, goods short of stock that the warehouse can't cover save the order and open the
     * mall purchase with the shortage.
     */
    @Test
    public void smartPurchaseRefusedOrSavesAndBuysShortage() {
        login("A002", "A003");
        // The goods now have qty 1, erpID E1 and dmsQty 0, so the whole quantity counts as short.
        OperateRepairUpdateOrderActivity a = start(REPAIR_ORDER.replace("\"qty\":\"5\"", "\"qty\":\"1\",\"erpID\":\"E1\",\"dmsQty\":\"0\""));
        // An empty erpCustomerID makes the form refuse with a toast and send nothing further.
        answer("/workOrderMarketing/getIntellStatusMarketing", ok("{\"intellStatus\":\"0\",\"erpCustomerID\":\"\"}"));
        tap(a.findViewById(R.id.purchaseTxt));
        assertEquals("暂未开通该服务，请联系您的销售经理", ShadowToast.getTextOfLatestToast());

        answer("/workOrderMarketing/getIntellStatusMarketing", ok("{\"intellStatus\":\"0\",\"erpCustomerID\":\"ERP1\"}"));
        answer("/workOrderMarketing/updateMaintenanceOrder", ok("{\"id\":\"R1\",\"plateNumber\":\"粤A12345\"}"));
        tap(a.findViewById(R.id.purchaseTxt));
        // With ERP1 present, confirming the dialog saves the order first, then starts the mall
        // purchase.
        clickDialog("确定");
        assertEquals("R1", params("/workOrderMarketing/updateMaintenanceOrder").get("sheetID"));
        Intent buy = next(a);
        assertEquals(IntellectPurchaseGoodsActivity.class.getName(), buy.getComponent().getClassName());
        ShoppingCartSubmitBean item = ((java.util.List<ShoppingCartSubmitBean>) buy.getSerializableExtra("goodIds")).get(0);
        assertEquals("E1", item.getErpId());
        // The count is "1", the goods' qty, because dmsQty is 0.
        assertEquals("1", item.getCount());
    }

    /**
     * Swiping a goods row left shows its 删除, which removes the row; goods already picked
     * from stock (pickingQty above 0) don't swipe, so their 删除 stays out of reach.
     */
    @Test
    public void swipesToDeleteOnlyGoodsNotPicked() {
        login("A002", "A003", "A059");
        // The first goods row gets pickingQty 2. A second goods row, priced 30 with pickingQty 0,
        // is appended after it.
        OperateRepairUpdateOrderActivity a = start(REPAIR_ORDER.replace("\"qty\":\"5\"}", "\"qty\":\"5\",\"pickingQty\":\"2\"},"
                + "{\"id\":\"BP2\",\"goodsID\":\"G2\",\"goodsName\":\"滤芯\",\"salePrice\":\"30\",\"saleQty\":\"1\","
                + "\"discountPrice\":\"0\",\"discountNumber\":\"100\",\"realMoney\":\"30\",\"qty\":\"5\",\"pickingQty\":\"0\"}"));
        RecyclerView list = a.findViewById(R.id.recyclerViewGoods);
        TextView total = a.findViewById(R.id.tvOrderAmount);
        // 180 for the original goods plus 30 for the new row gives 210.00.
        assertEquals("210.00", total.getText().toString());

        swipeLeft(row(list, 1));
        tap(row(list, 1).findViewById(R.id.item_tv_repair_order_goods_del));
        assertEquals(1, list.getAdapter().getItemCount());
        // Deleting the unpicked row leaves one row, and the total drops back to 180.00.
        assertEquals("180.00", total.getText().toString());

        swipeLeft(row(list, 0));
        // The picked row doesn't swipe, so Shown.tap on its 删除 is expected to fail with an
        // AssertionError.
        assertThrows(AssertionError.class, () -> Shown.tap(row(list, 0).findViewById(R.id.item_tv_repair_order_goods_del)));
    }

    /**
     * A saved project row's worker is ticked when its builder popup opens, so confirming
     * without changes keeps him on the saved order.
     */
    @Test
    public void builderPopupKeepsSavedWorker() {
        login("A002", "A003", "A005");
        answer("/workOrderMarketing/queryWorkGroups", ok("{\"list\":[{\"name\":\"机修组\",\"sub\":[{\"id\":\"W1\",\"name\":\"赵师傅\"}]}]}"));
        answer("/workOrderMarketing/updateMaintenanceOrder", ok("{\"id\":\"R1\",\"plateNumber\":\"粤A12345\"}"));
        // The project row already carries worker W1, so the builder popup opens with W1 ticked.
        OperateRepairUpdateOrderActivity a = start(REPAIR_ORDER.replace("\"itemName\":\"换机油\"", "\"itemName\":\"换机油\",\"workerID\":\"W1\",\"workerName\":\"赵师傅\""));
        ((EditText) a.findViewById(R.id.etRepairOrderIntoMileage)).setText("1500");

        clickInRow(a.findViewById(R.id.recyclerViewProject), 0, R.id.item_layout_repair_order_project_builder);
        // Confirming the popup without changes must keep W1 on the row.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_popup_ok));
        Shown.tap(a.findViewById(R.id.layoutOrderRight));
        idle();
        String items = params("/workOrderMarketing/updateMaintenanceOrder").get("BillItemDetail");
        // BillItemDetail is sent as a JSON string, and the worker appears in it as workIds "W1".
        assertTrue(items, items.contains("\"workIds\":\"W1\""));
    }

    /** "完善信息" +5000 adds to an entry mileage with decimals (the field allows two). */
    @Test
    public void nextMileageFromMileageWithDecimals() {
        login("A002");
        OperateRepairUpdateOrderActivity a = start();
        ((EditText) a.findViewById(R.id.etRepairOrderIntoMileage)).setText("12000.5");
        tap(a.findViewById(R.id.tvRepairOrderPerfectInfo));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(popup.findViewById(R.id.tv_add_5000));
        // 12000.5 + 5000 = 17000.5, so the decimal part is kept.
        assertEquals("17000.5", ((EditText) popup.findViewById(R.id.et_next_midle)).getText().toString());
    }

    /** A finger put on the goods name drags 200 dp to the left and lifts; the row then settles. */
    private static void swipeLeft(View row) {
        View from = row.findViewById(R.id.item_tv_repair_order_goods_name);
        int[] r = new int[2];
        int[] f = new int[2];
        row.getLocationInWindow(r);
        from.getLocationInWindow(f);
        // Coordinates are relative to the row: the name view's offset within the row plus half its
        // size gives the name's centre.
        float x = f[0] - r[0] + from.getWidth() / 2f;
        float y = f[1] - r[1] + from.getHeight() / 2f;
        // Screen density converts dp to pixels, so the drag distance is the same on any density.
        float dp = row.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 10 ms apart, each 20 dp further left, reach 200 dp left at t+100.
        for (int i = 1; i <= 10; i++) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x - 20 * i * dp, y, 0));
        }
        // The finger lifts 200 dp left at t+110, finishing the gesture.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - 200 * dp, y, 0));
        // Advances the main looper by 300 ms, so the row's settle animation runs before the test
        // taps anything.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }
}
