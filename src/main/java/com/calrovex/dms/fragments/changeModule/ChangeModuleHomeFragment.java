/*
 * Serves as the module-selection home screen for the current shop. It refreshes on resume and
 * whenever it is shown again, but only while ChangeModuleActivity.isShowIndex is 0: it pads the
 * shop-name bar below the status bar, shows the shop name, and fires separate Retrofit requests
 * for banner images, the parts-mall message count, the shop list and module availability, each
 * delivered on the main thread. Tapping a module tile re-queries availability and opens that
 * module only when it is enabled and not expired. Picking another shop returns through
 * onActivityResult, which checks the shop with getIsDmsNew and then logs in as it, and that login
 * triggers a fresh round of requests.
 */
package com.calrovex.dms.fragments.changeModule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.ChangeModuleActivity;
import com.calrovex.dms.MainActivity;
import com.calrovex.dms.R;
import com.calrovex.dms.WebConfig;
import com.calrovex.dms.activitys.LoginActivity;
import com.calrovex.dms.activitys.data_specialist.CheckMatchingActivity;
import com.calrovex.dms.activitys.data_specialist.web.DataSpecialistWebActivity;
import com.calrovex.dms.activitys.operate.OperateMainActivity;
import com.calrovex.dms.activitys.parts_mall.mall.PartsMallMainActivity;
import com.calrovex.dms.activitys.parts_mall.message.PartsMallMessageActivity;
import com.calrovex.dms.bean.AvailableBean;
import com.calrovex.dms.bean.HomeDataBean;
import com.calrovex.dms.bean.LoginBean;
import com.calrovex.dms.bean.ShopShiftBean;
import com.calrovex.dms.fragments.BaseFragment;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.jpush.JpushSetTagAndAlias;
import com.calrovex.dms.lf.bean.storagewarehouse.ShopListObject;
import com.calrovex.dms.lf.ui.storagewarehouse.SelectStoreActivity;
import com.calrovex.dms.qwj.ui.other.ScanLoginActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CleanDataUtils;
import com.calrovex.dms.utils.LogInSaveDataUtils;
import com.calrovex.dms.utils.MyTextView;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomDialog;
import com.calrovex.dms.views.MyMessageDialog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

/**
 * The view fields are never assigned in this class, so they must be bound before initData,
 * setListener or onResume touch them.
 */
public class ChangeModuleHomeFragment extends BaseFragment {

    ImageView imgShopName, scanImg;
    Banner banner;
    LinearLayout manageCarmodelLayout,layoutManageMarketing,layoutManageData,layoutManageTrain,layoutManageShopping,layoutManageOperate,layoutShopName;
    TextView tvShopName;
    RelativeLayout layoutPartsMallInfo;
    MyTextView tvPartsMallInfoCount;
    /**
     * Shared by setAvailable(int) and getEpcWebAppUrl; each path replaces it with a new Intent
     * before starting an activity, so no extras carry over between taps.
     */
    private Intent intent = new Intent();
    private BottomDialog bottomDialog;

    //定义一个集合
    private List<String> imageUrls = new ArrayList<>();
    private BaseObserver<LoginBean> loginBeanBaseObserver;
    /**
     * Filled by setData; stateIndex and stateIndexOk both hold the position of the shop whose id
     * matches the stored shop id.
     */
    private List<ShopShiftBean.ListBean> mShopShiftList;
    private int stateIndex = 0, stateIndexOk = 0, isShowIndex = 0;
    private List<String> mStateList;
    private BaseObserver<ShopShiftBean> mShopShiftObserver;
    private BaseObserver<AvailableBean> availableObserver;
    private BaseObserver<HomeDataBean> homeDataBeanBaseObserver;
    private BaseObserver<List<String>> mOperateHomeBannerObserver;
    /**
     * Seeded in initData with the current shop, sent to SelectStoreActivity as the preselection,
     * and replaced by the list that activity returns.
     */
    private ArrayList<ShopListObject> shopList = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_change_module_home;
    }

    @Override
    public void onResume() {
        // The refresh below runs only while ChangeModuleActivity's static isShowIndex is 0; any
        // other value leaves the views as they were last drawn.
        super.onResume();
        if (ChangeModuleActivity.isShowIndex == 0) {
            ImmersionBar.with(this).transparentStatusBar().keyboardEnable(false).statusBarDarkFont(true).autoDarkModeEnable(true).init();
            // The status bar is made transparent, so the top margin is set to the status bar
            // height to keep the shop-name bar from being drawn underneath it.
            LinearLayout.LayoutParams rl_topBar = (LinearLayout.LayoutParams) layoutShopName.getLayoutParams();
            rl_topBar.topMargin = ImmersionBar.getStatusBarHeight(this);
            layoutShopName.setLayoutParams(rl_topBar);
            // Names longer than 15 characters are cut. For example, a 20-character name shows its
            // first 15 characters plus "...", giving 18 characters, while a name of exactly 15
            // characters is shown whole.
            if (ShareUtils.getShopName().length() > 15) {
                tvShopName.setText(ShareUtils.getShopName().substring(0, 15) + "...");
            } else {
                tvShopName.setText(ShareUtils.getShopName());
            }
            // These four requests run concurrently and may complete in any order. Each success
            // handler updates only its own views, so the order does not matter.
            setBannerData();
            getHomeData();
            setData();
            setAvailable();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Fragments switched with show and hide transactions do not get onResume, so the same
        // refresh is repeated here for the moment the fragment becomes visible again.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (ChangeModuleActivity.isShowIndex == 0) {
                ImmersionBar.with(this).transparentStatusBar().keyboardEnable(false).statusBarDarkFont(true).autoDarkModeEnable(true).init();
                LinearLayout.LayoutParams rl_topBar = (LinearLayout.LayoutParams) layoutShopName.getLayoutParams();
                rl_topBar.topMargin = ImmersionBar.getStatusBarHeight(this);
                layoutShopName.setLayoutParams(rl_topBar);
                if (ShareUtils.getShopName().length() > 15) {
                    tvShopName.setText(ShareUtils.getShopName().substring(0, 15) + "...");
                } else {
                    tvShopName.setText(ShareUtils.getShopName());
                }
                setBannerData();
                getHomeData();
                setData();
                setAvailable();
            }
        }
    }

    @Override
    protected void initData() {
        // The shopping tile is made visible for every user id except the one fixed id. A later
        // queryAvailable response still overrides this visibility with isMallDisabled().
        if (!"981917C1-1093-4814-A5CA-18E9DF03A6F3".equals(ShareUtils.getUserId()))
            layoutManageShopping.setVisibility(View.VISIBLE);

        String shopId = ShareUtils.getShopId();
        String shopName = ShareUtils.getShopName();

        // Seeded with the stored shop name and id so the store selector opens with the current
        // shop already in its list.
        shopList.add(new ShopListObject(shopName, "", shopId, true));

        //检查包名
        boolean isLhl3Shop = getContext().getPackageName().contains("atst3.dms");
        boolean isLhl3 = getContext().getPackageName().contains("lhl3.dms");

        Log.i("json1", isLhl3+ "   "+ isLhl3Shop);
        // If the package name contains either fragment, the marketing and car-model tiles are
        // hidden. This lasts only until a setAvailable() response sets both tiles again from its
        // isIsMarketing and isEpc flags.
        if (isLhl3Shop || isLhl3){
            layoutManageMarketing.setVisibility(View.GONE);
            manageCarmodelLayout.setVisibility(View.GONE);
        }
    }

    private void getHomeData() {
        homeDataBeanBaseObserver = new BaseObserver<HomeDataBean>(getContext(), false) {
            @Override
            public void onSuccess(HomeDataBean value) {
                // A positive count shows the badge with that number, so 3 is shown as "3". Zero or
                // a negative count hides the badge.
                if (value.getMessage() > 0) {
                    tvPartsMallInfoCount.setText(value.getMessage() + "");
                    tvPartsMallInfoCount.setVisibility(View.VISIBLE);
                } else {
                    tvPartsMallInfoCount.setVisibility(View.GONE);
                }
                // Requests a redraw so the badge picks up the new text and visibility.
                tvPartsMallInfoCount.postInvalidate();
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
            }
        };
        // The request runs on the io scheduler and the observer is called on the main thread,
        // which lets the success handler touch views directly.
        RetrofitUtil.getInstance().getApiService().queryRealMoneyByShopId()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(homeDataBeanBaseObserver);
    }

    //加载banner
    private void setBannerData() {
        mOperateHomeBannerObserver = new BaseObserver<List<String>>(getActivity(), false) {
            @Override
            public void onSuccess(List<String> strings) {
                // Each response replaces the URL list, and startBanner reconfigures and restarts
                // the banner, so a refresh never mixes old and new images.
                imageUrls = strings;
                startBanner();
            }
        };

        RetrofitUtil.getInstance().getApiService().queryOperateHomeBanner()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateHomeBannerObserver);
    }

    //获取门店信息
    private void setData() {
        mShopShiftObserver = new BaseObserver<ShopShiftBean>(getActivity(), false) {
            @Override
            public void onSuccess(ShopShiftBean shopShiftBean) {
                // Builds mStateList with one cleaned name per shop, in the same order as
                // mShopShiftList, so an index into one matches the other.
                mShopShiftList = shopShiftBean.getList();
                mStateList = new ArrayList<>();
                if (mShopShiftList.size() > 0) {
                    for (int i = 0; i < mShopShiftList.size(); i++) {
                        // replaceAll treats "\n\n" as a regex for two consecutive newlines.
                        // "A\n\nB" becomes "AB", while a single newline in "A\nB" is kept.
                        mStateList.add(mShopShiftList.get(i).getShopName().replaceAll("\n\n", ""));
                        // If no shop id matches the stored id, both indexes keep whatever values
                        // they held before, which start at 0.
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
     * Checks whether the chosen shop has DMS before switching to it. An empty response shows a
     * not-opened toast. The shop label is updated and login called only when CommonUtils.getNumber
     * of the response text equals "1"; any other result shows the same toast.
     */
    private void getIsDmsNew(String shopId,String shopName){
        Map<String, Object> params = new HashMap<>();
        // The key here is "shopID", while login sends "shopId". Each must match its own endpoint
        // exactly as written.
        params.put("shopID", shopId);

        BaseObserver<Object> baseObserver = new BaseObserver<Object>(getActivity(),true) {
            @Override
            public void onSuccess(Object o) {
                String number = o.toString();
                if(StringUtils.isEmpty(number)){
                    Toast.makeText(getContext(), "未开通DMS", Toast.LENGTH_SHORT).show();
                }else {
                    if (CommonUtils.getNumber(number).equals("1")) {
                        // The label is truncated with the same 15-character rule used in onResume,
                        // and it is updated before the login request has returned.
                        if (shopName.length() > 15) {
                            tvShopName.setText(shopName.substring(0, 15) + "...");
                        } else {
                            tvShopName.setText(shopName);
                        }
                        login(shopId);
                    } else {
                        Toast.makeText(getContext(), "未开通DMS", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().getIsDmsNew(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    //其他模块权限
    private void setAvailable() {
        // Sets visibility for five tiles from the server flags, overriding anything initData set.
        BaseObserver<AvailableBean> baseObserver = new BaseObserver<AvailableBean>(getActivity(), false) {
            @Override
            public void onSuccess(AvailableBean o) {
                manageCarmodelLayout.setVisibility(o.isEpc() ? View.VISIBLE : View.GONE);
                layoutManageOperate.setVisibility(o.isIsDms() ? View.VISIBLE : View.GONE);
                // The data tile needs both the big-data flag and a non-empty web token, the same
                // pair case 3 of setAvailable(int) requires to open it.
                layoutManageData.setVisibility(o.isIsBigDate() && !StringUtils.isEmpty(ShareUtils.getWebToken()) ? View.VISIBLE : View.GONE);
                layoutManageMarketing.setVisibility(o.isIsMarketing() ? View.VISIBLE : View.GONE);
                // The tile is shown when isMallDisabled() returns true, the same flag case 2 below
                // requires to open the mall.
                layoutManageShopping.setVisibility(o.isMallDisabled() ? View.VISIBLE : View.GONE);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryAvailable()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    //登录
    private void login(String shopId) {
        // Logs in as the chosen shop. On success the LoginBean is passed to LogInSaveDataUtils
        // first, and only after that are the banner, message-count and availability requests
        // re-issued and device info reported.
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", shopId);
        //个人信息请求
        loginBeanBaseObserver = new BaseObserver<LoginBean>(getActivity(), true) {
            @Override
            public void onSuccess(LoginBean loginBean) {
                new LogInSaveDataUtils(getActivity(), loginBean);
                setBannerData();
                getHomeData();
                setAvailable();
                updateAPPVersion();
            }
        };
        RetrofitUtil.getInstance().getApiService().login(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginBeanBaseObserver);
    }

    private void updateAPPVersion() {
        Map<String, Object> params = new HashMap<>();
        // phoneModel joins brand and model with an underscore, for example "Brand_Model".
        // appVersion is sent as the fixed number 346.
        params.put("phoneModel", Build.BRAND + "_" + Build.MODEL);
        params.put("systemVersion", Build.VERSION.RELEASE);
        params.put("appVersion", 346);
        params.put("appName", getResources().getString(R.string.app_name));

        // The post carries accessToken and uid headers. Both callbacks are empty, so neither the
        // response nor any failure affects the screen.
        OkHttpUtils.post()
                .params(transform(params))
                .addHeader("accessToken", ShareUtils.getToken())
                .addHeader("uid", ShareUtils.getUserId())
                .url(RetrofitUtil.baseUrl + "appversion-view/add")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });
    }

    /**
     * Converts every value with toString, so each value must be non-null; for example, 346 becomes
     * "346". The TreeMap orders keys alphabetically, so this call yields appName, appVersion,
     * phoneModel, systemVersion.
     */
    private Map<String, String> transform(Map<String, Object> map) {
        Map<String, String> result = new TreeMap<>();
        for (Map.Entry entry : map.entrySet()) {
            result.put((String) entry.getKey(), entry.getValue().toString());
        }
        return result;
    }

    /**
     * Each tap makes a fresh availability query, so the decision uses current server flags rather
     * than the ones that set tile visibility. Type 0 is operations, 1 marketing, 2 parts mall, 3
     * big data and 4 parts diagrams; any other value matches no case and does nothing.
     */
    private void setAvailable(int type) {
        availableObserver = new BaseObserver<AvailableBean>(getActivity(), true) {
            @Override
            public void onSuccess(AvailableBean availableBean) {
                switch (type) {
                    case 0://运营
                        // Checks are made in two levels. If the module flag is false, the
                        // not-opened dialog is shown. If the flag is true but its time flag is
                        // false, the expired dialog is shown. Only when both are true does the
                        // module open.
                        if (availableBean.isIsDms()) {
                            if (availableBean.isDmsTime()) {
                                intent = new Intent();
                                intent.setClass(getActivity(), OperateMainActivity.class);
                                startActivity(intent);
                            } else {
                                showTextDialog("该模块已过期，如需开通，请联系您的销售经理");
                            }
                        } else {
                            showTextDialog("您尚未开通该模块，如需开通，请联系您的销售经理");
                        }
                        break;
                    case 1://营销
                        if (availableBean.isIsMarketing()) {
                            if (availableBean.isMarketingTime()) {
                                intent = new Intent();
                                intent.setClass(getActivity(), MainActivity.class);
                                startActivity(intent);
                            } else {
                                showTextDialog("该模块已过期，如需开通，请联系您的销售经理");
                            }
                        } else {
                            showTextDialog("您尚未开通该模块，如需开通，请联系您的销售经理");
                        }
                        break;
                    case 2://配件商城
                        // The mall has no expiry check. Instead it needs a non-empty stored base
                        // URL; a null or empty one leads to the re-login prompt in exitLogin.
                        if (availableBean.isMallDisabled()) {
                            if (ShareUtils.getBaseUrl() != null && !ShareUtils.getBaseUrl().isEmpty()) {
                                intent = new Intent();
                                intent.setClass(getActivity(), PartsMallMainActivity.class);
                                startActivity(intent);
                            } else {
                                exitLogin();
                            }
                        } else {
                            showTextDialog("您尚未开通该模块，如需开通，请联系您的销售经理");
                        }
                        break;
                    case 3://大数据
                        //availableBean.isIsBigDate() && !StringUtils.isEmpty(token) 第一个判断是否可以进入大数据，第二个判断是否有token
                        if (availableBean.isIsBigDate() && !StringUtils.isEmpty(ShareUtils.getWebToken())) {
                            if (availableBean.isBigDateTime()) {
                                intent = new Intent();
                                intent.setClass(getActivity(), CheckMatchingActivity.class);
                                // Passes manageData=true so CheckMatchingActivity is opened in
                                // this mode.
                                intent.putExtra("manageData", true);
                                startActivity(intent);
                            } else {
                                showTextDialog("该模块已过期，如需开通，请联系您的销售经理");
                            }
                        } else {
                            showTextDialog("您尚未开通该模块，如需开通，请联系您的销售经理");
                        }
                        break;
                    case 4:   //汽配图
                        // Needs everything case 3 needs plus isEpc, and reuses the big-data time
                        // flag as its expiry check.
                        if (availableBean.isIsBigDate() && !StringUtils.isEmpty(ShareUtils.getWebToken())&&availableBean.isEpc()) {
                            if (availableBean.isBigDateTime()) {
                                getEpcWebAppUrl();
                            } else {
                                showTextDialog("该模块已过期，如需开通，请联系您的销售经理");
                            }
                        } else {
                            showTextDialog("您尚未开通该模块，如需开通，请联系您的销售经理");
                        }
                        break;
                }
            }
        };

        RetrofitUtil.getInstance().getApiService().queryAvailable()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(availableObserver);
    }

    /**
     * 获取汽配图地址
     */
    private void getEpcWebAppUrl() {
        // Fetches the base address on every tap and caches it through ShareUtils before opening
        // the web page.
        BaseObserver<Object> appUrlObserver = new BaseObserver<Object>(getActivity(),true) {
            @Override
            public void onSuccess(Object o) {
                intent = new Intent(getActivity(), DataSpecialistWebActivity.class);
                //缓存汽配图域名
                ShareUtils.saveEpcWebAppUrl(o.toString());
                // The response is joined directly to "pages/mobile/homePage", so the returned
                // prefix must already end with its own separator. The resulting shape is
                // <base>pages/mobile/homePage?url=<epcAppUrl>&token=<token>&uid=<uid>.
                String webUrl = o.toString() + "pages/mobile/homePage?url=" + RetrofitUtil.epcAppUrl + "&token=" + ShareUtils.getToken() + "&uid=" + ShareUtils.getUserId();
                intent.putExtra("webUrl", webUrl);
                startActivity(intent);
            }
        };

        RetrofitUtil.getInstance().getApiService().getEpcWebAppUrl()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(appUrlObserver);
    }

    @Override
    protected void setListener() {
        // The operations tile also requires ShareUtils.getIsSignApp() to be true before
        // availability is checked. Otherwise a no-permission toast is shown.
        layoutManageOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener returns early when NoDoubleClickUtils.isDoubleClick reports a
                // repeat for this view id.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (ShareUtils.getIsSignApp()) {
                    setAvailable(0);
                } else {
                    Toast.makeText(getContext(), "您没有访问权限", Toast.LENGTH_SHORT).show();
                }
            }
        });

        scanImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止重复点击工具类
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The scanner is started from the callback given to PermissionsMangerUtils.
                // Request code 13 is the one onActivityResult handles for scan results.
                new PermissionsMangerUtils(getActivity(), "scan", () -> {
                    Intent intent = new Intent(getContext(), CaptureActivity.class);
                    //ZxingConfig是扫码配置类
                    ZxingConfig config = new ZxingConfig();
                    config.setORCode(true);
                    intent.putExtra("zxingConfig", config);
                    startActivityForResult(intent, 13);
                });
            }
        });

        layoutManageData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setAvailable(3);
            }
        });

        layoutManageMarketing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setAvailable(1);
            }
        });

        manageCarmodelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                setAvailable(4);
            }
        });

        layoutManageShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Only a mall state of exactly 1 goes on to the availability check; any other
                // value shows the no-permission toast.
                if (ShareUtils.getMallState() == 1)
                    setAvailable(2);
                else
                    Toast.makeText(getContext(), "您没有访问权限", Toast.LENGTH_SHORT).show();
            }
        });

        layoutManageTrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The training tile skips any availability check and opens a fixed web address.
                Intent intent = new Intent(getActivity(), DataSpecialistWebActivity.class);
                intent.putExtra("webUrl", WebConfig.STORE_COLLEGE_URL);
                startActivity(intent);
            }
        });

        layoutShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Sends the current selection for single choice. The result is recognised in
                // onActivityResult by resultCode 200, not by this request code 0.
                bundle.putSerializable("selectShop", shopList);
                bundle.putBoolean("multiple", false);
                bundle.putString("check_shop_type", "2");
                Intent intent = new Intent(getActivity(), SelectStoreActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
            }
        });

        layoutPartsMallInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                Intent intent = new Intent(getActivity(), PartsMallMessageActivity.class);
                // Opens the message screen at index 0.
                intent.putExtra("index", 0);
                startActivity(intent);
            }
        });
    }

    //开始轮播
    private void startBanner() {
        // Called after each banner response, so style, loader, images and timing are applied again
        // every time. Slides advance every 2000 ms, with the indicator centred.
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(imageUrls);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(2000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.start();
    }

    /**
     * Asks the user to log in again. Confirming cancels the push alias, finishes this activity,
     * clears user data and cache, finishes all activities, and then starts LoginActivity.
     * Cancelling only dismisses the dialog.
     */
    private void exitLogin() {
        final MyMessageDialog myMessageDialog = new MyMessageDialog(getContext());
        myMessageDialog.setTitle("提示");
        myMessageDialog.setMessage("当前缺少部分更新文件,需要重新登录\n否则将影响您的使用");

        myMessageDialog.setYesOnclickListener("重新登录", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                myMessageDialog.dismiss();
                new JpushSetTagAndAlias(getContext()).cancleAlias();
                getActivity().finish();
                //清除用户数据
                ShareUtils.clearUserParts();
                //清理缓存
                CleanDataUtils.clearAllCache(getActivity());
                //关闭所有的页面
                ActivityUtils.finishAllActivities();
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }
        });

        myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.show();
    }

    //Banner适配图片
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    /**
     * The fragment reads no arguments.
     */
    @Override
    protected void getExtras() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only these five observers are destroyed here.
        if (mOperateHomeBannerObserver != null) mOperateHomeBannerObserver.destroy();
        if (availableObserver != null) availableObserver.destroy();
        if (homeDataBeanBaseObserver != null) homeDataBeanBaseObserver.destroy();
        if (loginBeanBaseObserver != null) loginBeanBaseObserver.destroy();
        if (mShopShiftObserver != null) mShopShiftObserver.destroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that returns resultCode 200 is treated as a store selection. The first
        // entry's value is used as the shop id and its key as the shop name, and the DMS check
        // runs before the login.
        if (resultCode == 200) {
            imgShopName.setRotation(0);
            shopList = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");
            getIsDmsNew(shopList.get(0).getValue(), shopList.get(0).getKey());
        }

        //处理扫描结果
        if (requestCode == 13 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                //获取扫描结果
                Bundle bundle = new Bundle();
                bundle.putString("qrCode", data.getStringExtra("codedContent"));
                Intent intent = new Intent(getContext(), ScanLoginActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else if (requestCode == 13 && resultCode == Activity.RESULT_CANCELED) {
            Toast.makeText(getContext(), "扫描已取消", Toast.LENGTH_SHORT).show();
        }
    }

}
