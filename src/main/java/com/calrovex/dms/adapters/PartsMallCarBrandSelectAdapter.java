/*
 * Feeds a letter-indexed brand list: the IndexableAdapter base asks for title holders for index
 * headers and content holders for brand rows, and this adapter inflates and fills each kind. Title
 * rows show the index text. Content rows show the brand name and load its logo with Glide as a
 * 30dp circle, with one default car icon for every missing or failed image. The inflater and
 * context come from the constructor and serve all rows.
 */
package com.calrovex.dms.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.PartsMallCarBrandSeriesModelBean;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * Items are brand entries whose getBrand and getLogo supply each row's text and image.
 */
public class PartsMallCarBrandSelectAdapter extends IndexableAdapter<PartsMallCarBrandSeriesModelBean.BrandsBean.u54c1u724cu5217u8868Bean> {
    private Context mContext;
    private LayoutInflater mInflater;

    public PartsMallCarBrandSelectAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * Header rows use a different layout and holder type from brand rows, and the bind methods
     * rely on this pairing when they cast the holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {

        View view = mInflater.inflate(R.layout.item_operate_index_contact, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_operate_contact, parent, false);
        return new ContentVH(view);
    }

    /**
     * The cast holds only because title holders always come from onCreateTitleViewHolder.
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexVH indexVh = (IndexVH) holder;
        indexVh.tv.setText(indexTitle);
    }

    /**
     * The cast holds only because content holders always come from onCreateContentViewHolder.
     */
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, PartsMallCarBrandSeriesModelBean.BrandsBean.u54c1u724cu5217u8868Bean entity) {
        ContentVH contentVH = (ContentVH) holder;
        contentVH.tvName.setText(entity.getBrand());
        //图片网络加载
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.icon_car_def2)//图片加载出来前，显示的图片
                .error(R.mipmap.icon_car_def2) //图片加载失败后，显示的图片
                .fallback(R.mipmap.icon_car_def2)
                .override(ConvertUtils.dp2px(30f));

        // Glide.with(context) ties the request to that context's lifecycle, and loading into a
        // reused ImageView replaces its earlier request.
        Glide.with(mContext)
                .load(entity.getLogo())
                .apply(options)
                .into(contentVH.imaLogo);
    }

    /**
     * Holds the header TextView so binding does not look it up again each time.
     */
    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_operate_car_brand_index);
        }
    }

    /**
     * Holds the brand name and logo views that are looked up once per inflated row.
     */
    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView imaLogo;

        public ContentVH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_item_operate_car_brand_name);
            imaLogo = itemView.findViewById(R.id.img_item_operate_car_brand_logo);
        }
    }
}
