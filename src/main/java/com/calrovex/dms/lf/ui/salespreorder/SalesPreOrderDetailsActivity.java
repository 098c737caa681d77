/*
 * Shows one sales pre-order read-only. getExtras settles the order id, and initData binds the
 * views and asks the ERP service's quotationDetail for that id. The reply fills the header and the
 * goods list. Unlike the in/out sheet screens, it uses ErpRetrofitUtil and ErpBaseObserver and
 * makes the call inline rather than through a call helper.
 */
package com.calrovex.dms.lf.ui.salespreorder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.httputils.ErpBaseObserver;
import com.calrovex.dms.httputils.ErpRetrofitUtil;
import com.calrovex.dms.lf.bean.salespreorder.SalesPreOrderDetailBean;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One sales pre-order (报价单详情), opened from SalesPreOrderListActivity and after a mall payment
 * in new-shop state 1, with the order id as "orderId" and "id" (the same value) and "orderType"
 * 0. Shows quotationDetail: number, state, supplier, date, amount and the goods.
 */
public class SalesPreOrderDetailsActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private TextView codeTxt, stateTxt, supplierTxt, timeTxt, amountTxt;
    private RecyclerView recyclerView;

    /**
     * Sent as id to quotationDetail; it stays empty when neither extra is present, and the request
     * still goes out.
     */
    private String orderId = "";
    private final GoodsAdapter adapter = new GoodsAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sales_pre_order_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // orderId wins; the id extra is read only when orderId is empty, so a caller that
            // sends just one of the two still opens the right order.
            orderId = StringUtils.getNullOrString(bundle.getString("orderId"));
            if (StringUtils.isEmpty(orderId)) {
                orderId = StringUtils.getNullOrString(bundle.getString("id"));
            }
        }
    }

    @Override
    protected void initData() {
        titleBar = findViewById(R.id.title_bar);
        codeTxt = findViewById(R.id.txt_code);
        stateTxt = findViewById(R.id.txt_state);
        supplierTxt = findViewById(R.id.txt_supplier);
        timeTxt = findViewById(R.id.txt_time);
        amountTxt = findViewById(R.id.txt_amount);
        recyclerView = findViewById(R.id.recycler_view);
        titleBar.setTitle("报价单详情");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        // Subscribed on IO and observed on the main thread, so onSuccess may write to the views
        // looked up above.
        ErpRetrofitUtil.getInstance().getApiService().quotationDetail(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErpBaseObserver<SalesPreOrderDetailBean>(this, true) {
                    @Override
                    public void onSuccess(SalesPreOrderDetailBean data) {
                        // A null body leaves the screen blank.
                        if (data == null) {
                            return;
                        }
                        codeTxt.setText(StringUtils.getNullOrString(data.getOrder_sn()));
                        stateTxt.setText(StringUtils.getNullOrString(data.getStatusTxt()));
                        supplierTxt.setText(StringUtils.getNullOrString(data.getSupplier_name()));
                        timeTxt.setText(StringUtils.getNullOrString(data.getCreated_at()));
                        // The total shows with a ¥ prefix; for example a total text of 120 becomes
                        // ¥120.
                        amountTxt.setText("¥" + StringUtils.getNullOrStringNum(data.getTotal_amount()));
                        adapter.setNewData(data.getGoods());
                    }
                });
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
    }

    /** Goods rows: code and name, then price and quantity. */
    private static class GoodsAdapter extends BaseQuickAdapter<SalesPreOrderDetailBean.GoodsBean, BaseViewHolder> {
        GoodsAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, SalesPreOrderDetailBean.GoodsBean item) {
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getCode()) + " " + StringUtils.getNullOrString(item.getName()));
            // These rows carry no unit, unlike the in/out rows; for example price text 5 and num
            // text 4 show as ¥5  x 4.
            helper.setText(R.id.txt_row_content, "¥" + StringUtils.getNullOrStringNum(item.getPrice()) + "  x " + StringUtils.getNullOrStringNum(item.getNum()));
        }
    }
}
