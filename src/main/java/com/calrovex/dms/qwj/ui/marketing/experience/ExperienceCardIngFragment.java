/*
 * Shows in-progress experience cards in a pull-to-refresh, paged list fed by the presenter's
 * experienceCardIngList, which answers through loadData or loadFail with tag "list". pageNo ties
 * the paths together: onRefresh and onUserVisible set it to 1, the adapter's load-more listener
 * increments it, and loadFail undoes that increment. Rows open the details screen with the card id
 * and flag "underway". The add and write buttons, and the empty view's add button, first check a
 * permission code and show a short toast instead of navigating when it is missing.
 */
package com.calrovex.dms.qwj.ui.marketing.experience;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.experienceCard.ExperienceCardDetailsActivity;
import com.calrovex.dms.bean.marketing.ExperienceCardHistoryBean;
import com.calrovex.dms.qwj.adapter.other.ExperienceCardIngAdapter;
import com.calrovex.dms.qwj.base.BaseMvpFragment;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.MarketingPresenter;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 经验卡--活动中
 */

public class ExperienceCardIngFragment extends BaseMvpFragment<MarketingPresenter> implements ILoadView {

    /**
     * Package-private so ExperienceCardIngFragment_ViewBinding can assign these views; unbind
     * nulls them, which the null checks below allow for.
     */
    SpringView refreshLayout;
    RecyclerView list;
    LinearLayout bottomLayout;
    /**
     * Created with no data; loadData fills it with setNewData.
     */
    private ExperienceCardIngAdapter adapter = new ExperienceCardIngAdapter();
    /**
     * 1-based page index sent as "page"; refresh, load-more, visibility reload and failure
     * rollback all change it.
     */
    private int pageNo = 1;
    /**
     * Sent as "limit" and constant here.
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
        // Setup runs once on the first visible pass; onUserVisible later only reloads.
        refreshLayout.setHeader(new DefaultHeader(getActivity()));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        experienceCardIngList(true);
    }

    /**
     * 进行中的列表
     */
    private void experienceCardIngList(boolean isShowLoad) {
        // The map is built from pageNo at call time: after one load-more it holds page 2 and limit
        // 20.
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", pageSize);
        mvpPresenter.experienceCardIngList(pageNo, params, isShowLoad);
    }


    @Override
    protected void setListener() {
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1.
                pageNo = 1;
                experienceCardIngList(false);
            }

            // Left empty; paging is driven by the adapter's load-more listener.
            @Override
            public void onLoadmore() {

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads through the listener's adapter argument, so a cast is needed; rows hold
                // ExperienceCardHistoryBean.ItemsBean, the same type the finished list uses.
                ExperienceCardHistoryBean.ItemsBean item = (ExperienceCardHistoryBean.ItemsBean) adapter.getData().get(position);
                String id = item.getId();
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // "underway" tells the details screen the card is from the in-progress list, where
                // the finished list sends "history".
                bundle.putString("flag", "underway");
                readyGo(ExperienceCardDetailsActivity.class, bundle);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances before the request; a failure brings pageNo back through loadFail.
                pageNo++;
                experienceCardIngList(false);
            }
        }, list);
    }

    @Override
    public void loadData(Object data, String tag) {
        // Ends whichever refresh or load-more animation is running; null after unbind.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "list":
                // Only "list" is handled, and the cast requires an ExperienceCardHistoryBean.
                ExperienceCardHistoryBean bean = (ExperienceCardHistoryBean) data;
                List<ExperienceCardHistoryBean.ItemsBean> items = bean.getItems();
                adapter.setNewData(items);
                if (items == null || items.size() == 0) {
                    // Called without checking bottomLayout, since showCardEmptyView checks it
                    // itself.
                    showCardEmptyView();
                } else if (bottomLayout != null) {
                    bottomLayout.setVisibility(View.VISIBLE);
                }
                // Load-more ends once the received count equals the total: total 20 with 20 items
                // ends it, while total 30 with 20 items leaves it open. A null list ends it too.
                if (items == null || bean.getTotalSize() == items.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void loadFail(String message, String tag) {
        // Clears progress for any failed request.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // A failed page is asked for again on retry.
        if (pageNo > 1) {
            pageNo--;
        }
        // Puts the load-more footer into its failed state, including after a failed refresh.
        adapter.loadMoreFail();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // Builds a presenter first if there is none, so the reload has one.
        if (mvpPresenter == null) {
            mvpPresenter = createPresenter();
        }
        // Every return to visibility reloads from the first page.
        pageNo = 1;
        // Reloads page 1 with the loading indicator each time.
        experienceCardIngList(true);
    }

    /**
     * Click target for the bound txt_add and txt_write views; NoDoubleClickUtils filters repeats
     * by view id.
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_add:
                // Each button has its own permission code: txt_add needs J001 and txt_write needs
                // J005. Without it a toast is shown and nothing opens.
                if (!CheckPermission.getPermission("J001")) {
                    Toast.makeText(getContext(), "抱歉，权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                readyGo(ExperienceCardAddActivity.class);
                break;
            case R.id.txt_write:
                if (!CheckPermission.getPermission("J005")) {
                    Toast.makeText(getContext(), "抱歉，权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bundle bundle = new Bundle();
                // The write path opens the add screen with cardId "1"; the add path sends no
                // bundle.
                bundle.putString("cardId", "1");
                readyGo(ExperienceCardAddActivity.class, bundle);
                break;
            default:
                break;
        }
    }


    /**
     * 展示卡片空布局
     */
    private void showCardEmptyView() {
        // A fresh empty view is inflated for every empty result; its add button is not part of the
        // bound layout, so it gets its own listener here.
        View view = RelativeLayout.inflate(getContext(), R.layout.view_experience_empty, null);
        TextView txtAdd = view.findViewById(R.id.txt_add);
        txtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Same J001 check as the layout's add button.
                if (!CheckPermission.getPermission("J001")) {
                    Toast.makeText(getContext(), "抱歉，权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                readyGo(ExperienceCardAddActivity.class);
            }
        });
        adapter.setEmptyView(view);
        // Guarded because a late response may arrive after unbind cleared bottomLayout.
        if (bottomLayout != null) {
            bottomLayout.setVisibility(View.GONE);
        }
    }

}
