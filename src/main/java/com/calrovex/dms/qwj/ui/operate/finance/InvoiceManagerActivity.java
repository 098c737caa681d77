/*
 * Lists invoice sheets in one of two modes chosen by the "type" extra: "manager" shows the
 * management list with an add button and clickable rows, and any other value shows the detail
 * list. Every query goes through invoiceManager, which packs the current page, search text, type,
 * state and date range into a parameter map and hands it to the presenter. Results come back
 * through loadData or loadFail with the tag "list". Refresh, search, filter changes and resume
 * reset pageNo to 1, load-more increments it, and a failed request steps it back. getBundleExtras
 * must set intentType before initData or invoiceManager runs, since both call equals on it.
 */
package com.calrovex.dms.qwj.ui.operate.finance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.InvoiceManagerItemObject;
import com.calrovex.dms.bean.operate.InvoiceManagerObject;
import com.calrovex.dms.lf.dialog.storagewarehouse.TimeDialog;
import com.calrovex.dms.qwj.adapter.operate.InvoiceDefiniteAdapter;
import com.calrovex.dms.qwj.adapter.operate.InvoiceManagerAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.dialog.PullDownSingleChooseDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InvoiceManagerActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    /**
     * Page requested next; every request path reads and changes this one value.
     */
    private int pageNo = 1;
    /**
     * Sent as the "limit" parameter, so each page asks for at most 20 rows.
     */
    private int PAGESIZE = 20;
    private String intentType;
    /**
     * Filter values sent with every request; an empty string means that field is not filtered.
     */
    private String rType = "", sheetState = "", rTimeStart = "", rTimeEnd = "";
    private InvoiceManagerAdapter managerAdapter = new InvoiceManagerAdapter();
    private InvoiceDefiniteAdapter definiteAdapter = new InvoiceDefiniteAdapter();
    /**
     * Labels for the two pull-down filters; the chosen index becomes the request value, and index
     * 0 is the entry that clears the filter.
     */
    private String[] rTypes = {"全部", "增值税普通发票", "增值税专用发票"};
    private String[] rSheetStates = {"全部", "已保存", "已审核"};
    /**
     * Position last returned by the date dialog, passed back in the next time the dialog opens.
     */
    private String defaultPos = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it already exists when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_invoice_manager);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without this key intentType stays null, and initData then fails on intentType.equals.
        if (extras.containsKey("type")) {
            intentType = extras.getString("type");
        }
    }

    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));
        list.setLayoutManager(new LinearLayoutManager(this));
        // The mode decides the title, whether the right add button is visible, and which of the
        // two adapters is attached to the list.
        if (intentType.equals("manager")) {
            titleView.getRightImage().setVisibility(View.VISIBLE);
            titleView.setTitle("开票管理");
            list.setAdapter(managerAdapter);
        } else {
            titleView.getRightImage().setVisibility(View.GONE);
            titleView.setTitle("开票明细");
            list.setAdapter(definiteAdapter);
        }
        invoiceManager(true);
    }

    /**
     * The flag is passed straight to the presenter; pull-to-refresh and load-more pass false,
     * while the other triggers pass true.
     */
    public void invoiceManager(boolean dialog) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", pageNo);
        paramsMap.put("limit", PAGESIZE);
        // The search text is read from the input box at call time, so typing only takes effect
        // once some request runs.
        paramsMap.put("name", StringUtils.isEmpty(inputEdt.getText().toString()) ? "" : (inputEdt.getText().toString()));
        paramsMap.put("rTimeStart", rTimeStart);
        paramsMap.put("rTimeEnd", rTimeEnd);
        paramsMap.put("sheetState", sheetState);
        paramsMap.put("rType", rType);
        // The presenter also receives pageNo on its own, besides the copy in the map.
        if (intentType.equals("manager")) {
            mvpPresenter.invoiceManager(pageNo, paramsMap, dialog);
        } else {
            mvpPresenter.invoiceDefiniteList(pageNo, paramsMap, dialog);
        }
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
                // The add screen opens only when the "E030" operate permission check passes;
                // otherwise a short toast is shown and nothing opens.
                if (!CheckPermission.getOperatePermission("E030")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                readyGo(InvoiceAddOrderActivity.class);
            }
        });

        //刷新监听
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            // Pull-down refresh reloads the first page without a dialog; pull-up on this layout
            // does nothing, because paging is driven by the adapters' load-more.
            @Override
            public void onRefresh() {
                pageNo = 1;
                invoiceManager(false);
            }

            @Override
            public void onLoadmore() {
            }
        });

        //键盘搜索监听
        KeyboardSearchUtils keyboardSearchUtils = new KeyboardSearchUtils(inputEdt);
        keyboardSearchUtils.setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                invoiceManager(true);
            }
        });

        //加载更多
        managerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page; if that request fails, loadFail steps pageNo back so the
                // same page is asked for again.
                pageNo++;
                invoiceManager(false);
            }
        }, list);

        //开票管理列表子项点击监听
        managerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only manager-mode rows have a click listener; the row's ID is passed to the
                // detail screen as "sheetId".
                InvoiceManagerItemObject item = (InvoiceManagerItemObject) managerAdapter.getItem(position);
                readyGoDetailActivity(item.getID());
            }
        });


        //加载更多
        definiteAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                invoiceManager(false);
            }
        }, list);
    }

    //跳转详情
    private void readyGoDetailActivity(String sheetId) {
        Bundle bundle = new Bundle();
        bundle.putString("sheetId", sheetId);
        readyGo(InvoiceOrderDetailsActivity.class, bundle);
    }

    /**
     * Bound to the three filter layouts by the view binding class; each opens its own chooser,
     * starting from the label currently shown.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_type://开票类别
                showStatusDialog(view, true, typeTxt.getText().toString());
                break;
            case R.id.layout_status://状态
                showStatusDialog(view, false, statusTxt.getText().toString());
                break;
            case R.id.layout_date://日期
                showTimeDialog();
                break;
        }
    }

    //显示类别或状态选择框
    private void showStatusDialog(View view, boolean isRType, String s) {
        new PullDownSingleChooseDialog(this, view, isRType ? rTypes : rSheetStates, s, new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String describe) {
                // o is the chosen index. Index 0 clears the filter, and any other index is sent as
                // its number, so picking the third type entry sends rType "2". Any choice reloads
                // from page 1.
                int position = (int) o;
                if (isRType) {
                    rType = position == 0 ? "" : position + "";
                    typeTxt.setText(rTypes[position]);
                } else {
                    sheetState = position == 0 ? "" : position + "";
                    statusTxt.setText(rSheetStates[position]);
                }
                pageNo = 1;
                invoiceManager(true);
            }
        });
    }

    //显示Date选择框
    private void showTimeDialog() {
        new TimeDialog(context, this, layoutHead, rTimeStart, rTimeEnd, defaultPos, "开票日期", new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String defaultPos) {
                InvoiceManagerActivity.this.defaultPos = defaultPos;
                // The dialog returns "start,end" as one string, or an empty string to clear the
                // range; a non-empty result must contain a comma, or reading time[1] throws.
                String times = (String) o;
                if (!StringUtils.isEmpty(times)) {
                    String[] time = times.split(",");//时间数据处理
                    rTimeStart = time[0];
                    rTimeEnd = time[1];
                    dateTxt.setText(rTimeStart + "-" + rTimeEnd);
                } else {//清空时间数据
                    rTimeStart = "";
                    rTimeEnd = "";
                    dateTxt.setText("开票日期");
                }

                pageNo = 1;
                invoiceManager(true);
            }
        });
    }

    @Override
    public void loadData(Object object, String tag) {
        // refreshLayout is null once the view binding has been unbound, so a late callback skips
        // stopping the refresh animation.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "list":
                InvoiceManagerObject managerObject = (InvoiceManagerObject) object;
                ArrayList<InvoiceManagerItemObject> data = managerObject.getItems();
                if (intentType.equals("manager")) {
                    // setNewData replaces the adapter's rows with this response's items; a null or
                    // empty result also shows the empty view.
                    managerAdapter.setNewData(data);
                    if (data == null || data.size() == 0) {
                        managerAdapter.setEmptyView(showEmptyView());
                    }

                    // Paging ends when the list is null or the reported total, parsed through
                    // CommonUtils.getNumber, equals the row count returned. For example, a total
                    // of 20 with 20 rows ends paging, while 45 with 20 rows leaves it open.
                    if (data == null || Integer.parseInt(CommonUtils.getNumber(managerObject.getTotalSize())) == data.size()) {
                        managerAdapter.loadMoreEnd();
                    } else {
                        managerAdapter.loadMoreComplete();
                    }
                } else {
                    definiteAdapter.setNewData(data);
                    if (data == null || data.size() == 0) {
                        definiteAdapter.setEmptyView(showEmptyView());
                    }

                    if (data == null || Integer.parseInt(CommonUtils.getNumber(managerObject.getTotalSize())) == data.size()) {
                        definiteAdapter.loadMoreEnd();
                    } else {
                        definiteAdapter.loadMoreComplete();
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
        // A failed page is not kept as the current page, so a retry requests the same page again.
        if (pageNo > 1) {
            pageNo--;
        }
        // Both adapters are marked failed whatever the mode; only the attached one is on screen.
        managerAdapter.loadMoreFail();
        definiteAdapter.loadMoreFail();
    }

    /**
     * Filled in by InvoiceManagerActivity_ViewBinding and set back to null by its unbind.
     */
    MyTitleBar titleView;
    EditText inputEdt;
    TextView typeTxt;
    TextView statusTxt;
    TextView dateTxt;
    SpringView refreshLayout;
    RecyclerView list;
    LinearLayout layoutHead;

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is rebuilt if it is null, then page 1 is fetched again each time the
        // screen returns to the foreground.
        if (mvpPresenter == null) {
            mvpPresenter = new OperatePresenter(this, this);
        }
        pageNo = 1;
        invoiceManager(true);
    }
}
