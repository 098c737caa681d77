/*
 * Binds the team list on the left of the worker picker and highlights the chosen team. Tick state
 * is read from a map keyed by row position. The screen owns that map, updates it from the row's
 * item-child click, and then refreshes.
 */
package com.calrovex.dms.adapters;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateRepairOrderBuilderListBean;
import com.calrovex.dms.views.CheckableLinearLayout;

import java.util.List;
import java.util.Map;

/**
 * 选择施工人弹窗左侧的班组列表。The chosen group is kept in a map keyed by row position.
 */
public class OperateRepairOrderBuilderLeftAdapter extends BaseQuickAdapter<OperateRepairOrderBuilderListBean.ListBean, BaseViewHolder> {

    private Map<Integer, Boolean> mCheckedMap;

    public OperateRepairOrderBuilderLeftAdapter(int layoutResId, List<OperateRepairOrderBuilderListBean.ListBean> data) {
        super(layoutResId, data);
    }

    public void setCheckedMap(Map<Integer, Boolean> checkedMap) {
        this.mCheckedMap = checkedMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateRepairOrderBuilderListBean.ListBean item) {
        CheckableLinearLayout layout = helper.getView(R.id.item_layout_operate_builder_left);
        TextView name = helper.getView(R.id.item_tv_operate_builder_left);
        name.setText(item.getName());
        // Keys are positions, not team ids, so the map has to match the current order of the list.
        // A null map or a missing key reads as unchecked.
        Boolean check = mCheckedMap == null ? null : mCheckedMap.get(helper.getLayoutPosition());
        boolean checked = check != null && check;
        layout.setChecked(checked);
        // The text turns blue when checked and dark grey otherwise, matching the layout's checked
        // state.
        name.setTextColor(mContext.getResources().getColor(checked ? R.color.blue : R.color.color_3C3C3C));
        helper.addOnClickListener(R.id.item_layout_operate_builder_left);
    }
}
