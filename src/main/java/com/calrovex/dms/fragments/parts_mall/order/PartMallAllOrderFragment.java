/*
 * Shows a paged list of parts-mall orders fetched from the server, with the search keyword and
 * order type read from the "PartsMall" SharedPreferences. The first load waits until the fragment
 * is visible and its view exists. Pull-to-refresh and sticky EventBus events reload page 1, and
 * the adapter's load-more listener asks for the next page. Item buttons either open other screens
 * (comment, details, reorder, warehousing, payment) or call the delete, cancel and sign endpoints,
 * each of which reloads page 1 on success. Coming back from the details screen with result code
 * 100 refetches only the tapped order, then replaces or removes its row.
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
import com.calrovex.dms.qwj.ui.pay.JXMonthPaymentMethodActivity;
import com.calrovex.dms.qwj.ui.pay.PartsMallPaymentMethodActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.OrderTypeUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyMessageDialog;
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

/**
 * 配件管理系统--订单系统--全部订单界面
 */

public class PartMallAllOrderFragment extends BaseFragment {

    /**
     * Filled in by the generated view binding and set to null again on unbind, which is why the
     * callbacks below check springView for null.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;
    /**
     * Created in initData, and setListener dereferences it, so initData must run before
     * setListener.
     */
    private PartMallAllOrderAdapter mPartMallAllOrderAdapter;

    /**
     * Holds the most recent list request so that onFragmentLoadStop and onDestroyView can destroy
     * it; each call to setOrderData replaces it.
     */
    private BaseObserver<PartsMallOrderBean> mPartsMallOrderObserver;

    /**
     * Observers for the delete, cancel and sign requests; each success reloads page 1.
     */
    private BaseObserver<Object> mOrderDelObserver;
    private BaseObserver<Object> mOrderCancelObserver;
    private BaseObserver<Object> mOrderSignObserver;

    /**
     * Starts as the host activity's intent and is overwritten by the click handlers that open
     * other screens.
     */
    private Intent mIntent;

    /**
     * Sent to the server and to the adapter; it is reloaded from SharedPreferences on each list
     * request.
     */
    private int mOrderType = 1;
    /**
     * Holds the request parameters and is shared by every request method, each of which builds a
     * new map before sending.
     */
    private Map<String, Object> mMap;

    /**
     * One-based page number. Refresh resets it to 1, load-more increments it, and a failed
     * load-more rolls it back.
     */
    private int mPage = 1;
    /**
     * Checked each time the fragment becomes visible; while it is true, becoming visible reloads
     * page 1.
     */
    private boolean isFirst = true;

    /**
     * Position of the row whose details screen was opened, used by onActivityResult to refresh
     * that row.
     */
    private int clickPostion;
    /**
     * Set in initData and cleared in onDestroyView; visibility hints are ignored while it is
     * false.
     */
    private boolean isViewCreated = false;
    /**
     * The last visibility that was dispatched, so that loads and stops fire only when visibility
     * actually changes.
     */
    private boolean isCurrentVisibleState = false;

    /**
     * Search keyword sent as "kw"; setOrderData reloads it from SharedPreferences.
     */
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
     * 判断当前视图是否可见
     *
     * @param isVisibleToUser 是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the view exists are dropped here, and initData replays the
        // current hint once the view is ready.
        if (isViewCreated) {
            if (isVisibleToUser && !isCurrentVisibleState) {
                dispatchUserVisibleHint(true);
            } else if (isCurrentVisibleState && !isVisibleToUser) {
                dispatchUserVisibleHint(false);
            }
        }
    }

    private void dispatchUserVisibleHint(boolean isUserVisible) {
        // Repeating the same state returns early, so two "visible" hints in a row do not start two
        // loads.
        if (isCurrentVisibleState == isUserVisible) {
            return;
        }
        isCurrentVisibleState = isUserVisible;
        if (isUserVisible) {
            if (isFirst) {
                onFragmentLoad();
            }
        } else {
            onFragmentLoadStop();
        }
    }

    /**
     * 当视图不可见时
     */
    public void onFragmentLoadStop() {
        // Null until the first list request has been made.
        if (mPartsMallOrderObserver != null) {
            mPartsMallOrderObserver.destroy();
        }
    }

    /**
     * 当视图可见时
     */
    public void onFragmentLoad() {
        // Always reloads from page 1 with the progress HUD shown.
        mPage = 1;
        setOrderData(true);
    }

    @Override
    protected void initData() {
        /**
         * 注册evbus
         */
        EventBus.getDefault().register(this);
        // Must be set before the hint is replayed below, or setUserVisibleHint would ignore it.
        isViewCreated = true;
        // Covers a fragment that was already visible before its view was created. The request's
        // callback is delivered on the main thread after this method returns, by which time the
        // adapter below exists.
        if (getUserVisibleHint())
        {
            setUserVisibleHint(true);
        }
        springView.setHeader(new DefaultHeader(getActivity()));
        // Paging is done by the adapter's load-more, not by the SpringView footer.
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // No HUD on refresh, because the pull header already shows progress.
                mPage = 1;
                setOrderData(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts empty; rows come from setOrderData.
        mPartMallAllOrderAdapter = new PartMallAllOrderAdapter(R.layout.item_parts_mall_all_order_title, null);
        recyclerView.setAdapter(mPartMallAllOrderAdapter);
    }

    /**
     * Builds the list query with an empty status and 10 rows per page; isOpenHUD is passed to
     * BaseObserver.
     */
    private void setOrderData(boolean isOpenHUD) {
        kw = SPUtils.getInstance("PartsMall").getString("search");
        mOrderType = SPUtils.getInstance("PartsMall").getInt("orderType");
        mMap = new HashMap<>();
        mMap.put("status", "");
        mMap.put("kw", kw);
        mMap.put("orderType", mOrderType);
        mMap.put("page", mPage);
        mMap.put("count", 10);
        // Records which page this request asked for. If load-more raised mPage to 3 and that
        // request fails while mPage is still 3, mPage drops back to 2, so the next load-more asks
        // for page 3 again.
        final int requestPage = mPage;
        mPartsMallOrderObserver = new BaseObserver<PartsMallOrderBean>(getActivity(), isOpenHUD) {
            @Override
            public void onSuccess(PartsMallOrderBean mPartsMallOrderBean) {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mPartMallAllOrderAdapter.setOrderType(mOrderType);
                // A non-empty page replaces all rows when it is page 1 and is appended otherwise.
                if (mPartsMallOrderBean.getList().size() > 0) {
                    if (mPage == 1) {
                        mPartMallAllOrderAdapter.setNewData(mPartsMallOrderBean.getList());
                    } else {
                        mPartMallAllOrderAdapter.addData(mPartsMallOrderBean.getList());
                        // Example: total is 25, and after page 3 the adapter holds 25 rows, so
                        // loadMoreEnd stops further requests.
                        if (mPartsMallOrderBean.getTotal() == mPartMallAllOrderAdapter.getData().size()) {//加载完啦，显示布局
                            mPartMallAllOrderAdapter.loadMoreEnd();
                        } else {//继续加载
                            mPartMallAllOrderAdapter.loadMoreComplete();
                        }
                    }

                } else {
                    // An empty page 1 clears the list and shows the empty view; an empty later
                    // page just ends load-more.
                    if (mPage == 1) {
                        //设置空白布局
                        mPartMallAllOrderAdapter.setNewData(mPartsMallOrderBean.getList());
                        setEmptyLayout();
                    } else {
                        mPartMallAllOrderAdapter.loadMoreEnd();
                    }

                }

            }

            @Override
            public void onFailure(String e) {
                super.onFailure(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // The rollback applies only to a failed load-more whose page is still the current
                // one, so a refresh issued meanwhile is not disturbed.
                if (requestPage > 1 && mPage == requestPage) {
                    mPage--;
                }
                mPartMallAllOrderAdapter.loadMoreFail();
                showTextDialog(e);//加载失败
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                if (requestPage > 1 && mPage == requestPage) {
                    mPage--;
                }
                mPartMallAllOrderAdapter.loadMoreFail();
                showTextDialog("服务器错误");//加载失败
            }
        };
        // The request runs on the IO scheduler and its callbacks run on the main thread, where the
        // views may be touched.
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrder(mMap)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mPartsMallOrderObserver);
    }

    private void setEmptyLayout() {
        mPartMallAllOrderAdapter.setEmptyView(showEmptyView());
    }

    /**
     * Deletes by id, then rebuilds the list from page 1 instead of removing the row locally.
     */
    private void setOrderDel(String id) {
        mMap = new HashMap<>();
        mMap.put("id", id);
        mOrderDelObserver = new BaseObserver<Object>(getActivity(), true) {
            @Override
            public void onSuccess(Object o) {
                mPage = 1;
                setOrderData(true);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrderDel(mMap)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mOrderDelObserver);
    }

    /**
     * Cancels by id; on success the list is reloaded from page 1.
     */
    private void setOrderCancel(String id) {
        mMap = new HashMap<>();
        mMap.put("id", id);
        mOrderCancelObserver = new BaseObserver<Object>(getActivity(), true) {
            @Override
            public void onSuccess(Object o) {
                mPage = 1;
                setOrderData(true);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrderCancel(mMap)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mOrderCancelObserver);
    }

    /**
     * Signs for the order by id; on success the list is reloaded from page 1.
     */
    private void setOrderSign(String id, final int position) {
        mMap = new HashMap<>();
        mMap.put("id", id);
        mOrderSignObserver = new BaseObserver<Object>(getActivity(), true) {
            @Override
            public void onSuccess(Object o) {
                mPage = 1;
                setOrderData(true);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrderSign(mMap)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mOrderSignObserver);
    }

    @Override
    protected void setListener() {

        // Chooses the action by the id of the tapped child view; position indexes the adapter's
        // data.
        mPartMallAllOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_order_details_comment:
                        mIntent = new Intent(getActivity(), PartsMallOrderCommentActivity.class);
                        mIntent.putExtra("id", mPartMallAllOrderAdapter.getItem(position).getId());
                        startActivity(mIntent);
                        break;
                    case R.id.tv_order_details_del:
                        orderShowDialog(false, position);
                        break;
                    case R.id.item_layout_parts_mall_title_shop_name:
                        // Opens the dialer with the supplier's mobile number.
                        PhoneUtils.dial(mPartMallAllOrderAdapter.getItem(position).getSupplier_mobile());
                        break;
                    case R.id.layout_goods_more:
                        // Saved before opening details so that onActivityResult can refresh this
                        // row.
                        clickPostion = position;
                        // Details need the "B001" mall permission; without it only a toast is
                        // shown.
                        if (CheckPermission.getMallPermission("B001")) {
                            mIntent = new Intent(getContext(), PartsMallOrderDetailsActivity.class);
                            mIntent.putExtra("id", mPartMallAllOrderAdapter.getItem(position).getId());
                            mIntent.putExtra("orderType", mOrderType);
                            startActivityForResult(mIntent, 0);
                        } else {
                            Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.tv_order_details_cancel:
                        orderShowDialog(true, position);
                        break;
                    case R.id.tv_order_details_sign:
                        setOrderSign(mPartMallAllOrderAdapter.getItem(position).getId(), position);
                        break;
                    case R.id.tv_order_details_again:
                        mIntent = new Intent(getActivity(), PartsMallConfirmOrderActivity.class);
                        mIntent.putExtra("orderId", mPartMallAllOrderAdapter.getItem(position).getId());
                        // Here the "orderType" extra is the string "againIn", not the numeric
                        // type.
                        mIntent.putExtra("orderType", "againIn");
                        startActivity(mIntent);
                        break;
                    case R.id.tv_order_details_warehousing:
                        // Orders for which isExist() returns true ignore the tap.
                        if (mPartMallAllOrderAdapter.getItem(position).isExist()) {
                            return;
                        }

                        mIntent = new Intent(getActivity(), PartsMallOrderOneKeyWarehouseActivity.class);
                        mIntent.putExtra("orderCode", mPartMallAllOrderAdapter.getItem(position).getOrder_sn());
                        mIntent.putExtra("orderId", mPartMallAllOrderAdapter.getItem(position).getId());
                        startActivity(mIntent);
                        break;

                    case R.id.tv_order_details_pay:
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mPartMallAllOrderAdapter.getItem(position).getId());
                        bundle.putString("orderSn", mPartMallAllOrderAdapter.getItem(position).getOrder_sn());
                        bundle.putString("money", mPartMallAllOrderAdapter.getItem(position).getTotal_amount());
                        bundle.putString("intentType", "mall");

                        // Chooses the payment screen using CommonUtils.isLsd() or isJx(); the
                        // other screen also receives the two shop flags.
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
                    default:
                        break;
                }
            }
        });

        // Bound to recyclerView. It moves to the next page only when rows are already loaded.
        mPartMallAllOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //上拉加载更多
                if (mPartMallAllOrderAdapter.getData().size() > 0) {
                    mPage++;
                    setOrderData(false);
                }
            }
        }, recyclerView);
    }

    /**
     * isCancel true cancels and false deletes. Either request is sent only when the user confirms;
     * "取消" just closes the dialog.
     */
    public void orderShowDialog(final boolean isCancel, final int position) {
        final MyMessageDialog dialog = new MyMessageDialog(getContext());
        dialog.setTitle("提示");
        String message = "确认取消？";
        if (!isCancel) {
            message = "确定删除？";
        }
        dialog.setMessage(message);
        dialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });

        dialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                if (isCancel) {
                    setOrderCancel(mPartMallAllOrderAdapter.getItem(position).getId());
                } else {
                    setOrderDel(mPartMallAllOrderAdapter.getItem(position).getId());
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 from the details screen triggers a refresh of the single row at
        // clickPostion.
        if (resultCode == 100) {
            getItemData(mPartMallAllOrderAdapter.getItem(clickPostion).getId());
        }
    }


    /**
     * Queries with the order id on page 1. An empty result removes the row at clickPostion;
     * otherwise the first returned order replaces that row in place.
     */
    private void getItemData(String id) {
        mMap = new HashMap<>();
        mMap.put("status", OrderTypeUtils.OrderType(0));
        mMap.put("kw", "");
        mMap.put("orderType", mOrderType);
        mMap.put("page", 1);
        mMap.put("count", 10);
        mMap.put("id", id);
        // This observer is local and not stored in the field, so onFragmentLoadStop and
        // onDestroyView do not destroy it.
        BaseObserver<PartsMallOrderBean> mPartsMallOrderObserver = new BaseObserver<PartsMallOrderBean>(getActivity(), false) {
            @Override
            public void onSuccess(PartsMallOrderBean mPartsMallOrderBean) {
                List<PartsMallOrderBean.ListBean> list = mPartsMallOrderBean.getList();
                if (list == null || list.size() == 0) {
                    mPartMallAllOrderAdapter.remove(clickPostion);
                } else {
                    mPartMallAllOrderAdapter.setData(clickPostion, list.get(0));
                    mPartMallAllOrderAdapter.notifyItemChanged(clickPostion);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrder(mMap)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mPartsMallOrderObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Because it is sticky, an event posted before registration is delivered when initData
     * registers. Each event reloads page 1 with the HUD.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(EventBean eventBean) {
        mOrderType = eventBean.getCode();
        String msg = eventBean.getMsg();
        if (StringUtils.isEmpty(msg)) {
            kw = msg;
        }

        mPage = 1;
        setOrderData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the sticky event stops a recreated view from replaying it on register.
        EventBus.getDefault().removeStickyEvent(EventBean.class);
        EventBus.getDefault().unregister(this);
        // Makes hints ignored until initData runs again.
        isViewCreated = false;
        if (mPartsMallOrderObserver != null) {
            mPartsMallOrderObserver.destroy();
        }
    }
}
