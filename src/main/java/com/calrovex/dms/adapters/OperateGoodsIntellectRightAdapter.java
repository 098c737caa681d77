/*
 * Binds the second-level parts categories shown beside the first-level list. Each row is
 * highlighted from a caller-supplied map, and taps go back through the child click listener. The
 * map lives with the caller, who marks the tapped position and refreshes.
 */
package com.calrovex.dms.adapters;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateTwoLevelPartsBean;
import com.calrovex.dms.views.CheckableLinearLayout;

import java.util.List;
import java.util.Map;

/**
 * 智能推荐选商品：二级配件分类列表。The chosen row is kept in a map keyed by row position.
 */
public class OperateGoodsIntellectRightAdapter extends BaseQuickAdapter<OperateTwoLevelPartsBean, BaseViewHolder> {

    /**
     * Keyed by layout position, not by category id, so its entries go stale once the list contents
     * change.
     */
    private Map<Integer, Boolean> mCheckedMap;

    public OperateGoodsIntellectRightAdapter(int layoutResId, List<OperateTwoLevelPartsBean> data) {
        super(layoutResId, data);
    }

    public void setCheckedMap(Map<Integer, Boolean> checkedMap) {
        this.mCheckedMap = checkedMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateTwoLevelPartsBean item) {
        CheckableLinearLayout layout = helper.getView(R.id.item_layout_operate_goods_intellect_right);
        TextView name = helper.getView(R.id.item_tv_goods_intellect_right);
        name.setText(item.getName());
        // A null map, an absent position or a null value all count as unchecked, so nothing is
        // highlighted until the caller supplies a map.
        Boolean check = mCheckedMap == null ? null : mCheckedMap.get(helper.getLayoutPosition());
        boolean checked = check != null && check;
        layout.setChecked(checked);
        name.setTextColor(mContext.getResources().getColor(checked ? R.color.blue : R.color.color_3C3C3C));
        // Registered on each bind; the whole row layout reports the tap.
        helper.addOnClickListener(R.id.item_layout_operate_goods_intellect_right);
    }
}
