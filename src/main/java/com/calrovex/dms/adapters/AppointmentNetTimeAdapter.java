/*
 * Binds each time slot's text and checked look from a caller-supplied map keyed by layout
 * position. The map is kept by reference, so the caller can change it and redraw without calling
 * setDateMap again.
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
 * 预约时间弹窗右侧的时间段格子。The chosen slot is kept in a map keyed by row position.
 */
public class AppointmentNetTimeAdapter extends BaseQuickAdapter<AppointmentNetDateBean.TimeListBean, BaseViewHolder> {

    private Map<Integer, Boolean> mDateMap;
    private int mTabPosition;

    public AppointmentNetTimeAdapter(int layoutResId, List<AppointmentNetDateBean.TimeListBean> data) {
        super(layoutResId, data);
    }

    public void setDateMap(Map<Integer, Boolean> dateMap) {
        // The map is stored, not copied. A null map leaves every slot unchecked.
        this.mDateMap = dateMap;
    }

    /**
     * The date tab whose slots are shown.
     */
    public void setTabPosition(int tabPosition) {
        this.mTabPosition = tabPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentNetDateBean.TimeListBean item) {
        CheckableLinearLayout layout = helper.getView(R.id.layout_item_popup_time);
        TextView time = helper.getView(R.id.tv_item_popup_time);
        time.setText(item.getTime());
        // The key is the layout position. For example, a map {2: true} checks only the third slot,
        // and a missing key or a null map means unchecked.
        Boolean check = mDateMap == null ? null : mDateMap.get(helper.getLayoutPosition());
        boolean checked = check != null && check;
        layout.setChecked(checked);
        // The checked state also switches the text between the app colour and grey, so the colour
        // and the frame always match.
        time.setTextColor(mContext.getResources().getColor(checked ? R.color.app : R.color.color_3C3C3C));
        // Registers the cell as a clickable child, so taps reach the host's item-child listener
        // instead of an item click.
        helper.addOnClickListener(R.id.layout_item_popup_time);
    }
}
