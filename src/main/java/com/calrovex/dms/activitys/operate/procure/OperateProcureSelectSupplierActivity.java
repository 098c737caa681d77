/*
 * Loads suppliers ten to a page through querySuppliers, which sends the page held in mPage and the
 * trimmed search text. It then either replaces or extends the adapter's list. Pull-to-refresh and
 * the keyboard search action reset mPage to 1. Load-more keeps it, because each non-empty page has
 * already advanced it. A tapped row is routed on mType, set once from the intent. Nothing in this
 * class assigns the five view fields, and getExtras already uses etInput, so they must be set
 * before the first hook runs.
 */
package com.calrovex.dms.activitys.operate.procure;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.OperateSupplierListBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.ui.operate.finance.SuppliersPayAddActivity;
import com.calrovex.dms.qwj.ui.operate.purchase.OperateProcureReturnAddOrderActivity;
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
 * Supplier choice at the start of a purchase: a paged, searchable supplier list. By the "type"
 * extra, a tapped supplier opens a new purchase order (no type, menu C0002), a new purchase
 * return ("return", menu C012), a new advance to the supplier ("pay", from the supplier payments), or goes back to the goods filter with RESULT_OK ("ProcureGoods":
 * "supplierId", "supplierName").
 */
public class OperateProcureSelectSupplierActivity extends BaseActivity {

    MyTitleBar titleBar;
    EditText etInput;
    LinearLayout layoutInputOperateBg;
    RecyclerView recyclerView;
    SpringView springView;

    /**
     * Read once from the intent. Null or any unknown value takes the default branch, the new
     * purchase order.
     */
    private String mType;
    private SupplierAdapter mAdapter;
    /**
     * The next page to request, starting at 1. It grows only after a non-empty page arrives, so a
     * failed or empty load asks for the same page again.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_procure_select_supplier);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mType = getIntent().getStringExtra("type");
        etInput.setHint("供应商名称");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("选择供应商");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with null data, which the adapter library treats as an empty list, until the
        // first query fills it.
        mAdapter = new SupplierAdapter(R.layout.item_two_line, null);
        recyclerView.setAdapter(mAdapter);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        // First load: mPage is still 1, so the result replaces the empty list.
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
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the reply replace the list rather than be appended.
                mPage = 1;
                querySuppliers();
            }

            @Override
            public void onLoadmore() {
                // mPage already points past the last loaded page, so no increment is needed here.
                querySuppliers();
            }
        });
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // A new search restarts at page 1 with the current text, replacing the old
                // results.
                mPage = 1;
                querySuppliers();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OperateSupplierListBean.ItemsBean bean = mAdapter.getItem(position);
                Intent intent;
                // ProcureGoods and pay both finish this screen. Return and the default open the
                // next screen and leave this list on the stack.
                if ("ProcureGoods".equals(mType)) {
                    intent = new Intent();
                    intent.putExtra("supplierId", bean.getId());
                    intent.putExtra("supplierName", bean.getSupplierName());
                    // The caller reads supplierId and supplierName from this result.
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                } else if ("return".equals(mType)) {
                    intent = new Intent(OperateProcureSelectSupplierActivity.this, OperateProcureReturnAddOrderActivity.class);
                } else if ("pay".equals(mType)) {
                    intent = new Intent(OperateProcureSelectSupplierActivity.this, SuppliersPayAddActivity.class);
                    intent.putExtra("data", bean);
                    startActivity(intent);
                    finish();
                    return;
                } else {
                    intent = new Intent(OperateProcureSelectSupplierActivity.this, OperateProcureAddOrderActivity.class);
                }
                // Shared by the return and default branches: the whole supplier row is passed as
                // data.
                intent.putExtra("data", bean);
                startActivity(intent);
            }
        });
    }

    private void querySuppliers() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        // Page size 10; an empty search box sends an empty name.
        map.put("limit", 10);
        map.put("name", etInput.getText().toString().trim());
        BaseObserver<OperateSupplierListBean> observer = new BaseObserver<OperateSupplierListBean>(this, true) {
            @Override
            public void onSuccess(OperateSupplierListBean bean) {
                // Stops both the refresh and load-more indicators, whatever the reply holds.
                springView.onFinishFreshAndLoad();
                List<OperateSupplierListBean.ItemsBean> items = bean.getItems();
                // Trace: page 1 returns 10 rows, which replace the list, and mPage becomes 2.
                // Load-more then returns 4, which are appended, and mPage becomes 3. The next
                // load-more returns none, so the dialog shows and mPage stays 3.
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
    static class SupplierAdapter extends BaseQuickAdapter<OperateSupplierListBean.ItemsBean, BaseViewHolder> {
        SupplierAdapter(int layoutResId, List<OperateSupplierListBean.ItemsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OperateSupplierListBean.ItemsBean item) {
            // A missing name shows a placeholder. Contact and phone are joined by two spaces.
            helper.setText(R.id.tv_item_title, StringUtils.isEmpty(item.getSupplierName()) ? "暂无" : item.getSupplierName());
            helper.setText(R.id.tv_item_content, StringUtils.getNullOrString(item.getContactor()) + "  " + StringUtils.getNullOrString(item.getMobilePhone()));
        }
    }
}
