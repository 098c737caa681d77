/*
 * Lists part categories by name and colours the label orange for the row whose layout position
 * equals clickPos, and grey for every other row.
 */
package com.calrovex.dms.qwj.adapter.check;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.check.OperateCheckPartObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 检测建议配件的分类列表，选中的分类高亮。
 */
public class PartsClassifyAdapter extends BaseQuickAdapter<OperateCheckPartObject, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted until setClickPos is called. The setter doesn't
     * refresh any rows, so the caller must notify the adapter before the colours change.
     */
    private int clickPos;

    public PartsClassifyAdapter() {
        super(R.layout.item_parts_classify);
    }

    /**
     * The chosen category's position.
     */
    public void setClickPos(int clickPos) {
        this.clickPos = clickPos;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateCheckPartObject item) {
        helper.setText(R.id.txt_classify_name, StringUtils.getNullOrString(item.getName()));
        helper.setTextColor(R.id.txt_classify_name, mContext.getResources().getColor(helper.getLayoutPosition() == clickPos ? R.color.color_FF4F00 : R.color.color_3C3C3C));
    }
}
