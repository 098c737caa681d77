package com.calrovex.dms.activitys.operate.repair;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderProjectAdapter;
import com.calrovex.dms.bean.OperateGoodsIntellectRecommendBean;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.OperateSelectVIPBean;
import com.calrovex.dms.bean.OperateServicePackageConvertBean;
import com.calrovex.dms.utils.StringUtils;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OperateRepairAddOrderActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance of this screen. Each bulk add or replace below
     * sets it to false, and a delayed Handler task sets it back to true 500 or 1000 ms later.
     * Anything that reads it in that window sees the change as still in progress.
     */
    public static boolean isChange = true;
    EditText etRepairOrderVin;
    /**
     *  选供应商
     */
    private String supplierId = null;
    private TextView tv_popup_supplier;

    /**
     * 维修项目适配器
     */
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    /**
     * 维修配件适配器
     */
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    /**
     * 维修配件替换位置
     */
    private int mRepairGoodsIndex = 0;
    private List<String> list = new ArrayList<>();



    /**
     * Applies the result of a picker screen, chosen by requestCode. Only case 666 checks
     * resultCode. The other cases expect data to be non-null and to carry their extra, and they
     * cast the Serializable extra to the list or bean type they expect.
     */
    private void activityResultOther(int requestCode, Intent data, int resultCode) {
        switch (requestCode) {
            case 666:
                //车型选择
                if (resultCode == 2 && data.getStringExtra("content") != null) {
                    String content = data.getStringExtra("content");
                    data.getStringExtra("image");
                    data.getBooleanExtra("import", true);
                    etRepairOrderVin.setText(content);
                    // Passes the text after it has been written to the field, trimmed and
                    // upper-cased, rather than the raw extra.
                    setMoreCarModelData(etRepairOrderVin.getText().toString().trim().toUpperCase());
                }
                break;
            case 4://选择供应商
                // There is no resultCode check here, so a missing "supplierId" extra sets
                // supplierId to null.
                String carString = data.getStringExtra("supplierId");
                supplierId = carString;
                tv_popup_supplier.setText(data.getStringExtra("supplierName"));
                break;

            case 200:
                //选择的多项目
                List<OperateProjectListBean.ItemsBean> mProjectAdapterData = (List<OperateProjectListBean.ItemsBean>) data.getSerializableExtra("project_data");
                for (int i = 0; i < mProjectAdapterData.size(); i++) {
                    // Line amount = unit price × work hours − discount, with empty fields read as
                    // 0. For example 80 × 1.5 − 20 gives 100.00. Non-numeric text makes
                    // parseDouble throw.
                    double amount = Double.parseDouble(StringUtils.isEmpty(mProjectAdapterData.get(i).getUnitPrice()) ? "0.00" : mProjectAdapterData.get(i).getUnitPrice())
                            * Double.parseDouble(StringUtils.isEmpty(mProjectAdapterData.get(i).getWorkHours()) ? "0.00" : mProjectAdapterData.get(i).getWorkHours())
                            - Double.parseDouble(StringUtils.isEmpty(mProjectAdapterData.get(i).getDiscountPrice()) ? "0.00" : mProjectAdapterData.get(i).getDiscountPrice());
                    // DecimalFormat rounds HALF_EVEN and uses the default locale's decimal
                    // separator.
                    mProjectAdapterData.get(i).setAmount(new DecimalFormat("0.00").format(amount));
                    mProjectAdapterData.get(i).setComment("");
                }

                isChange = false;
                mOperateRepairOrderProjectAdapter.addData(mProjectAdapterData);
                // Handler() binds to the calling thread's Looper, so the flag is reset on that
                // thread after the delay. setBottomTotal below runs first, while the flag is still
                // false.
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        isChange = true;
                        Log.e("run2: ",""+isChange);
                    }
                }, 500);
                setBottomTotal();
                break;
            case 300:
                //选择的多配件
                List<OperateSelectGoodsBean.ItemsBean> mGoodsAdapterData = (List<OperateSelectGoodsBean.ItemsBean>) data.getSerializableExtra("goods_data");
                loadGoodsData(mGoodsAdapterData);
                break;
            case 400://替换
                //选择的单
                Log.e("onActivityResult: ", "" + mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                OperateSelectGoodsBean.ItemsBean mGoods = (OperateSelectGoodsBean.ItemsBean) data.getSerializableExtra("replace_data");
                // Copies only the identity fields of the chosen part onto the existing row. That
                // row keeps its own quantity, unit price, discount and amount.
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setBrandName(mGoods.getBrandName());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsName(mGoods.getGoodsName());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setID(mGoods.getID());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsCode(mGoods.getGoodsCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setFactoryCode(mGoods.getFactoryCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setOEMCode(mGoods.getOEMCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSpec(mGoods.getSpec());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setUnit(mGoods.getUnit());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchCarModel(mGoods.getMatchCarModel());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchPlateNumber(mGoods.getMatchPlateNumber());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setCategoryID(mGoods.getCategoryID());// 商品分类ID
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setFactoryCode(mGoods.getFactoryCode());//厂商编号
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setComment("");//备注
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSaleQty(mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());//数量
                Log.e("onActivityResult1: ", "" + mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                isChange = false;
                // Only the replaced row is redrawn; the rest of the list is not rebound.
                mOperateRepairOrderGoodsAdapter.notifyItemChanged(mRepairGoodsIndex);
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        isChange = true;
                        Log.e("run2: ",""+isChange);
                    }
                }, 500);
                setBottomTotal();
                break;
            case 500://智能推荐
                //选择的多配件
                List<OperateGoodsIntellectRecommendBean> mGoodsData = (List<OperateGoodsIntellectRecommendBean>) data.getSerializableExtra("goods_intellect_data");
                List<OperateSelectGoodsBean.ItemsBean> mGoodsAdapterData1 = new ArrayList<>();
                // Converts each recommended part into a goods row, field by field, and clears its
                // comment.
                for (int i = 0; i < mGoodsData.size(); i++) {
                    OperateSelectGoodsBean.ItemsBean bean = new OperateSelectGoodsBean.ItemsBean();
                    bean.setCardDetailID(mGoodsData.get(i).getCardDetailID());
                    bean.setAmount(mGoodsData.get(i).getAmount());
                    bean.setUnitPrice(mGoodsData.get(i).getUnitPrice());
                    bean.setSaleQty(mGoodsData.get(i).getSaleQty());
                    bean.setDiscountNumber(mGoodsData.get(i).getDiscountNumber());
                    bean.setDiscountPrice(mGoodsData.get(i).getDiscountPrice());
                    bean.setID(mGoodsData.get(i).getID());
                    bean.setBrandName(mGoodsData.get(i).getBrandName());
                    bean.setGoodsName(mGoodsData.get(i).getGoodsName());
                    bean.setBizTag(mGoodsData.get(i).getBizTag());
                    bean.setComment("");
                    bean.setQty(StringUtils.getNullOrStringNum(mGoodsData.get(i).getQty()));
                    bean.setGoodsCode(mGoodsData.get(i).getGoodsCode());//商品编码
                    bean.setFactoryCode(mGoodsData.get(i).getFactoryCode());//厂商编码
                    bean.setErpID(mGoodsData.get(i).getErpID());
                    mGoodsAdapterData1.add(bean);
                }
                isChange = false;
                mOperateRepairOrderGoodsAdapter.addData(mGoodsAdapterData1);
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        isChange = true;
                        Log.e("run2: ",""+isChange);
                    }
                }, 500);
                setBottomTotal();
                break;
            case 100://VIP
                //会员卡项目与配件
                List<OperateSelectVIPBean.ListBean> mVIPAdapterData = (List<OperateSelectVIPBean.ListBean>) data.getSerializableExtra("vip_data");
                List<OperateProjectListBean.ItemsBean> mVIPProjectAdapterData = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> mVIPGoodsAdapterData = new ArrayList<>();

                for (int i = 0; i < mVIPAdapterData.size(); i++) {
                    // flowType 2 becomes a labour project row. Every other flow type becomes a
                    // goods row.
                    if (mVIPAdapterData.get(i).getFlowType() == 2) {
                        OperateProjectListBean.ItemsBean bean = new OperateProjectListBean.ItemsBean();
                        bean.setCardDetailID(mVIPAdapterData.get(i).getCardDetailID());
                        bean.setAmount(mVIPAdapterData.get(i).getAmount());
                        bean.setUnitPrice(mVIPAdapterData.get(i).getUnitPrice());
                        bean.setWorkHours(mVIPAdapterData.get(i).getWorkHours());
                        bean.setDiscountNumber(mVIPAdapterData.get(i).getDiscountNumber());
                        bean.setDiscountPrice(mVIPAdapterData.get(i).getDiscountPrice());
                        bean.setId(mVIPAdapterData.get(i).getItemID());
                        bean.setItemName(mVIPAdapterData.get(i).getFlowName());
                        bean.setName(mVIPAdapterData.get(i).getFlowName());
                        bean.setBizTag(mVIPAdapterData.get(i).getBizTag());
                        bean.setComment("");
                        bean.setItemCode(mVIPAdapterData.get(i).getFlowCode());
                        mVIPProjectAdapterData.add(bean);
                    } else {
                        OperateSelectGoodsBean.ItemsBean bean = new OperateSelectGoodsBean.ItemsBean();
                        bean.setCardDetailID(mVIPAdapterData.get(i).getCardDetailID());
                        bean.setAmount(mVIPAdapterData.get(i).getAmount());
                        bean.setUnitPrice(mVIPAdapterData.get(i).getUnitPrice());
                        bean.setSaleQty(mVIPAdapterData.get(i).getSaleQty());
                        bean.setDiscountNumber(mVIPAdapterData.get(i).getDiscountNumber());
                        // Here the card's discount price is per unit, so the row's discount is
                        // quantity × that price, for example 3 × 5 = 15.00. The per-unit value is
                        // kept in discountPriceOne. Unlike the other cases, there is no
                        // empty-string fallback, so both strings must be numeric.
                        double discountPriceT = Double.parseDouble(mVIPAdapterData.get(i).getSaleQty()) * Double.parseDouble(mVIPAdapterData.get(i).getDiscountPrice());
                        bean.setDiscountPrice(new DecimalFormat("0.00").format(discountPriceT));
                        bean.setDiscountPriceOne(mVIPAdapterData.get(i).getDiscountPrice());//单个折扣金额
                        bean.setID(mVIPAdapterData.get(i).getGoodsID());
                        bean.setBrandName(mVIPAdapterData.get(i).getBrandName());
                        bean.setGoodsName(mVIPAdapterData.get(i).getFlowName());
                        bean.setFactoryCode(mVIPAdapterData.get(i).getFactoryCode());//厂商编码
                        bean.setSpec(mVIPAdapterData.get(i).getSpec());//规格
                        bean.setBizTag(mVIPAdapterData.get(i).getBizTag());
                        bean.setComment("");
                        bean.setQty(mVIPAdapterData.get(i).getQty());//库存数量
                        bean.setGoodsCode(mVIPAdapterData.get(i).getFlowCode());//商品编码
                        bean.setErpID(mVIPAdapterData.get(i).getErpID());
                        mVIPGoodsAdapterData.add(bean);
                    }
                }
                // Both adapters are filled before the flag resets. The longer 1000 ms delay covers
                // the two lists being updated.
                isChange = false;
                mOperateRepairOrderProjectAdapter.addData(mVIPProjectAdapterData);
                mOperateRepairOrderGoodsAdapter.addData(mVIPGoodsAdapterData);
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        isChange = true;
                        Log.e("run2: ",""+isChange);
                    }
                }, 1000);
                setBottomTotal();
                break;
            case 800://服务套餐
                List<OperateServicePackageConvertBean> mVIPAdapterDataS = (List<OperateServicePackageConvertBean>) data.getSerializableExtra("servicePackageData");
                List<OperateProjectListBean.ItemsBean> mVIPProjectAdapterDataS = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> mVIPGoodsAdapterDataS = new ArrayList<>();

                for (int i = 0; i < mVIPAdapterDataS.size(); i++) {
                    // flowType is a String here, compared with "2", so it must not be null.
                    if (mVIPAdapterDataS.get(i).getFlowType().equals("2")) {
                        double m = Double.parseDouble(StringUtils.isEmpty(mVIPAdapterDataS.get(i).getUnitPrice()) ? "0.00" : mVIPAdapterDataS.get(i).getUnitPrice());
                        double unitWorkHours = Double.parseDouble(StringUtils.isEmpty(mVIPAdapterDataS.get(i).getWorkHours()) ? "0.00" : mVIPAdapterDataS.get(i).getWorkHours());
                        double disMoney = Double.parseDouble(StringUtils.isEmpty(mVIPAdapterDataS.get(i).getDiscountPrice()) ? "0.00" : mVIPAdapterDataS.get(i).getDiscountPrice());//折扣金额
                        // Gross = unit price × work hours, and the net amount subtracts the
                        // discount once. For example, 100 × 2 = 200 and 200 − 50 = 150.00.
                        double amount = m * unitWorkHours;//总金额
                        double amountSum = amount - disMoney;
                        OperateProjectListBean.ItemsBean bean = new OperateProjectListBean.ItemsBean();
                        bean.setAmount(new DecimalFormat("0.00").format(amountSum));
                        bean.setUnitPrice(mVIPAdapterDataS.get(i).getUnitPrice());
                        bean.setWorkHours(mVIPAdapterDataS.get(i).getWorkHours());
                        // If price or hours is zero, the gross is 0 and the percentage would
                        // divide by zero, which gives NaN or Infinity for doubles. "0" is stored
                        // instead.
                        if (m==0||unitWorkHours==0){
                            bean.setDiscountNumber("0");
                        }else {
                            // discountNumber is the net as a percentage of the gross. For example,
                            // 150 / 200 × 100 = 75.00.
                            bean.setDiscountNumber(new DecimalFormat("0.00").format(amountSum/amount*100));
                        }
                        bean.setDiscountPrice(mVIPAdapterDataS.get(i).getDiscountPrice());
                        bean.setId(mVIPAdapterDataS.get(i).getItemID());
                        bean.setItemName(mVIPAdapterDataS.get(i).getFlowName());
                        bean.setName(mVIPAdapterDataS.get(i).getFlowName());
                        bean.setBizTag(mVIPAdapterDataS.get(i).getBizTag());
                        bean.setComment("");
                        bean.setItemCode(mVIPAdapterDataS.get(i).getFlowCode());

                        bean.setServicePackID(mVIPAdapterDataS.get(i).getServicePackID());
                        bean.setServicePackDetailID(mVIPAdapterDataS.get(i).getServicePackDetailID());
                        bean.setServicePackName(mVIPAdapterDataS.get(i).getServicePackName());
                        mVIPProjectAdapterDataS.add(bean);
                    } else {
                        double m = Double.parseDouble(StringUtils.isEmpty(mVIPAdapterDataS.get(i).getUnitPrice()) ? "0.00" : mVIPAdapterDataS.get(i).getUnitPrice());
                        double t = Double.parseDouble(StringUtils.isEmpty(mVIPAdapterDataS.get(i).getFlowQty()) ? "0.00" : mVIPAdapterDataS.get(i).getFlowQty());
                        double disMoney = Double.parseDouble(StringUtils.isEmpty(mVIPAdapterDataS.get(i).getDiscountPrice()) ? "0.00" : mVIPAdapterDataS.get(i).getDiscountPrice());//折扣金额
                        // For goods, the discount is per unit, so it is multiplied by quantity.
                        // For example, price 30 and quantity 4 give 120. A per-unit discount of 5
                        // gives 20, so the net is 100.00.
                        double amount = m * t;//总金额
                        double realAmount = amount - disMoney * t;//实收费用
                        OperateSelectGoodsBean.ItemsBean bean = new OperateSelectGoodsBean.ItemsBean();
                        bean.setAmount(new DecimalFormat("0.00").format(realAmount));
                        bean.setUnitPrice(mVIPAdapterDataS.get(i).getUnitPrice());
                        bean.setSaleQty(mVIPAdapterDataS.get(i).getFlowQty());
                        // This guards against dividing by a zero gross in the same way as the
                        // project branch. For example, 100 / 120 × 100 = 83.33.
                        if (m==0||t==0){
                            bean.setDiscountNumber("0");
                        }else {
                            bean.setDiscountNumber(new DecimalFormat("0.00").format(realAmount/amount*100));
                        }
                        double discountPriceT = t * disMoney;
                        bean.setDiscountPrice(new DecimalFormat("0.00").format(discountPriceT));
                        // The discount is stored both as the quantity total in discountPrice and
                        // per unit in discountPriceOne.
                        bean.setDiscountPriceOne(mVIPAdapterDataS.get(i).getDiscountPrice());//单个折扣金额
                        bean.setID(mVIPAdapterDataS.get(i).getGoodsID());
                        bean.setBrandName(mVIPAdapterDataS.get(i).getBrandName());
                        bean.setGoodsName(mVIPAdapterDataS.get(i).getFlowName());
                        bean.setBizTag(mVIPAdapterDataS.get(i).getBizTag());
                        bean.setComment("");
                        bean.setQty(mVIPAdapterDataS.get(i).getQty());//库存数量
                        bean.setGoodsCode(mVIPAdapterDataS.get(i).getFlowCode());//商品编码
                        // Rows from a service package carry its ids and name, which are not set by
                        // the other picker results.
                        bean.setServicePackID(mVIPAdapterDataS.get(i).getServicePackID());
                        bean.setServicePackDetailID(mVIPAdapterDataS.get(i).getServicePackDetailID());
                        bean.setServicePackName(mVIPAdapterDataS.get(i).getServicePackName());

                        bean.setFactoryCode(mVIPAdapterDataS.get(i).getFactoryCode());
                        bean.setSpec(mVIPAdapterDataS.get(i).getSpec());
                        bean.setErpID(mVIPAdapterDataS.get(i).getErpID());
                        mVIPGoodsAdapterDataS.add(bean);
                    }
                }
                isChange = false;
                mOperateRepairOrderProjectAdapter.addData(mVIPProjectAdapterDataS);
                mOperateRepairOrderGoodsAdapter.addData(mVIPGoodsAdapterDataS);
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        isChange = true;
                        Log.e("run2: ",""+isChange);
                    }
                }, 1000);
                setBottomTotal();
                break;
        }
    }

}
