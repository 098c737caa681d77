/*
 * Shows each displacement string in a single text view of the given item layout.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;

import java.util.List;

public class PartsMallCarDisplacementAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PartsMallCarDisplacementAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is shown exactly as given, with no formatting.
        helper.setText(R.id.tv_parts_mall_car_displacement, item);
    }
}
