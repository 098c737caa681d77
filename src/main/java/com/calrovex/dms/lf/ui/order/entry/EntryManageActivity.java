/*
 * Lists entry sheets for the chosen stores and date range, newest sheet time first, twenty per
 * page, and opens a sheet's details on tap. All filters live in one OrderSheetSiftBean. The store
 * picker, date dialog, state dialog and related-person dialog write to it, and request reads all
 * of it plus the typed code on every call. Every filter change, and every onResume, resets pageNo
 * to 1 and reloads; load-more raises pageNo, and a failed later page lowers it again. The store
 * selection comes back through onActivityResult, and the reload after it is left to onResume.
 */
package com.calrovex.dms.lf.ui.order.entry;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.adapter.order.entry.EntryManageAdapter;
import com.calrovex.dms.lf.bean.order.EntryOrderItemObject;
import com.calrovex.dms.lf.bean.order.EntryOrderListObject;
import com.calrovex.dms.lf.bean.order.OrderSheetSiftBean;
import com.calrovex.dms.lf.bean.storagewarehouse.ShopListObject;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.dialog.WorkUserListDialog;
import com.calrovex.dms.lf.dialog.order.OrderStateDialog;
import com.calrovex.dms.lf.dialog.storagewarehouse.TimeDialog;
import com.calrovex.dms.lf.ui.order.out.OutOrderDetailsActivity;
import com.calrovex.dms.lf.ui.storagewarehouse.SelectStoreActivity;
import com.calrovex.dms.lf.utils.DateUtil;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Entry sheets (入库单列表, menu D038 and the mall "入库单列表" tile): the sibling of OutManageActivity
 * on the same layout and adapter, read from listOtherInOutSheetPage, filtered by store, date,
 * state, related person and typed code. A sheet opens OutOrderDetailsActivity with its "sheetId".
 */
public class EntryManageActivity extends BaseActivity {

    private MyTitleBar titleView;
    private EditText inputEdt;
    private SpringView refreshLayout;
    private RecyclerView list;
    private TextView tvState;
    private TextView tvTime;
    private TextView tvMore;
    private TextView tvStoreName;
    private LinearLayout layoutTime;
    private LinearLayout layoutState;

    private int pageNo = 1;
    private final int pageSize = 20;
    private final EntryManageAdapter adapter = new EntryManageAdapter();
    /**
     * Shared filter state read by request. It starts with the current shop and a thirty-day range.
     */
    private final OrderSheetSiftBean sheetSiftBean = new OrderSheetSiftBean();
    /**
     * Stores currently picked. They are handed to the store picker so it opens with them selected,
     * and the picker's result replaces them.
     */
    private ArrayList<ShopListObject> shopList = new ArrayList<>();
    /**
     * Tag the date dialog returned last time, handed back to it when it next opens.
     */
    private String defaultPos = "3";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_entry_manager);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        inputEdt = findViewById(R.id.edt_input);
        refreshLayout = findViewById(R.id.layout_refresh);
        list = findViewById(R.id.list);
        tvState = findViewById(R.id.tv_state);
        tvTime = findViewById(R.id.tv_time);
        tvMore = findViewById(R.id.tv_more);
        tvStoreName = findViewById(R.id.tv_store_name);
        layoutTime = findViewById(R.id.layout_time);
        layoutState = findViewById(R.id.layout_state);

        titleView.setTitle("入库单");
        String shopId = ShareUtils.getShopId();
        String shopName = ShareUtils.getShopName();
        sheetSiftBean.setShopIds(shopId);
        // The current shop starts as the only selected store, flagged as selected.
        shopList.add(new ShopListObject(shopName, "", shopId, true));
        // The default range covers thirty days counted inclusively: from 29 days before today
        // through today.
        sheetSiftBean.setSheetTimeStart(DateUtil.getDayFromToday(-29));
        sheetSiftBean.setSheetTimeEnd(DateUtil.getNowDateOfDay());
        tvStoreName.setText(shopName);
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        // initData makes no request; the first load comes from onResume, like every later one.
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A sheet changed in the details shows on return.
        pageNo = 1;
        request(true);
    }

    private void request(boolean showLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        // Sorted newest first by sheet time.
        map.put("order", "desc");
        map.put("orderBy", "o.SheetTime");
        map.put("shopIds", StringUtils.getNullOrString(sheetSiftBean.getShopIds()));
        // The typed code is sent untrimmed and on every request, not only after a search action.
        map.put("sheetCode", inputEdt.getText().toString());
        map.put("inventoryState", StringUtils.getNullOrString(sheetSiftBean.getInventoryState()));
        map.put("relevantPerson", StringUtils.getNullOrString(sheetSiftBean.getRelevantPerson()));
        // Set bounds widen to whole days: a range from day D1 to day D2 is sent as "D1 00:00:00"
        // to "D2 23:59:59". Empty bounds are sent as empty strings.
        map.put("sheetTimeStart", StringUtils.isEmpty(sheetSiftBean.getSheetTimeStart()) ? "" : sheetSiftBean.getSheetTimeStart() + " 00:00:00");
        map.put("sheetTimeEnd", StringUtils.isEmpty(sheetSiftBean.getSheetTimeEnd()) ? "" : sheetSiftBean.getSheetTimeEnd() + " 23:59:59");
        RetrofitUtil.getInstance().getApiService().listOtherInOutSheetPage(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EntryOrderListObject>(this, showLoading) {
                    @Override
                    public void onSuccess(EntryOrderListObject object) {
                        refreshLayout.onFinishFreshAndLoad();
                        List<EntryOrderItemObject> items = object == null ? null : object.getItems();
                        // Page 1 replaces the rows and later pages append; a null later page adds
                        // nothing.
                        if (pageNo == 1) {
                            adapter.setNewData(items);
                        } else if (items != null) {
                            adapter.addData(items);
                        }
                        if (adapter.getData().isEmpty()) {
                            adapter.setEmptyView(showEmptyView());
                        }
                        // Same end rule as the rows held: with a total of 25, the second page of 5
                        // brings the held rows to 25 and ends load-more.
                        if (object == null || Integer.parseInt(CommonUtils.getNumber(object.getTotalSize() + "")) <= adapter.getData().size()) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        refreshLayout.onFinishFreshAndLoad();
                        // Undoes the load-more increment so a retry asks for the same page; page 1
                        // is never lowered.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        adapter.loadMoreFail();
                    }
                });
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                request(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        // The keyboard search action restarts from page 1 with the loading indicator.
        new KeyboardSearchUtils(inputEdt).setEditorAction(() -> {
            pageNo = 1;
            request(true);
        });
        adapter.setOnItemClickListener((a, view, position) -> {
            // Details get the sheet's ID as sheetId; on return, onResume reloads page 1.
            EntryOrderItemObject item = (EntryOrderItemObject) a.getItem(position);
            Intent intent = new Intent(this, OutOrderDetailsActivity.class);
            intent.putExtra("sheetId", item.getID());
            startActivity(intent);
        });
        adapter.setOnLoadMoreListener(() -> {
            pageNo++;
            request(false);
        }, list);
        // One handler serves all four filter bars, and onClick tells them apart by view id.
        View.OnClickListener click = this::onClick;
        layoutTime.setOnClickListener(click);
        layoutState.setOnClickListener(click);
        findViewById(R.id.layout_store_name).setOnClickListener(click);
        findViewById(R.id.layout_more).setOnClickListener(click);
    }

    private void onClick(View view) {
        // Double taps on a filter bar are dropped, so one tap opens one dialog or picker.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_time:
                new TimeDialog(context, this, layoutTime, sheetSiftBean.getSheetTimeStart(), sheetSiftBean.getSheetTimeEnd(), defaultPos, "开单日期", (obj, tag) -> {
                    defaultPos = tag;
                    String time = (String) obj;
                    if (!StringUtils.isEmpty(time)) {
                        tvTime.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                        // The dialog returns the start and end joined by a comma, as "D1,D2":
                        // index 0 becomes the start and index 1 the end. An empty result clears
                        // both bounds and gives the bar its default colour.
                        String[] strings = time.split(",");
                        sheetSiftBean.setSheetTimeStart(strings[0]);
                        sheetSiftBean.setSheetTimeEnd(strings[1]);
                    } else {
                        sheetSiftBean.setSheetTimeStart("");
                        sheetSiftBean.setSheetTimeEnd("");
                        tvTime.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                    }
                    pageNo = 1;
                    request(true);
                });
                break;
            case R.id.layout_more:
                // Only the picked person's name is kept, and the filter stays set for later
                // requests.
                new WorkUserListDialog(context, this, true, "相关人", (obj, tag) -> {
                    IndexAbleLayoutUserBean bean = (IndexAbleLayoutUserBean) obj;
                    sheetSiftBean.setRelevantPerson(bean.getName());
                    tvMore.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                    pageNo = 1;
                    request(true);
                });
                break;
            case R.id.layout_store_name:
                // Passes the current selection and allows several stores; the result arrives in
                // onActivityResult under request code 0.
                Intent intent = new Intent(this, SelectStoreActivity.class);
                intent.putExtra("selectShop", shopList);
                intent.putExtra("multiple", true);
                startActivityForResult(intent, 0);
                break;
            case R.id.layout_state:
                new OrderStateDialog(context, this, layoutState, sheetSiftBean.getInventoryState(), (obj, tag) -> {
                    String state = (String) obj;
                    // An empty state clears the filter and gives the bar its default colour; any
                    // other value is sent as inventoryState and highlights the bar.
                    sheetSiftBean.setInventoryState(StringUtils.isEmpty(state) ? "" : state);
                    tvState.setTextColor(ContextCompat.getColor(context, StringUtils.isEmpty(state) ? R.color.color_3C3C3C : R.color.color_FF8113));
                    pageNo = 1;
                    request(true);
                });
                break;
            default:
                break;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 with data is taken; any other return keeps the previous stores and
        // ids.
        if (resultCode == 200 && data != null) {
            shopList = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");
            StringBuilder ids = new StringBuilder();
            for (ShopListObject shop : shopList) {
                // Store values are joined by commas with no leading comma; for example, values 7
                // and 9 give "7,9".
                ids.append(ids.length() == 0 ? "" : ",").append(shop.getValue());
            }
            sheetSiftBean.setShopIds(ids.toString());
            // More than one store shows a count, so three stores show 已选（3）店; a single store shows
            // its key.
            tvStoreName.setText(shopList.size() > 1 ? "已选（" + shopList.size() + "）店" : shopList.get(0).getKey());
            // onResume runs after this and reloads page 1.
        }
    }
}
