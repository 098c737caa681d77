/*
 * Shows a home screen that sends taps to VIN scanning, VIN photo recognition, web lookup pages and
 * parts-mall screens, and keeps two mall badge counts current. One click handler switches on view
 * id and does one of three things: starts a native activity, asks for camera permission first, or
 * opens the shared web activity with a URL from WebConfig. When the mall screen's static index is
 * 1, resuming or un-hiding restyles the status bar and starts two asynchronous count requests.
 * Their observers update the badges on the main thread. A gallery result is decoded, scaled and
 * saved as a JPEG in a VIN folder on external storage.
 */
package com.calrovex.dms.fragments.changeModule;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.WebConfig;
import com.calrovex.dms.activitys.data_specialist.web.DataSpecialistWebActivity;
import com.calrovex.dms.activitys.parts_mall.mall.PartsMallGoodsQueryActivity;
import com.calrovex.dms.activitys.parts_mall.mall.PartsMallMainActivity;
import com.calrovex.dms.activitys.parts_mall.mall.PartsMallShoppingCartActivity;
import com.calrovex.dms.activitys.parts_mall.message.PartsMallMessageActivity;
import com.calrovex.dms.bean.PartsCartGoodsCountBean;
import com.calrovex.dms.bean.PartsMallMessageCountBean;
import com.calrovex.dms.fragments.BaseFragment;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.MyTextView;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.telnero.activity.VinRecogActivity;
import com.telnero.activity.VinScanActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The view fields below are package-visible so DataHomeFragment_ViewBinding can assign them by id
 * and set them back to null on unbind; they are null before binding and after it.
 */
public class DataHomeFragment extends BaseFragment {
    LinearLayout layoutTitleBarBack;
    MyTextView tvPartsMallInfoCount;
    RelativeLayout layoutPartsMallInfo;
    MyTextView tvPartsMallCount;
    RelativeLayout layoutPartsMallShoppingCart;
    LinearLayout linearVinScan;
    ImageView imgVinScan;
    TextView tvVinScanRecord;
    LinearLayout layoutImgVinPhoto;
    LinearLayout layoutImgVinInput;
    LinearLayout layoutImgVinCarModel;
    LinearLayout layoutImgVinGoodsQuery;
    ImageView imgServiceManual;
    ImageView imgMaintain;
    ImageView imgRepair;


    /**
     * Holds the host activity's intent after getExtras. onViewClicked then overwrites it with each
     * web-page intent it launches, so it does not keep pointing at the host intent.
     */
    private Intent mIntent;

    /**
     * Request code that onActivityResult answers to; the scan and recognition launches in
     * onViewClicked use request code 0, so their results fall outside that branch.
     */
    private final int IMAGE_OPEN = 400;

    /**
     * Replaced on every setCartGoodsData call, so it refers only to the latest cart-count request.
     */
    private BaseObserver<PartsCartGoodsCountBean> mPartsCartGoodsObserver;


    /**
     * 把选择的图片存到本地并返回路径
     */
    private String Imagepath = "";
    /**
     * Destination of the most recent gallery image saved by onActivityResult.
     */
    private File file;
    /**
     * Folder on external storage where picked images are written as the current milliseconds plus
     * ".jpg"; initData creates it.
     */
    private String path = Environment.getExternalStorageDirectory().toString() + "/ZCImg/VIN/";


    /**
     * Read from the host intent extra "manageData", default false; when true, both mall entry
     * points are hidden.
     */
    private boolean manageData = false;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_data_home;
    }

    @Override
    protected void getExtras() {
        // The flag comes from the hosting activity's intent, not fragment arguments. The layout
        // fields must already be bound here because they are touched right away.
        mIntent = getActivity().getIntent();
        manageData = mIntent.getBooleanExtra("manageData", false);
        if (manageData) {
            layoutPartsMallInfo.setVisibility(View.GONE);
            layoutPartsMallShoppingCart.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Styling and badge requests run only when the mall screen's static index is 1; on any
        // other tab nothing is requested.
        if (PartsMallMainActivity.isMallShowIndex == 1) {
            ImmersionBar.with(this).keyboardEnable(false) //解决软键盘与底部输入框冲突问题,默认false；还有一个重载方法，需要指定软键盘mode
                    .fitsSystemWindows(true)    //解决状态栏和布局重叠问题，任选其一，默认为false；当为true时一定要指定statusBarColor()
                    //是否使用暗色模式
                    .autoDarkModeEnable(true)
                    .statusBarColor(R.color.white)
                    .init();   //必须调用方可沉浸式
            setCartGoodsData();
            setPartsMallMessageCountData();
        }

        // This runs right after the requests are started, so the cart badge is hidden first. It
        // reappears only when the response arrives on the main thread with a count other than "0".
        // When the index is not 1, it stays hidden.
        tvPartsMallCount.setVisibility(View.GONE);

    }

    // hide/show 必须达到才能刷新
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched with show/hide don't receive onResume, so this repeats the same
        // refresh whenever the fragment becomes visible, under the same index check.
        if (!hidden && PartsMallMainActivity.isMallShowIndex == 1) {
            ImmersionBar.with(this).keyboardEnable(false) //解决软键盘与底部输入框冲突问题,默认false；还有一个重载方法，需要指定软键盘mode
                    .fitsSystemWindows(true)    //解决状态栏和布局重叠问题，任选其一，默认为false；当为true时一定要指定statusBarColor()
                    //是否使用暗色模式
                    .autoDarkModeEnable(true)
                    .statusBarColor(R.color.white)
                    .init();   //必须调用方可沉浸式
            setCartGoodsData();
            setPartsMallMessageCountData();
        }
    }

    @Override
    protected void initData() {
        // Makes sure the save folder exists, so saveFile can open an output stream inside it.
        FileUtils.createOrExistsDir(path);
    }

    /**
     * Decodes the file at full size and returns null if it can't be decoded. Portrait or square
     * images are scaled to width×height, landscape ones to height×width. With 600, 800: a
     * 1200×1600 photo gets scales 600/1200 and 800/1600, both 0.5, giving 600×800; a 1600×1200
     * photo gets 800/1600 and 600/1200, giving 800×600.
     */
    private Bitmap getBitmapFromUrl(String urlPath, double width, double height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap photoBmp = BitmapFactory.decodeFile(urlPath);
        if (photoBmp == null) {
            return null;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = null;
        Matrix matrix = new Matrix();
        int w = photoBmp.getWidth();
        int h = photoBmp.getHeight();
        // Models whose Build.MODEL contains "SM" get a 90-degree turn. The scale is posted after
        // the rotation, so it acts on the rotated axes.
        Boolean sumsung = getPhoneInfo(getActivity()).contains("SM");
        if (sumsung) {
            matrix.postRotate(90);//旋转功能三星手机需要
        }
        float scaleWidht = 0;
        float scaleHeight = 0;
        if (w <= h) {
            scaleWidht = (float) (width / w);
            scaleHeight = (float) (height / h);
        } else {
            // 横向图片：宽高目标互换
            scaleWidht = (float) (height / w);
            scaleHeight = (float) (width / h);
        }
        matrix.postScale(scaleWidht, scaleHeight);
        bitmap = Bitmap.createBitmap(photoBmp, 0, 0, w, h, matrix, true);
        // The full-size source is recycled once the scaled copy exists, so only the returned
        // bitmap may be used.
        photoBmp.recycle();
        return bitmap;
    }

    /**
     * Replaces any file at filePath with a JPEG at quality 100. The parent folder must exist or
     * FileOutputStream throws, and the exception goes to the caller.
     */
    public void saveFile(Bitmap bm, String filePath) throws Exception {
        File myCaptureFile = new File(filePath);
        if (myCaptureFile.exists()) {
            myCaptureFile.delete();
        }
        myCaptureFile = new File(filePath);

        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        bos.flush();
        bos.close();
    }

    /**
     * Returns Build.MODEL and logs it; the context is used only to look up the telephony service.
     */
    public String getPhoneInfo(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);//获取手机型号
        StringBuilder sb = new StringBuilder();
        sb.append(android.os.Build.MODEL);
        Log.e("TAG", sb.toString());
        return sb.toString();
    }

    /**
     * 监听事件
     */
    @Override
    protected void setListener() {
        // 返回
        layoutTitleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                getActivity().finish();
            }
        });

        // 零配通知
        layoutPartsMallInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;

                Intent tempIntent = new Intent(getActivity(), PartsMallMessageActivity.class);
                tempIntent.putExtra("index", 1);
                startActivity(tempIntent);
            }
        });

        // 零配购物车
        layoutPartsMallShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;

                Intent tempIntent = new Intent(getActivity(), PartsMallShoppingCartActivity.class);
                startActivity(tempIntent);
            }
        });
    }

    /**
     * Receives clicks from the binding's listeners for nine views. NoDoubleClickUtils drops a
     * repeat before the switch, on top of the binding's own debouncing. All web entries open
     * DataSpecialistWebActivity and differ only in the webUrl extra.
     */
    public void onViewClicked(View view) {
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_vin_scan:
                // The scan activity is started only inside the callback given to
                // PermissionsMangerUtils with "camera", passing type "data_specialist" and request
                // code 0.
                new PermissionsMangerUtils(getActivity(), "camera", () -> {
                    Intent scanIntent = new Intent(new Intent(getActivity(), VinScanActivity.class));
                    scanIntent.putExtra("type", "data_specialist");
                    startActivityForResult(scanIntent, 0);
                });
                break;

            case R.id.tv_vin_scan_record:
                // 扫描记录
                mIntent = new Intent(getActivity(), DataSpecialistWebActivity.class);
                mIntent.putExtra("webUrl", WebConfig.sVinHistory);
                startActivity(mIntent);
                break;

            case R.id.layout_img_vin_photo:
                // Same permission-gated launch as scanning, but opens the photo recognition
                // activity.
                new PermissionsMangerUtils(getActivity(), "camera", () -> {
                    Intent scanIntent = new Intent(new Intent(getActivity(), VinRecogActivity.class));
                    scanIntent.putExtra("type", "data_specialist");
                    startActivityForResult(scanIntent, 0);
                });
                break;

            case R.id.layout_img_vin_input:
                // 输入VIN查询
                mIntent = new Intent(getActivity(), DataSpecialistWebActivity.class);
                mIntent.putExtra("webUrl", WebConfig.sVin);
                startActivity(mIntent);
                break;

            case R.id.layout_img_vin_car_model:
                // 车种查询
                mIntent = new Intent(getActivity(), DataSpecialistWebActivity.class);
                mIntent.putExtra("webUrl", WebConfig.sCarModel);
                startActivity(mIntent);
                break;

            case R.id.layout_img_vin_goods_query:
                // 商品查询
                Intent tempIntent = new Intent(getActivity(), PartsMallGoodsQueryActivity.class);
                startActivity(tempIntent);

                break;

            case R.id.img_serviceManual:
                // 车型维修手册
                mIntent = new Intent(getActivity(), DataSpecialistWebActivity.class);
                mIntent.putExtra("webUrl", WebConfig.sServiceManual);
                startActivity(mIntent);
                break;

            case R.id.img_maintain:
                // 保养
                mIntent = new Intent(getActivity(), DataSpecialistWebActivity.class);
                mIntent.putExtra("webUrl", WebConfig.sMaintain);
                startActivity(mIntent);
                break;

            case R.id.img_repair:
                // 维修
                mIntent = new Intent(getActivity(), DataSpecialistWebActivity.class);
                mIntent.putExtra("webUrl", WebConfig.sRepair);
                startActivity(mIntent);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for IMAGE_OPEN is processed; cancelled picks and any other
        // request code do nothing here.
        if (requestCode == IMAGE_OPEN) {
            if (resultCode == getActivity().RESULT_OK) {
                // Using the current milliseconds as the file name gives each pick its own file in
                // the save folder.
                String str = "" + System.currentTimeMillis();
                Uri uri = data.getData();
                //从相册中返回,获取选择的图片的伪路径
                //use the image path get the bitmap
                String[] proj = {MediaStore.Images.Media.DATA};
                // Looks up the DATA column of the picked content URI to get a file path that
                // BitmapFactory can decode. The cursor is closed on both exit paths below.
                Cursor cursor = getActivity().getContentResolver().query(uri, proj, null, null, null);
                cursor.moveToFirst();
                //获取选择的图片的路径
                String picturepath = cursor.getString(cursor.getColumnIndex(proj[0]));
                file = new File(path + str + ".jpg");
                Log.e("onActivityResult: ", file.getPath());
                // Target box 600×800, swapped to 800×600 for landscape images inside
                // getBitmapFromUrl.
                Bitmap bmp = getBitmapFromUrl(picturepath, 600, 800);
                // An undecodable image ends here with the cursor closed and Imagepath unchanged.
                if (bmp == null) {
                    cursor.close();
                    return;
                }
                // A failed save is only printed; execution goes on and the path is still recorded
                // below.
                try {
                    saveFile(bmp, file.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                cursor.close();
                if (uri != null) {
                    //拿到路径Imagepath
                    Imagepath = file.getPath();
                }
            }
        }
    }

    /**
     * Sends {"type": 0} to the cart-count query on the io scheduler and delivers the result on the
     * main thread. Any count string other than "0" is shown as badge text; "0" hides the badge.
     */
    private void setCartGoodsData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 0);

        mPartsCartGoodsObserver = new BaseObserver<PartsCartGoodsCountBean>(getActivity(), false) {
            @Override
            public void onSuccess(PartsCartGoodsCountBean partsMallCartGoodsCountBean) {
                if (!partsMallCartGoodsCountBean.getCount().equals("0")) {
                    tvPartsMallCount.setText(partsMallCartGoodsCountBean.getCount());
                    tvPartsMallCount.setVisibility(View.VISIBLE);
                } else {
                    tvPartsMallCount.setVisibility(View.GONE);
                }
                // Schedules a redraw so the badge reflects the new text or visibility.
                tvPartsMallCount.postInvalidate();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsCartGoodsCount(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsCartGoodsObserver);
    }

    /**
     * Same request pattern as the cart count, but msgSum is numeric: values above 0 are shown,
     * zero or negative hides the badge. The observer is local, so no reference to it is kept.
     */
    private void setPartsMallMessageCountData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 0);
        BaseObserver<PartsMallMessageCountBean> mObserver = new BaseObserver<PartsMallMessageCountBean>(getActivity(), false) {
            @Override
            public void onSuccess(PartsMallMessageCountBean partsMallMessageCountBean) {
                if (partsMallMessageCountBean.getMsgSum() > 0) {
                    tvPartsMallInfoCount.setText(partsMallMessageCountBean.getMsgSum() + "");
                    tvPartsMallInfoCount.setVisibility(View.VISIBLE);
                } else {
                    tvPartsMallInfoCount.setVisibility(View.GONE);
                }
                tvPartsMallInfoCount.postInvalidate();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallMessageCount(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }

}
