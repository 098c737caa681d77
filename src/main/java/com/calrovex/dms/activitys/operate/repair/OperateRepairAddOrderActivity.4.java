package com.calrovex.dms.activitys.operate.repair;

import android.widget.EditText;
import android.widget.TextView;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderProjectAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderSurchargeAdapter;
import com.calrovex.dms.bean.OperateCarDetailsBean;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateRepairDetailsOrderBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.OperateSelectSurchargeBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateRepairAddOrderActivity extends BaseActivity {

    TextView tvRepairOrderBusinessType;

    EditText etRepairOrderRepairman;
    EditText etRepairOrderRepairmanPhone;
    TextView etRepairOrderAccountType;

    TextView cardTxt;
    TextView moneyTxt;
    TextView owemoneyTxt;
    TextView desmoneyTxt;

    private String mCustomerId = "";
    private String sheetId;
    private boolean isDetailsFlag = false;
    private Map<String, Object> map;
    private List<String> list = new ArrayList<>();
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;

    /**
     * Loads the order identified by sheetId, fills the header fields and rebuilds the project,
     * goods and surcharge lists from the response. sheetId is sent as is, including when null.
     */
    private void setOrderDetailsData() {
        //设置保险理赔相关信息
        setInsuranceClaimData();
        // Replaces the field map on every call. queryCustomerMoney builds its own local map and
        // does not touch this one.
        map = new HashMap<>();
        map.put("sheetID", sheetId);
        BaseObserver<OperateRepairDetailsOrderBean> observer = new BaseObserver<OperateRepairDetailsOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairDetailsOrderBean bean) {
                //业务类型
                tvRepairOrderBusinessType.setText(bean.getBizTag());
                //送车人
                etRepairOrderRepairman.setText(bean.getSongCarRen());
                //送车人电话
                etRepairOrderRepairmanPhone.setText(bean.getSongCarRenPhone());
                //结算帐套
                etRepairOrderAccountType.setText(bean.getAccountCategory());
                //客户id
                mCustomerId = bean.getCustomerID();
                //查询客户余额、抵用券
                queryCustomerMoney();
                //查询未结算单据
                queryUnCheckOutOrder();

                // Reset before the three adapters are refilled from the loaded order.
                isDetailsFlag = false;
                List<OperateProjectListBean.ItemsBean> listProject = new ArrayList<>();
                if (bean.getBillItemDtail() != null && bean.getBillItemDtail().size() > 0) {
                    for (int i = 0; i < bean.getBillItemDtail().size(); i++) {
                        OperateProjectListBean.ItemsBean project = new OperateProjectListBean.ItemsBean();
                        project.setId(bean.getBillItemDtail().get(i).getItemID());
                        project.setItemCode(bean.getBillItemDtail().get(i).getItemCode());
                        project.setComment(bean.getBillItemDtail().get(i).getComment());
                        // Amount is taken from realMoney, unitPrice from salePrice and workHours
                        // from saleQty, so field names differ between the detail bean and the list
                        // bean.
                        project.setAmount(bean.getBillItemDtail().get(i).getRealMoney());
                        project.setBizTag(bean.getBillItemDtail().get(i).getBizTag());
                        project.setBuilderId(bean.getBillItemDtail().get(i).getWorkerID());
                        project.setBuilderName(bean.getBillItemDtail().get(i).getWorkerName());
                        project.setBizTag(bean.getBillItemDtail().get(i).getBizTag());
                        project.setCardDetailID(bean.getBillItemDtail().get(i).getCardDetailID());
                        project.setServiceIsBillUpdate(bean.getBillItemDtail().get(i).getServiceIsBillUpdate());
                        // Rows tied to a card detail get serviceIsBillUpdate cleared to "". This
                        // must come after the plain copy just above, or the server value would
                        // survive.
                        if (!StringUtils.isEmpty(bean.getBillItemDtail().get(i).getCardDetailID())) {
                            project.setServiceIsBillUpdate("");
                        }
                        project.setCategoryID(bean.getBillItemDtail().get(i).getCategoryID());
                        project.setDiscountNumber(bean.getBillItemDtail().get(i).getDiscountNumber());
                        project.setDiscountPrice(bean.getBillItemDtail().get(i).getDiscountPrice());
                        project.setItemName(bean.getBillItemDtail().get(i).getItemName());
                        project.setName(bean.getBillItemDtail().get(i).getName());
                        project.setSortID(bean.getBillItemDtail().get(i).getSortID());
                        project.setUnitPrice(bean.getBillItemDtail().get(i).getSalePrice());
                        project.setWorkHours(bean.getBillItemDtail().get(i).getSaleQty());
                        project.setExternalSupplierID(bean.getBillItemDtail().get(i).getExternalSupplierID());
                        project.setExternalSupplierName(bean.getBillItemDtail().get(i).getExternalSupplierName());
                        project.setExternalCostMoney(bean.getBillItemDtail().get(i).getExternalCostMoney());
                        project.setItemType(bean.getBillItemDtail().get(i).getItemType());
                        project.setServicePackID(bean.getBillItemDtail().get(i).getServicePackID());
                        project.setServicePackName(bean.getBillItemDtail().get(i).getServicePackName());
                        project.setServicePackDetailID(bean.getBillItemDtail().get(i).getServicePackDetailID());
                        project.setSaleManID(bean.getBillItemDtail().get(i).getSaleManID());
                        project.setSaleManName(bean.getBillItemDtail().get(i).getSaleManName());
                        listProject.add(project);
                    }
                }
                // setNewData replaces the whole list. When the order has no item details, an empty
                // list is passed and any earlier rows are cleared.
                mOperateRepairOrderProjectAdapter.setNewData(listProject);
                List<OperateSelectGoodsBean.ItemsBean> listParts = new ArrayList<>();
                if (bean.getBillPartDtail() != null && bean.getBillPartDtail().size() > 0) {
                    for (int i = 0; i < bean.getBillPartDtail().size(); i++) {
                        OperateSelectGoodsBean.ItemsBean parts = new OperateSelectGoodsBean.ItemsBean();
                        // BillPartDetailID takes the detail row's own id, while ID below takes the
                        // goods id. The two are distinct keys.
                        parts.setBillPartDetailID(bean.getBillPartDtail().get(i).getId());
                        parts.setID(bean.getBillPartDtail().get(i).getGoodsID());//商品ID
                        parts.setGoodsCode(bean.getBillPartDtail().get(i).getGoodsCode());
                        parts.setComment(bean.getBillPartDtail().get(i).getComment());
                        parts.setAmount(bean.getBillPartDtail().get(i).getRealMoney());
                        parts.setBizTag(bean.getBillPartDtail().get(i).getBizTag());
                        parts.setBuilderId(bean.getBillPartDtail().get(i).getWorkerID());
                        parts.setBuilderName(bean.getBillPartDtail().get(i).getWorkerName());
                        parts.setBizTag(bean.getBillPartDtail().get(i).getBizTag());
                        parts.setCardDetailID(bean.getBillPartDtail().get(i).getCardDetailID());
                        parts.setChangePrice(bean.getBillPartDtail().get(i).getChangePrice());
                        parts.setServiceIsBillUpdate(bean.getBillPartDtail().get(i).getServiceIsBillUpdate());
                        // The same rule as for project rows: a non-empty cardDetailID overrides
                        // the copied serviceIsBillUpdate with "".
                        if (!StringUtils.isEmpty(bean.getBillPartDtail().get(i).getCardDetailID())) {
                            parts.setServiceIsBillUpdate("");
                        }
                        parts.setCategoryID(bean.getBillPartDtail().get(i).getCategoryID());
                        parts.setDiscountNumber(bean.getBillPartDtail().get(i).getDiscountNumber());
                        //单件优惠价 = 优惠金额 / 销售数量
                        double salePrice = Double.parseDouble(bean.getBillPartDtail().get(i).getDiscountPrice());
                        double saleQty = Double.parseDouble(bean.getBillPartDtail().get(i).getSaleQty());
                        // Per-unit discount = total discount / sale quantity, e.g. 30 / 4 = 7.5,
                        // which formats as "7.50". A saleQty of 0 gives Infinity or NaN instead of
                        // throwing.
                        double discountPrice = salePrice / saleQty;
                        // DiscountPrice keeps the server's total string unchanged. Only
                        // DiscountPriceOne carries the per-unit value computed above.
                        parts.setDiscountPrice(bean.getBillPartDtail().get(i).getDiscountPrice());
                        parts.setDiscountPriceOne(new DecimalFormat("0.00").format(discountPrice));
                        parts.setBrandName(bean.getBillPartDtail().get(i).getBrandName());
                        parts.setGoodsName(bean.getBillPartDtail().get(i).getGoodsName());
                        parts.setCostPrice(bean.getBillPartDtail().get(i).getCostPrice());
                        parts.setQty(bean.getBillPartDtail().get(i).getQty());
                        parts.setSaleQty(bean.getBillPartDtail().get(i).getSaleQty());
                        parts.setUnitPrice(bean.getBillPartDtail().get(i).getSalePrice());
                        parts.setSpec(bean.getBillPartDtail().get(i).getSpec());
                        parts.setUnit(bean.getBillPartDtail().get(i).getUnit());
                        parts.setServicePackID(bean.getBillPartDtail().get(i).getServicePackID());
                        parts.setServicePackName(bean.getBillPartDtail().get(i).getServicePackName());
                        parts.setServicePackDetailID(bean.getBillPartDtail().get(i).getServicePackDetailID());
                        parts.setSaleManID(bean.getBillPartDtail().get(i).getSaleManID());
                        parts.setSaleManName(bean.getBillPartDtail().get(i).getSaleManName());
                        parts.setErpID(bean.getBillPartDtail().get(i).getErpID());
                        listParts.add(parts);
                    }
                }
                // When there are no part details, an empty list replaces the earlier rows.
                mOperateRepairOrderGoodsAdapter.setNewData(listParts);

                List<OperateSelectSurchargeBean> listSurcharge = new ArrayList<>();
                if (bean.getBillSurcharges() != null && bean.getBillSurcharges().size() > 0) {
                    for (int i = 0; i < bean.getBillSurcharges().size(); i++) {
                        OperateSelectSurchargeBean surcharge = new OperateSelectSurchargeBean();
                        surcharge.setComment(bean.getBillSurcharges().get(i).getComment());
                        surcharge.setId(bean.getBillSurcharges().get(i).getId());
                        surcharge.setName(bean.getBillSurcharges().get(i).getSurchargesName());
                        surcharge.setSurchargesCostMoeny(bean.getBillSurcharges().get(i).getSurchargesCostMoeny());
                        surcharge.setSurchargesID(bean.getBillSurcharges().get(i).getSurchargesID());
                        surcharge.setSurchargesMoeny(bean.getBillSurcharges().get(i).getSurchargesMoeny());
                        surcharge.setSurchargesName(bean.getBillSurcharges().get(i).getSurchargesName());
                        listSurcharge.add(surcharge);
                    }
                }
                // An order with no surcharges leaves this adapter empty rather than holding stale
                // rows.
                mOperateRepairOrderSurchargeAdapter.setNewData(listSurcharge);
                // Runs only after the project, goods and surcharge adapters all hold the new rows,
                // so the builder data and bottom totals see this order's data.
                setBuilderData();
                //底部统计
                setBottomTotal();
                //查询维修单业务员
                queryOperateRepairOrderSalerList();
            }
        };
        // The request runs on the IO scheduler, and results are delivered on the Android main
        // thread, so onSuccess may update views directly.
        RetrofitUtil.getInstance().getApiService()
                .queryOperateRepairOrderDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fetches the balance figures for mCustomerId and shows coupon count, money, amount owed and
     * deposit. If it runs before the order details set the id, it sends "".
     */
    private void queryCustomerMoney() {
        BaseObserver<OperateCarDetailsBean> observer = new BaseObserver<OperateCarDetailsBean>(this, false) {
            @Override
            public void onSuccess(OperateCarDetailsBean bean) {
                // Coupon count is shown in the form "可用：N张", and the three money fields are
                // prefixed with "¥".
                cardTxt.setText("可用：" + StringUtils.getNullOrStringNum(bean.getCoupon()) + "张");
                moneyTxt.setText("¥" + StringUtils.getNullOrStringNum(bean.getMoney()));
                owemoneyTxt.setText("¥" + StringUtils.getNullOrStringNum(bean.getStayInMoney()));
                desmoneyTxt.setText("¥" + StringUtils.getNullOrStringNum(bean.getDepositMoney()));
            }
        };
        Map<String, Object> map = new HashMap<>();
        map.put("customerID", mCustomerId);
        RetrofitUtil.getInstance().getApiService()
                .queryCustomerMoney(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
