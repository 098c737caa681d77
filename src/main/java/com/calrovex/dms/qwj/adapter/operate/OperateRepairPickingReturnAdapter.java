/*
 * Binds each repair pick return line into a row showing the goods description and the returned
 * quantity. The delete button removes the row from the adapter at its current position. Taps on
 * the row content are forwarded to the owning screen through the item child click callback.
 */
package com.calrovex.dms.qwj.adapter.operate;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.OperateRepairPickReturnObject;

/**
 * 退货列表
 */
public class OperateRepairPickingReturnAdapter extends BaseQuickAdapter {

    public OperateRepairPickingReturnAdapter() {
        super(R.layout.item_operate_repair_pick_return);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        OperateRepairPickReturnObject object = (OperateRepairPickReturnObject) item;

        helper.setText(R.id.txt_title, object.getBrandName() + " " + object.getGoodsCode() + " "
                + object.getGoodsName() + " " + object.getSpec() + " " + object.getFactoryCode());
        // The return quantity is shown as received; it cannot be edited in this row.
        helper.setText(R.id.txt_count, object.getReturnQty());


        helper.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at click time, so the row tapped now is removed even
                // after earlier deletions.
                remove(helper.getLayoutPosition());
            }
        });

        // Content taps are left to the owning screen's item child click listener.
        helper.addOnClickListener(R.id.layout_content);
    }
}
