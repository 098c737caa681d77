/*
 * Lists customers found by a name search, searching once with the box's current text when the
 * screen opens and again on each keyboard search action, and hands the tapped row back to the
 * caller before closing. The presenter answers through loadData with the tag "list". Failures are
 * ignored, so the list keeps whatever it last showed.
 */
package com.calrovex.dms.qwj.ui.operate.customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.OperateCustomerSaleUsersObject;
import com.calrovex.dms.qwj.adapter.operate.OperateSelcetCustomerAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks the promoting customer (推广客户) for the add-car, add-customer and edit-car forms. The
 * chosen row goes back with result code 999 as the Serializable extra "item".
 */
public class OperateSelectCustomerActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    EditText inputEdt;
    RecyclerView list;

    private final OperateSelcetCustomerAdapter adapter = new OperateSelcetCustomerAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_select_customer);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        inputEdt = findViewById(R.id.edt_input);
        list = findViewById(R.id.list);
        titleView.setTitle("选择推广客户");
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Runs the first search as soon as the list is wired up, so the screen does not open
        // blank. The search box still holds whatever text the layout starts with.
        search();
    }

    private void search() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", StringUtils.getNullOrString(inputEdt.getText().toString().trim()));
        mvpPresenter.queryCustomerInfoSearch(map, true);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        new KeyboardSearchUtils(inputEdt).setEditorAction(this::search);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent();
            // The row is the adapter's item at the tapped position, so it is the object the last
            // search returned for that row.
            intent.putExtra("item", (Serializable) adapter.getItem(position));
            setResult(999, intent);
            finish();
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadData(Object data, String tag) {
        if (tag.equals("list")) {
            List<OperateCustomerSaleUsersObject> items = (List<OperateCustomerSaleUsersObject>) data;
            adapter.setNewData(items);
            // The adapter gets the list even when it is null or empty. Only in that case is the
            // empty view set, so a search with no match shows it instead of a blank list.
            if (items == null || items.size() == 0) {
                adapter.setEmptyView(showEmptyView());
            }
        }
    }

    @Override
    public void loadFail(String message, String tag) {
    }
}
