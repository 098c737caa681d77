/*
 * Binds second-level component options in a popup list. Selection lives outside the items, in a
 * map from layout position to Boolean that the host supplies through setCheckMap. convert looks up
 * each row's position in that map to choose the checked state, the tick icon and the text colour.
 */
package com.calrovex.dms.adapters;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.PartsMallTwoComponentBean;
import com.calrovex.dms.views.CheckableLinearLayout;

import java.util.HashMap;
import java.util.List;

public class mPartsMallTwoComponentAdapter extends BaseQuickAdapter<PartsMallTwoComponentBean, BaseViewHolder> {

    /**
     * Keys are adapter layout positions, and the map must hold a value for every bound position
     * before rows are bound.
     */
    private HashMap<Integer,Boolean> mCheckMap;

    public HashMap<Integer, Boolean> getCheckMap() {
        return mCheckMap;
    }

    public void setCheckMap(HashMap<Integer, Boolean> mCheckMap) {
        this.mCheckMap = mCheckMap;
    }

    public mPartsMallTwoComponentAdapter(int layoutResId, List<PartsMallTwoComponentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallTwoComponentBean item) {
        TextView tv_item_popup_left = helper.getView(R.id.tv_item_popup_left);
        CheckableLinearLayout layout_item_popup_time_left = helper.getView(R.id.layout_item_popup_time_left);
        tv_item_popup_left.setText(item.getName());
        // Unboxes the map entry, so a null map, a missing key or a null value throws
        // NullPointerException. getLayoutPosition counts any header rows, so keys must follow that
        // numbering.
        boolean check = getCheckMap().get(helper.getLayoutPosition());
        // A checked row shows the tick and blue text. An unchecked row hides the tick with
        // setVisible(false), which leaves it INVISIBLE and keeps its space, and uses grey text.
        if (check) {
            layout_item_popup_time_left.setChecked(true);
            helper.setVisible(R.id.img_item_popup_left, true);
            tv_item_popup_left.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else {
            layout_item_popup_time_left.setChecked(false);
            helper.setVisible(R.id.img_item_popup_left, false);
            tv_item_popup_left.setTextColor(mContext.getResources().getColor(R.color.black666));
        }

        // Taps on the row layout go to the child-click listener, where the map can be updated and
        // the row rebound.
        helper.addOnClickListener(R.id.layout_item_popup_time_left);
    }
}
