/*
 * Lists one supplier's advance payments, leaving out the ones already in use, and returns the one
 * the user taps. getBundleExtras takes the supplier and the used list. initData asks the presenter
 * for page 1, and the presenter answers through loadData under the tag "list". A tap sends that
 * row back to the caller and closes the screen.
 */
package com.calrovex.dms.qwj.ui.operate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.OperateDepositListObject;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OtherPresenter;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks a supplier advance payment to offset a purchase settlement. Opened for a result with
 * the "supplierID" and the advances already used ("data"); the chosen one goes back with result
 * code 522 as "depositData".
 */
public class OperaterProcureDepositListActivity extends BaseMvpActivity<OtherPresenter> implements ILoadView {

    MyTitleBar titleView;
    RecyclerView list;

    private String supplierID = "";
    /**
     * Starts as an empty list, so a missing "data" extra means no advance is filtered out.
     */
    private List<OperateDepositListObject> used = new ArrayList<>();
    private final AdvanceAdapter adapter = new AdvanceAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operater_procure_deposit_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OtherPresenter createPresenter() {
        return new OtherPresenter(this, this);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        supplierID = StringUtils.getNullOrString(extras.getString("supplierID"));
        if (extras.getSerializable("data") != null) {
            // The cast is unchecked. The caller must pass a List of OperateDepositListObject,
            // because the filter calls getID on each element.
            used = (List<OperateDepositListObject>) extras.getSerializable("data");
        }
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        list = findViewById(R.id.list);
        titleView.setTitle("选择预付款");
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        Map<String, Object> map = new HashMap<>();
        map.put("supplierID", supplierID);
        // Only the first page is asked for. The returned list is shown whole, after filtering.
        mvpPresenter.queryOperateAdvanceList(1, map, true);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent();
            // The row object goes back as a Serializable extra. The caller reads it under
            // "depositData" when the result code is 522.
            intent.putExtra("depositData", adapter.getItem(position));
            setResult(522, intent);
            finish();
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadData(Object data, String tag) {
        // Other tags from the shared presenter are ignored here.
        if (!tag.equals("list")) {
            return;
        }
        // Advances already offset on the settlement are not offered again.
        List<OperateDepositListObject> items = new ArrayList<>();
        // Each row is compared against every used advance by ID using StringUtils.isEquals. For
        // example, with used ID "A" and answer rows "A" and "B", only "B" is listed.
        for (OperateDepositListObject item : (List<OperateDepositListObject>) data) {
            boolean isUsed = false;
            for (OperateDepositListObject u : used) {
                if (StringUtils.isEquals(u.getID(), item.getID())) {
                    isUsed = true;
                    break;
                }
            }
            if (!isUsed) {
                items.add(item);
            }
        }
        adapter.setNewData(items);
        // If every advance is already used, or none come back, the empty view is shown.
        if (items.isEmpty()) {
            adapter.setEmptyView(showEmptyView());
        }
    }

    @Override
    public void loadFail(String message, String tag) {
    }

    /** One advance payment: its code and remaining money. */
    private static class AdvanceAdapter extends BaseQuickAdapter<OperateDepositListObject, BaseViewHolder> {
        AdvanceAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, OperateDepositListObject item) {
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getCode()));
            // The remaining money is labelled 余额 and prefixed with "¥".
            helper.setText(R.id.txt_row_content, "余额 ¥" + StringUtils.getNullOrStringNum(item.getMoney()));
        }
    }
}
