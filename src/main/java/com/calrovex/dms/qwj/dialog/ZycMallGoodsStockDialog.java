/*
 * Shows a full-width drop-down popup under an anchor view with two check boxes and reports the
 * chosen settings back through the callback. The constructor stores the two flags and the
 * callback, then builds and shows the popup at once, so popupWindow is set when construction
 * returns. The boxes start checked from the 1/0 flags. Clear unchecks both boxes without closing
 * the popup. Submit puts each box's state as 1 or 0 into a map under isStoreStock and
 * isIntellStock, calls onConfirm with an empty where string, and dismisses. Tapping the bg view
 * dismisses without reporting anything.
 */
package com.calrovex.dms.qwj.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ScreenUtils;
import com.calrovex.dms.R;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;

import java.util.HashMap;
import java.util.Map;

public class ZycMallGoodsStockDialog {

    private Context context;
    private PopupWindow popupWindow;
    /**
     * Only the value 1 counts as checked; any other value leaves the matching box unchecked.
     */
    private int isStoreStock = 0, isIntellStock = 0;
    private IDialogInterface iDialogInterface;

    public ZycMallGoodsStockDialog(Context context, View line, int isStoreStock, int isIntellStock, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        this.isStoreStock = isStoreStock;
        this.context = context;
        this.isIntellStock = isIntellStock;

        showPopWindow(line);
    }

    private void showPopWindow(View line) {

        View view;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_zyc_mall_goods_stock, null);
        popupWindow = new PopupWindow(
                view,
                ScreenUtils.getScreenWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Color 0 is fully transparent, so only the inflated layout is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Fill the space between the anchor view and the bottom of the screen
        int screenHeight = ScreenUtils.getScreenHeight();
        int[] loc = new int[2];
        line.getLocationOnScreen(loc);
        int lineY = loc[1];
        int lineHeight = line.getHeight();
        // Example: with a screen height of 1920, the anchor's top at y=300 and an anchor height of
        // 100, h = 1920 - 300 - 100 = 1520. The popup then runs from the anchor's bottom edge to
        // the screen bottom.
        int h = screenHeight - lineY - lineHeight;
        popupWindow.setHeight(h);
        popupWindow.showAsDropDown(line);
        CheckBox cb_goods_query_only_store = view.findViewById(R.id.cb_goods_query_only_store);
        CheckBox cb_goods_query_only_warehouse = view.findViewById(R.id.cb_goods_query_only_warehouse);
        cb_goods_query_only_store.setChecked(isStoreStock == 1);
        cb_goods_query_only_warehouse.setChecked(isIntellStock == 1);
        view.findViewById(R.id.txt_clear).setOnClickListener(v -> {
            cb_goods_query_only_store.setChecked(false);
            cb_goods_query_only_warehouse.setChecked(false);
        });
        view.findViewById(R.id.txt_submit).setOnClickListener(v -> {
            // Without a callback, submit does nothing at all and the popup stays open.
            if (iDialogInterface != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("isStoreStock", cb_goods_query_only_store.isChecked() ? 1 : 0);
                map.put("isIntellStock", cb_goods_query_only_warehouse.isChecked() ? 1 : 0);
                iDialogInterface.onConfirm(map, "");
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.bg).setOnClickListener(v -> popupWindow.dismiss());
    }

    public boolean isShow() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null)
            popupWindow.dismiss();
    }
}
