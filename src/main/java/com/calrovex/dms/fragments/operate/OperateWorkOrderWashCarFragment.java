/*
 * Shows a paged list of wash-car work orders, filtered by a search keyword, a settlement-state
 * tag, a receiver name, a bill-date range (or all dates through the check box) and a filter object
 * received over EventBus. Every filter change resets mPage to 1 and calls setWashCarListData,
 * which rebuilds the request map from the current fields and views, then replaces or appends
 * adapter data and advances mPage after each non-empty page. Loading waits until the view exists
 * and the fragment is visible. A separate count request builds the settlement tags. Returning from
 * the details screen re-fetches only the clicked row by id.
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
import com.calrovex.dms.activitys.operate.wash_car.OperateWashCarOrderDetailsActivity;
import com.calrovex.dms.adapters.OperateWorkOrderWashCarAdapter;
import com.calrovex.dms.bean.OperateRepairOrderReceiverBean;
import com.calrovex.dms.bean.OperateWorkOrderWashCarListBean;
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

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OperateWorkOrderWashCarFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.service_txt)
    TextView serviceTxt;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.layout_time)
    LinearLayout layoutTime;
    @BindView(R.id.date_start_txt)
    BorderTextView dateStartTxt;
    @BindView(R.id.date_end_txt)
    BorderTextView dateEndTxt;
    @BindView(R.id.check_box)
    CheckBox checkBox;

    private OperateWorkOrderWashCarAdapter mOperateWorkOrderWashCarAdapter; // 洗车工单列表适配器
    private BaseObserver<OperateWorkOrderWashCarListBean> mOperateWorkOrderWashCarListObserver; // 洗车工单列表数据Observer

    /**
     * Cleared after the first visible callback even when lazyLoad returns early because the view
     * is not created yet; onViewCreated then calls lazyLoad itself.
     */
    private boolean isFirstVisible = true;
    private boolean isUIVisible; // Fragment是否展示中
    private boolean isViewCreated; // 视图是否已创建
    /**
     * 1-based number of the next page to request; filter changes reset it to 1, and only a
     * response with items increments it.
     */
    private int mPage = 1;
    /**
     * Passed as BaseObserver's second argument for the list request. User-driven filter actions
     * set it to true, and it is cleared right after each request is sent.
     */
    private boolean isFirst = true; // 是否是第一次请求
    /**
     * Adapter position of the row opened in the details screen. onActivityResult and getItemData's
     * callback read it again.
     */
    private int clickPostion; // 选中的项
    private int servicePos = 0;
    /**
     * Shared by setWashCarListData and getItemData, and each replaces it with a new map before
     * sending.
     */
    private Map<String, Object> map;
    private String payState = ""; // 结算状态（空为全部，0未结算，2已结算）
    private String billDateStartTime = ""; // 开始时间
    private String billDateEndTime = ""; // 结束时间
    /**
     * Replaced only by an EventBus filter whose title is 洗车单. When its shop IDs are non-empty they
     * take the place of the stored shop id in both the count and the list requests.
     */
    private OperateWorkOrderSiftObject siftObject = new OperateWorkOrderSiftObject(); // 筛选对象
    /**
     * Handed to TimeDialog and replaced by the value it returns on confirm, so the dialog reopens
     * on the last chosen option.
     */
    private String defaultPos = "3"; // 时间弹窗默认选中项

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {//判断页面是否可见
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first visible call can start a load; later calls just update isUIVisible for
        // lazyLoad.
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
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(String keyWord) {
        if (keyWord.equals("-1")) {
            recyclerView.scrollToPosition(0);
            springView.callFresh();
        } else {
            etInput.setText(keyWord);
            mPage = 1;
            setWashCarListData();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(OperateWorkOrderSiftObject obj) {
        if (obj.getTitle().equals("洗车单")) {
            this.siftObject = obj;
        }
        recyclerView.scrollToPosition(0);
        springView.callFresh();
        queryOperateWorkOrderWashCount();
    }


    //请求数据
    private void lazyLoad() {
        // mPage is reset even when the method returns early, so the eventual load starts at page
        // 1.
        mPage = 1;
        if (!isViewCreated || !isUIVisible) {
            return;
        } else {
            Log.e("onResume1: ", getUserVisibleHint() + "");
            setWashCarListData();

            isFirst = false;
        }
    }

    @Override
    protected void getExtras() {
        etInput.setHint("单号、车牌号、客户姓名、手机号、VIN");
    }

    @Override
    protected void initData() {
        //设置近30天时间
        billDateStartTime = DateUtil.getDayFromToday(-29);
        billDateEndTime = DateUtil.getNowDateOfDay();

        dateStartTxt.setText(billDateStartTime);
        dateEndTxt.setText(billDateEndTime);
        // onDestroy unregisters only if registration happened, so the check there covers a
        // fragment destroyed before this ran.
        EventBus.getDefault().register(this);
        loadService();
        queryOperateWorkOrderWashCount();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Created with no data. setListener attaches its click and load-more listeners, so the
        // adapter must exist first.
        mOperateWorkOrderWashCarAdapter = new OperateWorkOrderWashCarAdapter(R.layout.item_operate_work_order_wash_car, null);
        recyclerView.setAdapter(mOperateWorkOrderWashCarAdapter);
        springView.setHeader(new DefaultHeader(getActivity()));
        // Paging comes from the adapter's load-more listener instead, so the SpringView footer
        // stays off and onLoadmore is left empty.
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                setWashCarListData();
            }

            @Override
            public void onLoadmore() {

            }
        });
    }

    /**
     * 查询洗车工单的未结算数量
     */
    private void queryOperateWorkOrderWashCount() {
        Map<String, Object> map = new HashMap<>();
        // Same shop rule as the list request: filter shop IDs when set, otherwise the stored shop
        // id.
        map.put("shopId", StringUtils.isEmpty(siftObject.getShopIDs()) ? ShareUtils.getShopId() : siftObject.getShopIDs());
        BaseObserver<OperateWorkOrderCountObject> countObserver = new BaseObserver<OperateWorkOrderCountObject>(getContext(), true) {
            @Override
            public void onSuccess(OperateWorkOrderCountObject operateWorkOrderCountObject) {
                initStationView(operateWorkOrderCountObject);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateWorkOrderWashCount(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(countObserver);
    }


    /**
     * 加载结算状态标签：全部、未结算(数量)、已结算
     */
    private void initStationView(OperateWorkOrderCountObject operateWorkOrderCountObject) {
        String[] stations = {"全部", "未结算", "已结算"};
        // Only 未结算 carries a count; the other two entries are empty strings.
        String[] count = {"", operateWorkOrderCountObject.getUnCheckout(), ""};
        final List<OperateCheckSectionValueObject> stationlist = new ArrayList<>();
        for (int i = 0; i < stations.length; i++) {
            OperateCheckSectionValueObject bean = new OperateCheckSectionValueObject();
            Double num = Double.parseDouble(StringUtils.getNullOrStringNum(count[i]));
            // Worked labels: count "5" gives 未结算(5), "120" gives 未结算(99+), and "0" leaves the
            // plain label 未结算.
            if (num > 0 && num < 100) {
                bean.setValue(stations[i] + "(" + count[i] + ")");
            } else if (num > 99) {
                bean.setValue(stations[i] + "(" + "99+" + ")");
            } else {
                bean.setValue(stations[i]);
            }
            stationlist.add(bean);
        }

        TagAdapter<OperateCheckSectionValueObject> stationAdapter = new TagAdapter<OperateCheckSectionValueObject>(stationlist) {
            @Override
            public View getView(FlowLayout parent, int position, OperateCheckSectionValueObject bean) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_construct_flow,
                        flowLayout, false);
                tv.setText(bean.getValue());
                return tv;
            }
        };
        // Each time the counts are reloaded, the tag matching payState is selected again.
        stationAdapter.setSelectedList(Math.max(0, Arrays.asList("", "0", "2").indexOf(payState)));
        flowLayout.setAdapter(stationAdapter);
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                mPage = 1;
                isFirst = true;
                // Positions follow the order of stations and of the list used for setSelectedList;
                // those three orders must stay aligned. Returning true consumes the click.
                if (position == 0) {
                    payState = "";
                } else if (position == 1) {
                    payState = "0";
                } else {
                    payState = "2";
                }
                setWashCarListData();
                return true;
            }
        });
    }


    /**
     * 初始化接待人筛选显示
     */
    private void loadService() {
        serviceTxt.setVisibility(View.VISIBLE);
        // 全部 is the text setWashCarListData turns into an empty pickName, meaning no receiver
        // filter.
        serviceTxt.setText("全部");
    }

    /**
     * 查询接待人并弹出选择
     */
    private void setReceiverData() {
        BaseObserver<List<OperateRepairOrderReceiverBean>> receiverObserver = new BaseObserver<List<OperateRepairOrderReceiverBean>>(getContext(), true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> operateRepairOrderReceiverBeans) {
                List<String> mList = new ArrayList<>();
                // 全部 comes first so choosing it sets serviceTxt back to the text that clears the
                // receiver filter.
                mList.add("全部");
                if (operateRepairOrderReceiverBeans.size() > 0) {
                    for (int i = 0; i < operateRepairOrderReceiverBeans.size(); i++) {
                        mList.add(operateRepairOrderReceiverBeans.get(i).getName());
                    }
                }
                if (mList.size() == 0) {
                    Toast.makeText(getContext(), "暂无接待人", Toast.LENGTH_SHORT).show();
                    return;
                }
                new BottomWheelView(getContext(), "接待人", serviceTxt, mList).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String str, int pos) {
                        serviceTxt.setText(str);
                        // The new name reaches the request only through serviceTxt's text, which
                        // setWashCarListData reads.
                        servicePos = pos;
                        mPage = 1;
                        setWashCarListData();
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateRepairOrderReceiver()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(receiverObserver);
    }

    /**
     * 查询运营工单洗车列表数据
     */
    private void setWashCarListData() {
        // Each call reads every filter at send time: page, search text, receiver text, payState,
        // the check box, the stored dates and siftObject.
        map = new HashMap<>();
        map.put("page", mPage);
        map.put("limit", 10);
        map.put("code", etInput.getText().toString());
        String pickName = serviceTxt.getText().toString();
        map.put("pickName", pickName.equals("全部") ? "" : pickName);
        map.put("payState", payState);// 结算状态（空为全部，0未结算，2已结算）
        map.put("bizTags", siftObject.getBizTags());
        map.put("shopWay", siftObject.getShopWay());
        map.put("lastPayeeName", siftObject.getLastPayeeName());
        // While the box is checked both date bounds are sent empty, but the stored dates are kept
        // for when it is unchecked.
        map.put("billDateStartTime", checkBox.isChecked() ? "" : billDateStartTime);
        map.put("billDateEndTime", checkBox.isChecked() ? "" : billDateEndTime);
        map.put("lastPayTimeStartTime", siftObject.getLastPayTimeStartTime());
        map.put("lastPayTimeEndTime", siftObject.getLastPayTimeEndTime());
        map.put("comment", siftObject.getComment());
        map.put("shopId", StringUtils.isEmpty(siftObject.getShopIDs()) ? ShareUtils.getShopId() : siftObject.getShopIDs());
        // A new observer is made for each request and only the latest is kept, which is the one
        // onDestroy destroys.
        mOperateWorkOrderWashCarListObserver = new BaseObserver<OperateWorkOrderWashCarListBean>(getActivity(), isFirst) {
            @Override
            public void onSuccess(OperateWorkOrderWashCarListBean operateWorkOrderWashCarListBean) {
                if (springView != null) {
                    springView.onFinishFreshAndLoad(); // 结束刷新
                }
                // Example with totalSize 25 and limit 10: page 1 sets 10 items and mPage becomes
                // 2; page 2 appends to 20 and completes; page 3 appends 5, reaching 25, so
                // load-more ends and mPage becomes 4.
                if (operateWorkOrderWashCarListBean.getItems().size() > 0) {
                    // A first page replaces the data without comparing against totalSize.
                    if (mPage == 1) {
                        mOperateWorkOrderWashCarAdapter.setNewData(operateWorkOrderWashCarListBean.getItems());
                    } else {
                        mOperateWorkOrderWashCarAdapter.addData(operateWorkOrderWashCarListBean.getItems());
                        if (operateWorkOrderWashCarListBean.getTotalSize() == mOperateWorkOrderWashCarAdapter.getData().size()) {
                            mOperateWorkOrderWashCarAdapter.loadMoreEnd(); // 显示加载结束
                        } else {
                            mOperateWorkOrderWashCarAdapter.loadMoreComplete();
                        }
                    }
                    mPage++;
                } else if (mPage == 1) {
                    mOperateWorkOrderWashCarAdapter.setNewData(operateWorkOrderWashCarListBean.getItems());
                    setEmptyLayout();
                } else {
                    mOperateWorkOrderWashCarAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Throwable e) {
                // mPage is untouched on error or failure, so the next load-more asks for the same
                // page again.
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad(); // 结束刷新
                }
                mOperateWorkOrderWashCarAdapter.loadMoreFail();
            }

            @Override
            public void onFailure(String s) {
                super.onFailure(s);
                if (springView != null) {
                    springView.onFinishFreshAndLoad(); // 结束刷新
                }
                mOperateWorkOrderWashCarAdapter.loadMoreFail();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateWorkOrderWashCarList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateWorkOrderWashCarListObserver);

        // Only the first request after a reset gets isFirst true; requests made later, including
        // load-more, pass false.
        isFirst = false;
    }


    //列表为空时显示
    private void setEmptyLayout() {
        mOperateWorkOrderWashCarAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {

        // Submitting from the keyboard reloads page 1 with the current search text.
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                mPage = 1;
                isFirst = true;
                setWashCarListData();
            }
        });

        layoutTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens with the current range and defaultPos and reports the result
                // through onConfirm.
                new TimeDialog(getContext(), getActivity(), layoutTime, billDateStartTime, billDateEndTime, defaultPos, "开单日期", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object obj, String defaultPos) {
                        OperateWorkOrderWashCarFragment.this.defaultPos = defaultPos; // 默认选中项
                        String time = (String) obj;
                        if (!StringUtils.isEmpty(time)) {
                            // The confirmed value is a comma-joined start and end; an empty value
                            // clears both dates.
                            String[] strings = time.split(",");
                            billDateStartTime = strings[0];
                            billDateEndTime = strings[1];
                            dateStartTxt.setText(billDateStartTime);
                            dateEndTxt.setText(billDateEndTime);
                        } else {
                            billDateStartTime = "";
                            billDateEndTime = "";
                            dateStartTxt.setText(billDateStartTime);
                            dateEndTxt.setText(billDateEndTime);
                        }
                        // A picked range ends 全部日期: unchecking the box reloads with the picked dates.
                        if (checkBox.isChecked()) {
                            // Unchecking fires onCheckedChanged, which already reloads page 1, so
                            // returning here avoids a second request.
                            checkBox.setChecked(false);
                            return;
                        }
                        mPage = 1;
                        isFirst = true;
                        setWashCarListData();
                    }
                });
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the displayed dates change here. billDateStartTime and billDateEndTime keep
                // their values, but are not sent with the request while the box is checked.
                if (isChecked) {
                    dateStartTxt.setText("");
                    dateEndTxt.setText("");
                } else {
                    dateStartTxt.setText(billDateStartTime);
                    dateEndTxt.setText(billDateEndTime);
                }
                // Checking or unchecking always reloads from page 1.
                mPage = 1;
                isFirst = true;
                setWashCarListData();
            }
        });
        serviceTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps are filtered by view id so the receiver list is not requested
                // twice.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                setReceiverData();
            }
        });
        mOperateWorkOrderWashCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The details screen opens only with permission A028. Request code 112 is the one
                // onActivityResult looks for.
                if (CheckPermission.getOperatePermission("A028")) {
                    clickPostion = position;
                    Intent intent = new Intent(getActivity(), OperateWashCarOrderDetailsActivity.class);
                    // The row object is passed in the intent as a Serializable.
                    intent.putExtra("data", (Serializable) (mOperateWorkOrderWashCarAdapter.getData().get(position)));
                    startActivityForResult(intent, 112);
                } else {
                    Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                }
            }
        });

        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                mPage = 1;
                isFirst = true;
                setWashCarListData();
            }
        });

        mOperateWorkOrderWashCarAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            // No page reset here: it requests mPage, which was advanced after the last non-empty
            // page.
            @Override
            public void onLoadMoreRequested() {
                setWashCarListData();
            }
        }, recyclerView);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.reception_fragment_work_order_wash;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the list observer is held in a field; the count, receiver and item observers are
        // not kept.
        if (mOperateWorkOrderWashCarListObserver != null) {
            mOperateWorkOrderWashCarListObserver.destroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is compared, so any return from the details screen re-fetches the
        // clicked row.
        if (requestCode == 112) {
            getItemData(mOperateWorkOrderWashCarAdapter.getItem(clickPostion).getId());
        }
    }

    private void getItemData(String id) {
        map = new HashMap<>();
        map.put("id", id);
        // Passes false to BaseObserver's second argument, unlike the list request, which passes
        // isFirst.
        BaseObserver<OperateWorkOrderWashCarListBean.ItemsBean> observer = new BaseObserver<OperateWorkOrderWashCarListBean.ItemsBean>(getActivity(), false) {
            @Override
            public void onSuccess(OperateWorkOrderWashCarListBean.ItemsBean itemsBean) {
                // A null item removes the row at clickPostion. Otherwise the row is replaced in
                // place and redrawn, keeping the rest of the list and the current page.
                if (itemsBean == null) {
                    mOperateWorkOrderWashCarAdapter.remove(clickPostion);
                } else {
                    mOperateWorkOrderWashCarAdapter.setData(clickPostion, itemsBean);
                    mOperateWorkOrderWashCarAdapter.notifyItemChanged(clickPostion);
                }


            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateWorkOrderWashById(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        isFirst = false;
    }
}
