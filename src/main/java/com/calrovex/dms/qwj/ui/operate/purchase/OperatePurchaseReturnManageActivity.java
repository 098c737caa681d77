/*
 * Shows a paged, filterable list of purchase return sheets and opens a sheet's details when a row
 * is tapped. A SiftObject holds the date range, sheet status, buyer and settlement filters, and
 * shopIds holds the selected shops. Each filter dialog, the search key, the shop picker and
 * pull-to-refresh writes to these, resets pageNo to 1 and calls purchaseReturnManageList, which
 * packs them into request params for OperatePresenter. The presenter answers through loadData or
 * loadFail with a tag: "list" fills the adapter and sets its load-more state, "item" refreshes the
 * row at clickPostion, and "procure" supplies buyer names to the More dialog.
 */
package com.calrovex.dms.qwj.ui.operate.purchase;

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
import com.calrovex.dms.bean.OperateProcureNameBean;
import com.calrovex.dms.bean.SiftObject;
import com.calrovex.dms.bean.operate.OperatePurchaseReturnListObject;
import com.calrovex.dms.bean.operate.OperatePurchaseReturnObject;
import com.calrovex.dms.lf.bean.storagewarehouse.ShopListObject;
import com.calrovex.dms.lf.dialog.OperatePurchaseOrderMoreDialog;
import com.calrovex.dms.lf.dialog.OperatePurchaseOrderStateDialog;
import com.calrovex.dms.lf.dialog.storagewarehouse.TimeDialog;
import com.calrovex.dms.lf.ui.storagewarehouse.SelectStoreActivity;
import com.calrovex.dms.lf.utils.DateUtil;
import com.calrovex.dms.qwj.adapter.operate.OperatePurchaseReturnManageAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.dialog.PurchaseReturnSiftDialog;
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
import java.util.List;
import java.util.Map;

/**
 * 采购退货单管理
 */
public class OperatePurchaseReturnManageActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    MyTitleBar titleView;
    EditText inputEdt;
    SpringView refreshLayout;
    RecyclerView list;
    TextView tvState;
    TextView tvTime;
    LinearLayout layoutTime;
    TextView tvMore;
    TextView tvStoreName;
    LinearLayout layoutState;
    LinearLayout layoutMore;
    LinearLayout layoutSiftShow;

    /**
     * A 1-based page number sent as "page". Every new query sets it back to 1, load-more adds 1,
     * and a failed "list" load above page 1 takes 1 back off.
     */
    private int pageNo = 1;
    /**
     * Page size sent as "limit". loadData decides whether paging has ended by comparing the server
     * total with the returned item count, not with this value.
     */
    private int PAGESIZE = 20;
    private OperatePurchaseReturnManageAdapter adapter = new OperatePurchaseReturnManageAdapter();
    /**
     * Adapter position of the last tapped row. An "item" result replaces or removes the row at
     * this position, so the position must still point at that row when the result arrives.
     */
    private int clickPostion = 0;
    /**
     * Comma-separated shop values sent as "shopId". It starts as the stored current shop and is
     * rebuilt from the picker result in onActivityResult.
     */
    private String shopIds = "";


    private SiftObject siftObject = new SiftObject(); // 筛选的对象
    /**
     * Status labels handed to PurchaseReturnSiftDialog.
     */
    private String[] titles = {"已保存", "全部出库", "部分出库", "已作废"};
    /**
     * The current shop selection. It is handed to SelectStoreActivity so the picker shows what is
     * already chosen, and it is replaced by the list the picker returns.
     */
    private ArrayList<ShopListObject> shopList = new ArrayList<>();
    /**
     * Buyer names from the "procure" response, offered by the More dialog. The list stays empty
     * until that response arrives.
     */
    List<String> mProcureNameWheelList = new ArrayList<>();
    /**
     * Remembers the time dialog's chosen preset so the dialog reopens on the same one. The dialog
     * reports the new position on confirm.
     */
    private String defaultPos = "3"; // 时间弹窗默认选中项

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_inventory_bill_manager);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        tvState.setText("单据状态");
        tvTime.setText("退货日期");
        titleView.setTitle("采购退货单管理");
        inputEdt.setHint("请输入单号、供应商、备注");
        titleView.setRightLayoutVisibility(View.GONE);
        layoutSiftShow.setVisibility(View.VISIBLE);

        // The default filter is status "0,1,2" and a date range that ends today and starts 29 days
        // back, so it spans 30 days counting today. The first request sends these values.
        siftObject.setStatus("0,1,2");
        siftObject.setStime(DateUtil.getDayFromToday(-29));
        siftObject.setEtime(DateUtil.getNowDateOfDay());
        shopIds = ShareUtils.getShopId();
        String shopName = ShareUtils.getShopName();
        tvStoreName.setText(shopName);
        // Seeds the picker selection with the current shop, so the first visit to
        // SelectStoreActivity starts from it.
        shopList.add(new ShopListObject(shopName, "", shopIds, true));

        refreshLayout.setHeader(new DefaultHeader(this));
        // Only the pull-down header is used; further pages come from the adapter's load-more
        // listener instead of a footer.
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // Buyer names are requested alongside the first list page. loadData handles the two
        // answers independently by their tags.
        mvpPresenter.queryOperateProcureName();
        purchaseReturnManageList(true);
    }

    /**
     * Builds the query for the page in pageNo from the search box, siftObject and shopIds, so
     * callers must set pageNo first. Each filter passes through StringUtils.getNullOrString, and
     * isFirst is only forwarded to the presenter.
     */
    public void purchaseReturnManageList(boolean isFirst) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", PAGESIZE);
        // The search text goes into purchaseCode; an empty box sends an empty string.
        params.put("purchaseCode", StringUtils.isEmpty(inputEdt.getText().toString()) ? "" : inputEdt.getText().toString());
        params.put("purchaseTimeStart", StringUtils.getNullOrString(siftObject.getStime()));
        params.put("purchaseTimeEnd", StringUtils.getNullOrString(siftObject.getEtime()));
        // siftObject's value holds the buyer chosen in the More dialog, and its settleStatus holds
        // the settlement state.
        params.put("buyName", StringUtils.getNullOrString(siftObject.getValue()));
        params.put("checkoutState", StringUtils.getNullOrString(siftObject.getSettleStatus()));
        params.put("inventoryState", StringUtils.getNullOrString(siftObject.getStatus()));
        params.put("shopId", shopIds);
        mvpPresenter.purchaseReturnManageList(pageNo, params, isFirst);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {  // 筛选
                // Confirming replaces siftObject as a whole with the dialog's object and reloads
                // from page 1.
                new PurchaseReturnSiftDialog(OperatePurchaseReturnManageActivity.this, OperatePurchaseReturnManageActivity.this, siftObject, titles, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String id) {
                        siftObject = (SiftObject) object;
                        pageNo = 1;
                        purchaseReturnManageList(true);
                    }
                });
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh restarts at page 1 but passes false, unlike the filter and search
                // paths, which pass true.
                pageNo = 1;
                purchaseReturnManageList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                purchaseReturnManageList(true);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Saved so that a later "item" result can update this row.
                clickPostion = position;
                OperatePurchaseReturnObject obj = (OperatePurchaseReturnObject) baseQuickAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("sheetId", obj.getID());
                readyGo(OperatePurchaseReturnOrderDetailsActivity.class, bundle);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request is made; loadFail undoes this if the
                // page fails to load.
                pageNo++;
                purchaseReturnManageList(false);
            }
        }, list);
    }

    @Override
    public void loadData(Object result, String tag) {
        // unbind sets this field to null, so a result that arrives after unbinding skips the
        // refresh reset.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "list":
                OperatePurchaseReturnListObject obj1 = (OperatePurchaseReturnListObject) result;
                ArrayList<OperatePurchaseReturnObject> list1 = obj1.getItems();
                // setNewData replaces the adapter contents with this response's items.
                adapter.setNewData(list1);
                if (list1 == null || list1.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // Paging ends when the reported total equals this response's item count. For
                // example, a total of 45 with 20 items calls loadMoreComplete, while a total of 0
                // with no items calls loadMoreEnd.
                if (Integer.parseInt(CommonUtils.getNumber(obj1.getTotalSize())) == (list1 == null ? 0 : list1.size())) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            case "item":
                OperatePurchaseReturnListObject obj = (OperatePurchaseReturnListObject) result;
                ArrayList<OperatePurchaseReturnObject> list = obj.getItems();
                // An empty answer removes the row at clickPostion; otherwise the first returned
                // item replaces that row.
                if (list == null || list.size() == 0) { // 返回没数据时移除该条
                    adapter.remove(clickPostion);
                    return;
                }
                adapter.setData(clickPostion, list.get(0));
                adapter.notifyDataSetChanged();
                break;
            case "procure":
                List<OperateProcureNameBean> beans = (List<OperateProcureNameBean>) result;
                // The name list is rebuilt from scratch on every response, so repeated answers do
                // not add duplicate names.
                mProcureNameWheelList.clear();
                if (beans.size() > 0) {
                    for (int i = 0; i < beans.size(); i++) {
                        mProcureNameWheelList.add(beans.get(i).getName());
                    }
                }
                break;
        }
    }


    @Override
    public void loadFail(String message, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // The second argument is the tag. A failed page of the list is not kept as the current
        // page, so a retry requests the same page again.
        if ("list".equals(tag) && pageNo > 1) {
            pageNo--;
        }
        // Load-more is marked as failed for every tag, not only for "list".
        adapter.loadMoreFail();
    }

    public void onClick(View view) {
        // Repeat taps on the same view id are dropped before any dialog opens.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_time:
                // The dialog receives the current range and preset. On confirm it returns either
                // an empty string, which clears the range, or "start,end", which is split on the
                // comma into stime and etime.
                new TimeDialog(context, this, layoutTime, siftObject.getStime(), siftObject.getEtime(), defaultPos, "退货日期", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object timeStrs, String defaultPosition) {
                        defaultPos = defaultPosition;
                        String timeStr = (String) timeStrs;
                        if (!StringUtils.isEmpty(timeStr)) {
                            // tvTime uses the first colour while a range is set and the second
                            // once the range is cleared. The state and More labels follow the same
                            // pattern.
                            tvTime.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                            String[] timeAry = timeStr.split(",");
                            siftObject.setStime(timeAry[0]);
                            siftObject.setEtime(timeAry[1]);
                        } else {
                            siftObject.setStime("");
                            siftObject.setEtime("");
                            tvTime.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                        }
                        pageNo = 1;
                        purchaseReturnManageList(true);
                    }
                });
                break;
            case R.id.layout_state:
                // 单据状态
                new OperatePurchaseOrderStateDialog(context, this, layoutState, siftObject.getStatus(), true, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String id) {
                        // The dialog returns the status string to filter on. An empty string
                        // clears the status filter entirely, including the default "0,1,2" set in
                        // initData.
                        String state = (String) object;
                        if (!StringUtils.isEmpty(state)) {
                            tvState.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                            siftObject.setStatus(state);
                        } else {
                            siftObject.setStatus("");
                            tvState.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                        }
                        pageNo = 1;
                        purchaseReturnManageList(true);
                    }
                });
                break;
            case R.id.layout_store_name:
                Intent intent = new Intent(OperatePurchaseReturnManageActivity.this, SelectStoreActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("selectShop", shopList);
                bundle.putBoolean("multiple",true);
                intent.putExtras(bundle);
                // Request code 0. onActivityResult acts on result code 200 and does not check the
                // request code.
                startActivityForResult(intent, 0);
                break;
            case R.id.layout_more://更多
                new OperatePurchaseOrderMoreDialog(context, this, layoutMore, mProcureNameWheelList, siftObject.getValue(), siftObject.getSettleStatus(), true, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String id) {
                        // object carries the settlement status and id carries the buyer. The label
                        // takes the first colour whenever either of them is set.
                        String value = (String) object;
                        if (StringUtils.isEmpty(value)) {
                            siftObject.setSettleStatus("");
                        } else {
                            siftObject.setSettleStatus(value);
                        }

                        if (StringUtils.isEmpty(value) && StringUtils.isEmpty(id)) { //采购员,结算状态都为空
                            tvMore.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                        } else {
                            tvMore.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                        }
                        siftObject.setValue(id);
                        pageNo = 1;
                        purchaseReturnManageList(true);
                    }
                });
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 carries a new selection; any other result leaves the shops
        // unchanged.
        if (resultCode == 200) {
            shopList = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");
            // With several shops, the label shows the count and the values are joined with commas.
            // For example, values A and B give "A,B,", and trimming the last comma leaves "A,B".
            if (shopList.size() > 1) {
                tvStoreName.setText("已选（" + shopList.size() + "）店");
                shopIds = "";
                for (ShopListObject shop : shopList) {
                    shopIds += shop.getValue() + ",";
                }

                if (shopIds.length() > 1) {
                    shopIds = shopIds.substring(0, shopIds.length() - 1);
                }else {
                    shopIds = "";
                }

            } else {
                // With one shop, its key becomes the label and its value becomes the only id.
                tvStoreName.setText(shopList.get(0).getKey());
                shopIds = shopList.get(0).getValue();

            }
            pageNo = 1;
            purchaseReturnManageList(true);
        }
    }
}
