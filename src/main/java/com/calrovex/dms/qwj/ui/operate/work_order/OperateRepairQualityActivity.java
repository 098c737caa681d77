/*
 * Runs the quality-inspection screen for one repair sheet: the sheet ID comes from the launch
 * extras, and onResume asks the presenter for the sheet's items, which come back through loadData
 * and fill the adapter. Items are selected by tapping rows or through two header check boxes, one
 * for items with no inspection result and one for items that failed. An inspection popup collects
 * inspector, time, pass or fail and a remark; on confirm, those values are written onto the target
 * items. The whole list is then sent back through the presenter's batch call. The inspector is
 * picked in a second step: the popup's name field requests the user list, and the "user" reply in
 * loadData opens a picker that writes into that popup.
 */
package com.calrovex.dms.qwj.ui.operate.work_order;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.OperateQualityObject;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.dialog.CheckUserListDialog;
import com.calrovex.dms.qwj.adapter.operate.OperateRepairQualityAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.TimerDialogUtil;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.DateUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OperateRepairQualityActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    // 质检人名字的控件
    private TextView v_name;
    /**
     * These view fields are filled by the binding class, so they stay null until binding has run
     * and null again after unbind.
     */
    MyTitleBar titleView;
    SpringView refreshLayout;
    RecyclerView list;

    // 全选未质检项
    CheckBox checkQualityView;
    // 全选不合格项
    CheckBox checkStandardView;

    /**
     * One adapter for the life of the screen; its data list is what every selection, inspection
     * and batch upload works on.
     */
    private OperateRepairQualityAdapter adapter = new OperateRepairQualityAdapter();

    /**
     * Stays null if the launch extras lack "sheetId", and is then sent as a null "id" in every
     * request.
     */
    private String sheetId;

    // 质检人ID
    private String checkPersonID;

    // inspection popup
    private PopupWindow mPopupWindow;
    /**
     * Cleared on the first non-null list, so the automatic preselection happens once; later
     * reloads reset both header boxes instead.
     */
    private boolean isFirst = true; // 首次加载时默认选中未质检项

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is installed before super.onCreate, so any view lookup done while the base
        // class is being created can find these views.
        setContentView(R.layout.activity_repair_quality);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        titleView.setTitle("质检");
        refreshLayout.setHeader(new DefaultHeader(this));
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /**
     * 获取质检单列表
     */
    public void queryOperateQualityList(boolean isShow) {
        Map<String, String> param = new HashMap<>();
        param.put("id", sheetId);
        mvpPresenter.queryOperateQualityList(param, isShow);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("sheetId")) {
            sheetId = extras.getString("sheetId");
        }
    }

    @Override
    public void loadData(Object data, String flag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (flag) {
            case "list":
                ArrayList<OperateQualityObject> objects = (ArrayList<OperateQualityObject>) data;
                adapter.setNewData(objects);
                // An empty or null result shows the empty view in place of the list.
                if (objects == null || objects.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }

                // Example: on first load, three items come back and two have a null check value.
                // Those two are marked chosen and the un-inspected header box is ticked. A null
                // list skips this branch and leaves isFirst true.
                if (isFirst && objects != null) {
                    isFirst = false;
                    ArrayList<OperateQualityObject> qualityObjects = new ArrayList<>();
                    for (OperateQualityObject object : objects){
                        if (object.getCheck() == null){
                            object.setChoose(true);
                            qualityObjects.add(object);
                        }
                    }
                    if (qualityObjects.size() > 0){
                        checkQualityView.setChecked(true);
                    }
                } else {
                    checkQualityView.setChecked(false);
                    checkStandardView.setChecked(false);
                }
                break;
            case "user":
                // 质检人
                showInspectionDialog();
                break;
            default:
                // Asks the SpringView to refresh, which runs the onRefresh listener below and so
                // re-queries the list without the flag set.
                refreshLayout.callFresh();
                break;
        }
    }

    /**
     * 质检人列表
     */
    private void showInspectionDialog() {
        new CheckUserListDialog(context, this, false, "质检人", new IDialogInterface() {
            @Override
            public void onConfirm(Object objects, String msg) {
                IndexAbleLayoutUserBean item = (IndexAbleLayoutUserBean) objects;
                v_name.setText(item.getName());
                checkPersonID = item.getId();
            }
        });
    }

    @Override
    public void loadFail(String str, String flag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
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

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                queryOperateQualityList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        // Row buttons: the quality button opens the popup for just that row, and the dismiss
        // button clears that row's inspection and uploads the list.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<OperateQualityObject> objects = (ArrayList<OperateQualityObject>) adapter.getData();
                OperateQualityObject object = objects.get(position);
                switch (view.getId()){
                    case R.id.txt_quality: // 质检
                        setPopupInspection(objects, objects.get(position));
                        break;
                    case R.id.txt_dismiss: //解除
                        // Before clearing the tapped row, every row still without a check value
                        // gets an empty one, the same preparation the popup's confirm step does
                        // before serializing.
                        for (OperateQualityObject object1 : objects){
                            if (object1.getCheck() == null){
                                object1.setCheck("");
                            }
                        }
                        object.setCheck("");
                        object.setWorkerName("");
                        object.setCheckComment("");
                        object.setCheckTime("");
                        object.setCheckPerson("");
                        object.setCheckPersonID("");

                        Map<String, String> map = new HashMap<>();
                        map.put("id", sheetId);
                        // The entire list, not just the changed row, is serialized as JSON and
                        // sent with the sheet ID.
                        map.put("data", new Gson().toJson(objects));
                        mvpPresenter.queryOperateQualityBatch(map);
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OperateQualityObject object = (OperateQualityObject) adapter.getItem(position);
                // Tapping a row toggles its selection, then the header boxes are recomputed so
                // they match the new state.
                object.setChoose(!object.isChoose());
                adapter.notifyItemChanged(position);
                isAllCheck();
            }
        });

    }

    /**
     * Splits the rows into those with a null check value and those whose check is false, and ticks
     * each header box only if its group is non-empty and every row in it is chosen. Example: two
     * null rows with one chosen leaves the un-inspected box unticked. Rows that passed belong to
     * neither group.
     */
    private void isAllCheck(){
        ArrayList<OperateQualityObject> objects = (ArrayList<OperateQualityObject>) adapter.getData();
        ArrayList<OperateQualityObject> normal = new ArrayList<>();
        ArrayList<OperateQualityObject> abNormal = new ArrayList<>();

        for (OperateQualityObject object : objects){
            if (object.getCheck() == null){
                normal.add(object);
            } else if (!object.getCheck()){
                abNormal.add(object);
            }
        }

        boolean normalAllSelect = false;
        boolean abNormalAllSelect = false;
        if (normal.size() != 0){
            normalAllSelect = true;
            for (OperateQualityObject normalObject : normal){
                if (!normalObject.isChoose()){
                    normalAllSelect = false;
                    break;
                }
            }
        }
        checkQualityView.setChecked(normalAllSelect);

        if (abNormal.size() != 0){
            abNormalAllSelect = true;
            for (OperateQualityObject abNormalObject : abNormal){
                if (!abNormalObject.isChoose()){
                    abNormalAllSelect = false;
                    break;
                }
            }
        }
        checkStandardView.setChecked(abNormalAllSelect);
    }

    /**
     * 点击事件
     */
    public void onClick(View v) {
        // Repeat taps on the same view ID are dropped before any action runs.
        if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.view_check_quality:
                qualityCheckAll();
                break;

            case R.id.view_check_standard: // 不合格项
                standardCheckAll();
                break;

            // The header quality button with a null target means the popup applies to every chosen
            // row; with no rows at all, nothing opens.
            case R.id.txt_quality:// 质检
                ArrayList<OperateQualityObject> objects = (ArrayList<OperateQualityObject>) adapter.getData();
                if (objects.size() == 0){
                    return;
                }
                setPopupInspection(objects, null);
                break;
        }

    }

    /**
     * 质检弹窗
     */
    public void setPopupInspection(ArrayList<OperateQualityObject> objects, OperateQualityObject object){
        if (!CheckPermission.getOperatePermission("A007")) {
            Toast.makeText(context,"权限不足",Toast.LENGTH_SHORT).show();
            return;
        }
        // Any popup still open is dismissed first, so only one inspection popup and one v_name
        // target exist at a time.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        // The window is dimmed to half alpha here and brought back to full alpha by the dismiss
        // listener set at the end.
        CommonUtils.bgAlpha(this, 0.5f);
        View contentView = View.inflate(this, R.layout.popup_operate_inspection, null);
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

        // 质检人
        v_name = contentView.findViewById(R.id.tv_popup_inspection_name);
        // 质检时间
        TextView v_time = contentView.findViewById(R.id.tv_popup_inspection_time);
        // 质检结果
        RadioGroup v_radioGroup = contentView.findViewById(R.id.rg_popup_inspection_result);
        // 合格
        RadioButton v_qualified = contentView.findViewById(R.id.rb_popup_inspection_qualified);
        // 不合格
        RadioButton v_unQualified = contentView.findViewById(R.id.rb_popup_inspection_unQualified);
        // 备注
        EditText v_remark = contentView.findViewById(R.id.et_popup_inspection_remark);

        // 取消
        TextView v_cancel = contentView.findViewById(R.id.tv_popup_inspection_cancel);
        // 确定
        TextView v_ok = contentView.findViewById(R.id.tv_popup_inspection_ok);


        // 设置控件的值
        v_time.setText(DateUtils.currentTime(new SimpleDateFormat("yyyy-MM-dd HH:mm")));

        // 设置控件的点击事件
        v_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // This only requests the user list; the picker opens when loadData receives the
                // "user" reply.
                mvpPresenter.queryOperateInspectionList();
            }
        });

        v_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                TimerDialogUtil.showDateAccurateMinsEnd(context, v_time);
            }
        });

        v_radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Re-ticks the button for the reported ID; any ID other than the qualified one is
                // treated as unqualified.
                switch (checkedId) {
                    case R.id.rb_popup_inspection_qualified: // 合格
                        v_qualified.setChecked(true);
                        break;
                    default: // 不合格
                        v_unQualified.setChecked(true);
                        break;
                }
            }
        });

        // 取消
        v_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });


        // 确定
        v_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Name and time are required. The popup stays open and a message is shown if
                // either is empty.
                if (StringUtils.isEmpty(v_name.getText().toString())) {
                    showTextDialog("请选择质检人");
                    return;
                }
                if (StringUtils.isEmpty(v_time.getText().toString())) {
                    showTextDialog("请选择质检时间");
                    return;
                }

                mPopupWindow.dismiss();

                // Rows with no check value get an empty one first, then the chosen rows, or the
                // single row whose ID matches, receive the inspector, time, remark and "true" or
                // "false" from the qualified button.
                for (OperateQualityObject object1 : objects){
                    if (object1.getCheck() == null){
                        object1.setCheck("");
                    }
                    if (object == null){
                        if (object1.isChoose()){
                            object1.setCheckPersonID(checkPersonID);
                            object1.setCheckPerson(v_name.getText().toString());
                            object1.setCheckTime(v_time.getText().toString());
                            object1.setCheckComment(v_remark.getText().toString());
                            object1.setCheck(v_qualified.isChecked() ? "true" : "false");
                        }
                    } else {
                        if (object.getID().equals(object1.getID())){
                            object1.setCheckPersonID(checkPersonID);
                            object1.setCheckPerson(v_name.getText().toString());
                            object1.setCheckTime(v_time.getText().toString());
                            object1.setCheckComment(v_remark.getText().toString());
                            object1.setCheck(v_qualified.isChecked() ? "true" : "false");
                        }
                    }
                }

                Map<String, String> map = new HashMap<>();
                map.put("id", sheetId);
                // The check time is also sent as its own field, alongside the serialized list and
                // sheet ID.
                map.put("checkTime", v_time.getText().toString());
                map.put("data", new Gson().toJson(objects));
                mvpPresenter.queryOperateQualityBatch(map);

            }
        });
        // 设置消失监听
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.bgAlpha(OperateRepairQualityActivity.this, 1f);
            }
        });
    }

    /**
     * 全选或取消未质检项
     */
    private void qualityCheckAll(){
        // The box's new state is read when the click arrives, and only rows with a null check
        // value are set to match it.
        boolean isCheck = checkQualityView.isChecked();
        ArrayList<OperateQualityObject> objects = (ArrayList<OperateQualityObject>) adapter.getData();
        for (OperateQualityObject object : objects){
            if (object.getCheck() == null){
                object.setChoose(isCheck);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 全选或取消不合格项
     */
    private void standardCheckAll(){
        // Same as qualityCheckAll, but only for rows whose check is false, the failed items.
        boolean isCheck = checkStandardView.isChecked();
        ArrayList<OperateQualityObject> objects = (ArrayList<OperateQualityObject>) adapter.getData();
        for (OperateQualityObject object : objects){
            if (object.getCheck() != null && !object.getCheck()){
                object.setChoose(isCheck);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreates the presenter if it is missing before the request below uses it.
        if (null == mvpPresenter) {
            mvpPresenter = new OperatePresenter(this, this);
        }
        // Runs on every return to the foreground, so the list is reloaded each time, with the flag
        // set.
        queryOperateQualityList(true);
    }
}
