/*
 * Adds nothing to MineDataAdapter: the layout and data are passed straight to it, and rows are
 * bound exactly as the parent binds them.
 */
package com.calrovex.dms.adapters;

import com.calrovex.dms.bean.MineDataBean;

import java.util.List;

/**
 * 智能仓订单入口格子：与 {@link MineDataAdapter} 同样绑定图标、名称和角标。
 */
public class OrderDataAdapter extends MineDataAdapter {

    public OrderDataAdapter(int layoutResId, List<MineDataBean> data) {
        super(layoutResId, data);
    }
}
