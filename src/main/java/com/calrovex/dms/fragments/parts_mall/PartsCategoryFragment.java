/*
 * Shows goods categories in a left list and the selected category's children in a right grid, both
 * filled from one category request. After initData builds both adapters, queryCategories loads the
 * list and selects the first entry. Tapping a left entry calls choose to move the selection and
 * refill the grid. Tapping a grid cell hands a bean carrying the cell's category ids to
 * PartsMallGoodsQueryActivity, both as a sticky EventBus event and as an intent extra.
 */
package com.calrovex.dms.fragments.parts_mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.parts_mall.mall.PartsMallGoodsQueryActivity;
import com.calrovex.dms.adapters.ZycPartsMallCategoryLeftAdapter;
import com.calrovex.dms.adapters.ZycPartsMallCategoryRightAdapter;
import com.calrovex.dms.bean.MallCategoryBrandListBean;
import com.calrovex.dms.bean.ZycMallCategoryAllBean;
import com.calrovex.dms.fragments.BaseFragment;
import com.calrovex.dms.httputils.ErpBaseObserver;
import com.calrovex.dms.httputils.ErpRetrofitUtil;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The mall's category tab (tab 1 of PartsMallMainActivity): goods categories on the left, the
 * chosen one's sub-categories as a picture grid on the right. A sub-category opens the goods
 * query for its category ids, as the category screens do.
 */
public class PartsCategoryFragment extends BaseFragment {

    /**
     * The four view and adapter fields are set in getExtras and initData, and setListener and
     * choose use them without null checks, so those setup calls must come first.
     */
    private RecyclerView recyclerViewLeft;
    private GridView gridView;
    private ZycPartsMallCategoryLeftAdapter mLeftAdapter;
    private ZycPartsMallCategoryRightAdapter mRightAdapter;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_parts_category;
    }

    @Override
    protected void getExtras() {
        // Relies on the fragment's view already existing; if getView() returned null here,
        // findViewById would throw.
        View root = getView();
        recyclerViewLeft = root.findViewById(R.id.recyclerView_left);
        gridView = root.findViewById(R.id.grid_view);
    }

    @Override
    protected void initData() {
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The left adapter starts with no data and gets its list only when queryCategories
        // succeeds. The right adapter starts with an empty list so the grid can be drawn before
        // then.
        mLeftAdapter = new ZycPartsMallCategoryLeftAdapter(R.layout.item_parts_mall_category_all_left, null);
        recyclerViewLeft.setAdapter(mLeftAdapter);
        mRightAdapter = new ZycPartsMallCategoryRightAdapter(getActivity(), new ArrayList<ZycMallCategoryAllBean>());
        gridView.setAdapter(mRightAdapter);
        queryCategories();
    }

    @Override
    protected void setListener() {
        // Selection is driven by child-view clicks inside a left row, not by whole-row clicks.
        mLeftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                choose(position);
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cell's cate_id list is joined into one string. A null list gives an empty
                // string, so the code shows a toast and never opens the query screen with no ids.
                ZycMallCategoryAllBean item = mRightAdapter.getData().get(position);
                String cateIds = item.getCate_id() == null ? "" : CommonUtils.listToString(item.getCate_id());
                if (StringUtils.isEmpty(cateIds)) {
                    Toast.makeText(getContext(), "该分类没有数据", Toast.LENGTH_SHORT).show();
                    return;
                }
                MallCategoryBrandListBean.ListBean bean = new MallCategoryBrandListBean.ListBean();
                bean.setName_cn(item.getName());
                bean.setId(cateIds);
                // The same bean is posted sticky and also put in the extras, so the query activity
                // can read it either way; type "category" goes with it.
                EventBus.getDefault().postSticky(bean);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                bundle.putString("type", "category");
                Intent intent = new Intent(getActivity(), PartsMallGoodsQueryActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Keeps exactly one left item checked. For example, choose(2) on four items unchecks 0, 1 and
     * 3 and checks 2. It then refreshes the left list and puts item 2's children in the grid, or
     * an empty list when its children are null.
     */
    private void choose(int position) {
        List<ZycMallCategoryAllBean> data = mLeftAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setCheck(i == position);
        }
        mLeftAdapter.notifyDataSetChanged();
        List<ZycMallCategoryAllBean> children = data.get(position).getChildren();
        mRightAdapter.updata(children == null ? new ArrayList<ZycMallCategoryAllBean>() : children);
    }

    private void queryCategories() {
        Map<String, Object> map = new HashMap<>();
        // The request is scoped by customer_id from the ERP id stored by ShareUtils.
        map.put("customer_id", ShareUtils.getErpId());
        ErpBaseObserver<List<ZycMallCategoryAllBean>> observer = new ErpBaseObserver<List<ZycMallCategoryAllBean>>(getActivity(), true) {
            @Override
            public void onSuccess(List<ZycMallCategoryAllBean> list) {
                mLeftAdapter.setNewData(list);
                // choose(0) runs only for a non-empty result. An empty or null list leaves the
                // grid as it was, which is the initial empty list on first load.
                if (list != null && list.size() > 0) {
                    choose(0);
                }
            }
        };
        // The request runs on the IO scheduler and delivers on the main thread, so onSuccess may
        // touch the adapters directly.
        ErpRetrofitUtil.getInstance().getApiService().queryGoodsCategoryList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
