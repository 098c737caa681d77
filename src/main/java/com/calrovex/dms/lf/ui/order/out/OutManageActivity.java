/*
 * Shows a paged, pull-to-refresh list of outbound order sheets and lets the user filter it by
 * sheet code, store, date range, inventory state and relevant person. The filters live in
 * sheetSiftBean and the search box. Each filter change resets pageNo to 1 and calls
 * reservationManageList, which builds the query map and passes it to
 * OrderPresenter.listOutSheetPage. Results come back through loadData under the tag "list", and
 * failures come back through loadFail. Tapping a row opens OutOrderDetailsActivity with that
 * sheet's id.
 */
package com.calrovex.dms.lf.ui.order.out;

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
import com.calrovex.dms.lf.adapter.order.entry.EntryManageAdapter;
import com.calrovex.dms.lf.bean.order.EntryOrderItemObject;
import com.calrovex.dms.lf.bean.order.EntryOrderListObject;
import com.calrovex.dms.lf.bean.order.OrderSheetSiftBean;
import com.calrovex.dms.lf.bean.storagewarehouse.ShopListObject;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.dialog.WorkUserListDialog;
import com.calrovex.dms.lf.dialog.order.OrderSheetDialog;
import com.calrovex.dms.lf.dialog.order.OrderStateDialog;
import com.calrovex.dms.lf.dialog.storagewarehouse.TimeDialog;
import com.calrovex.dms.lf.persenter.OrderPresenter;
import com.calrovex.dms.lf.ui.storagewarehouse.SelectStoreActivity;
import com.calrovex.dms.lf.utils.DateUtil;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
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

public class OutManageActivity extends BaseMvpActivity<OrderPresenter> implements ILoadView {

    /**
     * Assigned by OutManageActivity_ViewBinding's constructor and set back to null by its unbind.
     */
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

    /**
     * 1-based page sent as "page"; refresh, search, every filter change, the store result and
     * onResume reset it to 1, and only load-more increments it.
     */
    private int pageNo = 1;
    /**
     * Sent as "limit", so each request asks for at most 20 sheets.
     */
    private int PAGESIZE = 20;
    private EntryManageAdapter adapter = new EntryManageAdapter();
    /**
     * Shared filter state read by the query builder and the dialogs; the sheet dialog can replace
     * the whole object on confirm.
     */
    private OrderSheetSiftBean sheetSiftBean = new OrderSheetSiftBean();
    /**
     * Current store choice, handed to SelectStoreActivity and replaced by its result.
     */
    private ArrayList<ShopListObject> shopList = new ArrayList<>();
    /**
     * Tag returned by TimeDialog on its last confirm, passed back in when the dialog is opened
     * again.
     */
    private String defaultPos = "3";

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        setContentView(R.layout.activity_entry_manager);
        // The layout is set before super.onCreate so it already exists when the base class's
        // onCreate runs.
        super.onCreate(bundle);
    }

    @Override
    protected void initData() {
        titleView.setTitle("出库单");
        String shopId = ShareUtils.getShopId();
        sheetSiftBean.setShopIds(shopId);
        String shopName = ShareUtils.getShopName();
        // shopList starts with the current shop so SelectStoreActivity opens with it.
        shopList.add(new ShopListObject(shopName, "", shopId, true));
        sheetSiftBean.setSheetTimeStart(DateUtil.getDayFromToday(-29));
        sheetSiftBean.setSheetTimeEnd(DateUtil.getNowDateOfDay());
        tvStoreName.setText(shopName);
        refreshLayout.setHeader(new DefaultHeader(this));
        // Footer loading on the SpringView is off; paging goes through the adapter's load-more
        // listener instead.
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        reservationManageList(true);
    }

    /**
     * Builds the query from pageNo, the search text and sheetSiftBean, sorted by o.SheetTime
     * descending, and passes it with pageNo to the presenter. Pull-to-refresh and load-more pass
     * isShow false; every other caller passes true.
     */
    public void reservationManageList(boolean isShow) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);//页码

        map.put("limit", PAGESIZE);

        map.put("order", "desc");

        map.put("orderBy", "o.SheetTime");

        map.put("shopIds", StringUtils.getNullOrString(sheetSiftBean.getShopIds()));

        // The search text is read on every call, so any reload, including a filter change, also
        // applies whatever is currently typed.
        map.put("sheetCode", inputEdt.getText().toString());

        map.put("inventoryState", sheetSiftBean.getInventoryState());

        map.put("relevantPerson", sheetSiftBean.getRelevantPerson());

        // A day string D is sent as "D 00:00:00" and the end day as "D 23:59:59", so both whole
        // days fall inside the range; an empty date is sent as an empty string with no time
        // appended.
        map.put("sheetTimeStart", StringUtils.isEmpty(sheetSiftBean.getSheetTimeStart()) ? "" : sheetSiftBean.getSheetTimeStart() + " 00:00:00");

        map.put("sheetTimeEnd", StringUtils.isEmpty(sheetSiftBean.getSheetTimeEnd()) ? "" : sheetSiftBean.getSheetTimeEnd() + " 23:59:59");

        mvpPresenter.listOutSheetPage(pageNo, map, isShow);
    }

    @Override
    protected void setListener() {

        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                reservationManageList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        /**
         * 软件盘搜索
         */
        KeyboardSearchUtils keyboardSearchUtils = new KeyboardSearchUtils(inputEdt);
        keyboardSearchUtils.setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                reservationManageList(true);
            }
        });

        // The clicked item's ID goes to OutOrderDetailsActivity under the key "sheetId".
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EntryOrderItemObject item = (EntryOrderItemObject) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("sheetId", item.getID());
                readyGo(OutOrderDetailsActivity.class, bundle);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is raised before the request, so the next page is fetched.
                pageNo++;
                reservationManageList(false);
            }
        }, list);

        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog works on the current filter bean; on confirm, the bean it returns
                // replaces sheetSiftBean and the list reloads from page 1.
                new OrderSheetDialog(context, OutManageActivity.this, sheetSiftBean, true, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object obj, String tag) {
                        sheetSiftBean = (OrderSheetSiftBean) obj;
                        pageNo = 1;
                        reservationManageList(true);
                    }
                });
            }
        });
    }

    @Override
    public void loadData(Object obj, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "list":
                EntryOrderListObject object = (EntryOrderListObject) obj;
                ArrayList<EntryOrderItemObject> items = object.getItems();
                adapter.setNewData(items);
                if (items == null || items.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                int size = items == null ? 0 : items.size();
                // totalSize is turned into text, passed through CommonUtils.getNumber and parsed,
                // so a result that is not an integer string makes parseInt throw. With totalSize
                // 20 and 20 items, load-more ends; with 45 and 20, it completes and the next page
                // can load.
                if (Integer.parseInt(CommonUtils.getNumber(object.getTotalSize() + "")) == size) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
        }
    }

    @Override
    public void loadFail(String failMsg, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        adapter.loadMoreFail();
    }

    @Override
    protected void onResume() {
        // Reloads from page 1 every time the activity resumes, so coming back from another screen
        // refreshes the list.
        super.onResume();
        pageNo = 1;
        reservationManageList(true);
    }

    public void onClick(View view) {
        // NoDoubleClickUtils filters repeated taps per view id, on top of the binding's own
        // debouncing.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_time:
                // On confirm the dialog returns the range as one string, plus a tag that is kept
                // in defaultPos. A non-empty value must hold both dates separated by a comma:
                // "a,b" sets the start to a and the end to b. An empty value clears both dates and
                // restores the normal text color.
                new TimeDialog(context, OutManageActivity.this, layoutTime, sheetSiftBean.getSheetTimeStart(), sheetSiftBean.getSheetTimeEnd(), defaultPos, "开单日期", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object obj, String tag) {
                        defaultPos = tag;
                        String time = (String) obj;
                        if (!StringUtils.isEmpty(time)) {
                            tvTime.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                            String[] strings = time.split(",");
                            sheetSiftBean.setSheetTimeStart(strings[0]);
                            sheetSiftBean.setSheetTimeEnd(strings[1]);
                        } else {
                            sheetSiftBean.setSheetTimeStart("");
                            sheetSiftBean.setSheetTimeEnd("");
                            tvTime.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                        }
                        pageNo = 1;
                        reservationManageList(true);
                    }
                });
                break;

            case R.id.layout_more:
                // The chosen user's name is stored as relevantPerson, and tvMore switches to the
                // highlight color.
                new WorkUserListDialog(context, OutManageActivity.this, true, "领料人", new IDialogInterface() {

                    @Override
                    public void onConfirm(Object obj, String tag) {
                        IndexAbleLayoutUserBean bean = (IndexAbleLayoutUserBean) obj;
                        sheetSiftBean.setRelevantPerson(bean.getName());
                        tvMore.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                        pageNo = 1;
                        reservationManageList(true);
                    }
                });
                break;

            case R.id.layout_store_name:
                // Opens SelectStoreActivity with request code 0, the current shopList and multiple
                // set to true; the choice comes back through onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putSerializable("selectShop", shopList);
                bundle.putBoolean("multiple", true);//选择店铺是否多选
                readyGoForResult(SelectStoreActivity.class, bundle, 0);
                break;

            case R.id.layout_state:
                // An empty returned state clears the filter and restores the normal color; any
                // other value is stored and highlighted.
                new OrderStateDialog(context, OutManageActivity.this, layoutState, sheetSiftBean.getInventoryState(), new IDialogInterface() {
                    @Override
                    public void onConfirm(Object obj, String tag) {
                        String state = (String) obj;
                        if (!StringUtils.isEmpty(state)) {
                            tvState.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                            sheetSiftBean.setInventoryState(state);
                        } else {
                            sheetSiftBean.setInventoryState("");
                            tvState.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                        }
                        pageNo = 1;
                        reservationManageList(true);
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 200 is handled, whatever the request code, and the returned list
        // replaces shopList. That list must hold at least one store, because the single-store
        // branch reads element 0.
        if (resultCode == 200) {
            shopList = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");
            String ids = "";
            if (shopList.size() > 1) {
                tvStoreName.setText("已选（" + shopList.size() + "）店");
                //确认选择了哪些店
                for (ShopListObject obj : shopList) {
                    // For stores with values A, B and C, the loop builds "A,B,C," and the
                    // substring below drops the trailing comma, giving "A,B,C".
                    ids += obj.getValue() + ",";
                }
                ids = ids.length() > 1 ? ids.substring(0, ids.length() - 1) : "";
                sheetSiftBean.setShopIds(ids);
            } else {
                // With one store, its key becomes the label and its value the only shop id.
                tvStoreName.setText(shopList.get(0).getKey());
                sheetSiftBean.setShopIds(shopList.get(0).getValue());
            }
            pageNo = 1;
            reservationManageList(true);
        }
    }
}
