/*
 * Lists inventory-count bills for the chosen shops, with filters for bill date, state, warehouse
 * with audit time, and code text. Every filter change, search, pull-to-refresh and load-more sets
 * pageNo and calls stockManageList, which sends all current filter fields to OperatePresenter.
 * Replies come back through loadData, keyed by type: "list" fills the adapter, "item" updates one
 * row, and "warehouse" stores the warehouse choices for the warehouse dialog. Tapping a row
 * records its position and opens the detail screen, and onRestart re-queries that one bill. The
 * store picker returns through onActivityResult, which rebuilds shopIds.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.SiftObject;
import com.calrovex.dms.bean.operate.InventoryItemObject;
import com.calrovex.dms.bean.operate.InventoryListObject;
import com.calrovex.dms.bean.operate.WarehouseObject;
import com.calrovex.dms.lf.bean.storagewarehouse.ShopListObject;
import com.calrovex.dms.lf.dialog.InventoryBillStateDialog;
import com.calrovex.dms.lf.dialog.InventoryBillWarehouseDialog;
import com.calrovex.dms.lf.dialog.storagewarehouse.TimeDialog;
import com.calrovex.dms.lf.ui.storagewarehouse.SelectStoreActivity;
import com.calrovex.dms.lf.utils.DateUtil;
import com.calrovex.dms.qwj.adapter.operate.InventoryBillManageAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.dialog.InventorySiftDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InventoryBillManageActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView{
    @BindView(R.id.view_title)
    MyTitleBar titleView;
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
    @BindView(R.id.ll_sift_show)
    LinearLayout layoutSiftShow;

    /**
     * One-based page sent as "page". Each new filter or search resets it to 1, load-more
     * increments it, and loadFail steps it back.
     */
    private int pageNo = 1;
    private int PAGESIZE = 20;
    /**
     * Empty strings mean no filter, and they are sent as "" rather than left out. stime and etime
     * are the bill-date range given to TimeDialog.
     */
    private String stime = "", etime = "", checkStatus = "";
    private String warehouseId = "", warehouse="",shopIds="",auditTimeStart="",auditTimeEnd="";
    private SiftObject siftObject = new SiftObject();
    private InventoryBillManageAdapter adapter = new InventoryBillManageAdapter();
    /**
     * Adapter position of the last tapped row. onRestart and the "item" branch of loadData both
     * use it to find which row to refresh or remove.
     */
    private int clickPostion = 0;
    /**
     * Null until the presenter's "warehouse" reply arrives, and handed as-is to
     * InventoryBillWarehouseDialog.
     */
    private ArrayList<WarehouseObject> warehouseObjects;
    /**
     * Starts with the single saved shop, marked selected. It is replaced by the store picker's
     * result and passed back to the picker so earlier choices are preselected.
     */
    private ArrayList<ShopListObject> shopList = new ArrayList<>();
    /**
     * Preset position passed to TimeDialog, overwritten by the pos it reports on confirm, so the
     * dialog reopens on the last choice.
     */
    private String defaultPos="3";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so the layout already exists while the
        // base class runs its own onCreate.
        setContentView(R.layout.activity_inventory_bill_manager);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        titleView.setTitle("盘点单管理");
        titleView.getRightImage().setColorFilter(getResources().getColor(R.color.blue));
        titleView.setRightLayoutVisibility(View.GONE);
        layoutSiftShow.setVisibility(View.VISIBLE);

        // Only pull-down refresh is used here. Paging comes from the adapter's load-more listener.
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // The default bill-date window runs from 29 days before today through today, so the first
        // query shows about the last 30 days.
        stime = DateUtil.getDayFromToday(-29);
        etime = DateUtil.getNowDateOfDay();

        shopIds= ShareUtils.getShopId();
        String shopName=ShareUtils.getShopName();
        tvStoreName.setText(shopName);
        // Seeds the picker's selection with the saved shop, so shopIds and shopList agree before
        // the user picks any store.
        shopList.add(new ShopListObject(shopName,"",shopIds,true));

        // Warehouse list and first bill page are requested together. Replies arrive separately
        // through loadData.
        mvpPresenter.warehouseList();
        stockManageList(true);
    }

    /**
     * Builds the query from the current field values, so callers only need to set pageNo and the
     * filters first. The loading flag picks whether the presenter shows a loading indicator: false
     * for pull-refresh and load-more, true for other triggers.
     */
    public void stockManageList(boolean loading) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", PAGESIZE);
        // Search code comes straight from the input box on every call. Edited text is therefore
        // picked up on the next refresh or page, not only after a keyboard search.
        params.put("code", StringUtils.isEmpty(inputEdt.getText().toString()) ? "" : inputEdt.getText().toString());
        // Bills are sorted by take time, newest first. Page boundaries depend on this order
        // staying the same between requests.
        params.put("orderBy", "sts.StockTakeTime");
        params.put("order", "desc");
        params.put("storageID", !StringUtils.isEmpty(warehouseId) ? warehouseId : "");
        params.put("auditTimeStart",auditTimeStart);
        params.put("auditTimeEnd", auditTimeEnd);
        params.put("stockTakeTimeStart", stime);
        params.put("stockTakeTimeEnd", etime);
        params.put("inventoryState", checkStatus);
        params.put("shopIds", shopIds);

        // pageNo is also passed to the presenter separately from the map, alongside the params.
        mvpPresenter.stockManageList(pageNo,params,loading);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Callback for the sift dialog opened from the title's right button. It copies date, state
        // and warehouse id out of the returned SiftObject and reloads from page 1.
        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IDialogInterface dialogInterface = new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String typeID) {
                        siftObject = (SiftObject) object;
                        stime = siftObject.getStime();
                        etime = siftObject.getEtime();
                        checkStatus = siftObject.getStatus();
                        warehouseId = siftObject.getId();
                        pageNo=1;
                        stockManageList(true);
                    }
                };
                new InventorySiftDialog(InventoryBillManageActivity.this, InventoryBillManageActivity.this, siftObject, dialogInterface);
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down reload restarts at page 1 without the loading indicator, because the
                // header already shows progress.
                pageNo = 1;
                stockManageList(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                stockManageList(true);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is stored before leaving, so onRestart can re-query this bill when
                // the user returns from its detail screen.
                clickPostion = position;
                InventoryItemObject object = (InventoryItemObject) adapter.getItem(clickPostion);
                Bundle bundle = new Bundle();
                bundle.putString("id", object.getID());
                readyGo(InventoryBillDetailNewActivity.class, bundle);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances before requesting. If the request fails, loadFail undoes the increment.
                pageNo++;
                stockManageList(false);
            }
        }, list);
    }

    @Override
    public void loadData(Object object, String type) {
        // Finishes the pull-down header for every reply type, including the warehouse reply.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (type) {
            case "list":
                InventoryListObject inventoryListObject = (InventoryListObject) object;
                ArrayList<InventoryItemObject> list = inventoryListObject.getItems();
                // Replaces the adapter data with this reply's items. An empty or null list then
                // shows the empty view instead.
                adapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    View emptyView = showEmptyView();
                    adapter.setEmptyView(emptyView);
                }
                // If the reported total equals the number of items in this reply, no more pages
                // are offered. Example: total "20" with 20 items calls loadMoreEnd. Total "45"
                // with 20 items calls loadMoreComplete, and the next scroll requests page 2.
                if (Integer.parseInt(CommonUtils.getNumber(inventoryListObject.getTotalSize())) == (list == null ? 0 : list.size())) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            case "item":
                InventoryListObject listObject = (InventoryListObject) object;
                ArrayList<InventoryItemObject> listItem = listObject.getItems();
                // An empty one-row reply means the bill no longer matches, so its row is removed
                // rather than replaced.
                if (listItem==null||listItem.size()==0){
                    adapter.remove(clickPostion);
                    return;
                }
                // Swaps in the fresh copy of the tapped bill at the same position.
                adapter.setData(clickPostion, listItem.get(0));
                adapter.notifyDataSetChanged();
                break;

            case "warehouse":
                warehouseObjects=(ArrayList<WarehouseObject>)object;
                break;
            default:
                break;
        }
    }

    @Override
    public void loadFail(String message, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // Undoes the page increment only when a load-more was in flight. Example: pageNo 3 fails
        // and becomes 2, so the next load-more asks for 3 again.
        if (adapter.isLoading()) {
            pageNo--;
        }
        adapter.loadMoreFail();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-fetches the row last opened, so changes made on the detail screen show here. With no
        // item at that position there is nothing to refresh.
        InventoryItemObject itemObject = (InventoryItemObject) adapter.getItem(clickPostion);
        if (itemObject == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", itemObject.getID());
        params.put("page", 1);
        params.put("limit", 1);
        // Queries by bill id with page 1 and limit 1, passing -1 as the page number instead of
        // pageNo, so the list's paging state is untouched. The one-row reply goes to the "item"
        // branch of loadData.
        mvpPresenter.stockManageList(-1,params,false);

    }

    @OnClick({R.id.layout_state,R.id.layout_more,R.id.layout_time,R.id.layout_store_name})
    public void onClick(View v){
        // Ignores a repeat tap on the same view that NoDoubleClickUtils reports as a double click,
        // so a second dialog or picker is not opened.
        if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()){
            case R.id.layout_state:
                new InventoryBillStateDialog(context, this, layoutState, checkStatus, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String pos) {
                        String temp = (String) object;
                        // A non-empty state turns the label orange and filters by that state.
                        // Empty clears the filter and restores the grey label.
                        if (!StringUtils.isEmpty(temp)) {
                            tvState.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                            checkStatus = temp;
                        } else {
                            checkStatus = "";
                            tvState.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                        }
                        pageNo = 1;
                        stockManageList(true);
                    }
                });
                break;

            case R.id.layout_more:
                new InventoryBillWarehouseDialog(context, this, layoutMore,warehouseId, auditTimeStart, auditTimeEnd, warehouseObjects, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String pos) {
                        WarehouseObject warehouse = (WarehouseObject) object;//仓库
                        // pos carries audit times joined by a comma. Example: "A,B" sets start A
                        // and end B. "A" alone sets only the start and leaves the previous end.
                        String[] auditTimes=pos.split(",");//审核时间

                        if (auditTimes.length>1){
                            auditTimeStart=auditTimes[0];
                            auditTimeEnd=auditTimes[1];
                        }
                        if (auditTimes.length==1){
                            auditTimeStart=auditTimes[0];
                        }
                        // With no warehouse chosen, the label stays orange whenever auditTimes has
                        // any element. A chosen warehouse always colours it orange and sets its id
                        // as the storage filter.
                        if (warehouse == null||StringUtils.isEmpty(warehouse.getId())) {
                            warehouseId = "";
                            if (auditTimes.length>0){
                                tvMore.setTextColor(ContextCompat.getColor(context,R.color.color_FF8113));
                            }else {
                                warehouseId = "";
                                tvMore.setTextColor(ContextCompat.getColor(context,R.color.color_3C3C3C));
                            }
                        } else {
                            tvMore.setTextColor(ContextCompat.getColor(context,R.color.color_FF8113));
                            warehouseId = warehouse.getId();
                        }
                        pageNo=1;
                        stockManageList(true);

                    }
                });
                break;

            case R.id.layout_time:
                new TimeDialog(context, this, layoutTime, stime, etime, defaultPos,"开单日期",new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String pos) {
                        defaultPos=pos;
                        String dates = (String) object;
                        if (!StringUtils.isEmpty(dates)) {
                            tvTime.setTextColor(ContextCompat.getColor(context,R.color.color_FF8113));
                            // A non-empty result must be "start,end". Example: "S,E" gives stime S
                            // and etime E. An empty result clears both dates, so the date filter
                            // is dropped.
                            String[] d = dates.split(",");
                            stime = d[0];
                            etime = d[1];
                        } else {
                            stime = "";
                            etime = "";
                            tvTime.setTextColor(ContextCompat.getColor(context,R.color.color_3C3C3C));
                        }
                        pageNo = 1;
                        stockManageList(true);
                    }
                });
                break;
            case R.id.layout_store_name:
                Bundle bundle = new Bundle();
                // Passes the current selection and allows multiple shops. The picker's answer
                // returns through onActivityResult with request code 0.
                bundle.putSerializable("selectShop", shopList);
                bundle.putBoolean("multiple", true);
                readyGoForResult(SelectStoreActivity.class,bundle,0);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is handled, and the request code is not checked.
        if (resultCode==200){
            shopList =(ArrayList<ShopListObject>)data.getSerializableExtra("selectShop");
            // Several shops show a count label, and their values are joined with commas. Example:
            // values 11 and 12 build "11,12,", and the trailing comma is trimmed to "11,12".
            if (shopList.size()>1){
                tvStoreName.setText("已选（"+shopList.size()+"）店");
                shopIds="";
                for (ShopListObject object:shopList){
                    shopIds = shopIds+object.getValue()+",";
                }
                if (shopIds.length()>1){
                    shopIds = shopIds.substring(0,shopIds.length()-1);
                }
            }else {
                // A single shop shows its key as the label and sends its value alone as shopIds.
                tvStoreName.setText(shopList.get(0).getKey());
                shopIds =shopList.get(0).getValue();
            }
            pageNo=1;
            stockManageList(true);
        }
    }
}
