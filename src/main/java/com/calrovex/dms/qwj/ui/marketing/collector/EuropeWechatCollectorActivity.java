/*
 * Loads the items behind a scanned order code for one sheet, then writes the code off on confirm.
 * params() builds the same two-field body for both the detail request and the write-off request,
 * so both always name the same sheet and code. A successful write-off shows a toast and closes the
 * screen. A failure leaves the screen open for another try.
 */
package com.calrovex.dms.qwj.ui.marketing.collector;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.operate.EuropeWechatCollectorObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.EuropeRetrofitUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Writes off a guest's order code (核销), opened from the collector with the sheet's "orderId"
 * and the scanned "code": the items of the code, and "确认核销".
 */
public class EuropeWechatCollectorActivity extends BaseActivity {

    MyTitleBar titleView;
    TextView codeTxt;
    RecyclerView list;
    TextView confirmTxt;

    /**
     * Sent as "sheetID". It stays empty when no extras arrive.
     */
    private String orderId = "";
    /**
     * Sent as "serviceCode" and also shown in codeTxt as it was scanned.
     */
    private String code = "";
    private final ItemAdapter adapter = new ItemAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_europe_wechat_collector);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderId = StringUtils.getNullOrString(extras.getString("orderId"));
            code = StringUtils.getNullOrString(extras.getString("code"));
        }
    }

    /**
     * A new map is built for each call, so one request never sees fields changed for another.
     */
    private Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", orderId);
        map.put("serviceCode", code);
        return map;
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        codeTxt = findViewById(R.id.txt_code);
        list = findViewById(R.id.list);
        confirmTxt = findViewById(R.id.txt_confirm);
        titleView.setTitle("核销");
        codeTxt.setText(code);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The items are fetched once on open; confirming does not reload them.
        EuropeRetrofitUtil.getInstance().getApiService().europeWechatCollectorDetail(params())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EuropeWechatCollectorObject>(this, true) {
                    @Override
                    public void onSuccess(EuropeWechatCollectorObject object) {
                        // A null answer clears the list instead of failing.
                        adapter.setNewData(object == null ? null : object.getList());
                    }
                });
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        confirmTxt.setOnClickListener(v -> {
            // The guard is keyed by the view id, so a fast second tap on 确认核销 sends no second
            // write-off.
            if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                return;
            }
            EuropeRetrofitUtil.getInstance().getApiService().europeWechatCollector(params())
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Object>(this, true) {
                        @Override
                        public void onSuccess(Object o) {
                            // The screen closes only on success, so a failed write-off can be
                            // confirmed again.
                            Toast.makeText(context, "核销成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
        });
    }

    /** One item of the code: its name and count. */
    private static class ItemAdapter extends BaseQuickAdapter<EuropeWechatCollectorObject.ListBean, BaseViewHolder> {
        ItemAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, EuropeWechatCollectorObject.ListBean item) {
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getItemName()));
            // The count is prefixed with "x"; a count of 2 shows as "x2".
            helper.setText(R.id.txt_row_content, "x" + StringUtils.getNullOrStringNum(item.getNum()));
        }
    }
}
