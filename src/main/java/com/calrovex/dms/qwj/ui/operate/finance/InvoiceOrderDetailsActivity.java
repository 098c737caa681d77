/*
 * Shows one invoice sheet and lets it be edited, audited or deleted, with every request keyed by
 * the same sheetId through idMap. The sheet is read in onResume, which also runs after the first
 * start, and again after an audit. A delete closes the screen. Presenter answers reach loadData
 * under the tags "detail", "audit" and "delete".
 */
package com.calrovex.dms.qwj.ui.operate.finance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.InvoiceOrderDetailObject;
import com.calrovex.dms.bean.operate.InvoiceOrderVerifyObject;
import com.calrovex.dms.qwj.adapter.operate.InvoiceOrderDetailAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * One invoice sheet, opened with its "sheetId" from the invoice list or after saving one: the
 * header, the invoiced documents, and edit (InvoiceAddOrderActivity with "orderId"), audit and
 * delete.
 */
public class InvoiceOrderDetailsActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    TextView operatorTxt;
    TextView dateTxt;
    TextView typeTxt;
    TextView rateTxt;
    TextView codeTxt;
    TextView headerTxt;
    TextView remarksTxt;
    RecyclerView list;
    TextView editTxt;
    TextView auditTxt;
    TextView deleteTxt;

    private String sheetId = "";
    private final InvoiceOrderDetailAdapter adapter = new InvoiceOrderDetailAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invoice_order_details);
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
        operatorTxt = findViewById(R.id.txt_operator);
        dateTxt = findViewById(R.id.txt_date);
        typeTxt = findViewById(R.id.txt_type);
        rateTxt = findViewById(R.id.txt_rate);
        codeTxt = findViewById(R.id.txt_code);
        headerTxt = findViewById(R.id.txt_header);
        remarksTxt = findViewById(R.id.txt_remarks);
        list = findViewById(R.id.list);
        editTxt = findViewById(R.id.txt_edit);
        auditTxt = findViewById(R.id.txt_audit);
        deleteTxt = findViewById(R.id.txt_delete);
        titleView.setTitle("开票详情");
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setNestedScrollingEnabled(false);
        // Views are looked up and the adapter attached here, but no request is made; the first
        // load is left to onResume.
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An edit changes the sheet, so it is read again on every return.
        mvpPresenter.invoiceOrderDetail(idMap(), true);
    }

    private Map<String, Object> idMap() {
        // A new map is built on each call, so one request cannot change the map sent by another.
        Map<String, Object> map = new HashMap<>();
        map.put("id", sheetId);
        return map;
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        editTxt.setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                return;
            }
            // Editing needs the operate permission E030. Without it a toast says so and the edit
            // screen is not opened.
            if (!CheckPermission.getOperatePermission("E030")) {
                Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                return;
            }
            Bundle bundle = new Bundle();
            // The edit screen gets this sheet's id under the key "orderId".
            bundle.putString("orderId", sheetId);
            readyGo(InvoiceAddOrderActivity.class, bundle);
        });
        auditTxt.setOnClickListener(v -> {
            // Audit and delete each send one request keyed by sheetId, skipping repeated taps.
            if (!NoDoubleClickUtils.isDoubleClick(v.getId())) {
                mvpPresenter.invoiceOrderAudit(idMap());
            }
        });
        deleteTxt.setOnClickListener(v -> {
            if (!NoDoubleClickUtils.isDoubleClick(v.getId())) {
                mvpPresenter.invoiceOrderDelete(idMap());
            }
        });
    }

    @Override
    public void loadData(Object data, String tag) {
        // Each tag is one presenter answer, and an unknown tag is ignored.
        switch (tag) {
            case "detail":
                InvoiceOrderDetailObject detailsBean = (InvoiceOrderDetailObject) data;
                InvoiceOrderVerifyObject data1 = detailsBean.getData1();
                // Header fields are filled only when data1 is present. The list is set from data2
                // either way.
                if (data1 != null) {
                    operatorTxt.setText(StringUtils.getNullOrString(data1.getOperatorName()));
                    dateTxt.setText(StringUtils.getNullOrString(data1.getrTime()));
                    // rType "1" shows 增值税普通发票. Any other value, null included, shows 增值税专用发票.
                    typeTxt.setText("1".equals(data1.getrType()) ? "增值税普通发票" : "增值税专用发票");
                    // The rate gets a % sign, so "13" shows as "13%".
                    rateTxt.setText(StringUtils.getNullOrString(data1.getTaxRate()) + "%");
                    codeTxt.setText(StringUtils.getNullOrString(data1.getTaxCode()));
                    headerTxt.setText(StringUtils.getNullOrString(data1.getTaxHeader()));
                    remarksTxt.setText(StringUtils.getNullOrString(data1.getComment()));
                }
                adapter.setNewData(detailsBean.getData2());
                break;
            case "audit":
                Toast.makeText(context, "审核成功", Toast.LENGTH_SHORT).show();
                // After an audit the sheet is read again so the screen shows its new state.
                mvpPresenter.invoiceOrderDetail(idMap(), true);
                break;
            case "delete":
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                // A deleted sheet closes the screen instead of reloading it.
                finish();
                break;
        }
    }

    @Override
    public void loadFail(String message, String tag) {
    }
}
