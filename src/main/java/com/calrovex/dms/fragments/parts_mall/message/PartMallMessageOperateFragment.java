/*
 * Shows a paged list of operation messages in a pull-to-refresh list. It reloads from page one on
 * each resume, on pull-down refresh and after a mark-all-read event, and it appends the next page
 * on load-more. mPage is the shared cursor: each non-empty response advances it, so the next
 * load-more asks for the following page. Tapping a message first marks it read on the server, and
 * only on success opens a screen chosen by the message's numeric type. mMap and mIntent are shared
 * fields, rebuilt before each request or navigation.
 */
package com.calrovex.dms.fragments.parts_mall.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.calrovex.dms.R;
import com.calrovex.dms.adapters.PartsMallMessageTimeAdapter;
import com.calrovex.dms.bean.JpushBean;
import com.calrovex.dms.bean.PartsMallMessageListBean;
import com.calrovex.dms.fragments.BaseFragment;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.ui.operate.check.OperateCheckDetailActivity;
import com.calrovex.dms.qwj.ui.operate.construct.ConstructListActivity;
import com.calrovex.dms.qwj.ui.operate.construct.NewConstructListActivity;
import com.calrovex.dms.qwj.ui.operate.form.DeductionActivity;
import com.calrovex.dms.qwj.ui.operate.inventory.TransferOrderDetailActivity;
import com.calrovex.dms.qwj.ui.operate.reservation.OperateReservationOrderDetailsActivity;
import com.calrovex.dms.qwj.ui.promotion.SalesPromotionWebActivity;
import com.calrovex.dms.utils.ShareUtils;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PartMallMessageOperateFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;
    private Intent mIntent;
    private Map<String, Object> mMap;
    private BaseObserver<PartsMallMessageListBean> mPartsMallMessageListObserver;
    /**
     * Next page to request, starting at 1. It is reset to 1 before a full reload and incremented
     * only when a page comes back with items.
     */
    private int mPage = 1;
    /**
     * Created in initData. The tap listener registered in setListener and the success callbacks
     * dereference it.
     */
    private PartsMallMessageTimeAdapter mPartsMallMessageTimeAdapter;

    @Override
    protected void getExtras() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_parts_mall_message_mall;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to page 1 makes a return to this fragment, e.g. back from a detail screen
        // opened by a tap, replace the list instead of appending to it.
        mPage = 1;
        setMessageMallData();
    }

    @Override
    protected void initData() {
        // Paired with the guarded unregister in onDestroy. Because the subscriber is sticky, a
        // sticky string event posted before this call is still delivered on registration.
        EventBus.getDefault().register(this);
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Passing null starts the list empty until the first response arrives through setNewData.
        mPartsMallMessageTimeAdapter = new PartsMallMessageTimeAdapter(R.layout.item_parts_mall_message_time, null);
        mPartsMallMessageTimeAdapter.setType("operate");
        recyclerView.setAdapter(mPartsMallMessageTimeAdapter);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                setMessageMallData();
            }

            @Override
            public void onLoadmore() {
                // Load-more leaves mPage alone because the previous success already advanced it
                // past the last loaded page.
                setMessageMallData();
            }
        });
    }

    /**
     * Requests page mPage with 10 items per page. For example, after pages 1 and 2 load, mPage is
     * 3; if page 3 comes back empty, the list is kept, a dialog is shown, and mPage stays 3, so
     * the next load-more asks for page 3 again.
     */
    private void setMessageMallData() {
        mMap = new HashMap<>();
        mMap.put("page", mPage);
        mMap.put("limit", 10);
        mPartsMallMessageListObserver = new BaseObserver<PartsMallMessageListBean>(getActivity(), true) {
            @Override
            public void onSuccess(PartsMallMessageListBean message) {
                // The response arrives asynchronously, and springView is nulled when the view
                // binding is cleared, so it is checked before stopping the refresh and load-more
                // indicators.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                if (message.getItems().size() > 0) {
                    if (mPage == 1) {
                        mPartsMallMessageTimeAdapter.setNewData(message.getItems());
                    } else {
                        mPartsMallMessageTimeAdapter.addData(message.getItems());
                    }
                    mPage++;
                } else {
                    if (mPage == 1) {
                        // An empty first page still goes through setNewData so rows from an
                        // earlier load are cleared before the empty view is attached.
                        mPartsMallMessageTimeAdapter.setNewData(message.getItems());
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }
        };
        // The request runs on the io scheduler, and results are delivered on the main thread so
        // the callbacks can touch the adapter and views.
        RetrofitUtil.getInstance().getApiService().queryPartsMarkingMessageList(mMap).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallMessageListObserver);
    }

    private void setEmptyLayout() {
        mPartsMallMessageTimeAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        // Every item tap goes through updateMessageToRead; the position argument is not used for
        // navigation.
        mPartsMallMessageTimeAdapter.setPartsMallMessageOnClickListener(new PartsMallMessageTimeAdapter.PartsMallMessageInterface() {
            @Override
            public void setPosition(int position, PartsMallMessageListBean.ItemsBean.MessageListBean bean) {
                updateMessageToRead(bean);
            }
        });
    }

    /**
     * Used for type 108 messages. It asks the server for the bill's sheet type, then opens the web
     * detail page whose path depends on it: "1", "2" and "3" share one order page, while "5" and
     * "6" each have their own.
     */
    private void queryMessageSheetType(String billId, PartsMallMessageListBean.ItemsBean.MessageListBean bean) {
        mMap = new HashMap<>();
        mMap.put("BizID", billId);
        BaseObserver mBaseObserver = new BaseObserver<JpushBean>(getActivity(), true) {
            @Override
            public void onSuccess(JpushBean message) {
                mIntent = new Intent(getActivity(), SalesPromotionWebActivity.class);
                String url = RetrofitUtil.guestWEbBaseUrl;
                switch (message.getSheetType()) {
                    case "1":
                    case "2":
                    case "3":
                        url += "pages/myOrder/mallOrderDetail?token=";
                        break;
                    case "5":
                        url += "pages/myOrder/paintOrderDetail?token=";
                        break;
                    case "6":
                        url += "pages/myOrder/activityOrderDetail?token=";
                        break;
                }
                // For example, billId "A1" with sheet type "5" gives the base URL plus
                // paintOrderDetail?token=<token>&uid=<user id>&quanxian=1&id=A1&SheetType=5.
                mIntent.putExtra("webUrl", url + ShareUtils.getToken() + "&uid=" + ShareUtils.getUserId() + "&quanxian=1&id=" + billId+"&SheetType="+message.getSheetType());
                startActivity(mIntent);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryMessageSheetType(mMap).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mBaseObserver);
    }

    /**
     * Marks one message read by its ID and navigates only inside the success callback, so a failed
     * update leaves the user on the list.
     */
    private void updateMessageToRead(PartsMallMessageListBean.ItemsBean.MessageListBean mMessageListBean) {
        mMap = new HashMap<>();
        mMap.put("ID", mMessageListBean.getID());
        BaseObserver mBaseObserver = new BaseObserver<Object>(getActivity(), true) {
            @Override
            public void onSuccess(Object message) {
                // Several type codes share a destination. BizID carries the record id to the
                // detail screens, and types without a case are marked read but open nothing.
                switch (mMessageListBean.getType()) {
                    case 100:
                    case 101:
                    case 24:
                        //24  工时单  工单
                        if (ShareUtils.getISWorkShop())
                            startActivity(new Intent(getContext(), NewConstructListActivity.class));
                        else
                            startActivity(new Intent(getContext(), ConstructListActivity.class));
                        break;
                    case 102:
                    case 103:
                    case 25:
                        mIntent = new Intent(getActivity(), OperateReservationOrderDetailsActivity.class);
                        Bundle bundle2 = new Bundle();
                        // This detail screen reads the id under the key "sheetId", while the
                        // transfer and check screens read it under "id".
                        bundle2.putString("sheetId", mMessageListBean.getBizID());
                        mIntent.putExtras(bundle2);
                        startActivity(mIntent);
                        break;
                    case 106:
                    case 107:
                        // 调拨库存
                        mIntent = new Intent(getActivity(), TransferOrderDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mMessageListBean.getBizID());
                        // The transfer detail screen also receives a "type" extra of "0" along
                        // with the id.
                        bundle.putString("type", "0");
                        mIntent.putExtras(bundle);
                        startActivity(mIntent);
                        break;
                    case 108:
                        // 配件商城跳转
                        queryMessageSheetType(mMessageListBean.getBizID(),mMessageListBean);
                        break;
                    case 109:
                        mIntent = new Intent(getActivity(), SalesPromotionWebActivity.class);
                        // The rescue page URL carries the token, user id and bill id but no
                        // quanxian parameter, unlike the pages for type 28 and the sheet-type
                        // pages.
                        mIntent.putExtra("webUrl", RetrofitUtil.guestWEbBaseUrl + "pages/rescue/rescueOrderDetail?token="
                                + ShareUtils.getToken() + "&uid=" + ShareUtils.getUserId() + "&id=" + mMessageListBean.getBizID());
                        startActivity(mIntent);
                        break;
                    case 26://26 审核信息
                        mIntent = new Intent(getActivity(), OperateCheckDetailActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", mMessageListBean.getBizID());
                        mIntent.putExtras(bundle1);
                        startActivity(mIntent);
                        break;
                    case 27:
                        startActivity(new Intent(getActivity(), DeductionActivity.class));
                        break;
                    case 28:
                        mIntent = new Intent(getActivity(), SalesPromotionWebActivity.class);
                        mIntent.putExtra("webUrl", RetrofitUtil.guestWEbBaseUrl + "pages/europeOrder/eorderDetail?token="
                                + ShareUtils.getToken() + "&uid=" + ShareUtils.getUserId() + "&quanxian=1&id=" + mMessageListBean.getBizID());
                        startActivity(mIntent);
                        break;
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().updateMessageToRead(mMap).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mBaseObserver);
    }

    /**
     * Marks every message read on the server, then reloads from page 1 so the list reflects the
     * new read states.
     */
    private void updateMessageToReadAll() {
        BaseObserver mBaseObserver = new BaseObserver<Object>(getActivity(), true) {
            @Override
            public void onSuccess(Object message) {
                mPage = 1;
                setMessageMallData();
            }
        };
        RetrofitUtil.getInstance().getApiService().updateMessageToReadAll().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mBaseObserver);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(String message) {
        // Only this exact string triggers mark-all-read; any other string event is ignored.
        if (message.equals("99999")) {
            updateMessageToReadAll();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked first so that onDestroy does not unregister a subscriber that was never
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
