/*
 * Shows a right-anchored PopupWindow with three filter rows and dims the host activity while it is
 * open. Working copies of the SiftObject's status, settle status, store, store id and shop list
 * are read once at build time; wheel picks and setShop change only these copies. OK copies them
 * back into the same SiftObject instance, dismisses, and passes that object to onConfirm, so
 * nothing reaches it before OK. Shop picking leaves this class: SelectStoreActivity is started on
 * the activity, and its answer comes back only through setShop.
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.SiftObject;
import com.calrovex.dms.lf.bean.storagewarehouse.ShopListObject;
import com.calrovex.dms.lf.ui.storagewarehouse.SelectStoreActivity;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.views.BottomWheelView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Right-side filter panel of staff, shown as soon as it is built: work state (在职/离职), account state
 * (启用/停用/未开通) and shops, picked in SelectStoreActivity whose answer comes back through setShop. OK
 * writes the choices into the given SiftObject and hands it to onConfirm.
 */
public class StaffLimitManageSiftDialog {

    private Context context;
    private Activity activity;
    private IDialogInterface iDialogInterface;
    private PopupWindow popupWindow;
    private LinearLayout contentLayout;
    /**
     * Labels and values are parallel arrays: the label at index i is shown, the value at the same
     * index is stored, and index 0 pairs 全部 with an empty value.
     */
    private static final String[] WORK_LABELS = {"全部", "在职", "离职"};
    private static final String[] WORK_VALUES = {"", "在职", "离职"};
    private static final String[] ACCOUNT_LABELS = {"全部", "启用", "停用", "未开通"};
    private static final String[] ACCOUNT_VALUES = {"", "启用", "停用", "未开通"};
    private SiftObject siftObject;
    /**
     * These hold the wheel choices as ValueHolder objects rather than Strings so the anonymous
     * listeners can change them.
     */
    private ValueHolder work;
    private ValueHolder account;
    private TextView workTxt;
    private TextView accountTxt;
    private TextView storeTxt;
    /**
     * The shop choice stays apart from siftObject until OK: it is read from siftObject at build
     * time and replaced by setShop.
     */
    private String store;
    private String storeId;
    private ArrayList<ShopListObject> shopList;

    public StaffLimitManageSiftDialog(Context context, Activity activity, SiftObject siftObject, IDialogInterface iDialogInterface) {
        this.context = context;
        this.activity = activity;
        this.siftObject = siftObject;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.popup_sift, null);
        contentLayout = view.findViewById(R.id.layout_content);
        // The layout's shade view is hidden; dimming is done instead by lowering the activity
        // window's alpha.
        view.findViewById(R.id.v_shade).setVisibility(View.GONE);
        TextView titleTxt = view.findViewById(R.id.txt_title);
        titleTxt.setVisibility(View.VISIBLE);
        // Width is four fifths of the screen, e.g. 864 px on a 1080 px screen, and the height
        // fills the window.
        popupWindow = new PopupWindow(view, context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable plus focusable lets the popup take key events and close on the
        // back key or an outside tap; disabled clipping lets it extend past the screen edges.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        popupWindow.setFocusable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        // Restores full opacity however the popup closes, whether by OK, the back key or an
        // outside tap.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // Dimmed before showing, so the activity stays at half opacity for as long as the popup is
        // up.
        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.RIGHT, 0, 0);
        view.findViewById(R.id.txt_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Clears only the two wheel choices and their rows; the shop choice stays, and
                // nothing is written to siftObject until OK.
                work.value = "";
                account.value = "";
                workTxt.setText("");
                accountTxt.setText("");
            }
        });
        view.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Every field is written, not only changed ones, so a reset followed by OK stores
                // empty status and settle status.
                siftObject.setStatus(work.value);
                siftObject.setSettleStatus(account.value);
                siftObject.setStore(store);
                siftObject.setStoreId(storeId);
                siftObject.setShopList(shopList);
                popupWindow.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(siftObject, "");
                }
            }
        });
        // Assigned after the listeners above are attached; those listeners read these fields only
        // when tapped, by which time initView has finished.
        work = new ValueHolder(siftObject.getStatus());
        account = new ValueHolder(siftObject.getSettleStatus());
        store = siftObject.getStore();
        storeId = siftObject.getStoreId();
        shopList = siftObject.getShopList();
        // The row starts on the label for the stored value: a stored 离职 shows 离职, an empty or null
        // status shows 全部, and a value outside WORK_VALUES shows blank.
        workTxt = addRow("在职状态", labelOf(work.value, WORK_LABELS, WORK_VALUES), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick("在职状态", workTxt, WORK_LABELS, WORK_VALUES, work);
            }
        });
        accountTxt = addRow("账号状态", labelOf(account.value, ACCOUNT_LABELS, ACCOUNT_VALUES), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick("账号状态", accountTxt, ACCOUNT_LABELS, ACCOUNT_VALUES, account);
            }
        });
        storeTxt = addRow("所属门店", store, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SelectStoreActivity.class);
                Bundle bundle = new Bundle();
                // Passes the current shop list and multiple set to true; the request code 0 result
                // is not read here, only setShop brings the answer back.
                bundle.putSerializable("selectShop", shopList);
                bundle.putBoolean("multiple", true);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 0);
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
        // A null value is shown as an empty string.
        valueTxt.setText(value == null ? "" : value);
        valueTxt.setOnClickListener(listener);
        contentLayout.addView(row);
        return valueTxt;
    }

    /**
     * Wheel of labels on the row's text; values[i] belongs to labels[i] ("" for 全部).
     */
    private void pick(String title, final TextView txt, final String[] labels, final String[] values, final ValueHolder holder) {
        // Labels are copied into a new list for BottomWheelView, and the index it reports indexes
        // both arrays, e.g. index 0 stores "" and shows 全部.
        new BottomWheelView(context, title, txt, new ArrayList<>(Arrays.asList(labels)))
                .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String str, int index) {
                        holder.value = values[index];
                        txt.setText(labels[index]);
                    }
                });
    }

    /**
     * Label shown for a stored value, or "" when it is not one of values.
     */
    private static String labelOf(String value, String[] labels, String[] values) {
        for (int i = 0; i < values.length; i++) {
            // Null is compared as "", so a null stored value matches index 0 and returns 全部.
            if (values[i].equals(value == null ? "" : value)) {
                return labels[i];
            }
        }
        return "";
    }

    private void backgroundAlpha(float alpha) {
        // Changes the alpha of the whole activity window, which fades everything behind the popup.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * A value chosen in a wheel, kept until OK.
     */
    private static class ValueHolder {
        String value;

        ValueHolder(String value) {
            // A null start value becomes "", so OK never writes null for status or settle status.
            this.value = value == null ? "" : value;
        }
    }

    /**
     * The shops picked in SelectStoreActivity, as the activity read them from its result.
     */
    public void setShop(String store, String storeId, ArrayList<ShopListObject> shopList) {
        // Replaces all three shop fields together and shows the name; it uses storeTxt, so it only
        // works after the constructor has built the rows, and the change reaches siftObject only
        // on OK.
        this.store = store;
        this.storeId = storeId;
        this.shopList = shopList;
        storeTxt.setText(store);
    }
}
