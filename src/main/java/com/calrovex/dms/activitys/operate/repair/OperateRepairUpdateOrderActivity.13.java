package com.calrovex.dms.activitys.operate.repair;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderProjectAdapter;
import com.calrovex.dms.adapters.PartsMallGoods4SAdapter;
import com.calrovex.dms.bean.GoodsList4SPrice;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateRepairDetailsOrderBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.RepairSubmitBean;
import com.calrovex.dms.bean.ShoppingCartSubmitBean;
import com.calrovex.dms.bean.operate.OperateRepairObject;
import com.calrovex.dms.bean.operate.OperateStockPerssionObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.dialog.RepairWarehouseDialog;
import com.calrovex.dms.lf.dialog.SaleUserListDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.interfaces.IUpdateImageInterface;
import com.calrovex.dms.qwj.ui.operate.check.OperateCheckDetailActivity;
import com.calrovex.dms.qwj.ui.operate.check.OperateCheckOrderAddActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.UploadImageUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyMessageDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateRepairUpdateOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    TextView tvRepairOrderReceiver;
  
    TextView tvRepairOrderBusinessType;
   
    EditText etRepairOrderIntoMileage;
    EditText etRepairOrderVin;
    TextView tvRepairOrderOil;
    TextView tvRepairOrderReceiveTime;
    TextView tvRepairOrderExpectReceiveTime;
   
  
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairDetailsOrderBean mBean;
    private Map<String, Object> map;
    private Intent intent;
    private String mSheetId = "";
    private String mReceiverId = "";//接待人id
    private String nextMidld;
    private String nextMidldDate;

    private PopupWindow mPopupWindow;
    private Map<String, Object> mMap;
    private List<Object> files = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private ArrayList<ShoppingCartSubmitBean> goodIds = new ArrayList<>();
    private ArrayList<String> ids = new ArrayList<>();
    private boolean isIntellectPurchase = false;


    //查询4s配件价格
    private void set4SData() {
        // mMap is shared with other requests, so it is rebuilt before each call.
        mMap = new HashMap<>();
        mMap.put("liyangid", mBean.getNLevelID());
        BaseObserver<List<GoodsList4SPrice>> observer = new BaseObserver<List<GoodsList4SPrice>>(this, true) {
            @Override
            public void onSuccess(List<GoodsList4SPrice> list) {
                set4SPricePopup(list);
            }
        };

        RetrofitUtil.getInstance().getApiService().query4SPrice(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //查询4S配件价格的弹窗数据显示
    private void set4SPricePopup(List<GoodsList4SPrice> list) {
        // The window behind the popup is dimmed to half alpha here and restored to full in the
        // dismiss listener. Any dismiss path undims it.
        bgAlpha(0.5f);
        View view = View.inflate(this, R.layout.item_popup_parts_4s, null);
        // The popup is 96% of screen width and 70% of screen height, centred.
        mPopupWindow = new PopupWindow(view, (int) (ScreenUtils.getScreenWidth() * 0.96), (int) (ScreenUtils.getScreenHeight() * 0.7));
        // A background drawable together with focus lets Back and touches outside close the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        LinearLayout layout4Close = view.findViewById(R.id.layout_close);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new PartsMallGoods4SAdapter(R.layout.item_parts_mall_goods_4s, list));
        layout4Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps on close are ignored.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }

    //查询仓库
    private void showWarehouseDialog() {
        // Only goods that still need stock and can be covered by dmsQty are offered to the
        // warehouse dialog.
        List<OperateSelectGoodsBean.ItemsBean> data = mOperateRepairOrderGoodsAdapter.getData();
        List<OperateSelectGoodsBean.ItemsBean> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            OperateSelectGoodsBean.ItemsBean bean = data.get(i);

            BigDecimal saleNum = new BigDecimal(StringUtils.getNullOrStringNum(bean.getSaleQty()));
            BigDecimal qty = new BigDecimal(StringUtils.getNullOrStringNum(bean.getQty()));
            BigDecimal unitRate = new BigDecimal(StringUtils.getNullOrStringNum(bean.getUnit_rate()));
            // A zero or negative rate becomes 1, so the divide below cannot fail on zero and
            // quantities pass through unscaled.
            if (unitRate.compareTo(new BigDecimal("0")) <= 0) {
                unitRate = new BigDecimal(StringUtils.getNullOrStringNum("1"));
            }
            BigDecimal sum = new BigDecimal(StringUtils.getNullOrStringNum(bean.getDmsQty()));
            // With an empty list no duplicate can exist, so the branch below runs the same test
            // without the ID scan.
            if (list.size() > 0) {
                boolean isClick = true;
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).getID().equals(bean.getID())) {
                        isClick = false;
                    }
                }
                // A row is offered only when saleQty exceeds qty, its ID is not already in the
                // list, and dmsQty covers the shortage in stock units. The shortage is (saleQty -
                // qty) / unitRate at two decimals, rounded half up, then rounded up to a whole
                // unit by setScale mode 0. Example: saleQty 5, qty 2, unitRate 2 gives 3 / 2 =
                // 1.50, rounded up to 2, so dmsQty must be at least 2.
                if (saleNum.compareTo(qty) <= 0 || !isClick || sum.compareTo(saleNum.subtract(qty).divide(unitRate, 2
                        , BigDecimal.ROUND_HALF_UP).setScale(0, 0)) < 0) {
                } else {
                    list.add(bean);
                }
            } else {
                if (saleNum.compareTo(qty) <= 0 || sum.compareTo(saleNum.subtract(qty).divide(unitRate, 2
                        , BigDecimal.ROUND_HALF_UP).setScale(0, 0)) < 0) {
                } else {
                    list.add(bean);
                }
            }
        }
        new RepairWarehouseDialog(context, this, list, new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String remarks) {
                // The dialog hands back the rows the user picked from the filtered list, cast to
                // goods items.
                setAutoPurInOut((List<OperateSelectGoodsBean.ItemsBean>) o);
            }
        });
    }

    //自动采购出库
    private void setAutoPurInOut(List<OperateSelectGoodsBean.ItemsBean> o) {
        mMap = new HashMap<>();
        List<RepairSubmitBean> liat = new ArrayList<>();
        for (int i = 0; i < o.size(); i++) {
            OperateSelectGoodsBean.ItemsBean bean = o.get(i);
            // Each row sends saleQty - qty, the amount still to be covered. For example, 5 and 2
            // send "3".
            BigDecimal decimal = new BigDecimal(StringUtils.getNullOrStringNum(bean.getSaleQty()))
                    .subtract(new BigDecimal(StringUtils.getNullOrStringNum(bean.getQty())));
            liat.add(new RepairSubmitBean(decimal.toString(), bean.getID()));
        }
        mMap.put("list", new Gson().toJson(liat));
        // The request is sent only when at least one row was chosen. On success the order details
        // are reloaded so the new quantities show.
        if (liat.size() > 0) {
            BaseObserver<Object> observer = new BaseObserver<Object>(this, true) {
                @Override
                public void onSuccess(Object o) {
                    Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT).show();
                    setOrderDetailsData();
                }
            };

            RetrofitUtil.getInstance().getApiService().autoPurInOut(mMap)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

 

    //选择销售人弹窗
    private void showBusinessDialog(final boolean isGoods) {
        new SaleUserListDialog(context, this, true, "销售人", new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String remarks) {
                IndexAbleLayoutUserBean bean = (IndexAbleLayoutUserBean) o;
                // The chosen salesperson is written to every goods row or to every project row,
                // never just one.
                if (isGoods) {
                    for (OperateSelectGoodsBean.ItemsBean selectGoodsBean : mOperateRepairOrderGoodsAdapter.getData()) {
                        selectGoodsBean.setSaleManID(bean.getId());
                        selectGoodsBean.setSaleManName(bean.getName());
                    }
                } else {
                    for (OperateProjectListBean.ItemsBean listBean : mOperateRepairOrderProjectAdapter.getData()) {
                        listBean.setSaleManID(bean.getId());
                        listBean.setSaleManName(bean.getName());
                    }
                }
            }
        });
    }

 
    //验证是否生成检测单
    private void isCheck() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", mSheetId);
        BaseObserver<Object> observer = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                // An empty response means no check sheet is linked yet, so a new one is started.
                // Otherwise the response text is the linked check sheet's id.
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
                .subscribe(observer);
    }

    //已关联检测单时，询问是否前往查看的弹窗
    public void showCheckDialog(String checkId) {
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setMessageGone(false);
        myMessageDialog.setLogoGone(false);
        myMessageDialog.setCancelable(false);
        myMessageDialog.setTitle("该维修单已关联检测单，是否前往查看？");
        myMessageDialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Bundle bundle = new Bundle();
                bundle.putString("id", checkId);
                Intent intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateCheckDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.show();
    }

    //准备生成检测单
    public void readyCheckActivity() {
        OperateRepairObject object = new OperateRepairObject();
        object.setServiceName(tvRepairOrderReceiver.getText().toString());
        object.setServiceId(mReceiverId);
        object.setType(tvRepairOrderBusinessType.getText().toString());
        object.setNewMliige(etRepairOrderIntoMileage.getText().toString());
        object.setOil(tvRepairOrderOil.getText().toString().trim());
        // A next-service mileage or date set on this screen wins. The loaded order's value is used
        // only while the field is still null.
        object.setMillge(StringUtils.getNullOrString(nextMidld == null ? mBean.getNextCareMilage() : nextMidld));
        object.setDate(StringUtils.getNullOrString(nextMidldDate == null ? mBean.getNextCareDate() : nextMidldDate));
        Intent intent = new Intent(this, OperateCheckOrderAddActivity.class);
        intent.putExtra("work", object);
        // The target screen receives the car id as "id" and this sheet's id as "repairId".
        intent.putExtra("id", mBean.getCarID());
        intent.putExtra("repairId", mSheetId);
        startActivity(intent);
    }

    //保存维修工单
    private void saveRepairOrder() {
        if (StringUtils.isEmpty(tvRepairOrderReceiver.getText().toString())) {
            showTextDialog("请选择接待人");
            return;
        }
        // Receive time must not come after the expected delivery time. The check runs on the
        // parsed millisecond values of both text fields.
        if (TimeUtils.string2Millis(tvRepairOrderReceiveTime.getText().toString()) >
                TimeUtils.string2Millis(tvRepairOrderExpectReceiveTime.getText().toString())) {
            showTextDialog("接车时间不能大于预计交车时间");
            return;
        }
        // VIN is optional. When given, after trimming it must be exactly 17 characters.
        if (!StringUtils.isEmpty(etRepairOrderVin.getText().toString().trim()) &&
                etRepairOrderVin.getText().toString().trim().length() != 17) {
            showTextDialog("VIN输入有误");
            cancelProgressDialog();
            return;
        }
        // Images are uploaded first, and the repair is saved only in the finish callback with the
        // URLs joined into one string. With no images it saves at once with an empty string.
        if (files.size() > 0) {
            new UploadImageUtils(this).uploadImages(files, new IUpdateImageInterface() {
                @Override
                public void onUpdateFinish(List<?> imageUrls) {
                    saveRepair(CommonUtils.listToString(imageUrls), false);
                }
            });
        } else {
            saveRepair("", false);
        }
    }

    //查询出库权限
    private void getPermisson() {
        BaseObserver<OperateStockPerssionObject> observer = new BaseObserver<OperateStockPerssionObject>(this, true) {
            @Override
            public void onSuccess(OperateStockPerssionObject operateStockPerssionObject) {
                // A non-empty ERP customer id is the only gate for offering intelligent purchase.
                // Otherwise the user only sees a toast.
                if (!StringUtils.isEmpty(operateStockPerssionObject.getErpCustomerID())) {
                    MyMessageDialog myMessageDialog = new MyMessageDialog(OperateRepairUpdateOrderActivity.this);
                    myMessageDialog.setMessageGone(false);
                    myMessageDialog.setLogoGone(false);
                    myMessageDialog.setCancelable(false);
                    myMessageDialog.setTitle("是否确定保存当前维修单信息并智能采购？");
                    myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            List<OperateSelectGoodsBean.ItemsBean> data = mOperateRepairOrderGoodsAdapter.getData();
                            List<OperateSelectGoodsBean.ItemsBean> list = new ArrayList<>();
                            boolean isAutoPurchase = true;
                            for (int i = 0; i < data.size(); i++) {
                                OperateSelectGoodsBean.ItemsBean bean = data.get(i);
                                // Only rows with an ERP id take part. With no goods, or none
                                // carrying one, the flag stays true and an empty list goes to
                                // setAutoPurchase.
                                if (!TextUtils.isEmpty(bean.getErpID())) {
                                    BigDecimal saleNum = new BigDecimal(StringUtils.getNullOrStringNum(bean.getSaleQty()));
                                    BigDecimal qty = new BigDecimal(StringUtils.getNullOrStringNum(bean.getQty()));
                                    BigDecimal unitRate = new BigDecimal(StringUtils.getNullOrStringNum(bean.getUnit_rate()));
                                    if (unitRate.compareTo(new BigDecimal("0")) <= 0) {
                                        unitRate = new BigDecimal(StringUtils.getNullOrStringNum("1"));
                                    }
                                    BigDecimal sum = new BigDecimal(StringUtils.getNullOrStringNum(bean.getDmsQty()));
                                    if (list.size() > 0) {
                                        boolean isClick = true;
                                        for (int j = 0; j < list.size(); j++) {
                                            if (list.get(j).getID().equals(bean.getID())) {
                                                isClick = false;
                                            }
                                        }
                                        // Any ERP row that needs no extra stock, or whose dmsQty
                                        // is short of the rounded shortage, turns off auto
                                        // purchase for the whole order. A repeated ID is skipped
                                        // and leaves the flag unchanged.
                                        if (saleNum.compareTo(qty) <= 0) {
                                            isAutoPurchase = false;
                                        } else if (isClick) {
                                            // Same rounded-up shortage as in showWarehouseDialog.
                                            // With saleQty 7, qty 4 and unitRate 2, 3 / 2 = 1.50
                                            // becomes 2, so dmsQty 1 blocks auto purchase.
                                            if (sum.compareTo(saleNum.subtract(qty).divide(unitRate, 2
                                                    , BigDecimal.ROUND_HALF_UP).setScale(0, 0)) < 0) {
                                                isAutoPurchase = false;
                                            } else {
                                                list.add(bean);
                                            }
                                        }
                                    } else {
                                        if (saleNum.compareTo(qty) <= 0) {
                                            isAutoPurchase = false;
                                        } else if (sum.compareTo(saleNum.subtract(qty).divide(unitRate, 2
                                                , BigDecimal.ROUND_HALF_UP).setScale(0, 0)) < 0) {
                                            isAutoPurchase = false;
                                        } else {
                                            list.add(bean);
                                        }
                                    }
                                }
                            }
                            //可以自动采购，走仓库
                            if (isAutoPurchase) {
                                setAutoPurchase(list);
                                //提交采购订单
                            } else {
                                // Both lists are cleared so that a second confirm does not stack
                                // cart items from an earlier one.
                                goodIds.clear();
                                ids.clear();
                                if (data != null && data.size() > 0) {
                                    // Every row with saleQty above qty becomes a cart item, with
                                    // or without an ERP id, and its quantity is the difference.
                                    // For example, 5 minus 2 gives "3" for both qty and count.
                                    for (OperateSelectGoodsBean.ItemsBean bean : data) {
                                        BigDecimal saleNum = new BigDecimal(bean.getSaleQty());
                                        BigDecimal qty = new BigDecimal(bean.getQty());
                                        if (saleNum.compareTo(qty) <= 0) {
                                        } else {
                                            ShoppingCartSubmitBean goodsBean = new ShoppingCartSubmitBean();
                                            goodsBean.setErpId(bean.getErpID());
                                            goodsBean.setId(bean.getID());
                                            goodsBean.setParts_id(bean.getErpID());
                                            goodsBean.setQty(saleNum.subtract(qty) + "");
                                            goodsBean.setCount(saleNum.subtract(qty) + "");
                                            ids.add(bean.getID());
                                            goodIds.add(goodsBean);
                                        }
                                    }
                                }
                                // The flag is set before saving so that the save path can tell
                                // this save came from intelligent purchase.
                                isIntellectPurchase = true;
                                saveRepairOrder();
                            }
                            myMessageDialog.dismiss();
                        }
                    });
                    myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            myMessageDialog.dismiss();
                        }
                    });
                    myMessageDialog.show();
                } else {
                    Toast.makeText(OperateRepairUpdateOrderActivity.this, "暂未开通该服务，请联系您的销售经理", Toast.LENGTH_SHORT).show();
                }
            }
        };

        RetrofitUtil.getInstance().getApiService().queryStockPerssion()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
