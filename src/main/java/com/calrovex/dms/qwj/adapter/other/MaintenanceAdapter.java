/*
 * Shows a fixed list of entry labels, one string per cell. The list is given in the constructor.
 */
package com.calrovex.dms.qwj.adapter.other;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;

import java.util.List;

/**
 * 养护资料弹窗的入口格子（变速箱、油液信息、正时系统/附件系统）。
 */
public class MaintenanceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MaintenanceAdapter(List<String> data) {
        super(R.layout.item_maintenance, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string itself is the label and is shown unchanged.
        helper.setText(R.id.txt_maintenance_name, item);
    }
}
