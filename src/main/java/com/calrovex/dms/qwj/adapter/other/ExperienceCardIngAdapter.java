/*
 * Binds one running experience card to its row: the card name and its end time, both passed
 * through StringUtils.getNullOrString.
 */
package com.calrovex.dms.qwj.adapter.other;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.marketing.ExperienceCardHistoryBean;
import com.calrovex.dms.utils.StringUtils;

/**
 * 体验卡：进行中的卡列表（名称和截止时间）。
 */
public class ExperienceCardIngAdapter extends BaseQuickAdapter<ExperienceCardHistoryBean.ItemsBean, BaseViewHolder> {

    public ExperienceCardIngAdapter() {
        super(R.layout.item_experience_card_ing);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExperienceCardHistoryBean.ItemsBean item) {
        helper.setText(R.id.item_tv_experience_name, StringUtils.getNullOrString(item.getName()))
                .setText(R.id.item_tv_experience_time, StringUtils.getNullOrString(item.getEndTime()));
    }
}
