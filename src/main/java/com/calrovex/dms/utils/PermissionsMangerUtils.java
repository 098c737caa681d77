/*
 * Checks and requests Android runtime permissions for a named feature key, then runs a
 * caller-supplied callback once they are held. The three-argument constructor does all the work:
 * it maps the key to a permission array and a display name, and if any permission is missing it
 * shows a top-aligned explanation dialog while the grantor library requests them. Both the
 * already-granted path and the grant callback end in isLocation. For "location", isLocation also
 * requires GPS or network positioning to be on and offers a settings prompt otherwise.
 */
package com.calrovex.dms.utils;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.calrovex.dms.R;
import com.calrovex.dms.views.MyMessageDialog;

import java.util.Arrays;

/**
 * 权限管理工具类
 */
public class PermissionsMangerUtils {
    /**
     * Listener stored for the instance. The constructor's isLocation calls pass the constructor
     * parameter, which shadows this field, so setting a listener later through
     * setPermissionsListener does not change what an earlier request calls.
     */
    private IAppPermissionsInterface appPermissionsInterface;
    /**
     * Permission set chosen by the type key. It stays null for an unrecognised key, and then the
     * constructor skips both the check and the request, so nothing is shown and no callback runs.
     */
    String[] permissions;
    /**
     * Display name substituted into the tip text shown when permissions must be enabled.
     */
    String permissionsName;

    public void setPermissionsListener(IAppPermissionsInterface appPermissionsInterface) {
        this.appPermissionsInterface = appPermissionsInterface;
    }

    /**
     * Builds an instance that requests nothing. A listener can still be attached with
     * setPermissionsListener.
     */
    public PermissionsMangerUtils() {
    }

    /**
     * types must be non-null, because a switch on a null String throws NullPointerException.
     * context is used for the permission check, both dialogs and the grant callback.
     */
    public PermissionsMangerUtils(final Context context, String types, IAppPermissionsInterface appPermissionsInterface) {
        this.appPermissionsInterface = appPermissionsInterface;
        String[] fileS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        String[] permission_camera = {Manifest.permission.CAMERA};
        String[] permission_phoneState = {Manifest.permission.READ_PHONE_STATE};
        String[] bd_perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        String[] permission_phone = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE};
        String[] audio = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WAKE_LOCK, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        switch (types) {
            case "phone": //手机状态
                permissions = permission_phoneState;
                permissionsName = "手机";
                break;
            case "camera":
            case "vin": //相机vin
                permissions = fileS;
                // Grows the two storage permissions by one slot and puts CAMERA last, giving
                // write, read, camera. copyOf returns a new array, so the local fileS array itself
                // is untouched.
                permissions = Arrays.copyOf(permissions, permissions.length + 1);
                permissions[permissions.length - 1] = permission_camera[0];
                permissionsName = "相机和存储";
                break;
            case "scan": //扫码
                permissions = permission_camera;
                permissionsName = "相机";
                break;
            case "location": //定位设备信息
                //安卓10及以上且targetSdkVersion>28时，只申请定位权限
                int targetSdkVersion = 0;
                // Example: a device on API 29 running an app with targetSdkVersion 28 fails the
                // inner check, so it still gets all three entries of bd_perms, including write
                // storage.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
                    if (targetSdkVersion > Build.VERSION_CODES.P) {
                        permissions = new String[]{
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                        };
                    } else {
                        permissions = bd_perms;
                    }
                } else {
                    permissions = bd_perms;
                }
                permissionsName = "位置";
                break;
            case "file": //文件存储
                permissions = fileS;
                permissionsName = "存储";
                break;
            case "audio":  //录音
                permissions = audio;
                permissionsName = "录音";
                break;
            case "call": //拨打电话
                permissions = permission_phone;
                permissionsName = "拨打电话";
                break;
            default:
                break;
        }

        /**检测是否已授予所需权限*/
        if (permissions != null) {
            // If every permission is already held, no dialog appears and control goes straight to
            // isLocation.
            boolean hasPermission = PermissionsUtil.hasPermission(context, permissions);
            if (hasPermission) {
                isLocation(context, types, appPermissionsInterface);
            } else {
                // Explanation dialog pinned to the top of the screen at full width. It is
                // dismissed only when the permissions are granted.
                Dialog bottomDialog = new Dialog(context);
                bottomDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                bottomDialog.setContentView(R.layout.dialog_top);
                TextView dialog_message = bottomDialog.findViewById(R.id.dialog_message);
                //重定义对话框窗口位置以及大小
                Window window = bottomDialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    //以下是gravity的方向在顶部
                    lp.gravity = Gravity.TOP;
                    //宽度铺满，高度自适应
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(lp);
                }

                // Chooses the usage text with the same type key. An unknown key never reaches this
                // point, because permissions would still be null.
                switch (types) {
                    case "camera":
                    case "vin": //相机vin
                        dialog_message.setText("相机和存储权限使用说明：用于OCR图片识别，图片存储等场景");
                        break;
                    case "file": //文件存储
                        dialog_message.setText("存储权限使用说明：用于图片、文件存储及删除操作等场景");
                        break;
                    case "location": //定位设备信息
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
                            if (targetSdkVersion > Build.VERSION_CODES.P) {
                                String[] permissions = new String[]{
                                        Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                };
                            }
                        }
                        dialog_message.setText("定位权限使用说明：用于获取当前位置上传服务器，判断签到的位置是否合理等场景");
                        break;
                    case "scan": //扫码
                        dialog_message.setText("相机权限使用说明：用于二维码扫描、拍照等场景");
                        break;
                    case "audio":  //录音
                        dialog_message.setText("录音权限使用说明：用于语音录制等场景");
                        break;
                    case "call": //拨打电话
                        dialog_message.setText("拨打电话权限使用说明：用于客户联系等场景");
                        break;
                    case "phone": //手机状态
                        dialog_message.setText("拨打电话权限使用说明：用于客户联系");
                        break;
                    default:
                        break;
                }
                // The dialog is shown before the request starts, so the explanation is already
                // visible when the request begins.
                bottomDialog.show();
                // For "location" the %s becomes 位置. The tip title and button labels are passed
                // together to the library in TipInfo.
                String tipContent = String.format("需要您开启%s权限以进行后续操作", permissionsName);
                PermissionsUtil.TipInfo tipInfo = new PermissionsUtil.TipInfo("提示:", tipContent, "返回", "去开启");
                // Only a grant dismisses the explanation dialog and continues to isLocation. The
                // denial callback has an empty body.
                PermissionsUtil.requestPermission(context, new PermissionListener() {
                            @Override
                            public void permissionGranted(String[] permissions) {
                                bottomDialog.dismiss();
                                isLocation(context, types, appPermissionsInterface);
                            }

                            @Override
                            public void permissionDenied(String[] permissions) {
                            }
                        }, permissions, true, tipInfo
                );
            }
        }
    }

    /**
     * Final step once permissions are held. With a null listener nothing happens. For "location"
     * the listener runs only if a provider is enabled; otherwise the settings prompt is shown and
     * the listener is not called.
     */
    private void isLocation(Context context, String types, IAppPermissionsInterface appPermissionsInterface) {
        if (appPermissionsInterface != null) {
            if (types.equals("location")) {//打开位置服务
                /**检测定位功能*/
                boolean result = LocationPermission(context);
                if (!result) {//未开启
                    showHintDialog(context);
                } else {
                    if (appPermissionsInterface != null) {
                        appPermissionsInterface.onClick();
                    }
                }
            } else {
                appPermissionsInterface.onClick();
            }
        }
    }


    /**
     * 弹窗去开启位置服务
     */
    private void showHintDialog(Context context) {
        // Two-button prompt. Accepting opens the system location source settings and closes the
        // dialog, while declining only closes it. Neither choice calls the listener.
        MyMessageDialog myMessageDialog = new MyMessageDialog(context);
        myMessageDialog.setTitle("提示");
        myMessageDialog.setMessage("您的手机定位已关闭,请打开手机定位");

        myMessageDialog.setYesOnclickListener("去开启", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                context.startActivity(intent);
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.setNoOnclickListener("暂不开启", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.show();
    }

    /**
     * 开启了定位功能,返回true
     * 没开启,返回false
     */
    public static boolean LocationPermission(Context context) {
        //检测GPS和网络定位功能
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough. For example, GPS off but network on still returns true; only
        // both off returns false.
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Single-method listener invoked once the required permissions are in place, and for
     * "location" once a provider is also enabled.
     */
    public interface IAppPermissionsInterface {
        void onClick();

    }
}
