/*
 * Shows the shop's maintenance sheets ten per page and rebuilds the whole query from every filter
 * on each fetch. The filters are the search text, the settlement radio, the bill-date range, the
 * chosen shops and the rest of the filter object. Every filter change resets mPage to 1 and calls
 * querySheets, whose observer replaces rows on page 1 and appends them on later pages. The state
 * wheel only checks a radio button, so the radio listener does the querying. Scanned plates arrive
 * as sticky EventBus strings; the subscription is registered in initData and removed in onDestroy.
 */
package com.calrovex.dms.fragments.operate;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.OperateWorkOrderSiftObject;
import com.calrovex.dms.fragments.BaseFragment;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.maintenance.MaintenanceListObject;
import com.calrovex.dms.lf.bean.storagewarehouse.ShopListObject;
import com.calrovex.dms.lf.dialog.storagewarehouse.TimeDialog;
import com.calrovex.dms.lf.ui.maintenance.MaintenanceDetailsActivity;
import com.calrovex.dms.lf.ui.storagewarehouse.SelectStoreActivity;
import com.calrovex.dms.lf.views.ClearEditText;
import com.calrovex.dms.qwj.dialog.OperateWorkOrderSiftDialog;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The maintenance-sheet tab (维保单, permission A084) of the work-order list: a paged list of the
 * shop's maintenance sheets, searched by the input and filtered by settlement (all, unsettled,
 * settled). A row opens the sheet's details. Its own bar filters as the wash and sale tabs do: state,
 * bill date, shops, the filter dialog (更多) and a scanned plate, each re-querying the list.
 */
public class OperateMaintenanceFragment extends BaseFragment {

    RecyclerView recyclerView;
    SpringView springView;
    ClearEditText et_del_input;
    LinearLayout layout_state;
    LinearLayout layout_time;
    TextView tv_state;
    TextView tv_time;
    TextView tv_more;
    TextView tv_store_name;
    RadioGroup rgSettlement;
    RadioButton radioButtonAll;
    RadioButton radioButton;
    RadioButton radioSettlement;

    private SheetAdapter mAdapter;
    /**
     * The next page to request; it grows only after a page that returned rows.
     */
    private int mPage = 1;
    /** "" all, "0" unsettled, "1" settled. */
    private String mPayState = "";
    /**
     * Empty means no bill-date limit; both bounds are set together from the time dialog.
     */
    private String billDateStartTime = "";
    private String billDateEndTime = "";
    /**
     * Passed into the time dialog and replaced with the position the dialog returns.
     */
    private String defaultPos = "0";
    /**
     * Holds the filters from the dialog and from the store picker; the bar and the dialog share
     * this object until the dialog callback replaces it.
     */
    private OperateWorkOrderSiftObject siftObject = new OperateWorkOrderSiftObject();
    /**
     * Kept so that a store-picker result can also update the dialog's shop field.
     */
    private OperateWorkOrderSiftDialog siftDialog;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_operate_maintenance;
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SheetAdapter(R.layout.item_two_line, null);
        recyclerView.setAdapter(mAdapter);
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        // All is checked before setListener adds the group listener, so this does not query;
        // querySheets below does the first load with empty filters.
        radioButtonAll.setChecked(true);
        querySheets();
        // initData runs again when the pager rebuilds this tab's view; the subscription stays one.
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registering delivers any sticky plate posted earlier, which runs Event and a second
            // query right after the first.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void setListener() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                querySheets();
            }

            @Override
            public void onLoadmore() {
                // Load-more keeps mPage, which already names the next page.
                querySheets();
            }
        });
        new KeyboardSearchUtils(et_del_input).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                mPage = 1;
                querySheets();
            }
        });
        rgSettlement.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any button other than the two settlement ones counts as All.
                if (checkedId == R.id.rb_no_settlement) {
                    mPayState = "0";
                } else if (checkedId == R.id.rb_settlement) {
                    mPayState = "1";
                } else {
                    mPayState = "";
                }
                mPage = 1;
                querySheets();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), MaintenanceDetailsActivity.class);
                // position indexes the adapter's current data, so the id is that of the tapped
                // row.
                intent.putExtra("id", mAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });
    }

    /** A scanned plate (posted by the work-order list) becomes the search text; "-1" refreshes. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(String keyWord) {
        // Because the subscription is sticky, a plate posted before this tab registered is still
        // delivered on registering. A value of "-1" keeps the current text and only reloads.
        if (!keyWord.equals("-1")) {
            et_del_input.setText(keyWord);
        }
        mPage = 1;
        querySheets();
    }

    /** Clicks bound by the view binding: back closes the work-order list, the bar's controls filter. */
    public void onClick(View v) {
        // layout_goods_back finishes the host activity, which closes the whole work-order list and
        // not just this tab.
        switch (v.getId()) {
            case R.id.layout_goods_back:
                getActivity().finish();
                break;
            case R.id.layout_state:
                // Relies on the radio group's children being in the wheel's order. Checking a
                // child fires the group listener, which sets payState and reloads.
                new BottomWheelView(getContext(), "状态", tv_state, Arrays.asList("全部", "未结算", "已结算")).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String str, int pos) {
                        ((RadioButton) rgSettlement.getChildAt(pos)).setChecked(true);
                    }
                });
                break;
            case R.id.layout_time:
                // The dialog returns either an empty string, which clears both bounds and resets
                // the label, or "start,end", which sets both bounds and shows start~end.
                new TimeDialog(getContext(), getActivity(), layout_time, billDateStartTime, billDateEndTime, defaultPos, "开单日期", (obj, pos) -> {
                    defaultPos = pos;
                    String time = (String) obj;
                    billDateStartTime = StringUtils.isEmpty(time) ? "" : time.split(",")[0];
                    billDateEndTime = StringUtils.isEmpty(time) ? "" : time.split(",")[1];
                    tv_time.setText(StringUtils.isEmpty(time) ? "时间" : billDateStartTime + "~" + billDateEndTime);
                    mPage = 1;
                    querySheets();
                });
                break;
            case R.id.layout_store_name:
                Intent intent = new Intent(getContext(), SelectStoreActivity.class);
                // The current selection is sent to the picker, which returns its choice through
                // onActivityResult.
                intent.putExtra("selectShop", siftObject.getShopList());
                intent.putExtra("multiple", true);
                startActivityForResult(intent, 666);
                break;
            case R.id.layout_more:
                // The dialog starts from siftObject, and its callback swaps in the object it
                // returns and reloads from page 1.
                siftDialog = new OperateWorkOrderSiftDialog(getContext(), getActivity(), siftObject, (obj, action) -> {
                    siftObject = (OperateWorkOrderSiftObject) obj;
                    mPage = 1;
                    querySheets();
                });
                break;
            case R.id.ll_search_scan:
                // The plate dialog opens only when PermissionsMangerUtils runs its callback for
                // the camera permission.
                new PermissionsMangerUtils(getContext(), "camera", () -> CommonUtils.plateDialog(getContext(), getActivity()));
                break;
        }
    }

    /** The shops chosen in the store picker (result 200), from the bar or from the filter dialog (handed on by the
     *  activity, and shown in the dialog): one shop by its id, several joined by commas. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is handled, and the request code is not checked, so results from
        // the bar's picker and the dialog's picker both land here.
        if (resultCode == 200) {
            ArrayList<ShopListObject> shops = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");
            String ids = "";
            // For example, shops with values a and b give ids with each value followed by a comma
            // and the name 已选（2）店; a single shop sends its value alone and shows its key.
            for (ShopListObject shop : shops) {
                ids += shop.getValue() + ",";
            }
            // The list is stored so that the next picker launch receives it as selectShop.
            siftObject.setShopList(shops);
            siftObject.setShopIDs(shops.size() > 1 ? ids : shops.get(0).getValue());
            siftObject.setShopName(shops.size() > 1 ? "已选（" + shops.size() + "）店" : shops.get(0).getKey());
            tv_store_name.setText(siftObject.getShopName());
            // The dialog, if one was made, is kept in step so that its shop field matches the bar.
            if (siftDialog != null) siftDialog.setShop(siftObject.getShopName(), siftObject.getShopIDs(), shops);
            mPage = 1;
            querySheets();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered in onDestroy, not with the view, which matches the guarded register in
        // initData that survives view rebuilds.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void querySheets() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        map.put("limit", 10);
        // Every filter goes into every request, so each page reflects the full current filter
        // state.
        map.put("condition", et_del_input.getText().toString().trim());
        map.put("payState", mPayState);
        map.put("bizTags", siftObject.getBizTags());
        map.put("shopWay", siftObject.getShopWay());
        map.put("lastPayeeName", siftObject.getLastPayeeName());
        map.put("billDateStartTime", billDateStartTime);
        map.put("billDateEndTime", billDateEndTime);
        map.put("lastPayTimeStartTime", siftObject.getLastPayTimeStartTime());
        map.put("lastPayTimeEndTime", siftObject.getLastPayTimeEndTime());
        map.put("comment", siftObject.getComment());
        // With no shop chosen, the user's own shop from ShareUtils is queried.
        map.put("shopId", StringUtils.isEmpty(siftObject.getShopIDs()) ? ShareUtils.getShopId() : siftObject.getShopIDs());
        // The observer reads mPage when the response arrives. On page 1 it replaces the rows or
        // shows the empty view, and on later pages it appends them. An empty later page shows the
        // no-more-data dialog without advancing mPage.
        BaseObserver<MaintenanceListObject> observer = new BaseObserver<MaintenanceListObject>(getActivity(), true) {
            @Override
            public void onSuccess(MaintenanceListObject bean) {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                List<MaintenanceListObject.ItemsBean> items = bean.getItems();
                if (items != null && items.size() > 0) {
                    if (mPage == 1) {
                        mAdapter.setNewData(items);
                    } else {
                        mAdapter.addData(items);
                    }
                    mPage++;
                } else if (mPage == 1) {
                    mAdapter.setNewData(items);
                    mAdapter.setEmptyView(showEmptyView());
                } else {
                    showTextDialog("没有更多数据");
                }
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }
        };
        // Fetched on the io scheduler and delivered on the main thread, where the observer updates
        // the adapter.
        RetrofitUtil.getInstance().getApiService().getMaintenanceList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** Sheet rows: code and plate, then customer, date and amount. */
    private static class SheetAdapter extends BaseQuickAdapter<MaintenanceListObject.ItemsBean, BaseViewHolder> {
        SheetAdapter(int layoutResId, List<MaintenanceListObject.ItemsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MaintenanceListObject.ItemsBean item) {
            helper.setText(R.id.tv_item_title, StringUtils.getNullOrString(item.getCode()) + "  " + StringUtils.getNullOrString(item.getPlateNumber()));
            helper.setText(R.id.tv_item_content, StringUtils.getNullOrString(item.getCustomerName()) + "  "
                    + StringUtils.getNullOrString(item.getBillDate()) + "    ¥" + StringUtils.getNullOrStringNum(item.getAmountMoney()));
        }
    }
}
