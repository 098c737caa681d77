/*
 * Binds each stored-value package row: the package name, the balance with a "¥ " prefix, the shops
 * it can be used at, the vehicles it applies to, and the charge and gift amounts. Shop names and
 * plate numbers are first joined into comma-separated strings inside convert, and the labels are
 * set after that. The shop-scope text is also registered as a child click target, so the host's
 * item-child click listener gets taps on it.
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

public class OperateVIPStoreAdapter extends BaseQuickAdapter<OperateStoredListBean, BaseViewHolder> {

    public OperateVIPStoreAdapter(int layoutResId, List<OperateStoredListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, OperateStoredListBean item) {

        helper.setText(R.id.item_tv_vip_store_name, StringUtils.isEmpty(item.getPacKName()) ? "暂无" : item.getPacKName());
        helper.setText(R.id.item_tv_vip_store_amount, StringUtils.isEmpty(item.getBalance()) ? "暂无" : "¥ " + item.getBalance());
        //可用门店
        String nameShops = "";
        List<OperateStoredListBean.ShopBean> shoplist = item.getShoplist();
        if (shoplist != null && shoplist.size() > 0) {
            for (OperateStoredListBean.ShopBean shopBean : shoplist) {
                // Each shop name gets a trailing comma, for example shops A and B give "A,B,". The
                // comma is cut off when the label is built below.
                nameShops += shopBean.getShopName() + ",";
            }
        }
        String carItem = "";
        ArrayList<ListCarBean> listCar = item.getListCar();
        if (listCar != null && listCar.size() > 0) {
            for (ListCarBean car : listCar) {
                // Null entries are skipped. If every entry is null, carItem stays empty and the
                // label shows only its prefix.
                if (car == null) {
                    continue;
                }
                 carItem += StringUtils.getNullOrString(car.getPlateNumber()) + ",";
            }
            // Drops the last comma, so "P1,P2," becomes "P1,P2".
            if (carItem.length() > 1){
                carItem = carItem.substring(0, carItem.length() - 1);
            }
        } else {
            // A null or empty car list means the package covers all vehicles.
            carItem = "全部车辆";
        }
        //可用门店
        helper.setGone(R.id.item_tv_vip_store_suit, !StringUtils.isEmpty(item.getUseShopType()));
        // The view is hidden when useShopType is empty. The value "1" shows all shops. Any other
        // value lists the joined shop names with the trailing comma removed, or nothing after the
        // prefix if there were no shops.
        helper.setText(R.id.item_tv_vip_store_suit,
                StringUtils.isEmpty(item.getUseShopType()) ? "" : item.getUseShopType().equals("1") ? "可用门店：全部门店" : "可用门店：" + (nameShops.isEmpty() ? "" : nameShops.substring(0, nameShops.length() - 1)));

        helper.setText(R.id.item_tv_car, "适用车辆：" + carItem);
        helper.setText(R.id.item_tv_vip_store_give,"(充值" + item.getChargeMoney()+ "赠送" + item.getGiftMoney() + ")");
        helper.addOnClickListener(R.id.item_tv_vip_store_suit);
    }

}
