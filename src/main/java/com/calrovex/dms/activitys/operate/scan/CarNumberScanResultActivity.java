/*
 * Shows the plate number and photo returned by a plate scan, lets the user correct the number, and
 * opens the add-car screen with it. getExtras reads the scanned text and image path from the
 * launching intent, initData loads that text into the plate keyboard's InputView, and setListener
 * wires up the popup keyboard, the confirm button and the rescan button. The fields mContent and
 * mImagePath carry the plate text and photo path between these steps. A rescan comes back through
 * onActivityResult, which refreshes the screen and asks the server for an existing customer with
 * that plate. If one is found, the app opens the old-customer screen and closes this one.
 */
package com.calrovex.dms.activitys.operate.scan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.car_customer.OperateAddCarActivity;
import com.calrovex.dms.bean.OperateOldCustomerBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.ui.maintenance.MaintenanceScanResultOldCustomerActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.LimitInputTextWatcher;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.calrovex.dms.views.RoundImageView;
import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.PopupKeyboard;
import com.parkingwang.keyboard.view.InputView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CarNumberScanResultActivity extends BaseActivity {
    private Intent mIntent;
    private BaseObserver<OperateOldCustomerBean> mOldCustomerObserver;
    /**
     * Used only for the navigation to the old-customer screen after a successful lookup.
     */
    private Intent intent;

    MyTitleBar titleBar;
    RoundImageView roundImageView;
    InputView inputView;
    TextView tvCarNumberScanText;
    TextView tvCarNumberScanOk;
    TextView tvCarNumberScanAgain;
    LinearLayout layoutCarNumber;
    EditText edtCarNumber;
    private PopupKeyboard mPopupKeyboard;

    /**
     * Request parameters for the customer lookup, rebuilt on each call to setOldCustomerData.
     */
    private Map<String, Object> map;
    /**
     * mContent holds the plate text and is blanked when the scan reported a failure. mImagePath is
     * the scan photo's file, decoded again each time the image is shown.
     */
    private String mContent, mImagePath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before the superclass call. getExtras already
        // writes to roundImageView, so any hook run from super.onCreate finds the view fields set.
        setContentView(R.layout.activity_car_number_scan_result);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        if (!StringUtils.isEmpty(mIntent.getStringExtra("content"))) {
            mContent = mIntent.getStringExtra("content");
            // Scanner output containing the recognition-failure or error text is cleared, so
            // initData shows a toast instead of putting that message into the plate field.
            if (mContent.contains("识别失败")) {
                mContent = "";
            } else if (mContent.contains("错误")) {
                mContent = "";
            }

        }
        if (!StringUtils.isEmpty(mIntent.getStringExtra("image"))) {
            mImagePath = mIntent.getStringExtra("image");
            // decodeFile returns null for a missing or unreadable file, so the image is replaced
            // only when decoding worked.
            Bitmap bitmap = BitmapFactory.decodeFile(mImagePath);
            if (bitmap != null) {
                roundImageView.setImageBitmap(bitmap);
            }
        }

    }

    @Override
    protected void initData() {
        edtCarNumber.setFilters(new InputFilter[]{new LimitInputTextWatcher()});
        // A usable scan result is loaded into the plate keyboard's field. Otherwise the user is
        // told recognition failed and must type the plate.
        if (!StringUtils.isEmpty(mContent)) {
            inputView.updateNumber(mContent);
        } else {
            Toast.makeText(context, "识别失败", Toast.LENGTH_SHORT).show();
        }

    }

    private void setOldCustomerData(final String s) {
        map = new HashMap<>();
        // A null or empty plate is replaced by the fixed prefix "鲁:" before it is sent.
        map.put("plateNumber", StringUtils.isEmpty(StringUtils.getNullOrString(s)) ? "鲁:" : s);
        mOldCustomerObserver = new BaseObserver<OperateOldCustomerBean>(this, true) {
            @Override
            public void onSuccess(OperateOldCustomerBean o) {
                // A non-null ID means the plate belongs to a known customer. Their car and
                // customer details are copied into the list bean that the old-customer screen
                // receives.
                if (o.getID() != null) {
                    OperateRepairOrderCarListBean data = new OperateRepairOrderCarListBean();
                    data.setBrandLogo(o.getBrandLogo());
                    data.setCardCode(o.getCardCode());
                    data.setCarID(o.getCarId());
                    data.setNLevelID(o.getNLevelID());
                    data.setCardID(o.getCardID());
                    data.setCarModel(o.getCarModel());
                    data.setCarTypeID(o.getCarTypeID());
                    data.setCommercialInsuranceDate(o.getCommercialInsuranceDate());
                    data.setCompulsoryInsuranceDate(o.getCompulsoryInsuranceDate());
                    data.setCustomerID(o.getID());
                    data.setCustomerName(o.getCustomerName());
                    data.setInsuranceCompanyID(o.getInsuranceCompanyID());
                    data.setInsuranceCompanyName(o.getInsuranceCompany());
                    data.setVIN(o.getVIN());
                    data.setInsuranceExpireDate(o.getInsuranceExpireDate());
                    data.setNextCareDate(o.getNextCareDate());
                    data.setLevelID(o.getLevelID());
                    data.setLevelName(o.getLevelName());
                    data.setMobilePhone(o.getMobilePhone());
                    data.setPlateNumber(o.getPlateNumber());
                    data.setName(o.getUserName());
                    data.setLastTime(o.getLastTime());
                    data.setCheckoutMoneyLast(o.getCheckoutMoneyLast());
                    data.setNextCareMilage(o.getNextCareMilage());
                    data.setNextAuditDate(o.getNextAuditDate());
                    data.setMilage(o.getMilage());
                    data.setSongCarRen(o.getSongCarRen());
                    data.setSongCarRenPhone(o.getSongCarRenPhone());
                    data.setShopID(o.getShopID());
                    //老顾客
                    intent = new Intent(CarNumberScanResultActivity.this, MaintenanceScanResultOldCustomerActivity.class);
                    intent.putExtra("data", data);
                    // finish removes this screen, so pressing Back from the old-customer screen
                    // skips it.
                    intent.putExtra("type", 0);
                    startActivity(intent);
                    finish();
                } else {
                    // With no match, only the photo is refreshed. The user stays here and can add
                    // the car as new with the confirm button.
                    Bitmap bitmap = BitmapFactory.decodeFile(mImagePath);
                    roundImageView.setImageBitmap(bitmap);
                }


            }
        };
        // The request runs on the io scheduler, and results are delivered on the main thread
        // because onSuccess touches views and starts activities.
        RetrofitUtil.getInstance().getApiService().
                queryOperateOldCustomerBean(map).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(mOldCustomerObserver);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPopupKeyboard = new PopupKeyboard(this);
        mPopupKeyboard.attach(inputView, this);
        // Keeps the keyboard's OK key visible.
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(false);
        mPopupKeyboard.getController().addOnInputChangedListener(new OnInputChangedListener() {
            @Override
            public void onChanged(String number, boolean isCompleted) {
                // onChanged fires on every edit. Only a complete plate is stored and closes the
                // keyboard. The confirm button reads inputView directly, not mContent.
                if (isCompleted) {
                    mContent = number;
                    mPopupKeyboard.dismiss(CarNumberScanResultActivity.this);
                }
            }

            @Override
            public void onCompleted(String number, boolean isAutoCompleted) {
                Log.e("onCompleted: ", number);
                mPopupKeyboard.dismiss(CarNumberScanResultActivity.this);
            }

            @Override
            public void onCustomize() {
                // The custom key switches to free typing. The plate keyboard is hidden, the
                // ordinary EditText is shown and the system keyboard is opened. From then on the
                // EditText being VISIBLE tells the confirm handler which field to read.
                mPopupKeyboard.dismiss(CarNumberScanResultActivity.this);
                layoutCarNumber.setVisibility(View.GONE);
                edtCarNumber.setVisibility(View.VISIBLE);
                edtCarNumber.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(edtCarNumber, InputMethodManager.SHOW_IMPLICIT);
                }

            }

        });
        tvCarNumberScanOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeat taps on the same view id are dropped according to NoDoubleClickUtils.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Visibility of the EditText decides the source of the plate: typed text after
                // onCustomize, otherwise the plate keyboard's number.
                if (edtCarNumber.getVisibility() == View.VISIBLE) {
                    // Fewer than 7 characters is rejected. For example, "AB1234" (6) shows the
                    // dialog, while a 7-character plate goes on to the permission check.
                    if (edtCarNumber.getText().toString().length() < 7) {
                        showTextDialog("请输入正确的车牌号");
                    } else {
                        // Permission code "B002" is required to open the add-car screen. Without
                        // it a toast is shown and nothing opens.
                        if (!CheckPermission.getOperatePermission("B002")) {
                            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent(CarNumberScanResultActivity.this, OperateAddCarActivity.class);
                        intent.putExtra("carNumber", edtCarNumber.getText().toString());
                        startActivity(intent);
                    }
                } else {
                    if (inputView.getNumber().length() < 7) {
                        showTextDialog("请输入正确的车牌号");
                    } else {
                        if (!CheckPermission.getOperatePermission("B002")) {
                            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent(CarNumberScanResultActivity.this, OperateAddCarActivity.class);
                        intent.putExtra("carNumber", inputView.getNumber());
                        startActivity(intent);
                    }
                }
            }
        });
        tvCarNumberScanAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // A camera permission helper is given a callback that opens
                // CommonUtils.plateDialog. The new scan's result returns through onActivityResult.
                new PermissionsMangerUtils(CarNumberScanResultActivity.this,"camera", () -> {
                    CommonUtils.plateDialog(CarNumberScanResultActivity.this, CarNumberScanResultActivity.this);
                });
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with result code 666 and a non-null content extra is handled. Any
        // other result leaves the screen unchanged.
        if (resultCode == 666 && requestCode == 0 && data.getStringExtra("content") != null) {
            String content = data.getStringExtra("content");
            mImagePath = data.getStringExtra("image");
            data.getBooleanExtra("import", true);
            // The plate field and photo are updated first, then the customer lookup runs. That
            // lookup may leave this screen.
            inputView.updateNumber(content);
            Bitmap bitmap = BitmapFactory.decodeFile(mImagePath);
            roundImageView.setImageBitmap(bitmap);
            setOldCustomerData(content);

        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        StringUtils.isEmpty(mImagePath);

    }
}
