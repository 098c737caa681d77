/*
 * Binds the detail rows of an order's reviews. Each row shows the product image, the detail text,
 * a rating label, the time, the review text, a grid of review images and the latest merchant
 * reply. A new image-grid adapter is built for each bind from the item's picture list.
 */
package com.calrovex.dms.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.PartsMallCommentDetailsBean;
import com.calrovex.dms.utils.GlideRoundImageUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyGridView;

import java.util.List;

public class PartsMallOrderCommentDetailsAdapter extends BaseQuickAdapter<PartsMallCommentDetailsBean.ListBean, BaseViewHolder> {

    public PartsMallOrderCommentDetailsAdapter(int layoutResId, List<PartsMallCommentDetailsBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallCommentDetailsBean.ListBean item) {
        ImageView view = helper.getView(R.id.item_img_parts_mall_comment_details_logo);
        GlideRoundImageUtils.setRoundImage(mContext, 3, 60, item.getParts_pic(), view);
        helper.setText(R.id.item_tv_parts_mall_comment_details_goods_info, item.getDetail());
        TextView helpView = helper.getView(R.id.item_tv_parts_mall_comment_details_type);
        //评价类型
        switch (item.getAll_evaluate()) {
            case 1:
                helpView.setText("已好评");
                break;
            case 2:
                helpView.setText("已中评");
                break;
            case 3:
                helpView.setText("已差评");
                break;

        }
        helper.setText(R.id.item_tv_parts_mall_comment_details_time, item.getCreated_at());


        //评价内容
        TextView viewById = helper.getView(R.id.item_tv_parts_mall_comment_details_content);
        // The text is set first, and the view is then hidden when the content is empty.
        viewById.setText(StringUtils.getNullOrString(item.getContent()));
        if(StringUtils.isEmpty(item.getContent())){
            viewById.setVisibility(View.GONE);
        }else {
            viewById.setVisibility(View.VISIBLE);
        }
        MyGridView gridView = helper.getView(R.id.grid_view);
        PartsMallOrderCommentDetailsImageAdapter mallOrderCommentDetailsImageAdapter = new PartsMallOrderCommentDetailsImageAdapter(mContext,item.getPic());
        gridView.setAdapter(mallOrderCommentDetailsImageAdapter);
        //商家是否有回复
        helper.setGone(R.id.item_tv_parts_mall_comment_details_reply,false);
        // Only the last reply in the list is used, and it is shown only when its content is not
        // "". For example, replies ["Hi", "Thanks"] display "商家回复: Thanks".
        if (item.getReply() != null && item.getReply().size() > 0 && !item.getReply().get(item.getReply().size() - 1 ).getContent().equals("")) {
            helper.setText(R.id.item_tv_parts_mall_comment_details_reply,"商家回复: " +item.getReply().get(item.getReply().size() - 1 ).getContent());
            helper.setGone(R.id.item_tv_parts_mall_comment_details_reply,true);
        }
    }
}
