/*
 * Shows a paged list of transfer applications fetched through OperatePresenter, filtered by
 * transfer type, document state, application date range, store and search text. Every filter
 * change resets pageNo to 1 and calls requestList, which sends all current filters at once. The
 * presenter answers through loadData with request type "list", or through loadFail, which steps
 * pageNo back after a failed later page. The adapter's load-more callback moves to the next page.
 * The store picker is reached through onActivityResult.
 */
package com.calrovex.dms.qwj.ui.operate.inventory;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.TranferOrderListObject;
import com.calrovex.dms.bean.operate.TranferOrderObject;
import com.calrovex.dms.lf.bean.storagewarehouse.ShopListObject;
import com.calrovex.dms.lf.dialog.storagewarehouse.TimeDialog;
import com.calrovex.dms.lf.dialog.visit.TransferApplyStateDialog;
import com.calrovex.dms.lf.ui.storagewarehouse.SelectStoreActivity;
import com.calrovex.dms.qwj.adapter.operate.TransferApplyListAdapter;
import com.calrovex.dms.qwj.base.BaseMvpFragment;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 调拨申请列表
 */
public class TransferOrderApplyListFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {

    /**
     * The view fields are filled by TransferOrderApplyListFragment_ViewBinding and cleared again
     * by its unbind.
     */
    EditText inputEdt;
    SpringView refreshLayout;
    RecyclerView list;

    LinearLayout stateLayout;
    TextView tvState;

    TextView tvTime;
    LinearLayout layoutTime;


    TextView tvStoreName;
    LinearLayout layoutState;

    /**
     * Created with the fragment, so it keeps its listeners across visibility changes.
     */
    private TransferApplyListAdapter adapter = new TransferApplyListAdapter();

    /**
     * Starts at 1; filter, search and refresh reset it to 1, load-more increments it.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Set from the "type" argument and sent as "type"; 1 labels the store filter as the outgoing
     * store, and 2 makes a store selection fill inShopID instead of outShopID.
     */
    private int status = 0;     //调拨类型


    //单据状态
    private String sheetState = "1,2,3,4";

    //门店
    private String shopID = "";
    /**
     * Comma-joined store values from the picker; which of these two fields is filled depends on
     * status.
     */
    private String outShopID;
    private String inShopID;
    /**
     * Last picker result, sent back to the picker as "selectShop" so it receives the current
     * selection.
     */
    private ArrayList<ShopListObject> shopList = new ArrayList<>();

    private String sheetTimeStart, sheetTimeEnd;//申请时间
    /**
     * Handed to TimeDialog and replaced by the pos it returns, so the dialog reopens on the last
     * chosen option.
     */
    private String defaultPos = "3";//选中的日期项

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, getContext());
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_transfer_apply;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Runs once, on first visibility, before the first request, so the adapter and layout
        // manager are in place when data arrives.
        tvStoreName.setText(status == 1 ? "调出门店" : "调入门店");
        refreshLayout.setHeader(new DefaultHeader(getActivity()));

        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);

        requestList(true);

    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // Creates the presenter again if it is null, so the reload below has a presenter to call.
        if (mvpPresenter == null)
            mvpPresenter = new OperatePresenter(this, getContext());
        requestList(true);
    }

    //请求申请单列表
    private void requestList(boolean dialog) {

        Map<String, Object> params = new HashMap<>();

        // With pageNo 3 and pageSize 20 this asks for page 3 of rows 20 at a time.
        params.put("page", pageNo);
        params.put("limit", pageSize);

        params.put("type", status);
        params.put("outShopID", StringUtils.getNullOrString(outShopID));
        params.put("inShopID", StringUtils.getNullOrString(inShopID));

        // Dates are sent with day-start and day-end times, so a chosen start and end date cover
        // both whole days; an empty date sends "".
        params.put("sheetTimeStart", StringUtils.isEmpty(sheetTimeStart) ? "" : sheetTimeStart + " 00:00:00");
        params.put("sheetTimeEnd", StringUtils.isEmpty(sheetTimeEnd) ? "" : sheetTimeEnd + " 23:59:59");

        params.put("input",StringUtils.getNullOrString(inputEdt.getText().toString()));
        params.put("sheetState",StringUtils.getNullOrString(sheetState));


        mvpPresenter.unionTranferApplyList(pageNo, params, dialog);
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("type")) {
            status = extras.getInt("type");
        }
    }

    @Override
    protected void setListener() {

        //搜索
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // Searching restarts from the first page with the text currently in inputEdt.
                pageNo = 1;
                requestList(true);
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                requestList(false);
            }

            // Left empty; further pages come from the adapter's load-more listener instead.
            @Override
            public void onLoadmore() {
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TranferOrderListObject transfer = (TranferOrderListObject) adapter.getItem(position);

                Bundle bundle = new Bundle();
                bundle.putString("id", transfer.getID());
                // The detail screen receives the type as a string.
                bundle.putString("type", status + "");
                readyGo(TransferApplyDetailActivity.class, bundle);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request; loadFail undoes it if the page fails.
                pageNo++;
                requestList(false);
            }
        }, list);

    }

    @Override
    public void loadData(Object data, String requestType) {
        // Stops the refresh or load animation before handling the result.
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
        switch (requestType) {
            case "list":
                TranferOrderObject transferObject = (TranferOrderObject) data;
                ArrayList<TranferOrderListObject> orderList = transferObject.getItems();
                // setNewData replaces the adapter's items with this response's items.
                adapter.setNewData(orderList);

                if (orderList == null || orderList.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }

                // Paging ends when totalSize equals the number of items received; for example
                // totalSize "45" with 20 items calls loadMoreComplete, and 45 items calls
                // loadMoreEnd. totalSize must parse as an integer, or parseInt throws
                // NumberFormatException.
                if (orderList == null || Integer.parseInt(transferObject.getTotalSize()) == orderList.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;

        }
    }

    @Override
    public void loadFail(String msg, String requestType) {
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
        // A failed page is not kept as the current page, so a retry requests the same page again.
        if (pageNo > 1) {
            pageNo--;
        }
        // Lets the adapter show its load-more failed state.
        adapter.loadMoreFail();
    }

    public void onClick(View view) {
        // Taps repeated too quickly on the same view id are ignored.
        if (NoDoubleClickUtils.isDoubleClick(view.getId()))
            return;
        switch (view.getId()) {

            //日期
            case R.id.layout_time:
                new TimeDialog(getContext(), getActivity(), layoutTime,
                        sheetTimeStart, sheetTimeEnd, defaultPos, "申请日期", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object data, String pos) {

                        defaultPos = pos;

                        String date = (String) data;
                        if (!StringUtils.isEmpty(date)) {
                            // The dialog returns "start,end"; for "a,b" the start is "a" and the
                            // end is "b". An empty result clears both, which sends no date filter.
                            String[] times = date.split(",");
                            sheetTimeStart = times[0];
                            sheetTimeEnd = times[1];
                        } else {
                            sheetTimeStart = "";
                            sheetTimeEnd = "";
                        }
                        pageNo = 1;

                        requestList(true);
                    }
                });
                break;

            case R.id.layout_state:
                new TransferApplyStateDialog(getContext(), getActivity(), stateLayout, sheetState,
                        new IDialogInterface() {
                            @Override
                            public void onConfirm(Object position, String status) {

                                // sheetState comes only from position; the status parameter here
                                // hides the fragment's status field.
                                sheetState = position.toString();
                                pageNo = 1;
                                requestList(true);
                            }
                        });
                break;
            case R.id.layout_store_name:
                Bundle bundle = new Bundle();
                bundle.putSerializable("selectShop", shopList);
                bundle.putBoolean("multiple", true);
                // Opens the multi-select store picker with request code 0; the result arrives in
                // onActivityResult.
                readyGoForResult(SelectStoreActivity.class, 0, bundle);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 counts as a selection; any other result leaves the filters
        // unchanged.
        if (resultCode == 200) {
            shopList = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");
            // With more than one store the label shows the count, and the ids are comma-joined.
            if (shopList.size() > 1) {
                tvStoreName.setText("已选（" + shopList.size() + "）店");

                String values = "";
                for (ShopListObject shopObj : shopList) {
                    values += (shopObj.getValue() + ",");
                }

                // Trims the trailing comma, so stores "a" and "b" give "a,b," and then "a,b".
                values = values.length() > 1 ? values.substring(0, values.length() - 1) : "";

                //调入门店
                if (status == 2) {
                    inShopID = values;
                } else
                    outShopID = values;

            } else {
                // A single store shows its key and uses its value as the id; this path expects the
                // list to hold at least one store.
                tvStoreName.setText(shopList.get(0).getKey());

                //调入门店
                if (status == 2) {
                    inShopID = shopList.get(0).getValue();
                } else
                    outShopID = shopList.get(0).getValue();

            }

            // Only the id field picked by status changes; the other one keeps its earlier value.
            pageNo = 1;
            requestList(true);
        }

    }
}
