/*
 * Binds one region per row of the province, city and district picker, showing only its name. No
 * clicks are registered here, so taps reach the screen through the base adapter's listeners.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.ShopSettingAddressBean;

import java.util.List;

/**
 * 省市区选择弹窗的地区列表。
 */
public class ShopPopupAdapter extends BaseQuickAdapter<ShopSettingAddressBean, BaseViewHolder> {

    public ShopPopupAdapter(int layoutResId, List<ShopSettingAddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopSettingAddressBean item) {
        helper.setText(R.id.item_tv_shop_address_name, item.getName());
    }
}
