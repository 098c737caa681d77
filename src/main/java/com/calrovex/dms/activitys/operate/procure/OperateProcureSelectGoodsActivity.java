/*
 * Shows a paged, searchable list of goods that the user can pick, with per-row quantities, and
 * hands the picked goods back to the caller or on to a purchase screen. setProcureGoodsData builds
 * the query from the search boxes, supplier, category and page number, then fills the adapter. Row
 * count changes land in mSaveList, the cart. setBottomCount totals the cart into the bottom bar,
 * and the popup edits the cart and the main list together. The confirm button either returns the
 * cart as a result with code 300 or converts it to purchase beans and opens the purchase screen.
 * When mInputType is positive, a single row tap returns just that row instead.
 */
package com.calrovex.dms.activitys.operate.procure;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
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

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.goods.OperateAddGoodsActivity;
import com.calrovex.dms.adapters.OperatePopupGoodsAdapter;
import com.calrovex.dms.adapters.OperateProcureSelectGoodsAdapter;
import com.calrovex.dms.bean.OperateGoodsTypeBean;
import com.calrovex.dms.bean.OperateProcureSelectGoodsBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.dialog.CategoryListDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.ui.operate.purchase.OperatePurchaseGoodsActivity;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.calrovex.dms.views.SpacesItemDecoration;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc   : 选择商品
 */
public class OperateProcureSelectGoodsActivity extends BaseActivity {

    /**
     * Views bound by ButterKnife in onCreate. They are usable only after ButterKnife.bind has run.
     */
    @BindView(R.id.titleBar) MyTitleBar titleBar;
    @BindView(R.id.springView) SpringView springView;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.img_countImage) ImageView imgCountImage;
    @BindView(R.id.tv_count_amount) TextView tvCountAmount;
    @BindView(R.id.layout_bottom_count) LinearLayout layoutBottomCount;
    @BindView(R.id.tv_procure_supplier) TextView tvProcureSupplier;
    @BindView(R.id.tv_goods) TextView tvGoods;
    @BindView(R.id.tv_countType) TextView tvCountType;
    @BindView(R.id.tv_count_save) TextView tvCountSave;
    @BindView(R.id.view_bottom_top) View viewBottomTop;
    @BindView(R.id.layout_count_left) LinearLayout layoutCountLeft;
    @BindView(R.id.layout_count_right) LinearLayout layoutCountRight;
    @BindView(R.id.search_layout) LinearLayout searchLayout;
    @BindView(R.id.show_txt) TextView showTxt;
    @BindView(R.id.input_edt) EditText inputEdt;
    @BindView(R.id.search_txt) TextView searchTxt;
    @BindView(R.id.name_edt) EditText nameEdt;
    @BindView(R.id.code_edt) EditText codeEdt;
    @BindView(R.id.factory_edt) EditText factoryEdt;
    @BindView(R.id.brand_edt) EditText brandEdt;
    private Intent mIntent;
    private Map<String, Object> mMap;
    private OperateProcureSelectGoodsAdapter mOperateProcureSelectGoodsAdapter;
    private List<OperateProcureSelectGoodsBean.ItemsBean> mGoodsList;
    /**
     * The cart: goods whose count is not "0", kept across searches and pages. It is what gets
     * summed, shown in the popup and returned on confirm.
     */
    private List<OperateProcureSelectGoodsBean.ItemsBean> mSaveList;
    private List<OperateProcureSelectGoodsBean.ItemsBean>  mGetGoodsList;
    private BaseObserver<OperateProcureSelectGoodsBean> mProcureSelectGoodsObserver;
    /**
     * Next page to request. Reset to 1 for a fresh query and advanced only after a non-empty page
     * arrives.
     */
    private int mPage = 1;
    /**
     * Passed as the second argument of each BaseObserver. Search, category and supplier changes
     * set it true; pull-to-refresh and load-more set it false.
     */
    private boolean isFirst = true;
    /**
     * Static, so the value read from the latest launching intent is shared by every instance of
     * this activity.
     */
    public static int mInputType;
    private int mGoodsCount = 0;
    private OperateProcureSelectGoodsBean.ItemsBean mOneKeyData;
    private String mSupplierId = "";
    private String mSupplierName = "";
    private boolean isOcr = false;
    private String isEnable;
    private String intentType;
    private boolean isPermission = false;
    /**
     * Goods id filter from the intent, sent as goodsIds only while non-empty. Any new search or
     * supplier choice clears it.
     */
    private String goodsId = "";
    /**
     * Category filter. An empty string stands for no category, and picking the entry with id "-1"
     * resets it to empty.
     */
    private String categoryID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate runs.
        setContentView(R.layout.activity_operate_procure_select_goods);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        // A positive value turns the screen into single-pick mode: a row tap returns that row, and
        // the bottom bar and supplier picker are hidden.
        mInputType = mIntent.getIntExtra("mInputType",0);
        intentType = mIntent.getStringExtra("type");
        isEnable = mIntent.getStringExtra("isEnable");
        isOcr = mIntent.getBooleanExtra("isOcr",false);
        goodsId = mIntent.getStringExtra("goodsId");
        isPermission = mIntent.getBooleanExtra("isPermission",false);
        // Goods passed in by the caller. They become the adapter's first data until the first
        // query result replaces them.
        mGetGoodsList = (List<OperateProcureSelectGoodsBean.ItemsBean>) mIntent.getSerializableExtra("goodsData");
        mOneKeyData = (OperateProcureSelectGoodsBean.ItemsBean) mIntent.getSerializableExtra("oneKeyData");
        // In single-pick mode the title bar gains an add-goods action, but only if the user holds
        // the F002 operate permission.
        if (mInputType > 0) {
            if(CheckPermission.getOperatePermission("F002")){
                titleBar.setRightTextResource("新增");
                titleBar.setRightTextColor(getResources().getColor(R.color.blue));
            }

           layoutBottomCount.setVisibility(View.GONE);
            tvProcureSupplier.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        mGoodsList = new ArrayList<>();
        mSaveList = new ArrayList<>();
        // 商品
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on the caller's list. The first successful page with mPage 1 swaps it
        // out via setNewData.
        mOperateProcureSelectGoodsAdapter = new OperateProcureSelectGoodsAdapter(mGetGoodsList, R.layout.item_operate_select_goods, null);
        recyclerView.setAdapter(mOperateProcureSelectGoodsAdapter);
        inputEdt.setHint("支持名称、编码、助记码、品牌、OE等组合查询");

        // SpringView刷新设置
        springView.setHeader(new DefaultHeader(this));
        // Paging uses the adapter's load-more listener, so the SpringView footer is off and only
        // pull-to-refresh is used.
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {

            @Override
            public void onRefresh() {
                // A refresh restarts from the first page, and the result then replaces the list
                // instead of being appended.
                mPage = 1;
                isFirst = false;
                setProcureGoodsData();
            }

            @Override
            public void onLoadmore() {
            }
        });
        // The first load runs with isFirst still true; only after this call is it set to false.
        setProcureGoodsData();
        isFirst = false;
    }

    /**
     * 采购选择商品列表
     */
    private void setProcureGoodsData() {
        // A new map is built per request, so every filter value is read fresh from the views and
        // fields at call time.
        mMap = new HashMap<>();
        mMap.put("limit", 10);
        mMap.put("page", mPage);
        mMap.put("typeFlag", 1);
        mMap.put("orderBy", "t.CreateTime");
        mMap.put("order", "asc");
        mMap.put("appSource", 1);
        // The free-text box and the four detailed search boxes are each passed through
        // StringUtils.getNullOrString before being sent.
        mMap.put("appParams",StringUtils.getNullOrString(inputEdt.getText().toString()));
        mMap.put("goodsName",StringUtils.getNullOrString(nameEdt.getText().toString()));
        mMap.put("goodsCode",StringUtils.getNullOrString(codeEdt.getText().toString()));
        mMap.put("spec",StringUtils.getNullOrString(factoryEdt.getText().toString()));
        mMap.put("brand",StringUtils.getNullOrString(brandEdt.getText().toString()));
        mMap.put("supplierId",mSupplierId);
        mMap.put("categoryID",categoryID);
        // Optional filters are added only when non-empty, so the request omits them instead of
        // sending blanks.
        if(!StringUtils.isEmpty(goodsId)){
            mMap.put("goodsIds",goodsId);
        }
        if(!StringUtils.isEmpty(isEnable)){
            mMap.put("isEnable",isEnable);
        }
        // Each call makes a new observer bound to the isFirst value current at the time of the
        // call.
        mProcureSelectGoodsObserver = new BaseObserver<OperateProcureSelectGoodsBean>(this, isFirst) {
            @Override
            public void onSuccess(OperateProcureSelectGoodsBean procureSelectGoodsBean) {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }

                // Every fetched row starts at count "0" and then takes the count of any cart item
                // with the same id. This keeps selections across pages and new searches. Example:
                // the cart holds id A at "3"; a later page containing A shows it at "3", and the
                // other rows show "0".
                mGoodsList = procureSelectGoodsBean.getItems();
                if(mGoodsList != null && mGoodsList.size() > 0){
                    for (int i = 0; i < mGoodsList.size(); i++) {
                        mGoodsList.get(i).setCount("0");
                        // The cart is scanned for each fetched row, so the cost grows with page
                        // size times cart size, which is 10 times the cart size per page.
                        if(mSaveList.size() > 0){
                            for (OperateProcureSelectGoodsBean.ItemsBean bean : mSaveList) {
                                if(bean.getId().equals(mGoodsList.get(i).getId())){
                                    mGoodsList.get(i).setCount(bean.getCount());
                                }
                            }
                        }
                    }
                }
                // A non-empty first page replaces the adapter data and later pages are appended.
                // An empty page beyond the first changes nothing and leaves mPage unchanged.
                if (mGoodsList != null && !mGoodsList.isEmpty()) {
                    if (mPage == 1) {
                        mOperateProcureSelectGoodsAdapter.setNewData(mGoodsList);
                    } else {
                        mOperateProcureSelectGoodsAdapter.addData(mGoodsList);
                    }
                    // The page is advanced only after data arrives, so a failed or empty load-more
                    // retries the same page.
                    mPage++;
                } else if (mPage == 1) {
                    mOperateProcureSelectGoodsAdapter.setNewData(mGoodsList);
                    mOperateProcureSelectGoodsAdapter.setEmptyView(showEmptyView());
                }
                // Load-more stays open while the server total exceeds the rows held. Example: a
                // total of 25 gives 10 rows (open), then 20 (open), then 25 (ended).
                if (procureSelectGoodsBean.getTotalSize() > mOperateProcureSelectGoodsAdapter.getData().size()) {
                    mOperateProcureSelectGoodsAdapter.loadMoreComplete();
                } else {
                    mOperateProcureSelectGoodsAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failure and error paths both stop the refresh animation and mark load-more as
                // failed, so the adapter can offer a retry of the same page.
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                if (mOperateProcureSelectGoodsAdapter != null) {
                    mOperateProcureSelectGoodsAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                if (mOperateProcureSelectGoodsAdapter != null) {
                    mOperateProcureSelectGoodsAdapter.loadMoreFail();
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateProcureSelectGoods(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mProcureSelectGoodsObserver);
    }

    /**
     * 计算购物车
     */
    private List<OperateProcureSelectGoodsBean.ItemsBean> setBottomCount(){
        // Recomputes the total quantity from scratch each time instead of adjusting it, so the bar
        // always matches the cart.
        mGoodsCount = 0;
        for (int i = 0; i < mSaveList.size(); i++) {
            // Counts are integer strings. Counts of "2" and "3" show 5. A non-numeric count would
            // make parseInt throw NumberFormatException.
            mGoodsCount += Integer.parseInt(mSaveList.get(i).getCount());
        }
        tvCountAmount.setText(mGoodsCount +"");
        return mSaveList;
    }

    /**
     * 查看已选商品
     * @param list
     */
    private void setBottomPopup(List<OperateSelectGoodsBean.ItemsBean> list){
        // Dims the activity window while the popup is open; the dismiss listener at the end
        // restores full opacity.
        bgAlpha(0.5f);
        //加载弹出框的布局
        View contentView = LayoutInflater.from(OperateProcureSelectGoodsActivity.this).inflate(R.layout.popup_operate_selece_project, null);

        /**
         * 构建一个popupWindow的实例
         * 提供参数1:contentViews的布局
         * 提供参数2：contentView的宽
         * 提供参数3：contentView的高
         */
        final PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);

        //设置PopupWindow弹出窗体可点击
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);

        //测量View的宽高  以便于计算contentView在X轴的偏移位置
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // 获取PopupWindow实例的宽高
        int height = contentView.getMeasuredHeight();
        int width = contentView.getMeasuredWidth();

        // 基于底部可选择栏位置进行计算弹出框的X轴位置
        int[] location = new int[2];
        // The popup's x position is centred on the bottom bar's midpoint. Example: a bar at x 0
        // with width 1080 and content width 1080 gives popupX 0.
        layoutBottomCount.getLocationOnScreen(location);
        // The y passed to showAtLocation is the bar's top minus the popup height (half the
        // screen), so the popup sits directly above the bar.
        int popupX = location[0] + layoutBottomCount.getWidth() / 2 - width/2;

        //在指定位置显示popupWindow
        mPopupWindow.showAtLocation(layoutBottomCount, Gravity.NO_GRAVITY, popupX, location[1] - mPopupWindow.getHeight());

        TextView titleTxt = contentView.findViewById(R.id.tv_popup_title);
        TextView clearTxt = contentView.findViewById(R.id.tv_popup_clear);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        // A minimum height of half the screen keeps a short list from collapsing the popup's list
        // area.
        recyclerView.setMinimumHeight(ScreenUtils.getScreenHeight() / 2);
        OperatePopupGoodsAdapter projectAdapter = new OperatePopupGoodsAdapter(R.layout.item_popup_order, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        recyclerView.setAdapter(projectAdapter);

        // 标题
        titleTxt.setText("已选商品");
        // 清空
        clearTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps repeated within NoDoubleClickUtils' window on the same view id are ignored.
                if(NoDoubleClickUtils.isDoubleClick(v.getId())){
                    return;
                }

                // Clearing the cart also zeroes every loaded row. The adapter is then reset to its
                // own data so the rows redraw with count "0".
                mSaveList.clear();
                for (int i = 0; i < mOperateProcureSelectGoodsAdapter.getData().size(); i++) {
                    mOperateProcureSelectGoodsAdapter.getData().get(i).setCount("0");
                }
                // Reassigning the same list through setNewData forces the whole list to redraw.
                mOperateProcureSelectGoodsAdapter.setNewData(mOperateProcureSelectGoodsAdapter.getData());
                setBottomCount();

                // 购物车已清空，隐藏弹出框
                mPopupWindow.dismiss();
            }
        });

        // 监听已选购商品修改
        projectAdapter.setPopupChangeGoods(new OperatePopupGoodsAdapter.PopupChangeGoodsInterface() {
            @Override
            public void setChangeGoods(int position, String count) {

                // 变更已选商品数量
                projectAdapter.getData().get(position).setSaleQty(count);

                // 修改同步商品列表数据
                for (int i = 0; i < mOperateProcureSelectGoodsAdapter.getData().size(); i++) {
                    // Rows are matched to the popup item by id, and every loaded row with that id
                    // takes the new quantity.
                    if (projectAdapter.getData().get(position).getID().equals(mOperateProcureSelectGoodsAdapter.getData().get(i).getId())) {
                        mOperateProcureSelectGoodsAdapter.getData().get(i).setCount(projectAdapter.getData().get(position).getSaleQty());
                    }
                }

                // 数量为0时 移除商品
                if (projectAdapter.getData().get(position).getSaleQty().equals("0")) {
                    // The popup list was built from the cart in cart order, so the same position
                    // removes the matching item from both lists.
                    mSaveList.remove(position);
                    projectAdapter.getData().remove(position);
                }

                // 数据重新赋值更新UI
                projectAdapter.setNewData(projectAdapter.getData());

                // 修改了商品 同步更新UI
                mOperateProcureSelectGoodsAdapter.setNewData(mOperateProcureSelectGoodsAdapter.getData());
                // Runs after the removal, so the bar total excludes an item set to "0".
                setBottomCount();

                // 当购物车内商品为空的时候隐藏弹出框
                if(projectAdapter.getData().size() == 0){
                    mPopupWindow.dismiss();
                }

            }
        });

        // 弹出框消失时
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 还原背景透明度
                bgAlpha(1.0f);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // lp.alpha sets the activity window's opacity: 0.5 while the popup shows and 1.0 after it
        // closes. FLAG_DIM_BEHIND is added on both calls.
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    protected void setListener() {
        // 返回
        titleBar.setLeftLayoutClickListener(view -> finish());
        // 增加商品
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The permission is checked again on tap. The button text is set only when the
                // permission holds, but the listener is attached in every mode.
                if(!CheckPermission.getOperatePermission("F002")){
                    Toast.makeText(context,"权限不足",Toast.LENGTH_SHORT).show();
                    return;
                }

                // The add-goods screen is started without a result request, so nothing it creates
                // is received here.
                mIntent = new Intent(OperateProcureSelectGoodsActivity.this, OperateAddGoodsActivity.class);
                mIntent.putExtra("oneKeyData", mOneKeyData);
                mIntent.putExtra("isPermission",isPermission);
                startActivity(mIntent);

            }
        });

        // 加载更多
        mOperateProcureSelectGoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isFirst = false;
                setProcureGoodsData();
            }
        }, recyclerView);

        // 监听商品变更
        mOperateProcureSelectGoodsAdapter.setChangeGoodsInterface(new OperateProcureSelectGoodsAdapter.ChangeGoodsInterface() {
            @Override
            public void setChangeGoods(int position, String count) {
                OperateProcureSelectGoodsBean.ItemsBean itemsBean =
                        mOperateProcureSelectGoodsAdapter.getData().get(position);
                itemsBean.setCount(count);
                // Any earlier entry for this item is removed and then re-added only when the count
                // is not "0". This keeps at most one entry per item and drops items set to zero.
                // Membership is tested with the bean's equals.
                if (mSaveList.size() > 0 && mSaveList.contains(itemsBean)) {
                    mSaveList.remove(itemsBean);
                }
                // An item whose count was changed moves to the end of the cart, which is the order
                // the popup later shows.
                if(!itemsBean.getCount().equals("0")){
                    mSaveList.add(itemsBean);
                }
                setBottomCount();
            }
        });
         if(mInputType > 0){
             // Registered only in single-pick mode. A tap discards any cart contents and returns
             // exactly the tapped row.
             mOperateProcureSelectGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                 @Override
                 public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                     // The result uses code 300, the same one the confirm path returns with.
                     mSaveList.clear();
                     mSaveList.add(mOperateProcureSelectGoodsAdapter.getData().get(position));
                     Intent intent = new Intent();
                     intent.putExtra("goods_data", (Serializable)mSaveList);
                     setResult(300, intent);
                     finish();
                 }
             });
        }

        // 确定选择
        tvCountSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick(v.getId())){
                    return;
                }
                // With no type extra, the cart is returned to the caller under "goods_data", and
                // the cart may be empty. With a type set, the cart instead opens the purchase
                // screen and must hold at least one item.
                if(StringUtils.isEmpty(intentType)){
                    // OCR mode allows at most one picked item. Zero items still passes and returns
                    // an empty list.
                    if(isOcr && mSaveList.size() > 1){
                        Toast.makeText(context,"只允许选择一个商品",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("goods_data", (Serializable)mSaveList);
                    setResult(300, intent);
                    finish();
                }else{
                    // An empty cart is refused here because the purchase screen gets no goods
                    // otherwise.
                    if(mSaveList.size() == 0){
                        Toast.makeText(context,"请选择商品",Toast.LENGTH_SHORT).show();
                        return;
                    }
                     List<OperateSelectGoodsBean.ItemsBean> purchaseList = new ArrayList<>();
                    for (OperateProcureSelectGoodsBean.ItemsBean item : mSaveList) {
                        OperateSelectGoodsBean.ItemsBean bean = new OperateSelectGoodsBean.ItemsBean();
                        bean.setStorageId(item.getStorageId());
                        bean.setStorageName(item.getStorageName());
                        bean.setBrandName(item.getBrandName());
                        bean.setBrandID(item.getBrandId());
                        bean.setGoodsCode(item.getGoodsCode());
                        bean.setGoodsName(item.getGoodsName());
                        bean.setID(item.getId());
                        bean.setUnitPrice(item.getSalePrice());
                        bean.setLastPurchasePrice(item.getLastPurchasePrice());
                        bean.setPurchasePrice(item.getPurchasePrice());
                        // Each purchase line starts at quantity "1" with discount "0", whatever
                        // count was chosen in this list. Prices are copied from the goods bean.
                        bean.setPurchaseQty("1");
                        bean.setDiscountNumber("0");
                        purchaseList.add(bean);
                    }
                    // This screen is not finished here, so going back from the purchase screen
                    // returns to the same cart.
                    Intent intent = new Intent(OperateProcureSelectGoodsActivity.this, OperatePurchaseGoodsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goods",(Serializable)purchaseList);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });

        // 商品检索
        KeyboardSearchUtils utils =  new KeyboardSearchUtils(inputEdt);
        utils.setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                    // Searching from the keyboard resets to page 1 and drops the intent's goods id
                    // filter, the same as the search button below.
                    mPage = 1;
                    isFirst = true;
                    // Once cleared, the goods id filter is not sent again for the rest of this
                    // screen's life.
                    goodsId = "";
                setProcureGoodsData();
            }
        });

        // 搜索框按钮
        searchTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 1;
                isFirst = true;
                goodsId = "";
                setProcureGoodsData();
            }
        });
        // 展开/收起搜索框
        showTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the detailed search boxes; the label names the action the next tap will
                // perform.
                if(searchLayout.getVisibility() == View.VISIBLE){
                    showTxt.setText("展开");
                    searchLayout.setVisibility(View.GONE);
                }else{
                    showTxt.setText("收起");
                    searchLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // 查看已选商品
        layoutCountLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(NoDoubleClickUtils.isDoubleClick(view.getId())){
                    return;
                }
                // setBottomCount runs to refresh the bar and its return value is the cart. An
                // empty cart shows a prompt instead of the popup.
                if(setBottomCount().size() == 0){
                    showTextDialog("请选择商品");
                }else{
                    List<OperateSelectGoodsBean.ItemsBean> list = new ArrayList<>();
                    for (OperateProcureSelectGoodsBean.ItemsBean item : setBottomCount()) {
                        OperateSelectGoodsBean.ItemsBean bean = new OperateSelectGoodsBean.ItemsBean();
                        bean.setID(item.getId());
                        bean.setBrandName(item.getBrandName());
                        bean.setGoodsName(item.getGoodsName());
                        // Prices are shown with two decimals: "12.5" becomes "12.50", and an empty
                        // price becomes "0.00". A non-numeric price would make parseDouble throw.
                        bean.setUnitPrice(StringUtils.isEmpty(item.getSalePrice()) ? "0.00"
                                : new DecimalFormat("0.00").format(Double.parseDouble(item.getSalePrice())));
                        bean.setSaleQty(item.getCount());
                        list.add(bean);
                    }
                    setBottomPopup(list);
                }
            }
        });
        // Supplier choice is made on another screen and arrives back in onActivityResult.
        tvProcureSupplier.setOnClickListener(view -> {
            mIntent = new Intent(OperateProcureSelectGoodsActivity.this, OperateProcureSelectSupplierActivity.class);
            mIntent.putExtra("type","ProcureGoods");
            startActivityForResult(mIntent,0);
        });

        // 商品分类
        tvGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CategoryListDialog(context, OperateProcureSelectGoodsActivity.this, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String activityType) {
                        OperateGoodsTypeBean bean = (OperateGoodsTypeBean) object;
                        categoryID = bean.getId();
                        // The id "-1" clears the category filter, while the chosen name is still
                        // shown on the button.
                        if(bean.getId().equals("-1")){
                            categoryID = "";
                        }
                        tvGoods.setText(bean.getName());
                        mPage = 1;
                        isFirst = true;
                         setProcureGoodsData();
                    }
                });
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any RESULT_OK result is read as a supplier choice.
        // The supplier picker is started with request code 0.
        if(resultCode == RESULT_OK){
            // The chosen supplier filters the list. The list reloads from page 1 while cart counts
            // carry over through the id matching in onSuccess.
            mSupplierId = data.getStringExtra("supplierId");
            mSupplierName = data.getStringExtra("supplierName");
            tvProcureSupplier.setText(mSupplierName);
            tvProcureSupplier.postInvalidate();
            mPage = 1;
            isFirst = true;
            goodsId = "";
            setProcureGoodsData();
        }
    }
}
