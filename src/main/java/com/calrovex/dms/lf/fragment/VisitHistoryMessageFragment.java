/*
 * Lists the recorded answers of a visit, one row per VisitSheetMsgListBean, taken from the
 * VisitDetailsBean in a sticky Notice of type 40. onCreateView inflates the layout and registers
 * it with the CustomViewPager. initView attaches a non-scrolling RecyclerView to the adapter. On
 * first becoming visible, the tab registers with EventBus, so the posted details replace the
 * adapter's data. The nested HistoryAdapter turns each answer into a title and a score-and-comment
 * line.
 */
package com.calrovex.dms.lf.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.calrovex.dms.R;
import com.calrovex.dms.lf.bean.visit.VisitSheetMsgListBean;
import com.calrovex.dms.lf.bean.visit.VisitDetailsBean;
import com.calrovex.dms.lf.views.CustomViewPager;
import com.calrovex.dms.qwj.base.BaseMvpFragment;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.rx.Notice;
import com.calrovex.dms.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "回访记录" tab of a visit (VisitDetailsActivity): the recorded answers of the visit (issue,
 * score and comment), from the visit details posted as the sticky EventBus Notice 40. It hands
 * its view to the pager under its "position".
 */
public class VisitHistoryMessageFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {

    RecyclerView list;
    /**
     * Created with the fragment, so it exists before initView attaches it and before any event can
     * arrive.
     */
    private final HistoryAdapter adapter = new HistoryAdapter();

    private final CustomViewPager customViewPager;

    public VisitHistoryMessageFragment(CustomViewPager customViewPager) {
        this.customViewPager = customViewPager;
    }

    @Override
    public int getContentViewLayoutID() {
        // The layout comes from onCreateView.
        return 0;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visit_history_message, null);
        // Without arguments the position is 0, and with arguments that lack "position" it is 3.
        customViewPager.setObjectForPosition(view, getArguments() == null ? 0 : getArguments().getInt("position", 3));
        return view;
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, getContext());
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        list = view.findViewById(R.id.list);
        // The rows are laid out by the enclosing scroll view, as in the visit tab.
        list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        list.setAdapter(adapter);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The subscriber is sticky, so registering delivers the details posted before.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(Notice notice) {
        if (notice.type != 40 || !(notice.content instanceof VisitDetailsBean)) {
            return;
        }
        // The whole list is replaced on each details notice, not appended, so a repeated sticky
        // delivery does not duplicate rows.
        adapter.setNewData(((VisitDetailsBean) notice.content).getVisitSheetMsgList());
    }

    @Override
    public void loadData(Object data, String tag) {
    }

    @Override
    public void loadFail(String message, String tag) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A tab that was never shown never registered, so this check skips unregistering it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** One answer of the visit: the issue, then the score and the comment. */
    private static class HistoryAdapter extends BaseQuickAdapter<VisitSheetMsgListBean, BaseViewHolder> {
        HistoryAdapter() {
            // Every answer uses the item_title_content_row layout, filling txt_row_title with the
            // issue and txt_row_content with the rest.
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, VisitSheetMsgListBean item) {
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getVisitIssue()));
            // The content is "评分 ", then the score, two spaces and the comment; a score of 5 gives
            // text starting "评分 5  ".
            helper.setText(R.id.txt_row_content, "评分 " + item.getScore() + "  " + StringUtils.getNullOrString(item.getComment()));
        }
    }
}
