/*
 * Shows one page-by-page list of parts-mall orders, filtered by a fixed status code, in a
 * pull-to-refresh RecyclerView, and lets the user dial a supplier, open an order's details or
 * cancel an order. All list requests go through setOrderData, which reads the page counter, order
 * type and first-load flag and then advances the page when a non-empty page arrives. Loading is
 * driven by the fragment's visibility: setUserVisibleHint, onResume and onPause all funnel into
 * dispatchUserVisibleHint, which starts a page-1 load or destroys the in-flight observer. A sticky
 * EventBus event can replace the order type and force a reload, and a detail screen that returns
 * result code 100 causes only the clicked row to be refetched.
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
import com.calrovex.dms.views.MyMessageDialog;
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

public class PartMallAllUnConfirmOrderFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;

    /**
     * Request parameters, rebuilt as a new map by each request method, so a later request never
     * reuses an earlier request's keys.
     */
    private Map<String, Object> mMap;
    private PartMallAllOrderAdapter mPartMallAllOrderAdapter;
    /**
     * Next page to request; it is reset to 1 on every fresh load and only incremented after a page
     * with at least one order.
     */
    private int mPage = 1;
    /**
     * Passed to each list observer; it is true for the first request after creation, onResume or
     * an event, and setOrderData sets it to false after subscribing.
     */
    private boolean isFirst = true;
    private BaseObserver<PartsMallOrderBean> mPartsMallOrderObserver;
    private BaseObserver<Object> mOrderCancelObserver;
    /**
     * Row whose details screen was opened last; onActivityResult uses it to find the row to
     * refresh.
     */
    private int clickPostion;
    private int mOrderType;
    private Intent mIntent;
    /**
     * Guards setUserVisibleHint, because the pager can call it before initData has bound the views
     * and adapter.
     */
    private boolean isViewCreated = false;
    private boolean isCurrentVisibleState = false;

    /**
     * Search keyword sent as "kw"; setOrderData overwrites it from the "PartsMall" preferences
     * before every list request.
     */
    private String kw = "";

    @Override
    protected void getExtras() {
        // The order type comes from the hosting activity's intent and defaults to 0 when the extra
        // is absent.
        mIntent = getActivity().getIntent();
        mOrderType = mIntent.getIntExtra("orderType", 0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists, visibility changes are ignored here; initData replays them once
        // the view is ready.
        if (isViewCreated) {
            if (isVisibleToUser && !isCurrentVisibleState) {
                dispatchUserVisibleHint(true);
            } else if (isCurrentVisibleState && !isVisibleToUser) {
                dispatchUserVisibleHint(false);
            }
        }
    }

    // Loads or stops loading only when the visibility state actually changes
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

    public void onFragmentLoadStop() {
        // Destroying the observer stops a pending list response from reaching an adapter that is
        // no longer on screen.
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
        // Registering here means a sticky EventBean posted earlier is delivered right away, which
        // triggers setOrderData on the just-bound views.
        EventBus.getDefault().register(this);
        isViewCreated = true;
        // Replays a visible hint that arrived before the view was created, so the first page loads
        // without waiting for another hint.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }

        //刷新Header界面
        springView.setHeader(new DefaultHeader(getActivity()));

        //禁止上拉加载
        springView.setEnableFooter(false);
        //刷新监听器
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
        // The adapter starts with no data, and the first successful page fills it through
        // setNewData.
        mPartMallAllOrderAdapter = new PartMallAllOrderAdapter(R.layout.item_parts_mall_all_order_title, null);
        recyclerView.setAdapter(mPartMallAllOrderAdapter);

    }

    private void setOrderData() {
        mMap = new HashMap<>();
        kw = SPUtils.getInstance("PartsMall").getString("search");
        mMap.put("status", OrderTypeUtils.OrderType(1));
        mMap.put("kw", kw);
        mMap.put("orderType", mOrderType);
        mMap.put("page", mPage);
        mMap.put("count", 10);

        // All three callbacks end the SpringView refresh animation, so a pull-to-refresh never
        // stays stuck on failure; the null check covers a response that arrives after unbinding.
        mPartsMallOrderObserver = new BaseObserver<PartsMallOrderBean>(getActivity(), isFirst) {
            @Override
            public void onSuccess(PartsMallOrderBean partsMallOrderBean) {

                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }

                mPartMallAllOrderAdapter.setOrderType(mOrderType);
                // Example: page 1 returns 10 orders, so they replace the list and mPage becomes 2;
                // page 2 then returns 5 with total 15, they are appended, the size 15 equals the
                // total and load-more ends.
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
                    //为零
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
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }
        };

        RetrofitUtil.getInstance()
                .getApiService()
                .queryPartsMallOrder(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallOrderObserver);

        // Cleared after subscribing, so later load-more or refresh requests are created with false
        // until something sets it back to true.
        isFirst = false;
    }

    private void setEmptyLayout() {
        mPartMallAllOrderAdapter.setEmptyView(showEmptyView());
    }

    /**
     * Cancels the order with the given id; on success the whole list is reloaded from page 1, and
     * on failure the server message or a fixed error text is shown in a dialog.
     */
    private void setOrderCancel(String id) {

        mMap = new HashMap<>();
        mMap.put("id", id);

        mOrderCancelObserver = new BaseObserver<Object>(getActivity(), true) {
            @Override
            public void onSuccess(Object o) {
                mPage = 1;
                setOrderData();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                showTextDialog(msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showTextDialog("服务器错误");
            }
        };

        RetrofitUtil.getInstance()
                .getApiService()
                .queryPartsMallOrderCancel(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderCancelObserver);
    }

    @Override
    protected void setListener() {

        mPartMallAllOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_layout_parts_mall_title_shop_name:
                        // Tapping the shop name opens the dialer with the supplier's mobile
                        // number.
                        PhoneUtils.dial(mPartMallAllOrderAdapter.getItem(position).getSupplier_mobile());
                        break;
                    case R.id.layout_goods_more:
                        // The position is saved before the permission check, so it is updated even
                        // when access is refused.
                        clickPostion = position;
                        if (!CheckPermission.getMallPermission("B001")) {
                            Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        mIntent = new Intent(getContext(), PartsMallOrderDetailsActivity.class);
                        mIntent.putExtra("id", mPartMallAllOrderAdapter.getItem(position).getId());
                        mIntent.putExtra("orderType", mOrderType);
                        // Request code 0; only resultCode 100 is acted on in onActivityResult.
                        startActivityForResult(mIntent, 0);
                        break;
                    case R.id.tv_order_details_cancel:
                        orderShowDialog(position);
                        break;
                }
            }
        });

        mPartMallAllOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more is ignored while the list is empty, which avoids requesting a later
                // page before any first page has loaded.
                if (mPartMallAllOrderAdapter.getData().size() > 0) {
                    setOrderData();
                }
            }
        }, recyclerView);
    }

    public void orderShowDialog(int position) {
        MyMessageDialog dialog = new MyMessageDialog(getContext());
        dialog.setTitle("提示");
        dialog.setMessage("确认取消？");
        dialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // The id is read from the adapter when the user confirms, using the position
                // captured when the dialog was opened.
                setOrderCancel(mPartMallAllOrderAdapter.getItem(position).getId());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 from the details screen refreshes only the clicked row instead of
        // reloading the list.
        if (resultCode == 100) {
            getItemData(mPartMallAllOrderAdapter.getItem(clickPostion).getId());
        }
    }

    /**
     * Queries the same status and order type with an added id, and an empty keyword, then updates
     * one row: an empty result removes the row at clickPostion, otherwise the first returned order
     * replaces it in place.
     */
    private void getItemData(String id) {

        mMap = new HashMap<>();
        mMap.put("status", OrderTypeUtils.OrderType(1));
        mMap.put("kw", "");
        mMap.put("orderType", mOrderType);
        mMap.put("page", 1);
        mMap.put("count", 10);
        mMap.put("id", id);

        BaseObserver itemObserver = new BaseObserver<PartsMallOrderBean>(getActivity(), false) {
            @Override
            public void onSuccess(PartsMallOrderBean partsMallOrderBean) {
                List<PartsMallOrderBean.ListBean> datas = partsMallOrderBean.getList();
                if (datas == null || datas.size() == 0) {
                    mPartMallAllOrderAdapter.remove(clickPostion);
                } else {
                    mPartMallAllOrderAdapter.setData(clickPostion, datas.get(0));
                    mPartMallAllOrderAdapter.notifyItemChanged(clickPostion);
                }
            }
        };

        RetrofitUtil.getInstance()
                .getApiService()
                .queryPartsMallOrder(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(itemObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The next request for the visible page is marked as a first load again, and the visible
        // state dropped in onPause is restored so the list reloads.
        if (getUserVisibleHint()) {
            isFirst = true;
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen while visible marks it hidden and destroys the pending list request,
        // so onResume's dispatch is treated as a real change and reloads.
        if (getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(EventBean eventBean) {
        // The event's code replaces the order type used by every later request, including item
        // refreshes and cancels.
        mOrderType = eventBean.getCode();
        String kw = eventBean.getMsg();
        if (StringUtils.isEmpty(kw)) {
            this.kw = kw;
        }
        // Reloads page 1 and marks it as a first load, whatever page the list had reached.
        isFirst = true;
        mPage = 1;
        setOrderData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared first, so visibility hints that arrive after the view is destroyed no longer
        // trigger loads.
        isViewCreated = false;
        EventBus.getDefault().unregister(this);
        if (mPartsMallOrderObserver != null) {
            mPartsMallOrderObserver.destroy();
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_parts_mall_order_all;
    }
}
