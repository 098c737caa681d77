/*
 * Binds each parts-mall goods row. It loads the first image of a comma-separated list, fills the
 * name, stock and price labels, and picks which labels and buttons show from the item's quantities
 * and flags. Two adapter-wide switches, set through dmsState and setIntelStatus, are read on every
 * bind, so a change only reaches rows bound after it. Taps on the add, logo, detail and go-goods
 * views are registered as child clicks, so the hosting screen handles them through the adapter's
 * child-click listener rather than the row click.
 */
package com.calrovex.dms.adapters;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.PartsMallGoodsListBean;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.GlideRoundImageUtils;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

public class PartsMallGoodsQueryAdapter extends BaseQuickAdapter<PartsMallGoodsListBean.ListBean, BaseViewHolder> {
    /**
     * Only the value "1" makes the go-goods button's container visible, and only for rows with
     * local stock; the empty default never shows it.
     */
    private String dmsState = "";
    /**
     * Only "1" shows the smart-warehouse stock label; the default "0" keeps it hidden.
     */
    private String intel_status = "0";

    public PartsMallGoodsQueryAdapter(int layoutResId, List<PartsMallGoodsListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, PartsMallGoodsListBean.ListBean item) {
        String tempImg = item.getImgs();
        // An empty imgs string leaves a zero-length array, so an empty source goes to the image
        // loader; for "a.jpg,b.jpg" only "a.jpg" is shown.
        String[] tempUrl = new String[0];
        if (!tempImg.isEmpty()) {
            tempUrl = tempImg.split(",");
        }
        GlideRoundImageUtils.setRoundImage(mContext, 3, 75, tempUrl.length > 0 ? tempUrl[0] : "", (ImageView) helper.getView(R.id.item_img_goods_query_logo));
        // setGone shows the view when its flag is true, so the factory-warehouse label appears
        // only when head_stock is non-empty and not "0".
        helper.setGone(R.id.item_tv_storehouse, !StringUtils.isEmpty(item.getHead_stock()) && !item.getHead_stock().equals("0"));
        helper.setText(R.id.item_tv_storehouse, "工厂仓库 " + item.getHead_stock());
        helper.setText(R.id.item_tv_goods_query_brand_goods, item.getShow_name());
        helper.setGone(R.id.item_tv_goods_query_model_code, false);
        // ".00" is stripped before ".0" because the reverse order would turn "5.00" into "50"; in
        // this order both "5.00" and "5.0" display as "5".
        helper.setText(R.id.item_tv_goods_query_stock, "智能仓 " + StringUtils.getNullOrStringNum(
                item.getDmsQty()).replace(".00", "").replace(".0", ""));
        helper.setGone(R.id.item_tv_goods_query_stock, intel_status.equals("1"));
        ImageView imgChu = helper.getView(R.id.img_chu);//去货
        TextView txtStoreQty = helper.getView(R.id.txt_store_qty);
        // An empty, "0" or "0.00" local quantity hides both the store-quantity label and the
        // parent container of the go-goods button.
        if (StringUtils.isEmpty(item.getLocalQty()) || item.getLocalQty().equals("0") || item.getLocalQty().equals("0.00")) {
            txtStoreQty.setVisibility(View.GONE);
            //去货
            ((View) imgChu.getParent()).setVisibility(View.GONE);
        } else {
            txtStoreQty.setVisibility(View.VISIBLE);
            // The go-goods container is made visible only when dmsState is "1"; in any other case
            // this branch does not touch its visibility.
            if (dmsState.equals("1")) {
                ((View) imgChu.getParent()).setVisibility(View.VISIBLE);
            }
        }

        txtStoreQty.setText("本店 " + CommonUtils.getNumber(item.getLocalQty()));
        helper.setText(R.id.item_tv_goods_query_retail_mall, "优选仓库 " + item.getShopQry());
        ImageView imgCart = helper.getView(R.id.img_cart);
        // An is_add_car value of "1" marks an item already in the cart and gets the circle cart
        // icon; any other value gets the list cart icon.
        if (item.getIs_add_car().equals("1")) {
            imgCart.setImageResource(R.mipmap.icon_cart_circle);
        } else {
            imgCart.setImageResource(R.mipmap.icon_list_cart);
        }
        TextView tvAll = helper.getView(R.id.item_tv_goods_query_all);
        tvAll.setVisibility(View.GONE);
        // The label is hidden first and shown again only for is_company "1", so a recycled row
        // never keeps the previous item's factory stock.
        if (!StringUtils.isEmpty(item.getIs_company()) && item.getIs_company().equals("1")) {
            tvAll.setVisibility(View.VISIBLE);
            tvAll.setText("工厂仓库" + item.getCompany_stock());
        }
        helper.setText(R.id.item_tv_goods_query_retail_price, "4S店售价 ¥" + item.getPropose_price());
        // The purchase price appears only when mall permission "A001" is granted; without it a
        // dash is shown in its place.
        helper.setText(R.id.item_tv_goods_query_purchase_price, "¥ " +
                (CheckPermission.getMallPermission("A001") ? item.getPrice() : "-"));
        helper.setText(R.id.item_tv_goods_query_purchase_price_unit, "/" + item.getUnit_name());
        helper.addOnClickListener(R.id.item_layout_parts_mall_add);
        helper.addOnClickListener(R.id.item_layout_goods_query_logo);
        helper.addOnClickListener(R.id.item_layout_goods_query_details_top);
        helper.addOnClickListener(R.id.item_layout_goods_query_details_bottom);
        helper.addOnClickListener(R.id.img_chu);

        TextView txt_line = helper.getView(R.id.txt_line);
        // A non-empty online price is drawn struck through; an empty one hides the label entirely.
        if (!StringUtils.isEmpty(item.getOnline_price())) {
            txt_line.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
            txt_line.setVisibility(View.VISIBLE);
            txt_line.setText("¥" + item.getOnline_price());
        } else {
            txt_line.setVisibility(View.GONE);
        }
        // The plus icon follows online_price, while the PLUS label follows plus_price; the label
        // text is written even when the label is hidden.
        helper.setGone(R.id.img_plus, !StringUtils.isEmpty(item.getOnline_price()));
        helper.setGone(R.id.txt_plus, !StringUtils.isEmpty(item.getPlus_price()));
        helper.setText(R.id.txt_plus, "PLUS价 ¥" + item.getPlus_price());
    }

    /**
     * The new value takes effect only on rows bound after the call, so visible rows change only
     * once the adapter is refreshed.
     */
    public void dmsState(String dmsState) {
        this.dmsState = dmsState;
    }

    /**
     * Like dmsState, the status is read at bind time, so rows already on screen keep the old stock
     * visibility until they are rebound.
     */
    public void setIntelStatus(String intel_status) {
        this.intel_status = intel_status;
    }


}
