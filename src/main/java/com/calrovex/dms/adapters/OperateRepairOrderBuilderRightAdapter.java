/*
 * Binds the workers of the chosen team on the right of the worker picker, where several can be
 * ticked. Tick state comes from a position-keyed map held by the screen. A tap is only reported as
 * an item-child click, so the screen flips the entry and refreshes the row.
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
 * 选择施工人弹窗右侧：所选班组的施工人，可多选。The ticks are kept in a map keyed by row position.
 */
public class OperateRepairOrderBuilderRightAdapter extends BaseQuickAdapter<OperateRepairOrderBuilderListBean.ListBean.SubBean, BaseViewHolder> {

    private Map<Integer, Boolean> mBuilderRightCheckedMap;

    public OperateRepairOrderBuilderRightAdapter(int layoutResId, List<OperateRepairOrderBuilderListBean.ListBean.SubBean> data) {
        super(layoutResId, data);
    }

    public void setBuilderRightCheckedMap(Map<Integer, Boolean> builderRightCheckedMap) {
        this.mBuilderRightCheckedMap = builderRightCheckedMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateRepairOrderBuilderListBean.ListBean.SubBean item) {
        CheckableLinearLayout layout = helper.getView(R.id.item_layout_operate_builder_right);
        TextView name = helper.getView(R.id.item_tv_operate_builder_right);
        name.setText(item.getName());
        // Because keys are positions, the map fits only the worker list it was filled for. Once
        // the list is swapped for another team, the old entries mark whoever now sits at those
        // positions.
        Boolean check = mBuilderRightCheckedMap == null ? null : mBuilderRightCheckedMap.get(helper.getLayoutPosition());
        boolean checked = check != null && check;
        layout.setChecked(checked);
        // Checked rows get blue text, the others dark grey.
        name.setTextColor(mContext.getResources().getColor(checked ? R.color.blue : R.color.color_3C3C3C));
        helper.addOnClickListener(R.id.item_layout_operate_builder_right);
    }
}
