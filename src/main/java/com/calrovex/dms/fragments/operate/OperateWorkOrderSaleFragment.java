/*
 * Shows a paged, filterable list of sale work orders, fetched from the remote API through Retrofit
 * and RxJava and shown in a quick adapter with pull-to-refresh and load-more. Filters come from
 * the search box, the receiver picker, the status tags, the bill-date range and a sift object that
 * arrives over EventBus; each filter change sets mPage back to 1 and calls setRepairListData. The
 * status tags show counts from a separate count request. The first load waits until the view
 * exists and the page is visible. setListener uses the adapter that initData creates, so initData
 * has to run first.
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
import com.calrovex.dms.activitys.operate.sale.OperateSaleOrderDetailsActivity;
import com.calrovex.dms.adapters.OperateWorkOrderSaleAdapter;
import com.calrovex.dms.bean.OperateRepairOrderReceiverBean;
import com.calrovex.dms.bean.OperateWorkOrderSaleListBean;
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

public class OperateWorkOrderSaleFragment extends BaseFragment {
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.service_txt)
    TextView serviceTxt;
    @BindView(R.id.date_start_txt)
    BorderTextView dateStartTxt;
    @BindView(R.id.date_end_txt)
    BorderTextView dateEndTxt;
    @BindView(R.id.layout_time)
    LinearLayout layoutTime;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.springView)
    SpringView springView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * isFirstVisible makes the visibility path start lazyLoad only once; a load also needs both
     * isViewCreated and isUIVisible to be true.
     */
    private boolean isFirstVisible = true;
    private boolean isViewCreated, isUIVisible;

    /**
     * Row opened for details, used when the result comes back to refresh or remove that same row.
     */
    private int clickPostion;
    /**
     * Holds only the most recent list observer, which onDestroy destroys; each request replaces
     * it.
     */
    private BaseObserver<OperateWorkOrderSaleListBean> mOperateWorkOrderRepairListObserver;
    /**
     * Next page to request. It is set to 1 to start over and raised by one after every page that
     * returns items.
     */
    private int mPage = 1;
    /**
     * Passed as the second BaseObserver argument for list requests; user-driven filter changes set
     * it to true, and it is cleared after each request is sent.
     */
    private boolean isFirst = true;

    private OperateWorkOrderSaleAdapter mOperateWorkOrderSaleAdapter;

    private Map<String, Object> map;

    private int servicePos = 0;
    /**
     * Sent as summaryState; tag positions 0 to 4 map to "", "0", "2", "998" and "999".
     */
    private String payState = "";


    /**
     * Bill-date range, shown in the two date views; initData fills it, and a dialog confirm with
     * no text empties it.
     */
    private String billDateStartTime = "";
    private String billDateEndTime = "";

    /**
     * Advanced filter, replaced only by events whose title matches this list; when its shop IDs
     * are empty, the stored shop ID is used instead.
     */
    private OperateWorkOrderSiftObject siftObject = new OperateWorkOrderSiftObject();
    /**
     * Handed to TimeDialog and overwritten on confirm, so the dialog reopens with the last chosen
     * preset.
     */
    private String defaultPos = "3";


    /**
     * If the hint arrives before the view exists, lazyLoad returns early but isFirstVisible is
     * still cleared; the load then happens in onViewCreated, because isUIVisible is already true.
     */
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

    /**
     * Second trigger for lazyLoad, which covers a page whose visibility was reported before its
     * view was created.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    /**
     * Sticky handler, so a String posted before registration in initData is delivered on
     * registering. "-1" scrolls to the top and starts a pull refresh, whose onRefresh resets the
     * page; any other value becomes the search text and reloads from page 1.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(String stateId) {
        if (stateId.equals("-1")) {
            recyclerView.scrollToPosition(0);
            springView.callFresh();
        } else {
            etInput.setText(stateId);
            mPage = 1;
            setRepairListData();
        }
    }

    /**
     * The list and counts are refreshed even when the title does not match; in that case the old
     * siftObject stays in use.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(OperateWorkOrderSiftObject siftObject) {
        if(siftObject.getTitle().equals("销售单")){
            this.siftObject= siftObject;
        }
        recyclerView.scrollToPosition(0);
        springView.callFresh();
        queryOperateWorkOrderSaleCount();
    }


    /**
     * mPage is reset even when the method returns early without loading.
     */
    private void lazyLoad() {
        mPage = 1;
        if (!isViewCreated || !isUIVisible) {
            return;
        }
        Log.e("onResume1: ", getUserVisibleHint() + "");
        setRepairListData();
        isFirst = false;
    }


    @Override
    protected void getExtras() {
        etInput.setHint("单号、车牌号、客户姓名、手机号、VIN");
    }

    @Override
    protected void initData() {

        // -29 through today gives a 30-day inclusive default range.
        billDateStartTime = DateUtil.getDayFromToday(-29);
        billDateEndTime = DateUtil.getNowDateOfDay();

        dateStartTxt.setText(billDateStartTime);
        dateEndTxt.setText(billDateEndTime);

        // Registering here delivers any pending sticky events at once, so the views they touch
        // must already be bound.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        loadService();
        queryOperateWorkOrderSaleCount();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; setRepairListData fills it.
        mOperateWorkOrderSaleAdapter = new OperateWorkOrderSaleAdapter(R.layout.item_operate_work_order_sale, null);
        recyclerView.setAdapter(mOperateWorkOrderSaleAdapter);

        springView.setHeader(new DefaultHeader(getActivity()));
        // The footer is off, so paging goes through the adapter's load-more listener set in
        // setListener, not through onLoadmore.
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                setRepairListData();
            }

            @Override
            public void onLoadmore() {
                setRepairListData();
            }
        });
    }


    /**
     * Uses the same shop scoping as the list query, so the counts match the listed shops; the
     * result rebuilds the tags.
     */
    private void queryOperateWorkOrderSaleCount() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", StringUtils.isEmpty(siftObject.getShopIDs())?ShareUtils.getShopId():siftObject.getShopIDs());
        BaseObserver<OperateWorkOrderCountObject> queryOperateWorkOrderSaleCountObserver = new BaseObserver<OperateWorkOrderCountObject>(getContext(), true) {
            @Override
            public void onSuccess(OperateWorkOrderCountObject operateWorkOrderCountObject) {

                initStationView(operateWorkOrderCountObject);

            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateWorkOrderSaleCount(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(queryOperateWorkOrderSaleCountObserver);
    }

    /**
     * Each label is paired with a count from hasArray; the first and last have "" and so never
     * show a number. Example: a count of "5" gives the label plus "(5)", "150" gives "(99+)", and
     * 0 gives the bare label.
     */
    private void initStationView(OperateWorkOrderCountObject operateWorkOrderCountObject) {
        String[] stringArray = {"全部", "未审核", "已审核", "未结算", "已结算"};
        String[] hasArray = {"", operateWorkOrderCountObject.getUnFinish(), operateWorkOrderCountObject.getFinish(), operateWorkOrderCountObject.getUnCheckout(), ""};
        List<OperateCheckSectionValueObject> list = new ArrayList<>();
        for (int i = 0; i < stringArray.length; i++) {
            OperateCheckSectionValueObject operateCheckSectionValueObject = new OperateCheckSectionValueObject();
            Double temp = Double.parseDouble(StringUtils.getNullOrStringNum(hasArray[i]));
            // Values above 99 and below 100, such as 99.5, fall into the 99+ branch.
            if (temp > 0 && temp < 100) {
                operateCheckSectionValueObject.setValue(stringArray[i] + "(" + hasArray[i] + ")");
            } else if (temp > 99) {
                operateCheckSectionValueObject.setValue(stringArray[i] + "(99+)");
            } else {
                operateCheckSectionValueObject.setValue(stringArray[i]);
            }
            list.add(operateCheckSectionValueObject);
        }
        TagAdapter<OperateCheckSectionValueObject> mAdapter = new TagAdapter<OperateCheckSectionValueObject>(list) {
            @Override
            public View getView(final FlowLayout parent, int position, OperateCheckSectionValueObject o) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_construct_flow,
                        flowLayout, false);
                tv.setText(o.getValue());
                return tv;
            }
        };
        // Rebuilding the tags, for example after a new filter, selects the tag matching payState.
        mAdapter.setSelectedList(Math.max(0, Arrays.asList("", "0", "2", "998", "999").indexOf(payState)));
        flowLayout.setAdapter(mAdapter);
        // Each tap starts again from page 1 with the loading flag set, replacing the current list.
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                mPage = 1;
                isFirst = true;
                if (position == 0) {
                    payState = "";
                } else if (position == 1) {
                    payState = "0";
                } else if (position == 2) {
                    payState = "2";
                } else if (position == 3) {
                    payState = "998";
                } else {
                    payState = "999";
                }
                setRepairListData();
                return true;
            }
        });
    }

    /**
     * Puts the receiver filter back to the all-receivers label, which setRepairListData sends as
     * an empty pickName.
     */
    private void loadService() {
        serviceTxt.setVisibility(View.VISIBLE);
        serviceTxt.setText("全部");
    }

    /**
     * Fetches the receivers on every tap and opens a wheel whose first entry is the all-receivers
     * label. The chosen name is written into serviceTxt, which setRepairListData reads as
     * pickName.
     */
    private void setReceiverData() {
        BaseObserver<List<OperateRepairOrderReceiverBean>> mOperateReceiverObserver = new BaseObserver<List<OperateRepairOrderReceiverBean>>(getContext(), true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> receiverBeans) {
                List<String> list = new ArrayList<>();
                list.add("全部");
                if (receiverBeans.size() > 0) {
                    for (int i = 0; i < receiverBeans.size(); i++) {
                        list.add(receiverBeans.get(i).getName());
                    }
                }
                if (list.size() == 0) {
                    Toast.makeText(getContext(), "暂无接待人", Toast.LENGTH_SHORT).show();
                    return;
                }
                BottomWheelView bottomWheelView = new BottomWheelView(getContext(), "接待人", serviceTxt, list);
                bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String name, int pos) {
                        serviceTxt.setText(name);
                        servicePos = pos;
                        mPage = 1;
                        setRepairListData();
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderReceiver()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateReceiverObserver);
    }

    /**
     * Builds the query from the current fields and views, 10 rows per page. A non-empty page 1
     * replaces the data; later pages append and end load-more once the adapter count equals
     * totalSize. Example with 23 in total: page 2 ends at 20 rows and completes, and page 3 brings
     * 23 and ends. An empty page 1 clears the list and shows the empty view; an empty later page
     * ends load-more.
     */
    private void setRepairListData() {
        map = new HashMap<>();
        map.put("page", mPage);
        map.put("limit", 10);
        map.put("code", etInput.getText().toString());
        String txtService = serviceTxt.getText().toString();
        map.put("summaryState", payState);
        map.put("pickName", txtService.equals("全部") ? "" : txtService);



        map.put("bizTags", siftObject.getBizTags());
        map.put("shopWay", siftObject.getShopWay());
        map.put("lastPayeeName", siftObject.getLastPayeeName());
        // A checked box means no bill-date filter; the stored dates are kept for when it is
        // unchecked.
        map.put("billDateStartTime", checkBox.isChecked() ? "" : billDateStartTime);
        map.put("billDateEndTime", checkBox.isChecked() ? "" : billDateEndTime);
        map.put("lastPayTimeStartTime", siftObject.getLastPayTimeStartTime());
        map.put("lastPayTimeEndTime", siftObject.getLastPayTimeEndTime());
        map.put("finishedTimeStartTime", siftObject.getFinishedTimeStartTime());
        map.put("finishedTimeEndTime", siftObject.getFinishedTimeEndTime());
        map.put("comment", siftObject.getComment());
        map.put("shopId", StringUtils.isEmpty(siftObject.getShopIDs())?ShareUtils.getShopId():siftObject.getShopIDs());
        // Replaces the field without destroying the previous observer, so an earlier request can
        // still deliver.
        mOperateWorkOrderRepairListObserver = new BaseObserver<OperateWorkOrderSaleListBean>(getActivity(), isFirst) {
            @Override
            public void onSuccess(OperateWorkOrderSaleListBean operateWorkOrderSaleListBean) {

                // springView is checked because the response may arrive after the view has gone.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                if (operateWorkOrderSaleListBean.getItems().size() > 0) {
                    if (mPage == 1) {
                        mOperateWorkOrderSaleAdapter.setNewData(operateWorkOrderSaleListBean.getItems());
                    } else {
                        mOperateWorkOrderSaleAdapter.addData(operateWorkOrderSaleListBean.getItems());
                        if (operateWorkOrderSaleListBean.getTotalSize() == mOperateWorkOrderSaleAdapter.getData().size()) {
                            mOperateWorkOrderSaleAdapter.loadMoreEnd();
                        } else {
                            mOperateWorkOrderSaleAdapter.loadMoreComplete();
                        }
                    }
                    mPage++;
                } else {
                    if (mPage == 1) {
                        mOperateWorkOrderSaleAdapter.setNewData(operateWorkOrderSaleListBean.getItems());
                        setEmptyLayout();
                    } else {
                        mOperateWorkOrderSaleAdapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mOperateWorkOrderSaleAdapter.loadMoreFail();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mOperateWorkOrderSaleAdapter.loadMoreFail();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateWorkOrderSaleList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateWorkOrderRepairListObserver);
        // Cleared right after sending, so load-more and refresh requests that follow pass false
        // until a filter action sets it again.
        isFirst = false;
    }

    private void setEmptyLayout() {
        mOperateWorkOrderSaleAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        // Keyboard search runs a fresh query from page 1 with the current text.
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                mPage = 1;
                isFirst = true;
                setRepairListData();
            }
        });

        serviceTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps on the same view id are ignored, so only one receiver request and
                // wheel opens.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setReceiverData();
            }
        });

        layoutTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the current range and preset. It returns either "start,end"
                // split on the comma, or an empty string, which clears both dates.
                TimeDialog timeDialog = new TimeDialog(getContext(), getActivity(), layoutTime, billDateStartTime, billDateEndTime, defaultPos,"开单日期", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String defaulpos) {
                        defaultPos=defaulpos;
                        String strTime = (String) o;
                        if (!com.blankj.utilcode.util.StringUtils.isEmpty(strTime)) {
                            String[] strings = strTime.split(",");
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

        // Checking blanks only the date views; the fields keep their values, so unchecking shows
        // them again. Both states reload from page 1, and the dialog path also fires this listener
        // through setChecked.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    dateStartTxt.setText("");
                    dateEndTxt.setText("");
                } else {
                    dateStartTxt.setText(billDateStartTime);
                    dateEndTxt.setText(billDateEndTime);
                }
                mPage = 1;
                isFirst = true;
                setRepairListData();
            }
        });

        mOperateWorkOrderSaleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The details screen opens only with operate permission A018.
                if (!CheckPermission.getOperatePermission("A018")) {
                    Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                clickPostion = position;
                Intent intent = new Intent(getActivity(), OperateSaleOrderDetailsActivity.class);
                intent.putExtra("data", (Serializable) mOperateWorkOrderSaleAdapter.getData().get(position));
                // Request code 113 is matched in onActivityResult to refresh the clicked row.
                startActivityForResult(intent, 113);
            }
        });

        // Tied to recyclerView so reaching the end asks for mPage, which was raised after the last
        // non-empty page.
        mOperateWorkOrderSaleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                setRepairListData();
            }
        }, recyclerView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the latest list observer is destroyed; count, receiver and item observers are not
        // kept.
        if (mOperateWorkOrderRepairListObserver != null) {
            mOperateWorkOrderRepairListObserver.destroy();
        }
        // Unregistering is guarded because the fragment registers only in initData.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code for 113 reloads the clicked row, whether or not the details screen
        // changed it.
        if (requestCode == 113) {
            getItemData(mOperateWorkOrderSaleAdapter.getItem(clickPostion).getId());
        }
    }

    /**
     * Reloads a single record by id. A null entity removes the row at clickPostion; otherwise that
     * row is replaced and redrawn. clickPostion is read when the response arrives, so it must
     * still point to the same row.
     */
    private void getItemData(String id) {
        map = new HashMap<>();
        map.put("id", id);
        BaseObserver<OperateWorkOrderSaleListBean.ItemsBean> queryOperateWorkOrderSaleByIdObserver = new BaseObserver<OperateWorkOrderSaleListBean.ItemsBean>(getActivity(), false) {
            @Override
            public void onSuccess(OperateWorkOrderSaleListBean.ItemsBean entity) {
                if (entity == null) {
                    mOperateWorkOrderSaleAdapter.remove(clickPostion);
                } else {
                    mOperateWorkOrderSaleAdapter.setData(clickPostion, entity);
                    mOperateWorkOrderSaleAdapter.notifyItemChanged(clickPostion);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateWorkOrderSaleById(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(queryOperateWorkOrderSaleByIdObserver);
        // Cleared as in setRepairListData, so the next list request passes false.
        isFirst = false;
    }


    @Override
    protected int initLayoutId() {
        return R.layout.fragment_operate_work_order;
    }
}
