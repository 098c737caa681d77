package com.calrovex.dms.activitys.operate.repair;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.parts_mall.order.PartsMallConfirmOrderFinishActivity;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderProjectAdapter;
import com.calrovex.dms.adapters.PartsMallGoods4SAdapter;
import com.calrovex.dms.bean.GoodsList4SPrice;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.RepairAutoPurchaseBean;
import com.calrovex.dms.bean.RepairSubmitBean;
import com.calrovex.dms.bean.ShoppingCartSubmitBean;
import com.calrovex.dms.bean.operate.OperateStockPerssionObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.dialog.SaleUserListDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.interfaces.IUpdateImageInterface;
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

/**
 * Adds a repair order, and can also purchase through the parts mall any parts the order lacks
 * stock for.
 */
public class OperateRepairAddOrderActivity extends BaseActivity{

    EditText etRepairOrderVin;
    TextView tvRepairOrderReceiver;
    TextView tvRepairOrderReceiveTime;
    TextView tvRepairOrderExpectReceiveTime;
    private Intent intent;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private PopupWindow mPopupWindow;
    /**
     * Shared request map, replaced with a new map before each request, so one call never carries
     * another's keys.
     */
    private Map<String, Object> mMap;
    private OperateRepairOrderCarListBean mBean;
    private List<Object> files = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    /**
     * Rebuilt by the purchase fallback, one entry per line whose sale quantity exceeds its
     * quantity; ids holds the same lines' IDs in the same order.
     */
    private ArrayList<ShoppingCartSubmitBean> goodIds = new ArrayList<>();
    /**
     * Set just before saving when the stock check fails, so the save runs in purchase mode.
     */
    private boolean isIntellectPurchase = false;
    private ArrayList<String> ids = new ArrayList<>();

    private void set4SData() {
        mMap = new HashMap<>();
        mMap.put("liyangid", mBean.getNLevelID());
        // The second argument is passed as true for every request in this screen.
        BaseObserver mBaseObserver = new BaseObserver<List<GoodsList4SPrice>>(this, true) {
            @Override
            public void onSuccess(List<GoodsList4SPrice> result) {
                set4SPricePopup(result);
            }
        };
        // Network work runs on the io scheduler and results come back on the main thread, so
        // onSuccess can touch views.
        RetrofitUtil.getInstance().getApiService().query4SPrice(mMap).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mBaseObserver);

    }
    /**
     * 4s查询价格
     */
    private void set4SPricePopup(List<GoodsList4SPrice> result) {
        // Dims the screen behind the popup; the dismiss listener sets it back to 1.
        bgAlpha(0.5f);
        View view = View.inflate(this, R.layout.item_popup_parts_4s, null);
        // Example: on a 1080 by 1920 screen the popup is 1036 by 1344 pixels.
        mPopupWindow = new PopupWindow(view, (int) (ScreenUtils.getScreenWidth() * 0.96), (int) (ScreenUtils.getScreenHeight() * 0.7));
        // A background plus focus lets outside taps and the back key dismiss the popup, which
        // still runs the alpha reset.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        LinearLayout layout_close = (LinearLayout) view.findViewById(R.id.layout_close);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        PartsMallGoods4SAdapter adapter = new PartsMallGoods4SAdapter(R.layout.item_parts_mall_goods_4s, result);
        recyclerView.setAdapter(adapter);
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a repeat tap on the close button so dismiss is not handled twice.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                } else {
                    mPopupWindow.dismiss();
                }
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }
    private void setAutoPurInOut(List<OperateSelectGoodsBean.ItemsBean> selectedGoodsDatas) {
        mMap = new HashMap<>();
        List<RepairSubmitBean> list = new ArrayList<>();
        // The purchase quantity is sale quantity minus quantity, sent unchanged even when it is
        // zero or negative.
        for (int i = 0; i < selectedGoodsDatas.size(); i++) {
            OperateSelectGoodsBean.ItemsBean dmsBean = selectedGoodsDatas.get(i);
            BigDecimal saleQty = new BigDecimal(StringUtils.getNullOrStringNum(dmsBean.getSaleQty()));
            BigDecimal qty = new BigDecimal(StringUtils.getNullOrStringNum(dmsBean.getQty()));
            //采购数量
            BigDecimal purQty = saleQty.subtract(qty);
            RepairSubmitBean item = new RepairSubmitBean(purQty.toString(), dmsBean.getID());
            list.add(item);
        }
        Gson gson = new Gson();
        // The map is filled even for an empty list, but the request only goes out when the list
        // has entries.
        mMap.put("list", gson.toJson(list));

        if (list.size() > 0) {
            BaseObserver mBaseObserver = new BaseObserver<Object>(this, true) {
                @Override
                public void onSuccess(Object returnBean) {
                    CommonUtils.showShort(context, "操作成功");
                }
            };
            RetrofitUtil.getInstance().getApiService().autoPurInOut(mMap).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mBaseObserver);

        }
    }

    /**
     * 显示选择销售人Dialog
     */
    private void showBusinessDialog(boolean isGoodsData) {
        SaleUserListDialog dialog = new SaleUserListDialog(this, OperateRepairAddOrderActivity.this, true, "销售人", new IDialogInterface() {
            @Override
            public void onConfirm(Object obj, String tag) {
                // The picked salesperson is written to every row of the parts list or of the
                // project list, never both.
                IndexAbleLayoutUserBean saleUserBean = (IndexAbleLayoutUserBean) obj;
                //更新配件
                if (isGoodsData) {
                    for (OperateSelectGoodsBean.ItemsBean itemsBean : mOperateRepairOrderGoodsAdapter.getData()) {
                        itemsBean.setSaleManID(saleUserBean.getId());
                        itemsBean.setSaleManName(saleUserBean.getName());
                    }
                } else {
                    for (OperateProjectListBean.ItemsBean itemsBean : mOperateRepairOrderProjectAdapter.getData()) {
                        itemsBean.setSaleManID(saleUserBean.getId());
                        itemsBean.setSaleManName(saleUserBean.getName());
                    }
                }

            }
        });
    }


    /**
     * 获取采购权限 是否开通 智能采购服务
     */
    private void getPermisson() {
        BaseObserver mBaseObserver = new BaseObserver<OperateStockPerssionObject>(OperateRepairAddOrderActivity.this, true) {
            @Override
            public void onSuccess(OperateStockPerssionObject result) {
                // Only accounts with an ERP customer ID may use smart purchase; others get a
                // notice toast.
                if (!StringUtils.isEmpty(result.getErpCustomerID())) {
                    MyMessageDialog dialog = new MyMessageDialog(OperateRepairAddOrderActivity.this);
                    dialog.setTitle("提示");
                    dialog.setLogoGone(false);
                    dialog.setCancelable(false);
                    dialog.setMessage("是否确定保存当前维修单信息并智能采购？");
                    dialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            List<OperateSelectGoodsBean.ItemsBean> items = mOperateRepairOrderGoodsAdapter.getData();
                            boolean isAllHasStock = true;
                            List<OperateSelectGoodsBean.ItemsBean> selectedGoodsDatas = new ArrayList<>();
                            for (int i = 0; i < items.size(); i++) {
                                OperateSelectGoodsBean.ItemsBean itemsBean = items.get(i);
                                // Lines without an ERP ID are skipped by the stock check, neither
                                // selected nor counted as short.
                                if (!TextUtils.isEmpty(itemsBean.getErpID())) {
                                    BigDecimal saleQty = new BigDecimal(StringUtils.getNullOrStringNum(itemsBean.getSaleQty()));
                                    BigDecimal qty = new BigDecimal(StringUtils.getNullOrStringNum(itemsBean.getQty()));
                                    BigDecimal unitRate = new BigDecimal(StringUtils.getNullOrStringNum(itemsBean.getUnit_rate()));
                                    // A unit rate of zero or less is treated as 1, which also
                                    // keeps the division below from failing on zero.
                                    if (unitRate.compareTo(BigDecimal.valueOf(0)) <= 0) {
                                        unitRate = new BigDecimal(StringUtils.getNullOrStringNum("1"));
                                    }

                                    BigDecimal dmsQty = new BigDecimal(StringUtils.getNullOrStringNum(itemsBean.getDmsQty()));

                                    if (selectedGoodsDatas.size() > 0) {
                                        boolean flag = true;
                                        for (int j = 0; j < selectedGoodsDatas.size(); j++) {
                                            // A line whose ID is already selected is not added
                                            // again, though it can still mark stock as short.
                                            if (selectedGoodsDatas.get(j).getID().equals(itemsBean.getID())) {
                                                flag = false;
                                            }
                                        }

                                        // Stock is short when a line's quantity exceeds its sale
                                        // quantity.
                                        if (saleQty.compareTo(qty) >= 0) {
                                            if (flag) {
                                                // Needed stock is the shortfall divided by the unit
                                                // rate, rounded to two places, then rounded up to a
                                                // whole unit. Example: sale 10, qty 3, rate 4 gives
                                                // 7 / 4 = 1.75, which becomes 2, so a stock of 1 is
                                                // short.
                                                if (dmsQty.compareTo(saleQty.subtract(qty).divide(unitRate, 2, BigDecimal.ROUND_HALF_UP).setScale(0, BigDecimal.ROUND_UP)) < 0) {
                                                    isAllHasStock = false;
                                                } else {
                                                    selectedGoodsDatas.add(itemsBean);
                                                }
                                            }
                                        } else {
                                            isAllHasStock = false;
                                        }
                                    } else {
                                        if (saleQty.compareTo(qty) >= 0) {
                                            // Same check as above for the first line, where no
                                            // duplicates can exist yet.
                                            if (dmsQty.compareTo(saleQty.subtract(qty).divide(unitRate, 2, BigDecimal.ROUND_HALF_UP).setScale(0, BigDecimal.ROUND_UP)) < 0) {
                                                isAllHasStock = false;
                                            } else {
                                                selectedGoodsDatas.add(itemsBean);
                                            }
                                        } else {
                                            isAllHasStock = false;
                                        }
                                    }
                                }
                            }
                            // When every ERP line is covered, only those lines are bought
                            // directly; with no ERP lines the list is empty and no request is
                            // sent.
                            if (isAllHasStock) {
                                setAutoPurchase(selectedGoodsDatas);
                            } else {
                                goodIds.clear();
                                ids.clear();
                                // The fallback covers every line with a shortfall, whether or not
                                // it has an ERP ID.
                                if (items != null && items.size() > 0) {

                                    for (OperateSelectGoodsBean.ItemsBean dmsBean : items) {
                                        BigDecimal saleQty = new BigDecimal(dmsBean.getSaleQty());
                                        BigDecimal qty = new BigDecimal(dmsBean.getQty());
                                        // Only strictly positive shortfalls are added to the cart
                                        // lists.
                                        if (saleQty.compareTo(qty) > 0) {
                                            ShoppingCartSubmitBean goodIdBean = new ShoppingCartSubmitBean();
                                            goodIdBean.setErpId(dmsBean.getErpID());
                                            goodIdBean.setId(dmsBean.getID());
                                            goodIdBean.setParts_id(dmsBean.getErpID());
                                            goodIdBean.setQty(saleQty.subtract(qty) + "");
                                            goodIdBean.setCount(saleQty.subtract(qty) + "");
                                            ids.add(dmsBean.getID());
                                            goodIds.add(goodIdBean);
                                        }
                                    }
                                }
                                // Must be set before saving so the save takes the purchase path.
                                isIntellectPurchase = true;
                                saveRepairOrder();
                            }

                            // Closes the dialog after either branch has started its request.
                            dialog.dismiss();
                        }
                    });
                    dialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    CommonUtils.showShort(context, "暂未开通该服务，请联系您的销售经理");
                }

            }
        };
        RetrofitUtil.getInstance().getApiService().queryStockPerssion().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mBaseObserver);
    }

    /**
     * 智能采购
     */
    private void setAutoPurchase(List<OperateSelectGoodsBean.ItemsBean> selectedGoodsDatas) {
        mMap = new HashMap<>();
        List<RepairSubmitBean> list = new ArrayList<>();
        // Same purchase quantity rule as setAutoPurInOut: sale quantity minus quantity per line.
        for (int i = 0; i < selectedGoodsDatas.size(); i++) {
            OperateSelectGoodsBean.ItemsBean dmsBean = selectedGoodsDatas.get(i);
            BigDecimal saleQty = new BigDecimal(StringUtils.getNullOrStringNum(dmsBean.getSaleQty()));
            BigDecimal qty = new BigDecimal(StringUtils.getNullOrStringNum(dmsBean.getQty()));
            //采购数量
            BigDecimal purQty = saleQty.subtract(qty);
            RepairSubmitBean item = new RepairSubmitBean(purQty.toString(), dmsBean.getID());
            list.add(item);
        }
        Gson gson = new Gson();
        mMap.put("list", gson.toJson(list));
        if (list.size() > 0) {
            BaseObserver mBaseObserver = new BaseObserver<RepairAutoPurchaseBean>(this, true) {
                @Override
                public void onSuccess(RepairAutoPurchaseBean returnBean) {
                    intent = new Intent(OperateRepairAddOrderActivity.this, PartsMallConfirmOrderFinishActivity.class);
                    // intel_id is passed as the warehouse ID and sales_id as the mall ID to the
                    // order finish screen.
                    intent.putExtra("warehouse_id", returnBean.getIntel_id());
                    intent.putExtra("mall_id", returnBean.getSales_id());
                    startActivity(intent);
                }
            };
            RetrofitUtil.getInstance().getApiService().autoPurchase(mMap).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mBaseObserver);
        }
    }

    /**
     * 保存维修订单
     */
    private void saveRepairOrder() {

        // Checks run in order and stop at the first failure: receiver, then time order, then VIN.
        if(StringUtils.isEmpty(tvRepairOrderReceiver.getText().toString())){
            showTextDialog("请选择接待人");
            return;
        }else  if(TimeUtils.string2Millis(tvRepairOrderReceiveTime.getText().toString())>TimeUtils.string2Millis(tvRepairOrderExpectReceiveTime.getText().toString())){
           showTextDialog("接车时间不能大于预计交车时间");
           return;
        }else if(!StringUtils.isEmpty(etRepairOrderVin.getText().toString().trim())&&etRepairOrderVin.getText().toString().trim().length()!=17){
            showTextDialog("VIN输入有误");
            cancelProgressDialog();
            return ;
        }

        // Images are uploaded first and their joined results passed to the save; with no images
        // the save gets an empty string.
        if (files.size() > 0) {
            new UploadImageUtils(this).uploadImages(files, new IUpdateImageInterface() {
                @Override
                public void onUpdateFinish(List<?> lists) {
                    saveRepair(CommonUtils.listToString(lists));
                }
            });
        } else {
            saveRepair("");
        }
    }
}
