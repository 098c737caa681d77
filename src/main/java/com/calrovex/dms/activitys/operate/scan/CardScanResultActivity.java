/*
 * Shows the fields read from a scanned vehicle card (plate, owner name, VIN, engine number, model,
 * register and issue dates) beside the scanned image, and lets the user edit them, rescan, or go
 * on to the add-car screen. getExtras fills the screen from the launching intent. A rescan goes
 * through onActivityResult, which parses the OCR result into resultBean, stores the new image
 * path, and calls setOldCustomerData to look the plate up on the server. A match opens the
 * existing-customer screen and closes this one. No match refills the fields from resultBean, and
 * the image at mImagePath is deleted in onDestroy.
 */
package com.calrovex.dms.activitys.operate.scan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.CardScanResultBean;
import com.calrovex.dms.bean.OperateOldCustomerBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.ui.maintenance.MaintenanceAddCarActivity;
import com.calrovex.dms.lf.ui.maintenance.MaintenanceScanResultOldCustomerActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.CarInputDialog;
import com.calrovex.dms.views.MyBottomPopup;
import com.calrovex.dms.views.MyTitleBar;
import com.calrovex.dms.views.RoundImageView;
import com.calrovex.dms.views.VinInputDialog;
import com.telnero.VL.VLCardOcrApi;
import com.telnero.vehicle.activity.VehicleRecogActivity;
import com.telnero.vehicle.activity.VehicleScanActivity;
import com.telnero.vehicle.model.VehicleOcrKeyDatas;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardScanResultActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.roundImageView)
    RoundImageView roundImageView;
    @BindView(R.id.et_card_scan_carNumber)
    EditText etCardScanCarNumber;
    @BindView(R.id.et_card_scan_name)
    EditText etCardScanName;
    @BindView(R.id.et_card_scan_vin)
    EditText etCardScanVin;
    @BindView(R.id.et_card_scan_engineNumber)
    EditText etCardScanEngineNumber;
    @BindView(R.id.et_card_scan_carModel)
    EditText etCardScanCarModel;
    @BindView(R.id.et_card_scan_register_Time)
    TextView etCardScanRegisterTime;
    @BindView(R.id.img_card_scan_register_Time)
    ImageView imgCardScanRegisterTime;
    @BindView(R.id.layout_card_scan_register_Time)
    LinearLayout layoutCardScanRegisterTime;
    @BindView(R.id.et_card_scan_certificationTime)
    TextView etCardScanCertificationTime;
    @BindView(R.id.img_card_scan_certificationTime)
    ImageView imgCardScanCertificationTime;
    @BindView(R.id.layout_card_scan_certificationTime)
    LinearLayout layoutCardScanCertificationTime;
    @BindView(R.id.tv_card_scan_again)
    TextView tvCardScanAgain;
    @BindView(R.id.tv_card_scan_ok)
    TextView tvCardScanOk;

    /**
     * Text from the "content" extra; it is blanked when it contains the recognition-failure text.
     */
    private String mContent;
    /**
     * Path of the current scan image, first from the "image" extra and then from each rescan; the
     * file at this path is deleted in onDestroy.
     */
    private String mImagePath;
    /**
     * Set from the "data" extra or a rescan; the confirm button sends this bean as parsed, with
     * only the plate taken from its edited field.
     */
    private CardScanResultBean resultBean;//数据
    private Intent mIntent;
    /**
     * Observer for the most recent plate lookup; a new one is built on every call to
     * setOldCustomerData.
     */
    private BaseObserver<OperateOldCustomerBean> mOldCustomerObserver;
    /**
     * Request parameters for the plate lookup, rebuilt on each call so only the current plate is
     * sent.
     */
    private Map<String, Object> map;
    /**
     * Intent for the existing-customer screen, built inside the lookup callback.
     */
    private Intent intent;


    /**
     * Views are bound before super.onCreate runs, so base-class setup that reaches the bound
     * fields during creation finds them set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_card_scan_result);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }


    /**
     * Each extra is optional and handled on its own; a missing one leaves its views as the layout
     * defines them.
     */
    @Override
    protected void getExtras() {
        mIntent = getIntent();
        if (!StringUtils.isEmpty(mIntent.getStringExtra("content"))) {
            mContent = mIntent.getStringExtra("content");

            // When recognition failed the content is blanked, so later code sees an empty string
            // instead of the failure text.
            if (mContent.contains("识别失败")) {
                mContent = "";
            }

        }
        if (!StringUtils.isEmpty(mIntent.getStringExtra("image"))) {
            mImagePath = mIntent.getStringExtra("image");
            // The image is decoded straight from the file path; if the file cannot be decoded,
            // decodeFile returns null and the image view is left empty.
            Bitmap bitmap = BitmapFactory.decodeFile(mImagePath);
            roundImageView.setImageBitmap(bitmap);
        }
        // Every text field is filled from the deserialized bean, so a null getter value leaves
        // that field empty.
        if (mIntent.getSerializableExtra("data") != null) {
            // data为一个自定义类实例化对象，通过反序列化还原该类型
            resultBean = (CardScanResultBean) mIntent.getSerializableExtra("data");
            etCardScanCarNumber.setText(resultBean.getCarNumber());
            etCardScanName.setText(resultBean.getName());
            etCardScanVin.setText(resultBean.getVin());
            etCardScanEngineNumber.setText(resultBean.getEngineNumber());
            etCardScanCarModel.setText(resultBean.getCarBrandModel());
            etCardScanRegisterTime.setText(resultBean.getRegisterDate());
            etCardScanCertificationTime.setText(resultBean.getIssueDate());
        }
    }

    /**
     * Runs again on each return from the scan screens, not just on first start.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CommonUtils.initLicenseFile(this);
    }

    /**
     * Looks the plate up on the server, for example {"plateNumber": plateNumber}, and either hands
     * off to the existing-customer screen or shows the new scan here; it relies on resultBean and
     * mImagePath being set first.
     */
    private void setOldCustomerData(String plateNumber) {
        map = new HashMap<String, Object>();
        map.put("plateNumber", plateNumber);
        //车牌号查找客户信息
        mOldCustomerObserver = new BaseObserver<OperateOldCustomerBean>(this, true) {
            @Override
            public void onSuccess(OperateOldCustomerBean bean) {

                // A non-null customer ID marks a match; any other response is treated as a new
                // customer.
                if (bean.getID() != null) {
                    // Copies the server record field by field; some names differ, for example
                    // customer ID from getID, insurance company name from getInsuranceCompany, and
                    // name from getUserName.
                    OperateRepairOrderCarListBean carListBean = new OperateRepairOrderCarListBean();
                    carListBean.setBrandLogo(bean.getBrandLogo());
                    carListBean.setCardCode(bean.getCardCode());
                    carListBean.setCarID(bean.getCarId());
                    carListBean.setNLevelID(bean.getNLevelID());
                    carListBean.setCardID(bean.getCardID());
                    carListBean.setCarModel(bean.getCarModel());
                    carListBean.setCarTypeID(bean.getCarTypeID());
                    carListBean.setCommercialInsuranceDate(bean.getCommercialInsuranceDate());
                    carListBean.setCompulsoryInsuranceDate(bean.getCompulsoryInsuranceDate());
                    carListBean.setCustomerID(bean.getID());
                    carListBean.setCustomerName(bean.getCustomerName());
                    carListBean.setInsuranceCompanyID(bean.getInsuranceCompanyID());
                    carListBean.setInsuranceCompanyName(bean.getInsuranceCompany());
                    carListBean.setVIN(bean.getVIN());
                    carListBean.setInsuranceExpireDate(bean.getInsuranceExpireDate());
                    carListBean.setNextCareDate(bean.getNextCareDate());
                    carListBean.setLevelID(bean.getLevelID());
                    carListBean.setLevelName(bean.getLevelName());
                    carListBean.setMobilePhone(bean.getMobilePhone());
                    carListBean.setPlateNumber(bean.getPlateNumber());
                    carListBean.setName(bean.getUserName());
                    carListBean.setLastTime(bean.getLastTime());
                    carListBean.setCheckoutMoneyLast(bean.getCheckoutMoneyLast());
                    carListBean.setNextCareMilage(bean.getNextCareMilage());
                    carListBean.setNextAuditDate(bean.getNextAuditDate());
                    carListBean.setMilage(bean.getMilage());
                    carListBean.setManagerID(bean.getManagerID());
                    carListBean.setSongCarRen(bean.getSongCarRen());
                    carListBean.setSongCarRenPhone(bean.getSongCarRenPhone());
                    // Type 1 is passed with the car bean. Calling finish means Back from the next
                    // screen skips this one.
                    intent = new Intent(CardScanResultActivity.this, MaintenanceScanResultOldCustomerActivity.class);
                    intent.putExtra("data", carListBean);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    finish();
                } else {
                    // No match: the screen is redrawn from the rescanned bean and image that
                    // onActivityResult stored before the lookup.
                    Bitmap bitmap = BitmapFactory.decodeFile(mImagePath);
                    roundImageView.setImageBitmap(bitmap);
                    etCardScanCarNumber.setText(resultBean.getCarNumber());
                    etCardScanName.setText(resultBean.getName());
                    etCardScanVin.setText(resultBean.getVin());
                    etCardScanEngineNumber.setText(resultBean.getEngineNumber());
                    etCardScanCarModel.setText(resultBean.getCarBrandModel());
                    etCardScanRegisterTime.setText(resultBean.getRegisterDate());
                    etCardScanCertificationTime.setText(resultBean.getIssueDate());
                }
            }
        };
        // The request runs on the IO scheduler and its result comes back on the main thread,
        // because onSuccess updates views and starts activities.
        RetrofitUtil.getInstance().getApiService().queryOperateOldCustomerBean(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOldCustomerObserver);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvCardScanOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 防抖

                if (NoDoubleClickUtils.isDoubleClick(view.getId())) return;

                // Without the operation permission the user sees a toast and no navigation
                // happens.
                if (!CheckPermission.getOperatePermission("B002")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(CardScanResultActivity.this, MaintenanceAddCarActivity.class);
                intent.putExtra("data", resultBean);
                // The plate is read from the field, so edits made through CarInputDialog reach the
                // add-car screen.
                intent.putExtra("carNumber", StringUtils.getNullOrString(etCardScanCarNumber.getText().toString()));
                startActivity(intent);
            }
        });
        tvCardScanAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 防抖
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) return;


                // The list position picks the source: 0 opens the camera scan and 1 opens
                // recognition from an album image.
                List<String> list = new ArrayList<>();
                list.add("扫描识别");
                list.add("相册识别");
                MyBottomPopup myBottomPopup = new MyBottomPopup(context, list);
                myBottomPopup.showPopWindow();
                myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        if (i == 0) {
                            // Both choices use request code 1, so onActivityResult handles them
                            // the same way.
                            startActivityForResult(new Intent(context, VehicleScanActivity.class), 1);
                        } else if (i == 1) {
                            startActivityForResult(new Intent(context, VehicleRecogActivity.class), 1);
                        }
                        // The popup is dismissed after any tap, including positions other than 0
                        // and 1.
                        myBottomPopup.dismissPop();
                    }
                });
            }
        });
        layoutCardScanRegisterTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 防抖
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) return;

                // The arrow is flipped while the picker is open; setTime's dismiss listener turns
                // it back to 0.
                imgCardScanRegisterTime.setRotation(180);
                setTime(etCardScanRegisterTime, imgCardScanRegisterTime);
            }
        });
        layoutCardScanCertificationTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 防抖
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) return;


                imgCardScanCertificationTime.setRotation(180);
                setTime(etCardScanCertificationTime, imgCardScanCertificationTime);
            }
        });
        etCardScanVin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 防抖
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) return;

                // The soft keyboard is hidden so the custom input dialog is used for the VIN in
                // place of the system keyboard.
                KeyboardUtils.hideSoftInput(CardScanResultActivity.this);

                // The dialog starts with the trimmed current VIN, and its callback writes the
                // confirmed value back into the field.
                VinInputDialog vinInputDialog = new VinInputDialog(context, etCardScanVin.getText().toString().trim());
                vinInputDialog.setAmount(new VinInputDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {
                        etCardScanVin.setText(amount);
                    }
                });
            }
        });
        etCardScanCarNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 防抖
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) return;

                KeyboardUtils.hideSoftInput(CardScanResultActivity.this);

                // Starts with the untrimmed current plate, and the confirmed value replaces the
                // field text.
                CarInputDialog carInputDialog = new CarInputDialog(etCardScanCarNumber.getText().toString());
                carInputDialog.setAmount(new CarInputDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {
                        etCardScanCarNumber.setText(amount);
                    }
                });
                carInputDialog.show(getSupportFragmentManager());
            }
        });
    }

    /**
     * Opens a date picker and, on selection, writes the date into text as yyyy-MM-dd; month and
     * day are zero-padded to two digits. img is reset to rotation 0 when the picker closes.
     */
    private void setTime(TextView text, ImageView img) {
        // 时间选择器
        TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                @SuppressLint("SimpleDateFormat")
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String dateNew = format.format(date);
                text.setText(dateNew);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("选择时间")
                .setTitleColor(R.color.blue)
                .setLabel("年", "月", "日", null, null, null)
                .isDialog(false)
                .build();
        pickerView.show();
        // The listener is attached after show(); it still fires when the picker is closed, whether
        // or not a date was chosen.
        pickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                img.setRotation(0);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 666 from a request with code 1 is handled; cancelled or other results
        // leave the screen unchanged.
        if (resultCode == 666 && requestCode == 1) {
            resultBean = CommonUtils.licenseInfo(data);
            // An unparseable result returns early, keeping the previous bean's fields on screen
            // but with resultBean now null.
            if (resultBean == null)
                return;
            // The new image path is stored before the lookup so the no-match branch in onSuccess
            // decodes the new image.
            mImagePath = data.getStringExtra(VehicleOcrKeyDatas.IMAGE_PATH);
            setOldCustomerData(resultBean.getCarNumber());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the OCR engine, then removes the last scan image from disk and updates the
        // media database entry for that path.
        VLCardOcrApi.releaseVLKernal();
        if (!StringUtils.isEmpty(mImagePath)) {
            //  删除文件
            FileUtils.deleteFile(mImagePath);
            CommonUtils.updateFileFromDatabase(this, mImagePath);
        }
    }
}
