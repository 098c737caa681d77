/*
 * Edits an existing purchase order: it loads the order by the id passed in, fills the supplier and
 * header fields and the line list held by OperateProcureAddOrderAdapter, and posts the edited
 * order back. Lines reach that one shared adapter list from several sources: the loaded order,
 * goods pickers, barcode scans, and an OCR path. The OCR path uploads a photo, recognizes a table,
 * maps its columns to line fields through a per-supplier template, and looks each row up as a
 * part. Edits to a line's price, count or amount rewrite its amount and call setBottomTotal, which
 * re-sums all line amounts into the footer. Saving runs isPrice, then setAddProcureOrderData,
 * which validates the lines, derives unit and tax-exclusive prices and submits.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.OperateMainActivity;
import com.calrovex.dms.activitys.operate.goods.OperateAddGoodsActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectLocationActivity;
import com.calrovex.dms.adapters.OperateProcureAddOrderAdapter;
import com.calrovex.dms.bean.OperateProcureOrderDetailsBean;
import com.calrovex.dms.bean.OperateProcureSelectGoodsBean;
import com.calrovex.dms.bean.OperateProcureWarehouseBean;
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
 * Views are injected by ButterKnife; requests go through RetrofitUtil with RxJava, doing network
 * work on the io scheduler and observing results on the Android main thread, so the onSuccess
 * callbacks below update views directly.
 */
public class OperateProcureUpdateOrderActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.img_procure_order_name)
    ImageView imgProcureOrderName;
    @BindView(R.id.img_procure_order_time)
    ImageView imgProcureOrderTime;
    @BindView(R.id.tv_operate_supplier_name)
    TextView tvOperateSupplierName;
    @BindView(R.id.tv_operate_supplier_people)
    TextView tvOperateSupplierPeople;
    @BindView(R.id.tv_operate_supplier_phone)
    TextView tvOperateSupplierPhone;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.et_procure_order_number)
    EditText etProcureOrderNumber;
    @BindView(R.id.et_procure_order_logistics_company)
    EditText etProcureOrderLogisticsCompany;
    @BindView(R.id.et_procure_order_invoice_number)
    EditText etProcureOrderInvoiceNumber;
    @BindView(R.id.et_procure_order_tax_rate)
    EditText etProcureOrderTaxRate;
    @BindView(R.id.et_procure_order_freight)
    TextView etProcureOrderFreight;
    @BindView(R.id.et_procure_order_remark)
    EditText etProcureOrderRemark;
    @BindView(R.id.tv_procure_order_add_goods)
    TextView tvProcureOrderAddGoods;
    @BindView(R.id.tv_procure_order_choose_goods)
    TextView tvProcureOrderChooseGoods;
    @BindView(R.id.layout_procure_order_show)
    LinearLayout layoutProcureOrderShow;
    @BindView(R.id.layout_procure_order_more)
    LinearLayout layoutProcureOrderMore;
    @BindView(R.id.layout_bottom_order)
    LinearLayout layoutBottomOrder;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_order_symbol)
    TextView tvOrderSymbol;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order_save)
    TextView tvOrderSave;
    @BindView(R.id.img_procure_order_show)
    ImageView imgProcureOrderShow;
    @BindView(R.id.tv_procure_order_show)
    TextView tvProcureOrderShow;
    @BindView(R.id.scan_goods)
    TextView scanGoodsTxt;
    @BindView(R.id.img_order_image)
    ImageView imgOrderImage;
    @BindView(R.id.image)
    TextView imageTxt;
    @BindView(R.id.package_number)
    TextView packageTxt;
    @BindView(R.id.expedate)
    TextView expedateTxt;
    @BindView(R.id.layout_img)
    LinearLayout layoutImg;
    @BindView(R.id.rate_layout)
    LinearLayout rateLayout;
    @BindView(R.id.rate_txt)
    TextView rateTxt;
    @BindView(R.id.plateNumber_imgTxt)
    TextView plateNumberTxt;
    @BindView(R.id.tv_procure_order_name)
    TextView tvProcureOrderName;
    @BindView(R.id.tv_procure_order_time)
    TextView tvProcureOrderTime;
    @BindView(R.id.template_tixt)
    TextView templateTxt;
    /**
     * Observer for the order-details request; held in a field but rebuilt on each
     * setProcureOrderDetailsData call.
     */
    private BaseObserver<OperateProcureOrderDetailsBean> mProcureOrderDetailsObserver;
    /**
     * Id of the order being edited, read from the "orderId" extra; sent as "id" to load the order
     * and, when isEdit is set, to update it.
     */
    private String mOrderId = "";
    /**
     * Reused for several of the screens this activity launches; the intent from getIntent is only
     * read in getExtras.
     */
    private Intent mIntent;
    private Gson gson = new Gson();
    /**
     * Id of the buyer picked in setProcureNameData; the submit map carries only the buyer's name,
     * taken from tvProcureOrderName.
     */
    private String mProcureNameId = "";
    private BaseObserver<Object> mAddProcureOrderObserver;
    private BaseObserver<List<OperateProcureWarehouseBean>> mProcureWarehouseObserver;
    /**
     * Warehouse names in the same order as the storage list returned by the server, so an index
     * chosen on the wheel indexes that list directly.
     */
    List<String> mProcureWarehouseWheelList = new ArrayList<>();
    /**
     * Initial wheel selection; it stays 0 in the shown code, so the wheel opens on the first
     * warehouse.
     */
    private int mProcureWarehouseIndex = 0;
    private String mProcureWarehouseId = "";
    /**
     * Order as last loaded; setAddProcureOrderData reads the supplier id and name from it rather
     * than from the views, so the order has to be loaded before saving.
     */
    private OperateProcureOrderDetailsBean mOrderDetailsBean;
    /**
     * Request map shared by the detail load and the submit; each replaces it with a new HashMap
     * before filling it.
     */
    private Map<String, Object> mMap;
    /**
     * Footer totals: receivableTotal is the formatted sum of line amounts, goodsReceivableTotal
     * the raw double sum, and unCollectedTotal the shown value reformatted with two decimals.
     */
    private String receivableTotal = "0.00";
    private double goodsReceivableTotal;
    private String unCollectedTotal = "0.00";
    private String supplierId = "";
    private String supplierName = "";
    /**
     * The details popup's watchers are kept in fields so each can detach and re-attach another by
     * reference while it rewrites that other field's text.
     */
    private TextWatcher PurchasePriceTextWatcher, PurchaseCountTextWatcher, PurchaseAmountTextWatcher;
    private OperateProcureAddOrderAdapter mOperateProcureAddOrderAdapter;
    /**
     * Local path of the chosen bill photo, set by the picture popup or by the request-18 result.
     */
    private String img_path = "";
    /**
     * OCR column template for the current supplier: each entry ties a table column number and
     * header word to a line field code; rebuilt from the recognized header when missing or
     * mismatched.
     */
    private ArrayList<OperateProcurePurchaseTableTemplate> templateArrayList = new ArrayList<>();
    /**
     * URL of the last uploaded bill photo; kept so getPurchaseTableTemplate can rerun recognition
     * on it after the template is matched.
     */
    private String url;
    /**
     * Lines built from the recognized table, one per row; index i of ocrList and of submitBeans
     * describes the same row.
     */
    private ArrayList<OperateProcureSelectGoodsBean.ItemsBean> ocrList = new ArrayList<>();
    private ArrayList<OperateProcureSubmitBean> submitBeans = new ArrayList<>();
    /**
     * Table from the last recognition, needed when the template screen opens with no saved
     * template so its header can seed one.
     */
    private OperateProcureTableModel tableModel;
    /**
     * From the "isEdit" extra, true when absent; decides whether the order id is sent and whether
     * saving ends by closing or by the success dialog.
     */
    private boolean isEdit;
    private boolean isOcr = false;//是否是从OCR跳转
    private int ocrSelectPosition = -1;//OCR商品选中的position
    /**
     * Recognition flags from getOcrIdentifyConfig; the value 1 lets the recognized bill date or
     * number overwrite the matching header field.
     */
    private int ocrBillDate;
    private int ocrBillNo;
    /**
     * Default tax rate from the stored user tax settings; copied onto new and recognized lines and
     * offered as the start value of the rate dialog.
     */
    private String inTaxRate;

    /**
     * Content view and ButterKnife binding are set before super.onCreate, so the views are already
     * bound when the base class runs.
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
        mOrderId = mIntent.getStringExtra("orderId");
        supplierId = mIntent.getStringExtra("supplierId");
        isEdit = mIntent.getBooleanExtra("isEdit", true);
    }

    /**
     * Sets up the transparent status bar, shows or hides optional sections, builds the line
     * adapter with the user's tax display settings, then starts three independent requests:
     * recognition config, supplier template and order details. Their replies can arrive in any
     * order.
     */
    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        // With a transparent status bar and fitsSystemWindows off, the title bar is pushed down by
        // the status bar height so it stays below the bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);
        // The arrow starts rotated 180 degrees, matching the collapsed state that the toggle in
        // setListener also uses.
        imgProcureOrderShow.setRotation(180);
        // The tax rate entry is shown only when the stored cost model equals "1".
        rateLayout.setVisibility(ShareUtils.getUserCostModel().equals("1") ? View.VISIBLE : View.GONE);

        tvOrderType.setText("应付");

        // The order image stays hidden; the photo upload area appears only for users holding the
        // C0015 operation permission.
        imgOrderImage.setVisibility(View.GONE);
        if (CheckPermission.getOperatePermission("C0015"))
            layoutImg.setVisibility(View.VISIBLE);

        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; setProcureOrderDetailsData fills it once the order
        // loads.
        mOperateProcureAddOrderAdapter = new OperateProcureAddOrderAdapter(R.layout.item_operate_procure_add_order, null);
        String userRate = ShareUtils.getUserRate();
        // Without stored tax settings inTaxRate stays null and the adapter gets no rate display
        // list.
        if (!StringUtils.isEmpty(userRate)) {
            UserTaxSettingObject userTaxSettingObject = GsonTools.changeGsonToBean(userRate, UserTaxSettingObject.class);
            ArrayList<DepositSlipOrderListObject> purchaseShowSettingList = userTaxSettingObject.getPurchaseShowSettingList();
            mOperateProcureAddOrderAdapter.setRateShow(purchaseShowSettingList);
            inTaxRate = userTaxSettingObject.getInTaxRate();
        }
        recyclerViewGoods.setAdapter(mOperateProcureAddOrderAdapter);
        //是否开启了OCR ,是否需要单据日期 ,是否需要单据编号
        getOcrIdentifyConfig(true);
        // With page skip and add both false, the reply only shows or hides the template entry.
        getPurchaseTableTemplate(true, false, false);
        setProcureOrderDetailsData();
    }

    /**
     * 是否开启了OCR ,是否需要单据日期 ,是否需要单据编号
     */
    private void getOcrIdentifyConfig(boolean isShow) {
        // Stores the bill date and number flags that getOcrIdentifyTable checks when a recognized
        // table comes back; isShow goes straight to BaseObserver.
        BaseObserver<OperateProcureOcrConfig> operateProcureOcrIdentifyConfigObserver = new BaseObserver<OperateProcureOcrConfig>(this, isShow) {
            @Override
            public void onSuccess(OperateProcureOcrConfig operateProcureOcrConfig) {
                ocrBillDate = operateProcureOcrConfig.getOcrBillDate();
                ocrBillNo = operateProcureOcrConfig.getOcrBillNo();

            }
        };
        // Same request chain as everywhere in the class: subscribe and unsubscribe on io, observe
        // on the main thread.
        RetrofitUtil.getInstance().getApiService()
                .getOcrIdentifyConfig()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(operateProcureOcrIdentifyConfigObserver);
    }


    /**
     * 获取采购单OCR识别模板
     */
    private void getPurchaseTableTemplate(boolean isShow, boolean isPageSkip, boolean isAdd) {
        // Fetches the saved column template for supplierId and acts in one of three modes. Page
        // skip opens the matching screen, seeding a template from the last recognized header when
        // none is saved. Otherwise the template entry's visibility follows the list, and isAdd
        // reruns recognition on url with the fresh template.
        BaseObserver<ArrayList<OperateProcurePurchaseTableTemplate>> purchaseTableTemplateObserver = new BaseObserver<ArrayList<OperateProcurePurchaseTableTemplate>>(this, isShow) {
            @Override
            public void onSuccess(ArrayList<OperateProcurePurchaseTableTemplate> list) {
                templateArrayList.clear();
                // The field now points at the reply list itself; the clear above empties the
                // previous list, not this one.
                templateArrayList = list;
                if (isPageSkip) {
                    if (templateArrayList.size() < 1) {
                        // Relies on tableModel from an earlier recognition; each header cell
                        // becomes a template entry with empty field code, name and id.
                        for (OperateProcureTableModelItem item : tableModel.getHeader()) {
                            OperateProcurePurchaseTableTemplate bean = new OperateProcurePurchaseTableTemplate();
                            bean.setColumsName(item.getWord());
                            bean.setColumsNumber(item.getStartCol());
                            bean.setFieldsCode("");
                            bean.setFieldsName("");
                            bean.setId("");
                            templateArrayList.add(bean);
                        }
                    }
                    // The matching screen starts with request 0; when it returns result 800,
                    // onActivityResult reloads the config and the template through this method.
                    Intent intent = new Intent(OperateProcureUpdateOrderActivity.this, OperateProcureMatchingBillInformationActivity.class);
                    intent.putExtra("ocrBillDate", ocrBillDate);
                    intent.putExtra("ocrBillNo", ocrBillNo);
                    intent.putExtra("supplierID", supplierId);
                    intent.putExtra("supplierName", supplierName);
                    intent.putExtra("templateArrayList", templateArrayList);
                    intent.putExtra("isAdd", false);
                    startActivityForResult(intent, 0);
                } else {

                    if (list.size() > 0) {
                        templateTxt.setVisibility(View.VISIBLE);
                    } else
                        templateTxt.setVisibility(View.GONE);
                    // Recognition waits for the template reply, because getOcrIdentifyTable maps
                    // columns through templateArrayList.
                    if (isAdd)
                        getOcrIdentifyTable(url);
                }

            }
        };
        // supplierId holds the loaded order's supplier once details arrive; before that it is the
        // intent extra.
        Map<String, Object> Map = new HashMap<>();
        Map.put("supplierId", supplierId);
        RetrofitUtil.getInstance().getApiService()
                .getPurchaseTableTemplate(Map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(purchaseTableTemplateObserver);
    }


    /**
     * 获取配件信息
     */
    private void getPartInfoListByKeyWord(ArrayList<OperateProcureSubmitBean> beans) {
        // Sends the recognized rows as one JSON string and merges the reply back into ocrList by
        // position: reply i is taken to describe ocrList row i. A row with candidate parts is
        // replaced by the first candidate converted to a line; otherwise it keeps the recognized
        // fields. The finished rows are inserted above the existing lines and the totals
        // refreshed.
        BaseObserver<ArrayList<OperateProcureOcrPartInfoList>> partInfoListObserver = new BaseObserver<ArrayList<OperateProcureOcrPartInfoList>>(this, true) {
            @Override
            public void onSuccess(ArrayList<OperateProcureOcrPartInfoList> operateProcureOcrPartInfoLists) {

                Gson gson = new Gson();
                for (int i = 0; i < ocrList.size(); i++) {
                    OperateProcureOcrPartInfoList operateProcureOcrPartInfoList = operateProcureOcrPartInfoLists.get(i);
                    OperateProcureSelectGoodsBean.ItemsBean bean = ocrList.get(i);
                    bean.setSuccess(operateProcureOcrPartInfoList.getSuccess());
                    if (!StringUtils.isEmpty(inTaxRate))
                        bean.setInTaxRate(inTaxRate);
                    // An empty success value counts as failure too, so such a row gets the
                    // not-recognized title.
                    if (StringUtils.isEmpty(operateProcureOcrPartInfoList.getSuccess()) || !operateProcureOcrPartInfoList.getSuccess().equals("true")) {
                        bean.setOcrTitle("未识别到商品信息");
                    }

                    if (operateProcureOcrPartInfoList.getParts().size() > 0) {
                        OperateProcureOcrPartInfoItem operateProcureOcrPartInfoItem = operateProcureOcrPartInfoList.getParts().get(0);
                        String costPriceX;
                        // The Gson round trip copies the part's fields into a line bean wherever
                        // the JSON names match; the recognition-only fields are then set by hand
                        // below.
                        OperateProcureSelectGoodsBean.ItemsBean itemsBean = gson.fromJson(gson.toJson(operateProcureOcrPartInfoItem), OperateProcureSelectGoodsBean.ItemsBean.class);
                        itemsBean.setOcr(bean.isOcr());
                        itemsBean.setSuccess(operateProcureOcrPartInfoList.getSuccess());
                        itemsBean.setOcrTitle(bean.getOcrTitle());
                        itemsBean.setParts(operateProcureOcrPartInfoList.getParts());
                        itemsBean.setCount(bean.getCount());
                        if (!StringUtils.isEmpty(inTaxRate))
                            itemsBean.setInTaxRate(inTaxRate);
                        // Price for the amount: the recognized price unless it is empty or "0",
                        // else the part's last purchase price, else its purchase price. Example:
                        // recognized "0", last purchase "12.5" and count "4" give originalPrice
                        // 50.00.
                        if (!StringUtils.isEmpty(bean.getCostPriceX()) && !bean.getCostPriceX().equals("0")){
                            costPriceX = bean.getCostPriceX();
                        }else{
                            if (StringUtils.isEmpty(operateProcureOcrPartInfoItem.getLastPurchasePrice())){
                                costPriceX = StringUtils.getNullOrStringNum(operateProcureOcrPartInfoItem.getPurchasePrice());
                            }else{
                                costPriceX= StringUtils.getNullOrStringNum(operateProcureOcrPartInfoItem.getLastPurchasePrice());
                            }
                        }
                        String number = bean.getCount();
                        BigDecimal price = new BigDecimal(StringUtils.getNullOrStringNum(costPriceX));
                        BigDecimal number1 = new BigDecimal(StringUtils.getNullOrStringNum(number));
                        // Amount is price times count rounded half up to two places; BigDecimal
                        // built from strings keeps it exact, so 2.335 × 1 gives 2.34.
                        itemsBean.setOriginalPrice(price.multiply(number1).setScale(2, BigDecimal.ROUND_HALF_UP) + "");
                        // costPriceX keeps the recognized price even when a fallback price fed the
                        // amount above.
                        itemsBean.setCostPriceX(bean.getCostPriceX());
                        ocrList.set(i, itemsBean);

                    } else {
                        // No candidate: the amount comes from the recognized price and count only.
                        String number = bean.getCount();
                        BigDecimal price = new BigDecimal(StringUtils.getNullOrStringNum(bean.getCostPriceX()));
                        BigDecimal number1 = new BigDecimal(StringUtils.getNullOrStringNum(number));
                        bean.setOriginalPrice(price.multiply(number1).setScale(2, BigDecimal.ROUND_HALF_UP) + "");
                    }

                }

                // Rows go in at index 0, so recognized lines appear above lines already on the
                // order.
                mOperateProcureAddOrderAdapter.addData(0, ocrList);
                mOperateProcureAddOrderAdapter.notifyDataSetChanged();
                setBottomTotal();
            }
        };
        Map<String, Object> map = new HashMap<>();
        String s = new Gson().toJson(beans);
        map.put("data", s);
        RetrofitUtil.getInstance().getApiService()
                .getPartInfoListByKeyWord(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(partInfoListObserver);
    }


    /**
     * 获取OCR识别数据
     */
    private void getOcrIdentifyTable(String url) {
        // Asks the server to recognize the table in the uploaded photo at url. When each header
        // cell that shares a column number with a template entry also shares its word, the
        // template fields are copied onto the header and rows are built; otherwise, or with no
        // template, a blank template is seeded from the header and the matching screen opens.
        BaseObserver<OperateProcureIdentifyTable> identifyTableObserver = new BaseObserver<OperateProcureIdentifyTable>(this, true) {
            @Override
            public void onSuccess(OperateProcureIdentifyTable table) {
                // Both lists are cleared here because setIdentifyTable appends to them row by row.
                ocrList.clear();
                submitBeans.clear();
                tableModel = table.getTableModel();
                boolean isTempJoinGoods = true;
                // Header fields are overwritten only when the config flag is exactly 1.
                if (ocrBillNo == 1)
                    etProcureOrderNumber.setText(table.getBillNo());
                if (ocrBillDate == 1)
                    tvProcureOrderTime.setText(table.getBillDate());

                ArrayList<OperateProcureTableModelItem> header = tableModel.getHeader();
                for (OperateProcureTableModelItem item : header) {
                    for (OperateProcurePurchaseTableTemplate bean : templateArrayList) {
                        // Column numbers pair the recognized header with the template; a matching
                        // column with a different header word means the template does not fit this
                        // bill.
                        if (item.getStartCol() == bean.getColumsNumber()) {
                            if (item.getWord().equals(bean.getColumsName())) {
                                item.setFieldsName(bean.getFieldsName());
                                item.setFieldsCode(bean.getFieldsCode());
                                item.setId(bean.getId());
                                item.setShopId(bean.getShopId());
                                item.setSupplierId(bean.getSupplierId());
                            } else {
                                isTempJoinGoods = false;
                            }
                        }
                    }
                }

                // The old template is discarded; each header cell becomes an entry with empty
                // field code, name and id for the user to map.
                if (!isTempJoinGoods || templateArrayList.size() < 1) {
                    templateArrayList.clear();
                    for (OperateProcureTableModelItem item : header) {
                        OperateProcurePurchaseTableTemplate bean = new OperateProcurePurchaseTableTemplate();
                        bean.setColumsName(item.getWord());
                        bean.setColumsNumber(item.getStartCol());
                        bean.setFieldsCode("");
                        bean.setFieldsName("");
                        bean.setId("");
                        templateArrayList.add(bean);
                    }

                    Intent intent = new Intent(OperateProcureUpdateOrderActivity.this, OperateProcureMatchingBillInformationActivity.class);
                    intent.putExtra("ocrBillDate", ocrBillDate);
                    intent.putExtra("ocrBillNo", ocrBillNo);
                    intent.putExtra("supplierID", supplierId);
                    intent.putExtra("supplierName", supplierName);
                    intent.putExtra("templateArrayList", templateArrayList);
                    intent.putExtra("isAdd", true);
                    // isAdd is sent as true here; onActivityResult reruns recognition only when
                    // the returned intent carries isAdd true.
                    startActivityForResult(intent, 0);
                } else {
                    setIdentifyTable(tableModel);
                }


            }
        };
        Map<String, Object> map = new HashMap<>();
        map.put("photoUrl", url);
        RetrofitUtil.getInstance().getApiService()
                .getOcrIdentifyTable(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(identifyTableObserver);
    }


    /**
     * 将identifyTable数据进行转换
     */
    private void setIdentifyTable(OperateProcureTableModel tableModel) {


        for (int i = 0; i < tableModel.getRows(); i++) {
            OperateProcureSubmitBean operateProcureSubmitBean = new OperateProcureSubmitBean();
            operateProcureSubmitBean.setRowNo(i);
            OperateProcureSelectGoodsBean.ItemsBean bean = new OperateProcureSelectGoodsBean.ItemsBean();
            bean.setOcr(true);
            ArrayList<OperateProcureTableModelItem> body = tableModel.getBody();
            for (OperateProcureTableModelItem item : body) {
                // The whole body is rescanned for each row, so the work grows with rows times
                // cells.
                if ((item.getStartRow() - 1) == i) {
                    for (OperateProcurePurchaseTableTemplate template : templateArrayList) {
                        if (item.getStartCol() == template.getColumsNumber()) {
                            // A column whose template has an empty field code matches none of
                            // these names and is skipped.
                            if (template.getFieldsCode().equals("goodsName")) {
                                bean.setGoodsName(item.getWord());
                                operateProcureSubmitBean.setGoodsName(item.getWord());
                            }
                            if (template.getFieldsCode().equals("brandName")) {
                                bean.setBrandName(item.getWord());
                                operateProcureSubmitBean.setBrandName(item.getWord());
                            }
                            if (template.getFieldsCode().equals("spec")) {
                                bean.setSpec(item.getWord());
                                operateProcureSubmitBean.setSpec(item.getWord());
                            }
                            if (template.getFieldsCode().equals("factoryCode")) {
                                bean.setFactoryCode(item.getWord());
                                operateProcureSubmitBean.setFactoryCode(item.getWord());
                            }

                            if (template.getFieldsCode().equals("goodsCode")) {
                                bean.setGoodsCode(item.getWord());
                                operateProcureSubmitBean.setGoodsCode(item.getWord());
                            }
                            // Price text feeds both cost and sale price; text that doesn't parse
                            // as a number becomes "0".
                            if (template.getFieldsCode().equals("salePrice")) {
                                bean.setCostPriceX(isNumeric(item.getWord()) ? item.getWord() : "0");
                                operateProcureSubmitBean.setCostPrice(isNumeric(item.getWord()) ? item.getWord() : "0");
                                bean.setSalePrice(isNumeric(item.getWord()) ? item.getWord() : "0");
                                operateProcureSubmitBean.setSalePrice(isNumeric(item.getWord()) ? item.getWord() : "0");
                            }
                            if (template.getFieldsCode().equals("count")) {
                                // A count that doesn't parse as a number falls back to "1".
                                bean.setCount(isNumeric(item.getWord()) ? item.getWord() : "1");
                                operateProcureSubmitBean.setCount(isNumeric(item.getWord()) ? item.getWord() : "1");
                            }

                            if (template.getFieldsCode().equals("unit")) {
                                bean.setUnit(item.getWord());
                                operateProcureSubmitBean.setUnit(item.getWord());
                            }
                            if (template.getFieldsCode().equals("matchCarModel")) {
                                bean.setMatchCarModel(item.getWord());
                                operateProcureSubmitBean.setMatchCarModel(item.getWord());
                            }

                        }
                    }
                }
            }

            // The display title joins brand, goods code, name and spec with spaces and appends the
            // factory code in full-width brackets; brand A, code B, name N, spec S and factory F
            // give "A B N S（F）".
            String title = (StringUtils.isEmpty(bean.getBrandName()) ? "" : bean.getBrandName() + (StringUtils.isEmpty(bean.getGoodsCode()) ? "" : " "))
                    + (StringUtils.isEmpty(bean.getGoodsCode()) ? "" : bean.getGoodsCode() + (StringUtils.isEmpty(bean.getGoodsName()) ? "" : " "))
                    + (StringUtils.isEmpty(bean.getGoodsName()) ? "" : bean.getGoodsName() + (StringUtils.isEmpty(bean.getSpec()) ? "" : " "))
                    + (StringUtils.isEmpty(bean.getSpec()) ? "" : bean.getSpec())
                    + (StringUtils.isEmpty(bean.getFactoryCode()) ? "" : "（" + bean.getFactoryCode() + "）");

            bean.setOcrTitle(title);

            // Row i goes into both lists together, keeping them aligned for the lookup reply.
            ocrList.add(bean);
            submitBeans.add(operateProcureSubmitBean);
        }
        //将解析成功的数据放入订单中
        if (submitBeans.size() > 0) {
            getPartInfoListByKeyWord(submitBeans);
        }

    }

    /**
     * Accepts text that parses as an int or, failing that, as a double: "12" and "1.5" pass, "abc"
     * fails. Double parsing also accepts forms such as "1e3".
     */
    public static boolean isNumeric(String str) {
        try {
            Integer.parseInt(str);
        } catch (NumberFormatException e) {
            try {
                Double.parseDouble(str);
            } catch (NumberFormatException e1) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取采购单数据
     */
    private void setProcureOrderDetailsData() {
        // Loads the order by mOrderId and fills the header views and the line list from it.
        // Supplier name and id replace the values from the intent, so later template lookups use
        // this supplier.
        mMap = new HashMap<>();
        mMap.put("id", mOrderId);
        mProcureOrderDetailsObserver = new BaseObserver<OperateProcureOrderDetailsBean>(this, true) {
            @Override
            public void onSuccess(OperateProcureOrderDetailsBean orderDetailsBean) {
                mOrderDetailsBean = orderDetailsBean;
                supplierName = orderDetailsBean.getPurchaseSheet().getSupplierName();
                supplierId = orderDetailsBean.getPurchaseSheet().getSupplierId();

                tvOperateSupplierName.setText(orderDetailsBean.getPurchaseSheet().getSupplierName());
                tvOperateSupplierPeople.setText(StringUtils.isEmpty(orderDetailsBean.getPurchaseSheet().getContactor()) ? "暂无"
                        : orderDetailsBean.getPurchaseSheet().getContactor());
                tvOperateSupplierPhone.setText(StringUtils.isEmpty(orderDetailsBean.getPurchaseSheet().getContactorMobilePhone()) ? "暂无"
                        : orderDetailsBean.getPurchaseSheet().getContactorMobilePhone());
                // A missing purchase time falls back to the current time in yyyy-MM-dd HH:mm:ss.
                tvProcureOrderTime.setText(StringUtils.isEmpty(orderDetailsBean.getPurchaseSheet().getPurchaseTime()) ?
                        (TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))) :
                        orderDetailsBean.getPurchaseSheet().getPurchaseTime());
                etProcureOrderNumber.setText(StringUtils.getNullOrString(orderDetailsBean.getPurchaseSheet().getSupplierCode()));
                tvProcureOrderName.setText(StringUtils.getNullOrString(orderDetailsBean.getPurchaseSheet().getBuyName()));
                etProcureOrderInvoiceNumber.setText(StringUtils.getNullOrString(orderDetailsBean.getPurchaseSheet().getInvoiceCode()));
                // A tax rate of "0" shows as an empty field.
                etProcureOrderTaxRate.setText(StringUtils.isEquals(StringUtils.getNullOrString(orderDetailsBean.getPurchaseSheet().getTaxRate()), "0") ? "" : StringUtils.getNullOrString(orderDetailsBean.getPurchaseSheet().getTaxRate()));
                etProcureOrderFreight.setText(StringUtils.getNullOrString(orderDetailsBean.getPurchaseSheet().getLogisticsMoney()));
                packageTxt.setText(StringUtils.getNullOrString(orderDetailsBean.getPurchaseSheet().getPackingMoney()));
                expedateTxt.setText(StringUtils.getNullOrString(orderDetailsBean.getPurchaseSheet().getExpectedArrival()));
                etProcureOrderLogisticsCompany.setText(StringUtils.getNullOrString(orderDetailsBean.getPurchaseSheet().getLogisticsCorp()));
                etProcureOrderRemark.setText(StringUtils.getNullOrString(orderDetailsBean.getPurchaseSheet().getComment()));

                // Detail lines are converted into the adapter's item type through JSON; the unit
                // price (CostPrice) has no field of that name there, so it is copied to costPriceX.
                List<OperateProcureSelectGoodsBean.ItemsBean> arr = gson.fromJson(gson.toJson(orderDetailsBean.getDetailList()),
                        new TypeToken<List<OperateProcureSelectGoodsBean.ItemsBean>>() {
                        }.getType());
                // line walks the original detail list in step with arr, which keeps the same order
                // after the JSON conversion.
                int line = 0;
                for (OperateProcureSelectGoodsBean.ItemsBean item : arr) {
                    item.setPickingQty("0");  //拣货数量置为0
                    item.setCostPriceX(orderDetailsBean.getDetailList().get(line++).getCostPrice());  //明细单价
                }
                // setNewData replaces the adapter list, discarding any lines added before the load
                // finished; the totals are then recomputed.
                mOperateProcureAddOrderAdapter.setNewData(arr);
                setBottomTotal();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateProcureOrderDetails(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mProcureOrderDetailsObserver);
    }

    /**
     * Gate before saving: if any line's cost price is zero or negative the user confirms in a
     * dialog, and cancelling leaves the order unsaved; with no such line it saves directly.
     */
    private void isPrice() {
        boolean isPrice = false;
        List<OperateProcureSelectGoodsBean.ItemsBean> data = mOperateProcureAddOrderAdapter.getData();
        for (OperateProcureSelectGoodsBean.ItemsBean bean : data) {
            BigDecimal price = new BigDecimal(StringUtils.getNullOrStringNum(bean.getCostPriceX()));
            BigDecimal number = new BigDecimal("0");
            // A single hit is enough; the loop keeps running, but the flag only ever turns true.
            if (price.compareTo(number) <= 0) {
                isPrice = true;
            }
        }
        if (isPrice) {
            MyMessageDialog myMessageDialog = new MyMessageDialog(context);
            myMessageDialog.setTitle("提示");
            myMessageDialog.setMessage("单据内存在采购金额为0的商品，是否确定保存");
            myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    myMessageDialog.dismiss();
                    setAddProcureOrderData();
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
            setAddProcureOrderData();
        }


    }

    /**
     * 新增或修改采购单接口
     */
    private void setAddProcureOrderData() {

        // Validates, builds and submits the order. A buyer name is required; each line needs a
        // goods id, and ids must be unique, checked in list order so the first repeat is reported.
        // Example: ids a, b, a stop at row 3 with the same-goods message. After validation each
        // line's unit and tax-exclusive prices are rederived from its amount before the lines are
        // serialized.
        if (StringUtils.isEmpty(tvProcureOrderName.getText().toString())) {
            Toast.makeText(context, "请选择采购人", Toast.LENGTH_SHORT).show();
            return;
        }
        //检查重复商品/未完善商品信息逻辑
        List<OperateProcureSelectGoodsBean.ItemsBean> goodsBeans = mOperateProcureAddOrderAdapter.getData();
        List<String> mGoodsData = new ArrayList<>();
        for (int i = 0; i < goodsBeans.size(); i++) {
            OperateProcureSelectGoodsBean.ItemsBean goodsBean = goodsBeans.get(i);
            if (StringUtils.isEmpty(goodsBean.getId())) {
                Toast.makeText(context, "请完善第" + (i + 1) + "行商品信息", Toast.LENGTH_SHORT).show();
                return;
            }
            if (mGoodsData.contains(goodsBean.getId())) {
                Toast.makeText(context, "第" + (i + 1) + "行商品与其他商品相同", Toast.LENGTH_SHORT).show();
                return;
            }
            mGoodsData.add(goodsBean.getId());
        }

        // A fresh map, so keys from the detail request don't carry into the submit.
        mMap = new HashMap<>();
        //判断是添加，还是修改
        if (isEdit) {
            mMap.put("id", mOrderId);
        }

        mMap.put("supplierCode", etProcureOrderNumber.getText().toString());  //制单号
        // The order type is sent as 1 from this screen.
        mMap.put("sheetType", 1);  //采购类型
        mMap.put("logisticsCorp", etProcureOrderLogisticsCompany.getText().toString());
        mMap.put("taxRate", etProcureOrderTaxRate.getText().toString());
        mMap.put("invoiceCode", etProcureOrderInvoiceNumber.getText().toString());
        // The supplier comes from the loaded order, not from any view, so it can't be changed
        // here.
        mMap.put("supplierId", mOrderDetailsBean.getPurchaseSheet().getSupplierId());
        mMap.put("supplierName", mOrderDetailsBean.getPurchaseSheet().getSupplierName());
        mMap.put("buyName", tvProcureOrderName.getText().toString());
        mMap.put("purchaseTime", tvProcureOrderTime.getText().toString());  //采购时间
        List<OperateProcureSelectGoodsBean.ItemsBean> datas = mOperateProcureAddOrderAdapter.getData();

        // Unit price is rederived as amount ÷ count to four places, half up: amount 10.00 and
        // count 3 give 3.3333. Lines with a count of zero or less keep their price and get no
        // tax-exclusive fields.
        for (OperateProcureSelectGoodsBean.ItemsBean bean : datas) {
            BigDecimal price = new BigDecimal(StringUtils.getNullOrStringNum(bean.getOriginalPrice()));
            BigDecimal number = new BigDecimal(StringUtils.getNullOrStringNum(bean.getCount()));
            if (number.compareTo(new BigDecimal("0")) > 0) {
                bean.setCostPriceX(price.divide(number, 4, BigDecimal.ROUND_HALF_UP) + "");

                // Has to follow the cost update, since loadRateData divides the new costPriceX.
                loadRateData(bean);
            }
        }
        // Lines travel as one JSON string under purchaseDetail.
        mMap.put("purchaseDetail", (new Gson()).toJson(datas));
        mMap.put("comment", etProcureOrderRemark.getText().toString());
        mMap.put("expectedArrival", StringUtils.getNullOrString(expedateTxt.getText().toString()));

        Log.i("json1",new Gson().toJson(mMap));
        mAddProcureOrderObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object orderId) {
                if (isEdit) {
                    Toast.makeText(OperateProcureUpdateOrderActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    setSaveDialog(orderId.toString());
                }
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateAddProcureOrder(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mAddProcureOrderObserver);
    }

    /**
     * Tax-exclusive unit price = price ÷ (rate + 100) × 100, rounded half up to four places; the
     * line money is that rounded price times count, rounded again. Example: price 113 at rate 13
     * gives 100.0 and, with count 2, money 200.0000. The rate is the line's own inTaxRate, set
     * from the user settings or the rate dialog, and has to parse as a number.
     */
    private void loadRateData(OperateProcureSelectGoodsBean.ItemsBean bean) {
        // 不含税单价计算，四舍五入，保留四位小数
        String inTaxRate = bean.getInTaxRate();
        Double noTaxPrice = Double.parseDouble(bean.getCostPriceX()) / (Double.parseDouble(inTaxRate) + 100) * 100;
        Double noTaxPriceRounded = new BigDecimal(noTaxPrice).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
        // 不含税总金额计算
        Double noTaxMoney = noTaxPriceRounded * Double.parseDouble(StringUtils.getNullOrStringNum(bean.getCount()));

        bean.setInTaxRate(inTaxRate);
        bean.setNoTaxPurchasePrice(noTaxPriceRounded + "");
        bean.setNoTaxPurchaseMoney(new BigDecimal(noTaxMoney).setScale(4, BigDecimal.ROUND_HALF_UP) + "");
    }

    /**
     * 提交成功dialog
     */
    private void setSaveDialog(String orderId) {
        // Shown after a new order saves; it can't be cancelled, so the user picks either the new
        // order's details, which closes this screen, or returning home, which finishes all
        // activities and starts the main screen.
        MyMessageDialog myMessageDialog = new MyMessageDialog(OperateProcureUpdateOrderActivity.this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setLogoGone(true);
        myMessageDialog.setCancelable(false);
        myMessageDialog.setMessage("保存成功");
        myMessageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Intent intent = new Intent(OperateProcureUpdateOrderActivity.this, OperateProcureAddOrderDetailsActivity.class);
                intent.putExtra("orderId", orderId);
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
                startActivity(new Intent(OperateProcureUpdateOrderActivity.this, OperateMainActivity.class));
            }
        });
        myMessageDialog.show();
    }

    /**
     * 采购人
     */
    private void setProcureNameData() {
        // Buyer picker; the chosen user's name fills the buyer view that setAddProcureOrderData
        // requires and sends.
        new PurchaseUserListDialog(context, this, true, "采购人", new IDialogInterface() {
            @Override
            public void onConfirm(Object result, String status) {
                IndexAbleLayoutUserBean o = (IndexAbleLayoutUserBean) result;
                tvProcureOrderName.setText(o.getName());
                mProcureNameId = o.getId();
            }
        });
    }

    /**
     * 采购人仓库
     */
    private void setProcureWarehouseData(final int position) {
        // Loads purchase storages and shows them on a wheel anchored at imgProcureOrderName.
        // Picking one writes the storage name and id onto the line at position, then
        // changeLocation refreshes that line's location for the new storage. An empty list only
        // shows a toast.
        mProcureWarehouseObserver = new BaseObserver<List<OperateProcureWarehouseBean>>(this, true) {
            @Override
            public void onSuccess(final List<OperateProcureWarehouseBean> procureWarehouseBeans) {
                mProcureWarehouseWheelList.clear();
                if (procureWarehouseBeans.size() > 0) {
                    for (int i = 0; i < procureWarehouseBeans.size(); i++) {
                        mProcureWarehouseWheelList.add(procureWarehouseBeans.get(i).getStorageName());
                    }
                }
                if (mProcureWarehouseWheelList.size() == 0) {
                    Toast.makeText(OperateProcureUpdateOrderActivity.this, "暂无采购仓库", Toast.LENGTH_SHORT).show();
                    return;
                }

                BottomWheelView bottomWheelView = new BottomWheelView(OperateProcureUpdateOrderActivity.this,
                        null, imgProcureOrderName,
                        mProcureWarehouseWheelList,
                        mProcureWarehouseIndex);
                bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String string, int procureWarehouseIndex) {

                        OperateProcureSelectGoodsBean.ItemsBean itemsBean = mOperateProcureAddOrderAdapter.getItem(position);
                        // The wheel index indexes the reply list because the names were added in
                        // its order.
                        mProcureWarehouseId = procureWarehouseBeans.get(procureWarehouseIndex).getId();
                        itemsBean.setStorageName(string);
                        itemsBean.setStorageId(mProcureWarehouseId);
                        // 切换零时仓的同时切换货位
                        changeLocation(itemsBean, position);
                    }
                });

            }
        };
        Map map = new HashMap();
        map.put("typeFlag", "1");
        RetrofitUtil.getInstance().getApiService()
                .queryPurchaseMarketingStorages(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mProcureWarehouseObserver);
    }


    /**
     * Fetches the location of this line's goods in its new storage; the first result wins and no
     * result clears the location, so the old storage's location does not remain on the line.
     */
    private void changeLocation(OperateProcureSelectGoodsBean.ItemsBean itemsBean, int position) {

        Map<String, Object> mMap = new HashMap<>();
        mMap.put("storageID", itemsBean.getStorageId());
        mMap.put("goodsIds", itemsBean.getId());
        BaseObserver<List<OperateProcureSelectGoodsBean.ItemsBean>> locationObserver = new BaseObserver<List<OperateProcureSelectGoodsBean.ItemsBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateProcureSelectGoodsBean.ItemsBean> list) {

                if (list == null || list.size() == 0) {
                    itemsBean.setLocation("");
                    itemsBean.setLocationId("");
                } else {
                    itemsBean.setLocationId(list.get(0).getLocationId());
                    itemsBean.setLocation(list.get(0).getLocation());
                }

                mOperateProcureAddOrderAdapter.notifyItemChanged(position);
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                //失败时清空货位
                itemsBean.setLocationId("");
                itemsBean.setLocation("");
                mOperateProcureAddOrderAdapter.notifyItemChanged(position);
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .getGoodsLocationByIds(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(locationObserver);
    }


    /**
     * Rewrites one line after its count or price changed: price is stored with two decimals, count
     * as given, and the amount is price × count; an empty price or count counts as 0. Example:
     * price "2.5" and count "4" store "2.50" and an amount formatted from 10.0. The totals then
     * follow.
     */
    private void setGoodsAmountChange(int position, String inPruchasePrice, String purchasePurchaseNum) {
        double doubleCost = Double.parseDouble(StringUtils.isEmpty(inPruchasePrice) ? "0.00" : inPruchasePrice);
        double doubleCount = Double.parseDouble(StringUtils.isEmpty(purchasePurchaseNum) ? "0.00" : purchasePurchaseNum);

        mOperateProcureAddOrderAdapter.getData().get(position).setCostPriceX(new DecimalFormat("0.00").format(doubleCost));
        mOperateProcureAddOrderAdapter.getData().get(position).setCount(purchasePurchaseNum);

        DecimalFormat df = new DecimalFormat("#.00");
        df.setRoundingMode(RoundingMode.HALF_UP);

        mOperateProcureAddOrderAdapter.getData().get(position).setOriginalPrice(CommonUtils.getDecimalFormat((doubleCost * doubleCount)));

        setBottomTotal();
    }

    /**
     * 订单合计
     */
    private void setBottomTotal() {
        // Sums each line's amount as a double, formats it through CommonUtils and reformats it
        // with two decimals for the footer. Example: amounts 10.00 and 2.50 show 12.50. It ends by
        // refreshing the empty view.
        receivableTotal = "0.00";
        goodsReceivableTotal = 0.00;
        for (int i = 0; i < mOperateProcureAddOrderAdapter.getData().size(); i++) {
            goodsReceivableTotal += Double.parseDouble(StringUtils.getNullOrStringNum(mOperateProcureAddOrderAdapter.getData().get(i).getOriginalPrice()));
        }

        DecimalFormat df = new DecimalFormat("#.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        receivableTotal = CommonUtils.getDecimalFormat(goodsReceivableTotal);


        unCollectedTotal = new DecimalFormat("0.00").format(Double.parseDouble(receivableTotal));

        tvOrderAmount.setText(unCollectedTotal);

        setEmptyLayout();
    }

    /**
     * 配置空布局
     */
    private void setEmptyLayout() {
        // Inflates a new empty view on each call and installs it only when no lines remain; its
        // add button opens the goods picker, whose result 300 goes to loadGoods.
        View emptyLayout = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView tvEmptyText = emptyLayout.findViewById(R.id.tv_empty_repair_order_text);
        TextView tvEmptyAdd = emptyLayout.findViewById(R.id.tv_empty_repair_order_add);
        if (mOperateProcureAddOrderAdapter.getData().size() == 0) {
            mOperateProcureAddOrderAdapter.setNewData(mOperateProcureAddOrderAdapter.getData());
            tvEmptyText.setText("暂未添加商品");
            mOperateProcureAddOrderAdapter.setEmptyView(emptyLayout);
        }
        tvEmptyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mIntent = new Intent(OperateProcureUpdateOrderActivity.this, OperateProcureSelectGoodsActivity.class);
                startActivityForResult(mIntent, 0);
            }
        });

    }

    /**
     * 商品详情popup
     */
    private void setGoodsDetails(final int position) {
        // Opens a bottom popup for one line with price, count, amount and remark. Price and count
        // edits recompute amount = price × count; an amount edit recomputes price = amount ÷
        // count. OK writes the popup values back to the line and refreshes the totals; cancel
        // leaves the line untouched. The window is dimmed to half alpha while the popup is open.
        bgAlpha(0.5f);
        View contentView = View.inflate(this, R.layout.popup_operate_procure_goods_details, null);
        TextView popCode = contentView.findViewById(R.id.tv_popup_details_code);
        TextView popName = contentView.findViewById(R.id.tv_popup_details_name);
        TextView popModel = contentView.findViewById(R.id.tv_popup_details_goods_model);
        TextView popFactoryCode = contentView.findViewById(R.id.tv_popup_details_factory_code);
        final EditText etGoodsUrgentPurchasePrice = contentView.findViewById(R.id.et_popup_details_price);
        final EditText etGoodsUrgentPurchaseCount = contentView.findViewById(R.id.et_popup_details_count);
        final EditText etGoodsUrgentPurchaseAmount = contentView.findViewById(R.id.et_popup_details_amount);
        EditText et_popup_details_remark = contentView.findViewById(R.id.et_popup_details_remark);
        TextView tvGoodsUrgentPurchaseCancel = contentView.findViewById(R.id.tv_popup_details_cancel);
        TextView tvGoodsUrgentPurchaseOk = contentView.findViewById(R.id.tv_popup_details_ok);
        OperateProcureSelectGoodsBean.ItemsBean itemsBean = mOperateProcureAddOrderAdapter.getData().get(position);
        popCode.setText(StringUtils.getNullOrString(itemsBean.getGoodsCode()));
        popName.setText(StringUtils.getNullOrString(itemsBean.getGoodsName()));
        popModel.setText(StringUtils.getNullOrString(itemsBean.getSpec()));
        popFactoryCode.setText(StringUtils.getNullOrString(itemsBean.getFactoryCode()));
        // Fields are prefilled from the line, with price and amount at two decimals.
        etGoodsUrgentPurchasePrice.setText(new DecimalFormat("0.00").format(Double.parseDouble(StringUtils.getNullOrString(itemsBean.getCostPriceX()))));
        etGoodsUrgentPurchaseCount.setText(StringUtils.getNullOrString(itemsBean.getCount()));
        etGoodsUrgentPurchaseAmount.setText(new DecimalFormat("0.00").format(Double.parseDouble(StringUtils.getNullOrString(itemsBean.getOriginalPrice()))));

        // Before its own text changes, the price watcher detaches the amount watcher, so writing
        // the amount below doesn't trigger a price recalculation and loop back; it re-attaches at
        // the end.
        PurchasePriceTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etGoodsUrgentPurchaseAmount.removeTextChangedListener(PurchaseAmountTextWatcher);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString().trim();
                // 判断小数点后只能输入两位
                if (temp.length() == 1 && temp.equals(".")) {
                    return;
                }
                int posDot = temp.indexOf(".");
                // Keeps at most two decimals by deleting one character after the second: "1.234"
                // becomes "1.23". Editing s here runs the watchers again on the shorter text.
                if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }

                // Amount follows price × count, so 2.50 × 4 shows 10.00; empty fields count as 0.
                double doubleCost = Double.parseDouble(StringUtils.getNullOrStringNum(etGoodsUrgentPurchasePrice.getText().toString().trim()));
                double doubleCount = Double.parseDouble(StringUtils.getNullOrStringNum(etGoodsUrgentPurchaseCount.getText().toString().trim()));
                etGoodsUrgentPurchaseAmount.setText(new DecimalFormat("0.00").format(doubleCost * doubleCount));
                etGoodsUrgentPurchaseAmount.addTextChangedListener(PurchaseAmountTextWatcher);
            }
        };

        // The count watcher works like the price watcher: it also detaches the amount watcher
        // while it rewrites the amount.
        PurchaseCountTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etGoodsUrgentPurchaseAmount.removeTextChangedListener(PurchaseAmountTextWatcher);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString().trim();
                // 判断小数点后只能输入两位
                if (temp.length() == 1 && temp.equals(".")) {
                    return;
                }
                int posDot = temp.indexOf(".");
                if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
                double doubleCost = Double.parseDouble(StringUtils.getNullOrStringNum(etGoodsUrgentPurchasePrice.getText().toString().trim()));
                double doubleCount = Double.parseDouble(StringUtils.getNullOrStringNum(etGoodsUrgentPurchaseCount.getText().toString().trim()));
                etGoodsUrgentPurchaseAmount.setText(new DecimalFormat("0.00").format(doubleCost * doubleCount));
                etGoodsUrgentPurchaseAmount.addTextChangedListener(PurchaseAmountTextWatcher);
            }
        };

        // The amount watcher detaches the price watcher instead, then derives price = amount ÷
        // count; a count of 0 is reset to "1.0" and an empty count is treated as 1. Example:
        // amount 10 and count 4 show price 2.50.
        PurchaseAmountTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etGoodsUrgentPurchasePrice.removeTextChangedListener(PurchasePriceTextWatcher);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString().trim();
                // 判断小数点后只能输入两位
                if (temp.length() == 1 && temp.equals(".")) {
                    return;
                }
                int posDot = temp.indexOf(".");
                if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
                double doubleCost = 1.00;
                if (!etGoodsUrgentPurchaseCount.getText().toString().trim().isEmpty()) {
                    if (Double.valueOf(etGoodsUrgentPurchaseCount.getText().toString().trim()) == 0.00) {
                        etGoodsUrgentPurchaseCount.setText(1.00 + "");
                        doubleCost = 1.00;
                    } else {
                        doubleCost = Double.valueOf(etGoodsUrgentPurchaseCount.getText().toString().trim());
                    }

                }

                if (!etGoodsUrgentPurchaseAmount.getText().toString().trim().isEmpty()) {
                    double doubleCount = Double.valueOf(etGoodsUrgentPurchaseAmount.getText().toString().trim());
                    etGoodsUrgentPurchasePrice.setText(new DecimalFormat("0.00").format(doubleCount / doubleCost));
                }
                etGoodsUrgentPurchasePrice.addTextChangedListener(PurchasePriceTextWatcher);
            }
        };

        // The watchers are attached only after the prefill above, so prefilling triggers no
        // recalculation.
        etGoodsUrgentPurchasePrice.addTextChangedListener(PurchasePriceTextWatcher);
        etGoodsUrgentPurchaseCount.addTextChangedListener(PurchaseCountTextWatcher);
        etGoodsUrgentPurchaseAmount.addTextChangedListener(PurchaseAmountTextWatcher);

        // The popup takes 80% of the screen height and is focusable so its fields can take
        // keyboard input.
        final PopupWindow mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (ScreenUtils.getScreenHeight() * 0.8));
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        //使其聚集
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        tvGoodsUrgentPurchaseCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        tvGoodsUrgentPurchaseOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Price and count are stored with two decimals; the amount is copied as typed, so
                // the line keeps the popup's amount rather than a recomputed product.
                double doubleCost = Double.parseDouble(StringUtils.isEmpty(etGoodsUrgentPurchasePrice.getText().toString()) ? "0.00" : etGoodsUrgentPurchasePrice.getText().toString());
                double doubleCount = Double.parseDouble(StringUtils.isEmpty(etGoodsUrgentPurchaseCount.getText().toString()) ? "0.00" : etGoodsUrgentPurchaseCount.getText().toString());
                mOperateProcureAddOrderAdapter.getData().get(position).setCostPriceX(new DecimalFormat("0.00").format(doubleCost));
                mOperateProcureAddOrderAdapter.getData().get(position).setCount(new DecimalFormat("0.00").format(doubleCount));

                DecimalFormat df = new DecimalFormat("#.00");
                df.setRoundingMode(RoundingMode.HALF_UP);

                mOperateProcureAddOrderAdapter.getData().get(position).setOriginalPrice(etGoodsUrgentPurchaseAmount.getText().toString());
                mOperateProcureAddOrderAdapter.getData().get(position).setComment(et_popup_details_remark.getText().toString());
                mOperateProcureAddOrderAdapter.notifyItemChanged(position);

                setBottomTotal();
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Sets the whole window's alpha: 0.5 while a popup is open, 1 to restore.
     */
    private void bgAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }


    @Override
    protected void setListener() {
        // Back leaves without saving.
        titleBar.setLeftLayoutClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OperateProcureUpdateOrderActivity.this.finish();
                    }
                }
        );


        // Rate dialog: needs at least one line, starts from the default rate, and writes the
        // chosen rate onto all current lines; amounts stay as they are and the tax-exclusive
        // fields are only rederived on save.
        rateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                List<OperateProcureSelectGoodsBean.ItemsBean> data = mOperateProcureAddOrderAdapter.getData();

                if (mOperateProcureAddOrderAdapter.getData().size() == 0) {
                    Toast.makeText(context, "请先添加商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                new AmountDialog(OperateProcureUpdateOrderActivity.this, inTaxRate, 3)
                        .setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String value) {
                                for (OperateProcureSelectGoodsBean.ItemsBean bean : data) {
                                    bean.setInTaxRate(value);
                                }
                                mOperateProcureAddOrderAdapter.notifyDataSetChanged();
                            }
                        });
            }
        });
        // Toggles the extra header fields, with the arrow at 0 degrees when open and 180 when
        // closed.
        layoutProcureOrderShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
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

        // Purchase time needs the BB002 operation permission; without it the tap does nothing.
        tvProcureOrderTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (!CheckPermission.getOperatePermission("BB002"))
                    return;
                imgProcureOrderTime.setRotation(180);
                TimerDialogUtil.showDateAccurateSeconds(OperateProcureUpdateOrderActivity.this, tvProcureOrderTime);

            }
        });
        expedateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expected arrival date is picked to the day, while the purchase time is
                // picked to the second.
                TimerDialogUtil.showDateAccurateDay(OperateProcureUpdateOrderActivity.this, expedateTxt);

            }
        });
        tvProcureOrderName.setOnClickListener(view -> setProcureNameData());

        // Creating new goods needs the F002 operation permission.
        tvProcureOrderAddGoods.setOnClickListener(view -> {
            if (!CheckPermission.getOperatePermission("F002")) {
                Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                return;
            }
            mIntent = new Intent(this, OperateAddGoodsActivity.class);
            mIntent.putExtra("type", "purchase");
            mIntent.putExtra("isPermission", true);
            startActivityForResult(mIntent, 0);
        });

        tvProcureOrderChooseGoods.setOnClickListener(view -> {
            mIntent = new Intent(this, OperateProcureSelectGoodsActivity.class);
            mIntent.putExtra("supplierId", "");
            mIntent.putExtra("supplierName", "");
            List<OperateProcureSelectGoodsBean.ItemsBean> data = mOperateProcureAddOrderAdapter.getData();
            // Current lines go to the picker as the goodsData extra; the cast needs the adapter's
            // list to be Serializable.
            mIntent.putExtra("goodsData", (Serializable) data);
            startActivityForResult(mIntent, 0);
        });

        scanGoodsTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The scanner launches from the callback passed to PermissionsMangerUtils, with
                // flashlight on, gallery off and ring on; its result is handled in the 8721 branch
                // of onActivityResult.
                new PermissionsMangerUtils(context, "scan",
                        () -> {
                            ScanConfig scanConfig = new ScanConfig().setShowFlashlight(true).setShowGalary(false).setNeedRing(true);
                            ZBarCaptureActivity.launch(OperateProcureUpdateOrderActivity.this, scanConfig);
                        });
            }
        });

        imageTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picture popup stores the chosen path; upload and recognition start in
                // onActivityResult.
                new BottomPicturePopup(OperateProcureUpdateOrderActivity.this, context, false, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object result, String status) {
                        img_path = (String) result;
                    }
                });
            }
        });

        // Opens the plate number dialog after hiding the keyboard; its callback ignores the
        // entered value.
        plateNumberTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(OperateProcureUpdateOrderActivity.this);
                CarInputDialog carInputDialog = new CarInputDialog("");
                carInputDialog.setAmount(new CarInputDialog.AmountInterface() {
                    @Override
                    public void setAmount(String value) {
                    }
                });
                carInputDialog.show(getSupportFragmentManager());

            }
        });

        templateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the template matching screen once the supplier's template is fetched.
                getPurchaseTableTemplate(true, true, false);
            }
        });

        mOperateProcureAddOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved on each child click so loadGoods knows which row a replace or one-key-add
                // result overwrites.
                ocrSelectPosition = position;    //记录当前item的position
                OperateProcureSelectGoodsBean.ItemsBean itemsBean = mOperateProcureAddOrderAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.item_layout_procure_order_goods_warehouse:  //仓库
                        setProcureWarehouseData(position);
                        break;
                    case R.id.item_layout_procure_order_goods_details:  //商品详情
                        setGoodsDetails(position);
                        break;
                    case R.id.item_et_procure_order_goods_count: // 点击采购数量
                        // Count dialog: the entered count goes onto the line, then
                        // setGoodsAmountChange recomputes the amount and totals.
                        String number = mOperateProcureAddOrderAdapter.getItem(position).getCount();
                        new AmountDialog(OperateProcureUpdateOrderActivity.this, number, 0).setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String value) {
                                mOperateProcureAddOrderAdapter.getData().get(position).setCount(value);
                                setGoodsAmountChange(position, mOperateProcureAddOrderAdapter.getData().get(position).getCostPriceX(),
                                        mOperateProcureAddOrderAdapter.getData().get(position).getCount());
                                mOperateProcureAddOrderAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case R.id.item_et_procure_order_goods_price: // 点击采购单价
                        String price = mOperateProcureAddOrderAdapter.getItem(position).getCostPriceX();
                        new AmountDialog(OperateProcureUpdateOrderActivity.this, price).setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String value) {
                                mOperateProcureAddOrderAdapter.getData().get(position).setCostPriceX(value);
                                setGoodsAmountChange(position, mOperateProcureAddOrderAdapter.getData().get(position).getCostPriceX(),
                                        mOperateProcureAddOrderAdapter.getData().get(position).getCount());
                                mOperateProcureAddOrderAdapter.notifyDataSetChanged();
                            }
                        });

                        break;
                    case R.id.item_tv_procure_order_goods_del:
                        // 获取EasySwipeMenuLayout对象
                        EasySwipeMenuLayout easySwipeMenuLayout = (EasySwipeMenuLayout) mOperateProcureAddOrderAdapter.getViewByPosition(recyclerViewGoods, position, R.id.swipeMenuLayout);
                        //删除item
                        mOperateProcureAddOrderAdapter.getData().remove(position);
                        mOperateProcureAddOrderAdapter.notifyDataSetChanged();
                        easySwipeMenuLayout.resetStatus();
                        setBottomTotal();
                        break;
                    case R.id.item_tv_plateNumber://车牌号
                        KeyboardUtils.hideSoftInput(OperateProcureUpdateOrderActivity.this);
                        CarInputDialog carInputDialog = new CarInputDialog("");
                        carInputDialog.setAmount(new CarInputDialog.AmountInterface() {
                            @Override
                            public void setAmount(String value) {
                            }
                        });
                        carInputDialog.show(getSupportFragmentManager());

                        break;
                    case R.id.item_tv_procure_order_goods_location: //货位
                        // The location picker needs the line's storage; result 29 returns the same
                        // position so the answer lands on this line.
                        Intent intent = new Intent(OperateProcureUpdateOrderActivity.this, OperateSelectLocationActivity.class);
                        intent.putExtra("storageID", itemsBean.getStorageId());
                        intent.putExtra("position", position);
                        intent.putExtra("type", "procure");
                        startActivityForResult(intent, 0);
                        break;
                    case R.id.tv_new_button://一键新增
                        if (!CheckPermission.getOperatePermission("F002")) {
                            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // isOcr makes the next goods result replace the row at ocrSelectPosition
                        // instead of being inserted.
                        isOcr = true;
                        mIntent = new Intent(OperateProcureUpdateOrderActivity.this, OperateAddGoodsActivity.class);
                        mIntent.putExtra("type", "purchase");
                        mIntent.putExtra("oneKeyData", itemsBean);
                        startActivityForResult(mIntent, 0);

                        break;
                    case R.id.tv_replace://替换
                        isOcr = true;
                        mIntent = new Intent(OperateProcureUpdateOrderActivity.this, OperateProcureSelectGoodsActivity.class);
                        mIntent.putExtra("supplierId", "");
                        mIntent.putExtra("supplierName", "");
                        mIntent.putExtra("isOcr", true);
                        List<OperateProcureSelectGoodsBean.ItemsBean> goodsData = new ArrayList<>();
                        List<OperateProcureSelectGoodsBean.ItemsBean> data = mOperateProcureAddOrderAdapter.getData();
                        String goodsId = "";
                        ArrayList<OperateProcureOcrPartInfoItem> operateProcureOcrPartInfoItems = mOperateProcureAddOrderAdapter.getItem(position).getParts();
                        // Candidate ids go as a comma list with a trailing comma, and only when
                        // there are two or more candidates: parts p1 and p2 give "p1,p2,".
                        if (operateProcureOcrPartInfoItems != null && operateProcureOcrPartInfoItems.size() > 1)
                            for (OperateProcureOcrPartInfoItem item : operateProcureOcrPartInfoItems) {
                                if (!StringUtils.isEmpty(item.getId()))
                                    goodsId = goodsId + item.getId() + ",";
                            }
                        mIntent.putExtra("goodsId", goodsId);
                        // Rows still lacking a goods id are left out of goodsData.
                        for (OperateProcureSelectGoodsBean.ItemsBean bean : data) {
                            if (!StringUtils.isEmpty(bean.getId()))
                                goodsData.add(bean);
                        }
                        mIntent.putExtra("goodsData", (Serializable) goodsData);
                        startActivityForResult(mIntent, 0);

                        break;
                }
            }
        });

        // Adapter callback for in-row price and count edits: price is stored with two decimals,
        // count as given, and amount = price × count; an empty count counts as 0.
        mOperateProcureAddOrderAdapter.setPopupChangeGoods(new OperateProcureAddOrderAdapter.ChangeGoodsInterface() {
            @Override
            public void setChangeGoods(int position, String price, String count) {

                double doubleCost = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
                //采购数量
                double doubleCount = Double.parseDouble(StringUtils.isEmpty(count) ? "0" : count);
                double totalPrice = doubleCost * doubleCount;

                mOperateProcureAddOrderAdapter.getData().get(position).setCostPriceX(new DecimalFormat("0.00").format(doubleCost));
                mOperateProcureAddOrderAdapter.getData().get(position).setCount(count);

                DecimalFormat df = new DecimalFormat("#.00");
                df.setRoundingMode(RoundingMode.HALF_UP);
                mOperateProcureAddOrderAdapter.getData().get(position).setOriginalPrice(CommonUtils.getDecimalFormat(totalPrice));

                mOperateProcureAddOrderAdapter.notifyDataSetChanged();
                setBottomTotal();


            }
        });

        // Saving goes through the zero-price check first.
        tvOrderSave.setOnClickListener(view -> {

            //必须选择采购人，否则保存失败
            isPrice();
        });
    }

    /**
     * Photo results are handled only with RESULT_OK: request 18 brings one path in the "result"
     * extra, request 19 one or more picked images. Both upload the images and run recognition on
     * the first uploaded URL. Scanner results are told apart by request code; the screens this
     * class starts with startActivityForResult all use request 0 and are told apart by the result
     * code they return.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 18) {
                final List<String> images = new ArrayList<>();
                // Without a "result" extra, the path chosen earlier in the picture popup is
                // uploaded.
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("result")))
                    img_path = data.getStringExtra("result");
                images.add(img_path);

                UploadImageUtils uploadImageUtils = new UploadImageUtils(OperateProcureUpdateOrderActivity.this);
                uploadImageUtils.uploadImages(images, new IUpdateImageInterface() {
                    @Override
                    public void onUpdateFinish(List<?> imagePaths) {
                        url = (String) imagePaths.get(0);
                        getOcrIdentifyTable(url);
                    }
                });
            }
            if (requestCode == 19) {
                final List<String> images = new ArrayList<>();
                // 多选时从ClipData读取图片，单选时从Data读取
                if (data.getClipData() != null) {
                    int count = data.getClipData().getItemCount();
                    for (int i = 0; i < count; i++) {
                        Uri imageUri = data.getClipData().getItemAt(i).getUri();
                        String imagePath = CameraUtil.getFileAbsolutePath(this, imageUri);
                        images.add(imagePath);
                    }
                } else if (data.getData() != null) {
                    Uri uri = data.getData();
                    String imagePath = CameraUtil.getFileAbsolutePath(this, uri);
                    images.add(imagePath);
                }

                UploadImageUtils uploadImageUtils = new UploadImageUtils(OperateProcureUpdateOrderActivity.this);
                uploadImageUtils.uploadImages(images, new IUpdateImageInterface() {
                    @Override
                    public void onUpdateFinish(List<?> imagePaths) {
                        url = (String) imagePaths.get(0);
                        getOcrIdentifyTable(url);
                    }
                });
            }
        }
        // Scanner: only RESULT_OK with data triggers a lookup; cancel and other results just show
        // a toast.
        if (requestCode == 8721) {// 扫码返回
            switch (resultCode) {
                case Activity.RESULT_OK:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        String code = bundle.getString("extra_string");
                        Map map = new HashMap();
                        // The scanned code is looked up among goods, ordered by creation time
                        // ascending.
                        map.put("typeFlag", 1);
                        map.put("scanCode", code);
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
            switch (resultCode) {
                // Template saved: config and template reload without BaseObserver's isShow flag,
                // and a true isAdd in the reply reruns recognition on url.
                case 800:
                    boolean isAdd = data.getBooleanExtra("isAdd", false);
                    getOcrIdentifyConfig(false);
                    getPurchaseTableTemplate(false, false, isAdd);
                    break;
                case 29://选择货位返回
                    int popupPosition = data.getIntExtra("position", 0);
                    String location = data.getStringExtra("location");
                    String locationID = data.getStringExtra("locationID");
                    // popupPosition defaults to 0 when the extra is missing.
                    OperateProcureSelectGoodsBean.ItemsBean item = mOperateProcureAddOrderAdapter.getItem(popupPosition);
                    item.setLocation(location);
                    item.setLocationId(locationID);
                    mOperateProcureAddOrderAdapter.notifyItemChanged(popupPosition);
                    break;
                case 300://选择商品返回
                    // The picker's chosen goods come back as a serialized list and go through
                    // loadGoods.
                    List<OperateProcureSelectGoodsBean.ItemsBean> goodsData = (List<OperateProcureSelectGoodsBean.ItemsBean>) data.getSerializableExtra("goods_data");
                    loadGoods(goodsData);
                    break;
            }
        }

    }

    /**
     * Looks goods up by scanned code. No result shows a toast; if the first result's id is already
     * on the order a duplicate toast is shown and nothing is added; otherwise each result goes
     * through loadGoods.
     */
    public void queryGoodsByCode(Map map) {
        BaseObserver<List<OperateProcureSelectGoodsBean.ItemsBean>> observer =
                new BaseObserver<List<OperateProcureSelectGoodsBean.ItemsBean>>(context, true) {
                    @Override
                    public void onSuccess(List<OperateProcureSelectGoodsBean.ItemsBean> goodsBeans) {
                        if (goodsBeans == null || goodsBeans.size() == 0) {
                            Toast.makeText(OperateProcureUpdateOrderActivity.this, "未查询到相关商品", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        //如果已选择的列表里面有这个商品 则提示商品已存在，
                        List<OperateProcureSelectGoodsBean.ItemsBean> data = mOperateProcureAddOrderAdapter.getData();

                        boolean b = false;
                        if (data.size() > 0) {

                            for (OperateProcureSelectGoodsBean.ItemsBean checkBean : data) {
                                // Only the first lookup result is checked for duplicates; further
                                // results are added without the check.
                                if (checkBean.getId().equals(goodsBeans.get(0).getId())) {
                                    Toast.makeText(OperateProcureUpdateOrderActivity.this, "该商品已存在，请勿重复添加", Toast.LENGTH_SHORT).show();
                                    b = true;
                                    break;
                                }
                            }
                        }
                        if (!b)
                            loadGoods(goodsBeans);

                    }

                    @Override
                    protected void onFail(String msg) {
                        super.onFail(msg);
                    }
                };
        RetrofitUtil.getInstance().getApiService()
                .urgentGoodByCode(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //加载数据
    private void loadGoods(List<OperateProcureSelectGoodsBean.ItemsBean> goodsData) {
        // Prepares incoming goods and puts them on the order. Each item's price becomes its last
        // purchase price at two decimals, its amount price × count, its remark empty and its tax
        // rate the default. Example: last price "3.456" and count "2" store "3.46" and an amount
        // from 6.912. Count has to be an integer string here.
        if (goodsData != null && !goodsData.isEmpty()) {
            for (int i = 0; i < goodsData.size(); i++) {
                goodsData.get(i).setCostPriceX(goodsData.get(i).getLastPurchasePrice());
                //本次采购金额
                double originalPrice;
                double doubleCost = Double.parseDouble(StringUtils.isEmpty(goodsData.get(i).getLastPurchasePrice()) ? "0.00" : goodsData.get(i).getLastPurchasePrice());
                double doubleCount = Integer.parseInt(goodsData.get(i).getCount());
                originalPrice = doubleCost * doubleCount;

                DecimalFormat df = new DecimalFormat("#.00");
                df.setRoundingMode(RoundingMode.HALF_UP);
                goodsData.get(i).setOriginalPrice(CommonUtils.getDecimalFormat(originalPrice));

                double cost = Double.parseDouble(StringUtils.isEmpty(goodsData.get(i).getLastPurchasePrice()) ? "0.00" : goodsData.get(i).getLastPurchasePrice());
                goodsData.get(i).setCostPriceX(new DecimalFormat("0.00").format(cost));
                goodsData.get(i).setLastPurchasePrice(new DecimalFormat("0.00").format(cost));
                goodsData.get(i).setComment("");

                goodsData.get(i).setInTaxRate(inTaxRate);


            }
        }

        List<OperateProcureSelectGoodsBean.ItemsBean> data = mOperateProcureAddOrderAdapter.getData();

        // Replace mode overwrites the selected row with the first incoming item only. The OCR
        // title survives only when the old row was recognized successfully; the new row is marked
        // successful and inherits the old row's candidate parts, or gets a single part built from
        // itself.
        if (isOcr) {
            OperateProcureSelectGoodsBean.ItemsBean ocrBean = data.get(ocrSelectPosition);
            OperateProcureSelectGoodsBean.ItemsBean itemsBean = goodsData.get(0);
            if (!StringUtils.isEmpty(ocrBean.getSuccess()) && ocrBean.getSuccess().equals("true")) {
                itemsBean.setOcrTitle(ocrBean.getOcrTitle());
            } else {
                itemsBean.setOcrTitle("");
            }
            itemsBean.setSuccess("true");
            itemsBean.setOcr(ocrBean.isOcr());
            if (ocrBean.getParts() == null || ocrBean.getParts().size() < 1) {
                ArrayList<OperateProcureOcrPartInfoItem> parts = new ArrayList<>();
                Gson gson = new Gson();
                // The Gson round trip converts the line into a part wherever the JSON names match.
                OperateProcureOcrPartInfoItem itemsBean1 = gson.fromJson(gson.toJson(itemsBean), OperateProcureOcrPartInfoItem.class);
                parts.add(itemsBean1);
                itemsBean.setParts(parts);
            } else if (ocrBean.getParts() != null && ocrBean.getParts().size() >= 1)
                itemsBean.setParts(ocrBean.getParts());
            data.set(ocrSelectPosition, itemsBean);
            mOperateProcureAddOrderAdapter.setNewData(data);
            isOcr = false;
        } else {
            // Normal mode inserts all incoming items above the current lines.
            data.addAll(0, goodsData);
            mOperateProcureAddOrderAdapter.setNewData(data);
        }
        // Totals are recomputed after either mode.
        setBottomTotal();
    }

}
