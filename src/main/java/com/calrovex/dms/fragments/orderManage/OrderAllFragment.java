/*
 * Shows a paged list of managed orders in a pull-to-refresh container, filterable by order state
 * and by a time value received over EventBus. Every full load goes through setOrderManage, which
 * builds the query from mPageNum, sheetState and mSheetTime and then either replaces the adapter's
 * data (page 1) or appends to it. Loading waits until the view exists and the page is visible to
 * the user. Coming back after the first showing refreshes only the row last tapped, through
 * getItemData. The state picker and row taps are wired in setListener, and the EventBus
 * registration made in initData is undone in onDestroyView.
 */
package com.calrovex.dms.fragments.orderManage;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.orderManage.OrderManageDetailsActivity;
import com.calrovex.dms.adapters.OrderManageAdapter;
import com.calrovex.dms.bean.OrderManageBean;
import com.calrovex.dms.fragments.BaseFragment;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.views.BottomDialog;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderAllFragment extends BaseFragment {

    /**
     * These five view fields are assigned by OrderAllFragment_ViewBinding from the layout and set
     * back to null when it unbinds.
     */
    TextView tvOrderAllState;
    ImageView imgOrderAllState;
    LinearLayout layoutOrderAllState;
    RecyclerView recyclerView;
    SpringView springView;
    private BaseObserver<OrderManageBean> mOrderManageObserver;
    /**
     * Next page to request. It is reset to 1 by refresh, by a filter change and by lazyLoad, and
     * it is incremented only after a page returns at least one item, so an empty page leaves it
     * unchanged.
     */
    private int mPageNum = 1;
    private List<OrderManageBean.ItemsBean> mOrderManageList;
    private OrderManageAdapter mOrderManageAdapter;
    private BottomDialog bottomDialog;
    /**
     * Picker selection shifted down by one, so the first wheel entry (all states) maps to -1 and
     * wheel index 3 maps to 2.
     */
    private int stateIndex = -1;
    private List<String> mStateList;
    private Intent intent;
    private HashMap<String, Object> map;
    /**
     * State filter sent to the server as text. It starts empty, and the value "-1", set by
     * choosing the first picker entry, is also sent as empty.
     */
    private String sheetState = "";
    /**
     * Adapter position of the last tapped row, kept so that getItemData can refresh or remove that
     * same row when the page becomes visible again.
     */
    private int clickPostion;

    /**
     * True until the first visible load. Event sets it back to true, so the next time the page is
     * shown it reloads the whole list instead of refreshing one row.
     */
    private boolean isFirstVisible = true;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_order_all;
    }

    private String mSheetTime = "";
    /**
     * Holds the latest visibility hint; together with isViewCreated it decides whether lazyLoad
     * actually requests data.
     */
    private boolean isUIVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            // On the first visibility a full load is attempted. isFirstVisible is cleared even
            // when lazyLoad skipped the request because the view did not exist yet; in that case
            // onViewCreated performs the load.
            if (isFirstVisible) {
                lazyLoad();
                isFirstVisible = false;
            } else {
                // 刷新上次点击的条目
                OrderManageBean.ItemsBean item = mOrderManageAdapter == null ? null : mOrderManageAdapter.getItem(clickPostion);
                // When the adapter has not been built, or getItem yields null, no request is made.
                if (item != null) {
                    getItemData(item.getId());
                }
            }
        } else {
            isUIVisible = false;
        }


    }

    /**
     * Re-fetches one order by id, using the same list query with page 1 and limit 10, then updates
     * the row at clickPostion. An empty result removes that row; otherwise the row is replaced by
     * the first returned item and redrawn. It touches neither mPageNum nor mOrderManageObserver,
     * so paging is left as it was.
     */
    private void getItemData(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("page", 1);
        map.put("limit", 10);
        BaseObserver observer = new BaseObserver<OrderManageBean>(getActivity(), false) {
            @Override
            public void onSuccess(OrderManageBean orderManageBean) {
                List<OrderManageBean.ItemsBean> items = orderManageBean.getItems();
                if (items == null || items.size() == 0) {
                    mOrderManageAdapter.remove(clickPostion);
                } else {
                    mOrderManageAdapter.setData(clickPostion, items.get(0));
                    mOrderManageAdapter.notifyItemChanged(clickPostion);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOrderManage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marking the view as created before calling lazyLoad lets a visibility hint that arrived
        // earlier trigger the first load now.
        isViewCreated = true;

        lazyLoad();
    }

    private boolean isViewCreated;

    /**
     * Always resets paging to page 1, but requests data only when the view has been created and
     * the page is visible. Otherwise the load is left to onViewCreated or setUserVisibleHint,
     * whichever completes that condition.
     */
    private void lazyLoad() {
        mPageNum = 1;
        if (isViewCreated && isUIVisible) {
            Log.e("onResume1: ", getUserVisibleHint() + "");
            setOrderManage();
        }
    }

    @Override
    protected void getExtras() {
        intent = getActivity().getIntent();
    }

    @Override
    protected void initData() {
        // This registration is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        Log.e("onResume1: ", getUserVisibleHint() + "");
        /**
         * 初始化数据
         */

        mStateList = new ArrayList<>();
        // Order matters here: position 0 is the all-states entry, and each later position i is
        // sent as state i-1 through stateIndex. Inserting an entry therefore shifts every state
        // code after it.
        mStateList.add("全部");
        mStateList.add("已取消");
        mStateList.add("待付款");
        mStateList.add("待预约");
        mStateList.add("预约过期");
        mStateList.add("预约取消");
        mStateList.add("待确认");
        mStateList.add("待服务");
        mStateList.add("待评论");
        mStateList.add("待回复");
        mStateList.add("已完成");

        // The adapter starts on an empty list; setOrderManage later swaps in or appends each
        // page's items.
        mOrderManageList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mOrderManageAdapter = new OrderManageAdapter(R.layout.item_order_manage, mOrderManageList);
        recyclerView.setAdapter(mOrderManageAdapter);


        setOrderManage();

        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        // Pull-down resets to page 1 and reloads. Pull-up requests mPageNum as it stands, which
        // already points at the page after the last one loaded.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPageNum = 1;
                setOrderManage();
            }

            @Override
            public void onLoadmore() {
                setOrderManage();
            }
        });

    }

    /**
     * Builds the query map from the current page, a fixed limit of 10, the state filter and the
     * time filter, then subscribes on the IO scheduler and delivers results on the main thread.
     * For example, after two non-empty pages mPageNum is 3, so load-more asks for page 3 and
     * appends its items.
     */
    private void setOrderManage() {
        // destroy is called on the previous list observer before a new one replaces it, so the
        // field always refers to the latest request's observer.
        if (mOrderManageObserver != null) {
            mOrderManageObserver.destroy();
        }
        map = new HashMap<>();
        map.put("page", mPageNum);
        map.put("limit", 10);
        if (sheetState.equals("-1")) {
            map.put("sheetState", "");
        } else {
            map.put("sheetState", sheetState);
        }
        map.put("sheetTime", mSheetTime);
        mOrderManageObserver = new BaseObserver<OrderManageBean>(getActivity(), true) {
            @Override
            public void onSuccess(OrderManageBean orderManageBean) {
                // The refresh header and footer are closed on success, error and failure alike.
                // springView is checked for null because unbinding sets it to null.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mOrderManageList = orderManageBean.getItems();
                // An empty first page clears the list and shows the empty view. An empty later
                // page only shows a no-more-data message and leaves the loaded rows and mPageNum
                // as they are.
                if (mOrderManageList.size() == 0) {
                    if (mPageNum == 1) {
                        mOrderManageAdapter.setNewData(mOrderManageList);
                        setEmptyLayout();
                    } else {

                        showTextDialog("沒有更多数据");
                    }
                } else {
                    // A non-empty page replaces the data when it is page 1 and is appended
                    // otherwise; either way the counter then moves to the next page.
                    if (mPageNum == 1) {
                        mOrderManageAdapter.setNewData(mOrderManageList);
                    } else {
                        mOrderManageAdapter.addData(mOrderManageList);
                    }
                    mPageNum++;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }
        };

        RetrofitUtil.getInstance().getApiService().queryOrderManage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderManageObserver);
    }

    private void setEmptyLayout() {
        // The view returned by showEmptyView is set as the adapter's empty view.
        View emptyView = showEmptyView();
        mOrderManageAdapter.setEmptyView(emptyView);
    }

    @Override
    protected void setListener() {
        layoutOrderAllState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps reported by NoDoubleClickUtils are ignored, so the picker is not
                // rebuilt by a double tap.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Reset so that confirming without moving the wheel, which starts at entry 0,
                // applies the all-states filter.
                stateIndex = -1;
                // The arrow icon is turned while the picker is open and turned back by the dismiss
                // listener below.
                imgOrderAllState.setRotation(180f);
                final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_order_state, null);
                final WheelView wheelView = view.findViewById(R.id.wheelView);
                wheelView.setTextSize(18f);
                wheelView.setCyclic(false);
                wheelView.setCurrentItem(0);
                wheelView.setAdapter(new ArrayWheelAdapter(mStateList));
                wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        stateIndex = index - 1;
                    }
                });
                TextView tvOk = view.findViewById(R.id.tv_ok);
                TextView tvCancel = view.findViewById(R.id.tv_cancel);
                tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                            return;
                        }
                        bottomDialog.dismiss();
                        // Confirming stores the shifted index as text, takes the label from the
                        // wheel's own entry at stateIndex + 1, and reloads from page 1. For
                        // example, picking entry 3 stores "2" and shows the text of entry 3.
                        sheetState = stateIndex + "";
                        if (stateIndex == -1) {
                            tvOrderAllState.setText("全部");
                        } else {
                            tvOrderAllState.setText(wheelView.getAdapter().getItem(stateIndex + 1).toString());
                        }
                        mPageNum = 1;
                        setOrderManage();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                            return;
                        }
                        bottomDialog.dismiss();
                    }
                });

                /**
                 * 如果底部弹窗存在，不再显示
                 */
                if (bottomDialog != null && bottomDialog.isShowing()) {
                    return;
                }
                bottomDialog = new BottomDialog(getActivity(), R.style.ActionSheetDialogStyle);
                bottomDialog.setContentView(view);

                bottomDialog.show();
                bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        imgOrderAllState.setRotation(0f);

                    }
                });
            }
        });

        // Every child tap records its position before acting, so getItemData can later refresh
        // this row. The call button dials the order's customer phone, and the top and bottom areas
        // open OrderManageDetailsActivity with the order id.
        mOrderManageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickPostion = position;
                switch (view.getId()) {
                    case R.id.tv_item_order_call:
                        PhoneUtils.dial(mOrderManageAdapter.getItem(position).getCustomerPhone());
                        break;
                    case R.id.layout_item_order_top:
                    case R.id.layout_item_order_bottom:
                        intent = new Intent(getActivity(), OrderManageDetailsActivity.class);
                        intent.putExtra("id", mOrderManageAdapter.getItem(position).getId());
                        startActivity(intent);
                        break;

                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the EventBus registration made in initData, then calls destroy on the latest list
        // observer.
        EventBus.getDefault().unregister(this);
        if (mOrderManageObserver != null) {
            mOrderManageObserver.destroy();
        }
    }

    /**
     * 时间刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String sheetTime) {
        // Any String posted on the default EventBus arrives here on the main thread and becomes
        // the time filter. Setting isFirstVisible makes lazyLoad reload now if the page is
        // visible; otherwise the next time the page is shown, the full list is reloaded rather
        // than a single row.
        mSheetTime = sheetTime;
        isFirstVisible = true;

        lazyLoad();
    }
}
