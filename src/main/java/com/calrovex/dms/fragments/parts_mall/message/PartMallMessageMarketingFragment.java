/*
 * Loads the marketing messages ten at a time from getMessageDetailList into a pull-to-refresh
 * list. getExtras finds the views, initData sets up the header, footer and adapter, and
 * setListener sends pull-down and pull-up to queryMessages. mPage is the shared cursor: onResume
 * and pull-down reset it to 1, and only a non-empty answer advances it. A first page replaces the
 * rows and later pages append to them.
 */
package com.calrovex.dms.fragments.parts_mall.message;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.MessageDetailsBean;
import com.calrovex.dms.fragments.BaseFragment;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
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
 * The message center's marketing tab (shown when the marketing module is open): the marketing
 * messages, paged, newest first, reloaded on resume.
 */
public class PartMallMessageMarketingFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private SpringView springView;
    private MessageAdapter mAdapter;
    /**
     * Next page to ask for. A failed or empty answer leaves it unchanged, so the next load-more
     * asks for the same page again.
     */
    private int mPage = 1;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_parts_mall_message_list;
    }

    @Override
    protected void getExtras() {
        View root = getView();
        // getView() must already be non-null when this runs, or the lookup fails.
        recyclerView = root.findViewById(R.id.recyclerView);
        springView = root.findViewById(R.id.springView);
    }

    @Override
    protected void initData() {
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MessageAdapter(R.layout.item_two_line, null);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                queryMessages();
            }

            @Override
            public void onLoadmore() {
                // mPage already points past the last loaded page, so it is used as it is.
                queryMessages();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads page 1, replacing the rows already shown.
        mPage = 1;
        queryMessages();
    }

    private void queryMessages() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        map.put("limit", 10);
        BaseObserver<MessageDetailsBean> observer = new BaseObserver<MessageDetailsBean>(getActivity(), true) {
            @Override
            public void onSuccess(MessageDetailsBean bean) {
                // The spring animation is stopped before the items are checked, whatever they
                // hold.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                List<MessageDetailsBean.ItemsBean> items = bean.getItems();
                // Example: page 1 with 10 items replaces the rows and sets mPage to 2. A load-more
                // with 3 items appends them and sets it to 3. A further load-more with no items
                // leaves it at 3 and shows the "没有更多数据" notice.
                if (items != null && items.size() > 0) {
                    if (mPage == 1) {
                        mAdapter.setNewData(items);
                    } else {
                        mAdapter.addData(items);
                    }
                    mPage++;
                } else if (mPage == 1) {
                    // An empty first page clears the rows and shows the empty view instead.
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
        // The request runs on the IO scheduler and the answer arrives on the main thread, because
        // the callbacks touch views.
        RetrofitUtil.getInstance().getApiService().getMessageDetailList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** Message rows: title and time, then the content. */
    private static class MessageAdapter extends BaseQuickAdapter<MessageDetailsBean.ItemsBean, BaseViewHolder> {
        MessageAdapter(int layoutResId, List<MessageDetailsBean.ItemsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageDetailsBean.ItemsBean item) {
            // Title and creation time share one line, two spaces apart.
            helper.setText(R.id.tv_item_title, StringUtils.getNullOrString(item.getTitle()) + "  " + StringUtils.getNullOrString(item.getCreateTime()));
            helper.setText(R.id.tv_item_content, StringUtils.getNullOrString(item.getContent()));
        }
    }
}
