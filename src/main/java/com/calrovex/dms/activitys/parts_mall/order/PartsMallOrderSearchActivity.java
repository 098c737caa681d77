/*
 * Searches mall orders by keyword. getExtras picks the order type, and initData sets up
 * PartMallAllOrderAdapter for that type. Pressing the keyboard's search key calls search, and each
 * successful reply replaces the list. A row's "more" area opens PartsMallOrderDetailsActivity with
 * the order id and type, after a mall permission check.
 */
package com.calrovex.dms.activitys.parts_mall.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.PartMallAllOrderAdapter;
import com.calrovex.dms.bean.PartsMallOrderBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Search of the mall orders ("orderType" 1 shop orders, otherwise purchase orders), from the
 * order screen's title: orders of any status matching the keyword, as in the all-orders list; a
 * row's "more" opens the order's details (mall permission B001).
 */
public class PartsMallOrderSearchActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private EditText etInput;
    private RecyclerView recyclerView;
    private PartMallAllOrderAdapter mAdapter;
    /**
     * Defaults to 0 when the extra is missing. The same value goes to the adapter, the query and
     * the details screen, so all three agree.
     */
    private int mOrderType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_mall_order_search);
        titleBar = findViewById(R.id.titleBar);
        etInput = findViewById(R.id.et_input);
        recyclerView = findViewById(R.id.recyclerView);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mOrderType = getIntent().getIntExtra("orderType", 0);
    }

    @Override
    protected void initData() {
        titleBar.setTitle("订单搜索");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PartMallAllOrderAdapter(R.layout.item_parts_mall_all_order_title, null);
        // Set before the adapter is attached, so rows are drawn for this order type from the first
        // bind.
        mAdapter.setOrderType(mOrderType);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A search runs only on the keyboard's editor action; typing alone sends nothing.
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                search();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the layout_goods_more child reacts; other child clicks fall through and do
                // nothing.
                if (view.getId() == R.id.layout_goods_more) {
                    // Without mall permission "B001" the user gets a toast and no screen opens.
                    if (!CheckPermission.getMallPermission("B001")) {
                        Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent(PartsMallOrderSearchActivity.this, PartsMallOrderDetailsActivity.class);
                    intent.putExtra("id", mAdapter.getItem(position).getId());
                    intent.putExtra("orderType", mOrderType);
                    startActivity(intent);
                }
            }
        });
    }

    private void search() {
        Map<String, Object> map = new HashMap<>();
        // An empty status asks for orders of every status.
        map.put("status", "");
        // The keyword is trimmed; an empty field still sends a request with an empty kw.
        map.put("kw", etInput.getText().toString().trim());
        map.put("orderType", mOrderType);
        map.put("page", 1);
        // Only page 1 with count 50 is fetched, so a search with more hits shows just the first
        // 50.
        map.put("count", 50);
        BaseObserver<PartsMallOrderBean> observer = new BaseObserver<PartsMallOrderBean>(this, true) {
            @Override
            public void onSuccess(PartsMallOrderBean bean) {
                // Each search replaces the previous results; the empty view is set only when the
                // list is null or empty.
                mAdapter.setNewData(bean.getList());
                if (bean.getList() == null || bean.getList().size() == 0) {
                    mAdapter.setEmptyView(showEmptyView());
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrder(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
