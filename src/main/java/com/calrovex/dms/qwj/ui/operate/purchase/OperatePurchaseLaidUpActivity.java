/*
 * Loads the goods lines of one purchase order and posts them back as the stock-in list. initData
 * asks OperatePresenter.queryOperateProcureGoods for the lines of sheetId, and the "goods" answer
 * fills OperatePurchaseLaidUpAdapter. The save button serialises the adapter's current rows to
 * JSON and sends them with the same sheetID through queryOperateProcureLaidup. The "laidup" answer
 * confirms and closes the screen.
 */
package com.calrovex.dms.qwj.ui.operate.purchase;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.OperatePurchaseLaidObject;
import com.calrovex.dms.qwj.adapter.operate.OperatePurchaseLaidUpAdapter;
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
 * Stocks in the goods of a purchase order (采购入库审核), opened with the order's "sheetId" from
 * the purchase order details: each line's quantity to take in, then "确认入库".
 */
public class OperatePurchaseLaidUpActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    RecyclerView list;
    TextView saveTxt;

    /**
     * Sent under the key "sheetID" in both the load and the save request; it stays empty when the
     * extra is missing.
     */
    private String sheetId = "";
    private final OperatePurchaseLaidUpAdapter adapter = new OperatePurchaseLaidUpAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_purchase_laid_up);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        sheetId = StringUtils.getNullOrString(extras.getString("sheetId"));
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        list = findViewById(R.id.list);
        saveTxt = findViewById(R.id.txt_save);
        titleView.setTitle("采购入库");
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", sheetId);
        // The list is requested once, here; it is not read again when the screen comes back to the
        // front.
        mvpPresenter.queryOperateProcureGoods(map);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        saveTxt.setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("sheetID", sheetId);
            // Whatever the rows hold at tap time is sent, so values changed in the list become
            // part of pickList.
            map.put("pickList", new Gson().toJson(adapter.getData()));
            mvpPresenter.queryOperateProcureLaidup(map);
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadData(Object data, String tag) {
        switch (tag) {
            case "goods":
                List<OperatePurchaseLaidObject> goods = (List<OperatePurchaseLaidObject>) data;
                // setNewData runs before the empty check, so an empty answer replaces any earlier
                // rows before the empty view is shown.
                adapter.setNewData(goods);
                if (goods == null || goods.isEmpty()) {
                    adapter.setEmptyView(showEmptyView());
                }
                break;
            case "laidup":
                // After a successful stock-in the screen finishes without setting a result code.
                Toast.makeText(context, "入库成功", Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
    }

    @Override
    public void loadFail(String message, String tag) {
    }
}
