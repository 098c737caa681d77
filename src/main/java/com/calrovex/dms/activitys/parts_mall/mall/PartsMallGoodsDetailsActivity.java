/*
 * Shows one parts-mall item: its images, price, stock and specifications, with buttons to buy it
 * now or add it to the cart. The launching screen passes the item id, an optional database id, a
 * comma-separated image list, an optional smart-warehouse quantity and a serialized stock object.
 * From these, initData builds the image banner and requests the message count and the item
 * details. Each successful details load refreshes the stock labels, which in turn request the
 * smart-warehouse status. The buy and add-to-cart handlers stay inert until the details have
 * arrived. The cart badge is re-requested on every resume and after each successful add.
 */
package com.calrovex.dms.activitys.parts_mall.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.data_specialist.car_model.SlidingBigPictureActivity;
import com.calrovex.dms.activitys.parts_mall.message.PartsMallMessageActivity;
import com.calrovex.dms.activitys.parts_mall.order.PartsMallConfirmOrderActivity;
import com.calrovex.dms.adapters.PartsMallGoodsDetailsSpecificationAdapter;
import com.calrovex.dms.bean.PartsCartGoodsCountBean;
import com.calrovex.dms.bean.PartsMallGoodsDetailsBean;
import com.calrovex.dms.bean.PartsMallMessageCountBean;
import com.calrovex.dms.bean.PartsMallOrderCountBean;
import com.calrovex.dms.bean.ShoppingCartSubmitBean;
import com.calrovex.dms.bean.operate.OperateGoodsObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.ui.mall.GoodsCarModelActivity;
import com.calrovex.dms.qwj.ui.operate.goods.OperateGoodsStockPriceActivity;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.MyTextView;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.SpaceItemDecorationMallBrand;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.PartsMallGoodsAddPopup;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartsMallGoodsDetailsActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.layout_title_bar_back)
    LinearLayout layoutTitleBarBack;
    @BindView(R.id.layout_parts_mall_shopping_cart)
    RelativeLayout layoutPartsMallShoppingCart;
    @BindView(R.id.tv_parts_mall_count)
    MyTextView tvPartsMallCount;
    @BindView(R.id.tv_title_goods)
    TextView tvTitleGoods;
    @BindView(R.id.refresh_layout)
    SpringView refreshLayout;
    @BindView(R.id.tv_goods_details_brand_goods)
    TextView tvGoodsDetailsBrandGoods;
    @BindView(R.id.tv_goods_details_model_code)
    TextView tvGoodsDetailsModelCode;
    @BindView(R.id.tv_goods_details_retail_price)
    TextView tvGoodsDetailsRetailPrice;
    @BindView(R.id.tv_goods_details_unit)
    TextView tvGoodsDetailsUnit;
    @BindView(R.id.tv_goods_details_specification)
    TextView tvGoodsDetailsSpecification;
    @BindView(R.id.tv_goods_details_OE)
    TextView tvGoodsDetailsOE;
    @BindView(R.id.tv_goods_details_origin)
    TextView tvGoodsDetailsOrigin;
    @BindView(R.id.tv_goods_details_min_number)
    TextView tvGoodsDetailsMinNumber;
    @BindView(R.id.tv_goods_details_high_quality)
    TextView tvGoodsDetailsHighQuality;
    @BindView(R.id.tv_goods_details_use_car_model)
    TextView tvGoodsDetailsUseCarModel;
    @BindView(R.id.recycler_view_specification)
    RecyclerView recyclerViewSpecification;
    @BindView(R.id.layout_goods_details_specification)
    LinearLayout layoutGoodsDetailsSpecification;
    @BindView(R.id.tv_goods_details_replace_count)
    TextView tvGoodsDetailsReplaceCount;
    @BindView(R.id.tv_goods_details_shopping_cart_add)
    TextView tvGoodsDetailsShoppingCartAdd;
    @BindView(R.id.tv_goods_details_order)
    TextView tvGoodsDetailsOrder;
    @BindView(R.id.layout_goods_details_shopping_cart)
    LinearLayout layoutGoodsDetailsShoppingCart;
    @BindView(R.id.tv_goods_details_4s_shop_price)
    TextView tvGoodsDetails4sShopPrice;
    @BindView(R.id.layout_title_bar)
    RelativeLayout layoutTitleBar;
    @BindView(R.id.tv_goods_detailS_tps)
    MyTextView tvPartsMallInfoCount;
    @BindView(R.id.layout_parts_mall_info)
    RelativeLayout layoutPartsMallInfo;
    @BindView(R.id.layout_parts_mall_main)
    RelativeLayout layoutPartsMallMain;
    @BindView(R.id.line_txt)
    TextView lineTxt;

    @BindView(R.id.goods_query_stock_txt)
    TextView goodsQueryStockTxt;
    @BindView(R.id.goods_query_shop_txt)
    TextView goodsQueryShopTxt;
    @BindView(R.id.goods_query_retail_txt)
    TextView goodsQueryRetailMallTxt;
    @BindView(R.id.goods_query_all_txt)
    TextView goodsQueryAllTxt;
    @BindView(R.id.goods_query_details_layout)
    LinearLayout goodsQueryDetailsLayout;
    @BindView(R.id.plus_txt)
    TextView plusTxt;
    @BindView(R.id.plus_img)
    ImageView plusImg;
    @BindView(R.id.carmodel_layout)
    LinearLayout carmodelLayout;
    /**
     * Stock figures for the item, shown by loadStock and the smart-warehouse label. getExtras
     * overwrites this default with whatever object arrived under the "data" extra.
     */
    private OperateGoodsObject bean = new OperateGoodsObject();
    /**
     * Two-line label built from the loaded details, for example "A1 Filter\nBrandB F1". It stays
     * null until the first details response, and is sent to the stock-price screen.
     */
    private String partName;

    private PartsMallGoodsDetailsSpecificationAdapter mDetailsSpecificationAdapter;
    /**
     * Reused for the launching intent and, later, for each intent started from the click handlers.
     */
    private Intent mIntent;
    /**
     * Item id from the launching intent. It is used as parts_id in the details request and passed
     * on to the replacement, car-model, stock-price and order screens.
     */
    private String mId;
    private String mDbId;
    private String mImage;
    /**
     * Shared request parameters. Each request method assigns a fresh HashMap before filling it, so
     * keys from one request never carry into another.
     */
    private Map<String, Object> mMap;
    private BaseObserver<PartsMallGoodsDetailsBean> mGoodsDetailsObserver;
    private BaseObserver<Object> mPartsMallAddCartObserver;
    private BaseObserver<PartsCartGoodsCountBean> mPartsCartGoodsObserver;
    /**
     * Raw result of splitting mImage on commas. It stays null when no image was passed. Its first
     * entry becomes the popup thumbnail.
     */
    private String[] strImage;
    /**
     * Latest details response. It is null until the first success, and the buy and add-to-cart
     * handlers return early while it is null.
     */
    private PartsMallGoodsDetailsBean PartsMallGoodsDetailsBean;
    /**
     * Image URLs shown by the banner and handed to the full-screen viewer when an image is tapped.
     */
    private ArrayList<String> images;
    /**
     * Smart-warehouse quantity from the intent. When non-empty it takes precedence over the
     * quantity inside the stock object.
     */
    private String dmsQty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and view binding come before super.onCreate. If the base class calls the
        // overridden hooks during its onCreate, those hooks already find bound views.
        setContentView(R.layout.activity_parts_mall_goods_detials);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        mId = mIntent.getStringExtra("id");
        mDbId = mIntent.getStringExtra("dbId");
        mImage = mIntent.getStringExtra("image");
        dmsQty = mIntent.getStringExtra("dmsQty");
        // The cast accepts null, which is what getSerializableExtra returns when no "data" extra
        // was supplied.
        bean = (OperateGoodsObject) mIntent.getSerializableExtra("data");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart badge every time the screen returns to the front, so changes made in
        // the cart screen show up here.
        setCartGoodsData();
    }

    @Override
    protected void initData() {
        images = new ArrayList<>();
        // The model-code view stays hidden, but its text is still filled on load and read by the
        // car-model handler.
        tvGoodsDetailsModelCode.setVisibility(View.GONE);
        refreshLayout.setHeader(new DefaultHeader(this));
        // Only pull-down refresh is used. The load-more callback in setListener is empty.
        refreshLayout.setEnableFooter(false);
        recyclerViewSpecification.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewSpecification.addItemDecoration(new SpaceItemDecorationMallBrand(10));
        // The adapter starts with no data. The details response supplies rows through setNewData.
        mDetailsSpecificationAdapter = new PartsMallGoodsDetailsSpecificationAdapter(R.layout.item_parts_mall_goods_details_specification, null);
        recyclerViewSpecification.setAdapter(mDetailsSpecificationAdapter);
        // For example, "a.jpg,b.jpg" yields two banner entries. An empty or null image string
        // leaves the list empty.
        if (!StringUtils.isEmpty(mImage)){
            strImage = mImage.split(",");
            for (int i = 0; i < strImage.length; i++) {
                images.add(strImage[i]);
            }
        }
        // Images are collected first so that the banner starts with them.
        startBanner();
        setPartsMallMessageCountData();
        setGoodsDetailsData(true);
    }
    /**
     * Fills the shop, preferred-warehouse and head-warehouse stock labels from the stock object,
     * then checks whether the smart-warehouse label applies. It runs after every successful
     * details load.
     */
    private void loadStock(){
        // An empty, "0" or "0.00" location hides the shop label. Nothing in this screen makes it
        // visible again, so once hidden it stays hidden across refreshes. Its text is still set
        // below.
        if (StringUtils.isEmpty(bean.getLocation()) || bean.getLocation().equals("0") || bean.getLocation().equals("0.00")){
            goodsQueryShopTxt.setVisibility(View.GONE);
        }
        goodsQueryShopTxt.setText("本店 "+bean.getLocation());
        goodsQueryRetailMallTxt.setText("优选仓库 "+bean.getShopQry());
        // The head-warehouse label is hidden first and is shown only when is_company is "1".
        goodsQueryAllTxt.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(bean.getIs_company())&&bean.getIs_company().equals("1")){
            goodsQueryAllTxt.setVisibility(View.VISIBLE);
            goodsQueryAllTxt.setText("总仓"+bean.getCompany_stock());
        }
        setOrderCountData();
    }
    /**
     * 智能仓订单条数
     */
    private void setOrderCountData() {
        // The status request sends no parameters.
        mMap = new HashMap<>();
        BaseObserver<PartsMallOrderCountBean> mOrderCountObserver = new BaseObserver<PartsMallOrderCountBean>(context, false) {
            @Override
            public void onSuccess(PartsMallOrderCountBean bean) {
                // Inside this callback, the parameter named bean shadows the field, so the stock
                // object is reached through the outer instance. A status of "1" shows the
                // smart-warehouse quantity, taken from the dmsQty extra when non-empty and
                // otherwise from the stock object. Any other status hides the label.
                if (bean.getIntell_status().equals("1")) {
                    goodsQueryStockTxt.setVisibility(View.VISIBLE);
                    goodsQueryStockTxt.setText("智能仓 "+(StringUtils.isEmpty(dmsQty)?PartsMallGoodsDetailsActivity.this.bean.getDmsQty():dmsQty));
                }else{
                    goodsQueryStockTxt.setVisibility(View.GONE);
                }
            }
        };
        // Work is subscribed on the IO scheduler and observed on the Android main thread, so the
        // callbacks can touch views directly. The other requests in this screen follow the same
        // pattern.
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrderCount(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderCountObserver);
    }
    /**
     * Configures and starts the image carousel once, using the images list. Taps on an image are
     * handled in setListener.
     */
    private void startBanner(){
        banner.setBannerStyle(2);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置是否自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(2000);
        //设置指示器位置
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }
    /**
     * Banner image loader that draws each path with Glide. The same default picture appears while
     * loading, on failure and for a null path.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.pic_def_bj)//占位符
                    .error(R.mipmap.pic_def_bj)//图片加载失败
                    .fallback(R.mipmap.pic_def_bj);//图片请求为null时
            Glide.with(context)
                    .load(path)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * 获取商品详情
     */
    private void setGoodsDetailsData(boolean showDialog) {
        // The item is requested by its id alone, under the key parts_id.
        mMap = new HashMap<>();
        mMap.put("parts_id",mId);
        // The flag is forwarded as the observer's second argument. The first load passes true;
        // pull-to-refresh passes false.
        mGoodsDetailsObserver = new BaseObserver<PartsMallGoodsDetailsBean>(this, showDialog) {
            @Override
            public void onSuccess(PartsMallGoodsDetailsBean data) {
                // Ends the pull-to-refresh animation. The null check guards against a callback
                // arriving without a bound view.
                if (refreshLayout != null){
                    refreshLayout.onFinishFreshAndLoad();
                }
                // Stock labels are redrawn on each load, which also re-requests the
                // smart-warehouse status.
                loadStock();
                partName = data.getCode()+" "+data.getName_cn()+"\n"+data.getBrand_name()+" "+data.getFactory_code();
                // Both buttons are first reset to their active backgrounds, so that a refresh can
                // turn them back on. They are then greyed when is_add_car is not "1". The greying
                // is visual only; the click handlers separately block statuses "2" and "3".
                tvGoodsDetailsShoppingCartAdd.setBackgroundResource(R.drawable.shape_corner_f19d01_5dp_bg);
                tvGoodsDetailsOrder.setBackgroundResource(R.drawable.shape_corner_5dp_blue_bg);
                if (!data.getIs_add_car().equals("1")){
                    tvGoodsDetailsShoppingCartAdd.setBackgroundResource(R.drawable.shape_corner_ccc_5dp_bg);
                    tvGoodsDetailsOrder.setBackgroundResource(R.drawable.shape_corner_ccc_5dp_bg);
                }

                // Stored for the click handlers, which read the id, price, unit and status from
                // it.
                PartsMallGoodsDetailsBean = data;
                tvTitleGoods.setText(data.getName_cn());
                tvGoodsDetailsBrandGoods.setText(data.getShowName());
                tvGoodsDetailsModelCode.setText(data.getCode() + " " + data.getFactory_code());
                // The price is shown only when mall permission "A001" is granted; otherwise a dash
                // appears after the currency sign. Both parts use 18sp text in the same colour.
                SpanUtils spanUtils = new SpanUtils()
                        .append("¥ ").setFontSize(18, true).setForegroundColor(getResources().getColor(R.color.color_FF4F00))
                        .append(CheckPermission.getMallPermission("A001") ? data.getPrice() : "-")
                        .setFontSize(18, true).setForegroundColor(getResources().getColor(R.color.color_FF4F00));
                tvGoodsDetailsRetailPrice.setText(spanUtils.create());
                tvGoodsDetailsUnit.setText("/" + data.getUnit_name());
                // The strike-through online price, the PLUS badge image and the PLUS price text
                // are hidden on every load. Each is shown only when its field is non-empty.
                lineTxt.setVisibility(View.GONE);
                plusTxt.setVisibility(View.GONE);
                plusImg.setVisibility(View.GONE);
                // A non-empty online price shows as struck-through text together with the PLUS
                // image. For example, "120" displays as a crossed-out "¥120".
                if (!StringUtils.isEmpty(data.getOnline_price())){
                    lineTxt.setVisibility(View.VISIBLE);
                    plusImg.setVisibility(View.VISIBLE);
                    lineTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    lineTxt.setText("¥" + data.getOnline_price());
                }
                if (!StringUtils.isEmpty(data.getPlus_price())){
                    plusTxt.setVisibility(View.VISIBLE);
                    plusTxt.setText("PLUS价 ¥" + data.getPlus_price());
                }
                tvGoodsDetailsSpecification.setText(data.getPacking_instruction());
                tvGoodsDetailsOE.setText(data.getIs_oe());
                tvGoodsDetailsOrigin.setText(data.getOrigin_place());
                tvGoodsDetailsMinNumber.setText(data.getMin_packing_num());
                tvGoodsDetailsHighQuality.setText(data.getQuality());
                tvGoodsDetails4sShopPrice.setText(data.getPropose_price());
                tvGoodsDetailsUseCarModel.setText(data.getAdaptable_vehicle());
                mDetailsSpecificationAdapter.setNewData(data.getSpecification_info());
                // The specification block is visible only when the list is non-null and has at
                // least one row. A null or empty list hides it.
                if (data.getSpecification_info() != null && data.getSpecification_info().size() > 0) {
                    layoutGoodsDetailsSpecification.setVisibility(View.VISIBLE);
                } else {
                    layoutGoodsDetailsSpecification.setVisibility(View.GONE);
                }
                // This text is later compared with "0" by the replacement-count handler, to decide
                // whether to open the replacement list.
                tvGoodsDetailsReplaceCount.setText(data.getParts_replace_num());
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (refreshLayout != null){
                    refreshLayout.onFinishFreshAndLoad();
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallGoodsDetails(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mGoodsDetailsObserver);
    }

    /**
     * 添加购物车
     */
    private void setAddCartData(String dBGoodsID, String goodsID, String qty, String goodsImg) {
        // Request body for adding an item to the cart. The vehicle-related keys are always sent as
        // empty strings from this screen.
        mMap = new HashMap<>();
        mMap.put("dBGoodsID", dBGoodsID);
        mMap.put("goodsID", goodsID);
        mMap.put("qty", qty);
        mMap.put("goodsImg", goodsImg);
        mMap.put("vIN", "");
        mMap.put("carGroupID", "");
        mMap.put("brand", "");
        mMap.put("manufactor", "");
        mMap.put("carSeries", "");
        mMap.put("carModel", "");
        mPartsMallAddCartObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object data) {
                // Confirms the add and re-requests the cart count so that the badge changes at
                // once.
                showTextDialog("已加入购物车");
                setCartGoodsData();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                showTextDialog(msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showTextDialog("添加失败");
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsAddCart(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallAddCartObserver);
    }

    /**
     * 获取购物车商品数量
     */
    private void setCartGoodsData() {
        // The count request sends type 0.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 0);
        mPartsCartGoodsObserver = new BaseObserver<PartsCartGoodsCountBean>(this, false) {
            @Override
            public void onSuccess(PartsCartGoodsCountBean data) {
                // The count arrives as a string. Exactly "0" hides the badge; any other value is
                // displayed as is, for example "12".
                if (!data.getCount().equals("0")) {
                    tvPartsMallCount.setText(data.getCount());
                    tvPartsMallCount.setVisibility(View.VISIBLE);
                } else {
                    tvPartsMallCount.setVisibility(View.GONE);
                }
                // Asks the badge to redraw after its text or visibility changes.
                tvPartsMallCount.postInvalidate();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsCartGoodsCount(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsCartGoodsObserver);
    }

    /**
     * 获取零件消息条数
     */
    private void setPartsMallMessageCountData() {
        // Requested once from initData with type 0. Unlike the cart count, it is not refreshed on
        // resume.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 0);
        BaseObserver<PartsMallMessageCountBean> observer = new BaseObserver<PartsMallMessageCountBean>(this, false) {
            @Override
            public void onSuccess(PartsMallMessageCountBean data) {
                // msgSum is numeric. Values above zero are shown as text, and zero or less hides
                // the badge.
                if (data.getMsgSum() > 0) {
                    tvPartsMallInfoCount.setText("" + data.getMsgSum());
                    tvPartsMallInfoCount.setVisibility(View.VISIBLE);
                } else {
                    tvPartsMallInfoCount.setVisibility(View.GONE);
                }
                tvPartsMallInfoCount.postInvalidate();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallMessageCount(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Wires every click and refresh handler. Most taps first pass through NoDoubleClickUtils keyed
     * by the view id and are ignored when it reports a double click.
     */
    @Override
    protected void setListener() {
        //返回
        layoutTitleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                finish();
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the details without the observer flag that the first
                // load uses.
                setGoodsDetailsData(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        //零件消息
        layoutPartsMallInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                Intent intent = new Intent(PartsMallGoodsDetailsActivity.this, PartsMallMessageActivity.class);
                // Opens the message screen with index 1.
                intent.putExtra("index", 1);
                startActivity(intent);
            }
        });
        //零件商城
        layoutPartsMallMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Returns to the mall's main screen by finishing every activity in the stack whose
                // local class name contains neither "ChangeModuleActivity" nor
                // "PartsMallMainActivity". This screen is finished too. For example, a stack of
                // Main, List and Details keeps only Main.
                List<Activity> activities = ActivityUtils.getActivityList();
                for (Activity activity : activities) {
                    if (!activity.getLocalClassName().contains("ChangeModuleActivity") &&
                            !activity.getLocalClassName().contains("PartsMallMainActivity")) {
                        ActivityUtils.finishActivity(activity);
                    }
                }
            }
        });
        //详情
        goodsQueryDetailsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // The item id goes to the stock-price screen as "erpId", together with partName.
                // That name is still null if the details have not loaded.
                mIntent = new Intent(PartsMallGoodsDetailsActivity.this,OperateGoodsStockPriceActivity.class);
                mIntent.putExtra("erpId",PartsMallGoodsDetailsActivity.this.mId);
                mIntent.putExtra("name",partName);
                startActivity(mIntent);
            }
        });
        //适用车型
        carmodelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This handler has no double-click guard. It passes whatever the brand and
                // model-code views currently show, which is empty text before the details load.
                Bundle bundle = new Bundle();
                bundle.putString("partsTop",tvGoodsDetailsBrandGoods.getText().toString());
                bundle.putString("goodId",mId);
                bundle.putString("partsBottom",tvGoodsDetailsModelCode.getText().toString());
                mIntent = new Intent(PartsMallGoodsDetailsActivity.this, GoodsCarModelActivity.class);
                mIntent.putExtras(bundle);
                startActivity(mIntent);
            }
        });
        //立即购买
        tvGoodsDetailsOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Buying needs loaded details. Statuses "2" and "3" both show the not-on-shelf
                // toast, and a price containing "-" shows a missing-price notice.
                if (PartsMallGoodsDetailsBean == null) {
                    return;
                }
                String status = PartsMallGoodsDetailsBean.getIs_add_car();
                if (status.equals("2")){
                    Toast.makeText(context, "商品未上架，无法购买", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (status.equals("3")){
                    Toast.makeText(context, "商品未上架，无法购买", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (PartsMallGoodsDetailsBean.getPrice().contains("-")){
                    showTextDialog("未获取到价格信息");
                    return;
                }
                // The popup thumbnail is the first image, or an empty string when no images were
                // passed.
                String img = "";
                if (strImage != null && strImage.length > 0) {
                    img = strImage[0];
                }
                String price = PartsMallGoodsDetailsBean.getPrice();
                String unitName = PartsMallGoodsDetailsBean.getUnit_name();
                // The popup is reused from the add-to-cart flow with its bottom button relabelled.
                // Its callback receives the chosen quantity.
                PartsMallGoodsAddPopup popup = new PartsMallGoodsAddPopup(PartsMallGoodsDetailsActivity.this, img, price,unitName);
                popup.showPopupWindow();
                popup.setBottomText("立即购买");
                popup.setAddGoodsOnClickListener(new PartsMallGoodsAddPopup.AddGoodsOnClickListener() {
                    @Override
                    public void addGoods(String image, int count) {
                        // Starts the order confirmation for this single item. The "goodsImg" extra
                        // carries the full comma-separated image string, not only the first image.
                        Intent intent = new Intent(PartsMallGoodsDetailsActivity.this, PartsMallConfirmOrderActivity.class);
                        intent.putExtra("goodsList", mId);
                        intent.putExtra("orderType", "goodsDetailsIn");
                        intent.putExtra("dbGoodsId", mDbId);
                        intent.putExtra("goodsImg", mImage);
                        intent.putExtra("orderCount", count);
                        List<ShoppingCartSubmitBean> list = new ArrayList<>();
                        // One submit entry carries the item id and the chosen count as a string (3
                        // becomes "3"). Its price is left empty.
                        ShoppingCartSubmitBean bean = new ShoppingCartSubmitBean();
                        bean.setParts_id(PartsMallGoodsDetailsBean.getId());
                        bean.setCount(""+count);
                        bean.setPrice("");
                        list.add(bean);
                        intent.putExtra("goodsPaymentList", (Serializable) list);
                        startActivity(intent);
                    }
                });
            }
        });
        //加入购物车
        tvGoodsDetailsShoppingCartAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // The same guards as buying apply here, except that there is no price check. An
                // item with a dash price can therefore still be added.
                if (PartsMallGoodsDetailsBean == null) {
                    return;
                }
                String status = PartsMallGoodsDetailsBean.getIs_add_car();
                if (status.equals("2")){
                    Toast.makeText(context, "商品未上架，无法加入购物车", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (status.equals("3")){
                    Toast.makeText(context, "商品未上架，无法加入购物车", Toast.LENGTH_SHORT).show();
                    return;
                }
                String img = "";
                if (strImage != null && strImage.length > 0) {
                    img = strImage[0];
                }
                String price = PartsMallGoodsDetailsBean.getPrice();
                String unitName = PartsMallGoodsDetailsBean.getUnit_name();
                PartsMallGoodsAddPopup popup = new PartsMallGoodsAddPopup(PartsMallGoodsDetailsActivity.this, img, price,unitName);
                popup.showPopupWindow();
                popup.setAddGoodsOnClickListener(new PartsMallGoodsAddPopup.AddGoodsOnClickListener() {
                    @Override
                    public void addGoods(String image, int count) {
                        // Sends the database id through StringUtils.getNullOrString, along with
                        // the loaded item id, the quantity as text and the full image string.
                        setAddCartData(StringUtils.getNullOrString(mDbId)
                                , PartsMallGoodsDetailsBean.getId(),
                                count + "", mImage);
                    }
                });
            }
        });
        //购物车
        layoutGoodsDetailsShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Opens the full cart. Its count changes are picked up by onResume when the user
                // comes back.
                startActivity(new Intent(PartsMallGoodsDetailsActivity.this, PartsMallShoppingCartActivity.class));
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Opens the full-screen viewer at the tapped index with the same image list. The
                // transition override is applied right after starting it.
                mIntent = new Intent(PartsMallGoodsDetailsActivity.this, SlidingBigPictureActivity.class);
                mIntent.putExtra("position", position);
                mIntent.putStringArrayListExtra("imageList", images);
                startActivity(mIntent);
                overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
            }
        });
        //替换件数量
        tvGoodsDetailsReplaceCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // The replacement list opens only when the count text is anything other than
                // exactly "0". A count of "0" shows a no-replacements notice instead.
                if (!tvGoodsDetailsReplaceCount.getText().toString().equals("0")) {
                    Intent intent = new Intent(PartsMallGoodsDetailsActivity.this, PartsMallGoodsReplaceActivity.class);
                    intent.putExtra("id", mId);
                    startActivity(intent);
                }else {
                    showTextDialog("无替换件");
                }
            }
        });
    }
}
