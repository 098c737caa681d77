/*
 * Shows the crash screen and, when started with a "threadName" extra, passes the extras through
 * its own uncaughtException method, which stores the thread name and exception message in two
 * fields. On API 28 and above it then builds a JSON object from those fields, a formatted
 * timestamp and the package's version code and name, and calls the upload step. On older devices
 * the values are stored but nothing else is collected.
 */
package com.calrovex.dms;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplitionCrashActivity extends AppCompatActivity implements Thread.UncaughtExceptionHandler {
    /**
     * Set only when the given thread is non-null and has a name, so it stays null otherwise.
     */
    private String crashThreadName;
    /**
     * Holds the throwable's message, which can itself be null when the throwable was built without
     * one.
     */
    private String crashException;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applition_crash);
        // Opened by the app's crash handler (BaseApplication) with the crashed thread's name and
        // the exception's message, which are recorded here.
        if (getIntent().hasExtra("threadName")) {
            // The new Thread is never started and only its name is read; the new Throwable carries
            // the passed message, so a missing "crashException" extra leads to a null message.
            uncaughtException(new Thread(getIntent().getStringExtra("threadName")), new Throwable(getIntent().getStringExtra("crashException")));
        }
    }

    /**
     * 记录崩溃的线程名称和异常消息
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        //崩溃后的错误信息
        if (t != null) {
            String threadName = t.getName();
            if (threadName != null) {
                //错误的线程名称
                crashThreadName = threadName;
            }
        }


        if (e != null) {
            // A null message is stored as null, so the later JSON put for this key carries no
            // value.
            crashException = e.getMessage(); //错误的异常消息
        }
        //getLongVersionCode 需要 API 28 及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Below API 28 the method ends here, so neither the JSON nor the upload step runs.
            hookCrashMessage();
        }
    }

    //收集错误信息
    private void hookCrashMessage() {
        //json
        JSONObject jsonObject = new JSONObject();
        //获取package管理器
        PackageManager pm = getPackageManager();
        //获取packageInfo
        PackageInfo mInfo = null;
        // If the package lookup fails, mInfo stays null and the version fields are left out
        // further down.
        try {
            mInfo = pm.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            // With org.json, putting a null value removes the key rather than storing null, so a
            // missing thread name or message simply leaves that key out.
            jsonObject.put("threadName", crashThreadName);
            jsonObject.put("crashException", crashException);
            //获取崩溃时间
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(System.currentTimeMillis());
            //保存异常时间
            jsonObject.put("date", date);
            // Guards against the failed lookup above; the timestamp and crash fields are still
            // added.
            if (mInfo != null) {
                //APP版本号
                jsonObject.put("version", mInfo.getLongVersionCode());
                //APP版本名称
                jsonObject.put("versionName", mInfo.versionName);
            }
            //上传错误信息
            uploadCrashMessage();
        } catch (JSONException exception) {
            // A JSONException jumps here before the upload call, so nothing is uploaded in that
            // case.
            exception.printStackTrace();
        }
    }

    //上传错误信息
    private void uploadCrashMessage() {

    }
}
