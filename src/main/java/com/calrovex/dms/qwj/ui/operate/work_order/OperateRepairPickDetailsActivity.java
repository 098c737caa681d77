/*
 * Shows the header of one repair order with its parts, lets the user tick parts, and starts
 * picking or returning the ticked ones. onResume reads the sheet by sheetId through
 * OperatePresenter.repairPickDetail, and the "detail" answer fills the header fields and the parts
 * list. Ticks are kept on the part objects themselves. open() gathers the IDs of the ticked parts
 * and opens the picking or returning screen with them, so both buttons share one path and one
 * empty-selection check.
 */
package com.calrovex.dms.qwj.ui.operate.work_order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.RepairPickDetailObject;
import com.calrovex.dms.bean.operate.RepairPickDetailPartObject;
import com.calrovex.dms.bean.operate.RepairPickDetailSheetObject;
import com.calrovex.dms.qwj.adapter.operate.OperateRepairPickDetailAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * The parts of one repair order to pick (领料), opened with the order's "sheetId" from the
 * repair details and the picking list. Ticked parts go to OperateRepairPickingActivity (领料) or
 * OperateRepairPickingReturnActivity (退料) as "sheetId" and comma-joined "ids".
 */
public class OperateRepairPickDetailsActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    TextView codeTxt;
    TextView plateTxt;
    TextView carModelTxt;
    TextView dateTxt;
    RecyclerView list;
    TextView pickTxt;
    TextView returnTxt;

    /**
     * Sent as "id" in the detail request and passed on as "sheetId" to the picking screens; it
     * stays empty when the extra is missing.
     */
    private String sheetId = "";
    private final OperateRepairPickDetailAdapter adapter = new OperateRepairPickDetailAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_repair_pick_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        sheetId = StringUtils.getNullOrString(extras.getString("sheetId"));
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        codeTxt = findViewById(R.id.txt_code);
        plateTxt = findViewById(R.id.txt_plate);
        carModelTxt = findViewById(R.id.txt_car_model);
        dateTxt = findViewById(R.id.txt_date);
        list = findViewById(R.id.list);
        pickTxt = findViewById(R.id.txt_pick);
        returnTxt = findViewById(R.id.txt_return);
        titleView.setTitle("领料详情");
        list.setLayoutManager(new LinearLayoutManager(this));
        // No request is made here; the first load comes from onResume, which runs after initData.
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picking and returning change the picked quantities, so the sheet is read on every return.
        Map<String, Object> map = new HashMap<>();
        map.put("id", sheetId);
        mvpPresenter.repairPickDetail(map, true);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        adapter.setOnItemClickListener((a, view, position) -> {
            // Flips the part's own flag and redraws just that row; nothing else records the
            // selection.
            RepairPickDetailPartObject part = (RepairPickDetailPartObject) adapter.getItem(position);
            part.setCheck(!part.isCheck());
            adapter.notifyItemChanged(position);
        });
        pickTxt.setOnClickListener(v -> open(v.getId(), OperateRepairPickingActivity.class));
        returnTxt.setOnClickListener(v -> open(v.getId(), OperateRepairPickingReturnActivity.class));
    }

    /**
     * Shared by the pick and return buttons; viewId is what the double-tap guard is keyed on.
     */
    private void open(int viewId, Class<?> target) {
        if (NoDoubleClickUtils.isDoubleClick(viewId)) {
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (Object o : adapter.getData()) {
            RepairPickDetailPartObject part = (RepairPickDetailPartObject) o;
            if (part.isCheck()) {
                // A comma is written only before the second and later IDs; e.g. ticked parts with
                // IDs 7, 12 and 30 give "7,12,30".
                ids.append(ids.length() == 0 ? "" : ",").append(part.getID());
            }
        }
        // With nothing ticked, a toast is shown and no screen is opened.
        if (ids.length() == 0) {
            Toast.makeText(context, "请选择商品", Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("sheetId", sheetId);
        bundle.putString("ids", ids.toString());
        readyGo(target, bundle);
    }

    @Override
    public void loadData(Object data, String tag) {
        // Answers with any other tag are ignored.
        if (!tag.equals("detail")) {
            return;
        }
        RepairPickDetailObject object = (RepairPickDetailObject) data;
        RepairPickDetailSheetObject sheet = object.getBillSheet();
        // A missing sheet header leaves the four header fields as they were.
        if (sheet != null) {
            codeTxt.setText(StringUtils.getNullOrString(sheet.getCode()));
            plateTxt.setText(StringUtils.getNullOrString(sheet.getPlateNumber()));
            carModelTxt.setText(StringUtils.getNullOrString(sheet.getCarModel()));
            dateTxt.setText(StringUtils.getNullOrString(sheet.getBillDate()));
        }
        // Each reload replaces the part list with the objects of the new answer, so ticks set on
        // the old objects are not carried over.
        adapter.setNewData(object.getListPart());
        if (object.getListPart() == null || object.getListPart().size() == 0) {
            adapter.setEmptyView(showEmptyView());
        }
    }

    @Override
    public void loadFail(String message, String tag) {
    }
}
