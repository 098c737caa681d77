/*
 * Edits an existing goods record identified by the "id" intent extra. It fetches the record, fills
 * the form, then lets the user change fields through dialogs, wheel pickers, a unit popup, image
 * picking, barcode scanning and child activities. Picked IDs and codes are kept in string fields
 * (cloudId, brandId, typeId, supplierId, mBusinessTypeId, goodsState) alongside the visible text.
 * The details response triggers a second request for the price data, and saving cannot go ahead
 * until that price data has arrived. On confirm, the required fields are validated and every field
 * is copied into the shared map. Any images are uploaded first, and then the map is posted to the
 * edit endpoint, which closes the screen on success.
 */
package com.calrovex.dms.activitys.operate.goods;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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

import com.blankj.utilcode.util.ScreenUtils;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;
import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectSupplierActivity;
import com.calrovex.dms.adapters.MyImageDialog;
import com.calrovex.dms.adapters.PartsMallGridViewImageMax6Adapter;
import com.calrovex.dms.bean.OperateAddGoodsBrandBean;
import com.calrovex.dms.bean.OperateGoodUnitBean;
import com.calrovex.dms.bean.OperateGoodsDetailsBean;
import com.calrovex.dms.bean.OperateGoodsPriceBean;
import com.calrovex.dms.bean.OperateGoodsTypeBean;
import com.calrovex.dms.bean.OperateProcureSelectGoodsBean;
import com.calrovex.dms.bean.OperateRepairOrderBusinessTypeBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.dialog.BrandListDialog;
import com.calrovex.dms.lf.dialog.CategoryListDialog;
import com.calrovex.dms.lf.dialog.ScanListDialog;
import com.calrovex.dms.lf.utils.AppPackageNameUtil;
import com.calrovex.dms.lf.utils.DisplayUtil;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.interfaces.IUpdateImageInterface;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.UploadImageUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.SoftKeyBoardListener;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyGridView;
import com.calrovex.dms.views.MyTitleBar;
import com.lzy.imagepicker.bean.ImageItem;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The edit form's visible text and the hidden ID fields must be kept in step. Every picker or
 * result handler that changes a name also updates its matching ID field, because the save request
 * sends both.
 */
public class OperateUpdateGoodsActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_add_goods_cloud_name)
    TextView tvAddGoodsCloudName;
    @BindView(R.id.tv_add_goods_cloud_code)
    TextView tvAddGoodsCloudCode;
    @BindView(R.id.add_goods_erp_id_edt)
    EditText addGoodsErpIdEdt;
    @BindView(R.id.et_add_goods_name)
    EditText etAddGoodsName;
    @BindView(R.id.et_add_goods_brand)
    TextView etAddGoodsBrand;
    @BindView(R.id.tv_add_goods_unit)
    TextView tvAddGoodsUnit;
    @BindView(R.id.tv_add_goods_type)
    TextView tvAddGoodsType;
    @BindView(R.id.et_add_goods_specification)
    EditText etAddGoodsSpecification;
    @BindView(R.id.et_add_goods_factory_code)
    EditText etAddGoodsFactoryCode;
    @BindView(R.id.state_txt)
    TextView stateTxt;
    @BindView(R.id.et_add_goods_BarCode)
    TextView etAddGoodsBarCode;
    @BindView(R.id.et_add_goods_OE)
    EditText etAddGoodsOE;
    @BindView(R.id.et_add_goods_place)
    EditText etAddGoodsPlace;
    @BindView(R.id.tv_add_goods_business_type)
    TextView tvAddGoodsBusinessType;
    @BindView(R.id.et_add_goods_supplier)
    TextView etAddGoodsSupplier;
    @BindView(R.id.img_add_goods_shift_show)
    ImageView imgAddGoodsShiftShow;
    @BindView(R.id.tv_add_goods_shift_show)
    TextView tvAddGoodsShiftShow;
    @BindView(R.id.layout_add_goods_shift_show)
    LinearLayout layoutAddGoodsShiftShow;
    @BindView(R.id.layout_add_goods_erp_id)
    LinearLayout layoutAddGoodsErpId;
    @BindView(R.id.layout_top)
    LinearLayout layoutTop;
    @BindView(R.id.et_add_goods_help_word)
    EditText etAddGoodsHelpWord;
    @BindView(R.id.et_add_goods_CarNumber)
    EditText etAddGoodsCarNumber;
    @BindView(R.id.et_add_goods_CarType)
    EditText etAddGoodsCarType;
    @BindView(R.id.rb_add_goods_spare_yes)
    RadioButton rbAddGoodsSpareYes;
    @BindView(R.id.rb_add_goods_spare_no)
    RadioButton rbAddGoodsSpareNo;
    @BindView(R.id.et_add_goods_remark)
    EditText etAddGoodsRemark;
    @BindView(R.id.img_list)
    MyGridView imgList;
    @BindView(R.id.tv_aad_goods_ok)
    TextView tvAadGoodsOk;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.layout_add_goods_show)
    LinearLayout layoutAddGoodsShow;
    @BindView(R.id.et_add_goods_code)
    EditText etAddGoodsCode;
    @BindView(R.id.layout_goods_code)
    LinearLayout layoutGoodsCode;
    @BindView(R.id.sales_rate_edt)
    EditText salesRateEdt;
    @BindView(R.id.cb_add_goods_share)
    CheckBox cbAddGoodsShare;

    /**
     * Holds the launching intent. It is read once in getExtras to get the goods id.
     */
    private Intent mIntent;
    /**
     * Reused for every child activity launch. Both the supplier and the cloud-goods pickers start
     * with request code 0, so onActivityResult tells their results apart by resultCode instead.
     */
    private Intent intent = new Intent();
    /**
     * Sent as "id" both when fetching details and when saving. If the extra is missing this stays
     * null and is sent as null.
     */
    private String id; // 商品id
    /**
     * Set from the loaded record or from a cloud-goods pick. It is sent as "cloudID" only when
     * non-empty.
     */
    private String cloudId = "";// 云商品id
    private String brandId = "";//品牌id
    /**
     * Category ID. A category pick of "-1" sets it to "", and the cloud-goods result replaces it
     * with the "typeId" extra.
     */
    private String typeId;//分类id
    private String supplierId = "";//供应商id
    private PopupWindow mPopupWindow;
    private String locationID = "";// 货位ID
    private String mStorageId = "";// 库位ID
    List<String> goodsUnitList = new ArrayList<>();
    private BaseObserver<List<OperateGoodUnitBean>> mOperateGoodUnitBeanObserver;
    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList = new ArrayList<>();
    List<String> mStrBusinessTypeList = new ArrayList<>();
    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;
    private BaseObserver<Object> mOperateAddGoodObserver;
    private String mBusinessTypeId = ""; //业务类型Id
    /**
     * Index of the last business type picked in the wheel, used as the wheel's starting position.
     * It stays 0 until the user picks once, even when the loaded record already has a business
     * type.
     */
    private int mBusinessTypeIndex = 0;
    /**
     * Both sale price type values keep their "1" default in this class and are sent unchanged on
     * save.
     */
    private String salePriceType = "1"; // 商品售价类型 默认1
    private String salePriceSubType = "1"; // 商品售价子类型 默认1
    private PartsMallGridViewImageMax6Adapter adapter;
    /**
     * Holds both server image strings (split from the record's imgs) and local picked paths. The
     * grid adapter, the delete callback and the upload all work from this list.
     */
    private List<Object> imgUrls = new ArrayList<>();
    /**
     * Status code as a string. It is written from the record's isDeleted value and from the status
     * wheel index, then sent as "isDeleted".
     */
    private String goodsState = "0";//商品状态 0--正常采销 1--停用 2--售完即止 3--停止销售
    /**
     * Starts as an empty bean so setGoodsPrice can be re-run from the save path even before
     * details arrive. It is replaced by the fetched record.
     */
    private OperateGoodsDetailsBean goodsDetailsBean = new OperateGoodsDetailsBean();
    /**
     * Stays null until the price request succeeds. setAddGoodData refuses to save while it is
     * null, because the price list is part of the save request.
     */
    private OperateGoodsPriceBean goodsPriceBean;
    /**
     * Kept so a scan result in onActivityResult can be passed back into the open barcode dialog.
     */
    private ScanListDialog scanDialog;
    private OperateProcureSelectGoodsBean.ItemsBean mOneKeyData;
    /**
     * Shared request map. The details, price and save paths each replace it with a fresh HashMap
     * before filling it.
     */
    private HashMap<String, Object> map;

    /**
     * Rebuilt on each barcode-field tap from the comma-separated text.
     */
    private ArrayList<String> scanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate runs, so any base-class code in it that touches
        // the bound fields sees them set.
        setContentView(R.layout.activity_operate_update_goods);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // Reads the goods id that every request in this screen depends on.
        mIntent = getIntent();
        id = mIntent.getStringExtra("id");
    }


    @Override
    protected void initData() {
        titleBar.setTitle("编辑商品");
        // 初始化图片
        adapter = new PartsMallGridViewImageMax6Adapter(OperateUpdateGoodsActivity.this, imgUrls, 3);
        // The adapter is created here and setListener calls adapter.setDelImg, so initData must
        // run before setListener or that call dereferences null.
        imgList.setAdapter(adapter);
        // Passing true makes the details observer show its loading dialog during the first fetch.
        setTvGoodsDetailsData(true);
        isHide();


    }


    /**
     * Fetches the record by id and copies it into the form and ID fields. The success path also
     * starts the price request, so price data always follows a details load.
     */
    private void setTvGoodsDetailsData(boolean isShowDialog) {
        map = new HashMap<>();
        map.put("id", this.id);
        BaseObserver<OperateGoodsDetailsBean> goodsDetailsBeanObserver = new BaseObserver<OperateGoodsDetailsBean>(OperateUpdateGoodsActivity.this, isShowDialog) {
            @Override
            public void onSuccess(OperateGoodsDetailsBean bean) {
                // Stored so a later save attempt can re-request prices using this record's
                // category and ID.
                goodsDetailsBean = bean;

                // Fires the price request before the form is filled. The two requests then run
                // independently and the save path checks for the price result.
                setGoodsPrice(bean);
                tvAddGoodsCloudName.setText(StringUtils.getNullOrString(bean.getCloudName()));
                tvAddGoodsCloudCode.setText(StringUtils.getNullOrString(bean.getCloudCode()));
                addGoodsErpIdEdt.setText(StringUtils.getNullOrString(bean.getErpID()));
                cloudId = StringUtils.getNullOrString(bean.getCloudID());
                etAddGoodsName.setText(StringUtils.getNullOrString(bean.getGoodsName()));
                etAddGoodsCode.setText(StringUtils.getNullOrString(bean.getGoodsCode()));
                // A non-empty SkyID marks the record as shared, so the share box starts checked.
                // Saving sends the box state as "isSky".
                if (!StringUtils.isEmpty(bean.getSkyID())) {
                    cbAddGoodsShare.setChecked(true);
                } else {
                    cbAddGoodsShare.setChecked(false);

                }
                etAddGoodsBrand.setText(StringUtils.getNullOrString(bean.getBrandName()));

                // Logs the SkyID, super-shop flag and F004 permission result together, the same
                // inputs the next branch decides on.
                Log.i("json1", bean.getSkyID() + ShareUtils.getSuperShop() + CheckPermission.getOperatePermission("F004"));
                // 判断是否克隆商品
                if (ShareUtils.getSuperShop() && CheckPermission.getOperatePermission("F004")) {
                    // A super shop with F004 can edit everything except the cloud code, even for a
                    // record with a SkyID. The shared-record lock below applies only when that
                    // check fails.
                    tvAddGoodsCloudCode.setEnabled(false);

                } else if (!StringUtils.isEmpty(bean.getSkyID())) {
                    // 克隆商品禁止编辑基础信息
                    addGoodsErpIdEdt.setFocusable(false);// 阻止编辑
                    // For a shared record without super-shop F004 rights, the base fields are
                    // disabled. The ERP field is made non-focusable instead of disabled, so it
                    // still shows but cannot be typed into.
                    tvAddGoodsCloudName.setEnabled(false);
                    tvAddGoodsCloudCode.setEnabled(false);
                    etAddGoodsBrand.setEnabled(false);
                    etAddGoodsName.setEnabled(false);
                    etAddGoodsCode.setEnabled(false);
                    tvAddGoodsUnit.setEnabled(false);
                    etAddGoodsSpecification.setEnabled(false);
                    etAddGoodsFactoryCode.setEnabled(false);
                    tvAddGoodsType.setEnabled(false);
                    etAddGoodsPlace.setEnabled(false);
                    etAddGoodsOE.setEnabled(false);
                    etAddGoodsBarCode.setEnabled(false);
                    tvAddGoodsBusinessType.setEnabled(false);

                } else {
                    // In every branch the cloud code field ends up disabled.
                    tvAddGoodsCloudCode.setEnabled(false);
                }

                brandId = StringUtils.getNullOrString(bean.getBrandID());
                tvAddGoodsUnit.setText(StringUtils.getNullOrString(bean.getUnit()));
                tvAddGoodsType.setText(StringUtils.getNullOrString(bean.getCategoryNameTwo()));
                typeId = StringUtils.getNullOrString(bean.getCategoryID());
                tvAddGoodsBusinessType.setText(StringUtils.getNullOrString(bean.getBizTagName()));
                mBusinessTypeId = StringUtils.getNullOrString(bean.getBizTagID());
                // Maps the isDeleted string to an index for the status label. For example, "2"
                // gives s = 2 and the label 售完即止. Any value outside "0" to "3" leaves s at -1 and
                // the label empty.
                int s = -1;
                switch (bean.isIsDeleted()) {
                    case "0":
                        s = 0;
                        break;
                    case "1":
                        s = 1;
                        break;
                    case "2":
                        s = 2;
                        break;
                    case "3":
                        s = 3;
                        break;
                }
                // The labels here are in the same order as the status wheel list in setListener.
                // That is why a wheel index can be stored directly as goodsState.
                String state = "";
                switch (s) {
                    case 0:
                        state = "正常采销";
                        break;
                    case 1:
                        state = "停用";
                        break;
                    case 2:
                        state = "售完即止";
                        break;
                    case 3:
                        state = "停止销售";
                        break;
                }
                stateTxt.setText(StringUtils.getNullOrString(state));
                // goodsState takes the raw server value, not s. An unknown value such as "5" is
                // therefore kept and sent back unchanged on save.
                goodsState = StringUtils.getNullOrString(bean.isIsDeleted());
                etAddGoodsSpecification.setText(StringUtils.getNullOrString(bean.getSpec()));
                etAddGoodsFactoryCode.setText(StringUtils.getNullOrString(bean.getFactoryCode()));
                etAddGoodsBarCode.setText(StringUtils.getNullOrString(bean.getScanCode()));
                etAddGoodsOE.setText(StringUtils.getNullOrString(bean.getOEMCode()));
                etAddGoodsPlace.setText(StringUtils.getNullOrString(bean.getOrigin()));
                etAddGoodsHelpWord.setText(StringUtils.getNullOrString(bean.getHelpWord()));
                salesRateEdt.setText(StringUtils.getNullOrString(bean.getOutTaxRate()));//销项税率
                etAddGoodsSupplier.setText(StringUtils.getNullOrString(bean.getSupplierName()));
                supplierId = StringUtils.getNullOrString(bean.getSupplierID());
                // The two radio buttons are set as opposites so exactly one reflects the
                // standing-goods flag.
                rbAddGoodsSpareYes.setChecked(bean.isIsStandingGoods());
                rbAddGoodsSpareNo.setChecked(!bean.isIsStandingGoods());
                etAddGoodsCarNumber.setText(StringUtils.getNullOrString(bean.getMatchPlateNumber()));
                etAddGoodsCarType.setText(StringUtils.getNullOrString(bean.getMatchCarModel()));
                etAddGoodsRemark.setText(StringUtils.getNullOrString(bean.getComment()));
                // Images are replaced only when the record has some. The field is reassigned and
                // the adapter updated together, so the delete callback and upload use the same
                // list the grid shows.
                if (!StringUtils.isEmpty(bean.getImgs())) {
                    imgUrls = CommonUtils.stringToList(bean.getImgs());// 拆分图片
                    adapter.update(imgUrls);
                }

            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);

            }
        };

        // The request runs on the IO scheduler and the observer runs on the main thread, so the
        // view updates in onSuccess are on the UI thread.
        RetrofitUtil.getInstance().getApiService().queryOperateGoodsDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(goodsDetailsBeanObserver);
    }


    /**
     * Requests price data keyed by the record's category ID and goods ID. On success it only
     * stores the bean, which the save step later serializes.
     */
    private void setGoodsPrice(OperateGoodsDetailsBean itemsBean) {
        map = new HashMap<>();
        map.put("categoryID", StringUtils.getNullOrString(itemsBean.getCategoryID()));
        map.put("goodsID", StringUtils.getNullOrString(itemsBean.getID()));
        BaseObserver<OperateGoodsPriceBean> observer = new BaseObserver<OperateGoodsPriceBean>(OperateUpdateGoodsActivity.this, true) {
            @Override
            public void onSuccess(OperateGoodsPriceBean bean) {

                // Once set, this unblocks setAddGoodData.
                goodsPriceBean = bean;

            }

        };
        RetrofitUtil.getInstance().getApiService().queryGoodsPrice(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    // 判断云商品和erp编号下隐藏
    private void isHide() {
        // 隐藏
        layoutAddGoodsShow.setVisibility(View.GONE);
        // 旋转箭头
        imgAddGoodsShiftShow.setRotation(180);
        // The collapsed state set here (hidden section, arrow at 180, 展开更多) matches what the
        // toggle in setListener expects when it finds the section not visible.
        tvAddGoodsShiftShow.setText("展开更多");

        // The ERP row starts hidden. Its visibility later decides whether "erpID" is included in
        // the save request.
        layoutAddGoodsErpId.setVisibility(View.GONE);


        // 超级店且有权限F004时显示erp商品编码和共享选项
        if (ShareUtils.getSuperShop() && CheckPermission.getOperatePermission("F004")) {
            // The same super-shop plus F004 check as in the details callback decides whether the
            // share box and ERP row are shown.
            cbAddGoodsShare.setVisibility(View.VISIBLE);
            layoutAddGoodsErpId.setVisibility(View.VISIBLE);
        }


        // When AppPackageNameUtil.isT3AndL3 is true, the goods code becomes read-only and is
        // restyled.
        if (AppPackageNameUtil.isT3AndL3(this)) {// 给商品编码加背景
            etAddGoodsCode.setEnabled(false);
            // Adds 10dp left padding and 10dp right, 5dp top and 5dp bottom margins, converted to
            // pixels for the current screen density, before applying a rounded grey background.
            etAddGoodsCode.setPadding(DisplayUtil.dp2px(context, 10), 0, 0, 0);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) etAddGoodsCode.getLayoutParams();
            lp.rightMargin = (DisplayUtil.dp2px(context, 10));
            lp.topMargin = (DisplayUtil.dp2px(context, 5));
            lp.bottomMargin = (DisplayUtil.dp2px(context, 5));
            etAddGoodsCode.setLayoutParams(lp);
            etAddGoodsCode.setBackground(getResources().getDrawable(R.drawable.shape_corner_5dp_f6f6f6_bg));
        }

    }


    /**
     * Wires every click handler. It relies on adapter already existing, as set up in initData.
     */
    @Override
    protected void setListener() {
        // 后退
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 展开更多
        layoutAddGoodsShiftShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler first asks NoDoubleClickUtils with the view id and returns early on
                // a repeated tap. This stops quick taps from opening two dialogs or firing two
                // requests.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // Toggles the extra section. Expanding sets the arrow to 0 with 收起, and collapsing
                // sets it back to 180 with 展开更多.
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

        // 选择品牌
        etAddGoodsBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The brand dialog returns an OperateAddGoodsBrandBean, and both its id and name
                // are copied so the saved brandID matches the shown brand.
                new BrandListDialog(context, OperateUpdateGoodsActivity.this, true, "选择品牌", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String source) {
                        OperateAddGoodsBrandBean brandBean = (OperateAddGoodsBrandBean) object;
                        // A dialog brand pick overwrites any brandId that a cloud-goods result had
                        // cleared.
                        brandId = brandBean.getId();
                        etAddGoodsBrand.setText(brandBean.getBrandName());
                    }
                });


            }
        });

        // 选择供应商
        etAddGoodsSupplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The supplier picker's result comes back through onActivityResult as resultCode
                // 4.
                intent = new Intent(OperateUpdateGoodsActivity.this, OperateSelectSupplierActivity.class);
                startActivityForResult(intent, 0);
            }
        });

        // 选择商品单位
        tvAddGoodsUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // setGoodsUnit loads units on first use and then reuses the cached list.
                setGoodsUnit();
            }
        });

        // 选择品类
        tvAddGoodsType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                new CategoryListDialog(context, OperateUpdateGoodsActivity.this, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String source) {

                        OperateGoodsTypeBean typeBean = (OperateGoodsTypeBean) object;
                        // The category dialog's "-1" entry clears both the category ID and label.
                        // Any other entry sets both from the bean.
                        if (typeBean.getId().equals("-1")) {
                            typeId = "";
                            tvAddGoodsType.setText("");
                        } else {
                            typeId = typeBean.getId();
                            String typeName = typeBean.getName();
                            tvAddGoodsType.setText(typeName);
                        }
                    }
                });
            }
        });

        // 跳转选择云商品
        tvAddGoodsCloudName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cloud-name field opens the cloud-goods picker with no extra check. Its
                // result is handled in onActivityResult as resultCode 1.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                //到选择云商品页面
                intent = new Intent(OperateUpdateGoodsActivity.this, OperateSelectCloudGoodsActivity.class);
                startActivityForResult(intent, 0);
            }
        });
        // 跳转选择云商品
        tvAddGoodsCloudCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The cloud-code field opens the picker only while its text is empty, so a record
                // that already has a cloud code cannot be re-linked from here.
                if (!StringUtils.isEmpty(tvAddGoodsCloudCode.getText().toString())) {
                    return;
                }
                //到选择云商品页面
                intent = new Intent(OperateUpdateGoodsActivity.this, OperateSelectCloudGoodsActivity.class);
                startActivityForResult(intent, 0);
            }
        });

        // 选择业务类型
        tvAddGoodsBusinessType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // false means a pick updates mBusinessTypeId and mBusinessTypeIndex as well as the
                // label.
                setBusinessTypeData(false, tvAddGoodsBusinessType);
            }
        });

        // 状态
        stateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The label order must stay 0 to 3 as in the details switch, because the picked
                // index itself becomes goodsState.
                List<String> list = new ArrayList<>();
                list.add("正常采销");
                list.add("停用");
                list.add("售完即止");
                list.add("停止销售");
                new BottomWheelView(OperateUpdateGoodsActivity.this, "商品状态", stateTxt, list)
                        .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String text, int index) {
                                // For example, picking 停止销售 gives index 3 and goodsState "3".
                                goodsState = index + "";
                            }
                        });
            }
        });

        // 确定
        tvAadGoodsOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Validation, optional upload and the save request all start from setAddGoodData.
                setAddGoodData();

            }
        });

        // 选择或拍照图片
        imgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap at the position equal to the image count opens the image picker; with two
                // images, position 2 does this. Lower positions open that image full size. The 25
                // passed here is the request code that onActivityResult checks before adding
                // picked images.
                if (position == imgUrls.size()) {
                    // 选择或拍照图片
                    CommonUtils.showImagePopWindow(OperateUpdateGoodsActivity.this, OperateUpdateGoodsActivity.this, 25, imgUrls.size());
                } else {
                    // 查看大图
                    MyImageDialog myDialog = new MyImageDialog(context, imgUrls.get(position));
                    myDialog.show();
                }
            }
        });

        // 删除选择图片
        adapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int position) {
                // Removes from the same list the grid and upload use, then refreshes the grid.
                imgUrls.remove(position);
                adapter.update(imgUrls);
            }
        });

        // Registers the keyboard listener that hides the bottom bar while the keyboard is up.
        setSoftKeyBoardListener();

        // 输入框扫描事件
        etAddGoodsBarCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The barcode field holds several codes joined by commas. A tap splits them into
                // scanList, one dialog row per code.
                String code = etAddGoodsBarCode.getText().toString();
                scanList.clear();
                // Empty text becomes one blank entry, so the dialog opens with a single empty row
                // instead of none.
                if (StringUtils.isEmpty(code)) {
                    scanList.add("");
                } else {
                    // For example, "A1,B2" becomes ["A1", "B2"].
                    String[] codes = code.split(",");
                    for (String s : codes) {
                        scanList.add(s);
                    }
                }

                // The dialog gets the activity and the shared scanList. Its callback's source
                // string picks between launching the scanner and applying the edited list.
                scanDialog = new ScanListDialog(context, OperateUpdateGoodsActivity.this, etAddGoodsCode, scanList, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String source) {
                        switch (source) {
                            case "scan":
                                // The scanner launches only after PermissionsMangerUtils runs the
                                // callback for "scan". The scan result comes back through
                                // onActivityResult into scanDialog.
                                new PermissionsMangerUtils(context, "scan", () -> {
                                    ScanConfig config = new ScanConfig()
                                            .setShowFlashlight(true) // 显示闪光灯
                                            .setShowGalary(false) // 不显示相册
                                            .setNeedRing(true); // 需要响铃
                                    ZBarCaptureActivity.launch(OperateUpdateGoodsActivity.this, config);
                                });
                                break;
                            case "select":
                                // The dialog passes back its edited list of codes.
                                List<String> list = (List<String>) object;

                                // Non-empty codes are joined with a trailing comma, which is then
                                // cut off. For example, ["A1", "", "B2"] gives "A1,B2," and then
                                // "A1,B2". All-empty input gives "".
                                String codes = "";
                                for (String s : list) {
                                    if (!StringUtils.isEmpty(s)) {
                                        codes += s + ",";
                                    }
                                }
                                // 去掉末尾的逗号
                                etAddGoodsBarCode.setText(codes.isEmpty() ? "" : codes.substring(0, codes.length() - 1));
                                break;
                        }
                    }
                });

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are routed two ways: the scan branch by request code, and the switch by
        // resultCode. A scan result does not match any of those resultCode cases.
        super.onActivityResult(requestCode, resultCode, data);
        // 扫码结果
        if (requestCode == 8721 && resultCode == RESULT_OK && data != null) {
            // The scanned string is handed to the open barcode dialog, which must still exist from
            // a previous barcode-field tap.
            String result = data.getExtras().getString("extra_string");
            scanDialog.setStr(result);
        }

        // Child pickers report which kind of data they return through resultCode: 1 cloud goods, 2
        // category, 3 brand, 4 supplier, and 1004 with request code 25 for images.
        switch (resultCode) {
            case 1:
                // A cloud-goods pick replaces the cloud ID, names, codes, brand, spec, factory
                // code, unit and category in one step.
                cloudId = data.getStringExtra("cloudID");
                String brand = data.getStringExtra("brand");
                String GoodName = data.getStringExtra("goodName");
                String goodCode = data.getStringExtra("goodCode");
                String oe = data.getStringExtra("oe");
                String factoryNumber = data.getStringExtra("factoryNumber");
                String spec = data.getStringExtra("spec");
                String unit = data.getStringExtra("unit");
                String erpid = data.getStringExtra("erpId");
                typeId =  data.getStringExtra("typeId");
                tvAddGoodsCloudName.setText(GoodName);
                tvAddGoodsCloudCode.setText(goodCode);
                addGoodsErpIdEdt.setText(erpid);

                etAddGoodsName.setText(GoodName);
                etAddGoodsBrand.setText(brand);
                // Spec and factory code are re-enabled, so they become editable again even if the
                // shared-record lock had disabled them.
                etAddGoodsSpecification.setEnabled(true);
                etAddGoodsFactoryCode.setEnabled(true);
                // The brand ID is cleared, so the saved "brandID" is empty and only the brand name
                // from the cloud goods is sent unless a brand is picked afterwards.
                brandId = "";
                etAddGoodsFactoryCode.setText(factoryNumber);
                etAddGoodsSpecification.setText(spec);
                tvAddGoodsUnit.setText(unit);
                tvAddGoodsType.setText(data.getStringExtra("typeName"));
                break;
            case 2:// 商品分类
                // The category result uses the "id" and "name" extras, unlike the cloud result's
                // "typeId" and "typeName".
                typeId = data.getStringExtra("id");
                String s = data.getStringExtra("name");
                tvAddGoodsType.setText(s);
                break;
            case 3:// 选择商品品牌
                // Copies the brand ID and name so they stay paired for the save request.
                brandId = data.getStringExtra("brandId");
                etAddGoodsBrand.setText(data.getStringExtra("brandName"));
                break;
            case 4:// 选择供应商
                supplierId = data.getStringExtra("supplierId");
                etAddGoodsSupplier.setText(data.getStringExtra("supplierName"));
                break;
            case 1004:
                // 处理照片选择
                if (requestCode == 25) {
                    // Picked images are added only for request code 25, the code passed when
                    // opening the image picker.
                    if (data != null) {
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        // An empty or missing selection leaves the list unchanged.
                        if (images == null || images.size() == 0) {
                            return;
                        }
                        // Picked local paths are appended after any existing images, so the upload
                        // step later receives both kinds together.
                        for (ImageItem item : images) {
                            imgUrls.add(item.path);
                        }
                        adapter.update(imgUrls);
                    }
                }
                break;
        }
    }


    /**
     * 单位选择
     */
    private void setGoodsUnit() {
        // The first tap fetches units and shows the popup when they arrive. Later taps show the
        // cached list at once.
        if (goodsUnitList.size() == 0) {
            queryGoodsUnitsList();
        } else {
            showGoodsUnit();
        }


    }


    /**
     * Builds a bottom popup of unit tags at 70% of screen height, with the current unit
     * preselected. Picking a tag sets the unit text and closes the popup.
     */
    private void showGoodsUnit() {
        View view = null;
        // Dims the window to 0.5 while the popup is open. The dismiss listener restores it to 1.
        bgAlpha(0.5f);
        view = View.inflate(this, R.layout.popup_operate_goods_unit, null);
        TagFlowLayout tagFlowLayout = (TagFlowLayout) view.findViewById(R.id.tagFlowLayout);
        tagFlowLayout.setAdapter(new TagAdapter<String>(goodsUnitList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView view = (TextView) getLayoutInflater().inflate(R.layout.item_popup_tag_operate_goods_unit, null);
                view.setText(o);
                return view;
            }
        });


        // Marks any tag whose text equals the current unit. For example, with units ["个", "件"] and
        // the field showing 件, the selected set is {1}.
        TagAdapter<String> tagAdapter = (TagAdapter<String>) tagFlowLayout.getAdapter();
        Set<Integer> keySet = new HashSet<>();
        for (int i = 0; i < goodsUnitList.size(); i++) {
            if (goodsUnitList.get(i).equals(tvAddGoodsUnit.getText().toString())) {
                keySet.add(i);
            }
        }
        tagAdapter.setSelectedList(keySet);


        // For example, a 2000px tall screen gives a 1400px popup.
        int h = (int) (ScreenUtils.getScreenHeight() * 0.7);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, h);
        // A background drawable plus focusable lets the popup close on an outside tap or the back
        // key, which also triggers the restoring dismiss listener.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true); // 设置可以获取焦点
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);  // 设置弹出窗体的动画效果
        // 显示在底部
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        //解决阴影
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //退出时调用该方法恢复界面的透明
                bgAlpha(1f);
            }
        });

        // Taking the set's first element covers single selection. An empty set, from deselecting
        // the current tag, clears the unit.
        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (selectPosSet.size() > 0) {
                    tvAddGoodsUnit.setText(goodsUnitList.get(selectPosSet.iterator().next()));
                } else {
                    tvAddGoodsUnit.setText("");
                }

                // Any selection change closes the popup.
                mPopupWindow.dismiss();
            }
        });
    }

    // 设置背景透明度，1为不变暗
    private void bgAlpha(float bgAlpha) {
        //背景不透明度设置
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The alpha set on the window's attributes, with dimming on, darkens the screen behind the
        // popup. A value of 1 removes the darkening.
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    /**
     * Fetches units and appends their names to the cache. It is called only while the cache is
     * empty, so the append cannot duplicate entries.
     */
    private void queryGoodsUnitsList() {
        // 商品单位
        mOperateGoodUnitBeanObserver = new BaseObserver<List<OperateGoodUnitBean>>(OperateUpdateGoodsActivity.this, true) {
            @Override
            public void onSuccess(List<OperateGoodUnitBean> list) {
                // A null or empty response adds nothing, so the popup shows empty and the next tap
                // fetches again.
                if (list != null && list.size() > 0) {
                    for (OperateGoodUnitBean bean : list) {
                        goodsUnitList.add(bean.getName());
                    }
                }
                // The popup is shown from the callback so that it opens with the loaded units.
                showGoodsUnit();

            }
        };

        RetrofitUtil.getInstance().getApiService().queryGoodsUnitsList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateGoodUnitBeanObserver);
    }


    //软键盘
    private SoftKeyBoardListener softKeyBoardListener;

    /**
     * Hides the bottom action bar while the soft keyboard is shown and brings it back when the
     * keyboard hides.
     */
    private void setSoftKeyBoardListener() {

        //软键盘管理类
        softKeyBoardListener = new SoftKeyBoardListener(OperateUpdateGoodsActivity.this);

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

    /**
     * Fetches business types on every call and shows them in a bottom wheel. isDetails chooses
     * whether a pick only sets the label or also updates the stored ID and index.
     */
    private void setBusinessTypeData(boolean isDetails, TextView tv_popup_businessType) {
        // 业务类型
        mOperateBusinessTypeObserver = new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>
                (OperateUpdateGoodsActivity.this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> list) {
                // Keeps the full beans so the picked wheel index maps back to an ID.
                mBusinessTypeList = list;
                // The name list is cleared before refilling, so repeated taps do not pile up
                // duplicate entries.
                mStrBusinessTypeList.clear();
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        mStrBusinessTypeList.add(list.get(i).getName());
                    }
                }
                // When the server returns no types, a toast is shown instead of the wheel.
                if (mStrBusinessTypeList.size() == 0) {
                    Toast.makeText(OperateUpdateGoodsActivity.this, "暂无业务类型", Toast.LENGTH_SHORT).show();
                } else {
                    // 业务类型
                    new BottomWheelView(OperateUpdateGoodsActivity.this, tvAddGoodsBusinessType, null, mStrBusinessTypeList, mBusinessTypeIndex)
                            .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                                @Override
                                public void ok(String text, int index) {
                                    // The label is set before the isDetails check, so it changes
                                    // in both modes.
                                    tv_popup_businessType.setText(text);
                                    if (isDetails) {
                                        return;
                                    } else {
                                        // The index is valid for mBusinessTypeList because the
                                        // wheel list was built from it in the same order.
                                        mBusinessTypeId = mBusinessTypeList.get(index).getId();
                                        mBusinessTypeIndex = index;
                                        Log.e("ok: ", mBusinessTypeId);
                                    }
                                }
                            });
                }
            }
        };

        // Same threading as the other requests: fetch on IO and deliver to the main thread.
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderBusinessType()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateBusinessTypeObserver);
    }

    /**
     * Checks required fields in order, makes sure price data is present, fills the map from views
     * and ID fields, then saves, uploading any images first.
     */
    private void setAddGoodData() {

        // Required order: name, brand, unit, category, business type. The first empty one shows
        // its message and stops the save.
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

        // Without price data the save is refused. The price fetch is re-sent for the current
        // record and the user is asked to retry.
        if (goodsPriceBean == null) {
            setGoodsPrice(goodsDetailsBean);
            showTextDialog("价格信息加载中，请稍后再试");
            return;
        }

        map = new HashMap<>();
        map.put("id", id);
        // The price list is sent as a JSON string made by Gson, not as a nested object.
        map.put("goodsPrice", new Gson().toJson(goodsPriceBean.getPriceList()));
        // 云商品id
        if (!StringUtils.isEmpty(cloudId)) {
            // cloudID is included only when non-empty.
            map.put("cloudID", StringUtils.getNullOrString(cloudId));
        }
        map.put("cloudName", tvAddGoodsCloudName.getText().toString());
        map.put("cloudCode", tvAddGoodsCloudCode.getText().toString());
        // erpID is sent only while the ERP row is visible, which follows the super-shop plus F004
        // check in isHide.
        if (layoutAddGoodsErpId.getVisibility() == View.VISIBLE) {
            map.put("erpID", addGoodsErpIdEdt.getText().toString());
        }
        map.put("goodsName", etAddGoodsName.getText().toString());
        map.put("goodsCode", etAddGoodsCode.getText().toString());
        // The share and standing-goods flags are sent as booleans taken straight from the checkbox
        // and radio states.
        if (cbAddGoodsShare.isChecked()) {
            map.put("isSky", true);
        } else {
            map.put("isSky", false);
        }

        map.put("unit", tvAddGoodsUnit.getText().toString());
        // The ID values come from the fields kept in step with the pickers, not from view text.
        map.put("categoryID", typeId);
        map.put("bizTagID", mBusinessTypeId);
        map.put("isDeleted", goodsState);
        map.put("brand", etAddGoodsBrand.getText().toString());
        map.put("brandID", brandId);
        map.put("helpWord", etAddGoodsHelpWord.getText().toString());
        map.put("spec", etAddGoodsSpecification.getText().toString());
        map.put("factoryCode", etAddGoodsFactoryCode.getText().toString());
        map.put("scanCode", etAddGoodsBarCode.getText().toString());
        map.put("oEMCode", etAddGoodsOE.getText().toString());
        map.put("origin", etAddGoodsPlace.getText().toString());
        map.put("outTaxRate", salesRateEdt.getText().toString()); // 销项税率
        map.put("storageID", mStorageId);
        map.put("locationID", StringUtils.getNullOrString(locationID));
        // supplierID is omitted when no supplier is set.
        if (!StringUtils.isEmpty(supplierId)) {
            map.put("supplierID", supplierId);
        }

        if (rbAddGoodsSpareYes.isChecked()) {
            map.put("isStandingGoods", true);
        } else {
            map.put("isStandingGoods", false);
        }

        map.put("matchPlateNumber", etAddGoodsCarNumber.getText().toString());
        map.put("matchCarModel", etAddGoodsCarType.getText().toString());
        map.put("comment", etAddGoodsRemark.getText().toString());
        map.put("isDeleted", goodsState);
        // These two price-type values are the "1" defaults, unchanged by anything in this class.
        map.put("salePriceType", salePriceType);
        map.put("salePriceSubType", salePriceSubType);
        // 上传图片
        if (imgUrls.size() > 0) {
            // When the list has entries, all of them are uploaded first. The callback stores the
            // joined result as "imgs" and then saves. With no images the "imgs" key is left out.
            new UploadImageUtils(OperateUpdateGoodsActivity.this).uploadImages(imgUrls, new IUpdateImageInterface() {
                @Override
                public void onUpdateFinish(List<?> list) {
                    map.put("imgs", CommonUtils.listToString(list));
                    saveGoodsInfo(map);
                }
            });
        } else {
            // 保存数据并返回
            saveGoodsInfo(map);
        }

    }

    /**
     * 保存商品数据
     */
    public void saveGoodsInfo(Map map) {
        // On success this shows a toast and closes the activity. Failures go to BaseObserver's
        // default handling, so the form stays open.
        mOperateAddGoodObserver = new BaseObserver<Object>(OperateUpdateGoodsActivity.this, true) {
            @Override
            public void onSuccess(Object bean) {
                // The result body is not read; any successful response counts as saved.
                Toast.makeText(OperateUpdateGoodsActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        };

        RetrofitUtil.getInstance().getApiService().editLocalGoods(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateAddGoodObserver);
    }

    /**
     * Returns true for BaseActivity's isBindRxBusHere hook.
     */
    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }
}
