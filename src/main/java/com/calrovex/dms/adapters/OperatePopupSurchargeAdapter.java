/*
 * Binds a multi-select surcharge list whose tick state comes from a map keyed by surcharge id. The
 * adapter only reads the map. The screen holds it, changes its entries and refreshes the list, and
 * getCheckMap hands back the same map that was given.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateSelectSurchargeBean;

import java.util.List;
import java.util.Map;

/**
 * 附加费选择弹窗：多选列表，选中状态按附加费 id 存在 map 里。
 */
public class OperatePopupSurchargeAdapter extends BaseQuickAdapter<OperateSelectSurchargeBean, BaseViewHolder> {

    private Map<String, Boolean> mCheckMap;

    public OperatePopupSurchargeAdapter(int layoutResId, List<OperateSelectSurchargeBean> data) {
        super(layoutResId, data);
    }

    public Map<String, Boolean> getCheckMap() {
        return mCheckMap;
    }

    public void setCheckMap(Map<String, Boolean> checkMap) {
        this.mCheckMap = checkMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateSelectSurchargeBean item) {
        // A null map, a missing id or a false entry all show the box unticked.
        Boolean check = mCheckMap == null ? null : mCheckMap.get(item.getId());
        helper.setText(R.id.item_tv_popup_surcharge_name, item.getName())
                .setChecked(R.id.item_cb_popup_surcharge, check != null && check);
    }
}
