/*
 * Pushes one order's completion report to its car owner. getExtras keeps the bill sheet id. A tap
 * on the push button that passes the double-click check sends that id as "sheetId" to
 * pushCompleteReport, and a successful reply shows a toast on the main thread.
 */
package com.calrovex.dms.activitys.operate;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * "发送给车主" of the repair, wash and sale details ("id" = the order's bill sheet id): pushes the
 * order's completion report to the car owner and says "推送成功".
 */
public class OperateOrderPushReportActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private TextView tvPush;
    private String mSheetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_order_push_report);
        titleBar = findViewById(R.id.titleBar);
        tvPush = findViewById(R.id.txt_push);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras, mSheetId stays null, and push() puts that null into the request map.
            mSheetId = extras.getString("id");
        }
    }

    @Override
    protected void initData() {
        titleBar.setTitle("发送给车主");
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that NoDoubleClickUtils flags as a repeat for this view id sends nothing,
                // so a quick double press makes a single request.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                push();
            }
        });
    }

    private void push() {
        Map<String, Object> map = new HashMap<>();
        map.put("sheetId", mSheetId);
        BaseObserver<Object> observer = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object data) {
                Toast.makeText(context, "推送成功", Toast.LENGTH_SHORT).show();
            }
        };
        // The work runs on io and onSuccess runs on the main thread, where the Toast has to be
        // shown.
        RetrofitUtil.getInstance().getApiService().pushCompleteReport(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
