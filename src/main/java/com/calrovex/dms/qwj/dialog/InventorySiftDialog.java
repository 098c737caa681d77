/*
 * Shows a filter panel for inventory checks that slides in at the top-right and fills it from the
 * given SiftObject. When the user confirms, it hands a new SiftObject back through
 * IDialogInterface.onConfirm. The constructor runs initView, which dims the host activity window,
 * builds the PopupWindow and wires every click handler. Tapping the warehouse field calls
 * warehouse(), which fetches the warehouse list and passes it to showDialog to open a wheel
 * picker. The picker listener stores the chosen id in warehouseId and its index in clickPos, so
 * repeated pickers in one instance open on the last choice.
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.SiftObject;
import com.calrovex.dms.bean.operate.WarehouseObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.utils.TimerDialogUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.views.BorderTextView;
import com.calrovex.dms.views.BottomWheelView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 盘点筛选弹框
 */

public class InventorySiftDialog {

    private Context context;
    private Activity activity;

    /**
     * Index preselected in the warehouse wheel. It is set from the fetched list when an entry's id
     * matches warehouseId, and again on each picker confirmation.
     */
    private int clickPos = 0;
    /**
     * Id of the chosen warehouse. Confirm reads it only when warehouseTxt is non-empty, so an id
     * left over after a reset is not sent back.
     */
    private String warehouseId = "";

    private TextView warehouseTxt;

    public InventorySiftDialog(final Context context, Activity activity, SiftObject siftObject, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        initView(siftObject, iDialogInterface);
    }

    private void initView(SiftObject siftObject, IDialogInterface iDialogInterface) {
        // Dims the activity to half opacity. The dismiss listener below restores full opacity
        // whenever the popup closes.
        backgroundAlpha(0.5f);

        View view = View.inflate(context, R.layout.dialog_inventory_sift, null);

        int height = ScreenUtils.getScreenHeight();
        // When a navigation bar view is found, the panel height is reduced by the bar height. For
        // example, a 1920 px screen with a 126 px bar gives a 1794 px panel.
        if (isNavigationBarExist(activity)) {
            height = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        }
        // The panel takes 80% of the screen width, e.g. 864 px on a 1080 px screen.
        PopupWindow window = new PopupWindow(view, (int) (ScreenUtils.getScreenWidth() * 0.8), height);
        // A non-null background together with focusability lets the popup take key events and
        // close on outside touches.
        window.setBackgroundDrawable(new ColorDrawable());
        window.setFocusable(true);
        // With clipping disabled the popup can sit flush against the screen's top-right corner.
        window.setClippingEnabled(false);
        window.setAnimationStyle(R.style.PopupAnimationLeft);
        window.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, 0, 0);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        BorderTextView startTxt = view.findViewById(R.id.txt_start_time);
        BorderTextView endTxt = view.findViewById(R.id.txt_end_time);
        warehouseTxt = view.findViewById(R.id.txt_warehouse);
        RadioButton uncheckView = view.findViewById(R.id.view_uncheck);
        RadioButton checkView = view.findViewById(R.id.view_check);
        TextView cancelTxt = view.findViewById(R.id.txt_cancel);
        TextView okTxt = view.findViewById(R.id.txt_ok);

        // Each field is filled only when the incoming filter has a value for it; otherwise the
        // layout's defaults stay.
        if (!StringUtils.isEmpty(siftObject.getStime())) {
            startTxt.setText(siftObject.getStime());
        }
        if (!StringUtils.isEmpty(siftObject.getEtime())) {
            endTxt.setText(siftObject.getEtime());
        }
        if (!StringUtils.isEmpty(siftObject.getValue())) {
            warehouseTxt.setText(siftObject.getValue());
            warehouseId = siftObject.getId();
        }
        // Status "1" checks checkView and "0" checks uncheckView; any other value leaves both
        // radios unchecked.
        String status = siftObject.getStatus();
        if (!StringUtils.isEmpty(status)) {
            if (status.equals("1")) {
                checkView.setChecked(true);
            }
            if (status.equals("0")) {
                uncheckView.setChecked(true);
            }
        }

        startTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps on the same view id are ignored, so only one picker opens.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The date picker writes the picked day straight into the text view, and confirm
                // later parses that text as yyyy-MM-dd.
                TimerDialogUtil.showDateAccurateDay(context, startTxt, true);
            }
        });

        endTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                TimerDialogUtil.showDateAccurateDay(context, endTxt, true);
            }
        });

        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Reset clears only the widgets. warehouseId and clickPos keep their values, and
                // the panel stays open.
                startTxt.setText("");
                endTxt.setText("");
                warehouseTxt.setText("");
                uncheckView.setChecked(false);
                checkView.setChecked(false);
            }
        });

        warehouseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                warehouse();
            }
        });

        okTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                String stime = startTxt.getText().toString();
                String etime = endTxt.getText().toString();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // string2Millis yields -1 for text it cannot parse, including an empty field, so
                // the order check runs only when both dates are set. A start date later than the
                // end date shows a toast and keeps the panel open.
                long begin = TimeUtils.string2Millis(stime, format);
                long end = TimeUtils.string2Millis(etime, format);
                if (begin != -1 && end != -1 && begin > end) {
                    Toast.makeText(context, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A new object is built on each confirm, so the SiftObject passed to the
                // constructor is left unchanged.
                SiftObject siftObject = new SiftObject();
                siftObject.setStime(stime);
                siftObject.setEtime(etime);
                String warehouse = warehouseTxt.getText().toString();
                if (!StringUtils.isEmpty(warehouse)) {
                    siftObject.setId(warehouseId);
                    siftObject.setValue(warehouse);
                }
                // Status stays empty when neither radio is checked; otherwise the checked radio
                // sets "0" or "1".
                siftObject.setStatus("");
                if (uncheckView.isChecked()) {
                    siftObject.setStatus("0");
                }
                if (checkView.isChecked()) {
                    siftObject.setStatus("1");
                }
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(siftObject, "");
                }
                // Dismissing the popup triggers the dismiss listener, which restores the window
                // alpha.
                window.dismiss();
            }
        });

    }

    /**
     * Requests the warehouse list on an IO thread and handles the result on the main thread. A
     * null or empty list shows a toast and opens no picker. While collecting the storage names,
     * the loop finds the index whose id equals warehouseId so the wheel opens on the current
     * choice; if nothing matches, clickPos keeps its previous value.
     */
    public void warehouse() {
        BaseObserver<ArrayList<WarehouseObject>> observer = new BaseObserver<ArrayList<WarehouseObject>>(context, true) {
            @Override
            public void onSuccess(final ArrayList<WarehouseObject> list) {
                final ArrayList<String> newList = new ArrayList<>();
                if (list == null || list.size() == 0) {
                    Toast.makeText(context, "暂无仓库", Toast.LENGTH_SHORT).show();
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    if (!StringUtils.isEmpty(warehouseId) && list.get(i).getId().equals(warehouseId)) {
                        clickPos = i;
                    }
                    newList.add(list.get(i).getStorageName());
                }
                showDialog(newList, list);
            }
        };
        RetrofitUtil.getInstance().getApiService().warehouseList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * newList and list share the same indices, so the confirmed position maps the picked name back
     * to its WarehouseObject id. warehouseTxt is handed to the wheel, and this listener records
     * only the id and the index.
     */
    public void showDialog(final ArrayList<String> newList, final ArrayList<WarehouseObject> list) {
        new BottomWheelView(context, warehouseTxt, null, newList, clickPos).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String text, int position) {
                warehouseId = list.get(position).getId();
                clickPos = position;
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window: 0.5 while the panel is open, 1 to restore it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Scans the decor view's direct children for one whose resource entry name is
     * navigationBarBackground. Children whose id is -1 are skipped because they have no entry name
     * to look up. Returns false when no child matches.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != -1) {
                    String id = activity.getResources().getResourceEntryName(vp.getChildAt(i).getId());
                    if ("navigationBarBackground".equals(id)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
