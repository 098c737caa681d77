package com.calrovex.dms.activitys.operate.repair;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.OperateRepairOrderSurchargeAdapter;
import com.calrovex.dms.bean.OperateAddRepairOrderBean;
import com.calrovex.dms.bean.OperateRepairOrderBuilderListBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.OperateSaleUsersBean;
import com.calrovex.dms.bean.OperateWorkOrderDetailsBean;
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
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateRepairAddOrderActivity extends BaseActivity {
    private  BaseObserver<OperateAddRepairOrderBean> mOperateRepairOrderObserver;
    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;
    private OperateRepairOrderBuilderListBean mBuilderListBean;
    private String mCarId="",mCarTypeId="",LevelID="";
    private String mCustomerId="";
    private String mReceiverId="";
    private  OperateRepairOrderCarListBean mBean;
    private List<String> salesLists=new ArrayList<>();
    private String receivableTotal="0.00";
    String deductTotal="0.00";
    private  String safetyGroupId=null;
    private String gankDate;//交强日
    private String compEndDate;//商业日
    private String nextInsuranDate;//商业日
    private String yearPassDay;//年审日
    private String sheetId;
    private Map<String, Object> map;
    private ArrayList<InsuranceClaimObject> insuranceClaimObjects=new ArrayList<>();
    private List<String> list=new ArrayList<>();
    private double surchargeReceivableCostTotal;
    private double surchargeReceivableTotal;
    private double goodsDiscountTotal;
    private double projectDiscountTotal;
    private double vipDiscountTotal;
    private Intent intent;
    private OperateWorkOrderDetailsBean workOrderDetailsBean=null;
    private String orderSheetID;
    //选择报价单的ID
    private String offerSheetId;
    private String offerSheetCode;
    private String checkSheetId;
    //为true时提交新增报价单，否则新增工单
    private boolean isAddQuotation=false;
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;

    TextView tvRepairOrderBusinessType;
    TextView shopWayTxt;
    EditText etRepairOrderIntoMileage;
    TextView tvRepairOrderOil;
    TextView tvRepairOrderReceiveTime;
    TextView tvRepairOrderExpectReceiveTime;
    TextView etRepairOrderAccountType;
    EditText etRepairOrderFaultRemark;
    EditText etRepairOrderRepairPropose;
    EditText etRepairOrderRepairman;
    EditText etRepairOrderRepairmanPhone;
    TextView tvRepairOrderNumber;
    TextView tvRepairOrderName;
    TextView tvRepairOrderPhone;
    TextView wechatTxt;
    ImageView wechat2Img;
    TextView tvRepairOrderLastMileage;
    EditText etRepairOrderVin;
    TextView tvRepairOrderReceiver;
    EditText etRepairOrderRemark;
    TextView createOrderTimeTxt;

    ImageView imgCarDetailsLogo;
    TextView tvCarDetailsCarModel;
    TextView tvNextCareMileage;
    TextView tvNextCareDate;


    /**
     * Fills the car, customer and receiver views from mBean, which must be set before this is
     * called. Passing true skips the balance and open-order queries.
     */
    private void setCarData(boolean isFromWorkOrder){
        this.mCarTypeId = mBean.getCarTypeID();
        this.mCustomerId = mBean.getCustomerID();
        this.LevelID = mBean.getLevelID();

        if (!isFromWorkOrder){
            queryCustomerMoney();
            queryUnCheckOutOrder();
        }

        // The same icon covers loading, failure and a null logo URL, which Glide handles through
        // fallback.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(this).load(mBean.getBrandLogo()).apply(options).into(imgCarDetailsLogo);

        //默认接待人
        if (!StringUtils.getNullOrString(mBean.getManagerID()).isEmpty()){
            mReceiverId=StringUtils.getNullOrString(mBean.getManagerID());
            tvRepairOrderReceiver.setText(StringUtils.getNullOrString(mBean.getName()));
        }else {
            if (ShareUtils.getManager()==1){
                tvRepairOrderReceiver.setText(ShareUtils.getUserName());
                mReceiverId=StringUtils.getNullOrString(ShareUtils.getUserId());
            }else {
                tvRepairOrderReceiver.setText("");
            }

        }
        //送车人
        if (StringUtils.isEmpty(sheetId)){
            if (mBean.getSongCarRen()!=null&&!mBean.getSongCarRen().isEmpty())
                etRepairOrderRepairman.setText(mBean.getSongCarRen());
            if (mBean.getSongCarRenPhone()!=null&&!mBean.getSongCarRenPhone().isEmpty())
                etRepairOrderRepairmanPhone.setText(mBean.getSongCarRenPhone());
        }
        //有工单详情时带入工单信息
        if (workOrderDetailsBean!=null) {
            OperateWorkOrderDetailsBean.BillSheetBean billSheetBean = workOrderDetailsBean.getBillSheet();
            tvRepairOrderBusinessType.setText(billSheetBean.getBizTag());
            shopWayTxt.setText(billSheetBean.getShopWay());
            tvRepairOrderReceiveTime.setText(billSheetBean.getPickTime());
            tvRepairOrderExpectReceiveTime.setText(billSheetBean.getEstimatedDeliveryTime());
            etRepairOrderIntoMileage.setText(billSheetBean.getCurrentMileage());
            etRepairOrderAccountType.setText(billSheetBean.getAccountCategory());
            tvRepairOrderOil.setText(billSheetBean.getOilQuantity());
            etRepairOrderRemark.setText(billSheetBean.getComment());
            etRepairOrderFaultRemark.setText(billSheetBean.getFaultDescription());
            etRepairOrderRepairPropose.setText(billSheetBean.getRepairDescription());
            if (billSheetBean.getSongCarRen() != null && !billSheetBean.getSongCarRen().isEmpty())
                etRepairOrderRepairman.setText(billSheetBean.getSongCarRen());
            if (billSheetBean.getSongCarRenPhone() != null && !billSheetBean.getSongCarRenPhone().isEmpty())
                etRepairOrderRepairmanPhone.setText(billSheetBean.getSongCarRenPhone());
        }
        tvRepairOrderNumber.setText(mBean.getPlateNumber());
        tvCarDetailsCarModel.setText(StringUtils.isEmpty(mBean.getCarModel()) ? "暂无" : mBean.getCarModel());
        tvRepairOrderName.setText(mBean.getCustomerName());
        tvRepairOrderPhone.setText(mBean.getMobilePhone());
        // The WeChat label appears only when this flag is on; it reads "绑定" while the car has no
        // open ID.
        if (ShareUtils.getWeixinDisabled()) {
            wechatTxt.setVisibility(View.VISIBLE);
            wechatTxt.setText(StringUtils.isEmpty(mBean.getWxOpenID()) ? "绑定" : mBean.getWxNickName());
            Drawable drawable = getResources().getDrawable(StringUtils.isEmpty(mBean.getWxOpenID()) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
            wechatTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        if (ShareUtils.getWxMinV2()) {
            wechat2Img.setVisibility(View.VISIBLE);
            wechat2Img.setImageResource(!StringUtils.isEmpty(mBean.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat1 : R.mipmap.icon_wechat_hui1);
        }
        // This replaces the raw number set above with the CommonUtils.getPhone form.
        tvRepairOrderPhone.setText(CommonUtils.getPhone(mBean.getMobilePhone()));
        String lastMileageTxt=StringUtils.isEmpty(mBean.getMilage())?"":mBean.getMilage();
        // The last-mileage line is set only when the car has a mileage value, so the view
        // otherwise keeps its previous text.
        if (!StringUtils.isEmpty(lastMileageTxt))
            tvRepairOrderLastMileage.setText("上次里程：" + CommonUtils.getMilage(lastMileageTxt) + "km");
        etRepairOrderVin.setText(mBean.getVIN());
    }
    /**
     * Stores the builder list in mBuilderListBean when the response arrives; the field stays null
     * until then.
     */
    private void setBuilderData(){
        mOperateRepairOrderBuilderObserver=new BaseObserver<OperateRepairOrderBuilderListBean>(this,true) {

            @Override
            public void onSuccess(OperateRepairOrderBuilderListBean mBuilderListBean) {
                OperateRepairAddOrderActivity.this.mBuilderListBean=mBuilderListBean;
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderBuilderList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderBuilderObserver);
    }



    private  void queryOperateRepairOrderSalerList(){
        BaseObserver<List<OperateSaleUsersBean>> observer=new BaseObserver<List<OperateSaleUsersBean>>(this,true) {
            @Override
            public void onSuccess(List<OperateSaleUsersBean> operateSaleUsersBeanList) {
                // The list is cleared on every success, so a null or empty response leaves no
                // names. Only the names are kept.
                salesLists.clear();
                if (operateSaleUsersBeanList!=null&&operateSaleUsersBeanList.size()!=0){

                    for (OperateSaleUsersBean bean:operateSaleUsersBeanList){
                        salesLists.add(bean.getName());
                    }
                }

            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateSaleUsers()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void setAddRepairOrderData(List<SubmitProjectListBean> listBeans,List<SubmitGoodsListBean> goodsListBeans,String imageCode){
        // A new map is built on every submit, so nothing from an earlier attempt is carried over.
        map=new HashMap<>();
        map.put("billDate", TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        map.put("cardCode", StringUtils.getNullOrString(mBean.getCardCode()));
        map.put("cardID",StringUtils.getNullOrString(mBean.getCardID()));
        map.put("customerID",StringUtils.getNullOrString(mBean.getCustomerID()));
        map.put("customerName",StringUtils.getNullOrString(mBean.getCustomerName()));
        // A phone containing "*" is the masked display form, so the real number is sent instead;
        // getMobilePhone() must not be null here.
        map.put("mobilePhone",mBean.getMobilePhone().contains("*")?
                mBean.getMobilePhoneReal():mBean.getMobilePhone());
        map.put("carID",mCarId);
        map.put("plateNumber",StringUtils.getNullOrString(mBean.getPlateNumber()));
        map.put("carTypeId",StringUtils.getNullOrString(mBean.getCarTypeID()));
        map.put("pickName",tvRepairOrderReceiver.getText().toString());
        map.put("pickNameID",mReceiverId);
        map.put("bizTag",tvRepairOrderBusinessType.getText().toString());
        map.put("songCarRen", etRepairOrderRepairman.getText().toString());
        map.put("songCarRenPhone",etRepairOrderRepairmanPhone.getText().toString());
        map.put("carModel",tvCarDetailsCarModel.getText().toString());
        map.put("nLevelID",StringUtils.getNullOrString(mBean.getNLevelID()));
        map.put("nextCareMilage",StringUtils.getNullOrString(tvNextCareMileage.getText().toString()));
        map.put("nextCareDate",StringUtils.getNullOrString(tvNextCareDate.getText().toString()));
        // Each date or group field holds the user's pick; while it is still null the value already
        // stored on the car is sent instead.
        map.put("insuranceExpireDate",StringUtils.getNullOrString(nextInsuranDate==null?mBean.getInsuranceExpireDate():nextInsuranDate));//下次商保到期时间
        map.put("nextAuditDate",StringUtils.getNullOrString(yearPassDay==null?mBean.getNextAuditDate():yearPassDay));//年审日
        map.put("insuranceCompanyID",(safetyGroupId==null?StringUtils.getNullOrString(mBean.getInsuranceCompanyID()):safetyGroupId));//所属安全组
        map.put("compulsoryInsuranceDate",StringUtils.getNullOrString(gankDate==null?mBean.getCompulsoryInsuranceDate():gankDate));
        map.put("commercialInsuranceDate",StringUtils.getNullOrString(compEndDate==null?mBean.getCommercialInsuranceDate():compEndDate));
        if (!StringUtils.isEmpty(etRepairOrderVin.getText().toString().trim())){
            // Only a VIN of exactly 17 characters after trimming is sent; a 16-character entry
            // goes out as an empty string, the same as a blank field.
            if (etRepairOrderVin.getText().toString().trim().length()==17){
                map.put("vIN",etRepairOrderVin.getText().toString().trim());
            }else {
                map.put("vIN","");//没有17位不传。
            }
        }else {
            map.put("vIN","");
        }
        map.put("accountCategory", etRepairOrderAccountType.getText().toString().trim());
        map.put("pickTime",tvRepairOrderReceiveTime.getText().toString().trim());
        map.put("estimatedDeliveryTime",tvRepairOrderExpectReceiveTime.getText().toString().trim());
        // This second put replaces the billDate set at the start of the map, so the date sent is
        // whatever the create-time field shows, trimmed.
        map.put("billDate", createOrderTimeTxt.getText().toString().trim());
        map.put("oilQuantity",tvRepairOrderOil.getText().toString().trim());
        map.put("comment", etRepairOrderRemark.getText().toString().trim());
        map.put("faultDescription", etRepairOrderFaultRemark.getText().toString().trim());
        map.put("repairDescription", etRepairOrderRepairPropose.getText().toString().trim());
        // DecimalFormat "0.00" always gives two decimals, e.g. 12.5 becomes "12.50" and 0 becomes
        // "0.00".
        map.put("surchargesCostMoeny",new DecimalFormat("0.00").format(surchargeReceivableCostTotal));
        map.put("surchargesMoeny",new DecimalFormat("0.00").format(surchargeReceivableTotal));
        //cardMoneyT--本次实际消费金额
        map.put("cardMoneyT",deductTotal);
        map.put("amountMoney",receivableTotal);
        map.put("goodsDiscountMoney",new DecimalFormat("0.00").format(goodsDiscountTotal));
        map.put("itemDiscountMoney",new DecimalFormat("0.00").format(projectDiscountTotal));
        map.put("cardTimeDiscount",new DecimalFormat("0.00").format(vipDiscountTotal));

        String mileage = etRepairOrderIntoMileage.getText().toString();

        //两个字段都传同一个进厂里程
        map.put("milage", mileage);
        map.put("currentMileage", mileage);

        map.put("formerMileage",StringUtils.getNullOrString(mBean.getMilage()));
        // Gson turns a null list into the text "null" and an empty one into "[]", so these keys
        // are always present.
        map.put("BillPartDetail",new Gson().toJson(goodsListBeans));
        map.put("BillItemDetail",new Gson().toJson(listBeans));
        map.put("BillSurcharges",new Gson().toJson(mOperateRepairOrderSurchargeAdapter.getData()));
        map.put("bdimg",imageCode);
        // shopWay, orderSheetID, the offer-sheet pair, checkSheetID and billInsuranceList are
        // added only when they have a value; otherwise the key is left out entirely.
        if(!StringUtils.isEmpty(shopWayTxt.getText().toString()))
            map.put("shopWay",shopWayTxt.getText().toString());
        if (!StringUtils.isEmpty(orderSheetID))map.put("orderSheetID",orderSheetID);//报价单跳过来

        //是否是报价单
        if(!StringUtils.isEmpty(offerSheetId)){
            map.put("offerSheetId",offerSheetId);//报价单ID
            map.put("offerSheetCode",offerSheetCode);//报价单code
        }
        //是否有检车单
        if(!StringUtils.isEmpty(checkSheetId)){
            map.put("checkSheetID",checkSheetId);//检车单ID
        }
        if (insuranceClaimObjects!=null&&insuranceClaimObjects.size()>0){
            map.put("billInsuranceList",new Gson().toJson(insuranceClaimObjects));

        }
        //新增 请求
        if (!isAddQuotation){
            addRepair(map);
        }else {
            addQuotation(map);
        }

    }
    /**
     * 新增报价单
     */
    private void addQuotation(Map<String, Object> map) {
        // The dialog cannot be cancelled, so the user must choose. Either button closes this
        // screen, after opening the quotation details or going to the main page.
        mOperateRepairOrderObserver = new BaseObserver<OperateAddRepairOrderBean>(this,true) {

            @Override
            public void onSuccess(OperateAddRepairOrderBean bean) {
                MyMessageDialog dialog = new MyMessageDialog(OperateRepairAddOrderActivity.this);
                dialog.setTitleGone(false);
                dialog.setLogoGone(true);
                dialog.setCancelable(false);
                dialog.setMessage("保存成功");
                dialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        Bundle bundle = new Bundle();
                        bundle.putString("sheetId",bean.getId());
                        bundle.putString("plateNumber",bean.getPlateNumber());
                        Intent intent = new Intent(OperateRepairAddOrderActivity.this, OperateQuotationOrderDetailsActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        dialog.dismiss();
                        finish();
                    }
                });

                dialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        CommonUtils.readyGoMain();
                        dialog.dismiss();
                        finish();
                    }
                });
                dialog.show();
            }
        };
        RetrofitUtil.getInstance().getApiService().quotationOrderAdd(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderObserver);
        // The flag is reset as soon as the request is subscribed, before any response, so the next
        // submit creates a work order unless the flag is set again.
        isAddQuotation=false;
    }


}
