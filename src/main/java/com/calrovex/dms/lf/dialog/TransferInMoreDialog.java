/*
 * Drops a full-screen filter panel below anchor with two rows, transfer-in warehouse and source
 * shop, each opening a wheel filled from the server. The chosen ids live in two ValueHolder
 * objects seeded from siftObject, and the row TextViews hold the matching names. pickStorage
 * fetches a list and passes it to pick, which writes the id into the holder and the name into the
 * row. Nothing reaches the caller until OK, which builds a new SiftObject, or 重置, which blanks the
 * siftObject that was passed in.
 */
package com.calrovex.dms.lf.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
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
import com.calrovex.dms.views.SupportPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * More filters of transfer-in sheets, dropped under the filter bar as soon as it is built: in
 * warehouse and source shop. OK hands a new SiftObject with the choices to onConfirm with "0"; 重置
 * clears them in the given SiftObject and reports it with "1".
 */
public class TransferInMoreDialog {

    private Context context;
    private Activity activity;
    private IDialogInterface iDialogInterface;
    private PopupWindow popupWindow;
    private LinearLayout contentLayout;
    private static final String[] VOID_LABELS = {"全部", "正常", "已作废"};
    private static final String[] VOID_VALUES = {"", "0", "1"};
    private static final String[] INV_LABELS = {"全部", "未入库", "已入库"};
    private static final String[] INV_VALUES = {"", "0", "1"};
    private View anchor;
    /**
     * The caller's object, which both buttons change directly.
     */
    private SiftObject siftObject;
    /**
     * Mutable boxes, so the wheel callbacks can update values that the OK handler reads later.
     */
    private ValueHolder warehouseId;
    private ValueHolder storeId;
    private TextView warehouseTxt;
    private TextView storeTxt;

    public TransferInMoreDialog(Context context, Activity activity, View anchor, SiftObject siftObject, IDialogInterface iDialogInterface) {
        this.context = context;
        this.activity = activity;
        this.anchor = anchor;
        this.siftObject = siftObject;
        // siftObject must be non-null; its ids seed the holders, and a null id becomes "".
        this.warehouseId = new ValueHolder(siftObject.getWarehouseId());
        this.storeId = new ValueHolder(siftObject.getStoreId());
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.popup_sift, null);
        contentLayout = view.findViewById(R.id.layout_content);
        // Fills the screen below the anchor, with the shade view covering the area outside the
        // form.
        final SupportPopupWindow drop = new SupportPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow = drop;
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        view.findViewById(R.id.v_shade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The panel is shown before its rows exist; addRow below adds them to the view that is
        // already showing.
        drop.showAsDropDown(anchor);
        // warehouseTxt and storeTxt are assigned further down in initView, before any click can
        // run, so they are set when this handler executes.
        view.findViewById(R.id.txt_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                warehouseId.value = "";
                storeId.value = "";
                warehouseTxt.setText("");
                storeTxt.setText("");
                siftObject.setWarehouseId("");
                siftObject.setWarehouse("");
                siftObject.setStoreId("");
                siftObject.setStore("");
                popupWindow.dismiss();
                if (iDialogInterface != null) {
                    // Reports the same siftObject, now blanked, tagged "1".
                    iDialogInterface.onConfirm(siftObject, "1");
                }
            }
        });
        view.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Ids and names go into a new object. Only the names are copied back to siftObject
                // here, so its ids stay as they were.
                SiftObject result = new SiftObject();
                result.setWarehouseId(warehouseId.value);
                result.setWarehouse(warehouseTxt.getText().toString());
                result.setStoreId(storeId.value);
                result.setStore(storeTxt.getText().toString());
                siftObject.setWarehouse(result.getWarehouse());
                siftObject.setStore(result.getStore());
                popupWindow.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(result, "0");
                }
            }
        });
        // The saved name is shown only when an id is set, so a name left without an id is not
        // displayed.
        warehouseTxt = addRow("调入仓库", StringUtils.isEmpty(warehouseId.value) ? "" : siftObject.getWarehouse(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickStorage(true, warehouseTxt, warehouseId);
            }
        });
        storeTxt = addRow("调出门店", StringUtils.isEmpty(storeId.value) ? "" : siftObject.getStore(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickStorage(false, storeTxt, storeId);
            }
        });
    }

    /**
     * Adds a "label: value" row; a tap on the value runs the listener.
     */
    private TextView addRow(String label, String value, View.OnClickListener listener) {
        View row = View.inflate(context, R.layout.item_sift_row, null);
        ((TextView) row.findViewById(R.id.txt_label)).setText(label);
        TextView valueTxt = row.findViewById(R.id.txt_value);
        // A null value is shown as blank.
        valueTxt.setText(value == null ? "" : value);
        valueTxt.setOnClickListener(listener);
        contentLayout.addView(row);
        return valueTxt;
    }

    /**
     * Wheel of labels on the row's text; values[i] belongs to labels[i] ("" for 全部).
     */
    private void pick(String title, final TextView txt, final String[] labels, final String[] values, final ValueHolder holder) {
        new BottomWheelView(context, title, txt, new ArrayList<>(Arrays.asList(labels)))
                .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String str, int index) {
                        // The wheel index addresses both arrays, so labels and values must be the
                        // same length. Index 0, "全部", stores "".
                        holder.value = values[index];
                        txt.setText(labels[index]);
                    }
                });
    }

    /**
     * A value chosen in a wheel, kept until OK.
     */
    private static class ValueHolder {
        String value;

        ValueHolder(String value) {
            this.value = value == null ? "" : value;
        }
    }

    /**
     * Warehouses (isWarehouse) or shops of the union in a wheel on txt; "全部" clears the choice.
     */
    private void pickStorage(final boolean isWarehouse, final TextView txt, final ValueHolder idHolder) {
        // Each tap sends a new request; the list is never cached.
        BaseObserver<List<OperateSelectStorageBean>> observer = new BaseObserver<List<OperateSelectStorageBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateSelectStorageBean> list) {
                // An empty or null list shows a toast and opens no wheel, so the current choice
                // stays unchanged.
                if (list == null || list.isEmpty()) {
                    Toast.makeText(context, isWarehouse ? "仓库列表为空" : "门店列表为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both arrays are one longer than the list so "全部" can sit at index 0. A list of 3
                // gives 4 entries, with list item i at index i + 1.
                String[] labels = new String[list.size() + 1];
                String[] ids = new String[list.size() + 1];
                labels[0] = "全部";
                ids[0] = "";
                for (int i = 0; i < list.size(); i++) {
                    // Warehouses are labelled by storage name and shops by shop name, while both
                    // use getId for the value.
                    labels[i + 1] = isWarehouse ? list.get(i).getStorageName() : list.get(i).getShopName();
                    ids[i + 1] = list.get(i).getId();
                }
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
