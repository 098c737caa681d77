/*
 * Feeds an expandable list whose groups come from the caller's list and whose rows are each
 * group's apps, rebuilding every row from that list on each getGroupView or getChildView call. The
 * list is kept by reference, so changes the caller makes to it show after notifyDataSetChanged.
 * The edit flag, switched by setEdit and endEdit, is read only while a row is bound. A row tap
 * copies the app's name, id and web fields into an OperateMyWorkApplyBean for the fragment, while
 * the add mark passes the app itself to the fragment's static AddMenu.
 */
package com.calrovex.dms.views.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateMyWorkApplyBean;
import com.calrovex.dms.bean.OperateWorkAllApplyBean;
import com.calrovex.dms.fragments.operate.OperateMineFragment;

import java.util.List;

/**
 * 全部应用：按分组列出应用（图标和名称）。In edit mode an app not yet chosen shows an add mark;
 * tapping it adds the app to "我的应用" through {@link OperateMineFragment#AddMenu}. Tapping an app
 * opens it through {@link OperateMineFragment#initUrl} (which does nothing in edit mode).
 */
public class MenuParentAdapter extends BaseExpandableListAdapter {

    /**
     * Receives initUrl whenever an app row is tapped.
     */
    private final OperateMineFragment fragment;
    private final Context context;
    /**
     * May be null, in which case getGroupCount reports zero and no other accessor is reached.
     */
    private final List<OperateWorkAllApplyBean.AppFuncitionListBeanX> data;
    /**
     * False until setEdit is called; every redraw applies the current value to each bound row.
     */
    private boolean isEdit;

    public MenuParentAdapter(OperateMineFragment fragment, Context context, List<OperateWorkAllApplyBean.AppFuncitionListBeanX> data) {
        this.fragment = fragment;
        this.context = context;
        this.data = data;
    }

    /**
     * Redraws all rows so that every app not yet chosen gains its add mark at once; endEdit
     * redraws to remove the marks.
     */
    public void setEdit() {
        isEdit = true;
        notifyDataSetChanged();
    }

    public void endEdit() {
        isEdit = false;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose app list is null counts as empty, so expanding it shows no rows.
        List<OperateWorkAllApplyBean.AppFuncitionListBeanX.AppFuncitionListBean> children = data.get(groupPosition).getAppFuncitionList();
        return children == null ? 0 : children.size();
    }

    @Override
    public OperateWorkAllApplyBean.AppFuncitionListBeanX getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public OperateWorkAllApplyBean.AppFuncitionListBeanX.AppFuncitionListBean getChild(int groupPosition, int childPosition) {
        // Reads the group's list without a null check, which holds because the list asks only for
        // child positions below getChildrenCount, and that count is zero for a null list.
        return data.get(groupPosition).getAppFuncitionList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and change when items move, which is why hasStableIds returns
        // false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses the recycled group row when there is one and inflates only when there is none.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_work_menu_group, parent, false);
        }
        // A group without an AppFunctionGroup shows an empty title instead of failing on null.
        OperateWorkAllApplyBean.AppFuncitionListBeanX group = getGroup(groupPosition);
        ((TextView) convertView.findViewById(R.id.item_tv_work_menu_group))
                .setText(group.getAppFunctionGroup() == null ? "" : group.getAppFunctionGroup().getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_work_menu, parent, false);
        }
        // Every field and listener is set again on each bind, because a recycled row can still
        // carry another app's name, logo, mark and click handlers.
        final OperateWorkAllApplyBean.AppFuncitionListBeanX.AppFuncitionListBean item = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.item_tv_work_menu_name)).setText(item.getName());
        // One drawable covers all three Glide cases: it shows while loading, after a failed load,
        // and when the logo URL is null.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.def_category)
                .error(R.mipmap.def_category)
                .fallback(R.mipmap.def_category);
        Glide.with(context).load(item.getLogo()).apply(options)
                .into((ImageView) convertView.findViewById(R.id.item_img_work_menu_logo));
        ImageView action = convertView.findViewById(R.id.item_img_work_menu_action);
        action.setImageResource(R.mipmap.icon_adapter_plus);
        // For example, in edit mode an app with isSelect false shows the mark and one with
        // isSelect true hides it; outside edit mode the mark is always gone.
        action.setVisibility(isEdit && !item.isSelect() ? View.VISIBLE : View.GONE);
        // The listener is attached even when the mark is gone, but a GONE view receives no taps.
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperateMineFragment.AddMenu(item, context);
            }
        });
        // Only name, id, isWeb, webtype and webUrl reach the fragment; the logo and selection
        // state are left out of the new bean.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperateMyWorkApplyBean bean = new OperateMyWorkApplyBean();
                bean.setName(item.getName());
                bean.setId(item.getId());
                bean.setIsWeb(item.getIsWeb());
                bean.setWebtype(item.getWebtype());
                bean.setWebUrl(item.getWebUrl());
                fragment.initUrl(bean);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
