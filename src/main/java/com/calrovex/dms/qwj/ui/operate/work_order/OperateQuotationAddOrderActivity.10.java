package com.calrovex.dms.qwj.ui.operate.work_order;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.repair.UpKeepExcelActivity;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderProjectAdapter;
import com.calrovex.dms.bean.OperateRepairDetailsOrderBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.SubmitGoodsListBean;
import com.calrovex.dms.bean.SubmitProjectListBean;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.StringUtils;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Screen for adding a quotation order. It picks receive times and account type, opens the
 * maintenance table, and builds the project and part lists for submission.
 */
public class OperateQuotationAddOrderActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView, TakePhoto.TakeResultListener, InvokeListener {

    TextView tvRepairOrderReceiveTime;
    TextView tvRepairOrderExpectReceiveTime;
    EditText etRepairOrderIntoMileage;
    TextView etRepairOrderAccountType;
    private Intent intent;
    private List<String> list = new ArrayList<>();
    private OperateRepairDetailsOrderBean carBean = null;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;//项目service工艺适配器
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;//配件service适配器


    /**
     * Clicks from other views are ignored.
     */
    public void onTimerClick(View v) {
        switch (v.getId()) {
            case R.id.tv_repair_order_receive_time:
                showDateTimer(tvRepairOrderReceiveTime);
                break;
            case R.id.tv_repair_order_expect_receive_time:
                showDateTimer(tvRepairOrderExpectReceiveTime);
                break;

        }
    }

    /***
     * 选择时间
     */
    public void showDateTimer(TextView textView) {
        // The same pattern writes the picked time and parses it back when the picker reopens, so
        // changing it on one side breaks the preselection.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Year to minute are shown and seconds stay hidden, so the text never carries seconds.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (!com.blankj.utilcode.util.StringUtils.isEmpty(format.format(date))) {
                    textView.setText(format.format(date));
                }

            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setCancelColor(getResources().getColor(R.color.app))
                .setSubmitColor(getResources().getColor(R.color.app))
                .build();

        // Only a non-empty field preselects its time. Its text must be in yyyy-MM-dd HH:mm form
        // for parse to succeed.
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(textView.getText().toString())) {
            Date date = null;
            try {
                date = format.parse(textView.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            pvTime.setDate(calendar);
        }


        pvTime.show();
    }

    /**
     * @description 获取账户类别
     */
    private void setAccountTypeData() {
        // This local list shadows the field list, which stays untouched. The four account types
        // are fixed in this order.
        List<String> list = new ArrayList<>();
        list.add("客账");
        list.add("保险账");
        list.add("索赔/返修");
        list.add("内部账");
        if (list.size() == 0) {
            Toast.makeText(context, "账户类别为空", Toast.LENGTH_SHORT).show();
            return;
        }
        showPullDialog("type", list, etRepairOrderAccountType);
    }

    /***
     * 保养点击事件
     */
    private void maintainInfo() {
        // The maintenance lookup needs a car level ID and an entered mileage. A missing one stops
        // with a toast and no navigation.
        if (carBean == null || carBean.getNLevelID() == null || TextUtils.isEmpty(carBean.getNLevelID())) {
            Toast.makeText(context, "请选择车型或输入VIN信息", Toast.LENGTH_SHORT).show();
        } else {
            if (etRepairOrderIntoMileage.getText().toString().trim().isEmpty()) {
                Toast.makeText(context, "请输入进厂里程", Toast.LENGTH_SHORT).show();
                return;
            }
            OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();
            bean.setNLevelID(carBean.getNLevelID());
            // Mileage is trimmed and sent both inside the bean and as action_midle. The level ID
            // likewise goes in the bean and as action_level.
            bean.setMilage(etRepairOrderIntoMileage.getText().toString().trim());
            Intent intent = new Intent(this, UpKeepExcelActivity.class);
            intent.putExtra("action_form_key", bean);
            intent.putExtra("action_midle", etRepairOrderIntoMileage.getText().toString().trim());
            intent.putExtra("action_level", carBean.getNLevelID());
            // Action and category reuse the extra key string.
            intent.setAction("action_form_key");
            intent.addCategory("action_form_key");
            startActivity(intent);
        }
    }


    /***
     * 利用项目单项和配件单项，拼装一个大json
     */
    private void saveRepair(String messageType) {
        // SortID is each row's position, so the adapter order is the submitted order.
        List<SubmitProjectListBean> projectListBean = new ArrayList<>();//项目单项的总json
        if (mOperateRepairOrderProjectAdapter.getData().size() > 0) {
            for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().size(); i++) {
                SubmitProjectListBean projectBean = new SubmitProjectListBean();
                projectBean.setSortID(i);
                projectBean.setSalePrice(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice());
                projectBean.setSaleQty(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours());
                // AmountMoney is the undiscounted price × hours, for example 80 × 1.5 = 120.00.
                // The discounted figure goes to RealMoney from getAmount. Unit price and hours
                // must parse as numbers, because nothing here maps empty text to zero.
                double amountMoney =
                        Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice())
                                * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours());
                projectBean.setAmountMoney(new DecimalFormat("0.00").format(amountMoney));
                projectBean.setCardDetailID(mOperateRepairOrderProjectAdapter.getData().get(i).getCardDetailID());
                projectBean.setItemID(mOperateRepairOrderProjectAdapter.getData().get(i).getId());
                projectBean.setItemCode(mOperateRepairOrderProjectAdapter.getData().get(i).getItemCode());
                projectBean.setItemName(mOperateRepairOrderProjectAdapter.getData().get(i).getItemName());
                projectBean.setDiscountPrice(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());
                // A rate that StringUtils.isInfinite flags is sent as 100.00, the no-discount
                // value. setGoodsAmountChange divides by price × quantity, which can be zero.
                if (StringUtils.isInfinite(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountNumber())) {
                    projectBean.setDiscountNumber("100.00");
                } else
                    projectBean.setDiscountNumber(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountNumber());
                projectBean.setBizTag(mOperateRepairOrderProjectAdapter.getData().get(i).getBizTag());
                projectBean.setComment(mOperateRepairOrderProjectAdapter.getData().get(i).getComment());
                projectBean.setRealMoney(mOperateRepairOrderProjectAdapter.getData().get(i).getAmount());
                projectBean.setWorkIds(mOperateRepairOrderProjectAdapter.getData().get(i).getBuilderId());
                projectBean.setWorkName(mOperateRepairOrderProjectAdapter.getData().get(i).getBuilderName());
                projectBean.setSaleManID(mOperateRepairOrderProjectAdapter.getData().get(i).getSaleManID());
                projectBean.setSaleManName(mOperateRepairOrderProjectAdapter.getData().get(i).getSaleManName());
                projectBean.setServicePackDetailID(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackDetailID());
                projectBean.setServicePackID(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackID());
                projectBean.setServicePackName(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackName());
                //外修所需字段
                projectBean.setExternalSupplierID(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalSupplierID());
                projectBean.setExternalSupplierName(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalSupplierName());
                projectBean.setExternalCostMoney(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalCostMoney());
                projectBean.setItemType(mOperateRepairOrderProjectAdapter.getData().get(i).getItemType());
                projectListBean.add(projectBean);
            }
        }
        List<SubmitGoodsListBean> goodsListBeans = new ArrayList<>();//配件单项的总json
        for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().size(); i++) {
            SubmitGoodsListBean goodsBean = new SubmitGoodsListBean();
            // A row without a BillPartDetailID gets a new random UUID on every call, so repeated
            // saves of that row send different IDs.
            if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getBillPartDetailID()))
                goodsBean.setBillPartDetailID(mOperateRepairOrderGoodsAdapter.getData().get(i).getBillPartDetailID());
            else
                goodsBean.setBillPartDetailID(UUID.randomUUID().toString());
            goodsBean.setSortID(i);
            goodsBean.setSalePrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice());
            goodsBean.setSaleQty(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());
            // As for items, AmountMoney is the undiscounted price × quantity, and both must parse
            // as numbers.
            double amountMoney =
                    Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice())
                            * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());
            goodsBean.setAmountMoney(new DecimalFormat("0.00").format(amountMoney));
            goodsBean.setCardDetailID(mOperateRepairOrderGoodsAdapter.getData().get(i).getCardDetailID());
            goodsBean.setGoodsID(mOperateRepairOrderGoodsAdapter.getData().get(i).getID());
            goodsBean.setGoodsCode(mOperateRepairOrderGoodsAdapter.getData().get(i).getGoodsCode());
            goodsBean.setGoodsName(mOperateRepairOrderGoodsAdapter.getData().get(i).getGoodsName());
            goodsBean.setDiscountPrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());
            if (StringUtils.isInfinite(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountNumber())) {
                goodsBean.setDiscountNumber("100.00");
            } else
                goodsBean.setDiscountNumber(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountNumber());
            goodsBean.setBizTag(mOperateRepairOrderGoodsAdapter.getData().get(i).getBizTag());
            goodsBean.setComment(mOperateRepairOrderGoodsAdapter.getData().get(i).getComment());
            goodsBean.setRealMoney(mOperateRepairOrderGoodsAdapter.getData().get(i).getAmount());
            goodsBean.setWorkIds(mOperateRepairOrderGoodsAdapter.getData().get(i).getBuilderId());
            goodsBean.setWorkName(mOperateRepairOrderGoodsAdapter.getData().get(i).getBuilderName());
            goodsBean.setCostPrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getCostPrice());
            // Every submitted part is sent with a picking quantity of 0.
            goodsBean.setPickingQty(0);
            goodsBean.setBrand(mOperateRepairOrderGoodsAdapter.getData().get(i).getBrandName());
            goodsBean.setSpec(mOperateRepairOrderGoodsAdapter.getData().get(i).getSpec());
            goodsBean.setUnit(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnit());
            goodsBean.setSaleManID(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleManID());
            goodsBean.setSaleManName(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleManName());
            goodsBean.setServicePackDetailID(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackDetailID());
            goodsBean.setServicePackID(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackID());
            goodsBean.setServicePackName(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackName());

            goodsListBeans.add(goodsBean);
        }
        // Either list may be empty. Both go out together with messageType.
        setUpdateRepairOrderData(projectListBean, goodsListBeans, messageType);
    }

    /**
     * 实时改变配件总计
     *
     * @param position
     * @param price
     * @param num
     * @param discount
     */
    private void setGoodsAmountChange(int position, String price, String num, String discount) {
        // Empty price, quantity or discount count as zero. Any other non-numeric text makes
        // parseDouble throw NumberFormatException.
        double goodsTotalPrice = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
        double goodsNum = Double.parseDouble(StringUtils.isEmpty(num) ? "0.00" : num);
        double goodsUnDiscount = Double.parseDouble(StringUtils.isEmpty(discount) ? "0.00" : discount);

        if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getCardDetailID()) ||
                !StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getServicePackDetailID())) {//如果是用券添加的配件或是服务包添加的配件
            // For card or service-pack parts the typed discount is ignored and rebuilt from the
            // per-unit discount, so it follows the quantity. For example, 5.00 per unit at
            // quantity 3 gives 15.00.
            goodsUnDiscount = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPriceOne()) * goodsNum;//将修改前的原始优惠金额*数量，就是修改后的优惠金额
        }
        mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(goodsTotalPrice));//单价赋值
        // Quantity is stored as typed, while price and discount are rounded to two decimals.
        mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(num);
        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(goodsUnDiscount));//赋值实时单个折后金额
        Log.e("setChangeGoods: ", price);
        Log.e("getUnitPrice: ", mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice());
        double goodsActualAmount = goodsTotalPrice * goodsNum;
        // The amount is price × quantity minus the whole-line discount, for example 20.00 × 3 −
        // 6.00 = 54.00.
        double amountMoney = goodsActualAmount - goodsUnDiscount;//实时单个配件的总金额(原价-折扣)

        // The rate is the share paid, in percent: 54.00 / 60.00 × 100 = 90.00. Card and
        // service-pack parts keep their stored rate. A zero price or quantity makes the divisor
        // zero.
        if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getCardDetailID()) &&
                StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getServicePackDetailID()))
            //如果是配件不是使用了卡券，才要计算折扣率
            mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(amountMoney / goodsActualAmount * 100));//赋值实时单个折扣率

        mOperateRepairOrderGoodsAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(amountMoney));//赋值实时单个配件总金额
        // Totals are recomputed only after the row holds its new price, quantity, discount and
        // amount.
        setBottomTotal();
    }
}
