/*
 * Shows a paged history of orders for one customer or one car and opens the matching detail screen
 * when a row is tapped. getExtras reads the customer and car ids from the host activity's intent.
 * The first page loads lazily, only once the view exists and the fragment is visible;
 * setUserVisibleHint and onViewCreated both call lazyLoad, which checks both flags. Pull-down
 * refresh and pull-up load-more both go through setHistoryOrderData. That method picks the
 * customer or car endpoint, and its observer replaces or appends adapter rows and advances mPage.
 * A tap passes a per-type permission check, then copies the row into the list bean type its detail
 * screen takes.
 */
package com.calrovex.dms.fragments.operate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.repair.OperateRepairOrderDetailsActivity;
import com.calrovex.dms.activitys.operate.sale.OperateSaleOrderDetailsActivity;
import com.calrovex.dms.activitys.operate.sale.OperateSalesReturnsOrderDetailsActivity;
import com.calrovex.dms.activitys.operate.wash_car.OperateWashCarOrderDetailsActivity;
import com.calrovex.dms.adapters.OperateHistoryOrderAdapter;
import com.calrovex.dms.bean.OperateHistoryOrderListBean;
import com.calrovex.dms.bean.OperateWorkOrderRepairListBean;
import com.calrovex.dms.bean.OperateWorkOrderSaleListBean;
import com.calrovex.dms.bean.OperateWorkOrderWashCarListBean;
import com.calrovex.dms.fragments.BaseFragment;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.ui.maintenance.MaintenanceDetailsActivity;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.StringUtils;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 操作台-历史订单界面
 */

public class OperateHistoryOrderFragment extends BaseFragment {

    /**
     * The list of history rows; its layout manager and adapter are attached in initData.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * The pull container: its header triggers onRefresh and its footer triggers onLoadmore. Every
     * response path calls onFinishFreshAndLoad so the pull animation ends.
     */
    @BindView(R.id.springView)
    SpringView springView;

    /**
     * Created empty in initData. The observer replaces its data for page 1 and appends to it for
     * later pages, and setListener reads rows from it by position.
     */
    private OperateHistoryOrderAdapter mOperateHistoryOrderAdapter;

    /**
     * Holds the host activity's intent after getExtras. The sale, wash-car and return branches of
     * the tap handler later overwrite it with the detail-screen intent, while the repair branch
     * uses local intents.
     */
    private Intent intent;
    /**
     * getStringExtra returns null when the extra is absent, so after getExtras this may be null
     * rather than the initial empty string.
     */
    private String mCarId = "";
    /**
     * When this is not empty it takes priority: requests filter by customer and use the customer
     * endpoint, and mCarId is then ignored.
     */
    private String mCustomerId = "";
    private String intentType;

    /**
     * One-based number of the next page to request. It is reset to 1 by lazyLoad and refresh and
     * raised only after a non-empty response. For example, after pages 1 and 2 both return rows it
     * is 3, so load-more asks for page 3.
     */
    private int mPage = 1;

    /**
     * Only the observer of the newest request is kept, so onDestroy can only reach that one.
     */
    private BaseObserver<OperateHistoryOrderListBean> mObjectBaseObserver;

    /**
     * Rebuilt from scratch on every request, so no key from an earlier call carries over.
     */
    private Map<String, Object> map;

    /**
     * Follows the latest visibility hint; lazyLoad loads only while this and isViewCreated are
     * both true.
     */
    private boolean isUIVisible;
    /**
     * Set in onViewCreated and never cleared in this class.
     */
    private boolean isViewCreated;
    /**
     * Lets only the first true visibility hint call lazyLoad; later hints just update isUIVisible.
     */
    private boolean isFirstVisible = true;
    private boolean isFirst = true;


    /**
     * Records whether this fragment is the one shown to the user. If the first true hint arrives
     * before the view exists, lazyLoad does nothing here but isUIVisible stays true. onViewCreated
     * then performs the load. Because isFirstVisible is already cleared by then, a later hint does
     * not load again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            isUIVisible = true;
            if (isFirstVisible) {
                // 首次可见的时候要做的事情
                lazyLoad();
                isFirstVisible = false;
            }
        }else{
            isUIVisible = false;
        }
    }

    /**
     * Marks the view as ready and tries the lazy load. If the fragment is not yet visible nothing
     * happens, and the first visible hint loads instead. Each time the view is created while
     * visible, page 1 is requested again.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before lazyLoad runs, because lazyLoad checks this flag.
        isViewCreated = true;
        lazyLoad();
    }

    /**
     * Resets the page to 1 even when it does not load, so the next request starts from the first
     * page. It requests data only when the view exists and the fragment is visible.
     */
    private void lazyLoad(){
        mPage = 1;
        if(isViewCreated && isUIVisible){
            // Logs the current visibility hint at error level each time the lazy load fires.
            Log.e( "onResume0: ",getUserVisibleHint()+"");
            // With mPage at 1, the observer replaces any rows already shown.
            setHistoryOrderData();
            isFirst = false;
        }
    }

    @Override
    protected void getExtras() {
        // Reads extras from the host activity's intent, so the fragment shares the activity's
        // arguments.
        intent = getActivity().getIntent();
        // Under the key "id" this is the car id, used only when no customer id is present.
        mCarId = intent.getStringExtra("id"); //车辆id
        mCustomerId = intent.getStringExtra("customerId");//用户id
        // Read from the intent's "type" extra.
        intentType = intent.getStringExtra("type");
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_operate_history_order;
    }

    /**
     * Sets up a vertical list, an adapter with no rows yet, and the pull header and footer. Data
     * arrives later through lazyLoad or a pull gesture.
     */
    @Override
    protected void initData() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // BaseQuickAdapter treats null data as an empty list, so the list starts empty until the
        // first response.
        mOperateHistoryOrderAdapter = new OperateHistoryOrderAdapter(R.layout.item_operate_history_order, null);
        recyclerView.setAdapter(mOperateHistoryOrderAdapter);


        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        springView.setListener(new SpringView.OnFreshListener() {

            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the response replace the list rather than append to
                // it.
                mPage = 1;
                setHistoryOrderData();
            }

            @Override
            public void onLoadmore() {
                // mPage already points past the last page loaded, so this fetches the next page
                // without changing the counter first.
                setHistoryOrderData();
            }
        });

    }

    /**
     * Builds one page request of 10 rows and sends it, then updates the list and the page counter
     * from the response. The same customer-or-car test picks both the filter key and the endpoint,
     * so a customer id always goes to the customer endpoint and a car id to the car endpoint.
     */
    private void setHistoryOrderData() {

        map = new HashMap<>();
        map.put("page", mPage);
        // Page size. A page with fewer than 10 rows still advances mPage, and the next load-more
        // then gets an empty page and the no-more-data dialog.
        map.put("limit", 10);
        if (!StringUtils.isEmpty(mCustomerId)) {
            map.put("customerID", mCustomerId);
        } else {
            map.put("carID", mCarId);
        }

        // The response has three outcomes. With rows, page 1 replaces the list and later pages
        // append, then mPage advances. With no rows on page 1, the list is cleared and the empty
        // view is shown. With no rows on a later page, a dialog appears and mPage stays put.
        // Example: page 1 returns 10 rows and mPage becomes 2, page 2 returns 4 and mPage becomes
        // 3, page 3 returns 0 and the dialog appears with mPage still 3.
        mObjectBaseObserver = new BaseObserver<OperateHistoryOrderListBean>(getActivity(), true) {
            @Override
            public void onSuccess(OperateHistoryOrderListBean bean) {
                // Ends whichever pull animation started this request. The null check skips this
                // when the bound view is null.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // getItems() is dereferenced directly, so the response must carry a non-null item
                // list.
                if (bean.getItems().size() > 0) {
                    if (mPage == 1) {
                        mOperateHistoryOrderAdapter.setNewData(bean.getItems());
                    } else {
                        mOperateHistoryOrderAdapter.addData(bean.getItems());
                    }
                    mPage++;
                } else if (mPage == 1) { //如果是第一页，直接清除原来的数据并显示空布局
                    mOperateHistoryOrderAdapter.setNewData(bean.getItems());
                    // The empty view is attached only in this branch, when the first page comes
                    // back with no rows.
                    setEmptyLayout();
                } else {
                    // Only a load-more can reach this branch, because mPage is greater than 1 only
                    // after a non-empty page.
                    showTextDialog("没有更多数据");
                }

            }

            // BaseObserver's own error handling runs first, then the animation stops. mPage is
            // unchanged, so a retry asks for the same page.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }

            // Same handling as onError for a failure message from BaseObserver: the animation
            // stops and mPage stays as it was.
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }
        };

        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // the observer can update the adapter and views.
        if (!StringUtils.isEmpty(mCustomerId)) {
            RetrofitUtil.getInstance().getApiService().queryOperateCustomerHistoryOrderList(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mObjectBaseObserver);
        } else {
            RetrofitUtil.getInstance().getApiService().queryOperateHistoryOrderList(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mObjectBaseObserver);
        }
    }

    /**
     * Installs the adapter's empty view using the layout from showEmptyView.
     */
    private void setEmptyLayout() {
        mOperateHistoryOrderAdapter.setEmptyView(showEmptyView());
    }

    /**
     * Dispatches a tapped row on its sheet type: 1 repair, 2 sale, 3 wash car, 4 return. Any other
     * value does nothing. Each handled case copies the row's fields into the list bean type its
     * detail screen receives, then checks that type's permission code. A toast replaces navigation
     * when the check fails.
     */
    @Override
    protected void setListener() {
        mOperateHistoryOrderAdapter.setOnItemClickListener((adapter, view, position) ->
        {
            // getItem(position) is called again for every field copied below, so the row is looked
            // up many times per tap.
            switch (mOperateHistoryOrderAdapter.getItem(position).getSheetType()) {
                //维修工单
                case 1:
                    // The history row maps onto the repair list bean's fields. Fields the history
                    // row does not supply, such as brand logo, manager name, pick quantity and
                    // VIN, are set to empty strings.
                    OperateWorkOrderRepairListBean.ItemsBean repairBean = new OperateWorkOrderRepairListBean.ItemsBean();

                    repairBean.setAmountMoney(mOperateHistoryOrderAdapter.getItem(position).getAmountMoney());
                    repairBean.setBillDate(mOperateHistoryOrderAdapter.getItem(position).getBillDate());
                    repairBean.setBizTag(mOperateHistoryOrderAdapter.getItem(position).getBizTag());
                    repairBean.setBrandLogo("");
                    repairBean.setCardMoneyT(mOperateHistoryOrderAdapter.getItem(position).getCardMoneyT());
                    repairBean.setCarID(mOperateHistoryOrderAdapter.getItem(position).getCarID());
                    repairBean.setCarModel(mOperateHistoryOrderAdapter.getItem(position).getCarModel());
                    repairBean.setCode(mOperateHistoryOrderAdapter.getItem(position).getCode());
                    repairBean.setComment(mOperateHistoryOrderAdapter.getItem(position).getComment());
                    repairBean.setCustomerID(mOperateHistoryOrderAdapter.getItem(position).getCustomerID());
                    repairBean.setId(mOperateHistoryOrderAdapter.getItem(position).getID());
                    repairBean.setCustomerID(mOperateHistoryOrderAdapter.getItem(position).getCustomerID());
                    repairBean.setCustomerName(mOperateHistoryOrderAdapter.getItem(position).getCustomerName());
                    repairBean.setDiscountMoney(mOperateHistoryOrderAdapter.getItem(position).getDiscountMoney());
                    repairBean.setEstimatedDeliveryTime(mOperateHistoryOrderAdapter.getItem(position).getEstimatedDeliveryTime());
                    repairBean.setIsCheck(mOperateHistoryOrderAdapter.getItem(position).isIsCheck());
                    repairBean.setIsDelete(mOperateHistoryOrderAdapter.getItem(position).isIsDelete());
                    repairBean.setIsFinished(mOperateHistoryOrderAdapter.getItem(position).isIsFinished());
                    repairBean.setIsWorker(mOperateHistoryOrderAdapter.getItem(position).isIsWorker());
                    repairBean.setLastPayTime(mOperateHistoryOrderAdapter.getItem(position).getLastPayTime());
                    repairBean.setManagerName("");
                    repairBean.setMobilePhone(mOperateHistoryOrderAdapter.getItem(position).getMobilePhone());
                    repairBean.setPayState(mOperateHistoryOrderAdapter.getItem(position).getPayState());
                    repairBean.setPickName(mOperateHistoryOrderAdapter.getItem(position).getPickName());
                    repairBean.setPickQty("");
                    repairBean.setPickTime(mOperateHistoryOrderAdapter.getItem(position).getPickTime());
                    repairBean.setPlateNumber(mOperateHistoryOrderAdapter.getItem(position).getPlateNumber());
                    repairBean.setRecvedMoney(mOperateHistoryOrderAdapter.getItem(position).getRecvedMoney());
                    repairBean.setSheetState(mOperateHistoryOrderAdapter.getItem(position).getSheetState());
                    repairBean.setSheetType(mOperateHistoryOrderAdapter.getItem(position).getSheetType());
                    repairBean.setVIN("");
                    repairBean.setWorkName(mOperateHistoryOrderAdapter.getItem(position).getWorkTime());

                    // equals is called on getF2cSheet(), so repair rows must carry a non-null
                    // value. A value of "1" opens the maintenance screen with only the id, under
                    // permission A086. Any other value opens the repair screen with the whole
                    // copied bean, under permission A001.
                    if(mOperateHistoryOrderAdapter.getItem(position).getF2cSheet().equals("1")){

                        if (!CheckPermission.getOperatePermission("A086")) {
                            Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                        } else {
                            // A local intent, so the intent field is left unchanged in this
                            // branch.
                            Intent intent = new Intent(getActivity(), MaintenanceDetailsActivity.class);
                            intent.putExtra("id",mOperateHistoryOrderAdapter.getItem(position).getID());
                            startActivity(intent);
                        }
                    }else{
                        if (!CheckPermission.getOperatePermission("A001")) {
                            Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(getActivity(), OperateRepairOrderDetailsActivity.class);
                            // The copied bean travels under the key "data"; the sale, wash-car and
                            // return branches use the same key.
                            intent.putExtra("data", repairBean);
                            startActivity(intent);
                        }
                    }



                    break;
                //销售单
                case 2:
                    // Like the repair copy, but the sale bean is given no brand logo, pick
                    // quantity or work name.
                    OperateWorkOrderSaleListBean.ItemsBean saleBean = new OperateWorkOrderSaleListBean.ItemsBean();
                    saleBean.setAmountMoney(mOperateHistoryOrderAdapter.getItem(position).getAmountMoney());
                    saleBean.setBillDate(mOperateHistoryOrderAdapter.getItem(position).getBillDate());
                    saleBean.setBizTag(mOperateHistoryOrderAdapter.getItem(position).getBizTag());
                    saleBean.setCarID(mOperateHistoryOrderAdapter.getItem(position).getCarID());
                    saleBean.setCarModel(mOperateHistoryOrderAdapter.getItem(position).getCarModel());
                    saleBean.setCode(mOperateHistoryOrderAdapter.getItem(position).getCode());
                    saleBean.setComment(mOperateHistoryOrderAdapter.getItem(position).getComment());
                    saleBean.setCustomerID(mOperateHistoryOrderAdapter.getItem(position).getCustomerID());
                    saleBean.setId(mOperateHistoryOrderAdapter.getItem(position).getID());
                    saleBean.setCustomerID(mOperateHistoryOrderAdapter.getItem(position).getCustomerID());
                    saleBean.setCustomerName(mOperateHistoryOrderAdapter.getItem(position).getCustomerName());
                    saleBean.setDiscountMoney(mOperateHistoryOrderAdapter.getItem(position).getDiscountMoney());
                    saleBean.setEstimatedDeliveryTime(mOperateHistoryOrderAdapter.getItem(position).getEstimatedDeliveryTime());
                    saleBean.setIsCheck(mOperateHistoryOrderAdapter.getItem(position).isIsCheck());
                    saleBean.setIsDelete(mOperateHistoryOrderAdapter.getItem(position).isIsDelete());
                    saleBean.setIsFinished(mOperateHistoryOrderAdapter.getItem(position).isIsFinished());
                    saleBean.setIsWorker(mOperateHistoryOrderAdapter.getItem(position).isIsWorker());
                    saleBean.setLastPayTime(mOperateHistoryOrderAdapter.getItem(position).getLastPayTime());
                    saleBean.setManagerName("");
                    saleBean.setMobilePhone(mOperateHistoryOrderAdapter.getItem(position).getMobilePhone());
                    saleBean.setPayState(mOperateHistoryOrderAdapter.getItem(position).getPayState());
                    saleBean.setPickName(mOperateHistoryOrderAdapter.getItem(position).getPickName());
                    saleBean.setPickTime(mOperateHistoryOrderAdapter.getItem(position).getPickTime());
                    saleBean.setPlateNumber(mOperateHistoryOrderAdapter.getItem(position).getPlateNumber());
                    saleBean.setRecvedMoney(mOperateHistoryOrderAdapter.getItem(position).getRecvedMoney());
                    saleBean.setSheetState(mOperateHistoryOrderAdapter.getItem(position).getSheetState());
                    saleBean.setSheetType(mOperateHistoryOrderAdapter.getItem(position).getSheetType());
                    saleBean.setVIN("");

                    // Sales orders and return orders are both gated by permission A018.
                    if (!CheckPermission.getOperatePermission("A018")) {
                        Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                    } else {
                        // Assigns the intent field rather than a local, replacing the host
                        // activity's intent held there.
                        intent = new Intent(getActivity(), OperateSaleOrderDetailsActivity.class);
                        intent.putExtra("data", saleBean);
                        startActivity(intent);
                    }

                    break;
                //洗车单
                case 3:
                    // The same copy as the repair case, including the work name, sent to the
                    // wash-car screen under permission A028.
                    OperateWorkOrderWashCarListBean.ItemsBean washCarBean = new OperateWorkOrderWashCarListBean.ItemsBean();
                    washCarBean.setAmountMoney(mOperateHistoryOrderAdapter.getItem(position).getAmountMoney());
                    washCarBean.setBillDate(mOperateHistoryOrderAdapter.getItem(position).getBillDate());
                    washCarBean.setBizTag(mOperateHistoryOrderAdapter.getItem(position).getBizTag());
                    washCarBean.setBrandLogo("");
                    washCarBean.setCarID(mOperateHistoryOrderAdapter.getItem(position).getCarID());
                    washCarBean.setCarModel(mOperateHistoryOrderAdapter.getItem(position).getCarModel());
                    washCarBean.setCode(mOperateHistoryOrderAdapter.getItem(position).getCode());
                    washCarBean.setComment(mOperateHistoryOrderAdapter.getItem(position).getComment());
                    washCarBean.setCustomerID(mOperateHistoryOrderAdapter.getItem(position).getCustomerID());
                    washCarBean.setId(mOperateHistoryOrderAdapter.getItem(position).getID());
                    washCarBean.setCustomerID(mOperateHistoryOrderAdapter.getItem(position).getCustomerID());
                    washCarBean.setCustomerName(mOperateHistoryOrderAdapter.getItem(position).getCustomerName());
                    washCarBean.setDiscountMoney(mOperateHistoryOrderAdapter.getItem(position).getDiscountMoney());
                    washCarBean.setEstimatedDeliveryTime(mOperateHistoryOrderAdapter.getItem(position).getEstimatedDeliveryTime());
                    washCarBean.setIsCheck(mOperateHistoryOrderAdapter.getItem(position).isIsCheck());
                    washCarBean.setIsDelete(mOperateHistoryOrderAdapter.getItem(position).isIsDelete());
                    washCarBean.setIsFinished(mOperateHistoryOrderAdapter.getItem(position).isIsFinished());
                    washCarBean.setIsWorker(mOperateHistoryOrderAdapter.getItem(position).isIsWorker());
                    washCarBean.setLastPayTime(mOperateHistoryOrderAdapter.getItem(position).getLastPayTime());
                    washCarBean.setManagerName("");
                    washCarBean.setMobilePhone(mOperateHistoryOrderAdapter.getItem(position).getMobilePhone());
                    washCarBean.setPayState(mOperateHistoryOrderAdapter.getItem(position).getPayState());
                    washCarBean.setPickName(mOperateHistoryOrderAdapter.getItem(position).getPickName());
                    washCarBean.setPickTime(mOperateHistoryOrderAdapter.getItem(position).getPickTime());
                    washCarBean.setPlateNumber(mOperateHistoryOrderAdapter.getItem(position).getPlateNumber());
                    washCarBean.setRecvedMoney(mOperateHistoryOrderAdapter.getItem(position).getRecvedMoney());
                    washCarBean.setSheetState(mOperateHistoryOrderAdapter.getItem(position).getSheetState());
                    washCarBean.setSheetType(mOperateHistoryOrderAdapter.getItem(position).getSheetType());
                    washCarBean.setVIN("");
                    washCarBean.setWorkName(mOperateHistoryOrderAdapter.getItem(position).getWorkTime());



                    if (!CheckPermission.getOperatePermission("A028")) {
                        Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                    } else {
                        intent = new Intent(getActivity(), OperateWashCarOrderDetailsActivity.class);
                        intent.putExtra("data", washCarBean);
                        startActivity(intent);
                    }


                    break;

                //退货单
                case 4:
                    // Return orders reuse the sale list bean type but open the returns detail
                    // screen.
                    OperateWorkOrderSaleListBean.ItemsBean salesReturnBean = new OperateWorkOrderSaleListBean.ItemsBean();
                    salesReturnBean.setAmountMoney(mOperateHistoryOrderAdapter.getItem(position).getAmountMoney());
                    salesReturnBean.setBillDate(mOperateHistoryOrderAdapter.getItem(position).getBillDate());
                    salesReturnBean.setBizTag(mOperateHistoryOrderAdapter.getItem(position).getBizTag());
                    salesReturnBean.setCarID(mOperateHistoryOrderAdapter.getItem(position).getCarID());
                    salesReturnBean.setCarModel(mOperateHistoryOrderAdapter.getItem(position).getCarModel());
                    salesReturnBean.setCode(mOperateHistoryOrderAdapter.getItem(position).getCode());
                    salesReturnBean.setComment(mOperateHistoryOrderAdapter.getItem(position).getComment());
                    salesReturnBean.setCustomerID(mOperateHistoryOrderAdapter.getItem(position).getCustomerID());
                    salesReturnBean.setId(mOperateHistoryOrderAdapter.getItem(position).getID());
                    salesReturnBean.setCustomerID(mOperateHistoryOrderAdapter.getItem(position).getCustomerID());
                    salesReturnBean.setCustomerName(mOperateHistoryOrderAdapter.getItem(position).getCustomerName());
                    salesReturnBean.setDiscountMoney(mOperateHistoryOrderAdapter.getItem(position).getDiscountMoney());
                    salesReturnBean.setEstimatedDeliveryTime(mOperateHistoryOrderAdapter.getItem(position).getEstimatedDeliveryTime());
                    salesReturnBean.setIsCheck(mOperateHistoryOrderAdapter.getItem(position).isIsCheck());
                    salesReturnBean.setIsDelete(mOperateHistoryOrderAdapter.getItem(position).isIsDelete());
                    salesReturnBean.setIsFinished(mOperateHistoryOrderAdapter.getItem(position).isIsFinished());
                    salesReturnBean.setIsWorker(mOperateHistoryOrderAdapter.getItem(position).isIsWorker());
                    salesReturnBean.setLastPayTime(mOperateHistoryOrderAdapter.getItem(position).getLastPayTime());
                    salesReturnBean.setManagerName("");
                    salesReturnBean.setMobilePhone(mOperateHistoryOrderAdapter.getItem(position).getMobilePhone());
                    salesReturnBean.setPayState(mOperateHistoryOrderAdapter.getItem(position).getPayState());
                    salesReturnBean.setPickName(mOperateHistoryOrderAdapter.getItem(position).getPickName());
                    salesReturnBean.setPickTime(mOperateHistoryOrderAdapter.getItem(position).getPickTime());
                    salesReturnBean.setPlateNumber(mOperateHistoryOrderAdapter.getItem(position).getPlateNumber());
                    salesReturnBean.setRecvedMoney(mOperateHistoryOrderAdapter.getItem(position).getRecvedMoney());
                    salesReturnBean.setSheetState(mOperateHistoryOrderAdapter.getItem(position).getSheetState());
                    salesReturnBean.setSheetType(mOperateHistoryOrderAdapter.getItem(position).getSheetType());
                    salesReturnBean.setVIN("");

                    if (!CheckPermission.getOperatePermission("A018")) {
                        Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                    } else {
                        intent = new Intent(getActivity(), OperateSalesReturnsOrderDetailsActivity.class);
                        intent.putExtra("data", salesReturnBean);
                        startActivity(intent);
                    }



                    break;
            }
        });
    }

    /**
     * destroy is called only on the observer from the most recent request, because each request
     * replaces the field.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mObjectBaseObserver != null) {
            mObjectBaseObserver.destroy();
        }
    }
}
