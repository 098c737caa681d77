/*
 * Shows a paged, pull-to-refresh list of parts-mall orders requested with status "3", and lets
 * each row dial the supplier, open order details, sign for the order or start warehousing.
 * setOrderData builds each list query from mPage plus the keyword and order type stored in the
 * "PartsMall" preferences, and its observer either replaces or appends adapter rows depending on
 * mPage. Loading follows visibility: setUserVisibleHint, onResume and onPause all go through
 * dispatchUserVisibleHint, which reloads page 1 on becoming visible and destroys the list request
 * on hiding. Signing, a details result and an EventBus event each start a new request.
 */
package com.calrovex.dms.fragments.parts_mall.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.parts_mall.order.PartsMallOrderDetailsActivity;
import com.calrovex.dms.activitys.parts_mall.order.PartsMallOrderOneKeyWarehouseActivity;
import com.calrovex.dms.adapters.PartMallAllOrderAdapter;
import com.calrovex.dms.bean.EventBean;
import com.calrovex.dms.bean.PartsMallOrderBean;
import com.calrovex.dms.fragments.BaseFragment;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.OrderTypeUtils;
import com.calrovex.dms.utils.StringUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 配件商城 订单管理 待收货订单 -Fragment
 */
public class PartMallAllUnTakeGoodsOrderFragment extends BaseFragment {
    /**
     * Assigned by PartMallAllUnTakeGoodsOrderFragment_ViewBinding, which is why these fields are
     * not private.
     */
    RecyclerView recyclerView;
    SpringView springView;

    private Intent mIntent;
    /**
     * Request parameters; each request method puts a new map here rather than clearing it, so a
     * map handed to an earlier request is not changed by later puts.
     */
    private Map<String, Object> mMap;
    /**
     * Overwritten from the PartsMall preferences before every list request; the adapter and the
     * details intent use the value last loaded.
     */
    private int mOrderType = 1;
    /**
     * Kept so onFragmentLoadStop and onDestroyView can destroy the latest list request; each
     * setOrderData call replaces it.
     */
    private BaseObserver<PartsMallOrderBean> mPartsMallOrderObserver;
    private BaseObserver<Object> mObjectSignObserver;
    private PartMallAllOrderAdapter mPartMallAllOrderAdapter;
    /**
     * One-based page sent to the server. Load-more increments it first and a failed request steps
     * it back, e.g. a failing page 3 leaves 2, so the next load-more asks for 3 again.
     */
    private int mPage = 1;
    /**
     * Row index remembered when order details are opened, so onActivityResult knows which row to
     * refresh.
     */
    private int clickPostion; //当前点击位置
    /**
     * Passed as the second BaseObserver argument of the next list request, then cleared; onResume
     * and Event set it back to true.
     */
    private boolean isFirst = true;

    private boolean isViewCreated = false; //是否完成布局
    private boolean isCurrentVisibleState = false; //当前Fragment是否可见

    private String kw = "";

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_parts_mall_order_all;
    }

    @Override
    protected void getExtras() {
        mIntent = getActivity().getIntent();
    }

    /**
     * Hints that arrive before the view exists are ignored here, and initData replays the current
     * hint once isViewCreated is set. Only a change between visible and hidden is forwarded.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isViewCreated) {
            if (isVisibleToUser && !isCurrentVisibleState)
                dispatchUserVisibleHint(true);
            else if (isCurrentVisibleState && !isVisibleToUser)
                dispatchUserVisibleHint(false);
        }
    }

    /**
     * Single gate for loading and stopping: the early return keeps a repeated true from onResume
     * or setUserVisibleHint from reloading a list that is already shown.
     */
    private void dispatchUserVisibleHint(boolean isCurrentVisibleState) {
        if (this.isCurrentVisibleState == isCurrentVisibleState)
            return;
        this.isCurrentVisibleState = isCurrentVisibleState;
        if (isCurrentVisibleState)
            onFragmentLoad();
        else
            onFragmentLoadStop();
    }

    /**
     * Destroys the pending list request when the page is hidden; the rows already in the adapter
     * stay.
     */
    public void onFragmentLoadStop() {
        if (mPartsMallOrderObserver != null)
            mPartsMallOrderObserver.destroy();
    }

    /**
     * Restarts from page 1, so a list coming back into view is refetched rather than appended to.
     */
    public void onFragmentLoad() {
        mPage = 1;
        setOrderData();
    }

    @Override
    protected void initData() {
        // The subscriber method is sticky, so registering delivers the last posted EventBean, if
        // there is one, at once and starts a load through Event.
        EventBus.getDefault().register(this);
        isViewCreated = true;
        // Replays the visible hint now that the view exists, since setUserVisibleHint ignored it
        // earlier.
        if (getUserVisibleHint()) setUserVisibleHint(true);
        springView.setHeader(new DefaultHeader(getActivity()));
        // The footer is off, so onLoadmore below stays empty; further pages come from the
        // adapter's load-more listener set in setListener.
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                setOrderData();
            }

            @Override
            public void onLoadmore() {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; rows arrive through setNewData and addData in setOrderData.
        mPartMallAllOrderAdapter = new PartMallAllOrderAdapter(R.layout.item_parts_mall_all_order_title, null);
        recyclerView.setAdapter(mPartMallAllOrderAdapter);
    }

    /**
     * 获取订单列表
     */
    private void setOrderData() {
        // Status "3" is fixed; the keyword and order type are read from the PartsMall preferences,
        // overwriting kw and mOrderType, and the page size is 10.
        mMap = new HashMap<>();
        kw = SPUtils.getInstance("PartsMall").getString("search");
        mOrderType = SPUtils.getInstance("PartsMall").getInt("orderType");
        mMap.put("status", "3");
        mMap.put("kw", kw);
        mMap.put("orderType", mOrderType);
        mMap.put("page", mPage);
        mMap.put("count", 10);
        mPartsMallOrderObserver = new BaseObserver<PartsMallOrderBean>(getActivity(), isFirst) {
            @Override
            public void onSuccess(PartsMallOrderBean bean) {
                // Ends the refresh animation; the null check covers a response that arrives after
                // unbind has cleared springView.
                if (springView != null) springView.onFinishFreshAndLoad();
                mPartMallAllOrderAdapter.setOrderType(mOrderType);
                // Page 1 replaces the rows and later pages append. Example: total 23 at 10 per
                // page, page 3 returns 3 rows, the data size reaches 23 and load-more is ended; an
                // empty later page also ends it.
                if (bean.getList().size() > 0) {
                    if (mPage == 1) {
                        mPartMallAllOrderAdapter.setNewData(bean.getList());
                    } else {
                        mPartMallAllOrderAdapter.addData(bean.getList());
                        if (bean.getTotal() == mPartMallAllOrderAdapter.getData().size()) {
                            mPartMallAllOrderAdapter.loadMoreEnd();
                        } else {
                            mPartMallAllOrderAdapter.loadMoreComplete();
                        }
                    }
                } else {
                    if (mPage == 1) {
                        mPartMallAllOrderAdapter.setNewData(bean.getList());
                        // An empty first page clears the old rows before the empty view is shown.
                        setEmptyLayout();
                    } else {
                        mPartMallAllOrderAdapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (springView != null) springView.onFinishFreshAndLoad();
                // Steps the page back so the failed page is asked for again on the next load-more;
                // page 1 is never decremented.
                if (mPage > 1) mPage--;
                mPartMallAllOrderAdapter.loadMoreFail();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) springView.onFinishFreshAndLoad();
                if (mPage > 1) mPage--;
                mPartMallAllOrderAdapter.loadMoreFail();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrder(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallOrderObserver);
        isFirst = false;
    }

    private void setEmptyLayout() {
        mPartMallAllOrderAdapter.setEmptyView(showEmptyView());
    }

    /**
     * 订单签收
     */
    private void setOrderSign(String orderId, int position) {
        // The shared map is replaced by a new one that holds only the order id.
        mMap = new HashMap<>();
        mMap.put("id", orderId);
        mObjectSignObserver = new BaseObserver<Object>(getActivity(), true) {
            @Override
            public void onSuccess(Object result) {
                Toast.makeText(getContext(), "签收成功", Toast.LENGTH_SHORT).show();
                mPage = 1;
                setOrderData();
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                showTextDialog(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showTextDialog("服务器错误");
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrderSign(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObjectSignObserver);
    }

    @Override
    protected void setListener() {
        mPartMallAllOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_layout_parts_mall_title_shop_name:
                        PhoneUtils.dial(mPartMallAllOrderAdapter.getItem(position).getSupplier_mobile());
                        break;
                    case R.id.layout_goods_more:
                        // Saved before the permission check, so it changes even when opening
                        // details is refused.
                        clickPostion = position;
                        if (!CheckPermission.getMallPermission("B001")) {
                            Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        mIntent = new Intent(getContext(), PartsMallOrderDetailsActivity.class);
                        mIntent.putExtra("id", mPartMallAllOrderAdapter.getItem(position).getId());
                        mIntent.putExtra("orderType", mOrderType);
                        // Request code 0; onActivityResult checks only resultCode 100 and does not
                        // look at the request code.
                        startActivityForResult(mIntent, 0);
                        break;
                    case R.id.tv_order_details_sign: //签收
                        setOrderSign(mPartMallAllOrderAdapter.getItem(position).getId(), position);
                        break;
                    case R.id.tv_order_details_warehousing:
                        mIntent = new Intent(getActivity(), PartsMallOrderOneKeyWarehouseActivity.class);
                        mIntent.putExtra("orderCode", mPartMallAllOrderAdapter.getItem(position).getOrder_sn());
                        mIntent.putExtra("orderId", mPartMallAllOrderAdapter.getItem(position).getId());
                        startActivity(mIntent);
                        break;
                }
            }
        });
        mPartMallAllOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Ignores load-more while the list is empty, so no page 2 is requested before page
                // 1 has rows.
                if (mPartMallAllOrderAdapter.getData().size() > 0) {
                    mPage++;
                    setOrderData();
                }
            }
        }, recyclerView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 100 from details refetches only the row at clickPostion, which must still hold
        // the order that was opened.
        if (resultCode == 100) {
            getItemData(mPartMallAllOrderAdapter.getItem(clickPostion).getId());
        }
    }

    /**
     * 获取单个item
     */
    private void getItemData(String orderId) {
        mMap = new HashMap<>();
        // Same list endpoint filtered by id, with the status from OrderTypeUtils.OrderType(0) and
        // an empty keyword instead of status "3" and the stored search.
        mMap.put("status", OrderTypeUtils.OrderType(0));
        mMap.put("kw", "");
        mMap.put("orderType", mOrderType);
        mMap.put("page", 1);
        mMap.put("count", 10);
        mMap.put("id", orderId);
        BaseObserver itemObserver = new BaseObserver<PartsMallOrderBean>(getActivity(), false) {
            @Override
            public void onSuccess(PartsMallOrderBean bean) {
                List<PartsMallOrderBean.ListBean> list = bean.getList();
                // No match removes the row; otherwise the first returned order replaces it in
                // place.
                if (list == null || list.size() == 0) {
                    mPartMallAllOrderAdapter.remove(clickPostion);
                } else {
                    mPartMallAllOrderAdapter.setData(clickPostion, list.get(0));
                    mPartMallAllOrderAdapter.notifyItemChanged(clickPostion);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrder(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(itemObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) { //当前用户界面可见时 再执行以下方法
            // Resetting isFirst makes the reload after returning to the page pass true to
            // BaseObserver again.
            isFirst = true;
            // Restores the visible state dropped in onPause, so the list reloads.
            if (isViewCreated) dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a visible fragment dispatches false, which destroys the pending list request and
        // lets onResume reload later.
        if (getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }

    /**
     * Each EventBean, including a sticky one delivered at registration, triggers a page-1 reload
     * on the main thread with isFirst set to true.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(EventBean bean) {
        mOrderType = bean.getCode();
        String msg = bean.getMsg();
        if (StringUtils.isEmpty(msg)) kw = msg;
        isFirst = true;
        mPage = 1;
        setOrderData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing isViewCreated makes setUserVisibleHint ignore hints until initData runs again;
        // the unregister pairs with the register in initData.
        isViewCreated = false;
        EventBus.getDefault().unregister(this);
        if (mPartsMallOrderObserver != null)
            mPartsMallOrderObserver.destroy();
    }
}
