/*
 * Shows the details of one goods item whose id arrives in the launching intent, and lets the user
 * change its price or open its edit screen. A details request fills the header views and builds a
 * flat list of section headers and label/value rows. Only after that request succeeds does a
 * second request fetch price data; that response creates the list adapter, so the list stays empty
 * until both requests succeed. Details are reloaded on pull-to-refresh, after a confirmed price
 * change, and each time the activity restarts. The fields `map`, `list` and the two beans are
 * overwritten by each load.
 */
package com.calrovex.dms.activitys.operate.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.MyImageDialog;
import com.calrovex.dms.adapters.OperateGoodsManageDetailsAdapter;
import com.calrovex.dms.adapters.PartsMallGridViewImageMax6Adapter;
import com.calrovex.dms.bean.OperateGoodsDetailsBean;
import com.calrovex.dms.bean.OperateGoodsDetailsGroupBean;
import com.calrovex.dms.bean.OperateGoodsPriceBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.dialog.GoodsChangePriceDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyGridView;
import com.calrovex.dms.views.SpacesItemDecoration;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateGoodsManageDetailsActivity extends BaseActivity {
    @BindView(R.id.txt_change)
    TextView changeTxt;
    @BindView(R.id.txt_update)
    TextView updateTxt;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.tv_goods_details_name)
    TextView tvGoodsDetailsName;
    @BindView(R.id.tv_goods_details_price)
    TextView tvGoodsDetailsPrice;
    @BindView(R.id.tv_goods_details_price_remark)
    TextView tvGoodsDetailsPriceRemark;
    @BindView(R.id.tv_goods_details_stock)
    TextView tvGoodsDetailsStock;
    @BindView(R.id.tv_goods_details_code)
    TextView tvGoodsDetailsCode;
    @BindView(R.id.tv_goods_details_share)
    TextView tvGoodsDetailsShare;
    @BindView(R.id.tv_goods_details_brand)
    TextView tvGoodsDetailsBrand;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.list)
    MyGridView imgList;
    private Intent intent;
    /**
     * Request parameters, replaced by a new map before each request. The price-change callback
     * also replaces it with the dialog's map.
     */
    private Map<String, Object> map;
    private BaseObserver<OperateGoodsDetailsBean> mOperateGoodsDetailsObserver;
    private BaseObserver<OperateGoodsPriceBean> mGoodsPriceObserver;
    private String id;
    /**
     * Rows for the details list. A new list is built on each details load and then handed to the
     * adapter when the price response arrives.
     */
    private List<OperateGoodsDetailsGroupBean> list;
    /**
     * Starts as an empty bean, so the change-price dialog has a non-null bean even before the
     * first load finishes.
     */
    private OperateGoodsDetailsBean goodsDetailsBean = new OperateGoodsDetailsBean();
    private OperateGoodsManageDetailsAdapter mOperateGoodsManageDetailsAdapter;
    /**
     * Holds the latest price response. It stays an empty bean until `setGoodsPrice` succeeds, and
     * the change-price dialog receives it.
     */
    private OperateGoodsPriceBean goodsPriceBean = new OperateGoodsPriceBean();


    private PartsMallGridViewImageMax6Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before calling super, so the layout already exists when the base
        // class's creation code runs.
        setContentView(R.layout.activity_operate_goods_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        id = intent.getStringExtra("id");
    }

    @Override
    protected void initData() {
        // Each action button is shown only when its permission code is granted; otherwise it is
        // GONE and takes no space.
        changeTxt.setVisibility(CheckPermission.getOperatePermission("F062") ? View.VISIBLE : View.GONE);
        updateTxt.setVisibility(CheckPermission.getOperatePermission("F003") ? View.VISIBLE : View.GONE);
        list = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        // The first load shows a progress dialog. Pull-to-refresh loads without one.
        setTvGoodsDetailsData(true);
    }

    /**
     * Requests prices for the goods' category and id. On success it builds the list adapter from
     * the rows in `list`, the returned price list and the goods bean. It must run after `list` is
     * filled, so it is called only from the details success callback.
     */
    private void setGoodsPrice(final OperateGoodsDetailsBean goodsBean) {
        map = new HashMap<>();
        map.put("categoryID", StringUtils.getNullOrString(goodsBean.getCategoryID()));
        map.put("goodsID", StringUtils.getNullOrString(goodsBean.getID()));
        mGoodsPriceObserver = new BaseObserver<OperateGoodsPriceBean>(this, true) {
            @Override
            public void onSuccess(OperateGoodsPriceBean bean) {
                goodsPriceBean = bean;
                // A new adapter is created on every load. The two unified-pricing flags and the
                // price list decide how the rows are drawn.
                mOperateGoodsManageDetailsAdapter = new OperateGoodsManageDetailsAdapter(goodsBean.isIsUnifiedSalePricing(), goodsBean.isIsUnifiedPurchasePricing(), R.layout.item_layout_content_operate_goods_details, R.layout.item_layout_title_operate_goods_details, list, bean.getPriceList(), goodsBean);
                recyclerView.setAdapter(mOperateGoodsManageDetailsAdapter);
                mOperateGoodsManageDetailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            // Tapping a row title makes that same row's value view visible. The
                            // value view is found through the adapter at the tapped position.
                            case R.id.item_tv_title_operate_goods_details:
                                ((TextView) mOperateGoodsManageDetailsAdapter.getViewByPosition(recyclerView, position, R.id.item_tv_content_operate_goods_details_value)).setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                });
            }
        };
        // The request runs on the IO scheduler and delivers its result on the main thread, so the
        // callbacks can touch views directly.
        RetrofitUtil.getInstance().getApiService().queryGoodsPrice(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mGoodsPriceObserver);
    }

    /**
     * Loads the goods by `id`. `dialog` chooses whether the observer shows a progress dialog while
     * the request runs.
     */
    private void setTvGoodsDetailsData(boolean dialog) {
        map = new HashMap<>();
        map.put("id", id);
        mOperateGoodsDetailsObserver = new BaseObserver<OperateGoodsDetailsBean>(this, dialog) {
            @Override
            public void onSuccess(final OperateGoodsDetailsBean bean) {
                // The null check covers a response that arrives after the bindings were cleared;
                // unbinding sets `refreshLayout` to null.
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
                // Starts a fresh list, so rows from an earlier load are not duplicated.
                list = new ArrayList<>();
                goodsDetailsBean = bean;
                tvGoodsDetailsName.setText(StringUtils.isEmpty(bean.getGoodsName()) ? "暂无" : bean.getGoodsName());
                tvGoodsDetailsPrice.setText(StringUtils.isEmpty(bean.getSalePrice()) ? "暂无" : "¥ " + bean.getSalePrice());
                if (bean.isIsUnifiedSalePricing()) {
                    tvGoodsDetailsPriceRemark.setText("(统一售价)");
                } else {
                    tvGoodsDetailsPriceRemark.setText("(非统一售价)");
                }
                tvGoodsDetailsStock.setText("库存 " + bean.getInventory());
                tvGoodsDetailsCode.setText(StringUtils.isEmpty(bean.getGoodsCode()) ? "暂无" : bean.getGoodsCode());
                if (!StringUtils.isEmpty(bean.getSkyID())) {
                    tvGoodsDetailsShare.setVisibility(View.VISIBLE);
                } else {
                    tvGoodsDetailsShare.setVisibility(View.GONE);
                }
                tvGoodsDetailsBrand.setText(StringUtils.isEmpty(bean.getBrandName()) ? "暂无" : bean.getBrandName());
                // The 27 titles line up one-to-one with `itemContents` by index. The same removals
                // must be made to both arrays, or labels and values drift apart.
                String[] titleNames = new String[]{"基本信息", "单位", "商品分类", "业务类型", "条形码", "OE号", "助记码", "规格型号", "出厂编码", "产地", "商品状态", "其他信息", "成本价", "参考采购价", "参考销售价", "定价方式", "定价基准", "销项税率%", "供应商", "常备件", "库存上下限", "适用车牌号", "适用车型", "备注", "云商品信息", "云商品名称", "云商品编码"};
                // Index 15 is the pricing-method title. It is removed when the sale price type is
                // "1".
                if (bean.getSalePriceType().equals("1")) {
                    //固定价格时不显示定价方式
                    titleNames = CommonUtils.delElement(titleNames, 15);
                }
                // Index 11 is the second section header. Index 15 was removed first, so index 11
                // still points at that header; reversing the order would shift the later index.
                if (!CheckPermission.getOperatePermission("F009")) {
                    //没有这个权限,所以不显示了
                    titleNames = CommonUtils.delElement(titleNames, 11);
                }
                // The inventory range is built as lower-upper. For example, limit "2" and ceiling
                // "10" give "2-10", and two empty values give "0-0".
                String lowerLimitText = StringUtils.isEmpty(bean.getInventoryLimit()) ? "0-" : bean.getInventoryLimit() + "-";
                String upperLimitText = StringUtils.isEmpty(bean.getInventoryCeiling()) ? "0" : bean.getInventoryCeiling() + "";
                String inventoryLimitText = "";
                // Maps the status code "0" to "3" onto a label. Any other value leaves the label
                // empty.
                switch (bean.isIsDeleted()) {
                    case "0":
                        inventoryLimitText = "正常采销";
                        break;
                    case "1":
                        inventoryLimitText = "停用";
                        break;
                    case "2":
                        inventoryLimitText = "售完即止";
                        break;
                    case "3":
                        inventoryLimitText = "停止销售";
                        break;
                }
                // Index 14 is always empty. The purchase price shows "--" in place of the number
                // when permission F010 is missing, but keeps its currency prefix.
                String[] itemContents = new String[]{"基本信息", StringUtils.isEmpty(bean.getUnit()) ? "暂无" : bean.getUnit(), StringUtils.isEmpty(bean.getCategoryNameTwo()) ? "暂无" : bean.getCategoryNameTwo(), StringUtils.isEmpty(bean.getBizTagName()) ? "暂无" : bean.getBizTagName(), StringUtils.isEmpty(bean.getScanCode()) ? "暂无" : bean.getScanCode(), StringUtils.isEmpty(bean.getOEMCode()) ? "暂无" : bean.getOEMCode(), StringUtils.isEmpty(bean.getHelpWord()) ? "暂无" : bean.getHelpWord(),
                        StringUtils.isEmpty(bean.getSpec()) ? "暂无" : bean.getSpec(), StringUtils.isEmpty(bean.getFactoryCode()) ? "暂无" : bean.getFactoryCode(), StringUtils.isEmpty(bean.getOrigin()) ? "暂无" : bean.getOrigin(), inventoryLimitText, "其他信息", StringUtils.isEmpty(bean.getCostPrice()) ? "暂无" : bean.getCostPrice(), StringUtils.isEmpty(bean.getPurchasePrice()) ? "暂无" : "¥ " + (CheckPermission.getOperatePermission("F010") ? bean.getPurchasePrice() : "--"), "", StringUtils.isEquals(bean.getSalePriceType(), "1") ? "固定价格"
                        : "固定加价率", StringUtils.isEquals(bean.getSalePriceSubType(), "1") ? "库存成本基准"
                        : "最近采购/调拨价基准", StringUtils.isEmpty(bean.getOutTaxRate()) ? "" : bean.getOutTaxRate(), StringUtils.isEmpty(bean.getSupplierName()) ? "暂无" : bean.getSupplierName(), bean.isIsStandingGoods() ? "是" : "否", lowerLimitText + upperLimitText, StringUtils.isEmpty(bean.getMatchPlateNumber()) ? "暂无" : bean.getMatchPlateNumber(), StringUtils.isEmpty(bean.getMatchCarModel()) ? "暂无" : bean.getMatchCarModel(), StringUtils.isEmpty(bean.getComment()) ? "暂无" : bean.getComment(), "云商品信息",
                        StringUtils.isEmpty(bean.getCloudName()) ? "暂无" : bean.getCloudName(), StringUtils.isEmpty(bean.getCloudCode()) ? "暂无" : bean.getCloudCode()};
                // Makes the same removals as for `titleNames`, in the same order, so both arrays
                // stay aligned.
                if (bean.getSalePriceType().equals("1")) {
                    //固定价格时不显示定价方式
                    itemContents = CommonUtils.delElement(itemContents, 15);
                }
                if (!CheckPermission.getOperatePermission("F009")) {
                    //没有这个权限,所以不显示了
                    itemContents = CommonUtils.delElement(itemContents, 11);
                }
                // Each title becomes either a section header or a label/value row that takes its
                // value from the same index.
                for (int i = 0; i < titleNames.length; i++) {
                    // `==` matches here only because these entries are the same string literals,
                    // which Java interns. A header string built any other way would fall through
                    // to the row branch.
                    if (titleNames[i] == "基本信息") {
                        list.add(new OperateGoodsDetailsGroupBean(true, titleNames[i]));
                    } else if (titleNames[i] == "其他信息") {
                        list.add(new OperateGoodsDetailsGroupBean(true, titleNames[i]));
                    } else if (titleNames[i] == "云商品信息") {
                        list.add(new OperateGoodsDetailsGroupBean(true, titleNames[i]));
                    } else {
                        list.add(new OperateGoodsDetailsGroupBean(new OperateGoodsDetailsGroupBean.GroupItem(titleNames[i], itemContents[i])));
                    }
                }
                // Chains the price request. The adapter is attached only when that request
                // succeeds.
                setGoodsPrice(bean);
                // The image grid gets an adapter only when the goods has images. Its delete
                // controls are hidden because this screen is view-only.
                if(!StringUtils.isEmpty(bean.getImgs())){
                    adapter = new PartsMallGridViewImageMax6Adapter(OperateGoodsManageDetailsActivity.this, CommonUtils.stringToList(bean.getImgs()));
                    adapter.setShowDel(false);
                    imgList.setAdapter(adapter);
                }
            }

            @Override
            protected void onFail(String msg) {
                // Stops the refresh animation on failure too, so the pull header does not stay
                // spinning.
                super.onFail(msg);
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateGoodsDetails(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mOperateGoodsDetailsObserver);
    }

    @OnClick({R.id.img_close, R.id.txt_change, R.id.txt_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.txt_change:
                // The dialog receives the current goods and price beans. On confirm, it hands back
                // a parameter map for the price update.
                GoodsChangePriceDialog changePriceDialog = new GoodsChangePriceDialog(context, goodsDetailsBean, goodsPriceBean, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String inputResult) {
                        // The dialog's object is cast to the request map and stored in the shared
                        // `map` field.
                        map = (Map<String, Object>) o;
                        BaseObserver<Object> observer = new BaseObserver<Object>(context, true) {
                            @Override
                            public void onSuccess(Object bean) {
                                // After a successful update, the details and prices are reloaded
                                // so the screen shows the new values.
                                setTvGoodsDetailsData(true);
                            }
                        };
                        RetrofitUtil.getInstance().getApiService().updatePrice(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
                    }
                });
                break;
            case R.id.txt_update:
                // Opens the edit screen for the same id. When the user comes back, `onRestart`
                // reloads the details.
                intent = new Intent(context, OperateUpdateGoodsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void setListener() {
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh loads without a progress dialog, because the pull header already shows
                // progress.
                setTvGoodsDetailsData(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        imgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // `adapter` is only set when images exist. With no images the grid has no items,
                // so this click cannot fire.
                new MyImageDialog(context, adapter.getItem(position)).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the details observer is released here.
        if (mOperateGoodsDetailsObserver != null) {
            mOperateGoodsDetailsObserver.destroy();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads every time the activity comes back to the foreground, for example after
        // returning from the edit screen.
        setTvGoodsDetailsData(true);
    }
}
