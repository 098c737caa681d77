/*
 * Main screen with two tabs that swap a home fragment and a "mine" fragment inside one frame,
 * driven by a radio group. Each resume refreshes the speech switch and the app keys from the
 * server into ShareUtils. On start it may warn that the subscription is about to expire, selects
 * the home tab, and deletes a downloaded APK whose version code already matches the installed app.
 * It also checks for a newer version (skipped for one fixed user ID) and posts device and app
 * details to the server. Pressing back twice within two seconds closes every activity.
 */
package com.calrovex.dms;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import cn.hutool.core.io.FileUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.calrovex.dms.activitys.BaseFragmentActivity;
import com.calrovex.dms.bean.AppKeyBean;
import com.calrovex.dms.bean.NewVersionUpdateBean;
import com.calrovex.dms.fragments.changeModule.ChangeModuleHomeFragment;
import com.calrovex.dms.fragments.changeModule.ChangeModuleMineFragment;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.utils.ApkUpdateUtils;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.AppUtil;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.utils.appInfo.AppInfoUtils;
import com.calrovex.dms.views.MyAppUpdateDialog;
import com.calrovex.dms.views.MyMessageDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

public class ChangeModuleActivity extends BaseFragmentActivity {

    @BindView(R.id.content_frame)
    FrameLayout contentFrame;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    ProgressDialog mProgressDialog;
    /**
     * Static, so shared by all instances; setClick writes 0 when the home tab is shown and 1 for
     * the mine tab.
     */
    public static int isShowIndex = 0;
    /**
     * Time of the last back press in milliseconds; starting at 0 makes the first press always show
     * the toast.
     */
    private long exit = 0;
    private ChangeModuleHomeFragment homeFragment;
    private ChangeModuleMineFragment mineFragment;
    private MyAppUpdateDialog myMessageDialog;
    /**
     * Folder named "downloadApk" at the root of external storage.
     */
    public final String DOWNLOAD_APK_PATH = Environment.getExternalStorageDirectory() + File.separator + "downloadApk";
    /**
     * Expected location of a downloaded update, named after the app's name; initData checks it.
     */
    private String APP_INSTALL_PATH = DOWNLOAD_APK_PATH + "/" + AppUtils.getAppName() + ".apk";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_change_module);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        checkSpeechStat();
        getKeys();
    }

    private void showDialog() {
        // No expiry date stored means there is nothing to warn about.
        if (StringUtils.isEmpty(ShareUtils.getExpiredDate())){
            return;
        }
        // True once the user has tapped the dialog's button (saved further down), so the warning
        // shows at most once while that flag stays set.
        if (ShareUtils.getExpiredDateDialog()){
            return;
        }
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());
        Calendar date = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date.setTime(simpleDateFormat.parse(ShareUtils.getExpiredDate()));
            // daysBetween counts one day past the expiry date, so 1 is taken off; e.g. today day 1
            // and expiry day 10 of the same month gives 10 - 1 = 9 days left.
            int days = daysBetween(now, date)-1;
            // Zero or negative values, meaning today or already past the expiry, also show the
            // dialog.
            if (days <=15){
                MyAppUpdateDialog myMessageDialog = new MyAppUpdateDialog(ChangeModuleActivity.this);
                myMessageDialog.setMessage("您的智慧门店管理系统即将到期，为保证您的正常使用请及时续费。");
                myMessageDialog.setTitle("提示");
                myMessageDialog.setBtnNoGone(true);
                myMessageDialog.setYesOnclickListener("我知道了", new MyMessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        ShareUtils.saveExpiredDateDialog(true);
                        myMessageDialog.cancel();
                    }
                });
                myMessageDialog.show();
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    /**
     * Mutates both calendars: each is cut to midnight and bdate is moved one day forward, so
     * callers must not reuse them expecting the old values. Example: smdate day 1 at 15:00, bdate
     * day 10 at 09:00 become day 1 and day 11 at midnight, giving 10.
     */
    public static int daysBetween(Calendar smdate, Calendar bdate) {
        //清除时分秒，避免计算天数时产生偏差
        smdate.set(Calendar.HOUR_OF_DAY, 0);
        smdate.set(Calendar.MINUTE, 0);
        smdate.set(Calendar.SECOND, 0);
        smdate.set(Calendar.MILLISECOND, 0);
        bdate.set(Calendar.HOUR_OF_DAY, 0);
        bdate.set(Calendar.MINUTE, 0);
        bdate.set(Calendar.SECOND, 0);
        bdate.set(Calendar.MILLISECOND, 0);
        bdate.add(Calendar.DAY_OF_YEAR, 1);

        long time1 = smdate.getTimeInMillis();
        long time2 = bdate.getTimeInMillis();

        // 1000 * 3600 * 24 = 86,400,000 ms per day, which still fits in an int; the division drops
        // any remainder.
        long between_days = (time2 - time1) / (1000 * 3600 * 24);

        return (int) between_days;
    }

    @Override
    protected void initData() {
        showDialog();
        setClick(0);
        // A leftover APK whose version code equals the installed app's is already installed, so
        // the whole download folder is cleared; a null file info or a different version leaves it
        // alone.
        if (FileUtils.isFileExists(APP_INSTALL_PATH)) {
            if (AppInfoUtils.getApkFileInfo(this, APP_INSTALL_PATH) != null &&
                    AppInfoUtils.getApkFileInfo(this, APP_INSTALL_PATH).getAppVersionCode() == AppUtils.getAppVersionCode()) {
                FileUtils.deleteAllInDir(DOWNLOAD_APK_PATH);
            }

        }

        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        // The update check is skipped for one fixed user ID; the dialog was just created above, so
        // it is not showing on this first pass.
        if (mProgressDialog != null && !mProgressDialog.isShowing() && !"981917C1-1093-4814-A5CA-18E9DF03A6F3".equals(ShareUtils.getUserId())) {
            checkUpDate();
        }
        updateAPPVersion();
    }

    private void updateAPPVersion() {
        // Form fields sent to "appversion-view/add": brand and model joined by "_", the OS
        // release, the fixed value 346 as appVersion, and the app name.
        Map<String, Object> map = new HashMap<>();
        map.put("phoneModel", Build.BRAND + "_" + Build.MODEL);//手机型号
        map.put("systemVersion", Build.VERSION.RELEASE);
        map.put("appVersion", 346);
        map.put("appName", getResources().getString(R.string.app_name));
        // The session token and user ID go in headers; both callbacks are empty, so success or
        // failure changes nothing on screen.
        OkHttpUtils
                .post()
                .params(transform(map))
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
     * Turns each value into its string form in a TreeMap, so the form fields are sorted by key;
     * every value must be non-null because toString is called on it.
     */
    private Map<String, String> transform(Map<String, Object> map) {
        Map<String, String> m = new TreeMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            m.put(entry.getKey(), entry.getValue().toString());
        }
        return m;
    }

    private void checkSpeechStat() {
        BaseObserver<Object> observer = new BaseObserver<Object>(this, false) {
            @Override
            public void onSuccess(Object result) {
                // The speech switch is stored as on only when the number pulled from the reply is
                // exactly "1"; any other result stores off.
                ShareUtils.saveSpeechOpen(CommonUtils.getNumber(result.toString()).equals("1"));
            }
        };
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // like the other calls in this class.
        RetrofitUtil.getInstance().getApiService()
                .checkSpeechStat()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void getKeys() {
        BaseObserver<ArrayList<AppKeyBean>> observer = new BaseObserver<ArrayList<AppKeyBean>>(this, false) {
            @Override
            public void onSuccess(ArrayList<AppKeyBean> result) {
                // Only entries of type "2" and "6" are kept, each through its own save method;
                // other types are ignored, and a later entry of the same type overwrites an
                // earlier one.
                for (AppKeyBean bean : result) {
                    if (bean.getgType().equals("2")) {
                        ShareUtils.saveGaoDeAppKey(bean.getgKey());
                    }
                    if (bean.getgType().equals("6")) {
                        ShareUtils.saveWXAppKey(bean.getgKey());
                    }
                }
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .getKeys()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private BaseObserver<NewVersionUpdateBean> mUpdateBeanBaseObserver;

    private void checkUpDate() {
        mUpdateBeanBaseObserver = new BaseObserver<NewVersionUpdateBean>(this, false) {
            @Override
            public void onSuccess(NewVersionUpdateBean newVersionUpdateBean) {
                try {
                    // A server code above the installed version code hands the reply to
                    // ApkUpdateUtils; otherwise any saved APK path is deleted and cleared, since
                    // that download is no longer needed.
                    if (AppUtil.getAppVersionCode(ChangeModuleActivity.this) < newVersionUpdateBean.getVersionUpdate().getCode()) {
                        ApkUpdateUtils.updateVersion(newVersionUpdateBean, ChangeModuleActivity.this);
                    } else {
                        if (!StringUtils.isEmpty(ShareUtils.getApkPath())) {
                            FileUtil.del(ShareUtils.getApkPath());
                            ShareUtils.setApkPath("");
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        };
        // Apps whose package name contains either string ask a different endpoint for the newest
        // version.
        boolean isFc = getPackageName().contains("car66km.partshelper") || getPackageName().contains("lhl3.dms");
        String versionReuestUrl = isFc ? "sys/getNewestVersionUpdateYpzs" : "sys/getNewestVersionUpdate";
        RetrofitUtil.getInstance()
                .getApiService()
                .queryNewVersion(versionReuestUrl)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mUpdateBeanBaseObserver);
    }

    @Override
    protected void setListener() {
        // Each tab change shows the matching fragment; other IDs do nothing.
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_home:
                        setClick(0);
                        break;
                    case R.id.rb_mine:
                        setClick(1);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A second press within 2000 ms of the first finishes all activities; a later press
            // counts as a new first press and restarts the two-second window.
            if ((System.currentTimeMillis() - exit) > 2000) {
                Toast.makeText(ChangeModuleActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exit = System.currentTimeMillis();
            } else {
                ActivityUtils.finishAllActivities();
                finish();
            }
            // The back press is consumed in both branches, so the default back handling never
            // closes the screen on the first press.
            return true;
        }
        // Keys other than back are passed on to the default handling.
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Looks fragments up by tag first, so instances the fragment manager restored after a
     * recreation are reused instead of a second copy being added. Both fragments are hidden, then
     * the chosen one is added or shown, all in one transaction.
     */
    private void setClick(int i) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (homeFragment == null) {
            homeFragment = (ChangeModuleHomeFragment) getSupportFragmentManager().findFragmentByTag("module_home");
        }
        if (mineFragment == null) {
            mineFragment = (ChangeModuleMineFragment) getSupportFragmentManager().findFragmentByTag("module_mine");
        }
        hideFragment(fragmentTransaction);
        switch (i) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new ChangeModuleHomeFragment();
                    fragmentTransaction.add(R.id.content_frame, homeFragment, "module_home");
                } else {
                    fragmentTransaction.show(homeFragment);
                }
                isShowIndex = 0;
                break;

            case 1:
                if (mineFragment == null) {
                    mineFragment = new ChangeModuleMineFragment();
                    fragmentTransaction.add(R.id.content_frame, mineFragment, "module_mine");
                } else {
                    fragmentTransaction.show(mineFragment);
                }
                isShowIndex = 1;
                break;

            default:
                break;
        }

        // Hides and shows take effect together when this transaction commits.
        fragmentTransaction.commit();
    }

    /**
     * Hides whichever fragments exist; a fragment not yet created is skipped.
     */
    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (mineFragment != null) {
            fragmentTransaction.hide(mineFragment);
        }
    }

}
