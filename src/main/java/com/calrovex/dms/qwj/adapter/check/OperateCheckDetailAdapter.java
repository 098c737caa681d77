/*
 * Binds each inspection item's name, result text and remark to a row, and registers the photo link
 * with the list's child-click listener.
 */
package com.calrovex.dms.qwj.adapter.check;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.check.OperateCheckSectionListObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 检测单详情的检测项：名称、检测结果和结果说明；有照片时可点“查看图片”（子项点击，打开大图）。
 */
public class OperateCheckDetailAdapter extends BaseQuickAdapter<OperateCheckSectionListObject, BaseViewHolder> {

    public OperateCheckDetailAdapter() {
        super(R.layout.item_operate_check_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateCheckSectionListObject item) {
        String valueType = StringUtils.getNullOrString(item.getValueType());
        String result;
        // Maps the valueType code to its result text; any code other than "1", "2" or "3" shows
        // "未检测".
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
        helper.setText(R.id.txt_check_name, StringUtils.getNullOrString(item.getSectionName()))
                .setText(R.id.txt_check_result, result)
                .setText(R.id.txt_check_value, StringUtils.getNullOrString(item.getValue()));
        helper.addOnClickListener(R.id.txt_check_photo);
        // BaseQuickAdapter's setGone shows the view when its flag is true, so the link appears
        // only for items with a photoPath.
        helper.setGone(R.id.txt_check_photo, !StringUtils.isEmpty(item.getPhotoPath()));
    }
}
