/*
 * Builds an emergency purchase order from a repair order's goods. initData fills in the date and
 * buyer, then queryGoods fetches the rows by bill sheet id, shows them and totals them in
 * setTotal. The supplier comes from OperateProcureSelectSupplierActivity through onActivityResult
 * and can be cleared again; mSupplierId and mSupplierName carry that choice from the picker to
 * save. save checks the supplier and rows, posts the header fields plus the rows as JSON to
 * addPurchaseMarketingBat, and closes on success.
 */
package com.calrovex.dms.activitys.operate.procure;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.OperateNewProcureSaveBean;
import com.calrovex.dms.bean.PurchaseGoodsBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Emergency purchase (急采) of a repair order ("id" = its bill sheet id; "isDialog" when opened
 * from the stock-error dialog): the order's goods to buy are loaded, a supplier is chosen, and
 * the purchase order is saved.
 */
public class OperateNewProcureAddOrderActivity extends BaseActivity {

    MyTitleBar titleBar;
    LinearLayout layoutSupplier;
    LinearLayout layoutDelSupplier;
    TextView tvOperateSupplierName;
    EditText etProcureOrderNumber;
    TextView tvProcureOrderTime;
    ImageView imgProcureOrderTime;
    TextView tvProcureOrderName;
    ImageView imgProcureOrderName;
    TextView tvProcureOrderShow;
    ImageView imgProcureOrderShow;
    LinearLayout layoutProcureOrderShow;
    EditText etProcureOrderRemark;
    LinearLayout rateLayout;
    EditText etProcureOrderTaxRate;
    TextView etProcureOrderFreight;
    TextView packageTxt;
    TextView expedateTxt;
    EditText etProcureOrderLogisticsCompany;
    LinearLayout layoutProcureOrderMore;
    TextView tvProcureOrderChooseGoods;
    TextView tvProcureOrderAddGoods;
    RecyclerView recyclerViewGoods;
    TextView tvOrderType;
    TextView tvOrderSymbol;
    TextView tvOrderAmount;
    ImageView imgOrderImage;
    LinearLayout layoutOrderLeft;
    TextView tvOrderSave;
    TextView tvOrderSaveIn;
    LinearLayout layoutBottomOrder;
    TextView scanGoodsTxt;
    TextView rateTxt;
    TextView plateNumberTxt;

    /**
     * Bill sheet id from the "id" extra, sent as billSheetId both to load the goods and to save
     * the order.
     */
    private String mBillSheetId;
    private boolean isDialog;
    /**
     * Supplier chosen in the picker. It is empty until one is picked and again after the delete
     * button, and save refuses to run while it is empty.
     */
    private String mSupplierId = "";
    private String mSupplierName = "";
    private GoodsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_new_procure_add_order);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mBillSheetId = getIntent().getStringExtra("id");
        isDialog = getIntent().getBooleanExtra("isDialog", false);
    }

    @Override
    protected void initData() {
        titleBar.setTitle("急采");
        // The purchase date defaults to today as yyyy-MM-dd in the device locale, and this
        // displayed text is what save sends as purchaseTime.
        tvProcureOrderTime.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
        // The buyer shown is the user name from ShareUtils, and save sends this text as buyName.
        tvProcureOrderName.setText(ShareUtils.getUserName());
        tvOperateSupplierName.setText("请选择供应商");
        // Only the plain save button is offered; the save-in button stays hidden.
        tvOrderSaveIn.setVisibility(View.GONE);
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GoodsAdapter(R.layout.item_two_line, null);
        recyclerViewGoods.setAdapter(mAdapter);
        // Goods load right away; the total is computed when they arrive, not here.
        queryGoods();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutSupplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                Intent intent = new Intent(OperateNewProcureAddOrderActivity.this, OperateProcureSelectSupplierActivity.class);
                intent.putExtra("type", "ProcureGoods");
                // Request code 0. onActivityResult does not check it, because this is the only
                // request launched.
                startActivityForResult(intent, 0);
            }
        });
        layoutDelSupplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSupplierId = "";
                mSupplierName = "";
                tvOperateSupplierName.setText("请选择供应商");
            }
        });
        tvOrderSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                save();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK with data, such as backing out of the picker, leaves the
        // current supplier unchanged.
        if (resultCode == RESULT_OK && data != null) {
            mSupplierId = data.getStringExtra("supplierId");
            mSupplierName = data.getStringExtra("supplierName");
            tvOperateSupplierName.setText(mSupplierName);
        }
    }

    /** The goods of the repair order that are to be bought. */
    private void queryGoods() {
        Map<String, Object> map = new HashMap<>();
        map.put("billSheetId", mBillSheetId);
        BaseObserver<PurchaseGoodsBean> observer = new BaseObserver<PurchaseGoodsBean>(this, true) {
            @Override
            public void onSuccess(PurchaseGoodsBean bean) {
                // setNewData replaces every row, with null becoming an empty list in
                // BaseQuickAdapter. setTotal must follow so the amount matches the rows.
                mAdapter.setNewData(bean.getDetailList());
                setTotal();
            }
        };
        RetrofitUtil.getInstance().getApiService().getPurchaseByBillSheetId(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** The order amount: the sum of count × purchase price over the rows. */
    private void setTotal() {
        BigDecimal total = BigDecimal.ZERO;
        for (PurchaseGoodsBean.DetailList item : mAdapter.getData()) {
            // Count and price go through getNullOrStringNum before BigDecimal parsing. A value
            // that is still not numeric makes the constructor throw NumberFormatException.
            BigDecimal count = new BigDecimal(StringUtils.getNullOrStringNum(item.getCount()));
            BigDecimal price = new BigDecimal(StringUtils.getNullOrStringNum(item.getPurchasePrice()));
            total = total.add(count.multiply(price));
        }
        // Example: rows 2 × 15.50 and 1 × 3.333 give 31.00 + 3.333 = 34.333, shown as 34.33; with
        // ROUND_HALF_UP a sum of 0.125 would show as 0.13.
        tvOrderAmount.setText(total.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
    }

    private void save() {
        // The supplier is checked first, then that at least one goods row exists; each failure
        // shows a toast and sends nothing.
        if (StringUtils.isEmpty(mSupplierId)) {
            Toast.makeText(context, "请选择供应商", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mAdapter.getData().size() == 0) {
            Toast.makeText(context, "没有需要采购的商品", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("billSheetId", mBillSheetId);
        map.put("supplierId", mSupplierId);
        map.put("supplierName", mSupplierName);
        // Text fields are sent untrimmed, and supplierCode is taken from the order number box.
        map.put("supplierCode", etProcureOrderNumber.getText().toString());
        // sheetType is always 1 for this screen.
        map.put("sheetType", 1);
        map.put("logisticsCorp", etProcureOrderLogisticsCompany.getText().toString());
        map.put("buyName", tvProcureOrderName.getText().toString());
        map.put("purchaseTime", tvProcureOrderTime.getText().toString());
        // Gson serializes all adapter rows into one JSON string under purchaseDetail, so every
        // field of the row bean reaches the server as it is.
        map.put("purchaseDetail", new Gson().toJson(mAdapter.getData()));
        map.put("comment", etProcureOrderRemark.getText().toString());
        BaseObserver<OperateNewProcureSaveBean> observer = new BaseObserver<OperateNewProcureSaveBean>(this, true) {
            @Override
            public void onSuccess(OperateNewProcureSaveBean bean) {
                // finish is called only here, so the screen closes only after a successful save.
                Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        };
        RetrofitUtil.getInstance().getApiService().addPurchaseMarketingBat(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** Goods rows: brand and name, then quantity and purchase price. */
    private static class GoodsAdapter extends BaseQuickAdapter<PurchaseGoodsBean.DetailList, BaseViewHolder> {
        GoodsAdapter(int layoutResId, List<PurchaseGoodsBean.DetailList> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PurchaseGoodsBean.DetailList item) {
            helper.setText(R.id.tv_item_title, StringUtils.getNullOrString(item.getBrandName()) + " " + StringUtils.getNullOrString(item.getGoodsName()));
            // Count and price are shown through getNullOrStringNum, the same conversion setTotal
            // uses, so the rows and the total agree.
            helper.setText(R.id.tv_item_content, "数量 " + StringUtils.getNullOrStringNum(item.getCount()) + "    采购价 ¥" + StringUtils.getNullOrStringNum(item.getPurchasePrice()));
        }
    }
}
