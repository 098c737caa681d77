/*
 * Shows a paged list of parts-mall orders whose status is one of 0, 1, 2 or 7, fetched through
 * queryPartsMallOrder ten at a time. Loading follows the page's visibility: setUserVisibleHint,
 * onResume and onPause all go through dispatchUserVisibleHint, which on becoming visible restarts
 * at page 1 and on becoming hidden destroys the pending list observer. Pull-to-refresh, adapter
 * load-more, order cancellation and a sticky EventBean each adjust mPage and call setOrderData,
 * which reads the keyword and order type from the "PartsMall" SPUtils store on every call. Row
 * buttons dial the supplier, open details, cancel after confirmation, or start payment. When
 * details returns result 100, only the clicked row is fetched again and then replaced or removed.
 */
package com.calrovex.dms.fragments.parts_mall.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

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
import com.calrovex.dms.qwj.ui.pay.JXMonthPaymentMethodActivity;
import com.calrovex.dms.qwj.ui.pay.PartsMallPaymentMethodActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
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

public class PartMallAllUnPaidOrderFragment extends BaseFragment {

    /**
     * Filled by the generated ViewBinding class and set to null again when it unbinds.
     */
    RecyclerView recyclerView;
    SpringView springView;
    /**
     * Overwritten from SPUtils before every list request, then handed to the adapter and to the
     * details screen.
     */
    private int mOrderType = 1;
    private PartMallAllOrderAdapter mPartMallAllOrderAdapter;
    private Intent mIntent;
    private Map<String, Object> mMap;
    /**
     * One-based page of ten orders. Load-more increments it, and a failed request for a page above
     * 1 rolls it back.
     */
    private int mPage = 1;
    /**
     * Observer of the latest list request only, kept so it can be destroyed when the page is
     * hidden or its view is torn down.
     */
    private BaseObserver<PartsMallOrderBean> mPartsMallOrderObserver;
    /**
     * Passed as the second BaseObserver argument for one list request, then cleared. onResume and
     * Event set it back to true.
     */
    private boolean isFirst = true;
    /**
     * Stays false until initData has run, so visibility changes before that only record the hint
     * and load nothing.
     */
    private boolean isViewCreated = false;
    /**
     * Last visibility state that was dispatched, used to ignore repeated true or false calls.
     */
    private boolean isCurrentVisibleState = false;
    private String kw = "";
    /**
     * Adapter position of the last details click, read again in onActivityResult to know which row
     * to refresh.
     */
    private int clickPostion;
    @Override
    protected int initLayoutId() {
        return R.layout.fragment_parts_mall_order_all;
    }

    @Override
    protected void getExtras() {
        // Holds the host activity's intent until a details click replaces it.
        mIntent = getActivity().getIntent();

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isViewCreated) {
            // Only a change of state is dispatched: hidden to visible loads, visible to hidden
            // stops.
            if (isVisibleToUser && !isCurrentVisibleState) {
                dispatchUserVisibleHint(true);
            } else if (isCurrentVisibleState && !isVisibleToUser) {
                dispatchUserVisibleHint(false);
            }
        }
    }

    /**
     * 分发处理
     *
     * @param isVisible 是否显示
     */
    private void dispatchUserVisibleHint(boolean isVisible) {
        //为了避免重复加载或者多次加载 可以在这里进行状态判断
        if (isCurrentVisibleState == isVisible) {
            return;
        }
        isCurrentVisibleState = isVisible;
        if (isVisible) {
            onFragmentLoad();
        } else {
            onFragmentLoadStop();
        }
    }

    public void onFragmentLoadStop() {
        // Null until the first list request has been made.
        if (mPartsMallOrderObserver != null) {
            mPartsMallOrderObserver.destroy();
        }
    }


    public void onFragmentLoad() {
        // Becoming visible always reloads from the first page, which replaces the whole list.
        mPage = 1;
        setOrderData();
    }
    @Override
    protected void initData() {
        // A sticky EventBean that is already posted is delivered during registration and starts a
        // request at once. Its result arrives on the main thread after initData returns, so the
        // adapter created below is ready by then.
        EventBus.getDefault().register(this);
        isViewCreated = true;
        // Replays a visible hint that arrived before the view existed, because setUserVisibleHint
        // ignored it at that time.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
        springView.setHeader(new DefaultHeader(getActivity()));
        // The footer is off because more pages come from the adapter's load-more listener instead.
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
        // Starts with no data; rows arrive through setNewData or addData.
        mPartMallAllOrderAdapter = new PartMallAllOrderAdapter(R.layout.item_parts_mall_all_order_title, null);
        recyclerView.setAdapter(mPartMallAllOrderAdapter);
    }

    private void setOrderData() {
        // mMap is replaced on each call and shared with getItemData and setOrderCancel, which also
        // replace it.
        mMap = new HashMap<>();
        kw = SPUtils.getInstance("PartsMall").getString("search");
        mOrderType = SPUtils.getInstance("PartsMall").getInt("orderType");
        mMap.put("status", "0,1,2,7");
        mMap.put("kw", kw);
        mMap.put("orderType", mOrderType);
        mMap.put("page", mPage);
        mMap.put("count", 10);
        mPartsMallOrderObserver = new BaseObserver<PartsMallOrderBean>(getActivity(), isFirst) {
            @Override
            public void onSuccess(PartsMallOrderBean partsMallOrderBean) {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // The adapter gets the order type before any new rows are bound.
                mPartMallAllOrderAdapter.setOrderType(mOrderType);
                if (partsMallOrderBean.getList().size() > 0) {
                    // Page 1 replaces the rows. Later pages append, and load-more ends once the
                    // row count equals the server total. Example: total 23 gives 10, 20, then 23
                    // rows after page 3, so loadMoreEnd is called.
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
                } else {
                    // An empty first page clears the list and shows the empty view. An empty later
                    // page just ends load-more.
                    if (mPage == 1) {

                        mPartMallAllOrderAdapter.setNewData(partsMallOrderBean.getList());
                        setEmptyLayout();
                    } else {
                        mPartMallAllOrderAdapter.loadMoreEnd();
                    }

                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // Stepping back lets the next load-more ask for the same page again. Example: page
                // 3 fails, mPage becomes 2, and the next load-more asks for 3 again.
                if (mPage > 1) {
                    mPage--;
                }
                mPartMallAllOrderAdapter.loadMoreFail();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                if (mPage > 1) {
                    mPage--;
                }
                mPartMallAllOrderAdapter.loadMoreFail();
            }
        };
        // The request runs on the io scheduler, and the callbacks run on the main thread, where
        // the views are touched.
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrder(mMap)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mPartsMallOrderObserver);
        // Cleared right after subscribing, so only the first request after a reset gets true.
        isFirst = false;
    }

    private void setEmptyLayout() {
        mPartMallAllOrderAdapter.setEmptyView(showEmptyView());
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
                        clickPostion = position;
                        // The "B001" mall permission decides whether the details screen may open.
                        boolean flag = CheckPermission.getMallPermission("B001");
                        if (flag) {//true有权限   false无权限
                            mIntent = new Intent(getContext(), PartsMallOrderDetailsActivity.class);
                            mIntent.putExtra("id", mPartMallAllOrderAdapter.getItem(position).getId());
                            mIntent.putExtra("orderType",mOrderType);
                            // Request code 0 is not checked later; onActivityResult looks only at
                            // resultCode.
                            startActivityForResult(mIntent,0);
                        } else {
                            Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.tv_order_details_cancel://取消
                        orderShowDialog(position);
                        break;
                    case R.id.tv_order_details_pay: //支付
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mPartMallAllOrderAdapter.getItem(position).getId());
                        bundle.putString("orderSn", mPartMallAllOrderAdapter.getItem(position).getOrder_sn());
                        bundle.putString("money", mPartMallAllOrderAdapter.getItem(position).getTotal_amount());
                        bundle.putString("intentType", "mall");
                        // The CommonUtils flags pick the payment screen. Only
                        // PartsMallPaymentMethodActivity receives the two extra new-shop values.
                        if (CommonUtils.isLsd() || CommonUtils.isJx()) {
                            intent.setClass(getActivity(), JXMonthPaymentMethodActivity.class);
                        } else {
                            bundle.putBoolean("isDmsNewShop", false);
                            bundle.putString("dms_new_shop_state", "0");
                            intent.setClass(getActivity(), PartsMallPaymentMethodActivity.class);
                        }
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });
        mPartMallAllOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // An empty list never asks for a next page, so a failed or empty first load cannot
                // move mPage past 1.
                if (mPartMallAllOrderAdapter.getData().size() > 0) {
                    mPage++;
                    setOrderData();
                }
            }
        }, recyclerView);
    }

    /**
     * The position is captured when the dialog is built. The confirm click reads the item at that
     * position when it happens.
     */
    private void orderShowDialog(int position) {
        final MyMessageDialog dialog = new MyMessageDialog(getContext());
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
                // setOrderCancel reloads from page 1 on success, so the cancelled order's new
                // state shows in the list.
                setOrderCancel(mPartMallAllOrderAdapter.getItem(position).getId());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result 100 refreshes, and it applies to the row saved in clickPostion by the last
        // details click.
        if (resultCode == 100) {
            getItemData(mPartMallAllOrderAdapter.getItem(clickPostion).getId());
        }

    }

    /**
     * 获取单个订单数据
     * @param id
     */
    private void getItemData(String id) {
        mMap = new HashMap<>();
        // The single-order query takes its status from OrderTypeUtils, uses an empty keyword, and
        // adds the order id.
        mMap.put("status", OrderTypeUtils.OrderType(0));
        mMap.put("kw", "");
        mMap.put("orderType", mOrderType);
        mMap.put("page", 1);
        mMap.put("count", 10);
        mMap.put("id", id);

        BaseObserver<PartsMallOrderBean> partsMallOrderObserver = new BaseObserver<PartsMallOrderBean>(getActivity(), false) {
            @Override
            public void onSuccess(PartsMallOrderBean bean) {
                List<PartsMallOrderBean.ListBean> list = bean.getList();
                // If the order no longer comes back for this query, its row is removed; otherwise
                // the first match replaces it in place.
                if(list==null || list.size() == 0){
                    mPartMallAllOrderAdapter.remove(clickPostion);
                }else{
                    mPartMallAllOrderAdapter.setData(clickPostion,list.get(0));
                    mPartMallAllOrderAdapter.notifyItemChanged(clickPostion);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrder(mMap)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(partsMallOrderObserver);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning while visible makes the next list request pass true again, and the visible
        // state dropped in onPause is restored so the list reloads.
        if (getUserVisibleHint()) {
            isFirst = true;
            if (isViewCreated) {
                dispatchUserVisibleHint(true);
            }
        }

    }



    private void setOrderCancel(String id) {
        mMap = new HashMap<>();
        mMap.put("id", id);
        BaseObserver<Object> partsMallOrderObserver = new BaseObserver<Object>(getActivity(), true) {
            @Override
            public void onSuccess(Object partsMallOrderBean) {
                // A successful cancel reloads from the first page.
                mPage = 1;
                setOrderData();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrderCancel(mMap)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(partsMallOrderObserver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hiding only happens while the page is the visible one, which destroys any pending list
        // request. onResume later restores the visible state.
        if (getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }

    /**
     * Being sticky, this also receives an event posted before registration, as well as every later
     * one.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(EventBean bean) {
        // The event's code becomes the order type, and its message may set kw, before the list
        // restarts at page 1.
        mOrderType = bean.getCode();
        String string = bean.getMsg();
        if (StringUtils.isEmpty(string)) {
            kw = string;
        }
        isFirst = true;
        mPage = 1;
        setOrderData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting this makes later visibility hints be ignored until initData runs again.
        isViewCreated = false;
        // Pairs with the registration in initData, so each view lifetime registers once.
        EventBus.getDefault().unregister(this);
        if (mPartsMallOrderObserver != null) {
            mPartsMallOrderObserver.destroy();
        }
    }
}
