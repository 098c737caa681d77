/*
 * Fills the left category column, marking the selected entry through a map keyed by adapter
 * position. A checked row is highlighted in the app colour and bold, and every other row is normal
 * weight. Clicks go to the base adapter's child click listener, whose handler is expected to
 * update the map and refresh.
 */
package com.calrovex.dms.adapters;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.MallCategoryAllBean;
import com.calrovex.dms.views.CheckableLinearLayout;

import java.util.List;
import java.util.Map;

public class PartsMallCategoryAllLeftAdapter extends BaseQuickAdapter<MallCategoryAllBean, BaseViewHolder> {
    /**
     * Keyed by layout position, not by category id, so it must be rebuilt if the list order or
     * length changes.
     */
    private Map<Integer, Boolean> mCheckedMap;

    public Map<Integer, Boolean> getCheckedMap() {
        return mCheckedMap;
    }

    public void setCheckedMap(Map<Integer, Boolean> mCheckedMap) {
        this.mCheckedMap = mCheckedMap;
    }

    public PartsMallCategoryAllLeftAdapter(int layoutResId, List<MallCategoryAllBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallCategoryAllBean item) {

        CheckableLinearLayout mLayoutCategoryAllLeft = helper.getView(R.id.layout_category_all_left);
        TextView mTVCategoryAllLeft = helper.getView(R.id.tv_category_all_left_name);

        mTVCategoryAllLeft.setText(item.getName());
        // The value is unboxed, so there must be an entry for every position being bound.
        if (getCheckedMap().get(helper.getLayoutPosition())) {
            mLayoutCategoryAllLeft.setChecked(true);
            mTVCategoryAllLeft.setTextColor(mContext.getResources().getColor(R.color.app));
            mTVCategoryAllLeft.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            mLayoutCategoryAllLeft.setChecked(false);
            mTVCategoryAllLeft.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
            mTVCategoryAllLeft.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // Registers the checkable layout's own id, so row taps go to the child click listener.
        helper.addOnClickListener(mLayoutCategoryAllLeft.getId());
    }
}
