/*
 * Shows a paged, pull-to-refresh list of the shop's staff, filtered by a search box and a filter
 * dialog. initData seeds the shared SiftObject with the "在职" status and the stored shop. Every
 * query (first load, onResume, keyboard search, pull-to-refresh, filter confirm, load-more)
 * rebuilds its parameters from pageNo, the search text and that SiftObject, then calls the
 * presenter. Results return through loadData with tag "list". Failures return through loadFail,
 * which ends the refresh animation and steps pageNo back. onActivityResult takes a shop selection
 * and writes it both into the SiftObject and into the filter dialog if one was opened.
 */
package com.calrovex.dms.qwj.ui.limit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.PersonnelManagementBean;
import com.calrovex.dms.bean.SiftObject;
import com.calrovex.dms.lf.bean.storagewarehouse.ShopListObject;
import com.calrovex.dms.qwj.adapter.limit.StaffLimitManageAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.dialog.StaffLimitManageSiftDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.MallLimitPresenter;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 配件商城 -- 权限管理 -- 员工管理
 */
public class StaffLimitManageActivity extends BaseMvpActivity<MallLimitPresenter> implements ILoadView {
    /**
     * These four views are assigned by StaffLimitManageActivity_ViewBinding and set back to null
     * by its unbind.
     */
    EditText inputEdt;
    SpringView refreshLayout;
    RecyclerView list;
    ImageView imgAdd;
    /**
     * One-based page sent as "page"; every fresh query resets it to 1 and only load-more
     * increments it.
     */
    private int pageNo = 1;
    /**
     * Sent as "limit" with each request.
     */
    private int PAGESIZE = 20;
    private StaffLimitManageAdapter adapter = new StaffLimitManageAdapter();
    /**
     * Current filter state; the filter dialog receives it and onConfirm replaces it with the
     * object the dialog returns.
     */
    private SiftObject siftObject = new SiftObject();
    /**
     * Starts with only the current shop, marked selected; onActivityResult replaces it with the
     * returned selection.
     */
    private ArrayList<ShopListObject> shopList = new ArrayList<>();
    /**
     * Stays null until the filter view is first tapped; kept so onActivityResult can push a shop
     * choice into the open dialog.
     */
    private StaffLimitManageSiftDialog staffLimitManageSiftDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_staff_limit_manager);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MallLimitPresenter createPresenter() {
        return new MallLimitPresenter(this,this);
    }

    @Override
    protected void initData() {
        // The add button and its word are shown only when this operate permission is granted.
        if(CheckPermission.getOperatePermission("F083")){
            ((View) imgAdd.getParent()).setVisibility(View.VISIBLE);
        }

        // The typed text is sent as the "name" parameter.
        inputEdt.setHint("员工姓名、手机号");

        refreshLayout.setHeader(new DefaultHeader(this));
        // The footer is off because paging is driven by the adapter's load-more listener instead.
        refreshLayout.setEnableFooter(false);

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // Default filter: working staff of the shop stored in ShareUtils, the same shop that is
        // added to shopList below.
        siftObject.setStatus("在职");
        siftObject.setStoreId(ShareUtils.getShopId());
        siftObject.setStore(ShareUtils.getShopName());
        shopList.add(new ShopListObject(ShareUtils.getShopName(),"",ShareUtils.getShopId(),true));
        siftObject.setShopList(shopList);

        // onResume also loads page 1 after this.
        queryPartsMallStaffList(true);

    }

    /**
     * isShow is passed straight to the presenter; user-started queries pass true, while
     * pull-to-refresh and load-more pass false.
     */
    public void queryPartsMallStaffList(boolean isShow) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", PAGESIZE);
        // Empty input is sent as "", so the search is not narrowed by name.
        params.put("name", StringUtils.isEmpty(inputEdt.getText().toString()) ? "" :inputEdt.getText().toString());
        // Status "在职" maps to "1", any other non-empty status maps to "0", and an empty status
        // maps to "" (no filter); for example "离职" gives "0".
        params.put("workState", !StringUtils.isEmpty(siftObject.getStatus()) ? "在职".equals(siftObject.getStatus()) ? "1" : "0" : "");
        // Stays "" when the settle status is empty or is none of the three known labels, so the
        // request then does not filter by account.
        String accountState = "";
        if (!StringUtils.isEmpty(siftObject.getSettleStatus())) {
            switch (siftObject.getSettleStatus()) {
                case "启用":
                    accountState = "1";
                    break;
                case "停用":
                    accountState = "0";
                    break;
                case "未开通":
                    accountState = "2";
                    break;
            }
        }
        params.put("accountState", accountState);
        // Holds either one shop id or, after a multi-shop pick in onActivityResult, ids joined
        // with commas.
        params.put("shopId", StringUtils.getNullOrString(siftObject.getStoreId()));


        // pageNo is passed separately as well as inside params.
        mvpPresenter.queryPartsMallStaffList(pageNo,params,isShow);
    }

    /**
     * Reached through the ViewBinding's debounced click listeners for the back, filter and add
     * views.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img: //返回
                finish();
                break;
            case R.id.img_sift: //筛选
                // The dialog gets a reference to the current siftObject, and its callback replaces
                // that field.
                staffLimitManageSiftDialog = new StaffLimitManageSiftDialog(this,
                        this,
                        siftObject,
                        new IDialogInterface() {
                            @Override
                            public void onConfirm(Object obj, String tag) {
                                // A new filter always restarts from page 1.
                                siftObject = (SiftObject) obj;
                                pageNo = 1;
                                queryPartsMallStaffList(true);
                            }
                        });
                break;
            case R.id.img_add: //新增
                // The list reloads on return because onResume queries page 1.
                readyGo(StaffAddActivity.class);
                break;
        }
    }

    @Override
    public void loadData(Object object, String tag) {
        // The null check matters because the ViewBinding's unbind sets refreshLayout to null, and
        // a response may arrive after that.
        if(refreshLayout != null){
            refreshLayout.onFinishFreshAndLoad();
        }

        switch (tag) {
            case "list":
                PersonnelManagementBean personnelManagementBean = (PersonnelManagementBean) object;
                List<PersonnelManagementBean.ItemsBean> itemsBeans = personnelManagementBean.getItems();
                // setNewData replaces the adapter's items with this response's items.
                adapter.setNewData(itemsBeans);
                if (itemsBeans == null || itemsBeans.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }

                // Paging ends when totalSize equals the number of items received; for example
                // total 45 with 20 items calls loadMoreComplete so load-more can fire again, while
                // total 20 with 20 items calls loadMoreEnd.
                if (itemsBeans == null || personnelManagementBean.getTotalSize() == itemsBeans.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
        }
    }

    @Override
    public void loadFail(String message, String tag) {
        if(refreshLayout != null){
            refreshLayout.onFinishFreshAndLoad();
        }
        // A failed page is not kept as the current page, so a retry requests the same page again.
        if (pageNo > 1) {
            pageNo--;
        }
        // Marks the adapter's load-more as failed.
        adapter.loadMoreFail();
    }

    @Override
    protected void setListener() {
        // Pull-to-refresh reloads page 1 without passing true for isShow.
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                queryPartsMallStaffList(false);
            }

            // Left empty because the footer is disabled in initData.
            @Override
            public void onLoadmore() {

            }
        });
        // A keyboard search action restarts from page 1 with the current text.
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                queryPartsMallStaffList(true);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the staff item's ID under the key "id".
                PersonnelManagementBean.ItemsBean itemsBean = (PersonnelManagementBean.ItemsBean) adapter.getItem(position);
                Bundle bundle =new Bundle();
                bundle.putString("id", itemsBean.getID());
                readyGo(StaffDetailActivity.class,bundle);
            }
        });
        // pageNo is incremented before the request; loadFail moves it back if the request fails.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                queryPartsMallStaffList(false);

            }
        }, list);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on first start and on each return to this screen, for example after adding a staff
        // member.
        pageNo = 1;
        queryPartsMallStaffList(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the result code this screen checks for, not RESULT_OK, and the selection arrives
        // as the "selectShop" extra.
        if (resultCode == 200) {
            shopList = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");
            String storeId;
            String store;
            // With several shops the label shows the count and the ids are joined with a trailing
            // comma; for example ids "3" and "7" give storeId "3,7," and store "已选（2）店".
            if (shopList.size() > 1) {
                store = "已选（" + shopList.size() + "）店";
                storeId = "";
                for (ShopListObject shopListObject : shopList) {
                    storeId += shopListObject.getValue() + ",";
                }
                siftObject.setStoreId(storeId);
                siftObject.setStore(store);
                siftObject.setShopList(shopList);
            } else {
                // A single selection uses that shop's own value and key, so this branch needs the
                // list to hold at least one entry.
                storeId = shopList.get(0).getValue();
                store = shopList.get(0).getKey();
                siftObject.setStoreId(storeId);
                siftObject.setStore(store);
                siftObject.setShopList(shopList);
            }
            // The dialog exists only if the filter view was tapped earlier in this activity's
            // life.
            if (staffLimitManageSiftDialog != null) {
                staffLimitManageSiftDialog.setShop(store, storeId, shopList);
            }
        }
    }
}
