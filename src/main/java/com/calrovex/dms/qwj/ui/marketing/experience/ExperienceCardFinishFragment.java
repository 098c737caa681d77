/*
 * Shows finished experience cards in a pull-to-refresh, paged list. The presenter fetches a page
 * using pageNo and pageSize, then answers through loadData or loadFail with tag "list". onRefresh
 * and onUserVisible set pageNo to 1, the adapter's load-more listener increments it, and loadFail
 * rolls the increment back, so pageNo is the state every path shares. Tapping a row opens the
 * details screen with the card id and flag "history"; the add and write buttons, and the empty
 * view's add button, open ExperienceCardAddActivity. The view fields are assigned by
 * ExperienceCardFinishFragment_ViewBinding.
 */
package com.calrovex.dms.qwj.ui.marketing.experience;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.experienceCard.ExperienceCardDetailsActivity;
import com.calrovex.dms.adapters.ExperienceCardHistoryAdapter;
import com.calrovex.dms.bean.marketing.ExperienceCardHistoryBean;
import com.calrovex.dms.qwj.base.BaseMvpFragment;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.MarketingPresenter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 经验卡--已结束
 */

public class ExperienceCardFinishFragment extends BaseMvpFragment<MarketingPresenter> implements ILoadView {

    /**
     * Package-private so the binding class in the same package can assign these views; unbind sets
     * them back to null, which is why loadData and loadFail check them before use.
     */
    SpringView refreshLayout;
    RecyclerView list;
    LinearLayout bottomLayout;
    /**
     * Starts with no data; every "list" response replaces its contents through setNewData.
     */
    private ExperienceCardHistoryAdapter historyAdapter = new ExperienceCardHistoryAdapter(R.layout.item_experience_card_history, null);
    /**
     * 1-based page index sent as "page"; read by every request, so callers adjust it before
     * calling experienceCardHistoryList.
     */
    private int pageNo = 1;
    /**
     * Sent as "limit" and never changed here.
     */
    private int pageSize = 20;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_experience_card;
    }

    @Override
    protected MarketingPresenter createPresenter() {
        return new MarketingPresenter(this, getContext());
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Header, layout manager and adapter are attached only on the first visible pass; later
        // passes go through onUserVisible, which only reloads.
        refreshLayout.setHeader(new DefaultHeader(getActivity()));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(historyAdapter);
        // isShowLoad is true only here and in onUserVisible; refresh and load-more pass false.
        experienceCardHistoryList(true);
    }

    /**
     * 历史经验卡列表
     */
    private void experienceCardHistoryList(boolean isShowLoad) {
        // Builds the request from the current pageNo: after two load-more calls the map holds page
        // 3 and limit 20.
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", pageSize);
        mvpPresenter.experienceCardHistoryList(pageNo, params, isShowLoad);
    }

    @Override
    protected void setListener() {
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                experienceCardHistoryList(false);
            }

            // SpringView's own load-more callback does nothing; paging runs through the adapter's
            // load-more listener set below.
            @Override
            public void onLoadmore() {

            }
        });
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is whatever the last
                // setNewData put there.
                ExperienceCardHistoryBean.ItemsBean item = historyAdapter.getData().get(position);
                String id = item.getId();
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // "history" marks the card as coming from this list; the in-progress fragment
                // sends "underway" instead.
                bundle.putString("flag", "history");
                readyGo(ExperienceCardDetailsActivity.class, bundle);
            }
        });
        historyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page before the request; if it fails, loadFail steps pageNo
                // back so the same page is requested next time.
                pageNo++;
                experienceCardHistoryList(false);
            }
        }, list);
    }

    /**
     * Called by the ButterKnife bindings for txt_add and txt_write; NoDoubleClickUtils adds its
     * own repeat guard on the clicked view's id.
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_add:
                readyGo(ExperienceCardAddActivity.class);
                break;
            case R.id.txt_write:
                Bundle bundle = new Bundle();
                // The write button opens the same add screen but passes cardId "1"; the add button
                // passes no bundle.
                bundle.putString("cardId", "1");
                readyGo(ExperienceCardAddActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadData(Object data, String tag) {
        // Stops whichever of refresh or load-more started the request.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "list":
                // Only "list" is handled, and data must be an ExperienceCardHistoryBean or the
                // cast throws.
                ExperienceCardHistoryBean bean = (ExperienceCardHistoryBean) data;
                List<ExperienceCardHistoryBean.ItemsBean> items = bean.getItems();
                historyAdapter.setNewData(items);
                if (items == null || items.size() == 0) {
                    // showCardEmptyView hides bottomLayout without a null check, so the check is
                    // made here first.
                    if (bottomLayout != null) {
                        showCardEmptyView();
                    }
                } else if (bottomLayout != null) {
                    // A non-empty result shows the bottom bar again after an earlier empty state
                    // hid it.
                    bottomLayout.setVisibility(View.VISIBLE);
                }
                // Compares the server total with the items just received: totalSize 20 with 20
                // items ends load-more; totalSize 45 with 20 items keeps it open for page 2. A
                // null list also ends it.
                if (items == null || bean.getTotalSize() == items.size()) {
                    historyAdapter.loadMoreEnd();
                } else {
                    historyAdapter.loadMoreComplete();
                }
                break;
            default:
                break;
        }

    }

    /**
     * 展示卡片空布局
     */
    private void showCardEmptyView() {
        // Inflated anew for each empty result with no parent; its txt_add lives outside the bound
        // layout, so its click is wired here.
        View view = RelativeLayout.inflate(getContext(), R.layout.view_experience_empty, null);
        TextView txtAdd = view.findViewById(R.id.txt_add);
        txtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                readyGo(ExperienceCardAddActivity.class);
            }
        });
        historyAdapter.setEmptyView(view);
        bottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void loadFail(String message, String tag) {
        // Progress is cleared on any failure, whatever the tag.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // A failed page is asked for again on retry.
        if (pageNo > 1) {
            pageNo--;
        }
        // Marks the load-more footer as failed; this also runs when a refresh or the first load
        // fails.
        historyAdapter.loadMoreFail();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // Creates the presenter first if none exists, so the request below has one.
        if (mvpPresenter == null) {
            mvpPresenter = createPresenter();
        }
        // Reloads from the first page each time the fragment becomes visible again.
        pageNo = 1;
        // Shows the loading indicator, as the first load does.
        experienceCardHistoryList(true);
    }
}
