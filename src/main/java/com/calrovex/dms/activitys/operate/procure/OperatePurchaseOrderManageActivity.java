/*
 * Shows a paged, pull-to-refresh list of purchase orders, filtered by store, date range, inventory
 * state, settlement state, buyer name and search text. Every filter lives in a field.
 * setProcureOrderData copies them all into a new request map, so a filter change means updating
 * the field, resetting mPage to 1 and calling it again. Page 1 replaces the adapter's rows, later
 * pages append, and a failed request steps mPage back. onResume reloads from page 1 and is also
 * called directly by the sift dialog and the keyboard search. onRestart re-queries only the order
 * last opened in the detail screen and patches that one row in place.
 */
package com.calrovex.dms.activitys.operate.procure;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.OperatePurchaseOrderManageAdapter;
import com.calrovex.dms.bean.OperateProcureManageBean;
import com.calrovex.dms.bean.OperateProcureNameBean;
import com.calrovex.dms.bean.SiftObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.storagewarehouse.ShopListObject;
import com.calrovex.dms.lf.dialog.OperatePurchaseOrderMoreDialog;
import com.calrovex.dms.lf.dialog.OperatePurchaseOrderStateDialog;
import com.calrovex.dms.lf.dialog.storagewarehouse.TimeDialog;
import com.calrovex.dms.lf.ui.storagewarehouse.SelectStoreActivity;
import com.calrovex.dms.lf.utils.DateUtil;
import com.calrovex.dms.qwj.dialog.PurchaseReturnSiftDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperatePurchaseOrderManageActivity extends BaseActivity {


    MyTitleBar titleBar;

    EditText etInput;

    LinearLayout layoutInputOperateBg;
    RecyclerView recyclerView;
    SpringView springView;

    TextView tvState;
    TextView tvTime;
    LinearLayout layoutTime;
    TextView tvMore;
    TextView tvStoreName;
    LinearLayout layoutState;

    LinearLayout layoutMore;
    private OperatePurchaseOrderManageAdapter mOperateProcureOrderManageAdapter;
    private Map<String, Object> mMap;
    /**
     * Starts at 1. The load-more listener raises it before each request, and a failed request
     * lowers it again, so the next load-more asks for the same page.
     */
    private int mPage = 1;// 请求数据的页码
    /**
     * Set to true only around onResume's own request, then back to false. When onRestart later
     * builds its observer, it passes false as the progress flag.
     */
    private boolean isFirst = true;

    private BaseObserver<OperateProcureManageBean> mOperateProcureManageObserver;
    private BaseObserver<List<OperateProcureNameBean>> mProcureNameObserver;

    /**
     * Buyer names filled by setProcureNameData and handed to the "more" dialog. The list is empty
     * until that request succeeds.
     */
    List<String> mProcureNameWheelList = new ArrayList<>();

    private String mProcureName = "";// 采购员名称
    private String mCheckoutState = "";// 结算状态
    /**
     * Comma-separated state codes, sent as-is. initData sets it to "0,1,2", the same as
     * siftObject's status.
     */
    private String mInventoryState = "";// 采购订单入库状态
    /**
     * Start and end are sent in the format DateUtil produces. An empty pair sends no bounds.
     */
    private String mPurchaseTimeStart = "";// 采购时间——开始
    private String mPurchaseTimeEnd = "";// 采购时间 - 结束

    /**
     * Comma-joined store ids. It starts as the single id from ShareUtils and is rebuilt in
     * onActivityResult.
     */
    private String shopIds = "";
    /**
     * Adapter position of the order last opened, read by onRestart to refresh just that row.
     */
    private int clickPostion = 0;//点击的item位置

    /**
     * Holds the sift dialog's selections. The dialog result replaces it, so the next opening
     * starts from the last confirmed values.
     */
    private SiftObject siftObject = new SiftObject();
    private  String[] titles = new String[]{"已保存","全部入库","部分入库","已作废"};
    private ArrayList<ShopListObject> shopList = new ArrayList<>();
    /**
     * Passed to TimeDialog and overwritten with the value its confirm returns, so the last choice
     * is handed back on the next opening.
     */
    private String defaultPos = "3";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields bound before super.onCreate runs, so anything reached
        // from super.onCreate finds titleBar, etInput and the other bound views set.
        setContentView(R.layout.activity_operate_procure_order_manage);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // initData sets a different hint on the same field, and whichever of the two runs later is
        // the one shown.
        etInput.setHint("请输入单号、供应商、备注");
    }

    @Override
    protected void initData() {
        //默认查询
        siftObject.setStatus("0,1,2");
        // Kept equal to siftObject's status so that the first request and the first opening of the
        // sift dialog use the same inventory filter.
        mInventoryState = "0,1,2";

        etInput.setHint("单号、供应商、备注");
        titleBar.getRightImage().setColorFilter(getResources().getColor(R.color.blue));
        // Today plus the 29 days before it gives a 30-day range that includes today.
        mPurchaseTimeStart = DateUtil.getDayFromToday(-29);
        mPurchaseTimeEnd = DateUtil.getNowDateOfDay();
        shopIds = ShareUtils.getShopId();
        String shopName = ShareUtils.getShopName();
        tvStoreName.setText(shopName);
        // Seeds the store selection with the current store, so SelectStoreActivity receives it as
        // the starting selection.
        shopList.add(new ShopListObject(shopName,"",shopIds,true));
        springView.setHeader(new DefaultHeader(this));
        // Paging is driven by the adapter's load-more listener, not by SpringView, which is why
        // onLoadmore below is empty.
        springView.setEnableFooter(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data, and the first onSuccess fills it.
        mOperateProcureOrderManageAdapter = new OperatePurchaseOrderManageAdapter(R.layout.item_operate_procure_order_manage, null);
        recyclerView.setAdapter(mOperateProcureOrderManageAdapter);
        // Buyer names are fetched once, alongside the first order request and without waiting for
        // it.
        setProcureNameData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFirst = true;
        // Every return to this screen restarts from page 1 with a progress indicator, discarding
        // pages already loaded.
        mPage = 1;
        setProcureOrderData(true);
        isFirst = false;
    }
    /**
     * 进销存 经营管理 采购入库 采购入库管理
     */
    private void setProcureOrderData( boolean isProgress) {
        // A new map on each call, so keys from an earlier request, such as the "id" added in
        // onRestart, never leak into a list query.
        mMap = new HashMap<>();
        mMap.put("limit", 10);
        mMap.put("page", mPage);
        // The search box text is sent as purchaseCode, and it is an empty string when the box is
        // empty.
        mMap.put("purchaseCode", etInput.getText().toString());
        mMap.put("buyName", mProcureName);
        mMap.put("purchaseTimeStart", mPurchaseTimeStart);
        mMap.put("purchaseTimeEnd", mPurchaseTimeEnd);
        mMap.put("checkoutState", mCheckoutState);
        mMap.put("inventoryState", mInventoryState);
        mMap.put("shopId",shopIds);

        mOperateProcureManageObserver = new BaseObserver<OperateProcureManageBean>(this, isProgress) {
            @Override
            public void onSuccess(OperateProcureManageBean operateProcureManageBean) {
                // The refresh header is stopped on every outcome. The null check covers the case
                // where the views have already been unbound.
                if (null != springView)
                    springView.onFinishFreshAndLoad();
                // A non-empty page 1 replaces the rows, and any later non-empty page is appended.
                // An empty page 1 clears the list and shows the empty view. An empty later page
                // leaves the rows untouched.
                if (null != operateProcureManageBean.getItems() && !operateProcureManageBean.getItems().isEmpty()) {
                    if (mPage == 1) {
                        mOperateProcureOrderManageAdapter.setNewData(operateProcureManageBean.getItems());
                    } else {
                        mOperateProcureOrderManageAdapter.addData(operateProcureManageBean.getItems());
                    }
                } else {
                    if (mPage == 1) {
                        mOperateProcureOrderManageAdapter.setNewData(operateProcureManageBean.getItems());
                        mOperateProcureOrderManageAdapter.setEmptyView(showEmptyView());
                    }
                }
                // Compares the server total with the rows held. With a total of 25 and 10 per
                // page: after page 2 the adapter holds 20, and 25 > 20 calls loadMoreComplete so
                // another page can load. After page 3 it holds 25, so loadMoreEnd stops paging.
                if (operateProcureManageBean.getTotalSize() > mOperateProcureOrderManageAdapter.getData().size()) {
                    mOperateProcureOrderManageAdapter.loadMoreComplete();
                } else {
                    mOperateProcureOrderManageAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Undoes the increment made by the load-more listener. The page-1 guard keeps
                // mPage from going below 1.
                if (mPage > 1)
                    mPage--;
                if (null != springView)
                    springView.onFinishFreshAndLoad();
                if (mOperateProcureOrderManageAdapter != null) {
                    mOperateProcureOrderManageAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failure message is handled exactly like an exception: page rolled back, header
                // stopped, and the load-more footer marked failed.
                super.onFailure(msg);
                if (mPage > 1)
                    mPage--;
                if (null != springView)
                    springView.onFinishFreshAndLoad();
                if (mOperateProcureOrderManageAdapter != null) {
                    mOperateProcureOrderManageAdapter.loadMoreFail();
                }
            }
        };
        // The request runs on the io scheduler, and results arrive on the main thread because the
        // callbacks touch the adapter and views.
        RetrofitUtil.getInstance().getApiService().queryOperateProcureManage(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateProcureManageObserver);
    }

    /**
     * 获取采购员名称列表
     */
    private void setProcureNameData() {

        mProcureNameObserver = new BaseObserver<List<OperateProcureNameBean>>(this, false) {
            @Override
            public void onSuccess(List<OperateProcureNameBean> operateProcureNameBeans) {
                // Cleared first, so a repeated load replaces the names instead of duplicating
                // them.
                mProcureNameWheelList.clear();
                if (operateProcureNameBeans.size() > 0) {
                    for (int i = 0; i < operateProcureNameBeans.size(); i++) {
                        mProcureNameWheelList.add(operateProcureNameBeans.get(i).getName());
                    }
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateProcureName()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mProcureNameObserver);
    }

    public void showSiftDialog() {
        new PurchaseReturnSiftDialog(this, this, siftObject, titles,new IDialogInterface() {
            @Override
            public void onConfirm(Object value, String position) {
                // The dialog returns the updated SiftObject. Its date, status, buyer and
                // settlement fields overwrite the request filters, and the object itself is kept
                // for the next opening.
                siftObject = (SiftObject) value;
                mPurchaseTimeStart = siftObject.getStime();
                mPurchaseTimeEnd = siftObject.getEtime();
                mInventoryState = siftObject.getStatus();
                mProcureName = siftObject.getValue();
                mCheckoutState = siftObject.getSettleStatus();
                // Calls onResume directly to reset to page 1 and reload with a progress indicator.
                onResume();
            }
        });
    }

    private void bgAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSiftDialog();
            }
        });
        // Pull-to-refresh reloads page 1 without the progress dialog, because the header already
        // shows progress.
        springView.setListener(new SpringView.OnFreshListener() {

            @Override
            public void onRefresh() {
                mPage = 1;
                setProcureOrderData( false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        // The page is raised before the request. If the request fails, onError or onFailure lowers
        // it again.
        mOperateProcureOrderManageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                setProcureOrderData( false);
            }
        }, recyclerView);
        // The keyboard's search action reloads from page 1 using the current text in etInput.
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                onResume();
            }
        });
        mOperateProcureOrderManageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered so that onRestart, which runs on return from the detail screen, can
                // refresh this row.
                clickPostion = position;
                Intent intent = new Intent(OperatePurchaseOrderManageActivity.this, OperateProcureAddOrderDetailsActivity.class);
                intent.putExtra("orderId", mOperateProcureOrderManageAdapter.getItem(position).getID());
                startActivity(intent);
            }
        });
    }

    public void onClick(View v) {
        // Taps repeated on the same view id are dropped, as NoDoubleClickUtils decides.
        if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
            return;
        }

        switch (v.getId()) {
            case R.id.layout_more://更多
                // The dialog receives the buyer names and the current buyer and settlement values,
                // so it opens with the current choices.
                new OperatePurchaseOrderMoreDialog(context, this, layoutMore, mProcureNameWheelList, mProcureName, mCheckoutState,false, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object obj, String id) {
                        String checkoutState = (String) obj;
                        // A null or empty settlement state is stored as "".
                        if(StringUtils.isEmpty(checkoutState)){
                            mCheckoutState = "";

                        }else{
                            mCheckoutState =checkoutState;
                        }
                        // The "more" label turns orange when a settlement state or a buyer is
                        // chosen, and grey only when both are empty.
                        if(StringUtils.isEmpty(checkoutState)&&StringUtils.isEmpty(id)){
                            tvMore.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));

                        }else{
                            tvMore.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));

                        }
                        // The buyer value is stored exactly as the dialog returns it.
                        mProcureName = id;
                        mPage = 1;
                        setProcureOrderData(true);
                    }
                });
                break;
            case R.id.layout_state://入库状态
                new OperatePurchaseOrderStateDialog(context, this, layoutState, mInventoryState,false, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object obj, String id) {
                        // This local variable hides the field of the same name, so the field is
                        // written through OperatePurchaseOrderManageActivity.this.
                        String mInventoryState = (String) obj;
                        if(!StringUtils.isEmpty(mInventoryState)){
                            tvState.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                            OperatePurchaseOrderManageActivity.this.mInventoryState = mInventoryState;
                        }else{
                            OperatePurchaseOrderManageActivity.this.mInventoryState = "";
                            tvState.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                        }
                        mPage = 1;
                        setProcureOrderData( true);
                    }
                });
                break;
            case R.id.layout_time://时间
                new TimeDialog(context, this, layoutTime,mPurchaseTimeStart, mPurchaseTimeEnd,defaultPos, "采购日期", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object obj, String value) {
                        defaultPos = value;
                        String createDate = (String) obj;
                        if(!StringUtils.isEmpty(createDate)){
                            tvTime.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                            // The dialog must return both dates as "start,end". split[0] becomes
                            // the start and split[1] the end, so a string without a comma has no
                            // second element.
                            String[] split = createDate.split(",");
                            mPurchaseTimeStart = split[0];
                            mPurchaseTimeEnd = split[1];
                        }else{
                            // Clearing the range sends empty start and end values.
                            mPurchaseTimeStart ="";
                            mPurchaseTimeEnd = "";
                            tvTime.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));

                        }
                        mPage = 1;
                        setProcureOrderData(true);
                    }
                });
                break;

            case R.id.layout_store_name://选择门店

                Intent intent = new Intent(this, SelectStoreActivity.class);
                Bundle bundle = new Bundle();
                // Hands over the current selection. "multiple" lets several stores be picked, and
                // the result comes back to onActivityResult under request code 0.
                bundle.putSerializable("selectShop", shopList);
                bundle.putBoolean("multiple", true);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 200 changes the store filter. Any other result, such as leaving the
        // picker with back, keeps the current stores.
        if (resultCode == 200) {
            shopList = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");
            // With several stores, the label shows their count and the ids are joined. For
            // example, ids 11 and 12 build "11,12,", and the trailing comma is then cut, leaving
            // "11,12".
            if(shopList.size()>1){
                tvStoreName.setText("已选（" + shopList.size()  + "）店");
                shopIds = "";
                for (ShopListObject shopListObject : shopList) {
                     shopIds += shopListObject.getValue() + ",";
                }
                // Removes the trailing comma, and gives "" when the built string is shorter than
                // two characters.
                shopIds = shopIds.length() > 1 ? shopIds.substring(0,shopIds.length()-1) : "";
            }else{
                // With one store, its key is shown as the name and its value becomes shopIds. This
                // branch needs the returned list to hold at least one entry.
                tvStoreName.setText(shopList.get(0).getKey());
                shopIds = shopList.get(0).getValue();
            }
            mPage = 1;
            setProcureOrderData(true);
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // BaseQuickAdapter.getItem returns null for a position outside its data, so an emptied or
        // shorter list skips the refresh.
        if(mOperateProcureOrderManageAdapter.getItem(clickPostion) == null){
            return;
        }
        // Only paging and the order id are sent, with none of the filters, so the response is
        // expected to hold that single order.
        mMap = new HashMap<>();
        mMap.put("limit", 10);
        mMap.put("page", mPage);
        mMap.put("id", mOperateProcureOrderManageAdapter.getItem(clickPostion).getID());

        mOperateProcureManageObserver = new BaseObserver<OperateProcureManageBean>(this, isFirst) {
            @Override
            public void onSuccess(OperateProcureManageBean allotDetailBean) {
                List<OperateProcureManageBean.ItemsBean> items = allotDetailBean.getItems();
                if(items == null || items.size()==0){
                    return;
                }
                // Replaces the row at the remembered position with the fresh first item, keeping
                // its place in the list. onResume then runs after onRestart and also reloads page
                // 1.
                mOperateProcureOrderManageAdapter.setData(clickPostion,items.get(0));
                mOperateProcureOrderManageAdapter.notifyDataSetChanged();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateProcureManage(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateProcureManageObserver);
    }

}
