/*
 * Renders the left-hand category column: each row shows a category name and, if checked, a checked
 * CheckableLinearLayout with bold orange text, otherwise an unchecked layout with normal grey
 * text. Row taps are delivered through the child-click listener on the row layout.
 */
package com.calrovex.dms.adapters;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.ZycMallCategoryAllBean;
import com.calrovex.dms.views.CheckableLinearLayout;

import java.util.List;

public class ZycPartsMallCategoryLeftAdapter extends BaseQuickAdapter<ZycMallCategoryAllBean, BaseViewHolder> {
    public ZycPartsMallCategoryLeftAdapter(int layoutResId, List<ZycMallCategoryAllBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZycMallCategoryAllBean item) {
        CheckableLinearLayout linearLayout = helper.getView(R.id.layout_category_all_left);
        TextView tv_name = helper.getView(R.id.tv_category_all_left_name);
        tv_name.setText(item.getName());
        // Both branches set the checked state, colour and typeface, so a recycled row never keeps
        // the previous row's highlight.
        if (item.isCheck()) {
            linearLayout.setChecked(true);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_FF4F00));
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            linearLayout.setChecked(false);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // Registers the click by the layout's own runtime id, so the listener receives that id.
        helper.addOnClickListener(linearLayout.getId());
    }
}
