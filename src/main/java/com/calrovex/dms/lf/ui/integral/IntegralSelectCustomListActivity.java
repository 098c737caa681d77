/*
 * Searches customers through integralQueryCustomerInfo and, on a tap, starts a points exchange for
 * the chosen one. The first search runs from initData with an empty search box, so the list fills
 * as the screen opens; every keyboard search then replaces the whole list, with no paging. The
 * tapped IntegralCustomerBean is copied field by field into an OperateRepairOrderCarListBean,
 * which is the type passed as "item" to IntegralExchangeActivity.
 */
package com.calrovex.dms.lf.ui.integral;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.integral.IntegralCustomerBean;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Picks the member for a points exchange: the customers found by the search; the chosen one
 * opens IntegralExchangeActivity as "item" (that screen closes this one once saved).
 */
public class IntegralSelectCustomListActivity extends BaseActivity {

    MyTitleBar titleView;
    EditText inputEdt;
    RecyclerView list;

    /**
     * One adapter reused across searches; each reply swaps its rows through setNewData.
     */
    private final CustomerAdapter adapter = new CustomerAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_integral_select_custom_list);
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
        titleView.setTitle("选择客户");
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Runs after setAdapter so the reply has an adapter to fill; the box is still empty at
        // this point, so the first results are unfiltered by keyword.
        search();
    }

    /**
     * Sends the trimmed search text as "keywords", with the loading indicator shown on every
     * search.
     */
    private void search() {
        Map<String, Object> map = new HashMap<>();
        map.put("keywords", StringUtils.getNullOrString(inputEdt.getText().toString().trim()));
        RetrofitUtil.getInstance().getApiService().integralQueryCustomerInfo(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<IntegralCustomerBean>>(this, true) {
                    @Override
                    public void onSuccess(ArrayList<IntegralCustomerBean> customers) {
                        // The whole reply replaces the rows, so no result of an earlier search
                        // lingers; a null reply leaves the list empty.
                        adapter.setNewData(customers);
                        if (customers == null || customers.isEmpty()) {
                            // Null or empty results both show the empty view.
                            adapter.setEmptyView(showEmptyView());
                        }
                    }
                });
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        // Each keyboard submit reruns search, which reads the box's current text.
        new KeyboardSearchUtils(inputEdt).setEditorAction(this::search);
        adapter.setOnItemClickListener((a, view, position) -> {
            IntegralCustomerBean customer = adapter.getItem(position);
            // Only these seven fields are copied; any other field of the new bean keeps its
            // default value.
            OperateRepairOrderCarListBean item = new OperateRepairOrderCarListBean();
            item.setCustomerID(customer.getCustomerID());
            item.setCustomerName(customer.getCustomerName());
            item.setMobilePhone(customer.getMobilePhone());
            item.setPlateNumber(customer.getPlateNumber());
            item.setCardID(customer.getCardID());
            item.setLevelName(customer.getLevelName());
            item.setTotalIntegral(customer.getTotalIntegral());
            Intent intent = new Intent(this, IntegralExchangeActivity.class);
            intent.putExtra("item", item);
            startActivity(intent);
        });
    }

    /** One member: name and plate, then phone and points. */
    private static class CustomerAdapter extends BaseQuickAdapter<IntegralCustomerBean, BaseViewHolder> {
        CustomerAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, IntegralCustomerBean item) {
            // Title reads "name  plate" and content "phone  N积分", e.g. a member with 120 points
            // shows "… 120积分".
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getCustomerName()) + "  " + StringUtils.getNullOrString(item.getPlateNumber()));
            helper.setText(R.id.txt_row_content, StringUtils.getNullOrString(item.getMobilePhone()) + "  " + StringUtils.getNullOrStringNum(item.getTotalIntegral()) + "积分");
        }
    }
}
