/*
 * Shows one of four paged reminder lists, chosen by the "title" extra: "保养提醒", "保险提醒", "车审提醒", or
 * the customer list for any other title, where "客户生日" also switches to the birthday adapter and
 * shows the batch-mark bar. list() turns the date fields, checkboxes and SiftObject filters into a
 * request map and sends it to the presenter method that matches the title. Results come back
 * through loadData under the tags "list", "remind" or "item". The page field is shared by refresh,
 * load-more and every filter change, and each filter change resets it to 1. clickPostion remembers
 * the last tapped row, which onRestart re-queries and the "item" branch replaces or removes.
 */
package com.calrovex.dms.qwj.ui.operate.customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.calrovex.dms.activitys.operate.car_customer.OperateCustomerDetailsActivity;
import com.calrovex.dms.bean.SiftObject;
import com.calrovex.dms.bean.operate.RemindListObject;
import com.calrovex.dms.bean.operate.RemindObject;
import com.calrovex.dms.qwj.adapter.operate.CareRemindAdapter;
import com.calrovex.dms.qwj.adapter.operate.CustomerBrithRemindAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.dialog.RemindSiftDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.views.MyMessageDialog;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CareRemindActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    TextView contentTXt;
    TextView stimeTxt;
    TextView etimeTxt;
    CheckBox mineView;
    CheckBox unremindView;
    SpringView refreshLayout;
    RecyclerView list;
    LinearLayout remindLayout;

    private CareRemindAdapter careRemindAdapter;
    //生日
    private CustomerBrithRemindAdapter brithRemindAdapter = new CustomerBrithRemindAdapter();

    /**
     * 1-based page number sent with every list request; refresh and filter changes set it to 1 and
     * load-more increments it.
     */
    private int page = 1;
    /**
     * Filters from RemindSiftDialog; replaced as a whole on confirm and read again on every list()
     * call.
     */
    private SiftObject siftObject = new SiftObject();

    /**
     * Adapter position of the last tapped row; onRestart and the "item" branch of loadData both
     * act on this position, in whichever adapter the title selects.
     */
    private int clickPostion = 0;

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_care_remind);
        super.onCreate(savedInstanceState);
    }

    /**
     * Read from the "title" extra; initData, list, showDialog, loadData and onRestart all call
     * title.equals, so the extra must be present.
     */
    private String title;

    @Override
    protected void initData() {
        titleView.setTitle(title);
        // The batch-mark bar is hidden unless the title is "客户生日"; the label over the date column
        // follows the title.
        remindLayout.setVisibility(View.GONE);
        if (title.equals("保养提醒")) {
            contentTXt.setText("下次保养日期");
        }
        if (title.equals("保险提醒")) {
            contentTXt.setText("下次保险日期");
        }
        if (title.equals("车审提醒")) {
            contentTXt.setText("下次车审日期");
        }
        if (title.equals("客户生日")) {
            contentTXt.setText("生日");
            remindLayout.setVisibility(View.VISIBLE);
        }

        refreshLayout.setHeader(new DefaultFooter(this));
        list.setLayoutManager(new LinearLayoutManager(this));
        // careRemindAdapter is built for every title, even when the birthday adapter is shown,
        // because setListener registers listeners on it unconditionally; setListener therefore
        // needs initData to have run first.
        careRemindAdapter = new CareRemindAdapter(title);
        if (title.equals("客户生日")) {
            list.setAdapter(brithRemindAdapter);
        } else {
            list.setAdapter(careRemindAdapter);
        }

        // First load starts at page 1 with the loading indicator.
        list(true);
    }

    public void list(boolean isShowLoading) {

        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // Page size is fixed at 20 rows.
        map.put("limit", 20);
        // Optional flags are added only when their box is checked, so an unchecked box sends no
        // key at all rather than a false value.
        if (unremindView.isChecked()) {
            map.put("isWarning", "0");
        }
        if (mineView.isChecked()) {
            map.put("onlyMe", "1");
        }
        // shopName is always sent, whether or not a store was chosen in the sift dialog.
        map.put("shopName", siftObject.getStoreId());
        // Maintenance uses its own key names (managerName, startNextCareDate, endNextCareDate) and
        // also sends the last-consumption store and last visit range; the other three lists share
        // managerNameList and startTime/endTime.
        if (title.equals("保养提醒")) {
            if (!StringUtils.isEmpty(siftObject.getServiceId())) {
                map.put("managerName", siftObject.getServiceId());
            }
            map.put("lastConsumeShopName", siftObject.getLastStoreId());
            // Date bounds are whatever text the two date fields hold, which showTimer writes as
            // yyyy-MM-dd.
            map.put("startNextCareDate", stimeTxt.getText().toString());
            map.put("endNextCareDate", etimeTxt.getText().toString());
            map.put("startLastTime", siftObject.getStime());
            map.put("endLastTime", siftObject.getEtime());
            mvpPresenter.careList(page, map, isShowLoading);
        } else {
            if (!StringUtils.isEmpty(siftObject.getServiceId())) {
                map.put("managerNameList", siftObject.getServiceId());
            }
            map.put("startTime", stimeTxt.getText().toString());
            map.put("endTime", etimeTxt.getText().toString());

            if (title.equals("保险提醒")) {
                mvpPresenter.insuranceList(page, map, isShowLoading);
            } else if (title.equals("车审提醒")) {
                mvpPresenter.carCheckList(page, map, isShowLoading);
            } else {
                mvpPresenter.customerList(page, map, isShowLoading);
            }
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // title stays null when the extra is missing.
        if (extras.containsKey("title")) {
            title = extras.getString("title");
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSiftDialog();
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1 without the loading dialog; paging itself
                // comes from the adapters' load-more listeners below.
                page = 1;
                list(false);
            }

            @Override
            public void onLoadmore() {

            }
        });


        careRemindAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RemindListObject item = (RemindListObject) adapter.getItem(position);
                // Only the row's layout_remind child opens the mark-as-handled dialog, for that
                // single record ID.
                if (view.getId() == R.id.layout_remind) {
                    showDialog(item.getID());
                }
            }
        });

        careRemindAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more advances the shared page and refetches without the loading dialog; the
                // birthday adapter below does the same.
                page++;
                list(false);
            }
        }, list);
        careRemindAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered so onRestart can refresh this row when the activity comes back from
                // the details screen.
                clickPostion = position;
                RemindListObject item = careRemindAdapter.getItem(position);

                Intent intent = new Intent(CareRemindActivity.this, OperateCarDetailsActivity.class);
                // Care rows open car details by carID; birthday rows below open customer details
                // by customerID.
                intent.putExtra("id", item.getCarID());
                startActivity(intent);
            }
        });


        brithRemindAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                list(false);
            }
        }, list);


        brithRemindAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickPostion = position;
                RemindListObject item = brithRemindAdapter.getItem(position);

                Intent intent = new Intent(CareRemindActivity.this, OperateCustomerDetailsActivity.class);
                intent.putExtra("id", item.getCustomerID());
                startActivity(intent);
            }
        });
        brithRemindAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RemindListObject item = (RemindListObject) adapter.getItem(position);
                if (view.getId() == R.id.layout_remind) {
                    showDialog(item.getID());
                }
            }
        });
    }

    /**
     * Called from the binding whenever either checkbox changes state; resets to page 1 and reloads
     * with the loading indicator.
     */
    public void onCheck() {
        page = 1;
        list(true);
    }

    /**
     * Bound to the two date fields and the batch-mark bar; repeated taps on the same view id are
     * dropped before anything else runs.
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        // Any view other than layout_remind is one of the date TextViews, so it is cast and opened
        // in the date picker.
        if (view.getId() != R.id.layout_remind) {
            showTimer((TextView) view);
        } else {
            // Collects the IDs of checked birthday rows and joins them with
            // CommonUtils.listToString into one argument for showDialog; with no row checked, a
            // toast asks the user to select customers first.
            ArrayList<RemindListObject> data = (ArrayList<RemindListObject>) brithRemindAdapter.getData();
            ArrayList<String> ids = new ArrayList<>();
            for (RemindListObject listObject : data) {
                if (listObject.isCheck()) {
                    ids.add(listObject.getID());
                }
            }
            if (ids.size() > 0) {
                showDialog(CommonUtils.listToString(ids));
            } else {
                Toast.makeText(context, "请先选择客户", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * id is either a single record ID or the joined string from onClick; on confirm it is sent
     * under the "ids" key to the remind call that matches the title, using the same title-to-call
     * mapping as list().
     */
    private void showDialog(String id) {
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitle("提示");
        myMessageDialog.setMessage("是否标记为已办理");
        myMessageDialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                myMessageDialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("ids", id);
                if (title.equals("保养提醒")) {
                    mvpPresenter.careRemind(map);
                } else if (title.equals("保险提醒")) {
                    mvpPresenter.insuranceRemind(map);
                } else if (title.equals("车审提醒")) {
                    mvpPresenter.carCheckRemind(map);
                } else {
                    mvpPresenter.customerRemind(map);
                }
            }
        });
        myMessageDialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
            }
        });

        myMessageDialog.show();
    }

    /**
     * 时间
     *
     * @param timeTxt
     */
    private void showTimer(TextView timeTxt) {
        // The picker shows only year, month and day (the first three flags true); the chosen date
        // is written back as yyyy-MM-dd into the tapped field, and the list reloads from page 1.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        TimePickerView timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                timeTxt.setText(simpleDateFormat.format(date));
                page = 1;
                list(true);
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "时", "分", "秒").isDialog(false)
                .setCancelColor(context.getResources().getColor(R.color.app))
                .setSubmitColor(context.getResources().getColor(R.color.app))
                .build();

        // A non-empty field is parsed with the same pattern, so the picker opens on the current
        // value; an empty field opens on the picker's default.
        if (!StringUtils.isEmpty(timeTxt.getText().toString())) {
            Date d = null;
            try {
                d = simpleDateFormat.parse(timeTxt.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar instance = Calendar.getInstance();
            instance.setTime(d);
            timePickerView.setDate(instance);
        }
        timePickerView.show();
    }

    /**
     * 筛选弹框
     */
    private void showSiftDialog() {
        // Passes the current filters and a flag that is true only for "保养提醒"; on confirm the
        // returned object replaces siftObject and the list reloads from page 1.
        new RemindSiftDialog(this, this, siftObject, title.equals("保养提醒"), new IDialogInterface() {
            @Override
            public void onConfirm(Object data, String tag) {
                siftObject = (SiftObject) data;
                page = 1;
                list(true);
            }
        });
    }

    @Override
    public void loadData(Object data, String tag) {
        // Stops the refresh and load animation for every tag before the result is handled.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "list":
                // A whole-page result goes to the adapter the title selects.
                RemindObject remindObject = (RemindObject) data;
                if (title.equals("客户生日")) {
                    loadData(brithRemindAdapter, remindObject);
                } else {
                    loadData(careRemindAdapter, remindObject);
                }

                break;
            case "remind":
                // callFresh starts a SpringView refresh, which runs onRefresh above and reloads
                // from page 1.
                refreshLayout.callFresh();
                break;
            case "item":
                //获取当前Item的界面
                ArrayList<RemindListObject> listObjects = ((RemindObject) data).getItems();

                // An empty result removes the row at clickPostion; otherwise its first item
                // replaces that row.
                if (null == listObjects || listObjects.size() == 0) {
                    if (title.equals("客户生日")) {
                        brithRemindAdapter.remove(clickPostion);
                    } else {
                        careRemindAdapter.remove(clickPostion);
                    }

                    return;
                }
                if (title.equals("客户生日")) {
                    setItemData(brithRemindAdapter, listObjects);
                } else {
                    setItemData(careRemindAdapter, listObjects);
                }

                break;
        }
    }


    private void setItemData(BaseQuickAdapter baseQuickAdapter, ArrayList<RemindListObject> listObjects) {
        // Only the first item is used, and the whole list is redrawn.
        baseQuickAdapter.setData(clickPostion, listObjects.get(0));
        baseQuickAdapter.notifyDataSetChanged();
    }

    private void loadData(BaseQuickAdapter baseQuickAdapter, RemindObject remindObject) {

        ArrayList<RemindListObject> items = remindObject.getItems();
        // setNewData replaces the adapter's rows with this response; the empty view is set only
        // when no items came back.
        baseQuickAdapter.setNewData(items);
        if (null == items || items.size() == 0) {
            baseQuickAdapter.setEmptyView(showEmptyView());
        }

        // Load-more ends when the reported total equals the count just received: totalSize "20"
        // with 20 items calls loadMoreEnd, while "45" with 20 items calls loadMoreComplete, so
        // another page can be requested. A null list also ends load-more.
        if (null == items || Integer.parseInt(remindObject.getTotalSize()) == items.size()) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadFail(String errorMessage, String tag) {
        if (refreshLayout != null) {
            // Failure only stops the refresh and load animation.
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the activity returns to the foreground, for example after a details screen
        // opened from a row, and re-queries only the row at clickPostion.
        RemindListObject listObject;
        if (title.equals("客户生日")) {
            listObject = brithRemindAdapter.getItem(clickPostion);
        } else {
            listObject = careRemindAdapter.getItem(clickPostion);
        }

        // With no row at that position there is nothing to refresh.
        if (listObject == null) {
            return;
        }
        // Filters by the row's id with page 1 and limit 1; -1 is passed as the presenter's page
        // argument, and no loading dialog is shown.
        Map<String, Object> map = new HashMap<>();
        map.put("id", listObject.getID());
        map.put("page", 1);
        map.put("limit", 1);
        if (title.equals("保养提醒")) {
            mvpPresenter.careList(-1, map, false);
        } else if (title.equals("保险提醒")) {
            mvpPresenter.insuranceList(-1, map, false);
        } else if (title.equals("车审提醒")) {
            mvpPresenter.carCheckList(-1, map, false);
        } else {
            mvpPresenter.customerList(-1, map, false);
        }
    }
}
