/*
 * Binds each replacement-part row with the same labels as the goods query list but with no
 * adapter-wide switches. It shows the first image of the comma-separated imgs, the stock figures,
 * the prices and a cart icon. The purchase price depends on mall permission "A001". Four layout
 * areas are registered as child clicks, and the hosting screen handles them.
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
import com.calrovex.dms.bean.PartsMallGoodsReplaceBean;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.GlideRoundImageUtils;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

public class PartsMallGoodsReplaceAdapter extends BaseQuickAdapter<PartsMallGoodsReplaceBean, BaseViewHolder> {

    public PartsMallGoodsReplaceAdapter(int layoutResId, List<PartsMallGoodsReplaceBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, PartsMallGoodsReplaceBean item) {
        String tempImg = item.getImgs();

        // Only the first comma-separated entry is loaded; "a.jpg,b.jpg" shows "a.jpg".
        String[] tempUrl = tempImg.split(",");

        GlideRoundImageUtils.setRoundImage(mContext, 3, 75, tempUrl.length > 0 ? tempUrl[0] : "", (ImageView) helper.getView(R.id.item_img_goods_query_logo));
        helper.setGone(R.id.item_tv_goods_query_model_code, false);
        helper.setText(R.id.item_tv_goods_query_brand_goods, item.getShowName());
        // Quantities are shown exactly as returned, with no trimming of trailing zeros.
        helper.setText(R.id.item_tv_goods_query_stock, "智能仓 " + item.getDmsQty());
        helper.setText(R.id.item_tv_goods_query_retail_mall, "商城 " + item.getShopQty());
        TextView tvAll = helper.getView(R.id.item_tv_goods_query_all);
        tvAll.setVisibility(View.GONE);
        // The label is hidden first and shown only for is_company "1", so recycled rows never keep
        // a stale total-warehouse value.
        if (!StringUtils.isEmpty(item.getIs_company()) && item.getIs_company().equals("1")) {
            tvAll.setVisibility(View.VISIBLE);
            tvAll.setText("总仓"+item.getCompany_stock());
        }
        helper.setText(R.id.item_tv_goods_query_retail_price, "4S店售价 ¥" + item.getPropose_price());
        // Without mall permission "A001" a dash replaces the purchase price.
        helper.setText(R.id.item_tv_goods_query_purchase_price, "¥ " +
                (CheckPermission.getMallPermission("A001") ? item.getPrice() : "-"));
        helper.setText(R.id.item_tv_goods_query_purchase_price_unit, "/" + item.getUnit_name());
        // These areas report taps through the adapter's child-click listener, so the hosting
        // screen tells them apart by view id.
        helper.addOnClickListener(R.id.item_layout_parts_mall_add);
        helper.addOnClickListener(R.id.item_layout_goods_query_logo);
        helper.addOnClickListener(R.id.item_layout_goods_query_details_top);
        helper.addOnClickListener(R.id.item_layout_goods_query_details_bottom);

        TextView txt_line = helper.getView(R.id.txt_line);
        // A non-empty online price is shown struck through; an empty one hides the label.
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(item.getOnline_price())) {
            txt_line.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
            txt_line.setVisibility(View.VISIBLE);
            txt_line.setText("¥" + item.getOnline_price());
        } else {
            txt_line.setVisibility(View.GONE);
        }
        // setGone shows the view when its flag is true; the plus icon is keyed on online_price and
        // the PLUS label on plus_price.
        helper.setGone(R.id.img_plus, !StringUtils.isEmpty(item.getOnline_price()));
        helper.setGone(R.id.txt_plus, !StringUtils.isEmpty(item.getPlus_price()));
        helper.setText(R.id.txt_plus, "PLUS价 ¥" + item.getPlus_price());

        ImageView imgPartsMallAdd = helper.getView(R.id.img_parts_mall_add);
        // An is_add_car value of "1" gets the circle cart icon; any other value gets the list cart
        // icon.
        if (item.getIs_add_car().equals("1")) {
            imgPartsMallAdd.setImageResource(R.mipmap.icon_cart_circle);
        } else {
            imgPartsMallAdd.setImageResource(R.mipmap.icon_list_cart);
        }

    }
}
