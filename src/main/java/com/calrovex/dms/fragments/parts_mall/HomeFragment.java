/*
 * Home screen of the parts mall, with entry points for VIN lookup by camera scan, photo
 * recognition or typed input, car-model and category searches, and badges for the message center
 * and the cart. Clicks reach onViewClicked through the binding class or the listeners set in
 * setListener, and each passes a per-view double-click guard before an activity is started. When
 * the shared PartsMallMainActivity.isMallShowIndex equals 2, onResume and onHiddenChanged restyle
 * the status bar and start two Retrofit requests, and their main-thread callbacks update the
 * badges. A picked gallery image is scaled, rotated on some device models, and saved as a JPEG in
 * the VIN folder.
 */
package com.calrovex.dms.fragments.parts_mall;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.parts_mall.home.car_model.PartsMallCarBrandAndQueryHistoryActivity;
import com.calrovex.dms.activitys.parts_mall.home.vin.InputVINActivity;
import com.calrovex.dms.activitys.parts_mall.home.vin.ScanReportActivity;
import com.calrovex.dms.activitys.parts_mall.mall.PartsMallCategoryAllActivity;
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

public class HomeFragment extends BaseFragment {
    @BindView(R.id.layout_titleBar_back)
    LinearLayout layoutTitleBarBack;
    @BindView(R.id.tv_parts_mall_info_count)
    MyTextView tvPartsMallInfoCount;
    @BindView(R.id.layout_parts_mall_info)
    RelativeLayout layoutPartsMallInfo;
    @BindView(R.id.tv_parts_mall_count)
    MyTextView tvPartsMallCount;
    @BindView(R.id.layout_parts_mall_shopping_cart)
    RelativeLayout layoutPartsMallShoppingCart;
    @BindView(R.id.linear_vin_scan)
    LinearLayout linearVinScan;
    @BindView(R.id.img_vin_scan)
    ImageView imgVinScan;
    @BindView(R.id.tv_vin_scan_record)
    TextView tvVinScanRecord;
    @BindView(R.id.layout_img_vin_photo)
    LinearLayout layoutImgVinPhoto;
    @BindView(R.id.layout_img_vin_input)
    LinearLayout layoutImgVinInput;
    @BindView(R.id.layout_img_vin_car_model)
    LinearLayout layoutImgVinCarModel;
    @BindView(R.id.layout_img_vin_goods_query)
    LinearLayout layoutImgVinGoodsQuery;
    private BaseObserver<PartsCartGoodsCountBean> mPartsCartGoodsObserver;
    private Intent mIntent;
    private File file;
    /**
     * Request code checked in onActivityResult for a picked gallery image; the VIN screens are
     * started with code 0 instead, so their results take the default branch.
     */
    private final int IMAGE_OPEN = 0x0190;//打开图片
    /**
     * Path of the last saved scaled JPEG; it stays empty until a gallery pick has been handled.
     */
    private String Imagepath = "";
    /**
     * True when the host activity's intent carries manageData; the message and cart entries are
     * then hidden.
     */
    private boolean manageData;
    /**
     * Folder for saved VIN images, built once per instance from the external storage root and
     * created in initData.
     */
    private String path = Environment.getExternalStorageDirectory().toString() + "/ZCImg/VIN/";

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_parts_mall_home;
    }

    @Override
    protected void getExtras() {
        // Reads the hosting activity's intent rather than fragment arguments; a missing extra
        // gives false and both entries stay visible.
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

        // isMallShowIndex is static state on the main activity; only when it equals 2 does this
        // fragment restyle the status bar and reload its badges.
        if (PartsMallMainActivity.isMallShowIndex == 2) {
            ImmersionBar.with(this)
                    .keyboardEnable(false)
                    .fitsSystemWindows(true)
                    .autoDarkModeEnable(true)
                    .statusBarColor(R.color.white)
                    .init();
            //加载配件商城购物车商品数量
            setCartGoodsData();
            //加载配件商城用户消息数量
            setPartsMallMessageCountData();
        }
        // This runs after the requests have only been started, so the cart badge is hidden at once
        // and may be shown again when the cart callback arrives on the main thread.
        tvPartsMallCount.setVisibility(View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again (tab 2) restyles the status bar and refreshes both badges.
        if (!hidden && PartsMallMainActivity.isMallShowIndex == 2) {
            ImmersionBar.with(this)
                    .keyboardEnable(false)
                    .fitsSystemWindows(true)
                    .autoDarkModeEnable(true)
                    .statusBarColor(R.color.white)
                    .init();
            //加载配件商城购物车商品数量
            setCartGoodsData();

            //加载配件商城用户消息数量
            setPartsMallMessageCountData();
        }

    }
    /**
     * Creates the VIN image folder if absent so saveFile can write into it.
     */
    @Override
    protected void initData() {
        //创建文件
        FileUtils.createOrExistsDir(path);
    }

    /**
     * 根据地址 返回 缩放好的图像
     *
     * @param picUrl
     * @param xWidth
     * @param xHeight
     * @return
     */
    private Bitmap getBitmapFromUrl(String picUrl, double xWidth, double xHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(picUrl);
        options.inJustDecodeBounds = false;
        float scaleWidth = 1.f, scaleHeight = 1.f;
        Matrix matrix = new Matrix();
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        //判断手机型号
        String phoneModel = getPhoneInfo(getActivity());
        // Any model name containing "SM" gets a 90-degree rotation before the scaling step; other
        // models keep the decoded orientation.
        if (phoneModel.contains("SM")) {
            matrix.postRotate(90);
        }
        // The two axes are scaled independently, so a 3:4 portrait image fills xWidth by xHeight
        // exactly: 1500x2000 with 600x800 gives factors 0.4 and 0.4. A 4000x3000 landscape image
        // gives 800/4000 = 0.2 and 600/3000 = 0.2, so the result is 800x600. Other aspect ratios
        // are stretched.
        if (width <= height) {
            scaleWidth = (float) (xWidth / width);
            scaleHeight = (float) (xHeight / height);
        } else {
            scaleWidth = (float) (xHeight / width);
            scaleHeight = (float) (xWidth / height);
        }
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        // The full-size source is recycled after the scaled copy is built, which frees its pixel
        // memory.
        bitmap.recycle();
        return newBitmap;
    }


    /**
     * 保存 压缩过的图片
     *
     * @param bm
     * @param path
     * @throws Exception
     */
    public void saveFile(Bitmap bm, String path) throws Exception {
        File file = new File(path);

        // An existing file at the path is deleted first, so each save replaces the earlier image.
        if (file.exists()) {

            file.delete();
        }
        File myCaptureFile = new File(path);
        BufferedOutputStream bos = new BufferedOutputStream(
                new FileOutputStream(myCaptureFile));
        // Quality 100 keeps JPEG quality at its maximum, so the size saving comes from the scaling
        // in getBitmapFromUrl.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        bos.flush();
        bos.close();

    }

    /**
     * 获取手机型号
     *
     * @param context
     * @return
     */
    public String getPhoneInfo(Context context) {
        TelephonyManager phoneMgr = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
        StringBuilder phoneInfo = new StringBuilder();
        // Only Build.MODEL is returned; getBitmapFromUrl uses it for the "SM" check.
        phoneInfo.append(Build.MODEL + "");
        Log.e("TAG", phoneInfo.toString());
        return phoneInfo.toString();
    }

    @Override
    protected void setListener() {
        layoutTitleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler returns early when NoDoubleClickUtils reports a repeated click on
                // the same view id.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // Back finishes the hosting activity rather than popping the fragment.
                getActivity().finish();
            }
        });

        //商城消息点击事件
        layoutPartsMallInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                //商城消息中心
                Intent intent = new Intent(getActivity(), PartsMallMessageActivity.class);
                // The index and isShop extras are read by PartsMallMessageActivity.
                intent.putExtra("index", 1);
                intent.putExtra("isShop", true);
                startActivity(intent);

            }
        });

        //商品购物车点击事件
        layoutPartsMallShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                //购物车
                Intent intent = new Intent(getActivity(), PartsMallShoppingCartActivity.class);
                startActivity(intent);

            }
        });
    }

    @OnClick({R.id.img_vin_scan, R.id.tv_vin_scan_record, R.id.layout_img_vin_photo, R.id.layout_img_vin_input, R.id.layout_img_vin_car_model, R.id.layout_img_vin_goods_query})
    public void onViewClicked(View view) {
        // This guard runs on top of the DebouncingOnClickListener that the binding class installs.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }

        switch (view.getId()) {
            // The camera screens start only from the permission callback, with type "mall" and
            // request code 0, so their results come back to this fragment.
            case R.id.img_vin_scan:
                //扫描VIN 检查请求权限 相机权限
                new PermissionsMangerUtils(getActivity(), "camera", () -> {
                    //VIN扫描
                    Intent intent = new Intent(new Intent(getActivity(), VinScanActivity.class));
                    intent.putExtra("type", "mall");
                    //开始查询
                    startActivityForResult(intent, 0);
                });


                break;
            case R.id.tv_vin_scan_record:
                //扫码记录
                startActivity(new Intent(getActivity(), ScanReportActivity.class));
                break;
            case R.id.layout_img_vin_photo:
                //图片识别vin
                //检查请求权限 相机权限
                new PermissionsMangerUtils(getActivity(), "camera", () -> {
                    //VIN图片识别
                    Intent intent = new Intent(new Intent(getActivity(), VinRecogActivity.class));
                    intent.putExtra("type", "mall");
                    //开始查询
                    startActivityForResult(intent, 0);
                });
                break;
            // The intent declared in this case stays in scope for the rest of the switch block, so
            // the category case has to use intent2.
            case R.id.layout_img_vin_input:
                //手动输入vin
                Intent intent = new Intent(getActivity(), InputVINActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_img_vin_car_model:
                //车型查询
                startActivity(new Intent(getActivity(), PartsMallCarBrandAndQueryHistoryActivity.class));
                break;
            case R.id.layout_img_vin_goods_query:
                //分类查询列表
                Intent intent2 = new Intent(getActivity(), PartsMallCategoryAllActivity.class);
                startActivity(intent2);

                break;
        }
    }

    //回传
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only IMAGE_OPEN is handled; any other request code, including the 0 used by the VIN
        // screens, is ignored.
        switch (requestCode) {
            case IMAGE_OPEN:
                //打开图片
                if (resultCode == getActivity().RESULT_OK) {
                    // Epoch milliseconds name the output file, so picks made in different
                    // milliseconds get distinct files in path.
                    String time = System.currentTimeMillis() + "";
                    //点击本地图片选择
                    Uri uri = data.getData();
                    String[] pojo = {MediaStore.Images.Media.DATA};
                    // Resolves the picked content URI to a filesystem path through the MediaStore
                    // DATA column of the first row.
                    Cursor cursor = getActivity().getContentResolver().query(uri, pojo, null, null, null);
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(pojo[0]);
                    String picturePath = cursor.getString(columnIndex);
                    file = new File(path + time + ".jpg");
                    Log.e("onActivityResult: ", file.getPath());

                    //加入压缩
                    Bitmap newBitmap = getBitmapFromUrl(picturePath, 600, 800);
                    // A save failure is only printed; Imagepath is still set to the target path
                    // below.
                    try {
                        saveFile(newBitmap, file.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    cursor.close();
                    if (null != uri) {
                        Imagepath = file.getPath();
                    }

                }
                break;

            default:
                break;
        }
    }

    //-------------------------------------------Rx----------------------------------

    /**
     * 加載購物車中商品數量
     */
    private void setCartGoodsData() {

        Map<String, Object> params = new HashMap<>();
        // The request body carries only type 0.
        params.put("type", 0);

        // Kept in a field, unlike the message-count observer, which is a local.
        mPartsCartGoodsObserver = new BaseObserver<PartsCartGoodsCountBean>(getActivity(), false) {
            @Override
            public void onSuccess(PartsCartGoodsCountBean mPartsMallCarBean) {

                // The count arrives as a string: any value other than "0" is shown as is, so "3"
                // shows the badge with 3, while "0" hides it.
                if (!mPartsMallCarBean.getCount().equals("0")) {
                    tvPartsMallCount.setText(mPartsMallCarBean.getCount());
                    tvPartsMallCount.setVisibility(View.VISIBLE);
                } else {
                    tvPartsMallCount.setVisibility(View.GONE);
                }
                tvPartsMallCount.postInvalidate();
            }
        };

        // Network work and unsubscription run on the io scheduler and results are observed on the
        // main thread, so onSuccess can touch views directly.
        RetrofitUtil.getInstance().getApiService().queryPartsCartGoodsCount(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsCartGoodsObserver);

    }

    /**
     * 配件列表 加載用戶消息數量
     */
    private void setPartsMallMessageCountData() {

        Map<String, Object> params = new HashMap<>();
        params.put("type", 0);

        BaseObserver<PartsMallMessageCountBean> mPartsMallMessageCountObserver;
        mPartsMallMessageCountObserver = new BaseObserver<PartsMallMessageCountBean>(getActivity(), false) {
            @Override
            public void onSuccess(PartsMallMessageCountBean mPartsMallMessageCountBean) {

                // A positive msgSum shows the badge; zero or a negative value hides it.
                if (mPartsMallMessageCountBean.getMsgSum() > 0) {
                    // Appending "" passes a String, because TextView.setText(int) would treat the
                    // number as a string resource id.
                    tvPartsMallInfoCount.setText(mPartsMallMessageCountBean.getMsgSum() + "");
                    tvPartsMallInfoCount.setVisibility(View.VISIBLE);
                } else {
                    tvPartsMallInfoCount.setVisibility(View.GONE);
                }
                tvPartsMallInfoCount.postInvalidate();
            }
        };

        // Same threading as the cart request; the two requests run independently and may finish in
        // either order.
        RetrofitUtil.getInstance().getApiService().queryPartsMallMessageCount(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallMessageCountObserver);
    }



}
