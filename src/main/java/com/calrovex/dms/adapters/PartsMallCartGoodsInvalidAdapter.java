/*
 * Binds cart rows that can no longer be bought, showing only the first image and the display name
 * with the model code hidden. The only action is the swipe-menu delete, which passes the row
 * position and swipe layout to the registered interface. setPartsMallCartGoodsRemove must be
 * called before a delete is tapped.
 */
package com.calrovex.dms.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.PartsCartGoodsListBean;
import com.calrovex.dms.utils.GlideRoundImageUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;

import java.util.List;

public class PartsMallCartGoodsInvalidAdapter extends BaseQuickAdapter<PartsCartGoodsListBean, BaseViewHolder> {
    /**
     * Receives delete requests; it is set through setPartsMallCartGoodsRemove.
     */
    public PartsMallCartGoodsInterface mPartsMallCartGoodsInterface;

    public PartsMallCartGoodsInvalidAdapter(int layoutResId, List<PartsCartGoodsListBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(final BaseViewHolder helper, PartsCartGoodsListBean item) {
        // Takes the first entry of the comma-separated image string; a null value becomes an empty
        // string.
        String[] mImageUrl = StringUtils.null2Length0(item.getGoodsImg()).split(",");
        EasySwipeMenuLayout mEasySwipeMenuLayout = helper.getView(R.id.swipeMenuLayout);
        TextView goods_del = helper.getView(R.id.item_tv_repair_order_goods_del);
        GlideRoundImageUtils.setRoundImage(mContext, 3, 75, mImageUrl.length > 0 ? mImageUrl[0] : "", (ImageView) helper.getView(R.id.item_img_goods_query_logo));
        helper.setText(R.id.item_tv_goods_query_brand_goods, item.getGoodsInfo().getShowName());
        // These rows show no code line, unlike valid cart rows.
        helper.setGone(R.id.item_tv_goods_query_model_code, false);

        // A new listener is set on each bind, so it always refers to the current holder.
        goods_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when the helper flags a repeated click for this view id.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Position is read at click time, so it stays right after rows above have been
                // removed.
                mPartsMallCartGoodsInterface.setPartsCartGoodsRemoveListener(helper.getLayoutPosition(), mEasySwipeMenuLayout);


            }
        });
    }

    /**
     * Declared apart from the valid-cart interface, and has only the remove callback.
     */
    public interface PartsMallCartGoodsInterface {
        void setPartsCartGoodsRemoveListener(int positon, EasySwipeMenuLayout mEasySwipeMenuLayout);
    }

    public void setPartsMallCartGoodsRemove(PartsMallCartGoodsInterface mPartsMallCartGoodsInterface) {
        this.mPartsMallCartGoodsInterface = mPartsMallCartGoodsInterface;
    }
}
