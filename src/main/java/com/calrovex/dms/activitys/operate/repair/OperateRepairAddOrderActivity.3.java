package com.calrovex.dms.activitys.operate.repair;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectGoodsIntellectRecommendActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectProjectActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectProjectIntellectRecommendActivity;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderProjectAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderSurchargeAdapter;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.OperateSelectSurchargeBean;
import com.calrovex.dms.bean.OperateServicePackageConvertBean;
import com.calrovex.dms.bean.OperateWorkOrderDetailsBean;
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

public class OperateRepairAddOrderActivity extends BaseActivity  {
    /**
     * Shared across all instances of this screen and turned off briefly while service package rows
     * are inserted.
     */
    public static boolean isChange = true;
    EditText etRepairOrderIntoMileage;
    /**
     * 套餐包
     **/
    private ArrayList<String> mPackIdList;
    /*车id*/
    private String mCarTypeId = "";
    private String LevelID = "";
    /**
     * Holds the claims loaded by setInsuranceClaimData. It is empty until that request succeeds.
     */
    private ArrayList<InsuranceClaimObject> insuranceClaimObjects = new ArrayList<InsuranceClaimObject>();
    private Intent intent;
    private Map<String,Object> map;
    private String sheetId;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;
    private OperateRepairOrderCarListBean mBean;
    private List<String> list = new ArrayList<>();
    /**
     * Stays null until a work order is loaded, and loadData requires it.
     */
    private  OperateWorkOrderDetailsBean workOrderDetailsBean = null;

    private void servicePackage() {
        // mPackIdList must already be created. It is rebuilt on every call from the current goods
        // and project rows.
        mPackIdList.clear();
        for (OperateSelectGoodsBean.ItemsBean bean : mOperateRepairOrderGoodsAdapter.getData()) {
            // Rows with a null or empty package id do not belong to a package and are skipped.
            if (bean.getServicePackID() != null
                    && !bean.getServicePackID().equals("")) {
                mPackIdList.add(bean.getServicePackID());
            }
        }
        for (OperateProjectListBean.ItemsBean bean : mOperateRepairOrderProjectAdapter
                .getData()) {
            if (bean.getServicePackID() != null
                    && !bean.getServicePackID().equals("")) {
                mPackIdList.add(bean.getServicePackID());
            }
        }
        // Keeps the first occurrence of each id, in its original order. For example, [A, B, A]
        // becomes [A, B].
        if (!mPackIdList.isEmpty()) {//去除重复的服务套餐id
            List<String> list = new ArrayList<String>(mPackIdList.size());
            for (String s : mPackIdList) {
                if (!list.contains(s)) {
                    list.add(s);
                }
            }
            mPackIdList.clear();
            mPackIdList.addAll(list);
        }
        // The dialog receives only the distinct package ids already on the order. Rows it returns
        // are appended to the existing rows rather than replacing them.
        new ServicePackageDialog(context, OperateRepairAddOrderActivity.this,
                mPackIdList, "服务套餐", new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String time) {
                // The dialog hands back an untyped object. This cast assumes it is a list of
                // package convert beans.
                List<OperateServicePackageConvertBean> mList = ((List<OperateServicePackageConvertBean>) object);
                List<OperateProjectListBean.ItemsBean> mListProject = new ArrayList<OperateProjectListBean.ItemsBean>();
                List<OperateSelectGoodsBean.ItemsBean> mListGoods = new ArrayList<OperateSelectGoodsBean.ItemsBean>();
                for (OperateServicePackageConvertBean bean : mList) {
                    // Flow type "2" becomes a project row. Every other value becomes a goods row.
                    if (bean.getFlowType().equals("2")) {

                        // An empty field parses as 0.00. Text that is not numeric throws
                        // NumberFormatException and stops the whole confirmation.
                        double unitPrice = Double.parseDouble(StringUtils.isEmpty(bean.getUnitPrice()) ? "0.00" : bean.getUnitPrice());
                        double workHours = Double.parseDouble(StringUtils.isEmpty(bean.getWorkHours()) ? "0.00" : bean.getWorkHours());
                        double discountPrice = Double.parseDouble(StringUtils.isEmpty(bean.getDiscountPrice()) ? "0.00" : bean.getDiscountPrice());
                        // Project row amount is unit price × work hours minus one flat discount.
                        // For example, 80 × 1.5 = 120, and 120 − 20 = 100.00.
                        double logrithm = unitPrice * workHours;
                        double realAmount = logrithm - discountPrice;
                        OperateProjectListBean.ItemsBean mItemDetails = new OperateProjectListBean.ItemsBean();
                        mItemDetails.setAmount(new DecimalFormat("0.00").format(realAmount));
                        mItemDetails.setUnitPrice(bean.getUnitPrice());
                        mItemDetails.setWorkHours(bean.getWorkHours());
                        // A zero price or zero hours would make the list amount zero and the ratio
                        // below a division by zero, so the discount number is forced to "0".
                        if (unitPrice == 0 || workHours == 0) {
                            mItemDetails.setDiscountNumber("0");
                        } else {
                            // Percentage of the list amount that is still charged: 100 / 120 gives
                            // 83.33. A 100% discount gives 0.00, and a discount above the list
                            // amount gives a negative value.
                            double discountNumber = 100 * (realAmount / logrithm);
                            mItemDetails.setDiscountNumber(new DecimalFormat("0.00").format(discountNumber));
                        }
                        mItemDetails.setDiscountPrice(bean.getDiscountPrice());
                        mItemDetails.setId(bean.getItemID());
                        mItemDetails.setItemName(bean.getFlowName());
                        mItemDetails.setName(bean.getFlowName());
                        mItemDetails.setBizTag(bean.getBizTag());
                        mItemDetails.setComment("");
                        // The field is overwritten only when the package supplies a non-empty
                        // value, so an empty value keeps the row's own default.
                        if (!StringUtils.isEmpty(bean.getServiceIsBillUpdate())) {
                            mItemDetails.setServiceIsBillUpdate(bean.getServiceIsBillUpdate());
                        }
                        mItemDetails.setItemCode(bean.getFlowCode());
                        mItemDetails.setServicePackID(bean.getServicePackID());
                        mItemDetails.setServicePackDetailID(bean.getServicePackDetailID());
                        mItemDetails.setServicePackName(bean.getServicePackName());
                        mListProject.add(mItemDetails);
                    } else {
                        double unitPrice = Double.parseDouble(StringUtils.isEmpty(bean.getUnitPrice()) ? "0.00" : bean.getUnitPrice());
                        double qty1 = Double.parseDouble(StringUtils.isEmpty(bean.getFlowQty()) ? "0.00" : bean.getFlowQty());
                        double discountPrice = Double.parseDouble(StringUtils.isEmpty(bean.getDiscountPrice()) ? "0.00" :
                                bean.getDiscountPrice());
                        double logrithm = unitPrice * qty1;
                        // For goods the discount is per unit, so it is scaled by quantity. For
                        // example, 50 × 2 = 100, and 100 − 5 × 2 = 90.00, which gives a discount
                        // number of 90.00.
                        double realAmount = logrithm - (discountPrice * qty1);

                        OperateSelectGoodsBean.ItemsBean mItemDetails = new OperateSelectGoodsBean.ItemsBean();
                        mItemDetails.setAmount(new DecimalFormat("0.00").format(realAmount));
                        mItemDetails.setUnitPrice(bean.getUnitPrice());
                        mItemDetails.setSaleQty(bean.getFlowQty());

                        if (unitPrice == 0 || qty1 == 0) {
                            mItemDetails.setDiscountNumber("0");
                        } else {
                            double discountNumber = 100 * (realAmount / logrithm);
                            mItemDetails.setDiscountNumber(new DecimalFormat("0.00").format(discountNumber));
                        }

                        // The row stores the discount total (5 × 2 = 10.00), while the per-unit
                        // value is kept separately in DiscountPriceOne.
                        double discountPrice2 = qty1 * discountPrice;
                        mItemDetails.setDiscountPrice(new DecimalFormat("0.00").format(discountPrice2));
                        if (!StringUtils.isEmpty(bean.getServiceIsBillUpdate())) {
                            mItemDetails.setServiceIsBillUpdate(bean.getServiceIsBillUpdate());
                        }
                        mItemDetails.setDiscountPriceOne(bean.getDiscountPrice());
                        mItemDetails.setID(bean.getGoodsID());
                        mItemDetails.setChangePrice(bean.getChangePrice());
                        mItemDetails.setBrandName(bean.getBrandName());
                        mItemDetails.setGoodsName(bean.getFlowName());
                        mItemDetails.setBizTag(bean.getBizTag());
                        mItemDetails.setComment("");
                        mItemDetails.setQty(bean.getQty());
                        mItemDetails.setGoodsCode(bean.getFlowCode());
                        mItemDetails.setServicePackID(bean.getServicePackID());
                        mItemDetails.setServicePackDetailID(bean.getServicePackDetailID());
                        mItemDetails.setServicePackName(bean.getServicePackName());
                        mItemDetails.setFactoryCode(bean.getFactoryCode());
                        mItemDetails.setSpec(bean.getSpec());
                        mItemDetails.setErpID(bean.getErpID());
                        mListGoods.add(mItemDetails);

                    }
                }
                // isChange is static, so every instance shares it. It stays false while the
                // package rows are added and for one second afterwards.
                isChange = false;
                mOperateRepairOrderProjectAdapter.addData(mListProject);
                mOperateRepairOrderGoodsAdapter.addData(mListGoods);
                // new Handler() binds to the calling thread's Looper, so the reset runs on that
                // thread after 1000 ms, even if the screen has closed.
                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        isChange= true;
                        Log.e("run2: ",isChange+"" );
                    }
                }, 1000);
                // Totals are recomputed only after both adapters hold the new rows.
                setBottomTotal();
            }
        });
    }


    /* 进入智能推荐配件页面*/
    private void intellectGoods() {
        // The level id comes from the VIN lookup, so recommendations need a queried vehicle. mBean
        // must be non-null here.
        if(!StringUtils.isEmpty(mBean.getNLevelID())){
            intent = new Intent(OperateRepairAddOrderActivity.this,OperateSelectGoodsIntellectRecommendActivity.class);
            intent.putExtra("data",mBean);
            startActivityForResult(intent, 0);
        }else {
            showTextDialog("请输入VIN,查询车型");
        }


    }

    /* 进入选择项目页面*/
    private void chooseProject() {
        // Project selection depends on the car type id. Without it, the user is asked to complete
        // the vehicle data instead.
        if (!StringUtils.isEmpty(mCarTypeId)) {
            List<OperateProjectListBean.ItemsBean> data = mOperateRepairOrderProjectAdapter.getData();
            intent = new Intent(OperateRepairAddOrderActivity.this, OperateSelectProjectActivity.class);
            /*车型id*/
            intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
            intent.putExtra("levelID", LevelID);
            // Passes the rows already chosen so the selection screen can show them. The cast
            // succeeds only if the adapter's list is Serializable, which ArrayList is.
            intent.putExtra("selectData", (Serializable) data);
            startActivityForResult(intent, 0);
        } else {
            showTextDialog("车辆的车辆类型信息缺失，请先完善车辆信息。");
        }
    }

    private void intellectProject() {
        // Checks run in order: vehicle level, then non-empty mileage, then mileage above zero.
        // Text that is not a number throws NumberFormatException in the third check.
        if(StringUtils.isEmpty(mBean.getNLevelID())){
            showTextDialog("请输入VIN,查询车型");
        }else if (StringUtils.isEmpty(etRepairOrderIntoMileage.getText().toString().trim())){
            showTextDialog("进厂里程，必须大于0");
        }else if (Double.parseDouble(etRepairOrderIntoMileage.getText().toString().trim())>0){
            intent = new Intent(OperateRepairAddOrderActivity.this,OperateSelectProjectIntellectRecommendActivity.class);
            intent.putExtra("data",mBean);
            // The mileage is sent untrimmed, even though the checks above trimmed it.
            intent.putExtra("mileage",etRepairOrderIntoMileage.getText().toString());
            startActivityForResult(intent,0);
        }else {
            showTextDialog("进厂里程，必须大于0");
        }


    }


    /* 加载数据*/
    private void loadData() {
        /*数据初始化赋值*/
        List<OperateProjectListBean.ItemsBean> data = new ArrayList<>();
        // workOrderDetailsBean must be set before this runs. Each of the three adapters is
        // replaced, not appended to, so a null or empty list clears that section.
        List<OperateWorkOrderDetailsBean.BillItemDetailListBean> billItemDetailList = workOrderDetailsBean.getBillItemDetailList();
        if (null!=billItemDetailList&&workOrderDetailsBean.getBillItemDetailList().size()>0) {
            List<OperateWorkOrderDetailsBean.BillItemDetailListBean> billItemDetailListEd = workOrderDetailsBean.getBillItemDetailList();
            for (int i = 0; i < billItemDetailListEd.size(); i++) {
                OperateProjectListBean.ItemsBean mItemDetails = new OperateProjectListBean.ItemsBean();
                mItemDetails.setId(billItemDetailListEd.get(i).getItemID());
                mItemDetails.setItemCode(billItemDetailListEd.get(i).getItemCode());
                mItemDetails.setComment(billItemDetailListEd.get(i).getComment());
                // The stored real money becomes the row amount as is, with no recalculation from
                // price and quantity.
                mItemDetails.setAmount(billItemDetailListEd.get(i).getRealMoney());
                mItemDetails.setBizTag(billItemDetailListEd.get(i).getBizTag());
                mItemDetails.setBuilderId(billItemDetailListEd.get(i).getWorkerID());
                mItemDetails.setBuilderName(billItemDetailListEd.get(i).getWorkerName());
                mItemDetails.setBizTag(billItemDetailListEd.get(i).getBizTag());
                mItemDetails.setCardDetailID(billItemDetailListEd.get(i).getCardDetailID());
                mItemDetails.setDiscountNumber(billItemDetailListEd.get(i).getDiscountNumber());
                mItemDetails.setDiscountPrice(billItemDetailListEd.get(i).getDiscountPrice());
                mItemDetails.setItemName(billItemDetailListEd.get(i).getItemName());
                mItemDetails.setName(billItemDetailListEd.get(i).getItemName());
                mItemDetails.setSortID(billItemDetailListEd.get(i).getSortID());
                mItemDetails.setUnitPrice(billItemDetailListEd.get(i).getSalePrice());
                // For project rows the sale quantity holds the work hours.
                mItemDetails.setWorkHours(billItemDetailListEd.get(i).getSaleQty());
                mItemDetails.setExternalSupplierID(billItemDetailListEd.get(i).getExternalSupplierID());
                mItemDetails.setExternalSupplierName(billItemDetailListEd.get(i).getExternalSupplierName());
                mItemDetails.setExternalCostMoney(billItemDetailListEd.get(i).getExternalCostMoney());
                mItemDetails.setItemType(billItemDetailListEd.get(i).getItemType());
                mItemDetails.setServicePackID(billItemDetailListEd.get(i).getServicePackID());
                mItemDetails.setServicePackName(billItemDetailListEd.get(i).getServicePackName());
                mItemDetails.setServicePackDetailID(billItemDetailListEd.get(i).getServicePackDetailID());
                mItemDetails.setSaleManID(billItemDetailListEd.get(i).getSaleManID());
                mItemDetails.setSaleManName(billItemDetailListEd.get(i).getSaleManName());
                data.add(mItemDetails);
            }
        }
        mOperateRepairOrderProjectAdapter.setNewData(data);
        List<OperateSelectGoodsBean.ItemsBean> data1 = new ArrayList<>();
        if (null!=workOrderDetailsBean.getBillPartDetailList()&&workOrderDetailsBean.getBillPartDetailList().size()>0) {
            for (int i = 0; i < workOrderDetailsBean.getBillPartDetailList().size(); i++) {
                OperateWorkOrderDetailsBean.BillPartDetailListBean mItemDetails = workOrderDetailsBean.getBillPartDetailList().get(i);
                OperateSelectGoodsBean.ItemsBean item = new OperateSelectGoodsBean.ItemsBean();
                // Keeps the existing part detail id so the row refers to the saved part line
                // rather than creating a new one.
                item.setBillPartDetailID(mItemDetails.getId());
                item.setID(mItemDetails.getGoodsID());
                item.setGoodsCode(mItemDetails.getGoodsCode());
                item.setComment(mItemDetails.getComment());
                item.setAmount(mItemDetails.getRealMoney());
                item.setBizTag(mItemDetails.getBizTag());
                item.setBuilderName(mItemDetails.getWorkName());
                item.setBizTag(mItemDetails.getBizTag());
                item.setCardDetailID(mItemDetails.getCardDetailID());
                item.setDiscountNumber(mItemDetails.getDiscountNumber());
                // Recovers the per-unit discount from the stored total. For example, 10.00 / 2 =
                // 5.00. Null or non-numeric text in either field throws NumberFormatException.
                double singlePrice = (Double.parseDouble(mItemDetails.getDiscountPrice())/Double.parseDouble(mItemDetails.getSaleQty()));
                item.setDiscountPrice(mItemDetails.getDiscountPrice());
                item.setDiscountPriceOne(new DecimalFormat("0.00").format(singlePrice));
                item.setBrandName(mItemDetails.getBrand());
                item.setGoodsName(mItemDetails.getGoodsName());
                item.setCostPrice(mItemDetails.getCostPrice());
                item.setQty(mItemDetails.getQty());
                item.setSaleQty(mItemDetails.getSaleQty());
                item.setUnitPrice(mItemDetails.getSalePrice());
                item.setSpec(mItemDetails.getSpec());
                item.setUnit(mItemDetails.getUnit());
                item.setServicePackID(mItemDetails.getServicePackID());
                item.setServicePackName(mItemDetails.getServicePackName());
                item.setServicePackDetailID(mItemDetails.getServicePackDetailID());
                item.setSaleManID(mItemDetails.getSaleManID());
                item.setSaleManName(mItemDetails.getSaleManName());
                item.setPickingQty(mItemDetails.getPickingQty());
                item.setErpID(mItemDetails.getErpID());
                data1.add(item);
            }
        }
        mOperateRepairOrderGoodsAdapter.setNewData(data1);
        List<OperateSelectSurchargeBean> data2 = new ArrayList<>();
        if (null!=workOrderDetailsBean.getBillSurchargesList()&&workOrderDetailsBean.getBillSurchargesList().size()>0)
        {
            for (int i = 0; i < workOrderDetailsBean.getBillSurchargesList().size(); i++) {
                OperateWorkOrderDetailsBean.BillSurchargesListBean billSurchargesListBean = workOrderDetailsBean.getBillSurchargesList().get(i);
                OperateSelectSurchargeBean operateSelectSurchargeBean = new OperateSelectSurchargeBean();
                operateSelectSurchargeBean.setComment(billSurchargesListBean.getComment());
                operateSelectSurchargeBean.setId(billSurchargesListBean.getId());
                operateSelectSurchargeBean.setName(billSurchargesListBean.getSurchargesName());
                operateSelectSurchargeBean.setSurchargesCostMoeny(billSurchargesListBean.getSurchargesCostMoeny());
                operateSelectSurchargeBean.setSurchargesID(billSurchargesListBean.getSurchargesID());
                operateSelectSurchargeBean.setSurchargesMoeny(billSurchargesListBean.getSurchargesMoeny());
                operateSelectSurchargeBean.setSurchargesName(billSurchargesListBean.getSurchargesName());
                data2.add(operateSelectSurchargeBean);
            }
        }
        mOperateRepairOrderSurchargeAdapter.setNewData(data2);
    }
   /* 设置车辆保险理赔*/
    private void setInsuranceClaimData(){
        // The request map is rebuilt on each call and carries only the sheet id.
        map = new HashMap<>();
        map.put("sheetID",sheetId);
        BaseObserver<ArrayList<InsuranceClaimObject>> customerObserver =
                new BaseObserver<ArrayList<InsuranceClaimObject>>(this,false) {
                    @Override
                    public void onSuccess(ArrayList<InsuranceClaimObject> model) {
                        // The list is cleared and refilled in place, so other references to it see
                        // the new claims. Results are delivered on the main thread because of
                        // observeOn.
                        insuranceClaimObjects.clear();
                        insuranceClaimObjects.addAll(model);
                    }
                };
        RetrofitUtil.getInstance().getApiService()
                .insuranceClaimList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(customerObserver);
    }

}
