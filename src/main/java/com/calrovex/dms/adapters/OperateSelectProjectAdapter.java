/*
 * Binds each repair project row with its name and code (暂无 when empty), a two-decimal price, a
 * checkbox taken from the shared check map and a collect label. The collect area is reported as a
 * child click.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

/**
 * 开单选择维修项目列表：名称、编码、工时单价、是否选中和收藏。The checked projects are kept in a
 * map keyed by project id; a project with ot "1" is a favourite.
 */
public class OperateSelectProjectAdapter extends BaseQuickAdapter<OperateProjectListBean.ItemsBean, BaseViewHolder> {

    /**
     * Owned by the caller and only read here, so changes to it show once rows are rebound.
     */
    private Map<String, Boolean> mCheckMap;

    public OperateSelectProjectAdapter(int layoutResId, List<OperateProjectListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    public void setCheckMap(Map<String, Boolean> checkMap) {
        this.mCheckMap = checkMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateProjectListBean.ItemsBean item) {
        helper.setText(R.id.item_tv_project_name, StringUtils.isEmpty(item.getItemName()) ? "暂无" : item.getItemName());
        helper.setText(R.id.item_tv_project_code, StringUtils.isEmpty(item.getItemCode()) ? "暂无" : item.getItemCode());
        // A non-numeric price makes parseDouble throw; e.g. 80 is shown as "¥ 80.00" and 12.5 as
        // "¥ 12.50".
        double amount = Double.parseDouble(StringUtils.getNullOrStringNum(item.getUnitPrice()));
        helper.setText(R.id.item_tv_project_amount, "¥ " + new DecimalFormat("0.00").format(amount));
        // No map, or no entry for the id, leaves the box unchecked; the null check avoids unboxing
        // a null Boolean.
        Boolean check = mCheckMap == null ? null : mCheckMap.get(item.getId());
        helper.setChecked(R.id.item_cb_project_state, check != null && check);
        boolean collected = "1".equals(item.getOt());
        helper.setText(R.id.item_tv_project_collect, collected ? "已收藏" : "收藏");
        helper.addOnClickListener(R.id.ll_collect);
    }
}
