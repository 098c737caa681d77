/*
 * Drives the operations home tab: it shows today's repair counts, pending construction items, the
 * shortage-warning count, the unread-message badge and a grid of work shortcuts, and routes taps
 * to the matching screens. While the index tab is the visible one, each resume or reveal restyles
 * the status bar and starts five independent Retrofit/RxJava requests, and each observer writes
 * its own views on the main thread. Scanning goes from the camera permission to a popup, then to a
 * plate, license or VIN recognizer started for a result, and onActivityResult passes the
 * recognized text to setOldCustomerData, which asks the server for an existing customer and opens
 * the matching screen. Switching stores goes through SelectStoreActivity, then the getIsDmsNew
 * check, then login, which reloads today's data and posts device statistics. The shared field
 * intent is reused by most handlers, and mImagePath and mResultBean are set before the customer
 * query so that its callback can read them.
 */
package com.calrovex.dms.fragments.operate;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SpanUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.OperateMainActivity;
import com.calrovex.dms.activitys.operate.car_customer.OperateCustomerManageActivity;
import com.calrovex.dms.activitys.operate.goods.OperateGoodsManageActivity;
import com.calrovex.dms.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.calrovex.dms.activitys.operate.scan.CarNumberScanResultActivity;
import com.calrovex.dms.activitys.operate.scan.CardScanResultActivity;
import com.calrovex.dms.activitys.operate.scan.VINScanResultActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectCarActivity;
import com.calrovex.dms.activitys.operate.work_orders.OperateWorkOrdersActivity;
import com.calrovex.dms.activitys.parts_mall.message.PartsMallMessageActivity;
import com.calrovex.dms.adapters.GridViewOperateAdapter;
import com.calrovex.dms.bean.CardScanResultBean;
import com.calrovex.dms.bean.HomeDataBean;
import com.calrovex.dms.bean.LoginBean;
import com.calrovex.dms.bean.OperateMyWorkApplyBean;
import com.calrovex.dms.bean.OperateOldCustomerBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.OperateTodayDataBean;
import com.calrovex.dms.bean.ShopShiftBean;
import com.calrovex.dms.bean.operate.OperateConstructObject;
import com.calrovex.dms.fragments.BaseFragment;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.storagewarehouse.ShopListObject;
import com.calrovex.dms.lf.ui.maintenance.MaintenanceAddCarActivity;
import com.calrovex.dms.lf.ui.maintenance.MaintenanceScanResultOldCustomerActivity;
import com.calrovex.dms.lf.ui.maintenance.MaintenanceSelectCarActivity;
import com.calrovex.dms.lf.ui.storagewarehouse.SelectStoreActivity;
import com.calrovex.dms.qwj.ui.operate.GoodsQtyWarningActivity;
import com.calrovex.dms.qwj.ui.operate.construct.ConstructListActivity;
import com.calrovex.dms.qwj.ui.operate.construct.NewConstructListActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.LogInSaveDataUtils;
import com.calrovex.dms.utils.MyTextView;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.utils.WorkCodeUtils;
import com.calrovex.dms.views.BottomDialog;
import com.calrovex.dms.views.MyBottomPopup;
import com.calrovex.dms.views.MyGridView;
import com.calrovex.dms.views.MyTopPopup;
import com.telnero.VL.VLCardOcrApi;
import com.telnero.activity.VinRecogActivity;
import com.telnero.activity.VinScanActivity;
import com.telnero.plate.activity.PlateRecogActivity;
import com.telnero.plate.activity.PlateScanActivity;
import com.telnero.vehicle.activity.VehicleRecogActivity;
import com.telnero.vehicle.activity.VehicleScanActivity;
import com.telnero.vehicle.model.VehicleOcrKeyDatas;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Home fragment whose views, request observers and selection state are all held in fields;
 * initData and setListener are the base-class hooks that fill them, and the lifecycle callbacks
 * below decide when the data is refreshed.
 */
public class OperateHomeFragment extends BaseFragment {

    /**
     * None of these view fields is assigned in this class, yet initData, setListener, onResume and
     * every network callback dereference them, so they must be bound before those hooks run.
     */
    LinearLayout layoutLeftBack;

    LinearLayout layoutShopName;

    TextView tvShopName;

    ImageView imgShopName;

    LinearLayout layoutRight;

    ImageView imgScan;

    RelativeLayout layoutTitle;

    RelativeLayout layoutPartsMallInfo;

    /**
     * Badge for the unread parts-mall messages, shown only when getHomeData reports a count above
     * zero.
     */
    MyTextView tvPartsMallInfoCount;

    // 今日数据
    TextView enterfactoryTxt;
    /**
     * Filled from getNoPaySheetCount, while the entry and exit counts go to enterfactoryTxt and
     * outfactoryTxt.
     */
    TextView infactoryTxt;
    /**
     * The four work-state counts below are capped for display, so any value above 99 shows as
     * "99+".
     */
    TextView waitingTxt;
    TextView constructionTxt;
    TextView finishTxt;
    TextView qualityTxt;
    TextView outfactoryTxt;

    // 派工中心头部
    TextView constactCountTxt;
    // 缺件预警
    LinearLayout wareingLayout;
    /**
     * Shows the shortage-warning count string that goodsQtyWarningCount receives from the server.
     */
    TextView warningCountTxt;

    // 我的申请
    MyGridView gridView;

    //========================================================
    private BottomDialog bottomDialog;
    /**
     * Shared by most click and callback paths, each of which replaces it with a new Intent before
     * use; onConstructionClick also builds its Intent here.
     */
    private Intent intent;
    /**
     * Image path returned by the last scan, kept so that the customer-query callback can forward
     * it to the scan-result screens.
     */
    private String mImagePath = "";
    /**
     * Parsed driving-license result, set only for request code 1 and forwarded as "data" when no
     * customer matches.
     */
    private CardScanResultBean mResultBean = null;
    /**
     * Request body of the latest old-customer query, rebuilt on each call with either a "vin" key
     * or a "plateNumber" key.
     */
    private Map<String, Object> map;
    /**
     * Set by setData to the index of the shop whose id equals the stored shop id; it stays 0 when
     * no shop matches.
     */
    private int stateIndex = 0;//当前店铺在列表中的位置
    private int stateIndexOk = 0;//当前店铺在列表中的位置

    private BaseObserver<LoginBean> loginBeanBaseObserver;
    private BaseObserver<ShopShiftBean> mShopShiftObserver;
    private BaseObserver<OperateOldCustomerBean> mOldCustomerObserver;

    /**
     * Stays empty until queryShopShift succeeds, and while it is empty a tap on the shop name only
     * shows a toast.
     */
    private List<ShopShiftBean.ListBean> mShopShiftList = new ArrayList<>();
    /**
     * Shop names with "\n\n" removed, appended on each successful shop query.
     */
    private List<String> mStateList = new ArrayList<>();
    /**
     * The current selection handed to SelectStoreActivity; it starts with the logged-in shop and
     * is replaced by whatever that screen returns.
     */
    private ArrayList<ShopListObject> shopList = new ArrayList<>();

    private GridViewOperateAdapter gridViewOperateAdapter;
    /**
     * The grid adapter is built on this list, and setMyWorkApplyData later swaps in the server
     * list and hands it to the adapter.
     */
    private List<OperateMyWorkApplyBean> myWorkApplyList;

    /**
     * These two observers are kept in fields so that onDestroy can destroy them.
     */
    private BaseObserver<OperateTodayDataBean> mOperateTodayDataObserver;
    private BaseObserver<List<OperateMyWorkApplyBean>> mOperateMyWorkApplyListObserver;

    /**
     * 从其他页面返回到此页面后要执行的代码写在这里
     */
    @Override
    public void onResume() {
        // Refreshes only when OperateMainActivity.isShowIndex is 0, so returning to the host while
        // another tab is active sends no requests.
        super.onResume();
        if (OperateMainActivity.isShowIndex == 0) {
            CommonUtils.initLicenseFile(getContext());
            httpClients();
        }
        //店名过长，替换成省略号
        if (tvShopName.getText().toString().length() > 12) {
            tvShopName.setText(tvShopName.getText().toString().substring(0, 12) + "...");
        } else {
            tvShopName.setText(tvShopName.getText().toString());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Fragments switched by show/hide get this callback instead of onResume, so revealing the
        // home tab also refreshes it, under the same isShowIndex check.
        super.onHiddenChanged(hidden);
        if (!hidden && OperateMainActivity.isShowIndex == 0) {
            httpClients();
        }
    }

    /**
     * Reapplies the blue status-bar style and then starts five unrelated requests; they can finish
     * in any order because each callback updates only its own views.
     */
    public void httpClients() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_1576FF)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        setTodayData();
        getHomeData();
        billWorkCount();
        goodsQtyWarningCount();
        setMyWorkApplyData();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_operate_home;
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        // Sets up the license-recognition file and the status bar, then creates the apply list
        // before the adapter, because the adapter is constructed with that list.
        CommonUtils.initLicenseFile(getContext());
        ImmersionBar
                .with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_1576FF)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        myWorkApplyList = new ArrayList<>();
        tvShopName.setText(ShareUtils.getShopName());
        String shopId = ShareUtils.getShopId();
        String shopName = ShareUtils.getShopName();
        // Seeds the selection with the current shop; onActivityResult later reads getValue() as
        // the shop id and getKey() as the name, so this entry must carry the id and name in those
        // places.
        shopList.add(new ShopListObject(shopName, "", shopId, true));
        // Loads the list of switchable shops, which the shop-name click checks before it opens the
        // picker.
        setData();
        gridViewOperateAdapter = new GridViewOperateAdapter(getContext(), myWorkApplyList);
        // Without permission I013 the warning area is made INVISIBLE rather than GONE, so its
        // space in the layout is kept.
        gridView.setAdapter(gridViewOperateAdapter);
        //是否有缺件预警权限
        wareingLayout.setVisibility(CheckPermission.getOperatePermission("I013") ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 获取首页数据
     */
    private void getHomeData() {
        // Used only for the message badge: a count above zero is written into the badge and shown,
        // and zero or less hides it with GONE.
        BaseObserver<HomeDataBean> observer = new BaseObserver<HomeDataBean>(getContext(), false) {
            @Override
            public void onSuccess(HomeDataBean homeDataBean) {
                //消息数量
                if (homeDataBean.getMessage() > 0) {
                    tvPartsMallInfoCount.setText(homeDataBean.getMessage() + "");
                    tvPartsMallInfoCount.setVisibility(View.VISIBLE);
                } else {
                    tvPartsMallInfoCount.setVisibility(View.GONE);
                }
                // Requests a redraw of the custom badge view after its text and visibility change.
                tvPartsMallInfoCount.postInvalidate();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
            }
        };
        // The response of this call feeds only the message badge; the observer ignores every other
        // field of HomeDataBean.
        RetrofitUtil.getInstance().getApiService().queryRealMoneyByShopId()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    protected void setListener() {
        // Every click handler here first checks NoDoubleClickUtils with the view id, so a quick
        // second tap on the same view is ignored.
        layoutLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId()))
                    return;
                // Back on the home tab finishes the whole host activity.
                getActivity().finish();
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // A position equal to the apply-list size is the trailing cell after the server
                // items; it sets isShowIndex to 1 and posts "1" on EventBus, and from then on
                // onResume and onHiddenChanged skip refreshing until the index is 0 again.
                if (position ==  myWorkApplyList.size()) {
                    OperateMainActivity.isShowIndex = 1;
                    EventBus.getDefault().post("1");
                } else {
                    OperateMyWorkApplyBean myWorkApplyBean = myWorkApplyList.get(position);
                    // Copies appFunctionID into id before WorkCodeUtils resolves the menu code,
                    // because the bean is passed as it is.
                    myWorkApplyBean.setId(myWorkApplyBean.getAppFunctionID());
                    WorkCodeUtils workCodeUtils = new WorkCodeUtils(getContext(), myWorkApplyBean);
                    workCodeUtils.MenuCode();
                }
            }
        });

        layoutShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId()))
                    return;
                //切换店铺
                if (mShopShiftList.size() == 0) {
                    Toast.makeText(getContext(), "没有可切换店铺", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bundle bundle = new Bundle();
                // Opens the picker in single-select mode with the current selection; the chosen
                // shop comes back with resultCode 200.
                bundle.putSerializable("selectShop", shopList);
                bundle.putBoolean("multiple", false);
                bundle.putString("check_shop_type", "2");
                Intent intent = new Intent(getActivity(), SelectStoreActivity.class);
                intent.putExtras(bundle);
                // Request code 0 is also used by plate recognition, so onActivityResult tells the
                // two apart by resultCode (666 for scans, 200 for the store) and not by request
                // code.
                startActivityForResult(intent, 0);
            }
        });

        imgScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId()))
                    return;
                // The popup opens only after PermissionsMangerUtils runs its callback for the
                // camera permission.
                new PermissionsMangerUtils(getContext(), "camera", () -> {
                    setMyTopPopup();
                });
            }
        });

        layoutPartsMallInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId()))
                    return;
                Intent intent = new Intent(getActivity(), PartsMallMessageActivity.class);
                // Opens the message screen with index 0.
                intent.putExtra("index", 0);
                startActivity(intent);
            }
        });
    }

    public void onClick(View view) {
        // Two package-name substring checks pick different screens and permission codes for the
        // car and stock entries.
        boolean isOfflineClient = getContext().getPackageName().contains("atst3.dms");
        boolean isClient = getContext().getPackageName().contains("lhl3.dms");
        switch (view.getId()) {
            case R.id.layout_car:
                // In those builds the car entry needs permission A087 and opens
                // MaintenanceSelectCarActivity with type 6; otherwise it needs A002 and opens
                // OperateSelectCarActivity with type 1.
                if (isClient || isOfflineClient) {
                    if (!CheckPermission.getOperatePermission("A087")) {
                        Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    intent = new Intent(getContext(), MaintenanceSelectCarActivity.class);
                    intent.putExtra("type", 6);
                    startActivity(intent);
                    return;
                }
                if (!CheckPermission.getOperatePermission("A002")) {
                    Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent = new Intent(getContext(), OperateSelectCarActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;

            case R.id.layout_customer:
                if (!CheckPermission.getOperatePermission("B009")) {
                    Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(getContext(), OperateCustomerManageActivity.class));
                break;

            case R.id.layout_scan:
                // The scan tile skips the top popup and goes straight to the plate dialog, still
                // behind the camera permission.
                new PermissionsMangerUtils(getContext(), "camera", () -> {
                    plateDialog();
                });
                break;

            // 库存管理
            case R.id.layout_stock:
                // In those builds the stock entry opens the warning list with type "home" under
                // permission I013; otherwise it needs F007 and opens goods management.
                if (isClient || isOfflineClient) {
                    if (!CheckPermission.getOperatePermission("I013")) {
                        Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "home");
                    this.intent = new Intent(getContext(), GoodsQtyWarningActivity.class);
                    this.intent.putExtras(bundle);
                    startActivity(intent);
                    return;
                }
                if (!CheckPermission.getOperatePermission("F007")) {
                    Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(getContext(), OperateGoodsManageActivity.class));
                break;

            // 缺件预警
            case R.id.layout_warning:
                startActivity(new Intent(getContext(), GoodsQtyWarningActivity.class));
                break;

            // 待工、施工等情况
            case R.id.txt_constact_count:
                // 施工管理
                Boolean isWorkShop = ShareUtils.getISWorkShop();
                // ShareUtils.getISWorkShop selects between the two construction list screens.
                if(isWorkShop) {
                    startActivity(new Intent(getContext(), NewConstructListActivity.class));
                }else {
                    startActivity(new Intent(getContext(), ConstructListActivity.class));
                }
                break;
        }
    }

    public void onConstructionClick(View view) {
        // All four work-state tiles share permission A046 and the work-order screen with isWork
        // set to true, and differ only in mFlag: waiting 1, construction 2, finish 3, quality 4.
        if (!CheckPermission.getOperatePermission("A046")) {
            Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
            return;
        }
        intent = new Intent(getContext(), OperateWorkOrdersActivity.class);
        intent.putExtra("isWork", true);
        // A view id not listed here gets no mFlag extra, but the screen still opens.
        switch (view.getId()) {
            case R.id.layout_waiting:
                intent.putExtra("mFlag", 1);
                break;

            case R.id.layout_construction:
                intent.putExtra("mFlag", 2);
                break;

            case R.id.layout_finish:
                intent.putExtra("mFlag", 3);
                break;

            case R.id.layout_quality:
                intent.putExtra("mFlag", 4);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * 设置popupWindow弹窗
     */
    private void setMyTopPopup() {
        // Anchored on the title bar's right layout; item 0 is plate recognition, 1 is the driving
        // license and 2 is VIN.
        MyTopPopup popup = new MyTopPopup(getActivity(), layoutRight);
        popup.setClickListener(new MyTopPopup.PopupCallBack() {
            @Override
            public void position(int i) {
                switch (i) {
                    //车牌识别
                    case 0:
                        plateDialog();
                        break;
                    case 1:
                        vehicle();//选择识别行驶证还是扫描行驶证
                        break;
                    case 2:
                        // The VIN choice builds its own bottom sheet: row 0 is live scanning and
                        // row 1 recognition from an album image, and both pass type "operate" with
                        // request code 2.
                        ArrayList<String> mData = new ArrayList<>();
                        mData.add("扫描识别");
                        mData.add("相册识别");
                        MyBottomPopup myBottomPopup = new MyBottomPopup(getActivity(), mData);
                        myBottomPopup.showPopWindow();
                        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                                switch (index) {
                                    case 0:
                                        // 扫描界面
                                        intent = new Intent(getActivity(), VinScanActivity.class);
                                        intent.putExtra("type", "operate");
                                        startActivityForResult(intent, 2);
                                        break;
                                    case 1:
                                        // 相册识别界面
                                        intent = new Intent(getActivity(), VinRecogActivity.class);
                                        intent.putExtra("type", "operate");
                                        startActivityForResult(intent, 2);
                                        break;
                                }
                                // The sheet is dismissed after any row, including an index that
                                // matches no case.
                                myBottomPopup.dismissPop();
                            }
                        });
                        break;
                }
            }
        });
        popup.showPopupWindow();
    }

    /**
     * 行驶证扫描
     */
    public void vehicle() {
        // Driving-license recognition uses request code 1 for both the live scanner and the album
        // recognizer.
        List<String> mData = new ArrayList<>();
        mData.add("扫描识别");
        mData.add("相册识别");
        MyBottomPopup myBottomPopup = new MyBottomPopup(getContext(), mData);
        myBottomPopup.showPopWindow();
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                switch (index) {
                    case 0:
                        // 扫描界面
                        startActivityForResult(new Intent(getContext(), VehicleScanActivity.class), 1);
                        break;
                    case 1:
                        //相册识别界面
                        startActivityForResult(new Intent(getContext(), VehicleRecogActivity.class), 1);
                        break;
                }
                myBottomPopup.dismissPop();
            }
        });
    }

    /**
     * 车牌扫描弹框
     */
    public void plateDialog() {
        // Plate recognition uses request code 0 for both choices, and onActivityResult maps 0 to
        // scan type 0.
        List<String> mData = new ArrayList<>();
        mData.add("车牌识别");
        mData.add("相册识别");
        MyBottomPopup myBottomPopup = new MyBottomPopup(getActivity(), mData);
        myBottomPopup.showPopWindow();
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                switch (index) {
                    case 0:
                        // 扫描界面
                        startActivityForResult(new Intent(getActivity(), PlateScanActivity.class), 0);
                        break;
                    case 1:
                        // 相册识别界面
                        startActivityForResult(new Intent(getActivity(), PlateRecogActivity.class), 0);
                        break;
                }
                myBottomPopup.dismissPop();
            }
        });
    }

    /**
     * 扫描识别回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 666 is treated as a recognition result, and requestCode then says which
        // recognizer answered: 0 plate, 1 license, 2 VIN.
        if (resultCode == 666) {
            switch (requestCode) {
                case 0:
                    // 车牌识别回调
                    if (null != data.getStringExtra("content")) {
                        String content = data.getStringExtra("content");
                        mImagePath = data.getStringExtra("image");
                        // When the recognizer omits "import" it counts as true, which sends an
                        // unknown car to the scan-result screens instead of the add-car screen.
                        boolean anImport = data.getBooleanExtra("import", true);
                        setOldCustomerData(anImport, true, 0, content);
                    }
                    break;
                case 1: {
                    // 行驶证识别回调
                    mResultBean = CommonUtils.licenseInfo(data);
                    if (mResultBean == null) {
                        return;
                    }
                    mImagePath = data.getStringExtra(VehicleOcrKeyDatas.IMAGE_PATH);
                    boolean anImport = data.getBooleanExtra("import", true);
                    // The customer lookup for a license uses the car number read from it and sends
                    // it under "plateNumber".
                    setOldCustomerData(anImport, true, 1, mResultBean.getCarNumber());
                    break;
                }
                case 2:
                    // VIN识别回调
                    if (null != data.getStringExtra("content")) {
                        String content = data.getStringExtra("content");
                        mImagePath = data.getStringExtra("image");
                        boolean anImport = data.getBooleanExtra("import", true);
                        setOldCustomerData(anImport, true, 2, content);
                    }
                    break;
            }
        }
        // resultCode 200 comes back from the store picker; the arrow rotation is reset and the
        // first returned shop is checked for DMS access before switching.
        if (resultCode == 200) {
            imgShopName.setRotation(0);
            shopList = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");
            getIsDmsNew(shopList.get(0).getValue(), shopList.get(0).getKey());
        }
    }

    /**
     * 今日数据 网路请求
     */
    private void setTodayData() {
        // Also called again by login, so the counts change after a store switch.
        mOperateTodayDataObserver = new BaseObserver<OperateTodayDataBean>(getContext(), true) {
            @Override
            public void onSuccess(OperateTodayDataBean todayDataBean) {
                enterfactoryTxt.setText(todayDataBean.getInCount() + "");
                infactoryTxt.setText(todayDataBean.getNoPaySheetCount() + "");
                outfactoryTxt.setText(todayDataBean.getOutCount() + "");
                // Example: 120 waiting sheets shows "99+", and 99 shows "99".
                waitingTxt.setText(todayDataBean.getSheetWaitWork() > 99 ? "99+" : todayDataBean.getSheetWaitWork() + "");
                constructionTxt.setText(todayDataBean.getSheetWork() > 99 ? "99+" : todayDataBean.getSheetWork() + "");
                finishTxt.setText(todayDataBean.getSheetCompleteWork() > 99 ? "99+" : todayDataBean.getSheetCompleteWork() + "");
                qualityTxt.setText(todayDataBean.getSheetCheck() > 99 ? "99+" : todayDataBean.getSheetCheck() + "");
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateTodayData()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateTodayDataObserver);
    }


    // 待接项目
    private void billWorkCount() {
        BaseObserver<OperateConstructObject> observer = new BaseObserver<OperateConstructObject>(getContext(), true) {
            @Override
            public void onSuccess(OperateConstructObject object) {
                // Builds "当前有N个项目待您施工" with N in red and the text around it in grey; for example,
                // 3 items shows a red 3.
                SpanUtils spanUtils = new SpanUtils()
                        .append("当前有")
                        .setForegroundColor(getResources().getColor(R.color.black999))
                        .append(object.getItemsCount())
                        .setForegroundColor(getResources().getColor(R.color.red))
                        .append("个项目待您施工")
                        .setForegroundColor(getResources().getColor(R.color.black999));
                constactCountTxt.setText(spanUtils.create());
            }
        };
        RetrofitUtil.getInstance().getApiService().billWorkCount()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    // 获取缺件预警数量
    private void goodsQtyWarningCount() {
        BaseObserver<Object> mBaseObserver = new BaseObserver<Object>(getContext(), false) {
            @Override
            public void onSuccess(Object o) {
                // The response is typed Object, so it is turned into a string and passed through
                // CommonUtils.getNumber before display.
                String value = o.toString();
                warningCountTxt.setText(CommonUtils.getNumber(value));
            }
        };
        RetrofitUtil.getInstance().getApiService().goodsQtyWarningCount()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBaseObserver);
    }

    // 我的申请数据
    private void setMyWorkApplyData() {
        Map<String, Object> map = new HashMap<>();
        // Requests the apply shortcuts with source "2".
        map.put("source", "2");
        mOperateMyWorkApplyListObserver = new BaseObserver<List<OperateMyWorkApplyBean>>(getContext(), true) {
            @Override
            public void onSuccess(List<OperateMyWorkApplyBean> list) {
                // Replaces the field with the server list, so the grid click's "size" check
                // afterwards uses the new count.
                myWorkApplyList = list;
                Iterator<OperateMyWorkApplyBean> iterator = myWorkApplyList.iterator();
                while (iterator.hasNext()) {
                    OperateMyWorkApplyBean bean = iterator.next();
                    // The "我的分红" entry is removed when ShareUtils.getProfitsState is false;
                    // Iterator.remove is used so that removing during the loop does not throw
                    // ConcurrentModificationException.
                    if (bean.getName().equals("我的分红") && !ShareUtils.getProfitsState()) {
                        iterator.remove();
                    }
                }
                gridViewOperateAdapter.updata(myWorkApplyList);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateMyWorkApply(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateMyWorkApplyListObserver);
    }

    // 切换店铺数据
    private void setData() {
        mShopShiftObserver = new BaseObserver<ShopShiftBean>(getContext(), true) {
            @Override
            public void onSuccess(ShopShiftBean shopShiftBean) {
                // Replaces the list that the shop-name click checks for emptiness.
                mShopShiftList = shopShiftBean.getList();
                if (mShopShiftList.size() > 0) {
                    for (int i = 0; i < mShopShiftList.size(); i++) {
                        mStateList.add(mShopShiftList.get(i).getShopName().replaceAll("\n\n", ""));
                        // The shop whose id equals the stored shop id sets both index fields; if
                        // none matches they keep their earlier values.
                        if (StringUtils.isEquals(mShopShiftList.get(i).getId(), ShareUtils.getShopId())) {
                            stateIndex = i;
                            stateIndexOk = i;
                        }
                    }
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryShopShift()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mShopShiftObserver);
    }

    /**
     * 车牌号查询老客户接口选择,根据类型判断是否需要注册
     *
     * @param isImport    是否导入车型库
     * @param isScan      是否扫描
     * @param type        扫描类型
     * @param content     内容
     */
    private void setOldCustomerData(boolean isImport, boolean isScan, int type, String content) {
        map = new HashMap<>();
        // Type 2 (VIN) sends the content as "vin", and types 0 and 1 send it as "plateNumber".
        if (type == 2) {
            map.put("vin", content);
        } else {
            map.put("plateNumber", content);
        }
        mOldCustomerObserver = new BaseObserver<OperateOldCustomerBean>(getContext(), true) {
            @Override
            public void onSuccess(OperateOldCustomerBean customerBean) {
                // A non-null ID means the server found an existing customer, so its fields are
                // copied into the car-list bean that the next screens expect.
                if (customerBean.getID() != null) {
                    OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();
                    bean.setBrandLogo(customerBean.getBrandLogo());
                    bean.setCardCode(customerBean.getCardCode());
                    bean.setCarID(customerBean.getCarId());
                    bean.setNLevelID(customerBean.getNLevelID());
                    bean.setCardID(customerBean.getCardID());
                    bean.setCarModel(customerBean.getCarModel());
                    bean.setCarTypeID(customerBean.getCarTypeID());
                    bean.setCommercialInsuranceDate(customerBean.getCommercialInsuranceDate());
                    bean.setCompulsoryInsuranceDate(customerBean.getCompulsoryInsuranceDate());
                    bean.setCustomerID(customerBean.getID());
                    bean.setCustomerName(customerBean.getCustomerName());
                    bean.setInsuranceCompanyID(customerBean.getInsuranceCompanyID());
                    bean.setInsuranceCompanyName(customerBean.getInsuranceCompany());
                    bean.setVIN(customerBean.getVIN());
                    bean.setInsuranceExpireDate(customerBean.getInsuranceExpireDate());
                    bean.setNextCareDate(customerBean.getNextCareDate());
                    bean.setLevelID(customerBean.getLevelID());
                    bean.setLevelName(customerBean.getLevelName());
                    bean.setMobilePhone(customerBean.getMobilePhone());
                    bean.setPlateNumber(customerBean.getPlateNumber());
                    bean.setName(customerBean.getUserName());
                    bean.setLastTime(customerBean.getLastTime());
                    bean.setCheckoutMoneyLast(customerBean.getCheckoutMoneyLast());
                    bean.setNextCareMilage(customerBean.getNextCareMilage());
                    bean.setNextAuditDate(customerBean.getNextAuditDate());
                    bean.setMilage(customerBean.getMilage());
                    bean.setManagerID(customerBean.getManagerID());
                    bean.setSongCarRen(customerBean.getSongCarRen());
                    bean.setSongCarRenPhone(customerBean.getSongCarRenPhone());
                    bean.setShopID(customerBean.getShopID());

                    // Every caller in this class passes isScan true, so scans always take the
                    // first branch here and never the A002 repair-order branch.
                    if (isScan) {
                        if (isImport) {
                            intent = new Intent(getContext(), MaintenanceScanResultOldCustomerActivity.class);
                            intent.putExtra("data", bean);
                            intent.putExtra("type", type);
                            startActivity(intent);
                        } else {
                            intent = new Intent(getContext(), MaintenanceScanResultOldCustomerActivity.class);
                            intent.putExtra("data", bean);
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }
                    } else {
                        if (!CheckPermission.getOperatePermission("A002")){
                            Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        intent = new Intent(getContext(), OperateRepairAddOrderActivity.class);
                        intent.putExtra("id", customerBean.getCarId());
                        intent.putExtra("bean", bean);
                        startActivity(intent);
                    }
                } else {
                    // No customer matched: with import the matching scan-result screen opens with
                    // the content and image path (and the license data for type 1); otherwise B002
                    // is required and the add-car screen gets the plate, license bean or VIN.
                    if (isScan) {
                        if (isImport) {
                            switch (type) {
                                case 0:
                                    intent = new Intent(getContext(), CarNumberScanResultActivity.class);
                                    intent.putExtra("content", content);
                                    intent.putExtra("image", mImagePath);
                                    startActivity(intent);
                                    break;
                                case 1:
                                    intent = new Intent(getContext(), CardScanResultActivity.class);
                                    intent.putExtra("content", content);
                                    intent.putExtra("image", mImagePath);
                                    intent.putExtra("data", mResultBean);
                                    startActivity(intent);
                                    break;
                                case 2:
                                    intent = new Intent(getContext(), VINScanResultActivity.class);
                                    intent.putExtra("content", content);
                                    intent.putExtra("image", mImagePath);
                                    startActivity(intent);
                                    break;
                            }
                        } else {
                            if (!CheckPermission.getOperatePermission("B002")){
                                Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            intent = new Intent(getContext(), MaintenanceAddCarActivity.class);
                            switch (type) {
                                case 0:
                                    intent.putExtra("carNumber", content);
                                    break;
                                case 1:
                                    intent.putExtra("data", mResultBean);
                                    break;
                                case 2:
                                    intent.putExtra("vin", content);
                                    break;
                            }
                            startActivity(intent);
                        }
                    } else {
                        if (!CheckPermission.getOperatePermission("B002")){
                            Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        intent.putExtra("carNumber", content);
                        intent = new Intent(getContext(), MaintenanceAddCarActivity.class);
                        startActivity(intent);
                    }
                }
            }
        };

        // The response arrives on the main thread, so the callback can start activities and show
        // toasts directly.
        RetrofitUtil.getInstance().getApiService().queryOperateOldCustomerBean(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOldCustomerObserver);
    }


    /**
     * 获取是否开通dms
     */
    private void getIsDmsNew(String shopId, String shopName) {
        // Only when the numeric part of the response equals "1" does the shop name change and
        // login run for the new shop; any other reply, including an empty one, shows "未开通DMS" and
        // leaves the current shop in place.
        Map<String, Object> map = new HashMap<>();
        map.put("shopID", shopId);
        BaseObserver<Object> mBaseObserver = new BaseObserver<Object>(getContext(), true) {
            @Override
            public void onSuccess(Object o) {
                String data = o.toString();
                if (!StringUtils.isEmpty(data) && CommonUtils.getNumber(data).equals("1")) {
                    tvShopName.setText(shopName);
                    login(shopId);
                } else {
                    Toast.makeText(getContext(), "未开通DMS", Toast.LENGTH_SHORT).show();
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().getIsDmsNew(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBaseObserver);
    }

    //用户登录
    private void login(String shopId) {
        // Logs in again under the chosen shopId; on success the response is passed to
        // LogInSaveDataUtils, then today's data is reloaded and device statistics are posted.
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);

        loginBeanBaseObserver = new BaseObserver<LoginBean>(getContext(), true) {
            @Override
            public void onSuccess(LoginBean loginBean) {
                new LogInSaveDataUtils(getContext(), loginBean);
                setTodayData();
                updateAPPVersion();
            }
        };
        RetrofitUtil.getInstance().getApiService().login(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginBeanBaseObserver);
    }

    //更新统计
    private void updateAPPVersion() {
        Map map = new HashMap();
        // Reports the device as brand and model joined by "_", for example brand "acme" and model
        // "X1" give "acme_X1", together with the OS release and a fixed app version number.
        map.put("phoneModel", Build.BRAND + "_" + Build.MODEL);
        map.put("systemVersion", Build.VERSION.RELEASE);
        map.put("appVersion", 346);
        map.put("appName", getResources().getString(R.string.app_name));
        // Posted through OkHttpUtils rather than Retrofit, with the token and user id as headers;
        // both callbacks are empty, so the result is not used.
        OkHttpUtils.post().params(transform(map)).addHeader("accessToken", ShareUtils.getToken()).addHeader("uid", ShareUtils.getUserId()).url(RetrofitUtil.baseUrl + "appversion-view/add").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }
            @Override
            public void onResponse(String response, int id) {

            }
        });
    }

    private Map<String, String> transform(Map<String, Object> map) {
        // A TreeMap keeps the form parameters sorted by key, and toString turns the integer
        // version 346 into "346"; every value must be non-null or toString throws.
        Map<String, String> result = new TreeMap();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            result.put(entry.getKey(), entry.getValue().toString());
        }
        return result;
    }

    // 资源销毁
    @Override
    public void onDestroy() {
        // Releases the card-recognition kernel and destroys the two observers held for today's
        // data and the apply list.
        super.onDestroy();
        VLCardOcrApi.releaseVLKernal();
        if (null != mOperateTodayDataObserver) {
            mOperateTodayDataObserver.destroy();
        }
        if (null != mOperateMyWorkApplyListObserver) {
            mOperateMyWorkApplyListObserver.destroy();
        }
    }

}
