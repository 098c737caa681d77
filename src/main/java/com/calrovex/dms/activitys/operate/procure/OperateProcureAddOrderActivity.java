/*
 * Builds and submits a purchase order for the intent's supplier, holding the rows in the adapter's
 * data list. Rows arrive from goods pickers, barcode scans, an existing bill sheet, or a bill
 * photo, which is uploaded, recognized as a table, matched against the supplier's column template,
 * and looked up row by row as parts. Edits to price, count or amount rewrite a row's amount, and
 * setBottomTotal re-sums all rows. Saving validates rows, derives unit and untaxed prices, posts
 * the order, then shows a dialog, opens settlement, or stocks the goods in.
 */
package com.calrovex.dms.activitys.operate.procure;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;
import com.google.gson.Gson;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.OperateMainActivity;
import com.calrovex.dms.activitys.operate.goods.OperateAddGoodsActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectLocationActivity;
import com.calrovex.dms.adapters.OperateProcureAddOrderAdapter;
import com.calrovex.dms.bean.OperateProcureSelectGoodsBean;
import com.calrovex.dms.bean.OperateProcureWarehouseBean;
import com.calrovex.dms.bean.OperateSupplierListBean;
import com.calrovex.dms.bean.PurchaseGoodsBean;
import com.calrovex.dms.bean.UserTaxSettingObject;
import com.calrovex.dms.bean.operate.DepositSlipOrderListObject;
import com.calrovex.dms.bean.operate.OperateProcureIdentifyTable;
import com.calrovex.dms.bean.operate.OperateProcureOcrConfig;
import com.calrovex.dms.bean.operate.OperateProcureOcrPartInfoItem;
import com.calrovex.dms.bean.operate.OperateProcureOcrPartInfoList;
import com.calrovex.dms.bean.operate.OperateProcurePurchaseTableTemplate;
import com.calrovex.dms.bean.operate.OperateProcureSubmitBean;
import com.calrovex.dms.bean.operate.OperateProcureTableModel;
import com.calrovex.dms.bean.operate.OperateProcureTableModelItem;
import com.calrovex.dms.bean.operate.OperatePurchaseLaidObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.BottomPicturePopup;
import com.calrovex.dms.lf.CameraUtil;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.dialog.PurchaseUserListDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.interfaces.IUpdateImageInterface;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.GsonTools;
import com.calrovex.dms.qwj.utils.TimerDialogUtil;
import com.calrovex.dms.qwj.utils.UploadImageUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.AmountDialog;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.CarInputDialog;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 采购下单
 */

public class OperateProcureAddOrderActivity extends BaseActivity {

    /**
     * Request body for the order post, rebuilt from scratch on every submit in
     * setAddProcureOrderData; the other request methods declare their own local map of the same
     * name, so they never touch this one.
     */
    private Map<String, Object> mMap;
    /**
     * Observer for the order post; recreated on each submit so its success branch reads that
     * submit's type argument.
     */
    private BaseObserver<Object> mAddProcureOrderObserver;
    /**
     * Observer for the warehouse list; recreated per request so its callback captures the row
     * position it was opened for.
     */
    private BaseObserver<List<OperateProcureWarehouseBean>> mProcureWarehouseObserver;
    TextView scanGoodsTxt;
    MyTitleBar titleBar;
    TextView tvProcureOrderName;
    ImageView imgProcureOrderName;
    /**
     * rateLayout's visibility, set once from the cost model, also decides whether taxRate is sent
     * on submit.
     */
    LinearLayout layoutOrderLeft, rateLayout;
    LinearLayout layoutBottomOrder, layoutImg;
    TextView tvProcureOrderTime;
    ImageView imgProcureOrderTime;
    TextView tvProcureOrderChooseGoods;
    TextView tvProcureOrderAddGoods;
    RecyclerView recyclerViewGoods;
    TextView tvProcureOrderShow;
    ImageView imgProcureOrderShow;
    LinearLayout layoutProcureOrderShow;
    LinearLayout layoutProcureOrderMore;
    TextView tvOrderType;
    ImageView imgOrderImage;
    TextView tvOrderSymbol;
    TextView tvOrderAmount;
    TextView tvOrderSave;
    /**
     * Both stock-in buttons start hidden, and only initData reveals them, for an existing bill
     * sheet and the matching permission.
     */
    TextView tvOrderSaveIn, tvSettlementIn;
    EditText etProcureOrderRemark;
    EditText etProcureOrderLogisticsCompany;
    TextView etProcureOrderFreight;
    EditText etProcureOrderTaxRate;
    EditText etProcureOrderInvoiceNumber;
    TextView rateTxt;
    /**
     * Supplier bill number; sent as supplierCode, and overwritten by the recognized number when
     * ocrBillNo is 1.
     */
    EditText etProcureOrderNumber;
    TextView plateNumberTxt;
    TextView imageTxt;
    TextView expedateTxt;
    TextView packageTxt;
    TextView templateTxt;
    TextView tvOperateSupplierName;
    TextView tvOperateSupplierPeople;
    TextView tvOperateSupplierPhone;
    /**
     * The adapter's data list is the order itself: totals, validation, the submitted detail,
     * replacement and deletion all read or change this list in place.
     */
    private OperateProcureAddOrderAdapter mOperateProcureAddOrderAdapter;
    /**
     * Holds the incoming intent in getExtras, then is reused for outgoing intents to the goods
     * screens.
     */
    private Intent mIntent;
    /**
     * Supplier read in getExtras and dereferenced there at once, so the screen needs a non-null
     * "data" extra; its id goes with template lookups, the matching screen and the order post.
     */
    private OperateSupplierListBean.ItemsBean mItemsBean;
    /**
     * Id of the purchaser picked in the dialog, stored alongside the name shown in
     * tvProcureOrderName.
     */
    private String mProcureNameId = "";
    /**
     * Storage names rebuilt on each warehouse request in the same order as the response, so the
     * wheel's picked index maps straight back to the same index in the response.
     */
    List<String> mProcureWarehouseWheelList = new ArrayList<>();
    private int mProcureWarehouseIndex = 0;
    /**
     * Id of the warehouse most recently picked on the wheel, copied into the row's storageId.
     */
    private String mProcureWarehouseId = "";
    /**
     * Sum of row amounts as formatted by CommonUtils.getDecimalFormat; reset to "0.00" before each
     * recount.
     */
    private String receivableTotal = "0.00";
    private double goodsReceivableTotal;
    /**
     * receivableTotal reformatted to exactly two decimals; this is the text shown in tvOrderAmount
     * and later read back as the payable amount for settlement.
     */
    private String unCollectedTotal = "0.00";
    /**
     * The three popup watchers are fields so each can remove and re-add another by reference;
     * setGoodsDetails creates a fresh set each time a popup opens.
     */
    private TextWatcher PurchasePriceTextWatcher;
    private TextWatcher PurchaseCountTextWatcher;
    private TextWatcher PurchaseAmountTextWatcher;
    /**
     * Local path of the bill photo, set by the picture popup callback and overwritten by a camera
     * result that carries a path.
     */
    private String img_path = "";//图片
    /**
     * Bill sheet id from the intent; when present the sheet's goods are loaded, the stock-in
     * buttons can appear, and the submit result branches on the save type.
     */
    private String id;
    /**
     * Column template for the supplier: each entry links a recognized column number and header
     * word to a field code; replaced by the server list, or rebuilt with blank codes from a
     * recognized header.
     */
    private ArrayList<OperateProcurePurchaseTableTemplate> templateArrayList = new ArrayList<>();
    /**
     * Rows built from the recognized table, kept index-aligned with submitBeans and with the part
     * lookup response, which is read by the same index.
     */
    private ArrayList<OperateProcureSelectGoodsBean.ItemsBean> ocrList = new ArrayList<>();
    /**
     * One key-word bean per recognized row, posted as JSON to the part lookup.
     */
    private ArrayList<OperateProcureSubmitBean> submitBeans = new ArrayList<>();
    /**
     * Default input tax rate from the saved user settings; stays null when none are saved, and is
     * written into every new row.
     */
    private String inTaxRate;
    /**
     * Set while a row is being replaced, so the next goods pick overwrites that row instead of
     * being added. It is cleared in loadGoods, or when a screen returns without goods.
     */
    private boolean isOcr = false;
    /**
     * Row index of the last child click in the list; loadGoods overwrites this row while isOcr is
     * set.
     */
    private int ocrSelectPosition = -1;
    /**
     * URL of the last uploaded bill image, kept so a template saved later can re-run recognition
     * on the same image.
     */
    private String url;
    /**
     * Flag from the OCR config; 1 means the recognized date replaces the order time.
     */
    private int ocrBillDate = 0;//是否识别日期
    /**
     * Flag from the OCR config; 1 means the recognized bill number fills the supplier bill number.
     */
    private int ocrBillNo = 0;//是否识别单号
    /**
     * Last recognized table; its header seeds a blank template when the template button finds none
     * on the server.
     */
    private OperateProcureTableModel tableModel;

    /**
     * Layout and bindings are set before super.onCreate, so the views already exist for any setup
     * the base class runs from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_procure_add_order);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        mItemsBean = (OperateSupplierListBean.ItemsBean) mIntent.getSerializableExtra("data");
        // Each supplier field falls back to "暂无" when empty.
        tvOperateSupplierName.setText(StringUtils.isEmpty(mItemsBean.getSupplierName()) ? "暂无" : mItemsBean.getSupplierName());
        tvOperateSupplierPeople.setText(StringUtils.isEmpty(mItemsBean.getContactor()) ? "暂无" : mItemsBean.getContactor());
        tvOperateSupplierPhone.setText(StringUtils.isEmpty(mItemsBean.getMobilePhone()) ? "暂无" : mItemsBean.getMobilePhone());
        // An empty id means a new order; a non-empty one ties the screen to an existing bill
        // sheet.
        id = mIntent.getStringExtra("id");
    }

    @Override
    protected void initData() {
        // Permission C0015 reveals the image area, the entry point to photo recognition.
        if (CheckPermission.getOperatePermission("C0015")) {
            layoutImg.setVisibility(View.VISIBLE);
        }
        // Each stock-in button needs an existing bill sheet id plus its own permission: C0005 for
        // save-and-stock-in, C0014 for settle-and-stock-in.
        if (!StringUtils.isEmpty(id)) {//补录采购入库
            if (CheckPermission.getOperatePermission("C0005")) {
                tvOrderSaveIn.setVisibility(View.VISIBLE);
            }
        }
        if (!StringUtils.isEmpty(id)) {//补录采购结算入库
            if (CheckPermission.getOperatePermission("C0014")) {
                tvSettlementIn.setVisibility(View.VISIBLE);
            }
        }

        // When the user is flagged as a purchaser, their name prefills the purchaser field, which
        // submit requires to be non-empty.
        if (ShareUtils.getIsPurchase() == 1) {
            tvProcureOrderName.setText(ShareUtils.getUserName());
        }
        /**
        状态栏的沉浸以及占位
         **/
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false).statusBarDarkFont(true).autoDarkModeEnable(true).init();
        // With a transparent status bar and fitsSystemWindows off, content draws under the status
        // bar, so the title bar is pushed down by the status bar's height.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        linearParams.topMargin = statusBarHeight;
        titleBar.setLayoutParams(linearParams);
        // 180 degrees marks the collapsed "more" section; the toggle sets 0 when it opens.
        imgProcureOrderShow.setRotation(180);
        // Tax fields show only for cost model "1"; submit sends taxRate only while this layout is
        // visible.
        rateLayout.setVisibility(ShareUtils.getUserCostModel().equals("1") ? View.VISIBLE : View.GONE);
        // Order time defaults to now, to the second; recognition may replace it when ocrBillDate
        // is 1.
        tvProcureOrderTime.setText(TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        // Without BB002 the time is greyed out, and its click handler also returns early, so only
        // recognition can change it.
        if (!CheckPermission.getOperatePermission("BB002")) {
            tvProcureOrderTime.setTextColor(getResources().getColor(R.color.black999));
        } else {
            tvProcureOrderTime.setTextColor(getResources().getColor(R.color.color_3C3C3C));
        }
        tvOrderType.setText("应付");
        imgOrderImage.setVisibility(View.GONE);
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts without data; all later code treats getData() as a live, mutable
        // list.
        mOperateProcureAddOrderAdapter = new OperateProcureAddOrderAdapter(R.layout.item_operate_procure_add_order, null);
        // Saved tax settings decide which rate columns the adapter shows and give the default
        // inTaxRate; with no settings both are left as they are.
        String userRate = ShareUtils.getUserRate();
        if (!StringUtils.isEmpty(userRate)) {
            UserTaxSettingObject userRateObject = GsonTools.changeGsonToBean(userRate, UserTaxSettingObject.class);
            ArrayList<DepositSlipOrderListObject> purchaseShowSettingList = userRateObject.getPurchaseShowSettingList();
            mOperateProcureAddOrderAdapter.setRateShow(purchaseShowSettingList);
            inTaxRate = userRateObject.getInTaxRate();
        }
        recyclerViewGoods.setAdapter(mOperateProcureAddOrderAdapter);
        // An existing sheet's goods load asynchronously and are prepended through loadGoods.
        if (!StringUtils.isEmpty(id)) {
            getPurchaseByBillSheetId();
        }
        // Installs the empty view now, since no rows exist yet.
        setEmptyLayout();
        // Both requests run on startup with loading shown; the template call with flag and isClick
        // false only decides whether the template button is visible.
        getOcrIdentifyConfig(true);//获取ocr配置
        getPurchaseTableTemplate(true, false, false);//Ocr列模板
    }

    /**
     * 是否识别同单号和时间
     */
    private void getOcrIdentifyConfig(boolean isLoading) {
        // Stores both OCR flags from the server; they are read when a table is recognized and
        // passed to the matching screen, so they hold whatever the last response set.
        BaseObserver<OperateProcureOcrConfig> baseObserver = new BaseObserver<OperateProcureOcrConfig>(OperateProcureAddOrderActivity.this, isLoading) {
            @Override
            public void onSuccess(OperateProcureOcrConfig result) {
                ocrBillDate = result.getOcrBillDate();//是否识别时间
                ocrBillNo = result.getOcrBillNo();//是否识别同单号
            }
        };
        RetrofitUtil.getInstance().getApiService().getOcrIdentifyConfig()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * @param flag 是否跳转
     * @param isClick 是否重新识别图片
     */
    private void getPurchaseTableTemplate(boolean isLoading, boolean flag, boolean isClick) {
        // Handles the supplier's column template in one of two modes. With flag set, it opens the
        // matching screen, seeding a blank template from the last recognized header when the
        // server has none. Otherwise it shows the template button only when a template exists and,
        // if isClick is set, re-runs recognition on the stored URL.
        BaseObserver<ArrayList<OperateProcurePurchaseTableTemplate>> getCustomerListObserver = new BaseObserver<ArrayList<OperateProcurePurchaseTableTemplate>>(OperateProcureAddOrderActivity.this, isLoading) {
            @Override
            public void onSuccess(ArrayList<OperateProcurePurchaseTableTemplate> result) {
                // The old list is emptied and the server list takes its place as the template.
                templateArrayList.clear();
                templateArrayList = result;
                if (flag) {
                    // Seeded entries copy each header cell's word and start column and leave field
                    // code, field name and id blank for the user to assign.
                    if (templateArrayList.size() < 1) {
                        ArrayList<OperateProcureTableModelItem> header = tableModel.getHeader();
                        for (OperateProcureTableModelItem item : header) {
                            OperateProcurePurchaseTableTemplate t = new OperateProcurePurchaseTableTemplate();
                            t.setColumsName(item.getWord());
                            t.setColumsNumber(item.getStartCol());
                            t.setFieldsCode("");
                            t.setFieldsName("");
                            t.setId("");
                            templateArrayList.add(t);
                        }
                    }
                    // Opens the matching screen with isAdd false; a saved template comes back as
                    // result code 800, handled in onActivityResult.
                    Intent intent = new Intent(OperateProcureAddOrderActivity.this, OperateProcureMatchingBillInformationActivity.class);
                    intent.putExtra("ocrBillDate", ocrBillDate);
                    intent.putExtra("ocrBillNo", ocrBillNo);
                    intent.putExtra("supplierID", mItemsBean.getId());
                    intent.putExtra("supplierName", mItemsBean.getSupplierName());
                    intent.putExtra("templateArrayList", templateArrayList);
                    intent.putExtra("isAdd", false);
                    startActivityForResult(intent, 0);
                } else {
                    if (result.size() > 0) {
                        templateTxt.setVisibility(View.VISIBLE);
                    } else {
                        templateTxt.setVisibility(View.GONE);
                    }
                    // isClick is true only when the matching screen returns 800 with isAdd set, so
                    // recognition resumes on the image that prompted it.
                    if (isClick) {
                        getOcrIdentifyTable(url);
                    }
                }
            }
        };
        Map<String, Object> mMap = new HashMap<>();
        // Templates are per supplier, so only the supplier id is sent.
        mMap.put("supplierId", mItemsBean.getId());
        RetrofitUtil.getInstance().getApiService().getPurchaseTableTemplate(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getCustomerListObserver);
    }

    /**
     * 用识别到的商品名展示
     */
    private void getPartInfoListByKeyWord(ArrayList<OperateProcureSubmitBean> mList) {
        // Looks up parts for the recognized rows and merges the results into ocrList by index, so
        // the response must hold at least one entry per recognized row. Each row becomes its first
        // matched part, priced and totalled, or stays as recognized when nothing matched; the rows
        // are then prepended to the order.
        BaseObserver<ArrayList<OperateProcureOcrPartInfoList>> baseObserver = new BaseObserver<ArrayList<OperateProcureOcrPartInfoList>>(OperateProcureAddOrderActivity.this, true) {
            @Override
            public void onSuccess(ArrayList<OperateProcureOcrPartInfoList> result) {
                Gson gson = new Gson();
                for (int i = 0; i < ocrList.size(); i++) {
                    OperateProcureOcrPartInfoList val = result.get(i);
                    OperateProcureSelectGoodsBean.ItemsBean ocrRow = ocrList.get(i);
                    // The success value is kept on the row; anything other than "true" replaces
                    // the built title with the not-found text.
                    ocrRow.setSuccess(val.getSuccess());
                    if (!StringUtils.isEmpty(inTaxRate)) {
                        ocrRow.setInTaxRate(inTaxRate);
                    }
                    if (StringUtils.isEmpty(val.getSuccess()) || !val.getSuccess().equals("true")) {
                        ocrRow.setOcrTitle("未识别到商品信息");
                    }
                    // The first part is copied into a row bean through a Gson round trip, so
                    // fields with matching JSON names carry over; the recognized row's OCR flag,
                    // success, title, count and all candidate parts are then laid on top.
                    if (val.getParts().size() > 0) {
                        OperateProcureOcrPartInfoItem item = val.getParts().get(0);
                        String s = gson.toJson(item);
                        OperateProcureSelectGoodsBean.ItemsBean partRow = gson.fromJson(s, OperateProcureSelectGoodsBean.ItemsBean.class);
                        //是否ocr商品
                        partRow.setOcr(ocrRow.isOcr());
                        partRow.setSuccess(val.getSuccess());
                        partRow.setOcrTitle(ocrRow.getOcrTitle());
                        partRow.setParts(val.getParts());
                        partRow.setCount(ocrRow.getCount());
                        if (!StringUtils.isEmpty(inTaxRate)) {
                            partRow.setInTaxRate(inTaxRate);
                        }
                        String costPrice;
                        // Price order: the recognized price unless empty or "0", then the part's
                        // purchase price when it has no last purchase price, else its last
                        // purchase price. Recognized "0" with last price "8" and count "3" gives
                        // price 8 and amount 24.00.
                        if (!StringUtils.isEmpty(ocrRow.getCostPriceX()) && !ocrRow.getCostPriceX().equals("0")) {
                            costPrice = ocrRow.getCostPriceX();//实际采购价
                        } else if (StringUtils.isEmpty(item.getLastPurchasePrice())) {
                            costPrice = StringUtils.getNullOrStringNum(item.getPurchasePrice());//采购价
                        } else {
                            costPrice = StringUtils.getNullOrStringNum(item.getLastPurchasePrice());//上次采购价
                        }
                        String count = ocrRow.getCount();
                        // Amount is price times count at two decimals, half up: 3.333 × 3 = 9.999
                        // becomes 10.00.
                        String originalPrice = new BigDecimal(StringUtils.getNullOrStringNum(costPrice)).multiply(new BigDecimal(StringUtils.getNullOrStringNum(count))).setScale(2, BigDecimal.ROUND_HALF_UP) + "";
                        partRow.setOriginalPrice(originalPrice);
                        partRow.setCostPriceX(costPrice);
                        // The part-based row replaces the recognized one at the same index.
                        ocrList.set(i, partRow);
                    } else {
                        // No candidate parts: the recognized row stays, priced from its recognized
                        // price; it has no goods id, so submit rejects it until it is replaced.
                        String count = ocrRow.getCount();
                        String originalPrice = new BigDecimal(StringUtils.getNullOrStringNum(ocrRow.getCostPriceX())).multiply(new BigDecimal(StringUtils.getNullOrStringNum(count))).setScale(2, BigDecimal.ROUND_HALF_UP) + "";
                        ocrRow.setOriginalPrice(originalPrice);
                    }
                }
                List<OperateProcureSelectGoodsBean.ItemsBean> mData = mOperateProcureAddOrderAdapter.getData();
                // Recognized rows go in front of existing rows, in table order, and the total is
                // recounted.
                mData.addAll(0, ocrList);
                mOperateProcureAddOrderAdapter.setNewData(mData);
                setBottomTotal();
            }
        };
        Map<String, Object> mMap = new HashMap<>();
        // The whole key-word list goes as one JSON string under "data".
        mMap.put("data", new Gson().toJson(mList));
        RetrofitUtil.getInstance().getApiService().getPartInfoListByKeyWord(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    private void getOcrIdentifyTable(String url) {
        // Recognizes the table in an uploaded image. When every header cell whose column number
        // appears in the template carries the same header word, rows are built at once; otherwise,
        // or with no template, the template is rebuilt from this header and the matching screen
        // opens so columns can be assigned before recognition resumes.
        BaseObserver<OperateProcureIdentifyTable> getCustomerListObserver = new BaseObserver<OperateProcureIdentifyTable>(OperateProcureAddOrderActivity.this, true) {
            @Override
            public void onSuccess(OperateProcureIdentifyTable result) {
                // Both lists are cleared before each recognition, so pending recognized rows never
                // mix across images; rows already in the order are untouched.
                ocrList.clear();
                submitBeans.clear();
                tableModel = result.getTableModel();
                if (ocrBillNo == 1) {
                    etProcureOrderNumber.setText(result.getBillNo());
                }
                if (ocrBillDate == 1) {
                    tvProcureOrderTime.setText(result.getBillDate());
                }

                ArrayList<OperateProcureTableModelItem> header = tableModel.getHeader();
                boolean isOk = true;//所有列都对应
                // Example: header columns 1 "名称" and 2 "数量" against a template whose column 1 is
                // named "品名" fails, since column 1's word differs; header columns missing from the
                // template don't affect the check.
                for (OperateProcureTableModelItem item : header) {
                    for (OperateProcurePurchaseTableTemplate t : templateArrayList) {
                        if (item.getStartCol() == t.getColumsNumber()) {
                            if (!item.getWord().equals(t.getColumsName())) {
                                isOk = false;
                            } else {
                                // Matching header cells take the template's field mapping.
                                item.setFieldsName(t.getFieldsName());
                                item.setFieldsCode(t.getFieldsCode());
                                item.setId(t.getId());
                                item.setShopId(t.getShopId());
                                item.setSupplierId(t.getSupplierId());
                            }
                        }
                    }
                }
                // Rebuilding from the current header means the matching screen shows exactly this
                // bill's columns; isAdd true makes its 800 result re-run recognition.
                if (!isOk || templateArrayList.size() < 1) {//列不对应 或者 模版为空 重新弹Dialog
                    templateArrayList.clear();
                    ArrayList<OperateProcureTableModelItem> header1 = tableModel.getHeader();
                    for (OperateProcureTableModelItem i : header1) {
                        OperateProcurePurchaseTableTemplate t = new OperateProcurePurchaseTableTemplate();
                        t.setColumsName(i.getWord());
                        t.setColumsNumber(i.getStartCol());
                        t.setFieldsCode("");
                        t.setFieldsName("");
                        t.setId("");
                        templateArrayList.add(t);
                    }
                    Intent intent = new Intent(OperateProcureAddOrderActivity.this, OperateProcureMatchingBillInformationActivity.class);
                    intent.putExtra("ocrBillDate", ocrBillDate);
                    intent.putExtra("ocrBillNo", ocrBillNo);
                    intent.putExtra("supplierID", mItemsBean.getId());
                    intent.putExtra("supplierName", mItemsBean.getSupplierName());
                    intent.putExtra("templateArrayList", templateArrayList);
                    intent.putExtra("isAdd", true);
                    startActivityForResult(intent, 0);
                } else {
                    // The template fits the header: rows are built and sent to the part lookup.
                    setIdentifyTable(tableModel);
                }
            }
        };
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("photoUrl", url);
        RetrofitUtil.getInstance().getApiService().getOcrIdentifyTable(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getCustomerListObserver);
    }

    private void setIdentifyTable(OperateProcureTableModel tableModel) {
        // Builds one recognized row and one key-word bean per table row, filling each field from
        // the body cell in that row whose column the template maps to the field's code. Body cells
        // count rows from 1, hence the minus one. Cells in unmapped columns, or mapped to codes
        // not listed here, are ignored.
        for (int i = 0; i < tableModel.getRows(); i++) {
            OperateProcureSubmitBean submitBean = new OperateProcureSubmitBean();
            // rowNo keeps the 0-based index, matching the row's position in both lists.
            submitBean.setRowNo(i);
            OperateProcureSelectGoodsBean.ItemsBean ocrBean = new OperateProcureSelectGoodsBean.ItemsBean();
            ocrBean.setOcr(true);
            ocrBean.setInTaxRate(StringUtils.getNullOrStringNum(inTaxRate));
            ArrayList<OperateProcureTableModelItem> body = tableModel.getBody();
            for (OperateProcureTableModelItem item : body) {
                if ((item.getStartRow() - 1) == i) {
                    for (OperateProcurePurchaseTableTemplate t : templateArrayList) {
                        if (item.getStartCol() == t.getColumsNumber()) {
                            if (t.getFieldsCode().equals("goodsName")) {
                                ocrBean.setGoodsName(item.getWord());
                                submitBean.setGoodsName(item.getWord());
                            }
                            if (t.getFieldsCode().equals("brandName")) {
                                ocrBean.setBrandName(item.getWord());
                                submitBean.setBrandName(item.getWord());
                            }
                            if (t.getFieldsCode().equals("spec")) {
                                ocrBean.setSpec(item.getWord());
                                submitBean.setSpec(item.getWord());
                            }
                            if (t.getFieldsCode().equals("factoryCode")) {
                                ocrBean.setFactoryCode(item.getWord());
                                submitBean.setFactoryCode(item.getWord());
                            }
                            if (t.getFieldsCode().equals("goodsCode")) {
                                ocrBean.setGoodsCode(item.getWord());
                                submitBean.setGoodsCode(item.getWord());
                            }
                            // salePrice fills both cost and sale price of the row; text that
                            // isNumeric rejects becomes "0", so such rows trigger the zero-price
                            // prompt on save.
                            if (t.getFieldsCode().equals("salePrice")) {//单价
                                ocrBean.setCostPriceX(isNumeric(item.getWord()) ? item.getWord() : "0");
                                submitBean.setCostPrice(isNumeric(item.getWord()) ? item.getWord() : "0");
                                ocrBean.setSalePrice(isNumeric(item.getWord()) ? item.getWord() : "0");
                                submitBean.setSalePrice(isNumeric(item.getWord()) ? item.getWord() : "0");
                            }
                            // Count text that isNumeric rejects becomes "1".
                            if (t.getFieldsCode().equals("count")) {//数量
                                ocrBean.setCount(isNumeric(item.getWord()) ? item.getWord() : "1");
                                submitBean.setCount(isNumeric(item.getWord()) ? item.getWord() : "1");
                            }
                            if (t.getFieldsCode().equals("unit")) {
                                ocrBean.setUnit(item.getWord());
                                submitBean.setUnit(item.getWord());
                            }
                            if (t.getFieldsCode().equals("matchCarModel")) {
                                ocrBean.setMatchCarModel(item.getWord());
                                submitBean.setMatchCarModel(item.getWord());
                            }
                        }
                    }
                }
            }
            // The title joins brand, goods code, name and spec, adding a space after a part only
            // when the part right after it is present, then the factory code in full-width
            // brackets. Brand "A", code "B1", name "Pad", no spec, factory "F9" gives "A B1
            // Pad（F9）"; brand "A", no code, name "Pad" gives "APad".
            String t1 = "";
            String t2 = "";
            String t3 = "";
            String t4 = "";
            String t5 = "";
            if (!StringUtils.isEmpty(ocrBean.getBrandName())) {
                t1 = ocrBean.getBrandName() + (StringUtils.isEmpty(ocrBean.getGoodsCode()) ? "" : " ");
            }
            if (!StringUtils.isEmpty(ocrBean.getGoodsCode())) {
                t2 = ocrBean.getGoodsCode() + (StringUtils.isEmpty(ocrBean.getGoodsName()) ? "" : " ");
            }
            if (!StringUtils.isEmpty(ocrBean.getGoodsName())) {
                t3 = ocrBean.getGoodsName() + (StringUtils.isEmpty(ocrBean.getSpec()) ? "" : " ");
            }
            if (!StringUtils.isEmpty(ocrBean.getSpec())) {
                t4 = ocrBean.getSpec();
            }
            if (!StringUtils.isEmpty(ocrBean.getFactoryCode())) {
                t5 = "（" + ocrBean.getFactoryCode() + "）";
            }
            ocrBean.setOcrTitle(t1 + t2 + t3 + t4 + t5);
            ocrList.add(ocrBean);
            submitBeans.add(submitBean);
        }
        // With zero rows nothing is looked up and the order stays unchanged.
        if (submitBeans.size() > 0) {
            getPartInfoListByKeyWord(submitBeans);
        }
    }

    /**
     * Returns true for anything Integer.parseInt or new BigDecimal accepts, so forms like
     * "1e3" also count.
     */
    public static boolean isNumeric(String s) {
        try {
            // Text beyond int range, such as "99999999999", fails here but passes the BigDecimal
            // check below.
            Integer.parseInt(s); // 尝试将字符串解析为整数
            return true; // 字符串可以解析为整数
        } catch (NumberFormatException e1) {
            try {
                new BigDecimal(s); // 尝试将字符串解析为双精度浮点数
                return true; // 字符串可以解析为双精度浮点数
            } catch (NumberFormatException e2) {
                return false; // 字符串不是数字
            }
        }
    }

    private void getPurchaseByBillSheetId() {
        // Loads an existing bill sheet's lines into row beans and hands them to loadGoods, which
        // recomputes each price from the last or regular purchase price and the amount from price
        // times count, and blanks the comment, so the sheet's own amounts and comments are not
        // kept.
        BaseObserver<PurchaseGoodsBean> mObserver = new BaseObserver<PurchaseGoodsBean>(OperateProcureAddOrderActivity.this, true) {
            @Override
            public void onSuccess(PurchaseGoodsBean result) {
                List<PurchaseGoodsBean.DetailList> detailList = result.getDetailList();
                List<OperateProcureSelectGoodsBean.ItemsBean> mList = new ArrayList<>();
                for (PurchaseGoodsBean.DetailList t : detailList) {
                    OperateProcureSelectGoodsBean.ItemsBean bean = new OperateProcureSelectGoodsBean.ItemsBean();
                    bean.setFactoryCode(StringUtils.getNullOrString(t.getFactoryCode()));
                    bean.setBrandName(t.getBrandName());
                    bean.setUnionId(t.getUnionId());
                    bean.setOriginalPrice(t.getOriginalPrice());
                    bean.setMatchCarModel(StringUtils.getNullOrString(t.getMatchCarModel()));
                    bean.setCount(t.getCount());
                    bean.setMatchPlateNumber(StringUtils.getNullOrStringNum(t.getMatchPlateNumber()));
                    bean.setPurchasePrice(t.getPurchasePrice());
                    bean.setSpec(t.getSpec());
                    bean.setStorageName(t.getStorageName());
                    bean.setUnit(t.getUnit());
                    bean.setLastPurchasePrice(t.getLastPurchasePrice());
                    bean.setLocation(t.getLocation());
                    bean.setComment(StringUtils.getNullOrString(t.getComment()));
                    bean.setShopId(t.getShopId());
                    bean.setId(t.getId());
                    bean.setGoodsCode(t.getGoodsCode());
                    bean.setCostPrice(t.getCostPrice());
                    bean.setGoodsName(t.getGoodsName());
                    bean.setStorageId(t.getStorageId());
                    bean.setPickingQty(t.getPickingQty());
                    mList.add(bean);
                }
                loadGoods(mList);
            }
        };
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("billSheetId", id);
        RetrofitUtil.getInstance().getApiService().getPurchaseByBillSheetId(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }

    /**
     * 价格等于0的商品进行提示
     */
    private void isPrice(String type) {
        // Prompts when any row's cost price is zero or below, reading an empty price through
        // StringUtils.getNullOrStringNum; otherwise submits at once. Type "1" places the order,
        // "2" saves and stocks in, "3" settles and stocks in. The check reads costPriceX before
        // submit recomputes it from amount and count.
        List<OperateProcureSelectGoodsBean.ItemsBean> mData = mOperateProcureAddOrderAdapter.getData();
        boolean is = false;
        for (OperateProcureSelectGoodsBean.ItemsBean bean : mData) {
            BigDecimal num = new BigDecimal(StringUtils.getNullOrStringNum(bean.getCostPriceX()));
            BigDecimal num2 = new BigDecimal("0");
            if (num.compareTo(num2) <= 0) {
                is = true;
            }
        }
        if (is) {
            MyMessageDialog myMessageDialog = new MyMessageDialog(context);
            myMessageDialog.setTitle("提示");
            myMessageDialog.setMessage("单据内存在采购金额为0的商品，是否确定保存");
            // Confirming submits with the same type; cancelling leaves the form as it is.
            myMessageDialog.setYesOnclickListener("确定", () -> {
                myMessageDialog.dismiss();
                setAddProcureOrderData(type);
            });
            myMessageDialog.setNoOnclickListener("取消", () -> {
                myMessageDialog.dismiss();
            });
            myMessageDialog.show();
        } else {
            setAddProcureOrderData(type);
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
        rateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a repeated tap on the same view in quick succession.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // A rate needs rows to apply to.
                List<OperateProcureSelectGoodsBean.ItemsBean> mData = mOperateProcureAddOrderAdapter.getData();
                if (mData.size() == 0) {
                    Toast.makeText(context, "请先添加商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                AmountDialog dialog = new AmountDialog(OperateProcureAddOrderActivity.this, inTaxRate, 3);
                dialog.setAmount(new AmountDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {
                        // The chosen rate goes onto every row; mData is the adapter's own list, so
                        // a redraw shows it.
                        for (OperateProcureSelectGoodsBean.ItemsBean t : mData) {
                            t.setInTaxRate(amount);
                        }
                        mOperateProcureAddOrderAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        layoutProcureOrderShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Toggles the extra fields; the arrow and label follow the new state.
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
        tvProcureOrderTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//订货日期
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Without BB002 the order time can't be changed by hand.
                if (!CheckPermission.getOperatePermission("BB002")) {
                    return;
                }
                imgProcureOrderTime.setRotation(180);
                TimerDialogUtil.showDateAccurateSeconds(OperateProcureAddOrderActivity.this, tvProcureOrderTime);
            }
        });
        //预计到货时间
        expedateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expected arrival is picked to the day and sent as expectedArrival.
                TimerDialogUtil.showDateAccurateDay(OperateProcureAddOrderActivity.this, expedateTxt);
            }
        });
        tvProcureOrderName.setOnClickListener(v -> {//采购人
            setProcureNameData();
        });
        tvProcureOrderAddGoods.setOnClickListener(v -> {
            // Creating new goods requires F002.
            if (!CheckPermission.getOperatePermission("F002")) {
                Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                return;
            }
            // Whatever this screen returns is handled in onActivityResult by its result code.
            mIntent = new Intent(this, OperateAddGoodsActivity.class);
            mIntent.putExtra("type", "purchase");
            mIntent.putExtra("isPermission", true);
            startActivityForResult(mIntent, 0);
        });
        tvProcureOrderChooseGoods.setOnClickListener(v -> {
            // Current rows are passed as goodsData; a goods list returned under result code 300 is
            // handled by loadGoods.
            mIntent = new Intent(this, OperateProcureSelectGoodsActivity.class);
            mIntent.putExtra("supplierId", "");
            mIntent.putExtra("supplierName", "");
            List<OperateProcureSelectGoodsBean.ItemsBean> mData = mOperateProcureAddOrderAdapter.getData();
            mIntent.putExtra("goodsData", (Serializable) mData);
            startActivityForResult(mIntent, 0);

        });
        scanGoodsTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//扫码
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Scanning starts only after the scan permission is granted; the scanned text is
                // read in onActivityResult's 8721 branch.
                new PermissionsMangerUtils(context, "scan", () -> {
                    ScanConfig scanConfig = new ScanConfig()
                            .setShowFlashlight(true)
                            .setShowGalary(false)
                            .setNeedRing(true);
                    ZBarCaptureActivity.launch(OperateProcureAddOrderActivity.this, scanConfig);
                });
            }
        });
        imageTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//单据图片
                // The popup's callback stores the chosen path in img_path; photo results under
                // request codes 18 and 19 are uploaded and recognized in onActivityResult.
                new BottomPicturePopup(OperateProcureAddOrderActivity.this, context, false, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String name) {
                        img_path = (String) object;
                    }
                });
            }
        });
        plateNumberTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//车牌号
                KeyboardUtils.hideSoftInput(OperateProcureAddOrderActivity.this);
                CarInputDialog dialog = new CarInputDialog("");
                dialog.setAmount(new CarInputDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {

                    }
                });
                dialog.show(getSupportFragmentManager());
            }
        });
        templateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the matching screen, seeding from the last recognized header when no
                // template exists.
                getPurchaseTableTemplate(true, true, false);
            }
        });
        mOperateProcureAddOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child click records its position first, so a replacement started here
                // later lands on this row.
                ocrSelectPosition = position;
                OperateProcureSelectGoodsBean.ItemsBean mBean = mOperateProcureAddOrderAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.item_layout_procure_order_goods_details://商品信息
                        setGoodsDetails(position);
                        break;
                    case R.id.item_et_procure_order_goods_price://进价
                        String goodsPrice = mOperateProcureAddOrderAdapter.getItem(position).getCostPriceX();
                        AmountDialog dialog1 = new AmountDialog(OperateProcureAddOrderActivity.this, goodsPrice);
                        dialog1.setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String amount) {
                                // The new price is stored, then the amount and total are
                                // recomputed from it and the row's count.
                                mOperateProcureAddOrderAdapter.getData().get(position).setCostPriceX(amount);
                                setGoodsAmountChange(position, mOperateProcureAddOrderAdapter.getData().get(position).getCostPriceX(), mOperateProcureAddOrderAdapter.getData().get(position).getCount());
                                mOperateProcureAddOrderAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case R.id.item_et_procure_order_goods_count://数量
                        String goodsCount = mOperateProcureAddOrderAdapter.getItem(position).getCount();
                        AmountDialog dialog2 = new AmountDialog(OperateProcureAddOrderActivity.this, goodsCount, 0);
                        dialog2.setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String amount) {
                                // The new count is stored, then the amount and total are
                                // recomputed from it and the row's price.
                                mOperateProcureAddOrderAdapter.getData().get(position).setCount(amount);
                                setGoodsAmountChange(position, mOperateProcureAddOrderAdapter.getData().get(position).getCostPriceX(), mOperateProcureAddOrderAdapter.getData().get(position).getCount());
                                mOperateProcureAddOrderAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case R.id.item_tv_procure_order_goods_del://删除
                        // The swipe layout is fetched before the row is removed and closed
                        // afterwards, so the recycled view isn't left open; the total is recounted
                        // without the row.
                        EasySwipeMenuLayout easySwipeMenuLayout = (EasySwipeMenuLayout) mOperateProcureAddOrderAdapter.getViewByPosition(recyclerViewGoods, position, R.id.swipeMenuLayout);
                        mOperateProcureAddOrderAdapter.getData().remove(position);
                        mOperateProcureAddOrderAdapter.notifyDataSetChanged();
                        easySwipeMenuLayout.resetStatus();
                        setBottomTotal();
                        break;
                    case R.id.item_layout_procure_order_goods_warehouse://仓库
                        // Rows without a goods id, such as unmatched recognized rows, can't take a
                        // warehouse or location.
                        if (StringUtils.isEmpty(mBean.getId())) {
                            Toast.makeText(context, "请先指定商品", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        setProcureWarehouseData(position);
                        break;
                    case R.id.item_tv_procure_order_goods_location://库位
                        if (StringUtils.isEmpty(mBean.getId())) {
                            Toast.makeText(context, "请先指定商品", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The location screen gets the row's storage and position; result code 29
                        // in onActivityResult writes the chosen location onto that row.
                        Intent locationIntent = new Intent(OperateProcureAddOrderActivity.this, OperateSelectLocationActivity.class);
                        locationIntent.putExtra("storageID", mBean.getStorageId());
                        locationIntent.putExtra("position", position);
                        locationIntent.putExtra("type", "procure");
                        startActivityForResult(locationIntent, 0);
                        break;
                    case R.id.item_tv_plateNumber:
                        KeyboardUtils.hideSoftInput(OperateProcureAddOrderActivity.this);
                        CarInputDialog dialog = new CarInputDialog("");
                        dialog.setAmount(new CarInputDialog.AmountInterface() {
                            @Override
                            public void setAmount(String amount) {

                            }
                        });
                        dialog.show(getSupportFragmentManager());
                        break;
                    case R.id.tv_replace://替换商品
                        // isOcr makes the next goods list overwrite this row in loadGoods instead
                        // of being prepended.
                        isOcr = true;
                        Intent intent = new Intent(OperateProcureAddOrderActivity.this, OperateProcureSelectGoodsActivity.class);
                        intent.putExtra("supplierId", "");
                        intent.putExtra("supplierName", "");
                        intent.putExtra("isOcr", true);
                        List<OperateProcureSelectGoodsBean.ItemsBean> mList = new ArrayList<>();
                        List<OperateProcureSelectGoodsBean.ItemsBean> mData = mOperateProcureAddOrderAdapter.getData();
                        ArrayList<OperateProcureOcrPartInfoItem> t = mOperateProcureAddOrderAdapter.getItem(position).getParts();
                        String s1 = "";
                        // goodsId lists candidate part ids, each followed by a comma, only when
                        // there are two or more candidates: ids "a" and "b" give "a,b,"; a single
                        // candidate gives "".
                        if (t != null && t.size() > 1) {
                            for (OperateProcureOcrPartInfoItem item : t) {
                                if (!StringUtils.isEmpty(item.getId())) {
                                    s1 = s1 + item.getId() + ",";//goodsId
                                }
                            }
                        }
                        intent.putExtra("goodsId", s1);
                        // Only rows that already have a goods id go as goodsData.
                        for (OperateProcureSelectGoodsBean.ItemsBean t1 : mData) {
                            if (!StringUtils.isEmpty(t1.getId())) {
                                mList.add(t1);
                            }
                        }
                        intent.putExtra("goodsData", (Serializable) mList);
                        startActivityForResult(intent, 0);
                        break;
                    case R.id.tv_new_button://新增替换商品
                        if (!CheckPermission.getOperatePermission("F002")) {
                            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Same replacement flag; the row itself is passed as oneKeyData to prefill
                        // the new goods.
                        isOcr = true;
                        mIntent = new Intent(OperateProcureAddOrderActivity.this, OperateAddGoodsActivity.class);
                        mIntent.putExtra("type", "purchase");
                        mIntent.putExtra("oneKeyData", mBean);
                        startActivityForResult(mIntent, 0);
                        break;
                }
            }
        });
        mOperateProcureAddOrderAdapter.setPopupChangeGoods(new OperateProcureAddOrderAdapter.ChangeGoodsInterface() {
            @Override
            public void setChangeGoods(int position, String purchasePrice, String count) {
                // Called by the adapter when a row's price or count changes; the amount is price
                // times count as doubles, formatted by CommonUtils.getDecimalFormat, while the
                // price is stored with two decimals. Price "2.5" and count "3" store "2.50" and an
                // amount from "7.5". An empty price or count counts as zero.
                double PurchasePriceGet = Double.parseDouble(StringUtils.isEmpty(purchasePrice) ? "0.00" : purchasePrice);//实际采购价
                double PurchaseCountGet = Double.parseDouble(StringUtils.isEmpty(count) ? "0" : count);//数量
                String originalPrice = "" + (PurchasePriceGet * PurchaseCountGet);//采购金额
                mOperateProcureAddOrderAdapter.getData().get(position).setCostPriceX(new DecimalFormat("0.00").format(PurchasePriceGet));
                mOperateProcureAddOrderAdapter.getData().get(position).setCount(count);
                DecimalFormat decimalFormat3 = new DecimalFormat("#.00");
                decimalFormat3.setRoundingMode(RoundingMode.HALF_UP);
                mOperateProcureAddOrderAdapter.getData().get(position).setOriginalPrice(CommonUtils.getDecimalFormat(originalPrice));
                mOperateProcureAddOrderAdapter.notifyDataSetChanged();
                setBottomTotal();
            }
        });
        //采购下单
        tvOrderSave.setOnClickListener(v -> {
            isPrice("1");
        });
        //保存入库
        tvOrderSaveIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPrice("2");
            }
        });
        //结算入库
        tvSettlementIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPrice("3");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo results: 18 is a camera shot, 19 a gallery pick.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 18) {//拍照
                List<String> path = new ArrayList<>();
                if (data != null) {
                    // A path in the result replaces img_path; otherwise the path stored by the
                    // picture popup is uploaded.
                    if (!TextUtils.isEmpty(data.getStringExtra("result"))) {
                        img_path = data.getStringExtra("result");
                    }
                }
                path.add(img_path);
                UploadImageUtils utils = new UploadImageUtils(OperateProcureAddOrderActivity.this);
                utils.uploadImages(path, new IUpdateImageInterface() {
                    @Override
                    public void onUpdateFinish(List<?> images) {
                        // Only the first uploaded URL is kept and recognized.
                        url = (String) images.get(0);
                        getOcrIdentifyTable(url);
                    }
                });
            }
            if (requestCode == 19) {//多张图片
                List<String> path = new ArrayList<>();
                // Multiple picks arrive as ClipData, a single pick as the data URI; every file is
                // uploaded but only the first URL is recognized.
                if (data.getClipData() != null) {
                    int count = data.getClipData().getItemCount();
                    for (int i = 0; i < count; i++) {
                        Uri uri = data.getClipData().getItemAt(i).getUri();
                        path.add(CameraUtil.getFileAbsolutePath(OperateProcureAddOrderActivity.this, uri));
                    }
                } else if (data.getData() != null) {
                    path.add(CameraUtil.getFileAbsolutePath(OperateProcureAddOrderActivity.this, data.getData()));
                }
                UploadImageUtils utils = new UploadImageUtils(OperateProcureAddOrderActivity.this);
                utils.uploadImages(path, new IUpdateImageInterface() {
                    @Override
                    public void onUpdateFinish(List<?> images) {
                        //获取图片地址
                        url = (String) images.get(0);
                        getOcrIdentifyTable(url);
                    }
                });
            }
        }
        if (requestCode == 8721) {
            switch (resultCode) {
                case Activity.RESULT_OK:

                    if (data != null) {
                        // Scanned text becomes scanCode, with typeFlag 1 and creation-time
                        // ascending order.
                        String content = data.getExtras().getString("extra_string");
                        Map map = new HashMap();
                        map.put("typeFlag", 1);
                        map.put("scanCode", content);
                        map.put("orderBy", "CreateTime");
                        map.put("order", "asc");
                        queryGoodsByCode(map);
                    }
                    break;
                case Activity.RESULT_CANCELED:
                    Toast.makeText(context, "扫描已取消", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(context, "扫描失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        } else {
            // Every request code other than 8721 reaches this switch on the result code, including
            // photo results already handled above.
            switch (resultCode) {
                // 800 comes from the matching screen after a template is saved; config and
                // template reload without a loading view, and isAdd decides whether recognition
                // re-runs.
                case 800:
                    //添加采购下单模板成功，跳转展示
                    boolean isAdd = data.getBooleanExtra("isAdd", false);
                    getOcrIdentifyConfig(false);//获取ocr配置
                    getPurchaseTableTemplate(false, false, isAdd);
                    break;
                case 300:
                    // 300 carries a goods list: it replaces the selected row when isOcr is set,
                    // otherwise it is prepended.
                    List<OperateProcureSelectGoodsBean.ItemsBean> mList = (List<OperateProcureSelectGoodsBean.ItemsBean>) data.getSerializableExtra("goods_data");
                    loadGoods(mList);
                    break;
                case 29:
                    // 29 carries a chosen location for the row at position, defaulting to row 0.
                    int intExtra = data.getIntExtra("position", 0);
                    String location = data.getStringExtra("location");
                    String locationID = data.getStringExtra("locationID");
                    OperateProcureSelectGoodsBean.ItemsBean item = mOperateProcureAddOrderAdapter.getItem(intExtra);
                    item.setLocation(location);
                    item.setLocationId(locationID);
                    mOperateProcureAddOrderAdapter.notifyItemChanged(intExtra);
                    break;
                // Any other result code, such as RESULT_OK from a photo or a cancelled screen,
                // clears isOcr, so a replacement that returned nothing doesn't make the next pick
                // overwrite a row.
                default:
                    isOcr = false;
                    break;
            }
        }

    }

    //采购下单
    private void setAddProcureOrderData(String type) {
        // A purchaser name must be present before anything is checked or sent.
        if (StringUtils.isEmpty(tvProcureOrderName.getText().toString())) {
            Toast.makeText(context, "请选择采购人", Toast.LENGTH_SHORT).show();
            return;
        }
        List<OperateProcureSelectGoodsBean.ItemsBean> mData = mOperateProcureAddOrderAdapter.getData();
        List<String> mCount = new ArrayList<>();
        // Every row needs a goods id and no id may repeat; the first failing row is named 1-based,
        // so ids A, B, A stop at "第3行".
        for (int i = 0; i < mData.size(); i++) {
            OperateProcureSelectGoodsBean.ItemsBean value = mData.get(i);
            if (StringUtils.isEmpty(value.getId())) {
                Toast.makeText(context, "请完善第" + (i + 1) + "行商品信息", Toast.LENGTH_SHORT).show();
                return;
            } else {
                if (mCount.contains(value.getId())) {
                    Toast.makeText(context, "第" + (i + 1) + "行商品与其他商品相同", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    mCount.add(value.getId());
                }
            }
        }
        mMap = new HashMap<>();
        mMap.put("supplierCode", etProcureOrderNumber.getText().toString());//供应商单号
        mMap.put("sheetType", 1);
        mMap.put("logisticsCorp", etProcureOrderLogisticsCompany.getText().toString());
        if (rateLayout.getVisibility() == View.VISIBLE) {
            mMap.put("taxRate", etProcureOrderTaxRate.getText().toString());
        }
        mMap.put("invoiceCode", etProcureOrderInvoiceNumber.getText().toString());
        mMap.put("supplierId", mItemsBean.getId());
        mMap.put("supplierName", mItemsBean.getSupplierName());
        mMap.put("buyName", tvProcureOrderName.getText().toString());
        mMap.put("purchaseTime", tvProcureOrderTime.getText().toString());
        List<OperateProcureSelectGoodsBean.ItemsBean> mValues = mOperateProcureAddOrderAdapter.getData();
        // Each row's unit price is re-derived from amount ÷ count at four decimals, half up, so
        // the amount is what the order keeps: 10.00 over 3 gives 3.3333. Rows with zero or
        // negative count keep their price and get no untaxed values. This changes the adapter's
        // rows in place.
        for (OperateProcureSelectGoodsBean.ItemsBean i : mValues) {
            BigDecimal b1 = new BigDecimal(StringUtils.getNullOrStringNum(i.getOriginalPrice()));
            BigDecimal b2 = new BigDecimal(StringUtils.getNullOrStringNum(i.getCount()));
            BigDecimal b3 = new BigDecimal("0");
            if (b2.compareTo(b3) > 0) {
                String s = b1.divide(b2, 4, RoundingMode.HALF_UP) + "";
                i.setCostPriceX(s);
                // loadRateData parses the row's inTaxRate, reading an empty rate as zero.
                loadRateData(i);
            }
        }
        // Rows are sent whole as JSON, including their recognition fields and parts.
        mMap.put("purchaseDetail", new Gson().toJson(mValues));
        mMap.put("comment", etProcureOrderRemark.getText().toString());
        mMap.put("expectedArrival", StringUtils.getNullOrString(expedateTxt.getText().toString()));//预计到达
        Log.i("json1", new Gson().toJson(mMap).toString());
        // The response is used as the new order id through toString. Without a bill sheet id every
        // type shows the save dialog; with one, type 3 opens settlement, 2 stocks in, 1 shows the
        // dialog.
        mAddProcureOrderObserver = new BaseObserver<Object>(OperateProcureAddOrderActivity.this, true) {
            @Override
            public void onSuccess(Object result) {
                if (StringUtils.isEmpty(id)) {//保存采购单
                    setSaveDialog(result.toString());
                } else {
                    if (type.equals("3")) {//结算入库
                        // Payable is the shown total with "¥" in front and spaces removed; nothing
                        // is paid yet, so paid and cumulative are "¥0" and unpaid equals payable.
                        String payableTotal = "¥" + tvOrderAmount.getText().toString();//采购金额
                        Intent intent = new Intent(OperateProcureAddOrderActivity.this, OperateProcureOrderSettleActivity.class);
                        intent.putExtra("orderId", result.toString());
                        intent.putExtra("supplierID", mItemsBean.getId());
                        intent.putExtra("receivableMoney", payableTotal.replace(" ", ""));
                        intent.putExtra("cumulativeMoney", "¥0");
                        intent.putExtra("payMoney", "¥0");
                        intent.putExtra("unPayMoney", payableTotal.replace(" ", ""));
                        intent.putExtra("isSettlementAndIn", true);
                        intent.putExtra("isBackMaintenance", true);//采购下单进行跳转
                        startActivity(intent);
                    } else if (type.equals("2")) {//2为保存入库
                        queryOperateProcureGoods(result.toString());
                    } else if (type.equals("1")) {
                        setSaveDialog(result.toString());
                    }
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateAddProcureOrder(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mAddProcureOrderObserver);
    }

    private void loadRateData(OperateProcureSelectGoodsBean.ItemsBean value) {
        // Untaxed unit price is the taxed price divided by (rate + 100), times 100, at four
        // decimals, half up; untaxed amount is that times count, also at four. Price 113 at rate
        // 13 gives 100.0, and count 2 gives 200.0000. costPriceX must already hold a number, as
        // submit sets it just before. The rate is written back unchanged.
        String s = value.getInTaxRate();
        Double r = Double.parseDouble(StringUtils.getNullOrStringNum(s));
        Double r1 = Double.parseDouble(value.getCostPriceX());
        Double r2 = r1 / (r + 100) * 100;
        BigDecimal bigDecimal2 = new BigDecimal(r2);
        r2 = bigDecimal2.setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();//不含税采购价
        Double r3 = r2 * Double.parseDouble(StringUtils.getNullOrStringNum(value.getCount()));//不含税采购金额
        value.setInTaxRate(s);
        value.setNoTaxPurchasePrice(r2 + "");//不含税采购价
        value.setNoTaxPurchaseMoney(new BigDecimal(r3).setScale(4, BigDecimal.ROUND_HALF_UP) + "");//不含税采购金额
    }

    // 采购下单并入库
    private void queryOperateProcureGoods(String orderId) {
        // After an order is saved, fetches its pick list without a loading view and posts it
        // straight back to stock the goods in.
        BaseObserver<ArrayList<OperatePurchaseLaidObject>> mObserver = new BaseObserver<ArrayList<OperatePurchaseLaidObject>>(OperateProcureAddOrderActivity.this, false) {
            @Override
            public void onSuccess(ArrayList<OperatePurchaseLaidObject> result) {
                queryOperateProcureLaidUp(orderId, result);
            }
        };
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("sheetID", orderId);
        RetrofitUtil.getInstance().getApiService().queryOperateProcureGoods(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }

    private void queryOperateProcureLaidUp(String orderId, ArrayList<OperatePurchaseLaidObject> ItemsBean) {
        BaseObserver<Object> mObserver = new BaseObserver<Object>(OperateProcureAddOrderActivity.this, true) {
            @Override
            public void onSuccess(Object result) {
                // On success, the supplier selection screen and this screen both close.
                ActivityUtils.finishActivity(OperateProcureSelectSupplierActivity.class);
                finish();
            }
        };
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("sheetID", orderId);
        mMap.put("pickList", new Gson().toJson(ItemsBean));
        RetrofitUtil.getInstance().getApiService().queryOperateProcureLaidup(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }

    //采购人
    private void setProcureNameData() {
        // The dialog's pick sets both the shown purchaser name and its id.
        PurchaseUserListDialog lineDialog = new PurchaseUserListDialog(this, OperateProcureAddOrderActivity.this, true, "采购人", new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String name) {
                IndexAbleLayoutUserBean userBean = (IndexAbleLayoutUserBean) object;
                tvProcureOrderName.setText(userBean.getName());
                mProcureNameId = userBean.getId();
            }
        });
    }

    //仓库
    private void setProcureWarehouseData(int position) {
        // Fetches purchase storages with typeFlag "1" and shows their names on a wheel; an empty
        // list shows a toast instead. The picked index selects the warehouse in the same response,
        // which is written onto the row at position before its location is looked up.
        mProcureWarehouseObserver = new BaseObserver<List<OperateProcureWarehouseBean>>(OperateProcureAddOrderActivity.this, true) {
            @Override
            public void onSuccess(List<OperateProcureWarehouseBean> result) {
                mProcureWarehouseWheelList.clear();
                if (result.size() > 0) {
                    for (int i = 0; i < result.size(); i++) {
                        mProcureWarehouseWheelList.add(result.get(i).getStorageName());
                    }
                }
                if (mProcureWarehouseWheelList.size() == 0) {
                    Toast.makeText(OperateProcureAddOrderActivity.this, "暂无采购仓库", Toast.LENGTH_SHORT).show();
                    return;
                }
                new BottomWheelView(OperateProcureAddOrderActivity.this, null, imgProcureOrderName, mProcureWarehouseWheelList, mProcureWarehouseIndex).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String time, int position1) {
                        OperateProcureSelectGoodsBean.ItemsBean bean = mOperateProcureAddOrderAdapter.getItem(position);
                        mProcureWarehouseId = result.get(position1).getId();
                        bean.setStorageName(time);
                        bean.setStorageId(mProcureWarehouseId);
                        //根据仓库id和商品id查询库位
                        changeLocation(bean, position);
                    }
                });
            }
        };
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("typeFlag", "1");
        RetrofitUtil.getInstance().getApiService().queryPurchaseMarketingStorages(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mProcureWarehouseObserver);
    }

    /**
     * 根据仓库id和商品id查询库位
     */
    private void changeLocation(OperateProcureSelectGoodsBean.ItemsBean value, int position) {
        // Looks up the goods' location in the newly chosen warehouse and keeps the first result;
        // with no result or a failed request the location is blanked, so a row never keeps a
        // location from its previous warehouse.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("storageID", value.getStorageId());
        mMap.put("goodsIds", value.getId());
        BaseObserver<List<OperateProcureSelectGoodsBean.ItemsBean>> mObserver = new BaseObserver<List<OperateProcureSelectGoodsBean.ItemsBean>>(OperateProcureAddOrderActivity.this, true) {
            @Override
            public void onSuccess(List<OperateProcureSelectGoodsBean.ItemsBean> result) {
                if (result == null || result.size() == 0) {
                    value.setLocation("");
                    value.setLocationId("");
                } else {
                    value.setLocationId(result.get(0).getLocationId());
                    value.setLocation(result.get(0).getLocation());
                }
                mOperateProcureAddOrderAdapter.notifyItemChanged(position);
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                value.setLocationId("");
                value.setLocation("");
                mOperateProcureAddOrderAdapter.notifyItemChanged(position);
            }
        };
        RetrofitUtil.getInstance().getApiService().getGoodsLocationByIds(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }

    //商品数量改变
    private void setGoodsAmountChange(int position, String PurchasePrice, String PurchaseCount) {
        // Reformats the price to two decimals, stores the count as given, and sets the amount from
        // their double product through CommonUtils.getDecimalFormat; empty values count as zero.
        // Callers redraw the list themselves.
        double d1 = Double.parseDouble(StringUtils.isEmpty(PurchasePrice) ? "0.00" : PurchasePrice);//实际采购价
        double d2 = Double.parseDouble(StringUtils.isEmpty(PurchaseCount) ? "0.00" : PurchaseCount);//数量
        mOperateProcureAddOrderAdapter.getData().get(position).setCostPriceX(new DecimalFormat("0.00").format(d1));
        mOperateProcureAddOrderAdapter.getData().get(position).setCount(PurchaseCount);//购买数量
        DecimalFormat decimalFormat3 = new DecimalFormat("0.00");
        decimalFormat3.setRoundingMode(RoundingMode.HALF_UP);
        mOperateProcureAddOrderAdapter.getData().get(position).setOriginalPrice(CommonUtils.getDecimalFormat("" + (d1 * d2)));
        setBottomTotal();
    }

    //底部经营数据
    private void setBottomTotal() {
        // Sums every row's amount as doubles, formats it twice, and shows it: rows 10.50 and 3.25
        // show "13.75". Rows with an empty amount add zero. The empty view is refreshed after
        // every recount.
        receivableTotal = "0.00";
        goodsReceivableTotal = 0.0;
        for (int i = 0; i < mOperateProcureAddOrderAdapter.getData().size(); i++) {
            goodsReceivableTotal = goodsReceivableTotal + Double.parseDouble(StringUtils.getNullOrStringNum(mOperateProcureAddOrderAdapter.getData().get(i).getOriginalPrice()));
        }
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        receivableTotal = CommonUtils.getDecimalFormat(goodsReceivableTotal + "");//采购金额
        unCollectedTotal = new DecimalFormat("0.00").format(Double.parseDouble(receivableTotal));//未付
        tvOrderAmount.setText(unCollectedTotal);
        setEmptyLayout();
    }

    private void setEmptyLayout() {
        // A fresh empty view is inflated on each call but installed only when there are no rows;
        // its add button opens the goods picker without extras.
        View emptyLayoutView = LinearLayout.inflate(OperateProcureAddOrderActivity.this, R.layout.opreate_repair_order_empty_layout, null);
        TextView tv_empty_repair_order_text = emptyLayoutView.findViewById(R.id.tv_empty_repair_order_text);
        TextView tv_empty_repair_order_add = emptyLayoutView.findViewById(R.id.tv_empty_repair_order_add);
        if (mOperateProcureAddOrderAdapter.getData().size() == 0) {
            mOperateProcureAddOrderAdapter.setNewData(mOperateProcureAddOrderAdapter.getData());
            tv_empty_repair_order_text.setText("暂未添加商品");
            mOperateProcureAddOrderAdapter.setEmptyView(emptyLayoutView);
        }
        tv_empty_repair_order_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mIntent = new Intent(OperateProcureAddOrderActivity.this, OperateProcureSelectGoodsActivity.class);
                startActivityForResult(mIntent, 0);
            }
        });
    }

    //商品详情
    private void setGoodsDetails(int position) {
        // Opens a bottom popup to edit one row's price, count, amount and remark. Price and count
        // edits set amount to price × count; amount edits set price to amount ÷ count. Each
        // watcher detaches the watcher it would trigger while it writes, then re-attaches it. OK
        // stores the values onto the row and recounts.
        bgAlpha(0.5f);
        View view = View.inflate(OperateProcureAddOrderActivity.this, R.layout.popup_operate_procure_goods_details, null);
        TextView tv_popup_details_code = view.findViewById(R.id.tv_popup_details_code);//编码
        TextView tv_popup_details_name = view.findViewById(R.id.tv_popup_details_name);//商品
        TextView tv_popup_details_goods_model = view.findViewById(R.id.tv_popup_details_goods_model);//型号规格
        TextView tv_popup_details_factory_code = view.findViewById(R.id.tv_popup_details_factory_code);//厂家编码
        EditText et_popup_details_price = view.findViewById(R.id.et_popup_details_price);//采购单价
        EditText et_popup_details_count = view.findViewById(R.id.et_popup_details_count);//数量
        EditText et_popup_details_amount = view.findViewById(R.id.et_popup_details_amount);//采购金额
        EditText et_popup_details_remark = view.findViewById(R.id.et_popup_details_remark);//备注
        TextView tv_popup_details_cancel = view.findViewById(R.id.tv_popup_details_cancel);//取消
        TextView tv_popup_details_ok = view.findViewById(R.id.tv_popup_details_ok);//确定
        OperateProcureSelectGoodsBean.ItemsBean value = mOperateProcureAddOrderAdapter.getData().get(position);
        tv_popup_details_code.setText(StringUtils.getNullOrString(value.getGoodsCode()));
        tv_popup_details_name.setText(StringUtils.getNullOrString(value.getGoodsName()));
        tv_popup_details_goods_model.setText(StringUtils.getNullOrString(value.getSpec()));
        tv_popup_details_factory_code.setText(StringUtils.getNullOrString(value.getFactoryCode()));
        // Fields are filled before any watcher is attached, so the prefill triggers no
        // recalculation.
        et_popup_details_price.setText(new DecimalFormat("0.00").format(Double.parseDouble(StringUtils.getNullOrStringNum(value.getCostPriceX()))));//采购单价
        et_popup_details_count.setText(StringUtils.getNullOrString(value.getCount()));//采购量
        et_popup_details_amount.setText(new DecimalFormat("0.00").format(Double.parseDouble(StringUtils.getNullOrString(value.getOriginalPrice()))));//总价
        //单价输入框监听
        PurchasePriceTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Detached so writing the amount below doesn't set the price back from it.
                et_popup_details_amount.removeTextChangedListener(PurchaseAmountTextWatcher);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString().trim();
                if (temp.length() == 1 && temp.equals(".")) {
                    return;
                }
                int posDot = temp.indexOf(".");
                //判断输入的数字是否包含小数点 保留2位小数
                if (temp.contains(".")) {
                    // More than two decimals deletes the third decimal digit; that edit fires this
                    // watcher again, so longer input is trimmed one digit at a time.
                    if (temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                }
                //解析输入框的数据 原价
                double d1 = Double.parseDouble(StringUtils.getNullOrStringNum(et_popup_details_price.getText().toString().trim()));
                double d2 = Double.parseDouble(StringUtils.getNullOrStringNum(et_popup_details_count.getText().toString().trim()));
                // Price 12.50 and count 2 give "25.00".
                et_popup_details_amount.setText(new DecimalFormat("0.00").format(d1 * d2));
                et_popup_details_amount.addTextChangedListener(PurchaseAmountTextWatcher);
            }
        };
        //数量输入框监听
        PurchaseCountTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                et_popup_details_amount.removeTextChangedListener(PurchaseAmountTextWatcher);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString().trim();
                if (temp.length() == 1 && temp.equals(".")) {
                    return;
                }
                int posDot = temp.indexOf(".");
                //判断输入的数字是否包含小数点 保留2位小数
                if (temp.contains(".")) {
                    if (temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                }
                //解析输入框的数据 原价
                double d1 = Double.parseDouble(StringUtils.getNullOrStringNum(et_popup_details_price.getText().toString().trim()));
                double d2 = Double.parseDouble(StringUtils.getNullOrStringNum(et_popup_details_count.getText().toString().trim()));
                et_popup_details_amount.setText(new DecimalFormat("0.00").format(d1 * d2));
                et_popup_details_amount.addTextChangedListener(PurchaseAmountTextWatcher);
            }
        };
        //采购金额监听
        PurchaseAmountTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Detached so writing the price below doesn't recompute the amount from it.
                et_popup_details_price.removeTextChangedListener(PurchasePriceTextWatcher);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString().trim();
                if (temp.length() == 1 && temp.equals(".")) {
                    return;
                }
                int posDot = temp.indexOf(".");
                //判断输入的数字是否包含小数点 保留2位小数
                if (temp.contains(".")) {
                    if (temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                }
                // An empty count divides by 1; a count of 0 is reset to "1.0", which fires the
                // count watcher, and this pass still divides by 1. Amount 30 with count 4 gives
                // price "7.50".
                double goodsCount = 1.0;
                if (!et_popup_details_count.getText().toString().trim().isEmpty()) {
                    if (Double.valueOf(et_popup_details_count.getText().toString().trim()) == 0) {
                        et_popup_details_count.setText(1.0 + "");
                    } else {
                        goodsCount = Double.valueOf(et_popup_details_count.getText().toString().trim());
                    }
                }
                if (!et_popup_details_amount.getText().toString().trim().isEmpty()) {
                    double num1 = Double.valueOf(et_popup_details_amount.getText().toString().trim());
                    et_popup_details_price.setText(new DecimalFormat("0.00").format(num1 / goodsCount));
                }
                et_popup_details_price.addTextChangedListener(PurchasePriceTextWatcher);
            }
        };
        et_popup_details_price.addTextChangedListener(PurchasePriceTextWatcher);
        et_popup_details_count.addTextChangedListener(PurchaseCountTextWatcher);
        et_popup_details_amount.addTextChangedListener(PurchaseAmountTextWatcher);
        // The popup takes 80% of screen height and is focusable so its fields take input; a
        // background drawable is set so touches outside can dismiss it.
        PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.8));
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Dismissing by any path restores the dimmed background.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        tv_popup_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//取消
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        tv_popup_details_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//确定
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Price and count are stored with two decimals, so count "3" becomes "3.00"; the
                // amount is stored as typed, and the remark becomes the row's comment.
                double PurchasePriceGet = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ? "0.00" : et_popup_details_price.getText().toString());//实际采购价
                double PurchaseCountGet = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ? "0.00" : et_popup_details_count.getText().toString());//数量
                mOperateProcureAddOrderAdapter.getData().get(position).setCostPriceX(new DecimalFormat("0.00").format(PurchasePriceGet));
                mOperateProcureAddOrderAdapter.getData().get(position).setCount(new DecimalFormat("0.00").format(PurchaseCountGet));//购买数量
                DecimalFormat decimalFormat3 = new DecimalFormat("#.00");
                decimalFormat3.setRoundingMode(RoundingMode.HALF_UP);
                mOperateProcureAddOrderAdapter.getData().get(position).setOriginalPrice(et_popup_details_amount.getText().toString());
                mOperateProcureAddOrderAdapter.getData().get(position).setComment(et_popup_details_remark.getText().toString());
                mOperateProcureAddOrderAdapter.notifyItemChanged(position);
                setBottomTotal();
                mPopupWindow.dismiss();
            }
        });
    }

    //背景变暗
    private void bgAlpha(float alpha) {
        // Dims or restores the whole window behind the popup.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }

    //保存成功弹框
    private void setSaveDialog(String value) {
        // The success dialog can't be cancelled; "单据详情" opens the new order and closes this
        // screen, "返回首页" closes every activity and opens the main screen.
        MyMessageDialog myMessageDialog = new MyMessageDialog(OperateProcureAddOrderActivity.this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setLogoGone(true);
        myMessageDialog.setCancelable(false);
        myMessageDialog.setMessage("保存成功");
        myMessageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Intent intent = new Intent(OperateProcureAddOrderActivity.this, OperateProcureAddOrderDetailsActivity.class);
                intent.putExtra("orderId", value);
                startActivity(intent);
                myMessageDialog.dismiss();
                finish();
            }
        });
        myMessageDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(OperateProcureAddOrderActivity.this, OperateMainActivity.class));
            }
        });
        myMessageDialog.show();
    }

    /**
     * 根据条形码查询商品信息
     *
     * @param mMap 条形码参数
     */

    public void queryGoodsByCode(Map mMap) {
        // Looks up goods by scanned code; only the first result is checked against the rows' ids,
        // and if it is not already present the whole result list is loaded.
        BaseObserver<List<OperateProcureSelectGoodsBean.ItemsBean>> getCustomerListObserver = new BaseObserver<List<OperateProcureSelectGoodsBean.ItemsBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateProcureSelectGoodsBean.ItemsBean> result) {

                boolean isSelected = false;
                if (result == null || result.size() == 0) {
                    Toast.makeText(OperateProcureAddOrderActivity.this, "未查询到相关商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList<OperateProcureSelectGoodsBean.ItemsBean> data = (ArrayList<OperateProcureSelectGoodsBean.ItemsBean>) mOperateProcureAddOrderAdapter.getData();
                if (data.size() > 0) {
                    for (OperateProcureSelectGoodsBean.ItemsBean s : data) {
                        if (TextUtils.equals(s.getId(), result.get(0).getId())) {
                            isSelected = true;
                            Toast.makeText(OperateProcureAddOrderActivity.this, "该商品已存在，请勿重复添加", Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }
                }
                if (!isSelected) {
                    loadGoods(result);
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);

            }
        };
        RetrofitUtil.getInstance().getApiService().urgentGoodByCode(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getCustomerListObserver);
    }

    private void loadGoods(List<OperateProcureSelectGoodsBean.ItemsBean> mList) {
        if (mList != null && !mList.isEmpty()) {
            for (int i = 0; i < mList.size(); i++) {
                OperateProcureSelectGoodsBean.ItemsBean goodsBean = mList.get(i);
                String costPrice;
                // Price is the last purchase price, or the purchase price when there is none, both
                // read through StringUtils.getNullOrStringNum. Last price empty, purchase "6",
                // count "2.5" gives amount 15.00.
                if (StringUtils.isEmpty(goodsBean.getLastPurchasePrice())) {
                    costPrice = StringUtils.getNullOrStringNum(goodsBean.getPurchasePrice());
                } else {
                    costPrice = StringUtils.getNullOrStringNum(goodsBean.getLastPurchasePrice());
                }
                mList.get(i).setCostPriceX(costPrice);
                mList.get(i).setLastPurchasePrice(StringUtils.getNullOrString(goodsBean.getLastPurchasePrice()));
                // Every incoming row starts with an empty comment and the default tax rate.
                mList.get(i).setComment("");
                mList.get(i).setInTaxRate(inTaxRate);
                BigDecimal b1 = new BigDecimal(costPrice);
                BigDecimal b2 = new BigDecimal(StringUtils.getNullOrStringNum(goodsBean.getCount()));
                BigDecimal b3 = b1.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP);
                mList.get(i).setOriginalPrice(CommonUtils.getDecimalFormat(b3 + ""));//采购金额
            }
        }
        List<OperateProcureSelectGoodsBean.ItemsBean> mData = mOperateProcureAddOrderAdapter.getData();
        // Replacement puts the first incoming item at the selected row, leaves the other rows
        // where they are, and clears isOcr.
        if (isOcr) {//单行重新选择
            OperateProcureSelectGoodsBean.ItemsBean bean = mData.get(ocrSelectPosition);
            OperateProcureSelectGoodsBean.ItemsBean bean1 = mList.get(0);
            // The recognized title is kept only when the old row's lookup succeeded; the new row
            // is marked successful either way.
            if (!StringUtils.isEmpty(bean.getSuccess()) && bean.getSuccess().equals("true")) {
                bean1.setOcrTitle(bean.getOcrTitle());
            } else {
                bean1.setOcrTitle("");
            }
            bean1.setSuccess("true");
            bean1.setOcr(bean.isOcr());
            //判断是否为空
            if (bean.getParts() == null || bean.getParts().size() < 1) {
                ArrayList<OperateProcureOcrPartInfoItem> list = new ArrayList<>();
                Gson gson = new Gson();
                OperateProcureOcrPartInfoItem partInfoItem = gson.fromJson(gson.toJson(bean1), OperateProcureOcrPartInfoItem.class);
                list.add(partInfoItem);
                bean1.setParts(list);
            }
            if (bean.getParts() != null && bean.getParts().size() >= 1) {
                bean1.setParts(bean.getParts());
            }
            mData.set(ocrSelectPosition, bean1);
            mOperateProcureAddOrderAdapter.setNewData(mData);
            isOcr = false;
        } else {
            // Without replacement, incoming rows go in front of the existing ones.
            mData.addAll(0, mList);
            mOperateProcureAddOrderAdapter.setNewData(mData);
        }
        setBottomTotal();
    }
}
