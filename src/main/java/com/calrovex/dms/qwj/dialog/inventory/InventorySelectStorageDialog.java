/*
 * Opens a bottom-sheet popup that lists warehouses fetched from the server and hands the tapped
 * warehouse to the caller. The constructor dims the activity window, creates the list adapter with
 * no data, and shows the popup at 80% of the usable screen height. It then starts the
 * warehouseList request. The response fills the adapter on the main thread, or shows a toast if it
 * is empty. Tapping a row calls onConfirm with that WarehouseObject and where "1", then dismisses.
 * The dismiss listener brings the window back to full opacity.
 */
package com.calrovex.dms.qwj.dialog.inventory;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.WarehouseObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.utils.DisplayUtil;
import com.calrovex.dms.qwj.adapter.inventory.SelectStorageAdapter;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.views.SpacesItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 选择仓库
 */
public class InventorySelectStorageDialog {

    private Context context;
    private Activity activity;
    private IDialogInterface iDialogInterface;
    /**
     * Created before the popup and the request so that both the RecyclerView and the network
     * callback use the same instance; it starts with no data.
     */
    private SelectStorageAdapter mSelectStorageAdapter;

    public InventorySelectStorageDialog(Context context, Activity activity, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        initView();
        getWarehouseList();
    }

    private void initView() {
        backgroundAlpha(0.5f);
        mSelectStorageAdapter = new SelectStorageAdapter(R.layout.item_operate_select_storage, null);
        setBrandPopup();
    }

    /**
     * 选择仓库
     */
    private void setBrandPopup() {
        View view = View.inflate(context, R.layout.item_inventory_storage, null);
        // When a navigation bar is found, its height is subtracted before taking 80%. Example: a
        // screen of 1920 and a bar of 120 give (1920 - 120) * 0.8 = 1440; without a bar the height
        // is 1920 * 0.8 = 1536.
        int height = isNavigationBarExist(activity) ? (int) ((ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight()) * 0.8) : (int) (ScreenUtils.getScreenHeight() * 0.8);
        PopupWindow mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), height);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // Anchored to the decor view at the bottom with zero offsets, so the sheet rises from the
        // screen's bottom edge with the sheet animation.
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        RecyclerView index_ableLayout = view.findViewById(R.id.index_ableLayout);
        index_ableLayout.setLayoutManager(new LinearLayoutManager(context));
        index_ableLayout.setAdapter(mSelectStorageAdapter);
        index_ableLayout.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px2(context, 1)));
        ((LinearLayout) view.findViewById(R.id.ll_popup_dismiss)).setOnClickListener(v -> mPopupWindow.dismiss());

        mSelectStorageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WarehouseObject warehouseObject = (WarehouseObject) adapter.getItem(position);
                if (null != iDialogInterface) {
                    iDialogInterface.onConfirm(warehouseObject, "1");
                }
                mPopupWindow.dismiss();
            }
        });

        backgroundAlpha(0.5f);
        // Every dismissal, whether from a row tap or from the ll_popup_dismiss view, runs this
        // listener and resets the alpha to 1.
        mPopupWindow.setOnDismissListener(() -> backgroundAlpha(1f));
    }

    public void getWarehouseList() {
        BaseObserver baseObserver = new BaseObserver<ArrayList<WarehouseObject>>(context, true) {
            @Override
            public void onSuccess(ArrayList<WarehouseObject> s) {
                // A null or empty list leaves the adapter unchanged and only shows the toast.
                if (s == null || s.size() == 0) {
                    Toast.makeText(context, "仓库为空", Toast.LENGTH_SHORT).show();
                } else {
                    mSelectStorageAdapter.setNewData(s);
                }
            }
        };
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // the adapter update and the toast must run.
        RetrofitUtil.getInstance().getApiService().warehouseList().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // An alpha of 0.5 shows the activity half transparent while the sheet is up; 1 restores
        // it.
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 判断是否有导航
     */
    public static boolean isNavigationBarExist(Activity activity) {

        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Scans the decor view's direct children for one whose resource entry name is
                // navigationBarBackground. Children with id -1 have no resource to name and are
                // skipped, because getResourceEntryName throws for such an id.
                if (vp.getChildAt(i).getId() != -1 && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }
}
