/*
 * Lists mall messages ten per page and pulls a page on refresh, load-more and every resume.
 * queryMessages replaces the list for page 1 and appends for later pages, advancing mPage only
 * when a page returns items. Tapping a message calls markRead, which on success reloads from page
 * 1 so the new read state appears.
 */
package com.calrovex.dms.fragments.parts_mall.message;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calrovex.dms.R;
import com.calrovex.dms.adapters.PartsMallMessageTimeAdapter;
import com.calrovex.dms.bean.PartsMallMessageListBean;
import com.calrovex.dms.fragments.BaseFragment;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The message center's mall tab: the mall's messages grouped by time, paged, reloaded on resume;
 * tapping a message marks it read.
 */
public class PartMallMessageMallFragment extends BaseFragment {

    /**
     * recyclerView and springView come from getView() in getExtras, so the view must exist by
     * then; initData and setListener then use them unchecked.
     */
    private RecyclerView recyclerView;
    private SpringView springView;
    private PartsMallMessageTimeAdapter mAdapter;
    /**
     * The next page to request, starting at 1. For example, after refresh page 1 returns items and
     * mPage becomes 2, so load-more asks for page 2. An empty page 2 shows a dialog and leaves
     * mPage at 2, so the next load-more asks again.
     */
    private int mPage = 1;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_parts_mall_message_list;
    }

    @Override
    protected void getExtras() {
        View root = getView();
        recyclerView = root.findViewById(R.id.recyclerView);
        springView = root.findViewById(R.id.springView);
    }

    @Override
    protected void initData() {
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new PartsMallMessageTimeAdapter(R.layout.item_parts_mall_message_time, null);
        // Tags the shared time-grouped adapter with "mall" for this tab.
        mAdapter.setType("mall");
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1, so the result replaces the list; load-more
                // keeps mPage and appends instead.
                mPage = 1;
                queryMessages();
            }

            @Override
            public void onLoadmore() {
                queryMessages();
            }
        });
        mAdapter.setPartsMallMessageOnClickListener(new PartsMallMessageTimeAdapter.PartsMallMessageInterface() {
            @Override
            public void setPosition(int position, PartsMallMessageListBean.ItemsBean.MessageListBean messageListBean) {
                markRead(messageListBean);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts at page 1, dropping appended pages and reloading the first.
        mPage = 1;
        queryMessages();
    }

    private void queryMessages() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        map.put("limit", 10);
        BaseObserver<PartsMallMessageListBean> observer = new BaseObserver<PartsMallMessageListBean>(getActivity(), true) {
            @Override
            public void onSuccess(PartsMallMessageListBean message) {
                // Ends both the refresh and load-more animations before any branch, so the spinner
                // stops whether the page has data or not.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                if (message.getItems() != null && message.getItems().size() > 0) {
                    if (mPage == 1) {
                        mAdapter.setNewData(message.getItems());
                    } else {
                        mAdapter.addData(message.getItems());
                    }
                    mPage++;
                } else if (mPage == 1) {
                    mAdapter.setNewData(message.getItems());
                    mAdapter.setEmptyView(showEmptyView());
                } else {
                    showTextDialog("没有更多数据");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // On failure the spinner stops and mPage is unchanged, so a retry requests the
                // same page.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallMessageList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void markRead(PartsMallMessageListBean.ItemsBean.MessageListBean bean) {
        Map<String, Object> map = new HashMap<>();
        // The message is identified to the server only by its ID.
        map.put("ID", bean.getID());
        BaseObserver<Object> observer = new BaseObserver<Object>(getActivity(), false) {
            @Override
            public void onSuccess(Object data) {
                // After marking read, the list reloads from page 1 rather than updating the one
                // row.
                mPage = 1;
                queryMessages();
            }
        };
        RetrofitUtil.getInstance().getApiService().updateMessageToRead(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
