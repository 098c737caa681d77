/*
 * Binds filter popup entries as checkboxes whose checked state and text colour come from a map the
 * caller supplies. The adapter only reads the map: the caller changes it and then refreshes the
 * list to show the new choice.
 */
package com.calrovex.dms.adapters;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.SelectPopupTypeBean;

import java.util.List;
import java.util.Map;

/**
 * 下拉筛选弹窗（业务类型、启用状态、库存状态）的单选列表。The checked entry is kept in a map keyed
 * by the entry id.
 */
public class OperateBusinessTypeAdapter extends BaseQuickAdapter<SelectPopupTypeBean, BaseViewHolder> {

    /**
     * Keyed by entry id; a null map, an absent id or a null value all read as unchecked.
     */
    private Map<String, Boolean> mCheckMap;

    public OperateBusinessTypeAdapter(int layoutResId, List<SelectPopupTypeBean> data) {
        super(layoutResId, data);
    }

    public Map<String, Boolean> getCheckMap() {
        return mCheckMap;
    }

    public void setCheckMap(Map<String, Boolean> checkMap) {
        this.mCheckMap = checkMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectPopupTypeBean item) {
        CheckBox name = helper.getView(R.id.item_cb_popup_type);
        name.setText(item.getName());
        Boolean check = mCheckMap == null ? null : mCheckMap.get(item.getId());
        // The null check guards the unboxing of a missing or null entry.
        boolean checked = check != null && check;
        name.setChecked(checked);
        // Checked entries turn blue, and the rest use the default dark text colour.
        name.setTextColor(mContext.getResources().getColor(checked ? R.color.blue : R.color.color_3C3C3C));
    }
}
