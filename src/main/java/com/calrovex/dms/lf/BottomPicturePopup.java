/*
 * Dims the activity window to half alpha while the popup is open and restores it on every
 * dismissal. The camera and album choices close the popup first and then go through
 * PermissionsMangerUtils with "camera" or "file". openCamera or openAlbum runs only from that
 * permission callback. The photo file goes in the app's external pictures folder, or in the
 * internal files folder when that is unavailable, and is named by the current time in
 * milliseconds.
 */
package com.calrovex.dms.lf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;

import java.io.File;

/**
 * Bottom popup, shown as soon as it is built, for taking a photo or picking pictures. "拍照" first
 * hands the output file path to onConfirm and then starts the camera with request code 18;
 * "相册" starts the picker with request code 19 (several pictures when isMultiple is true). The
 * activity reads the results in onActivityResult.
 */
public class BottomPicturePopup {

    /**
     * The activity must match these request codes in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 18;
    private static final int REQUEST_ALBUM = 19;

    private Activity activity;
    private Context context;
    private boolean isMultiple;
    /**
     * May be null; openCamera then skips announcing the path.
     */
    private IDialogInterface iDialogInterface;
    private PopupWindow popupWindow;

    public BottomPicturePopup(Activity activity, Context context, boolean isMultiple, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.isMultiple = isMultiple;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.popup_bottom_picture, null);
        TextView cameraTxt = view.findViewById(R.id.tv_camera);
        TextView albumTxt = view.findViewById(R.id.tv_album);
        TextView cancelTxt = view.findViewById(R.id.tv_cancel);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that outside touches can dismiss the popup on older
        // platform versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity whichever way the popup closes: a button, an outside tap
                // or the back key.
                backgroundAlpha(1f);
            }
        });
        cameraTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Dismissed before the permission request, so the window alpha is back to 1 when
                // the camera or picker opens.
                popupWindow.dismiss();
                new PermissionsMangerUtils(activity, "camera", new PermissionsMangerUtils.IAppPermissionsInterface() {
                    @Override
                    public void onClick() {
                        openCamera();
                    }
                });
            }
        });
        albumTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                popupWindow.dismiss();
                new PermissionsMangerUtils(activity, "file", new PermissionsMangerUtils.IAppPermissionsInterface() {
                    @Override
                    public void onClick() {
                        openAlbum();
                    }
                });
            }
        });
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void openCamera() {
        // getExternalFilesDir can return null when external storage is unavailable, so the
        // internal files folder is used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Only the name is chosen here; the file itself is written by the camera app.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        if (iDialogInterface != null) {
            // The path is announced before the camera starts, because the result's data is usually
            // empty when EXTRA_OUTPUT is given.
            iDialogInterface.onConfirm(file.getAbsolutePath(), "");
        }
        Uri uri;
        // From Android N on, file Uris may not be shared with other apps, so a FileProvider
        // content Uri is used. Its authority, the package name plus ".fileprovider", has to match
        // the declared provider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app read and write the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // With isMultiple false the picker returns one Uri. With true it may return several
        // through the result's clip data.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultiple);
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    private void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
