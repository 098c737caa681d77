package com.calrovex.dms.activitys.operate.repair;

import android.util.Log;
import android.view.View;
import android.widget.TextView;
import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderProjectAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderSurchargeAdapter;
import com.calrovex.dms.bean.CarLabel;
import com.calrovex.dms.bean.CustomerLabel;
import com.calrovex.dms.bean.OperateCarDetailsBean;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateRepairDetailsOrderBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.OperateSelectSurchargeBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen that shows an existing repair order for updating. It fetches the order by sheet ID and
 * maps its item, part and surcharge rows into the beans used by the list adapters.
 */
public class OperateRepairUpdateOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    TextView tvRepairOrderReceiveTime;
    TextView tvRepairOrderExpectReceiveTime;

    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    private Map<String, Object> map;
    private BaseObserver<OperateRepairDetailsOrderBean> mOrderDetailsObserver;
    private String mSheetId = "";
    private OperateRepairDetailsOrderBean mBean;
    TextView shopWayTxt;

    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;
    private boolean isDetailsFlag = false;
    private List<String> list = new ArrayList<>();

    TextView createOrderTimeTxt;

    TextView customerCommentTxt;

    TagFlowLayout carLabel;

    TagFlowLayout customerLabel;

    /**
     * Loads the repair order for mSheetId and fills the header fields, the item, part and
     * surcharge lists, then the builder, car, salesperson and total sections. The insurance-claim
     * section is set before the request is sent.
     */
    private void setOrderDetailsData() {
        setInsuranceClaimData();

        // A fresh map is built for each request. This is needed because carCustomerDetailsData()
        // reassigns the same field with its own key.
        map = new HashMap<>();
        map.put("sheetID", mSheetId);
        mOrderDetailsObserver = new BaseObserver<OperateRepairDetailsOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairDetailsOrderBean bean) {
                // The field must be assigned before carCustomerDetailsData() runs, because that
                // method reads the car ID from it.
                mBean = bean;
                createOrderTimeTxt.setText(bean.getBillDate());//创建订单时间
                tvRepairOrderReceiveTime.setText(bean.getPickTime());//接单时间
                tvRepairOrderExpectReceiveTime.setText(bean.getEstimatedDeliveryTime());//预计交车时间
                shopWayTxt.setText(bean.getShopWay());
                setCarData();
                queryCustomerMoney();
                isDetailsFlag = false;
                List<OperateProjectListBean.ItemsBean> mProjectList = new ArrayList<>();
                if (bean.getBillItemDtail() != null && bean.getBillItemDtail().size() > 0) {
                    for (int i = 0; i < bean.getBillItemDtail().size(); i++) {
                        // This local shadows the mBean field. Inside the loop mBean is the new
                        // list item, while the field still holds the whole order set above.
                        OperateProjectListBean.ItemsBean mBean = new OperateProjectListBean.ItemsBean();
                        mBean.setId(bean.getBillItemDtail().get(i).getItemID());
                        mBean.setItemCode(bean.getBillItemDtail().get(i).getItemCode());
                        mBean.setComment(bean.getBillItemDtail().get(i).getComment());
                        mBean.setAmount(bean.getBillItemDtail().get(i).getRealMoney());
                        mBean.setBizTag(bean.getBillItemDtail().get(i).getBizTag());
                        mBean.setBuilderId(bean.getBillItemDtail().get(i).getWorkerID());
                        mBean.setBuilderName(bean.getBillItemDtail().get(i).getWorkerName());
                        mBean.setBizTag(bean.getBillItemDtail().get(i).getBizTag());
                        mBean.setCardDetailID(bean.getBillItemDtail().get(i).getCardDetailID());
                        mBean.setCategoryID(bean.getBillItemDtail().get(i).getCategoryID());
                        mBean.setDiscountNumber(bean.getBillItemDtail().get(i).getDiscountNumber());
                        mBean.setDiscountPrice(bean.getBillItemDtail().get(i).getDiscountPrice());
                        mBean.setItemName(bean.getBillItemDtail().get(i).getItemName());
                        mBean.setName(bean.getBillItemDtail().get(i).getName());
                        mBean.setSortID(bean.getBillItemDtail().get(i).getSortID());
                        mBean.setUnitPrice(bean.getBillItemDtail().get(i).getSalePrice());
                        mBean.setWorkHours(bean.getBillItemDtail().get(i).getSaleQty());
                        if(!StringUtils.isEmpty(bean.getBillItemDtail().get(i).getServiceIsBillUpdate()))
                            mBean.setServiceIsBillUpdate(bean.getBillItemDtail().get(i).getServiceIsBillUpdate());
                        mBean.setExternalSupplierID(bean.getBillItemDtail().get(i).getExternalSupplierID());
                        mBean.setExternalSupplierName(bean.getBillItemDtail().get(i).getExternalSupplierName());
                        mBean.setExternalCostMoney(bean.getBillItemDtail().get(i).getExternalCostMoney());
                        mBean.setItemType(bean.getBillItemDtail().get(i).getItemType());
                        mBean.setServicePackID(bean.getBillItemDtail().get(i).getServicePackID());
                        mBean.setServicePackName(bean.getBillItemDtail().get(i).getServicePackName());
                        mBean.setServicePackDetailID(bean.getBillItemDtail().get(i).getServicePackDetailID());
                        mBean.setSaleManID(bean.getBillItemDtail().get(i).getSaleManID());
                        mBean.setSaleManName(bean.getBillItemDtail().get(i).getSaleManName());
                        mProjectList.add(mBean);
                    }
                }
                Log.i("json1", new Gson().toJson(mProjectList));
                // setNewData replaces the whole list. When the order has no item rows an empty
                // list is passed, so rows from an earlier load are cleared.
                mOperateRepairOrderProjectAdapter.setNewData(mProjectList);
                List<OperateSelectGoodsBean.ItemsBean> mGoodsList = new ArrayList<>();
                if (bean.getBillPartDtail() != null && bean.getBillPartDtail().size() > 0) {
                    for (int i = 0; i < bean.getBillPartDtail().size(); i++) {
                        OperateSelectGoodsBean.ItemsBean mBean = new OperateSelectGoodsBean.ItemsBean();
                        // The detail row's own id and the goods id are kept apart:
                        // billPartDetailID names the row on this order, while ID names the goods.
                        mBean.setBillPartDetailID(bean.getBillPartDtail().get(i).getId());
                        mBean.setID(bean.getBillPartDtail().get(i).getGoodsID());
                        mBean.setGoodsCode(bean.getBillPartDtail().get(i).getGoodsCode());
                        mBean.setComment(bean.getBillPartDtail().get(i).getComment());
                        mBean.setAmount(bean.getBillPartDtail().get(i).getRealMoney());
                        mBean.setBizTag(bean.getBillPartDtail().get(i).getBizTag());
                        mBean.setBuilderId(bean.getBillPartDtail().get(i).getWorkerID());
                        mBean.setChangePrice(bean.getBillPartDtail().get(i).getChangePrice());
                        // Copied only when non-empty, so an empty or null server value leaves the
                        // item's own default in place.
                        if(!StringUtils.isEmpty(bean.getBillPartDtail().get(i).getServiceIsBillUpdate()))
                            mBean.setServiceIsBillUpdate(bean.getBillPartDtail().get(i).getServiceIsBillUpdate());
                        mBean.setBuilderName(bean.getBillPartDtail().get(i).getWorkerName());
                        mBean.setBizTag(bean.getBillPartDtail().get(i).getBizTag());
                        mBean.setCardDetailID(bean.getBillPartDtail().get(i).getCardDetailID());
                        // A part tied to a card detail always ends with an empty
                        // serviceIsBillUpdate, overriding any value copied above. This check must
                        // stay after that copy, or the copied value would win.
                        if (!StringUtils.isEmpty(bean.getBillPartDtail().get(i).getCardDetailID()))
                            mBean.setServiceIsBillUpdate("");
                        mBean.setCategoryID(bean.getBillPartDtail().get(i).getCategoryID());
                        mBean.setDiscountNumber(bean.getBillPartDtail().get(i).getDiscountNumber());
                        // Per-unit discounted price is the line's discounted total divided by its
                        // sale quantity, kept to two decimals: a discountPrice of "90" with a
                        // saleQty of "4" gives 22.5, stored as "22.50". Both strings must parse as
                        // numbers, because Double.parseDouble throws on null or non-numeric text
                        // and aborts the rest of onSuccess.
                        double money = Double.parseDouble(bean.getBillPartDtail().get(i).getDiscountPrice()) / Double.parseDouble(bean.getBillPartDtail().get(i).getSaleQty());
                        mBean.setDiscountPrice(bean.getBillPartDtail().get(i).getDiscountPrice());
                        mBean.setDiscountPriceOne(new DecimalFormat("0.00").format(money));
                        mBean.setBrandName(bean.getBillPartDtail().get(i).getBrandName());
                        mBean.setGoodsName(bean.getBillPartDtail().get(i).getGoodsName());
                        mBean.setCostPrice(bean.getBillPartDtail().get(i).getCostPrice());
                        mBean.setQty(bean.getBillPartDtail().get(i).getQty());
                        mBean.setSaleQty(bean.getBillPartDtail().get(i).getSaleQty());
                        mBean.setUnitPrice(bean.getBillPartDtail().get(i).getSalePrice());
                        mBean.setSpec(bean.getBillPartDtail().get(i).getSpec());
                        mBean.setFactoryCode(bean.getBillPartDtail().get(i).getFactoryCode());
                        mBean.setUnit(bean.getBillPartDtail().get(i).getUnit());
                        mBean.setServicePackID(bean.getBillPartDtail().get(i).getServicePackID());
                        mBean.setServicePackName(bean.getBillPartDtail().get(i).getServicePackName());
                        mBean.setServicePackDetailID(bean.getBillPartDtail().get(i).getServicePackDetailID());
                        mBean.setSaleManID(bean.getBillPartDtail().get(i).getSaleManID());
                        mBean.setSaleManName(bean.getBillPartDtail().get(i).getSaleManName());
                        mBean.setPickingQty(bean.getBillPartDtail().get(i).getPickingQty());
                        mBean.setErpID(bean.getBillPartDtail().get(i).getErpID());
                        mBean.setLocation(bean.getBillPartDtail().get(i).getLocation());
                        mBean.setDmsQty(bean.getBillPartDtail().get(i).getDmsQty());
                        mBean.setShopQty(bean.getBillPartDtail().get(i).getShopQty());
                        mBean.setUnit_name(bean.getBillPartDtail().get(i).getUnit_name());
                        mBean.setUnit_rate(bean.getBillPartDtail().get(i).getUnit_rate());
                        mGoodsList.add(mBean);
                    }
                }
                mOperateRepairOrderGoodsAdapter.setNewData(mGoodsList);

                List<OperateSelectSurchargeBean> mSurchargeList = new ArrayList<>();

                if (bean.getBillSurcharges() != null && bean.getBillSurcharges().size() > 0) {
                    for (int i = 0; i < bean.getBillSurcharges().size(); i++) {
                        OperateSelectSurchargeBean mBean = new OperateSelectSurchargeBean();
                        mBean.setComment(bean.getBillSurcharges().get(i).getComment());
                        mBean.setId(bean.getBillSurcharges().get(i).getId());
                        mBean.setName(bean.getBillSurcharges().get(i).getSurchargesName());
                        mBean.setSurchargesCostMoeny(bean.getBillSurcharges().get(i).getSurchargesCostMoeny());
                        mBean.setSurchargesID(bean.getBillSurcharges().get(i).getSurchargesID());
                        mBean.setSurchargesMoeny(bean.getBillSurcharges().get(i).getSurchargesMoeny());
                        mBean.setSurchargesName(bean.getBillSurcharges().get(i).getSurchargesName());
                        mSurchargeList.add(mBean);
                    }
                }
                mOperateRepairOrderSurchargeAdapter.setNewData(mSurchargeList);
                // These calls run only after all three adapters have their new lists.
                setBuilderData();
                // Car and customer details need the car ID of the order just loaded, so that
                // request is only started from here.
                carCustomerDetailsData();
                queryOperateRepairOrderSalerList();
                setBottomTotal();
            }
        };
        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // onSuccess can update views directly.
        RetrofitUtil.getInstance().getApiService().
                queryOperateRepairOrderDetails(map).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(mOrderDetailsObserver);
    }

    /**
     * Loads car and customer details for mBean's car and fills the customer comment and the two
     * label rows. mBean must already hold the loaded order.
     */
    private void carCustomerDetailsData() {
        map = new HashMap<>();
        map.put("id", mBean.getCarID());
        mOperateCarDetailsObserver = new BaseObserver<OperateCarDetailsBean>(this, false) {
            @Override
            public void onSuccess(OperateCarDetailsBean mBean) {
                // An empty or null customer comment is shown as "-".
                customerCommentTxt.setText("客户备注：" + (StringUtils.isEmpty(mBean.getCustomerComment()) ? "-" : mBean.getCustomerComment()));

                ArrayList<CarLabel> regionList = mBean.getCarLabel();
                // The adapter is only replaced when there are labels, so an empty or null list
                // leaves whatever carLabel already showed.
                if (regionList != null && regionList.size() > 0) {
                    TagAdapter<CarLabel> roomTagAdapter = new
                            TagAdapter<CarLabel>(regionList) {

                                @Override
                                public View getView(FlowLayout parent, int position, CarLabel
                                        auditOrderQueryInfoBean) {
                                    // Inflated with attachToRoot false so the layout params come
                                    // from the parent while TagFlowLayout adds the returned view
                                    // itself.
                                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_car_label_bg, carLabel, false);
                                    tv.setText(auditOrderQueryInfoBean.getName());
                                    return tv;
                                }

                            };
                    carLabel.setAdapter(roomTagAdapter);
                }

                ArrayList<CustomerLabel> customerList = mBean.getCustomerLables();
                // As with car labels, an empty or null list leaves customerLabel unchanged.
                if (customerList != null && customerList.size() > 0) {
                    TagAdapter<CustomerLabel> roomTagAdapter2 = new
                            TagAdapter<CustomerLabel>(customerList) {

                                @Override
                                public View getView(FlowLayout parent, int position, CustomerLabel lable) {
                                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_label_bg, customerLabel, false);
                                    tv.setText(lable.getName());
                                    return tv;
                                }

                            };
                    customerLabel.setAdapter(roomTagAdapter2);
                }

            }
        };
        RetrofitUtil.getInstance().getApiService().
                queryOperateCarDetails(map).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(mOperateCarDetailsObserver);
    }

}
