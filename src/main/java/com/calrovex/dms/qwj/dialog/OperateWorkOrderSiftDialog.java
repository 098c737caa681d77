/*
 * Shows a right-anchored, near-full-height side panel for filtering work orders. It pre-fills the
 * panel from the filter object it is given and writes the entered values back into that same
 * object on confirm. The constructor dims the activity window, inflates the layout, shows the
 * popup and then wires its views; any dismissal restores full opacity. Business type, entry
 * channel and cashier each fetch their options from the API on tap and open a bottom wheel, while
 * three start/end pairs share one range dialog. Shop selection goes through a separate activity,
 * whose result the host must pass back through setShop.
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
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateRepairOrderBusinessTypeBean;
import com.calrovex.dms.bean.OperateRepairOrderReceiverBean;
import com.calrovex.dms.bean.operate.OperateWorkOrderSiftObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.storagewarehouse.ShopListObject;
import com.calrovex.dms.lf.dialog.storagewarehouse.TimeUpDialog;
import com.calrovex.dms.lf.ui.storagewarehouse.SelectStoreActivity;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OperateWorkOrderSiftDialog {

    private Context context;
    private IDialogInterface iDialogInterface;
    /**
     * The constructor replaces this instance with the caller's object, and the dialog then calls
     * setters on that reference, so the caller's object is what changes.
     */
    private OperateWorkOrderSiftObject siftObject = new OperateWorkOrderSiftObject();
    private PopupWindow mPopupWindow;
    /**
     * Kept as a field because setShop updates it from outside, after the selection activity
     * returns.
     */
    private TextView shopTxt;
    /**
     * Used for window dimming, the navigation bar check and startActivityForResult, so the shop
     * result is delivered to this activity rather than to the dialog.
     */
    private Activity activity;

    public OperateWorkOrderSiftDialog(Context context, Activity activity, OperateWorkOrderSiftObject siftObject, IDialogInterface iDialogInterface) {
        this.activity=activity;
        this.context = context;
        this.siftObject = siftObject;
        this.iDialogInterface = iDialogInterface;

        initView();

    }

    private void initView() {
        // Dims the host window before the popup appears; the dismiss listener registered in
        // loadPopup resets alpha to 1.0.
        backgroundAlpha(0.5f);
        View view = View.inflate(context, R.layout.dialog_operate_work_order_sift, null);
        // loadPopup shows the popup before loadView attaches listeners; both run synchronously
        // inside the constructor, so setShop can rely on shopTxt once construction returns.
        loadPopup(view);
        loadView(view);
    }

    private void loadView(View view) {
        // The date label and row in the layout are hidden; the three pairs below are the only time
        // filters.
        view.findViewById(R.id.txt_date).setVisibility(View.GONE);
        view.findViewById(R.id.layout_date).setVisibility(View.GONE);

        final TextView biztagTxt = view.findViewById(R.id.txt_biztag);
        // Stored values replace the layout's text only when non-empty, so an empty field keeps
        // whatever the layout defines.
        if (!StringUtils.isEmpty(siftObject.getBizTags()))
            biztagTxt.setText(siftObject.getBizTags());
        biztagTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap issues a new request; options are not cached between taps.
                setBusinessTypeData(biztagTxt);
            }
        });
        final TextView showwayTxt = view.findViewById(R.id.txt_showway);
        if (!StringUtils.isEmpty(siftObject.getShopWay()))
            showwayTxt.setText(siftObject.getShopWay());
        showwayTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryShopWayList(showwayTxt);
            }
        });
        final TextView payeerTxt = view.findViewById(R.id.txt_payeer);
        if (!StringUtils.isEmpty(siftObject.getLastPayeeName()))
            payeerTxt.setText(siftObject.getLastPayeeName());
        payeerTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryCashier(payeerTxt);
            }
        });

        final TextView stime1Txt = view.findViewById(R.id.txt_stime1);
        if (!StringUtils.isEmpty(siftObject.getBillDateStartTime()))
            stime1Txt.setText(siftObject.getBillDateStartTime());
        final TextView etime1Txt = view.findViewById(R.id.txt_etime1);
        if (!StringUtils.isEmpty(siftObject.getBillDateEndTime()))
            etime1Txt.setText(siftObject.getBillDateEndTime());
        // Bill date, last payment time and finish time each pair a start and an end view that
        // share one range picker.
        timeListener(stime1Txt, etime1Txt);

        final TextView stime2Txt = view.findViewById(R.id.txt_stime2);
        if (!StringUtils.isEmpty(siftObject.getLastPayTimeStartTime()))
            stime2Txt.setText(siftObject.getLastPayTimeStartTime());
        final TextView etime2Txt = view.findViewById(R.id.txt_etime2);
        if (!StringUtils.isEmpty(siftObject.getLastPayTimeEndTime()))
            etime2Txt.setText(siftObject.getLastPayTimeEndTime());
        timeListener(stime2Txt, etime2Txt);

        final TextView stime3Txt = view.findViewById(R.id.txt_stime3);
        if (!StringUtils.isEmpty(siftObject.getFinishedTimeStartTime()))
            stime3Txt.setText(siftObject.getFinishedTimeStartTime());
        final TextView etime3Txt = view.findViewById(R.id.txt_etime3);
        if (!StringUtils.isEmpty(siftObject.getFinishedTimeEndTime()))
            etime3Txt.setText(siftObject.getFinishedTimeEndTime());
        timeListener(stime3Txt, etime3Txt);

        final EditText remarkdEdt = view.findViewById(R.id.edt_remarks);
        if (!StringUtils.isEmpty(siftObject.getComment()))
            remarkdEdt.setText(siftObject.getComment());
        shopTxt = view.findViewById(R.id.txt_shop);
        if (!StringUtils.isEmpty(siftObject.getShopName()))
            shopTxt.setText(siftObject.getShopName());
        shopTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, SelectStoreActivity.class);
                Bundle bundle=new Bundle();
                // Passes the current shop list under "selectShop" and enables multiple selection.
                // The result comes back with request code 666 in the host activity, which must
                // forward it to setShop.
                bundle.putSerializable("selectShop",siftObject.getShopList());
                bundle.putBoolean("multiple",true);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent,666);
            }
        });


        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps on the same view id within the debounce window are ignored.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Clears only the views; the object's non-shop fields keep their old values until
                // OK copies these empty texts over them.
                stime1Txt.setText("");
                etime1Txt.setText("");
                stime2Txt.setText("");
                etime2Txt.setText("");
                stime3Txt.setText("");
                etime3Txt.setText("");
                biztagTxt.setText("");
                showwayTxt.setText("");
                payeerTxt.setText("");
                remarkdEdt.setText("");
                shopTxt.setText("");

                // Shop data is reset on the object right away because OK never reads the shop from
                // the view; it comes only from setShop or from here.
                siftObject.setShopIDs("");
                siftObject.setShopName("");
                siftObject.setShopList(new ArrayList<ShopListObject>());
            }
        });

        view.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Every text view is copied back, empty ones as "", so a cleared filter overwrites
                // the previous value.
                siftObject.setBizTags(biztagTxt.getText().toString());
                siftObject.setShopWay(showwayTxt.getText().toString());
                siftObject.setLastPayeeName(payeerTxt.getText().toString());
                siftObject.setBillDateStartTime(stime1Txt.getText().toString());
                siftObject.setBillDateEndTime(etime1Txt.getText().toString());
                siftObject.setLastPayTimeStartTime(stime2Txt.getText().toString());
                siftObject.setLastPayTimeEndTime(etime2Txt.getText().toString());
                siftObject.setFinishedTimeStartTime(stime3Txt.getText().toString());
                siftObject.setFinishedTimeEndTime(etime3Txt.getText().toString());
                siftObject.setComment(remarkdEdt.getText().toString());

                // The listener receives the same mutated instance with an empty action string.
                if (iDialogInterface != null)
                    iDialogInterface.onConfirm(siftObject, "");
                // Dismissing fires the dismiss listener, which undims the activity.
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Both views of a pair open the same range dialog, seeded with both current texts passed
     * through StringUtils.getNullOrString. Either view therefore edits the whole range.
     */
    private void timeListener(final TextView stime1Txt, final TextView etime1Txt) {
        stime1Txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TimeUpDialog(context, StringUtils.getNullOrString(stime1Txt.getText().toString()), StringUtils.getNullOrString(etime1Txt.getText().toString()), "选择时间", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object obj, String action) {
                        // A non-empty result is split on the comma into start and end, so "A,B"
                        // puts A in the start view and B in the end view. An empty result clears
                        // both.
                        String value = (String) obj;
                        if (!StringUtils.isEmpty(value)) {
                            String[] arr = value.split(",");
                            stime1Txt.setText(arr[0]);
                            etime1Txt.setText(arr[1]);
                        } else {
                            stime1Txt.setText("");
                            etime1Txt.setText("");
                        }
                    }
                });
            }
        });
        // Same handling as the start view, so the pair stays consistent whichever view was tapped.
        etime1Txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TimeUpDialog(context, StringUtils.getNullOrString(stime1Txt.getText().toString()), StringUtils.getNullOrString(etime1Txt.getText().toString()), "选择时间", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object obj, String action) {
                        String value = (String) obj;
                        if (!StringUtils.isEmpty(value)) {
                            String[] arr = value.split(",");
                            stime1Txt.setText(arr[0]);
                            etime1Txt.setText(arr[1]);
                        } else {
                            stime1Txt.setText("");
                            etime1Txt.setText("");
                        }
                    }
                });
            }
        });
    }

    /**
     * Requests the cashier list and builds wheel items with "请选择" at index 0 followed by each
     * name, so two cashiers give three entries. The wheel writes the choice into the given text
     * view.
     */
    private void queryCashier(final TextView textView) {
        BaseObserver<List<OperateRepairOrderReceiverBean>> observer = new BaseObserver<List<OperateRepairOrderReceiverBean>>(context, true) {
            @Override
            public void onSuccess(final List<OperateRepairOrderReceiverBean> data) {

                List<String> list = new ArrayList<>();
                list.add("请选择");
                if (data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        list.add(data.get(i).getName());
                    }
                }
                new BottomWheelView(context, "收银人员", textView, list);

            }

        };

        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // onSuccess can create views and touch text views.
        RetrofitUtil.getInstance().getApiService().queryCashier()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same flow as queryCashier but for entry channels. It reads names through the lowercase
     * getname accessor of the same bean type.
     */
    private void queryShopWayList(final TextView textView) {
        BaseObserver<List<OperateRepairOrderReceiverBean>> observer = new BaseObserver<List<OperateRepairOrderReceiverBean>>(context, true) {
            @Override
            public void onSuccess(final List<OperateRepairOrderReceiverBean> data) {

                List<String> list = new ArrayList<>();
                list.add("请选择");
                if (data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        list.add(data.get(i).getname());
                    }
                }
                new BottomWheelView(context, "进店途径", textView, list);

            }

        };

        RetrofitUtil.getInstance().getApiService().queryShopWayList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same flow again for business types. The chosen text is only shown in the view and is copied
     * into the filter object on OK.
     */
    private void setBusinessTypeData(final TextView textView) {
        BaseObserver<List<OperateRepairOrderBusinessTypeBean>> observer = new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(context, true) {
            @Override
            public void onSuccess(final List<OperateRepairOrderBusinessTypeBean> data) {
                List<String> list = new ArrayList<>();
                list.add("请选择");
                if (data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        list.add(data.get(i).getName());
                    }
                }
                new BottomWheelView(context, "业务类型", textView, list);
            }

        };

        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderBusinessType()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Height is the screen height minus the navigation bar when one is detected, otherwise the
     * full screen height.
     */
    private void loadPopup(View view) {

        int height;
        if (isNavigationBarExist(activity)) {
            height = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        } else {
            height = ScreenUtils.getScreenHeight();
        }

        // Width is 80% of the screen width; for a 1080 px screen that is (int) 864.0 = 864 px.
        mPopupWindow = new PopupWindow(view, (int) (.8 * ScreenUtils.getScreenWidth()), height);

        //点击window之外可触摸
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        //设置焦点，如果popwindow中有EdittText需要设置这个
        mPopupWindow.setFocusable(true);

        // With clipping disabled, the popup may extend beyond the screen bounds, for example up
        // over the status bar.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        // Placed at the top-right corner with zero offsets, using the left-slide animation style.
        mPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, 0, 0);

        // Runs on every dismissal, including taps outside the popup, which the background drawable
        // set above makes possible.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });


    }

    /**
     * Unlike the other fields, the shop is written to both the view and the object immediately,
     * without waiting for OK.
     */
    public void setShop(String shopName,String shopIds,ArrayList<ShopListObject> shopList){
        shopTxt.setText(shopName);
        siftObject.setShopName(shopName);
        siftObject.setShopIDs(shopIds);
        siftObject.setShopList(shopList);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 0.0-1.0
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes alpha on the host activity's own window attributes, so the whole activity behind
        // the popup fades.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }


    /**
     * 判断是否存在虚拟导航栏
     */
    public static boolean isNavigationBarExist(Activity activity) {
        //内容大小视图
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        // Scans the decor view's direct children for one whose resource entry name is
        // "navigationBarBackground".
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Children with id -1, the value of View.NO_ID, are skipped before
                // getResourceEntryName is called, since a view without an id has no resource name
                // to look up.
                if (vp.getChildAt(i).getId() != -1 && ("navigationBarBackground").equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }
}
