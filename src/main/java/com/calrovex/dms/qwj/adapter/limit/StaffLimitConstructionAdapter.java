/*
 * Binds one store per row together with its chosen construction group, and falls back to the
 * prompt "请选择施工分组" when the group name is empty.
 */
package com.calrovex.dms.qwj.adapter.limit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.StaffStoreBean;
import com.calrovex.dms.utils.StringUtils;

/**
 * 施工人员的门店施工分组：门店名称和所选分组；点一行选择分组（详情页不显示箭头）。
 */
public class StaffLimitConstructionAdapter extends BaseQuickAdapter<StaffStoreBean, BaseViewHolder> {

    /**
     * True by default, so the arrow shows unless setIsShowImg(false) is called. The flag applies
     * to every row and takes effect on the next bind.
     */
    private boolean isShowImg = true;

    public StaffLimitConstructionAdapter() {
        super(R.layout.item_staff_limit_construction);
    }

    /**
     * Whether the row shows the arrow that invites picking a group.
     */
    public void setIsShowImg(boolean isShowImg) {
        this.isShowImg = isShowImg;
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffStoreBean item) {
        helper.setText(R.id.txt_construction_shop, StringUtils.getNullOrString(item.getShopName()))
                .setText(R.id.txt_construction_group, StringUtils.isEmpty(item.getName()) ? "请选择施工分组" : item.getName());
        // setGone keeps the arrow visible when isShowImg is true and removes it from the layout
        // when it is false.
        helper.setGone(R.id.img_construction_arrow, isShowImg);
    }
}
