/*
 * Lists maintenance orders a page at a time under a money total, with a keyword search. pageNo is
 * the shared cursor: search and pull-to-refresh reset it to 1, the adapter's load-more raises it,
 * and a failed page lowers it again. request always fetches the list page, and on page 1 it also
 * fetches the total. Both calls use params built from the current pageNo and search text. Tapping
 * a row opens MaintenanceDetailsActivity with that row's id.
 */
package com.calrovex.dms.lf.ui.maintenance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.maintenance.MaintenanceListObject;
import com.calrovex.dms.lf.bean.maintenance.MaintenanceManagerSumObject;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Maintenance and repair income of customers (客户收入管理【保养/维修】, menu A084): the totals and
 * the maintenance orders, paged, with a search; an order opens MaintenanceDetailsActivity.
 */
public class MaintenanceListActivity extends BaseActivity {

    MyTitleBar titleView;
    TextView totalTxt;
    EditText inputEdt;
    SpringView refreshLayout;
    RecyclerView list;

    /**
     * Pages count from 1, and every request reads this field through params at call time.
     */
    private int pageNo = 1;
    /**
     * With totalSize 45, the pages load 20, 20 and 5 rows. After the third, 45 <= 45, so
     * loadMoreEnd stops further loading.
     */
    private final int pageSize = 20;
    private final OrderAdapter adapter = new OrderAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_maintenance_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        totalTxt = findViewById(R.id.txt_total);
        inputEdt = findViewById(R.id.edt_input);
        refreshLayout = findViewById(R.id.layout_refresh);
        list = findViewById(R.id.list);
        titleView.setTitle("客户收入管理");
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        request(true);
    }

    private Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        // The keywords are read when each request is built, so load-more pages use whatever is
        // typed at that moment.
        map.put("keywords", StringUtils.getNullOrString(inputEdt.getText().toString().trim()));
        return map;
    }

    private void request(boolean showLoading) {
        // The total is fetched only with page 1. It follows a new search or refresh but is not
        // fetched again while paging.
        if (pageNo == 1) {
            RetrofitUtil.getInstance().getApiService().queryMaintenanceManagerSumApp(params())
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<MaintenanceManagerSumObject>(this, false) {
                        @Override
                        public void onSuccess(MaintenanceManagerSumObject sum) {
                            // A null result shows ¥0.
                            totalTxt.setText("¥" + (sum == null ? "0" : StringUtils.getNullOrStringNum(sum.getTotalMoney())));
                        }
                    });
        }
        RetrofitUtil.getInstance().getApiService().getMaintenanceList(params())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MaintenanceListObject>(this, showLoading) {
                    @Override
                    public void onSuccess(MaintenanceListObject object) {
                        refreshLayout.onFinishFreshAndLoad();
                        List<MaintenanceListObject.ItemsBean> items = object == null ? null : object.getItems();
                        // Page 1 replaces the rows; later pages append them, and a null item list
                        // on a later page adds nothing.
                        if (pageNo == 1) {
                            adapter.setNewData(items);
                        } else if (items != null) {
                            adapter.addData(items);
                        }
                        if (adapter.getData().isEmpty()) {
                            adapter.setEmptyView(showEmptyView());
                        }
                        // Loading more stops when the response is null or the rows held reach
                        // totalSize. Otherwise loadMoreComplete lets the adapter ask for the next
                        // page.
                        if (object == null || Integer.parseInt(CommonUtils.getNumber(object.getTotalSize())) <= adapter.getData().size()) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        refreshLayout.onFinishFreshAndLoad();
                        // Stepping back makes the next load-more request the same page again, and
                        // page 1 never drops below 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        adapter.loadMoreFail();
                    }
                });
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        // A search from the keyboard restarts at page 1 with a loader, so both the total and the
        // list follow the new keywords.
        new KeyboardSearchUtils(inputEdt).setEditorAction(() -> {
            pageNo = 1;
            request(true);
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                request(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            // pageNo is raised before request runs, because params reads it.
            pageNo++;
            request(false);
        }, list);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(this, MaintenanceDetailsActivity.class);
            // The row's id is passed under "id", the key MaintenanceDetailsActivity reads.
            intent.putExtra("id", adapter.getItem(position).getId());
            startActivity(intent);
        });
    }

    /** One maintenance order: code and plate, then customer, money and date. */
    private static class OrderAdapter extends BaseQuickAdapter<MaintenanceListObject.ItemsBean, BaseViewHolder> {
        OrderAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, MaintenanceListObject.ItemsBean item) {
            // The title is the order code and plate; the content is customer and money, with the
            // bill date on a second line.
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getCode()) + "  " + StringUtils.getNullOrString(item.getPlateNumber()));
            helper.setText(R.id.txt_row_content, StringUtils.getNullOrString(item.getCustomerName()) + "  ¥" + StringUtils.getNullOrStringNum(item.getReceiptsMoney())
                    + "\n" + StringUtils.getNullOrString(item.getBillDate()));
        }
    }
}
