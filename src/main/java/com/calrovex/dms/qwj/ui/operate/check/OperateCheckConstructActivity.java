/*
 * Lists the construction items of one check sheet, like the construction-items screen, and adds a
 * confirm button. Both requests send the same body, built by idMap from the "id" extra: the list
 * query and confirmWorking. The observers passed to addSubscription handle both answers, so
 * loadData and loadFail stay empty. A successful confirm closes the screen.
 */
package com.calrovex.dms.qwj.ui.operate.check;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.check.OperateCheckConstructInfo;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Confirms the construction of a checked sheet (确认施工), opened with the check sheet's "id" from
 * the check list and the check details: the items to work on, and "确认施工".
 */
public class OperateCheckConstructActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    RecyclerView list;
    TextView confirmTxt;

    private String id = "";
    /**
     * Reuses the construction-items adapter so rows look the same on both screens.
     */
    private final CheckConstructProjectActivity.ItemAdapter adapter = new CheckConstructProjectActivity.ItemAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_check_construct);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The id is sent as "sheetID", the same key the construction-items screen uses.
        id = StringUtils.getNullOrString(extras.getString("id"));
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        list = findViewById(R.id.list);
        confirmTxt = findViewById(R.id.txt_confirm);
        titleView.setTitle("确认施工");
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        mvpPresenter.addSubscription(RetrofitUtil.getInstance().getApiService().queryWorkingList(idMap()),
                new BaseObserver<List<OperateCheckConstructInfo>>(this, true) {
                    @Override
                    public void onSuccess(List<OperateCheckConstructInfo> items) {
                        adapter.setNewData(items);
                        if (items == null || items.size() == 0) {
                            adapter.setEmptyView(showEmptyView());
                        }
                    }
                });
    }

    /**
     * Builds a new map for each request, holding only "sheetID".
     */
    private Map<String, Object> idMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", id);
        return map;
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        confirmTxt.setOnClickListener(v -> {
            // Double-tap guard keyed by the view id, so one confirmation is sent per tap burst.
            if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                return;
            }
            mvpPresenter.addSubscription(RetrofitUtil.getInstance().getApiService().confirmWorking(idMap()),
                    new BaseObserver<Object>(this, true) {
                        @Override
                        public void onSuccess(Object o) {
                            Toast.makeText(context, "确认成功", Toast.LENGTH_SHORT).show();
                            // The screen closes only after success; a failure leaves it open to
                            // confirm again.
                            finish();
                        }
                    });
        });
    }

    @Override
    public void loadData(Object data, String tag) {
    }

    @Override
    public void loadFail(String message, String tag) {
    }
}
