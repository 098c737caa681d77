/*
 * Shows one status-filtered list of parts-mall orders, fetched from queryPartsMallOrder ten at a
 * time with pull-to-refresh and load-more. setUserVisibleHint, onResume and onPause pass
 * visibility changes through dispatchUserVisibleHint. Becoming visible restarts at page 1, and
 * losing visibility destroys the latest request observer. setOrderData builds each query from
 * shared fields: page, order type and the saved search keyword. Tapping an item's more area opens
 * the details screen; on result code 100, getItemData refetches that one order and replaces or
 * removes its row. A sticky EventBus event switches the order type and reloads.
 */
package com.calrovex.dms.fragments.parts_mall.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.parts_mall.order.PartsMallOrderDetailsActivity;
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

public class PartMallAllUnSendGoodsOrderFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;


    private PartMallAllOrderAdapter mPartMallAllOrderAdapter;
    private Map<String, Object> mMap;
    /**
     * Next page to request. It is reset to 1 for a fresh load and raised only after a page that
     * returned rows, so a non-empty first page leaves it at 2.
     */
    private int mPage = 1;
    /**
     * Passed as BaseObserver's second constructor argument for the next list request. onResume and
     * the event handler set it to true, and every request sent clears it.
     */
    private boolean isFirst = true;
    private Intent mIntent;
    /**
     * Adapter position of the last tapped row; it is the only link between the tap and the later
     * onActivityResult and getItemData calls.
     */
    private int clickPostion;
    /**
     * Latest list-request observer, kept so onFragmentLoadStop and onDestroyView can destroy it;
     * each setOrderData call replaces it.
     */
    private BaseObserver<PartsMallOrderBean> mPartsMallOrderObserver;
    /**
     * Sent as "orderType" with every query and passed to the adapter and the details screen; it is
     * set from the activity intent (default 0), then from EventBean codes.
     */
    private int mOrderType;
    /**
     * 标记当前fragment是否被创建
     */
    private boolean isViewCreated = false;
    /**
     * 标记用户是否可见当前fragment
     */
    private boolean isCurrentVisibleState = false;
    /**
     * Search keyword; setOrderData reloads it from the "PartsMall" preferences before each list
     * request.
     */
    private String kw = "";

    @Override
    protected void getExtras() {
        mIntent = getActivity().getIntent();
        mOrderType = mIntent.getIntExtra("orderType", 0);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_parts_mall_order_all;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before initData sets isViewCreated are ignored here; initData replays
        // them once the views exist.
        if (isViewCreated) {
            if (isVisibleToUser && !isCurrentVisibleState) {
                dispatchUserVisibleHint(true);
            } else if (isCurrentVisibleState && !isVisibleToUser) {
                dispatchUserVisibleHint(false);
            }
        }
    }

    private void dispatchUserVisibleHint(boolean isCurrentVisibleState) {
        // Acts only on a real change, so overlapping calls from setUserVisibleHint, onResume and
        // onPause cause no second load or destroy.
        if (this.isCurrentVisibleState == isCurrentVisibleState) {
            return;
        }

        this.isCurrentVisibleState = isCurrentVisibleState;
        if (isCurrentVisibleState) {
            onFragmentLoad();
        } else {
            onFragmentLoadStop();
        }
    }

    public void onFragmentLoadStop() {
        if (mPartsMallOrderObserver != null) {
            mPartsMallOrderObserver.destroy();
        }
    }

    public void onFragmentLoad() {
        mPage = 1;
        setOrderData();
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // Must be set before the replay below, or setUserVisibleHint would drop the hint.
        isViewCreated = true;
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes onSuccess replace the list instead of appending.
                mPage = 1;
                setOrderData();
            }

            @Override
            public void onLoadmore() {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; rows arrive only through setNewData or addData in onSuccess.
        mPartMallAllOrderAdapter = new PartMallAllOrderAdapter(R.layout.item_parts_mall_all_order_title, null);
        recyclerView.setAdapter(mPartMallAllOrderAdapter);
    }

    private void setOrderData() {
        // A fresh map each call, because getItemData also reassigns mMap with its own keys.
        mMap = new HashMap<>();
        kw = SPUtils.getInstance("PartsMall").getString("search");
        // Fixed status code for this list; getItemData queries with code 0 instead.
        mMap.put("status", OrderTypeUtils.OrderType(3));
        mMap.put("kw", kw);
        mMap.put("orderType", mOrderType);
        mMap.put("page", mPage);
        mMap.put("count", 10);

        // Stored in the field before subscribing, so a visibility loss during the request can
        // destroy it.
        mPartsMallOrderObserver = new BaseObserver<PartsMallOrderBean>(getActivity(), isFirst) {
            @Override
            public void onSuccess(PartsMallOrderBean partsMallOrderBean) {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mPartMallAllOrderAdapter.setOrderType(mOrderType);
                // Example with total 25: pages of 10, 10 and 5 rows grow the adapter to 10, 20,
                // 25. Page 2 ends at 20 of 25, so loadMoreComplete runs; page 3 reaches 25, so
                // loadMoreEnd runs. Page 1 always replaces the data.
                if (partsMallOrderBean.getList().size() > 0) {
                    if (mPage == 1) {
                        mPartMallAllOrderAdapter.setNewData(partsMallOrderBean.getList());
                    } else {
                        mPartMallAllOrderAdapter.addData(partsMallOrderBean.getList());
                        if (partsMallOrderBean.getTotal() == mPartMallAllOrderAdapter.getData().size()) {
                            mPartMallAllOrderAdapter.loadMoreEnd();
                        } else {
                            mPartMallAllOrderAdapter.loadMoreComplete();
                        }
                    }
                    mPage++;
                } else {
                    // An empty first page clears the list and shows the empty view. An empty later
                    // page runs the same total check but leaves mPage unchanged.
                    if (mPage == 1) {
                        mPartMallAllOrderAdapter.setNewData(partsMallOrderBean.getList());
                        setEmptyLayout();
                    } else {
                        if (partsMallOrderBean.getTotal() == mPartMallAllOrderAdapter.getData().size()) {
                            mPartMallAllOrderAdapter.loadMoreEnd();
                        } else {
                            mPartMallAllOrderAdapter.loadMoreComplete();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                super.onFailure(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // Both failure paths stop the refresh spinner and tell the adapter the load-more
                // attempt failed.
                mPartMallAllOrderAdapter.loadMoreFail();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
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
        // Cleared once the first request is sent, so later pages and refreshes pass false until
        // onResume or an event sets it again.
        isFirst = false;
    }

    private void setEmptyLayout() {
        mPartMallAllOrderAdapter.setEmptyView(showEmptyView("暂无相关订单"));
    }

    @Override
    protected void setListener() {
        mPartMallAllOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.layout_goods_more) {
                    clickPostion = position;
                    // The details screen opens only when this mall permission check passes;
                    // otherwise a toast is shown.
                    if (CheckPermission.getMallPermission("B001")) {
                        mIntent = new Intent(getContext(), PartsMallOrderDetailsActivity.class);
                        mIntent.putExtra("id", mPartMallAllOrderAdapter.getItem(position).getId());
                        mIntent.putExtra("orderType", mOrderType);
                        // Request code 0 is not checked later; onActivityResult looks only at the
                        // result code.
                        startActivityForResult(mIntent, 0);
                    } else {
                        Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        mPartMallAllOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Loads more only once the list has rows, so an empty list never triggers a
                // request beside the page-1 load.
                if (mPartMallAllOrderAdapter.getData().size() > 0) {
                    setOrderData();
                }
            }
        }, recyclerView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 triggers a refetch of the tapped order; any other result leaves the
        // row as it is.
        if (resultCode == 100) {
            getItemData(mPartMallAllOrderAdapter.getItem(clickPostion).getId());
        }
    }

    private void getItemData(String id) {
        mMap = new HashMap<>();
        // Looks up one order by id with status code 0, an empty keyword and page 1; onSuccess uses
        // only the first returned element.
        mMap.put("status", OrderTypeUtils.OrderType(0));
        mMap.put("kw", "");
        mMap.put("orderType", mOrderType);
        mMap.put("page", 1);
        mMap.put("count", 10);
        mMap.put("id", id);
        BaseObserver<PartsMallOrderBean> partsMallOrderBeanBaseObserver = new BaseObserver<PartsMallOrderBean>(getActivity(), false) {
            @Override
            public void onSuccess(PartsMallOrderBean partsMallOrderBean) {
                List<PartsMallOrderBean.ListBean> list = partsMallOrderBean.getList();
                // If no order comes back, the row at clickPostion is removed. Otherwise the first
                // order replaces that row in place: with clickPostion 3, row 3 is swapped and
                // redrawn.
                if (list == null || list.size() == 0) {
                    mPartMallAllOrderAdapter.remove(clickPostion);
                } else {
                    mPartMallAllOrderAdapter.setData(clickPostion, list.get(0));
                    mPartMallAllOrderAdapter.notifyItemChanged(clickPostion);
                }
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallOrder(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(partsMallOrderBeanBaseObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause act only when this fragment is the visible page, so hidden pages
        // neither reload nor cancel here.
        if (getUserVisibleHint()) {
            // The next request after coming back is again built with isFirst true, and the visible
            // state dropped in onPause is restored so the list reloads.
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
            dispatchUserVisibleHint(false);
        }

    }

    /**
     * Being sticky, the last posted EventBean is delivered when initData registers, so an earlier
     * order-type change still applies.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(EventBean eventBean) {
        mOrderType = eventBean.getCode();
        String msg = eventBean.getMsg();
        if (StringUtils.isEmpty(msg)) {
            kw = msg;
        }
        // A forced reload from page 1, with isFirst set for the new request.
        isFirst = true;
        mPage = 1;
        setOrderData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, setUserVisibleHint ignores hints until the view is created again;
        // unregistering pairs with the register in initData.
        isViewCreated = false;
        EventBus.getDefault().unregister(this);
        if (mPartsMallOrderObserver != null) {
            mPartsMallOrderObserver.destroy();
        }
    }
}
