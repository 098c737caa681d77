/*
 * Binds the caller's list of chosen apps into grid cells and hands that same list out through
 * getData, so that DragGridView can reorder it in place and then redraw through this adapter. The
 * edit flag, switched by setEdit and endEdit and read by getEditStatue, is applied each time a
 * cell is bound. A delete tap always notifies the fragment first, and only then does the shared
 * list shrink.
 */
package com.calrovex.dms.views.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateWorkAllApplyBean;
import com.calrovex.dms.fragments.operate.OperateMineFragment;

import java.util.List;

/**
 * “我的应用”拖动格子：已选应用的图标和名称。In edit mode each cell shows a delete mark; tapping it
 * asks the fragment ({@link OperateMineFragment#DelMeun}) and, unless that would leave no app,
 * takes the app out of the list.
 */
public class MyAdapter extends BaseAdapter {

    private final OperateMineFragment fragment;
    private final Context context;
    /**
     * Kept by reference: the caller, DragGridView and the delete taps all change this one list.
     */
    private final List<OperateWorkAllApplyBean.AppUserFunctionListBean> data;
    private boolean isEdit;

    public MyAdapter(OperateMineFragment fragment, Context context, List<OperateWorkAllApplyBean.AppUserFunctionListBean> data) {
        this.fragment = fragment;
        this.context = context;
        this.data = data;
    }

    /**
     * Returns the live list rather than a copy; anyone who changes it must call
     * notifyDataSetChanged on this adapter.
     */
    public List<OperateWorkAllApplyBean.AppUserFunctionListBean> getData() {
        return data;
    }

    public void setEdit() {
        isEdit = true;
        notifyDataSetChanged();
    }

    public void endEdit() {
        isEdit = false;
        notifyDataSetChanged();
    }

    /**
     * Whether the grid is in edit mode.
     */
    public boolean getEditStatue() {
        return isEdit;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public OperateWorkAllApplyBean.AppUserFunctionListBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the cell's position, so it changes whenever a cell is moved or deleted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_work_menu, parent, false);
        }
        // Every field and listener is reset on each bind, because a recycled cell may still show
        // another app.
        final OperateWorkAllApplyBean.AppUserFunctionListBean item = getItem(position);
        ((TextView) convertView.findViewById(R.id.item_tv_work_menu_name)).setText(item.getName());
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.def_category)
                .error(R.mipmap.def_category)
                .fallback(R.mipmap.def_category);
        Glide.with(context).load(item.getLogo()).apply(options)
                .into((ImageView) convertView.findViewById(R.id.item_img_work_menu_logo));
        ImageView action = convertView.findViewById(R.id.item_img_work_menu_action);
        action.setImageResource(R.mipmap.icon_adapter_delete);
        // Unlike the all-apps list, every cell shows the mark in edit mode, whatever its selection
        // state.
        action.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed here is the one captured when this cell was bound.
                fragment.DelMeun(item, position);
                // Removal happens only while at least two apps remain, so the grid never empties
                // from here: with 3 apps one is removed and 2 remain, but with 1 app nothing is
                // removed. The call removes the first element equal to item, not the element at
                // position.
                if (data.size() > 1) {
                    data.remove(item);
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }
}
