/*
 * Builds and saves a transfer order that moves goods out of one warehouse into a shop. The order
 * can be new, an edit of an existing order, or a conversion of an apply sheet. Requests go out
 * through OperatePresenter, and results come back into loadData keyed by a tag string, where they
 * fill the header fields, the goods rows in the adapter or price data. Shared fields such as
 * warehouseId, storeId, orderId, intentType and tranferSettingObject link these callbacks to the
 * row editing popup, the price helpers and submit. Rows priced through getBatchPrice, addNewData
 * and showWarehouseDialog are repriced later by the asynchronous "batch" response, so a row's
 * price can change after it first appears.
 */
package com.calrovex.dms.qwj.ui.operate.inventory;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateSelectStorageBean;
import com.calrovex.dms.bean.PickingPersonBean;
import com.calrovex.dms.bean.operate.GoodBathcPriceObject;
import com.calrovex.dms.bean.operate.InventoryDetailObject;
import com.calrovex.dms.bean.operate.InventoryGoodLossObject;
import com.calrovex.dms.bean.operate.InventoryGoodObject;
import com.calrovex.dms.bean.operate.TranferApplySheetObject;
import com.calrovex.dms.bean.operate.TranferOrderObject;
import com.calrovex.dms.bean.operate.TranferOrderSheetObject;
import com.calrovex.dms.bean.operate.TranferSettingObject;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.dialog.SelectTransferShopDialog;
import com.calrovex.dms.lf.dialog.transfer.UserListDialog;
import com.calrovex.dms.qwj.adapter.operate.TransferAddGoodsAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.interfaces.IAdapterItemInterface;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.rx.Notice;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.TimerDialogUtil;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.DateUtils;
import com.calrovex.dms.utils.MoneyValueFilter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyMessageDialog;
import com.calrovex.dms.views.MyTitleBar;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The presenter is created with this activity as its ILoadView, and the results used here come
 * back in loadData under a tag string, so a new request type needs a matching tag case there.
 */
public class TransferOrderAddActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.txt_time)
    TextView timeTxt;
    @BindView(R.id.txt_handler)
    TextView handlerTxt;
    @BindView(R.id.txt_warehouse)
    TextView warehouseTxt;
    @BindView(R.id.txt_store)
    TextView storeTxt;
    @BindView(R.id.edt_remarks)
    EditText remarksEdt;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Set from the "type" extra, where "apply" marks a screen opened from an apply sheet. Any
     * non-empty value makes submit leave out sheetID and regenerate detail IDs, and makes
     * loadTransferSheet show the current time instead of the sheet time.
     */
    private String intentType;
    /**
     * Empty means a new order. With intentType "apply" it is the apply sheet ID, sent as
     * sheetApplyID on save; otherwise it is the transfer order ID, sent as sheetID. When non-empty
     * it is also added as sheetID to the price request made after a warehouse change.
     */
    private String orderId;
    /**
     * Incoming shop, set by the store dialog or a loaded sheet; submit refuses to save while it is
     * empty.
     */
    private String storeId;
    /**
     * Outgoing warehouse. Adding goods, scanning and submit all stop with a toast while it is
     * empty, and it is sent as storageID with every price and scan lookup made here.
     */
    private String warehouseId;
    /**
     * Holds the names shown in the warehouse wheel, kept index-aligned with warehouseObjects so a
     * wheel position maps back to its warehouse bean.
     */
    private ArrayList<String> warehouseList;
    private ArrayList<OperateSelectStorageBean> warehouseObjects;
    /**
     * Its data list is the order's goods. Rows are edited in place by the popup and the price
     * helpers, and the whole list is serialized as detailList on save.
     */
    private TransferAddGoodsAdapter adapter=new TransferAddGoodsAdapter();
    /**
     * Read only by the save dialog: when a "data" object was passed in, the detail button just
     * closes this screen instead of opening the order detail.
     */
    private InventoryDetailObject detailObject;
    /**
     * Becomes true when the warehouse response arrives, even if that response is empty. Until then
     * a tap on the warehouse row re-requests the list instead of opening the picker.
     */
    private boolean isWarehouseSuccess=false;
    /**
     * Stays an empty object until the "setting" response replaces it. Its type decides how
     * loadGoodsPriceObject prices a row and whether the popup price field can take focus, and its
     * transferPriceRate is the multiplier for type "0".
     */
    private TranferSettingObject tranferSettingObject=new TranferSettingObject();
    /**
     * True while the row popup is open. "batch" responses then change rows in place without
     * calling setNewData, and loadGoodsPriceObject also writes the new price into the popup's
     * price field.
     */
    private boolean isPopupDialog=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_transfer_add);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this,this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The three extras are checked independently, so any combination may be present; a missing
        // key leaves its field null.
        super.getBundleExtras(extras);
        if (extras.containsKey("data")){
            detailObject= (InventoryDetailObject) extras.getSerializable("data");
        }if (extras.containsKey("orderId")){
            orderId=extras.getString("orderId");
        }if (extras.containsKey("type")){
            //申请单列表进来开单的
            intentType=extras.getString("type");
        }
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).transparentStatusBar()
                .fitsSystemWindows(false).keyboardEnable(false).statusBarDarkFont(false)
                .autoDarkModeEnable(true).init();
        // The status bar is transparent and the layout does not fit system windows, so the title
        // bar is pushed down by the status bar height to keep it below the bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin= ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // Without the BB002 operate permission the time text is greyed out, which matches the
        // onClick case that ignores taps on the time row.
        if (!CheckPermission.getOperatePermission("BB002")) {
            timeTxt.setTextColor(getResources().getColor(R.color.black999));
        } else {
            timeTxt.setTextColor(getResources().getColor(R.color.color_3C3C3C));
        }

        // The transfer setting is requested before the mode branch, because prices computed for
        // added or converted goods read its type and rate.
        mvpPresenter.unionTranferSetting();

        // An empty orderId starts a blank order stamped with the current time, loads the
        // warehouses (the first becomes the default) and shows the empty view. Otherwise the data
        // comes from either the apply sheet or the existing order.
        if (StringUtils.isEmpty(orderId)){
            //新建
            @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String currentTime = DateUtils.currentTime(dateFormat);
            timeTxt.setText(currentTime);
            mvpPresenter.unionTranferWarehouseList();
            setEmptyLayout();
        }else {
            // When converting an apply sheet, the sheet supplies time, shop and goods but no
            // warehouse, so the warehouse list is loaded too. If warehouseId is still empty when
            // that list arrives, its first entry becomes the default.
            if (!StringUtils.isEmpty(intentType)&&intentType.equals("apply")){
                mvpPresenter.unionTranferWarehouseList();
                Map<String,Object> map=new HashMap<>();
                map.put("sheetID",orderId);
                mvpPresenter.unionTranferApplySheetDetail(map,true);
            }else {
                //编辑
                Map<String,Object> map=new HashMap<>();
                // When editing, the order detail already carries the warehouse and shop, so no
                // warehouse list is requested here. The first tap on the warehouse row fetches the
                // list, and the picker then opens because warehouseId is set.
                map.put("id",orderId);
                mvpPresenter.unionTranferOrderDetail(map,true);
            }
        }
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemChanged(int position, Object object) {
                InventoryGoodObject item = adapter.getItem(position);
                String nullOrStringNum = StringUtils.getNullOrStringNum(item.getCount());
                // The tag object tells what changed in the row. "price" recomputes the total
                // locally, for example a price of "12.5" and a count of "3" give 37.50. Anything
                // else is treated as a count change and goes through getBatchPrice.
                if (object.toString().equals("price")){
                    BigDecimal money=new BigDecimal(item.getTransferPrice()).multiply(new BigDecimal(StringUtils.getNullOrStringNum(item.getCount())));
                    item.setTotal(""+money.setScale(2,BigDecimal.ROUND_HALF_UP));
                    adapter.notifyItemChanged(position);
                }else {
                    getBatchPrice(item,nullOrStringNum,position);
                }
            }

            @Override
            public void onItemClick(int position) {
                // After the adapter reports a row action, the empty view is attached again once
                // the list has no rows left.
                if (adapter.getItemCount()==0){
                    setEmptyLayout();
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a child view of a row opens the edit popup for that row and its
                // position.
                InventoryGoodObject item = (InventoryGoodObject) adapter.getItem(position);
                setGoodsDetails(item,position);
            }
        });
    }

    /**
     * 获取成本加权价格
     */
    private void getBatchPrice(InventoryGoodObject item,String nullOrStringNum,int position) {
        // For any cost model other than "2", the total is recomputed locally from the row's stored
        // transfer price and count and rounded half up to two decimals, for example 9.995 × 1
        // gives 10.00.
        if (!"2".equals(ShareUtils.getUserCostModel())){
            BigDecimal money=new BigDecimal(item.getTransferPrice()).multiply(new BigDecimal(StringUtils.getNullOrStringNum(item.getCount())));
            item.setTotal(""+money.setScale(2,BigDecimal.ROUND_HALF_UP));
            adapter.notifyItemChanged(position);
        }else {
            // In cost model "2", a one-row request carries the goods ID, the given quantity as
            // lossQty and the detail ID. Its answer arrives under the "batch" tag, where every row
            // with that goods ID is repriced.
            ArrayList<GoodBathcPriceObject> goodBathcPriceObjects=new ArrayList<>();
            GoodBathcPriceObject bathcPriceObject=new GoodBathcPriceObject();
            bathcPriceObject.setGoodsId(item.getGoodsID());
            bathcPriceObject.setLossQty(nullOrStringNum);
            bathcPriceObject.setDetailId(item.getID());
            goodBathcPriceObjects.add(bathcPriceObject);
            Map<String,Object> map=new HashMap<>();
            map.put("goodsList",new Gson().toJson(goodBathcPriceObjects));
            map.put("storageID",warehouseId);
            mvpPresenter.unionTranferBatchPrice(map);
        }
    }

    /**
     * Kept as a field so loadGoodsPriceObject can push a repriced value into the popup that is
     * currently open.
     */
    private EditText etGoodsUrgentPurchasePrice;
    private TextWatcher PurchasePriceTextWatcher;
    private TextWatcher PurchaseCountTextWatcher;
    /**
     * Opens a bottom popup for editing one row's price, count and remark. The edits are copied
     * back into itemsBean, and that position is refreshed, when OK is pressed.
     */
    private void setGoodsDetails( InventoryGoodObject itemsBean,int position) {
        isPopupDialog=true;
        // Dims the window behind the popup to half alpha; the dismiss listener sets it back to 1.
        CommonUtils.bgAlpha(TransferOrderAddActivity.this, 0.5f);
        View searchView = View.inflate(this, R.layout.popup_tranfer_goods, null);
        ((TextView) searchView.findViewById(R.id.tv_popup_details_code)).setText(StringUtils.getNullOrString(itemsBean.getGoodsCode()));
        ((TextView) searchView.findViewById(R.id.tv_popup_details_name)).setText(StringUtils.getNullOrString(itemsBean.getGoodsName()));
        ((TextView) searchView.findViewById(R.id.txt_last_price)).setText("¥"+StringUtils.getNullOrString(itemsBean.getLastTransferPrice()));
        ((TextView) searchView.findViewById(R.id.txt_stock)).setText(StringUtils.getNullOrString(itemsBean.getQty()));
        TextView tv_total = (TextView) searchView.findViewById(R.id.txt_total);
        tv_total.setText(StringUtils.getNullOrString(itemsBean.getTotal()));
        etGoodsUrgentPurchasePrice = (EditText) searchView.findViewById(R.id.et_popup_details_price);
        EditText et_count = (EditText) searchView.findViewById(R.id.et_popup_details_count);
        // One MoneyValueFilter set to 4 digits is shared by the price and count fields, so both
        // fields are filtered the same way.
        MoneyValueFilter moneyValueFilter = new MoneyValueFilter().setDigits(4);
        etGoodsUrgentPurchasePrice.setFilters(new InputFilter[]{moneyValueFilter});
        et_count.setFilters(new InputFilter[]{moneyValueFilter});
        // With setting type "0" the price is derived from cost times rate, so the field cannot
        // take focus and changes only when loadGoodsPriceObject writes into it.
        etGoodsUrgentPurchasePrice.setFocusable("0".equals(tranferSettingObject.getType())?false:true);

        EditText et_popup_details_remark = (EditText) searchView.findViewById(R.id.et_popup_details_remark);
        et_popup_details_remark.setText(itemsBean.getComment());
        // The fields are filled before the watchers are attached below, so opening the popup does
        // not trigger a recalculation or a price request.
        etGoodsUrgentPurchasePrice.setText(StringUtils.getNullOrString(itemsBean.getTransferPrice()));
        et_count.setText(StringUtils.getNullOrString(itemsBean.getCount()));
        PurchasePriceTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This watcher sits on the price field and updates only the popup's total label,
                // using double arithmetic. An empty price leaves the label as it was.
                if (StringUtils.isEmpty(editable.toString().trim())){
                    return;
                }
                Double price = 1.00;
                if (!etGoodsUrgentPurchasePrice.getText().toString().trim().isEmpty()) {
                    price = Double.valueOf(etGoodsUrgentPurchasePrice.getText().toString().trim());
                }
                // A blank count or a zero count is treated as 1. A price of "8" with a count of ""
                // or "0" shows 8.00, and with "2.5" it shows 20.00.
                Double count = 1.00;
                if (!et_count.getText().toString().trim().isEmpty()) {
                    if (Double.valueOf(et_count.getText().toString().trim()) == 0) {
                        count = 1.00;
                    } else {
                        count = Double.valueOf(et_count.getText().toString().trim());
                    }
                }
                // DecimalFormat "0.00" rounds with its default half-even mode, unlike the half-up
                // BigDecimal rounding used for row totals, so a product of 0.125 shows 0.12 here.
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                String format = decimalFormat.format(count * price);
                tv_total.setText(format);
            }
        };
        PurchaseCountTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A blank count is ignored. Otherwise the typed count goes to getBatchPrice, which
                // sends it as lossQty in cost model "2"; in other models it recomputes the row
                // from its stored count, and the popup's total label is left as it was.
                if (StringUtils.isEmpty(et_count.getText().toString())){
                    return;
                }

                String s;
                if (StringUtils.isEmpty(et_count.getText().toString())){
                    s="0";
                }else {
                    s=et_count.getText().toString();
                }
                getBatchPrice(itemsBean,s,position);
            }
        };
        etGoodsUrgentPurchasePrice.addTextChangedListener(PurchasePriceTextWatcher);
        et_count.addTextChangedListener(PurchaseCountTextWatcher);
        // The popup height is 80% of the screen, for example 1600 px on a 2000 px screen.
        int screenHeight = ScreenUtils.getScreenHeight();
        Double popupHeight = 0.8 * screenHeight;
        PopupWindow mPopupWindow = new PopupWindow(searchView,
                ViewGroup.LayoutParams.MATCH_PARENT, popupHeight.intValue());
        // A background drawable together with focusable lets the popup's EditTexts take keyboard
        // input and lets back or an outside tap dismiss the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(searchView, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){

            @Override
            public void onDismiss() {
                CommonUtils.bgAlpha(TransferOrderAddActivity.this, 1f);
            }});

        TextView finishTV = (TextView) searchView.findViewById(R.id.tv_popup_details_cancel);
        TextView okTv = (TextView) searchView.findViewById(R.id.tv_popup_details_ok);
        finishTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // The flag is cleared before dismissing so that later "batch" responses refresh
                // the adapter list again.
                isPopupDialog=false;
                mPopupWindow.dismiss();
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                Double priceEdit = Double.parseDouble(StringUtils.isEmpty(etGoodsUrgentPurchasePrice.getText().toString()) ? "0.00" : etGoodsUrgentPurchasePrice.getText().toString());
                Double countEdit = Double.parseDouble(!StringUtils.isEmpty(et_count.getText().toString()) ? et_count.getText().toString() : "0.00");
                // Price and count are written back through getNullOrStringNum. The total is copied
                // from the label rather than recomputed, so it is whatever the price watcher last
                // wrote there.
                itemsBean.setTransferPrice(StringUtils.getNullOrStringNum(etGoodsUrgentPurchasePrice.getText().toString()));
                itemsBean.setCount(StringUtils.getNullOrStringNum(et_count.getText().toString()));
                String format=tv_total.getText().toString();
                itemsBean.setTotal(StringUtils.getNullOrString(format));

                itemsBean.setComment(StringUtils.getNullOrString(et_popup_details_remark.getText().toString()));
                adapter.notifyItemChanged(position);
                isPopupDialog=false;
                mPopupWindow.dismiss();
            }
        });
    }

    @OnClick({R.id.layout_handler,R.id.layout_time,R.id.layout_warehouse,R.id.layout_store,R.id.txt_add_goods,
            R.id.txt_save,R.id.layout_scan_goods})
    public void onClick(View v) {
        // All seven click targets share this guard, which is keyed by the view ID.
        if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.layout_time:
                if (!CheckPermission.getOperatePermission("BB002")) {
                    return;
                }
                // Lets the user pick a date and time down to seconds and writes it straight into
                // timeTxt, which submit reads as sheetTime.
                TimerDialogUtil.showDateAccurateSeconds(this,timeTxt);
                break;
            case R.id.layout_handler:
                // Only the chosen user's name goes into handlerTxt; submit sends that text as
                // outHandlerName, not an ID.
                new UserListDialog(this, this, true, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String msg) {
                        IndexAbleLayoutUserBean bean= (IndexAbleLayoutUserBean) o;
                        handlerTxt.setText(bean.getName());
                    }
                });
                break;
            case R.id.layout_warehouse:
                // Before the first warehouse response the tap re-requests the list. Afterwards it
                // opens the picker, or shows the no-warehouse toast when the list was empty.
                if (isWarehouseSuccess){
                    if (warehouseObjects==null||warehouseObjects.size()==0){
                        Toast.makeText(context, "暂无仓库", Toast.LENGTH_SHORT).show();
                    }else {
                        showWarehouseDialog(warehouseList,warehouseObjects);
                    }
                }else {
                    mvpPresenter.unionTranferWarehouseList();
                }
                break;
            case R.id.layout_store:
                // The shop list is fetched again on every tap, and the "store" response opens the
                // picker.
                mvpPresenter.unionTranferStoreList();
                break;
            case R.id.txt_add_goods:
                // Choosing goods needs a warehouse. The current rows go along with type
                // "transfer"; new goods are added here when a type 22 notice reaches dealRxbus.
                if (StringUtils.isEmpty(warehouseId)){
                    Toast.makeText(context, "请先选择调出仓库", Toast.LENGTH_SHORT).show();
                }else {
                    ArrayList<InventoryGoodObject> data= (ArrayList<InventoryGoodObject>) adapter.getData();
                    Bundle bundle=new Bundle();
                    bundle.putString("warehouseId",warehouseId);
                    bundle.putSerializable("data", data);
                    bundle.putString("type","transfer");
                    readyGo(InventoryBillSelectGoodsActivity.class,bundle);
                }
                break;
            case R.id.txt_save:
                submit();
                break;
            case R.id.layout_scan_goods:
                if (StringUtils.isEmpty(warehouseId)){
                    Toast.makeText(context, "请先选择调出仓库", Toast.LENGTH_SHORT).show();
                }else {
                    // Once the scan permission is granted, the ZBar scanner opens with the
                    // flashlight shown, the gallery hidden and the ring enabled. Its result is
                    // handled in onActivityResult.
                    new PermissionsMangerUtils(this, "scan",
                            () -> ZBarCaptureActivity.launch(TransferOrderAddActivity.this, new ScanConfig().setShowFlashlight(true).setShowGalary(false).setNeedRing(true)));
                }
                break;
        }
    }

    @Override
    public void loadData(Object result, String tag) {
        // Dispatches presenter results by tag, and an unknown tag is ignored. Each case casts
        // result to the type it expects for that tag.
        switch (tag){
            case "setting":
                tranferSettingObject= (TranferSettingObject) result;
                // The setting type is also handed to the adapter for its rows.
                adapter.setTranferType(tranferSettingObject.getType());
                break;
            case "detail":
                loadTransferSheet(result);
                break;
            case "apply":
                loadTransferApply(result);
                break;
            case "warehouse":
                //仓库
                isWarehouseSuccess=true;
                warehouseObjects= (ArrayList<OperateSelectStorageBean>) result;
                warehouseList=new ArrayList<>();
                // An empty list still marks the load as done, so later taps on the warehouse row
                // show the same toast instead of requesting again.
                if (warehouseObjects==null||warehouseObjects.size()==0){
                    Toast.makeText(context, "暂无仓库", Toast.LENGTH_SHORT).show();
                }else {
                for (int i = 0; i < warehouseObjects.size(); i++) {
                    warehouseList.add(warehouseObjects.get(i).getStorageName());
                }
                // With no warehouse chosen yet, the first entry is taken silently, without the
                // price refresh that showWarehouseDialog performs. With one already set, as in
                // edit mode, the picker opens so the user can change it.
                if (StringUtils.isEmpty(warehouseId)){
                        //没有修改过的接口回来的时候需要显示第一个选项 否则默认是上个界面选中的选项
                        warehouseTxt.setText(warehouseObjects.get(0).getStorageName());
                        warehouseId = warehouseObjects.get(0).getId();
                }else {
                    showWarehouseDialog(warehouseList,warehouseObjects);
                }
                }
                break;
            case "user":
                //经手人
                List<PickingPersonBean> users= (List<PickingPersonBean>) result;
                if (users==null||users.size()==0){
                    Toast.makeText(context, "经手人列表为空", Toast.LENGTH_SHORT).show();
                }else {
                    List<String> list = new ArrayList<>();
                    for (PickingPersonBean bean:users){
                        list.add(bean.getName());
                    }
                    // Shows the handler names in a wheel, which writes the chosen name into
                    // handlerTxt.
                    new BottomWheelView(context,"经手人",handlerTxt,list);
                }
                break;
            case "store":
                //门店
                List<OperateSelectStorageBean> shops= (List<OperateSelectStorageBean>) result;
                if (shops==null||shops.size()==0){
                    Toast.makeText(context, "门店列表为空", Toast.LENGTH_SHORT).show();
                }else {
                    new SelectTransferShopDialog(context, this, "调入门店",
                            shops, new IDialogInterface() {
                        @Override
                        public void onConfirm(Object o, String msg) {
                            // The dialog reports a picked shop with msg "0"; other messages leave
                            // the current shop unchanged.
                            if (msg.equals("0")) {
                                //门店选择
                                OperateSelectStorageBean bean= (OperateSelectStorageBean) o;
                                storeId=bean.getId();
                                storeTxt.setText(bean.getShopName());
                            }
                        }
                    });
                }
                break;

            case "save":
                // The save response text is taken as the saved order's ID and passed to the
                // success dialog.
                setSaveDialog( result.toString());
                break;
            case "good":
                ArrayList<InventoryGoodObject> newGoods= (ArrayList<InventoryGoodObject>) result;
                if (newGoods==null||newGoods.size()==0){
                    Toast.makeText(context, "未查询到相关商品", Toast.LENGTH_SHORT).show();
                }else {
                    // Only the first returned goods is compared by ID against the existing rows.
                    // When it is new, the whole result is added with type "scan", which sets each
                    // count to 1.
                    boolean isExsit=false;
                    ArrayList<InventoryGoodObject> datas= (ArrayList<InventoryGoodObject>) adapter.getData();
                    if (datas.size()>0){
                        for (InventoryGoodObject itemsBean:datas){
                            if (itemsBean.getID().equals(newGoods.get(0).getID())){
                                //扫描出来的商品已存在 不重复添加
                                isExsit=true;
                                Toast.makeText(context, "该商品已存在，请勿重复添加", Toast.LENGTH_SHORT).show();
                                break;
                            }
                        }
                    }
                    if (!isExsit) {
                        addNewData(newGoods,"scan");
                    }
                }
                break;
            case "batch":
                //成本加权价格
                ArrayList<InventoryGoodObject> goodsData= (ArrayList<InventoryGoodObject>) adapter.getData();
                ArrayList<GoodBathcPriceObject> costsBean= (ArrayList<GoodBathcPriceObject>) result;
                if (costsBean!=null&&costsBean.size()!=0){
                    if (goodsData.size()!=0){
                        for (InventoryGoodObject data:goodsData){
                            for (GoodBathcPriceObject batch:  costsBean) {
                                if (data.getGoodsID().equals(batch.getGoodsId())){
                                    loadGoodsPriceObject(data, batch.getCostPrice());
                                }
                            }
                        }
                    }
                    if (!isPopupDialog){
                        adapter.setNewData(goodsData);
                    }
                }
                break;
        }
    }

    //申请单转单
    private void loadTransferApply(Object result) {
        // Fills the time and the incoming shop from the apply sheet and uses each line's
        // totalCount as its count. Rows are added as "other" so those counts are kept, and prices
        // come from loadGoodsPriceObject plus, in cost model "2", a batch request. The warehouse
        // is left to the warehouse response.
        TranferOrderObject orderObject= (TranferOrderObject) result;
        TranferApplySheetObject sheet = orderObject.getSheet();
        timeTxt.setText(sheet.getSheetTime());
        storeTxt.setText(sheet.getInShopName());
        storeId=sheet.getInShopID();

        ArrayList<InventoryGoodObject> unionTransferSheetDetail = (ArrayList<InventoryGoodObject>) orderObject.getUnionTransferSheetDetail();
        for (InventoryGoodObject goodObject: unionTransferSheetDetail){
            goodObject.setCount(goodObject.getTotalCount());
        }
        addNewData(unionTransferSheetDetail,"other");
    }

    //单据详情
    private void loadTransferSheet(Object result) {
        TranferOrderObject orderObject= (TranferOrderObject) result;
        TranferOrderSheetObject sheet= orderObject.getUnionTransferSheet();
        // An empty intentType means editing, where the saved sheet time is kept; otherwise the
        // time is reset to now.
        if ( StringUtils.isEmpty(intentType)){
            //编辑
            timeTxt.setText(sheet.getSheetTime());
        }else {
            //申请单进来是时间默认获取当前时间
            @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String time = DateUtils.currentTime(dateFormat);
            timeTxt.setText(time);
        }
        handlerTxt.setText(sheet.getOutHandlerName());
        warehouseTxt.setText(sheet.getOutStorageName());
        warehouseId=sheet.getOutStorageId();
        storeTxt.setText(sheet.getInShopName());
        storeId=sheet.getInShopID();
        // An empty void comment is shown as the placeholder text, and that text is sent as the
        // comment if the order is saved unchanged.
        remarksEdt.setText(StringUtils.isEmpty(sheet.getOutVoidComment())?"暂无":sheet.getOutVoidComment());

        List<InventoryGoodObject> unionTransferSheetDetail = orderObject.getUnionTransferSheetDetail();
        // Loaded rows take transferPriceX as their transfer price and totalCount as their count,
        // so the adapter, the popup and submit read the same fields as for newly added goods. No
        // repricing is done here, so the saved prices are kept.
        for (InventoryGoodObject goodObject: unionTransferSheetDetail){
            //详情的单价字段 转单编辑需要的字段  穿插取值
            goodObject.setTransferPrice(goodObject.getTransferPriceX());
            goodObject.setCount(goodObject.getTotalCount());
        }
        // setNewData replaces any rows already present instead of adding to them.
        adapter.setNewData(unionTransferSheetDetail);
    }

    /**
     * Wheel positions map to beans by index, so list must hold the names of beans in the same
     * order.
     */
    private void showStoreDialog(List<String> list, List<OperateSelectStorageBean> beans) {
        new BottomWheelView(context,"调入门店",storeTxt,list).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String content, int position) {
                storeId=beans.get(position).getId();
            }
        });
    }

    //出入库:选择仓库后更新成本加权
    private void showWarehouseDialog( ArrayList<String> list, ArrayList<OperateSelectStorageBean> beans) {
        // Picking a warehouse changes warehouseId, and prices are refreshed only in cost model "2"
        // when rows exist. The request covers every row with its count, sets isClearBatch and
        // includes sheetID when an order ID exists; its "batch" response reprices the rows.
        new BottomWheelView(context,"调出仓库",warehouseTxt,list).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String content, int position) {
                warehouseId=beans.get(position).getId();

                ArrayList<GoodBathcPriceObject> goodBathcPriceObjects=new ArrayList<>();
                ArrayList<InventoryGoodObject> currentList= (ArrayList<InventoryGoodObject>) adapter.getData();
                //成本加权：
                if ("2".equals(ShareUtils.getUserCostModel())){
                    if (currentList!=null&&currentList.size()!=0){
                        //单据需要更新数据
                        for (InventoryGoodObject good:currentList){
                            GoodBathcPriceObject priceObject=new GoodBathcPriceObject();
                            priceObject.setGoodsId(good.getGoodsID());
                            priceObject.setLossQty(good.getCount());
                            priceObject.setDetailId(good.getID());
                            goodBathcPriceObjects.add(priceObject);

                        }
                        Map<String,Object> map2=new HashMap<>();
                        map2.put("goodsList",new Gson().toJson(goodBathcPriceObjects));
                        map2.put("isClearBatch",true);
                        if (!StringUtils.isEmpty(orderId)){
                            map2.put("sheetID",orderId);
                        }
                        map2.put("storageID",warehouseId);
                        mvpPresenter.unionTranferBatchPrice(map2);
                    }
                }
            }
        });
    }

    /**
     * For each loss entry, copies the batch cost price of the profit entry with the same goods ID,
     * and with duplicates the last matching profit entry wins. The loss list itself is modified
     * and returned, and its size is unchanged.
     */
    private ArrayList<GoodBathcPriceObject> getLossObject( InventoryGoodLossObject o) {
        ArrayList<GoodBathcPriceObject> lossGoodsList = o.getLossGoodsList();
        ArrayList<GoodBathcPriceObject> profitGoodsList = o.getProfitGoodsList();
        for (GoodBathcPriceObject lossGoodsresult:lossGoodsList){
            for (GoodBathcPriceObject profitObject:profitGoodsList){
                if (lossGoodsresult.getGoodsId().equals(profitObject.getGoodsId())){
                    lossGoodsresult.setBatchCostPrice(profitObject.getBatchCostPrice());
                }
            }
        }
        return lossGoodsList;
    }

    @Override
    public void loadFail(String message, String tag) {

    }

    //保存成功的弹窗
    private void setSaveDialog( String orderId) {

        // The dialog cannot be cancelled, so the user has to pick one of its two buttons.
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setLogoGone(true);
        myMessageDialog.setCancelable(false);
        myMessageDialog.setMessage("保存成功");
        myMessageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Without a passed-in detail object, the saved order opens in the detail screen
                // with type "0". In both cases this screen then closes.
                if (detailObject==null){
                    Bundle bundle=new Bundle();
                    bundle.putString("id",orderId);
                    bundle.putString("type","0");
                    readyGo(TransferOrderDetailActivity.class,bundle);
                }
                myMessageDialog.dismiss();
                finish();
            }
        });
        myMessageDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
                readyGoMain();
            }
        });
        myMessageDialog.show();
    }

    /**
     * 返回首页：关闭除模块选择页和首页之外的所有页面
     */
    public static void readyGoMain() {
        // Finishes each activity in the list whose local class name contains neither of the two
        // names, this screen included. The match is by substring, so any class whose name contains
        // one of them is kept.
        List<Activity> activityList = ActivityUtils.getActivityList();
        for (Activity activity:activityList){
            if (activity.getLocalClassName().contains("ChangeModuleActivity")||activity.getLocalClassName().contains("OperateMainActivity")){
            }else {
                ActivityUtils.finishActivity(activity);
            }
        }
    }

    //空视图设置
    private void setEmptyLayout() {
        // The empty view is attached only when the list has no rows. Its add button repeats the
        // add-goods flow, including the warehouse check.
        View emptyView = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView emptyTitle = (TextView) emptyView.findViewById(R.id.tv_empty_repair_order_text);
        TextView addView = (TextView) emptyView.findViewById(R.id.tv_empty_repair_order_add);
        if (adapter.getData().size() == 0) {
            emptyTitle.setText("暂未添加商品");
            adapter.setEmptyView(emptyView);
        }
        addView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (StringUtils.isEmpty(warehouseId)){
                    Toast.makeText(context, "请先选择调出仓库", Toast.LENGTH_SHORT).show();
                }else {
                    ArrayList<InventoryGoodObject> data= (ArrayList<InventoryGoodObject>) adapter.getData();
                    Bundle bundle=new Bundle();
                    bundle.putString("warehouseId",warehouseId);
                    bundle.putSerializable("data", data);
                    bundle.putString("type","transfer");
                    readyGo(InventoryBillSelectGoodsActivity.class,bundle);
                }
            }
        });
    }

    //保存提交
    private void submit() {
        // Checks run in the order time, warehouse, shop, goods, and the first failure shows a
        // toast and stops the save.
        String time=timeTxt.getText().toString();
        if (StringUtils.isEmpty(time)){
            Toast.makeText(context, "请选择开单时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(warehouseId)){
            Toast.makeText(context, "请选择调出仓库", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(storeId)){
            Toast.makeText(context, "请选择调入门店", Toast.LENGTH_SHORT).show();
            return;
        }
        if (adapter.getData().size()==0){
            Toast.makeText(context, "请添加商品", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<InventoryGoodObject> data= (ArrayList<InventoryGoodObject>) adapter.getData();
        for (InventoryGoodObject good: data){
            // Copies count into totalCount and the transfer price into outCostPrice, the fields
            // sent with each row in detailList.
            good.setTotalCount(good.getCount());
            //js 是一样的 转单对比差异单据id 之后前台乱了 处理一下 生成才有区别
            good.setOutCostPrice(good.getTransferPrice());
            // Rows without a detail ID get a fresh temporary UUID. Rows that have one keep it when
            // editing, but when intentType is set they get a new UUID and an empty detail ID, so
            // the saved order does not reuse the source sheet's detail IDs.
            if (!StringUtils.isEmpty(good.getUnionTransferSheetDetailID())){
                if (!StringUtils.isEmpty(intentType)){
                    good.setTmpUnionTransferSheetDetailID(UUID.randomUUID().toString());
                    good.setUnionTransferSheetDetailID("");
                }
            }else {
                good.setTmpUnionTransferSheetDetailID(UUID.randomUUID().toString());
                good.setUnionTransferSheetDetailID("");
            }
        }
        Map<String,Object> map=new HashMap<>();
        // sheetID is sent only when editing an existing order; with an intentType it is left out.
        if (StringUtils.isEmpty(intentType)){
            if (!StringUtils.isEmpty(orderId)){
                //修改
                map.put("sheetID",orderId);
            }
        }

        map.put("sheetTime",time);
        map.put("outHandlerName",StringUtils.getNullOrString(handlerTxt.getText().toString()));
        map.put("outStorageID",warehouseId);
        map.put("inShopID",storeId);
        map.put("comment",!StringUtils.isEmpty(remarksEdt.getText().toString())?remarksEdt.getText().toString():"");
        // The row objects are serialized as they are with Gson, after the changes made in the loop
        // above.
        map.put("detailList",new Gson().toJson(data));
        // For an apply sheet, the order ID goes out as sheetApplyID together with appleType 1.
        if (!StringUtils.isEmpty(intentType)&&intentType.equals("apply")){
            //申请单
            map.put("sheetApplyID",orderId);
            map.put("appleType",1);
        }
        mvpPresenter.unionTranferSave(map);
    }

    /**
     * 扫描的结果
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult( int requestCode,  int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 8721 with RESULT_OK and non-null data triggers a lookup, which sends
        // the scanned text together with the current warehouse.
        if (requestCode == 8721 && resultCode == RESULT_OK) {
            if (data != null) {
                String stringExtra = data.getExtras().getString("extra_string");
                //根据扫描结果去查询
                Map<String,Object> map=new HashMap<>();
                map.put("scanCode",stringExtra);
                map.put("storageID",warehouseId);
                mvpPresenter.querygoodByCode("transfer",map);
            }
        } else if (resultCode == RESULT_CANCELED) {
            Toast.makeText(this, "二维码扫描已取消", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "二维码扫描失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected boolean isBindRxBusHere() {
        // Returning true enables the bus notices handled in dealRxbus.
        return true;
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        // Type 22 carries a goods list that is added as "other", so the counts it brings are kept.
        if (notice.type == 22) {
            //新增的商品列表
            ArrayList<InventoryGoodObject> goodLists= (ArrayList<InventoryGoodObject>) notice.content;
            addNewData(goodLists,"other");
        }
    }

    /**
     * Prepares the new goods and inserts them at the top of the list in the order given. In cost
     * model "2" it then sends one batch request covering all of them. Each row gets a local price
     * first, so it shows a value before the batch response reprices it.
     */
    private void addNewData(ArrayList<InventoryGoodObject> newGoods,String type) {
        //需要同时查询加权成本价
        ArrayList<GoodBathcPriceObject> goodBathcPriceObjects=new ArrayList<>();
        for (InventoryGoodObject newGod:newGoods){
            if ("scan".equals(type)){
                newGod.setCount("1");
            }
            // The goods' own ID is copied into goodsID, which is the field the price request and
            // the "batch" response match on.
            newGod.setGoodsID(newGod.getID());
            loadGoodsPriceObject(newGod, newGod.getCostPrice());
            GoodBathcPriceObject priceObject=new GoodBathcPriceObject();
            priceObject.setGoodsId(newGod.getGoodsID());
            priceObject.setLossQty(newGod.getCount());
            goodBathcPriceObjects.add(priceObject);
        }

        adapter.addData(0,newGoods);
        if ("2".equals(ShareUtils.getUserCostModel())){
            Map<String,Object> map2=new HashMap<>();
            map2.put("goodsList",new Gson().toJson(goodBathcPriceObjects));
            map2.put("storageID",warehouseId);
            mvpPresenter.unionTranferBatchPrice(map2);
        }
    }

    /**
     * Sets the row's transfer price according to the setting type, then its total. Type "0"
     * multiplies the costPrice argument by transferPriceRate and rounds half up, so "20" × "0.95"
     * gives 19.00. Type "1" prefers the last transfer price and falls back to the row's cost
     * price. Type "2" keeps a non-empty price, else uses the row's cost price. Types "1" and "2"
     * ignore the costPrice argument, and other types leave the price as it is.
     */
    private void loadGoodsPriceObject(InventoryGoodObject newGod, String costPrice) {
        String transferType = tranferSettingObject.getType();
        String transferPriceRate = tranferSettingObject.getTransferPriceRate();
        BigDecimal priceMul=new BigDecimal(transferPriceRate);
        switch (transferType){
            case "0":
                //最后入库成本价
                BigDecimal multiply = new BigDecimal(costPrice).multiply(priceMul);
                newGod.setTransferPrice(multiply.setScale(2,BigDecimal.ROUND_HALF_UP)+"");
                break;
            case "1":
                //最后调拨价
                if (StringUtils.isEmpty(newGod.getLastTransferPrice())){
                    //没有最后调拨价用最后入库成本价
                    newGod.setTransferPrice(newGod.getCostPrice());
                }else {
                    //有最后调拨价用最后调拨价
                    newGod.setTransferPrice(newGod.getLastTransferPrice());
                }
                break;
            case "2":
                //自定义
                if (StringUtils.isEmpty(newGod.getTransferPrice())){
                    //自定义调拨价为空用最后入库成本价
                    newGod.setTransferPrice(newGod.getCostPrice());
                }
                //自定义调拨价不为空不处理
                break;
        }
        // Writing into the open popup's price field fires its watcher, so the popup's total label
        // follows the new price.
        if (etGoodsUrgentPurchasePrice!=null&&isPopupDialog){
            etGoodsUrgentPurchasePrice.setText(newGod.getTransferPrice());
        }
        // The total is price times count rounded half up to two decimals, for example 19.00 × 3
        // gives 57.00.
        BigDecimal money=new BigDecimal(newGod.getTransferPrice()).multiply(new BigDecimal(StringUtils.getNullOrStringNum(newGod.getCount())));
        newGod.setTotal(""+money.setScale(2,BigDecimal.ROUND_HALF_UP));
    }
}
