/*
 * Lists the shop's past orders in pages of ten, filtered by the search box, through
 * OperatePresenter rather than calling the service directly. queryHistory packs mPage and the
 * search text into a map for the presenter. The presenter answers through loadData or loadFail on
 * this activity as its ILoadView. loadData acts only on the list type and replaces the adapter's
 * rows with the response.
 */
package com.calrovex.dms.activitys.operate.car_customer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.calrovex.dms.R;
import com.calrovex.dms.adapters.OperateHistoryOrderAdapter;
import com.calrovex.dms.bean.OperateHistoryOrderListBean;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.Map;

/**
 * Maintenance history lookup (operate menu A051): the shop's past orders, searched by plate
 * number or customer, paged.
 */
public class OperateMaintenanceHistoryActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    private MyTitleBar titleBar;
    private EditText etInput;
    private SpringView springView;
    private RecyclerView recyclerView;
    private OperateHistoryOrderAdapter mAdapter;
    /**
     * Page to request. Refresh and search set it to 1, and load-more increments it before each
     * request.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_maintenance_history);
        titleBar = findViewById(R.id.titleBar);
        etInput = findViewById(R.id.et_input);
        springView = findViewById(R.id.springView);
        recyclerView = findViewById(R.id.recyclerView);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        // The activity is passed twice: as the context and as the ILoadView that receives the
        // results.
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        titleBar.setTitle("保养历史");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OperateHistoryOrderAdapter(R.layout.item_operate_history_order, null);
        recyclerView.setAdapter(mAdapter);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        // The first load and keyboard searches pass true for loading, and pull gestures pass
        // false; the flag is only forwarded to the presenter.
        queryHistory(true);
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
                queryHistory(false);
            }

            @Override
            public void onLoadmore() {
                // Incremented before the request, so after page 1 a pull up asks for page 2.
                mPage++;
                queryHistory(false);
            }
        });
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                mPage = 1;
                queryHistory(true);
            }
        });
    }

    private void queryHistory(boolean loading) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        map.put("limit", 10);
        map.put("name", etInput.getText().toString().trim());
        // mPage reaches the presenter both as its own argument and inside the map.
        mvpPresenter.queryOperateHistoryOrder(mPage, map, loading);
    }

    @Override
    public void loadData(Object data, String type) {
        // The pull animation is stopped for every result type, before the type is checked; results
        // of any type other than list change nothing else.
        springView.onFinishFreshAndLoad();
        if ("list".equals(type)) {
            OperateHistoryOrderListBean bean = (OperateHistoryOrderListBean) data;
            // Replaces the rows with this response's items. A null or empty list also gets the
            // empty view.
            mAdapter.setNewData(bean.getItems());
            if (bean.getItems() == null || bean.getItems().size() == 0) {
                mAdapter.setEmptyView(showEmptyView());
            }
        }
    }

    @Override
    public void loadFail(String msg, String type) {
        springView.onFinishFreshAndLoad();
    }
}
