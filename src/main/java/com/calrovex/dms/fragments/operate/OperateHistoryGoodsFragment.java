/*
 * Lists the goods sold to the car or customer that the host activity names, ten at a time, and
 * searches them by code or name. Loading is lazy: setUserVisibleHint and onViewCreated both call
 * lazyLoad, which fetches only once the view exists and the page is visible. The first fetch
 * therefore happens on whichever of the two comes last. Refresh, search and the first load restart
 * at page 1, while load-more keeps the current page. The observer made per request either replaces
 * or appends rows and advances mPage.
 */
package com.calrovex.dms.fragments.operate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateHistoryGoodsListBean;
import com.calrovex.dms.fragments.BaseFragment;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.StringUtils;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Paged history of the goods sold to a car or a customer (the host's "id" / "customerId" extras,
 * as in OperateHistoryProjectFragment), loaded once the page is created and visible, with
 * refresh, load-more and keyboard search.
 */
public class OperateHistoryGoodsFragment extends BaseFragment {

    RecyclerView recyclerView;
    SpringView springView;
    EditText etInput;

    /**
     * Set by getExtras from the intent. The query uses the customer id when one is present, and
     * the car id otherwise.
     */
    private String mCarId = "";
    private String mCustomerId = "";
    /**
     * Any non-empty value selects the older customer-history endpoint, whatever else is set.
     */
    private String intentType;
    /**
     * The next page to request: 1 after a reset, and incremented only after a page that returned
     * rows.
     */
    private int mPage = 1;
    /**
     * Cleared on the first visible hint, so later hints no longer call lazyLoad, and returning to
     * the tab keeps the list as it was.
     */
    private boolean isFirstVisible = true;
    private boolean isViewCreated;
    private boolean isUIVisible;
    private GoodsAdapter mAdapter;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isUIVisible is tracked on every hint, because lazyLoad reads it when the view is created
        // later.
        if (isVisibleToUser) {
            isUIVisible = true;
            if (isFirstVisible) {
                lazyLoad();
                isFirstVisible = false;
            }
        } else {
            isUIVisible = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set after super, which runs the BaseFragment hooks, so the extras and the adapter are
        // ready before lazyLoad can query.
        isViewCreated = true;
        lazyLoad();
    }

    private void lazyLoad() {
        // The page is reset even when the fetch is skipped, so the later fetch still starts from
        // page 1.
        mPage = 1;
        if (isViewCreated && isUIVisible) {
            setHistoryGoodsData();
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_operate_history_goods;
    }

    @Override
    protected void getExtras() {
        Intent intent = getActivity().getIntent();
        mCarId = intent.getStringExtra("id");
        mCustomerId = intent.getStringExtra("customerId");
        intentType = intent.getStringExtra("type");
        etInput.setHint("商品编码、名称");
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts empty; rows arrive only through setNewData and addData in the
        // observer.
        mAdapter = new GoodsAdapter(R.layout.item_two_line, null);
        recyclerView.setAdapter(mAdapter);
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                setHistoryGoodsData();
            }

            @Override
            public void onLoadmore() {
                setHistoryGoodsData();
            }
        });
    }

    @Override
    protected void setListener() {
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                mPage = 1;
                setHistoryGoodsData();
            }
        });
    }

    /** Same query and endpoint choice as the project history: type, then customer, then car. */
    private void setHistoryGoodsData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        map.put("limit", 10);
        // A customer id takes precedence: only one of customerID and carID is sent.
        if (!StringUtils.isEmpty(mCustomerId)) {
            map.put("customerID", mCustomerId);
        } else {
            map.put("carID", mCarId);
        }
        map.put("name", etInput.getText().toString().trim());
        // The observer reads mPage when the response arrives. For example, after pages 1 and 2
        // mPage is 3. A load-more that returns rows appends them and makes it 4, while an empty
        // one leaves it at 3 and shows the no-more-data dialog.
        BaseObserver<OperateHistoryGoodsListBean> observer = new BaseObserver<OperateHistoryGoodsListBean>(getActivity(), true) {
            @Override
            public void onSuccess(OperateHistoryGoodsListBean bean) {
                // Stops the header or footer spinner whether or not rows came back.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                List<OperateHistoryGoodsListBean.ItemsBean> items = bean.getItems();
                if (items != null && items.size() > 0) {
                    if (mPage == 1) {
                        mAdapter.setNewData(items);
                    } else {
                        mAdapter.addData(items);
                    }
                    mPage++;
                } else if (mPage == 1) {
                    mAdapter.setNewData(items);
                    mAdapter.setEmptyView(showEmptyView());
                } else {
                    showTextDialog("没有更多数据");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }
        };
        // All three endpoints take the same map and feed the same observer.
        if (!StringUtils.isEmpty(intentType)) {
            RetrofitUtil.getInstance().getApiService().queryOperateCustomerOldHistoryGoodsList(map)
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else if (!StringUtils.isEmpty(mCustomerId)) {
            RetrofitUtil.getInstance().getApiService().queryOperateCustomerHistoryGoodsList(map)
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else {
            RetrofitUtil.getInstance().getApiService().queryOperateHistoryGoodsList(map)
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        }
    }

    /** Goods rows: code and name, then quantity and date. */
    private static class GoodsAdapter extends BaseQuickAdapter<OperateHistoryGoodsListBean.ItemsBean, BaseViewHolder> {
        GoodsAdapter(int layoutResId, List<OperateHistoryGoodsListBean.ItemsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OperateHistoryGoodsListBean.ItemsBean item) {
            helper.setText(R.id.tv_item_title, StringUtils.getNullOrString(item.getGoodsCode()) + " " + StringUtils.getNullOrString(item.getGoodsName()));
            helper.setText(R.id.tv_item_content, "数量 " + StringUtils.getNullOrString(item.getSaleQty()) + "    " + StringUtils.getNullOrString(item.getBillDate()));
        }
    }
}
