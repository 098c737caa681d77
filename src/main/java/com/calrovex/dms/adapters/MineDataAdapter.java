/*
 * Binds each section on the 我的 page: the title, an icon found at bind time by its mipmap name, and
 * a count badge that is hidden when there is nothing to show.
 */
package com.calrovex.dms.adapters;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.MineDataBean;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

/**
 * 我的 - 功能入口格子：图标、名称和角标数量。
 * The icon is named by the bean (a mipmap resource name); the badge shows only a count other
 * than "0".
 */
public class MineDataAdapter extends BaseQuickAdapter<MineDataBean, BaseViewHolder> {

    public MineDataAdapter(int layoutResId, List<MineDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineDataBean item) {
        helper.setText(R.id.item_tv_section_title, item.getTitle());
        // An empty icon name skips the lookup, and getIdentifier yields 0 for an unknown name. In
        // both cases the image is cleared below, so a recycled row keeps no old icon.
        int icon = StringUtils.isEmpty(item.getIcon()) ? 0
                : mContext.getResources().getIdentifier(item.getIcon(), "mipmap", mContext.getPackageName());
        ImageView image = helper.getView(R.id.item_img_section);
        if (icon != 0) {
            image.setImageResource(icon);
        } else {
            image.setImageDrawable(null);
        }
        String count = item.getCount();
        // A count of "5" shows the badge with 5; "0" or an empty count hides it. The text is also
        // cleared, so a hidden badge holds no stale number.
        boolean showCount = !StringUtils.isEmpty(count) && !"0".equals(count);
        helper.setText(R.id.item_tv_section_count, showCount ? count : "");
        helper.setVisible(R.id.item_tv_section_count, showCount);
    }
}
