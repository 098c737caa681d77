/*
 * Shows the shop's customers as a paged list of ten rows, filtered by the text in the search box,
 * and opens the details screen for a tapped row. queryCustomers builds the request from mPage and
 * the search text. Its observer either replaces the list (first page) or appends to it, then
 * advances mPage. Pull-to-refresh and keyboard search reset mPage to 1 first, while load-more
 * reuses the value already advanced.
 */
package com.calrovex.dms.activitys.operate.car_customer;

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
import com.calrovex.dms.bean.OperateCustomerListBean;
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
 * Customer management (operate menu B009, the home's customer tile): a paged, searchable list of
 * the shop's customers. A row opens the customer's details.
 */
public class OperateCustomerManageActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private EditText etInput;
    private SpringView springView;
    private RecyclerView recyclerView;

    private CustomerAdapter mAdapter;
    /**
     * Next page to request, starting at 1. Only a successful non-empty response increments it, so
     * a failed or empty load-more asks for the same page next time.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view and fields are set before super.onCreate, because initData and
        // setListener read these fields and must find them assigned.
        setContentView(R.layout.activity_operate_customer_manage);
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
        titleBar.setTitle("客户管理");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created with null data; the first response fills it through setNewData.
        mAdapter = new CustomerAdapter(R.layout.item_two_line, null);
        recyclerView.setAdapter(mAdapter);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        queryCustomers();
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
                // Refresh restarts at page 1 so that the response replaces the rows instead of
                // appending to them.
                mPage = 1;
                queryCustomers();
            }

            @Override
            public void onLoadmore() {
                // mPage is not incremented here because the previous successful page already moved
                // it on. For example, after page 1 loads mPage is 2, so this requests page 2.
                queryCustomers();
            }
        });
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                mPage = 1;
                queryCustomers();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(OperateCustomerManageActivity.this, OperateCustomerDetailsActivity.class);
                // Passes the tapped row's id under the key id. The position indexes the adapter's
                // data, which is every row received so far.
                intent.putExtra("id", mAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });
    }

    /** Loads page mPage (10 rows); a non-empty page moves mPage on. */
    private void queryCustomers() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        map.put("limit", 10);
        // The trimmed search text is sent with every page, so paging stays within the same filter
        // as long as the box is not edited.
        map.put("name", etInput.getText().toString().trim());
        BaseObserver<OperateCustomerListBean> observer = new BaseObserver<OperateCustomerListBean>(this, true) {
            @Override
            public void onSuccess(OperateCustomerListBean bean) {
                springView.onFinishFreshAndLoad();
                List<OperateCustomerListBean.ItemsBean> items = bean.getItems();
                // Trace: page 1 brings 10 rows, so the list is replaced and mPage becomes 2. A
                // load-more brings 3 rows, which are appended, and mPage becomes 3. The next
                // load-more brings none, so the dialog shows and mPage stays 3.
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
                // super.onFailure runs first, then the pull animation is stopped so the list does
                // not stay in its loading state; mPage is left unchanged.
                super.onFailure(error);
                springView.onFinishFreshAndLoad();
            }
        };
        // The request runs on the io scheduler and the observer runs on the main thread, where it
        // may touch the adapter and the SpringView.
        RetrofitUtil.getInstance().getApiService().queryOperateCustomerList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** Customer rows: name, then phone. */
    private static class CustomerAdapter extends BaseQuickAdapter<OperateCustomerListBean.ItemsBean, BaseViewHolder> {
        CustomerAdapter(int layoutResId, List<OperateCustomerListBean.ItemsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OperateCustomerListBean.ItemsBean item) {
            // An empty or missing name or phone shows 暂无 in place of a blank line.
            helper.setText(R.id.tv_item_title, StringUtils.isEmpty(item.getCustomerName()) ? "暂无" : item.getCustomerName());
            helper.setText(R.id.tv_item_content, StringUtils.isEmpty(item.getMobilePhone()) ? "暂无" : item.getMobilePhone());
        }
    }
}
