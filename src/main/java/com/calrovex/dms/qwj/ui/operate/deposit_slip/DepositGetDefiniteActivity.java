/*
 * Shows the items of one deposit slip, lets the user mark unclaimed items, and submits the marked
 * ids to claim them. getBundleExtras stores the slip id in sheetId. initData sets up the list and
 * asks the presenter for the slip detail. The presenter answers through loadData: tag "detail"
 * fills the adapter, and tag "get" (the claim result) closes the screen. Between those two calls,
 * item taps flip each row's selection flag, and onClick on txt_get collects the flagged ids and
 * sends them together with sheetId.
 */
package com.calrovex.dms.qwj.ui.operate.deposit_slip;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.DepositSlipOrderDetailObject;
import com.calrovex.dms.bean.operate.DepositSlipOrderListObject;
import com.calrovex.dms.qwj.adapter.operate.DepositSlipDetailAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.CustomItemDecoration;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  明确领取
 */
public class DepositGetDefiniteActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    /**
     * One adapter instance is shared by initData, setListener, onClick and loadData, and it gets
     * its rows only when loadData receives "detail".
     */
    private DepositSlipDetailAdapter adapter= new DepositSlipDetailAdapter();
    MyTitleBar titleView;
    RecyclerView list;
    /**
     * Sent as "id" in the detail request and as "sheetId" in the claim request, and stays null
     * when the "orderId" extra is absent.
     */
    private String sheetId;
    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this,this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_deposit_get_definite);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("orderId")) {
            sheetId = extras.getString("orderId");
        }
    }

    @Override
    protected void initData() {
        titleView.setTitle("领取物品");
        list.setLayoutManager(new LinearLayoutManager(this));
        // The divider is 0.5dp converted to pixels for the current screen density.
        list.addItemDecoration(CustomItemDecoration.createVertical(this, ConvertUtils.dp2px(0.5f)));
        adapter.setGetDefinite(true);
        list.setAdapter(adapter);
        // The request is sent only after the adapter is attached, so the rows from the "detail"
        // reply have a list to show in.
        setOrderDetailsData();
    }

    /**
     * 获取订单详情数据
     */
    private void setOrderDetailsData() {
        Map<String ,Object>  params=new HashMap<>();

        params.put("id",sheetId);
        mvpPresenter.depositSlipOrderDetail(params,true);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DepositSlipOrderListObject item = (DepositSlipOrderListObject) adapter.getItem(position);
                // Only rows whose getState is "0" react, so tapping an unclaimed row twice sets
                // its flag true and then false, while rows in any other state ignore taps.
                if(item.getGetState().equals("0")){
                    item.setGetDefinite(!item.isGetDefinite());
                    adapter.notifyItemChanged(position);
                }
            }
        });

    }

    public void onClick(View view) {
        // Repeated taps on the same view id are dropped before any work is done.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_get:
                ArrayList<DepositSlipOrderListObject> data = (ArrayList<DepositSlipOrderListObject>) adapter.getData();
                List<String> list=new ArrayList<>();
                for (DepositSlipOrderListObject datum : data) {
                    // A row counts only if it is still in state "0" and flagged; with rows in
                    // states 0, 0, 1 and the first two flagged, the ids of the first two are sent.
                    if(datum.getGetState().equals("0")&& datum.isGetDefinite()){
                        list.add(datum.getId());
                    }
                }
                // If nothing is selected, the user sees a toast and no request goes out.
                if(list.size()==0){
                    Toast.makeText(context, "请选择领取物品", Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("sheetId", sheetId);
                // The selected ids go out as a single value built by CommonUtils.listToString.
                params.put("ids", CommonUtils.listToString(list));
                mvpPresenter.depositSlipOrderGetItem(params);
                break;
        }
    }

    @Override
    public void loadData(Object model, String from) {
        // The presenter reports the request kind through the from tag, and tags other than these
        // two are ignored.
        switch (from){
            case "detail":
                DepositSlipOrderDetailObject object= (DepositSlipOrderDetailObject) model;
                ArrayList<DepositSlipOrderListObject> detailList = object.getDetailList();
                // The detail list replaces whatever the adapter held before, including any
                // selection flags.
                adapter.setNewData(detailList);
                break;
            case "get":
                // After a successful claim the screen closes instead of reloading the list.
                finish();
                break;
        }
    }

    @Override
    public void loadFail(String message, String tag) {

    }
}
