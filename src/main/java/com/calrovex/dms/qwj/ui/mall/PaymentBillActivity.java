/*
 * Lists payment bills for the logged-in customer, filtered by the "payStatus" extra. initData sets
 * the title from that status and asks the server for one page of bills in a single request. The
 * answer fills a two-line row per bill, or shows an empty view. Nothing else is loaded afterwards,
 * and only back leaves the screen.
 */
package com.calrovex.dms.qwj.ui.mall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.mall.CheckPaymentListObject;
import com.calrovex.dms.bean.mall.CheckPaymentObject;
import com.calrovex.dms.httputils.ErpBaseObserver;
import com.calrovex.dms.httputils.ErpRetrofitUtil;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The shop's mall payment bills (付款单), opened from the mall "mine" with "payStatus" "0"
 * (付款中) or "1" (付款单).
 */
public class PaymentBillActivity extends BaseActivity {

    MyTitleBar titleView;
    RecyclerView list;

    /**
     * Used twice: it picks the title and it is sent unchanged as the "status" filter. Any value
     * other than "0", including empty, gets the title 付款单.
     */
    private String payStatus = "";
    private final BillAdapter adapter = new BillAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_payment_bill);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        payStatus = StringUtils.getNullOrString(getIntent().getStringExtra("payStatus"));
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        list = findViewById(R.id.list);
        titleView.setTitle("0".equals(payStatus) ? "付款中" : "付款单");
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Only page 1 with a limit of 100 is requested, so at most 100 bills are shown. There is
        // no paging.
        Map<String, Object> map = new HashMap<>();
        map.put("customer_id", ShareUtils.getErpId());
        map.put("status", payStatus);
        map.put("page", 1);
        map.put("limit", 100);
        // The request runs on the io scheduler and the answer is observed on the main thread,
        // because onSuccess touches the adapter.
        ErpRetrofitUtil.getInstance().getApiService().paymentList(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErpBaseObserver<CheckPaymentObject>(this, true) {
                    @Override
                    public void onSuccess(CheckPaymentObject object) {
                        // A null answer turns into a null list, which setNewData accepts and which
                        // leads to the empty view below.
                        List<CheckPaymentListObject> items = object == null ? null : object.getList();
                        adapter.setNewData(items);
                        // The empty view is set only when there is nothing to show; a filled list
                        // keeps its rows.
                        if (items == null || items.isEmpty()) {
                            adapter.setEmptyView(showEmptyView());
                        }
                    }
                });
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
    }

    /** One payment: its number and payee, then the amount and the time. */
    private static class BillAdapter extends BaseQuickAdapter<CheckPaymentListObject, BaseViewHolder> {
        BillAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, CheckPaymentListObject item) {
            // The title reads "number  payee", joined by two spaces.
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getAccount_payment_sn()) + "  " + StringUtils.getNullOrString(item.getPurchase_org_name()));
            // The second line is "¥amount  payment name", then a line break, then the update time.
            helper.setText(R.id.txt_row_content, "¥" + StringUtils.getNullOrStringNum(item.getOrder_amount()) + "  " + StringUtils.getNullOrString(item.getPayment_name())
                    + "\n" + StringUtils.getNullOrString(item.getUpdated_at_txt()));
        }
    }
}
