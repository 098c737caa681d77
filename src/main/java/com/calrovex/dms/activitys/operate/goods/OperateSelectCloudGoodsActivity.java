/*
 * Pages through the cloud goods catalogue ten rows at a time, filtered by the search box, and
 * returns the tapped row to the caller. initData sets up the list and the pull-to-refresh
 * container and loads the first page. Pull-down, the keyboard search action and pull-up all go
 * through queryGoods and share the page counter mPage. Refresh and search reset mPage to 1 before
 * querying, load-more does not, and only a successful non-empty response advances it.
 */
package com.calrovex.dms.activitys.operate.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.OperateCloudGoodListBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Cloud goods picker of the goods edit form: searches the cloud catalogue and returns the tapped
 * goods with result code 1 ("cloudID", "brand", "goodName", "goodCode", "oe", "factoryNumber",
 * "spec", "unit").
 */
public class OperateSelectCloudGoodsActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private EditText etInput;
    private SpringView springView;
    private RecyclerView recyclerView;
    private CloudGoodsAdapter mAdapter;
    /**
     * Next page to ask for. It starts at 1 and grows only after a page that brought rows, so a
     * failed or empty request asks for the same page again next time.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_select_cloud_goods);
        titleBar = findViewById(R.id.titleBar);
        etInput = findViewById(R.id.et_input);
        springView = findViewById(R.id.springView);
        recyclerView = findViewById(R.id.recyclerView);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        titleBar.setTitle("选择云商品");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts without data; BaseQuickAdapter treats null as an empty list.
        mAdapter = new CloudGoodsAdapter(R.layout.item_two_line, null);
        recyclerView.setAdapter(mAdapter);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        queryGoods();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                queryGoods();
            }

            @Override
            public void onLoadmore() {
                // Uses mPage as the last successful load left it, which already points at the
                // following page.
                queryGoods();
            }
        });
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // A new search starts over from page 1, so its results replace the old list
                // instead of being appended to it.
                mPage = 1;
                queryGoods();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OperateCloudGoodListBean.ListBean bean = mAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("cloudID", bean.getId());
                intent.putExtra("brand", bean.getBrand());
                intent.putExtra("goodName", bean.getName());
                intent.putExtra("goodCode", bean.getPartsCode());
                intent.putExtra("oe", bean.getOeCode());
                intent.putExtra("factoryNumber", bean.getFactoryNumber());
                intent.putExtra("spec", bean.getSpecificationModel());
                intent.putExtra("unit", bean.getMeasurementUnit());
                // Result code 1, not RESULT_OK, marks a chosen goods, so the caller has to check
                // for 1.
                setResult(1, intent);
                finish();
            }
        });
    }

    private void queryGoods() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        map.put("limit", 10);
        // The search text is read on every call, so load-more uses whatever is in the box now,
        // even if it changed since the first page.
        map.put("name", etInput.getText().toString().trim());
        BaseObserver<OperateCloudGoodListBean> observer = new BaseObserver<OperateCloudGoodListBean>(this, true) {
            @Override
            public void onSuccess(OperateCloudGoodListBean bean) {
                // The header or footer animation is stopped on success here and on failure below;
                // otherwise the spinner would keep showing.
                springView.onFinishFreshAndLoad();
                List<OperateCloudGoodListBean.ListBean> items = bean.getList();
                // Example: page 1 returns 10 rows, the list is replaced and mPage becomes 2. Page
                // 2 returns 4 rows, they are appended and mPage becomes 3. A further pull-up
                // returns none, mPage stays 3 and the "no more data" dialog shows.
                if (items != null && items.size() > 0) {
                    if (mPage == 1) {
                        mAdapter.setNewData(items);
                    } else {
                        mAdapter.addData(items);
                    }
                    mPage++;
                } else if (mPage == 1) {
                    mAdapter.setNewData(items);
                    mAdapter.setEmptyView(showEmptyView());
                } else {
                    showTextDialog("没有更多数据");
                }
            }

            @Override
            public void onFailure(String error) {
                // Runs the base observer's failure handling first, then stops the refresh
                // animation.
                super.onFailure(error);
                springView.onFinishFreshAndLoad();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCloudGoodBeanList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** Cloud goods rows: brand and name, then code and specification. */
    private static class CloudGoodsAdapter extends BaseQuickAdapter<OperateCloudGoodListBean.ListBean, BaseViewHolder> {
        CloudGoodsAdapter(int layoutResId, List<OperateCloudGoodListBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OperateCloudGoodListBean.ListBean item) {
            // Null brand, name, code or specification go through StringUtils.getNullOrString
            // before joining, with one space in the title and two in the content line.
            helper.setText(R.id.tv_item_title, StringUtils.getNullOrString(item.getBrand()) + " " + StringUtils.getNullOrString(item.getName()));
            helper.setText(R.id.tv_item_content, StringUtils.getNullOrString(item.getPartsCode()) + "  " + StringUtils.getNullOrString(item.getSpecificationModel()));
        }
    }
}
