/*
 * Binds each detail-image entry by loading its componentImg into the row's image through the
 * round-image helper.
 */
package com.calrovex.dms.adapters;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.PartsMallDetailsListBean;
import com.calrovex.dms.utils.GlideRoundImageUtils;

import java.util.List;

public class PartsMallInfoAdapter extends BaseQuickAdapter<PartsMallDetailsListBean.ListImgBean, BaseViewHolder> {
    public PartsMallInfoAdapter(int layoutResId, List<PartsMallDetailsListBean.ListImgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallDetailsListBean.ListImgBean item) {
        // Both numeric arguments are converted from dp to pixels first, so they scale with screen
        // density; for example, 3 dp becomes 9 px on a density-3 screen.
        GlideRoundImageUtils.setRoundImage(mContext, ConvertUtils.dp2px(3), ConvertUtils.dp2px(55), item.getComponentImg(), (ImageView) helper.getView(R.id.item_parts_image));
    }
}
