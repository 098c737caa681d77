/*
 * Shows the supplier list, filtered by the name typed in the search field, and hands the tapped
 * supplier back to the caller as an activity result. initData builds the adapter and runs the
 * first query. setListener then attaches the back button, the keyboard search action and the row
 * tap, so it needs mAdapter to exist already. Every query replaces the whole list with the
 * server's answer; nothing is paged.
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
import com.calrovex.dms.bean.OperateAddGoodsSupplierBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Supplier picker of the goods form and of the order forms' goods popup: lists the suppliers
 * (searchable by name) and returns the chosen one with result code 4 ("supplierId",
 * "supplierName").
 */
public class OperateSelectSupplierActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private EditText etInput;
    private RecyclerView recyclerView;
    private SupplierAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are looked up before super.onCreate so they are already assigned if the base
        // class's setup hooks run inside it; initData and setListener both dereference them.
        setContentView(R.layout.activity_operate_select_supplier);
        titleBar = findViewById(R.id.titleBar);
        etInput = findViewById(R.id.et_input);
        recyclerView = findViewById(R.id.recyclerView);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        titleBar.setTitle("选择供应商");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; the first querySuppliers call fills it.
        mAdapter = new SupplierAdapter(R.layout.item_two_line, null);
        recyclerView.setAdapter(mAdapter);
        querySuppliers();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The search key re-runs the query with the current text; nothing is queried while typing.
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                querySuppliers();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OperateAddGoodsSupplierBean bean = mAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("supplierId", bean.getId());
                intent.putExtra("supplierName", bean.getSupplierName());
                // Result code 4 with the two extras is what the caller reads, and the screen
                // closes at once, so one visit yields exactly one supplier.
                setResult(4, intent);
                finish();
            }
        });
    }

    private void querySuppliers() {
        Map<String, Object> map = new HashMap<>();
        // The trimmed text is always sent, so an empty field sends an empty name, as on the first
        // load if nothing has been typed.
        map.put("name", etInput.getText().toString().trim());
        BaseObserver<List<OperateAddGoodsSupplierBean>> observer = new BaseObserver<List<OperateAddGoodsSupplierBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateAddGoodsSupplierBean> list) {
                // The new list replaces the old one even when it is null or empty, so rows from a
                // previous search never stay on screen.
                mAdapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    // The empty view is set only when the answer has no rows.
                    mAdapter.setEmptyView(showEmptyView());
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryGoodsSupplierList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** Supplier rows: the supplier name. */
    private static class SupplierAdapter extends BaseQuickAdapter<OperateAddGoodsSupplierBean, BaseViewHolder> {
        SupplierAdapter(int layoutResId, List<OperateAddGoodsSupplierBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OperateAddGoodsSupplierBean item) {
            helper.setText(R.id.tv_item_title, item.getSupplierName());
            // The layout's second line is hidden because a supplier row shows only the name.
            helper.setGone(R.id.tv_item_content, false);
        }
    }
}
