/*
 * Lets the user change the quantities of one order's goods and save the whole list back.
 * mOrderType chooses the sales-order endpoints (1) or the return-order ones (any other value), as
 * on the stock-out screen. initData loads the details into the shared GoodsAdapter. A row tap
 * opens a number dialog that writes the new count straight into that row's bean. Save serializes
 * the adapter's current list as JSON, so only the edits made since loading are sent, all at once.
 * The screen closes once the server accepts.
 */
package com.calrovex.dms.activitys.parts_mall.warehouse;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.PartsMallSalesOrderWarehouseDetailsBean;
import com.calrovex.dms.httputils.ErpBaseObserver;
import com.calrovex.dms.httputils.ErpRetrofitUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Change of a smart-warehouse sales order ("orderType" 1) or return order (otherwise) from the
 * order's details ("id"): the goods' quantities are edited (tap a row) and the order is saved.
 */
public class PartsMallSalesOrderUpdateActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private TextView tvOrderCode;
    private RecyclerView recyclerView;
    private TextView tvSave;
    /**
     * This reuses the stock-out screen's row binding, so an edited quantity shows up in the same
     * "x" position.
     */
    private PartsMallSalesOrderOutOrInWarehouseActivity.GoodsAdapter mAdapter;

    private String mId;
    private int mOrderType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate because the base-invoked overrides read them.
        setContentView(R.layout.activity_parts_mall_sales_order_update);
        titleBar = findViewById(R.id.titleBar);
        tvOrderCode = findViewById(R.id.tv_order_code);
        recyclerView = findViewById(R.id.recyclerView);
        tvSave = findViewById(R.id.tv_save);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mId = extras.getString("id");
            // Defaults to 1 when the key is absent. It stays 0, the return-order path, when the
            // intent has no extras.
            mOrderType = extras.getInt("orderType", 1);
        }
    }

    @Override
    protected void initData() {
        titleBar.setTitle("修改订单");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PartsMallSalesOrderOutOrInWarehouseActivity.GoodsAdapter(R.layout.item_two_line, null);
        recyclerView.setAdapter(mAdapter);
        queryDetails();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // mAdapter is only created in initData, so this line depends on initData having run before
        // setListener.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                final PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean item = mAdapter.getItem(position);
                final EditText input = new EditText(PartsMallSalesOrderUpdateActivity.this);
                // TYPE_CLASS_NUMBER without sign or decimal flags limits the keyboard to whole,
                // non-negative numbers.
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The dialog opens holding the row's current count.
                input.setText(StringUtils.getNullOrStringNum(item.getCount()));
                new AlertDialog.Builder(PartsMallSalesOrderUpdateActivity.this)
                        .setTitle("修改数量")
                        .setView(input)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The typed text is stored in the bean as it is, without parsing.
                                // Clearing the field stores an empty string, which save then
                                // sends.
                                item.setCount(input.getText().toString().trim());
                                // Only this row is redrawn. The edit lives in the adapter's data
                                // and reaches the server only when Save is pressed.
                                mAdapter.notifyItemChanged(position);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                save();
            }
        });
    }

    private void queryDetails() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", mId);
        map.put("customer_id", ShareUtils.getErpId());
        ErpBaseObserver<PartsMallSalesOrderWarehouseDetailsBean> observer = new ErpBaseObserver<PartsMallSalesOrderWarehouseDetailsBean>(this, true) {
            @Override
            public void onSuccess(PartsMallSalesOrderWarehouseDetailsBean bean) {
                tvOrderCode.setText("单号：" + StringUtils.getNullOrString(bean.getOrder_sn()));
                mAdapter.setNewData(bean.getDetail());
            }
        };
        if (mOrderType == 1) {
            ErpRetrofitUtil.getInstance().getApiService().queryPartsMallSalesOrderWarehouseDetails(map)
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else {
            ErpRetrofitUtil.getInstance().getApiService().queryPartsMallSalesReturnOrderWarehouseDetails(map)
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        }
    }

    private void save() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", mId);
        map.put("customer_id", ShareUtils.getErpId());
        // detail is the Gson JSON of every row as currently held, including unchanged ones. For
        // example, two rows where only the second count went from 2 to 5 are both sent, the second
        // carrying "5".
        map.put("detail", new Gson().toJson(mAdapter.getData()));
        // Both branches send the same map; they differ only in endpoint and in the reply type
        // declared for the observer.
        if (mOrderType == 1) {
            ErpBaseObserver<Object> observer = new ErpBaseObserver<Object>(this, true) {
                @Override
                public void onSuccess(Object data) {
                    Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
            };
            ErpRetrofitUtil.getInstance().getApiService().queryPartsMallSalesOrderWarehouseUpdate(map)
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else {
            // The ReturnObject reply is not read. Success alone triggers the message and close.
            ErpBaseObserver<PartsMallSalesOrderWarehouseDetailsBean.ReturnObject> observer = new ErpBaseObserver<PartsMallSalesOrderWarehouseDetailsBean.ReturnObject>(this, true) {
                @Override
                public void onSuccess(PartsMallSalesOrderWarehouseDetailsBean.ReturnObject data) {
                    Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
            };
            ErpRetrofitUtil.getInstance().getApiService().queryPartsMallSalesReturnOrderWarehouseUpdate(map)
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        }
    }
}
