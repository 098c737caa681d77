package com.calrovex.dms.qwj.ui.operate.work_order;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.blankj.utilcode.util.TimeUtils;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.calrovex.dms.activitys.operate.car_customer.OperateHistoryConsumeActivity;
import com.calrovex.dms.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectGoodsIntellectRecommendActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectProjectIntellectRecommendActivity;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderProjectAdapter;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateRepairDetailsOrderBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.OperateServicePackageConvertBean;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.dialog.ReceptionUserListDialog;
import com.calrovex.dms.lf.dialog.settlement.ServicePackageDialog;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.interfaces.IUpdateImageInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.UploadImageUtils;
import com.calrovex.dms.qwj.utils.WechatBindUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.StringUtils;
import com.telnero.activity.VinScanActivity;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for creating a quotation order. Validation and saving happen in onClick, and service
 * package rows are priced locally in orderServicePackage.
 */
public class OperateQuotationAddOrderActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView, TakePhoto.TakeResultListener, InvokeListener {

    //View--------------------------------------------------------------------------- start
    ImageView wechat2Img;
    TextView tvRepairOrderReceiver;
    TextView tvRepairOrderReceiveTime;
    TextView tvRepairOrderExpectReceiveTime;
    EditText etRepairOrderIntoMileage;
    EditText etRepairOrderVin;
    ImageView imgRepairOrderShow;
    TextView tvRepairOrderShow;
    LinearLayout layoutRepairOrderMore;
    //View--------------------------------------------------------------------------- end

    private Intent intent;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private String mReceiverId = "";

    private boolean isDetailsFlag = false;

    private List<Object> files = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private OperateRepairDetailsOrderBean carBean = null;//车辆信息
    TextView wechatTxt;

    public void onClick(View view) {

        // Repeated taps on the same view are dropped before any branch runs, so one tap cannot
        // open two dialogs or send two saves.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.et_repair_order_account_type://结算方式
                setAccountTypeData();
                break;
            //微信 扫码
            case R.id.img_wechat2:
                new WechatBindUtils(context).wechatCodeV2(carBean.getCustomerID(), wechat2Img);
                break;
            //查看车辆信息
            case R.id.layout_car_info:
                // Opening car details needs the B001 operate permission. The flag is set before
                // launching, under request code 12.
                if (!CheckPermission.getOperatePermission("B001")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                isDetailsFlag = true;
                intent = new Intent(this, OperateCarDetailsActivity.class);
                intent.putExtra("id", carBean.getCarID());
                startActivityForResult(intent, 12);
                break;
            //保存开单信息
            case R.id.layout_order_right:
                // The check reads the receiver text shown on screen, not mReceiverId. The dialog
                // below sets both together.
                if (StringUtils.isEmpty(tvRepairOrderReceiver.getText().toString())) {
                    showTextDialog("请选择接待人");
                    return;
                }
                // The receive time must not be later than the expected delivery time. Equal times
                // are allowed.
                if (TimeUtils.string2Millis(tvRepairOrderReceiveTime.getText().toString()) > TimeUtils.string2Millis(tvRepairOrderExpectReceiveTime.getText().toString())) {
                    showTextDialog("接车时间不能大于预计交车时间");
                    return;
                }
                // VIN is optional. An empty VIN passes, but a non-empty one must be exactly 17
                // characters after trimming.
                if (!StringUtils.isEmpty(etRepairOrderVin.getText().toString().trim())) {
                    if (etRepairOrderVin.getText().toString().trim().length() != 17) {
                        showTextDialog("VIN输入有误");
                        cancelProgressDialog();
                        return;
                    }
                }
                // Images are uploaded first, and the save runs inside the upload callback so it
                // gets the joined upload result. Calling saveRepair outside the callback would
                // save before the uploads finish.
                if (files.size() > 0) {//先上传图片
                    new UploadImageUtils(this).uploadImages(files, new IUpdateImageInterface() {
                        @Override
                        public void onUpdateFinish(List<?> list) {
                            saveRepair(CommonUtils.listToString(list));
                        }
                    });
                } else {//没有图片
                    saveRepair("");
                }
                break;
            //微信扫码
            case R.id.layout_wechat:
                new WechatBindUtils(context).wechatCode(carBean.getCustomerID(), wechatTxt);
                break;
            //保养信息
            case R.id.tv_repair_order_maintain_info:
                maintainInfo();
                break;
            //开单
            case R.id.layout_order_left:
                setBottomTotal();
                setBottomPopup();
                break;
            //展开/收起更多
            case R.id.layout_repair_order_show:
                // When the section is collapsed, the arrow is rotated 180 degrees and the label
                // offers to expand; when it is expanded, both are reversed.
                if (layoutRepairOrderMore.getVisibility() == View.VISIBLE) {
                    layoutRepairOrderMore.setVisibility(View.GONE);
                    imgRepairOrderShow.setRotation(180);
                    tvRepairOrderShow.setText("展开更多");
                } else {
                    layoutRepairOrderMore.setVisibility(View.VISIBLE);
                    imgRepairOrderShow.setRotation(0);
                    tvRepairOrderShow.setText("收起");

                }
                break;
            //VIN扫描
            case R.id.layout_repair_order_vin_scan:
                // The VIN scanner opens only after the camera permission callback runs. Its result
                // comes back under request code 2 with type "operate".
                new PermissionsMangerUtils(this, "camera", () -> {
                    intent = new Intent(OperateQuotationAddOrderActivity.this, VinScanActivity.class);
                    intent.putExtra("type", "operate");
                    startActivityForResult(intent, 2);
                });
                break;
            //接待人弹窗
            case R.id.tv_repair_order_receiver:
                new ReceptionUserListDialog(this, this, true, "接待人", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String msg) {
                        IndexAbleLayoutUserBean bean = (IndexAbleLayoutUserBean) object;
                        tvRepairOrderReceiver.setText(bean.getName());
                        mReceiverId = bean.getId();
                    }
                });
                break;
            case R.id.txt_shop_way:
                mvpPresenter.queryShopWayList();
                break;
            //添加附加费用
            case R.id.tv_repair_order_add_surcharge:
                mvpPresenter.queryOperateSelectSurcharge();
                break;
            case R.id.tv_repair_order_oil:
                setOil();
                break;
            //车辆信息后面的历史消费
            case R.id.tv_repair_order_history_consume:
                // History is opened by car ID only, with an empty customer ID.
                intent = new Intent(OperateQuotationAddOrderActivity.this, OperateHistoryConsumeActivity.class);
                intent.putExtra("id", carBean.getCarID());
                intent.putExtra("customerId", "");
                startActivity(intent);
                break;
            //业务类型修改
            case R.id.tv_repair_order_business_type:
                mvpPresenter.queryOperateRepairOrderBusinessType();
                break;
            //扫码添加商品
            case R.id.txt_scan_goods:
                // The goods barcode scanner is shown with the flashlight toggle and ring on and
                // gallery picking off.
                new PermissionsMangerUtils(context, "scan", () ->
                        ZBarCaptureActivity.launch(OperateQuotationAddOrderActivity.this, new ScanConfig().setShowFlashlight(true).setShowGalary(false).setNeedRing(true)));
                break;
        }
    }

    /**
     * 智能推荐  商品
     */
    private void intellectGood() {
        // A recommendation needs a resolved car model, identified by NLevelID. Without one, the
        // user is asked to enter a VIN so the model can be looked up.
        if (!StringUtils.isEmpty(carBean.getNLevelID())) {
            OperateRepairOrderCarListBean mListBean = new OperateRepairOrderCarListBean();
            mListBean.setBrandLogo(carBean.getBrandLogo());
            mListBean.setCardCode(carBean.getCardCode());
            mListBean.setCarID(carBean.getCarID());
            mListBean.setNLevelID(carBean.getNLevelID());
            mListBean.setCardID(carBean.getCardID());
            mListBean.setCarModel(carBean.getCarModel());
            mListBean.setCarTypeID(carBean.getCarTypeId());
            mListBean.setCommercialInsuranceDate(carBean.getCommercialInsuranceDate());
            mListBean.setCompulsoryInsuranceDate(carBean.getCompulsoryInsuranceDate());
            mListBean.setCustomerID(carBean.getCustomerID());
            mListBean.setCustomerName(carBean.getCustomerName());
            mListBean.setInsuranceCompanyID(carBean.getInsuranceCompanyID());
            mListBean.setInsuranceCompanyName("");
            mListBean.setVIN(carBean.getVIN());
            mListBean.setInsuranceExpireDate(carBean.getInsuranceExpireDate());
            mListBean.setNextCareDate(carBean.getNextCareDate());
            mListBean.setLevelID(carBean.getLevelID());
            mListBean.setLevelName("");
            mListBean.setMobilePhone(carBean.getMobilePhone());
            mListBean.setPlateNumber(carBean.getPlateNumber());
            mListBean.setName(carBean.getName());
            mListBean.setLastTime("");
            mListBean.setCheckoutMoneyLast("");
            mListBean.setNextCareMilage(carBean.getNextCareMilage());
            mListBean.setNextAuditDate(carBean.getNextAuditDate());
            mListBean.setManagerID("");
            // Only car fields are passed on. The insurance company name, level name, last time,
            // last checkout money and manager ID are sent as empty strings.
            intent = new Intent(this, OperateSelectGoodsIntellectRecommendActivity.class);
            intent.putExtra("data", mListBean);
            startActivityForResult(intent, 0);
        } else {
            showTextDialog("请输入VIN,查询车型");
        }
    }

    /**
     * 智能推荐  项目
     */
    private void intellectProject() {
        // The checks run in order: car model first, then that mileage is present, then that it is
        // greater than zero. Each failure shows its own dialog and stops there.
        if (StringUtils.isEmpty(carBean.getNLevelID())) {
            showTextDialog("请输入VIN,查询车型");
            return;
        }
        if (StringUtils.isEmpty(etRepairOrderIntoMileage.getText().toString().trim())) {
            showTextDialog("进厂里程，必须大于0");
            return;
        }
        // Mileage is parsed as a double. Zero or a negative value is rejected with the same
        // message as an empty field, and a non-numeric entry throws NumberFormatException.
        if (Double.parseDouble(etRepairOrderIntoMileage.getText().toString().trim()) > 0) {
            OperateRepairOrderCarListBean mListBean = new OperateRepairOrderCarListBean();
            mListBean.setBrandLogo(carBean.getBrandLogo());
            mListBean.setCardCode(carBean.getCardCode());
            mListBean.setCarID(carBean.getCarID());
            mListBean.setNLevelID(carBean.getNLevelID());
            mListBean.setCardID(carBean.getCardID());
            mListBean.setCarModel(carBean.getCarModel());
            mListBean.setCarTypeID(carBean.getCarTypeId());
            mListBean.setCommercialInsuranceDate(carBean.getCommercialInsuranceDate());
            mListBean.setCompulsoryInsuranceDate(carBean.getCompulsoryInsuranceDate());
            mListBean.setCustomerID(carBean.getCustomerID());
            mListBean.setCustomerName(carBean.getCustomerName());
            mListBean.setInsuranceCompanyID(carBean.getInsuranceCompanyID());
            mListBean.setInsuranceCompanyName("");
            mListBean.setVIN(carBean.getVIN());
            mListBean.setInsuranceExpireDate(carBean.getInsuranceExpireDate());
            mListBean.setNextCareDate(carBean.getNextCareDate());
            mListBean.setLevelID(carBean.getLevelID());
            mListBean.setLevelName("");
            mListBean.setMobilePhone(carBean.getMobilePhone());
            mListBean.setPlateNumber(carBean.getPlateNumber());
            mListBean.setName(carBean.getName());
            mListBean.setLastTime("");
            mListBean.setCheckoutMoneyLast("");
            mListBean.setNextCareMilage(carBean.getNextCareMilage());
            mListBean.setNextAuditDate(carBean.getNextAuditDate());
            mListBean.setManagerID("");
            intent = new Intent(this, OperateSelectProjectIntellectRecommendActivity.class);
            intent.putExtra("data", mListBean);
            // The mileage extra is the untrimmed field text, even though the checks above used the
            // trimmed value.
            intent.putExtra("mileage", etRepairOrderIntoMileage.getText().toString());
            startActivityForResult(intent, 0);
        } else {
            showTextDialog("进厂里程，必须大于0");
        }
    }

    /**
     * Collects the service package IDs already used by goods and project rows and passes them to
     * the package dialog. Rows the dialog confirms are turned into new goods and project rows and
     * appended.
     */
    private void orderServicePackage() {
        ArrayList<String> serviceIds = new ArrayList<>();
        for (OperateSelectGoodsBean.ItemsBean itemsBean : mOperateRepairOrderGoodsAdapter.getData()) {
            if (itemsBean.getServicePackID() != null && !itemsBean.getServicePackID().equals("")) {
                serviceIds.add(itemsBean.getServicePackID());
            }
        }
        for (OperateProjectListBean.ItemsBean itemsBean : mOperateRepairOrderProjectAdapter.getData()) {
            if (itemsBean.getServicePackID() != null && !itemsBean.getServicePackID().equals("")) {
                serviceIds.add(itemsBean.getServicePackID());
            }
        }
        // Removes duplicate IDs and keeps the order in which each ID first appeared. Goods rows
        // come before project rows. When no row has a package ID, an empty list is passed.
        if (!serviceIds.isEmpty()) {
            ArrayList<String> newplan = new ArrayList<>(serviceIds.size());
            for (String cd : serviceIds) {
                if (!newplan.contains(cd)) {
                    newplan.add(cd);
                }
            }
            serviceIds.clear();
            serviceIds.addAll(newplan);
        }

        new ServicePackageDialog(context, this, serviceIds, "服务套餐", new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String msg) {
                List<OperateServicePackageConvertBean> list = (List<OperateServicePackageConvertBean>) object;
                List<OperateProjectListBean.ItemsBean> projectList = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> goodsList = new ArrayList<>();
                double price, equalHour, equalHourTotalMoney, equalHourPrice, equalHourTotalDiscountMoney, totalDiscountMoney;
                for (OperateServicePackageConvertBean bean : list) {
                    // Rows with flow type "2" become project rows; every other flow type is
                    // treated as a part and becomes a goods row.
                    if (bean.getFlowType().equals("2")) {
                        // An empty price, hours or quantity is parsed as zero, so the row still
                        // builds. A non-numeric string throws NumberFormatException.
                        price = Double.parseDouble(StringUtils.isEmpty(bean.getUnitPrice()) ? "0.00" : bean.getUnitPrice());
                        equalHour = Double.parseDouble(StringUtils.isEmpty(bean.getWorkHours()) ? "0.00" : bean.getWorkHours());
                        equalHourPrice = Double.parseDouble(StringUtils.isEmpty(bean.getDiscountPrice()) ? "0.00" : bean.getDiscountPrice());

                        // For a project, the discount price is one amount for the whole row and is
                        // not multiplied by hours. With unit price 100, hours 2 and discount price
                        // 50, the full price is 200 and the amount is 150.
                        equalHourTotalMoney = price * equalHour;
                        equalHourTotalDiscountMoney = equalHourPrice;
                        totalDiscountMoney = equalHourTotalMoney - equalHourTotalDiscountMoney;

                        OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
                        itemsBean.setAmount(new DecimalFormat("0.00").format(totalDiscountMoney));
                        itemsBean.setUnitPrice(bean.getUnitPrice());
                        itemsBean.setWorkHours(bean.getWorkHours());
                        if (price != 0 && equalHour != 0) {
                            // The discount number is the amount as a percent of the full price,
                            // formatted to two decimals. In the project example it is 150 / 200 *
                            // 100 = 75.00. The guard above keeps a zero price or zero hours from
                            // dividing by zero; those rows get "0".
                            itemsBean.setDiscountNumber(new DecimalFormat("0.00").format((totalDiscountMoney / equalHourTotalMoney) * 100));

                        } else {
                            itemsBean.setDiscountNumber("0");
                        }
                        itemsBean.setDiscountPrice(bean.getDiscountPrice());
                        itemsBean.setId(bean.getItemID());
                        itemsBean.setItemName(bean.getFlowName());
                        itemsBean.setName(bean.getFlowName());
                        itemsBean.setBizTag(bean.getBizTag());
                        itemsBean.setComment("");
                        itemsBean.setItemCode(bean.getFlowCode());
                        itemsBean.setServicePackID(bean.getServicePackID());
                        itemsBean.setServicePackDetailID(bean.getServicePackDetailID());
                        itemsBean.setServicePackName(bean.getServicePackName());
                        projectList.add(itemsBean);
                    } else {//配件
                        price = Double.parseDouble(StringUtils.isEmpty(bean.getUnitPrice()) ? "0.00" : bean.getUnitPrice());
                        equalHour = Double.parseDouble(StringUtils.isEmpty(bean.getFlowQty()) ? "0.00" : bean.getFlowQty());
                        equalHourPrice = Double.parseDouble(StringUtils.isEmpty(bean.getDiscountPrice()) ? "0.00" : bean.getDiscountPrice());

                        equalHourTotalMoney = price * equalHour;
                        // For a part, the discount price is per unit, so it is multiplied by the
                        // quantity. With unit price 30, quantity 4 and discount price 5, the full
                        // price is 120, the discount is 20 and the amount is 100.00.
                        equalHourTotalDiscountMoney = equalHourPrice * equalHour;
                        totalDiscountMoney = equalHourTotalMoney - equalHourTotalDiscountMoney;

                        OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                        itemsBean.setAmount(new DecimalFormat("0.00").format(totalDiscountMoney));
                        itemsBean.setUnitPrice(bean.getUnitPrice());
                        itemsBean.setSaleQty(bean.getFlowQty());
                        if (price != 0 && equalHour != 0) {
                            itemsBean.setDiscountNumber(new DecimalFormat("0.00").format((totalDiscountMoney / equalHourTotalMoney) * 100));
                        } else {
                            itemsBean.setDiscountNumber("0");
                        }
                        // The stored discount price is the row total ("20.00" in the part
                        // example). The per-unit value from the package is kept separately in the
                        // discount price one field.
                        double v = equalHour * equalHourPrice;
                        itemsBean.setDiscountPrice(new DecimalFormat("0.00").format(v));
                        itemsBean.setDiscountPriceOne(bean.getDiscountPrice());
                        itemsBean.setID(bean.getGoodsID());
                        itemsBean.setBrandName(bean.getBrandName());
                        itemsBean.setGoodsName(bean.getFlowName());
                        itemsBean.setBizTag(bean.getBizTag());
                        itemsBean.setComment("");
                        itemsBean.setQty(bean.getWorkHours());
                        itemsBean.setGoodsCode(bean.getFlowCode());
                        itemsBean.setServicePackID(bean.getServicePackID());
                        itemsBean.setServicePackDetailID(bean.getServicePackDetailID());
                        itemsBean.setServicePackName(bean.getServicePackName());
                        itemsBean.setSpec(bean.getSpec());
                        goodsList.add(itemsBean);
                    }

                }
                // The shared isChange flag stays false while the package rows are added to both
                // adapters. A one-second delayed task sets it back to true, so anything that reads
                // it during that second sees false.
                OperateRepairAddOrderActivity.isChange = false;
                mOperateRepairOrderProjectAdapter.addData(projectList);
                mOperateRepairOrderGoodsAdapter.addData(goodsList);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;
                        Log.e("run2: ", OperateRepairAddOrderActivity.isChange + "");
                    }
                }, 1000);
                // Totals are recalculated right away from the new adapter contents. This does not
                // wait for the delayed flag reset.
                setBottomTotal();
            }
        });
    }
}
