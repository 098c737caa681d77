/*
 * Shows one sale order for stock-out audit. The order's details bean arrives as the "date" extra.
 * Its code and plate number fill two labels, and its goods lines fill a list. Tapping the audit
 * button sends the bill's id to the server; on success the screen shows a toast and closes.
 * Everything on display comes from the bean passed in, and the only request is the audit itself.
 */
package com.calrovex.dms.activitys.operate.sale;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.OperateSaleOutWarehouseBean;
import com.calrovex.dms.bean.OperateWorkOrderDetailsBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Stock-out audit of a sale order (sale details, A022): the order ("date", its details bean) is
 * shown with its goods, and "审核出库" sends the audit. The details screen reloads when it comes
 * back.
 */
public class OperateSaleExamineActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private TextView tvCode;
    private TextView tvPlateNumber;
    private RecyclerView recyclerViewGoods;
    private TextView tvExamine;
    /**
     * May be null when the extra is missing. initData then leaves the labels and the list empty,
     * and examine does nothing.
     */
    private OperateWorkOrderDetailsBean mDetailsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are bound before super.onCreate so the fields exist by the time anything run
        // from the base class's onCreate reads them.
        setContentView(R.layout.activity_operate_sale_examine);
        titleBar = findViewById(R.id.titleBar);
        tvCode = findViewById(R.id.tv_order_code);
        tvPlateNumber = findViewById(R.id.tv_order_plate_number);
        recyclerViewGoods = findViewById(R.id.recyclerView_goods);
        tvExamine = findViewById(R.id.tv_examine);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mDetailsBean = (OperateWorkOrderDetailsBean) getIntent().getSerializableExtra("date");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("出库审核");
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is kept only in this local, because the goods list is filled once from the
        // passed bean and never reloaded here.
        GoodsAdapter adapter = new GoodsAdapter(R.layout.item_two_line, null);
        recyclerViewGoods.setAdapter(adapter);
        if (mDetailsBean != null) {
            // The labels are set only when the bill sheet exists, but the goods list is filled
            // even without it.
            if (mDetailsBean.getBillSheet() != null) {
                tvCode.setText("单号：" + StringUtils.getNullOrString(mDetailsBean.getBillSheet().getCode()));
                tvPlateNumber.setText("车牌：" + StringUtils.getNullOrString(mDetailsBean.getBillSheet().getPlateNumber()));
            }
            adapter.setNewData(mDetailsBean.getBillPartDetailList());
        }
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvExamine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that NoDoubleClickUtils reports as a double click on this view id are
                // dropped, so a quick second tap does not send the audit twice.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                examine();
            }
        });
    }

    private void examine() {
        // Without a bill sheet there is no id to send, so the method returns silently and shows no
        // message.
        if (mDetailsBean == null || mDetailsBean.getBillSheet() == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("bizID", mDetailsBean.getBillSheet().getId());
        BaseObserver<OperateSaleOutWarehouseBean> observer = new BaseObserver<OperateSaleOutWarehouseBean>(this, true) {
            @Override
            public void onSuccess(OperateSaleOutWarehouseBean bean) {
                // Only a successful reply closes the screen. Otherwise the user stays here and can
                // tap again.
                Toast.makeText(context, "审核成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateSaleOrderExamine(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** Goods rows: code and name, then quantity and stock. */
    private static class GoodsAdapter extends BaseQuickAdapter<OperateWorkOrderDetailsBean.BillPartDetailListBean, BaseViewHolder> {
        GoodsAdapter(int layoutResId, List<OperateWorkOrderDetailsBean.BillPartDetailListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OperateWorkOrderDetailsBean.BillPartDetailListBean item) {
            // The title is the code and name joined by one space. The content reads, for example,
            // "出库数量 2    库存 10" for a sale quantity of 2 and a quantity of 10.
            helper.setText(R.id.tv_item_title, StringUtils.getNullOrString(item.getGoodsCode()) + " " + StringUtils.getNullOrString(item.getGoodsName()));
            helper.setText(R.id.tv_item_content, "出库数量 " + StringUtils.getNullOrStringNum(item.getSaleQty()) + "    库存 " + StringUtils.getNullOrStringNum(item.getQty()));
        }
    }
}
