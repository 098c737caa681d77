/*
 * Drives the screen that returns picked parts against a work order. initData requests the return
 * rows for the passed ids. setData groups them by billPartDetailID into one list row per part;
 * each group's quantity starts as the sum of its rows and its list holds the original rows.
 * Tapping a group opens a quantity dialog that overwrites the group quantity. Confirming checks
 * person, time and groups, spreads each group quantity back onto copies of its rows, and sends
 * them with the sheet id. The "return" reply toasts and closes the screen.
 */
package com.calrovex.dms.qwj.ui.operate.work_order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.PickingPersonBean;
import com.calrovex.dms.bean.operate.OperateRepairPickReturnObject;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.dialog.WorkUserListDialog;
import com.calrovex.dms.qwj.adapter.operate.OperateRepairPickingReturnAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.dialog.OperateRepairGoodsDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.TimerDialogUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyTitleBar;

import butterknife.BindView;
import butterknife.OnClick;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 工单退料
 */
public class OperateRepairPickingReturnActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.txt_person)
    TextView personTxt;
    @BindView(R.id.txt_date)
    TextView dateTxt;
    @BindView(R.id.edt_remarks)
    EditText remarksEdt;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Holds the group rows built by setData, not the rows as the server returned them.
     */
    private OperateRepairPickingReturnAdapter adapter = new OperateRepairPickingReturnAdapter();

    /**
     * Sent as bizID with the return request.
     */
    private String sheetId;
    /**
     * Passed unchanged as the "ids" parameter of the return list request.
     */
    private String ids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so anything the base class's onCreate does with
        // views finds them already inflated.
        setContentView(R.layout.activity_operate_repair_picking_return);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("sheetId")) {
            sheetId = extras.getString("sheetId");
        }
        if (extras.containsKey("ids")) {
            ids = extras.getString("ids");
        }
    }

    @Override
    protected void initData() {
        titleBar.setTitle("退料");
        dateTxt.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        Map<String, Object> params = new HashMap<>();
        params.put("ids", ids);
        // Unlike picking, only one request is made here; no storage list is loaded.
        mvpPresenter.repairPickingReturnList(params);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                // The dialog's result is cast to String and stored as the group's return quantity
                // without parsing. It is only parsed when confirm builds the return list.
                final OperateRepairPickReturnObject object = (OperateRepairPickReturnObject) adapter.getItem(position);
                new OperateRepairGoodsDialog(OperateRepairPickingReturnActivity.this, object, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object result, String metadata) {
                        String qty = (String) result;
                        object.setReturnQty(qty);
                        adapter.notifyItemChanged(position);
                    }
                });
            }
        });
    }


    @OnClick({R.id.txt_person, R.id.txt_date, R.id.layout_bottom})
    public void onClick(View view) {
        // Returns early when NoDoubleClickUtils reports a repeat click for this view id.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_person://退料人
                new WorkUserListDialog(OperateRepairPickingReturnActivity.this, OperateRepairPickingReturnActivity.this, true, "退料人", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String metadata) {
                        IndexAbleLayoutUserBean bean = (IndexAbleLayoutUserBean) object;
                        personTxt.setText(bean.getName());

                    }
                });
                break;
            case R.id.txt_date://选择时间
                TimerDialogUtil.showDateAccurateSeconds(this, dateTxt);
                break;
            case R.id.layout_bottom://确认
                pickingConfirm();
                break;
        }
    }


    private void pickingConfirm() {
        // Checks run in order: person, then time, then groups. The first failing check shows a
        // toast and stops, so nothing is sent.
        String person = personTxt.getText().toString();
        if (StringUtils.isEmpty(person)) {
            Toast.makeText(context, "请选择退料人", Toast.LENGTH_SHORT).show();
            return;
        }

        String date = dateTxt.getText().toString().trim();
        if (selectDefalutStr(date)) {
            Toast.makeText(context, "请选择时间", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<OperateRepairPickReturnObject> data = (ArrayList<OperateRepairPickReturnObject>) adapter.getData();
        if (data == null || data.size() == 0) {
            Toast.makeText(context, "请选择退料商品", Toast.LENGTH_SHORT).show();
            return;
        }
        // The server receives copies of the original rows flattened out of every group, not the
        // group rows shown in the list. Each group's quantity is spread over its rows in order, up
        // to each row's own quantity, and the last row takes what remains.
        ArrayList<OperateRepairPickReturnObject> goods = new ArrayList<>();
        Gson gson = new Gson();
        for (OperateRepairPickReturnObject bean : data) {
            List<OperateRepairPickReturnObject> rows = bean.getList();
            // Group and row quantities are parsed as BigDecimal, so they must be numeric strings.
            BigDecimal remaining = new BigDecimal(bean.getReturnQty());
            for (int i = 0; i < rows.size(); i++) {
                // The Gson round trip yields a new object. Setting its quantity therefore leaves
                // the row kept in the group untouched, and a later confirm splits from the
                // original row quantities again.
                OperateRepairPickReturnObject row = gson.fromJson(gson.toJson(rows.get(i)), OperateRepairPickReturnObject.class);
                // Example: group 5 over rows of 3 and 4 gives 3, then the remaining 2. Group 10
                // over the same rows gives 3, then 7, because the last row is not capped. Group 2
                // gives 2, then 0.
                BigDecimal take = i == rows.size() - 1 ? remaining : remaining.min(new BigDecimal(row.getReturnQty()));
                row.setReturnQty(take + "");
                remaining = remaining.subtract(take);
                goods.add(row);
            }
        }
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("bizID", sheetId);
        map.put("RelevantPerson", personTxt.getText().toString());
        map.put("comment", remarksEdt.getText().toString().trim());
        map.put("time", date);
        // The flattened copies are sent as JSON under returnList.
        map.put("returnList", new Gson().toJson(goods));
        mvpPresenter.repairPickingReturn(map);
    }

    @Override
    public void loadData(Object data, String requestType) {
        switch (requestType) {
            case "list"://列表数据
                ArrayList<OperateRepairPickReturnObject> list = (ArrayList<OperateRepairPickReturnObject>) data;
                setData(list);
                break;
            case "user"://退料人
                ArrayList<PickingPersonBean> personList = (ArrayList<PickingPersonBean>) data;
                if (personList == null || personList.size() == 0) {
                    Toast.makeText(context, "退料人为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList<String> pickingAlterList = new ArrayList<>();
                for (PickingPersonBean bean : personList) {
                    pickingAlterList.add(bean.getName());
                }
                showPersonDialog(personList, pickingAlterList);
                break;
            case "return": //退料
                Toast.makeText(context, "退料入库成功", Toast.LENGTH_SHORT).show();
                finish();
                break;

        }

    }

    // Groups the rows by billPartDetailID and sums their return quantities
    private void setData(ArrayList<OperateRepairPickReturnObject> list) {
        // LinkedHashMap keeps groups in the order their billPartDetailID first appears in the
        // reply.
        Map<String, OperateRepairPickReturnObject> maps = new LinkedHashMap<>();
        for (OperateRepairPickReturnObject object : list) {
            String billPartDetailID = object.getBillPartDetailID();
            if (!maps.containsKey(billPartDetailID)) {
                // Descriptive fields are copied from the first row seen for each id; later rows
                // with that id add only their quantity and membership.
                OperateRepairPickReturnObject operateRepairPickReturnObject = new OperateRepairPickReturnObject();
                operateRepairPickReturnObject.setReturnQty(object.getReturnQty());
                operateRepairPickReturnObject.setBillPartDetailID(object.getBillPartDetailID());
                operateRepairPickReturnObject.setBrandName(object.getBrandName());
                operateRepairPickReturnObject.setCode(object.getCode());
                operateRepairPickReturnObject.setFactoryCode(object.getFactoryCode());
                operateRepairPickReturnObject.setGoodsCode(object.getGoodsCode());
                operateRepairPickReturnObject.setGoodsID(object.getGoodsID());
                operateRepairPickReturnObject.setGoodsName(object.getGoodsName());
                operateRepairPickReturnObject.setSpec(object.getSpec());
                operateRepairPickReturnObject.setUnit(object.getUnit());
                maps.put(billPartDetailID, operateRepairPickReturnObject);
            }
        }
        ArrayList<OperateRepairPickReturnObject> newList = new ArrayList<>();
        Set<String> keys = maps.keySet();
        // For each group the whole reply is scanned again to collect matching rows and sum their
        // quantities. For example, rows of 1.5 and 2 for one id give a group of two rows with
        // quantity "3.5".
        for (String key : keys) {
            OperateRepairPickReturnObject operateRepairPickReturnObject = maps.get(key);
            ArrayList<OperateRepairPickReturnObject> list1 = new ArrayList<>();
            BigDecimal qty = new BigDecimal(0);
            for (OperateRepairPickReturnObject object : list) {
                if (key.equals(object.getBillPartDetailID())) {
                    list1.add(object);
                    qty = qty.add(new BigDecimal(object.getReturnQty()));
                }
            }
            operateRepairPickReturnObject.setList(list1);
            operateRepairPickReturnObject.setReturnQty(qty + "");
            newList.add(operateRepairPickReturnObject);
        }
        // Replaces the adapter's rows; an empty reply gives an empty list.
        adapter.setNewData(newList);

    }

    private void showPersonDialog(final ArrayList<PickingPersonBean> personList, ArrayList<String> addList) {
        // The wheel is handed personTxt itself; the OK callback here adds nothing further.
        new BottomWheelView(context, "请选择退料人", personTxt, addList)
                .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String content, int position) {
                    }
                });
    }

    @Override
    public void loadFail(String msg, String requestType) {

    }


}
