/*
 * Lists the replacement parts for one mall goods. getExtras reads the goods id, initData builds
 * the list and sends a single request for the replacements, and setListener opens the details
 * screen when a row's picture or name area is tapped. setListener registers on mAdapter, which
 * initData creates, so initData must run before setListener.
 */
package com.calrovex.dms.activitys.parts_mall.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.PartsMallGoodsReplaceAdapter;
import com.calrovex.dms.bean.PartsMallGoodsReplaceBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Replacement parts of a mall goods ("id"), from the goods details: the replacing goods with
 * stock and prices; a row's picture or name opens that goods' details.
 */
public class PartsMallGoodsReplaceActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private RecyclerView recyclerView;
    private PartsMallGoodsReplaceAdapter mAdapter;
    /**
     * The goods id from the "id" extra. It is null when the extra is absent and is then sent in
     * the request as it is.
     */
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before the findViewById calls below, which return null
        // without it.
        setContentView(R.layout.activity_parts_mall_goods_replace);
        titleBar = findViewById(R.id.titleBar);
        recyclerView = findViewById(R.id.recyclerView);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("替换件");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows; they arrive in onSuccess.
        mAdapter = new PartsMallGoodsReplaceAdapter(R.layout.item_parts_mall_goods_replace, null);
        recyclerView.setAdapter(mAdapter);
        Map<String, Object> map = new HashMap<>();
        map.put("id", mId);
        BaseObserver<List<PartsMallGoodsReplaceBean>> observer = new BaseObserver<List<PartsMallGoodsReplaceBean>>(this, true) {
            @Override
            public void onSuccess(List<PartsMallGoodsReplaceBean> list) {
                // setNewData replaces all rows. When the result is null or empty, the adapter also
                // shows an empty view with the no-replacements text.
                mAdapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    mAdapter.setEmptyView(showEmptyView("无替换件"));
                }
            }
        };
        // The request runs on an io thread and delivers on the main thread, so onSuccess can touch
        // the adapter directly.
        RetrofitUtil.getInstance().getApiService().queryPartsMallGoodsReplace(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the picture and the two detail areas of a row open the details screen.
                // Clicks on other registered children are ignored.
                int id = view.getId();
                if (id == R.id.item_layout_goods_query_logo || id == R.id.item_layout_goods_query_details_top
                        || id == R.id.item_layout_goods_query_details_bottom) {
                    PartsMallGoodsReplaceBean item = mAdapter.getItem(position);
                    Intent intent = new Intent(PartsMallGoodsReplaceActivity.this, PartsMallGoodsDetailsActivity.class);
                    // Forwards the replacement's parts id, images and dbID under the keys "id",
                    // "image" and "dbId". A replacement row thus opens the same details screen as
                    // any goods.
                    intent.putExtra("id", item.getParts_id());
                    intent.putExtra("image", item.getImgs());
                    intent.putExtra("dbId", item.getDbID());
                    startActivity(intent);
                }
            }
        });
    }
}
