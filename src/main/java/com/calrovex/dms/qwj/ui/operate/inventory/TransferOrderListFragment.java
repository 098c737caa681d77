/*
 * Shows a paged, filterable list of stock transfer orders for one side of a transfer: outbound
 * when status is "0", inbound for any other value. Two filter objects, siftObject1 and
 * siftObject2, keep each side's date range, shops, warehouse, store and state apart. Every search,
 * refresh, filter change or store selection resets pageNo to 1 and calls requestList, which turns
 * the active side's filter into request parameters for the presenter. Results return through
 * loadData, which fills the adapter and drives its load-more footer, or through loadFail. EventBus
 * notices switch the side, and a rxbus notice re-queries the last tapped row so it can be replaced
 * or removed.
 */
package com.calrovex.dms.qwj.ui.operate.inventory;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.SiftObject;
import com.calrovex.dms.bean.operate.TranferOrderListObject;
import com.calrovex.dms.bean.operate.TranferOrderObject;
import com.calrovex.dms.lf.bean.storagewarehouse.ShopListObject;
import com.calrovex.dms.lf.dialog.TransferInMoreDialog;
import com.calrovex.dms.lf.dialog.TransferMoreDialog;
import com.calrovex.dms.lf.dialog.TransferStateDialog;
import com.calrovex.dms.lf.dialog.storagewarehouse.TimeDialog;
import com.calrovex.dms.lf.ui.storagewarehouse.SelectStoreActivity;
import com.calrovex.dms.lf.utils.DateUtil;
import com.calrovex.dms.qwj.adapter.operate.TransferOrderListAdapter;
import com.calrovex.dms.qwj.base.BaseMvpFragment;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.rx.Notice;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 移库单
 */
public class TransferOrderListFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {
    @BindView(R.id.edt_input)
    EditText inputEdt;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.layout_time)
    LinearLayout layoutTime;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.layout_state)
    LinearLayout layoutState;
    @BindView(R.id.layout_more)
    LinearLayout layoutMore;

    /**
     * Holds the rows shown in the list; its type is set from status so rows render for the current
     * side.
     */
    private TransferOrderListAdapter adapter = new TransferOrderListAdapter();

    /**
     * pageNo is 1-based and goes back to 1 whenever the query changes; only the load-more listener
     * raises it.
     */
    private int pageNo = 1, pageSize = 20;
    private SiftObject siftObject = new SiftObject();// 刷新接收过来的筛选条件
    private String status = "";// 当前订单状态 0-出库 1-入库
    /**
     * Index of the last tapped row, -1 until a row is tapped; the single-row refresh in dealRxbus
     * and the "item" branch of loadData both address the adapter at this index.
     */
    private int clickPos = -1;
    /**
     * Current store selection handed to SelectStoreActivity and replaced by its result; it starts
     * with the logged-in shop marked as selected.
     */
    private ArrayList<ShopListObject> shopList = new ArrayList<>();
    private SiftObject siftObject1 = new SiftObject();//出库筛选条件
    private SiftObject siftObject2 = new SiftObject();//入库筛选条件
    /**
     * Preset position remembered from the last TimeDialog confirm and passed back in so the dialog
     * reopens on the same choice.
     */
    private String defaultPos = "3";

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, getContext());
    }

    /**
     * Setup runs only on first visibility, so registering for EventBus here also delivers any
     * sticky Notice at once.
     */
    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        EventBus.getDefault().register(this);
        // Both sides start on the same window, from 29 days before today up to today.
        siftObject1.setStime(DateUtil.getDayFromToday(-29));
        siftObject1.setEtime(DateUtil.getNowDateOfDay());
        siftObject2.setStime(DateUtil.getDayFromToday(-29));
        siftObject2.setEtime(DateUtil.getNowDateOfDay());

        String shopId = ShareUtils.getShopId();
        siftObject1.setShopIds(shopId);
        siftObject2.setShopIds(shopId);

        String shopName = ShareUtils.getShopName();
        shopList.add(new ShopListObject(shopName, "", shopId, true));
        tvStoreName.setText(shopName);
        // status comes from getBundleExtras; if no "type" was given it stays "", which takes the
        // inbound label here and the inbound branch in requestList.
        tvState.setText(status.equals("0") ? "出库状态" : "入库状态");
        inputEdt.setHint("请输入单号、备注");

        refreshLayout.setHeader(new DefaultHeader(getActivity()));

        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setType(status);
        list.setAdapter(adapter);

        requestList(true);
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
    }

    /**
     * Builds the query from the search box and the active side's filter, newest SheetTime first,
     * and sends it with pageNo; isShow is passed straight to the presenter, true for user searches
     * and filter changes, false for pull-to-refresh and load-more.
     */
    private void requestList(boolean isShow) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", pageSize);
        params.put("code", StringUtils.getNullOrString(inputEdt.getText().toString()));
        params.put("order", "desc");
        params.put("orderBy", "u.SheetTime");
        if (status.equals("0")) {// 出库
            params.put("outStorageID", siftObject1.getWarehouseId());
            // Dates are widened to whole days, so a start day of D sends "D 00:00:00" and an end
            // day of E sends "E 23:59:59"; an empty date sends "".
            params.put("sheetTimeStart", StringUtils.isEmpty(siftObject1.getStime()) ? "" : siftObject1.getStime() + " 00:00:00");
            params.put("sheetTimeEnd", StringUtils.isEmpty(siftObject1.getEtime()) ? "" : siftObject1.getEtime() + " 23:59:59");
            // The status value is wrapped in brackets, so a status of 1 is sent as "[1]".
            params.put("outIsVoid", "[" + siftObject1.getStatus() + "]");
            params.put("inShopID", siftObject1.getStoreId());
            params.put("shopIds", siftObject1.getShopIds());
            params.put("isAudit", siftObject1.getIsAudit());
            params.put("isInventory", siftObject1.getIsInventory());
        } else { // 入库
            // The inbound side uses its own key names and sends neither outIsVoid nor isAudit.
            params.put("InStorageID", siftObject2.getWarehouseId());
            params.put("sheetTimeStart", StringUtils.isEmpty(siftObject2.getStime()) ? "" : siftObject2.getStime() + " 00:00:00");
            params.put("sheetTimeEnd", StringUtils.isEmpty(siftObject2.getEtime()) ? "" : siftObject2.getEtime() + " 23:59:59");
            params.put("OutShopId", siftObject2.getStoreId());
            params.put("shopIds", siftObject2.getShopIds());
            params.put("isInventory", siftObject2.getIsInventory());
        }

        mvpPresenter.unionTranferOrderList(status, pageNo, params, isShow);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without a "type" extra the side keeps its current value.
        if (extras.containsKey("type")) {
            this.status = extras.getString("type");
        }
    }

    @Override
    protected void setListener() {

        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                requestList(true);
            }
        });

        // Only pull-down refresh is handled here; paging is driven by the adapter's load-more
        // listener instead, so onLoadmore stays empty.
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                requestList(false);
            }

            @Override
            public void onLoadmore() {
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered so that after the detail screen changes this order, dealRxbus can
                // reload just this row.
                clickPos = position;
                TranferOrderListObject tranferOrderListObject = (TranferOrderListObject) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", tranferOrderListObject.getID());
                bundle.putString("type", status);
                readyGo(TransferOrderDetailActivity.class, bundle);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page counter is advanced before the request is sent, and rolled back in
                // loadFail if the request fails.
                pageNo++;
                requestList(false);
            }
        }, list);
    }

    /**
     * The "item" tag carries a one-row result for clickPos; the "list" tag carries a page of rows.
     * Both stop the refresh animation first.
     */
    @Override
    public void loadData(Object response, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "item":// 刷新单条数据
                TranferOrderObject tranferOrderObject = (TranferOrderObject) response;
                ArrayList<TranferOrderListObject> tranferOrderListObjects = tranferOrderObject.getItems();
                // An empty one-row result means the order no longer matches the query, so the row
                // is removed; otherwise its first item replaces the row in place.
                if (tranferOrderListObjects == null || tranferOrderListObjects.size() == 0) {
                    adapter.remove(clickPos);
                } else {
                    adapter.setData(clickPos, tranferOrderListObjects.get(0));
                }
                break;
            case "list":
                TranferOrderObject tranferOrderList = (TranferOrderObject) response;
                ArrayList<TranferOrderListObject> tranferOrderListList = tranferOrderList.getItems();
                // The adapter's whole data set is replaced by the returned items, and an empty
                // result also gets the empty view.
                adapter.setNewData(tranferOrderListList);
                if (tranferOrderListList == null || tranferOrderListList.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                int itemCount = tranferOrderListList == null ? 0 : tranferOrderListList.size();
                // The total size arrives as a string; when it equals the number of items returned
                // the footer is closed for good, e.g. total "12" with 12 items ends paging, while
                // total "45" with 20 items leaves it open.
                if (Integer.parseInt(tranferOrderList.getTotalSize()) == itemCount) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
        }
    }

    @Override
    public void loadFail(String message, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // The first parameter carries the message and the second the request's tag. The
        // single-row refresh (-1) also fails under "list", so the pending load-more decides.
        if ("list".equals(tag) && adapter.isLoading() && pageNo > 1) {
            pageNo--;
        }
        // Puts the adapter's load-more footer into its failed state in every case.
        adapter.loadMoreFail();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 carries a selection; any other result leaves the filters as they
        // were.
        if (resultCode == 200) {
            shopList = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");
            // Several shops are joined by commas into one shopIds value, e.g. values 12 and 15
            // become "12,15" after the trailing comma is cut, and the label shows the count; a
            // single shop shows its name and sends its value alone.
            if (shopList.size() > 1) {
                tvStoreName.setText("已选（" + shopList.size() + "）店");
                String str = "";
                for (ShopListObject shopListObject : shopList) {
                    str += shopListObject.getValue() + ",";
                }
                if (str.length() > 1) {
                    str = str.substring(0, str.length() - 1);
                }
                if (status.equals("0")) {
                    siftObject1.setShopIds(str);
                } else {
                    siftObject2.setShopIds(str);
                }

            } else {
                tvStoreName.setText(shopList.get(0).getKey());
                if (status.equals("0")) {
                    siftObject1.setShopIds(shopList.get(0).getValue());
                } else {
                    siftObject2.setShopIds(shopList.get(0).getValue());
                }
            }
            // A new shop set changes the query, so paging restarts from the first page.
            pageNo = 1;
            requestList(true);
        }
    }

    /**
     * Sticky with MAIN thread mode: a Notice posted before registration is still delivered when
     * registering in onFirstUserVisible, and handlers run on the UI thread where views can be
     * touched.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Notice notice) {
        // 刷新接口，接收过来数据，赋值更新
        siftObject = (SiftObject) notice.content;
        pageNo = 1;
        // A notice for the side already shown comes from the activity's filter dialog (a tab switch
        // changes the side): its warehouse, store and inventory state replace that side's filter.
        SiftObject side = notice.type == 34 && status.equals("0") ? siftObject1 : notice.type == 35 && status.equals("1") ? siftObject2 : null;
        if (side != null) {
            side.setWarehouseId(siftObject.getWarehouseId());
            side.setStoreId(siftObject.getStoreId());
            side.setIsInventory(siftObject.getIsInventory());
        }
        // The side switch comes after the copy above, so a notice that changes side only switches
        // status and the adapter type and keeps the new side's own filter.
        switch (notice.type) {
            case 34:// 出库
                status = "0";
                adapter.setType(status);
                // A hidden fragment only records the new side and makes no request.
                if (isVisible()) {
                    requestList(true);
                }
                break;
            case 35:// 入库
                status = "1";
                adapter.setType(status);
                if (isVisible()) {
                    requestList(true);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the sticky Notice keeps a later instance from receiving a leftover side switch
        // when it registers.
        EventBus.getDefault().removeStickyEvent(Notice.class);
        // Registration happens only on first visibility, so the check covers a fragment destroyed
        // before it was ever shown.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.layout_time, R.id.layout_state, R.id.layout_store_name, R.id.layout_more})
    public void onClick(View v) {
        // Repeated taps on the same view id are dropped, so one tap opens one dialog or one store
        // picker.
        if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.layout_time:
                // 选择订单时间
                new TimeDialog(getContext(), getActivity(), layoutTime, status.equals("0") ? siftObject1.getStime() : siftObject2.getStime(), status.equals("0") ? siftObject1.getEtime() : siftObject2.getEtime(), defaultPos, "开单日期", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String defaultPos) {
                        TransferOrderListFragment.this.defaultPos = defaultPos;
                        String str = (String) object;
                        if (!StringUtils.isEmpty(str)) {// 这个表示选择的时间
                            tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF8113));
                            // A chosen range arrives as "start,end" and is split on the comma; an
                            // empty result clears both dates so the query sends "" for them, and
                            // the label colour shows whether a date filter is set.
                            String[] strList = str.split(",");
                            if (status.equals("0")) {
                                siftObject1.setStime(strList[0]);
                                siftObject1.setEtime(strList[1]);
                            } else {
                                siftObject2.setStime(strList[0]);
                                siftObject2.setEtime(strList[1]);
                            }
                        } else {
                            if (status.equals("0")) {
                                siftObject1.setStime("");
                                siftObject1.setEtime("");
                            } else {
                                siftObject2.setStime("");
                                siftObject2.setEtime("");
                            }
                            tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.color_3C3C3C));

                        }
                        pageNo = 1;
                        requestList(true);
                    }
                });
                break;
            case R.id.layout_state:
                // The outbound side filters on isAudit and the inbound side on isInventory; the
                // last number tells the dialog which side it serves, 0 for outbound and 1 for
                // inbound.
                new TransferStateDialog(getContext(), getActivity(), layoutState, status.equals("0") ? siftObject1.getIsAudit() : siftObject2.getIsInventory(), status.equals("0") ? 0 : 1, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String flag) {
                        String str = (String) object;
                        if (!StringUtils.isEmpty(str)) {
                            tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF8113));
                            if (status.equals("0")) {
                                siftObject1.setIsAudit(str);
                            } else {
                                siftObject2.setIsInventory(str);
                            }
                        } else {
                            siftObject1.setIsAudit("");
                            siftObject2.setIsInventory("");
                            tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.color_3C3C3C));
                        }
                        pageNo = 1;
                        requestList(true);
                    }
                });
                break;
            case R.id.layout_more:
                if (status.equals("0")) {
                    new TransferMoreDialog(getContext(), getActivity(), layoutMore, siftObject1, new IDialogInterface() {
                        @Override
                        public void onConfirm(Object object, String flag) {
                            // Flag "1" only resets the label colour and sends no request; any
                            // other flag copies the dialog's chosen values into the active filter
                            // and reloads from page 1.
                            if (flag.equals("1")) {
                                tvMore.setTextColor(ContextCompat.getColor(getContext(), R.color.color_3C3C3C));
                            } else {
                                tvMore.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF8113));
                                SiftObject siftObject = (SiftObject) object;
                                siftObject1.setIsInventory(siftObject.getIsInventory());
                                siftObject1.setStatus(siftObject.getStatus());
                                siftObject1.setWarehouseId(siftObject.getWarehouseId());
                                siftObject1.setStoreId(siftObject.getStoreId());
                                pageNo = 1;
                                requestList(true);
                            }
                        }
                    });
                } else {
                    // The inbound dialog returns only warehouse and store, so only these two
                    // fields of siftObject2 are copied.
                    new TransferInMoreDialog(getContext(), getActivity(), layoutMore, siftObject2, new IDialogInterface() {
                        @Override
                        public void onConfirm(Object object, String flag) {
                            if (flag.equals("1")) {
                                tvMore.setTextColor(ContextCompat.getColor(getContext(), R.color.color_3C3C3C));
                            } else {
                                tvMore.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF8113));
                                SiftObject siftObject = (SiftObject) object;
                                siftObject2.setWarehouseId(siftObject.getWarehouseId());
                                siftObject2.setStoreId(siftObject.getStoreId());
                                pageNo = 1;
                                requestList(true);
                            }
                        }
                    });
                }
                break;
            case R.id.layout_store_name:
                Bundle bundle = new Bundle();
                bundle.putSerializable("selectShop", shopList);
                bundle.putBoolean("multiple", true);
                // Opens the picker with the current selection and multi-select on; its answer
                // returns to onActivityResult with request code 0.
                readyGoForResult(SelectStoreActivity.class, 0, bundle);
                break;
        }
    }


    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        switch (notice.type) {
            case 36:// 单据更新后刷新当前条目
                // A true content value makes this handler skip the refresh entirely.
                boolean isPageCancelTransfer = (boolean) notice.content;
                if (isPageCancelTransfer) {
                    return;
                }
                // clickPos is -1 until a row is tapped, and the null check returns when no item
                // exists at that position.
                TranferOrderListObject tranferOrderListObject = adapter.getItem(clickPos);
                if (tranferOrderListObject == null) {
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("page", 1);
                params.put("limit", 1);
                params.put("id", tranferOrderListObject.getID());
                // Queries one row by its ID, with -1 in place of a page number, so pageNo and the
                // rest of the list stay unchanged; the answer is handled by the "item" case of
                // loadData.
                mvpPresenter.unionTranferOrderList(status, -1, params, true);
                break;
        }
    }

    /**
     * Returning true has the base class deliver rxbus notices to dealRxbus.
     */
    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_operate_check_list;
    }

}
