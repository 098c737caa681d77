/*
 * Shows a paged list of parts-mall orders in a pull-to-refresh list, requested with status "4"
 * plus the search keyword and order type kept in the "PartsMall" preferences. Loading follows the
 * fragment's visibility: becoming visible, resuming, a pull-down or an EventBus EventBean reloads
 * page 1, and scrolling to the end fetches the next page of 10. Row buttons open the comment,
 * reorder, details and warehousing screens or dial the supplier. When the details screen returns
 * result code 100, the fragment re-queries just that order and replaces or removes its row.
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

import butterknife.BindView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PartMallAllUnCommentOrderFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;


    /**
     * Created in initData with no rows; setListener attaches its click and load-more handlers to
     * it, so it needs initData to have run first.
     */
    private PartMallAllOrderAdapter mPartMallAllOrderAdapter;
    private Intent mIntent;
    private Map<String, Object> mMap;
    private int mOrderType = 1;
    /**
     * Page of the last list request: reset to 1 for any reload, raised by load-more and lowered
     * again when that request fails.
     */
    private int mPage = 1;// 页数
    /**
     * Passed to BaseObserver on the next list request; true at start, after onResume and after an
     * event, and set false after each request.
     */
    private boolean isFirst = true;
    private String kw = "";
    private BaseObserver<PartsMallOrderBean> mPartsMallOrderObserver;
    /**
     * Adapter position of the row whose details screen was last opened; onActivityResult uses it
     * to refresh that row.
     */
    private int clickPostion;
    /**
     * Fragment当前状态是否可见
     */
    private boolean isCurrentVisibleState = false;
    /**
     * Set in initData and cleared in onDestroyView; visibility changes only trigger loading in
     * between, since loading needs the views and adapter.
     */
    private boolean isViewCreated = false;

    @Override
    protected void getExtras() {
        mIntent = getActivity().getIntent();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isViewCreated) {
            if (isVisibleToUser && !isCurrentVisibleState) {
                dispatchUserVisibleHint(true);
            } else if (isCurrentVisibleState && !isVisibleToUser) {
                dispatchUserVisibleHint(false);
            }
        }
    }

    /**
     * Does nothing when the state is unchanged, so repeated hints, or onResume after a hint, start
     * only one load; true reloads page 1, false calls onFragmentLoadStop.
     */
    private void dispatchUserVisibleHint(boolean isCurrentVisibleState) {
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


    /**
     * Calls destroy on the latest list observer, if one was made; runs when the fragment turns
     * invisible or pauses.
     */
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
        isViewCreated = true;
        // Replays a hint that came before the view was created, now that isViewCreated is true;
        // the request is asynchronous, so its result arrives after the adapter below is set.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
        springView.setHeader(new DefaultHeader(getActivity()));
        // The footer stays off and onLoadmore is empty; further pages come from the adapter's
        // load-more listener set in setListener.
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
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        mPartMallAllOrderAdapter = new PartMallAllOrderAdapter(R.layout.item_parts_mall_all_order_title, null);
        recyclerView.setAdapter(mPartMallAllOrderAdapter);
    }

    /**
     * 请求数据
     */
    private void setOrderData() {
        mMap = new HashMap<>();
        // Keyword and order type are read again from the "PartsMall" preferences on every request,
        // replacing the current field values.
        kw = SPUtils.getInstance("PartsMall").getString("search");
        mOrderType = SPUtils.getInstance("PartsMall").getInt("orderType");
        // The later put of "4" under the same key replaces this value, so the request sends status
        // "4".
        mMap.put("status", OrderTypeUtils.OrderType(5));
        mMap.put("kw", kw);
        mMap.put("orderType", mOrderType);
        mMap.put("status", "4");
        mMap.put("page", mPage);
        mMap.put("count", 10);
        mPartsMallOrderObserver = new BaseObserver<PartsMallOrderBean>(getActivity(), isFirst) {
            @Override
            public void onSuccess(PartsMallOrderBean partsMallAllOrderBean) {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // A non-empty page 1 replaces the rows; a later page is appended and paging ends
                // once the row count equals the total, e.g. total 25 with 10 per page ends after
                // page 3 brings the count to 25. An empty page 1 clears the rows and shows the
                // empty view; an empty later page ends paging.
                mPartMallAllOrderAdapter.setOrderType(mOrderType);
                if (partsMallAllOrderBean.getList().size() > 0) {
                    if (mPage == 1) {
                        mPartMallAllOrderAdapter.setNewData(partsMallAllOrderBean.getList());
                    } else {
                        mPartMallAllOrderAdapter.addData(partsMallAllOrderBean.getList());
                        if (partsMallAllOrderBean.getTotal() == mPartMallAllOrderAdapter.getData().size()) {
                            mPartMallAllOrderAdapter.loadMoreEnd();
                        } else {
                            mPartMallAllOrderAdapter.loadMoreComplete();
                        }
                    }
                } else if (mPage == 1) {
                    mPartMallAllOrderAdapter.setNewData(partsMallAllOrderBean.getList());
                    setEmptyLayout();
                } else mPartMallAllOrderAdapter.loadMoreEnd();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // Steps the page back so the next load-more asks for the same page again, e.g. a
                // failed page 3 leaves mPage at 2 and the retry requests 3; page 1 is never
                // lowered.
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
                // Same page step-back as in onFailure, so a retry repeats the failed page.
                if (mPage > 1) {
                    mPage--;
                }
                mPartMallAllOrderAdapter.loadMoreFail();
            }
        };
        // The request runs on an IO thread and its callbacks on the main thread, so the adapter
        // and SpringView are only touched from the UI thread.
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrder(mMap)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mPartsMallOrderObserver);
        // Only the first request after a reset gets true.
        isFirst = false;
    }

    /**
     * 设置空布局
     */
    private void setEmptyLayout() {
        mPartMallAllOrderAdapter.setEmptyView(showEmptyView());
    }


    @Override
    protected int initLayoutId() {
        return R.layout.fragment_parts_mall_order_all;
    }

    @Override
    protected void setListener() {
        mPartMallAllOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every case reads the row at position from the adapter; only the details case
                // remembers the position and waits for a result.
                switch (view.getId()) {
                    case R.id.tv_order_details_comment://去评论
                        mIntent = new Intent(getActivity(), PartsMallOrderCommentActivity.class);
                        mIntent.putExtra("id", mPartMallAllOrderAdapter.getItem(position).getId());
                        startActivity(mIntent);
                        break;
                    case R.id.tv_order_details_again://再次购买
                        mIntent = new Intent(getActivity(), PartsMallConfirmOrderActivity.class);
                        mIntent.putExtra("orderId", mPartMallAllOrderAdapter.getItem(position).getId());
                        mIntent.putExtra("orderType", "againIn");
                        startActivity(mIntent);
                        break;
                    case R.id.item_layout_parts_mall_title_shop_name://供应商电话
                        PhoneUtils.dial(mPartMallAllOrderAdapter.getItem(position).getSupplier_mobile());
                        break;
                    case R.id.layout_goods_more://订单详情
                        clickPostion = position;
                        // Opening details needs the "B001" mall permission; without it a toast is
                        // shown and nothing opens.
                        if (!CheckPermission.getMallPermission("B001")) {
                            Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                        } else {
                            mIntent = new Intent(getContext(), PartsMallOrderDetailsActivity.class);
                            mIntent.putExtra("id", mPartMallAllOrderAdapter.getItem(position).getId());
                            mIntent.putExtra("orderType", mOrderType);
                            startActivityForResult(mIntent, 0);
                        }
                        break;
                    case R.id.tv_order_details_warehousing://一键入库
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
                // Load-more is ignored while the list is empty, so page 2 is never asked for
                // before page 1 has rows.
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
        // Result code 100 from the details screen refreshes only the row at clickPostion, looked
        // up by its order id.
        if (resultCode == 100) {
            getItemData(mPartMallAllOrderAdapter.getItem(clickPostion).getId());
        }
    }

    /*刷新item*/
    private void getItemData(String id) {
        // Queries by id with the status from OrderTypeUtils.OrderType(0), an empty keyword and
        // page 1, independent of the list's current filter.
        mMap = new HashMap<>();
        mMap.put("status", OrderTypeUtils.OrderType(0));
        mMap.put("kw", "");
        mMap.put("orderType", mOrderType);
        mMap.put("page", 1);
        mMap.put("count", 10);
        mMap.put("id", id);
        BaseObserver<PartsMallOrderBean> itemobserver = new BaseObserver<PartsMallOrderBean>(getActivity(), false) {
            @Override
            public void onSuccess(PartsMallOrderBean entity) {
                List<PartsMallOrderBean.ListBean> list = entity.getList();
                // The first returned order replaces the row; if none comes back the row is
                // removed, shifting later positions up by one.
                if (list != null && list.size() != 0) {
                    mPartMallAllOrderAdapter.setData(clickPostion, list.get(0));
                    mPartMallAllOrderAdapter.notifyItemChanged(clickPostion);
                } else {
                    mPartMallAllOrderAdapter.remove(clickPostion);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrder(mMap)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(itemobserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            // Returning to the foreground while visible makes the next list request pass true
            // again, and the visible state dropped in onPause is restored so the list reloads.
            isFirst = true;
            if (isViewCreated) {
                dispatchUserVisibleHint(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a visible fragment drops its state here, so onResume's dispatch counts as a change
        // and reloads page 1.
        if (getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }

    /**
     * 刷新本页
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void Event(EventBean bean) {
        // Sticky subscription, so an EventBean posted before registration in initData is still
        // delivered; it resets to page 1 and reloads, and setOrderData then reads keyword and
        // order type again from preferences.
        mOrderType = bean.getCode();
        mOrderType = bean.getCode();
        if (StringUtils.isEmpty(bean.getMsg())) {
            kw = bean.getMsg();
        }
        isFirst = true;
        mPage = 1;
        setOrderData();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing isViewCreated makes later hints skip loading; unregistering pairs with the
        // register call in initData.
        isViewCreated = false;
        EventBus.getDefault().unregister(this);
        if (mPartsMallOrderObserver != null) {
            mPartsMallOrderObserver.destroy();
        }
    }
}
