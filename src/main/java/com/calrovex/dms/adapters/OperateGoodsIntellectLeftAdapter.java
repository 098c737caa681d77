/*
 * Binds the first-level parts categories for smart recommendation. Each row's checked state and
 * blue highlight come from a caller-supplied map. Row taps go out through the child click
 * listener, so the caller can update the map and refresh.
 */
package com.calrovex.dms.adapters;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateOneLevelPartsBean;
import com.calrovex.dms.views.CheckableLinearLayout;

import java.util.List;
import java.util.Map;

/**
 * 智能推荐选商品：一级配件分类列表。The chosen row is kept in a map keyed by row position.
 */
public class OperateGoodsIntellectLeftAdapter extends BaseQuickAdapter<OperateOneLevelPartsBean, BaseViewHolder> {

    /**
     * Keyed by layout position; only the caller writes it.
     */
    private Map<Integer, Boolean> mCheckedMap;

    public OperateGoodsIntellectLeftAdapter(int layoutResId, List<OperateOneLevelPartsBean> data) {
        super(layoutResId, data);
    }

    public void setCheckedMap(Map<Integer, Boolean> checkedMap) {
        this.mCheckedMap = checkedMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateOneLevelPartsBean item) {
        CheckableLinearLayout layout = helper.getView(R.id.item_layout_goods_intellect_left);
        TextView name = helper.getView(R.id.item_tv_goods_intellect_left);
        name.setText(item.getName());
        // The key is the row's layout position, so the map must be rebuilt when rows are inserted,
        // removed or reordered. A null map or a missing key means unchecked.
        Boolean check = mCheckedMap == null ? null : mCheckedMap.get(helper.getLayoutPosition());
        boolean checked = check != null && check;
        layout.setChecked(checked);
        name.setTextColor(mContext.getResources().getColor(checked ? R.color.blue : R.color.color_3C3C3C));
        // The whole row layout is the click target, so a tap anywhere on the row is reported.
        helper.addOnClickListener(R.id.item_layout_goods_intellect_left);
    }
}
