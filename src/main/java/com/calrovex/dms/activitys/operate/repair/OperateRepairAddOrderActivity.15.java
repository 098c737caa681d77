package com.calrovex.dms.activitys.operate.repair;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderProjectAdapter;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.SubmitGoodsListBean;
import com.calrovex.dms.bean.SubmitProjectListBean;
import com.calrovex.dms.utils.StringUtils;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Screen for entering a repair order made of project rows, priced by hours, and goods rows, priced
 * by quantity. Each change method rewrites one row in place and then refreshes the bottom total.
 */
public class OperateRepairAddOrderActivity extends BaseActivity{

    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;

    private List<String> list = new ArrayList<>();

    /**
     * Builds the submit lists from the current project and goods rows, in adapter order, and
     * passes them with textDelivery to setAddRepairOrderData. Unit price, hours and quantity must
     * already be numeric strings here. This method has no empty default, so parseDouble throws on
     * empty or non-numeric text.
     */
    private void saveRepair(String textDelivery) {

        List<SubmitProjectListBean> project = new ArrayList<>();

        if (mOperateRepairOrderProjectAdapter.getData().size()>0){
            for (int j = 0; j < mOperateRepairOrderProjectAdapter.getData().size(); j++) {

                SubmitProjectListBean bean = new SubmitProjectListBean();

                // Sort ID is the row's position in the adapter, starting at 0.
                bean.setSortID(j);
                bean.setSalePrice(mOperateRepairOrderProjectAdapter.getData().get(j).getUnitPrice());
                bean.setSaleQty(mOperateRepairOrderProjectAdapter.getData().get(j).getWorkHours());


                // 金额 = 单价 * 工时
                double SalePrice = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(j).getUnitPrice());
                double SaleQty = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(j).getWorkHours());
                // Amount money is the undiscounted total. For example, price 120 and 1.5 hours
                // give 180.00. The discounted amount goes into realMoney instead.
                double a = SalePrice * SaleQty;
                DecimalFormat df = new DecimalFormat("0.00");
                bean.setAmountMoney(df.format(a));

                bean.setCardDetailID(mOperateRepairOrderProjectAdapter.getData().get(j).getCardDetailID());
                bean.setItemID(mOperateRepairOrderProjectAdapter.getData().get(j).getId());
                bean.setItemCode(mOperateRepairOrderProjectAdapter.getData().get(j).getItemCode());
                bean.setItemName(mOperateRepairOrderProjectAdapter.getData().get(j).getItemName());
                bean.setDiscountPrice(mOperateRepairOrderProjectAdapter.getData().get(j).getDiscountPrice());


                // The four-argument change methods can store a non-finite rate when price times
                // hours is 0. Rows that isInfinite accepts are sent with a rate of 100.00.
                if (StringUtils.isInfinite(mOperateRepairOrderProjectAdapter.getData().get(j).getDiscountNumber())){
                    bean.setDiscountNumber("100.00");
                }else {
                    bean.setDiscountNumber(mOperateRepairOrderProjectAdapter.getData().get(j).getDiscountNumber());
                }

                bean.setBizTag(mOperateRepairOrderProjectAdapter.getData().get(j).getBizTag());
                bean.setComment(mOperateRepairOrderProjectAdapter.getData().get(j).getComment());
                bean.setRealMoney(mOperateRepairOrderProjectAdapter.getData().get(j).getAmount());
                bean.setWorkIds(mOperateRepairOrderProjectAdapter.getData().get(j).getBuilderId());
                bean.setWorkName(mOperateRepairOrderProjectAdapter.getData().get(j).getBuilderName());
                bean.setSaleManID(mOperateRepairOrderProjectAdapter.getData().get(j).getSaleManID());
                bean.setSaleManName(mOperateRepairOrderProjectAdapter.getData().get(j).getSaleManName());

                bean.setServicePackDetailID(mOperateRepairOrderProjectAdapter.getData().get(j).getServicePackDetailID());
                bean.setServicePackID(mOperateRepairOrderProjectAdapter.getData().get(j).getServicePackID());
                bean.setServicePackName(mOperateRepairOrderProjectAdapter.getData().get(j).getServicePackName());

                // The bill-update flag is set only for rows that belong to a service pack. Other
                // rows keep the bean's default.
                if (!StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(j).getServicePackDetailID())){
                    bean.setServiceIsBillUpdate(StringUtils.getNullOrString(mOperateRepairOrderProjectAdapter.getData().get(j).getServiceIsBillUpdate()));
                }

                bean. setExternalSupplierID(mOperateRepairOrderProjectAdapter.getData().get(j).getExternalSupplierID());
                bean. setExternalSupplierName(mOperateRepairOrderProjectAdapter.getData().get(j).getExternalSupplierName());
                bean. setExternalCostMoney(mOperateRepairOrderProjectAdapter.getData().get(j).getExternalCostMoney());
                bean.setItemType(mOperateRepairOrderProjectAdapter.getData().get(j).getItemType());

                project.add(bean);
            }
        }

        List<SubmitGoodsListBean> goods = new ArrayList<>();
        for (int j = 0; j < mOperateRepairOrderGoodsAdapter.getData().size(); j++) {

            SubmitGoodsListBean bean = new SubmitGoodsListBean();
            // A fresh random ID is made for each goods row on every save, so saving the same rows
            // twice yields different detail IDs.
            bean.setBillPartDetailID(UUID.randomUUID().toString());
            bean.setSortID(j);
            bean.setSalePrice(mOperateRepairOrderGoodsAdapter.getData().get(j).getUnitPrice());
            bean.setSaleQty(mOperateRepairOrderGoodsAdapter.getData().get(j).getSaleQty());

            // 金额 = 单价 * 数量

            double SalePrice = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(j).getUnitPrice());
            double SaleQty = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(j).getSaleQty());
            double a = SalePrice * SaleQty;
            DecimalFormat df = new DecimalFormat("0.00");
            bean.setAmountMoney(df.format(a));

            bean.setCardDetailID(mOperateRepairOrderGoodsAdapter.getData().get(j).getCardDetailID());
            bean.setGoodsID(mOperateRepairOrderGoodsAdapter.getData().get(j).getID());
            bean.setGoodsCode(mOperateRepairOrderGoodsAdapter.getData().get(j).getGoodsCode());
            bean.setGoodsName(mOperateRepairOrderGoodsAdapter.getData().get(j).getGoodsName());
            bean.setDiscountPrice(mOperateRepairOrderGoodsAdapter.getData().get(j).getDiscountPrice());

            if (StringUtils.isInfinite(mOperateRepairOrderGoodsAdapter.getData().get(j).getDiscountNumber())){
                bean.setDiscountNumber("100.00");
            }else {
                bean.setDiscountNumber(mOperateRepairOrderGoodsAdapter.getData().get(j).getDiscountNumber());
            }

            bean.setBizTag(mOperateRepairOrderGoodsAdapter.getData().get(j).getBizTag());
            bean.setComment(mOperateRepairOrderGoodsAdapter.getData().get(j).getComment());
            bean.setRealMoney(mOperateRepairOrderGoodsAdapter.getData().get(j).getAmount());
            bean.setWorkIds(mOperateRepairOrderGoodsAdapter.getData().get(j).getBuilderId());
            bean.setWorkName(mOperateRepairOrderGoodsAdapter.getData().get(j).getBuilderName());
            bean.setCostPrice(mOperateRepairOrderGoodsAdapter.getData().get(j).getCostPrice());
            // Picking quantity always starts at 0 on a new order.
            bean.setPickingQty(0);
            bean.setBrand(mOperateRepairOrderGoodsAdapter.getData().get(j).getBrandName());
            bean.setFactoryCode(mOperateRepairOrderGoodsAdapter.getData().get(j).getFactoryCode());
            bean.setSpec(mOperateRepairOrderGoodsAdapter.getData().get(j).getSpec());
            bean.setUnit(mOperateRepairOrderGoodsAdapter.getData().get(j).getUnit());
            bean.setSaleManID(mOperateRepairOrderGoodsAdapter.getData().get(j).getSaleManID());
            bean.setSaleManName(mOperateRepairOrderGoodsAdapter.getData().get(j).getSaleManName());

            bean.setServicePackDetailID(mOperateRepairOrderGoodsAdapter.getData().get(j).getServicePackDetailID());
            bean.setServicePackID(mOperateRepairOrderGoodsAdapter.getData().get(j).getServicePackID());
            bean.setServicePackName(mOperateRepairOrderGoodsAdapter.getData().get(j).getServicePackName());

            if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(j).getServicePackDetailID())){
                bean.setServiceIsBillUpdate(StringUtils.getNullOrString(mOperateRepairOrderGoodsAdapter.getData().get(j).getServiceIsBillUpdate()));
            }

            goods.add(bean);
        }

        setAddRepairOrderData(project, goods, textDelivery);

    }

    /**
     * d is a discount amount subtracted from price times quantity, not a rate, and the rate is
     * derived from it. Empty inputs count as 0.
     */
    private void setGoodsAmountChange(int i, String p, String w, String d) {
        double price = Double.parseDouble(StringUtils.isEmpty(p)?"0.00":p);
        double num = Double.parseDouble(StringUtils.isEmpty(w)?"0.00":w);
        double dis = Double.parseDouble(StringUtils.isEmpty(d)?"0.00":d);

        mOperateRepairOrderGoodsAdapter.getData().get(i).setUnitPrice(new DecimalFormat("0.00").format(price));
        // Quantity is stored exactly as typed, while the price is reformatted to two decimals.
        // Project hours, by contrast, are reformatted.
        mOperateRepairOrderGoodsAdapter.getData().get(i).setSaleQty(w);

        double money = price * num;
        double fahh = money - dis;
        mOperateRepairOrderGoodsAdapter.getData().get(i).setAmount(new DecimalFormat("0.00").format(fahh));
        // The rate is the payable share of price times quantity, in percent. Price 50, quantity 2
        // and discount 20 give amount 80.00 and rate 80.00. When price times quantity is 0 this
        // divides by zero, and the stored rate is not a finite number.
        mOperateRepairOrderGoodsAdapter.getData().get(i).setDiscountNumber(new DecimalFormat("0.00").format(fahh / money * 100));
        setBottomTotal();
    }

    /**
     * Recomputes amount and discount price from the row's stored rate, for when price or quantity
     * changes but the rate stays.
     */
    private void setGoodsAmountChange(int i, String p, String w) {

        double price = Double.parseDouble(StringUtils.isEmpty(p)?"0.00":p);
        double num = Double.parseDouble(StringUtils.isEmpty(w)?"0.00":w);
        String discount = mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountNumber();
        double dis = Double.parseDouble(StringUtils.isEmpty(discount)?"0.00":discount);

        mOperateRepairOrderGoodsAdapter.getData().get(i).setUnitPrice(new DecimalFormat("0.00").format(price));
        mOperateRepairOrderGoodsAdapter.getData().get(i).setSaleQty(w);

        double money = price * num;
        // Here the stored rate is the payable percent. Price 50, quantity 2 and rate 80 give
        // amount 80.00 and discount price 20.00. An empty or 0 rate is parsed as 0, so the amount
        // becomes 0.00 and the whole 100.00 becomes discount.
        double fahh = money / 100 * dis;
        mOperateRepairOrderGoodsAdapter.getData().get(i).setAmount(new DecimalFormat("0.00").format(fahh));
        mOperateRepairOrderGoodsAdapter.getData().get(i).setDiscountPrice(new DecimalFormat("0.00").format(money - fahh));
        setBottomTotal();
    }

    private void setProjectAmountChange(int i, String p, String workHours, String d) {

        double price = Double.parseDouble(StringUtils.isEmpty(p)?"0.00":p);
        double num = Double.parseDouble(StringUtils.isEmpty(workHours)?"0.00":workHours);
        double dis = Double.parseDouble(StringUtils.isEmpty(d)?"0.00":d);

        mOperateRepairOrderProjectAdapter.getData().get(i).setUnitPrice(new DecimalFormat("0.00").format(price));
        mOperateRepairOrderProjectAdapter.getData().get(i).setWorkHours(new DecimalFormat("0.00").format(num));

        double money = price * num;
        double fahh = money - dis;

        mOperateRepairOrderProjectAdapter.getData().get(i).setAmount(new DecimalFormat("0.00").format(fahh));
        mOperateRepairOrderProjectAdapter.getData().get(i).setDiscountNumber(new DecimalFormat("0.00").format(fahh / money * 100));
        setBottomTotal();
    }

    private void setProjectAmountChange(int i, String p, String workHours) {

        double price = Double.parseDouble(StringUtils.isEmpty(p)?"0.00":p);
        double num = Double.parseDouble(StringUtils.isEmpty(workHours)?"0.00":workHours);
        String discount = mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountNumber();
        double dis = Double.parseDouble(StringUtils.isEmpty(discount)?"0.00":discount);

        mOperateRepairOrderProjectAdapter.getData().get(i).setUnitPrice(new DecimalFormat("0.00").format(price));
        mOperateRepairOrderProjectAdapter.getData().get(i).setWorkHours(new DecimalFormat("0.00").format(num));

        // a discount of 0 means no discount
        double aaa;
        if (dis==0){
            aaa = price * num;
        }else {
            // Price 100, 1.5 hours and rate 90 give amount 135.00, and the discount price becomes
            // 15.00.
            aaa = dis * (price * num / 100);
        }

        mOperateRepairOrderProjectAdapter.getData().get(i).setAmount(new DecimalFormat("0.00").format(aaa));

        // A rate above 100 makes this negative, and the discount price is then held at 0.00.
        double fahh = (price * num) - aaa;

        mOperateRepairOrderProjectAdapter.getData().get(i).setDiscountPrice(new DecimalFormat("0.00").
                format(fahh>0?fahh:0));

        setBottomTotal();
    }

    /**
     * Opens a picker covering year through second and writes the choice into view as yyyy-MM-dd
     * HH:mm:ss. With isToDay, the latest selectable time is the moment the picker is built. The
     * start is never bounded. Whenever the picker is dismissed, mImageView's rotation is reset to
     * 0, whether or not a time was chosen.
     */
    private void setTime(TextView view, ImageView mImageView, boolean isToDay) {

        TimePickerView pvTime = new TimePickerBuilder(OperateRepairAddOrderActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                view.setText(sdf.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .setTitleText("选择时间")
                .setTitleColor(R.color.blue)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .setRangDate(null, isToDay?Calendar.getInstance():null)
                .build();
        pvTime.show();
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                mImageView.setRotation(0f);
            }
        });
    }

}
