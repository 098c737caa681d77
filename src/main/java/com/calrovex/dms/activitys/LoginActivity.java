/*
 * Runs the login screen, which offers account-and-password login or phone-and-SMS-code login,
 * switched by the isPhone flag that loadView, loadLoginView and login all read. Text watchers on
 * all four input fields keep the clear and reveal icons and the login button's clickable state in
 * step with what has been typed. A login attempt validates the fields for the current mode,
 * requires the agreement checkbox, and posts to one of two endpoints. On success it stores the
 * returned user data and queries module availability, which decides whether the user goes to the
 * module chooser, to the parts mall, or stays here with a message. On start it may also show the
 * first-launch consent dialog and check for a newer app version; onDestroy releases the login
 * observer and any running SMS countdown.
 */
package com.calrovex.dms.activitys;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.io.FileUtil;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.KeyboardUtils;
import com.calrovex.dms.ChangeModuleActivity;
import com.calrovex.dms.Config;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.mine.AboutContentActivity;
import com.calrovex.dms.activitys.parts_mall.mall.PartsMallMainActivity;
import com.calrovex.dms.application.BaseApplication;
import com.calrovex.dms.bean.AvailableBean;
import com.calrovex.dms.bean.LoginBean;
import com.calrovex.dms.bean.NewVersionUpdateBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.utils.ApkUpdateUtils;
import com.calrovex.dms.qwj.ui.BaseWebActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.LogInSaveDataUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyAppUpdateDialog;
import com.calrovex.dms.views.MyMessageDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

/**
 * Holds the bound views plus a few pieces of screen state: the login mode, whether the password is
 * revealed, and the resend countdown.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.img_clear_account)
    ImageView imgClearAccount;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.img_look_password)
    ImageView imgLookPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * True while the password is shown in plain text; the eye icon's click handler flips it.
     */
    private boolean looked;
    /**
     * Reused by both policy links to build the intent that opens the about-content screen.
     */
    private Intent mIntent;
    @BindView(R.id.pone_txt)
    TextView phoneTxt;
    @BindView(R.id.account_layout)
    LinearLayout accountLayout;
    @BindView(R.id.phone_edt)
    EditText phoneEdt;
    @BindView(R.id.code_ed)
    EditText codeEd;
    @BindView(R.id.code_txt)
    TextView codeTxt;
    @BindView(R.id.code_layout)
    LinearLayout codeLayout;
    /**
     * Created in initData, where it only serves as the gate around the update check.
     */
    public ProgressDialog mProgressDialog;
    private MyAppUpdateDialog myMessageDialog;
    @BindView(R.id.layout_login_about_company)
    LinearLayout layoutLoginAboutCompany;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_login_about_privacy_policy)
    TextView tvLoginAboutPrivacyPolicy;
    @BindView(R.id.tv_login_about_service_agreement)
    TextView tvLoginAboutServiceAgreement;
    @BindView(R.id.apply_txt)
    TextView applyTxt;

    /**
     * False selects account/password mode and true selects phone/code mode; it starts false, so
     * the screen opens in account mode.
     */
    private boolean isPhone=false;
    /**
     * Set while a resend countdown is running; onFinish clears it again.
     */
    private CountDownTimer timer;
    /**
     * Agreement checkbox; login() will not send anything while it is unchecked.
     */
    @BindView(R.id.checl_view)
    CheckBox checlView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so the @BindView fields are
        // already filled when the base class's onCreate runs.
        super.setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Push collection and init run here only once the privacy flag has been stored; before
        // that, the same init happens in the consent dialog's agree handler.
        if(ShareUtils.isShowPrivacy()){
            JCollectionAuth.setAuth(this,true);
            JPushInterface.setDebugMode(Config.IS_DEBUG);
            JPushInterface.init(this);
        }
    }

    @Override
    protected void getExtras() {
        // If this screen is opened with a non-empty "error" string extra, that message is shown in
        // a dialog.
        Intent intent = getIntent();
        if (intent.hasExtra("error")) {
            String errorMsg = intent.getStringExtra("error");
            if (!StringUtils.isEmpty(errorMsg)) {
                showTextDialog(errorMsg);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        ((View) imgClearAccount.getParent()).setVisibility(View.GONE);
        ((View) imgLookPassword.getParent()).setVisibility(View.GONE);
        // The clear and reveal icons start hidden through their parent views, and MyTextWatcher
        // shows them once there is text.
        BaseApplication.getInstance().initSdk();
        // The launch flag is saved right after the dialog is shown, not when the user answers, so
        // the consent dialog appears on the first launch only.
        if (ShareUtils.isFirstLauch()) {
            showHintDialog();
            ShareUtils.saveLauch(true);
        }
        // Applies the starting mode, which is account/password because isPhone begins false.
        loadView();
        // Builds with IS_SHELF_APP set skip the update check. Otherwise the dialog is freshly
        // created and not yet showing, so checkUpDate always runs on this path.
        if (!Config.IS_SHELF_APP) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(this);
            }
            if (mProgressDialog != null && !mProgressDialog.isShowing()) {
                checkUpDate();
            }
        }
    }

    /**
     * Compares the installed version code with the server's. For example, installed 10 and server
     * 11 starts the update flow, while 11 against 11 deletes any stored downloaded APK file and
     * clears its saved path.
     */
    private void checkUpDate() {
        BaseObserver<NewVersionUpdateBean> observer = new BaseObserver<NewVersionUpdateBean>(this,
                false) {
            @Override
            public void onSuccess(NewVersionUpdateBean newVersionUpdateBean) {
                try {
                    int code = CommonUtils.getAppVersionCode(LoginActivity.this);
                    if (code < newVersionUpdateBean.getVersionUpdate().getCode()) {
                        ApkUpdateUtils.updateVersion(newVersionUpdateBean, LoginActivity.this.context);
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
        String url = "";
        // The endpoint is chosen from substrings of the package name. Two package families use the
        // alternate version endpoint and all others use the default.
        boolean carModel = getPackageName().contains("car66km.partshelper");
        boolean lhl3 = getPackageName().contains("lhl3.dms");
        if (carModel || lhl3) {
            url = "sys/getNewestVersionUpdateYpzs";
        } else {
            url = "sys/getNewestVersionUpdate";
        }
        // The request runs on the io scheduler and the observer is called back on the main thread,
        // where it can start the update UI.
        RetrofitUtil.getInstance().getApiService().queryNewVersion(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);


    }

    /**
     * Swaps which input block is visible and sets the switch link's label. It then re-evaluates
     * the login button, because the fields that count for enabling it depend on the mode.
     */
    private void loadView() {
        if (isPhone) {
            accountLayout.setVisibility(View.GONE);
            codeLayout.setVisibility(View.VISIBLE);
            phoneTxt.setText("账号密码登录");
        } else {
            accountLayout.setVisibility(View.VISIBLE);
            codeLayout.setVisibility(View.GONE);
            phoneTxt.setText("手机号验证码登录");
        }
        loadLoginView();

    }


    @Override
    protected void setListener() {
        // The same watcher class is attached to all four fields, so any edit recomputes icon
        // visibility and button state from the current contents.
        etAccount.addTextChangedListener(new MyTextWatcher());
        etPassword.addTextChangedListener(new MyTextWatcher());
        phoneEdt.addTextChangedListener(new MyTextWatcher());
        codeEd.addTextChangedListener(new MyTextWatcher());
        imgClearAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeat taps on the same view id are filtered out by NoDoubleClickUtils, and this
                // pattern repeats in the other click handlers.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                etAccount.setText("");
                ((View) imgClearAccount.getParent()).setVisibility(View.GONE);
            }
        });
        imgLookPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Hiding again needs TYPE_CLASS_TEXT combined with the password variation. Each
                // branch moves the cursor back to the end after the input type changes.
                if (looked) {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etPassword.setSelection(etPassword.getText().length());
                    looked = false;
                    imgLookPassword.setImageResource(R.mipmap.icon_login_biyan);

                } else {
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etPassword.setSelection(etPassword.getText().length());
                    looked = true;
                    imgLookPassword.setImageResource(R.mipmap.icon_login_open);
                }
            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                login();
            }
        });
        phoneTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Only visibility changes when the mode is toggled, so text already typed in
                // either block is kept.
                isPhone = !isPhone;
                loadView();
            }
        });
        codeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                reqCode();
            }
        });
        // Extra "type" 0 opens the privacy policy content and 1 opens the service agreement, as
        // read by AboutContentActivity.
        tvLoginAboutPrivacyPolicy.setOnClickListener(v -> {
            mIntent = new Intent(LoginActivity.this, AboutContentActivity.class);
            mIntent.putExtra("type", 0);
            startActivity(mIntent);
        });
        tvLoginAboutServiceAgreement.setOnClickListener(v -> {
            mIntent = new Intent(LoginActivity.this, AboutContentActivity.class);
            mIntent.putExtra("type", 1);
            startActivity(mIntent);
        });
        //还可以判断是否显示键盘
        KeyboardUtils.registerSoftInputChangedListener(this, height -> {
            if (height == 0) {//键盘隐藏
                layoutLoginAboutCompany.setVisibility(View.VISIBLE);
            } else {//键盘弹起
                layoutLoginAboutCompany.setVisibility(View.GONE);
            }
        });
        applyTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                Intent intent = new Intent(LoginActivity.this, BaseWebActivity.class);
                Bundle bundle = new Bundle();

                // shopType is "1" for one package family and "2" for all others. It is appended as
                // a query parameter to the application page, whose host depends on
                // Config.IS_DEBUG.
                String shopType = "";
                //判断包名
                String applicationAccount = BaseApplication.getInstance().getPackageName();
                if (applicationAccount.contains("jn66km.chejiandan")) {
                    shopType = "1";
                } else {
                    shopType = "2";
                }
                bundle.putString("url", (Config.IS_DEBUG ? "http://203.0.113.10:8092/#/home" : "http://apply.example/#/home") + "?home" + "&shopType=" + shopType);
                bundle.putString("title", "开店申请");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


    // Checking the box stores agreement and initialises the SDKs. Unchecking stores nothing, so an
    // earlier agreement stays saved.
    checlView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                ShareUtils.saveAgreement(true);
                BaseApplication.getInstance().initSdk();
            }
        }
    });
    }

    /**
     * Shows a non-cancelable consent dialog, so the user must choose one of the two buttons. It is
     * shown on first launch and whenever login is tapped with the checkbox unticked. Agreeing
     * ticks the checkbox, stores the privacy and agreement flags, and initialises push and the
     * other SDKs. Declining stores agreement as false and leaves the checkbox unchanged.
     */
    private void showHintDialog() {
        MyMessageDialog dialog = new MyMessageDialog(context);
        dialog.setTitle("服务协议和隐私政策");
        dialog.setMessage("服务协议和隐私政策");
        dialog.setCancelable(false);
        dialog.setYesOnclickListener("我同意", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                checlView.setChecked(true);
                ShareUtils.setIsShowPrivacy(true);
                //极光推送初始化
                JPushInterface.setDebugMode(Config.IS_DEBUG);
                JPushInterface.init(LoginActivity.this);
                ShareUtils.saveAgreement(true);
                BaseApplication.getInstance().initSdk();
                dialog.dismiss();
            }
        });
        dialog.setNoOnclickListener("不同意", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                ShareUtils.saveAgreement(false);
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * The only check on the number is non-empty and at least 11 characters. For example, 10
     * characters shows the "enter a correct phone number" toast, while 11 or more characters are
     * sent as "phone" without checking for digits.
     */
    public void reqCode() {
        String phoneNum=phoneEdt.getText().toString();
        if(!StringUtils.isEmpty(phoneNum)&&phoneNum.length()>=11){
            Map<String, Object> data = new HashMap<>();
            data.put("phone",phoneNum);

            // The resend countdown starts only after the server confirms the code was sent, so a
            // failed request leaves the button available.
            BaseObserver<Object> loginBeanBaseObserver = new BaseObserver<Object>(this, true) {
                @Override
                public void onSuccess(Object bean) {

                    Toast.makeText(LoginActivity.this.context,"验证码发送成功",Toast.LENGTH_SHORT).show();
                    startTimer();
                }
            };
            //判断包名
            String applicationAccount = getPackageName();
            String url="";
            // One package family uses the mini-program SMS endpoint and all others use the default
            // one.
            if (applicationAccount.contains("car66km.partshelper")){
                //小程序登录验证码
                url="sys/miniSendSms";
            }else {
                url="sys/sendSms";

            }
            RetrofitUtil.getInstance().getApiService().phoneCode(url,data)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(loginBeanBaseObserver);
        }else {
            Toast.makeText(context,"请输入正确的手机号",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Counts down 60,000 ms in 1,000 ms ticks and keeps the code button unclickable and grey until
     * onFinish restores its label, colour and clickability. The label shows whole seconds left by
     * integer division; for example, 42,500 ms remaining displays 42.
     */
    private void startTimer() {

        timer = new CountDownTimer(1 * 60 * 1000, 1000) {

            public void onTick(long millisUntilFinished) {

                codeTxt.setText(millisUntilFinished / 1000 + "s后重新获取");
                codeTxt.setTextColor(getResources().getColor(R.color.black999));
                codeTxt.setClickable(false);
            }

            public void onFinish() {
                codeTxt.setText("获取验证码");
                codeTxt.setTextColor(getResources().getColor(R.color.app));
                codeTxt.setClickable(true);
                timer.cancel();
                timer = null;
            }
        };
        timer.start();
    }

    /**
     * Fields are validated in order, and the first empty one (after trimming) shows its prompt and
     * stops. Phone mode sends "phone" and "code", while account mode sends "accountName" and
     * "passwordCipher".
     */
    private void login() {
        Map<String, Object> data = new HashMap<>();
        if (isPhone) {
            if (StringUtils.isEmpty(phoneEdt.getText().toString().trim())) {
                showTextDialog("请输入手机号");
                return;
            }
            data.put("phone", phoneEdt.getText().toString().trim());
            if (StringUtils.isEmpty(codeEd.getText().toString().trim())) {
                showTextDialog("请输入验证码");
                return;
            }
            data.put("code", codeEd.getText().toString().trim());
        } else {
            if (StringUtils.isEmpty(etAccount.getText().toString().trim())) {
                showTextDialog("请输入账号");
                return;
            }
            data.put("accountName", etAccount.getText().toString().trim());
            if (StringUtils.isEmpty(etPassword.getText().toString().trim())) {
                showTextDialog("请输入密码");
                return;
            }
            data.put("passwordCipher", etPassword.getText().toString().trim());
        }

        // The agreement check comes after field validation. If the box is unticked, the consent
        // dialog is shown and nothing is sent, so the user has to tap login again after agreeing.
        if(!checlView.isChecked()){
            showHintDialog();
            return;
        }

        // The observer is kept in a field so onDestroy can destroy it. On success it stores the
        // account field text, sign and mall flags and the shop expiry, lets LogInSaveDataUtils
        // persist the rest of the bean, logs an event, and then moves on to the availability
        // query.
        loginBeanBaseObserver = new BaseObserver<LoginBean>(this, true) {
            @Override
            public void onSuccess(LoginBean loginBean) {
                ShareUtils.saveAccount(etAccount.getText().toString().trim());
                ShareUtils.saveIsSignApp(loginBean.getUserInfo().isSignApp());
                ShareUtils.saveMallState( loginBean.getUserInfo().getMallState());

                ShareUtils.saveExpiredDate(loginBean.getShopInfo().getExpiredDate());
                new LogInSaveDataUtils(LoginActivity.this, loginBean);

                //上传日志
                CommonUtils.sendEnevt(LoginActivity.this, "android_event_login");

                setAvailable();

            }
        };
        // The same data map and observer are sent to the phone-login or account-login API,
        // depending on the mode.
        if(isPhone){
            RetrofitUtil.getInstance().getApiService().phoneLogin(data)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(loginBeanBaseObserver);
        }else {
            RetrofitUtil.getInstance().getApiService().login(data)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(loginBeanBaseObserver);
        }
    }

    /**
     * 查询是否可访问
     */
    private void setAvailable() {
        BaseObserver<AvailableBean> observer = new BaseObserver<AvailableBean>(LoginActivity.this, true) {
            @Override
            public void onSuccess(AvailableBean result) {
                //版本统计
                updateAPPVersion();

                boolean dmsGo=result.isIsDms() && result.isDmsTime();//dms是否可用
                boolean mallState=result.isIsMarketing() && result.isMarketingTime();//营销是否可用
                boolean bigDateState=result.isIsBigDate() && !StringUtils.isEmpty(ShareUtils.getWebToken())&& result.isBigDateTime();


                if (!dmsGo&&!mallState&&!bigDateState) {
                    if(result.isMallDisabled()) {
                        //跳转到备件商城
                        Intent intent = new Intent(LoginActivity.this, PartsMallMainActivity.class);
                        startActivity(intent);

                        finish();
                    }else {
                        showTextDialog("您尚未开通该模块，如需开通，请联系您的销售经理");
                    }
                } else {
                    Intent intent = new Intent(LoginActivity.this, ChangeModuleActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryAvailable()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Posts device brand and model, OS release, a fixed appVersion value and the app name as form
     * fields, with token and user id headers taken from ShareUtils. Both callbacks are empty, so
     * the outcome is ignored.
     */
    private void updateAPPVersion() {
        Map<String, Object> data = new HashMap<>();
        data.put("phoneModel", Build.BRAND + "_" + Build.MODEL);
        data.put("systemVersion", Build.VERSION.RELEASE);
        data.put("appVersion", 346);
        data.put("appName", getResources().getString(R.string.app_name));
        OkHttpUtils.post().params(transform(data))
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
     * Converts the values to strings with toString, so a null value would throw a
     * NullPointerException. The TreeMap sends the parameters in alphabetical key order.
     */
    private Map<String, String> transform(Map<String, Object> map) {
        Map<String, String> maps = new TreeMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            maps.put(entry.getKey(), entry.getValue().toString());
        }
        return maps;
    }


    /**
     * The login button is clickable only when both fields of the current mode are non-empty after
     * trimming; for example, an account of only spaces counts as empty. The background is set in
     * both branches.
     */
    private void loadLoginView() {
        if(isPhone){
            String phone = phoneEdt.getText().toString().trim();
            String code = codeEd.getText().toString().trim();
            if (phone.length() > 0 && code.length() > 0) {
                tvLogin.setClickable(true);
                tvLogin.setBackground(getResources().getDrawable(R.drawable.layout_login_bg_nor));
            } else {
                tvLogin.setClickable(false);
                tvLogin.setBackground(getResources().getDrawable(R.drawable.layout_login_bg_nor));
            }
        }else {
            String account = etAccount.getText().toString().trim();
            String password = etPassword.getText().toString().trim();
            if (account.length() > 0 && password.length() > 0) {
                tvLogin.setClickable(true);
                tvLogin.setBackground(getResources().getDrawable(R.drawable.layout_login_bg_nor));
            } else {
                tvLogin.setClickable(false);
                tvLogin.setBackground(getResources().getDrawable(R.drawable.layout_login_bg_nor));
            }
        }

    }

    private BaseObserver<LoginBean> loginBeanBaseObserver;

    /**
     * Destroys the login observer and cancels a running countdown, so no further ticks update
     * codeTxt after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginBeanBaseObserver != null) {
            loginBeanBaseObserver.destroy();
        }
        if(timer!=null){
            timer.cancel();
        }
    }

    /**
     * Reads the account and password fields whatever field changed. It shows or hides their icons'
     * parents, then calls loadLoginView, which uses whichever pair belongs to the current mode.
     */
    public class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String account = etAccount.getText().toString().trim();
            String password = etPassword.getText().toString().trim();

            // In phone mode these icons sit inside the hidden account block, so toggling them
            // there changes nothing on screen.
            if (account.length() > 0) {
                ((View) imgClearAccount.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((View) imgClearAccount.getParent()).setVisibility(View.GONE);
            }
            if (password.length() > 0) {
                ((View) imgLookPassword.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((View) imgLookPassword.getParent()).setVisibility(View.GONE);
            }
            loadLoginView();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


}
