/*
 * Lets the user pick an insurer from a server list and hands the choice back to the caller through
 * the activity result. The views are looked up before super.onCreate. initData then creates the
 * adapter and runs the first query, and setListener registers a click listener on that adapter, so
 * it has to run after initData. Each query sends the trimmed search text and replaces the whole
 * list with the response.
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
import com.calrovex.dms.bean.OperateInsurerBean;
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
 * Insurer picker of the add-car and edit-car forms: lists the insurance companies (searchable by
 * name) and returns the chosen one with result code 100 ("insurerId", "insurerName").
 */
public class OperateSelectInsurerActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private EditText etInput;
    private RecyclerView recyclerView;
    /**
     * Created in initData. setListener dereferences it, so the hooks must keep that order.
     */
    private InsurerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and views are set before super.onCreate, so they are already assigned if the
        // base class invokes the setup hooks from there.
        setContentView(R.layout.activity_operate_select_insurer);
        titleBar = findViewById(R.id.titleBar);
        etInput = findViewById(R.id.et_input);
        recyclerView = findViewById(R.id.recyclerView);
        super.onCreate(savedInstanceState);
    }

    /**
     * No extras are read; the picker needs no input from the caller.
     */
    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        titleBar.setTitle("选择保险公司");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the first query fills it.
        mAdapter = new InsurerAdapter(R.layout.item_two_line, null);
        recyclerView.setAdapter(mAdapter);
        queryInsurers();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The keyboard's search action re-runs the query with whatever text is currently in the
        // box.
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                queryInsurers();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the bean is the one shown in the
                // tapped row.
                OperateInsurerBean bean = mAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("insurerId", bean.getId());
                intent.putExtra("insurerName", bean.getName());
                // The caller must match code 100 in its result handling and read the extras by
                // these two keys.
                setResult(100, intent);
                finish();
            }
        });
    }

    private void queryInsurers() {
        Map<String, Object> map = new HashMap<>();
        // Trimmed, so a box holding only spaces sends the same empty name as the first load does.
        map.put("name", etInput.getText().toString().trim());
        BaseObserver<List<OperateInsurerBean>> observer = new BaseObserver<List<OperateInsurerBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateInsurerBean> list) {
                // setNewData runs even for a null or empty result, so rows left from the previous
                // search are cleared. The empty view is added only after that.
                mAdapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    mAdapter.setEmptyView(showEmptyView());
                }
            }
        };
        // The request runs on the IO scheduler and the result arrives on the main thread, which
        // the adapter updates in onSuccess need.
        RetrofitUtil.getInstance().getApiService().queryOperateInsurer(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** Insurer rows: the company name. */
    private static class InsurerAdapter extends BaseQuickAdapter<OperateInsurerBean, BaseViewHolder> {
        InsurerAdapter(int layoutResId, List<OperateInsurerBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OperateInsurerBean item) {
            helper.setText(R.id.tv_item_title, item.getName());
            // setGone with false hides the second text line, because each row shows only the name.
            helper.setGone(R.id.tv_item_content, false);
        }
    }
}
