/*
 * Shows a paged, filterable list of invoice documents and hands the documents the user checks back
 * to the screen that opened it. Each filter change, search action, pull-to-refresh or load-more
 * sets pageNo, then calls invoiceDocumentList, which reads the filter values from the views and
 * asks the presenter for that page. Results come back through loadData or loadFail, keyed by a
 * tag. Documents passed in under "data" are held in checkObjects and compared by id, so they
 * cannot be checked a second time. On confirm, the checked rows go back under "data" with result
 * code 24.
 */
package com.calrovex.dms.qwj.ui.operate.finance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateRepairOrderReceiverBean;
import com.calrovex.dms.bean.operate.InvoiceDocumentItemObject;
import com.calrovex.dms.bean.operate.InvoiceDocumentObject;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.dialog.ReceptionUserListDialog;
import com.calrovex.dms.qwj.adapter.operate.InvoiceDocumentAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.dialog.PullDownSingleChooseDialog;
import com.calrovex.dms.qwj.dialog.TimerDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * 选择单据
 */

public class InvoiceChooseDocumentActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.edt_input)
    EditText inputEdt;
    @BindView(R.id.txt_receive)
    TextView receiveTxt;
    @BindView(R.id.txt_paystate)
    TextView paystateTxt;
    @BindView(R.id.txt_state)
    TextView statusTxt;
    @BindView(R.id.txt_date)
    TextView dateTxt;

    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.view_check)
    CheckBox checkView;

    /**
     * The page to request next, counted from 1. Every filter change resets it to 1, load-more
     * raises it, and a failed load lowers it again.
     */
    private int pageNo = 1;
    private int PAGESIZE = 20;

    /**
     * Both times stay empty until the date dialog confirms, and are sent unchanged as the bill
     * date range.
     */
    private String rTimeStart = "";//开始时间
    private String rTimeEnd = "";//结束时间

    //列表
    private InvoiceDocumentAdapter adapter = new InvoiceDocumentAdapter();

    /**
     * The status dialogs return an index into these arrays. Index 0, "全部", is sent as an empty
     * filter.
     */
    private String[] payStates = {"全部", "现结", "未结清", "已结清"};
    private String[] sheetStates = {"全部", "待施工", "施工中", "已完工", "已质检", "已保存", "未审核", "已审核"};
    /**
     * Documents the caller already holds. A row whose id matches one of these is never checked.
     */
    private ArrayList<InvoiceDocumentItemObject> checkObjects = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invoice_choose_document);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without the key the list stays empty, so no row is blocked from being checked.
        if (extras.containsKey("data")) {
            checkObjects = (ArrayList) extras.getSerializable("data");
        }
    }

    @Override
    protected void initData() {
        titleView.setTitle("选择单据");
        refreshLayout.setHeader(new DefaultHeader(this));
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before the first request so that loadData has a list to fill.
        list.setAdapter(adapter);

        loadService();

        invoiceDocumentList(true);
    }

    private void loadService() {
        receiveTxt.setVisibility(View.VISIBLE);
        // "全部" here means no receiver filter, because invoiceDocumentList sends it as an empty
        // manager.
        receiveTxt.setText("全部");
    }

    /**
     * Each filter is read from the text its view shows. "全部" and the placeholder labels "结清状态" and
     * "工单状态" become an empty string. For example, a pay state showing "未结清" is sent as
     * payClearState "未结清", and one showing "全部" is sent as "". isShow goes to the presenter
     * unchanged: filter changes pass true, while refresh and load-more pass false.
     */
    public void invoiceDocumentList(boolean isShow) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", PAGESIZE);
        String txt = receiveTxt.getText().toString();
        map.put("manager", txt.equals("全部") ? "" : txt);
        map.put("code", StringUtils.isEmpty(inputEdt.getText().toString()) ? "" : inputEdt.getText().toString());
        map.put("billDateStartTime", rTimeStart);
        map.put("billDateEndTime", rTimeEnd);
        String paystate = paystateTxt.getText().toString();
        map.put("payClearState", (paystate.equals("全部") || paystate.equals("结清状态")) ? "" : paystate);
        String orderState = statusTxt.getText().toString();
        map.put("sheetState", (orderState.equals("全部") || orderState.equals("工单状态")) ? "" : orderState);
        mvpPresenter.invoiceDocumentList(pageNo, map, isShow);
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
                // A refresh always restarts from the first page.
                pageNo = 1;
                invoiceDocumentList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                invoiceDocumentList(true);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InvoiceDocumentItemObject item = (InvoiceDocumentItemObject) adapter.getItem(position);
                boolean isExist = false;

                // Only turning a row on is checked against the caller's documents. Unchecking is
                // always allowed. For example, if the caller passed a document with id 7, tapping
                // an unchecked row with id 7 shows the toast and leaves the row unchecked.
                if (!item.isCheck() && checkObjects.size() > 0) {
                    for (InvoiceDocumentItemObject checkObject : checkObjects) {
                        if (checkObject.getId().equals(item.getId())) {
                            isExist = true;
                            break;
                        }
                    }
                }

                if (isExist) {
                    Toast.makeText(InvoiceChooseDocumentActivity.this, "该单据已存在，无法再次添加", Toast.LENGTH_SHORT).show();
                    return;
                }
                item.setCheck(!item.isCheck());
                adapter.notifyDataSetChanged();

                //判断全选框选中
                isCheckAll();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request. loadFail lowers it again if the request
                // fails.
                pageNo++;
                invoiceDocumentList(false);
            }
        }, list);
    }

    /**
     * Sets the select-all box only when every row on the adapter is checked. With no rows the loop
     * does not run, so the box is set to checked.
     */
    private void isCheckAll() {
        List<InvoiceDocumentItemObject> data1 = adapter.getData();

        boolean isCheckAll = true;

        for (InvoiceDocumentItemObject data : data1) {
            if (!data.isCheck()) {
                isCheckAll = false;
                break;
            }
        }

        checkView.setChecked(isCheckAll);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_receive://接待人
                new ReceptionUserListDialog(this, this, true, "接待人", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String msg) {
                        IndexAbleLayoutUserBean userBean = (IndexAbleLayoutUserBean) o;
                        receiveTxt.setText(userBean.getName());
                        pageNo = 1;
                        invoiceDocumentList(true);
                    }
                });
                break;
            case R.id.layout_paystate://结清状态
                showStatusDialog(v, true, paystateTxt.getText().toString());
                break;
            case R.id.layout_state://工单状态
                showStatusDialog(v, false, statusTxt.getText().toString());
                break;
            case R.id.layout_date://时间
                showTimeDialog();
                break;
            case R.id.view_check://全选
                checkAll();
                break;
            case R.id.txt_affirm://确认
                // The local checkObjects hides the field. It collects only this screen's checked
                // rows, and the caller's documents are not added to it.
                ArrayList<InvoiceDocumentItemObject> data1 = (ArrayList<InvoiceDocumentItemObject>) adapter.getData();
                ArrayList<InvoiceDocumentItemObject> checkObjects = new ArrayList<>();
                if (data1.size() == 0) {
                    return;
                }

                for (InvoiceDocumentItemObject data : data1) {
                    if (data.isCheck()) {
                        // Before a checked row is returned, its spelling value is copied into
                        // amountMoney, and its own id fills bizID when bizID is empty.
                        data.setAmountMoney(data.getSpelling());
                        if (StringUtils.isEmpty(data.getBizID())) {
                            data.setBizID(data.getId());
                        }
                        checkObjects.add(data);
                    }
                }

                if (checkObjects.size() == 0) {
                    Toast.makeText(this, "请选择单据", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("data", checkObjects);
                // The caller reads the checked rows from the "data" extra and tells this result
                // apart by code 24.
                setResult(24, intent);
                finish();
                break;
        }
    }

    /**
     * 全选
     */
    private void checkAll() {
        // The box has already toggled by the time onClick runs, so its new state is copied to
        // every row, except that a row the caller already holds is never checked.
        boolean isCheck = checkView.isChecked();
        ArrayList<InvoiceDocumentItemObject> data1 = (ArrayList<InvoiceDocumentItemObject>) adapter.getData();
        if (data1.size() == 0) {
            return;
        }
        for (InvoiceDocumentItemObject data : data1) {
            boolean isExist = false;
            if (isCheck) {
                for (InvoiceDocumentItemObject checkObject : checkObjects) {
                    if (checkObject.getId().equals(data.getId())) {
                        isExist = true;
                        break;
                    }
                }
            }
            data.setCheck(isCheck && !isExist);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示状态弹框
     */
    private void showStatusDialog(View v, boolean isPayState, String current) {
        // isPayState selects one array both for the dialog's choices and for mapping the chosen
        // index back to text. For example, pay-state index 2 sets the label to "未结清".
        new PullDownSingleChooseDialog(this, v, isPayState ? payStates : sheetStates, current, new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String msg) {
                int item = (int) o;
                if (isPayState) {
                    paystateTxt.setText(payStates[item]);
                } else {
                    statusTxt.setText(sheetStates[item]);
                }
                pageNo = 1;
                invoiceDocumentList(true);
            }
        });
    }

    /**
     * 时间选择
     */
    private void showTimeDialog() {
        new TimerDialog(context, new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String msg) {
                // The dialog returns its range under the keys "start" and "end". The new range is
                // used by the next call to invoiceDocumentList.
                Map<String, String> map = (Map<String, String>) o;
                rTimeStart = map.get("start");
                rTimeEnd = map.get("end");
                dateTxt.setText(rTimeStart + "-" + rTimeEnd);
            }
        });
    }

    @Override
    public void loadData(Object o, String tag) {
        // The refresh and load-more indicators are stopped before the tag is handled, so they also
        // stop when a case returns early.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }

        switch (tag) {
            case "receiver":
                List<OperateRepairOrderReceiverBean> data = (List<OperateRepairOrderReceiverBean>) o;
                List<String> names = new ArrayList<>();
                // "全部" is always placed first, so choosing it clears the receiver filter.
                names.add("全部");
                if (data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        names.add(data.get(i).getName());
                    }
                }
                if (names.size() == 0) {
                    Toast.makeText(context, "暂无接待人", Toast.LENGTH_SHORT).show();
                    return;
                }
                showReceiverDialog(names);
                break;
            case "list":
                InvoiceDocumentObject data1 = (InvoiceDocumentObject) o;
                ArrayList<InvoiceDocumentItemObject> data2 = data1.getItems();
                // The rows received replace the adapter's data, and an empty view is shown when
                // there are none.
                adapter.setNewData(data2);
                if (data2 == null || data2.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // The total size is passed through CommonUtils.getNumber and then parsed, and the
                // result is compared with the number of rows received. When they are equal, for
                // example a total of 20 with 20 rows, load-more stops. Otherwise the adapter can
                // ask for another page.
                if (Integer.parseInt(CommonUtils.getNumber(data1.getTotalSize())) == (data2 == null ? 0 : data2.size())) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
        }
    }

    private void showReceiverDialog(List<String> names) {
        new BottomWheelView(this, "接待人", receiveTxt, names)
                .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String result, int index) {
                        // The chosen name becomes the receiver filter, and the list reloads from
                        // page 1.
                        receiveTxt.setText(result);
                        pageNo = 1;
                        invoiceDocumentList(true);
                    }
                });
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
        // The adapter shows its failed load-more state, so the user can ask for the page again.
        adapter.loadMoreFail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is created again if it has been cleared, before the request below uses it.
        if (mvpPresenter == null) {
            mvpPresenter = new OperatePresenter(this, this);
        }
        // Each time the screen comes back to the front, page 1 is requested again with the current
        // filters.
        pageNo = 1;
        invoiceDocumentList(true);
    }
}
