/*
 * Shows one row per spec group and builds that group's value chips by hand inside a LinearLayout,
 * since the values are a nested list rather than rows of their own. Each chip's click sends two
 * things to the IAdapterItemInterface given through setOnItemClickListener: the group's layout
 * position, and the chip's index as the object. Chip colors are read from the beans only at bind
 * time.
 */
package com.calrovex.dms.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.mall.ZycGoodsRulesObject;
import com.calrovex.dms.qwj.interfaces.IAdapterItemInterface;

import java.util.List;

/**
 * 商城商品规格筛选弹窗：每个规格一组，组内列出可选值。Tapping a value reports the group position and,
 * as the object, the value's position in the group; the dialog then keeps that value checked.
 */
public class PartMallGoodsRulesAdapter extends BaseQuickAdapter<ZycGoodsRulesObject, BaseViewHolder> {

    /**
     * Null until setOnItemClickListener is called, and chip clicks are dropped while it is null.
     */
    private IAdapterItemInterface iAdapterItemInterface;

    public PartMallGoodsRulesAdapter() {
        super(R.layout.item_part_mall_goods_rules);
    }

    public void setOnItemClickListener(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ZycGoodsRulesObject item) {
        helper.setText(R.id.item_tv_goods_rules_name, item.getName());
        LinearLayout values = helper.getView(R.id.item_ll_goods_rules_values);
        // Rows are recycled, so the old chips must be cleared first. Otherwise a rebound row would
        // show the previous group's values followed by its own.
        values.removeAllViews();
        List<ZycGoodsRulesObject> list = item.getList();
        // A group with no value list shows only its name.
        if (list == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (int i = 0; i < list.size(); i++) {
            ZycGoodsRulesObject value = list.get(i);
            // A final copy of the loop index, so each listener reports its own chip: the third
            // chip reports 2.
            final int childPosition = i;
            // attachToRoot is false because the chip is added explicitly below, after its text,
            // color and listener are set.
            TextView text = (TextView) inflater.inflate(R.layout.item_part_mall_goods_rules_value, values, false);
            text.setText(value.getName());
            // The check flag is read when the row binds, so a changed flag shows only after the
            // row is rebound.
            text.setTextColor(mContext.getResources().getColor(value.isCheck() ? R.color.color_FF4F00 : R.color.color_3C3C3C));
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not bind time, so it stays right after
                    // rows move. A negative position, meaning the row is no longer laid out, is
                    // ignored.
                    if (iAdapterItemInterface != null && helper.getLayoutPosition() >= 0) {
                        iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), childPosition);
                    }
                }
            });
            values.addView(text);
        }
    }
}
