/*
 * Lets a user assign workers to the items of one repair work sheet, set a push flag on each item,
 * and submit the assignments. getExtras reads the sheet ID, initData starts two requests (the
 * worker groups for the picker and the sheet's items), and setListener wires the footer controls.
 * Each item carries a check flag and a push flag, and the header check boxes are kept in step with
 * them. A bottom popup picks workers from the groups and writes their comma-joined IDs and names
 * into one item or into every checked item. The confirm button checks that each checked item has a
 * worker or an external supplier, then posts them all as one JSON array. The popup's callbacks
 * share mSubBuilderList, which holds the current picks and is cleared each time the popup is
 * dismissed.
 */
package com.calrovex.dms.activitys.operate.repair;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.DisPatchItemAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderBuilderLeftAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderBuilderRightAdapter;
import com.calrovex.dms.bean.DispatchWorkDialogBaseBean;
import com.calrovex.dms.bean.OperateRepairOrderBuilderListBean;
import com.calrovex.dms.bean.OperateWorkOrderDetailsBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.CheckableLinearLayout;
import com.calrovex.dms.views.MyTitleBar;
import com.calrovex.dms.views.SpacesGildItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DispatchTaskActivity extends BaseActivity {

    /**
     * Log tag; it resolves to the runtime class name.
     */
    private final String TAG = getClass().getName();

    @BindView(R.id.cl_title)
    MyTitleBar myTitleBar;

    @BindView(R.id.recycler_dispatch_work)
    RecyclerView recyclerView;

    @BindView(R.id.view_check2)
    CheckBox checkBox;

    @BindView(R.id.ll_layout_people)
    LinearLayout layoutPeople;

    @BindView(R.id.ll_layout_notifation)
    LinearLayout layoutNotification;

    @BindView(R.id.view_check1)
    CheckBox checkView;

    @BindView(R.id.view_no_check1)
    CheckBox noCheckBox;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;


    /**
     * Adapter for the sheet's items; the item click handler, the select-all helpers and the
     * popup's OK handler all read or refresh it.
     */
    private DisPatchItemAdapter adapter;
    /**
     * Items from the last workList response; stays null until that response arrives, which is why
     * the confirm handler returns early on null.
     */
    private List<OperateWorkOrderDetailsBean.BillItemDetailListBean> billItemDetailListBeans;
    /**
     * Sheet ID taken from the launching intent; stays null when the intent lacks the expected
     * category.
     */
    private String sheetId;
    private Unbinder unbinder;
    /**
     * Popup currently shown; the OK handler dismisses it through this field.
     */
    private PopupWindow mPopupWindow;
    /**
     * Kept as a field so onDestroy can destroy this observer.
     */
    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;
    // 施工单位左侧列表
    private OperateRepairOrderBuilderListBean mBuilderListBean;
    // 存储左侧列表被选中的状态数据
    private Map<Integer, Boolean> mBuilderLeftCheckedMap;
    // 存储右侧列表被选中的状态数据
    private Map<Integer, Boolean> mBuilderRightCheckedMap;
    /**
     * Workers picked in the open popup, across all groups; created once in initData, filled when
     * the popup opens and on each right-side click, and cleared on dismiss.
     */
    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList;


    /**
     * Checked with hasCategory, so the launcher must add this value as an intent category, not as
     * the action.
     */
    public static final String ACTION_DETAIL_VALUE = "action_detail_value";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate; initData and setListener
        // dereference the bound views, so they must not run before this binding.
        setContentView(R.layout.activity_dispatch_task);
        unbinder=ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void getExtras() {
        // Without the category, sheetId stays null and workList sends a null sheet ID.
        if (getIntent() != null && getIntent().hasCategory(ACTION_DETAIL_VALUE)) {
            sheetId = getIntent().getStringExtra("sheetId");
        }
    }

    /**
     * Loads the sheet's items, sets their default check and push flags, shows them, and syncs both
     * header check boxes.
     */
    public void workList(String sheetID) {
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", sheetID);
        BaseObserver workObserver = new BaseObserver<List<OperateWorkOrderDetailsBean.BillItemDetailListBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateWorkOrderDetailsBean.BillItemDetailListBean> billItemDetailListBeans) {
                DispatchTaskActivity.this.billItemDetailListBeans = billItemDetailListBeans;
                // Default selection: items of type "1" are pre-selected only when their station is
                // "1" or "2"; any other type is always pre-selected. For example, a type "1" item
                // at station "3" keeps the flags the server sent, while a type "2" item is set to
                // checked and pushed.
                for (OperateWorkOrderDetailsBean.BillItemDetailListBean billItemDetailListBean : DispatchTaskActivity.this.billItemDetailListBeans) {
                    if (billItemDetailListBean.getType().equals("1")) {
                        if (!StringUtils.isEmpty(billItemDetailListBean.getItemStation()) && (billItemDetailListBean.getItemStation().equals("1") || billItemDetailListBean.getItemStation().equals("2"))){
                            billItemDetailListBean.setIsCheck(true);
                            billItemDetailListBean.setPush(true);
                        }
                    } else {
                        billItemDetailListBean.setIsCheck(true);
                        billItemDetailListBean.setPush(true);
                    }
                }





                // The header boxes are recomputed from adapter data, so they are set only after
                // the new list is in place.
                adapter.setNewData(billItemDetailListBeans);
                adapter.notifyDataSetChanged();
                /**
                 * 检测是否全选
                 */
                isAllCheck();
                // Push state counts only for checked items, so this runs after the check flags are
                // final.
                isAllNotificationCheck();

            }
        };
        // The request runs on the IO scheduler and the result is delivered on the main thread, so
        // onSuccess may touch views.
        RetrofitUtil.getInstance().getApiService().queryOperateRepairWorkerList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(workObserver);
    }

    /**
     * Each batch confirmation in the popup adds one bean holding the joined worker IDs and names.
     */
    final List<DispatchWorkDialogBaseBean> currentWorkBean = new ArrayList<>();  // 指派工作的结果bean

    /**
     * @param isAll    是否是批量设置
     * @param position 位置
     */
    private void setBuilderPopup(final boolean isAll, final int position, String who, final List<OperateWorkOrderDetailsBean.BillItemDetailListBean> checks) {
        // The worker groups load asynchronously in loadLeftData; until they arrive, opening the
        // picker does nothing.
        if (mBuilderListBean == null) return;
        // Dims the window behind the popup; onDismiss restores full opacity. The popup built below
        // spans the full width and two thirds of the screen height, so a 1920-pixel screen gives
        // 1920 - 1920/3 = 1280 pixels.
        bgAlphaFormBase(0.5f);
        //获得PopupWindow布局
        View popView = View.inflate(this, R.layout.popup_operate_repair_builder, null);
        TextView tvTitle = popView.findViewById(R.id.tv_popup_title);
        TextView tvOk = popView.findViewById(R.id.tv_popup_ok);
        final RecyclerView recyclerViewLeft = popView.findViewById(R.id.recyclerView_popup_left);
        final RecyclerView recyclerViewRight = popView.findViewById(R.id.recyclerView_popup_right);

        // Both maps are keyed by list position. The left map starts with only the first group
        // selected, matching the right list, which starts with group 0's workers.
        mBuilderLeftCheckedMap = new HashMap<>();
        mBuilderRightCheckedMap = new HashMap<>();
        for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
            if (i == 0) {
                mBuilderLeftCheckedMap.put(i, true);
            } else {
                mBuilderLeftCheckedMap.put(i, false);
            }
        }

        tvTitle.setText(who);
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(this));
        // The left adapter holds the group list itself, and the right adapter starts with the
        // first group's workers; this assumes at least one group.
        final OperateRepairOrderBuilderLeftAdapter leftAdapter = new OperateRepairOrderBuilderLeftAdapter(R.layout.item_operate_builder_left, mBuilderListBean.getList());
        leftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
        recyclerViewLeft.setAdapter(leftAdapter);


        // Workers are laid out three per row, with 10dp and 15dp spacing passed to the decoration.
        recyclerViewRight.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewRight.addItemDecoration(new SpacesGildItemDecoration(ConvertUtils.dp2px(10f), ConvertUtils.dp2px(15f)));
        final OperateRepairOrderBuilderRightAdapter rightAdapter = new OperateRepairOrderBuilderRightAdapter(R.layout.item_operate_builder_right, mBuilderListBean.getList().get(0).getSub());
        recyclerViewRight.setAdapter(rightAdapter);
        // In single-item mode, the item's current workers are pre-loaded as picks; batch mode
        // passes -1, and the isAll test stops the position from being used.
        if (!isAll && billItemDetailListBeans != null && billItemDetailListBeans.size() > 0 && billItemDetailListBeans.get(position) != null) {
            String workerID = billItemDetailListBeans.get(position).getWorkerID();
            String workerName = billItemDetailListBeans.get(position).getWorkerName();
            if (workerID != null && !workerID.isEmpty()) {
                // IDs and names are paired by index. For example, workerID "7,9" with workerName
                // "A,B" yields picks (7, A) and (9, B), so both strings must have the same number
                // of parts.
                if (workerID.contains(",")) {
                    for (int i = 0; i < billItemDetailListBeans.get(position).getWorkerID().split(",").length; i++) {
                        OperateRepairOrderBuilderListBean.ListBean.SubBean builderSubBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                        builderSubBean.setName(workerName.split(",")[i]);
                        builderSubBean.setId(workerID.split(",")[i]);
                        mSubBuilderList.add(builderSubBean);
                    }
                } else {
                    OperateRepairOrderBuilderListBean.ListBean.SubBean builderSubBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                    builderSubBean.setName(workerName);
                    builderSubBean.setId(workerID);
                    mSubBuilderList.add(builderSubBean);
                }
            }
        }

        /**
         * 解决复选框勾选状态错乱问题
         */
        for (int k = 0; k < mBuilderListBean.getList().get(0).getSub().size(); k++) {
            // A worker in group 0 is drawn checked when its ID matches any current pick; the
            // comparison is by ID only, so names need not match.
            mBuilderRightCheckedMap.put(k, false);
            // 页面初始化的时候对中间的数据同步数据
            if (mSubBuilderList.size() > 0) {
                for (int i = 0; i < mSubBuilderList.size(); i++) {
                    if (mSubBuilderList.get(i).getId().equals(mBuilderListBean.getList().get(0).getSub().get(k).getId())) {
                        mBuilderRightCheckedMap.put(k, true);
                    }
                }
            }
        }
        // The right adapter reads this map when it binds rows, so the map is set before the data
        // refresh that follows.
        rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
        // 通知更新右侧列表数据
        rightAdapter.setNewData(rightAdapter.getData());

        // 施工方
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                /*
                  一、点击每个item时，将mBuilderLeftCheckedMap都置为false
                  二、取到当前position位置的CheckableLinearLayout状态，根据状态设置map集合中item是否被选中
                 */
                for (int k = 0; k < mBuilderListBean.getList().size(); k++) {
                    mBuilderLeftCheckedMap.put(k, false);
                }
                // The checked state is read from the row's own CheckableLinearLayout after the
                // click has been handled there, and the new state is copied into the map so that
                // only that group is selected.
                CheckableLinearLayout layoutLeft = (CheckableLinearLayout) leftAdapter.getViewByPosition(recyclerViewLeft, position, R.id.item_layout_operate_builder_left);
                // If the click left the row unchecked, no group is selected, but the right list
                // still switches to the clicked group.
                if (layoutLeft.isChecked()) {
                    mBuilderLeftCheckedMap.put(position, true);
                } else {
                    mBuilderLeftCheckedMap.put(position, false);
                }
                leftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
                // 通知更新左侧列表数据
                leftAdapter.setNewData(mBuilderListBean.getList());

                // A fresh right map is built for the newly shown group, so picks made in other
                // groups stay in mSubBuilderList and reappear checked when their group is shown
                // again.
                mBuilderRightCheckedMap = new HashMap<>();
                // 按已选施工人同步右侧列表的勾选状态
                for (int k = 0; k < mBuilderListBean.getList().get(position).getSub().size(); k++) {
                    mBuilderRightCheckedMap.put(k, false);
                    if (mSubBuilderList.size() > 0) {
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            Log.e("onItemChildClick: ", mSubBuilderList.get(i).getName());
                            // Same ID match as at opening: a worker in this group is checked when
                            // any current pick has its ID.
                            if (mSubBuilderList.get(i).getId().equals(mBuilderListBean.getList().get(position).getSub().get(k).getId())) {
                                mBuilderRightCheckedMap.put(k, true);
                            }
                        }
                    }
                }
                // The map is set before new data is handed over, so rebinding shows the correct
                // checks for the new group.
                rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                // 通知更新右侧列表数据
                rightAdapter.setNewData(mBuilderListBean.getList().get(position).getSub());

            }
        });
        // 内容
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's view state after the click decides whether the worker is added to the
                // picks or removed from them.
                CheckableLinearLayout layoutRight = (CheckableLinearLayout) rightAdapter.getViewByPosition(recyclerViewRight, position, R.id.item_layout_operate_builder_right);
                if (layoutRight.isChecked()) {
                    mBuilderRightCheckedMap.put(position, true);
                    // A check appends the adapter item itself, so its ID and name are taken
                    // straight from the group data.
                    mSubBuilderList.add(rightAdapter.getItem(position));
                } else {
                    mBuilderRightCheckedMap.put(position, false);
                    if (mSubBuilderList.size() > 0) {
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            // An uncheck removes each pick whose ID equals this worker's ID.
                            if (mSubBuilderList.get(i).getId().equals(Objects.requireNonNull(rightAdapter.getItem(position)).getId())) {
                                mSubBuilderList.remove(i);
                            }
                        }
                    }
                }
                rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                rightAdapter.setNewData(rightAdapter.getData());
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a repeated tap on the OK view that NoDoubleClickUtils reports as a
                // double click.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                if (isAll) {
                    // Picks are joined in the order they were added, and the trailing comma is cut
                    // off. With picks (7, A) and (9, B), the result is ids "7,9" and names "A,B";
                    // with no picks, both stay empty strings and are still written.
                    String ids = "";
                    String names = "";
                    if (mSubBuilderList.size() > 0) {
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            ids += mSubBuilderList.get(i).getId() + ",";
                            names += mSubBuilderList.get(i).getName() + ",";
                        }
                        names = names.substring(0, names.length() - 1);

                        ids = ids.substring(0, ids.length() - 1);
                    }
                    // In batch mode every item passed in as checked gets the same workers,
                    // replacing any earlier assignment.
                    for (OperateWorkOrderDetailsBean.BillItemDetailListBean check : checks) {
                        check.setWorkerID(ids);
                        check.setWorkerName(names);
                    }
                    // 指派工作
                    DispatchWorkDialogBaseBean dispatchWorkDialogBaseBean = new DispatchWorkDialogBaseBean();
                    // This bean carries only the workers; sheet and detail IDs are not set in
                    // batch mode.
                    dispatchWorkDialogBaseBean.setWorkerName(names);
                    dispatchWorkDialogBaseBean.setWorkerID(ids);
                    // 记录成功
                    currentWorkBean.add(dispatchWorkDialogBaseBean);
                    // Refreshes the whole list, since several rows may have changed.
                    adapter.notifyDataSetChanged();
                } else {
                    String ids = "";
                    String names = "";
                    if (mSubBuilderList.size() > 0) {
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            ids += mSubBuilderList.get(i).getId() + ",";
                            names += mSubBuilderList.get(i).getName() + ",";
                        }
                        names = names.substring(0, names.length() - 1);

                        ids = ids.substring(0, ids.length() - 1);
                    }
                    Log.d(TAG, names);
                    // 指派工作
                    DispatchWorkDialogBaseBean dispatchWorkDialogBaseBean = new DispatchWorkDialogBaseBean();
                    dispatchWorkDialogBaseBean.setWorkerName(names);
                    dispatchWorkDialogBaseBean.setWorkerID(ids);
                    // In single mode the bean also carries the item's sheet ID and detail ID,
                    // taken from the clicked position.
                    dispatchWorkDialogBaseBean.setSheetID(billItemDetailListBeans.get(position).getSheetID());
                    dispatchWorkDialogBaseBean.setBillDetailID(billItemDetailListBeans.get(position).getId());
                    // 记录成功
                    billItemDetailListBeans.get(position).setWorkerName(dispatchWorkDialogBaseBean.getWorkerName());
                    // Only the clicked item changes; its worker name and ID are copied from the
                    // bean built above.
                    billItemDetailListBeans.get(position).setWorkerID(dispatchWorkDialogBaseBean.getWorkerID());
                    adapter.notifyDataSetChanged();
                }
                // Dismissing fires the listener below, which clears the picks and restores
                // opacity.
                mPopupWindow.dismiss();
            }
        });
        // 创建PopupWindow对象
        mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, (ScreenUtils.getScreenHeight() - ScreenUtils.getScreenHeight() / 3));
        // 需要设置一下此参数，点击外边可消失
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击窗口外边窗口消失
        mPopupWindow.setFocusable(true);
        // 设置弹出窗体动画效果
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // 设置居于底部弹出
        mPopupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);

        // Because the picks are cleared on every dismiss, including a tap outside, each popup
        // starts only from the item's saved workers or, in batch mode, from none.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                // The list is reused rather than replaced, since the click handlers of each popup
                // refer to this field.
                mSubBuilderList.clear();
                Log.e("onDismiss: ", "" + mSubBuilderList.size());
                bgAlphaFormBase(1f);
            }
        });
    }

    @Override
    protected void initData() {
        myTitleBar.setTitle("派工");
        // The adapter starts empty; workList fills it when the items arrive.
        adapter = new DisPatchItemAdapter(R.layout.item_dispatch_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // Child-view clicks in a row: the row body toggles the check flag, the select-people text
        // opens the single-item picker, and the row's check view toggles the push flag.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                OperateWorkOrderDetailsBean.BillItemDetailListBean b = (OperateWorkOrderDetailsBean.BillItemDetailListBean) adapter1.getItem(position);

                switch (view.getId()) {
                    // After each toggle the header box is recomputed, so one unchecked row clears
                    // select-all.
                    case R.id.cl_parent:
                        b.setIsCheck(!b.getIsCheck());
                        adapter1.notifyItemChanged(position);
                        isAllCheck();
                        break;
                    case R.id.tv_select_people:

                        // An empty list is passed because single mode writes to the item at this
                        // position, not to the checks list.
                        setBuilderPopup(false, position, "选择施工人", new ArrayList<OperateWorkOrderDetailsBean.BillItemDetailListBean>());
                        break;
                    // This ID is looked up in the row view passed to the handler, and it toggles
                    // that item's push flag.
                    case R.id.view_check1:
                        b.setPush(!b.isPush());
                        adapter1.notifyItemChanged(position);
                        isAllNotificationCheck();
                        break;
                }
            }
        });

        // Must exist before any popup opens, since the picker adds to it and clears it.
        mSubBuilderList = new ArrayList<>();
        // Both requests start here without waiting on each other; the picker stays inert until the
        // group list arrives.
        loadLeftData();

        // Uses the sheetId read in getExtras.
        workList(sheetId);
    }

    /**
     * 是否全选
     */
    private void isAllCheck() {
        // Sets the select-all box from the adapter's data: it is unchecked as soon as one item is
        // unchecked.
        List<OperateWorkOrderDetailsBean.BillItemDetailListBean> data = adapter.getData();
        if (data.size() > 0) {
            for (OperateWorkOrderDetailsBean.BillItemDetailListBean datum : data) {
                if (!datum.getIsCheck()) {
                    checkView.setChecked(false);
                    return;
                }
            }
            checkView.setChecked(true);
        } else {
            // An empty list shows select-all as checked.
            checkView.setChecked(true);
        }
    }

    /**
     * 是否消息推送全选
     */
    private void isAllNotificationCheck() {
        List<OperateWorkOrderDetailsBean.BillItemDetailListBean> data = adapter.getData();
        // Only checked items count. For example, one checked and pushed item plus one unchecked,
        // unpushed item still gives a checked notification box.
        if (data.size() > 0) {
            for (OperateWorkOrderDetailsBean.BillItemDetailListBean datum : data) {
                if (datum.getIsCheck()) {
                    if (!datum.isPush()){
                        checkBox.setChecked(false);
                        return;
                    }
                }
            }
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(true);
        }
    }

    private void loadLeftData() {
        // Stores the worker groups that setBuilderPopup needs; nothing else is done with the
        // response.
        mOperateRepairOrderBuilderObserver = new BaseObserver<OperateRepairOrderBuilderListBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairOrderBuilderListBean operateRepairOrderBuilderListBean) {
                mBuilderListBean = operateRepairOrderBuilderListBean;
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateRepairOrderBuilderList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderBuilderObserver);
    }

    @Override
    protected void setListener() {
        layoutPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gathers the checked items for a batch assignment.
                List<OperateWorkOrderDetailsBean.BillItemDetailListBean> data = adapter.getData();

                List<OperateWorkOrderDetailsBean.BillItemDetailListBean> checks = new ArrayList<>();

                if (data.size() > 0) {
                    for (OperateWorkOrderDetailsBean.BillItemDetailListBean datum : data) {
                        if (datum.getIsCheck()) {
                            checks.add(datum);
                        }
                    }
                }
                // With nothing checked, a toast is shown and no popup opens.
                if (checks.size() == 0) {
                    Toast.makeText(DispatchTaskActivity.this, "请先选择派工项目或商品", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Position -1 marks batch mode; the checked items are what the OK handler writes
                // to.
                setBuilderPopup(true, -1, "批量设置", checks);

            }
        });
        layoutNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row flips the box by code, then applies the new state to the items.
                checkBox.setChecked(!checkBox.isChecked());
                checkAllNotification();
            }
        });
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the box itself has already flipped it, so only the new state is applied
                // here.
                checkAllNotification();
            }
        });
        myTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The click has already flipped the box, so checkAll reads the new state.
        checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAll();
            }
        });

        // Selects only the items that have no worker yet, or clears all when the box is turned
        // off.
        noCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkNoAll();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a repeated tap on confirm that NoDoubleClickUtils reports as a double
                // click.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                // Nothing is submitted before the item list has loaded.
                if (billItemDetailListBeans == null) return;
                boolean b = true;

                List<OperateWorkOrderDetailsBean.BillItemDetailListBean> checks = new ArrayList<>();
                for (OperateWorkOrderDetailsBean.BillItemDetailListBean billItemDetailListBean : billItemDetailListBeans) {
                    if (billItemDetailListBean.getIsCheck()) {

                        checks.add(billItemDetailListBean);


                        // Each checked item needs an external supplier ID or a worker ID. The loop
                        // stops at the first item lacking both, shows one toast, and nothing is
                        // sent.
                        if (StringUtils.isEmpty(billItemDetailListBean.getExternalSupplierID()) && StringUtils.isEmpty(billItemDetailListBean.getWorkerID())) {
                            Toast.makeText(DispatchTaskActivity.this, "请先选择施工人", Toast.LENGTH_SHORT).show();
                            b = false;
                            break;
                        }


                    }
                }
                if (!b) return;
                // dispatchTask shows its own toast when no item is checked.
                dispatchTask(checks);
            }
        });


    }

    private void checkAll() {
        // Checking marks every item checked but leaves push flags alone; unchecking clears both
        // flags and the notification box, since push only counts for checked items.
        boolean checked = checkView.isChecked();
        List<OperateWorkOrderDetailsBean.BillItemDetailListBean> data = adapter.getData();
        if (data.size() > 0) {

            for (OperateWorkOrderDetailsBean.BillItemDetailListBean datum : data) {
                if (checked) {
                    datum.setIsCheck(true);
                } else {
                    datum.setIsCheck(false);
                    datum.setPush(false);
                }
            }
            if (!checked) {
                checkBox.setChecked(false);
            }

            adapter.notifyDataSetChanged();
        }
    }

    private void checkNoAll() {
        // Checking selects exactly the unassigned items. For example, with worker names empty, "A"
        // and null, the first and third are checked, and the second is unchecked with its push
        // cleared.
        boolean checked = noCheckBox.isChecked();
        List<OperateWorkOrderDetailsBean.BillItemDetailListBean> data = adapter.getData();
        if (data.size() > 0) {

            for (OperateWorkOrderDetailsBean.BillItemDetailListBean datum : data) {
                if (checked) {
                    if (StringUtils.isEmpty(datum.getWorkerName())){
                        datum.setIsCheck(true);
                    }else {
                        datum.setIsCheck(false);
                        datum.setPush(false);
                    }
                } else {
                    datum.setIsCheck(false);
                    datum.setPush(false);
                }
            }
            // When the box has just been turned off, this keeps it off after every item is
            // cleared.
            if (!checked) {
                noCheckBox.setChecked(false);
            }

            adapter.notifyDataSetChanged();
        }
    }

    private void checkAllNotification() {
        // The box state was already changed by the caller, and is read here as the target state.
        boolean checked = checkBox.isChecked();
        List<OperateWorkOrderDetailsBean.BillItemDetailListBean> data = adapter.getData();
        // Becomes true when at least one item is checked; without one, the push flags are left as
        // they are and a toast is shown.
        boolean c = false;
        if (data.size() > 0) {

            for (OperateWorkOrderDetailsBean.BillItemDetailListBean datum : data) {
                if (datum.getIsCheck()) {
                    c = true;
                }
            }
        }
        if (c) {

            // Turning on pushes only checked items; turning off clears push on every item, checked
            // or not.
            for (OperateWorkOrderDetailsBean.BillItemDetailListBean datum : data) {

                if (checked) {
                    if (datum.getIsCheck()) {
                        datum.setPush(true);
                    }
                } else {
                    datum.setPush(false);

                }
            }
            adapter.notifyDataSetChanged();
        } else {
            // The box keeps its new state even though no flag changed.
            Toast.makeText(this, "请先选择派工项目", Toast.LENGTH_SHORT).show();

        }

    }

    private void dispatchTask(final List<OperateWorkOrderDetailsBean.BillItemDetailListBean> checks) {

        // Guards direct calls; the confirm handler can pass an empty list when no item is checked.
        if (checks.size() == 0) {
            Toast.makeText(this, "请先选择派工项目或商品", Toast.LENGTH_SHORT).show();

            return;
        }
        // A new observer is made for each submission; on success the activity closes, and on error
        // the message is logged after the base handling.
        mDispatchTaskObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {

                finish();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e(TAG, String.valueOf(e.getMessage()));
            }
        };
        ArrayMap<String, Object> maps = new ArrayMap<>();

        // One JSON object per checked item, with its workers, detail ID, sheet ID and push flag.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < checks.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("workerID", checks.get(i).getWorkerID());
                jsonObject.put("workerName", checks.get(i).getWorkerName());
                jsonObject.put("billDetailID", checks.get(i).getId());
                jsonObject.put("sheetID", checks.get(i).getSheetID());
                // Push is sent as the string "1" or "0". For example, a pushed item assigned "7,9"
                // yields {"workerID":"7,9","workerName":"A,B",...,"push":"1"}.
                jsonObject.put("push", checks.get(i).isPush()?"1":"0");

                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                // An item whose object fails to build is left out of the array, and the rest are
                // still sent.
                e.printStackTrace();
            }
        }
        // The sheet ID from the intent is sent at the top level as well as inside each item.
        maps.put("sheetID", sheetId);
        // The array goes as a JSON string in one form field rather than as a nested object.
        maps.put("BillWorker", jsonArray.toString());


        RetrofitUtil.getInstance().getApiService().dispatchTaskWorker(maps)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mDispatchTaskObserver);
    }

    @Override
    protected void onDestroy() {
        // Unbinds the views bound in onCreate.
        if (unbinder!=null){
            unbinder.unbind();
        }
        // Only the worker-group observer is destroyed here; the other observers live in local
        // variables or in the field below.
        if (mOperateRepairOrderBuilderObserver != null) {
            mOperateRepairOrderBuilderObserver.destroy();
        }
        super.onDestroy();

    }


    /**
     * Replaced on every submission by dispatchTask.
     */
    private BaseObserver<Object> mDispatchTaskObserver;
}
