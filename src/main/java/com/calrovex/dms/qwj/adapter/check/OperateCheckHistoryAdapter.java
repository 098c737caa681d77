/*
 * Binds each outstanding inspection item's name, result text and check time. It keeps the tick in
 * the item object, which is the state the submitting screen reads.
 */
package com.calrovex.dms.qwj.adapter.check;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.check.OpercateCheckHistoryObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 车辆检测遗留项目：勾选在他店已维修的项目。Tapping a row ticks or unticks it; the screen reads
 * the ticked rows when it submits.
 */
public class OperateCheckHistoryAdapter extends BaseQuickAdapter<OpercateCheckHistoryObject, BaseViewHolder> {

    public OperateCheckHistoryAdapter() {
        super(R.layout.item_operate_check_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OpercateCheckHistoryObject item) {
        String valueType = StringUtils.getNullOrString(item.getValueType());
        String result;
        // Uses the same valueType mapping as the detail rows; any other code shows "未检测".
        switch (valueType) {
            case "1":
                result = "状态良好";
                break;
            case "2":
                result = "密切关注";
                break;
            case "3":
                result = "紧急处理";
                break;
            default:
                result = "未检测";
                break;
        }
        helper.setText(R.id.txt_history_name, StringUtils.getNullOrString(item.getSectionName()))
                .setText(R.id.txt_history_result, result)
                .setText(R.id.txt_history_time, StringUtils.getNullOrString(item.getCheckTime()));
        final CheckBox check = helper.getView(R.id.cb_history);
        // Set from the item on every bind, so a recycled row shows this item's tick and not the
        // previous one's.
        check.setChecked(item.isCheck());
        // A click listener is used instead of a checked-change listener, so the setChecked above
        // doesn't write back. The box has already toggled when onClick runs, so isChecked gives
        // the new state.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setCheck(check.isChecked());
            }
        });
    }
}
