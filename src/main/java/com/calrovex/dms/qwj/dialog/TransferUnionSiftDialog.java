/*
 * Shows a right-side popup, four fifths of the screen wide, over a half-dimmed activity, with rows
 * for out warehouse, target shop and out state. Each choice lives in a ValueHolder seeded from the
 * SiftObject; only OK copies the ids from the holders and the names from the row texts back into
 * it, so closing the panel any other way leaves the SiftObject as it was. Warehouse and shop
 * options are fetched from the server on every tap and get a leading 全部 entry; the state row uses
 * the fixed OUT_LABELS/OUT_VALUES pair. Reset blanks holders and texts without applying or
 * closing.
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateSelectStorageBean;
import com.calrovex.dms.bean.SiftObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Right-side filter panel of union transfer-out sheets, shown as soon as it is built: out
 * warehouse, target shop and out state (未出库 "0", 已出库 "1"). OK writes the choices into the given
 * SiftObject and hands it to onConfirm; 重置 clears them.
 */
public class TransferUnionSiftDialog {

    private Context context;
    private Activity activity;
    private IDialogInterface iDialogInterface;
    private PopupWindow popupWindow;
    private LinearLayout contentLayout;
    /**
     * Parallel with OUT_VALUES: index i pairs a label with the value stored for it.
     */
    private static final String[] OUT_LABELS = {"全部", "未出库", "已出库"};
    /**
     * "" is the value of 全部, the same value Reset writes, so choosing 全部 and resetting store the
     * same thing.
     */
    private static final String[] OUT_VALUES = {"", "0", "1"};
    private SiftObject siftObject;
    /**
     * Assigned after the Reset and OK listeners are attached in initView; those listeners only
     * read them on a click, after initView has finished.
     */
    private ValueHolder warehouseId;
    private ValueHolder storeId;
    private ValueHolder isInventory;
    private TextView warehouseTxt;
    private TextView storeTxt;
    private TextView inventoryTxt;

    public TransferUnionSiftDialog(Context context, Activity activity, SiftObject siftObject, IDialogInterface iDialogInterface) {
        this.context = context;
        this.activity = activity;
        this.siftObject = siftObject;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.popup_sift, null);
        contentLayout = view.findViewById(R.id.layout_content);
        // The built-in shade is hidden; dimming comes from backgroundAlpha on the activity window
        // instead.
        view.findViewById(R.id.v_shade).setVisibility(View.GONE);
        TextView titleTxt = view.findViewById(R.id.txt_title);
        titleTxt.setVisibility(View.VISIBLE);
        // Width is four fifths of the screen, e.g. 1080 px wide gives 864 px; height fills the
        // screen.
        popupWindow = new PopupWindow(view, context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        popupWindow.setFocusable(true);
        // Clipping off lets the full-height panel extend past the screen bounds instead of being
        // pushed inside them.
        popupWindow.setClippingEnabled(false);
        popupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        // Runs for every way the popup closes, OK, outside touch or back, so the activity is
        // always brought back to full opacity.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // Dims before showing so the panel appears over an already darkened activity.
        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.RIGHT, 0, 0);
        view.findViewById(R.id.txt_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The double-click check is keyed by the view id, so a quick second tap on the
                // same button does nothing.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Only the pending choices are cleared; the SiftObject keeps its old values until
                // OK is pressed.
                warehouseId.value = "";
                storeId.value = "";
                isInventory.value = "";
                warehouseTxt.setText("");
                storeTxt.setText("");
                inventoryTxt.setText("");
            }
        });
        view.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Ids come from the holders, display names from the row texts, so both reflect the
                // last wheel pick or Reset.
                siftObject.setWarehouseId(warehouseId.value);
                siftObject.setWarehouse(warehouseTxt.getText().toString());
                siftObject.setStoreId(storeId.value);
                siftObject.setStore(storeTxt.getText().toString());
                siftObject.setIsInventory(isInventory.value);
                popupWindow.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(siftObject, "");
                }
            }
        });
        // A null id in the SiftObject becomes "" here via ValueHolder.
        warehouseId = new ValueHolder(siftObject.getWarehouseId());
        storeId = new ValueHolder(siftObject.getStoreId());
        isInventory = new ValueHolder(siftObject.getIsInventory());
        // The stored warehouse name is shown only when a warehouse id is present; a name without
        // an id shows as blank.
        warehouseTxt = addRow("调出仓库", StringUtils.isEmpty(warehouseId.value) ? "" : siftObject.getWarehouse(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickStorage(true, warehouseTxt, warehouseId);
            }
        });
        storeTxt = addRow("调入门店", StringUtils.isEmpty(storeId.value) ? "" : siftObject.getStore(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickStorage(false, storeTxt, storeId);
            }
        });
        // A stored state not in OUT_VALUES shows a blank row, but the holder keeps it, so OK
        // writes it back unchanged.
        inventoryTxt = addRow("出库状态", labelOf(isInventory.value, OUT_LABELS, OUT_VALUES), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick("出库状态", inventoryTxt, OUT_LABELS, OUT_VALUES, isInventory);
            }
        });
    }

    /**
     * Adds a "label: value" row; a tap on the value runs the listener.
     */
    private TextView addRow(String label, String value, View.OnClickListener listener) {
        // Rows are appended to contentLayout in call order, giving warehouse, shop, then state.
        View row = View.inflate(context, R.layout.item_sift_row, null);
        ((TextView) row.findViewById(R.id.txt_label)).setText(label);
        TextView valueTxt = row.findViewById(R.id.txt_value);
        valueTxt.setText(value == null ? "" : value);
        valueTxt.setOnClickListener(listener);
        contentLayout.addView(row);
        return valueTxt;
    }

    /**
     * Wheel of labels on the row's text; values[i] belongs to labels[i] ("" for 全部).
     */
    private void pick(String title, final TextView txt, final String[] labels, final String[] values, final ValueHolder holder) {
        // The wheel gets its own ArrayList copy of labels; the index it reports is an index into
        // labels and values alike.
        new BottomWheelView(context, title, txt, new ArrayList<>(Arrays.asList(labels)))
                .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String str, int index) {
                        // E.g. index 2 stores "1" and shows 已出库.
                        holder.value = values[index];
                        txt.setText(labels[index]);
                    }
                });
    }

    /**
     * Label shown for a stored value, or "" when it is not one of values.
     */
    private static String labelOf(String value, String[] labels, String[] values) {
        // A null value is compared as "", so null and "" both map to 全部; "0" maps to 未出库.
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(value == null ? "" : value)) {
                return labels[i];
            }
        }
        return "";
    }

    private void backgroundAlpha(float alpha) {
        // Alpha is set on the activity window's attributes, which darkens everything behind the
        // popup.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * A value chosen in a wheel, kept until OK.
     */
    private static class ValueHolder {
        /**
         * Mutable so the anonymous wheel and button listeners can change a choice through a final
         * reference.
         */
        String value;

        ValueHolder(String value) {
            // Null becomes "" so labelOf and the OK writes never see null.
            this.value = value == null ? "" : value;
        }
    }

    /**
     * Warehouses (isWarehouse) or shops of the union in a wheel on txt; "全部" clears the choice.
     */
    private void pickStorage(final boolean isWarehouse, final TextView txt, final ValueHolder idHolder) {
        BaseObserver<List<OperateSelectStorageBean>> observer = new BaseObserver<List<OperateSelectStorageBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateSelectStorageBean> list) {
                // An empty or null list shows a toast and opens no wheel, leaving the current
                // choice unchanged.
                if (list == null || list.isEmpty()) {
                    Toast.makeText(context, isWarehouse ? "仓库列表为空" : "门店列表为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // One extra slot for 全部 at index 0, e.g. three warehouses give four entries and
                // wheel index 1 is list item 0.
                String[] labels = new String[list.size() + 1];
                String[] ids = new String[list.size() + 1];
                labels[0] = "全部";
                // Picking 全部 stores "", clearing the warehouse or shop filter.
                ids[0] = "";
                for (int i = 0; i < list.size(); i++) {
                    // Warehouses are labelled by storage name, shops by shop name; both use the
                    // item's id as the value.
                    labels[i + 1] = isWarehouse ? list.get(i).getStorageName() : list.get(i).getShopName();
                    ids[i + 1] = list.get(i).getId();
                }
                // The request result decides the wheel title, and the wheel writes into the row
                // and holder passed in by the caller.
                pick(isWarehouse ? "仓库" : "门店", txt, labels, ids, idHolder);
            }
        };
        (isWarehouse ? RetrofitUtil.getInstance().getApiService().unionTranferWarehouseList()
                : RetrofitUtil.getInstance().getApiService().unionTranferStoreList())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
