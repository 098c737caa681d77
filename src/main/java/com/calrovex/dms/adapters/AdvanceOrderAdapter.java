/*
 * Declares only a constructor, so rows are bound entirely by the inherited MineDataAdapter code.
 */
package com.calrovex.dms.adapters;

import com.calrovex.dms.bean.MineDataBean;

import java.util.List;

/**
 * 预售订单状态格子：与 {@link MineDataAdapter} 同样绑定图标、名称和角标。
 */
public class AdvanceOrderAdapter extends MineDataAdapter {

    public AdvanceOrderAdapter(int layoutResId, List<MineDataBean> data) {
        super(layoutResId, data);
    }
}
