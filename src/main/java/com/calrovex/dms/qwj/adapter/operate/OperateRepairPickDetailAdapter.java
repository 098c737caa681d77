/*
 * Binds each part of a repair picking detail into a row whose title starts with an inline status
 * icon. convert picks one of three icons by comparing the picked quantity with getWorkHours and
 * embeds it as an HTML img tag. An ImageGetter then turns the tag's source back into a drawable.
 * The check box mirrors the item's isCheck flag.
 */
package com.calrovex.dms.qwj.adapter.operate;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.RepairPickDetailPartObject;

/**
 * 维修领料详情
 */
public class OperateRepairPickDetailAdapter extends BaseQuickAdapter {

    public OperateRepairPickDetailAdapter() {
        super(R.layout.item_repair_pick_part);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        RepairPickDetailPartObject object = (RepairPickDetailPartObject) item;

        // The two leading spaces keep the icon apart from the text; the spec and factory code are
        // joined with no space between them.
        String title = "  " + object.getBrandName() + "  " + object.getGoodsCode() + " " + object.getGoodsName() + " " + object.getSpec() + object.getFactoryCode();

        //全部未领料
        if (object.getPickingQty().equals("0")) {
            title = "<img src='2131624558'>" + title;
        } else if (object.getPickingQty().equals(object.getWorkHours())) {
            // A picked quantity equal to the getWorkHours string selects this icon; any other
            // nonzero picked value falls to the third.
            title = "<img src='2131624572'>" + title;
        } else {
            title = "<img src='2131624216'>" + title;
        }

        TextView textView = helper.getView(R.id.txt_title);
        // Clears any compound drawables so a recycled view shows only the inline icon produced
        // below.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        textView.setText(Html.fromHtml(title, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // The img source must be a decimal int; it is parsed and loaded from resources as
                // a drawable id.
                int id = Integer.parseInt(source);
                Drawable drawable = mContext.getResources().getDrawable(id);
                // Html.fromHtml needs bounds on returned drawables before it can draw them; the
                // intrinsic size is used.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        }, null));

        helper.setText(R.id.txt_count1, object.getWorkHours());
        helper.setText(R.id.txt_count2, object.getPickingQty());

        CheckBox checkBox = helper.getView(R.id.view_check);
        // Setting the check state on every bind stops a recycled row from keeping the previous
        // item's state.
        checkBox.setChecked(object.isCheck());
    }
}
