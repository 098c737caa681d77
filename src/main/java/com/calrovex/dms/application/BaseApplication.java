/*
 * Sets up the application once per process: attachBaseContext installs MultiDex, then onCreate
 * stores the instance for getInstance, replaces the default uncaught-exception handler, runs
 * initSdk and configures dialog styling. initSdk starts the third-party libraries in a fixed
 * sequence and finishes with initUpdate, the XUpdate setup. Values read through ShareUtils at that
 * moment decide the map key, whether push starts, and the user name attached to crash reports.
 */
package com.calrovex.dms.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.support.multidex.MultiDex;
import android.widget.Toast;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.alibaba.ha.adapter.AliHaConfig;
import com.alibaba.ha.adapter.Plugin;
import com.alibaba.ha.protocol.crash.ErrorCallback;
import com.alibaba.ha.protocol.crash.ErrorInfo;
import com.amap.api.maps.MapsInitializer;
import com.blankj.utilcode.util.Utils;
import com.dueeeke.videoplayer.player.AndroidMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.kongzue.dialog.util.DialogSettings;
import com.calrovex.dms.ApplitionCrashActivity;
import com.calrovex.dms.Config;
import com.calrovex.dms.lf.utils.XUpdateHttpService;
import com.calrovex.dms.qwj.utils.PictureUtils;
import com.calrovex.dms.qwj.utils.SystemTTS;
import com.calrovex.dms.utils.GlideCacheUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.utils.SunmiPrintHelper;
import com.lzy.imagepicker.ImagePicker;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;

import java.util.HashMap;
import java.util.Map;

import skin.support.SkinCompatManager;
import skin.support.design.app.SkinMaterialViewInflater;

public class BaseApplication extends Application {

    /**
     * Assigned at the start of onCreate, so getInstance returns null to any code that runs before
     * that point.
     */
    private static BaseApplication baseApplication;

    public static final float DESIGN_WIDTH = 750f;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initSdk, so any code reached from there that calls getInstance gets this
        // object.
        baseApplication = this;
        // 未捕获的异常：打开崩溃页（它记录崩溃的线程和异常消息），再结束进程
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // Application context rather than from an activity.
            startActivity(new Intent(this, ApplitionCrashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("threadName", t.getName()).putExtra("crashException", e.getMessage()));
            // This handler replaces the previous default handler, so that handler is not called;
            // the process ends right after the crash page is requested.
            Process.killProcess(Process.myPid());
        });
        initSdk();
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.init();
    }

    public void initSdk() {
        Utils.init(this);
        NoDoubleClickUtils.initLastClickTime();
        //所有用到地图的地方初始化key
        MapsInitializer.setApiKey(
                StringUtils.isEmpty(ShareUtils.getGaoDeAppKey())?"YOUR_AMAP_API_KEY":ShareUtils.getGaoDeAppKey()
        );
        // 清除图片
        GlideCacheUtil.getInstance().clearImageAllCache(BaseApplication.this);
        // When the stored privacy flag is true, JPush debug mode follows Config.IS_DEBUG,
        // collection is authorised and JPush starts. Otherwise collection is explicitly refused
        // and JPush is never initialised in this process.
        if (ShareUtils.isShowPrivacy()) {
            JPushInterface.setDebugMode(Config.IS_DEBUG);
            JCollectionAuth.setAuth(BaseApplication.this, true);
            JPushInterface.init(this);
        } else {
            JCollectionAuth.setAuth(BaseApplication.this, false);
        }
        SkinCompatManager.withoutActivity(this)
                .addInflater(new SkinMaterialViewInflater())
                .setSkinStatusBarColorEnable(false) // 关闭状态栏换肤
                .setSkinWindowBackgroundEnable(false) // 关闭windowBackground换肤
                .loadSkin();
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setPlayerFactory(AndroidMediaPlayerFactory.create())
                .build());
        initImagePicker();
        // Called only to create the speech singleton early; the returned instance is discarded.
        SystemTTS.getInstance(this);
        SunmiPrintHelper.getInstance().initSunmiPrinterService(BaseApplication.this);
        AliHaConfig config = new AliHaConfig();
        config.appKey = "YOUR_ALIHA_APP_KEY";
        config.appVersion = "3.4.6";
        config.appSecret = "YOUR_ALIHA_APP_SECRET";
        config.channel = "android";
        config.userNick = "android";
        config.application = this;
        config.context = getApplicationContext();
        config.isAliyunos = false;
        // crashreporter 使用的 rsa 密钥
        config.rsaPublicKey = "YOUR_ALIHA_RSA_KEY";
        // The user name is read once here, so a name stored after startup is not attached to crash
        // reports until the next launch.
        AliHaAdapter.getInstance().addCustomInfo("name", ShareUtils.getUserName());
        // 崩溃时上报错误类型和错误信息
        AliHaAdapter.getInstance().setErrorCallback(new ErrorCallback() {
            @Override
            public Map<String, String> onError(final ErrorInfo info) {
                Map<String, String> errorInfo = new HashMap<>();
                int type = info.getErrorType();
                String errorMsg = info.getThrowable().getMessage();
                // The numeric error type becomes the key, e.g. type 1 gives key "1" mapped to the
                // throwable's message; "error_message" adds toString(), which is the class name
                // plus that message.
                errorInfo.put(type + "", errorMsg);
                errorInfo.put("error_message", info.getThrowable().toString());
                return errorInfo;
            }
        });
        AliHaAdapter.getInstance().addPlugin(Plugin.crashreporter);
        AliHaAdapter.getInstance().start(config);
        // Update setup runs last, after crash reporting has started.
        initUpdate();
    }

    /**
     * 初始化XUpdate版本更新
     */
    private void initUpdate() {
        // Only configures XUpdate; no update check is started here. Any later check that fails
        // reports through the listener below, which shows toasts with the application context.
        XUpdate.get()
                .debug(false)
                .isWifiOnly(false)                                               //不限于wifi下检查版本更新
                .isGet(true)                                                     //使用get请求检查版本
                .isAutoMode(false)                                               //非自动模式
                .setOnUpdateFailureListener(new OnUpdateFailureListener() {     //设置版本更新出错的监听
                    @Override
                    public void onFailure(UpdateError error) {
                        error.printStackTrace();
                        //错误码2004之外的错误提示给用户
                        if (error.getCode() != 2004) {
                            Toast.makeText(BaseApplication.this, error.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .supportSilentInstall(true)                                     //支持静默安装
                .setIUpdateHttpService(new XUpdateHttpService())                //实现网络请求功能
                .init(this);
    }

    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        // Images in the picker load through PictureUtils.MatisseGlideEngine, the same Glide-based
        // loader used by PictureUtils.
        imagePicker.setImageLoader(new PictureUtils.MatisseGlideEngine());   //设置图片加载器
        imagePicker.setCrop(false);                        //关闭剪裁功能
        imagePicker.setSaveRectangle(false);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so secondary dex files are installed before any
        // SDK class in initSdk is loaded.
        MultiDex.install(this);
    }

    public static BaseApplication getInstance() {
        return baseApplication;
    }
}
