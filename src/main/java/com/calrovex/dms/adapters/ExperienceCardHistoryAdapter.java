/*
 * Binds each finished experience card row to its name and end time, using the list given at
 * construction as the adapter data.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.marketing.ExperienceCardHistoryBean;

import java.util.List;

/**
 * 体验卡：已结束的卡列表。
 */
public class ExperienceCardHistoryAdapter extends BaseQuickAdapter<ExperienceCardHistoryBean.ItemsBean, BaseViewHolder> {

    public ExperienceCardHistoryAdapter(int layoutResId, List<ExperienceCardHistoryBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExperienceCardHistoryBean.ItemsBean item) {
        // No placeholder is substituted here, so a missing name or end time appears exactly as the
        // bean gives it.
        helper.setText(R.id.item_tv_experience_name, item.getName())
                .setText(R.id.item_tv_experience_time, item.getEndTime());
    }
}
