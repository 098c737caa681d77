/*
 * Binds one promotion per row: four text fields plus an image loaded through Glide.
 */
package com.calrovex.dms.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.CoalitionHomeStatisticsPromotionBean;

import java.util.List;

/**
 * 商城首页的促销活动列表：图片、标题、活动时间和距离。
 */
public class CoalitionActivitiesAdapter extends BaseQuickAdapter<CoalitionHomeStatisticsPromotionBean.ListBean, BaseViewHolder> {

    public CoalitionActivitiesAdapter(int layoutResId, List<CoalitionHomeStatisticsPromotionBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoalitionHomeStatisticsPromotionBean.ListBean item) {
        // The fields are chained on the holder and filled straight from the bean's getters.
        helper.setText(R.id.item_tv_activities_title, item.getTitle())
                .setText(R.id.item_tv_activities_name, item.getName())
                .setText(R.id.item_tv_activities_time, item.getTimeTxt())
                .setText(R.id.item_tv_activities_distance, item.getDistanceTxt());
        // The same default picture covers three cases: placeholder while loading, error when the
        // load fails, and fallback when the image address is null.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.pic_def_stuff)
                .error(R.mipmap.pic_def_stuff)
                .fallback(R.mipmap.pic_def_stuff);
        // Glide is tied to the adapter's context, so a request from a recycled row is replaced
        // when that view is bound again.
        Glide.with(mContext).load(item.getApp_image()).apply(options)
                .into((ImageView) helper.getView(R.id.item_img_activities));
    }
}
