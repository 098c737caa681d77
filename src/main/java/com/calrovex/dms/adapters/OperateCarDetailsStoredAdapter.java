/*
 * Binds one stored-value package per row: its name, its balance, the stores it can be used at and
 * the plates it applies to. useShopType picks the store text. "1" shows the all-stores label, any
 * other non-empty value joins the shop names with commas, and an empty type leaves the text blank.
 * The plate text joins the plates of the non-null cars. When the car list is null or empty, the
 * plate text is the all-vehicles label.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.ListCarBean;
import com.calrovex.dms.bean.OperateStoredListBean;
import com.calrovex.dms.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OperateCarDetailsStoredAdapter extends BaseQuickAdapter<OperateStoredListBean, BaseViewHolder> {
    public OperateCarDetailsStoredAdapter(int layoutResId, List<OperateStoredListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateStoredListBean item) {
        String shopNames = "";
        String useShopType = item.getUseShopType();
        if (!StringUtils.isEmpty(useShopType)) {
            if (useShopType.equals("1")) {
                shopNames = "全部门店";
            } else {
                List<OperateStoredListBean.ShopBean> shoplist = item.getShoplist();
                if (shoplist != null && shoplist.size() > 0) {
                    String joinedShopNames = "";
                    for (OperateStoredListBean.ShopBean shopBean : shoplist) {
                        joinedShopNames += shopBean.getShopName() + ",";
                    }
                    // The loop leaves one trailing comma, which this cut drops, so shops A and B
                    // build "A,B," and end as "A,B". The list is non-empty here, so at least one
                    // comma exists to remove.
                    shopNames = joinedShopNames.substring(0, joinedShopNames.length() - 1);
                }
            }
        }
        String carNumbers = "";
        ArrayList<ListCarBean> listCar = item.getListCar();
        if (listCar != null && listCar.size() > 0) {
            for (ListCarBean listCarBean : listCar) {
                if (listCarBean != null) {
                    carNumbers += StringUtils.getNullOrString(listCarBean.getPlateNumber()) + ",";
                }
            }
            // The trim runs only when more than one character was built. If every car entry was
            // null, nothing was appended and the string stays empty.
            if (carNumbers.length() > 1) {
                carNumbers = carNumbers.substring(0, carNumbers.length() - 1);
            }
        } else {
            carNumbers = "全部车辆";
        }

        // An empty name or balance shows the placeholder word. A non-empty balance gets a yen
        // prefix, so "120.00" shows as "¥ 120.00".
        helper.setText(R.id.item_tv_store_name, StringUtils.isEmpty(item.getPacKName()) ? "暂无" : item.getPacKName());
        helper.setText(R.id.item_tv_store_amount, !StringUtils.isEmpty(item.getBalance()) ? "¥ " + item.getBalance() : "暂无");
        helper.setText(R.id.item_tv_store_suit, "可用门店：" + shopNames);
        helper.setText(R.id.item_tv_car, "适用车辆：" + carNumbers);
    }
}
