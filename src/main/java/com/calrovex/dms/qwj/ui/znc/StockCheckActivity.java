/*
 * Lists stock parts by keyword and saves a counted quantity for a tapped part. search posts the
 * customer id, page 1, a limit of 100 and the keyword to the ERP service, then replaces the rows.
 * A tap opens askCount, whose 保存 button passes the typed text to saveCount. saveCount posts that
 * count with the part's parts id and location id. A successful save runs search again, so the list
 * shows the stored numbers.
 */
package com.calrovex.dms.qwj.ui.znc;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.newbean.StockObject;
import com.calrovex.dms.httputils.ErpBaseObserver;
import com.calrovex.dms.httputils.ErpRetrofitUtil;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Stock take of the smart warehouse (库存盘点, mall "mine"): the parts found by the search; a
 * tapped part takes its counted quantity, which is saved at once.
 */
public class StockCheckActivity extends BaseActivity {

    MyTitleBar titleView;
    EditText inputEdt;
    RecyclerView list;

    /**
     * Rows are drawn with StockInquireActivity's adapter.
     */
    private final StockInquireActivity.StockAdapter adapter = new StockInquireActivity.StockAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_stock_check);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        inputEdt = findViewById(R.id.edt_input);
        list = findViewById(R.id.list);
        titleView.setTitle("库存盘点");
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        search();
    }

    private void search() {
        Map<String, Object> map = new HashMap<>();
        map.put("customer_id", ShareUtils.getErpId());
        // Always page 1 with a limit of 100, so at most 100 parts are listed and there is no
        // paging.
        map.put("page", 1);
        map.put("limit", 100);
        map.put("keyword", StringUtils.getNullOrString(inputEdt.getText().toString().trim()));
        ErpRetrofitUtil.getInstance().getApiService().stockGoods(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErpBaseObserver<StockObject>(this, true) {
                    @Override
                    public void onSuccess(StockObject object) {
                        // A null reply or a null list clears the rows and shows the empty view.
                        List<StockObject.ListBean> items = object == null ? null : object.getList();
                        adapter.setNewData(items);
                        if (items == null || items.isEmpty()) {
                            adapter.setEmptyView(showEmptyView());
                        }
                    }
                });
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        new KeyboardSearchUtils(inputEdt).setEditorAction(this::search);
        // The row's part object is captured here and later gives the ids used by saveCount.
        adapter.setOnItemClickListener((a, view, position) -> askCount(adapter.getItem(position)));
    }

    private void askCount(StockObject.ListBean part) {
        EditText countEdt = new EditText(this);
        // The number input type lets the keyboard enter digits only.
        countEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The dialog opens with the part's current count, so saving without editing sends that
        // same number.
        countEdt.setText(StringUtils.getNullOrString(part.getNum()));
        new android.app.AlertDialog.Builder(this)
                .setTitle("盘点数量")
                .setView(countEdt)
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", (dialog, which) -> saveCount(part, countEdt.getText().toString().trim()))
                .show();
    }

    private void saveCount(StockObject.ListBean part, String count) {
        // An empty entry is refused with a message and nothing is sent. The dialog has already
        // closed by then.
        if (StringUtils.isEmpty(count)) {
            Toast.makeText(context, "请输入盘点数量", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("customer_id", ShareUtils.getErpId());
        // The count is saved per part and location, both taken from the tapped row. The count is
        // sent as the typed string.
        map.put("parts_id", part.getParts_id());
        map.put("location_id", part.getLocation_id());
        map.put("num", count);
        ErpRetrofitUtil.getInstance().getApiService().saveStockNumber(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErpBaseObserver<Object>(this, true) {
                    @Override
                    public void onSuccess(Object o) {
                        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                        // The search runs again with the current keyword, so the list shows the
                        // saved count.
                        search();
                    }
                });
    }
}
