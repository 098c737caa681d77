package com.calrovex.dms.activitys.operate.repair;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.OperateAddRepairOrderBean;
import com.calrovex.dms.bean.OperateRepairDetailsOrderBean;
import com.calrovex.dms.bean.OperateRepairOrderBusinessTypeBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.OperateRepairOrderReceiverBean;
import com.calrovex.dms.bean.OperateSelectSurchargeBean;
import com.calrovex.dms.bean.OperateVINMoreCarModelChangeBean;
import com.calrovex.dms.bean.OperateWorkOrderRepairListBean;
import com.calrovex.dms.bean.ShoppingCartSubmitBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.dialog.ReceptionUserListDialog;
import com.calrovex.dms.lf.dialog.SaleUserListDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.ui.operate.purchase.IntellectPurchaseGoodsActivity;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyMoreCarModelPopup;
import com.calrovex.dms.views.SaveFinishDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateRepairUpdateOrderActivity extends BaseActivity implements
        TakePhoto.TakeResultListener, InvokeListener {
    private Intent intent;
    private OperateRepairDetailsOrderBean mBean;
    /**
     * The sheet being edited; it stays empty until assigned.
     */
    private String mSheetId = "";
    private String mCarTypeId = "", LevelID = "";
    TextView tvCarDetailsCarModel;
    private Map<String, Object> map, mMap;
    private BaseObserver<List<OperateVINMoreCarModelChangeBean>> mVINMoreCarModelObserver;

    //接待人
    TextView tvRepairOrderReceiver;
    private String mReceiverId = "";
    //到店途径
    TextView shopWayTxt;
    ImageView shopWayImg;
    //业务类型
    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;
    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList = new ArrayList<>();
    List<String> mStrBusinessTypeList = new ArrayList<>();
    //销售人
    private String mSaleId = "";
    //保险理赔
    LinearLayout insuranceClaimLayout;
    //账户类别
    TextView etRepairOrderAccountType;
    List<String> mStrAccountTypeList = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    /**
     * Goods handed to the purchase screen after a save.
     */
    private ArrayList<ShoppingCartSubmitBean> goodIds = new ArrayList<>();
    /**
     * When true, a save without the warehouse dialog continues to the purchase screen.
     */
    private boolean isIntellectPurchase = false;
    private BaseObserver<List<OperateSelectSurchargeBean>> mOperateSelectSurchargeObserver;
    private BaseObserver<OperateAddRepairOrderBean> mOperateRepairOrderObserver;


    /**
     * Sends the edited order to the update endpoint. Each call replaces
     * mOperateRepairOrderObserver with a new observer.
     */
    private void updateRepair(Map<String, Object> map, boolean isShowDialog) {
        mOperateRepairOrderObserver = new BaseObserver<OperateAddRepairOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateAddRepairOrderBean bean) {
                // With isShowDialog true, only the warehouse dialog appears. No list item is built
                // and no save dialog is shown.
                if (isShowDialog){
                    showWarehouseDialog();
                }else {
                    // Copies the saved order into a list item for the detail and purchase screens.
                    // Fields the response does not carry are set to empty strings.
                    OperateWorkOrderRepairListBean.ItemsBean itemsBean = new OperateWorkOrderRepairListBean.ItemsBean();
                    itemsBean.setAmountMoney(bean.getAmountMoney());
                    itemsBean.setBillDate(bean.getBillDate());
                    itemsBean.setBizTag(bean.getBizTag());
                    itemsBean.setBrandLogo("");
                    itemsBean.setCardMoneyT(bean.getCardMoneyT());
                    itemsBean.setCarID(bean.getCarID());
                    itemsBean.setCarModel(bean.getCarModel());
                    itemsBean.setCode(bean.getCode());
                    itemsBean.setComment(bean.getComment());
                    itemsBean.setCustomerID(bean.getCustomerID());
                    itemsBean.setId(bean.getId());
                    itemsBean.setCustomerID(bean.getCustomerID());
                    itemsBean.setCustomerName(bean.getCustomerName());
                    itemsBean.setDiscountMoney(bean.getDiscountMoney());
                    itemsBean.setEstimatedDeliveryTime(bean.getEstimatedDeliveryTime());
                    itemsBean.setIsCheck(bean.isIsCheck());
                    itemsBean.setIsDelete(bean.isIsDelete());
                    itemsBean.setIsFinished(bean.isIsFinished());
                    itemsBean.setIsWorker(bean.isIsWorker());
                    itemsBean.setLastPayTime(bean.getLastPayTime());
                    itemsBean.setManagerName("");
                    itemsBean.setMobilePhone(bean.getMobilePhone());
                    itemsBean.setPayState(bean.getPayState());
                    itemsBean.setPickName(bean.getPickName());
                    itemsBean.setPickQty("");
                    itemsBean.setPickTime(bean.getPickTime());
                    itemsBean.setPlateNumber(bean.getPlateNumber());
                    itemsBean.setRecvedMoney(bean.getRecvedMoney());
                    itemsBean.setSheetState(bean.getSheetState());
                    itemsBean.setSheetType(bean.getSheetType());
                    itemsBean.setVIN("");
                    itemsBean.setWorkName(bean.getWorkTime());
                    // When set, this opens the purchase screen with the goods, car and order.
                    // setSaveDialog below still runs in both branches, so the save dialog is shown
                    // either way.
                    if (isIntellectPurchase){
                        // The purchase screen gets the id of the sheet held by this activity, not
                        // the id in the save response.
                        itemsBean.setId(mSheetId);
                        OperateRepairOrderCarListBean carListBean = new OperateRepairOrderCarListBean();
                        carListBean.setCarTypeID(mCarTypeId);
                        // mBean must already hold the loaded order here, or this throws a
                        // NullPointerException.
                        carListBean.setCarID(mBean.getCarID());
                        carListBean.setLevelID(LevelID);
                        boolean isAllHaveErpId = true;
                        for (ShoppingCartSubmitBean item : goodIds) {
                            if (StringUtils.isEmpty(item.getErpId())){
                                isAllHaveErpId = false;
                                break;
                            }
                        }

                        // The extras use the keys "goodIds", "car" and "data". Renaming one means
                        // renaming it where it is read.
                        Intent intent = new Intent(OperateRepairUpdateOrderActivity.this, IntellectPurchaseGoodsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("goodIds",goodIds);
                        bundle.putSerializable("car",carListBean);
                        bundle.putSerializable("data",itemsBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    setSaveDialog(itemsBean);
                }

            }
        };

        // The request runs on the io scheduler, and results come back on the main thread because
        // onSuccess touches views and starts activities.
        RetrofitUtil.getInstance().getApiService()
                .queryOperateUpdateRepairOrder(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderObserver);
    }


    //保存提醒窗口
    private void setSaveDialog(OperateWorkOrderRepairListBean.ItemsBean data) {
        // The first button has an empty label and does nothing, and "留在当前页" also does nothing.
        // Only "单据详情" leaves this screen.
        SaveFinishDialog dialog = new SaveFinishDialog(this);
        dialog.setMessage("保存成功");

        dialog.setOnTypeOneClickListener("", new SaveFinishDialog.OnTypeOneClickListener() {

            @Override
            public void OnTypeOneClick() {
            }
        });

        dialog.setOnTypeTwoClickListener("单据详情", () -> {
            Intent intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateRepairOrderDetailsActivity.class);
            intent.putExtra("data", data);
            startActivity(intent);
            // The details screen opens with no transition, and finish drops this edit screen, so
            // Back does not return to it.
            overridePendingTransition(0,0);
            finish();
        });

        dialog.setOnTypeThreeClickListener("留在当前页", ()->{

        });
    }


    //到店途径
    private void queryShopWay() {
        BaseObserver mShopWayObserver = new BaseObserver<List<OperateRepairOrderReceiverBean>>(OperateRepairUpdateOrderActivity.this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> mShopWayList) {
                List<String> list = new ArrayList<>();
                // An empty server list leaves list empty, which shows a toast instead of the
                // wheel.
                if (mShopWayList.size() > 0) {
                    for (int i = 0; i < mShopWayList.size(); i++) {
                        list.add(mShopWayList.get(i).getname());
                    }
                }
                if (list.size() == 0) {
                    Toast.makeText(OperateRepairUpdateOrderActivity.this, "暂无进店途径", Toast.LENGTH_SHORT).show();
                } else {
                    new BottomWheelView(OperateRepairUpdateOrderActivity.this,
                            shopWayTxt, shopWayImg, list, 0)
                            .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                                @Override
                                public void ok(String data, int position) {
                                    // Only the label is set and no id is kept, so the chosen way
                                    // lives only in shopWayTxt.
                                    shopWayTxt.setText(data);
                                }
                            });
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryShopWayList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mShopWayObserver);
    }

    //接待人
    private void setReceiverData() {
        // The confirm callback casts c to IndexAbleLayoutUserBean, so the dialog must pass that
        // type. The id goes to mReceiverId.
        new ReceptionUserListDialog(context, this, true, "接待人", new IDialogInterface() {
            @Override
            public void onConfirm(Object c, String id) {
                IndexAbleLayoutUserBean item = (IndexAbleLayoutUserBean) c;
                tvRepairOrderReceiver.setText(item.getName());
                mReceiverId = item.getId();
            }
        });
    }

    //业务类型
    private void setBusinessTypeData(boolean isDetails, TextView tvRepairOrderBusinessType) {
        mOperateBusinessTypeObserver = new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> businessTypeList) {
                // The server list replaces mBusinessTypeList, but the wheel list starts with the
                // placeholder "请选择", so wheel position p matches mBusinessTypeList.get(p - 1). For
                // example, position 2 is server item 1.
                mBusinessTypeList = businessTypeList;
                // Cleared before refilling so that reopening the picker does not append the names
                // a second time.
                mStrBusinessTypeList.clear();
                mStrBusinessTypeList.add("请选择");
                if (businessTypeList.size() > 0) {
                    for (int i = 0; i < businessTypeList.size(); i++) {
                        mStrBusinessTypeList.add(businessTypeList.get(i).getName());
                    }
                }
                if (mStrBusinessTypeList.size() == 0) {
                    return;
                }
                new BottomWheelView(OperateRepairUpdateOrderActivity.this,
                        "业务类型", tvRepairOrderBusinessType, mStrBusinessTypeList)
                        .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String data, int position) {
                                // The insurance claim block is toggled only on the edit form
                                // (isDetails false). It shows only for the exact name "保险索赔", and
                                // any other pick hides it.
                                if (!isDetails)
                                    insuranceClaimLayout.setVisibility(data.equals("保险索赔") ? View.VISIBLE : View.GONE);
                            }
                        });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderBusinessType()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateBusinessTypeObserver);
    }

    //增收/优惠
    private void setSurchargeData() {
        mOperateSelectSurchargeObserver = new BaseObserver<List<OperateSelectSurchargeBean>>(OperateRepairUpdateOrderActivity.this, true) {
            @Override
            public void onSuccess(List<OperateSelectSurchargeBean> items) {
                setAddSurchargeBottomPopup(items);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateSelectSurcharge()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSelectSurchargeObserver);
    }

    //账户类别
    private void setAccountTypeData() {
        // Rebuilt on each call so repeated opens do not duplicate entries. Index 0 is the
        // placeholder, followed by four fixed account types.
        mStrAccountTypeList.clear();
        mStrAccountTypeList.add("请选择");
        mStrAccountTypeList.add("客账");
        mStrAccountTypeList.add("保险账");
        mStrAccountTypeList.add("索赔/返修");
        mStrAccountTypeList.add("内部账");
        if (mStrAccountTypeList.size() == 0) {
            Toast.makeText(context, "账户类别", Toast.LENGTH_SHORT).show();
        } else {
            new BottomWheelView(OperateRepairUpdateOrderActivity.this,
                    "账户类别", etRepairOrderAccountType, mStrAccountTypeList)
                    .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                        // The pick is kept only as the text of etRepairOrderAccountType. No id is
                        // stored.
                        @Override
                        public void ok(String data, int position) {

                        }
                    });
        }
    }

    //更改车型
    private void setMoreCarModelData(String vin) {
        // A fresh map is built on every call, so no earlier query values carry over.
        mMap = new HashMap<>();
        mMap.put("vin", vin);
        mMap.put("type", 3);

        mVINMoreCarModelObserver = new BaseObserver<List<OperateVINMoreCarModelChangeBean>>(OperateRepairUpdateOrderActivity.this, true) {
            @Override
            public void onSuccess(List<OperateVINMoreCarModelChangeBean> myEntryList) {
                // With several matches the user picks one in a popup, and a single match is
                // applied directly. An empty list leaves the model unchanged.
                if (myEntryList.size() > 1) {
                    MyMoreCarModelPopup popup = new MyMoreCarModelPopup(OperateRepairUpdateOrderActivity.this, null, myEntryList);
                    popup.setClickListener(new MyMoreCarModelPopup.PopupCallBack() {
                        @Override
                        public void data(OperateVINMoreCarModelChangeBean item) {
                            tvCarDetailsCarModel.setText(item.getTitle());
                            mBean.setNLevelID(item.getCarModelInfo().getNLevelID());
                            // The model name is read back from the trimmed label so mBean matches
                            // what is displayed.
                            mBean.setCarModel(tvCarDetailsCarModel.getText().toString().trim());
                        }
                    });
                    popup.showPopupWindow();
                } else if (myEntryList.size() > 0) {
                    tvCarDetailsCarModel.setText(myEntryList.get(0).getTitle());
                    // getCarModelInfo() must be non-null for the match, or this throws a
                    // NullPointerException.
                    mBean.setNLevelID(myEntryList.get(0).getCarModelInfo().getNLevelID());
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

    //更改销售人
    private void setSaleUsersData(TextView tvRepairSaleName) {
        new SaleUserListDialog(context, this, false, "销售人", new IDialogInterface() {
            @Override
            public void onConfirm(Object c, String id) {
                // The same cast rule as for the receiver applies. The chosen id is kept in
                // mSaleId.
                IndexAbleLayoutUserBean item = (IndexAbleLayoutUserBean) c;
                tvRepairSaleName.setText(item.getName());
                mSaleId = item.getId();
            }
        });
    }
}
