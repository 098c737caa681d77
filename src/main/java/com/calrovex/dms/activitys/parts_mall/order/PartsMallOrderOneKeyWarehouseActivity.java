/*
 * Shows a supplier purchase order for stock-in: the supplier's details, its goods lines, and a
 * form for logistics, tax, invoice, buyer, time and remarks. initData starts two requests keyed by
 * type and supplier code. The goods reply fills the adapter and the bottom totals, and only then
 * enables the 入库 button. Each row is edited in place through its child views: pick a warehouse
 * (which then looks up a location), link a local goods record, or choose a location. Both submit
 * paths require every row to have an id and a storage name, then serialize the rows as
 * purchaseDetail and either post the stock-in or pass the map to the settlement screen.
 */
package com.calrovex.dms.activitys.parts_mall.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.procure.OperateProcureAddOrderDetailsActivity;
import com.calrovex.dms.activitys.operate.procure.OperateProcureOrderSettleActivity;
import com.calrovex.dms.activitys.operate.procure.OperateProcureSelectGoodsActivity;
import com.calrovex.dms.adapters.PartsMallOrderOneKeyWarehouseAdapter;
import com.calrovex.dms.bean.AddGoodsBean;
import com.calrovex.dms.bean.OperateOneKeyWarehouseDMSSupplierInfoBean;
import com.calrovex.dms.bean.OperateProcureNameBean;
import com.calrovex.dms.bean.OperateProcureSelectGoodsBean;
import com.calrovex.dms.bean.OperateProcureWarehouseBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.transfer.FindLocationBean;
import com.calrovex.dms.lf.dialog.location.GoodsLocationDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyMessageDialog;
import com.calrovex.dms.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mall一键入库
 */
public class PartsMallOrderOneKeyWarehouseActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_operate_supplier_name)
    TextView tvOperateSupplierName;
    @BindView(R.id.tv_operate_supplier_number)
    TextView tvOperateSupplierNumber;
    @BindView(R.id.tv_operate_supplier_phone)
    TextView tvOperateSupplierPhone;
    @BindView(R.id.tv_operate_supplier_people)
    TextView tvOperateSupplierPeople;
    @BindView(R.id.tv_add_goods)
    TextView tvAddGoods;
    @BindView(R.id.recycler_view_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.layout_count_left)
    LinearLayout layoutCountLeft;
    @BindView(R.id.tv_count_type)
    TextView tvCountType;
    @BindView(R.id.tv_count_total)
    TextView tvCountTotal;
    @BindView(R.id.img_count_image)
    ImageView imgCountImage;
    @BindView(R.id.tv_count_amount)
    TextView tvCountAmount;
    @BindView(R.id.tv_count_save)
    TextView tvCountSave;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.view_bottom_top)
    View viewBottomTop;
    @BindView(R.id.et_procure_order_logistics_company)
    EditText etProcureOrderLogisticsCompany;
    @BindView(R.id.et_procure_order_tax_rate)
    EditText etProcureOrderTaxRate;
    @BindView(R.id.et_procure_order_invoice_number)
    EditText etProcureOrderInvoiceNumber;
    @BindView(R.id.layout_procure_order_show)
    LinearLayout layoutProcureOrderShow;
    @BindView(R.id.tv_procure_order_name)
    TextView tvProcureOrderName;
    @BindView(R.id.img_procure_order_name)
    ImageView imgProcureOrderName;
    @BindView(R.id.tv_procure_order_time)
    TextView tvProcureOrderTime;
    @BindView(R.id.img_procure_order_time)
    ImageView imgProcureOrderTime;
    @BindView(R.id.tv_procure_order_show)
    TextView tvProcureOrderShow;
    @BindView(R.id.img_procure_order_show)
    ImageView imgProcureOrderShow;
    @BindView(R.id.layout_procure_order_more)
    LinearLayout layoutProcureOrderMore;
    @BindView(R.id.et_procure_order_remark)
    EditText etProcureOrderRemark;
    @BindView(R.id.et_procure_order_freight)
    EditText etProcureOrderFreight;
    @BindView(R.id.layout_settle_in)
    LinearLayout layoutSettleIn;
    /**
     * Holds the list of supplier goods lines. Every editing path mutates its data items in place
     * and then refreshes one row or the whole list.
     */
    private PartsMallOrderOneKeyWarehouseAdapter mPartsMallOrderOneKeyWarehouseAdapter;
    private Intent mIntent;
    /**
     * Request type sent with both lookups; the intent extra "type" overrides it and also falls
     * back to 1.
     */
    private int mType = 1;
    private String mSupplierCode;
    private BaseObserver<OperateOneKeyWarehouseDMSSupplierInfoBean> mOperateDMSSupplierInfoObserver;
    /**
     * mSupplierId comes from the supplier-info reply; it goes into both submit maps, the batch
     * add-goods request and each row sent to the goods picker. It stays null until that reply
     * arrives.
     */
    private String mSupplierId, mErpSupplierId;
    /**
     * Shared request map; setErpGoodsData and setAddOrderData each replace it with a fresh HashMap
     * rather than clearing it.
     */
    private Map<String, Object> mMap;
    private BaseObserver<List<OperateProcureSelectGoodsBean.ItemsBean>> mOperateErpGoodsObserver;
    private BaseObserver<List<OperateProcureNameBean>> mProcureNameObserver;
    /**
     * Buyer wheel entries: when the reply is non-empty, index 0 is the "请选择" placeholder and the
     * names follow from index 1.
     */
    List<String> mProcureNameWheelList = new ArrayList<>();
    /**
     * Wheel index last confirmed for the buyer, used to reopen the wheel at that entry.
     */
    private int mProcureNameIndex = 0;
    private String mProcureNameId = "";
    private BaseObserver<List<OperateProcureWarehouseBean>> mProcureWarehouseObserver;
    List<String> mProcureWarehouseWheelList = new ArrayList<>();
    private int mProcureWarehouseIndex = 0;
    private String mProcureWarehouseId = "";
    /**
     * receivableTotal and unCollectedTotal hold formatted money strings recomputed by
     * setBottomTotal; goodsTotal and goodsReceivableTotal are its running sums.
     */
    private String receivableTotal = "0.00";
    private int goodsTotal = 0;
    private double goodsReceivableTotal;
    private String unCollectedTotal = "0.00";
    private BaseObserver<Object> mAddProcureOrderObserver;
    /**
     * Row index of the line sent to the goods picker; onActivityResult and the EventBus handler
     * write their result into this row, so it must be set before either arrives.
     */
    private int mErpGoodsPosition = 0;
    /**
     * Defaults to "3", but getExtras overwrites it with the extra, which may be null; both submit
     * maps fall back to "3" when it is empty.
     */
    private String purchaseType = "3";
    private String orderId = "";

    /**
     * The layout is set and views are bound before super.onCreate, so any base-class setup that
     * runs inside onCreate already sees bound view fields. Permission checks then toggle the
     * settle row and the save button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_mall_order_onekey_warehouse);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The status bar is transparent and windows are not fitted to it, so content draws beneath
        // it; the title bar's top margin is pushed down by the status bar height to stay visible.
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.transparent).keyboardEnable(false)
                .statusBarDarkFont(true).autoDarkModeEnable(true).init();

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);

        // The direct-settle row is shown only when this permission check passes; otherwise it
        // keeps its layout visibility.
        if (CheckPermission.getOperatePermission("C0014")) {
            layoutSettleIn.setVisibility(View.VISIBLE);
        }

        // The save button is hidden when this permission check fails.
        if (!CheckPermission.getOperatePermission("C0005")) {
            tvCountSave.setVisibility(View.GONE);
        }


    }

    /**
     * Reads the order context from the intent and fills the defaults: the buyer name comes from
     * the stored user and the time is now, formatted the same way setTime formats its picks. It
     * also turns the bottom bar into a total display whose action text is 入库.
     */
    @Override
    protected void getExtras() {
        mIntent = getIntent();
        mType = mIntent.getIntExtra("type", 1);
        mSupplierCode = mIntent.getStringExtra("orderCode");
        // getStringExtra returns null when the extra is absent, so purchaseType and orderId can be
        // null here; orderId is sent as erpPurchaseID unchanged.
        purchaseType = mIntent.getStringExtra("purchaseType");
        orderId = mIntent.getStringExtra("orderId");
        tvOperateSupplierNumber.setText("供应商单号：" + StringUtils.getNullOrString(mSupplierCode));
        tvProcureOrderName.setText(ShareUtils.getUserName());
        tvProcureOrderTime.setText(TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        tvCountType.setText("合计");
        tvCountTotal.setVisibility(View.VISIBLE);
        imgCountImage.setVisibility(View.GONE);
        tvCountSave.setText("入库");
    }

    /**
     * Builds the adapter and starts both loads. setListener attaches listeners to
     * mPartsMallOrderOneKeyWarehouseAdapter, so it depends on the adapter created here.
     */
    @Override
    protected void initData() {
        // Without this permission the batch add-goods button is hidden.
        if (!CheckPermission.getOperatePermission("F002")) {
            tvAddGoods.setVisibility(View.GONE);
        }

        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with null data; the goods reply supplies the rows through setNewData.
        mPartsMallOrderOneKeyWarehouseAdapter = new PartsMallOrderOneKeyWarehouseAdapter(R.layout.item_parts_mall_order_onekey_warehouse, null);
        recyclerViewGoods.setAdapter(mPartsMallOrderOneKeyWarehouseAdapter);

        // The two requests run independently, so rows can arrive before mSupplierId is known.
        setDMSSupplierInfoData();
        setErpGoodsData();

        // The guard avoids registering twice, which EventBus rejects. This registration is what
        // delivers setEventBus events; onDestroy removes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


    }

    /**
     * Loads the supplier header for the given type and supplier code, and stores the supplier id
     * used later by the submit and add-goods paths.
     */
    private void setDMSSupplierInfoData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", mType);
        map.put("supplierCode", StringUtils.getNullOrString(mSupplierCode));

        mOperateDMSSupplierInfoObserver = new BaseObserver<OperateOneKeyWarehouseDMSSupplierInfoBean>(this, true) {
            @Override
            public void onSuccess(OperateOneKeyWarehouseDMSSupplierInfoBean operateOneKeyWarehouseDMSSupplierInfoBean) {
                mSupplierId = operateOneKeyWarehouseDMSSupplierInfoBean.getId();
                mErpSupplierId = operateOneKeyWarehouseDMSSupplierInfoBean.getErpSupplierID();
                tvOperateSupplierName.setText(StringUtils.getNullOrString(operateOneKeyWarehouseDMSSupplierInfoBean.getSupplierName()));
                tvOperateSupplierPhone.setText("手机号：" + StringUtils.getNullOrString(operateOneKeyWarehouseDMSSupplierInfoBean.getMobilePhone()));
                tvOperateSupplierPeople.setText("联系人：" + StringUtils.getNullOrString(operateOneKeyWarehouseDMSSupplierInfoBean.getContactor()));
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateOneKeyWarehouseDMSSupplierInfo(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateDMSSupplierInfoObserver);

    }

    /**
     * Loads the goods lines for the same type and supplier code. On success it replaces the
     * adapter data and recomputes the totals, which also unlocks saving.
     */
    private void setErpGoodsData() {
        mMap = new HashMap<>();
        mMap.put("type", mType);
        mMap.put("supplierCode", StringUtils.getNullOrString(mSupplierCode));

        // This observer closes the progress dialog itself on every outcome: via setBottomTotal on
        // success, and directly in onError and onFailure.
        mOperateErpGoodsObserver = new BaseObserver<List<OperateProcureSelectGoodsBean.ItemsBean>>(this, false) {
            @Override
            public void onSuccess(List<OperateProcureSelectGoodsBean.ItemsBean> operateProcureSelectGoodsBean) {
                // Replaces the whole list, so any per-row edits made before this reply would be
                // discarded.
                mPartsMallOrderOneKeyWarehouseAdapter.setNewData(operateProcureSelectGoodsBean);
                setBottomTotal();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                cancelProgressDialog();
            }

            @Override
            public void onFailure(String result) {
                super.onFailure(result);
                cancelProgressDialog();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateOneKeyWarehouseErpGoods(mMap)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateErpGoodsObserver);


    }

    /**
     * Builds the stock-in request from the header, the form fields and every row, then posts it.
     * On success the reply, as a string, becomes the order id that the success dialog opens.
     */
    private void setAddOrderData() {
        mMap = new HashMap<>();
        mMap.put("erpId", ShareUtils.getErpId());
        mMap.put("erpPurchaseID", orderId);
        mMap.put("supplierId", mSupplierId);
        mMap.put("erpPurchaseCode", mSupplierCode);
        mMap.put("supplierCode", mSupplierCode);
        mMap.put("logisticsCorp", etProcureOrderLogisticsCompany.getText().toString());
        // Tax rate and freight go through getNullOrString, while the logistics company, invoice
        // number and remark are sent as raw text.
        mMap.put("taxRate", StringUtils.getNullOrString(etProcureOrderTaxRate.getText().toString()));
        mMap.put("invoiceCode", etProcureOrderInvoiceNumber.getText().toString());
        mMap.put("supplierName", tvOperateSupplierName.getText().toString());
        mMap.put("buyName", tvProcureOrderName.getText().toString());
        mMap.put("inventoryTime", tvProcureOrderTime.getText().toString());
        mMap.put("purchaseTime", tvProcureOrderTime.getText().toString());
        // The rows are changed before they are serialized: each row's per-unit cost becomes its
        // originalPrice divided by its count. For example, originalPrice 10 and count 3 give
        // 3.3333, kept to four places with HALF_UP.
        List<OperateProcureSelectGoodsBean.ItemsBean> data = mPartsMallOrderOneKeyWarehouseAdapter.getData();
        for (OperateProcureSelectGoodsBean.ItemsBean itemsBean : data) {
            BigDecimal originalPrice = new BigDecimal(StringUtils.getNullOrStringNum(itemsBean.getOriginalPrice()));
            BigDecimal count = new BigDecimal(StringUtils.getNullOrStringNum(itemsBean.getCount()));
            // Rows whose count is zero or negative are skipped, which avoids dividing by zero;
            // they keep whatever costPriceX they already had.
            if (count.compareTo(new BigDecimal("0")) > 0) {
                itemsBean.setCostPriceX(originalPrice.divide(count, 4, RoundingMode.HALF_UP) + "");
            }
        }
        // purchaseDetail is the JSON of the whole adapter list, including the storage, location
        // and linked-goods fields set on each row.
        mMap.put("purchaseDetail", new Gson().toJson(data));
        mMap.put("comment", etProcureOrderRemark.getText().toString());
        mMap.put("logisticsMoney", StringUtils.getNullOrString(etProcureOrderFreight.getText().toString()));
        mMap.put("purchaseType", StringUtils.isEmpty(purchaseType) ? "3" : purchaseType);

        // The reply object is not read beyond toString(), which serves as the id of the new
        // document.
        mAddProcureOrderObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                setSaveDialog(o.toString());
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateOneKeyWarehouse(mMap)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mAddProcureOrderObserver);
    }

    /**
     * Fetches the buyer list and opens a bottom wheel for it. Choosing the placeholder clears both
     * the shown name and mProcureNameId, and any other choice stores the name and an id from the
     * reply.
     */
    private void setProcureNameData() {
        mProcureNameObserver = new BaseObserver<List<OperateProcureNameBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateProcureNameBean> operateProcureNameBeans) {
                mProcureNameWheelList.clear();
                // The placeholder is added only when the reply has entries, so an empty reply
                // leaves the list empty and takes the toast branch below.
                if (operateProcureNameBeans.size() > 0) {
                    mProcureNameWheelList.add("请选择");
                    for (int i = 0; i < operateProcureNameBeans.size(); i++) {
                        mProcureNameWheelList.add(operateProcureNameBeans.get(i).getName());
                    }
                }

                if (mProcureNameWheelList.size() == 0) {
                    Toast.makeText(PartsMallOrderOneKeyWarehouseActivity.this, "暂无采购人", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The wheel writes into tvProcureOrderName and rotates imgProcureOrderName, and it
                // opens at the last confirmed index.
                new BottomWheelView(PartsMallOrderOneKeyWarehouseActivity.this, tvProcureOrderName, imgProcureOrderName, mProcureNameWheelList, mProcureNameIndex)
                        .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String s, int position) {
                                if (s.equals("请选择")) {
                                    tvProcureOrderName.setText("");
                                    mProcureNameId = "";
                                } else {
                                    tvProcureOrderName.setText(s);
                                    mProcureNameId = operateProcureNameBeans.get(position).getID();
                                }
                                mProcureNameIndex = position;
                            }
                        });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateProcureName()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mProcureNameObserver);
    }

    /**
     * position is the adapter row being edited, and positions in the callback is the wheel index.
     * The chosen warehouse's name and id are written into that row, and its location is then
     * looked up again for the new warehouse.
     */
    private void setProcureWarehouseData(int position) {
        mProcureWarehouseObserver = new BaseObserver<List<OperateProcureWarehouseBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateProcureWarehouseBean> operateProcureWarehouseBeans) {
                mProcureWarehouseWheelList.clear();
                if (operateProcureWarehouseBeans.size() > 0) {
                    for (int i = 0; i < operateProcureWarehouseBeans.size(); i++) {
                        mProcureWarehouseWheelList.add(operateProcureWarehouseBeans.get(i).getStorageName());
                    }
                }

                if (mProcureWarehouseWheelList.size() == 0) {
                    Toast.makeText(PartsMallOrderOneKeyWarehouseActivity.this, "暂无仓库", Toast.LENGTH_SHORT).show();
                    return;
                }

                // No text view is passed, so the wheel updates no label itself; the row's storage
                // name is set in the callback instead. The wheel starts at mProcureWarehouseIndex.
                new BottomWheelView(PartsMallOrderOneKeyWarehouseActivity.this, null, imgProcureOrderName,
                        mProcureWarehouseWheelList, mProcureWarehouseIndex).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String s, int positions) {
                        // itemsBean is the same object as the row updated on the next lines, so
                        // changeLocation sees the new storage id.
                        OperateProcureSelectGoodsBean.ItemsBean itemsBean = mPartsMallOrderOneKeyWarehouseAdapter.getData().get(position);
                        mProcureWarehouseId = operateProcureWarehouseBeans.get(positions).getId();//仓库id
                        mPartsMallOrderOneKeyWarehouseAdapter.getData().get(position).setStorageName(s);
                        mPartsMallOrderOneKeyWarehouseAdapter.getData().get(position).setStorageId(mProcureWarehouseId);
                        // This must run after setStorageId, because the location query reads the
                        // storage id from the item.
                        changeLocation(itemsBean, position);
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateProcureWarehouse()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mProcureWarehouseObserver);
    }

    //切换仓库后查询货位
    private void changeLocation(OperateProcureSelectGoodsBean.ItemsBean itemsBean, int position) {
        // Asks for this goods id's locations in the row's current warehouse. The first returned
        // entry becomes the row's location; an empty or null list, or a failure, clears both the
        // location and its id. Either way the row is redrawn.
        Map<String, Object> map = new HashMap<>();
        map.put("storageID", itemsBean.getStorageId());
        map.put("goodsIds", itemsBean.getId());
        BaseObserver observer = new BaseObserver<List<OperateProcureSelectGoodsBean.ItemsBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateProcureSelectGoodsBean.ItemsBean> list) {
                // A null check comes first, so an empty body is handled the same way as no match.
                if (list == null || list.size() == 0) {
                    itemsBean.setLocation("");
                    itemsBean.setLocationId("");
                } else {
                    itemsBean.setLocationId(list.get(0).getLocationId());
                    itemsBean.setLocation(list.get(0).getLocation());
                }
                mPartsMallOrderOneKeyWarehouseAdapter.notifyItemChanged(position);
            }

            // On failure the row is cleared rather than left holding a location that belonged to
            // the previous warehouse.
            @Override
            protected void onFail(String error) {
                super.onFail(error);
                itemsBean.setLocationId("");
                itemsBean.setLocation("");
                mPartsMallOrderOneKeyWarehouseAdapter.notifyItemChanged(position);
            }
        };
        RetrofitUtil.getInstance().getApiService().getGoodsLocationByIds(map).subscribeOn(Schedulers.io()).unsubscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Opens a full date-time picker that can only select values from 1949-10-01 up to the present
     * moment, starting at now. The pick is written into tvTime, and dismissing the picker resets
     * the arrow rotation.
     */
    private void setTime(TextView tvTime, ImageView imgShow) {
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at zero, so month 9 is October; the hour, minute and second keep
        // the current time.
        startDate.set(1949, 9, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(TimeUtils.getNowDate());
        // The picked value uses the same pattern as the default set in getExtras, and this text is
        // later sent as both inventoryTime and purchaseTime.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                tvTime.setText(sdf.format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .setTitleText("选择时间")
                .setTitleColor(R.color.blue)
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isDialog(false)//是否显示为对话框样式
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .build();
        pvTime.show();
        // Resetting the rotation here undoes the 180-degree turn the click handler applies before
        // opening the picker.
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                imgShow.setRotation(0);
            }
        });
    }

    /**
     * Sums the count and originalPrice of every row, treating an empty field as 0.00, then shows
     * the amount with a ¥ prefix and the total quantity. It also marks loading done and closes the
     * progress dialog.
     */
    private void setBottomTotal() {
        receivableTotal = "0.00";
        goodsReceivableTotal = 0;
        goodsTotal = 0;
        // goodsTotal is an int, so each += truncates the running sum. Counts 2.5 and 1 give 2
        // after the first row and 3 after the second.
        for (int i = 0; i < mPartsMallOrderOneKeyWarehouseAdapter.getData().size(); i++) {
            goodsTotal += Double.parseDouble(StringUtils.isEmpty(mPartsMallOrderOneKeyWarehouseAdapter.getData()
                    .get(i).getCount()) ? "0.00" : mPartsMallOrderOneKeyWarehouseAdapter.getData().get(i).getCount());
            //原价
            goodsReceivableTotal += Double.parseDouble(StringUtils.isEmpty(mPartsMallOrderOneKeyWarehouseAdapter.getData()
                    .get(i).getOriginalPrice()) ? "0.00" : mPartsMallOrderOneKeyWarehouseAdapter.getData().get(i).getOriginalPrice());
        }
        DecimalFormat df = new DecimalFormat("#.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        // The amount is formatted by CommonUtils, then parsed back and reformatted with two fixed
        // decimals, so a value such as 12.5 is shown as 12.50.
        receivableTotal = CommonUtils.getDecimalFormat(goodsReceivableTotal);
        DecimalFormat df2 = new DecimalFormat("0.00");
        unCollectedTotal = df2.format(Double.parseDouble(receivableTotal));//返回的是String类型

        tvCountAmount.setText("¥ " + unCollectedTotal);
        tvCountTotal.setText("总数量 " + goodsTotal);
        // Set only after a successful goods load; the save button ignores clicks until then.
        isLoadSuccess = true;

        cancelProgressDialog();
    }

    private boolean isLoadSuccess = false;

    /**
     * Shows a result dialog that cannot be cancelled. Both of its buttons close this screen; the
     * yes button first opens the details screen for the returned order id.
     */
    private void setSaveDialog(String orderId) {
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setLogoGone(true);
        // Because the dialog cannot be cancelled, one of the two buttons must be used, and both of
        // them finish the activity.
        myMessageDialog.setCancelable(false);
        myMessageDialog.setMessage("入库成功");
        myMessageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Intent intent = new Intent(PartsMallOrderOneKeyWarehouseActivity.this, OperateProcureAddOrderDetailsActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                myMessageDialog.dismiss();
                finish();
            }
        });
        myMessageDialog.setNoOnclickListener("返回上一页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
                finish();
            }
        });
        myMessageDialog.show();
    }

    /**
     * Wires the title back button, the section toggle, the time picker, the per-row child actions,
     * save, direct settle and batch add-goods. It uses the adapter, so it relies on initData
     * having run first.
     */
    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //采购单信息展开收起
        layoutProcureOrderShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeat taps on the same view are dropped by NoDoubleClickUtils; the same guard
                // is used on the other buttons.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Toggles the extra form section, rotating the arrow and switching the label text
                // to match the new state.
                if (layoutProcureOrderMore.getVisibility() == View.VISIBLE) {
                    layoutProcureOrderMore.setVisibility(View.GONE);
                    imgProcureOrderShow.setRotation(180);
                    tvProcureOrderShow.setText("展开更多");
                } else {
                    layoutProcureOrderMore.setVisibility(View.VISIBLE);
                    imgProcureOrderShow.setRotation(0);
                    tvProcureOrderShow.setText("收起");
                }
            }
        });

        //日期
        tvProcureOrderTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The arrow is turned here and turned back by the picker's dismiss listener in
                // setTime.
                imgProcureOrderTime.setRotation(180);
                setTime(tvProcureOrderTime, imgProcureOrderTime);
            }
        });

        //采购人
        tvProcureOrderName.setOnClickListener(v -> {
        });

        //切换仓库、关联DMS商品、选择货位
        mPartsMallOrderOneKeyWarehouseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row has three child actions, told apart by view id. The warehouse and
                // location actions act on this row; the link action opens the goods picker.
                OperateProcureSelectGoodsBean.ItemsBean dataBean = mPartsMallOrderOneKeyWarehouseAdapter.getItem(position);
                switch (view.getId()) {
                    // Opens the warehouse wheel for this row, which then refreshes the row's
                    // location.
                    case R.id.item_tv_oneKey_warehouse_builder:
                        setProcureWarehouseData(position);
                        break;
                    case R.id.item_tv_oneKey_warehouse_isDMS:
                        //dms商品搜索
                        mErpGoodsPosition = position;
                        // Before the row is sent to the picker, it is stamped with the supplier id
                        // and the displayed supplier name.
                        mPartsMallOrderOneKeyWarehouseAdapter.getData().get(position).setSupplierId(mSupplierId);
                        mPartsMallOrderOneKeyWarehouseAdapter.getData().get(position).setSupplierName(tvOperateSupplierName.getText().toString());
                        mIntent = new Intent(PartsMallOrderOneKeyWarehouseActivity.this, OperateProcureSelectGoodsActivity.class);
                        mIntent.putExtra("mInputType", 1);
                        // The row object is passed as a Serializable extra, and position is
                        // remembered in mErpGoodsPosition so the result lands on the same row.
                        mIntent.putExtra("oneKeyData", (Serializable) mPartsMallOrderOneKeyWarehouseAdapter.getData().get(position));
                        mIntent.putExtra("isPermission", true);
                        startActivityForResult(mIntent, 0);
                        break;
                    // Opens the location dialog for the row's current storage id, which is null or
                    // empty if no warehouse has been picked.
                    case R.id.item_tv_oneKey_warehouse_position:
                        Context context2 = PartsMallOrderOneKeyWarehouseActivity.this.context;
                        PartsMallOrderOneKeyWarehouseActivity activity = PartsMallOrderOneKeyWarehouseActivity.this;
                        String storageId = dataBean.getStorageId();
                        IDialogInterface dialogListener2 = new IDialogInterface() {

                            @Override
                            public void onConfirm(Object bean, String type) {
                                // For "add_location" the dialog passes a plain string, the
                                // location name, and the id is cleared. Any other type is cast to
                                // FindLocationBean, which supplies both the name and the id.
                                if (type.equals("add_location")) {
                                    dataBean.setLocation((String) bean);
                                    dataBean.setLocationId("");
                                } else {
                                    FindLocationBean b_bean = (FindLocationBean) bean;
                                    dataBean.setLocation(b_bean.getLocation());
                                    dataBean.setLocationId(b_bean.getId());
                                }
                                mPartsMallOrderOneKeyWarehouseAdapter.notifyItemChanged(position);
                            }
                        };
                        new GoodsLocationDialog(context2, activity, storageId, dialogListener2);
                        break;
                }
            }
        });


        //入库
        tvCountSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save does nothing until the goods list has loaded, and then again only if each
                // row passes the checks below.
                if (!isLoadSuccess) return;
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                // The first row without a linked goods id, or without a storage name, stops the
                // submit and shows a prompt. The goods-id check runs first for each row.
                for (OperateProcureSelectGoodsBean.ItemsBean itemsBean : mPartsMallOrderOneKeyWarehouseAdapter.getData()) {
                    if (itemsBean.getId() == null || itemsBean.getId().equals("")) {
                        showTextDialog("您有未关联DMS商品,请关联");
                        return;
                    }

                    if (itemsBean.getStorageName() == null || itemsBean.getStorageName().equals("")) {
                        showTextDialog("您有商品未选仓库,请选择仓库");
                        return;
                    }
                }

                // Sends the stock-in request built from the current rows and form.
                setAddOrderData();

            }
        });

        //直接结算
        layoutSettleIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The settle path checks the same per-row rules as save. Instead of posting, it
                // builds the same request map and hands it to the settlement screen.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                for (OperateProcureSelectGoodsBean.ItemsBean itemsBean : mPartsMallOrderOneKeyWarehouseAdapter.getData()) {
                    if (itemsBean.getId() == null || itemsBean.getId().equals("")) {
                        showTextDialog("您有未关联DMS商品,请关联");
                        return;
                    }

                    if (itemsBean.getStorageName() == null || itemsBean.getStorageName().equals("")) {
                        showTextDialog("您有商品未选仓库,请选择仓库");
                        return;
                    }
                }

                // This map mirrors setAddOrderData field for field, so changes to one should be
                // matched in the other.
                HashMap<String, Object> map = new HashMap<>();
                map.put("erpId", ShareUtils.getErpId());
                map.put("erpPurchaseID", orderId);
                map.put("supplierId", mSupplierId);
                map.put("erpPurchaseCode", mSupplierCode);
                map.put("supplierCode", mSupplierCode);
                map.put("logisticsCorp", etProcureOrderLogisticsCompany.getText().toString());
                map.put("taxRate", StringUtils.getNullOrString(etProcureOrderTaxRate.getText().toString()));
                map.put("invoiceCode", etProcureOrderInvoiceNumber.getText().toString());
                map.put("supplierName", tvOperateSupplierName.getText().toString());
                map.put("buyName", tvProcureOrderName.getText().toString());
                map.put("inventoryTime", tvProcureOrderTime.getText().toString());
                map.put("purchaseTime", tvProcureOrderTime.getText().toString());
                // The per-unit cost is written into the rows here too, using the same rule:
                // originalPrice divided by count, four places, HALF_UP, and only when count is
                // above zero.
                List<OperateProcureSelectGoodsBean.ItemsBean> data = mPartsMallOrderOneKeyWarehouseAdapter.getData();
                for (OperateProcureSelectGoodsBean.ItemsBean itemsBean : data) {
                    BigDecimal originalPrice = new BigDecimal(StringUtils.getNullOrStringNum(itemsBean.getOriginalPrice()));
                    BigDecimal count = new BigDecimal(StringUtils.getNullOrStringNum(itemsBean.getCount()));
                    if (count.compareTo(new BigDecimal("0")) > 0) {
                        itemsBean.setCostPriceX(originalPrice.divide(count, 4, RoundingMode.HALF_UP) + "");
                    }
                }
                map.put("purchaseDetail", new Gson().toJson(data));
                map.put("comment", etProcureOrderRemark.getText().toString());
                map.put("logisticsMoney", StringUtils.getNullOrString(etProcureOrderFreight.getText().toString()));
                map.put("purchaseType", StringUtils.isEmpty(purchaseType) ? "3" : purchaseType);

                // An empty order id is passed, and the paid and cumulative amounts are fixed at
                // ¥0.
                Intent intent = new Intent(PartsMallOrderOneKeyWarehouseActivity.this, OperateProcureOrderSettleActivity.class);
                intent.putExtra("orderId", "");
                intent.putExtra("supplierID", mSupplierId);
                // The amount label is sent with its spaces removed, so "¥ 12.50" becomes "¥12.50";
                // the same value is used as the unpaid amount.
                intent.putExtra("receivableMoney", tvCountAmount.getText().toString().replace(" ", ""));
                intent.putExtra("cumulativeMoney", "¥0");
                intent.putExtra("payMoney", "¥0");
                intent.putExtra("unPayMoney", tvCountAmount.getText().toString().replace(" ", ""));
                // The HashMap is passed as a Serializable extra, and its values are strings and
                // the type Integer-free entries built above.
                intent.putExtra("map", map);
                startActivity(intent);
            }
        });

        //一键新增未关联本地商品的所有商品
        tvAddGoods.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                // The user must confirm before the batch add runs; cancelling only closes the
                // dialog.
                MyMessageDialog myMessageDialog = new MyMessageDialog(context);
                myMessageDialog.setTitle("提示");
                myMessageDialog.setMessage("一键新增将全部未匹配到本地商品的供应商商品自动新增到本地，是否继续？");
                myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        addGoodsForErpPurchase();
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
            }
        });

    }

    /**
     * Sends only the rows with no linked goods id, together with the supplier id, to be created as
     * local goods. Each returned record is matched back to rows by its erpID against the row's
     * erpId, and fills in the id, brand id, name, code, factory code and spec.
     */
    private void addGoodsForErpPurchase() {
        List<OperateProcureSelectGoodsBean.ItemsBean> data = mPartsMallOrderOneKeyWarehouseAdapter.getData();
        BaseObserver observer = new BaseObserver<List<AddGoodsBean>>(this, true) {
            @Override
            public void onSuccess(List<AddGoodsBean> addGoodsBeans) {
                // Every row with a matching erpId is updated, so one returned record can fill
                // several rows.
                for (int i = 0; i < addGoodsBeans.size(); i++) {
                    for (int j = 0; j < data.size(); j++) {
                        OperateProcureSelectGoodsBean.ItemsBean itemsBean = data.get(j);
                        if (addGoodsBeans.get(i).getErpID().equals(itemsBean.getErpId())) {
                            itemsBean.setId(addGoodsBeans.get(i).getId());
                            itemsBean.setBrandId(addGoodsBeans.get(i).getBrandID());
                            itemsBean.setGoodsName(addGoodsBeans.get(i).getGoodsName());
                            itemsBean.setGoodsCode(addGoodsBeans.get(i).getGoodsCode());
                            itemsBean.setFactoryCode(addGoodsBeans.get(i).getFactoryCode());
                            itemsBean.setSpec(addGoodsBeans.get(i).getSpec());
                        }
                    }
                    // setNewData is called once per returned record with the same list object. If
                    // the reply is empty, the list is not refreshed.
                    mPartsMallOrderOneKeyWarehouseAdapter.setNewData(data);
                }
            }
        };

        // Only rows whose id is null or empty are sent; rows already linked are left unchanged.
        List<OperateProcureSelectGoodsBean.ItemsBean> list = new ArrayList<>();
        for (OperateProcureSelectGoodsBean.ItemsBean itemsBean : data) {
            if (itemsBean.getId() == null || itemsBean.getId().equals("")) {
                list.add(itemsBean);
            }
        }

        Map<String, Object> map = new HashMap<>();
        map.put("list", new Gson().toJson(list));
        map.put("supplierId", mSupplierId);

        RetrofitUtil.getInstance().getApiService().addGoodsForErpPurchase(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 选择商品后返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result with resultCode 300 is applied, whatever the requestCode. The first returned
        // goods item is copied into the row at mErpGoodsPosition, and only that row is redrawn.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 300) {//选择商品后返回传返回的数据
            List<OperateProcureSelectGoodsBean.ItemsBean> mReturnList = (List<OperateProcureSelectGoodsBean.ItemsBean>) data
                    .getSerializableExtra("goods_data");
            if (mReturnList != null && !mReturnList.isEmpty()) {
                // Only the first item of the returned list is used; an empty or null list leaves
                // the row as it was.
                mPartsMallOrderOneKeyWarehouseAdapter.getData().get(mErpGoodsPosition).setId(mReturnList.get(0).getId());
                mPartsMallOrderOneKeyWarehouseAdapter.getData().get(mErpGoodsPosition).setBrandId(mReturnList.get(0).getBrandId());
                mPartsMallOrderOneKeyWarehouseAdapter.getData().get(mErpGoodsPosition).setBrandName(mReturnList.get(0).getBrandName());
                mPartsMallOrderOneKeyWarehouseAdapter.getData().get(mErpGoodsPosition).setGoodsName(mReturnList.get(0).getGoodsName());
                mPartsMallOrderOneKeyWarehouseAdapter.getData().get(mErpGoodsPosition).setGoodsCode(mReturnList.get(0).getGoodsCode());
                mPartsMallOrderOneKeyWarehouseAdapter.getData().get(mErpGoodsPosition).setFactoryCode(mReturnList.get(0).getFactoryCode());
                mPartsMallOrderOneKeyWarehouseAdapter.getData().get(mErpGoodsPosition).setSpec(mReturnList.get(0).getSpec());
                mPartsMallOrderOneKeyWarehouseAdapter.notifyItemChanged(mErpGoodsPosition);
            }

        }
    }


    //新建商品成功后的数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEventBus(List<OperateProcureSelectGoodsBean.ItemsBean> goodsBeans) {
        // Receives newly created goods posted on the main thread and copies the first one into the
        // row at mErpGoodsPosition, the same way onActivityResult does.
        if (goodsBeans != null && !goodsBeans.isEmpty()) {
            mPartsMallOrderOneKeyWarehouseAdapter.getData().get(mErpGoodsPosition).setId(goodsBeans.get(0).getId());
            mPartsMallOrderOneKeyWarehouseAdapter.getData().get(mErpGoodsPosition).setBrandId(goodsBeans.get(0).getBrandId());
            mPartsMallOrderOneKeyWarehouseAdapter.getData().get(mErpGoodsPosition).setBrandName(goodsBeans.get(0).getBrandName());
            mPartsMallOrderOneKeyWarehouseAdapter.getData().get(mErpGoodsPosition).setGoodsName(goodsBeans.get(0).getGoodsName());
            mPartsMallOrderOneKeyWarehouseAdapter.getData().get(mErpGoodsPosition).setGoodsCode(goodsBeans.get(0).getGoodsCode());
            mPartsMallOrderOneKeyWarehouseAdapter.getData().get(mErpGoodsPosition).setFactoryCode(goodsBeans.get(0).getFactoryCode());
            mPartsMallOrderOneKeyWarehouseAdapter.getData().get(mErpGoodsPosition).setSpec(goodsBeans.get(0).getSpec());
            mPartsMallOrderOneKeyWarehouseAdapter.notifyItemChanged(mErpGoodsPosition);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initData, so events stop reaching the activity once
        // it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
