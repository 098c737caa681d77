/*
 * Section list of permissions. The base section adapter calls convertHead for header rows, which
 * show MySection.header, and convert for item rows, which bind the wrapped item's name and check
 * state.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.MySection;

import java.util.List;

/**
 * 商城权限设置：按权限组分节的权限列表，每项可勾选。Tapping an item is a child click; the screen
 * toggles its checked flag.
 */
public class PartsMallControlAllAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {

    public PartsMallControlAllAdapter(int layoutResId, int sectionHeadResId, List<MySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MySection item) {
        helper.setText(R.id.item_tv_parts_mall_control_header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        // item.t is the wrapped permission. The checkbox only mirrors its flag, so after toggling,
        // the screen must rebind the row for the change to show.
        helper.setText(R.id.item_tv_parts_mall_control_name, item.t.getName())
                .setChecked(R.id.item_cb_parts_mall_control, item.t.isChecked());
        helper.addOnClickListener(R.id.item_layout_parts_mall_control);
    }
}
