/*
 * Shows the update dialog, then downloads the new APK with a progress dialog, records its path and
 * starts installation. Control runs from updateVersion to the permission helper's callback, then
 * to download, then to one of the three DownloadProgressHandler callbacks. A failed download calls
 * updateVersion again, so the offer comes back until the user cancels or a download succeeds.
 */
package com.calrovex.dms.lf.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.calrovex.dms.bean.NewVersionUpdateBean;
import com.calrovex.dms.filedownload.DownloadFile;
import com.calrovex.dms.filedownload.DownloadProgressHandler;
import com.calrovex.dms.filedownload.RetrofitHelper;
import com.calrovex.dms.httputils.ApiService;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.views.MyAppUpdateDialog;
import com.calrovex.dms.views.MyMessageDialog;

import java.io.File;

/**
 * Offers a newer app version (the caller has checked that the server's version code is higher):
 * a dialog with the release notes ("取消" only when the update is not required); "立即更新"
 * downloads the APK with a progress dialog, stores its path and hands it to the installer.
 */
public class ApkUpdateUtils {

    /**
     * A folder under the external storage root; the file inside is named after the app, so every
     * download goes to the same path.
     */
    private static final String DOWNLOAD_APK_PATH = Environment.getExternalStorageDirectory() + File.separator + "downloadApk";

    public static void updateVersion(final NewVersionUpdateBean bean, final Context context) {
        final MyAppUpdateDialog dialog = new MyAppUpdateDialog(context);
        dialog.setTitle("检测到新版本");
        dialog.setMessage(bean.getVersionUpdate().getRemark());
        // A necessary value of "1" marks a required update. Hiding the cancel button, together
        // with setCancelable(false) below, leaves updating as the only way to close the dialog.
        if ("1".equals(bean.getVersionUpdate().getNecessary())) {
            dialog.setBtnNoGone(true);
        }
        dialog.setYesOnclickListener("立即更新", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // The dialog is dismissed and the download starts only inside the callback given
                // to PermissionsMangerUtils for "file", so writing to storage follows that
                // helper's handling.
                new PermissionsMangerUtils(context, "file", new PermissionsMangerUtils.IAppPermissionsInterface() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                        download(bean, context);
                    }
                });
            }
        });
        dialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.cancel();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    private static void download(final NewVersionUpdateBean bean, final Context context) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("正在下载新版本...0%");
        // Back and outside touches can't close it, so it stays up until onCompleted or onError
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        DownloadFile.downloadFile(
                RetrofitHelper.getInstance().getApiService(ApiService.class).queryDownloadFile(bean.getVersionUpdate().getNewUrl()),
                DOWNLOAD_APK_PATH,
                AppUtils.getAppName() + ".apk",
                new DownloadProgressHandler() {
                    @Override
                    public void onProgress(int percent, long downLoadByte, long allDownLoadByte) {
                        progressDialog.setMessage("正在下载新版本..." + percent + "%");
                    }

                    @Override
                    public void onCompleted(File file) {
                        progressDialog.dismiss();
                        ShareUtils.setApkPath(file.getPath());
                        // The installer needs an Activity; from any other Context the APK is kept
                        // and its path stored, but installation is not started.
                        if (context instanceof Activity) {
                            AppUtils.installApp((Activity) context, file, 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                        Toast.makeText(context, "下载新版本失败", Toast.LENGTH_SHORT).show();
                        // Reopens the update dialog with the same bean so the user can retry; for
                        // a required update this repeats until a download succeeds.
                        updateVersion(bean, context);
                    }
                });
    }
}
