/*
 * Shows a paged, filterable list of repair work orders and keeps a tag row of per-state counts
 * above it. Every list request goes through setRepairListData. It builds the query from shared
 * fields: mPage, flag, the search box, the receiver label, the billing-date range, the check box
 * and siftObject. Triggers such as tag clicks, search, pull-to-refresh, load-more, date picking
 * and EventBus events each set those fields first. The first load waits until the view exists and
 * the page is visible. Returning from a detail screen re-fetches only the row that was opened.
 */
package com.calrovex.dms.fragments.operate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.repair.OperateRepairOrderDetailsActivity;
import com.calrovex.dms.adapters.OperateWorkOrderRepairAdapter;
import com.calrovex.dms.adapters.OperateWorkOrderRepairFlagAdapter;
import com.calrovex.dms.bean.OperateRepairOrderReceiverBean;
import com.calrovex.dms.bean.OperateWorkOrderRepairListBean;
import com.calrovex.dms.bean.check.OperateCheckSectionValueObject;
import com.calrovex.dms.bean.operate.OperateWorkOrderCountObject;
import com.calrovex.dms.bean.operate.OperateWorkOrderSiftObject;
import com.calrovex.dms.fragments.BaseFragment;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.dialog.storagewarehouse.TimeDialog;
import com.calrovex.dms.lf.utils.DateUtil;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BorderTextView;
import com.calrovex.dms.views.BottomWheelView;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

public class OperateWorkOrderRepairFragment extends BaseFragment {

    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.serviceTxt)
    TextView serviceTxt;
    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;
    @BindView(R.id.layoutTime)
    LinearLayout layoutTime;
    @BindView(R.id.dateStartTxt)
    BorderTextView dateStartTxt;
    @BindView(R.id.dateEndTxt)
    BorderTextView dateEndTxt;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    List<String> mFlagList;
    /**
     * summaryState sent with the list query: empty for the first tag, position minus one for tags
     * 1 to 3, and 996 to 999 for tags 4 to 7.
     */
    private String flag = "";
    /**
     * Position of the selected state tag. It is read from the intent and updated on each tag
     * click, so a rebuilt tag row keeps the current choice.
     */
    private int mFlag;
    /**
     * Kept in a field only so onDestroy can destroy it; each list request replaces it.
     */
    private BaseObserver<OperateWorkOrderRepairListBean> mOperateWorkOrderRepairListObserver;
    private OperateWorkOrderRepairAdapter mOperateWorkOrderRepairAdapter;
    /**
     * Shared by setRepairListData and getItemData, and each of them overwrites it with a new map.
     */
    private Map<String, Object> map;
    private Intent intent;
    private Map<Integer, Boolean> mCheckMap;
    /**
     * Adapter position of the row last opened, used after the detail screen returns to refresh or
     * remove that row.
     */
    private int clickPostion;
    private OperateWorkOrderRepairFlagAdapter mOperateWorkOrderRepairFlagAdapter;
    /**
     * lazyLoad runs only when both flags are true, so the view must exist and the page must be
     * visible.
     */
    private boolean isUIVisible, isViewCreated;
    private boolean isFirstVisible = true;
    /**
     * One-based page number. Each new query resets it to 1, load-more increments it, and a failed
     * later page steps it back.
     */
    private int mPage = 1;
    /**
     * Passed to BaseObserver as its second argument. User-started reloads set it true, and it is
     * set false after every request is sent.
     */
    private boolean isFirst = true;
    private int servicePos = 0;
    /**
     * Starts as an empty object; replaced only by filter events titled 维修单.
     */
    private OperateWorkOrderSiftObject siftObject = new OperateWorkOrderSiftObject();
    private String billDateStartTime = "";//开单时间开始
    private String billDateEndTime = "";//开单时间结束
    /**
     * Handed to TimeDialog and replaced by the position the dialog returns, so the next dialog
     * opens on the last choice.
     */
    private String defaultPos="3";//开单时间默认位置

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            if (isFirstVisible) {
                lazyLoad();
                isFirstVisible = false;
            }
        } else {
            isUIVisible = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Marks the view as created and tries the lazy load. The load only happens if the page is
        // already visible.
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(String scan) {
        if (scan.equals("-1")) {
            recyclerView.scrollToPosition(0);
            springView.callFresh();
        } else {
            etInput.setText(scan);
            mPage = 1;
            setRepairListData();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(OperateWorkOrderSiftObject siftObject) {
        if (siftObject.getTitle().equals("维修单")) {
            this.siftObject = siftObject;
        }
        recyclerView.scrollToPosition(0);
        springView.callFresh();
        queryOperateWorkOrderRepairCount();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    // 懒加载
    private void lazyLoad() {
        // The page is reset before the gate, so even a blocked call leaves mPage at 1.
        mPage = 1;
        if (!isViewCreated || !isUIVisible) {
            return;
        }
        Log.e("onResume1: ", getUserVisibleHint() + "");
        setRepairListData();
        isFirst = false;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_operate_work_order;
    }

    @Override
    protected void getExtras() {
        etInput.setHint("单号、车牌号、客户姓名、手机号、VIN、故障描述");
        intent = getActivity().getIntent();
        mFlag = intent.getIntExtra("mFlag", 0);
        // mFlag is also used as the tag selected by default in initStationView, so it is read as a
        // tag position. A positive value maps as in onTagClick, so 2 gives "1" and 7 gives "999".
        // Zero leaves flag empty, which matches the 全部 tag.
        if (mFlag > 0) {
            flag = (mFlag < 4 ? mFlag - 1 : mFlag + 992) + "";
        }
    }

    @Override
    protected void initData() {
        // Default billing-date range comes from DateUtil and is shown in both date views. It is
        // sent with the query unless the check box is checked.
        billDateStartTime = DateUtil.getDayFromToday(-29);
        billDateEndTime = DateUtil.getNowDateOfDay();
        dateStartTxt.setText(billDateStartTime);
        dateEndTxt.setText(billDateEndTime);

        // Registration delivers any pending sticky String or filter event to the handlers above.
        // Their list responses arrive later on the main thread through observeOn.
        EventBus.getDefault().register(this);
        loadService();
        // The tag row is built only from this response, so the tags appear once the counts have
        // loaded.
        queryOperateWorkOrderRepairCount();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; page 1 of each query fills it through setNewData.
        mOperateWorkOrderRepairAdapter = new OperateWorkOrderRepairAdapter(R.layout.item_operate_work_order_repair, null);
        recyclerView.setAdapter(mOperateWorkOrderRepairAdapter);
        springView.setHeader(new DefaultHeader(getActivity()));
        // No footer loading here; paging uses the adapter's load-more listener set in setListener.
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down reloads page 1 and leaves isFirst unchanged.
                mPage = 1;
                setRepairListData();
            }

            @Override
            public void onLoadmore() {

            }
        });

    }

    /**
     * 查询维修单数量
     */
    private void queryOperateWorkOrderRepairCount() {
        Map<String, Object> map = new HashMap<>();
        // The shop filter is the sift object's shop IDs when non-empty, otherwise the shop ID
        // stored through ShareUtils. The list query uses the same rule.
        map.put("shopId", StringUtils.isEmpty(siftObject.getShopIDs())?ShareUtils.getShopId():siftObject.getShopIDs());//门店ID
        BaseObserver mOperateWorkOrderSummaryCountObserver = new BaseObserver<OperateWorkOrderCountObject>(getContext(), true) {
            @Override
            public void onSuccess(OperateWorkOrderCountObject result) {
                initStationView(result);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateWorkOrderRepairCount(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateWorkOrderSummaryCountObserver);
    }

    /**
     * 初始化标签组件
     */
    private void initStationView(OperateWorkOrderCountObject result) {
        // Names and counts line up by index. The order matches the flag mapping in onTagClick and
        // getExtras, so reordering one breaks the others.
        String[] name = {"全部", "待施工", "施工中", "已完工", "已质检", "质检不合格", "未结算", "已结算"};
        String[] count = {"", result.getWaitwork(), result.getWorking(), result.getFinish(), result.getChecked(), result.getCheckFail(), result.getUnCheckout(), ""};
        ArrayList<OperateCheckSectionValueObject> flowLists = new ArrayList<>();
        for (int i = 0; i < name.length; i++) {
            OperateCheckSectionValueObject flowObject = new OperateCheckSectionValueObject();
            // An empty count, as for the first and last tags, relies on
            // StringUtils.getNullOrStringNum to produce text Double.parseDouble accepts.
            Double countFormat = Double.parseDouble(StringUtils.getNullOrStringNum(count[i]));
            // Counts above 0 and below 100 show the server text, larger ones show 99+, and
            // anything else shows the bare name. For example "5" gives 待施工(5), "150" gives
            // 待施工(99+), and "0" gives 待施工.
            if (countFormat > 0 && countFormat < 100) {
                flowObject.setValue(name[i] + "(" + count[i] + ")");
            } else if (countFormat > 99) {
                flowObject.setValue(name[i] + "(99+)");
            } else {
                flowObject.setValue(name[i]);
            }
            flowLists.add(flowObject);
        }
        TagAdapter<OperateCheckSectionValueObject> adapter = new TagAdapter<OperateCheckSectionValueObject>(flowLists) {
            TextView stateTxt;

            @Override
            public View getView(FlowLayout parent, int position, OperateCheckSectionValueObject object) {
                // Each tag inflates its own TextView from item_construct_flow.
                stateTxt = (TextView) getLayoutInflater().inflate(R.layout.item_construct_flow, flowLayout, false);
                stateTxt.setText(object.getValue());

                return stateTxt;
            }

        };
        // Preselects the current mFlag. A rebuilt row, such as after a filter event, keeps the tag
        // the user chose.
        adapter.setSelectedList(new int[]{mFlag});//设置默认选中

        flowLayout.setAdapter(adapter);
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tag 0 clears flag, tags 1 to 3 map to 0 to 2, and tags 4 to 7 map to 996 to 999.
                // For example tag 2 gives "1" and tag 6 gives "998", matching the formula in
                // getExtras.
                mFlag = position;
                mPage = 1;
                isFirst = true;
                if (position == 0) {
                    flag = "";
                } else if (position == 4) {
                    flag = 996+"";
                } else if (position == 5) {
                    flag = 997+"";
                } else if (position == 6) {
                    flag = 998+"";
                } else if (position == 7) {
                    flag = 999+"";
                } else {
                    flag = (position - 1) + "";
                }
                setRepairListData();
                return true;
            }
        });


    }

    /**
     * 加载接待人
     */
    private void loadService() {
        // Only resets the label. setRepairListData turns the label 全部 into an empty pickName.
        serviceTxt.setVisibility(View.VISIBLE);
        serviceTxt.setText("全部");
    }

    /**
     * 接待人列表
     */
    private void setReceiverData() {
        // Fetches the receiver list again on each tap of the receiver label and opens a wheel
        // picker with 全部 as the first entry.
        BaseObserver mOperateRepairOrderReceiverListObserver = new BaseObserver<List<OperateRepairOrderReceiverBean>>(getContext(), true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> result) {
                List<String> receiverList = new ArrayList<>();
                receiverList.add("全部");
                if (result.size() > 0) {
                    for (int i = 0; i < result.size(); i++) {
                        receiverList.add(result.get(i).getName());
                    }
                }
                if (receiverList.size() == 0) {
                    Toast.makeText(getContext(), "暂无接待人", Toast.LENGTH_SHORT).show();
                    return;
                }
                // On OK the chosen text goes into serviceTxt, and setRepairListData reads it back
                // as pickName. Picking 全部, position 0, sends an empty name.
                BottomWheelView bottomWheelView = new BottomWheelView(getContext(), "接待人", serviceTxt, receiverList);
                bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String text, int pos) {
                        serviceTxt.setText(text);
                        servicePos = pos;
                        mPage = 1;
                        setRepairListData();
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderReceiver()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderReceiverListObserver);
    }

    /**
     * 查询维修单列表
     */
    private void setRepairListData() {
        // A fresh map is built from current state on every call, so callers only need to update
        // the shared fields before calling.
        map = new HashMap<>();
        map.put("page", mPage);
        // Twenty rows per page; paging ends when the adapter holds totalSize rows.
        map.put("limit", 20);//limit
        map.put("code", etInput.getText().toString());//code
        map.put("searchType", 2);// searchType
        map.put("summaryState", flag);//summaryState
        String text = serviceTxt.getText().toString();
        map.put("pickName", text.equals("全部") ? "" : text);//pickName 接待人
        // The 已结算 tag, flag 999, also sends payState "2" alongside summaryState.
        if (flag.equals("999")) {//payState
            map.put("payState", 2+"");
        }
        map.put("bizTags", siftObject.getBizTags());
        map.put("shopWay", siftObject.getShopWay());
        map.put("lastPayeeName", siftObject.getLastPayeeName());
        // While the check box is checked, both billing dates are sent empty, whatever range is
        // held.
        map.put("billDateStartTime", checkBox.isChecked() ? "" : billDateStartTime);//开单开始时间
        map.put("billDateEndTime", checkBox.isChecked() ? "" : billDateEndTime);
        map.put("lastPayTimeStartTime", siftObject.getLastPayTimeStartTime());//结算开始时间
        map.put("lastPayTimeEndTime", siftObject.getLastPayTimeEndTime());//结算结束时间
        map.put("finishedTimeStartTime", siftObject.getFinishedTimeStartTime());//竣工开始时间
        map.put("finishedTimeEndTime", siftObject.getFinishedTimeEndTime());//竣工结束时间
        map.put("comment", siftObject.getComment());
        map.put("shopId", StringUtils.isEmpty(siftObject.getShopIDs())?ShareUtils.getShopId():siftObject.getShopIDs());//门店ID

        // Takes the current isFirst at creation, before it is reset below.
        mOperateWorkOrderRepairListObserver = new BaseObserver<OperateWorkOrderRepairListBean>(getActivity(), isFirst) {
            @Override
            public void onSuccess(OperateWorkOrderRepairListBean result) {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // Page 1 replaces the list and later pages append. End detection only runs for
                // later pages. With totalSize 45, page 2 brings the count to 40 and load-more
                // stays open, then page 3 reaches 45 and load-more ends.
                if (result.getItems().size() > 0) {
                    if (mPage == 1) {
                        mOperateWorkOrderRepairAdapter.setNewData(result.getItems());
                    } else {
                        mOperateWorkOrderRepairAdapter.addData(result.getItems());
                        //加载完毕
                        if (result.getTotalSize() == mOperateWorkOrderRepairAdapter.getData().size()) {
                            mOperateWorkOrderRepairAdapter.loadMoreEnd();
                        } else {
                            mOperateWorkOrderRepairAdapter.loadMoreComplete();
                        }
                    }
                } else {
                    // An empty first page clears the list and shows the empty view; an empty later
                    // page just ends load-more.
                    if (mPage == 1) {
                        mOperateWorkOrderRepairAdapter.setNewData(result.getItems());
                        setEmptyLayout();
                    } else {
                        mOperateWorkOrderRepairAdapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Both failure paths stop the pull-to-refresh spinner, step a failed later page
                // back so the retry asks for it again, and mark load-more as failed.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                if (mPage > 1) {
                    mPage--;
                }
                mOperateWorkOrderRepairAdapter.loadMoreFail();
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                if (mPage > 1) {
                    mPage--;
                }
                mOperateWorkOrderRepairAdapter.loadMoreFail();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateWorkOrderRepairList(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateWorkOrderRepairListObserver);
        // Cleared right after subscribing, so background reloads such as load-more pass false
        // unless a trigger sets it true again.
        isFirst = false;
    }

    /**
     * 加载空布局
     */
    private void setEmptyLayout() {
        // Uses the empty view supplied by BaseFragment.showEmptyView.
        mOperateWorkOrderRepairAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {

        serviceTxt.setOnClickListener(new View.OnClickListener() {//接待人
            @Override
            public void onClick(View v) {
                // Returns early when NoDoubleClickUtils reports a repeat tap on this view ID, so a
                // double tap does not fetch receivers twice.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                setReceiverData();
            }
        });
        layoutTime.setOnClickListener(new View.OnClickListener() {//时间选择
            @Override
            public void onClick(View v) {
                // The dialog gets the current range, the last position and a title. On confirm it
                // returns the range as "start,end" text, or empty text to clear both dates.
                new TimeDialog(getContext(), getActivity(), layoutTime, billDateStartTime,
                        billDateEndTime, defaultPos, "开单日期", new IDialogInterface(){
                    @Override
                    public void onConfirm(Object obj,String position) {
                        // Stored before the range is parsed, so the dialog position is kept even
                        // when the range is cleared.
                        defaultPos=position;
                        String time = (String) obj;
                        if (!StringUtils.isEmpty(time)) {
                            // Both halves are used, so a non-empty result must contain a comma.
                            String[] strings = time.split(",");
                            billDateStartTime = strings[0];
                            billDateEndTime = strings[1];
                            dateStartTxt.setText(billDateStartTime);
                            dateEndTxt.setText(billDateEndTime);
                        }else{
                            billDateStartTime = "";
                            billDateEndTime = "";
                            dateStartTxt.setText(billDateStartTime);
                            dateEndTxt.setText(billDateEndTime);
                        }

                        // A picked range ends 全部日期: unchecking the box reloads with the picked dates.
                        if (checkBox.isChecked()) {
                            // Unchecking fires the check-box listener, which reloads the list;
                            // returning here avoids a second request.
                            checkBox.setChecked(false);
                            return;
                        }
                        mPage = 1;
                        isFirst = true;
                        setRepairListData();
                    }
                });
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the displayed dates change here. billDateStartTime and billDateEndTime keep
                // their values, so unchecking restores the text; the query leaves them out while
                // the box is checked.
                if (isChecked) {
                    dateStartTxt.setText("");
                    dateEndTxt.setText("");
                }else{
                    dateStartTxt.setText(billDateStartTime);
                    dateEndTxt.setText(billDateEndTime);
                }
                // Checking and unchecking both reload page 1 with the loading flag set.
                mPage = 1;
                isFirst = true;
                setRepairListData();
            }
        });

        mOperateWorkOrderRepairAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Operate permission A001 is required to open a work order; without it only a
                // toast is shown.
                if(!CheckPermission.getOperatePermission("A001")){
                    Toast.makeText(getContext(),"权限不足",Toast.LENGTH_SHORT).show();
                    return;
                }

                clickPostion = position;
                Intent intent = new Intent(getActivity(), OperateRepairOrderDetailsActivity.class);
                // The row object goes to the detail screen as the "data" extra. Request code 111
                // is matched in onActivityResult.
                intent.putExtra("data", (Serializable) mOperateWorkOrderRepairAdapter.getData().get(position));
                startActivityForResult(intent,111);
            }
        });
        // The keyboard search action reloads page 1 using the text in etInput.
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                mPage = 1;
                isFirst = true;
                setRepairListData();
            }
        });
        mOperateWorkOrderRepairAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; the failure handlers step it back so a
                // retry asks for the same page.
                mPage++;
                setRepairListData();
            }
        }, recyclerView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys only the observer of the latest list request; other requests keep their
        // observers local.
        if (mOperateWorkOrderRepairListObserver != null) {
            mOperateWorkOrderRepairListObserver.destroy();
        }
        // Checked first so unregistering does not run when registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code from the detail screen triggers a refresh of the opened row. If no item
        // sits at clickPostion anymore, nothing is fetched.
        if (requestCode == 111) {
            if (mOperateWorkOrderRepairAdapter.getItem(clickPostion)==null){
                return;
            }
            getItemData(mOperateWorkOrderRepairAdapter.getItem(clickPostion).getId());
        }

    }

    /**
     * Fetches one work order by ID and writes it back at clickPostion. clickPostion is read when
     * the response arrives, not when the request is sent.
     */
    private void getItemData(String id) {
        map = new HashMap<>();
        map.put("id", id);

        BaseObserver mOperateWorkOrderRepairItemObserver = new BaseObserver<OperateWorkOrderRepairListBean.ItemsBean>(getActivity(), false) {
            @Override
            public void onSuccess(OperateWorkOrderRepairListBean.ItemsBean result) {
                // 单据已不存在时移除该项，否则刷新该项
                if (result == null) {
                    mOperateWorkOrderRepairAdapter.remove(clickPostion);
                } else {
                    mOperateWorkOrderRepairAdapter.setData(clickPostion, result);
                    mOperateWorkOrderRepairAdapter.notifyItemChanged(clickPostion);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateWorkOrderRepairById(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateWorkOrderRepairItemObserver);
        // Resets isFirst the same way setRepairListData does after sending its request.
        isFirst = false;
    }

}
