/*
 * Lists cloud suppliers with their name, phone and one address line. The address is built by
 * joining the province, city, district and street with no separators.
 */
package com.calrovex.dms.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.CloudSupplierObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 云供应商列表：名称、地区地址和联系电话。
 */
public class CloudSuppliersAdapter extends BaseQuickAdapter<CloudSupplierObject.CloudSuppliersItemObject, BaseViewHolder> {

    public CloudSuppliersAdapter() {
        super(R.layout.item_cloud_suppliers);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudSupplierObject.CloudSuppliersItemObject item) {
        // Each address part goes through getNullOrString on its own before the parts are joined,
        // so they are still joined in the same order when one of them is missing.
        helper.setText(R.id.txt_supplier_name, StringUtils.getNullOrString(item.getName()))
                .setText(R.id.txt_supplier_address, StringUtils.getNullOrString(item.getProvince_name()) + StringUtils.getNullOrString(item.getCity_name())
                        + StringUtils.getNullOrString(item.getDistrict_name()) + StringUtils.getNullOrString(item.getAddress()))
                .setText(R.id.txt_supplier_phone, StringUtils.getNullOrString(item.getContact_mobile()));
    }
}
