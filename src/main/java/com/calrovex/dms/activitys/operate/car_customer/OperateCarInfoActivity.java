/*
 * Shows one car's details read-only, loaded from the server by the car id passed in the launching
 * intent's "id" extra. The fetch runs in onResume, so the screen is refilled whenever it returns
 * to the foreground. The response also supplies the shop id and customer id that the edit button
 * uses later. The edit button runs a role check and a permission check, then opens
 * OperateUpdateCarActivity with both ids. Other listeners copy the VIN and expand or collapse two
 * sections of extra fields. Any empty text field is shown as "暂无".
 */
package com.calrovex.dms.activitys.operate.car_customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.CarLabel;
import com.calrovex.dms.bean.OperateCarDetailsBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.adapter.LoadImgGridAdapter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyGridView;
import com.calrovex.dms.views.MyTitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Fields are bound by ButterKnife in onCreate, and the response fields shopId and mCustomerId are
 * filled only after a successful load.
 */
public class OperateCarInfoActivity extends BaseActivity {

    @BindView(R.id.title_bar_CarInfo)
    MyTitleBar titleBar;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.txt_across_page_edit_carinfo)
    TextView txtVinCopy;
    @BindView(R.id.tv_across_page_plateNumber_carinfo)
    TextView tvPlateNumber;
    @BindView(R.id.tv_across_page_vin_carinfo)
    TextView tvVin;
    @BindView(R.id.tv_across_page_model_carinfo)
    TextView tvModel;
    @BindView(R.id.tv_across_page_carType_carinfo)
    TextView tvCarType;
    @BindView(R.id.tv_across_page_color_carinfo)
    TextView tvColor;
    @BindView(R.id.tv_buydate_carinfo)
    TextView tvBuyDate;
    @BindView(R.id.tv_across_drivingLicense_carinfo)
    TextView tvDrivingLicense;
    @BindView(R.id.tv_across_guidePrice_carinfo)
    TextView tvGuidePrice;
    @BindView(R.id.tv_annualmoney_carinfo)
    TextView tvAnnualmoney;
    @BindView(R.id.tv_displacement_carinfo)
    TextView tvDisplacement;
    @BindView(R.id.tv_transmissionType_carinfo)
    TextView tvTransmissionType;
    @BindView(R.id.tv_cylinderNum_carinfo)
    TextView tvCylinderNum;
    /**
     * Starts as an empty string and is replaced by the shop id from each successful response.
     * Before the first response arrives, the edit button's role check receives the empty string.
     */
    private String shopId="";

/*******************************************TyreLabel****************************************************************/
    @BindView(R.id.tyrelabel_item)
    TagFlowLayout tyreLabel;
/*******************************************显示更多下拉框***********************************************************/

    @BindView(R.id.layout_more_customer_shift_carinfo)
    LinearLayout layoutMore;//更多详情框
    @BindView(R.id.layoutaddcustomerShiftShow_carinfo)
    LinearLayout layoutAddCustomerShiftShow;//显示更多布局
    @BindView(R.id.tvCarCustomerShiftShow_carinfo)
    TextView tvAddCustomerShiftShow;//显示更多文本
    @BindView(R.id.imagecustomerShiftShow_carinfo)
    ImageView imgAddCustomerShiftShow;//显示更多文本图片

    /*******************************************车辆驱动形式***********************************************************/
    @BindView(R.id.tv_across_page_drive_type_edit_carinfo)
    TextView tvUpdateCarDriveType;
    /*******************************************车辆底盘号***********************************************************/
    @BindView(R.id.et_across_page_chassis_edit_carinfo)
    TextView etUpdateCarChassis;
    /*******************************************发动机型号***********************************************************/
    @BindView(R.id.et_enginemodel_carinfo)
    TextView etUpdateCarEngineModel;

    /*******************************************发动机号**************************************************************/
    @BindView(R.id.et_carnumbers_carinfo)
    TextView etUpdateCarEngineNumber;
    /*******************************************本次里程**************************************************************/
    @BindView(R.id.et_newmileage_carinfo)
    TextView etUpdateCarNewMileage;
    /*******************************************下次保养里程***********************************************************/
    @BindView(R.id.et_nextmileage_carinfo)
    TextView etUpdateCarNextMileage;
    /*******************************************下次保养日期***********************************************************/
    @BindView(R.id.tv_nextmaintaindate_carinfo)
    TextView tvUpdateCarNextMaintainDate;

    /*******************************************送车人***********************************************************/
    @BindView(R.id.et_repairname_carinfo)
    TextView etUpdateCarRepairName;
    /***********************************************送车人手机号*******************************************/
    @BindView(R.id.et_repairphone_carinfo)
    TextView etUpdateCarRepairPhone;
    /**********************************************备注***************************************************/
    @BindView(R.id.et_updatecarremark_carinfo)
    TextView etUpdateCarRemark;
    /**********************************************车辆图片***************************************************/
    @BindView(R.id.carimgs_order_carinfo)
    MyGridView carimgsView;
    /**
     * A new adapter is created on every successful load, so the image grid always reflects the
     * latest response.
     */
    private LoadImgGridAdapter adapter;
    /*******************************************车辆信息图标点击***********************************************************/
    @BindView(R.id.layout_insurance_inspection_show_carinfo)
    LinearLayout layoutUpdateCarInsuranceInspectionShow;
    /*******************************************车辆信息布局***********************************************************/
    @BindView(R.id.layout_order_car_information_carinfo)
    LinearLayout layoutUpdateCarInsuranceInspection;
    /*******************************************车辆信息图标***********************************************************/
    @BindView(R.id.img_insurance_inspection_show_carinfo)
    ImageView imgUpdateCarInsuranceInspectionShow;
    /*******************************************承保公司***********************************************************/
    @BindView(R.id.tv_underwrite_company_carinfo)
    TextView tvUpdateCarInsurer;
    /*******************************************下次车检日期***********************************************************/
    @BindView(R.id.tv_nextcheck_carinfo)
    TextView tvUpdateCarTrialDate;
    /*******************************************交强险到期日期***********************************************************/
    @BindView(R.id.tv_insurance_expiry_date_carinfo)
    TextView tvUpdateCarNextInsuranceDate;
    /*******************************************交强险险别代码***********************************************************/
    @BindView(R.id.et_compulsory_insurance_number_carinfo)
    TextView etUpdateCarCompulsoryInsuranceNumber;
    /*******************************************交强险开始日期***********************************************************/
    @BindView(R.id.tv_compulsory_insurance_date_start_carinfo)
    TextView tvUpdateCarCompulsoryInsuranceDate;
    /*******************************************商业险险别代码***********************************************************/
    @BindView(R.id.et_commercial_insurance_number_carinfo)
    TextView etUpdateCarCommercialInsuranceNumber;
    /*******************************************商业险开始日期***********************************************************/
    @BindView(R.id.tv_commercial_insurance_date_start_carinfo)
    TextView tvUpdateCarCommercialInsuranceDate;

    /**
     * Shared by getExtras, which reads the launching intent from it, and by the edit click, which
     * overwrites it with the outgoing intent. After the first edit click it no longer holds the
     * launching intent.
     */
    private Intent mIntent;
    /**
     * Read from the launching intent and sent as the "id" request parameter. It is also forwarded
     * as "id" to the edit screen.
     */
    private String mCarId;
    /**
     * Replaced by a new observer on each fetch, so it refers only to the most recent request.
     */
    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    /**
     * Null until a response arrives, so an edit click before the first load passes a null
     * "customerId" extra.
     */
    private String mCustomerId;

    /**
     * Left empty, because all data loading happens in carDetailsData, called from onResume.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        // The left title-bar button closes the screen without saving anything; the screen only
        // displays data.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //修改按钮
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two checks must both pass before the edit screen opens. The first uses the shop
                // id from the last response, and the click stops here if that helper returns
                // false.
                if (!CommonUtils.customerRoleType(OperateCarInfoActivity.this, shopId, "当前账号无权限修改当前车辆，请联系管理员")) {
                    return;
                }
                // The second check looks up an operation permission code. When it fails, the user
                // sees a short "权限不足" toast and nothing is launched.
                if (!CheckPermission.getOperatePermission("B003")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The edit screen receives the same car id this screen loaded, plus the customer
                // id taken from the response.
                mIntent = new Intent(OperateCarInfoActivity.this, OperateUpdateCarActivity.class);
                mIntent.putExtra("id", mCarId);
                mIntent.putExtra("customerId", mCustomerId);
                startActivity(mIntent);
            }
        });
        //点击复制车架号
        txtVinCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the VIN only when the field holds real text. An empty field does nothing,
                // and a field holding the "暂无" placeholder also does nothing, so the placeholder
                // never reaches the clipboard.
                if (!(StringUtils.isEmpty(tvVin.getText().toString()))) {
                    if (!tvVin.getText().toString().equals("暂无")) {
                        CommonUtils.copyMsg(context, tvVin.getText().toString());
                    }
                } else {
                    return;
                }
            }
        });
        //显示更多按钮
        layoutAddCustomerShiftShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores the tap when the helper reports a repeated click on this view id, so a
                // quick double tap cannot toggle the section twice.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // The section's current state is read from the label text, not from the layout's
                // visibility. Any label other than "收起" expands the section, and the text and
                // visibility must be changed together to stay in sync. The arrow is set to 0
                // degrees when expanded and 180 when collapsed.
                if (!tvAddCustomerShiftShow.getText().equals("收起")) {
                    tvAddCustomerShiftShow.setText("收起");//设置显示更多的文本
                    imgAddCustomerShiftShow.setRotation(0);
                    layoutMore.setVisibility(View.VISIBLE);//显示更多布局
                } else {
                    tvAddCustomerShiftShow.setText("查看更多");//设置显示更多的文本
                    imgAddCustomerShiftShow.setRotation(180);//箭头向上旋转
                    layoutMore.setVisibility(View.GONE);//隐藏更多布局
                }
            }
        });
        //车辆信息显示按钮（车辆信息）
        layoutUpdateCarInsuranceInspectionShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same repeated-click guard as the "more" toggle, keyed by this view's
                // id.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // This toggle reads its state from the layout's actual visibility. Anything not
                // VISIBLE, whether GONE or INVISIBLE, is treated as collapsed and gets expanded.
                if (!(layoutUpdateCarInsuranceInspection.getVisibility() == View.VISIBLE)) {
                    layoutUpdateCarInsuranceInspection.setVisibility(View.VISIBLE);//显示更多布局
                    imgUpdateCarInsuranceInspectionShow.setRotation(0);
                } else {
                    layoutUpdateCarInsuranceInspection.setVisibility(View.GONE);
                    imgUpdateCarInsuranceInspectionShow.setRotation(180);//箭头向下方
                }
            }
        });

    }

    @Override
    protected void getExtras() {
        // Only the car id comes from the intent. The customer and shop ids come later from the
        // server response.
        mIntent = getIntent();
        mCarId = mIntent.getStringExtra("id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the bound fields are
        // non-null by the time the base class's onCreate runs.
        setContentView(R.layout.activity_operate_car_info);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, rather than once in onCreate, refreshes the details each time the screen
        // becomes visible again. For example, they refresh after the edit screen opened by the
        // right title button closes.
        carDetailsData();

    }

    private void carDetailsData() {
        // The request body is a single-entry map keyed "id". If the intent had no "id" extra, the
        // value is null.
        Map<String, Object> carMap = new HashMap<>();
        carMap.put("id", mCarId);
        Log.i("json12","new Gson().toJson(carLabel)");

        // onSuccess runs on the main thread because of the observeOn below, so it can update views
        // directly.
        mOperateCarDetailsObserver = new BaseObserver<OperateCarDetailsBean>(this, true) {
            @Override
            public void onSuccess(OperateCarDetailsBean operateCarDetailsBean) {
                 // Stored for the edit button's role check and the customer-id extra; both are
                 // overwritten by each new response.
                 shopId = operateCarDetailsBean.getShopID();
                mCustomerId=operateCarDetailsBean.getCustomerID();
                /**********************************************Label***************************************************/
                ArrayList<CarLabel> carLabel = operateCarDetailsBean.getCarLabel();
                Log.i("json12",new Gson().toJson(carLabel));
                // With a null or empty label list no adapter is set; tags from an earlier load are
                // removed instead.
                if (carLabel!=null&&carLabel.size()>0){
                    Log.i("json1",new Gson().toJson(carLabel));
                    // Each label becomes one inflated item_car_label_bg view showing the label's
                    // name. The layout's root must be a TextView for the cast to succeed. The view
                    // is inflated against tyreLabel with attachToRoot false, so the flow layout
                    // adds it itself.
                    TagAdapter<CarLabel> tyreLabelAdapter=new TagAdapter<CarLabel>(carLabel) {
                        @Override
                        public View getView(FlowLayout parent, int position, CarLabel carLabel) {
                            TextView tyreLabelView =(TextView)getLayoutInflater().inflate(R.layout.item_car_label_bg,tyreLabel,false);
                            tyreLabelView.setText(carLabel.getName());
                            return tyreLabelView;
                        }
                    };
                   tyreLabel.setAdapter(tyreLabelAdapter);
  } else {
                    tyreLabel.removeAllViews();
                }
                /**********************************************Label***************************************************/
                tvPlateNumber.setText(StringUtils.isEmpty(operateCarDetailsBean.getPlateNumber()) ? "暂无" : operateCarDetailsBean.getPlateNumber());
                // Like the fields around it, the VIN falls back to "暂无" when empty. The copy
                // listener checks for that exact placeholder, so the two strings must stay
                // identical.
                tvVin.setText(StringUtils.isEmpty(operateCarDetailsBean.getVIN()) ? "暂无" : operateCarDetailsBean.getVIN());
                tvModel.setText(StringUtils.isEmpty(operateCarDetailsBean.getCarModel()) ? "暂无" : operateCarDetailsBean.getCarModel());
                tvCarType.setText(StringUtils.isEmpty(operateCarDetailsBean.getCarType()) ? "暂无" : operateCarDetailsBean.getCarType());
                tvColor.setText(StringUtils.isEmpty(operateCarDetailsBean.getColor()) ? "暂无" : operateCarDetailsBean.getColor());
                tvBuyDate.setText(StringUtils.isEmpty(operateCarDetailsBean.getBuyDate()) ? "暂无" : operateCarDetailsBean.getBuyDate());
                tvDrivingLicense.setText(StringUtils.isEmpty(operateCarDetailsBean.getDrivingLicense()) ? "暂无" : operateCarDetailsBean.getDrivingLicense());
                tvGuidePrice.setText(StringUtils.isEmpty(operateCarDetailsBean.getGuidePrice()) ? "暂无" : operateCarDetailsBean.getGuidePrice());
                tvAnnualmoney.setText(StringUtils.isEmpty(operateCarDetailsBean.getAnnualmoney()) ? "暂无" : operateCarDetailsBean.getAnnualmoney());
                tvDisplacement.setText(StringUtils.isEmpty(operateCarDetailsBean.getDisplacement()) ? "暂无" : operateCarDetailsBean.getDisplacement());
                tvTransmissionType.setText(StringUtils.isEmpty(operateCarDetailsBean.getTransmissionType()) ? "暂无" : operateCarDetailsBean.getTransmissionType());
                tvCylinderNum.setText(StringUtils.isEmpty(operateCarDetailsBean.getCylinderNum()) ? "暂无" : operateCarDetailsBean.getCylinderNum());
                tvUpdateCarDriveType.setText(StringUtils.isEmpty(operateCarDetailsBean.getDrivingForm()) ? "暂无" : operateCarDetailsBean.getDrivingForm());
                etUpdateCarChassis.setText(StringUtils.isEmpty(operateCarDetailsBean.getChassisNum()) ? "暂无" : operateCarDetailsBean.getChassisNum());
                etUpdateCarEngineModel.setText(StringUtils.isEmpty(operateCarDetailsBean.getEngineType()) ? "暂无" : operateCarDetailsBean.getEngineType());
                etUpdateCarEngineNumber.setText(StringUtils.isEmpty(operateCarDetailsBean.getEngineCode()) ? "暂无" : operateCarDetailsBean.getEngineCode());
                etUpdateCarNewMileage.setText(StringUtils.isEmpty(operateCarDetailsBean.getMilage()) ? "暂无" : operateCarDetailsBean.getMilage());
                etUpdateCarNextMileage.setText(StringUtils.isEmpty(operateCarDetailsBean.getNextCareMilage()) ? "暂无" : operateCarDetailsBean.getNextCareMilage());
                tvUpdateCarNextMaintainDate.setText(StringUtils.isEmpty(operateCarDetailsBean.getNextCareTime()) ? "暂无" : operateCarDetailsBean.getNextCareTime());
                etUpdateCarRepairName.setText(StringUtils.isEmpty(operateCarDetailsBean.getSongCarRen()) ? "暂无" : operateCarDetailsBean.getSongCarRen());
                etUpdateCarRepairPhone.setText(StringUtils.isEmpty(operateCarDetailsBean.getSongCarRenPhone()) ? "暂无" : operateCarDetailsBean.getSongCarRenPhone());
                etUpdateCarRemark.setText(StringUtils.isEmpty(operateCarDetailsBean.getComment()) ? "暂无" : operateCarDetailsBean.getComment());
                // The image field is one comma-separated string. It is split on "," into a list of
                // image entries for the grid. For example, "a,b,c" yields three grid items.
                String mCarImags=operateCarDetailsBean.getCarImgs();
                ArrayList<String> carImageList= CommonUtils.stringToList(mCarImags,",");
                adapter=new LoadImgGridAdapter(carImageList);
                carimgsView.setAdapter(adapter);
                tvUpdateCarInsurer.setText(StringUtils.isEmpty(operateCarDetailsBean.getInscName()) ? "暂无" : operateCarDetailsBean.getInscName());
                tvUpdateCarTrialDate.setText(StringUtils.isEmpty(operateCarDetailsBean.getNextAuditTime()) ? "暂无" : operateCarDetailsBean.getNextAuditTime());
                // Unlike the other fields, the insurance expiry date is cut to its first ten
                // characters before display.
                tvUpdateCarNextInsuranceDate.setText(StringUtils.isEmpty(operateCarDetailsBean.getInsuranceExpireDate()) ? "暂无" : operateCarDetailsBean.getInsuranceExpireDate().substring(0,10));
                etUpdateCarCompulsoryInsuranceNumber.setText(StringUtils.isEmpty(operateCarDetailsBean.getCompulsoryInsuranceCode()) ? "暂无" : operateCarDetailsBean.getCompulsoryInsuranceCode());
                tvUpdateCarCompulsoryInsuranceDate.setText(StringUtils.isEmpty(operateCarDetailsBean.getCompulsoryInsuranceTime()) ? "暂无" : operateCarDetailsBean.getCompulsoryInsuranceTime());
                etUpdateCarCommercialInsuranceNumber.setText(StringUtils.isEmpty(operateCarDetailsBean.getCommercialInsuranceCode()) ? "暂无" : operateCarDetailsBean.getCommercialInsuranceCode());
                tvUpdateCarCommercialInsuranceDate.setText(StringUtils.isEmpty(operateCarDetailsBean.getCommercialInsuranceTime()) ? "暂无" : operateCarDetailsBean.getCommercialInsuranceTime());
            }


        };

        // The request is made on an IO thread, results are delivered on the Android main thread,
        // and the subscription is released on IO. Each onResume starts a new request with a new
        // observer.
        RetrofitUtil.getInstance().getApiService().queryOperateCarDetails(carMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCarDetailsObserver);
    }


}
