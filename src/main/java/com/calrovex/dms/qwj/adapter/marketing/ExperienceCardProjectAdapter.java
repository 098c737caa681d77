/*
 * Lists the projects in an experience card with their name, price and a count stepper. Plus and
 * minus change the bound item's count in place and update the count text without rebinding. They
 * then call the listener set through setOnItemChange, so the screen can recompute totals from the
 * same item objects. The minus button never takes the count below 1.
 */
package com.calrovex.dms.qwj.adapter.marketing;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.ChoseProjectBean;
import com.calrovex.dms.qwj.interfaces.IAdapterItemInterface;
import com.calrovex.dms.utils.StringUtils;

/**
 * 体验卡包含的项目：名称、原价和次数（可加减，不少于 1）；次数改变时通知页面重算合计。
 */
public class ExperienceCardProjectAdapter extends BaseQuickAdapter<ChoseProjectBean.ItemsBean, BaseViewHolder> {

    private IAdapterItemInterface iAdapterItemInterface;

    public ExperienceCardProjectAdapter() {
        super(R.layout.item_experience_card_project);
    }

    public void setOnItemChange(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ChoseProjectBean.ItemsBean item) {
        helper.setText(R.id.txt_project_name, StringUtils.getNullOrString(item.getName()))
                .setText(R.id.txt_project_price, "¥" + item.getPrice())
                .setText(R.id.txt_project_count, String.valueOf(item.getCount()));
        helper.getView(R.id.txt_project_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change(helper, item, item.getCount() + 1);
            }
        });
        helper.getView(R.id.txt_project_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At a count of 1 the minus tap is ignored: a count of 2 becomes 1, but a count of
                // 1 stays 1 and the listener is not called.
                if (item.getCount() > 1) {
                    change(helper, item, item.getCount() - 1);
                }
            }
        });
    }

    /**
     * Shared by both buttons. The new value is stored on the item before the text is updated and
     * the listener is called, so the listener sees the updated count.
     */
    private void change(BaseViewHolder helper, ChoseProjectBean.ItemsBean item, int count) {
        item.setCount(count);
        helper.setText(R.id.txt_project_count, String.valueOf(count));
        if (iAdapterItemInterface != null) {
            iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), item);
        }
    }
}
