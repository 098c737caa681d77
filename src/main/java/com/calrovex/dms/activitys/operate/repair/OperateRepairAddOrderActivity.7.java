package com.calrovex.dms.activitys.operate.repair;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.OperateAddRepairOrderBean;
import com.calrovex.dms.bean.OperateRepairOrderBusinessTypeBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.OperateRepairOrderReceiverBean;
import com.calrovex.dms.bean.OperateSelectSurchargeBean;
import com.calrovex.dms.bean.OperateVINMoreCarModelChangeBean;
import com.calrovex.dms.bean.OperateWorkOrderRepairListBean;
import com.calrovex.dms.bean.ShoppingCartSubmitBean;
import com.calrovex.dms.bean.operate.OperateRepairObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.dialog.SaleUserListDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.ui.operate.check.OperateCheckDetailActivity;
import com.calrovex.dms.qwj.ui.operate.check.OperateCheckOrderAddActivity;
import com.calrovex.dms.qwj.ui.operate.purchase.IntellectPurchaseGoodsActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyMessageDialog;
import com.calrovex.dms.views.MyMoreCarModelPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 运营-添加修理单
 */

public class OperateRepairAddOrderActivity extends BaseActivity {
    /**
     * Map fields and observers below are kept on the instance, so a new request replaces the
     * previous one.
     */
    private Map<String, Object> map;
    private Map<String, Object> mMap;
    private Intent intent;
    private BaseObserver<OperateAddRepairOrderBean> mOperateRepairOrderObserver;
    private String nextMidld, nextMidldDate;
    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;
    private BaseObserver<List<OperateVINMoreCarModelChangeBean>> mVINMoreCarModelObserver;
    private BaseObserver<List<OperateSelectSurchargeBean>> mOperateSelectSurchargeObserver;
    private String orderId;
    private String mCarId = "";//车辆ID
    private String mCarTypeId = "";//车型ID
    private String LevelID = "";
    private OperateRepairOrderCarListBean mBean;
    private String mReceiverId = "";//接待人ID
    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList = new ArrayList<>();
    /**
     * Index 0 is always the "请选择" placeholder once loaded, so a business type's position here is
     * its index in mBusinessTypeList plus one.
     */
    List<String> mStrBusinessTypeList = new ArrayList<>();//显示业务类型的数组
    private String mSaleId = "";//销售人员ID
    List<String> mStrAccountTypeList = new ArrayList<>();//账户类别的数组
    private List<String> list = new ArrayList<>();
    EditText etRepairOrderIntoMileage;//入店里程
    ImageView shopWayImg;//进店途径箭头
    TextView shopWayTxt, tvCarDetailsCarModel, tvRepairOrderReceiver,tvRepairOrderBusinessType, etRepairOrderAccountType,
            tvRepairOrderOil;

    LinearLayout insuranceClaimLayout;
    /**
     * One-shot flag set when the user chooses to continue to a check order; addRepair's success
     * callback clears it and opens the check-order screen instead of the save dialog.
     */
    private boolean isCheck = false;
    private boolean isOutINWarehouse = false;
    private ArrayList<ShoppingCartSubmitBean> goodIds = new ArrayList<>();
    /**
     * One-shot flag read and cleared in addRepair's success callback; when set, the saved order
     * goes to IntellectPurchaseGoodsActivity with goodIds instead of the save dialog.
     */
    private boolean isIntellectPurchase = false;
    /**
     * Submits the repair order. On success the returned id becomes orderId. What follows depends
     * on isCheck first, then isIntellectPurchase, and otherwise a save dialog with a list-row copy
     * of the result.
     */
    private void addRepair(Map<String, Object> map) {
        mOperateRepairOrderObserver = new BaseObserver<OperateAddRepairOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateAddRepairOrderBean o) {
                // Set on every successful save, before any branch is taken.
                isOutINWarehouse = true;
                OperateWorkOrderRepairListBean.ItemsBean itemsBean = new OperateWorkOrderRepairListBean.ItemsBean();
                orderId = o.getId();
                if (isCheck) {
                    // Cleared before navigating so a later save does not route to the check screen
                    // again.
                    isCheck = false;
                    readyCheckActivity();
                } else {
                    itemsBean.setAmountMoney(o.getAmountMoney());
                    itemsBean.setBillDate(o.getBillDate());
                    itemsBean.setBizTag(o.getBizTag());
                    // Fields not taken from the add response are set to empty strings rather than
                    // left null.
                    itemsBean.setBrandLogo("");
                    itemsBean.setCardMoneyT(o.getCardMoneyT());
                    itemsBean.setCarID(o.getCarID());
                    itemsBean.setCarModel(o.getCarModel());
                    itemsBean.setCode(o.getCode());
                    itemsBean.setComment(o.getComment());
                    itemsBean.setCustomerID(o.getCustomerID());
                    itemsBean.setId(o.getId());
                    itemsBean.setCustomerID(o.getCustomerID());
                    itemsBean.setCustomerName(o.getCustomerName());
                    itemsBean.setDiscountMoney(o.getDiscountMoney());
                    itemsBean.setEstimatedDeliveryTime(o.getEstimatedDeliveryTime());
                    itemsBean.setIsCheck(o.isIsCheck());
                    itemsBean.setIsDelete(o.isIsDelete());
                    itemsBean.setIsFinished(o.isIsFinished());
                    itemsBean.setIsWorker(o.isIsWorker());
                    itemsBean.setLastPayTime(o.getLastPayTime());
                    itemsBean.setManagerName("");
                    itemsBean.setMobilePhone(o.getMobilePhone());
                    itemsBean.setPayState(o.getPayState());
                    itemsBean.setPickName(o.getPickName());
                    itemsBean.setPickQty("");
                    itemsBean.setPickTime(o.getPickTime());
                    itemsBean.setPlateNumber(o.getPlateNumber());
                    itemsBean.setRecvedMoney(o.getRecvedMoney());
                    itemsBean.setSheetState(o.getSheetState());
                    itemsBean.setSheetType(o.getSheetType());
                    itemsBean.setVIN("");
                    itemsBean.setWorkName(o.getWorkTime());
                    if(isIntellectPurchase) {
                        isIntellectPurchase = false;
                        // Car reference for the purchase screen, built from the ids held by this
                        // screen rather than from mBean.
                        OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();
                        bean.setCarTypeID(mCarTypeId);
                        bean.setCarID(mCarId);
                        bean.setLevelID(LevelID);
                        Intent intent;
                        for (ShoppingCartSubmitBean shoppingCartSubmitBean : goodIds) {
                            if (StringUtils.isEmpty(shoppingCartSubmitBean.getErpId())) {
                                break;
                            }
                        }
                        intent = new Intent(OperateRepairAddOrderActivity.this, IntellectPurchaseGoodsActivity.class);

                        Bundle bundle = new Bundle();
                        // These keys name the extras the purchase screen receives; renaming one
                        // here changes what it gets.
                        bundle.putSerializable("goodIds",goodIds);
                        bundle.putSerializable("car",bean);
                        bundle.putSerializable("data", itemsBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }else {
                        setSaveDialog(itemsBean);
                    }
                }
            }
        };
        // Network work runs on the io scheduler and the callback on the main thread, so onSuccess
        // may touch views directly.
        RetrofitUtil.getInstance().getApiService().queryOperateAddRepairOrder(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderObserver);
    }

    /**
     * Asks the server whether this repair order already has a check order. An empty reply means
     * none, so a new one is started; any other reply is taken as the linked check order's id and
     * offered for viewing.
     */
    private void isCheck() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        BaseObserver o1 = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                if (StringUtils.isEmpty(o.toString())) {
                    readyCheckActivity();
                } else {
                    showCheckDialog(o.toString());
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryIsCheck(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o1);
    }

    /**
     * Offers to open the linked check order. It cannot be cancelled, so the user must pick yes or
     * no.
     */
    public void showCheckDialog(final String checkOrderSn) {

        final MyMessageDialog messageDialog = new MyMessageDialog(this);
        messageDialog.setMessageGone(false);
        messageDialog.setLogoGone(false);
        messageDialog.setCancelable(false);
        messageDialog.setTitle("该维修单已关联检测单，是否前往查看？");
        messageDialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {

            @Override
            public void onYesClick() {
                Bundle bundle = new Bundle();
                bundle.putString("id", checkOrderSn);
                Intent intent = new Intent(OperateRepairAddOrderActivity.this, OperateCheckDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                messageDialog.dismiss();
            }
        });
        messageDialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {

            @Override
            public void onNoClick() {
                messageDialog.dismiss();
            }
        });
        messageDialog.show();
    }


    /**
     * Asks to save the repair order first, because readyCheckActivity passes orderId, which only a
     * successful save sets.
     */
    public void showCheckDialog() {

        final MyMessageDialog messageDialog = new MyMessageDialog(this);
        messageDialog.setMessageGone(false);
        messageDialog.setLogoGone(false);
        messageDialog.setCancelable(false);
        messageDialog.setTitle("是否保存当前维修单，继续检测开单流程");
        messageDialog.setYesOnclickListener("下一步", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Set before saving so addRepair's success callback takes the check-order branch.
                isCheck = true;
                saveRepairOrder();
                messageDialog.dismiss();
            }
        });
        messageDialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {

            @Override
            public void onNoClick() {
                messageDialog.dismiss();
            }
        });
        messageDialog.show();
    }

    /**
     * Opens the check-order form prefilled from this screen. mBean must be set, since its car id
     * is always read and it supplies next-care values when none were entered.
     */
    public void readyCheckActivity() {
        OperateRepairObject operateRepairObject = new OperateRepairObject();
        operateRepairObject.setServiceName(tvRepairOrderReceiver.getText().toString());
        operateRepairObject.setServiceId(mReceiverId);
        operateRepairObject.setType(tvRepairOrderBusinessType.getText().toString());
        operateRepairObject.setNewMliige(etRepairOrderIntoMileage.getText().toString());
        operateRepairObject.setOil(tvRepairOrderOil.getText().toString().trim());
        // A non-null nextMidld or nextMidldDate, even an empty one, wins over the car's stored
        // next-care mileage or date.
        operateRepairObject.setMillge(StringUtils.getNullOrString(nextMidld == null ? mBean.getNextCareMilage() : nextMidld));
        operateRepairObject.setDate(StringUtils.getNullOrString(nextMidldDate == null ? mBean.getNextCareDate() : nextMidldDate));

        Intent intent = new Intent(this, OperateCheckOrderAddActivity.class);
        intent.putExtra("work", operateRepairObject);
        intent.putExtra("id", mBean.getCarID());
        // orderId is set by addRepair on a successful save.
        intent.putExtra("repairId", orderId);
        startActivity(intent);
    }

    /**
     * 获取进店途径
     */
    private void queryShopWay() {
        BaseObserver o = new BaseObserver<List<OperateRepairOrderReceiverBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> bean) {
                List<String> list = new ArrayList<>();
                if (bean.size() > 0) {
                    for (int i = 0; i < bean.size(); i++) {
                        list.add(bean.get(i).getname());
                    }
                }
                // An empty reply shows a toast and opens no picker.
                if (list.size() == 0) {
                    CommonUtils.showShort(OperateRepairAddOrderActivity.this.context, "暂无进店途径");
                    return;
                }
                // The picker starts at the first entry; confirming writes the chosen name into
                // shopWayTxt.
                BottomWheelView wheelView = new BottomWheelView(OperateRepairAddOrderActivity.this, shopWayTxt, shopWayImg, list, 0);
                wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String value, int num) {
                        shopWayTxt.setText(value);
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryShopWayList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    /**
     * 设置业务类型数据
     */
    private void setBusinessTypeData() {
        mOperateBusinessTypeObserver = new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> operateRepairOrderBusinessTypeBeans) {
                // The bean list is replaced by the reply, and the display list is rebuilt with the
                // placeholder first so indexes stay offset by one.
                mBusinessTypeList = operateRepairOrderBusinessTypeBeans;
                mStrBusinessTypeList.clear();
                mStrBusinessTypeList.add("请选择");
                if (operateRepairOrderBusinessTypeBeans.size() > 0) {
                    for (int i = 0; i < operateRepairOrderBusinessTypeBeans.size(); i++) {
                        mStrBusinessTypeList.add(operateRepairOrderBusinessTypeBeans.get(i).getName());
                    }
                }
                if (mStrBusinessTypeList.size() == 0) {
                    return;
                }

                // Only runs while no business type is shown; empty text never equals "保险索赔", so
                // this hides the insurance-claim section.
                if (StringUtils.isEmpty(tvRepairOrderBusinessType.getText().toString())) {
                    insuranceClaimLayout.setVisibility(tvRepairOrderBusinessType.getText()
                            .toString().equals("保险索赔") ? View.VISIBLE : View.GONE);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderBusinessType()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateBusinessTypeObserver);
    }

    /**
     * 显示业务底部显示框
     */
    private void showBusinessDialog(final boolean isDetails, final TextView textView) {
        // The picker lists mStrBusinessTypeList, so it is empty until setBusinessTypeData has
        // loaded.
        BottomWheelView wheelView = new BottomWheelView(this, "业务类型", textView, mStrBusinessTypeList);
        wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String value, int num) {
                // In the details view the insurance-claim section keeps its visibility; elsewhere
                // it shows only for "保险索赔".
                if (!isDetails) {
                    insuranceClaimLayout.setVisibility(value.equals("保险索赔") ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * 获取附加费数据
     */
    private void setSurchargeData() {
        mOperateSelectSurchargeObserver = new BaseObserver<List<OperateSelectSurchargeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateSelectSurchargeBean> operateSelectSurchargeBeans) {
                setAddSurchargeBottomPopup(operateSelectSurchargeBeans);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateSelectSurcharge()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSelectSurchargeObserver);
    }

    /**
     * 设置账户类别数据
     */
    private void setAccountTypeData() {
        // Fixed choices with the "请选择" placeholder at index 0; clearing first keeps repeated opens
        // from duplicating entries.
        mStrAccountTypeList.clear();
        mStrAccountTypeList.add("请选择");
        mStrAccountTypeList.add("客账");
        mStrAccountTypeList.add("保险账");
        mStrAccountTypeList.add("索赔/返修");
        mStrAccountTypeList.add("内部账");
        if (mStrAccountTypeList.size() == 0) {
            CommonUtils.showShort(context, "账户类别");
            return;
        }
        BottomWheelView wheelView = new BottomWheelView(this, "账户类别", etRepairOrderAccountType, mStrAccountTypeList);
        wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String value, int num) {

            }
        });
    }

    /**
     * Resolves car models for a VIN. More than one match lets the user pick in a popup, exactly
     * one is applied directly, and none leaves the model unchanged. mBean must be set before a
     * match arrives.
     */
    private void setMoreCarModelData(String cardVINNum) {
        mMap = new HashMap<>();
        mMap.put("vin", cardVINNum);
        mMap.put("type", 3);
        mVINMoreCarModelObserver = new BaseObserver<List<OperateVINMoreCarModelChangeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateVINMoreCarModelChangeBean> operateVINMoreCarModelChangeBeans) {
                if (operateVINMoreCarModelChangeBeans.size() > 1) {
                    MyMoreCarModelPopup go = new MyMoreCarModelPopup(OperateRepairAddOrderActivity.this, null, operateVINMoreCarModelChangeBeans);
                    go.setClickListener(new MyMoreCarModelPopup.PopupCallBack() {
                        @Override
                        public void data(OperateVINMoreCarModelChangeBean operateVINMoreCarModelChangeBean) {
                            tvCarDetailsCarModel.setText(operateVINMoreCarModelChangeBean.getTitle());
                            // The view is updated first because the model name stored in mBean is
                            // read back from it, trimmed.
                            mBean.setNLevelID(operateVINMoreCarModelChangeBean.getCarModelInfo().getNLevelID());
                            mBean.setCarModel(tvCarDetailsCarModel.getText().toString().trim());
                        }
                    });
                    go.showPopupWindow();
                } else if (operateVINMoreCarModelChangeBeans.size() > 0) {
                    tvCarDetailsCarModel.setText(operateVINMoreCarModelChangeBeans.get(0).getTitle());
                    mBean.setNLevelID(operateVINMoreCarModelChangeBeans.get(0).getCarModelInfo().getNLevelID());
                    mBean.setCarModel(tvCarDetailsCarModel.getText().toString().trim());
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateVINMoreCarModelChange(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mVINMoreCarModelObserver);
    }

    /**
     * Picks a sales person. The confirmed object is cast to IndexAbleLayoutUserBean; its name goes
     * to the given view and its id to mSaleId.
     */
    private void setSaleUsersData(final TextView tvRepairSaleName) {
        new SaleUserListDialog(
                this,
                this,
                false,
                "销售人",
                new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String title) {
                        IndexAbleLayoutUserBean bean = (IndexAbleLayoutUserBean) object;
                        tvRepairSaleName.setText(bean.getName());
                        mSaleId = bean.getId();
                    }
                }
        );
    }
}
