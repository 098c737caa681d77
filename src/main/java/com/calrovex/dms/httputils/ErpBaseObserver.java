/*
 * Observes RxJava responses wrapped in ErpBaseBean and turns them into callbacks plus dialogs. The
 * constructor may show a blocking progress dialog. onNext, onError and onComplete each close it.
 * onNext sends code "1000" to onSuccess and any other code to onFailure and then onFail. onError
 * maps the exception type to a message, shows it and passes it to onFail. destroy relies on
 * onSubscribe having stored the Disposable first.
 */
package com.calrovex.dms.httputils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;
import com.calrovex.dms.Config;
import com.calrovex.dms.bean.ErpBaseBean;
import com.calrovex.dms.qwj.utils.FileUtils;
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

public abstract class ErpBaseObserver<T> implements Observer<ErpBaseBean<T>> {
    private final String SUCCESS_CODE = "1000"; // 成功对应的resultCode
    private final String FALL_CODE = "1003"; // 错误对应的resultCode
    private final String QUIT = "503";


    private Context mContext;

    private ProgressDialog progressDialog;
    private TextDialog textDialog;
    private Disposable disposable;


    public ErpBaseObserver(Context context, boolean isNeedProgress) {
        this.mContext = context;
        // The context is cast to Activity, so it must be one; no progress dialog is shown while
        // that Activity is finishing.
        if (!((Activity) context).isFinishing()&isNeedProgress){
            showProgressDialog("加载中");
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(ErpBaseBean<T> value) {
        cancelProgressDialog();
        try {
            // A null error code makes the String switch throw NullPointerException, which the
            // catch below swallows, so no callback runs.
            switch (value.getErrCode()) {
                case SUCCESS_CODE:
                    onSuccess(value.getData());
                    break;
                default:
                    onFailure(value.getErrMsg());
                    onFail(value.getErrMsg());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(final Throwable e) {
        cancelProgressDialog();
        if (Config.IS_DEBUG) LogUtils.eTag(getClass().getName(), e.getMessage() == null ? e.toString() : e.getMessage());
        String error = "";
        // retrofit2's HttpException is itself a RuntimeException, so this check must stay ahead of
        // the RuntimeException branch.
        if (e instanceof HttpException) {
            error = ((HttpException) e).getMessage();
        } else if (e instanceof SocketTimeoutException) {
            error = "服务器响应超时，请重试";
        } else if (e instanceof RuntimeException) {
            FileUtils.saveCrashInfoToFile(e);
            error = "数据异常，请联系我们";
        } else if(e instanceof ConnectException || e instanceof UnknownHostException || e instanceof UnknownServiceException || e instanceof IOException) {
            error = "网络连接异常，请检查网络";
        } else {
            error = "出错了，请重试，如无法解决请联系我们";
        }
        // Unlike onNext, this path skips onFailure, so the two payment messages filtered there are
        // not special here.
        showTextDialog(error);
        onFail(error);

    }

    @Override
    public void onComplete() {
        cancelProgressDialog();
    }

    public abstract void onSuccess(T data);

    public void onFailure(String error) {

        // These two messages get no dialog, but onNext still calls onFail with them.
        if (error.equals("支付未完成")) {
            return;
        }
        if (error.equals("支付暂未完成")) {
            return;
        }
        showTextDialog(error);
    }

    protected void onFail(String errorMsg) {
    }


    public void destroy() {
        // Throws NullPointerException if called before onSubscribe has stored the Disposable.
        disposable.dispose();
        cancelProgressDialog();
    }


    public void showProgressDialog(String text) {
        // The dialog is created once and reused by later show and cancel calls.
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

    public void showTextDialog(final String text) {

        // Posting to the main looper lets this be called from any thread; the dialog is created
        // lazily and reused.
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
        try {
            if (textDialog != null) {
                textDialog.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
