/*
 * Sends a return request for one order, built from the "id" and "orderType" extras and a typed
 * reason. Nothing goes out until the trimmed reason is non-empty. After a successful reply the
 * screen shows a message and closes. Unlike the stock-out and change screens, it talks to
 * RetrofitUtil and BaseObserver rather than the Erp client, and sends no customer or user id.
 */
package com.calrovex.dms.activitys.parts_mall.warehouse;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Return of a shipped smart-warehouse sales order ("id", "orderType"), from its details or the
 * shipped list: a return is requested with its reason.
 */
public class PartsMallSalesOrderReturnGoodsActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private EditText etReason;
    private TextView tvSubmit;
    private String mId;
    /**
     * This value is not used for branching here; it is only forwarded to the server as
     * "orderType".
     */
    private int mOrderType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate because the overrides the base class invokes read
        // them.
        setContentView(R.layout.activity_parts_mall_sales_order_return_goods);
        titleBar = findViewById(R.id.titleBar);
        etReason = findViewById(R.id.et_reason);
        tvSubmit = findViewById(R.id.tv_submit);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mId = extras.getString("id");
            // Defaults to 1 when the key is absent. It stays 0 when the intent has no extras at
            // all.
            mOrderType = extras.getInt("orderType", 1);
        }
    }

    @Override
    protected void initData() {
        titleBar.setTitle("退货");
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                submit();
            }
        });
    }

    private void submit() {
        // Trimming first means input made only of spaces counts as empty and is rejected with a
        // message, not sent.
        String reason = etReason.getText().toString().trim();
        if (StringUtils.isEmpty(reason)) {
            Toast.makeText(context, "请输入退货原因", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", mId);
        map.put("orderType", mOrderType);
        map.put("reason", reason);
        BaseObserver<Object> observer = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object data) {
                Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        };
        // A single endpoint handles both order types; the type travels inside the map.
        RetrofitUtil.getInstance().getApiService().queryPartsMallSalesOrderWarehouseReturn(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
