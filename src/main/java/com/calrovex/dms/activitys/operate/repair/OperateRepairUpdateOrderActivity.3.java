package com.calrovex.dms.activitys.operate.repair;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectGoodsIntellectRecommendActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectProjectActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectProjectIntellectRecommendActivity;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderProjectAdapter;
import com.calrovex.dms.bean.OperateCarDetailsBean;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateRepairDetailsOrderBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.OperateServicePackageConvertBean;
import com.calrovex.dms.bean.operate.InsuranceClaimObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.dialog.settlement.ServicePackageDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for editing an existing repair order: adding labor and parts, service package conversion,
 * smart recommendations, insurance claims and customer balances.
 */
public class OperateRepairUpdateOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    private String mSheetId = "";


    private OperateRepairDetailsOrderBean mBean;
    private Intent intent;

    TextView cardTxt;
    TextView moneyTxt;
    TextView owemoneyTxt;
    TextView desmoneyTxt;
    private String mCarTypeId = "";
    private String LevelID = "";
    private String mCustomerId = "";//客户ID

    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;

    /**
     * Static, so the value is shared by every instance of this screen, not kept per order.
     */
    public static boolean isChange = true;

    //保险理赔
    private BaseObserver<ArrayList<InsuranceClaimObject>> mInsuranceClaimObserver;
    private ArrayList<InsuranceClaimObject> insuranceClaimObjects = new ArrayList<>();

    private boolean isDetailsFlag = false;//是否是进入工单校验

    private List<String> list = new ArrayList<>();
    private Map<String, Object> map;
    //服务套餐转换----------------------------------------
    private ArrayList<String> mPackIdList;


    /**
     * Collects the distinct service pack IDs already on the parts and labor rows, opens the
     * package dialog with them, and turns the confirmed entries into new rows. mPackIdList must
     * already be created, because it is cleared without a null check.
     */
    private void servicePackage() {
        mPackIdList.clear();
        for (OperateSelectGoodsBean.ItemsBean itemsBean : mOperateRepairOrderGoodsAdapter.getData()) {
            if (itemsBean.getServicePackID() != null && !itemsBean.getServicePackID().equals("")) {
                mPackIdList.add(itemsBean.getServicePackID());
            }
        }

        for (OperateProjectListBean.ItemsBean itemsBean : mOperateRepairOrderProjectAdapter.getData()) {
            if (itemsBean.getServicePackID() != null && !itemsBean.getServicePackID().equals("")) {
                mPackIdList.add(itemsBean.getServicePackID());
            }
        }

        // Removes duplicates but keeps the order in which IDs were first seen. Parts IDs come
        // before labor IDs.
        if (!mPackIdList.isEmpty()) {
            ArrayList<String> clearPackIdList = new ArrayList<>(mPackIdList.size());
            for (String stringBean : mPackIdList) {
                if (!clearPackIdList.contains(stringBean)) {//判斷是否存在了
                    clearPackIdList.add(stringBean);
                }
            }
            mPackIdList.clear();
            mPackIdList.addAll(clearPackIdList);
        }
        //服务套餐对话框
        new ServicePackageDialog(context, this, mPackIdList, "服务套餐", new IDialogInterface() {
            @Override
            public void onConfirm(Object data, String id) {
                List<OperateServicePackageConvertBean> servicePackList = (List<OperateServicePackageConvertBean>) data;
                List<OperateProjectListBean.ItemsBean> projectList = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> goodsList = new ArrayList<>();
                for (OperateServicePackageConvertBean inventoryBean : servicePackList) {
                    // Only flow type "2" becomes a labor row. Every other value becomes a parts
                    // row. getFlowType() must not be null here.
                    if (inventoryBean.getFlowType().equals("2")) {//工时
                        // Empty price, hours or discount count as "0.00". Non-numeric text still
                        // makes parseDouble throw.
                        double unitPrice = Double.parseDouble(StringUtils.isEmpty(inventoryBean.getUnitPrice()) ? "0.00" : inventoryBean.getUnitPrice());
                        double workHours = Double.parseDouble(StringUtils.isEmpty(inventoryBean.getWorkHours()) ? "0.00" : inventoryBean.getWorkHours());
                        double discountPrice = Double.parseDouble(StringUtils.isEmpty(inventoryBean.getDiscountPrice()) ? "0.00" : inventoryBean.getDiscountPrice());

                        // For labor the discount is subtracted once, not per hour. Example: price
                        // 100, hours 2, discount 30 gives 200 - 30 = 170 and a discount number of
                        // "85.00".
                        double unitPriceAmount = unitPrice * workHours;//原价
                        double amount = unitPriceAmount - discountPrice;//折后

                        OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
                        itemsBean.setAmount(new DecimalFormat("0.00").format(amount));
                        itemsBean.setUnitPrice(inventoryBean.getUnitPrice());
                        itemsBean.setWorkHours(inventoryBean.getWorkHours());
                        // A zero price or zero hours would make the ratio below divide by zero, so
                        // the discount number is forced to "0".
                        if (unitPrice == 0 || workHours == 0) {
                            itemsBean.setDiscountNumber("0");
                        } else {
                            itemsBean.setDiscountNumber(new DecimalFormat("0.00").format((amount / unitPriceAmount) * 100));
                        }
                        itemsBean.setDiscountPrice(inventoryBean.getDiscountPrice());
                        itemsBean.setId(inventoryBean.getItemID());
                        itemsBean.setItemName(inventoryBean.getFlowName());
                        itemsBean.setName(inventoryBean.getFlowName());
                        itemsBean.setBizTag(inventoryBean.getBizTag());
                        itemsBean.setComment("");
                        itemsBean.setItemCode(inventoryBean.getFlowCode());
                        itemsBean.setServicePackID(inventoryBean.getServicePackID());
                        itemsBean.setServicePackDetailID(inventoryBean.getServicePackDetailID());
                        itemsBean.setServicePackName(inventoryBean.getServicePackName());
                        // An empty flag is not copied, so the new row keeps its own default.
                        if (!StringUtils.isEmpty(inventoryBean.getServiceIsBillUpdate())) {
                            itemsBean.setServiceIsBillUpdate(inventoryBean.getServiceIsBillUpdate());
                        }
                        projectList.add(itemsBean);
                    } else {//配件
                        double unitPrice = Double.parseDouble(StringUtils.isEmpty(inventoryBean.getUnitPrice()) ? "0.00" : inventoryBean.getUnitPrice());
                        double flowQty = Double.parseDouble(StringUtils.isEmpty(inventoryBean.getFlowQty()) ? "0.00" : inventoryBean.getFlowQty());
                        double discountPrice = Double.parseDouble(StringUtils.isEmpty(inventoryBean.getDiscountPrice()) ? "0.00" : inventoryBean.getDiscountPrice());

                        double unitPriceAmount = unitPrice * flowQty;//原价
                        // Parts apply the discount per unit, so it is multiplied by quantity.
                        // Example: price 50, qty 3, discount 5 gives 150 - 15 = 135, a discount
                        // number of "90.00", a stored discount of "15.00" and a single-unit
                        // discount of "5".
                        double amount = unitPriceAmount - discountPrice * flowQty;//折后

                        OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                        itemsBean.setAmount(new DecimalFormat("0.00").format(amount));
                        itemsBean.setUnitPrice(inventoryBean.getUnitPrice());
                        itemsBean.setSaleQty(inventoryBean.getFlowQty());
                        //单价或数量为0时，折扣设置为0
                        if (unitPrice == 0 || flowQty == 0) {
                            itemsBean.setDiscountNumber("0");
                        } else {
                            itemsBean.setDiscountNumber(new DecimalFormat("0.00").format((amount / unitPriceAmount) * 100));
                        }
                        //设置单项抵消和总的优惠
                        double sumDiscountPrice = flowQty * discountPrice;
                        itemsBean.setDiscountPrice(new DecimalFormat("0.00").format(sumDiscountPrice));//抵消金额
                        itemsBean.setDiscountPriceOne(inventoryBean.getDiscountPrice());//单项抵消

                        itemsBean.setID(inventoryBean.getGoodsID());
                        itemsBean.setBrandName(inventoryBean.getBrandName());
                        itemsBean.setGoodsName(inventoryBean.getFlowName());
                        itemsBean.setBizTag(inventoryBean.getBizTag());
                        itemsBean.setComment("");
                        itemsBean.setQty(inventoryBean.getQty());//库存
                        itemsBean.setGoodsCode(inventoryBean.getFlowCode());
                        itemsBean.setServicePackID(inventoryBean.getServicePackID());
                        itemsBean.setServicePackDetailID(inventoryBean.getServicePackDetailID());
                        itemsBean.setChangePrice(inventoryBean.getChangePrice());
                        itemsBean.setServicePackName(inventoryBean.getServicePackName());
                        if (!StringUtils.isEmpty(inventoryBean.getServiceIsBillUpdate())) {
                            itemsBean.setServiceIsBillUpdate(inventoryBean.getServiceIsBillUpdate());
                        }
                        itemsBean.setFactoryCode(inventoryBean.getFactoryCode());//厂商编号
                        itemsBean.setSpec(inventoryBean.getSpec());//规格型号
                        itemsBean.setErpID(inventoryBean.getErpID());
                        goodsList.add(itemsBean);
                    }
                }

                // Anything reading the static isChange sees false while the package rows are added
                // and for about one second after. new Handler() binds to the calling thread's
                // Looper, so this must run on a thread that has one.
                isChange = false;
                mOperateRepairOrderProjectAdapter.addData(projectList);
                mOperateRepairOrderGoodsAdapter.addData(goodsList);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", "" + isChange);
                    }
                }, 1000);

                // Totals are recomputed only after both adapters hold the new rows.
                setBottomTotal();
            }
        });

    }

    /**
     * 智能配置
     */
    private void intellectGoods() {
        // Recommendation needs NLevelID. Name, level name, last visit, last checkout and manager
        // fields are always sent empty.
        if (!StringUtils.isEmpty(mBean.getNLevelID())) {
            OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();
            bean.setBrandLogo(mBean.getBrandLogo());
            bean.setCardCode(mBean.getCardCode());
            bean.setCarID(mBean.getCarID());
            bean.setNLevelID(mBean.getNLevelID());
            bean.setCardID(mBean.getCardID());
            bean.setCarModel(mBean.getCarModel());
            bean.setCarTypeID(mBean.getCarTypeId());
            bean.setCommercialInsuranceDate(mBean.getCommercialInsuranceDate());
            bean.setCompulsoryInsuranceDate(mBean.getCompulsoryInsuranceDate());
            bean.setCustomerID(mBean.getCustomerID());
            bean.setCustomerName(mBean.getCustomerName());
            bean.setInsuranceCompanyID(mBean.getInsuranceCompanyID());
            bean.setInsuranceCompanyName("");
            bean.setVIN(mBean.getVIN());
            bean.setInsuranceExpireDate(mBean.getInsuranceExpireDate());
            bean.setNextCareDate(mBean.getNextCareDate());
            bean.setLevelID(mBean.getLevelID());
            bean.setLevelName("");
            bean.setMobilePhone(mBean.getMobilePhone());
            bean.setPlateNumber(mBean.getPlateNumber());
            bean.setName(mBean.getName());
            bean.setLastTime("");
            bean.setCheckoutMoneyLast("");
            bean.setNextCareMilage(mBean.getNextCareMilage());
            bean.setNextAuditDate(mBean.getNextAuditDate());
            bean.setManagerID("");
            intent = new Intent(this, OperateSelectGoodsIntellectRecommendActivity.class);
            intent.putExtra("data", bean);
            // All three pickers use request code 0, so their results can only be told apart by the
            // returned data.
            startActivityForResult(intent, 0);
        } else {
            showTextDialog("请输入VIN,查询车型");
        }

    }

    /**
     * 选择项目 维修时添加维修项目及费用
     */
    private void chooseProject() {
        if (!StringUtils.isEmpty(mCarTypeId)) {
            List<OperateProjectListBean.ItemsBean> projectList = mOperateRepairOrderProjectAdapter.getData();
            intent = new Intent(this, OperateSelectProjectActivity.class);
            intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
            intent.putExtra("levelID", LevelID);
            // The adapter's list is cast to Serializable. A list type that is not serializable
            // would throw ClassCastException here.
            intent.putExtra("selectData", (Serializable) projectList);//把已经选过得数据带过去处理
            startActivityForResult(intent, 0);
        } else
            showTextDialog("车辆的车辆类型信息缺失，请先完善车辆信息。");
    }

    EditText etRepairOrderIntoMileage;//进厂里程

    /**
     * 智能推荐项目，需要车型和大于0的进厂里程
     */
    private void intellectProject() {
        if (StringUtils.isEmpty(mBean.getNLevelID())) {
            showTextDialog("请输入VIN,查询车型");
        } else {
            // Mileage must be non-empty and greater than 0. Non-numeric text makes parseDouble
            // throw rather than show the dialog.
            if (StringUtils.isEmpty(etRepairOrderIntoMileage.getText().toString().trim()))
                showTextDialog("进厂里程，必须大于0");
            else if (Double.parseDouble(etRepairOrderIntoMileage.getText().toString().trim()) > 0) {
                OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();
                bean.setBrandLogo(mBean.getBrandLogo());
                bean.setCardCode(mBean.getCardCode());
                bean.setCarID(mBean.getCarID());
                bean.setNLevelID(mBean.getNLevelID());
                bean.setCardID(mBean.getCardID());
                bean.setCarModel(mBean.getCarModel());
                bean.setCarTypeID(mBean.getCarTypeId());
                bean.setCommercialInsuranceDate(mBean.getCommercialInsuranceDate());
                bean.setCompulsoryInsuranceDate(mBean.getCompulsoryInsuranceDate());
                bean.setCustomerID(mBean.getCustomerID());
                bean.setCustomerName(mBean.getCustomerName());
                bean.setInsuranceCompanyID(mBean.getInsuranceCompanyID());
                bean.setInsuranceCompanyName("");
                bean.setVIN(mBean.getVIN());
                bean.setInsuranceExpireDate(mBean.getInsuranceExpireDate());
                bean.setNextCareDate(mBean.getNextCareDate());
                bean.setLevelID(mBean.getLevelID());
                bean.setLevelName("");
                bean.setMobilePhone(mBean.getMobilePhone());
                bean.setPlateNumber(mBean.getPlateNumber());
                bean.setName(mBean.getName());
                bean.setLastTime("");
                bean.setCheckoutMoneyLast("");
                bean.setNextCareMilage(mBean.getNextCareMilage());
                bean.setNextAuditDate(mBean.getNextAuditDate());
                bean.setManagerID("");
                intent = new Intent(this, OperateSelectProjectIntellectRecommendActivity.class);
                intent.putExtra("data", bean);
                // The check above uses the trimmed text, but the untrimmed text is what gets
                // passed on.
                intent.putExtra("mileage", etRepairOrderIntoMileage.getText().toString());
                startActivityForResult(intent, 0);
            } else
                showTextDialog("进厂里程，必须大于0");
        }
    }


    /**
     * ####################重新设置详情数据##################
     **/
    @Override
    protected void onResume() {
        super.onResume();
        // isDetailsFlag starts false, so the first resume does not reload. Later resumes refresh
        // the order details once the flag is true.
        if (isDetailsFlag) {//第一次进入不执行
            setOrderDetailsData();
        }
    }

    /**
     * 获取保险理赔数据
     */
    private void setInsuranceClaimData() {
        // Each call replaces the shared map field with a new one holding only sheetID.
        map = new HashMap<>();
        map.put("sheetID", mSheetId);
        mInsuranceClaimObserver = new BaseObserver<ArrayList<InsuranceClaimObject>>(this, false) {
            @Override
            public void onSuccess(ArrayList<InsuranceClaimObject> insuranceClaimObject) {
                // The list is replaced, not appended to, so repeated loads do not duplicate
                // claims.
                insuranceClaimObjects.clear();
                insuranceClaimObjects.addAll(insuranceClaimObject);
            }
        };
        // The request runs on the io scheduler, and onSuccess is delivered on the main thread.
        RetrofitUtil.getInstance().getApiService().insuranceClaimList(map)
                .subscribeOn(Schedulers.io())//io线程下注册
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//在主线程中回调
                .subscribe(mInsuranceClaimObserver);
    }

    /**
     * 获取客户卡券，余额欠款押金
     */
    private void queryCustomerMoney() {
        BaseObserver<OperateCarDetailsBean> tBaseObserver = new BaseObserver<OperateCarDetailsBean>(this, false) {
            @Override
            public void onSuccess(OperateCarDetailsBean bean) {
                // These view updates rely on the main-thread delivery set up on the request below.
                cardTxt.setText("可用：" + StringUtils.getNullOrStringNum(bean.getCoupon()) + "张");
                moneyTxt.setText("¥" + StringUtils.getNullOrStringNum(bean.getMoney()));
                owemoneyTxt.setText("¥" + StringUtils.getNullOrStringNum(bean.getStayInMoney()));
                desmoneyTxt.setText("¥" + StringUtils.getNullOrStringNum(bean.getDepositMoney()));
            }
        };

        // This local map shadows the field, so the field keeps the insurance-claim parameters.
        Map<String, Object> map = new HashMap<>();
        map.put("customerID", mCustomerId);
        RetrofitUtil.getInstance().getApiService().queryCustomerMoney(map)
                .subscribeOn(Schedulers.io())//io线程下注册
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//在主线程中回调
                .subscribe(tBaseObserver);

    }

}
