/*
 * Lists stock-take records under two tabs: counts and gains/losses. The two tabs share one list
 * and one adapter. initData binds the views, attaches the adapter and opens the counts tab.
 * setListener wires the back button and both tabs to showTab. Each showTab call re-colours the
 * tabs, then asks the matching endpoint for the first 100 records of the logged-in ERP customer
 * and replaces whatever the list showed before.
 */
package com.calrovex.dms.qwj.ui.znc;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.newbean.StockRecordObject;
import com.calrovex.dms.httputils.ErpBaseObserver;
import com.calrovex.dms.httputils.ErpRetrofitUtil;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The smart warehouse's stock-take records (盘点记录, mall "mine"): the counts, or the resulting
 * gains and losses (损益).
 */
public class StockCheckRecordActivity extends BaseActivity {

    MyTitleBar titleView;
    TextView countTabTxt;
    TextView lossTabTxt;
    RecyclerView list;

    /** False for the counts, true for gains and losses. */
    private boolean isLoss = false;
    /**
     * One adapter serves both tabs, so switching tabs replaces its rows with setNewData rather
     * than adding to them.
     */
    private final RecordAdapter adapter = new RecordAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData looks up views with findViewById, so the layout is set before super.onCreate
        // runs.
        setContentView(R.layout.activity_stock_check_record);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        countTabTxt = findViewById(R.id.txt_tab_count);
        lossTabTxt = findViewById(R.id.txt_tab_loss);
        list = findViewById(R.id.list);
        titleView.setTitle("盘点记录");
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        showTab(false);
    }

    /**
     * Runs at start-up and on every tab tap, so tapping the tab already shown fetches its records
     * again.
     */
    private void showTab(boolean loss) {
        isLoss = loss;
        // The chosen tab takes color_FF8113 and the other takes color_3C3C3C; for example,
        // showTab(true) gives lossTabTxt color_FF8113.
        countTabTxt.setTextColor(ContextCompat.getColor(this, loss ? R.color.color_3C3C3C : R.color.color_FF8113));
        lossTabTxt.setTextColor(ContextCompat.getColor(this, loss ? R.color.color_FF8113 : R.color.color_3C3C3C));
        Map<String, Object> map = new HashMap<>();
        map.put("customer_id", ShareUtils.getErpId());
        // Only page 1, with up to 100 records, is ever requested.
        map.put("page", 1);
        map.put("limit", 100);
        (loss ? ErpRetrofitUtil.getInstance().getApiService().stockRecordSyList(map)
                : ErpRetrofitUtil.getInstance().getApiService().stockRecordList(map))
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErpBaseObserver<StockRecordObject>(this, true) {
                    @Override
                    public void onSuccess(StockRecordObject object) {
                        // A null response is handled like a missing list, so it ends in the empty
                        // view instead of a NullPointerException.
                        List<StockRecordObject.ListBean> items = object == null ? null : object.getList();
                        adapter.setNewData(items);
                        // An empty result from either tab brings up the empty view.
                        if (items == null || items.isEmpty()) {
                            adapter.setEmptyView(showEmptyView());
                        }
                    }
                });
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        countTabTxt.setOnClickListener(v -> showTab(false));
        lossTabTxt.setOnClickListener(v -> showTab(true));
    }

    /** One record: its number, then who made it and when. */
    private static class RecordAdapter extends BaseQuickAdapter<StockRecordObject.ListBean, BaseViewHolder> {
        RecordAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, StockRecordObject.ListBean item) {
            // getNullOrString guards every field before display; the second line reads "制单人 ",
            // then the creator, two spaces and the creation time.
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getOrder_sn()));
            helper.setText(R.id.txt_row_content, "制单人 " + StringUtils.getNullOrString(item.getCreated_name()) + "  " + StringUtils.getNullOrString(item.getCreated_at()));
        }
    }
}
