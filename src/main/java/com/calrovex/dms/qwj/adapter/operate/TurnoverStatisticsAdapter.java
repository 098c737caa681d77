/*
 * Renders each row of the turnover statistics as a variable number of name/value cells. Each cell
 * is inflated and filled at bind time, so one row may hold two cells and the next four.
 */
package com.calrovex.dms.qwj.adapter.operate;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.BindBankCardInfoItemBean;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

/**
 * 营业额统计：每行一组数据，组内每项是名称和数值。
 */
public class TurnoverStatisticsAdapter extends BaseQuickAdapter<List<BindBankCardInfoItemBean>, BaseViewHolder> {

    public TurnoverStatisticsAdapter() {
        super(R.layout.item_turnover_statistics);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<BindBankCardInfoItemBean> item) {
        // Rows are recycled, so the cells added at an earlier bind are cleared first. Otherwise
        // they would pile up next to the new ones.
        LinearLayout cells = helper.getView(R.id.layout_turnover_cells);
        cells.removeAllViews();
        // A null group leaves the row with no cells at all.
        if (item == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (BindBankCardInfoItemBean cell : item) {
            // Inflating with the parent but without attaching gives the cell the LinearLayout's
            // layout params. addView then attaches it once.
            View view = inflater.inflate(R.layout.item_turnover_statistics_cell, cells, false);
            ((TextView) view.findViewById(R.id.txt_turnover_value)).setText(StringUtils.getNullOrString(cell.getValue()));
            ((TextView) view.findViewById(R.id.txt_turnover_name)).setText(StringUtils.getNullOrString(cell.getName()));
            cells.addView(view);
        }
    }
}
