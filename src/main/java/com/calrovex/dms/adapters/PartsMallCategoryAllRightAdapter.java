/*
 * Shows each second-level category with a grid of its child categories. Tapping a child joins that
 * child's erp_cate_id list into one comma-separated id. It posts a sticky bean holding this id and
 * the child's name, then starts either the brand goods screen or the goods query screen. A child
 * with no ids shows a toast and does nothing else.
 */
package com.calrovex.dms.adapters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.parts_mall.mall.MallGoodsBrandActivity;
import com.calrovex.dms.activitys.parts_mall.mall.PartsMallGoodsQueryActivity;
import com.calrovex.dms.bean.MallCategoryAllBean;
import com.calrovex.dms.bean.MallCategoryBrandListBean;
import com.calrovex.dms.views.MyGridView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PartsMallCategoryAllRightAdapter extends BaseQuickAdapter<MallCategoryAllBean.ChildrenBeanX, BaseViewHolder> {
    public PartsMallCategoryAllRightAdapter(int layoutResId, List<MallCategoryAllBean.ChildrenBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallCategoryAllBean.ChildrenBeanX item) {
        helper.setText(R.id.tv_name, item.getName());
        MyGridView mGridView = (MyGridView) helper.getView(R.id.grid_view);
        // A new grid adapter is made on each bind, so a recycled row never shows an earlier item's
        // children.
        mGridView.setAdapter(new PartsMallCategoryAllRightTopAdapter(mContext, item.getChildren()));
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String erpCateIds = "";
                // The ids are joined with commas; for example, ["12","34"] becomes "12,34".
                if (item.getChildren().get(position).getErp_cate_id() != null && !item.getChildren().get(position).getErp_cate_id().isEmpty()) {
                    erpCateIds = TextUtils.join(",", item.getChildren().get(position).getErp_cate_id().toArray());
                }
                // Catches both a null list and a list that joins to an empty string.
                if (StringUtils.isEmpty(erpCateIds)) {
                    Toast.makeText(mContext, "该分类没有数据", Toast.LENGTH_SHORT).show();
                    return;
                }
                // setId receives the joined id string, not a single category id.
                MallCategoryBrandListBean.ListBean bean = new MallCategoryBrandListBean.ListBean();
                bean.setName_cn(item.getChildren().get(position).getName());
                bean.setId(erpCateIds);

                // Posted sticky so a subscriber that registers after the activity starts still
                // receives the bean.
                EventBus.getDefault().postSticky(bean);

                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                bundle.putString("type", "category");
                Intent mIntent;
                // When the brand goods activity is already in the back stack, it is targeted
                // again; otherwise the goods query screen opens.
                if (ActivityUtils.isActivityExistsInStack(MallGoodsBrandActivity.class)) {
                    mIntent = new Intent(mContext, MallGoodsBrandActivity.class);
                } else {
                    mIntent = new Intent(mContext, PartsMallGoodsQueryActivity.class);
                }
                // The bundle holds the same bean under "bean" with type "category"; mContext is
                // then cast to Activity, so it must be one.
                mIntent.putExtras(bundle);
                ((Activity) mContext).startActivity(mIntent);
            }
        });
    }
}
