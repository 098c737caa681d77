/*
 * Binds each date row and its highlight from a caller-supplied map keyed by layout position. The
 * map is kept by reference, so the caller changes it and then redraws.
 */
package com.calrovex.dms.adapters;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.AppointmentNetDateBean;
import com.calrovex.dms.views.CheckableLinearLayout;

import java.util.List;
import java.util.Map;

/**
 * 预约时间弹窗左侧的日期列表。The highlighted date is kept in a map keyed by row position.
 */
public class AppointmentNetTimeLeftAdapter extends BaseQuickAdapter<AppointmentNetDateBean, BaseViewHolder> {

    private Map<Integer, Boolean> mDateMap;

    public AppointmentNetTimeLeftAdapter(int layoutResId, List<AppointmentNetDateBean> data) {
        super(layoutResId, data);
    }

    public void setDateMap(Map<Integer, Boolean> dateMap) {
        this.mDateMap = dateMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentNetDateBean item) {
        CheckableLinearLayout layout = helper.getView(R.id.layout_item_popup_time_left);
        TextView name = helper.getView(R.id.tv_item_popup_time_left);
        name.setText(item.getDate());
        // A null map, or a position with no entry, gives an unhighlighted row. For example, {0:
        // true} highlights only the first date.
        Boolean check = mDateMap == null ? null : mDateMap.get(helper.getLayoutPosition());
        boolean checked = check != null && check;
        layout.setChecked(checked);
        name.setTextColor(mContext.getResources().getColor(checked ? R.color.app : R.color.color_3C3C3C));
        // Taps are delivered as child clicks on this cell, so the host must use an item-child
        // listener.
        helper.addOnClickListener(R.id.layout_item_popup_time_left);
    }
}
