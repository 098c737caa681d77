/*
 * Binds messages grouped by time. Each group row shows its creation time and builds a nested
 * RecyclerView that holds a PartsMallMessageListAdapter for that group's messages. The type value
 * is passed down to the inner adapter when the row is bound, so setType must come before the list
 * is refreshed. A tap on an inner row is forwarded to the registered PartsMallMessageInterface
 * together with that row's position and message.
 */
package com.calrovex.dms.adapters;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.PartsMallMessageListBean;

import java.util.List;

public class PartsMallMessageTimeAdapter extends BaseQuickAdapter<PartsMallMessageListBean.ItemsBean, BaseViewHolder> {
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public PartsMallMessageTimeAdapter(int layoutResId, List<PartsMallMessageListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallMessageListBean.ItemsBean item) {
        helper.setText(R.id.tv_item_parts_mall_message_time, item.getCreateTime());

        RecyclerView view = helper.getView(R.id.recyclerView);
        // A new layout manager and inner adapter are created on every bind, so each recycled row
        // is rebuilt from the current group.
        view.setLayoutManager(new LinearLayoutManager(mContext));
        // Disabling nested scrolling lets the outer list handle all scrolling.
        view.setNestedScrollingEnabled(false);//禁止滑动
        view.setHasFixedSize(false);
        view.setFocusable(false);
        final PartsMallMessageListAdapter mPartsMallMessageAdapter = new PartsMallMessageListAdapter(R.layout.item_parts_mall_message_list, item.getMessageList());
        mPartsMallMessageAdapter.setType(type);
        view.setAdapter(mPartsMallMessageAdapter);

        mPartsMallMessageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position counts within this group's inner list, not within the outer list.
                PartsMallMessageListBean.ItemsBean.MessageListBean messageListBean = mPartsMallMessageAdapter.getItem(position);
                mPartsMallMessageInterface.setPosition(position, messageListBean);
            }
        });
    }

    public interface PartsMallMessageInterface {
        void setPosition(int position, PartsMallMessageListBean.ItemsBean.MessageListBean messageListBean);
    }

    /**
     * Must be set before any inner row is tapped, because the click handler calls it directly.
     */
    private PartsMallMessageInterface mPartsMallMessageInterface;

    public void setPartsMallMessageOnClickListener(PartsMallMessageInterface mPartsMallMessageInterface) {
        this.mPartsMallMessageInterface = mPartsMallMessageInterface;
    }
}
