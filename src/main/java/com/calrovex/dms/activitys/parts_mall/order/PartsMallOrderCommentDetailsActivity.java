/*
 * Shows a paged list of parts-mall comment details loaded from the network, with pull-to-refresh
 * and load-more. The initial load in initData and both SpringView callbacks go through
 * setCommentDetailsData, which sends the current mPage with a fixed count of 10. The reply is
 * handed to an observer on the main thread. mPage is the shared state: refresh resets it to 1,
 * each non-empty reply advances it, and the reply handler reads it to decide whether to replace or
 * append the adapter's rows.
 */
package com.calrovex.dms.activitys.parts_mall.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.PartsMallOrderCommentDetailsAdapter;
import com.calrovex.dms.bean.PartsMallCommentDetailsBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.views.MyTitleBar;
import com.calrovex.dms.views.SpacesItemDecoration;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class PartsMallOrderCommentDetailsActivity extends BaseActivity {

    // Bound in PartsMallOrderCommentDetailsActivity_ViewBinding
    MyTitleBar titleBar;
    SpringView springView;
    RecyclerView recyclerView;

    private PartsMallOrderCommentDetailsAdapter mPartsMallOrderCommentDetailsAdapter;
    private Map<String, Object> mMap;
    /**
     * Next page to request, starting at 1. It only advances after a non-empty reply, so an empty
     * or failed load-more asks for the same page again next time.
     */
    private int mPage = 1;

    /**
     * A new observer is built for every request, and this field holds only the latest one.
     */
    private BaseObserver<PartsMallCommentDetailsBean> mPartsMallCommentDetailsObserver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate runs, so titleBar,
        // springView and recyclerView are already non-null during the base class's creation work.
        setContentView(R.layout.activity_parts_mall_order_comment_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setListener(new SpringView.OnFreshListener() {

            @Override
            public void onRefresh() {
                // Going back to page 1 makes the reply replace the list instead of appending to
                // it.
                mPage = 1;
                setCommentDetailsData();
            }

            @Override
            public void onLoadmore() {
                // mPage is left as it is, because it already points one past the last page loaded.
                setCommentDetailsData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The 10dp gap is converted to pixels so item spacing looks the same at any screen
        // density.
        recyclerView.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(10f)));
        mPartsMallOrderCommentDetailsAdapter = new PartsMallOrderCommentDetailsAdapter(R.layout.item_parts_mall_comment_details, null);
        recyclerView.setAdapter(mPartsMallOrderCommentDetailsAdapter);
        //从网络加载Adapter数据
        setCommentDetailsData();
    }



    private void setCommentDetailsData() {
        // A fresh map is built on each call, so every request carries only page and count.
        mMap = new HashMap<>();
        mMap.put("page", mPage);
        mMap.put("count", 10);

        mPartsMallCommentDetailsObserver = new BaseObserver<PartsMallCommentDetailsBean>(this, true) {
            @Override
            public void onSuccess(PartsMallCommentDetailsBean partsMallCommentDetailsBean) {
                // The null check covers the field having been cleared by the binding's unbind.
                // Otherwise the refresh and load animation is stopped before the list changes.
                if (springView != null) {
                    //停止刷新
                    springView.onFinishFreshAndLoad();
                }
                // Example: page 1 returns 10 rows, which replace the list, and mPage becomes 2.
                // Load-more then returns 3 rows, which are appended, and mPage becomes 3. The next
                // load-more returns 0 rows, so mPage stays at 3 and the no-more-data dialog
                // appears.
                if (partsMallCommentDetailsBean.getList().size()>0){
                    if (mPage==1){
                        mPartsMallOrderCommentDetailsAdapter.setNewData(partsMallCommentDetailsBean.getList());
                    }else {
                        mPartsMallOrderCommentDetailsAdapter.addData(partsMallCommentDetailsBean.getList());
                    }
                    mPage++;
                }else {
                    if (mPage==1){
                        // An empty first page still replaces the old rows before the empty view is
                        // set, so a refresh that now returns nothing leaves no stale items.
                        mPartsMallOrderCommentDetailsAdapter.setNewData(partsMallCommentDetailsBean.getList());
                        setEmptyLayout();
                    }else {
                        showTextDialog("没有更多数据");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // The base handling runs first, and then the spinner stops so the user can pull
                // again. Because mPage is untouched, a retry asks for the same page.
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

        // The request and its disposal run on the IO scheduler, and the callbacks arrive on the
        // main thread because they touch views and the adapter.
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallCommentDetails(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallCommentDetailsObserver);
    }

    private void setEmptyLayout(){
        mPartsMallOrderCommentDetailsAdapter.setEmptyView(showEmptyView());
    }
    @Override
    protected void getExtras() {

    }

    @Override
    protected void setListener() {
        // Tapping the left side of the title bar closes this screen.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
