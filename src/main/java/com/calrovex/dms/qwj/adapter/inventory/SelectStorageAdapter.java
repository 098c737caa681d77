/*
 * Shows each warehouse's storage name in a row. Unlike most adapters here, the caller supplies
 * both the row layout and the initial list, and that layout must contain txt_storage_name.
 */
package com.calrovex.dms.qwj.adapter.inventory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.WarehouseObject;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

/**
 * 选择仓库弹窗的仓库列表。
 */
public class SelectStorageAdapter extends BaseQuickAdapter<WarehouseObject, BaseViewHolder> {

    public SelectStorageAdapter(int layoutResId, List<WarehouseObject> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarehouseObject item) {
        helper.setText(R.id.txt_storage_name, StringUtils.getNullOrString(item.getStorageName()));
    }
}
