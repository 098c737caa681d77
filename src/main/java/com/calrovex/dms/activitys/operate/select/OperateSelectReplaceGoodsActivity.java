/*
 * Searches goods page by page, ten at a time, filtered by the calling form's car type and the
 * typed condition, and returns the tapped item as the replacement. mPage always holds the next
 * page to fetch. A refresh or a new search resets it to 1, a non-empty result advances it, and
 * load-more simply requests it. The first page replaces the list, and later pages are appended to
 * it.
 */
package com.calrovex.dms.activitys.operate.select;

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
import com.calrovex.dms.bean.OperateSelectGoodsBean;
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
 * Replacement picker of a goods row on the repair, sale and quotation forms: searches the goods
 * (for the car type "carTypeId") and returns the one tapped with result code 400
 * ("replace_data", an OperateSelectGoodsBean.ItemsBean).
 */
public class OperateSelectReplaceGoodsActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private EditText etInput;
    private SpringView springView;
    private RecyclerView recyclerView;
    private GoodsAdapter mAdapter;
    private String mCarTypeId;
    /**
     * The next page to request, starting at 1. Only a non-empty result in queryGoods advances it.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_select_replace_goods);
        titleBar = findViewById(R.id.titleBar);
        etInput = findViewById(R.id.et_input);
        springView = findViewById(R.id.springView);
        recyclerView = findViewById(R.id.recyclerView);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mCarTypeId = getIntent().getStringExtra("carTypeId");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("更换商品");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GoodsAdapter(R.layout.item_two_line, null);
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
                // Resetting to 1 makes the next result replace the list instead of appending to
                // it.
                mPage = 1;
                queryGoods();
            }

            @Override
            public void onLoadmore() {
                // mPage is not changed here, because the last successful load already advanced it.
                queryGoods();
            }
        });
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // A new search starts over from page 1 with the new condition.
                mPage = 1;
                queryGoods();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The whole ItemsBean goes into the extra; the caller reads "replace_data" under
                // code 400.
                intent.putExtra("replace_data", mAdapter.getItem(position));
                setResult(400, intent);
                finish();
            }
        });
    }

    private void queryGoods() {
        Map<String, Object> map = new HashMap<>();
        // The page size is fixed at 10. The condition is read on every request, so a load-more
        // after editing the box without searching uses the new text with the old page number.
        map.put("page", mPage);
        map.put("limit", 10);
        map.put("carTypeId", StringUtils.getNullOrString(mCarTypeId));
        map.put("condition", etInput.getText().toString().trim());
        BaseObserver<OperateSelectGoodsBean> observer = new BaseObserver<OperateSelectGoodsBean>(this, true) {
            @Override
            public void onSuccess(OperateSelectGoodsBean bean) {
                // Stops the refresh or load-more animation whatever the result is; onFailure does
                // the same.
                springView.onFinishFreshAndLoad();
                List<OperateSelectGoodsBean.ItemsBean> items = bean.getItems();
                if (items != null && items.size() > 0) {
                    // Example: page 1 returns 10 items, which replace the list, and mPage becomes
                    // 2. A load-more gets 4 items, which are appended, and mPage becomes 3. The
                    // next load-more gets none and only shows the no-more-data dialog, leaving
                    // mPage at 3.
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
                // Base handling runs first, then the animation is stopped. mPage is unchanged, so
                // a retry asks for the same page.
                super.onFailure(error);
                springView.onFinishFreshAndLoad();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateSelectGoods(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** Goods rows: brand and name, then code and stock. */
    private static class GoodsAdapter extends BaseQuickAdapter<OperateSelectGoodsBean.ItemsBean, BaseViewHolder> {
        GoodsAdapter(int layoutResId, List<OperateSelectGoodsBean.ItemsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OperateSelectGoodsBean.ItemsBean item) {
            helper.setText(R.id.tv_item_title, StringUtils.getNullOrString(item.getBrandName()) + " " + StringUtils.getNullOrString(item.getGoodsName()));
            helper.setText(R.id.tv_item_content, StringUtils.getNullOrString(item.getGoodsCode()) + "    库存 " + StringUtils.getNullOrStringNum(item.getQty()));
        }
    }
}
