package com.calrovex.dms.qwj.ui.operate.work_order;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import com.calrovex.dms.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderProjectAdapter;
import com.calrovex.dms.bean.OperateGoodsIntellectRecommendBean;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.OperateSelectVIPBean;
import com.calrovex.dms.bean.OperateServicePackageConvertBean;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.StringUtils;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OperateQuotationAddOrderActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView, TakePhoto.TakeResultListener, InvokeListener {

    private String supplierId = null;

    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;

    private TextView tv_popup_supplier;

    private int mRepairGoodsIndex = 0;

    private String carColor;

    private List<String> list = new ArrayList<>();

    EditText etRepairOrderVin;

    /**
     * 处理其他页面返回内容
     *
     * @param requestCode
     * @param data
     * @param resultCode
     */
    private void activityResultOther(int requestCode, Intent data, int resultCode) {
        // Every branch but the default reads from data without a null check, so the caller must
        // pass a non-null Intent for these request codes. Results from unmatched request codes go
        // to TakePhoto.
        switch (requestCode) {
            case 4:
                //供应商选择返回数据
                supplierId = data.getStringExtra("supplierId");
                tv_popup_supplier.setText(data.getStringExtra("supplierName"));

                break;
            case 6://界面更换出厂颜色回调
                // The color is only stored in carColor. Nothing is displayed here.
                carColor = data.getStringExtra("color");
                break;
            case 666:
                //扫描VIN返回数据
                if (resultCode == 2) {
                    // The VIN field is filled only when the scanner reports result code 2 and
                    // returns non-null content. Anything else leaves it unchanged.
                    if (data.getStringExtra("content") != null) {
                        String numberImageKey = data.getStringExtra("content");

                        data.getStringExtra("image");

                        data.getBooleanExtra("import", true);

                        etRepairOrderVin.setText(numberImageKey);

                    }
                }
                break;
            case 100:
                //选择VIP卡返回数据
                List<OperateSelectVIPBean.ListBean> vipListItems = (List<OperateSelectVIPBean.ListBean>) data.getSerializableExtra("vip_data");
                List<OperateProjectListBean.ItemsBean> vipProjectItems = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> vipGoodsItems = new ArrayList<>();

                // A null vip_data list throws here, while an empty list adds nothing but still
                // toggles isChange and recomputes the totals.
                for (int i = 0; i < vipListItems.size(); i++) {
                    // flowType 2 becomes a project row and every other value becomes a goods row.
                    if (vipListItems.get(i).getFlowType() == 2) {
                        OperateProjectListBean.ItemsBean itemProject = new OperateProjectListBean.ItemsBean();
                        itemProject.setCardDetailID(vipListItems.get(i).getCardDetailID());
                        itemProject.setAmount(vipListItems.get(i).getAmount());
                        itemProject.setUnitPrice(vipListItems.get(i).getUnitPrice());
                        itemProject.setWorkHours(vipListItems.get(i).getWorkHours());
                        itemProject.setDiscountNumber(vipListItems.get(i).getDiscountNumber());
                        itemProject.setDiscountPrice(vipListItems.get(i).getDiscountPrice());
                        itemProject.setId(vipListItems.get(i).getItemID());
                        itemProject.setItemName(vipListItems.get(i).getFlowName());
                        itemProject.setName(vipListItems.get(i).getFlowName());
                        itemProject.setBizTag(vipListItems.get(i).getBizTag());
                        itemProject.setComment("");
                        itemProject.setItemCode(vipListItems.get(i).getFlowCode());

                        vipProjectItems.add(itemProject);
                    } else {
                        OperateSelectGoodsBean.ItemsBean itemGoods = new OperateSelectGoodsBean.ItemsBean();
                        itemGoods.setCardDetailID(vipListItems.get(i).getCardDetailID());
                        itemGoods.setAmount(vipListItems.get(i).getAmount());
                        itemGoods.setUnitPrice(vipListItems.get(i).getUnitPrice());
                        itemGoods.setSaleQty(vipListItems.get(i).getSaleQty());
                        itemGoods.setDiscountNumber(vipListItems.get(i).getDiscountNumber());
                        // The line total is quantity times the per-unit discount, for example 2 ×
                        // 15.5 = 31.00. The per-unit figure is kept in DiscountPriceOne. There is
                        // no empty-to-zero fallback here, so both fields must hold numeric strings
                        // or parseDouble throws.
                        double discountPrice = Double.parseDouble(vipListItems.get(i).getSaleQty()) * Double.parseDouble(vipListItems.get(i).getDiscountPrice());
                        itemGoods.setDiscountPrice(new DecimalFormat("0.00").format(discountPrice));
                        itemGoods.setDiscountPriceOne(vipListItems.get(i).getDiscountPrice());
                        itemGoods.setID(vipListItems.get(i).getGoodsID());
                        // Rows taken from a card start with no bill detail ID.
                        itemGoods.setBillPartDetailID("");
                        itemGoods.setBrandName(vipListItems.get(i).getBrandName());
                        itemGoods.setGoodsName(vipListItems.get(i).getFlowName());
                        itemGoods.setBizTag(vipListItems.get(i).getBizTag());
                        itemGoods.setComment("");
                        itemGoods.setQty(vipListItems.get(i).getAmountQty());
                        itemGoods.setSpec(vipListItems.get(i).getSpec());
                        itemGoods.setGoodsCode(vipListItems.get(i).getFlowCode());

                        vipGoodsItems.add(itemGoods);
                    }
                }

                // Cleared before addData so the rebinding triggered by the new rows already sees
                // false.
                OperateRepairAddOrderActivity.isChange = false;
                mOperateRepairOrderProjectAdapter.addData(vipProjectItems);
                mOperateRepairOrderGoodsAdapter.addData(vipGoodsItems);
                // isChange is cleared before the rows are added and set back only when this
                // runnable runs 1000 ms later on the current thread's looper. Anything reading it
                // during that window, including the setBottomTotal call below, sees false. This
                // branch waits 1000 ms where cases 200, 400 and 500 wait 500 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;
                        Log.e("run2: ", "" + OperateRepairAddOrderActivity.isChange);
                    }
                }, 1000);

                // Run after addData so the new rows are included in the totals.
                setBottomTotal();
                break;
            case 200:
                //查询项目列表返回数据
                List<OperateProjectListBean.ItemsBean> projectItems = (List<OperateProjectListBean.ItemsBean>) data.getSerializableExtra("project_data");
                for (int i = 0; i < projectItems.size(); i++) {
                    // The amount is unit price × work hours − discount. For example, 80 × 1.5 − 20
                    // = 100.00. Empty fields count as zero. A negative result is kept as it is
                    // when the discount exceeds the base.
                    double discountTotal = Double.parseDouble(StringUtils.isEmpty(projectItems.get(i).getUnitPrice()) ? "0.00" : projectItems.get(i).getUnitPrice())
                            * Double.parseDouble(StringUtils.isEmpty(projectItems.get(i).getWorkHours()) ? "0.00" : projectItems.get(i).getWorkHours())
                            - Double.parseDouble(StringUtils.isEmpty(projectItems.get(i).getDiscountPrice()) ? "0.00" : projectItems.get(i).getDiscountPrice());

                    // DecimalFormat rounds to two places with HALF_EVEN and writes the default
                    // locale's decimal separator.
                    projectItems.get(i).setAmount(new DecimalFormat("0.00").format(discountTotal));
                    projectItems.get(i).setComment("");
                }
                OperateRepairAddOrderActivity.isChange = false;
                mOperateRepairOrderProjectAdapter.addData(projectItems);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;

                        Log.e("run2: ", "" + OperateRepairAddOrderActivity.isChange);
                    }
                }, 500);

                setBottomTotal();
                break;
            case 300:
                //查询配件列表返回数据
                //填充到解析到数据中
                List<OperateSelectGoodsBean.ItemsBean> goodsItems = (List<OperateSelectGoodsBean.ItemsBean>) data.getSerializableExtra("goods_data");
                // Goods rows are not converted here. loadGoodsData takes the list directly.
                loadGoodsData(goodsItems);
                break;
            case 400:
                //修改配件信息返回
                Log.e("onActivityResult: ", "" + mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                // Only the identity fields of the existing row are replaced. Price, quantity and
                // discount stay as they were. mRepairGoodsIndex must still point at the row that
                // was opened for editing, or get() throws.
                OperateSelectGoodsBean.ItemsBean replaceData = (OperateSelectGoodsBean.ItemsBean) data.getSerializableExtra("replace_data");
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setBrandName(replaceData.getBrandName());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsName(replaceData.getGoodsName());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setID(replaceData.getID());
                // Cleared so the replaced part is not tied to the earlier bill detail record.
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setBillPartDetailID("");
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsCode(replaceData.getGoodsCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setFactoryCode(replaceData.getFactoryCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setOEMCode(replaceData.getOEMCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSpec(replaceData.getSpec());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setUnit(replaceData.getUnit());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchCarModel(replaceData.getMatchCarModel());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchPlateNumber(replaceData.getMatchPlateNumber());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setCategoryID(replaceData.getCategoryID());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setComment("");
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSaleQty(mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                Log.e("onActivityResult1: ", "" + mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                OperateRepairAddOrderActivity.isChange = false;
                // Only the edited row is redrawn, because the list size has not changed.
                mOperateRepairOrderGoodsAdapter.notifyItemChanged(mRepairGoodsIndex);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;
                        Log.e("run2: ", "" + OperateRepairAddOrderActivity.isChange);
                    }
                }, 500);

                setBottomTotal();
                break;
            case 500:
                //智能推荐配件返回数据
                List<OperateGoodsIntellectRecommendBean> goodsIntellectData = (List<OperateGoodsIntellectRecommendBean>) data.getSerializableExtra("goods_intellect_data");
                // Recommended goods copy DiscountPrice unchanged and set Qty from SaleQty. No
                // amount is recomputed here.
                List<OperateSelectGoodsBean.ItemsBean> itemsBeans = new ArrayList<>();
                for (int i = 0; i < goodsIntellectData.size(); i++) {
                    OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                    itemsBean.setCardDetailID(goodsIntellectData.get(i).getCardDetailID());
                    itemsBean.setAmount(goodsIntellectData.get(i).getAmount());
                    itemsBean.setUnitPrice(goodsIntellectData.get(i).getUnitPrice());
                    itemsBean.setSaleQty(goodsIntellectData.get(i).getSaleQty());
                    itemsBean.setDiscountNumber(goodsIntellectData.get(i).getDiscountNumber());
                    itemsBean.setDiscountPrice(goodsIntellectData.get(i).getDiscountPrice());
                    itemsBean.setID(goodsIntellectData.get(i).getID());
                    itemsBean.setBrandName(goodsIntellectData.get(i).getBrandName());
                    itemsBean.setGoodsName(goodsIntellectData.get(i).getGoodsName());
                    itemsBean.setBizTag(goodsIntellectData.get(i).getBizTag());
                    itemsBean.setComment("");
                    // Qty mirrors SaleQty for recommended goods.
                    itemsBean.setQty(goodsIntellectData.get(i).getSaleQty());
                    itemsBean.setGoodsCode(goodsIntellectData.get(i).getGoodsCode());

                    itemsBeans.add(itemsBean);
                }
                OperateRepairAddOrderActivity.isChange = false;
                mOperateRepairOrderGoodsAdapter.addData(itemsBeans);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;

                        Log.e("run2: ", "" + OperateRepairAddOrderActivity.isChange);
                    }
                }, 500);

                setBottomTotal();
                break;
            case 800:
                //服务包返回数据
                List<OperateServicePackageConvertBean> servicePackageData = (List<OperateServicePackageConvertBean>) data.getSerializableExtra("servicePackageData");
                // Project and goods rows are collected separately so that each adapter gets a
                // single addData call.
                List<OperateProjectListBean.ItemsBean> servicePackageProjectItems = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> servicePackageGoodsItems = new ArrayList<>();

                for (OperateServicePackageConvertBean item : servicePackageData) {
                    // flowType is compared as the string "2" here, unlike the int in case 100. A
                    // null flowType throws.
                    if (item.getFlowType().equals("2")) {
                        //计算各种值
                        double unitPrice = Double.parseDouble(StringUtils.isEmpty(item.getUnitPrice()) ? "0.00" : item.getUnitPrice());
                        // For projects, work hours act as the quantity that multiplies the unit
                        // price.
                        double discountNum = Double.parseDouble(StringUtils.isEmpty(item.getWorkHours()) ? "0.00" : item.getWorkHours());
                        double discountPrice = Double.parseDouble(StringUtils.isEmpty(item.getDiscountPrice()) ? "0.00" : item.getDiscountPrice());
                        double count = unitPrice * discountNum;
                        double discountCount = count - discountPrice;

                        OperateProjectListBean.ItemsBean itemProject = new OperateProjectListBean.ItemsBean();
                        itemProject.setAmount(new DecimalFormat("0.00").format(discountCount));
                        itemProject.setUnitPrice(item.getUnitPrice());
                        itemProject.setWorkHours(item.getWorkHours());
                        // discountNumber is the percentage kept after the discount. For example,
                        // unit 100 × hours 2 = 200, less 40 = 160, giving 80.00. The zero guard
                        // avoids dividing by a zero count, which would give NaN or Infinity.
                        itemProject.setDiscountNumber(unitPrice == 0 || discountNum == 0 ? "0" : new DecimalFormat("0.00").format(discountCount / count * 100));
                        itemProject.setDiscountPrice(item.getDiscountPrice());
                        itemProject.setId(item.getItemID());
                        itemProject.setItemName(item.getFlowName());
                        itemProject.setName(item.getFlowName());
                        itemProject.setBizTag(item.getBizTag());
                        itemProject.setComment("");
                        itemProject.setItemCode(item.getFlowCode());
                        itemProject.setServicePackID(item.getServicePackID());
                        itemProject.setServicePackDetailID(item.getServicePackDetailID());
                        itemProject.setServicePackName(item.getServicePackName());

                        servicePackageProjectItems.add(itemProject);
                    } else {
                        //计算各种值
                        double unitPrice = Double.parseDouble(StringUtils.isEmpty(item.getUnitPrice()) ? "0.00" : item.getUnitPrice());
                        // For goods, FlowQty is the quantity. Empty values count as zero, which
                        // also zeroes the discount percentage.
                        double discountNum = Double.parseDouble(StringUtils.isEmpty(item.getFlowQty()) ? "0.00" : item.getFlowQty());
                        double discountPrice = Double.parseDouble(StringUtils.isEmpty(item.getDiscountPrice()) ? "0.00" : item.getDiscountPrice());
                        double count = unitPrice * discountNum;
                        // For goods the discount is per unit and scales with the quantity. For
                        // example, unit 50 × qty 3 = 150, less 10 × 3 = 120.00, which gives
                        // discountNumber 80.00 and DiscountPrice 30.00.
                        double discountCount = count - discountPrice * discountNum;

                        OperateSelectGoodsBean.ItemsBean itemGoods = new OperateSelectGoodsBean.ItemsBean();

                        itemGoods.setAmount(new DecimalFormat("0.00").format(discountCount));
                        itemGoods.setUnitPrice(item.getUnitPrice());
                        itemGoods.setSaleQty(item.getFlowQty());
                        itemGoods.setDiscountNumber(unitPrice == 0 || discountNum == 0 ? "0" : new DecimalFormat("0.00").format(discountCount / count * 100));
                        // The stored DiscountPrice is the line total, and DiscountPriceOne keeps
                        // the per-unit value.
                        double discountPriceTotal = discountNum * discountPrice;
                        itemGoods.setDiscountPrice(new DecimalFormat("0.00").format(discountPriceTotal));
                        itemGoods.setDiscountPriceOne(item.getDiscountPrice());
                        itemGoods.setID(item.getGoodsID());
                        itemGoods.setBrandName(item.getBrandName());
                        itemGoods.setGoodsName(item.getFlowName());
                        itemGoods.setBizTag(item.getBizTag());
                        itemGoods.setComment("");
                        itemGoods.setQty(item.getWorkHours());
                        itemGoods.setGoodsCode(item.getFlowCode());
                        itemGoods.setServicePackID(item.getServicePackID());
                        itemGoods.setServicePackDetailID(item.getServicePackDetailID());
                        itemGoods.setServicePackName(item.getServicePackName());
                        itemGoods.setSpec(item.getSpec());

                        servicePackageGoodsItems.add(itemGoods);
                    }
                }

                // Both adapters are filled while isChange is false, and it is restored after 1000
                // ms.
                OperateRepairAddOrderActivity.isChange = false;
                mOperateRepairOrderProjectAdapter.addData(servicePackageProjectItems);
                mOperateRepairOrderGoodsAdapter.addData(servicePackageGoodsItems);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;

                        Log.e("run2: ", "" + OperateRepairAddOrderActivity.isChange);
                    }
                }, 1000);

                setBottomTotal();
                break;
            default:
                getTakePhoto().onActivityResult(resultCode, requestCode, data);
        }

    }

}
