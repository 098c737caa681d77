package com.calrovex.dms.activitys.operate.repair;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderProjectAdapter;
import com.calrovex.dms.bean.OperateGoodsIntellectRecommendBean;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.OperateSelectVIPBean;
import com.calrovex.dms.bean.OperateServicePackageConvertBean;
import com.calrovex.dms.bean.operate.OperateStockPerssionObject;
import com.calrovex.dms.utils.StringUtils;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OperateRepairUpdateOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    public static boolean isChange = true;
    private String carColor;
    EditText etRepairOrderVin;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateStockPerssionObject perssionObject;
    private TextView tv_popup_supplier;
    /**
     * Null until a supplier is picked from the list result.
     */
    private String supplierId = null;  //供应商
    /**
     * Row of the goods list that a replacement part result overwrites. It starts at 0.
     */
    private int mRepairGoodsIndex = 0;
    private List<String> list = new ArrayList<>();

    /**
     * 处理返回结果：供应商、车颜色、VIP、维修项目、零部件、替换配件、智能推荐、VIN扫码和服务包，其余交给TakePhoto
     */
    private void activityResultOther(int permissionsCode, Intent data, int requestCode) {
        // Every branch except default reads from data, so a result without an Intent reaches only
        // the TakePhoto path safely. permissionsCode is the value switched on, while requestCode
        // only matters for the scan result.
        switch (permissionsCode) {
            case 666: {  //扫码
                // Only request 2 is a code-scan result. A null content leaves the VIN field
                // unchanged.
                if (requestCode == 2) {//二维码扫描返回
                    if (data.getStringExtra("content") != null){
                        String code = data.getStringExtra("content");
                        String snapshotImage = data.getStringExtra("image");
                        boolean isImport = data.getBooleanExtra("import", true);
                        etRepairOrderVin.setText(code);
                    }
                }
                break;
            }
            case 200: {      //跳转到可点选维修项目
                List<OperateProjectListBean.ItemsBean> data1 = (List<OperateProjectListBean.ItemsBean>) data.getSerializableExtra("project_data");
                // A missing project_data extra makes data1 null and size() throws.
                for (int i = 0; i < data1.size(); i++) {
                    //总金额=单价*工时-折扣金额
                    double d1 = Double.parseDouble(StringUtils.isEmpty(data1.get(i).getUnitPrice())?"0.00":data1.get(i).getUnitPrice());
                    double d2 = Double.parseDouble(StringUtils.isEmpty(data1.get(i).getWorkHours())?"0.00":data1.get(i).getWorkHours());
                    double d5 = Double.parseDouble(StringUtils.isEmpty(data1.get(i).getDiscountPrice())?"0.00":data1.get(i).getDiscountPrice());
                    double d4 = d1 * d2 - d5 ;
                    // DecimalFormat("0.00") rounds half-even and uses the default locale's decimal
                    // separator.
                    data1.get(i).setAmount(new DecimalFormat("0.00").format(d4));
                    data1.get(i).setComment("");
                }
                // isChange is static, so it is shared by every instance of this screen. It stays
                // false while the new rows are added and until the posted reset runs 500 ms later
                // on the main thread. Any code reading it in that window sees false.
                isChange = false;
                mOperateRepairOrderProjectAdapter.addData(data1);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //execute the task
                        isChange = true;
                        Log.e("run2: ", isChange + "");
                    }
                }, 500);
                // Totals are recalculated right after the rows are added, without waiting for the
                // flag reset.
                setBottomTotal();
                break;
            }
            case 300: {      //跳转到可点选维修零部件
                List<OperateSelectGoodsBean.ItemsBean> data1 = (List<OperateSelectGoodsBean.ItemsBean>) data.getSerializableExtra("goods_data");
                loadGoodsData(data1);
                break;
            }
            case 100: {         //跳转到可点选维修项目VIP
                List<OperateSelectVIPBean.ListBean> data1 = (List<OperateSelectVIPBean.ListBean>) data.getSerializableExtra("vip_data");
                List<OperateProjectListBean.ItemsBean> list = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> list2 = new ArrayList<>();  //存放vip零配件
                for (int i = 0; i < data1.size(); i++) {
                    // FlowType 2 marks a work-hour item. Every other value is treated as a goods
                    // line.
                    if (data1.get(i).getFlowType() == 2) {
                        //工时项目数据
                        OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
                        itemsBean.setCardDetailID(data1.get(i).getCardDetailID());  //会员卡明细ID
                        itemsBean.setAmount(data1.get(i).getAmount());  //最终金额
                        itemsBean.setUnitPrice(data1.get(i).getUnitPrice());  //金额
                        itemsBean.setWorkHours(data1.get(i).getWorkHours());  //工时
                        itemsBean.setDiscountNumber(data1.get(i).getDiscountNumber());//折扣比例
                        itemsBean.setDiscountPrice(data1.get(i).getDiscountPrice());   //折扣金额
                        itemsBean.setId(data1.get(i).getItemID());  //id
                        itemsBean.setItemName(data1.get(i).getFlowName());   //项目名称
                        itemsBean.setName(data1.get(i).getFlowName());  //项目名称
                        itemsBean.setBizTag(data1.get(i).getBizTag());    //品项代码
                        // Imported items always start with an empty comment.
                        itemsBean.setComment(""); //备注
                        itemsBean.setItemCode(data1.get(i).getFlowCode());//项目编码
                        list.add(itemsBean);
                    }else {
                        //商品数据
                        OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                        itemsBean.setCardDetailID(data1.get(i).getCardDetailID());
                        itemsBean.setAmount(data1.get(i).getAmount());  //最终金额
                        itemsBean.setUnitPrice(data1.get(i).getUnitPrice());  //金额
                        itemsBean.setSaleQty(data1.get(i).getSaleQty());
                        itemsBean.setDiscountNumber(data1.get(i).getDiscountNumber());
                        // Quantity and per-unit discount are parsed without the empty-string guard
                        // used elsewhere. A null throws NullPointerException and an empty or
                        // non-numeric string throws NumberFormatException.
                        double d1 = Double.parseDouble(data1.get(i).getSaleQty());
                        double d2 = Double.parseDouble(data1.get(i).getDiscountPrice());
                        // The stored DiscountPrice is the discount for the whole quantity, and
                        // DiscountPriceOne keeps the per-unit figure: quantity 3 and discount 5
                        // give "15.00".
                        double d3 = d1 * d2;
                        itemsBean.setDiscountPrice(new DecimalFormat("0.00").format(d3));
                        itemsBean.setDiscountPriceOne(data1.get(i).getDiscountPrice());
                        itemsBean.setID(data1.get(i).getGoodsID());
                        itemsBean.setBillPartDetailID("");
                        itemsBean.setBrandName(data1.get(i).getBrandName());
                        itemsBean.setGoodsName(data1.get(i).getFlowName());
                        itemsBean.setBizTag(data1.get(i).getBizTag());    //品项代码
                        itemsBean.setComment(""); //备注
                        // Qty goes through getNullOrStringNum here, while other branches copy it
                        // as given.
                        itemsBean.setQty(StringUtils.getNullOrStringNum(data1.get(i).getQty()));
                        itemsBean.setGoodsCode(data1.get(i).getFlowCode());//商品编码
                        itemsBean.setErpID(data1.get(i).getErpID());
                        itemsBean.setFactoryCode(data1.get(i).getFactoryCode());
                        itemsBean.setSpec(data1.get(i).getSpec());
                        list2.add(itemsBean);
                    }
                }
                // The reset here waits 1000 ms rather than 500 ms, so the flag stays false longer
                // after a VIP import.
                isChange = false;
                mOperateRepairOrderProjectAdapter.addData(list);  //工时
                // When IntellStatus is "1", goods go through queryIntellStockBydbID instead of
                // straight into the adapter. Work-hour items are always added directly.
                // getIntellStatus() must not be null, or equals throws.
                if (perssionObject.getIntellStatus().equals("1")) {
                    queryIntellStockBydbID(list2);
                }else {
                    mOperateRepairOrderGoodsAdapter.addData(list2); //配件
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //execute the task
                        isChange = true;
                        Log.e("run2: ", isChange+"");
                    }
                }, 1000);
                setBottomTotal();
                break;
            }
            case 500: {   //智能推荐
                List<OperateGoodsIntellectRecommendBean> list5 = (List<OperateGoodsIntellectRecommendBean>) data.getSerializableExtra("goods_intellect_data");
                List<OperateSelectGoodsBean.ItemsBean> list2 = new ArrayList<>();  //存放推荐零配件
                // Recommended goods keep the amounts sent back by the recommendation screen.
                // Nothing is recalculated here.
                for (int i = 0; i < list5.size(); i++) {
                    //商品数据
                    OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                    itemsBean.setCardDetailID(list5.get(i).getCardDetailID());
                    itemsBean.setAmount(list5.get(i).getAmount());  //最终金额
                    itemsBean.setUnitPrice(list5.get(i).getUnitPrice());  //金额
                    itemsBean.setSaleQty(list5.get(i).getSaleQty());
                    itemsBean.setDiscountNumber(list5.get(i).getDiscountNumber());
                    itemsBean.setDiscountPrice(list5.get(i).getDiscountPrice());
                    itemsBean.setID(list5.get(i).getID());
                    itemsBean.setBrandName(list5.get(i).getBrandName());
                    itemsBean.setGoodsName(list5.get(i).getGoodsName());
                    itemsBean.setBizTag(list5.get(i).getBizTag());    //品项代码
                    itemsBean.setComment(""); //备注
                    itemsBean.setQty(list5.get(i).getQty());
                    itemsBean.setGoodsCode(list5.get(i).getGoodsCode());//商品编码
                    itemsBean.setErpID(list5.get(i).getErpID());
                    itemsBean.setFactoryCode(list5.get(i).getFactoryCode());
                    list2.add(itemsBean);
                }
                if (perssionObject.getIntellStatus().equals("1")) {
                    queryIntellStockBydbID(list2);
                }else {
                    mOperateRepairOrderGoodsAdapter.addData(list2); //配件
                }
                // Here the flag is cleared only after the goods have been handed on, not before.
                isChange = false;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //execute the task
                        isChange = true;
                    }
                }, 500);
                setBottomTotal();
                break;
            }
            case 400: {
                // mRepairGoodsIndex must point to an existing goods row, or get throws
                // IndexOutOfBoundsException.
                Log.e("onActivityResult: ",  mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty() + "");
                OperateSelectGoodsBean.ItemsBean data1 = (OperateSelectGoodsBean.ItemsBean) data.getSerializableExtra("replace_data");
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setBrandName(data1.getBrandName());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsName(data1.getGoodsName());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setID(data1.getID());
                // Only the part's identity and description are replaced. Quantity, prices and
                // amount stay as they were, and the cleared BillPartDetailID unlinks the row from
                // any earlier bill detail.
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setBillPartDetailID("");
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsCode(data1.getGoodsCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setFactoryCode(data1.getFactoryCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setOEMCode(data1.getOEMCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSpec(data1.getSpec());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setUnit(data1.getUnit());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchCarModel(data1.getMatchCarModel());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchPlateNumber(data1.getMatchPlateNumber());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setCategoryID(data1.getCategoryID());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setComment("");
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSaleQty(mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                Log.e("onActivityResult1: ",  mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty() + "");
                isChange = false;
                // Only the replaced row is redrawn.
                mOperateRepairOrderGoodsAdapter.notifyItemChanged(mRepairGoodsIndex);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //execute the task
                        isChange = true;
                        Log.e("run2: ", isChange + "");
                    }
                }, 500);
                setBottomTotal();
                break;
            }
            case 4:       //供应商列表
                // supplierId stays null until a supplier is chosen here. The name is shown and the
                // id kept for later use.
                supplierId = data.getStringExtra("supplierId");
                tv_popup_supplier.setText(data.getStringExtra("supplierName"));
                break;
            case 6:   //车颜色
                // The colour is only stored. Nothing on screen changes here.
                carColor = data.getStringExtra("color");
                break;
            case 800: {
                //服务包
                List<OperateServicePackageConvertBean> dataList = (List<OperateServicePackageConvertBean>) data.getSerializableExtra("servicePackageData");
                List<OperateProjectListBean.ItemsBean> list = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> list2 = new ArrayList<>();  //存放服务包零配件
                for (OperateServicePackageConvertBean bean : dataList) {
                    // FlowType is compared as the string "2" here. A null FlowType throws
                    // NullPointerException.
                    if (bean.getFlowType().equals("2")) {
                        //工时项目数据
                        //单价*工时-折扣金额=总金额
                        double unit = Double.parseDouble(StringUtils.isEmpty(bean.getUnitPrice())?"0.00":bean.getUnitPrice());  //单价
                        double workHours = Double.parseDouble(StringUtils.isEmpty(bean.getWorkHours())?"0.00":bean.getWorkHours());  //工时
                        double discountPrice = Double.parseDouble(StringUtils.isEmpty(bean.getDiscountPrice())?"0.00":bean.getDiscountPrice());  //折扣金额
                        double aDouble = unit * workHours;//单价*工时
                        double amount = aDouble - discountPrice;//单价*工时-折扣金额=总金额
                        OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
                        itemsBean.setAmount(new DecimalFormat("0.00").format(amount));  //最终金额
                        itemsBean.setUnitPrice(bean.getUnitPrice());  //单价
                        itemsBean.setWorkHours(bean.getWorkHours()); //工时
                        // The ratio is the share of the list price still charged, not the share
                        // taken off: unit 100, hours 2 and discount 40 give amount 160.00 and
                        // ratio "80.00". When price or hours is 0 the division would give NaN or
                        // Infinity, so "0" is stored instead.
                        if (!(unit == 0 || workHours == 0)){
                            itemsBean.setDiscountNumber(new DecimalFormat("0.00").format(amount / aDouble * 100));//折扣比例
                        }else {
                            itemsBean.setDiscountNumber("0"); //折扣比例
                        }
                        itemsBean.setDiscountPrice(bean.getDiscountPrice());   //折扣金额
                        itemsBean.setId(bean.getItemID());  //项目id
                        itemsBean.setItemName(bean.getFlowName());   //项目名称
                        itemsBean.setName(bean.getFlowName());  //项目名称
                        itemsBean.setBizTag(bean.getBizTag());    //品项代码
                        itemsBean.setComment(""); //备注
                        itemsBean.setItemCode(bean.getFlowCode());//项目编码
                        itemsBean.setServicePackID(bean.getServicePackID());
                        itemsBean.setServicePackDetailID(bean.getServicePackDetailID());   //服务包明细ID
                        itemsBean.setServicePackName(bean.getServicePackName());
                        list.add(itemsBean);
                    }else {
                        //商品数据
                        double unit = Double.parseDouble(StringUtils.isEmpty(bean.getUnitPrice())?"0.00":bean.getUnitPrice());
                        double saleQty = Double.parseDouble(StringUtils.isEmpty(bean.getFlowQty())?"0.00":bean.getFlowQty());
                        double discountPrice = Double.parseDouble(StringUtils.isEmpty(bean.getDiscountPrice())?"0.00":bean.getDiscountPrice());  //折扣金额
                        double aDouble = unit * saleQty;//单价*数量
                        // The discount is per unit, so it is multiplied by the quantity before
                        // subtracting.
                        double amount = aDouble - discountPrice * saleQty;//单价*数量-折扣金额*数量=总金额
                        OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                        itemsBean.setAmount(new DecimalFormat("0.00").format(amount));
                        itemsBean.setUnitPrice(bean.getUnitPrice());  //金额
                        itemsBean.setSaleQty(bean.getFlowQty());
                        // Discount ratio for goods is the same share, taken from the line total:
                        // unit 50, quantity 2 and per-unit discount 5 give amount 90.00 and ratio
                        // "90.00", stored DiscountPrice "10.00" and DiscountPriceOne "5".
                        if (!(unit == 0 || saleQty == 0)){
                            itemsBean.setDiscountNumber(new DecimalFormat("0.00").format(amount / aDouble * 100));
                        }else {
                            itemsBean.setDiscountNumber("0");
                        }
                        double d3 = saleQty * discountPrice;
                        itemsBean.setDiscountPrice(new DecimalFormat("0.00").format(d3));
                        itemsBean.setDiscountPriceOne(bean.getDiscountPrice());
                        itemsBean.setID(bean.getGoodsID());
                        itemsBean.setBrandName(bean.getBrandName());
                        itemsBean.setGoodsName(bean.getFlowName());
                        itemsBean.setBizTag(bean.getBizTag());    //品项代码
                        itemsBean.setComment(""); //备注
                        itemsBean.setQty(bean.getQty());
                        itemsBean.setGoodsCode(bean.getFlowCode());    //商品编码
                        itemsBean.setServicePackID(bean.getServicePackID());
                        itemsBean.setServicePackDetailID(bean.getServicePackDetailID());
                        itemsBean.setServicePackName(bean.getServicePackName());
                        itemsBean.setFactoryCode(bean.getFactoryCode());
                        itemsBean.setErpID(bean.getErpID());
                        itemsBean.setSpec(bean.getSpec());
                        list2.add(itemsBean);
                    }
                }
                //数据处理完毕后设置合计金额
                isChange = false;
                mOperateRepairOrderProjectAdapter.addData(list);  //工时
                if (perssionObject.getIntellStatus().equals("1")) {
                    queryIntellStockBydbID(list2);
                }else {
                    mOperateRepairOrderGoodsAdapter.addData(list2); //配件
                }
                // As in the VIP branch, the flag is restored after 1000 ms.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //execute the task
                        isChange = true;
                        Log.e("run2: ", isChange+"");
                    }
                }, 1000);
                setBottomTotal();
                break;
            }
            default:
                // Any other code is passed to TakePhoto with requestCode first and the switched
                // value second.
                getTakePhoto().onActivityResult(requestCode, permissionsCode, data);
                break;
        }
    }

}
