/*
 * Shows a bottom popup, three fifths of the screen tall, with a scrolling list of shops, each with
 * a check box. The rows store no check state: StoreAdapter keeps the list of checked ids it was
 * given and, on each bind, ticks a row when that list holds the shop's id. To update the boxes,
 * the caller changes that list and notifies the adapter. Showing dims the activity to half
 * opacity, and any dismissal restores it.
 */
package com.calrovex.dms.views;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.StoreBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup for picking the shops a staff member belongs to (several may be picked). The rows
 * come checked when their id is in the given id list. The caller handles row taps
 * through {@link #adapter}, sets the title through {@link #tv_title} and the done button through
 * {@link #tv_complete}, then closes it with dismissPop.
 */
public class MyChosePersonnelStorePopup {

    /**
     * Public so the caller can set the title text and the done button's click; the popup does not
     * close on done by itself.
     */
    public TextView tv_title;
    public TextView tv_complete;
    public StoreAdapter adapter;

    private Activity activity;
    private PopupWindow popupWindow;
    private View contentView;

    public MyChosePersonnelStorePopup(Activity activity, List<StoreBean> data, List<String> checkedIds) {
        this.activity = activity;
        contentView = View.inflate(activity, R.layout.popup_personnel_store, null);
        tv_title = contentView.findViewById(R.id.tv_title);
        tv_complete = contentView.findViewById(R.id.tv_complete);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new StoreAdapter(data);
        // Set before setAdapter so the first bind already sees the checked ids.
        adapter.setChecked(checkedIds);
        recyclerView.setAdapter(adapter);
        // Example: a 1920-pixel-tall screen gives 1920 * 3 / 5 = 1152 pixels.
        int height = activity.getResources().getDisplayMetrics().heightPixels * 3 / 5;
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height);
        // The empty background, plus focusable and outside-touchable, lets an outside tap or the
        // back key close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // Undoes the half-opacity dim from showPopWindow, whatever closed the popup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    public void showPopWindow() {
        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void dismissPop() {
        // Does nothing when the popup is already closed.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Rows of names with a check box that mirrors the checked id list.
     */
    public static class StoreAdapter extends BaseQuickAdapter<StoreBean, BaseViewHolder> {
        /**
         * Starts empty so convert works even if setChecked is never called.
         */
        private List<String> checkedIds = new ArrayList<>();

        public StoreAdapter(List<StoreBean> data) {
            super(R.layout.item_popup_check, data);
        }

        public void setChecked(List<String> ids) {
            // Keeps the caller's list itself, not a copy, so ids the caller adds or removes later
            // show after the next notify; null means nothing is checked.
            checkedIds = ids == null ? new ArrayList<String>() : ids;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, StoreBean item) {
            helper.setText(R.id.tv_name, item.getShopName());
            // A row is ticked only when an entry in the list equals the shop's getID value;
            // duplicate ids change nothing.
            helper.setChecked(R.id.cb_check, checkedIds.contains(item.getID()));
        }
    }
}
