/*
 * Lists the shop's suppliers ten at a time with pull-to-refresh, load-more and a name search, and
 * opens the add-supplier form from the title bar. mPage is shared by all entry points. onResume,
 * refresh and search reset it to 1 before querying, load-more keeps it, and querySuppliers
 * advances it after each page that returns rows. Because the first load happens in onResume,
 * coming back from the add form reloads the list from page 1.
 */
package com.calrovex.dms.activitys.operate.supplier;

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
import com.calrovex.dms.bean.OperateSupplierListBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.ui.operate.purchase.AddSuppliersActivity;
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
 * Supplier management (operate menu F022): a paged, searchable list of the shop's suppliers,
 * reloaded on resume; the title bar's right action opens the add-supplier form.
 */
public class OperateSupplierManageActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private EditText etInput;
    private SpringView springView;
    private RecyclerView recyclerView;
    private SupplierAdapter mAdapter;
    /**
     * The next page to request, starting at 1; it is only advanced after a page that came back
     * with rows.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_supplier_manage);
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
        titleBar.setTitle("供应商管理");
        titleBar.setRightTextResource("新增");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SupplierAdapter(R.layout.item_two_line, null);
        recyclerView.setAdapter(mAdapter);
        springView.setHeader(new DefaultHeader(this));
        // The header and footer make the SpringView offer pull-to-refresh and pull-to-load; both
        // animations must be stopped with onFinishFreshAndLoad when a request ends.
        springView.setFooter(new DefaultFooter(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset before querying so that the first start, or a return from the add form, reloads
        // page 1 instead of appending to the old rows.
        mPage = 1;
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
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OperateSupplierManageActivity.this, AddSuppliersActivity.class));
            }
        });
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                querySuppliers();
            }

            @Override
            public void onLoadmore() {
                // Load-more leaves mPage alone, so it asks for the page after the last one that
                // had rows.
                querySuppliers();
            }
        });
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                mPage = 1;
                querySuppliers();
            }
        });
    }

    private void querySuppliers() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        map.put("limit", 10);
        // The search text is sent with every page, so load-more keeps the current filter; a new
        // search starts again at page 1.
        map.put("name", etInput.getText().toString().trim());
        BaseObserver<OperateSupplierListBean> observer = new BaseObserver<OperateSupplierListBean>(this, true) {
            @Override
            public void onSuccess(OperateSupplierListBean bean) {
                // Called first on success and also in onFailure, so the spring animation stops
                // whatever the outcome.
                springView.onFinishFreshAndLoad();
                List<OperateSupplierListBean.ItemsBean> items = bean.getItems();
                if (items != null && items.size() > 0) {
                    // Page 1 replaces the list and later pages append. Example: page 1 returns 10
                    // rows and mPage becomes 2. Load-more then returns 3 rows, they are appended
                    // and mPage becomes 3. The next load-more gets none, shows the no-more-data
                    // dialog and leaves mPage at 3.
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
                super.onFailure(error);
                springView.onFinishFreshAndLoad();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateSupplierList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** Supplier rows: name, then contact and phone. */
    private static class SupplierAdapter extends BaseQuickAdapter<OperateSupplierListBean.ItemsBean, BaseViewHolder> {
        SupplierAdapter(int layoutResId, List<OperateSupplierListBean.ItemsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OperateSupplierListBean.ItemsBean item) {
            // A missing name shows a placeholder. Contact and phone each pass through
            // getNullOrString and are joined with two spaces.
            helper.setText(R.id.tv_item_title, StringUtils.isEmpty(item.getSupplierName()) ? "暂无" : item.getSupplierName());
            helper.setText(R.id.tv_item_content, StringUtils.getNullOrString(item.getContactor()) + "  " + StringUtils.getNullOrString(item.getMobilePhone()));
        }
    }
}
