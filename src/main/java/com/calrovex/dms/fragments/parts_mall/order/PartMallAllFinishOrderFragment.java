/*
 * Shows a paged list of parts-mall orders with status "5,6", loaded only while the fragment is
 * actually shown to the user. Visibility reports from setUserVisibleHint, onResume and onPause all
 * pass through dispatchUserVisibleHint, which starts a page-1 load on becoming visible and calls
 * destroy on the current list observer on becoming hidden. setOrderData builds the request from
 * mPage and the "PartsMall" SPUtils store, then replaces or appends adapter data. Pull-to-refresh,
 * the adapter's load-more callback and a sticky EventBus event all set mPage and call
 * setOrderData. A result code of 100 from the detail screen re-queries just the clicked row.
 */
package com.calrovex.dms.fragments.parts_mall.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.parts_mall.order.PartsMallConfirmOrderActivity;
import com.calrovex.dms.activitys.parts_mall.order.PartsMallOrderCommentActivity;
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
 * 配件商城已完成订单
 */
public class PartMallAllFinishOrderFragment extends BaseFragment {
    /**
     * Overwritten from SPUtils on every setOrderData call and by Event; sent as "orderType", given
     * to the adapter and passed to the detail screen.
     */
    private int mOrderType = 1;
    private PartMallAllOrderAdapter mPartMallAllOrderAdapter;
    /**
     * Starts as the host activity's intent, then is replaced by each intent this fragment
     * launches.
     */
    private Intent mIntent;
    private Map<String, Object> mMap;
    /**
     * One-based page number; load-more increments it before requesting, and a failed page above 1
     * rolls it back.
     */
    private int mPage = 1;
    /**
     * Adapter position of the row last opened for details; onActivityResult and getItemData update
     * or remove the row at this position, so it must still point at that row when the result
     * arrives.
     */
    private int clickPostion;
    /**
     * Observer of the latest list request; every setOrderData call replaces it, so only the newest
     * request gets destroy on hide or on onDestroyView.
     */
    private BaseObserver<PartsMallOrderBean> mPartsMallOrderObserver;

    /**
     * Passed as the second BaseObserver argument: true for the first request after creation or
     * after onResume, then false.
     */
    private boolean isFirst = true;
    /**
     * Guards dispatch until initData has run, so no load starts before the bound views and adapter
     * exist.
     */
    private boolean isViewCreated = false;
    /**
     * Last visibility state dispatched, compared against new reports so each change is handled
     * once.
     */
    private boolean isCurrentVisibleState = false;
    private String kw = "";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;

    @Override
    protected void getExtras() {
        mIntent = getActivity().getIntent();
    }


    /**
     * 判断 fragment 是否对用户可见
     *
     * @param isVisibleToUser 是否可见 对用户可见时 true 否则 false
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before initData are not lost: initData reads getUserVisibleHint and
        // replays it.
        if (isViewCreated) {
            if (isVisibleToUser && !isCurrentVisibleState) {
                dispatchUserVisibleHint(true);
            } else if (isCurrentVisibleState && !isVisibleToUser) {
                dispatchUserVisibleHint(false);
            }
        }
    }

    /**
     * 分发 Fragment 可见状态
     *
     * @param isVisible 可见时为 true 否则为 false
     */
    private void dispatchUserVisibleHint(boolean isVisible) {
        //状态未变化时不重复分发
        if (isCurrentVisibleState == isVisible) {
            // Stops a second load when both onResume and setUserVisibleHint report the same
            // visible state.
            return;
        }
        isCurrentVisibleState = isVisible;
        if (isVisible) {
            onFragmentLoad();
        } else {
            onFragmentLoadStop();
        }
    }

    /**
     * 停止加载
     */
    public void onFragmentLoadStop() {
        if (mPartsMallOrderObserver != null) {
            mPartsMallOrderObserver.destroy();
        }
    }

    /**
     * 真正加载数据
     */
    public void onFragmentLoad() {
        // Page 1 makes the success handler replace the adapter's list instead of appending.
        mPage = 1;
        setOrderData();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_parts_mall_order_all;
    }

    @Override
    protected void initData() {
        // The subscriber is sticky, so a previously posted EventBean may be delivered here at once
        // and start a request; its result is observed on the main thread and so is handled only
        // after the adapter below is created.
        EventBus.getDefault().register(this);
        isViewCreated = true;
        if (getUserVisibleHint()) {
            // Replays a visible hint that arrived while isViewCreated was still false.
            setUserVisibleHint(true);
        }

        springView.setHeader(new DefaultHeader(getActivity()));
        // The footer is off because paging comes from the adapter's load-more callback instead.
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from page 1, discarding appended pages.
                mPage = 1;
                setOrderData();
            }

            @Override
            public void onLoadmore() {

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPartMallAllOrderAdapter = new PartMallAllOrderAdapter(R.layout.item_parts_mall_all_order_title,null);
        recyclerView.setAdapter(mPartMallAllOrderAdapter);


    }

    /**
     * 展示数据
     */
    private void setOrderData() {
        // Keyword and order type are re-read from the "PartsMall" store on each call, so values
        // saved elsewhere apply to the next load.
        kw = SPUtils.getInstance("PartsMall").getString("search");
        mMap = new HashMap<>();
        mOrderType = SPUtils.getInstance("PartsMall").getInt("orderType");
        mMap.put("status", "5,6");
        mMap.put("kw", kw);
        mMap.put("orderType", mOrderType);
        mMap.put("page", mPage);
        // Ten orders per page; the paging arithmetic below relies on the server's total.
        mMap.put("count", 10);
        mPartsMallOrderObserver = new BaseObserver<PartsMallOrderBean>(getActivity(), isFirst) {
            @Override
            public void onSuccess(PartsMallOrderBean partsMallOrderBean) {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }

                mPartMallAllOrderAdapter.setOrderType(mOrderType);
                if (partsMallOrderBean.getList().size() > 0) {
                    // Page 1 replaces the list; later pages append to it.
                    if (mPage == 1) {
                        mPartMallAllOrderAdapter.setNewData(partsMallOrderBean.getList());
                    } else {
                        mPartMallAllOrderAdapter.addData(partsMallOrderBean.getList());
                        // Example: total 23, after page 3 the adapter holds 23 rows, so loading
                        // ends; after page 2 it holds 20, so more can load.
                        if (partsMallOrderBean.getTotal() == mPartMallAllOrderAdapter.getData().size()) {
                            mPartMallAllOrderAdapter.loadMoreEnd();
                        } else {
                            mPartMallAllOrderAdapter.loadMoreComplete();
                        }
                    }
                } else {
                    // An empty first page clears the list and shows the empty view; an empty later
                    // page just ends loading.
                    if (mPage == 1) {
                        mPartMallAllOrderAdapter.setNewData(partsMallOrderBean.getList());
                        setEmptyLayout();
                    } else {
                        mPartMallAllOrderAdapter.loadMoreEnd();
                    }
                }

            }

            @Override
            public void onFailure(String errorCode) {
                super.onFailure(errorCode);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // Rolls back the page that failed, e.g. page 3 fails so mPage returns to 2 and the
                // next load-more asks for page 3 again.
                if (mPage > 1) {
                    mPage--;
                }
                mPartMallAllOrderAdapter.loadMoreFail();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                if (mPage > 1) {
                    mPage--;
                }
                mPartMallAllOrderAdapter.loadMoreFail();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallOrder(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallOrderObserver);

        // Later requests in the same visible period pass false to BaseObserver.
        isFirst = false;
    }

    /**
     * 设置数据为空时的显示图案
     */
    private void setEmptyLayout() {
        // The empty view is built by BaseFragment.showEmptyView with a no-orders message.
        mPartMallAllOrderAdapter.setEmptyView(showEmptyView("暂无相关订单"));
    }

    @Override
    protected void setListener() {
        mPartMallAllOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_layout_parts_mall_title_shop_name:
                        // 供应商
                        PhoneUtils.dial(mPartMallAllOrderAdapter.getItem(position).getSupplier_mobile());
                        break;
                    case R.id.tv_order_details_warehousing:
                        //一键入库
                        mIntent = new Intent(getActivity(), PartsMallOrderOneKeyWarehouseActivity.class);
                        mIntent.putExtra("orderCode", mPartMallAllOrderAdapter.getItem(position).getOrder_sn());
                        mIntent.putExtra("orderId", mPartMallAllOrderAdapter.getItem(position).getId());
                        startActivity(mIntent);
                        break;
                    case R.id.tv_order_details_again:
                        //再来一单,需要跳转到确认订单页面
                        mIntent = new Intent(getActivity(), PartsMallConfirmOrderActivity.class);
                        mIntent.putExtra("orderId", mPartMallAllOrderAdapter.getItem(position).getId());
                        // "againIn" tells the confirm screen to reorder from this order id.
                        mIntent.putExtra("orderType", "againIn");
                        startActivity(mIntent);
                        break;
                    case R.id.tv_order_details_comment:
                        mIntent = new Intent(getActivity(), PartsMallOrderCommentActivity.class);
                        mIntent.putExtra("id", mPartMallAllOrderAdapter.getItem(position).getId());
                        startActivity(mIntent);
                        break;
                    case R.id.layout_goods_more:
                        // Saved before launching so onActivityResult knows which row to refresh.
                        clickPostion = position;
                        //订单详情
                        if (CheckPermission.getMallPermission("B001")) {
                            mIntent = new Intent(getContext(), PartsMallOrderDetailsActivity.class);
                            mIntent.putExtra("id", mPartMallAllOrderAdapter.getItem(position).getId());
                            mIntent.putExtra("orderType",mOrderType);
                            // Request code 0; onActivityResult checks only the result code.
                            startActivityForResult(mIntent, 0);
                        } else {
                            Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        mPartMallAllOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Paging only advances once the list already holds rows.
                if (mPartMallAllOrderAdapter.getData().size() > 0) {
                    mPage++;
                    setOrderData();
                }
            }
        }, recyclerView);
    }

    /**
     * 订单详情返回处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 100 from the detail screen refreshes only the clicked row instead of reloading
        // the list.
        if (resultCode == 100) {
            String id = mPartMallAllOrderAdapter.getItem(clickPostion).getId();
            getItemData(id);
        }
    }

    /**
     * 单独刷新对应的item
     */
    private void getItemData(String id) {
        // Queries one order by id with an empty keyword and status from
        // OrderTypeUtils.OrderType(0); the first returned entry replaces the row at clickPostion,
        // and an empty or null list removes that row.
        mMap = new HashMap<>();
        mMap.put("status", OrderTypeUtils.OrderType(0));
        mMap.put("kw", "");
        mMap.put("orderType", mOrderType);
        mMap.put("page", 1);
        mMap.put("count", 10);
        mMap.put("id", id);
        // Only onSuccess is overridden here, so a failed request leaves the row unchanged.
        BaseObserver mObserver = new BaseObserver<PartsMallOrderBean>(getActivity(), false) {
            @Override
            public void onSuccess(PartsMallOrderBean partsMallOrderBean) {
                List<PartsMallOrderBean.ListBean> mList = partsMallOrderBean.getList();
                if (mList != null && mList.size() != 0) {
                    mPartMallAllOrderAdapter.setData(clickPostion, mList.get(0));
                    mPartMallAllOrderAdapter.notifyItemChanged(clickPostion);
                } else {
                    //数据为空，直接将该item移除
                    mPartMallAllOrderAdapter.remove(clickPostion);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallOrder(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            // Coming back to a visible fragment resets isFirst and, since onPause dispatched
            // false, triggers a fresh page-1 load.
            isFirst = true;
            if (isViewCreated) {
                dispatchUserVisibleHint(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            // Marks the fragment hidden so the next onResume reloads and the running list request
            // gets destroy.
            dispatchUserVisibleHint(false);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//在ui线程执行
    public void Event(EventBean service) {
        // The event's code becomes the order type before the page-1 reload.
        mOrderType = service.getCode();
        String msg = service.getMsg();
        if (StringUtils.isEmpty(msg)) {
            kw = msg;
        }
        // Restarts at page 1 so the reload replaces the list.
        mPage = 1;
        setOrderData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so hints arriving after the views are unbound start no load.
        isViewCreated = false;
        // Balances the register call in initData.
        EventBus.getDefault().unregister(this);
        if (mPartsMallOrderObserver != null) {
            mPartsMallOrderObserver.destroy();
        }

    }
}
