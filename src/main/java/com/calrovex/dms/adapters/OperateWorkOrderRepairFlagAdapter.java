/*
 * Shows a list of tag strings as chips. The colors and background of each chip come from a
 * selection map indexed by row position, which the host reads and replaces through the getter and
 * setter.
 */
package com.calrovex.dms.adapters;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;

import java.util.List;
import java.util.Map;

public class OperateWorkOrderRepairFlagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Keyed by layout position. It must be set before binding and hold an entry for every row.
     */
    private Map<Integer, Boolean> checkMap;

    public Map<Integer, Boolean> getCheckMap() {
        return checkMap;
    }

    public void setCheckMap(Map<Integer, Boolean> checkMap) {
        this.checkMap = checkMap;
    }

    public OperateWorkOrderRepairFlagAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv = helper.getView(R.id.item_tv_work_order_repair_flag);
        tv.setText(item);
        // A missing entry returns null, and unboxing it throws. True shows the blue selected style
        // and false the grey one.
        if (getCheckMap().get(helper.getLayoutPosition())) {
            tv.setTextColor(mContext.getResources().getColor(R.color.blue));
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner_18dp_eaf3ff_bg));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner_18dp_f4f5f7_bg));
        }
    }
}
