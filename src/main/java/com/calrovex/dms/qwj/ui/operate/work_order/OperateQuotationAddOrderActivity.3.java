package com.calrovex.dms.qwj.ui.operate.work_order;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import com.calrovex.dms.R;
import com.calrovex.dms.adapters.OperateRepairOrderSurchargeAdapter;
import com.calrovex.dms.bean.OperateRepairDetailsOrderBean;
import com.calrovex.dms.bean.OperateSaleUsersBean;
import com.calrovex.dms.bean.OperateVINMoreCarModelChangeBean;
import com.calrovex.dms.bean.SubmitGoodsListBean;
import com.calrovex.dms.bean.SubmitProjectListBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyMoreCarModelPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for creating or editing a quotation order. An empty orderId means a new order; a
 * non-empty one means the order is updated with orderId sent as sheetID.
 */
public class OperateQuotationAddOrderActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView, TakePhoto.TakeResultListener, InvokeListener {

    TextView shopWayTxt, wechatTxt, desmoneyTxt, moneyTxt;
    ImageView imgCarDetailsLogo, wechat2Img;
    TextView tvCarDetailsCarModel;
    TextView etRepairOrderAccountType;
    EditText etRepairOrderIntoMileage;
    EditText etRepairOrderRepairman;
    EditText etRepairOrderRepairmanPhone;
    EditText etRepairOrderRemark;
    EditText etRepairOrderFaultRemark;
    EditText etRepairOrderRepairPropose;
    EditText etRepairOrderVin;
    TextView tvRepairOrderReceiveTime;
    TextView tvRepairOrderExpectReceiveTime;
    TextView tvRepairOrderLastMileage;
    TextView tvRepairOrderOil;
    TextView tvRepairOrderNumber;
    TextView tvRepairOrderName;
    TextView tvRepairOrderPhone;
    TextView tvRepairOrderReceiver;
    TextView tvRepairOrderBusinessType;

    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;
    private String mCarTypeId = "";
    private String LevelID = "";
    private String mReceiverId = "";
    private String orderId;
    private double surchargeReceivableCostTotal;
    private double surchargeReceivableTotal;
    private String customerId;
    private BaseObserver<List<OperateVINMoreCarModelChangeBean>> mVINMoreCarModelObserver;
    private Map<String, Object> mMap;
    private BaseObserver<List<OperateSaleUsersBean>> mOperateSaleUsersObserver;
    List<OperateSaleUsersBean> mSaleList = new ArrayList<>();
    List<String> mStrSaleList = new ArrayList<>();      //销售人员下拉选择字符串列表
    private int mSaleIndex = 0;                 //销售人员下拉选择索引
    private String mSaleId = "";
    private String receivableTotal = "0.00";
    private List<String> list = new ArrayList<String>();

    private OperateRepairDetailsOrderBean carBean = null;

    /**
     * Fills the form from carBean, which must be non-null here. New and existing orders are filled
     * differently, keyed only on whether orderId is empty.
     */
    private void setCarData() {
        //车型类别
        mCarTypeId = carBean.getCarTypeId();
        customerId = carBean.getCustomerID();
        // Must come after customerId is assigned above, because the balance query depends on it.
        queryCustomerMoney();
        //车辆等级ID
        LevelID = carBean.getLevelID();
        //显示车辆品牌logo
        RequestOptions ro = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        // A null, failed or still-loading logo URL all show the same default car icon at 35dp.
        Glide.with(this).load(carBean.getBrandLogo()).apply(ro).into(imgCarDetailsLogo);

        if(!StringUtils.isEmpty(orderId)){
            // For an existing order, the receiver is taken from the bean only while the field is
            // still blank, so a receiver already picked on screen is not overwritten.
            if(StringUtils.isEmpty(tvRepairOrderReceiver.getText().toString())){
                //接车人
                mReceiverId = StringUtils.getNullOrString(carBean.getPickNameID());
                tvRepairOrderReceiver.setText(carBean.getPickName());
            }
        }
        etRepairOrderRemark.setText(carBean.getComment());
        tvRepairOrderBusinessType.setText(carBean.getBizTag());
        // For a new order, the receiver defaults to the bean's manager. If there is none, it
        // defaults to the logged-in user only when getManager() is 1; otherwise it is cleared and
        // mReceiverId keeps its previous value.
        if (StringUtils.isEmpty(orderId)) {
            //接车人
            if (!StringUtils.getNullOrString(carBean.getManagerID()).isEmpty()) {
                mReceiverId = StringUtils.getNullOrString(carBean.getManagerID());
                tvRepairOrderReceiver.setText(StringUtils.getNullOrString(carBean.getName()));
            } else {
                if (ShareUtils.getManager() == 1) {
                    tvRepairOrderReceiver.setText(ShareUtils.getUserName());
                    mReceiverId = StringUtils.getNullOrString(ShareUtils.getUserId());
                } else {
                    tvRepairOrderReceiver.setText("");
                }
            }
            // 设置送车人和送车人电话
            etRepairOrderRepairman.setText(carBean.getCustomerName());
            etRepairOrderRepairmanPhone.setText(carBean.getMobilePhone());
            //去掉.00
            String ss = StringUtils.isEmpty(carBean.getMilage())?"":new BigDecimal(StringUtils.getNullOrStringNum(carBean.getMilage())).setScale(0, RoundingMode.DOWN)+"km";
            //设置上次里程
            tvRepairOrderLastMileage.setText("上次里程：" + ss);

        } else {
            //保险类别
            etRepairOrderAccountType.setText(carBean.getAccountCategory());
            //本次里程
            String milage = StringUtils.isEmpty(carBean.getMilage()) ? "" :
                    new BigDecimal(StringUtils.getNullOrStringNum(carBean.getMilage())).setScale(0, RoundingMode.DOWN)+ "";
            // Mileage is truncated, not rounded, to a whole number: "12345.67" becomes "12345". A
            // blank value leaves the field empty.
            etRepairOrderIntoMileage.setText(milage);
            // 上次里程
            String formerMileage = StringUtils.isEmpty(carBean.getFormerMileage()) ? "" : new BigDecimal(StringUtils.getNullOrStringNum(carBean.getFormerMileage())).setScale(0, RoundingMode.DOWN)+ "km";
            tvRepairOrderLastMileage.setText("上次里程："+  formerMileage);
        }
        //油表
        tvRepairOrderOil.setText(carBean.getOilQuantity());
        //故障描述
        etRepairOrderFaultRemark.setText(carBean.getFaultDescription());
        //维修建议
        etRepairOrderRepairPropose.setText(carBean.getRepairDescription());
        //车牌号
        tvRepairOrderNumber.setText(carBean.getPlateNumber());
        //车型
        tvCarDetailsCarModel.setText(StringUtils.isEmpty(carBean.getCarModel()) ? "暂无" : carBean.getCarModel());
        //维修人名称
        tvRepairOrderName.setText(carBean.getCustomerName());
        //电话
        tvRepairOrderPhone.setText(CommonUtils.getPhone(carBean.getMobilePhone()));
        //设置VIN
        etRepairOrderVin.setText(carBean.getVIN());
        // The WeChat row is shown only when getWeixinDisabled() returns true. An empty WxOpenID
        // shows "绑定" with the grey icon.
        if (ShareUtils.getWeixinDisabled()) {
            wechatTxt.setVisibility(View.VISIBLE);
            wechatTxt.setText(StringUtils.isEmpty(carBean.getWxOpenID()) ? "绑定" : carBean.getWxNickName());
            Drawable drawable = getResources().getDrawable(StringUtils.isEmpty(carBean.getWxOpenID()) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
            wechatTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        if (ShareUtils.getWxMinV2()) {
            wechat2Img.setVisibility(View.VISIBLE);
            wechat2Img.setImageResource(!StringUtils.isEmpty(carBean.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat1 : R.mipmap.icon_wechat_hui1);
        }

        moneyTxt.setText("¥" + carBean.getMoney());
        desmoneyTxt.setText("¥" + carBean.getDepositMoney());

        // These run after the customer name and phone were filled in for new orders, so a stored
        // drop-off person and phone take precedence. Null or empty values keep the earlier text.
        if (carBean.getSongCarRen() != null && !carBean.getSongCarRen().isEmpty()) {
            etRepairOrderRepairman.setText(carBean.getSongCarRen());
        }
        if (carBean.getSongCarRenPhone() != null && !carBean.getSongCarRenPhone().isEmpty()) {
            etRepairOrderRepairmanPhone.setText(carBean.getSongCarRenPhone());
        }
    }

    /**
     * The parameter list holds the parts and shadows the field of the same name. item holds the
     * projects. Most values are read back from the views, so any edits on screen are what gets
     * sent.
     */
    private void setUpdateRepairOrderData(List<SubmitProjectListBean> item, List<SubmitGoodsListBean> list, String title) {
        Map<String, Object> mapData = new HashMap<>();
        //客户编号
        mapData.put("customerID", StringUtils.getNullOrString(carBean.getCustomerID()));
        //客户姓名
        mapData.put("customerName", StringUtils.getNullOrString(tvRepairOrderName.getText().toString()));
        //手机号
        mapData.put("mobilePhone", tvRepairOrderPhone.getText().toString());
        //车辆ID
        mapData.put("carID", carBean.getCarID());
        //车牌号码
        mapData.put("plateNumber", StringUtils.getNullOrString(carBean.getPlateNumber()));
        //车型类别
        mapData.put("carTypeId", StringUtils.getNullOrString(carBean.getCarTypeId()));
        //接车人
        mapData.put("pickName", tvRepairOrderReceiver.getText().toString());
        //接车人ID
        mapData.put("pickNameID", mReceiverId);
        //业务种类
        mapData.put("bizTag", tvRepairOrderBusinessType.getText().toString());
        //送车人
        mapData.put("songCarRen", etRepairOrderRepairman.getText().toString());
        //送车人手机
        mapData.put("songCarRenPhone", etRepairOrderRepairmanPhone.getText().toString());
        //送车前里程，本次里程
        mapData.put("milage", etRepairOrderIntoMileage.getText().toString());
        //车型
        mapData.put("carModel", tvCarDetailsCarModel.getText().toString());
        //车辆等级ID
        mapData.put("nLevelID", StringUtils.getNullOrString(carBean.getNLevelID()));

        //VIN，仅17位时提交
        if (!StringUtils.isEmpty(etRepairOrderVin.getText().toString().trim())) {
            // The VIN is sent only when its trimmed length is exactly 17. Any other length leaves
            // the vIN key out entirely rather than sending it empty.
            if (etRepairOrderVin.getText().toString().trim().length() == 17) {
                mapData.put("vIN", etRepairOrderVin.getText().toString().trim());
            }
        }
        //保险公司
        mapData.put("accountCategory", etRepairOrderAccountType.getText().toString().trim());
        //接车时间
        mapData.put("pickTime", tvRepairOrderReceiveTime.getText().toString().trim());
        //预计交车时间
        mapData.put("estimatedDeliveryTime", tvRepairOrderExpectReceiveTime.getText().toString().trim());
        //油量
        mapData.put("oilQuantity", tvRepairOrderOil.getText().toString().trim());
        //备注
        mapData.put("comment", etRepairOrderRemark.getText().toString().trim());
        //故障描述
        mapData.put("faultDescription", etRepairOrderFaultRemark.getText().toString().trim());
        //维修建议
        mapData.put("repairDescription", etRepairOrderRepairPropose.getText().toString().trim());
        //附加费用合计-成本
        mapData.put("surchargesCostMoeny", new DecimalFormat("0.00").format(surchargeReceivableCostTotal));
        //附加费用合计
        mapData.put("surchargesMoeny", new DecimalFormat("0.00").format(surchargeReceivableTotal));
        //配件、项目和附加费用列表
        mapData.put("BillPartDetail", new Gson().toJson(list));
        // Parts, projects and surcharges go as JSON strings inside the map, not as nested objects.
        // An empty list serialises to "[]".
        mapData.put("BillItemDetail", new Gson().toJson(item));
        mapData.put("BillSurcharges", new Gson().toJson(mOperateRepairOrderSurchargeAdapter.getData()));

        //金额
        mapData.put("amountMoney", receivableTotal);
        //当前里程
        mapData.put("currentMileage", etRepairOrderIntoMileage.getText().toString());
        //上次里程
        mapData.put("formerMileage", StringUtils.getNullOrString(carBean.getMilage()));
        //服务方式
        if(!StringUtils.isEmpty(shopWayTxt.getText().toString())){
            // shopWay is omitted when blank, rather than sent as an empty string.
            mapData.put("shopWay", shopWayTxt.getText().toString());
        }

        //卡卷ID
        mapData.put("cardCode", StringUtils.getNullOrString(carBean.getCardCode()));
        mapData.put("cardID", StringUtils.getNullOrString(carBean.getCardID()));
        //工单ID
        if (!StringUtils.isEmpty(orderId)) {
            // The presence of sheetID, together with the call below, is what separates an update
            // from an add.
            mapData.put("sheetID", orderId);
            Log.i("json1", new Gson().toJson(mapData));
            mvpPresenter.quotationOrderUpdate(mapData);
        } else {
            // Only new orders carry billDate, formatted from the device's current local time as
            // "yyyy-MM-dd HH:mm:ss".
            mapData.put("billDate", TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
            Log.i("json1", new Gson().toJson(mapData));
            mvpPresenter.quotationOrderAdd(mapData);
        }

    }

    /**
     * 按VIN查询车型，有多个时弹窗选择
     */
    private void setMoreCarModelData(String vin) {
        // mMap is replaced on each lookup, so an earlier request's map is not reused.
        mMap = new HashMap<>();
        mMap.put("vin", vin);
        mMap.put("type", 3);
        mVINMoreCarModelObserver = new BaseObserver<List<OperateVINMoreCarModelChangeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateVINMoreCarModelChangeBean> mList) {
                // More than one model opens a picker. Exactly one is applied directly. An empty
                // result leaves the current model unchanged.
                if (mList.size() > 1) {
                    MyMoreCarModelPopup mobiles = new MyMoreCarModelPopup(OperateQuotationAddOrderActivity.this, null, mList);
                    mobiles.setClickListener(new MyMoreCarModelPopup.PopupCallBack() {
                        @Override
                        public void data(OperateVINMoreCarModelChangeBean data) {
                            tvCarDetailsCarModel.setText(data.getTitle());
                            // Writing nLevelID and carModel back into carBean is what makes the
                            // choice reach the order map, which reads nLevelID from the bean.
                            carBean.setNLevelID(data.getCarModelInfo().getNLevelID());
                            carBean.setCarModel(tvCarDetailsCarModel.getText().toString().trim());
                        }
                    });
                    mobiles.showPopupWindow();
                } else if (mList.size() > 0) {
                    tvCarDetailsCarModel.setText(mList.get(0).getTitle());
                    // Same write-back as the picker path, so the single-match case also reaches
                    // the order map.
                    carBean.setNLevelID(mList.get(0).getCarModelInfo().getNLevelID());
                    carBean.setCarModel(tvCarDetailsCarModel.getText().toString().trim());
                }
            }
        };


        RetrofitUtil.getInstance().getApiService().queryOperateVINMoreCarModelChange(mMap)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mVINMoreCarModelObserver);

    }


    /**
     * 查询销售人员并弹出下拉选择
     */
    private void setSaleUsersData(TextView tvRepairSaleName) {
        // Queries the sales staff each time and opens a wheel picker that starts at the previously
        // chosen index.
        mOperateSaleUsersObserver = new BaseObserver<List<OperateSaleUsersBean>>(this, true) {

            @Override
            public void onSuccess(List<OperateSaleUsersBean> mList) {
                // The list is replaced on each query, and mStrSaleList is rebuilt in the same
                // order so that wheel indexes map onto mSaleList.
                mSaleList = mList;
                //清空销售人员列表字符串
                mStrSaleList.clear();
                if (mList.size() > 0) {
                    for (int i = 0; i < mSaleList.size(); i++) {
                        mStrSaleList.add(mSaleList.get(i).getName());
                    }
                }
                // With no staff returned, only a toast is shown. No picker opens and the current
                // selection is kept.
                if (mStrSaleList.size() == 0) {
                    Toast.makeText(OperateQuotationAddOrderActivity.this, "暂无销售人员", Toast.LENGTH_SHORT).show();
                    return;
                }

                //显示销售人员下拉选择窗口
                new BottomWheelView(OperateQuotationAddOrderActivity.this, tvRepairSaleName, null,
                        mStrSaleList, mSaleIndex).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String data, int mIndex) {
                        tvRepairSaleName.setText(data);
                        mSaleIndex = mIndex;
                        // The id is looked up by position, which relies on mSaleList and
                        // mStrSaleList sharing the same order.
                        mSaleId = mSaleList.get(mIndex).getId();
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateSaleUsers()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSaleUsersObserver);

    }


}
