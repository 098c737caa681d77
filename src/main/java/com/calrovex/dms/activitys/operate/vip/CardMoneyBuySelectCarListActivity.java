/*
 * Lets the user pick a customer's car before starting a card sale, then opens the sale form chosen
 * by mType. getExtras reads the type once and initData builds an empty list. onResume runs the
 * search, so the list loads on first start and reloads whenever the user comes back from the
 * add-customer or sale form. The keyboard search re-runs the same query, and every answer replaces
 * the whole list.
 */
package com.calrovex.dms.activitys.operate.vip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.car_customer.OperateAddCustomerActivity;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.ui.member.CreateMemberActivity;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Customer choice before a card sale, by the "type" extra: 4 stored-value card
 * (CardMoneyBuyActivity), 5 counted-use package (OperateVipMeteringTransactActivity), 12 paid
 * membership (CreateMemberActivity). The customers' cars are searched by plate, name or phone; a
 * row opens the sale form with "type", "customer_id" and the car "id". The title bar's right
 * action adds a new customer, whose form continues to the same sale by type.
 */
public class CardMoneyBuySelectCarListActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private EditText etInput;
    private RecyclerView recyclerView;
    private CarAdapter mAdapter;
    /**
     * Defaults to 4 when the caller passes no type, which sends rows to the stored-value card
     * form.
     */
    protected int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_card_money_buy_select_car_list);
        titleBar = findViewById(R.id.titleBar);
        etInput = findViewById(R.id.et_input);
        recyclerView = findViewById(R.id.recyclerView);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mType = getIntent().getIntExtra("type", 4);
    }

    @Override
    protected void initData() {
        titleBar.setTitle("选择客户");
        titleBar.setRightTextResource("新增客户");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CarAdapter(R.layout.item_two_line, null);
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
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CardMoneyBuySelectCarListActivity.this, OperateAddCustomerActivity.class);
                // Only the type is passed. The new customer is not returned here, but onResume
                // refreshes the list when this screen shows again.
                intent.putExtra("type", mType);
                startActivity(intent);
            }
        });
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                queryCars();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OperateRepairOrderCarListBean bean = mAdapter.getItem(position);
                // Only 5 and 12 are tested; every other value, including the default 4 and an
                // unlisted one such as 7, opens CardMoneyBuyActivity.
                Intent intent;
                if (mType == 5) {
                    intent = new Intent(CardMoneyBuySelectCarListActivity.this, OperateVipMeteringTransactActivity.class);
                } else if (mType == 12) {
                    intent = new Intent(CardMoneyBuySelectCarListActivity.this, CreateMemberActivity.class);
                } else {
                    intent = new Intent(CardMoneyBuySelectCarListActivity.this, CardMoneyBuyActivity.class);
                }
                // All three forms get the same three extras; the car's id travels under the plain
                // key "id", next to the customer's under "customer_id".
                intent.putExtra("type", mType);
                intent.putExtra("customer_id", bean.getCustomerID());
                intent.putExtra("id", bean.getCarID());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying here rather than in initData covers the first start and every return to this
        // screen.
        queryCars();
    }

    private void queryCars() {
        Map<String, Object> map = new HashMap<>();
        // One field carries plate, name or phone; the trimmed text is sent as "name", and an empty
        // field sends an empty string.
        map.put("name", etInput.getText().toString().trim());
        BaseObserver<List<OperateRepairOrderCarListBean>> observer = new BaseObserver<List<OperateRepairOrderCarListBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderCarListBean> list) {
                // Replaces the rows even with a null or empty answer, so old results disappear
                // before the empty view is shown.
                mAdapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    mAdapter.setEmptyView(showEmptyView());
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCardCarList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** Car rows: plate and model, then the owner's name and phone. */
    private static class CarAdapter extends BaseQuickAdapter<OperateRepairOrderCarListBean, BaseViewHolder> {
        CarAdapter(int layoutResId, List<OperateRepairOrderCarListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OperateRepairOrderCarListBean item) {
            // A missing plate shows the placeholder. The model is appended after two spaces
            // through getNullOrString, as are the owner's name and phone on the second line.
            helper.setText(R.id.tv_item_title, (StringUtils.isEmpty(item.getPlateNumber()) ? "暂无" : item.getPlateNumber())
                    + "  " + StringUtils.getNullOrString(item.getCarModel()));
            helper.setText(R.id.tv_item_content, StringUtils.getNullOrString(item.getCustomerName()) + "  " + StringUtils.getNullOrString(item.getMobilePhone()));
        }
    }
}
