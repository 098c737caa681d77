/*
 * Feeds an indexed, sectioned list of car brands. The IndexableAdapter base asks for two kinds of
 * rows: title rows that hold an index string, and content rows that hold one brand entry. Each
 * kind is inflated from its own layout. Each onBind callback casts the holder to the type its
 * matching onCreate method returned. Content rows show the brand name and load the logo through
 * Glide as a circle crop, with one default car icon used while loading, on error and for a null
 * logo.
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
import com.calrovex.dms.bean.OperateCarBrandBean;

import me.yokeyword.indexablerv.IndexableAdapter;

public class OperateCarBrandSelectAdapter extends IndexableAdapter<OperateCarBrandBean.u54c1u724cu5217u8868Bean> {
    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * The context is kept because Glide needs it at bind time, and the inflater is built once for
     * every row.
     */
    public OperateCarBrandSelectAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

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

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // This cast is sound only because onCreateTitleViewHolder always returns an IndexVH.
        IndexVH vh = (IndexVH) holder;
        vh.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, OperateCarBrandBean.u54c1u724cu5217u8868Bean entity) {
        ContentVH vh = (ContentVH) holder;
        vh.tvName.setText(entity.getBrand());
        // override() is given 30dp converted to pixels, so Glide decodes the logo at roughly its
        // on-screen size before the circle crop.
        Glide.with(mContext).load(entity.getLogo()).apply(new RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2)
                .override(ConvertUtils.dp2px(30))
        ).into(vh.imaLogo);
    }

    /**
     * Holds the index text view for section title rows, found once when the holder is created.
     */
    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_operate_car_brand_index);
        }
    }

    /**
     * Holds the brand name and logo views for content rows, so findViewById runs once per holder
     * rather than on every bind.
     */
    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView imaLogo;

        public ContentVH(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_item_operate_car_brand_name);
            imaLogo = (ImageView) itemView.findViewById(R.id.img_item_operate_car_brand_logo);
        }
    }
}
