/*
 * Binds one message row with its image, title and content. The type value set by the owner decides
 * whether the logo shows and whether the unread marker is updated.
 */
package com.calrovex.dms.adapters;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.PartsMallMessageListBean;
import com.calrovex.dms.utils.GlideRoundImageUtils;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

public class PartsMallMessageListAdapter extends BaseQuickAdapter<PartsMallMessageListBean.ItemsBean.MessageListBean, BaseViewHolder> {
    /**
     * A null or empty value shows the logo, and "operate" turns on the read-marker handling.
     */
    private String type;

    public PartsMallMessageListAdapter(int layoutResId, List<PartsMallMessageListBean.ItemsBean.MessageListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallMessageListBean.ItemsBean.MessageListBean item) {

        // The logo is visible only when no type is set.
        helper.setGone(R.id.tv_item_parts_mall_message_logo, StringUtils.isEmpty(type));
        ImageView imgLogo = helper.getView(R.id.tv_item_parts_mall_message_logo);
        GlideRoundImageUtils.setRoundImage(mContext, 3, 75, item.getGoodsImg(), imgLogo);
        helper.setText(R.id.tv_item_parts_mall_message_title, item.getTitle());
        helper.setText(R.id.tv_item_parts_mall_message_content, item.getContent());
        // Only for "operate" is tv_read shown, and only for unread items. For other types its
        // visibility is left as it was.
        if(!StringUtils.isEmpty(type) && type.equals("operate")){
            helper.setGone(R.id.tv_read,!item.isHasRead());
        }
    }

    public void setType(String type) {
        this.type = type;
    }
}
