/*
 * Lists the receiving addresses returned by queryPartsMallReceivingGoods and, unless opened with
 * "actionType" 1, hands the tapped one back to the caller. getExtras reads the mode, and initData
 * builds an empty AddressAdapter and starts the single request. onSuccess fills the adapter, and
 * the item listener either ignores the tap or sets result 260 with the row and finishes. mAdapter
 * is created in initData and shared by all these steps.
 */
package com.calrovex.dms.activitys.parts_mall.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.PartsMallReceivingGoodsBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.List;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The shop's receiving addresses for mall orders. Opened to choose (confirm order, web page), a
 * tapped address is returned with result code 260 ("addressBean"); opened from the mall's
 * "mine" tab ("actionType" 1), it only lists them.
 */
public class MineReceivingGoodsAddressActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private RecyclerView recyclerView;
    private AddressAdapter mAdapter;
    /**
     * 1 means list only; any other value, including the default 0 when the extra is absent, means
     * a tap selects and returns the address.
     */
    private int mActionType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine_receiving_goods_address);
        titleBar = findViewById(R.id.titleBar);
        recyclerView = findViewById(R.id.recyclerView);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mActionType = getIntent().getIntExtra("actionType", 0);
    }

    @Override
    protected void initData() {
        titleBar.setTitle("收货地址");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; data arrives later through setNewData. It must exist before
        // setListener runs, because that method registers the item listener on mAdapter.
        mAdapter = new AddressAdapter(R.layout.item_two_line, null);
        recyclerView.setAdapter(mAdapter);
        queryAddresses();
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
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In list-only mode a tap does nothing, and no result is set.
                if (mActionType == 1) {
                    return;
                }
                Intent intent = new Intent();
                // The caller reads the row back under "addressBean" and recognises the choice by
                // result code 260.
                intent.putExtra("addressBean", mAdapter.getItem(position));
                setResult(260, intent);
                finish();
            }
        });
    }

    /**
     * Fetches only page 1 with limit 100. A shop with 120 addresses would show the first 100, and
     * nothing here loads the rest.
     */
    private void queryAddresses() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("limit", 100);
        BaseObserver<PartsMallReceivingGoodsBean> observer = new BaseObserver<PartsMallReceivingGoodsBean>(this, true) {
            @Override
            public void onSuccess(PartsMallReceivingGoodsBean bean) {
                // setNewData replaces the whole list; the empty view is added only when the items
                // are null or empty.
                mAdapter.setNewData(bean.getItems());
                if (bean.getItems() == null || bean.getItems().size() == 0) {
                    mAdapter.setEmptyView(showEmptyView());
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallReceivingGoods(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** Address rows: name and phone, then the address. */
    private static class AddressAdapter extends BaseQuickAdapter<PartsMallReceivingGoodsBean.ItemsBean, BaseViewHolder> {
        AddressAdapter(int layoutResId, List<PartsMallReceivingGoodsBean.ItemsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PartsMallReceivingGoodsBean.ItemsBean item) {
            // The title is name, two spaces, then phone. The content joins getAddress and
            // getDAddress with no separator, so parts "A" and "B" show as "AB".
            helper.setText(R.id.tv_item_title, StringUtils.getNullOrString(item.getName()) + "  " + StringUtils.getNullOrString(item.getMobilePhone()));
            helper.setText(R.id.tv_item_content, StringUtils.getNullOrString(item.getAddress()) + StringUtils.getNullOrString(item.getDAddress()));
        }
    }
}
