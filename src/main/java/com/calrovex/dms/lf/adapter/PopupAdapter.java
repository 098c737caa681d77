/*
 * Only forwards the layout and list to MineDataAdapter, so any change to that adapter's binding
 * changes these popup cells too.
 */
package com.calrovex.dms.lf.adapter;

import com.calrovex.dms.adapters.MineDataAdapter;
import com.calrovex.dms.bean.MineDataBean;

import java.util.List;

/**
 * 开单菜单弹窗的格子：与 {@link MineDataAdapter} 同样绑定图标和名称。
 */
public class PopupAdapter extends MineDataAdapter {

    public PopupAdapter(int layoutResId, List<MineDataBean> data) {
        super(layoutResId, data);
    }
}
