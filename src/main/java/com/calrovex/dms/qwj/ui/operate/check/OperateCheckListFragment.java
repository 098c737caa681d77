/*
 * Shows a paged list of check sheets for the sheet state given in the "type" extra, and lets the
 * user search, refresh, page, open a sheet and act on it. Every page request goes through
 * requestList to the presenter, and loadData handles a "list" result as a page and an "item"
 * result as one sheet. pageNo, search and loadingMore are shared between the listeners and these
 * callbacks. A search, a pull-to-refresh or RxBus notice 52 restarts at page 1, load-more advances
 * pageNo, and a failed load-more steps it back. clickPostion remembers the last tapped row so that
 * row can be re-fetched and replaced or removed when the fragment is shown again.
 */
package com.calrovex.dms.qwj.ui.operate.check;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.check.OperateCheckListObject;
import com.calrovex.dms.bean.check.OperateCheckObject;
import com.calrovex.dms.lf.ui.maintenance.MaintenanceAddOrderActivity;
import com.calrovex.dms.qwj.adapter.check.OperateCheckListAdapter;
import com.calrovex.dms.qwj.base.BaseMvpFragment;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperateCheckPresenter;
import com.calrovex.dms.qwj.rx.Notice;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.StringUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OperateCheckListFragment extends BaseMvpFragment<OperateCheckPresenter> implements ILoadView {

    EditText inputEdt;
    SpringView refreshLayout;
    RecyclerView list;
    LinearLayout ll_goods_show;

    /**
     * Sent as "sheetState"; stays null when the "type" extra is absent.
     */
    private String status;
    private OperateCheckListAdapter adapter = new OperateCheckListAdapter();
    /**
     * 1-based page sent as "page", with pageSize rows per page.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private String search = "";
    private String shopIds = "";
    /**
     * Row of the last item or child click; read by onUserVisible and by the "item" branch of
     * loadData.
     */
    private int clickPostion = 0;
    /**
     * True only from a load-more request until its result or failure, so loadFail knows whether to
     * roll pageNo back.
     */
    private boolean loadingMore = false;

    @Override
    protected OperateCheckPresenter createPresenter() {
        return new OperateCheckPresenter(this, getContext());
    }

    /**
     * Sets up the list only on first visibility, then loads page 1 with the loading flag on.
     */
    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        ll_goods_show.setVisibility(View.GONE);
        refreshLayout.setHeader(new DefaultHeader(getActivity()));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        requestList(true);
    }

    private void requestList(boolean loading) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", pageSize);
        params.put("name", StringUtils.isEmpty(search)?"":search);
        params.put("sheetState", status);
        // Shop id comes from the "operate" preferences, shared with other screens, not from this
        // fragment.
        params.put("shopID", StringUtils.getNullOrString(SPUtils.getInstance("operate").getString("shopId")));
        // A stored date d is sent as "d 00:00:00" for start and "d 23:59:59" for end, so both
        // whole days are included; an empty stored date sends "".
        params.put("start", StringUtils.isEmpty(SPUtils.getInstance("operate").getString("startTime"))?"":SPUtils.getInstance("operate").getString("startTime") + " 00:00:00");
        params.put("end", StringUtils.isEmpty(SPUtils.getInstance("operate").getString("endTime"))?"":SPUtils.getInstance("operate").getString("endTime") + " 23:59:59");

        mvpPresenter.checkSheetList(pageNo,params,loading);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without a "type" key, status keeps its previous value.
        if (extras.containsKey("type")) {
            status = extras.getString("type");
        }
    }

    @Override
    protected void setListener() {
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // The trimmed query is kept and reused by later refresh and load-more requests
                // until the next search.
                search = inputEdt.getText().toString().trim();
                pageNo = 1;
                requestList(true);
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                // Reloads page 1 with the current search text but without the loading flag.
                requestList(false);
            }

            // Left empty because paging is driven by the adapter's load-more listener instead.
            @Override
            public void onLoadmore() {
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded so onUserVisible can refresh this row after the detail screen closes.
                clickPostion = position;
                OperateCheckListObject object = (OperateCheckListObject) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id",object.getID());
                readyGo(OperateCheckDetailActivity.class,bundle);

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                clickPostion = position;
                OperateCheckListObject object = (OperateCheckListObject) adapter.getItem(position);
                String sheetState = object.getSheetState();
                Bundle bundle = new Bundle();
                bundle.putString("id",object.getID());

                // txt_click1 opens the construct screen for state "1", and for state "2" it opens
                // a maintenance order once permission A087 is granted; other states do nothing.
                // txt_click2 opens the input report for state "0" and the web report for any other
                // state.
                switch (view.getId()) {
                    case R.id.txt_click1://建议/转工单 1制单；2转工单
                        if(sheetState.equals("1")){
                            readyGo(OperateCheckConstructActivity.class, bundle);
                        }else if(sheetState.equals("2")){
                            if(!CheckPermission.getOperatePermission("A087")){
                                Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The order screen gets the car id, this sheet's id as "checkSheetId",
                            // and a car bean built from the sheet.
                            Intent intent = new Intent(getActivity(), MaintenanceAddOrderActivity.class);
                            intent.putExtra("id", object.getCarID());
                            intent.putExtra("checkSheetId", object.getID());
                            intent.putExtra("bean",getCarList(object));
                            startActivity(intent);
                        }

                        break;
                    case R.id.txt_click2://报告
                        if(sheetState.equals("0")){
                            readyGo(OperateCheckInputReportActivity.class, bundle);
                        }else{
                            readyGo(OperateCheckWebReportActivity.class, bundle);
                        }
                        break;
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is advanced before the request; loadFail moves it back if the request
                // fails.
                pageNo = pageNo + 1;
                loadingMore = true;
                requestList(false);
            }
        }, list);
    }
   /**
    * Copies the car, customer, level and service-date fields of the sheet into the bean that the
    * maintenance order screen receives as "bean".
    */
   private OperateRepairOrderCarListBean getCarList(OperateCheckListObject object){
        OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();
        bean.setCardCode(object.getCardCode());
       bean.setCardID(object.getCardID());
       bean.setCarID(object.getCarID());
       bean.setCarModel(object.getCarModel());
       bean.setCustomerID(object.getCustomerID());
       bean.setCustomerName(object.getCustomerName());
       bean.setBrandLogo(object.getBrandLogo());
       bean.setPlateNumber(object.getPlateNumber());
       bean.setCarTypeID(object.getCarTypeID());
       bean.setVIN(object.getVIN());
       bean.setLevelID(object.getLevelID());
       bean.setMobilePhone(object.getMobilePhone());
       bean.setNLevelID(object.getnLevelID());
       bean.setNextCareMilage(object.getNextCareMilage());
       bean.setNextAuditDate(object.getNextAuditDate());
       bean.setInsuranceExpireDate(object.getInsuranceExpireDate());
       return bean;

    }
    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_operate_check_list;
    }

    @Override
    public void loadData(Object data, String flag) {
        // Both the refresh and load-more indicators of the pull layout are stopped for any result
        // flag.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (flag) {
            case "list":
                // Cleared on success so a later failure does not roll pageNo back.
                loadingMore = false;
                OperateCheckObject operateCheckObject = (OperateCheckObject) data;
                ArrayList<OperateCheckListObject> list = operateCheckObject.getItems();
                adapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // totalSize is parsed from a string. Example: totalSize "45" with 20 rows calls
                // loadMoreComplete and keeps paging open, while 45 rows call loadMoreEnd. A null
                // list also ends paging.
                if (list == null || Integer.parseInt(operateCheckObject.getTotalSize()) == list.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            case "item":
                OperateCheckObject objectItem = (OperateCheckObject) data;
                ArrayList<OperateCheckListObject> itemList = objectItem.getItems();
                // No sheet returned for the re-fetched id removes the row at clickPostion;
                // otherwise the first returned sheet replaces it.
                if(itemList == null || itemList.size() == 0){
                    adapter.remove(clickPostion);
                }else{
                    adapter.setData(clickPostion,itemList.get(0));
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void loadFail(String message, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // A failed load-more returns to the previous page so a retry asks for the same page again.
        if (loadingMore) {
            pageNo = pageNo - 1;
            loadingMore = false;
        }
        adapter.loadMoreFail();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // The first time the fragment is shown, onFirstUserVisible has already loaded the list.
        if(isFirstVisible()){
            return;
        }
        // Reload the last clicked item so its state is current after returning here
        OperateCheckListObject object = adapter.getItem(clickPostion);
        // Null when no row exists at clickPostion, for example when the list is empty.
        if(object == null){
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", object.getID());
        params.put("page", 1);
        params.put("limit", 1);
        // Passes -1 in place of a page number and asks only for this id with one row, without the
        // state, shop or date filters.
        mvpPresenter.checkSheetList(-1,params,false);

    }

    @Override
    protected void dealRxbus(Notice msg) {
        super.dealRxbus(msg);
        // Notice type 52 reloads from page 1 with the loading flag on.
        if (msg.type == 52) {
            pageNo = 1;
            requestList(true);
        }
    }

    @Override
    protected boolean isBindRxBusHere() {
        // Opts this fragment into the RxBus notices handled in dealRxbus.
        return true;
    }

}
