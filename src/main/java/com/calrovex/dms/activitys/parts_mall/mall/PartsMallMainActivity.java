/*
 * Runs the parts mall screen. A bottom tab bar switches among fragments that share one frame, a
 * version check at start can download and install a newer package, and hardware scanner key
 * presses become barcode searches. Launch extras read in getExtras decide, in setCommonTabData,
 * which tabs appear and which fragment shows first. setClick then shows one fragment, hides the
 * rest and records the shown position in the static isMallShowIndex. That position gates scanning
 * in dispatchKeyEvent and can also be changed from elsewhere by posting a String event. initData
 * first removes a leftover downloaded package whose version matches the running app, then starts
 * checkUpDate.
 */
package com.calrovex.dms.activitys.parts_mall.mall;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.io.FileUtil;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseFragmentActivity;
import com.calrovex.dms.bean.MyTab;
import com.calrovex.dms.bean.NewVersionUpdateBean;
import com.calrovex.dms.filedownload.DownloadFile;
import com.calrovex.dms.filedownload.DownloadProgressHandler;
import com.calrovex.dms.filedownload.RetrofitHelper;
import com.calrovex.dms.fragments.parts_mall.HomeFragment;
import com.calrovex.dms.fragments.parts_mall.MallFragment;
import com.calrovex.dms.fragments.parts_mall.MineFragment;
import com.calrovex.dms.fragments.parts_mall.PartsCategoryFragment;
import com.calrovex.dms.fragments.parts_mall.PartsMallOrderFragment;
import com.calrovex.dms.fragments.parts_mall.ShoppingCartFragment;
import com.calrovex.dms.httputils.ApiService;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.utils.ApkUpdateUtils;
import com.calrovex.dms.qwj.utils.ScannerKeyEventHelper;
import com.calrovex.dms.utils.AppUtil;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.utils.appInfo.AppInfoUtils;
import com.calrovex.dms.views.MyAppUpdateDialog;
import com.calrovex.dms.views.MyMessageDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PartsMallMainActivity extends BaseFragmentActivity implements ScannerKeyEventHelper.OnScanSuccessListener {
    @BindView(R.id.content_frame)
    FrameLayout contentFrame;
    @BindView(R.id.commonTabLayout)
    CommonTabLayout commonTabLayout;


    /**
     * Static, so other code can read which tab position is shown. Only setClick writes it: on
     * start, on tab taps and on String events. Normal values are 0 to 4.
     */
    public static int isMallShowIndex = 0;
    private Intent mIntent;
    private HomeFragment mHomeFragment;
    private PartsCategoryFragment mPartsCategoryFragment;
    private MallFragment mMallFragment;
    private ShoppingCartFragment mShoppingCartFragment;
    private PartsMallOrderFragment mPartsMallOrderFragment;
    private MineFragment mMineFragment;

    private ArrayList<CustomTabEntity> CustomTabList;
    /**
     * Starting tab position from the "index" extra, 0 when absent. setCommonTabData overrides it
     * with 2 when manageData is true.
     */
    private int mIndex = 0;
    /**
     * Taken from the "manageData" extra. When true, a one-tab bar is built instead of the five-tab
     * bar.
     */
    private boolean manageData = false;
    /**
     * Built in onCreate and fed key-down events only while position 0 is shown. It reports
     * finished codes to onScanSuccess.
     */
    public ScannerKeyEventHelper scannerKeyEventHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before the base onCreate is entered, so
        // commonTabLayout is already assigned for any code reached from there.
        setContentView(R.layout.activity_parts_mall_main);
        ButterKnife.bind(this);
        scannerKeyEventHelper = new ScannerKeyEventHelper(this);
        super.onCreate(savedInstanceState);
        //注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    protected void getExtras() {
        mIntent = getIntent();
        mIndex = mIntent.getIntExtra("index", 0);
        manageData = mIntent.getBooleanExtra("manageData", false);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        // A new list on every call, so tabs from an earlier call are never appended to.
        CustomTabList = new ArrayList<>();
        setCommonTabData();
        // If the download folder still holds a readable package with the same version code as the
        // running app, that update is already installed, so the whole download folder is emptied.
        if (FileUtils.isFileExists(APP_INSTALL_PATH)) {
            if (AppInfoUtils.getApkFileInfo(this,APP_INSTALL_PATH)!= null) {
                if (AppInfoUtils.getApkFileInfo(this, APP_INSTALL_PATH).getAppVersionCode() == AppUtils.getAppVersionCode()) {
                    FileUtils.deleteAllInDir(DOWNLOAD_APK_PATH);
                }
            }
        }
        // The dialog is created once here and reused by upDateApp, which needs initData to have
        // run first. The version check starts only when that dialog is not showing.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        if (mProgressDialog != null && (!mProgressDialog.isShowing())) {
            checkUpDate();

        }
    }


    /**
     * In normal mode the five tabs at positions 0 to 4 line up with the cases in setClick. In
     * manageData mode there is one tab and mIndex becomes 2, so case 2's fragment is shown while
     * the bar highlights position 0. A later tap on that single tab sends position 0, which shows
     * case 0's fragment.
     */
    private void setCommonTabData() {
        if (!manageData){
            CustomTabList.add(new MyTab("首页", R.mipmap.nav_home_pre, R.mipmap.nav_home_nor));
            CustomTabList.add(new MyTab("分类", R.mipmap.home_category_blue, R.mipmap.home_category));
            CustomTabList.add(new MyTab("查适配", R.mipmap.table_icon_car_blue,R.mipmap.table_icon_car));
            CustomTabList.add(new MyTab("预订单", R.mipmap.nav_cart_pre, R.mipmap.nav_cart_nor));
            CustomTabList.add(new MyTab("我的", R.mipmap.nav_my_pre, R.mipmap.nav_my_nor));
        }else {
            CustomTabList.add(new MyTab("查适配", R.mipmap.table_icon_cart_pre, R.mipmap.table_icon_cart_nor));
        }
        // Tab data has to be set before setCurrentTab, because the bar selects from the entries it
        // already holds.
        commonTabLayout.setTabData(CustomTabList);
        if (manageData) {
            mIndex = 2;
        }
        setClick(mIndex);
        commonTabLayout.setCurrentTab(manageData ? 0 : mIndex);
        // A tap passes the bar position straight to setClick. Tapping the tab that is already
        // selected does nothing.
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setClick(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Fragments are first looked up by tag in the fragment manager. After the activity is
     * recreated, the ones the manager restored are reused rather than added a second time. For
     * example, with no "mall_cart" fragment present, position 3 creates a ShoppingCartFragment and
     * adds it under that tag; a later call to position 3 only shows it. A position outside 0 to 4
     * hides everything and shows nothing, yet it is still stored in isMallShowIndex.
     */
    private void setClick(int position) {
        isMallShowIndex = position;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mMallFragment == null) {
            mMallFragment = (MallFragment) getSupportFragmentManager().findFragmentByTag("mall_mall");
        }
        if (mPartsCategoryFragment == null) {
            mPartsCategoryFragment = (PartsCategoryFragment) getSupportFragmentManager().findFragmentByTag("mall_category");
        }
        if (mHomeFragment == null) {
            mHomeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("mall_home");
        }
        if (mShoppingCartFragment == null) {
            mShoppingCartFragment = (ShoppingCartFragment) getSupportFragmentManager().findFragmentByTag("mall_cart");
        }
        if (mMineFragment == null) {
            mMineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("mall_mine");
        }
        // Every known fragment is hidden first, so after commit only the fragment chosen below is
        // visible.
        hideFragment(transaction);
        switch (position) {
            case 0:
                if (mMallFragment == null) {
                    mMallFragment = new MallFragment();
                    transaction.add(R.id.content_frame, mMallFragment, "mall_mall");
                } else {
                    transaction.show(mMallFragment);
                }
                break;
            case 1:
                if (mPartsCategoryFragment == null) {
                    mPartsCategoryFragment = new PartsCategoryFragment();
                    transaction.add(R.id.content_frame, mPartsCategoryFragment, "mall_category");
                } else {
                    transaction.show(mPartsCategoryFragment);
                }
                break;
            case 2:
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                    transaction.add(R.id.content_frame, mHomeFragment, "mall_home");
                } else {
                    transaction.show(mHomeFragment);
                }
                // Position 2 sets a white status bar with content fitted below it. Position 4 sets
                // a transparent bar with content drawn under it. Other positions keep whichever
                // style was applied last.
                ImmersionBar.with(this)
                        .keyboardEnable(false)
                        .fitsSystemWindows(true) // 使用该属性,必须指定状态栏颜色
                        .autoDarkModeEnable(true)
                        .statusBarColor(R.color.white)
                        .init();
                break;
            case 3:
                if (mShoppingCartFragment == null) {
                    mShoppingCartFragment = new ShoppingCartFragment();
                    transaction.add(R.id.content_frame, mShoppingCartFragment, "mall_cart");
                } else {
                    transaction.show(mShoppingCartFragment);
                }
                break;
            case 4:
                if (mMineFragment == null) {
                    mMineFragment = new MineFragment();
                    transaction.add(R.id.content_frame, mMineFragment, "mall_mine");
                } else {
                    transaction.show(mMineFragment);
                }
                ImmersionBar.with(this)
                        .transparentStatusBar()  //透明状态栏，不写默认透明色
                        .keyboardEnable(false)
                        .fitsSystemWindows(false)
                        .autoDarkModeEnable(true)
                        .init();
                break;
        }
        transaction.commit();
    }
    private void hideFragment(FragmentTransaction transaction) {
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (mPartsCategoryFragment != null) {
            transaction.hide(mPartsCategoryFragment);
        }
        if (mMallFragment != null) {
            transaction.hide(mMallFragment);
        }
        if (mShoppingCartFragment != null) {
            transaction.hide(mShoppingCartFragment);
        }
        if (mMineFragment != null) {
            transaction.hide(mMineFragment);
        }
    }


//----------------------------------------------------------appupdate----------------------------------------------------------------------------------------------------------------------------------------------------------------------


    public final String DOWNLOAD_APK_PATH = Environment.getExternalStorageDirectory() + File.separator + "downloadApk";
    /**
     * It is built from DOWNLOAD_APK_PATH, which works only because Java runs instance initializers
     * in order and that field is declared above. upDateApp saves downloads under the same app-name
     * file name, so initData finds the file here later.
     */
    private String APP_INSTALL_PATH = DOWNLOAD_APK_PATH + "/" + AppUtils.getAppName() + ".apk";

    private BaseObserver<NewVersionUpdateBean> mUpdateBeanBaseObserver;
    /**
     * Package-visible and set in initData. upDateApp uses it without a null check.
     */
    ProgressDialog mProgressDialog;
    private MyAppUpdateDialog myMessageDialog;

    /**
     * 检查版本更新
     */
    private void checkUpDate() {

        // The installed version code is compared with the server's. If the installed one is 40 and
        // the server's is 41, ApkUpdateUtils.updateVersion takes over. If the server also has 40,
        // any package path saved in ShareUtils is deleted and set to an empty string.
        mUpdateBeanBaseObserver = new BaseObserver<NewVersionUpdateBean>(this, false) {
            @Override
            public void onSuccess(NewVersionUpdateBean appUpdateBean) {
                APP_INSTALL_PATH = DOWNLOAD_APK_PATH + "/" + AppUtils.getAppName() + ".apk";
                try {
                    if (AppUtil.getAppVersionCode(PartsMallMainActivity.this) < appUpdateBean.getVersionUpdate().getCode()) {
                        ApkUpdateUtils.updateVersion(appUpdateBean, PartsMallMainActivity.this);
                    }else{
                        if(!StringUtils.isEmpty(ShareUtils.getApkPath())){
                            FileUtil.del(ShareUtils.getApkPath());
                            ShareUtils.setApkPath("");
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        };
        String code;
        // Package names containing either of these two markers ask the alternate endpoint; every
        // other package asks the default one.
        boolean ypzs = getPackageName().contains("car66km.partshelper");
        boolean lhl = getPackageName().contains("lhl3.dms");
        if (!(ypzs||lhl)){
            code="sys/getNewestVersionUpdate";
        }else{
            code="sys/getNewestVersionUpdateYpzs";
        }
        // The request runs on the io scheduler and the result arrives on the main thread, so
        // onSuccess can work with dialogs and views.
        RetrofitUtil.getInstance().getApiService().queryNewVersion(code)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mUpdateBeanBaseObserver);
    }

    /**
     * Builds an update prompt that shows the server's remark. When the necessary flag is exactly
     * "1", the No button is hidden; because the dialog is also not cancelable, the user can only
     * choose to update.
     */
    private void upDate(NewVersionUpdateBean appUpdateBean) {
        myMessageDialog = new MyAppUpdateDialog(this);
        myMessageDialog.setMessage(appUpdateBean.getVersionUpdate().getRemark());
        myMessageDialog.setTitle("检测到新版本");
        if (appUpdateBean.getVersionUpdate().getNecessary().equals("1")) {
            myMessageDialog.setBtnNoGone(true);
        }
        myMessageDialog.setYesOnclickListener("立即更新", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // The "file" permission helper receives a callback, and only that callback starts
                // upDateApp.
                new PermissionsMangerUtils(PartsMallMainActivity.this, "file", () -> upDateApp(appUpdateBean));
            }
        });

        myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.cancel();
            }
        });
        myMessageDialog.setCancelable(false);
        myMessageDialog.show();
    }
    /**
     * Makes sure the folder exists, closes the prompt and shows a progress dialog the user cannot
     * cancel, starting at 0%. It then downloads the server URL into DOWNLOAD_APK_PATH under the
     * app-name file name, the same path that APP_INSTALL_PATH points to.
     */
    private void upDateApp(NewVersionUpdateBean appUpdateBean) {
        FileUtils.createOrExistsDir(DOWNLOAD_APK_PATH);
        if (myMessageDialog != null) {
            myMessageDialog.dismiss();
        }
        mProgressDialog.setMessage("正在下载新版本...0%");
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();

        DownloadFile.downloadFile(
                RetrofitHelper.getInstance().getApiService(ApiService.class)
                        .queryDownloadFile(appUpdateBean.getVersionUpdate().getNewUrl()),
                DOWNLOAD_APK_PATH,
                AppUtils.getAppName() + ".apk",
                new DownloadProgressHandler() {
                    @Override
                    public void onProgress(int p, long downLoadByte, long allDownLoadByte) {
                        // p is the whole percent, so 37 shows the download message followed by
                        // 37%.
                        mProgressDialog.setMessage("正在下载新版本..." + p + "%");
                    }

                    @Override
                    public void onCompleted(File file) {
                        LogUtils.i("下载apk文件成功");
                        mProgressDialog.dismiss();
                        // The progress dialog is closed before the installer is launched with the
                        // finished file.
                        AppUtils.installApp(PartsMallMainActivity.this, file,0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("下载apk文件异常", e);
                        // On failure the error is logged and the dialog closed. Nothing retries
                        // the download.
                        mProgressDialog.dismiss();
                    }
                });
    }


//-----------------------------------------扫描-----------------------------------------------------------------
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate, so String events stop reaching this
        // activity once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Every posted String is read as a tab position. "3" shows the cart fragment and moves the bar
     * highlight to 3 so the two stay in step. A non-numeric string throws NumberFormatException on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvent(String index) {
        setClick(Integer.parseInt(index));
        commonTabLayout.setCurrentTab(isMallShowIndex);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Only key-down events, and only while position 0 is shown, reach the scanner helper. The
        // event always goes on to super, so normal key handling still happens.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if(isMallShowIndex ==0){
                scannerKeyEventHelper.analysisKeyEvent(keyEvent);
            }
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public void onScanSuccess(String barcode) {
        // An empty code is ignored. Any other code opens the goods query screen with the code in
        // the "barCode" extra.
        if(StringUtils.isEmpty(barcode)){
            return;
        }
        Intent intent = new Intent(PartsMallMainActivity.this, PartsMallGoodsQueryActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("barCode", barcode);
        intent.putExtras(mBundle);
        startActivity(intent);
    }
}
