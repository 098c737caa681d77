/*
 * Binds one count-based package per row: its name, the stores it can be used at and the plates of
 * the cars it covers. The store text follows useShopType. "1" gives the all-stores label, another
 * non-empty value joins the shop names with commas, and an empty type leaves it blank. The plate
 * text joins every car's plate. When the car list is null or empty, it falls back to the
 * all-vehicles label.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.ListCarBean;
import com.calrovex.dms.bean.OperateTimesCountDetailsBean;
import com.calrovex.dms.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OperateCarDetailsTimesCountAdapter extends BaseQuickAdapter<OperateTimesCountDetailsBean, BaseViewHolder> {
    public OperateCarDetailsTimesCountAdapter(int layoutResId, List<OperateTimesCountDetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateTimesCountDetailsBean item) {
        String shopNames = "";
        String useShopType = item.getUseShopType();
        if (!StringUtils.isEmpty(useShopType)) {
            if (useShopType.equals("1")) {
                shopNames = "全部门店";
            } else {
                List<OperateTimesCountDetailsBean.ShopBean> shoplist = item.getShoplist();
                if (shoplist != null && shoplist.size() > 0) {
                    String joinedShopNames = "";
                    for (OperateTimesCountDetailsBean.ShopBean shopBean : shoplist) {
                        joinedShopNames += shopBean.getShopName() + ",";
                    }
                    shopNames = joinedShopNames.substring(0, joinedShopNames.length() - 1);
                }
            }
        }
        String carNumbers = "";
        ArrayList<ListCarBean> listCar = item.getListCar();
        if (listCar != null && listCar.size() > 0) {
            // Every car adds its plate plus a comma, and the single trailing comma is cut
            // afterwards, so plates X and Y give "X,Y". The list is non-empty, so there is always
            // a comma to remove.
            String joinedPlates = "";
            for (ListCarBean listCarBean : listCar) {
                joinedPlates += listCarBean.getPlateNumber() + ",";
            }
            carNumbers = joinedPlates.substring(0, joinedPlates.length() - 1);
        } else {
            carNumbers = "全部车辆";
        }
        // An empty package name shows the placeholder word instead.
        helper.setText(R.id.item_tv_times_count_name, StringUtils.isEmpty(item.getPackName()) ? "暂无" : item.getPackName());
        helper.setText(R.id.item_tv_times_count_suit, "可用门店：" + shopNames);
        helper.setText(R.id.item_tv_car, "适用车辆：" + carNumbers);
    }
}
