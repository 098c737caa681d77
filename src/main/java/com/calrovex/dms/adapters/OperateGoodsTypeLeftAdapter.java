/*
 * Binds the first-level goods categories as checkable rows. The chosen state comes from a
 * caller-supplied map keyed by layout position. A chosen row is drawn in the app colour and bold,
 * the rest in dark, normal text, and taps on a row go back through the child click listener.
 */
package com.calrovex.dms.adapters;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateGoodsTypeBean;
import com.calrovex.dms.views.CheckableLinearLayout;

import java.util.List;
import java.util.Map;

/**
 * 商品分类选择：一级分类列表。The chosen row is kept in a map keyed by row position.
 */
public class OperateGoodsTypeLeftAdapter extends BaseQuickAdapter<OperateGoodsTypeBean, BaseViewHolder> {

    /**
     * Keyed by layout position and written only by the caller.
     */
    private Map<Integer, Boolean> mCheckedMap;

    public OperateGoodsTypeLeftAdapter(int layoutResId, List<OperateGoodsTypeBean> data) {
        super(layoutResId, data);
    }

    public void setCheckedMap(Map<Integer, Boolean> checkedMap) {
        this.mCheckedMap = checkedMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateGoodsTypeBean item) {
        CheckableLinearLayout layout = helper.getView(R.id.layout_operate_goods_type_left);
        TextView name = helper.getView(R.id.item_tv_goods_type_left);
        name.setText(item.getName());
        // Reading by layout position means the caller must reset the map when the list contents
        // shift; a null map or an absent key is unchecked.
        Boolean check = mCheckedMap == null ? null : mCheckedMap.get(helper.getLayoutPosition());
        boolean checked = check != null && check;
        layout.setChecked(checked);
        name.setTextColor(mContext.getResources().getColor(checked ? R.color.app : R.color.color_3C3C3C));
        // Colour and typeface are both set on every bind, so a recycled view that was chosen does
        // not stay bold.
        name.setTypeface(Typeface.defaultFromStyle(checked ? Typeface.BOLD : Typeface.NORMAL));
        helper.addOnClickListener(R.id.layout_operate_goods_type_left);
    }
}
