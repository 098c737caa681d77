/*
 * Lists income and expense sheets for the chosen stores, with paging, pull-to-refresh, keyword
 * search and several filters. Every filter value lives in one object, sheetSiftBean. Each dialog,
 * the store picker and the search box change it, reset pageNo to 1 and call getListFeeSheetPage,
 * which turns the filter into a request map for the presenter. Results come back through loadData
 * or loadFail, keyed by a tag, and the list tag drives the adapter's load-more state. Subjects and
 * pay methods are fetched once in initData and kept for the subject and sift dialogs.
 */
package com.calrovex.dms.lf.ui.incomeExpenses;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.lf.adapter.incomeExpenses.IncomeExpensesManageAdapter;
import com.calrovex.dms.lf.bean.incomeExpenses.IncomeExpensesItemObject;
import com.calrovex.dms.lf.bean.incomeExpenses.IncomeExpensesObject;
import com.calrovex.dms.lf.bean.incomeExpenses.IncomeExpensesSiftObject;
import com.calrovex.dms.lf.bean.incomeExpenses.IncomeExpensesSubjectObject;
import com.calrovex.dms.lf.bean.maintenance.PayMethod;
import com.calrovex.dms.lf.bean.storagewarehouse.ShopListObject;
import com.calrovex.dms.lf.dialog.incomeExpenses.IncomeExpensesSiftDialog;
import com.calrovex.dms.lf.dialog.incomeExpenses.IncomeExpensesStateDialog;
import com.calrovex.dms.lf.dialog.incomeExpenses.IncomeExpensesTypeDialog;
import com.calrovex.dms.lf.dialog.incomeExpenses.SelectSubjectDialog;
import com.calrovex.dms.lf.persenter.IncomeExpensePresenter;
import com.calrovex.dms.lf.ui.storagewarehouse.SelectStoreActivity;
import com.calrovex.dms.lf.utils.DateUtil;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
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

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @describe 收支单管理
 */
public class IncomeExpensesManageActivity extends BaseMvpActivity<IncomeExpensePresenter> implements ILoadView {

    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.edt_input)
    EditText inputEdt;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.tv_state)
    TextView tvState;//收支单状态
    @BindView(R.id.tv_type)
    TextView tvType;//收支单类型
    @BindView(R.id.layout_type)
    LinearLayout layoutType;
    @BindView(R.id.tv_subject)
    TextView tvSubject;//科目
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;//门店名称
    @BindView(R.id.layout_state)
    LinearLayout layoutState;

    /**
     * pageNo is the 1-based page sent as "page". Each new query resets it to 1, load-more advances
     * it, and a failed list load steps it back. PAGESIZE is sent as "limit".
     */
    private int pageNo = 1, PAGESIZE = 20;
    private IncomeExpensesManageAdapter adapter = new IncomeExpensesManageAdapter();
    /**
     * Current store selection, seeded in initData with the user's own shop. It is handed to the
     * store picker and replaced by the picker's result.
     */
    private ArrayList<ShopListObject> shopList = new ArrayList<>();//选择的门店列表
    /**
     * Holds every filter value that getListFeeSheetPage sends. The sift dialog can hand back a new
     * object that replaces it.
     */
    private IncomeExpensesSiftObject sheetSiftBean = new IncomeExpensesSiftObject();//筛选实体类
    /**
     * Stays empty until the subject response reaches loadData. The subject dialog gets whatever
     * list is held when it is opened.
     */
    private ArrayList<IncomeExpensesSubjectObject> subjectObjects = new ArrayList<>();
    /**
     * Stays empty until the "method_list" response reaches loadData. The sift dialog gets whatever
     * list is held when it is opened.
     */
    private List<PayMethod> payMethods = new ArrayList<>();//支付方式列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_income_expenses_mansge);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected IncomeExpensePresenter createPresenter() {
        return new IncomeExpensePresenter(this, this);
    }

    @Override
    protected void initData() {
        // The default filter is the user's current shop plus a creation-date window that starts at
        // getDayFromToday(-29) and ends today.
        String shopId = ShareUtils.getShopId();
        sheetSiftBean.setShopIds(shopId);
        sheetSiftBean.setCreateTimeStart(DateUtil.getDayFromToday(-29));
        sheetSiftBean.setCreateTimeEnd(DateUtil.getNowDateOfDay());
        String shopName = ShareUtils.getShopName();
        // Seed the selection with the current shop, so the store label and the store picker start
        // from it.
        shopList.add(new ShopListObject(shopName, "", shopId, true));
        tvStoreName.setText(shopName);
        refreshLayout.setHeader(new DefaultHeader(this));
        // The footer is off because later pages load through the adapter's load-more listener,
        // which is set in setListener.
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The add icon appears only when this operate permission check passes.
        if (CheckPermission.getOperatePermission("E006")) {
            titleView.setRightImageResource(R.mipmap.icon_nav_add);
        }
        // Both responses are handled in loadData under the tags "subject" and "method_list". The
        // sheet list itself first loads in onResume, which runs after onCreate.
        mvpPresenter.getFeeSheetSubject();//获取收支科目列表
        mvpPresenter.getMethodList(true);//获取支付方式列表
    }

    //获取收支单列表
    public void getListFeeSheetPage(boolean isShowDialog) {
        // The map is rebuilt from sheetSiftBean and the search box on every call, so each page
        // request, including load-more, uses the latest filter.
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", PAGESIZE);
        map.put("input", inputEdt.getText().toString());
        // A sheet type of "-1" is sent as an empty string.
        map.put("sheetType", StringUtils.getNullOrString(sheetSiftBean.getSheetType()).equals("-1") ? "" : sheetSiftBean.getSheetType());
        map.put("subject", sheetSiftBean.getSubject());
        map.put("sheetState", sheetSiftBean.getSheetState());
        // Date filters cover whole days: a start day D is sent as "D 00:00:00" and an end day D as
        // "D 23:59:59", so the end day is included. An empty date is sent as an empty string.
        map.put("payDateStart", StringUtils.isEmpty(sheetSiftBean.getPayDateStart()) ? "" : sheetSiftBean.getPayDateStart() + " 00:00:00");
        map.put("payDateEnd", StringUtils.isEmpty(sheetSiftBean.getPayDateEnd()) ? "" : sheetSiftBean.getPayDateEnd() + " 23:59:59");
        map.put("createTimeStart", StringUtils.isEmpty(sheetSiftBean.getCreateTimeStart()) ? ""
                : sheetSiftBean.getCreateTimeStart() + " 00:00:00");
        map.put("createTimeEnd", StringUtils.isEmpty(sheetSiftBean.getCreateTimeEnd()) ? "" : sheetSiftBean.getCreateTimeEnd() + " 23:59:59");
        map.put("auditTimeStart", StringUtils.isEmpty(sheetSiftBean.getAuditTimeStart()) ? "" : sheetSiftBean.getAuditTimeStart() + " 00:00:00");
        map.put("auditTimeEnd", StringUtils.isEmpty(sheetSiftBean.getAuditTimeEnd()) ? "" : sheetSiftBean.getAuditTimeEnd() + " 23:59:59");
        map.put("min", sheetSiftBean.getMin());
        map.put("max", sheetSiftBean.getMax());
        map.put("lastPayMethod", sheetSiftBean.getLastPayMethod());
        map.put("shopIds", StringUtils.getNullOrString(sheetSiftBean.getShopIds()));
        // Logs the whole request as JSON under the log tag json1.
        Log.i("json1", new Gson().toJson(map));
        mvpPresenter.getListFeeSheetPage(pageNo, map, isShowDialog);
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
            public void onClick(View v) {
                readyGo(IncomeExpensesAddActivity.class);
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from page 1 without the loading dialog.
                pageNo = 1;
                getListFeeSheetPage(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        //软键盘右下角搜索按钮
        KeyboardSearchUtils utils = new KeyboardSearchUtils(inputEdt);
        utils.setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // A keyboard search reloads from page 1 with the loading dialog.
                pageNo = 1;
                getListFeeSheetPage(true);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                IncomeExpensesItemObject item = (IncomeExpensesItemObject) baseQuickAdapter.getItem(i);
                Bundle bundle = new Bundle();
                // The detail screen receives both the sheet id and the whole serializable item.
                bundle.putString("orderId", item.getID());
                bundle.putSerializable("item", item);
                readyGo(IncomeExpensesDetailsActivity.class, bundle);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is advanced before the request, and loadFail steps it back if this page
                // fails.
                pageNo++;
                getListFeeSheetPage(false);
            }
        }, list);
    }

    @Override
    public void loadData(Object data, String tag) {
        // Stops the refresh header for every tag, not only for the list.
        if (refreshLayout != null) refreshLayout.onFinishFreshAndLoad();
        switch (tag) {
            case "list":
                IncomeExpensesObject object = (IncomeExpensesObject) data;
                ArrayList<IncomeExpensesItemObject> items = object.getItems();
                // setNewData replaces the adapter's contents with this response's items.
                adapter.setNewData(items);
                if (items == null || items.size() == 0)
                    adapter.setEmptyView(showEmptyView());
                // Paging ends when the response has no items or its item count equals totalSize,
                // read through CommonUtils.getNumber. For example, totalSize 20 with 20 items
                // calls loadMoreEnd, while 20 items of 45 calls loadMoreComplete, so the next
                // scroll fires onLoadMoreRequested.
                if (items == null || Integer.parseInt(CommonUtils.getNumber("" + object.getTotalSize())) == items.size())
                    adapter.loadMoreEnd();
                else adapter.loadMoreComplete();
                break;
            case "subject"://收支科目列表
                // Unchecked cast; the "subject" tag must carry an ArrayList of subjects.
                subjectObjects = (ArrayList<IncomeExpensesSubjectObject>) data;
                break;
            case "method_list":
                // Unchecked cast; the "method_list" tag must carry a List of PayMethod.
                payMethods = (List<PayMethod>) data;
                break;
        }

    }

    @Override
    public void loadFail(String message, String tag) {
        if (refreshLayout != null) refreshLayout.onFinishFreshAndLoad();
        // This runs for a failure on any tag, including the subject and pay-method requests.
        // A failed later page is stepped back so the retry
        // asks for it again.
        if ("list".equals(tag) && pageNo > 1) pageNo--;
        // The adapter's load-more footer is set to its failed state.
        adapter.loadMoreFail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads page 1 with the current filter, so sheets added or
        // changed in the add or detail screens show up.
        pageNo = 1;
        getListFeeSheetPage(true);
    }

    @OnClick({R.id.layout_sift, R.id.layout_type, R.id.layout_store_name, R.id.layout_subject, R.id.layout_state})
    public void onClick(View view) {
        // Ignores a second tap that comes too soon after the last one.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_sift://筛选
                new IncomeExpensesSiftDialog(context, this, sheetSiftBean, payMethods, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object bean, String tag) {
                        // The dialog returns a filter object, which replaces sheetSiftBean as a
                        // whole.
                        sheetSiftBean = (IncomeExpensesSiftObject) bean;
                        pageNo = 1;
                        getListFeeSheetPage(true);
                    }
                });
                break;
            case R.id.layout_type://类型
                new IncomeExpensesTypeDialog(context, this, layoutState, sheetSiftBean.getSheetType(), new IDialogInterface() {
                    @Override
                    public void onConfirm(Object bean, String tag) {
                        String type = (String) bean;
                        // A non-empty type becomes the filter and highlights the label. An empty
                        // type clears the filter and restores the default colour.
                        if (!StringUtils.isEmpty(type)) {
                            tvType.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                            sheetSiftBean.setSheetType(type);
                        } else {
                            sheetSiftBean.setSheetType("");
                            tvType.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                        }
                        pageNo = 1;
                        getListFeeSheetPage(true);
                    }
                });
                break;
            case R.id.layout_store_name://门店名称
                Bundle bundle = new Bundle();
                bundle.putSerializable("selectShop", shopList);
                bundle.putBoolean("multiple", true);
                // Uses request code 0; the result is read in onActivityResult. The "multiple" flag
                // is passed so that several shops can be picked.
                readyGoForResult(SelectStoreActivity.class, bundle, 0);
                break;
            case R.id.layout_subject://科目
                new SelectSubjectDialog(context, this, "选择科目", subjectObjects, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object bean, String tag) {
                        // Tag "0" means a subject was chosen, and its text becomes both the label
                        // and the filter. Any other tag clears the subject filter and resets the
                        // label.
                        if (tag.equals("0")) {
                            IncomeExpensesSubjectObject object = (IncomeExpensesSubjectObject) bean;
                            tvSubject.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                            tvSubject.setText(object.getItemText());
                            sheetSiftBean.setSubject(object.getItemText());
                        } else if (tag.equals("1")) {
                            sheetSiftBean.setSubject("");
                            tvSubject.setText("科目");
                            tvSubject.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                        } else {
                            sheetSiftBean.setSubject("");
                            tvSubject.setText("科目");
                            tvSubject.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                        }
                        pageNo = 1;
                        getListFeeSheetPage(true);
                    }
                });
                break;
            case R.id.layout_state://状态
                new IncomeExpensesStateDialog(context, this, layoutState, sheetSiftBean.getSheetState(), new IDialogInterface() {
                    @Override
                    public void onConfirm(Object bean, String tag) {
                        String state = (String) bean;
                        // Same rule as the type filter: a non-empty state filters and highlights,
                        // and an empty one clears the filter.
                        if (!StringUtils.isEmpty(state)) {
                            tvState.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                            sheetSiftBean.setSheetState(state);
                        } else {
                            sheetSiftBean.setSheetState("");
                            tvState.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                        }
                        pageNo = 1;
                        getListFeeSheetPage(true);
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is treated as a selection; any other result leaves the filter
        // unchanged.
        if (resultCode == 200) {
            shopList = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");
            if (shopList.size() > 1) {
                tvStoreName.setText("已选（" + shopList.size() + "）店");
                // For several shops, the ids are joined with commas and the trailing comma is cut
                // off. For example, values a and b build "a,b," and are sent as "a,b".
                String ids = "";
                for (ShopListObject bean : shopList) {
                    ids += bean.getValue() + ",";
                }
                sheetSiftBean.setShopIds(ids.length() > 1 ? ids.substring(0, ids.length() - 1) : "");
            } else {
                // For a single shop, its key is shown as the name and its value becomes the shop
                // id filter.
                tvStoreName.setText(shopList.get(0).getKey());
                sheetSiftBean.setShopIds(shopList.get(0).getValue());
            }
            pageNo = 1;
            getListFeeSheetPage(true);
        }
    }

}
