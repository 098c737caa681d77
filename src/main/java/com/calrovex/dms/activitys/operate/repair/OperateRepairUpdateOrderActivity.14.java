package com.calrovex.dms.activitys.operate.repair;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.parts_mall.order.PartsMallConfirmOrderFinishActivity;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderProjectAdapter;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.RepairAutoPurchaseBean;
import com.calrovex.dms.bean.RepairSubmitBean;
import com.calrovex.dms.bean.SubmitGoodsListBean;
import com.calrovex.dms.bean.SubmitProjectListBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Screen for updating a repair order.
 */
public class OperateRepairUpdateOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private Map<String, Object> mMap;
    private Intent intent;

    private void setAutoPurchase(List<OperateSelectGoodsBean.ItemsBean> list) {
        mMap = new HashMap<>();
        ArrayList<RepairSubmitBean> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            OperateSelectGoodsBean.ItemsBean bean = list.get(i);
            // The quantity to purchase is saleQty minus qty, computed in BigDecimal so no float
            // rounding enters. Example: saleQty 5, qty 2 gives "3". Every item is added whatever
            // the sign of the result, including zero.
            BigDecimal amount = new BigDecimal(StringUtils.getNullOrStringNum(bean.getSaleQty())).subtract(new BigDecimal(StringUtils.getNullOrStringNum(bean.getQty())));
            list1.add(new RepairSubmitBean(amount.toString(), bean.getID()));
        }
        // The whole list is sent as one JSON string under the key "list". mMap is replaced on
        // every call.
        mMap.put("list", new Gson().toJson(list1));
        // An empty input list sends no request and opens no screen.
        if (list1.size() > 0) {
            BaseObserver<RepairAutoPurchaseBean> observer = new BaseObserver<RepairAutoPurchaseBean>(this, true) {
                @Override
                public void onSuccess(RepairAutoPurchaseBean bean) {
                    // Opens the confirm screen with the warehouse and mall IDs returned by the
                    // auto purchase call.
                    intent = new Intent(OperateRepairUpdateOrderActivity.this, PartsMallConfirmOrderFinishActivity.class);
                    intent.putExtra("warehouse_id", bean.getIntel_id());
                    intent.putExtra("mall_id", bean.getSales_id());
                    startActivity(intent);
                }
            };
            // The request runs on the io scheduler, and the result is delivered on the main
            // thread, so startActivity in onSuccess runs on the UI thread.
            RetrofitUtil.getInstance()
                    .getApiService()
                    .autoPurchase(mMap)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    /**
     * Builds the project and goods submit lists from the current adapter rows and hands both to
     * setUpdateRepairOrderData. The remark and needConfirm are passed through unchanged.
     */
    private void saveRepair(String remark, boolean needConfirm) {
        List<SubmitProjectListBean> list = new ArrayList<>();
        if (mOperateRepairOrderProjectAdapter.getData().size() > 0) {
            for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().size(); i++) {
                SubmitProjectListBean bean = new SubmitProjectListBean();
                // The sort ID is the row's position in the adapter, so the on-screen order is the
                // order submitted.
                bean.setSortID(i);
                bean.setSalePrice(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice());
                bean.setSaleQty(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours());
                // AmountMoney is the undiscounted price times hours, while realMoney below carries
                // the discounted amount. Example: 120 times 1.5 gives "180.00". Both fields must
                // parse as numbers here, because no empty-string fallback is applied as in the
                // recalculation methods.
                double sale = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours());
                bean.setAmountMoney(new DecimalFormat("0.00").format(sale));
                bean.setCardDetailID(mOperateRepairOrderProjectAdapter.getData().get(i).getCardDetailID());
                bean.setItemID(mOperateRepairOrderProjectAdapter.getData().get(i).getId());
                bean.setItemCode(mOperateRepairOrderProjectAdapter.getData().get(i).getItemCode());
                bean.setItemName(mOperateRepairOrderProjectAdapter.getData().get(i).getItemName());
                bean.setDiscountPrice(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());
                // The discount is a percentage where 100.00 means full price, matching the
                // realAmount formula in setProjectAmountChange. A value flagged by
                // StringUtils.isInfinite is replaced with 100.00 instead of being sent as is.
                if (StringUtils.isInfinite(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountNumber())) {
                    bean.setDiscountNumber("100.00");
                } else {
                    bean.setDiscountNumber(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountNumber());
                }
                bean.setBizTag(mOperateRepairOrderProjectAdapter.getData().get(i).getBizTag());
                bean.setComment(mOperateRepairOrderProjectAdapter.getData().get(i).getComment());
                bean.setRealMoney(mOperateRepairOrderProjectAdapter.getData().get(i).getAmount());
                bean.setWorkIds(mOperateRepairOrderProjectAdapter.getData().get(i).getBuilderId());
                bean.setWorkName(mOperateRepairOrderProjectAdapter.getData().get(i).getBuilderName());
                bean.setSaleManID(mOperateRepairOrderProjectAdapter.getData().get(i).getSaleManID());
                bean.setSaleManName(mOperateRepairOrderProjectAdapter.getData().get(i).getSaleManName());
                bean.setServicePackDetailID(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackDetailID());
                bean.setServicePackID(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackID());
                bean.setServicePackName(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackName());
                // ServiceIsBillUpdate is only set when present and otherwise keeps the bean's
                // default.
                if (!StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(i).getServiceIsBillUpdate())) {
                    bean.setServiceIsBillUpdate(StringUtils.getNullOrString(mOperateRepairOrderProjectAdapter.getData().get(i).getServiceIsBillUpdate()));
                }
                bean.setExternalSupplierID(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalSupplierID());
                bean.setExternalSupplierName(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalSupplierName());
                bean.setExternalCostMoney(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalCostMoney());
                bean.setItemType(mOperateRepairOrderProjectAdapter.getData().get(i).getItemType());
                list.add(bean);
            }
        }
        List<SubmitGoodsListBean> list1 = new ArrayList<>();
        for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().size(); i++) {
            SubmitGoodsListBean bean = new SubmitGoodsListBean();
            // A row that already has a detail ID keeps it. A new row gets a fresh random UUID, so
            // every submitted goods row carries an ID.
            if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getBillPartDetailID())) {
                bean.setBillPartDetailID(mOperateRepairOrderGoodsAdapter.getData().get(i).getBillPartDetailID());
            } else {
                bean.setBillPartDetailID(UUID.randomUUID().toString());
            }
            bean.setSortID(i);
            bean.setSalePrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice());
            bean.setSaleQty(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());
            double sale = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());
            bean.setAmountMoney(new DecimalFormat("0.00").format(sale));
            bean.setCardDetailID(mOperateRepairOrderGoodsAdapter.getData().get(i).getCardDetailID());
            bean.setGoodsID(mOperateRepairOrderGoodsAdapter.getData().get(i).getID());
            bean.setGoodsCode(mOperateRepairOrderGoodsAdapter.getData().get(i).getGoodsCode());
            bean.setGoodsName(mOperateRepairOrderGoodsAdapter.getData().get(i).getGoodsName());
            bean.setDiscountPrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());
            if (StringUtils.isInfinite(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountNumber())) {
                bean.setDiscountNumber("100.00");
            } else {
                bean.setDiscountNumber(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountNumber());
            }
            bean.setBizTag(mOperateRepairOrderGoodsAdapter.getData().get(i).getBizTag());
            bean.setComment(mOperateRepairOrderGoodsAdapter.getData().get(i).getComment());
            bean.setRealMoney(mOperateRepairOrderGoodsAdapter.getData().get(i).getAmount());
            bean.setWorkIds(mOperateRepairOrderGoodsAdapter.getData().get(i).getBuilderId());
            bean.setWorkName(mOperateRepairOrderGoodsAdapter.getData().get(i).getBuilderName());
            bean.setCostPrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getCostPrice());
            // Picking quantity is always submitted as 0 from this screen.
            bean.setPickingQty(0);
            bean.setBrand(mOperateRepairOrderGoodsAdapter.getData().get(i).getBrandName());
            bean.setFactoryCode(mOperateRepairOrderGoodsAdapter.getData().get(i).getFactoryCode());
            bean.setSpec(mOperateRepairOrderGoodsAdapter.getData().get(i).getSpec());
            bean.setUnit(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnit());
            bean.setSaleManID(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleManID());
            bean.setSaleManName(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleManName());
            bean.setServicePackDetailID(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackDetailID());
            bean.setServicePackID(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackID());
            bean.setServicePackName(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackName());
            if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getServiceIsBillUpdate())) {
                bean.setServiceIsBillUpdate(StringUtils.getNullOrString(mOperateRepairOrderGoodsAdapter.getData().get(i).getServiceIsBillUpdate()));
            }
            list1.add(bean);
        }
        // Logs the full JSON of both lists under the tag json1.
        Log.i("json1", new Gson().toJson(list));
        Log.i("json1", new Gson().toJson(list1));
        setUpdateRepairOrderData(list, list1, remark, needConfirm);
    }

    // region============================= 选择商品 价格改变 重新计算 =============================

    private void setGoodsAmountChange(int position, String price, String num) {
        // An empty price or quantity counts as 0.00, so the row's amounts become 0.00 and not an
        // error. Non-numeric text still throws.
        double priceD = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
        double numD = Double.parseDouble(StringUtils.isEmpty(num) ? "0.00" : num);
        String discount = mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountNumber();
        // The discount is a percentage, and an empty discount counts as 0, which makes the real
        // amount 0. Example: price 50, qty 2, discount 90 gives amount 100, real 90.00, and
        // discount price 10.00.
        double discountD = Double.parseDouble(StringUtils.isEmpty(discount) ? "0.00" : discount);
        mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(priceD));
        // Quantity is stored exactly as typed, while project work hours are reformatted to two
        // decimals.
        mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(num);
        //单价*数量 = 总金额
        double amount = priceD * numD;
        // 实际金额 = 总金额/100.00*折扣
        double realAmount = amount / 100.00 * discountD;
        mOperateRepairOrderGoodsAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(realAmount));
        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(amount - realAmount));
        // Refreshes the bottom totals after the row changed.
        setBottomTotal();
    }

    private void setGoodsAmountChange(int position, String price, String num, String amount1) {
        double priceD = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
        double numD = Double.parseDouble(StringUtils.isEmpty(num) ? "0.00" : num);
        double amount1D = Double.parseDouble(StringUtils.isEmpty(amount1) ? "0.00" : amount1);
        mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(priceD));
        mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(num);
        //单价*数量 = 总金额
        double amount = priceD * numD;
        // 实际金额 = 总金额-优惠金额
        double realAmount = amount - amount1D;
        mOperateRepairOrderGoodsAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(realAmount));
        // When price or quantity is zero, amount is 0 and this division gives NaN or infinity, so
        // the stored discount is not a plain number. saveRepair checks this field with
        // StringUtils.isInfinite before submitting. Example: price 50, qty 2, discount money 10
        // gives real 90.00 and discount 90.00.
        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(realAmount / amount * 100.00));

        setBottomTotal();
    }

    // endregion
    // region============================= 选择项目 工时改变 重新计算 =============================

    private void setProjectAmountChange(int position, String price, String num, String amount1) {
        double priceD = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
        double numD = Double.parseDouble(StringUtils.isEmpty(num) ? "0.00" : num);
        double amount1D = Double.parseDouble(StringUtils.isEmpty(amount1) ? "0.00" : amount1);
        mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(priceD));
        mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(numD));
        //单价*数量 = 总金额
        double amount = priceD * numD;
        // 实际金额 = 总金额-优惠金额
        double realAmount = amount - amount1D;
        mOperateRepairOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(realAmount));
        // Same derivation as the goods overload: a zero price or zero hours makes the discount NaN
        // or infinite, which saveRepair tests with StringUtils.isInfinite. Example: price 80,
        // hours 1.5, discount money 30 gives real 90.00 and discount 75.00.
        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(realAmount / amount * 100.00));
        setBottomTotal();
    }

    private void setProjectAmountChange(int position, String price, String num) {
        double priceD = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
        double numD = Double.parseDouble(StringUtils.isEmpty(num) ? "0.00" : num);
        String discount = mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountNumber();
        double discountD = Double.parseDouble(StringUtils.isEmpty(discount) ? "0.00" : discount);
        mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(priceD));
        mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(numD));
        //单价*数量 = 总金额
        double amount = priceD * numD;
        // 实际金额 = 总金额/100.00*折扣
        double realAmount = amount / 100.00 * discountD;
        mOperateRepairOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(realAmount));
        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(amount - realAmount));
        setBottomTotal();
    }

    // endregion

    private void setTime(final TextView tv, final ImageView iv, boolean isStart) {
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The text is written in the form yyyy-MM-dd HH:mm:ss, for example 2000-01-31
                // 08:05:00.
                tv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, true, true, true})
                .setTitleText("选择时间")
                .setTitleColor(R.color.blue)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .setRangDate(null, isStart ? Calendar.getInstance() : null)
                .build();
        timePickerView.show();
        // The arrow image is turned back to 0 degrees whenever the picker closes, whether or not a
        // time was chosen.
        timePickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                iv.setRotation(0);
            }
        });
    }

    private List<String> list = new ArrayList<>();

}
