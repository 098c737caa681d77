package com.calrovex.dms.activitys.operate.repair;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.OperateRepairOrderSurchargeAdapter;
import com.calrovex.dms.adapters.PartsMallGridViewImageMax6Adapter;
import com.calrovex.dms.bean.OperateAddRepairOrderBean;
import com.calrovex.dms.bean.OperateRepairDetailsOrderBean;
import com.calrovex.dms.bean.OperateRepairOrderBuilderListBean;
import com.calrovex.dms.bean.OperateSaleUsersBean;
import com.calrovex.dms.bean.SubmitGoodsListBean;
import com.calrovex.dms.bean.SubmitProjectListBean;
import com.calrovex.dms.bean.operate.InsuranceClaimObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.ui.operate.work_order.OperateQuotationOrderDetailsActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyMessageDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Edits an existing repair order. When isAddQuotation is true, the same form data is instead
 * submitted as a new quotation.
 */
public class OperateRepairUpdateOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    //车牌号，车主名字，车主电话
    @BindView(R.id.tvRepairOrderNumber)
    TextView tvRepairOrderNumber;
    @BindView(R.id.tvCarDetailsCarModel)
    TextView tvCarDetailsCarModel;
    @BindView(R.id.tvRepairOrderName)
    TextView tvRepairOrderName;
    @BindView(R.id.tvRepairOrderPhone)
    TextView tvRepairOrderPhone;
    @BindView(R.id.imgCarDetailsLogo)
    ImageView imgCarDetailsLogo;

    @BindView(R.id.wechatTxt)
    TextView wechatTxt;
    @BindView(R.id.wechat2Img)
    ImageView wechat2Img;

    //保险索赔
    @BindView(R.id.insuranceClaimLayout)
    LinearLayout insuranceClaimLayout;


    //接车人
    @BindView(R.id.tvRepairOrderReceiver)
    TextView tvRepairOrderReceiver;
    @BindView(R.id.tvRepairOrderBusinessType)
    TextView tvRepairOrderBusinessType;//业务类型


    @BindView(R.id.etRepairOrderRemark)
    EditText etRepairOrderRemark;
    //    预计接车时间
    @BindView(R.id.tvRepairOrderReceiveTime)
    TextView tvRepairOrderReceiveTime;
    //    预计交车时间
    @BindView(R.id.tvRepairOrderExpectReceiveTime)
    TextView tvRepairOrderExpectReceiveTime;

    @BindView(R.id.createOrderTimeTxt)
    TextView createOrderTimeTxt;
    @BindView(R.id.etRepairOrderAccountType)
    TextView etRepairOrderAccountType;

    @BindView(R.id.tvRepairOrderOil)
    TextView tvRepairOrderOil;//油量
    @BindView(R.id.etRepairOrderFaultRemark)
    EditText etRepairOrderFaultRemark;
    @BindView(R.id.etRepairOrderRepairPropose)
    EditText etRepairOrderRepairPropose;
    //    VIN码、上次里程、进厂里程
    @BindView(R.id.etRepairOrderVin)
    EditText etRepairOrderVin;
    @BindView(R.id.tvRepairOrderLastMileage)
    TextView tvRepairOrderLastMileage;//上次里程
    @BindView(R.id.etRepairOrderIntoMileage)
    EditText etRepairOrderIntoMileage;
    @BindView(R.id.shopWayTxt)
    TextView shopWayTxt;
    //    修改前数据
    private OperateRepairDetailsOrderBean mBean;
    private Map<String, Object> map;

    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;

    //保存带出来的参数
    private String mSheetId = "";//单据id
    private String mCarTypeId = "";//车型id
    private String LevelID = "";//会员相关
    private String mCustomerId = "";//客户id
    private String mReceiverId = "";//接车人id

    @BindView(R.id.etRepairOrderRepairman)
    EditText etRepairOrderRepairman;//送车人
    @BindView(R.id.etRepairOrderRepairmanPhone)
    EditText etRepairOrderRepairmanPhone;//送车人电话

    private String carColor;//车身颜色
    private PartsMallGridViewImageMax6Adapter imageAdapter;
    @BindView(R.id.moneyTxt)
    TextView moneyTxt;
    @BindView(R.id.desmoneyTxt)
    TextView desmoneyTxt;

    //    下次保养里程
    @BindView(R.id.tvNextCareMileage)
    TextView tvNextCareMileage;
    //    下次保养时间
    @BindView(R.id.tvNextCareDate)
    TextView tvNextCareDate;

    private String nextInsuranDate;//保险到期时间
    private String yearPassDay;//年检
    private String gankDate;//交强险
    private String compEndDate;//商业险到期时间
    private String safetyGroupId = null;//保险公司id

    private ArrayList<InsuranceClaimObject> insuranceClaimObjects = new ArrayList<>();
    private List<Object> files = new ArrayList<>();
    private List<String> list = new ArrayList<>();

    private Intent intent;
    private boolean isAddQuotation = false;//是否是报价


    /**
     * 接收传递过来的车辆信息并带到车辆基本信息页面
     */
    private void setCarData() {
        mCarTypeId = mBean.getCarTypeId();
        mCustomerId = mBean.getCustomerID();
        LevelID = mBean.getLevelID();

        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(this).load(mBean.getBrandLogo()).apply(requestOptions).into(imgCarDetailsLogo);//logo

        mReceiverId = StringUtils.getNullOrString(mBean.getPickNameID());
        tvRepairOrderReceiver.setText(StringUtils.getNullOrString(mBean.getPickName()));//接车人
        etRepairOrderRemark.setText(StringUtils.getNullOrString(mBean.getComment()));//备注
        tvRepairOrderBusinessType.setText(mBean.getBizTag());//业务类型

        // The insurance claim section is shown only when the business type is exactly "保险索赔".
        insuranceClaimLayout.setVisibility(mBean.getBizTag().equals("保险索赔") ? View.VISIBLE : View.GONE);

        //图片
        List<Object> urllist = CommonUtils.stringToList(mBean.getBdimg().replace("[", "").replace("]", ""));
        imageAdapter.update(urllist);
        files.addAll(urllist);

        etRepairOrderAccountType.setText(StringUtils.getNullOrString(mBean.getAccountCategory()));//核算分类
        tvRepairOrderOil.setText(StringUtils.getNullOrString(mBean.getOilQuantity()));//油量
        etRepairOrderFaultRemark.setText(StringUtils.getNullOrString(mBean.getFaultDescription()));//故障描述
        etRepairOrderRepairPropose.setText(StringUtils.getNullOrString(mBean.getRepairDescription()));//维修建议

//        车主基本信息
        tvRepairOrderNumber.setText(StringUtils.getNullOrString(mBean.getPlateNumber()));//车牌号
        tvCarDetailsCarModel.setText(StringUtils.isEmpty(mBean.getCarModel()) ? "暂无" : (mBean.getCarModel()));//车型
        tvRepairOrderName.setText(StringUtils.getNullOrString(mBean.getCustomerName()));//车主名字
        tvRepairOrderPhone.setText(CommonUtils.getPhone(mBean.getMobilePhone()));//车主电话

//        维修相关信息
        String mileage = StringUtils.isEmpty(mBean.getMilage()) ? "" :
                "" + new BigDecimal(StringUtils.getNullOrStringNum(mBean.getMilage())).setScale(0, BigDecimal.ROUND_DOWN);
        etRepairOrderIntoMileage.setText(mileage);//进厂里程
        // The previous mileage is truncated the same way, so 9876.9 shows as "上次里程：9876km".
        tvRepairOrderLastMileage.setText("上次里程：" + new BigDecimal(StringUtils.getNullOrStringNum(mBean.getFormerMileage())).setScale(0, BigDecimal.ROUND_DOWN) + "km");
        etRepairOrderVin.setText(StringUtils.getNullOrString(mBean.getVIN()));//VIN码

        // WeChat binding is shown only when enabled in ShareUtils. Without an openID the text
        // reads "绑定" and the grey icon is used.
        if (ShareUtils.getWeixinDisabled()) {
            wechatTxt.setVisibility(View.VISIBLE);
            wechatTxt.setText(StringUtils.isEmpty(mBean.getWxOpenID()) ? "绑定" : StringUtils.getNullOrString(mBean.getWxNickName()));
            Drawable drawable = getResources().getDrawable(StringUtils.isEmpty(mBean.getWxOpenID()) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);//微信绑定状态图标
            wechatTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        // The mini-program icon is coloured only when a V2 openID exists.
        if (ShareUtils.getWxMinV2()) {
            wechat2Img.setVisibility(View.VISIBLE);
            wechat2Img.setImageResource(!StringUtils.isEmpty(mBean.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat1 : R.mipmap.icon_wechat_hui1);
        }

        moneyTxt.setText("¥" + mBean.getMoney());//有效余额
        desmoneyTxt.setText("¥" + mBean.getDepositMoney());//预收款
        // The sender's name and phone replace the field contents only when the loaded values are
        // non-empty.
        if (mBean.getSongCarRen() != null && !mBean.getSongCarRen().isEmpty()) {
            etRepairOrderRepairman.setText(mBean.getSongCarRen());
        }

        if (mBean.getSongCarRenPhone() != null && !mBean.getSongCarRenPhone().isEmpty()) {
            etRepairOrderRepairmanPhone.setText(mBean.getSongCarRenPhone());
        }

        //下次保养里程
        tvNextCareMileage.setText(StringUtils.getNullOrString(mBean.getNextCareMilage()));//下次保养里程
//        下次保养时间
        tvNextCareDate.setText(StringUtils.getNullOrString(mBean.getNextCareDate()).replace(" 00:00:00",""));
    }


    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;
    private OperateRepairOrderBuilderListBean mBuilderListBean;


    private void setBuilderData() {
        // The builder list is only stored here. Nothing is shown until something else reads
        // mBuilderListBean.
        mOperateRepairOrderBuilderObserver = new BaseObserver<OperateRepairOrderBuilderListBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairOrderBuilderListBean builderListBean) {
                mBuilderListBean = builderListBean;

            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderBuilderList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderBuilderObserver);
    }


    private List<OperateSaleUsersBean> salesListBeans = new ArrayList<>();

    private List<String> salesLists = new ArrayList<>();

    private void queryOperateRepairOrderSalerList() {

        BaseObserver<List<OperateSaleUsersBean>> mOperateRepairOrderBuilderObserver = new BaseObserver<List<OperateSaleUsersBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateSaleUsersBean> saleUsersBeans) {
                // Names are rebuilt in the same order as salesListBeans, so an index into one list
                // matches the other. If the result is null or empty, the name list stays empty.
                salesListBeans = saleUsersBeans;
                salesLists.clear();
                if (saleUsersBeans == null) return;
                if (saleUsersBeans.size() == 0) return;
                for (OperateSaleUsersBean bean : saleUsersBeans) {
                    salesLists.add(bean.getName());
                }
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateSaleUsers()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderBuilderObserver);
    }

    /**
     * These two totals are already strings and are sent as they are. The double totals below are
     * formatted to two decimals when sent, e.g. 12.5 becomes "12.50".
     */
    private String receivableTotal = "0.00";
    String deductTotal = "0.00";
    private double vipDiscountTotal;//会员卡项支持的折扣总金额
    private double goodsDiscountTotal;//配件优惠总金额
    private double projectDiscountTotal;//项目优惠总金额
    private double surchargeReceivableCostTotal;
    private double surchargeReceivableTotal;


    private BaseObserver<OperateAddRepairOrderBean> mOperateRepairOrderObserver;

    private void setUpdateRepairOrderData(List<SubmitProjectListBean> submitProjectListBeans, List<SubmitGoodsListBean> submitGoodsListBeans, String bdimg, boolean isWarehouseOut) {
        // A new map is built on every save, so no keys from an earlier attempt carry over.
        map = new HashMap<>();

        map.put("cardCode", StringUtils.getNullOrString(mBean.getCardCode()));//会员卡号
        map.put("cardID", StringUtils.getNullOrString(mBean.getCardID()));//会员卡ID
        map.put("customerID", StringUtils.getNullOrString(mBean.getCustomerID()));
        map.put("customerName", StringUtils.getNullOrString(mBean.getCustomerName()));
        // The phone is read from the view, which shows CommonUtils.getPhone's output, not the raw
        // value from mBean.
        map.put("mobilePhone", tvRepairOrderPhone.getText().toString());
        map.put("carID", mBean.getCarID());//车辆id
        map.put("plateNumber", StringUtils.getNullOrString(mBean.getPlateNumber()));//车牌号
        map.put("carTypeId", StringUtils.getNullOrString(mBean.getCarTypeId()));
        map.put("pickName", tvRepairOrderReceiver.getText().toString());
        map.put("pickNameID", mReceiverId);
        map.put("bizTag", tvRepairOrderBusinessType.getText().toString());

        map.put("songCarRen", etRepairOrderRepairman.getText().toString());//送车人
        map.put("songCarRenPhone", etRepairOrderRepairmanPhone.getText().toString());//送车人电话

        map.put("carModel", tvCarDetailsCarModel.getText().toString());
        map.put("nLevelID", StringUtils.getNullOrString(mBean.getNLevelID()));

        //下次保养里程
        map.put("nextCareMilage", StringUtils.getNullOrString(tvNextCareMileage.getText().toString()));//下次保养里程
//        下次保养时间
        map.put("nextCareDate", StringUtils.getNullOrString(tvNextCareDate.getText().toString()));

        // For insurance, audit and insurer fields, a value chosen on this screen replaces the
        // loaded one. Null means it was not touched, so the value from mBean is sent again.
        map.put("insuranceExpireDate", StringUtils.getNullOrString(nextInsuranDate == null ? mBean.getInsuranceExpireDate() : nextInsuranDate));

        map.put("nextAuditDate", StringUtils.getNullOrString(null == yearPassDay ? mBean.getNextAuditDate() : yearPassDay));
        map.put("insuranceCompanyID", null == safetyGroupId ? StringUtils.getNullOrString(mBean.getInsuranceCompanyID()) : safetyGroupId);
        map.put("compulsoryInsuranceDate", StringUtils.getNullOrString(null == gankDate ? mBean.getCompulsoryInsuranceDate() : gankDate));
        map.put("commercialInsuranceDate", StringUtils.getNullOrString(null == compEndDate ? mBean.getCommercialInsuranceDate() : compEndDate));


        // The VIN is sent only when it is exactly 17 characters after trimming. Any other length,
        // including empty, sends an empty string.
        if (!StringUtils.isEmpty(etRepairOrderVin.getText().toString().trim())) {
            if (etRepairOrderVin.getText().toString().trim().length() == 17) {
                map.put("vIN", etRepairOrderVin.getText().toString().trim());

            } else {
                map.put("vIN", "");
            }
        } else {
            map.put("vIN", "");
        }

        map.put("accountCategory", etRepairOrderAccountType.getText().toString().trim());//核算分类
        map.put("pickTime", tvRepairOrderReceiveTime.getText().toString().trim());//预计接车时间
        map.put("estimatedDeliveryTime", tvRepairOrderExpectReceiveTime.getText().toString().trim());//预计交车时间
        map.put("billDate", createOrderTimeTxt.getText().toString().trim());//开单时间

        map.put("oilQuantity", tvRepairOrderOil.getText().toString().trim());//油量


        map.put("comment", etRepairOrderRemark.getText().toString().trim());
        map.put("faultDescription", etRepairOrderFaultRemark.getText().toString().trim());
        map.put("repairDescription", etRepairOrderRepairPropose.getText().toString().trim());


        map.put("surchargesCostMoeny", new DecimalFormat("0.00").format(surchargeReceivableCostTotal));//附加费成本金额
        map.put("surchargesMoeny", new DecimalFormat("0.00").format(surchargeReceivableTotal));//附加费金额
        map.put("cardMoneyT", deductTotal);//卡扣总额
        map.put("amountMoney", receivableTotal);//应收金额
        map.put("goodsDiscountMoney", new DecimalFormat("0.00").format(goodsDiscountTotal));//配件优惠金额
        map.put("itemDiscountMoney", new DecimalFormat("0.00").format(projectDiscountTotal));//项目优惠金额
        map.put("cardTimeDiscount", new DecimalFormat("0.00").format(vipDiscountTotal));//会员卡项支持的折扣总金额

        map.put("milage", etRepairOrderIntoMileage.getText().toString());//进厂里程
        // The previous mileage sent is the order's loaded entry mileage (getMilage), not
        // getFormerMileage. The edited field becomes both milage and currentMileage.
        map.put("formerMileage", StringUtils.getNullOrString(mBean.getMilage()));//上次里程
        map.put("currentMileage", etRepairOrderIntoMileage.getText().toString());//本次里程

        // The part, item and surcharge details are sent as JSON strings inside the map, not as
        // nested objects.
        map.put("BillPartDetail", new Gson().toJson(submitGoodsListBeans));
        map.put("BillItemDetail", new Gson().toJson(submitProjectListBeans));
        map.put("BillSurcharges", new Gson().toJson(mOperateRepairOrderSurchargeAdapter.getData()));
        map.put("color", StringUtils.isEmpty(carColor) ? "" : carColor);
        map.put("bdimg", bdimg);//单据图片
        // shopWay is left out entirely when blank, and billInsuranceList is left out when there
        // are no claim entries.
        if (!StringUtils.isEmpty(shopWayTxt.getText().toString())) {
            map.put("shopWay", shopWayTxt.getText().toString());
        }

        if (insuranceClaimObjects != null && insuranceClaimObjects.size() > 0) {
            map.put("billInsuranceList", new Gson().toJson(insuranceClaimObjects));
        }

        Log.i("json1", new Gson().toJson(map));
        // A quotation gets billDate overwritten with the current time and is sent without sheetID.
        // Only the update path adds sheetID, which identifies the order being changed.
        if (isAddQuotation) {
            map.put("billDate", TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
            addQuotation(map);
        } else {
            map.put("sheetID", mSheetId);
            updateRepair(map, isWarehouseOut);
        }


    }

    private void addQuotation(Map<String, Object> map){
        // The success dialog cannot be dismissed by cancelling. Both buttons close this screen,
        // either opening the quotation details or going back to the main screen.
        mOperateRepairOrderObserver = new BaseObserver<OperateAddRepairOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateAddRepairOrderBean operateUpdateRepairOrderBean) {
                MyMessageDialog myMessageDialog = new MyMessageDialog(OperateRepairUpdateOrderActivity.this);
                myMessageDialog.setTitleGone(false);
                myMessageDialog.setLogoGone(true);
                myMessageDialog.setCancelable(false);
                myMessageDialog.setMessage("保存成功");
                myMessageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        Bundle mBundle = new Bundle();
                        // The details screen is opened with the id and plate number from the
                        // server response, not the local form values.
                        mBundle.putString("sheetId", operateUpdateRepairOrderBean.getId());
                        mBundle.putString("plateNumber", operateUpdateRepairOrderBean.getPlateNumber());
                        Intent intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateQuotationOrderDetailsActivity.class);

                        intent.putExtras(mBundle);
                        startActivity(intent);
                        myMessageDialog.dismiss();
                        finish();
                    }
                });
                myMessageDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        CommonUtils.readyGoMain();
                        myMessageDialog.dismiss();
                        finish();
                    }
                });
                myMessageDialog.show();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .quotationOrderAdd(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderObserver);
        // The flag is cleared as soon as the request is subscribed, not on success. Any later save
        // takes the update path even if this quotation request fails.
        isAddQuotation = false;
    }



}
