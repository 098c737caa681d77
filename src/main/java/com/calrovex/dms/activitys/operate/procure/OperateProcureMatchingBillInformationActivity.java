/*
 * Takes the bill's column list from the starting intent and shows each column beside the goods
 * field it is matched to; a tap picks that field from a dialog of FIELD_NAMES. Dialog choices
 * change the adapter's items in place. Save then posts the whole list, with the supplier and the
 * two OCR values as received, to savePurchaseTemplate. The views are found before super.onCreate,
 * and getExtras creates mAdapter, which initData and setListener then use. So getExtras must run
 * before those two hooks, and all of them after the lookups.
 */
package com.calrovex.dms.activitys.operate.procure;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.operate.OperateProcurePurchaseTableTemplate;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Matching of a recognised purchase bill to the goods fields (the purchase forms' OCR template):
 * each column of the bill ("templateArrayList") is given the goods field it holds, and the
 * supplier's template is saved. The form is then told with result code 800 ("isAdd" as
 * received), so it reloads the template.
 */
public class OperateProcureMatchingBillInformationActivity extends BaseActivity {

    /** The goods fields a column can hold, by code, as the purchase forms read them. */
    private static final String[] FIELD_CODES = {"goodsName", "brandName", "spec", "factoryCode", "goodsCode", "salePrice", "count", "unit", "matchCarModel", ""};
    /**
     * Index-aligned with FIELD_CODES, both 10 long, so the dialog's chosen index picks the entry
     * in both. For example, index 5 gives the code salePrice with the sixth name. The last index
     * gives an empty code and means no match.
     */
    private static final String[] FIELD_NAMES = {"商品名称", "品牌", "规格", "厂商编码", "商品编码", "单价", "数量", "单位", "适用车型", "不匹配"};

    private MyTitleBar titleBar;
    private TextView tvSupplierName;
    private RecyclerView recyclerView;
    private TextView tvSave;

    /**
     * Read from the intent with default 0 when absent, and sent unchanged in save.
     */
    private int ocrBillDate;
    private int ocrBillNo;
    private String mSupplierId;
    private String mSupplierName;
    /**
     * Only echoed to the caller in the result; nothing in this screen branches on it.
     */
    private boolean isAdd;
    /**
     * Holds the column rows. Dialog choices mutate its items in place, and save serializes its
     * current data.
     */
    private ColumnAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_procure_matching_bill_information);
        titleBar = findViewById(R.id.titleBar);
        tvSupplierName = findViewById(R.id.tv_supplier_name);
        recyclerView = findViewById(R.id.recyclerView);
        tvSave = findViewById(R.id.tv_save);
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void getExtras() {
        Intent intent = getIntent();
        ocrBillDate = intent.getIntExtra("ocrBillDate", 0);
        ocrBillNo = intent.getIntExtra("ocrBillNo", 0);
        mSupplierId = intent.getStringExtra("supplierID");
        mSupplierName = intent.getStringExtra("supplierName");
        isAdd = intent.getBooleanExtra("isAdd", false);
        // An absent extra gives an empty list, so the screen shows no rows rather than failing.
        // The extra must be a List of template rows for the casts to hold.
        List<OperateProcurePurchaseTableTemplate> list = (List<OperateProcurePurchaseTableTemplate>) intent.getSerializableExtra("templateArrayList");
        mAdapter = new ColumnAdapter(R.layout.item_two_line, list == null ? new ArrayList<OperateProcurePurchaseTableTemplate>() : list);
    }

    @Override
    protected void initData() {
        titleBar.setTitle("匹配单据信息");
        tvSupplierName.setText(StringUtils.getNullOrString(mSupplierName));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // The dialog's title is the tapped column's name. Position is final so the
                // listener below can fetch that same row again.
                new AlertDialog.Builder(OperateProcureMatchingBillInformationActivity.this)
                        .setTitle(mAdapter.getItem(position).getColumsName())
                        .setItems(FIELD_NAMES, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                OperateProcurePurchaseTableTemplate item = mAdapter.getItem(position);
                                item.setFieldsCode(FIELD_CODES[which]);
                                // Choosing the last entry stores an empty name along with the
                                // empty code, so convert falls back to the prompt text for that
                                // row.
                                item.setFieldsName(FIELD_CODES[which].isEmpty() ? "" : FIELD_NAMES[which]);
                                // Only this row is redrawn; the list's order and size never change
                                // here.
                                mAdapter.notifyItemChanged(position);
                            }
                        })
                        .show();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps the utility reports as a repeat on this view id are dropped, so one tap
                // sends one save.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                save();
            }
        });
    }

    private void save() {
        Map<String, Object> map = new HashMap<>();
        map.put("supplierID", mSupplierId);
        map.put("supplierName", mSupplierName);
        map.put("ocrBillDate", ocrBillDate);
        map.put("ocrBillNo", ocrBillNo);
        // All rows are sent as one JSON string, including rows with no field chosen or with an
        // empty code.
        map.put("templateList", new Gson().toJson(mAdapter.getData()));
        BaseObserver<Object> observer = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object data) {
                Intent intent = new Intent();
                intent.putExtra("isAdd", isAdd);
                // Result code 800, not RESULT_OK, so the caller has to check for 800. Only success
                // sets a result and finishes this screen.
                setResult(800, intent);
                finish();
            }
        };
        // The request runs on the io scheduler and its outcome is delivered on the main thread,
        // where setResult and finish are called.
        RetrofitUtil.getInstance().getApiService().savePurchaseTemplate(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** Column rows: the bill's column name, then the goods field it is matched to. */
    private static class ColumnAdapter extends BaseQuickAdapter<OperateProcurePurchaseTableTemplate, BaseViewHolder> {
        ColumnAdapter(int layoutResId, List<OperateProcurePurchaseTableTemplate> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OperateProcurePurchaseTableTemplate item) {
            helper.setText(R.id.tv_item_title, StringUtils.getNullOrString(item.getColumsName()));
            // An empty field name shows the prompt text instead. This covers both unmatched rows
            // and rows set to no match.
            helper.setText(R.id.tv_item_content, StringUtils.isEmpty(item.getFieldsName()) ? "点击选择匹配字段" : item.getFieldsName());
        }
    }
}
