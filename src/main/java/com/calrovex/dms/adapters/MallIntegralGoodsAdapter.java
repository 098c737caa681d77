/*
 * Binds points-goods cells to a bean's Chinese name and its app image, which Glide loads into the
 * cell's image view. The cell ids match those of the recommended goods grid, so both adapters can
 * be given the same row layout.
 */
package com.calrovex.dms.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.MallCategoryBrandListBean;

import java.util.List;

/**
 * 商城首页的积分商品格子：图片和名称。
 */
public class MallIntegralGoodsAdapter extends BaseQuickAdapter<MallCategoryBrandListBean.ListBean, BaseViewHolder> {

    public MallIntegralGoodsAdapter(int layoutResId, List<MallCategoryBrandListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallCategoryBrandListBean.ListBean item) {
        helper.setText(R.id.item_tv_mall_goods_name, item.getName_cn());
        // The default goods picture stands in while loading, when the load fails and when the
        // image url is null.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.pic_def_stuff)
                .error(R.mipmap.pic_def_stuff)
                .fallback(R.mipmap.pic_def_stuff);
        Glide.with(mContext).load(item.getApp_img()).apply(options).into((ImageView) helper.getView(R.id.item_img_mall_goods));
    }
}
