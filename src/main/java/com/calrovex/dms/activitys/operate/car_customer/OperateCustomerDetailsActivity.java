/*
 * Builds the customer detail screen: it reads a customer id from the launching intent, fetches
 * that customer's record, and fills in the profile, WeChat binding, consumption, credit, car and
 * label views. getExtras stores the id, initData sets up the three lists and fetches the customer
 * and car label catalogs once, and onResume reloads the details every time the screen comes back
 * to the front. Each successful details load then starts the stored-value and count-card list
 * requests. Label edits, pull-to-refresh and credit changes all lead back to a details reload. The
 * loaded customer record, its shop id and the two car lists are shared by the click handlers in
 * setListener and the card popup.
 */
package com.calrovex.dms.activitys.operate.car_customer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.OperateMainActivity;
import com.calrovex.dms.activitys.operate.vip.CardMoneyBuyActivity;
import com.calrovex.dms.activitys.operate.vip.OperateVipMeteringTransactActivity;
import com.calrovex.dms.adapters.OperateCarDetailsStoredAdapter;
import com.calrovex.dms.adapters.OperateCarDetailsTimesCountAdapter;
import com.calrovex.dms.adapters.OperateCustomerCarListAdapter;
import com.calrovex.dms.bean.CarLabel;
import com.calrovex.dms.bean.CustomerLabel;
import com.calrovex.dms.bean.OperateCarCustomerDetailsBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.OperateStoredListBean;
import com.calrovex.dms.bean.OperateTimesCountDetailsBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.dialog.SelectLabelsDialog;
import com.calrovex.dms.lf.ui.member.CreateMemberActivity;
import com.calrovex.dms.lf.ui.visit.VisitDetailsActivity;
import com.calrovex.dms.qwj.dialog.CustomerChangeCreditDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.ui.operate.customer.DepositAddActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.WechatBindUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyMessageDialog;
import com.calrovex.dms.views.MyTitleBar;
import com.calrovex.dms.views.SupportPopupWindow;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Screen for one customer. Most views are bound by ButterKnife, so none of them can be used before
 * bind runs in onCreate. Network results come back on the main thread through BaseObserver
 * subclasses.
 */
public class OperateCustomerDetailsActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SpringView refreshLayout;
    @BindView(R.id.titlebar)
    MyTitleBar titleBar;
    @BindView(R.id.img_car_more_show)
    ImageView imgCarMoreShow;
    @BindView(R.id.recycler_carDetails_carList)
    RecyclerView recyclerViewCar;
    @BindView(R.id.tv_car_details_customer_name)
    TextView tvCarDetailsCustomerName;
    @BindView(R.id.tv_car_details_customer_rank)
    TextView tvCarDetailsCustomerRank;
    @BindView(R.id.tv_car_details_customer_advisor)
    TextView tvCarDetailsCustomerAdvisor;
    @BindView(R.id.tv_car_details_customer_phone)
    TextView tvCarDetailsCustomerPhone;
    @BindView(R.id.tv_car_details_customer_update)
    LinearLayout tvCarDetailsCustomerUpdate;
    @BindView(R.id.tv_car_details_historical_consume)
    TextView tvCarDetailsHistoricalConsume;
    @BindView(R.id.tv_cat_details_last_in_shop)
    TextView tvCatDetailsLastInShop;
    @BindView(R.id.tv_cat_details_last_consume)
    TextView tvCatDetailsLastConsume;
    @BindView(R.id.tv_cat_details_cumulative_consume)
    TextView tvCatDetailsCumulativeConsume;
    @BindView(R.id.tv_cat_details_cumulative_in_shop)
    TextView tvCatDetailsCumulativeInShop;
    @BindView(R.id.tv_car_details_timesCount_show)
    TextView tvCarDetailsTimesCountShow;
    @BindView(R.id.recycler_carDetails_times_count)
    RecyclerView recyclerViewTimesCount;
    @BindView(R.id.layout_times_count)
    LinearLayout layoutTimesCount;
    @BindView(R.id.tv_car_details_stored_show)
    TextView tvCarDetailsStoredShow;
    @BindView(R.id.recycler_carDetails_stored)
    RecyclerView recyclerViewStored;
    @BindView(R.id.layout_stored)
    LinearLayout layoutStored;
    @BindView(R.id.layout_car_details_customer)
    LinearLayout layoutCarDetailsCustomer;
    @BindView(R.id.layout_car_details_customer_advisor)
    LinearLayout layoutCarDetailsCustomerAdvisor;
    @BindView(R.id.layout_car_details_add)
    LinearLayout layoutCarDetailsAdd;
    @BindView(R.id.layout_customer_details_car)
    LinearLayout layoutCustomerDetailsCar;

    @BindView(R.id.orderAdd)
    RelativeLayout layoutBottom;
    @BindView(R.id.layout_member_add)
    LinearLayout layoutMemberAdd;
    @BindView(R.id.layout_follow)
    LinearLayout layoutFollow;
    @BindView(R.id.layout_car_more_show)
    LinearLayout layoutCarMoreShow;
    @BindView(R.id.layout_historical_consume)
    LinearLayout layoutHistoricalConsume;
    @BindView(R.id.tv_car_more_show)
    TextView tvCarMoreShow;
    @BindView(R.id.wechat)
    TextView wechatTxt;
    @BindView(R.id.layout_wechat)
    LinearLayout wechatLayout;
    @BindView(R.id.wechat2)
    ImageView wechat2Img;
    @BindView(R.id.carDetailAdd)
    TextView carDetailAddTxt;
    @BindView(R.id.credit)
    TextView creditTxt;
    @BindView(R.id.stayin)
    TextView stayinTxt;
    @BindView(R.id.stayinmoney)
    TextView stayinmoneyTxt;
    @BindView(R.id.amtdue)
    TextView amtdueTxt;
    @BindView(R.id.credit2)
    TextView credit2Txt;
    @BindView(R.id.overdue)
    TextView overdueTxt;
    @BindView(R.id.due)
    TextView dueTxt;
    @BindView(R.id.changeCredit)
    TextView changeCreditTxt;
    @BindView(R.id.layout_deposit_add)
    LinearLayout layoutDepositAdd;
    @BindView(R.id.customerLabel)
    TagFlowLayout customerLabel;
    @BindView(R.id.label)
    TextView labelTxt;
    /**
     * Shared by most navigation handlers; each one overwrites it with a new Intent before starting
     * a screen.
     */
    private Intent intent;
    private OperateCustomerCarListAdapter mOperateCustomerCarListAdapter;
    private OperateCarDetailsStoredAdapter mOperateCarDetailsStoredAdapter;
    private OperateCarDetailsTimesCountAdapter mOperateCarDetailsTimesCountAdapter;
    private BaseObserver<OperateCarCustomerDetailsBean> mOperateCarDetailsObserver;
    private BaseObserver<List<OperateStoredListBean>> mOperateStoredListObserver;
    private BaseObserver<List<OperateTimesCountDetailsBean>> mOperateTimesCountListObserver;
    /**
     * Holds every car from the latest details response and is shown only while the car list is
     * expanded.
     */
    private List<OperateCarCustomerDetailsBean.MapBean> mapBeanList;//所有车辆
    /**
     * Holds at most the first three cars of the same response and is the default, collapsed
     * content of the car list.
     */
    private List<OperateCarCustomerDetailsBean.MapBean> mChangeMapBeanList;//车辆列表
    private String mCarId = "";  //车辆id
    /**
     * Filled from the loaded customer record and passed to CommonUtils.customerRoleType before car
     * edits, customer edits and card issuing.
     */
    private String shopId = "";  //门店id
    private String mCustomerId = "";  //顾客id
    /**
     * Stays null until the first successful details load. The card popup checks for null, but the
     * WeChat, add-car and credit handlers read it directly.
     */
    private OperateCarCustomerDetailsBean.CustomerInfoBean mCustomerInfoBean;
    /**
     * Reused as the request-parameter holder. Each request builder assigns a fresh HashMap instead
     * of clearing this one, so a request already in flight keeps its own map object.
     */
    private HashMap<String, Object> map;

    /**
     * The layout is set and the views are bound before super.onCreate is called. getExtras,
     * initData and setListener all read bound views, so whatever calls them must run after
     * binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_customer_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();

        // The status bar is made transparent and the content is not fitted to system windows.
        // Pushing the title bar down by the status bar height keeps it from sitting under the
        // status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);
    }

    /**
     * The customer id comes from the "id" extra. The expand arrow starts rotated 180 degrees,
     * which is the collapsed state that the toggle handler restores. The more-cars row stays
     * hidden until a response has more than three cars.
     */
    @Override
    protected void getExtras() {
        intent = getIntent();
        mCustomerId = intent.getStringExtra("id");
        imgCarMoreShow.setRotation(180);
        layoutCarMoreShow.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Operation permission codes decide which optional controls are visible. The label entry
        // and the member-add entry start hidden and are shown only when the code is granted.
        if (CheckPermission.getOperatePermission("B059")) {//标签管理权限
            labelTxt.setVisibility(View.VISIBLE);
        }
        if (CheckPermission.getOperatePermission("B080")) {
            layoutMemberAdd.setVisibility(View.VISIBLE);
        }
        // The pull-down header drives onRefresh in setListener. The footer is disabled, so the
        // load-more callback never has work to do.
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        mapBeanList = new ArrayList<>();
        mChangeMapBeanList = new ArrayList<>();

        // Both branches set visibility explicitly, so the add-car entry follows the permission
        // even if the layout default changes.
        if (!CheckPermission.getOperatePermission("B002")) {
            carDetailAddTxt.setVisibility(View.GONE);
        } else {
            carDetailAddTxt.setVisibility(View.VISIBLE);
        }
        recyclerViewCar.setLayoutManager(new LinearLayoutManager(this));
        // The car adapter is created with no data. The stored and count adapters get a null list,
        // and all three are filled later through setNewData.
        mOperateCustomerCarListAdapter = new OperateCustomerCarListAdapter(R.layout.item_operate_customer_details_car_list);
        recyclerViewCar.setAdapter(mOperateCustomerCarListAdapter);


        recyclerViewStored.setLayoutManager(new LinearLayoutManager(this));
        mOperateCarDetailsStoredAdapter = new OperateCarDetailsStoredAdapter(R.layout.item_operate_car_details_store, null);
        recyclerViewStored.setAdapter(mOperateCarDetailsStoredAdapter);


        recyclerViewTimesCount.setLayoutManager(new LinearLayoutManager(this));
        mOperateCarDetailsTimesCountAdapter = new OperateCarDetailsTimesCountAdapter(R.layout.item_operate_car_details_times_count, null);
        recyclerViewTimesCount.setAdapter(mOperateCarDetailsTimesCountAdapter);
        // The credit-change button shows only when its permission code is granted. Its handler
        // opens CustomerChangeCreditDialog.
        changeCreditTxt.setVisibility(CheckPermission.getOperatePermission("B007") ? View.VISIBLE : View.GONE);

        // The label catalogs are fetched only here, once per screen instance. The customer's
        // selected labels, by contrast, are refreshed with every details load.
        selectCustomerLabelAll();
        selectCarLabelAll();
    }

    /**
     * Reloads the details with the loading flag on each time the screen resumes. Changes made in a
     * child screen (car edit, customer edit, card purchase) therefore show up when the user
     * returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        carCustomerDetailsData(true);
    }

    /**
     * 顾客详情数据
     */
    private void carCustomerDetailsData(boolean isLoading) {
        // Fetches the customer record by id. isLoading is passed straight to BaseObserver:
        // onResume passes true, while pull-to-refresh and label saves pass false. The observer is
        // kept in a field so onDestroy can destroy it. Each call replaces the field, so only the
        // latest details observer is destroyed.
        map = new HashMap<>();
        map.put("id", mCustomerId);
        mOperateCarDetailsObserver = new BaseObserver<OperateCarCustomerDetailsBean>(this, isLoading) {
            // On success the method stops the refresh animation, caches the customer record and
            // shop id, and rebuilds both car lists. It then writes every text field, rebuilds the
            // label tags, and finally requests the stored-value and count-card lists. Those two
            // requests therefore always follow a details load.
            @Override
            public void onSuccess(OperateCarCustomerDetailsBean o) {
                // The null check guards the case where the view is no longer bound when the
                // response arrives.
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
                mCustomerInfoBean = o.getCustomerInfo();
                shopId = mCustomerInfoBean.getShopID();
                //所有车辆
                mapBeanList.clear();
                // Both lists are cleared before refilling, so a reload replaces the cars rather
                // than appending duplicates.
                mChangeMapBeanList.clear();
                mapBeanList.addAll(o.getMap());
                mChangeMapBeanList.addAll(o.getMap());
                // Trims the collapsed list from the end so removals never shift the indexes still
                // to be visited. For example, with 5 cars, i runs 4 then 3, removing those two and
                // leaving indexes 0 to 2. With 3 or fewer cars nothing is removed and the
                // more-cars row is hidden.
                if (mChangeMapBeanList.size() > 3) {
                    layoutCarMoreShow.setVisibility(View.VISIBLE);
                    //只保留前三辆
                    for (int i = mChangeMapBeanList.size() - 1; i > 2; i--) {
                        mChangeMapBeanList.remove(i);
                    }
                } else {
                    layoutCarMoreShow.setVisibility(View.GONE);
                }
                // The adapter always receives the trimmed list here, whatever state the expand
                // toggle was in before the reload.
                mOperateCustomerCarListAdapter.setNewData(mChangeMapBeanList);
                tvCarDetailsCustomerName.setText(o.getCustomerInfo().getCustomerName());
                // Rank and advisor fall back to placeholder text when empty. The name and phone
                // are written as received.
                tvCarDetailsCustomerRank.setText(StringUtils.isEmpty(o.getCustomerInfo().getLevelName()) ? "暂无" : o.getCustomerInfo().getLevelName());
                tvCarDetailsCustomerAdvisor.setText(StringUtils.isEmpty(o.getCustomerInfo().getUsersName()) ? "暂无" : o.getCustomerInfo().getUsersName());
                tvCarDetailsCustomerPhone.setText(o.getCustomerInfo().getMobilePhone());

                // The WeChat row is shown only when ShareUtils.getWeixinDisabled returns true. An
                // empty open id shows the bind prompt with the grey icon; a bound account shows
                // its nickname with the coloured icon. WechatBindUtils receives this text view in
                // the click handler.
                if (ShareUtils.getWeixinDisabled()) {
                    wechatLayout.setVisibility(View.VISIBLE);
                    wechatTxt.setText(StringUtils.isEmpty(o.getCustomerInfo().getWxOpenID()) ? "绑定" : o.getCustomerInfo().getWxNickName());
                    Drawable drawable = getResources().getDrawable(StringUtils.isEmpty(o.getCustomerInfo().getWxOpenID()) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
                    wechatTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }

                // The second WeChat icon follows the same pattern. It shows the coloured image
                // when the mini-program open id is present and the grey one otherwise.
                if (ShareUtils.getWxMinV2()) {//小程序V2
                    wechat2Img.setVisibility(View.VISIBLE);
                    String wxOpenID = o.getCustomerInfo().getWxMiniV2OpenID();
                    wechat2Img.setImageResource(!StringUtils.isEmpty(wxOpenID) ? R.mipmap.icon_wechat1 : R.mipmap.icon_wechat_hui1);
                }

                //上次进店时间
                tvCatDetailsLastInShop.setText(StringUtils.isEmpty(o.getCustomerInfo().getLastTime()) ? "暂无" : o.getCustomerInfo().getLastTime().substring(0, 10));
                //上次消费
                tvCatDetailsLastConsume.setText(StringUtils.isEmpty(o.getCustomerInfo().getCheckoutMoneyLast()) ? "暂无" : o.getCustomerInfo().getCheckoutMoneyLast());
                //累计消费金额
                tvCatDetailsCumulativeConsume.setText(StringUtils.isEmpty(o.getCustomerInfo().getCheckoutMoneySum()) ? "暂无" : CommonUtils.getDecimalFormat(o.getCustomerInfo().getCheckoutMoneySum()));
                //累计进店次数
                tvCatDetailsCumulativeInShop.setText(StringUtils.isEmpty(o.getCustomerInfo().getBillSheetCount()) ? "暂无" : o.getCustomerInfo().getBillSheetCount());


                //信用额度
                creditTxt.setText(StringUtils.isEmpty(mCustomerInfoBean.getCreditMoney()) ? "暂无" : "¥" + mCustomerInfoBean.getCreditMoney());
                // The stay-in time is written as received, or placeholder text when empty.
                stayinTxt.setText(StringUtils.isEmpty(mCustomerInfoBean.getStayInTime()) ? "暂无" : mCustomerInfoBean.getStayInTime());
                //到期时间
                String arAmtDueDateType = mCustomerInfoBean.getArAmtDueDateType();//0不限
                // When the due-date type is the string "0", the display reads unlimited and the
                // date itself is ignored. Otherwise the date is shown, or placeholder text if it
                // is empty.
                String arAmtDueDate = StringUtils.isEmpty(mCustomerInfoBean.getArAmtDueDate()) ? "暂无" : mCustomerInfoBean.getArAmtDueDate();
                amtdueTxt.setText("0".equals(arAmtDueDateType) ? "不限" : arAmtDueDate);
                //占用额度
                stayinmoneyTxt.setText(StringUtils.isEmpty(mCustomerInfoBean.getStayInMoney()) ? "暂无" : "¥" + mCustomerInfoBean.getStayInMoney());
                //可用额度=信用额度-占用额度
                BigDecimal credit = new BigDecimal(StringUtils.getNullOrStringNum(mCustomerInfoBean.getCreditMoney()));
                // Available credit is computed with BigDecimal, and unlike the neighbouring fields
                // it never falls back to placeholder text. For example, credit "5000" minus
                // occupied "1200.50" gives 3799.50, because subtraction keeps the larger scale, so
                // the text reads ¥3799.50.
                BigDecimal stayinMoney = new BigDecimal(StringUtils.getNullOrStringNum(mCustomerInfoBean.getStayInMoney()));
                BigDecimal subtract = credit.subtract(stayinMoney);
                credit2Txt.setText("¥" + subtract);
                //逾期金额
                overdueTxt.setText(StringUtils.isEmpty(mCustomerInfoBean.getOverdueMoney()) ? "暂无" : "¥" + mCustomerInfoBean.getOverdueMoney());
                //最早到期
                dueTxt.setText(StringUtils.isEmpty(mCustomerInfoBean.getDueDate()) ? "暂无" : mCustomerInfoBean.getDueDate());

                //历史消费
                if (!StringUtils.isEmpty(o.getCustomerInfo().getBillSheetCount())) {
                    // The bill count is parsed as a double, so "0" and "0.0" both hide the history
                    // row. Any other count shows the blue "查看更多" link. That exact text also acts
                    // as the flag the history click handler checks before navigating. An empty
                    // count skips both branches and leaves the row as it was.
                    if (Double.parseDouble(o.getCustomerInfo().getBillSheetCount()) == 0.0) {
                        layoutHistoricalConsume.setVisibility(View.GONE);
                        tvCarDetailsHistoricalConsume.setText("暂无");
                    } else {
                        layoutHistoricalConsume.setVisibility(View.VISIBLE);
                        tvCarDetailsHistoricalConsume.setText("查看更多");
                        tvCarDetailsHistoricalConsume.setTextColor(getResources().getColor(R.color.blue));
                        tvCarDetailsHistoricalConsume.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_edit_arrow);
                        tvCarDetailsHistoricalConsume.setCompoundDrawablePadding(8);
                        tvCarDetailsHistoricalConsume.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    }
                }

                //客户标签
                customerSelectLabels = o.getCustomerInfo().getCustomerLables();
                // The tag adapter is replaced only when the response has at least one label. Each
                // tag inflates item_label_bg and shows the label name.
                if (customerSelectLabels != null && customerSelectLabels.size() > 0) {
                    TagAdapter<CustomerLabel> tagAdapter = new TagAdapter<CustomerLabel>(customerSelectLabels) {
                        @Override
                        public View getView(FlowLayout parent, int position, CustomerLabel bean) {
                            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_label_bg, customerLabel, false);
                            tv.setText(bean.getName());
                            return tv;
                        }
                    };
                    customerLabel.setAdapter(tagAdapter);
                }

                //储值信息
                setStoredData();
                //次数信息
                setTimesCountData();
            }

            // A failed load still stops the pull-to-refresh animation; otherwise the header would
            // stay in its refreshing state.
            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
            }
        };
        // This chain pattern repeats in every request below: the network call runs on the io
        // scheduler and the result is delivered on the Android main thread, where the views can be
        // updated.
        RetrofitUtil.getInstance().getApiService().queryOperateCarCustomerDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCarDetailsObserver);
    }

    private ArrayList<CustomerLabel> customerLabels = new ArrayList<>();//顾客所有标签
    private ArrayList<CustomerLabel> customerSelectLabels = new ArrayList<>();//顾客已选标签
    private ArrayList<CustomerLabel> carLabels = new ArrayList<>();//车辆所有标签
    private ArrayList<CarLabel> carSelectLabels = new ArrayList<>();//车辆已选标签


    /**
     * Loads the full customer label catalog used as the choice list in the customer label dialog.
     * An empty or null response keeps whatever list is already held, which starts as an empty
     * ArrayList.
     */
    private void selectCustomerLabelAll() {
        BaseObserver<ArrayList<CustomerLabel>> o = new BaseObserver<ArrayList<CustomerLabel>>(this, true) {
            @Override
            public void onSuccess(ArrayList<CustomerLabel> customerLabels) {
                //数据返回但为空时不需要进行刷新
                if (customerLabels != null && customerLabels.size() > 0) {
                    OperateCustomerDetailsActivity.this.customerLabels = customerLabels;
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().selectCustomerLabelAll()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    /**
     * Loads the full car label catalog, typed as CustomerLabel like the customer catalog. Only a
     * non-empty response replaces the field, so the car label dialog gets an empty list until this
     * request succeeds.
     */
    private void selectCarLabelAll() {
        BaseObserver<ArrayList<CustomerLabel>> o = new BaseObserver<ArrayList<CustomerLabel>>(this, true) {
            @Override
            public void onSuccess(ArrayList<CustomerLabel> carLabels) {
                //数据返回但为空时不需要进行刷新
                if (carLabels != null && carLabels.size() > 0) {
                    OperateCustomerDetailsActivity.this.carLabels = carLabels;
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().selectCarLabelAll()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    /**
     * Saves the chosen labels for one car, identified by its id. An empty selection shows a toast
     * and returns before any string work or request. On success the details are reloaded without
     * the loading flag, so the car's new labels appear.
     */
    private void editCarLabel(ArrayList<CustomerLabel> selectLabels, String id) {
        BaseObserver<Object> o = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object obj) {
                carCustomerDetailsData(false);
            }
        };
        // The empty check must stay ahead of the substring below: with no labels, the string would
        // be empty and substring(0, -1) would throw.
        if (selectLabels.size() < 1) {
            Toast.makeText(context, "请选择车辆标签", Toast.LENGTH_SHORT).show();
            return;
        }
        // Joins the label ids with commas and then drops the trailing comma. For example, ids 7
        // and 9 give "7,9," and then "7,9".
        String label = "";
        for (int i = 0; i < selectLabels.size(); i++) {
            String id2 = selectLabels.get(i).getId();
            label += id2 + ",";
        }
        map = new HashMap<>();
        map.put("labels", label.substring(0, label.length() - 1));
        // The map is serialized by Gson into a JSON body such as {"labels":"7,9"} and sent with a
        // UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));

        RetrofitUtil.getInstance().getApiService().editLabel(id, body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    /**
     * Same join-and-post steps as editCarLabel, but keyed by the customer id from the intent. A
     * successful save reloads the details so the new tags are rebuilt there.
     */
    private void editCustomerLabel(ArrayList<CustomerLabel> selectLabels) {
        BaseObserver<Object> o = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object obj) {
                carCustomerDetailsData(false);
            }
        };
        if (selectLabels.size() < 1) {
            Toast.makeText(context, "请选择客户标签", Toast.LENGTH_SHORT).show();
            return;
        }
        String label = "";
        for (int i = 0; i < selectLabels.size(); i++) {
            String id = selectLabels.get(i).getId();
            label += id + ",";
        }
        map = new HashMap<>();
        map.put("labels", label.substring(0, label.length() - 1));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));

        RetrofitUtil.getInstance().getApiService().editCustomerLabel(mCustomerId, body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }


    /**
     * Loads the customer's stored-value cards. A non-empty list replaces the adapter data and
     * shows the section. An empty list hides the section and shows the placeholder text view
     * instead; the adapter keeps its previous data, but it is hidden.
     */
    private void setStoredData() {
        map = new HashMap<>();
        map.put("id", mCustomerId);
        mOperateStoredListObserver = new BaseObserver<List<OperateStoredListBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateStoredListBean> o) {
                if (o.size() > 0) {
                    mOperateCarDetailsStoredAdapter.setNewData(o);
                    layoutStored.setVisibility(View.VISIBLE);
                    tvCarDetailsStoredShow.setVisibility(View.GONE);
                } else {
                    layoutStored.setVisibility(View.GONE);
                    tvCarDetailsStoredShow.setVisibility(View.VISIBLE);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateStoredList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateStoredListObserver);
    }

    /**
     * Loads the count cards with the same show-or-hide rule as setStoredData: rows when the list
     * has entries, the placeholder text view when it is empty.
     */
    private void setTimesCountData() {
        map = new HashMap<>();
        map.put("id", mCustomerId);
        mOperateTimesCountListObserver = new BaseObserver<List<OperateTimesCountDetailsBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateTimesCountDetailsBean> o) {
                if (o.size() > 0) {
                    mOperateCarDetailsTimesCountAdapter.setNewData(o);
                    layoutTimesCount.setVisibility(View.VISIBLE);
                    tvCarDetailsTimesCountShow.setVisibility(View.GONE);
                } else {
                    layoutTimesCount.setVisibility(View.GONE);
                    tvCarDetailsTimesCountShow.setVisibility(View.VISIBLE);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateTimesCountDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateTimesCountListObserver);
    }

    /**
     * Wires every click, long-press and refresh callback. Most entries first pass the double-click
     * guard keyed by view id, then a role check and/or an operation permission code, before
     * starting another screen.
     */
    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(view -> finish());
        titleBar.setRightLayoutClickListener(view -> {
            ActivityUtils.finishAllActivities();
            startActivity(new Intent(OperateCustomerDetailsActivity.this, OperateMainActivity.class));
        });
        labelTxt.setOnClickListener(view -> {//客户标签
            new SelectLabelsDialog(context, this, "客户标签", customerLabels, customerSelectLabels, new IDialogInterface() {
                @Override
                public void onConfirm(Object obj, String string) {
                    ArrayList<CustomerLabel> selectLabels = (ArrayList<CustomerLabel>) obj;
                    editCustomerLabel(selectLabels);
                }
            });
        });
        tvCarDetailsCustomerPhone.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String mobilephone = tvCarDetailsCustomerPhone.getText().toString();
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("text", mobilephone);
                myClipboard.setPrimaryClip(myClip);
                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                return true;
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                carCustomerDetailsData(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        //绑定微信
        wechatLayout.setOnClickListener(view -> {
            // The double-click guard returns early, so a quick second tap does not start a second
            // bind flow.
            if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                return;
            }
            new WechatBindUtils(context).wechatCode(mCustomerInfoBean.getId(), wechatTxt);
        });

        //绑定微信2
        wechat2Img.setOnClickListener(view -> {
            // Same as the first WeChat binding, but for the second mini-program. The ImageView is
            // passed so WechatBindUtils can act on it.
            if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                return;
            }
            new WechatBindUtils(context).wechatCodeV2(mCustomerInfoBean.getId(), wechat2Img);
        });

        //添加车辆
        carDetailAddTxt.setOnClickListener(view -> {
            // Opens the add-car screen with the whole customer record as the "customer" extra. The
            // new car shows up through the onResume reload.
            if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                return;
            }
            Intent intent = new Intent(OperateCustomerDetailsActivity.this, OperateAddCarActivity.class);
            intent.putExtra("customer", mCustomerInfoBean);
            startActivity(intent);
        });


        // Handles three child targets inside each car row: the edit button, the model or body area
        // for details, and the label text.
        mOperateCustomerCarListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_layout_car_details_update) {//修改车辆
                    // Editing a car requires the shop-level role check against shopId, followed by
                    // the operation permission code. Either failure stops here.
                    if (!CommonUtils.customerRoleType(OperateCustomerDetailsActivity.this, shopId, "当前账号无权限修改当前选中车辆，请联系管理员")) {
                        return;
                    }
                    if (!CheckPermission.getOperatePermission("B003")) {
                        Toast.makeText(OperateCustomerDetailsActivity.this.context, "权限不足", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    intent = new Intent(OperateCustomerDetailsActivity.this, OperateUpdateCarActivity.class);
                    intent.putExtra("id", mOperateCustomerCarListAdapter.getItem(position).getID());
                    intent.putExtra("customerId", mCustomerId);
                    startActivity(intent);
                } else if (view.getId() == R.id.layout_item_car_details_carModel || view.getId() == R.id.layout_car_details) {//车辆详情
                    if (!CheckPermission.getOperatePermission("B001")) {
                        Toast.makeText(OperateCustomerDetailsActivity.this.context, "权限不足", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    intent = new Intent(OperateCustomerDetailsActivity.this, OperateCarInfoActivity.class);
                    intent.putExtra("id", mOperateCustomerCarListAdapter.getItem(position).getID());
                    startActivity(intent);
                } else if (view.getId() == R.id.txt_label) {//车辆标签
                    // The item comes from whichever list the adapter currently shows, collapsed or
                    // expanded, so the position is valid for that list. The car's own labels are
                    // passed as the current selection, and the shared car catalog is passed as the
                    // choices.
                    OperateCarCustomerDetailsBean.MapBean item = (OperateCarCustomerDetailsBean.MapBean) adapter.getItem(position);
                    ArrayList<CarLabel> carSelectLabels = item.getCarLabel();
                    new SelectLabelsDialog(context, OperateCustomerDetailsActivity.this, carLabels, carSelectLabels, new IDialogInterface() {
                        @Override
                        public void onConfirm(Object obj, String string) {
                            ArrayList<CustomerLabel> selectLabels = (ArrayList<CustomerLabel>) obj;
                            editCarLabel(selectLabels, item.getID());

                        }
                    });
                }
            }
        });

        //修改顾客信息
        tvCarDetailsCustomerUpdate.setOnClickListener(view -> {
            // Editing the customer passes the double-click guard, the role check and the
            // permission code, in that order. It then opens the edit screen only when a customer
            // id is present.
            if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                return;
            }
            if (!CommonUtils.customerRoleType(OperateCustomerDetailsActivity.this, shopId, "当前账号无权限修改当前客户，请联系管理员")) {
                return;
            }
            if (!CheckPermission.getOperatePermission("B003")) {
                Toast.makeText(OperateCustomerDetailsActivity.this.context, "权限不足", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!StringUtils.isEmpty(mCustomerId)) {
                intent = new Intent(OperateCustomerDetailsActivity.this, OperateUpdateCustomerActivity.class);
                intent.putExtra("id", mCustomerId);
                startActivity(intent);
            }
        });

        //进站历史消费
        tvCarDetailsHistoricalConsume.setOnClickListener(view -> {
            // Passes the first car of the currently displayed list as the "id" extra, or an empty
            // string when there are no cars. It navigates only when the link text was set to
            // "查看更多" by the details load.
            if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                return;
            }

            List<OperateCarCustomerDetailsBean.MapBean> data = mOperateCustomerCarListAdapter.getData();
            String carId = "";
            if (data.size() > 0) {
                carId = data.get(0).getID();
            }
            if (StringUtils.isEquals("查看更多", tvCarDetailsHistoricalConsume.getText().toString())) {
                intent = new Intent(OperateCustomerDetailsActivity.this, OperateHistoryConsumeActivity.class);
                intent.putExtra("id", carId);
                intent.putExtra("isShow", false);
                intent.putExtra("customerId", mCustomerId);
                startActivity(intent);
            }
        });

        changeCreditTxt.setOnClickListener(view -> {
            showChangeCreditDialog();
        });

        //增加次数跳转
        mOperateCarDetailsTimesCountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on any count-card row opens OperateVIPActivity with index 0. The
                // stored-value list below opens the same screen with index 1.
                if (!StringUtils.isEmpty(mCustomerId)) {
                    intent = new Intent(OperateCustomerDetailsActivity.this, OperateVIPActivity.class);
                    intent.putExtra("id", mCustomerId);
                    intent.putExtra("index", 0);
                    startActivity(intent);
                }
            }
        });

        //充值跳转
        mOperateCarDetailsStoredAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same target as the count-card rows, with index 1 instead of 0. Both are skipped
                // when no customer id is present.
                if (!StringUtils.isEmpty(mCustomerId)) {
                    intent = new Intent(OperateCustomerDetailsActivity.this, OperateVIPActivity.class);
                    intent.putExtra("id", mCustomerId);
                    intent.putExtra("index", 1);
                    startActivity(intent);
                }
            }
        });

        //车辆更多显示
        layoutCarMoreShow.setOnClickListener(view -> {
            // The label text is the toggle state. "所有车辆" expands to the full list with the arrow
            // at 0 degrees; any other text collapses back to the first three with the arrow at 180
            // degrees.
            if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                return;
            }
            // With an empty collapsed list there are no cars, so the toggle does nothing.
            if (mChangeMapBeanList.size() == 0) return;
            if (StringUtils.isEquals("所有车辆", tvCarMoreShow.getText().toString())) {
                tvCarMoreShow.setText("收起");
                //展示全部数据
                mOperateCustomerCarListAdapter.setNewData(mapBeanList);
                imgCarMoreShow.setRotation(0);
            } else {
                tvCarMoreShow.setText("所有车辆");
                //展示改变后数据
                mOperateCustomerCarListAdapter.setNewData(mChangeMapBeanList);
                imgCarMoreShow.setRotation(180);
            }

        });

        //客户详情
        layoutCarDetailsCustomer.setOnClickListener(view -> {
            // Opens the customer info screen after the permission check. The advisor row below
            // repeats this exactly, so both areas lead to the same screen.
            if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                return;
            }
            if (!CheckPermission.getOperatePermission("B001")) {
                Toast.makeText(OperateCustomerDetailsActivity.this.context, "权限不足", Toast.LENGTH_SHORT).show();
                return;
            }
            intent = new Intent(OperateCustomerDetailsActivity.this, OperateCustomerInfoActivity.class);
            intent.putExtra("customerId", mCustomerId);
            startActivity(intent);
        });
        //客户详情
        layoutCarDetailsCustomerAdvisor.setOnClickListener(view -> {
            if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                return;
            }
            if (!CheckPermission.getOperatePermission("B001")) {
                Toast.makeText(OperateCustomerDetailsActivity.this.context, "权限不足", Toast.LENGTH_SHORT).show();
                return;
            }
            intent = new Intent(OperateCustomerDetailsActivity.this, OperateCustomerInfoActivity.class);
            intent.putExtra("customerId", mCustomerId);
            startActivity(intent);
        });

        //办卡
        layoutCarDetailsAdd.setOnClickListener(view -> {
            // Issuing a card checks only the shop role here. The per-option permission codes are
            // checked inside the popup.
            if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                return;
            }
            if (!CommonUtils.customerRoleType(OperateCustomerDetailsActivity.this, shopId, "当前账号无权限，请联系管理员")) {
                return;
            }
            setBottomPopup();
        });

        // The member-add entry is hidden in initData without its permission. The check is repeated
        // here before opening CreateMemberActivity.
        layoutMemberAdd.setOnClickListener(view -> {
            if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                return;
            }
            if (!CheckPermission.getOperatePermission("B080")) {
                Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                return;
            }
            intent = new Intent(OperateCustomerDetailsActivity.this, CreateMemberActivity.class);
            intent.putExtra("customer_id", mCustomerId);
            startActivity(intent);
        });

        // Asks for confirmation before creating a follow-up record for this customer.
        layoutFollow.setOnClickListener(view -> {
            if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                return;
            }
            showFollow();
        });

        //增加预存
        layoutDepositAdd.setOnClickListener(view -> {
            // This entry has no double-click guard. mCarId is sent as "id" together with the
            // customer id.
            intent = new Intent(OperateCustomerDetailsActivity.this, DepositAddActivity.class);
            intent.putExtra("id", mCarId);
            intent.putExtra("customer_id", mCustomerId);
            startActivity(intent);
        });
    }

    /**
     * A yes-or-no dialog. Yes starts the request and dismisses the dialog at once, without waiting
     * for the response; no only dismisses it.
     */
    private void showFollow() {
        MyMessageDialog dialog = new MyMessageDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("是否确认生成回访单？");
        dialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                addVisitForBillSheet();
                dialog.dismiss();
            }
        });
        dialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Creates a follow-up record for the customer. The returned string is passed as the "ids"
     * extra to VisitDetailsActivity with bizType 4.
     */
    public void addVisitForBillSheet() {
        // This local map shadows the shared field, so this request never overwrites it.
        Map<String, Object> map = new HashMap<>();
        map.put("id", mCustomerId);
        BaseObserver<String> o = new BaseObserver<String>(this, true) {
            @Override
            public void onSuccess(String string) {
                Intent intent = new Intent(OperateCustomerDetailsActivity.this, VisitDetailsActivity.class);
                intent.putExtra("ids", string);
                intent.putExtra("bizType", 4);
                startActivity(intent);
            }
        };
        RetrofitUtil.getInstance().getApiService().addVisitForCustomer(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    /**
     * Opens the credit dialog with the cached customer record. The dialog's result map is given
     * "idData" set to the customer's id before it is posted.
     */
    private void showChangeCreditDialog() {
        new CustomerChangeCreditDialog(this, mCustomerInfoBean, new IDialogInterface() {
            @Override
            public void onConfirm(Object obj, String string) {
                Map<String, Object> map = (Map<String, Object>) obj;
                map.put("idData", mCustomerInfoBean.getId());
                updateBatchStayInMoney(map);
            }
        });
    }

    /**
     * Posts the credit change. Success and failure both call callFresh on the refresh layout, so
     * the credit figures refresh either way.
     */
    private void updateBatchStayInMoney(Map map) {
        BaseObserver<Object> o = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object string) {
                refreshLayout.callFresh();
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                refreshLayout.callFresh();
            }
        };
        RetrofitUtil.getInstance().getApiService().updateBatchStayInMoney(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    /**
     * Held so that opening the card popup again first dismisses any popup still showing.
     */
    private SupportPopupWindow mPopupWindow;

    /**
     * 办卡
     */
    private void setBottomPopup() {
        // Builds a full-screen popup with two card types. Each option copies the same eight
        // customer fields into an OperateRepairOrderCarListBean and starts its own purchase
        // screen, with a different permission code for each. The background and the cancel icon
        // only dismiss the popup.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        View popWindow = LayoutInflater.from(this).inflate(R.layout.popup_scan_result_old_customer_banka, null);
        mPopupWindow = new SupportPopupWindow(popWindow, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        View view_bg = popWindow.findViewById(R.id.view_popup_bg);
        LinearLayout layout_cz = (LinearLayout) popWindow.findViewById(R.id.layout_popup_chuzhi);
        LinearLayout layout_jc = (LinearLayout) popWindow.findViewById(R.id.layout_popup_jici);
        ImageView img_cancel = (ImageView) popWindow.findViewById(R.id.img_popup_cancel);
        // The popup is given a background drawable so that, on the platform PopupWindow, touching
        // outside or pressing back can dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAsDropDown(popWindow);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindow.dismiss();
            }
        });

        layout_cz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // If the details have not loaded yet, an error dialog is shown instead. A denied
                // permission returns before the dismiss below, so the popup stays open.
                if (mCustomerInfoBean == null) {
                    showTextDialog("数据异常");
                } else {
                    if (!CheckPermission.getOperatePermission("B016")) {
                        Toast.makeText(OperateCustomerDetailsActivity.this.context, "权限不足", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();
                    bean.setCustomerName(mCustomerInfoBean.getCustomerName());
                    bean.setName(mCustomerInfoBean.getUsersName());
                    bean.setMobilePhone(mCustomerInfoBean.getMobilePhone());
                    bean.setMobilePhoneReal(mCustomerInfoBean.getMobilePhoneReal());
                    bean.setCardID(mCustomerInfoBean.getCardID());
                    bean.setCardCode(mCustomerInfoBean.getCardCode());
                    bean.setCustomerID(mCustomerInfoBean.getId());
                    bean.setLevelName(mCustomerInfoBean.getLevelName());

                    intent = new Intent(OperateCustomerDetailsActivity.this, CardMoneyBuyActivity.class);
                    intent.putExtra("id", mCarId);
                    intent.putExtra("customer_id", mCustomerId);
                    intent.putExtra("bean", bean);
                    startActivity(intent);
                }
                // Runs after either the error dialog or a launch. Only the permission-denied path
                // skips it.
                mPopupWindow.dismiss();
            }
        });

        layout_jc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (mCustomerInfoBean == null) {
                    showTextDialog("数据异常");
                } else {
                    if (!CheckPermission.getOperatePermission("B019")) {
                        Toast.makeText(OperateCustomerDetailsActivity.this.context, "权限不足", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();
                    bean.setCustomerName(mCustomerInfoBean.getCustomerName());
                    bean.setName(mCustomerInfoBean.getUsersName());
                    bean.setMobilePhone(mCustomerInfoBean.getMobilePhone());
                    bean.setMobilePhoneReal(mCustomerInfoBean.getMobilePhoneReal());
                    bean.setCardID(mCustomerInfoBean.getCardID());
                    bean.setCardCode(mCustomerInfoBean.getCardCode());
                    bean.setCustomerID(mCustomerInfoBean.getId());
                    bean.setLevelName(mCustomerInfoBean.getLevelName());

                    intent = new Intent(OperateCustomerDetailsActivity.this, OperateVipMeteringTransactActivity.class);
                    intent.putExtra("id", mCarId);
                    intent.putExtra("customer_id", mCustomerId);
                    intent.putExtra("bean", bean);
                    startActivity(intent);
                }
                mPopupWindow.dismiss();
            }
        });

        // Tapping the dimmed background dismisses the popup, subject to the same double-click
        // guard as the options.
        view_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Destroys only the three observers held in fields. The label, edit, visit and credit
     * observers are locals and are not destroyed here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOperateCarDetailsObserver != null) {
            mOperateCarDetailsObserver.destroy();
        }
        if (mOperateStoredListObserver != null) {
            mOperateStoredListObserver.destroy();
        }
        if (mOperateTimesCountListObserver != null) {
            mOperateTimesCountListObserver.destroy();
        }

    }

}
