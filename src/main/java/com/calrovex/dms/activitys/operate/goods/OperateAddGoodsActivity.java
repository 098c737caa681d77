/*
 * Android screen for creating a new goods record: it collects the form, validates it, saves it
 * through Retrofit, then reloads the saved goods and hands it to whichever screen opened it.
 * Launch extras decide which fields are prefilled and whether opening stock and cost can be
 * edited. initData then starts separate RxJava requests for the default warehouse, price rules,
 * brands, business types and units, and each response fills only its own part of the form. Dialogs
 * and pickers store chosen ids in fields such as typeId, brandId, supplierId, mStorageId and
 * locationID, which setAddGoodData sends together with the visible text. Saving runs image upload
 * (when there are images), then addLocalGoods, then goodsDetail.
 */
package com.calrovex.dms.activitys.operate.goods;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;
import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.procure.OperateProcureSelectGoodsActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectGoodsActivity;
import com.calrovex.dms.adapters.MyImageDialog;
import com.calrovex.dms.adapters.OperateAddGoodsPriceAdapter;
import com.calrovex.dms.adapters.PartsMallGridViewImageMax6Adapter;
import com.calrovex.dms.bean.OperateAddGoodsBrandBean;
import com.calrovex.dms.bean.OperateAddGoodsSupplierBean;
import com.calrovex.dms.bean.OperateCloudGoodListBean;
import com.calrovex.dms.bean.OperateGoodUnitBean;
import com.calrovex.dms.bean.OperateGoodsDetailsBean;
import com.calrovex.dms.bean.OperateGoodsPriceBean;
import com.calrovex.dms.bean.OperateGoodsTypeBean;
import com.calrovex.dms.bean.OperateProcureSelectGoodsBean;
import com.calrovex.dms.bean.OperateRepairOrderBusinessTypeBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.OperateSelectStorageBean;
import com.calrovex.dms.bean.UserTaxSettingObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.goods.GoodsFindLocationBean;
import com.calrovex.dms.lf.dialog.BrandListDialog;
import com.calrovex.dms.lf.dialog.CategoryListDialog;
import com.calrovex.dms.lf.dialog.OperateGoodsLocationDialog;
import com.calrovex.dms.lf.dialog.OperateSelectCloudGoodsDialog;
import com.calrovex.dms.lf.dialog.OperateSelectSupplierDialog;
import com.calrovex.dms.lf.dialog.ScanListDialog;
import com.calrovex.dms.lf.utils.AppPackageNameUtil;
import com.calrovex.dms.lf.utils.DisplayUtil;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.interfaces.IUpdateImageInterface;
import com.calrovex.dms.qwj.rx.Notice;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.GsonTools;
import com.calrovex.dms.qwj.utils.UploadImageUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.MoneyValueFilter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.SoftKeyBoardListener;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyBottomPopup;
import com.calrovex.dms.views.MyGridView;
import com.calrovex.dms.views.MyTitleBar;
import com.lzy.imagepicker.bean.ImageItem;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增商品
 */

public class OperateAddGoodsActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.etAddGoodsName)
    EditText etAddGoodsName;
    @BindView(R.id.etAddGoodsCloudCnt)
    EditText etAddGoodsCode;
    @BindView(R.id.etAddGoodsBrand)
    TextView etAddGoodsBrand;
    @BindView(R.id.etAddGoodsHelpWord)
    EditText etAddGoodsHelpWord;
    @BindView(R.id.etAddGoodsOE)
    EditText etAddGoodsOE;
    @BindView(R.id.tvAddGoodsBusinessType)
    TextView tvAddGoodsBusinessType;
    @BindView(R.id.layoutAddGoodsShiftShow)
    LinearLayout layoutAddGoodsShiftShow;
    @BindView(R.id.tvAddGoodsShiftShow)
    TextView tvAddGoodsShiftShow;
    @BindView(R.id.imgAddGoodsShiftShow)
    ImageView imgAddGoodsShiftShow;
    @BindView(R.id.layoutAddGoodsShow)
    LinearLayout layoutAddGoodsShow;
    @BindView(R.id.tvAadGoodsOk)
    TextView tvAadGoodsOk;
    @BindView(R.id.tvAddGoodsPriceMethod)
    TextView tvAddGoodsPriceMethod;
    @BindView(R.id.tvAddGoodsPriceStandard)
    TextView tvAddGoodsPriceStandard;
    @BindView(R.id.layoutAddGoodsPriceStandard)
    LinearLayout layoutAddGoodsPriceStandard;

    @BindView(R.id.tvAddGoodsCloudName)
    TextView tvAddGoodsCloudName;
    @BindView(R.id.tvAddGoodsCloudCode)
    TextView tvAddGoodsCloudCode;
    @BindView(R.id.etAddGoodsFactoryCode)
    EditText etAddGoodsFactoryCode;
    @BindView(R.id.etAddGoodsBarCode)
    TextView etAddGoodsBarCode;
    @BindView(R.id.etAddGoodsSpecification)
    EditText etAddGoodsSpecification;
    @BindView(R.id.etAddGoodsPlace)
    EditText etAddGoodsPlace;
    @BindView(R.id.tvAddGoodsUnit)
    TextView tvAddGoodsUnit;
    @BindView(R.id.tvAddGoodsType)
    TextView tvAddGoodsType;
    @BindView(R.id.rbAddGoodsSpareYes)
    RadioButton rbAddGoodsSpareYes;
    @BindView(R.id.rbAddGoodsSpareNo)
    RadioButton rbAddGoodsSpareNo;
    @BindView(R.id.etAddGoodsLower)
    EditText etAddGoodsLower;
    @BindView(R.id.etAddGoodsUpper)
    EditText etAddGoodsUpper;
    @BindView(R.id.etAddGoodsCarNumber)
    EditText etAddGoodsCarNumber;
    @BindView(R.id.etAddGoodsCarType)
    EditText etAddGoodsCarType;
    @BindView(R.id.etAddGoodsStartStock)
    EditText etAddGoodsStartStock;

    @BindView(R.id.taxRateEdt)
    EditText taxRateEdt;
    @BindView(R.id.salesRateEdt)
    EditText salesRateEdt;

    @BindView(R.id.etAddGoodsCost)
    EditText etAddGoodsCost;
    @BindView(R.id.etAddGoodsSalesPrice)
    EditText etAddGoodsSalesPrice;
    @BindView(R.id.tvAddGoodsWarehouse)
    TextView tvAddGoodsWarehouse;
    @BindView(R.id.etAddGoodsLocation)
    EditText etAddGoodsLocation;
    @BindView(R.id.etAddGoodsSupplier)
    TextView etAddGoodsSupplier;
    @BindView(R.id.etAddGoodsRemark)
    EditText etAddGoodsRemark;
    @BindView(R.id.etAddGoodsPurchasePrice)
    EditText etAddGoodsPurchasePrice;
    @BindView(R.id.cbAddGoodsPurchasePrice)
    CheckBox cbAddGoodsPurchasePrice;
    @BindView(R.id.cbAddGoodsSalesPrice)
    CheckBox cbAddGoodsSalesPrice;
    @BindView(R.id.layoutTop)
    LinearLayout layoutTop;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutAddGoodsCost)
    LinearLayout layoutAddGoodsCost;
    @BindView(R.id.layoutAddGoodsStartStock)
    LinearLayout layoutAddGoodsStartStock;
    @BindView(R.id.imgList)
    MyGridView imgList;


    @BindView(R.id.addGoodsErpId)
    EditText addGoodsErpIdEdt;
    @BindView(R.id.layoutAddGoodsErpId)
    LinearLayout layoutAddGoodsErpId;
    @BindView(R.id.cbAddGoodsShare)
    CheckBox cbAddGoodsShare;
    @BindView(R.id.state)
    TextView stateTxt;

    /**
     * Item passed in under the oneKeyData extra for one-key stocking. When it is non-null it
     * prefills most of the form and locks stock and cost. After saving, it makes goodsDetail post
     * the result on EventBus and close the procurement selection screen.
     */
    private OperateProcureSelectGoodsBean.ItemsBean mOneKeyData;
    private Intent intent = new Intent();
    /**
     * Ids chosen for the cloud goods record, brand, supplier and location. Each starts empty.
     * brandId is cleared whenever a cloud goods record supplies only a brand name, and locationID
     * is cleared whenever a new warehouse is picked.
     */
    private String cloudId = "";
    private String brandId = "";
    private String supplierId = "";
    private String locationID = "";


    /**
     * Warehouses from the latest storage query and their names, kept in the same order, so an
     * index picked in the name wheel maps straight back to the warehouse at that index.
     */
    List<OperateSelectStorageBean> mStorageList = new ArrayList<>();
    List<String> mStrStorageList = new ArrayList<>();
    private BaseObserver<List<OperateSelectStorageBean>> mOperateSelectStorageBeanObserver;
    private BaseObserver<OperateSelectStorageBean> mOperateDefaultStorageBeanObserver;
    private BaseObserver<List<OperateGoodUnitBean>> mOperateGoodUnitBeanObserver;
    private BaseObserver<Object> mOperateAddGoodObserver;
    /**
     * Id of the chosen warehouse, set by the default-storage query, the warehouse wheel or the
     * one-key item. mStorageIndex is the row the wheel preselects.
     */
    private String mStorageId = "";
    private int mStorageIndex = 0;
    private PopupWindow mPopupWindow;
    /**
     * Unit names filled by queryGoodsUnitsList and shown as tags in the unit popup. The list is
     * empty until that request returns.
     */
    List<String> goodsUnitList = new ArrayList<>();
    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;
    /**
     * Business types and their names, kept index-aligned like the warehouse lists. mBusinessTypeId
     * is sent as bizTagID, and mBusinessTypeIndex preselects the wheel row.
     */
    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList = new ArrayList<>();
    List<String> mStrBusinessTypeList = new ArrayList<>();
    private String mBusinessTypeId = "";
    private int mBusinessTypeIndex = 0;
    /**
     * Category id sent as categoryID and used to fetch price rules. It is set from the one-key
     * item, the category dialog, a cloud goods choice, the automatic default for the fixed union
     * id, or an activity result.
     */
    private String typeId;
    private SoftKeyBoardListener softKeyBoardListener;
    private OperateAddGoodsPriceAdapter mOperateGoodsPriceAdapter;
    /**
     * Request parameter map shared by setGoodsPrice, setAddGoodData and goodsDetail. Each of them
     * assigns a new map to this field before filling it.
     */
    private HashMap<String, Object> map;
    private BaseObserver<OperateGoodsPriceBean> mGoodsPriceObserver;
    private Intent mIntent;
    private MyBottomPopup myBottomPopup;
    private PartsMallGridViewImageMax6Adapter adapter;
    /**
     * Price method and price basis codes sent on save. "1" means fixed price and stock-cost basis
     * respectively. The pickers store position + 1, and every price-rule response overwrites both.
     */
    private String salePriceType = "1";
    private String salePriceSubType = "1";
    private List<String> list;


    /**
     * Launch mode from the type extra. Empty, "operate" and "purchase" are the values tested. It
     * decides stock and cost editing, the prefill, and how goodsDetail returns the saved goods.
     */
    private String intentType = "";
    /**
     * Vehicle type id from extras. When it is set, goodsDetail takes the unit price from the price
     * row with this car type id, and getExtras skips the name prefill.
     */
    private String carTypeId;

    /**
     * Prefill values from extras, used only in operate mode without a car type. queryBrandList1
     * matches the brand value against brand names to find its id.
     */
    private String brand = "";
    private String goodName = "";
    private String goodCode = "";
    private String factoryNumber = "";
    /**
     * Picked image paths. The grid adapter is built over this same list, and every change is
     * pushed to it with adapter.update.
     */
    private List<Object> imgUrls = new ArrayList<>();
    /**
     * Holds the index chosen in the state wheel as a string, "0" by default, and is sent as
     * isDeleted.
     */
    private String goodsState = "0";//商品状态
    /**
     * Barcode dialog kept in a field so onActivityResult can pass a scan result back into it.
     * scanList holds the barcodes shown in that dialog.
     */
    private ScanListDialog scanDialog;
    /**
     * From the isPermission extra. When true, it keeps stock and cost editable in operate mode
     * even without F104, but in any other mode it locks them.
     */
    private boolean isPermission = false;
    private ArrayList<String> scanList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate, so the bound fields are already set if the base
        // class startup touches them. The input filters are installed after it.
        setContentView(R.layout.activity_operate_add_goods);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setInitViewStatus();
    }

    @Override
    protected void getExtras() {
        // Reads the launch extras and applies them to the form: first the stock and cost editing
        // rules, then the operate-mode prefill, then the one-key item, which overrides earlier
        // values.
        mIntent = getIntent();
        mOneKeyData = (OperateProcureSelectGoodsBean.ItemsBean) mIntent.getSerializableExtra("oneKeyData");
        intentType = mIntent.getStringExtra("type");
        carTypeId = mIntent.getStringExtra("carTypeId");
        isPermission = mIntent.getBooleanExtra("isPermission", false);
        brand = mIntent.getStringExtra("brand");
        goodName = mIntent.getStringExtra("goodName");
        goodCode = mIntent.getStringExtra("goodCode");
        factoryNumber = mIntent.getStringExtra("factoryNumber");

        //筛选是采购商品 库存成本价 不可编辑
        if (StringUtils.isEmpty(intentType) || intentType.equals("operate")) {
            // Operate mode (or no mode): stock and cost stay editable if either the isPermission
            // extra or F104 is present. Example: with isPermission false and F104 missing, both
            // fields are disabled while showing 0 and 0.00.
            if (!isPermission && !CheckPermission.getOperatePermission("F104")) {
                etAddGoodsStartStock.setEnabled(false);
                etAddGoodsCost.setEnabled(false);
            }
            etAddGoodsStartStock.setText("0");
            etAddGoodsCost.setText("0.00");
        } else {
            etAddGoodsStartStock.setText("0");
            etAddGoodsCost.setText("0.00");

            if (!CheckPermission.getOperatePermission("F104")) {
                etAddGoodsStartStock.setEnabled(false);
                etAddGoodsCost.setEnabled(false);
            }
            if (isPermission || intentType.equals("purchase")) {
                etAddGoodsStartStock.setEnabled(false);
                etAddGoodsCost.setEnabled(false);
            }

        }

        // Only an operate launch without a car type copies the name, factory code and brand name
        // from extras. The brand id is then resolved asynchronously by name.
        if (StringUtils.isEmpty(carTypeId)) {
            if (!StringUtils.isEmpty(intentType)) {
                if (intentType.equals("operate")) {
                    etAddGoodsName.setText(StringUtils.getNullOrString(goodName));
                    etAddGoodsFactoryCode.setText(StringUtils.getNullOrString(factoryNumber));
                    if (!StringUtils.isEmpty(brand)) {
                        queryBrandList1(brand);
                    }
                }
            }
        }


        // One-key data overrides the earlier defaults. Cost and purchase price both take
        // getCostPriceX, stock is fixed at 0 and locked, and warehouse and supplier arrive with
        // their ids, so no picker is needed.
        if (mOneKeyData != null) {
            cloudId = StringUtils.getNullOrString(mOneKeyData.getCloudId());
            String brand = mOneKeyData.getBrandName();
            String name = mOneKeyData.getGoodsName();
            String code = mOneKeyData.getGoodsCode();
            String oe = mOneKeyData.getOEMCode();
            String factoryCode = mOneKeyData.getFactoryCode();
            String specification = mOneKeyData.getSpec();
            String unit = mOneKeyData.getUnit();
            typeId = StringUtils.getNullOrString(mOneKeyData.getCategoryId());


            tvAddGoodsCloudName.setText(StringUtils.getNullOrString(mOneKeyData.getCloudName()));
            tvAddGoodsCloudCode.setText(StringUtils.getNullOrString(mOneKeyData.getCloudCode()));
            addGoodsErpIdEdt.setText(StringUtils.getNullOrString(mOneKeyData.getErpId()));
            etAddGoodsName.setText(StringUtils.getNullOrString(name));
            etAddGoodsCode.setText(StringUtils.getNullOrString(code));
            etAddGoodsBrand.setText(StringUtils.getNullOrString(brand));
            etAddGoodsCarType.setText(StringUtils.getNullOrString(mOneKeyData.getMatchCarModel()));
            brandId = StringUtils.getNullOrString(mOneKeyData.getBrandId());
            etAddGoodsFactoryCode.setText(StringUtils.getNullOrString(factoryCode));

            etAddGoodsSpecification.setText(StringUtils.getNullOrString(specification));
            // An empty unit falls back to 个, so the required-unit check on save passes.
            if (StringUtils.isEmpty(unit)) {
                tvAddGoodsUnit.setText("个");
            } else {
                tvAddGoodsUnit.setText(StringUtils.getNullOrString(unit));
            }
            tvAddGoodsType.setText(StringUtils.getNullOrString(mOneKeyData.getCategoryName()));
            etAddGoodsStartStock.setText("0");
            etAddGoodsStartStock.setEnabled(false);
            etAddGoodsCost.setEnabled(false);
            etAddGoodsCost.setText(StringUtils.getNullOrString(mOneKeyData.getCostPriceX()));
            etAddGoodsPurchasePrice.setText(StringUtils.getNullOrString(mOneKeyData.getCostPriceX()));
            mStorageId = StringUtils.getNullOrString(mOneKeyData.getStorageId());
            tvAddGoodsWarehouse.setText(StringUtils.getNullOrString(mOneKeyData.getStorageName()));
            supplierId = StringUtils.getNullOrString(mOneKeyData.getSupplierId());
            etAddGoodsSupplier.setText(StringUtils.getNullOrString(mOneKeyData.getSupplierName()));
            if (ShareUtils.getSuperShop()) {
                CheckPermission.getOperatePermission("F004");
            }
            // Price rules are reloaded here only when the item carries a category. initData also
            // requests them for whatever typeId holds at that moment, possibly none.
            if (typeId != null && !typeId.isEmpty()) {
                setGoodsPrice();
            }
        }


    }

    @Override
    protected void initData() {
        titleBar.setTitle("新增商品");
        // The price list scrolls with the page instead of on its own. It starts with no rows;
        // setGoodsPrice fills them when its response arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(true);
        recyclerView.setHasFixedSize(true);
        mOperateGoodsPriceAdapter = new OperateAddGoodsPriceAdapter(R.layout.item_operate_goods_price, null);
        recyclerView.setAdapter(mOperateGoodsPriceAdapter);


        // The grid adapter shares imgUrls, so additions and removals on that list appear after
        // adapter.update.
        adapter = new PartsMallGridViewImageMax6Adapter(this, imgUrls, 3);
        imgList.setAdapter(adapter);


        //    加载进项税率
        loadRate();

        // The form starts on fixed price with the basis row hidden, until a price-rule response
        // says otherwise.
        tvAddGoodsPriceMethod.setText("固定价格");
        layoutAddGoodsPriceStandard.setVisibility(View.GONE);
        // Each of the following calls starts an independent request. Their responses arrive in no
        // fixed order, and each fills only its own fields.
        isHide();
        setDefaultStorageInfo();
        setGoodsPrice();
        // This check runs before any brand response arrives, so it only sees brand text already
        // set by getExtras. queryBrandList changes the brand only for the fixed union id.
        if (StringUtils.isEmpty(etAddGoodsBrand.getText().toString())) {
            queryBrandList();
        }
        setBusinessTypeData();
        queryGoodsUnitsList();
        if (StringUtils.isEmpty(etAddGoodsBrand.getText().toString())) {
            queryBrandList();
        }
        setBusinessTypeData();
        queryGoodsUnitsList();

        // For the fixed union id, the first category is chosen automatically, which also reloads
        // the price rules for that category.
        if (ShareUtils.getUnionId().equals("E5BADFB5-AA28-4F4F-AA84-21F7EE9B0779")) {
            queryCategorysOneList();
        }
    }

    /**
     * First step of the automatic category default: takes the first top-level category and asks
     * for its children. An empty or null list stops the chain.
     */
    private void queryCategorysOneList() {
        BaseObserver o = new BaseObserver<List<OperateGoodsTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateGoodsTypeBean> bean) {
                if (bean != null && bean.size() > 0) {
                    queryCategorysTwoList(bean.get(0).getId(), bean.get(0).getName());
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryCategorysOneList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);

    }

    /**
     * Second step: the first child category becomes the selected category, and price rules are
     * refetched for it. An empty child list leaves the category unchanged.
     */
    private void queryCategorysTwoList(String id, String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("parentID", id);
        BaseObserver o1 = new BaseObserver<List<OperateGoodsTypeBean>>(this, true) {

            @Override
            public void onSuccess(List<OperateGoodsTypeBean> bean) {
                if (bean != null && bean.size() > 0) {
                    tvAddGoodsType.setText(bean.get(0).getName());
                    typeId = bean.get(0).getId();
                    setGoodsPrice();
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryCategorysTwoList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o1);
    }

    /**
     * Queries all brands with an empty name filter. The result is used only for the fixed union
     * id, where the first brand and its id become the default.
     */
    public void queryBrandList() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", "");
        BaseObserver o1 = new BaseObserver<List<OperateAddGoodsBrandBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateAddGoodsBrandBean> bean) {
                if (bean != null && bean.size() > 0) {
                    if (ShareUtils.getUnionId().equals("E5BADFB5-AA28-4F4F-AA84-21F7EE9B0779")) {
                        etAddGoodsBrand.setText(bean.get(0).getBrandName());
                        brandId = bean.get(0).getId();
                    }
                }
            }
        };

        RetrofitUtil.getInstance().getApiService().queryBrandList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o1);
    }

    /**
     * Queries brands by the given name, but compares results with the brand field from extras.
     * Each exact name match sets the brand text and brandId, so with duplicate names the last
     * match wins. With no match, both stay as they were.
     */
    public void queryBrandList1(String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        BaseObserver o1 = new BaseObserver<List<OperateAddGoodsBrandBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateAddGoodsBrandBean> bean) {
                if (bean != null && bean.size() > 0) {
                    if (!StringUtils.isEmpty(brand)) {
                        for (OperateAddGoodsBrandBean brandBean : bean) {
                            if (brandBean.getBrandName().equals(brand)) {
                                etAddGoodsBrand.setText(brandBean.getBrandName());
                                brandId = brandBean.getId();
                            }
                        }
                    }
                }
            }
        };

        RetrofitUtil.getInstance().getApiService().queryBrandList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o1);
    }

    /**
     * 加载进项税率
     */
    private void loadRate() {
        // The stored tax setting is JSON parsed into UserTaxSettingObject, and only the input rate
        // is prefilled. With nothing stored, the field stays empty and saving stops at the tax
        // rate check.
        String userRate = ShareUtils.getUserRate();
        if (!StringUtils.isEmpty(userRate)) {
            UserTaxSettingObject mRateObject = GsonTools.changeGsonToBean(userRate, UserTaxSettingObject.class);
            taxRateEdt.setText(mRateObject.getInTaxRate());
        }
    }

    //    初始设置版本相关的视图
    private void isHide() {
        // Stock, cost and ERP rows start hidden. setAddGoodData later reads their visibility to
        // decide whether to validate and send these values, so hidden stock and cost go out as "0"
        // and a hidden ERP id is not sent.
        layoutAddGoodsShow.setVisibility(View.GONE);
        imgAddGoodsShiftShow.setRotation(180);
        tvAddGoodsShiftShow.setText("展开更多");
        layoutAddGoodsStartStock.setVisibility(View.GONE);
        layoutAddGoodsCost.setVisibility(View.GONE);
        layoutAddGoodsErpId.setVisibility(View.GONE);

        // A super shop with F004 gets the share checkbox and the three hidden rows shown.
        if (ShareUtils.getSuperShop() && CheckPermission.getOperatePermission("F004")) {
            cbAddGoodsShare.setVisibility(View.VISIBLE);
            layoutAddGoodsStartStock.setVisibility(View.VISIBLE);
            layoutAddGoodsCost.setVisibility(View.VISIBLE);
            layoutAddGoodsErpId.setVisibility(View.VISIBLE);
        }
        // On this package check, the goods code field is disabled and shows 商品编码自动生成 as fixed
        // text, restyled with padding, margins and a rounded background.
        if (AppPackageNameUtil.isT3AndL3(this)) {
            etAddGoodsCode.setEnabled(false);
            etAddGoodsCode.setText("商品编码自动生成");
            etAddGoodsCode.setPadding(DisplayUtil.dp2px(context, 10), 0, 0, 0);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) etAddGoodsCode.getLayoutParams();
            layoutParams.rightMargin = DisplayUtil.dp2px(context, 10);
            layoutParams.topMargin = DisplayUtil.dp2px(context, 5);
            layoutParams.bottomMargin = DisplayUtil.dp2px(context, 5);
            etAddGoodsCode.setLayoutParams(layoutParams);
            etAddGoodsCode.setBackground(getResources().getDrawable(R.drawable.shape_corner_5dp_f6f6f6_bg));
        }
        // The unified sales-price and purchase-price checkboxes are shown only for a super shop
        // holding F004 plus F005 or F006 respectively. Otherwise they keep the visibility set by
        // the layout.
        if (ShareUtils.getSuperShop()) {
            if (CheckPermission.getOperatePermission("F005") && CheckPermission.getOperatePermission("F004")) {
                cbAddGoodsSalesPrice.setVisibility(View.VISIBLE);
            }
        }
        if (ShareUtils.getSuperShop()) {
            if (CheckPermission.getOperatePermission("F006") && CheckPermission.getOperatePermission("F004")) {
                cbAddGoodsPurchasePrice.setVisibility(View.VISIBLE);
            }
        }

    }

    private void setInitViewStatus() {
        // setFilters replaces any filters already on a field, so MoneyValueFilter becomes the only
        // input filter on all six numeric fields.
        etAddGoodsStartStock.setFilters(new InputFilter[]{new MoneyValueFilter()});
        etAddGoodsCost.setFilters(new InputFilter[]{new MoneyValueFilter()});
        etAddGoodsSalesPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        etAddGoodsPurchasePrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        etAddGoodsLower.setFilters(new InputFilter[]{new MoneyValueFilter()});
        etAddGoodsUpper.setFilters(new InputFilter[]{new MoneyValueFilter()});
    }

    /**
     * 设置商品价格
     */
    private void setGoodsPrice() {
        // Price rules depend only on the category. goodsID is empty because the goods does not
        // exist yet.
        map = new HashMap<>();
        map.put("categoryID", StringUtils.getNullOrString(typeId));
        map.put("goodsID", "");
        mGoodsPriceObserver = new BaseObserver<OperateGoodsPriceBean>(this, true) {
            @Override
            public void onSuccess(OperateGoodsPriceBean bean) {
                // The response overwrites any price method or basis the user picked, so a category
                // change resets both. Example: type "2" with subtype "1" shows 固定加价倍率, makes the
                // basis row visible and sets it to 库存成本基准.
                salePriceType = bean.getSalePriceType();
                salePriceSubType = bean.getSalePriceSubType();
                if (salePriceType.equals("1")) {//固定价格
                    tvAddGoodsPriceMethod.setText("固定价格");
                    layoutAddGoodsPriceStandard.setVisibility(View.GONE);
                } else {
                    tvAddGoodsPriceMethod.setText("固定加价倍率");
                    layoutAddGoodsPriceStandard.setVisibility(View.VISIBLE);
                }
                if (salePriceSubType.equals("1")) {//成本基准
                    tvAddGoodsPriceStandard.setText("库存成本基准");
                } else {
                    tvAddGoodsPriceStandard.setText("最近采购/调拨价基准");
                }
                // The new rows replace the old ones. setAddGoodData requires a sale price on every
                // row and sends them all as goodsPrice JSON.
                mOperateGoodsPriceAdapter.setNewData(bean.getPriceList());
            }
        };
        RetrofitUtil.getInstance().getApiService().queryGoodsPrice(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mGoodsPriceObserver);
    }

    @Override
    protected void setListener() {
        // Leaving through the title bar finishes the screen with no result and sends nothing.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperateAddGoodsActivity.this.finish();
            }
        });
        layoutAddGoodsShiftShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NoDoubleClickUtils is keyed by view id and drops a quick repeat tap on the same
                // view. Most click handlers here start with the same guard.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Toggles the extra-fields section. The arrow rotation and label match the
                // collapsed state that isHide sets at start.
                if (layoutAddGoodsShow.getVisibility() == View.VISIBLE) {
                    layoutAddGoodsShow.setVisibility(View.GONE);
                    imgAddGoodsShiftShow.setRotation(180);
                    tvAddGoodsShiftShow.setText("展开更多");
                } else {
                    layoutAddGoodsShow.setVisibility(View.VISIBLE);
                    imgAddGoodsShiftShow.setRotation(0);
                    tvAddGoodsShiftShow.setText("收起");
                }
            }
        });
        etAddGoodsBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The chosen brand supplies both id and name, so brandId and the brand text stay
                // in step.
                new BrandListDialog(context, OperateAddGoodsActivity.this, true, "选择品牌", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String from) {
                        OperateAddGoodsBrandBean data = (OperateAddGoodsBrandBean) object;
                        brandId = data.getId();
                        etAddGoodsBrand.setText(data.getBrandName());
                    }
                });
            }
        });
        etAddGoodsSupplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                new OperateSelectSupplierDialog(context, OperateAddGoodsActivity.this, "选择供应商", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String from) {
                        OperateAddGoodsSupplierBean data = (OperateAddGoodsSupplierBean) object;
                        supplierId = data.getId();
                        etAddGoodsSupplier.setText(data.getSupplierName());
                    }
                });
            }
        });


        tvAddGoodsUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setGoodsUnit();

            }
        });

        tvAddGoodsType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Choosing the entry with id "-1" clears both category id and name, so the save
                // check then asks for a category. Any choice refetches price rules, with an empty
                // category when cleared.
                new CategoryListDialog(context, OperateAddGoodsActivity.this, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String from) {
                        OperateGoodsTypeBean data = (OperateGoodsTypeBean) object;
                        typeId = data.getId();
                        String name = data.getName();
                        if (data.getId().equals("-1")) {
                            typeId = "";
                            name = "";
                        }
                        tvAddGoodsType.setText(name);
                        setGoodsPrice();
                    }
                });

            }
        });


        tvAddGoodsCloudName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                new OperateSelectCloudGoodsDialog(context, OperateAddGoodsActivity.this, "选择云商品", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String from) {
                        OperateCloudGoodListBean.ListBean data = (OperateCloudGoodListBean.ListBean) object;
                        cloudId = data.getId();
                        String brand = data.getBrand();
                        String name = data.getName();
                        String code = data.getPartsCode();
                        String oe = data.getOeCode();
                        String factoryNumber = data.getFactoryNumber();
                        String spec = data.getSpecificationModel();
                        String unit = data.getMeasurementUnit();
                        // from carries the category as "id,name", with an optional third part
                        // holding the ERP id. Example: "12,Filters,E9" sets typeId 12, category
                        // text Filters and ERP id E9. brandId is cleared because the cloud record
                        // gives only a brand name.
                        String[] split = from.split(",");
                        if (split.length > 2) {
                            String erpId = split[2];
                            addGoodsErpIdEdt.setText(erpId);
                        }
                        typeId = split[0];
                        tvAddGoodsCloudName.setText(name);
                        tvAddGoodsCloudCode.setText(code);
                        etAddGoodsName.setText(name);
                        etAddGoodsBrand.setText(brand);
                        brandId = "";
                        etAddGoodsFactoryCode.setText(factoryNumber);
                        etAddGoodsSpecification.setText(spec);
                        tvAddGoodsUnit.setText(unit);
                        tvAddGoodsType.setText(split[1]);
                        if (typeId != null && !typeId.isEmpty()) {
                            setGoodsPrice();
                        }
                    }
                });
            }
        });
        // Behaves like picking by cloud name, except the cloud part code is also copied into the
        // goods code field.
        tvAddGoodsCloudCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                new OperateSelectCloudGoodsDialog(context, OperateAddGoodsActivity.this, "选择云商品", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String from) {
                        OperateCloudGoodListBean.ListBean data = (OperateCloudGoodListBean.ListBean) object;
                        cloudId = data.getId();
                        String brand = data.getBrand();
                        String name = data.getName();
                        String code = data.getPartsCode();
                        String oe = data.getOeCode();
                        String factoryNumber = data.getFactoryNumber();
                        String spec = data.getSpecificationModel();
                        String unit = data.getMeasurementUnit();
                        String[] split = from.split(",");
                        if (split.length > 2) {
                            String erpId = split[2];
                            addGoodsErpIdEdt.setText(erpId);
                        }
                        typeId = split[0];
                        tvAddGoodsCloudName.setText(name);
                        tvAddGoodsCloudCode.setText(code);
                        etAddGoodsName.setText(name);
                        etAddGoodsCode.setText(code);
                        etAddGoodsBrand.setText(brand);
                        brandId = "";
                        etAddGoodsFactoryCode.setText(factoryNumber);
                        etAddGoodsSpecification.setText(spec);
                        tvAddGoodsUnit.setText(unit);
                        tvAddGoodsType.setText(split[1]);
                        if (typeId != null && !typeId.isEmpty()) {
                            setGoodsPrice();
                        }
                    }
                });
            }
        });

        tvAddGoodsBusinessType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The name list is rebuilt from mBusinessTypeList on every tap, so it reflects the
                // latest response. With no types loaded, a toast is shown and no wheel opens.
                mStrBusinessTypeList.clear();
                if (mBusinessTypeList.size() > 0) {
                    for (int i = 0; i < mBusinessTypeList.size(); i++) {
                        mStrBusinessTypeList.add((mBusinessTypeList.get(i).getName()));
                    }
                }
                if (mStrBusinessTypeList.size() == 0) {
                    Toast.makeText(context, "暂无业务类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                new BottomWheelView(OperateAddGoodsActivity.this, tvAddGoodsBusinessType, null, mStrBusinessTypeList, mBusinessTypeIndex).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String text, int index) {
                        tvAddGoodsBusinessType.setText(text);
                        // The index picked among the names maps to the same position in
                        // mBusinessTypeList, since both lists are built in the same order.
                        mBusinessTypeId = mBusinessTypeList.get(index).getId();
                        mBusinessTypeIndex = index;
                    }
                });
            }
        });

        stateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The four states are fixed here, and the picked index is stored as the string
                // sent in isDeleted. Example: picking 停用 at index 1 sets goodsState to "1".
                List<String> goodsStateList = new ArrayList<>();
                goodsStateList.add("正常采销");
                goodsStateList.add("停用");
                goodsStateList.add("售完即止");
                goodsStateList.add("停止销售");
                new BottomWheelView(OperateAddGoodsActivity.this, "商品状态", stateTxt, goodsStateList).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String text, int index) {
                        goodsState = index+"";

                    }
                });
            }
        });

        tvAddGoodsWarehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // false marks a real warehouse choice, which updates mStorageId and clears the
                // location.
                setStorageInfo(false, tvAddGoodsWarehouse);
            }
        });
        etAddGoodsLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The location dialog is scoped to the current warehouse id. An "add_location"
                // result carries typed text and sets only the text. A "select_location" result
                // carries a bean whose id is stored in locationID.
                new OperateGoodsLocationDialog(context, OperateAddGoodsActivity.this, mStorageId, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String from) {
                        if (from == "add_location") {
                            String location = (String) object;
                            etAddGoodsLocation.setText(location);
                        } else if (from == "select_location") {
                            GoodsFindLocationBean data = (GoodsFindLocationBean) object;
                            String location = data.getLocation();
                            locationID = data.getId();
                            etAddGoodsLocation.setText(location);

                        }

                    }
                });
            }
        });

        tvAadGoodsOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // All validation, image upload and saving start from this one tap.
                setAddGoodData();
            }
        });
        tvAddGoodsPriceMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                showPriceMethod();
            }
        });
        tvAddGoodsPriceStandard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                showPriceStandard();
            }
        });
        imgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid has one cell more than there are images, and the cell at index
                // imgUrls.size() is the add tile. Example: with 2 images, positions 0 and 1 open a
                // preview, and position 2 opens the picker under request code 25 with the current
                // count.
                if (position == imgUrls.size()) {
                    // 点击添加图片
                    CommonUtils.showImagePopWindow(OperateAddGoodsActivity.this, OperateAddGoodsActivity.this, 25, imgUrls.size());
                } else {
                    new MyImageDialog(context, imgUrls.get(position)).show();
                }
            }
        });

        adapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int index) {
                // Removal shifts later images down, so grid positions stay aligned with imgUrls
                // after the refresh.
                imgUrls.remove(index);
                adapter.update(imgUrls);
            }
        });

        setSoftKeyBoardListener();

        etAddGoodsBarCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field holds barcodes joined by commas. They are split into scanList for the
                // dialog, with one blank entry when the field is empty so the dialog has a row to
                // fill.
                String s = etAddGoodsBarCode.getText().toString();
                scanList.clear();
                if(StringUtils.isEmpty(s)){
                    scanList.add("");
                }else {
                    String[] split = s.split(",");
                    for (String s1 : split) {
                        scanList.add(s1);
                    }
                }

                scanDialog = new ScanListDialog(context, OperateAddGoodsActivity.this, etAddGoodsCode, scanList, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String from) {
                        switch (from) {
                            case "scan":
                                // Scanning starts only after the scan permission is granted. The
                                // scanned text comes back in onActivityResult, which passes
                                // request code 8721 results to scanDialog.
                                new PermissionsMangerUtils(context, "scan", () -> {
                                    ScanConfig config = new ScanConfig().setShowFlashlight(true).setShowGalary(false).setNeedRing(true);
                                    ZBarCaptureActivity.launch(OperateAddGoodsActivity.this, config);
                                });
                                break;
                            case "select":
                                // Non-empty barcodes are joined with commas and the trailing comma
                                // is removed. Example: ["A", "", "B"] builds "A,B," and shows
                                // "A,B". An all-blank list gives an empty field.
                                String str = "";
                                List<String> stringList = (List<String>) object;
                                for (String string : stringList) {
                                    if(!StringUtils.isEmpty(string)){
                                        str += string + ",";
                                    }

                                }
                                etAddGoodsBarCode.setText(str.isEmpty() ? "" : str.substring(0,str.length()-1));
                                break;


                        }
                    }
                });

            }
        });
    }

    /**
     * Position 0 maps to type "1" and position 1 to type "2". Either pick resets the basis to
     * stock cost "1", and the basis row shows only for the markup method. list is a field shared
     * with showPriceStandard, and the listener reads it at tap time.
     */
    public void showPriceMethod() {
        list = new ArrayList<>();
        list.add("固定价格");
        list.add("固定加价率");
        myBottomPopup = new MyBottomPopup(this, list);
        myBottomPopup.showPopWindow();
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                salePriceType = position + 1 + "";
                tvAddGoodsPriceMethod.setText(list.get(position));
                salePriceSubType = "1";
                tvAddGoodsPriceStandard.setText("库存成本基准");
                if (salePriceType.equals("1")) {
                    layoutAddGoodsPriceStandard.setVisibility(View.GONE);
                } else {
                    layoutAddGoodsPriceStandard.setVisibility(View.VISIBLE);
                }
                myBottomPopup.dismissPop();
            }
        });
    }

    /**
     * Position + 1 becomes the basis code: position 0 gives "1" (stock cost) and position 1 gives
     * "2" (latest purchase/transfer price).
     */
    public void showPriceStandard() {
        list = new ArrayList<>();
        list.add("库存成本基准");
        list.add("最近采购/调拨价基准");
        myBottomPopup = new MyBottomPopup(this, list);
        myBottomPopup.showPopWindow();
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                salePriceSubType = position + 1 + "";
                tvAddGoodsPriceStandard.setText(list.get(position));
                myBottomPopup.dismissPop();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful scanner result with data goes into the open barcode dialog. Any cancelled
        // result, whatever its request code, shows the scan-cancelled toast.
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 二维码扫描
         */
        if (requestCode == 8721 && resultCode == RESULT_OK) {
            if (data != null) {
                String string = data.getExtras().getString("extra_string");
                scanDialog.setStr(string);
            }
        } else if (resultCode == RESULT_CANCELED) {
            Toast.makeText(context, "扫描已取消", Toast.LENGTH_SHORT).show();
        }

        // These branches are chosen by result code alone, whatever the request code: 1 cloud
        // goods, 2 category, 3 brand, 4 supplier, 29 location. Each copies the returned extras
        // into the form and its ids.
        switch (resultCode) {
            case 1:
                // A cloud goods result fills the form like the cloud goods dialog. It clears
                // brandId because only a brand name returns, and reloads prices only when a
                // category id came back.
                cloudId = data.getStringExtra("cloudID");
                String brand = data.getStringExtra("brand");
                String name = data.getStringExtra("goodName");
                String code = data.getStringExtra("goodCode");
                String oe = data.getStringExtra("oe");
                String factoryNumber = data.getStringExtra("factoryNumber");
                String spec = data.getStringExtra("spec");
                String unit = data.getStringExtra("unit");
                String erpId = data.getStringExtra("erpId");
                typeId = data.getStringExtra("typeId");
                tvAddGoodsCloudName.setText(name);
                tvAddGoodsCloudCode.setText(code);
                addGoodsErpIdEdt.setText(erpId);
                etAddGoodsName.setText(name);
                etAddGoodsBrand.setText(brand);
                brandId = "";
                etAddGoodsFactoryCode.setText(factoryNumber);
                etAddGoodsSpecification.setText(spec);
                tvAddGoodsUnit.setText(unit);
                tvAddGoodsType.setText(data.getStringExtra("typeName"));

                if (typeId != null && !typeId.isEmpty()) {
                    setGoodsPrice();
                }
                break;
            case 2:
                // A category result always reloads the price rules, even when the id is empty.
                typeId = data.getStringExtra("id");
                String typeName = data.getStringExtra("name");

                tvAddGoodsType.setText(typeName);
                setGoodsPrice();
                break;

            case 3:

                // Brand and supplier results bring both id and name, so the saved id matches the
                // shown text.
                brandId = data.getStringExtra("brandId");

                etAddGoodsBrand.setText(data.getStringExtra("brandName"));
                break;
            case 4:

                supplierId = data.getStringExtra("supplierId");
                etAddGoodsSupplier.setText(data.getStringExtra("supplierName"));
                break;
            case 29:

                // The returned location id replaces locationID together with the text.
                String location = data.getStringExtra("location");
                locationID = data.getStringExtra("locationID");
                etAddGoodsLocation.setText(location);
                break;
        }
        //选择图片返回
        if (requestCode == 25 && data != null) {
            // A picker result under request 25 with code 1004 appends each image path. An empty or
            // missing list changes nothing.
            if (resultCode == 1004) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images == null || images.size() == 0) return;
                for (ImageItem item : images) {
                    imgUrls.add(item.path);
                }
                adapter.update(imgUrls);
            }
        }
    }

    private void setGoodsUnit() {
        // Entry point for the unit tap; it only opens the popup.
        showGoodsUnit();

    }

    private void showGoodsUnit() {
        // The window is dimmed while the popup is open, and the dismiss listener restores full
        // alpha.
        bgAlpha(0.5f);
        View view = View.inflate(this, R.layout.popup_operate_goods_unit, null);
        TagFlowLayout tagFlowLayout = (TagFlowLayout) view.findViewById(R.id.tagFlowLayout);
        final TagAdapter<String> tagAdapter = new TagAdapter<String>(goodsUnitList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_popup_tag_operate_goods_unit, null);
                tv.setText(s);
                return tv;
            }
        };

        tagFlowLayout.setAdapter(tagAdapter);
        // The tag equal to the current unit text is preselected. Text that matches no tag selects
        // nothing.
        Set<Integer> set = new HashSet<>();
        for (int i = 0; i < goodsUnitList.size(); i++) {
            if (goodsUnitList.get(i).equals(tvAddGoodsUnit.getText().toString())) {
                set.add(i);
            }
        }
        tagAdapter.setSelectedList(set);
        // The popup spans the full width and 70% of the screen height, anchored to the bottom.
        mPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * .7));
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Selecting a tag copies its name. A deselect empties the set and clears the unit,
                // which the save check then rejects. The popup closes in either case.
                if (selectPosSet.size() > 0) {
                    tvAddGoodsUnit.setText(goodsUnitList.get(selectPosSet.iterator().next()));
                } else {
                    tvAddGoodsUnit.setText("");
                }

                mPopupWindow.dismiss();
            }
        });

    }

    //设置添加屏幕的背景透明度
    private void bgAlpha(float f) {
        // Window alpha 0.5 dims the screen and 1 restores it. FLAG_DIM_BEHIND is added on every
        // call and is not cleared here.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    private void queryGoodsUnitsList() {
        mOperateGoodUnitBeanObserver = new BaseObserver<List<OperateGoodUnitBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateGoodUnitBean> bean) {
                // The list is cleared first, so each response replaces the units. For the fixed
                // union id, the first unit also overwrites whatever unit is showing when the
                // response arrives.
                goodsUnitList.clear();
                if (bean != null && bean.size() > 0) {
                    if (ShareUtils.getUnionId().equals("E5BADFB5-AA28-4F4F-AA84-21F7EE9B0779")) {
                        tvAddGoodsUnit.setText(bean.get(0).getName());
                    }
                    for (OperateGoodUnitBean operateGoodUnitBean : bean) {
                        goodsUnitList.add(operateGoodUnitBean.getName());
                    }
                }
            }
        };

        RetrofitUtil.getInstance().getApiService().queryGoodsUnitsList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateGoodUnitBeanObserver);
    }

    private void setSoftKeyBoardListener() {

        // The bottom bar holding the save button hides while the soft keyboard is open and
        // reappears when it closes.
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                layoutBottom.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                layoutBottom.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setBusinessTypeData() {
        mOperateBusinessTypeObserver = new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> bean) {
                // The list is replaced on every response, and a null response leaves it empty. The
                // first type becomes the default only for the fixed union id.
                mBusinessTypeList = bean != null ? bean : new ArrayList<>();
                if (bean != null && bean.size() > 0) {
                    if (ShareUtils.getUnionId().equals("E5BADFB5-AA28-4F4F-AA84-21F7EE9B0779")) {
                        tvAddGoodsBusinessType.setText(bean.get(0).getName());
                        mBusinessTypeId = bean.get(0).getId();
                    }
                }
            }
        };

        // The wheel in setListener reads whatever mBusinessTypeList holds at tap time, so a tap
        // before this response shows the no-type toast.
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderBusinessType()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateBusinessTypeObserver);
    }


    /**
     * Fetches warehouses fresh on each call and opens a wheel preselected at mStorageIndex. The
     * wheel is anchored on tvAddGoodsWarehouse, while the picked name goes to tv_popup_Storage.
     * With isDetails true only the text changes; the one caller in this file passes false.
     */
    private void setStorageInfo(boolean isDetails, TextView tv_popup_Storage) {
        mOperateSelectStorageBeanObserver = new BaseObserver<List<OperateSelectStorageBean>>(this, true) {

            @Override
            public void onSuccess(List<OperateSelectStorageBean> bean) {
                mStorageList = bean != null ? bean : new ArrayList<>();
                mStrStorageList.clear();
                if (mStorageList.size() > 0) {
                    for (int i = 0; i < mStorageList.size(); i++) {
                        mStrStorageList.add((mStorageList.get(i).getStorageName()));
                    }
                }
                if (mStrStorageList.size() == 0) {
                    Toast.makeText(OperateAddGoodsActivity.this, "暂无仓库", Toast.LENGTH_SHORT).show();
                    return;
                }
                new BottomWheelView(OperateAddGoodsActivity.this, tvAddGoodsWarehouse, null, mStrStorageList, mStorageIndex).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String text, int index) {
                        tv_popup_Storage.setText(text);
                        // A new warehouse invalidates the chosen location, so locationID and the
                        // location text are cleared.
                        if (!isDetails) {
                            mStorageId = mStorageList.get(index).getId();
                            mStorageIndex = index;
                            locationID = "";
                            etAddGoodsLocation.setText("");
                            Log.e("ok: ", mBusinessTypeId);
                        }
                    }
                });
            }
        };

        RetrofitUtil.getInstance().getApiService().queryStorageListForAddGood()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSelectStorageBeanObserver);

    }

    private void setDefaultStorageInfo() {
        mOperateDefaultStorageBeanObserver = new BaseObserver<OperateSelectStorageBean>(this, true) {

            @Override
            public void onSuccess(OperateSelectStorageBean bean) {
                // A null default leaves the warehouse empty, so saving asks the user to choose
                // one.
                if (bean != null) {
                    tvAddGoodsWarehouse.setText(bean.getStorageName());
                    mStorageId = bean.getId();
                }
            }
        };

        RetrofitUtil.getInstance().getApiService().queryDefaultStorage()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateDefaultStorageBeanObserver);
    }

    private void setAddGoodData() {
        // Checks run in this order, and the first failure shows its message and stops, so nothing
        // is sent.
        if (StringUtils.isEmpty(etAddGoodsName.getText().toString())) {
            showTextDialog("请输入商品名称");
            return;
        }

        if (StringUtils.isEmpty(etAddGoodsBrand.getText().toString())) {
            showTextDialog("请选择品牌");
            return;
        }
        if (StringUtils.isEmpty(tvAddGoodsUnit.getText().toString())) {
            showTextDialog("请选择商品单位");
            return;
        }

        if (StringUtils.isEmpty(tvAddGoodsType.getText().toString())) {
            showTextDialog("请选择商品分类");
            return;
        }
        if (StringUtils.isEmpty(tvAddGoodsBusinessType.getText().toString())) {
            showTextDialog("请选择业务类型");
            return;
        }
        // Stock and cost are required only when their rows are visible, which isHide allows only
        // for a super shop with F004.
        if (layoutAddGoodsStartStock.getVisibility() == View.VISIBLE) {
            if (StringUtils.isEmpty(etAddGoodsStartStock.getText().toString())) {
                showTextDialog("请输入期初库存");
                return;
            }
        }
        if (layoutAddGoodsCost.getVisibility() == View.VISIBLE) {
            if (StringUtils.isEmpty(etAddGoodsCost.getText().toString())) {
                showTextDialog("请输入成本价");
                return;
            }
        }
        if (StringUtils.isEmpty(taxRateEdt.getText().toString())) {
            showTextDialog("请输入进项税率");
            return;
        }
        if (StringUtils.isEmpty(tvAddGoodsWarehouse.getText().toString())) {
            showTextDialog("请选择仓库");
            return;
        }
        // Every price row needs a sale price, and the message names the current price method.
        if (!mOperateGoodsPriceAdapter.getData().isEmpty()) {
            for (OperateGoodsPriceBean.PriceListBean data : mOperateGoodsPriceAdapter.getData()) {
                if (StringUtils.isEmpty(data.getSalePrice())) {
                    showTextDialog("请输入" + tvAddGoodsPriceMethod.getText().toString() + "," + "销售价");
                    return;
                }
            }
        }

        map = new HashMap<>();
        // cloudID is sent only when a cloud goods record was chosen. Cloud name and code are
        // always sent as text.
        if (!StringUtils.isEmpty(cloudId)) {
            map.put("cloudID", StringUtils.getNullOrString(cloudId));
        }
        map.put("cloudName", tvAddGoodsCloudName.getText().toString());
        map.put("cloudCode", tvAddGoodsCloudCode.getText().toString());
        // The ERP id is sent only when its row is visible.
        if (layoutAddGoodsErpId.getVisibility() == View.VISIBLE) {
            map.put("erpID", addGoodsErpIdEdt.getText().toString());
        }
        map.put("goodsName", etAddGoodsName.getText().toString());
        if (cbAddGoodsShare.isChecked()) {
            map.put("isSky", true);
        } else {
            map.put("isSky", false);
        }

        map.put("unit", tvAddGoodsUnit.getText().toString());
        map.put("categoryID", typeId);
        map.put("bizTagID", mBusinessTypeId);
        map.put("isDeleted", goodsState);
        map.put("brand", etAddGoodsBrand.getText().toString());

        map.put("helpWord", etAddGoodsHelpWord.getText().toString());

        map.put("brandID", brandId);
        map.put("spec", etAddGoodsSpecification.getText().toString());
        map.put("factoryCode", etAddGoodsFactoryCode.getText().toString());
        map.put("scanCode", etAddGoodsBarCode.getText().toString());
        map.put("oEMCode", etAddGoodsOE.getText().toString());
        map.put("origin", etAddGoodsPlace.getText().toString());
        // Hidden stock and cost rows are sent as "0" whatever their fields hold.
        if (layoutAddGoodsStartStock.getVisibility() == View.VISIBLE) {
            map.put("qty", etAddGoodsStartStock.getText().toString());
        } else {
            map.put("qty", "0");
        }
        if (layoutAddGoodsCost.getVisibility() == View.VISIBLE) {
            map.put("costPrice", etAddGoodsCost.getText().toString());
        } else {
            map.put("costPrice", "0");
        }

        map.put("inTaxRate", taxRateEdt.getText().toString());
        map.put("outTaxRate", salesRateEdt.getText().toString());

        map.put("storageID", mStorageId);
        map.put("storageName", tvAddGoodsWarehouse.getText().toString());

        // Empty sale and purchase prices are sent as the number 0; filled ones are sent as the
        // field text.
        if (StringUtils.isEmpty(etAddGoodsSalesPrice.getText().toString())) {
            map.put("salePrice", 0);
        } else {
            map.put("salePrice", etAddGoodsSalesPrice.getText().toString());
        }

        if (cbAddGoodsSalesPrice.isChecked()) {
            map.put("isUnifiedSalePricing", true);
        } else {
            map.put("isUnifiedSalePricing", false);
        }
        if (StringUtils.isEmpty(etAddGoodsPurchasePrice.getText().toString())) {
            map.put("purchasePrice", 0);
        } else {
            map.put("purchasePrice", etAddGoodsPurchasePrice.getText().toString());
        }

        if (cbAddGoodsPurchasePrice.isChecked()) {
            map.put("isUnifiedPurchasePricing", true);
        } else {
            map.put("isUnifiedPurchasePricing", false);
        }

        map.put("location", etAddGoodsLocation.getText().toString());
        map.put("locationID",StringUtils.getNullOrString(locationID));
        // supplierID is left out entirely when no supplier was picked.
        if (!StringUtils.isEmpty(supplierId)) {
            map.put("supplierID", supplierId);
        }

        if (rbAddGoodsSpareYes.isChecked()) {
            map.put("isStandingGoods", true);
        } else {
            map.put("isStandingGoods", false);
        }
        String lower = etAddGoodsLower.getText().toString();
        String upper = etAddGoodsUpper.getText().toString();
        // Empty inventory limits are sent as 0.
        if (StringUtils.isEmpty(lower)) {
            map.put("inventoryLimit", 0);
        } else {
            map.put("inventoryLimit", lower);
        }
        if (StringUtils.isEmpty(upper)) {
            map.put("inventoryCeiling", 0);
        } else {
            map.put("inventoryCeiling", upper);
        }

        // When both limits are filled, they are compared after rounding to two decimals half-up.
        // Example: lower 5.006 becomes 5.01 and upper 5.004 becomes 5.00, so saving stops. Lower
        // 5.004 and upper 5.001 both become 5.00 and pass.
        if (!StringUtils.isEmpty(lower) && !StringUtils.isEmpty(upper)) {
            BigDecimal bigDecimal2 = new BigDecimal(lower).setScale(2, BigDecimal.ROUND_HALF_UP);
            BigDecimal bigDecimal3 = new BigDecimal(upper).setScale(2, BigDecimal.ROUND_HALF_UP);
            int result = bigDecimal2.compareTo(bigDecimal3);
            if (result > 0) {
                showTextDialog("库存下限不能大于上限");
                return;
            }
        }
        map.put("matchPlateNumber", etAddGoodsCarNumber.getText().toString());
        map.put("matchCarModel", etAddGoodsCarType.getText().toString());
        map.put("comment", etAddGoodsRemark.getText().toString());

        map.put("isDeleted", goodsState);
        // The price rows are sent as one JSON string, together with the method and basis codes.
        map.put("goodsPrice", new Gson().toJson(mOperateGoodsPriceAdapter.getData()));
        map.put("salePriceType", salePriceType);
        map.put("salePriceSubType", salePriceSubType);
        Log.i("json1", new Gson().toJson(map));

        //有图片时先上传图片再保存
        if (imgUrls.size() > 0) {
            // The upload callback receives the uploaded URLs, which CommonUtils.listToString joins
            // into imgs before the save request goes out.
            new UploadImageUtils(OperateAddGoodsActivity.this).uploadImages(imgUrls, new IUpdateImageInterface() {
                @Override
                public void onUpdateFinish(List<?> urls) {
                    map.put("imgs", CommonUtils.listToString(urls));
                    saveGoodsInfo(map);
                }
            });
        } else {
            saveGoodsInfo(map);
        }
    }

    /**
     * Posts the collected map to addLocalGoods. On success it chains to goodsDetail, so the screen
     * closes only after both requests succeed.
     */
    public void saveGoodsInfo(Map map) {

        Log.i("json1", new Gson().toJson(map));
        mOperateAddGoodObserver = new BaseObserver<Object>(OperateAddGoodsActivity.this, true) {
            @Override
            public void onSuccess(Object bean) {
                // The save response is turned into a string and used as the new goods id for the
                // detail query.
                String goodsID = bean.toString();
                goodsDetail(goodsID);
            }
        };
        RetrofitUtil.getInstance().getApiService().addLocalGoods(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateAddGoodObserver);
    }

    public void goodsDetail(String goodsID){
        map = new HashMap<>();
        map.put("id", goodsID);

        BaseObserver o1 = new BaseObserver<OperateGoodsDetailsBean>(this, true) {
            @Override
            public void onSuccess(OperateGoodsDetailsBean bean) {
                // The saved goods is rebuilt as a one-item list. Catalogue fields come from the
                // detail response, while warehouse, location and purchase price come from the
                // form, with count 1.
                List<OperateProcureSelectGoodsBean.ItemsBean> list = new ArrayList<>();
                OperateProcureSelectGoodsBean.ItemsBean goodsBean =new OperateProcureSelectGoodsBean.ItemsBean();
                goodsBean.setId(goodsID);
                goodsBean.setBrandId(bean.getBrandID());
                goodsBean.setBrandName(bean.getBrandName());
                goodsBean.setGoodsName(bean.getGoodsName());
                goodsBean.setGoodsCode(bean.getGoodsCode());
                goodsBean.setFactoryCode(bean.getFactoryCode());
                goodsBean.setSpec(bean.getSpec());
                goodsBean.setStorageId(mStorageId);
                goodsBean.setStorageName(tvAddGoodsWarehouse.getText().toString());
                goodsBean.setCount("1");
                goodsBean.setPurchasePrice(etAddGoodsPurchasePrice.getText().toString());
                goodsBean.setLocationId(locationID);
                goodsBean.setLocation(etAddGoodsLocation.getText().toString());
                list.add(goodsBean);
                // In operate mode, a selection item is built with start stock as quantity,
                // discount 100 and changePrice 1. The goods selection screen is closed and the
                // item is posted as Notice 33. Any other non-empty mode returns the list as result
                // 300; with no mode, no result is set.
                if (!StringUtils.isEmpty(intentType)) {
                    if (intentType.equals("operate")) {
                        OperateSelectGoodsBean.ItemsBean selectGoodsBean = new OperateSelectGoodsBean.ItemsBean();
                        selectGoodsBean.setID(goodsBean.getId());
                        selectGoodsBean.setQty(StringUtils.getNullOrStringNum(etAddGoodsStartStock.getText().toString()));
                        selectGoodsBean.setBrandName(goodsBean.getBrandName());
                        selectGoodsBean.setGoodsName(goodsBean.getGoodsName());
                        selectGoodsBean.setGoodsCode(goodsBean.getGoodsCode());
                        selectGoodsBean.setFactoryCode(goodsBean.getFactoryCode());
                        selectGoodsBean.setSpec(goodsBean.getSpec());
                        selectGoodsBean.setDiscountNumber("100");
                        selectGoodsBean.setChangePrice("1");
                        selectGoodsBean.setBizTag(tvAddGoodsBusinessType.getText().toString());
                        // With a car type, the unit price comes from the price row carrying that
                        // car type id. If several rows match, the last wins; if none match, the
                        // unit price is not set. Without a car type it is 0.
                        if(!StringUtils.isEmpty(carTypeId)){
                            for (OperateGoodsPriceBean.PriceListBean bean1 : mOperateGoodsPriceAdapter.getData()) {
                                if (carTypeId.equals(bean1.getCarTypeID())) {//取当前车型对应的销售价
                                    selectGoodsBean.setUnitPrice(bean1.getSalePrice());
                                }
                            }
                        }else {
                            selectGoodsBean.setUnitPrice("0");
                        }
                        ActivityUtils.finishActivity(OperateSelectGoodsActivity.class);
                        post(new Notice(33, selectGoodsBean));

                  }else{
                        Intent intent = new Intent();
                        intent.putExtra("goods_data", (Serializable) list);
                        setResult(300, intent);
                  }

                }

                // One-key stocking also posts the list on EventBus and closes the procurement
                // selection screen. The screen finishes in every case.
                if(mOneKeyData!=null){
                    //一键备货
                    EventBus.getDefault().post(list);
                    ActivityUtils.finishActivity(OperateProcureSelectGoodsActivity.class);
                }

                finish();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateGoodsDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o1);
    }
    /**
     * Answers true to the base class bus-binding hook for this screen.
     */
    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }
}
