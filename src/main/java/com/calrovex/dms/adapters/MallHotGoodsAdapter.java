/*
 * Binds hot-selling goods cells: the name, the price after a ¥ sign, and one Glide-loaded picture
 * with a default goods image.
 */
package com.calrovex.dms.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.MallHotGoodsBean;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

/**
 * 商城首页的热销商品格子：首张图片、名称和价格。The image field may hold several urls joined by
 * commas; the first one is shown.
 */
public class MallHotGoodsAdapter extends BaseQuickAdapter<MallHotGoodsBean, BaseViewHolder> {

    public MallHotGoodsAdapter(int layoutResId, List<MallHotGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallHotGoodsBean item) {
        helper.setText(R.id.item_tv_hot_goods_name, item.getName())
                .setText(R.id.item_tv_hot_goods_price, "¥" + StringUtils.getNullOrStringNum(item.getPrice()));
        // Only the text before the first comma is kept, so "a.jpg,b.jpg" loads a.jpg. An empty
        // field becomes an empty string, so split is never called on it.
        String img = StringUtils.isEmpty(item.getImg()) ? "" : item.getImg().split(",")[0];
        // The default goods picture stands in while loading, on failure and for a null model.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.pic_def_stuff)
                .error(R.mipmap.pic_def_stuff)
                .fallback(R.mipmap.pic_def_stuff);
        Glide.with(mContext).load(img).apply(options).into((ImageView) helper.getView(R.id.item_img_hot_goods));
    }
}
