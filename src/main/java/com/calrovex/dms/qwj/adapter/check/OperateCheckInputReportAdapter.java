/*
 * Binds one card per inspection category and builds its item rows by hand inside the card's
 * LinearLayout. Each row's click sends the card's current position and the row's
 * OperateCheckSectionListObject to the listener set by setOnItemClickListener.
 */
package com.calrovex.dms.qwj.adapter.check;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.check.OperateCheckSectionListObject;
import com.calrovex.dms.bean.check.OperateCheckSectionObject;
import com.calrovex.dms.qwj.interfaces.IAdapterItemInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;

import java.util.ArrayList;

/**
 * 录入检测报告：按检测类别分组列出检测项和已录结果。Tapping an item reports the category position
 * and the item (an OperateCheckSectionListObject) through onItemChanged; the screen opens its
 * input screen.
 */
public class OperateCheckInputReportAdapter extends BaseQuickAdapter<OperateCheckSectionObject, BaseViewHolder> {

    private IAdapterItemInterface iAdapterItemInterface;

    public OperateCheckInputReportAdapter() {
        super(R.layout.item_operate_check_input_report);
    }

    public void setOnItemClickListener(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, OperateCheckSectionObject item) {
        helper.setText(R.id.txt_report_category, StringUtils.getNullOrString(item.getCategoryName()));
        LinearLayout sections = helper.getView(R.id.layout_report_sections);
        // Cards are recycled, so the previous category's rows must be removed before new ones are
        // added.
        sections.removeAllViews();
        ArrayList<OperateCheckSectionListObject> list = item.getSheetSectionList();
        if (list == null) {
            // A category without a list shows only its name, with no rows.
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (final OperateCheckSectionListObject section : list) {
            // Inflated against the container but not attached, so its layout params come from it;
            // addView below attaches the row.
            View row = inflater.inflate(R.layout.item_operate_check_input_report_section, sections, false);
            ((TextView) row.findViewById(R.id.txt_report_section_name)).setText(StringUtils.getNullOrString(section.getSectionName()));
            ((TextView) row.findViewById(R.id.txt_report_section_result)).setText(result(section.getValueType()));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A repeat tap, as judged by NoDoubleClickUtils, is dropped before it reaches
                    // the listener, so the input screen doesn't open twice.
                    if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                        return;
                    }
                    if (iAdapterItemInterface != null) {
                        // The position is read at click time, not bind time, so it stays correct
                        // after cards above are inserted or removed.
                        iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), section);
                    }
                }
            });
            sections.addView(row);
        }
    }

    /**
     * "1" good, "2" watch closely, "3" urgent; no value yet shows "未录入".
     */
    private static String result(String valueType) {
        switch (StringUtils.getNullOrString(valueType)) {
            case "1":
                return "状态良好";
            case "2":
                return "密切关注";
            case "3":
                return "紧急处理";
            default:
                return "未录入";
        }
    }
}
