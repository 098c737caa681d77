/*
 * Turns each server response wrapped in BaseBean into a callback for the subclass: code "0" goes
 * to onSuccess, "401" shows a toast, "403" logs the user out and opens LoginActivity, and any
 * other code goes to onFailure and then onFail. Transport and parsing errors that reach onError
 * are mapped to a readable message, shown in a text dialog and passed to onFail. A progress dialog
 * may be shown from the constructor, and the first of onNext, onError or onComplete cancels it.
 * The Disposable captured in onSubscribe is the one destroy later disposes.
 */
package com.calrovex.dms.httputils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.calrovex.dms.Config;
import com.calrovex.dms.activitys.LoginActivity;
import com.calrovex.dms.bean.BaseBean;
import com.calrovex.dms.jpush.JpushSetTagAndAlias;
import com.calrovex.dms.qwj.utils.FileUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.ProgressDialog;
import com.calrovex.dms.views.TextDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> implements Observer<BaseBean<T>> {
    private final String SUCCESS_CODE = "0"; // 成功对应的resultCode
    private final String FALL_CODE = "1"; // 错误对应的resultCode
    private final String QUIT = "503";


    private Context mContext;

    private ProgressDialog progressDialog;
    private TextDialog textDialog;
    private Disposable disposable;


    /**
     * Progress is shown when the observer is built, not in onSubscribe, so the dialog appears even
     * before the request is subscribed.
     */
    public BaseObserver(Context context, boolean isNeedProgress) {
        this.mContext = context;
        if (isNeedProgress) {
            showProgressDialog("加载中");
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(BaseBean<T> value) {
        // Cancelled before the switch so that the dialog closes for every code, including the ones
        // that only toast or redirect.
        cancelProgressDialog();
        // A null code makes the String switch throw a NullPointerException, and so does a failure
        // inside onSuccess. Both land in the catch below, which calls onFail with an empty message
        // instead of going to onError.
        try {
            switch (value.getCode()) {
                case SUCCESS_CODE:
                    onSuccess(value.getData());
                    break;
                case "401":
                    Toast.makeText(mContext, "该模块已过期，如需开通，请联系您的销售经理", Toast.LENGTH_SHORT).show();
                    break;
                // No subclass callback runs for this code. The alias is cleared, all activities
                // are finished and the stored user data is cleared before LoginActivity starts,
                // and NEW_TASK lets startActivity run from a non-Activity context.
                case "403":
                    //退出登录
                    JpushSetTagAndAlias jpushSetTagAndAlias = new JpushSetTagAndAlias(mContext);
                    jpushSetTagAndAlias.cancleAlias();
                    ActivityUtils.finishAllActivities();
                    ShareUtils.clearUserParts();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("error", "账号已经在别处登录");
                    mContext.startActivity(intent);
                    break;
                default:
                    // onFailure shows the message and onFail is the subclass hook, so both receive
                    // the same text in this order.
                    onFailure(value.getMsg());
                    onFail(value.getMsg());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFail("");
        }
    }

    @Override
    public void onError(final Throwable e) {
        cancelProgressDialog();
        if (Config.IS_DEBUG) Log.e(getClass().getName(), e.getMessage() == null ? e.toString() : e.getMessage());
        String error = "";
        if (e instanceof HttpException) {
            error = ((HttpException) e).getMessage();
        } else if (e instanceof SocketTimeoutException) {
            error = "服务器响应超时，请重试";
        } else if (e instanceof RuntimeException) {
            Log.i("qwj", e.toString());
            FileUtils.saveCrashInfoToFile(e);
            error = "数据异常，请联系我们";
        } else if(e instanceof ConnectException || e instanceof UnknownHostException || e instanceof UnknownServiceException || e instanceof IOException) {
            error = "网络连接异常，请检查网络";
        } else {
            error = "出错了，请重试，如无法解决请联系我们";
        }
        showTextDialog(error);
        onFail(error);

    }

    @Override
    public void onComplete() {
        cancelProgressDialog();
    }


    public abstract void onSuccess(T data);

    /**
     * Default display for server-side errors, which subclasses may override. A null or empty
     * message shows a generic text. Two specific messages show no dialog at all, although onNext
     * still calls onFail for them.
     */
    public void onFailure(String error) {
        if (StringUtils.isEmpty(error)) {
            error = "请求报错";
            showTextDialog(error);
            return;
        }
        if (error.equals("支付未完成")) {
            return;
        }
        if (error.equals("此码无效，请扫描正确的二维码")) {
            return;
        }
        showTextDialog(error);
    }

    /**
     * No-op hook. It is called after onFailure for unknown codes, after onError's dialog, and with
     * "" when onNext throws.
     */
    protected void onFail(String errorMsg) {
    }


    public void destroy() {
        disposable.dispose();
        cancelProgressDialog();
        cancelTextDialog();
    }


    /**
     * One ProgressDialog is kept per observer and reused. It is made non-cancelable so the user
     * cannot dismiss it while the request runs.
     */
    public void showProgressDialog(String text) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
        }
        progressDialog.setText(text);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void cancelProgressDialog() {
        if (progressDialog != null) {
            progressDialog.setCancelable(false);
            progressDialog.cancel();
        }
    }

    /**
     * The dialog work is posted to the main looper so that callers on any thread, such as onError
     * on a background scheduler, can use it. The dialog is created once and reused, so a later
     * message replaces the text of an earlier one.
     */
    public void showTextDialog(final String text) {

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (textDialog == null) {
                    textDialog = new TextDialog(mContext);
                }
                textDialog.setText(text);
                textDialog.show();
            }
        });
    }

    public void cancelTextDialog() {
        // Exceptions from cancel are swallowed, so destroy can finish even when the dialog's
        // window is already gone.
        try {
            if (textDialog != null) {
                textDialog.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
