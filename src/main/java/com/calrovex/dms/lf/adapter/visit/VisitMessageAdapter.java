/*
 * Binds each visit question with its score. visitState, set from outside, decides whether the
 * score ends with " >".
 */
package com.calrovex.dms.lf.adapter.visit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.lf.bean.visit.VisitSheetMsgListBean;
import com.calrovex.dms.utils.StringUtils;

/**
 * 回访问题列表：问题和评分（0 为“不评分”）；可评分时在分数后显示“>”。
 */
public class VisitMessageAdapter extends BaseQuickAdapter<VisitSheetMsgListBean, BaseViewHolder> {

    /**
     * 0 until setVisitState is called; only the value 2 hides the arrow.
     */
    private int visitState;

    public VisitMessageAdapter() {
        super(R.layout.item_visit_message);
    }

    /**
     * The visit's state; state 2 shows the scores only (the screen no longer lets them change).
     */
    public void setVisitState(int visitState) {
        this.visitState = visitState;
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitSheetMsgListBean item) {
        // Example: score 4 with state 1 shows "4 >", and score 0 with state 2 shows "不评分".
        // setVisitState alone does not redraw rows already bound.
        helper.setText(R.id.txt_visit_issue, StringUtils.getNullOrString(item.getVisitIssue()))
                .setText(R.id.txt_score, (item.getScore() > 0 ? String.valueOf(item.getScore()) : "不评分") + (visitState == 2 ? "" : " >"));
    }
}
