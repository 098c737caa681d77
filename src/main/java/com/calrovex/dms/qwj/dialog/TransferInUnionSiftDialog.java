/*
 * Shows a right-aligned side panel for choosing transfer filters (inbound warehouse, outbound
 * store and stock-in state) and returns them in a SiftObject. The panel is a PopupWindow 80% of
 * the screen wide, whose height leaves out the navigation bar when one is present, and it dims the
 * activity window until it is dismissed. Each pick from a wheel picker writes straight into
 * siftObject, which at first is the caller's own instance, so those picks change the caller's
 * object even before confirm. Reset clears the labels and swaps in a new SiftObject, and confirm
 * passes the current object back and closes the panel.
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
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateSelectStorageBean;
import com.calrovex.dms.bean.SiftObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.views.BottomWheelView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TransferInUnionSiftDialog {

    /**
     * Filled from the comma-separated status in siftObject when the view loads, and cleared on
     * reset.
     */
    private ArrayList<String> checks = new ArrayList<>();
    private SiftObject siftObject = new SiftObject();
    private Context context;
    private String[] state1Str = new String[]{"请选择", "已出库", "未出库"};
    /**
     * Index 0 is a placeholder; indexes 1 and 2 map to the codes "1" and "0" in showStateDialog.
     */
    private String[] state2Str = new String[]{"请选择", "已入库", "未入库"};
    private Activity activity;

    //弹出窗口
    private PopupWindow mPopupWindow;

    //确认后的回调接口
    private IDialogInterface iDialogInterface;

    public TransferInUnionSiftDialog(Context context, Activity activity, SiftObject siftObject,
                                     IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        // The caller's object is kept rather than copied, so the setters below change it directly.
        this.siftObject = siftObject;
        initView();

    }

    private void initView() {
        // Dims the activity to half opacity; the dismiss listener in loadDialog sets it back to
        // 1.0.
        backgroundAlpha(0.50f);
        View dialog_view = View.inflate(context, R.layout.dialog_transfer_inunion_sift,
                null);

        loadDialog(dialog_view);

        loadView(dialog_view);
    }


    private void loadView(View dialog_view) {
        if (!StringUtils.isEmpty(siftObject.getStatus())) {
            checks = CommonUtils.stringToList(siftObject.getStatus(), ",");
        }


        final TextView warehouseTxt = (TextView) dialog_view.findViewById(R.id.txt_warehouse);
        // The warehouse name is shown only when a warehouse id is present; store below follows the
        // same rule.
        if (!StringUtils.isEmpty(siftObject.getWarehouseId())) {
            warehouseTxt.setText(siftObject.getWarehouse());
        }
        warehouseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unionTranferWarehouseList(warehouseTxt);
            }
        });


        final TextView storeTxt = (TextView) dialog_view.findViewById(R.id.txt_store);
        if (!StringUtils.isEmpty(siftObject.getStoreId())) {
            storeTxt.setText(siftObject.getStore());
        }
        storeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unionTranferStoreList(storeTxt);
            }
        });


        final TextView state2Txt = (TextView) dialog_view.findViewById(R.id.txt_state2);
        if (!StringUtils.isEmpty(siftObject.getIsInventory())) {
            // The code "1" shows the second label of state2Str, and any other non-empty code shows
            // the third.
            state2Txt.setText(siftObject.getIsInventory().equals("1") ? "已入库" : "未入库");
        }
        state2Txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStateDialog(2, state2Txt, state2Str);
            }
        });


        dialog_view.findViewById(R.id.txt_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NoDoubleClickUtils.isDoubleClick(v.getId())){
                            return;
                        }

                        // Reset only clears the fields and keeps the panel open; the new
                        // SiftObject detaches further picks from the caller's instance.
                        warehouseTxt.setText("");
                        storeTxt.setText("");
                        state2Txt.setText("");
                        checks.clear();
                        siftObject = new SiftObject();
                    }
                });

        dialog_view.findViewById(R.id.txt_ok).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NoDoubleClickUtils.isDoubleClick(v.getId())){
                            return;
                        }

                        if (iDialogInterface != null) {
                            iDialogInterface.onConfirm(siftObject, "");
                        }

                        // The panel closes only through confirm or focus loss, and either way the
                        // dismiss listener restores the activity's alpha.
                        mPopupWindow.dismiss();
                    }
                });
    }


    /**
     * Shows the state wheel and turns the chosen position into a code: 1 gives "1", 2 gives "0",
     * and the placeholder at 0 gives "", which clears the filter.
     */
    private void showStateDialog(final int state, final TextView stateTxt, String[] data) {
        List<String> lists = new ArrayList<>();
        if (data != null) {
            for (int i = 0; i < data.length; i++) {
                lists.add(data[i]);
            }
        }

        BottomWheelView bottomWheelView = new BottomWheelView(context, "入库状态", stateTxt, lists);
        bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String content, int position) {
                String s = "";
                if (position == 1) {
                    s = "1";
                } else if (position == 2) {
                    s = "0";
                }
                siftObject.setIsInventory(s);
            }
        });
    }

    //----------------网络请求------------------

    public void unionTranferWarehouseList(final TextView textView) {

        BaseObserver<List<OperateSelectStorageBean>> observer = new BaseObserver<List<OperateSelectStorageBean>>(context, true) {
            @Override
            public void onSuccess(final List<OperateSelectStorageBean> list) {
                if (list == null || list.size() == 0){
                    Toast.makeText(context, "调入仓库为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                final List<String> data = new ArrayList<>();
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        data.add(list.get(i).getStorageName());
                    }
                }

                // Unlike the inbound dialog there is no auto-select here; each successful reply
                // opens the picker.
                new BottomWheelView(context, "调入仓库", textView, data).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String content, int position) {
                        siftObject.setWarehouse(content);
                        // The position indexes list because data was built from it in the same
                        // order.
                        siftObject.setWarehouseId(list.get(position).getId());
                    }
                });
            }
        };

        RetrofitUtil.getInstance().getApiService().unionTranferWarehouseList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same flow as the warehouse list, but it lists shops by shop name and stores the choice as
     * the store filter.
     */
    public void unionTranferStoreList(final TextView textView) {

        BaseObserver<List<OperateSelectStorageBean>> observer = new BaseObserver<List<OperateSelectStorageBean>>(context, true) {
            @Override
            public void onSuccess(final List<OperateSelectStorageBean> list) {
                if (list == null || list.size() == 0){
                    Toast.makeText(context, "调出门店为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                final List<String> data = new ArrayList<>();
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        data.add(list.get(i).getShopName());
                    }
                }

                new BottomWheelView(context, "调出门店", textView, data).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String content, int position) {
                        siftObject.setStore(content);
                        siftObject.setStoreId(list.get(position).getId());
                    }
                });
            }
        };

        RetrofitUtil.getInstance().getApiService().unionTranferStoreList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Creates and shows the PopupWindow at the top-right corner of the screen; the view must be
     * inflated first, since loadView later finds its children.
     */
    private void loadDialog(View dialog_view) {

        int pixHeightSinceByHasNavigationBar = 0;

        // For example, a 2340 px screen with a 130 px navigation bar gives a 2210 px tall panel;
        // without a bar the full 2340 px is used.
        if (isNavigationBarExist(activity)) {
            pixHeightSinceByHasNavigationBar = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        } else {
            pixHeightSinceByHasNavigationBar = ScreenUtils.getScreenHeight();
        }
        //得到PopupWindow 显示View
        mPopupWindow = new PopupWindow(dialog_view,
                (int) (ScreenUtils.getScreenWidth() * 0.8), pixHeightSinceByHasNavigationBar);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // Focus lets the popup receive key and touch events.
        mPopupWindow.setFocusable(true);//允许获取焦点
        mPopupWindow.setClippingEnabled(false);//设置全屏必须设置

        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);

        //设置展示的位置
        mPopupWindow.showAtLocation(dialog_view, Gravity.TOP | Gravity.RIGHT, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });

    }

    /**
     * @param bgAlpha 1表示不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, so 0.5 dims everything behind the popup
        // and 1.0 makes it fully opaque again.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    //判断虚拟按键栏是否存在
    public static boolean isNavigationBarExist(Activity activity) {
        // Looks for a child of the decor view whose resource entry name is
        // navigationBarBackground, and returns false if none is found.
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Views with no id report -1; they are skipped because getResourceEntryName throws
                // Resources.NotFoundException for an id it cannot resolve.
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
