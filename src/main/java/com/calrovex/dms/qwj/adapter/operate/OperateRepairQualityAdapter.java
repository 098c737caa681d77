/*
 * Binds each repair quality-check item into a row. The row shows the item name, worker, checker
 * and time, remark, a result label and a selection check box. convert treats the nullable Boolean
 * from getCheck as three states: null for not yet checked, true for pass and false for fail. It
 * shows or hides views to match. Clicks on the quality and dismiss buttons are forwarded to the
 * owning screen.
 */
package com.calrovex.dms.qwj.adapter.operate;

import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.OperateQualityObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 维修质检
 */
public class OperateRepairQualityAdapter extends BaseQuickAdapter {

    public OperateRepairQualityAdapter() {
        super(R.layout.item_operate_repair_quality);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateQualityObject object = (OperateQualityObject) item;

        helper.setText(R.id.txt_title, object.getItemName());
        helper.setText(R.id.txt_user, "施工人员：" + object.getWorkerName());
        helper.setText(R.id.txt_date, "质检人/时间：" + object.getCheckPerson()
                + "/" + object.getCheckTime());
        helper.setText(R.id.txt_remarks, "备注：" + object.getCheckComment());

        // setGone(id, true) makes a view visible and false hides it. An unchecked item shows only
        // the quality button, and the dismiss button, result block and remark stay hidden.
        if (object.getCheck() == null) {
            helper.setGone(R.id.txt_quality, true);
            helper.setGone(R.id.txt_dismiss, false);
            helper.setGone(R.id.layout_check, false);
            helper.setGone(R.id.txt_remarks, false);
        } else {
            // A checked item hides the quality button and shows the dismiss button and the result
            // block.
            helper.setGone(R.id.txt_quality, false);
            helper.setGone(R.id.txt_dismiss, true);
            helper.setGone(R.id.layout_check, true);

            TextView status = helper.getView(R.id.txt_standard);
            // getCheck is non-null here, so unboxing is safe: true shows 合格 in one color and false
            // shows 不合格 in another.
            if (object.getCheck()) {
                status.setText("合格");
                status.setTextColor(mContext.getResources().getColor(R.color.color_F19D01));
            } else {
                status.setText("不合格");
                status.setTextColor(mContext.getResources().getColor(R.color.color_FF4F00));
            }

            // After a check, the remark row is shown only when a comment exists.
            helper.setGone(R.id.txt_remarks, !StringUtils.isEmpty(object.getCheckComment()));
        }

        //选中状态
        CheckBox checkBox = helper.getView(R.id.view_check);
        // The check box follows isChoose, which is separate from the pass/fail result.
        checkBox.setChecked(object.isChoose());

        helper.addOnClickListener(R.id.txt_quality);
        helper.addOnClickListener(R.id.txt_dismiss);
    }
}
