/*
 * Shows one follow-up visit sheet in tabbed fragments, refreshes it from the presenter, and
 * submits a follow-up record built from the user's input. getBundleExtras reads the sheet id and
 * bizType, and initData then builds the tabs and asks the presenter for details; bizType 4 or 5
 * drops the work-order tab, so bizType must be set before initData runs. loadData stores the
 * returned bean and question list, switches the two bottom button bars to match visitState and the
 * selected tab, and re-posts the bean as a sticky EventBus Notice of type 40. dealRxbus collects
 * the typed record text (Notice 41) and the edited question list (Notice 42). The save, end and
 * complete buttons read both values when they build the request, and a successful "add" posts
 * Notice 43 and closes the screen.
 */
package com.calrovex.dms.lf.ui.visit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.car_customer.OperateHistoryConsumeActivity;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.lf.bean.visit.SheetMsgBean;
import com.calrovex.dms.lf.bean.visit.VisitDetailBean;
import com.calrovex.dms.lf.bean.visit.VisitDetailsBean;
import com.calrovex.dms.lf.bean.visit.VisitSheetMsgListBean;
import com.calrovex.dms.lf.dialog.visit.VisitSaveDialog;
import com.calrovex.dms.lf.fragment.CustomerMessageFragment;
import com.calrovex.dms.lf.fragment.OrderMessageFragment;
import com.calrovex.dms.lf.fragment.VisitHistoryMessageFragment;
import com.calrovex.dms.lf.fragment.VisitMessageFragment;
import com.calrovex.dms.lf.persenter.VisitPresenter;
import com.calrovex.dms.lf.views.CustomViewPager;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.rx.Notice;
import com.calrovex.dms.qwj.ui.operate.reservation.OperateReservationAddOrderActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.HintDialogUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//回访单详情
public class VisitDetailsActivity extends BaseMvpActivity<VisitPresenter> implements ILoadView {
    MyTitleBar titleView;
    SlidingTabLayout tabView;
    CustomViewPager viewPager;
    SpringView layout_refresh;
    NestedScrollView scrollView;
    TextView txt_end_click;
    TextView txt_save_click;
    TextView txt_complete_click;
    TextView txt_order_click;
    TextView txt_history_click;
    TextView txt_state;
    LinearLayout ll_visit_two;
    LinearLayout ll_visit_three;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private int currentIndex = 0;
    private VisitDetailsBean visitDetailsBean;
    private String id;
    private String input = "";
    private int visitState;
    private boolean first = true;
    private ArrayList<VisitSheetMsgListBean> sheetMsgListBeans;

    private int bizType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it already exists for any view lookup the
        // base onCreate makes.
        setContentView(R.layout.activity_visit_details);
        super.onCreate(savedInstanceState);
    }

    /**
     * 创建P层对象
     */
    @Override
    protected VisitPresenter createPresenter() {
        return new VisitPresenter(this, this);
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, which checks isRegistered first.
        EventBus.getDefault().register(this);
        //初始化顶部
        titleView.setTitle("回访单详情");
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false).statusBarDarkFont(false).autoDarkModeEnable(true).init();
        // The status bar is made transparent and content is not fitted to system windows, so the
        // title bar is pushed down by exactly the status bar height to stay below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(layoutParams);


        // With bizType 4 or 5 there is no work-order tab, so the visit and history fragments take
        // positions 1 and 2 instead of 2 and 3. Each "position" argument equals the fragment's
        // index in fragments.
        if (bizType == 4 || bizType == 5) {
            String[] list = {"客户信息", "回访信息", "回访记录"};
            Bundle bundle;
            CustomerMessageFragment fragment1 = new CustomerMessageFragment(viewPager);
            bundle = new Bundle();
            bundle.putInt("position", 0);
            fragment1.setArguments(bundle);
            fragments.add(fragment1);
            VisitMessageFragment fragment3 = new VisitMessageFragment(viewPager);
            bundle = new Bundle();
            bundle.putInt("position", 1);
            fragment3.setArguments(bundle);
            fragments.add(fragment3);
            VisitHistoryMessageFragment fragment4 = new VisitHistoryMessageFragment(viewPager);
            bundle = new Bundle();
            bundle.putInt("position", 2);
            fragment4.setArguments(bundle);
            fragments.add(fragment4);
            // The title array and fragments list are passed together and must have the same length
            // and order.
            tabView.setViewPager(viewPager, list, this, fragments);
            tabView.setCurrentTab(currentIndex);
        }else {
            String[] list = {"客户信息", "工单信息", "回访信息", "回访记录"};
            Bundle bundle;

            CustomerMessageFragment fragment1 = new CustomerMessageFragment(viewPager);
            bundle = new Bundle();
            bundle.putInt("position", 0);
            fragment1.setArguments(bundle);
            fragments.add(fragment1);

            OrderMessageFragment fragment2 = new OrderMessageFragment(viewPager);
            bundle = new Bundle();
            bundle.putInt("position", 1);
            fragment2.setArguments(bundle);
            fragments.add(fragment2);

            VisitMessageFragment fragment3 = new VisitMessageFragment(viewPager);
            bundle = new Bundle();
            bundle.putInt("position", 2);
            fragment3.setArguments(bundle);
            fragments.add(fragment3);

            VisitHistoryMessageFragment fragment4 = new VisitHistoryMessageFragment(viewPager);
            bundle = new Bundle();
            bundle.putInt("position", 3);
            fragment4.setArguments(bundle);
            fragments.add(fragment4);

            // currentIndex is 0 on first creation, so the customer tab opens first.
            tabView.setViewPager(viewPager, list, this, fragments);
            tabView.setCurrentTab(currentIndex);
        }

        //下拉刷新
        layout_refresh.setHeader(new DefaultHeader(this));
        layout_refresh.setEnableFooter(false);

        // The first load passes true and pull-to-refresh passes false; that flag is the only
        // difference between the two requests.
        queryVisitDetailApp(true);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing "ids" key leaves id null, which is then sent as the request id. A missing
        // "bizType" key keeps the default of 1, giving the four-tab layout.
        if (extras.containsKey("ids")) {
            id = extras.getString("ids");
        }
        if (extras.containsKey("bizType")) {
            bizType = extras.getInt("bizType", 1);
        }
    }


    //查询回访单详情
    private void queryVisitDetailApp(boolean show) {
        // The details request carries only the sheet id.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        mvpPresenter.queryVisitDetailApp(map, show);
    }

    @Override
    protected void setListener() {
        //返回
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //回到主页
        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.readyGoMain();
            }
        });
        tabView.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // currentIndex is kept so loadData can pick the right button bar when a refresh
                // finishes on a later tab.
                currentIndex = position;
                viewPager.resetHeight(currentIndex);
                // Bar rules for the three-tab layout: the customer tab shows ll_visit_two, the
                // visit tab shows ll_visit_three, and the history tab hides both. Once visitState
                // is 2 only ll_visit_two is switched, on tab 0 only, and ll_visit_three is left as
                // it was.
                if (bizType == 4 || bizType == 5) {
                    if (visitState != 2) {
                        if (position == 0) {
                            ll_visit_two.setVisibility(View.VISIBLE);
                            ll_visit_three.setVisibility(View.GONE);

                        } else if (position == 1) {
                            ll_visit_two.setVisibility(View.GONE);
                            ll_visit_three.setVisibility(View.VISIBLE);
                        } else {
                            ll_visit_two.setVisibility(View.GONE);
                            ll_visit_three.setVisibility(View.GONE);
                        }

                    } else {
                        if (visitState == 2) {
                            if (position == 0) {
                                ll_visit_two.setVisibility(View.VISIBLE);
                            } else {
                                ll_visit_two.setVisibility(View.GONE);
                            }
                        }
                    }

                } else {
                    //回访单状态不是完成状态
                    if (visitState != 2) {
                        if (position == 0 || position == 1) {
                            ll_visit_two.setVisibility(View.VISIBLE);
                            ll_visit_three.setVisibility(View.GONE);

                        } else if (position == 2) {
                            ll_visit_two.setVisibility(View.GONE);
                            ll_visit_three.setVisibility(View.VISIBLE);
                        } else {
                            ll_visit_two.setVisibility(View.GONE);
                            ll_visit_three.setVisibility(View.GONE);
                        }

                    } else {
                        if (visitState == 2) {
                            if (position == 0 || position == 1) {
                                ll_visit_two.setVisibility(View.VISIBLE);
                            } else {
                                ll_visit_two.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //下拉刷新
        layout_refresh.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                queryVisitDetailApp(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadData(Object t, String type) {
        if (type == "details") {
            if (null != layout_refresh) {
                // Ends the pull-to-refresh animation. The null check covers a response that
                // arrives after the binding has cleared layout_refresh.
                layout_refresh.onFinishFreshAndLoad();

            }
            visitDetailsBean = (VisitDetailsBean) t;
            VisitDetailBean visitDetailBean = visitDetailsBean.getVisitDetail();
            sheetMsgListBeans = visitDetailsBean.getVisitSheetMsgList();

            visitState = visitDetailBean.getVisitState();
            // Maps a three-tab position onto the four-tab table by skipping the missing work-order
            // slot. For example, with bizType 4, currentIndex 1 gives tab 2 (ll_visit_three shown)
            // and currentIndex 2 gives tab 3 (both bars hidden). Position 0 stays 0.
            int tab = (bizType == 4 || bizType == 5) && currentIndex > 0 ? currentIndex + 1 : currentIndex;
            //回访单状态不是完成状态
            if (visitState != 2) {
                if (tab == 0 || tab == 1) {
                    ll_visit_two.setVisibility(View.VISIBLE);
                    ll_visit_three.setVisibility(View.GONE);

                } else if (tab == 2) {
                    ll_visit_two.setVisibility(View.GONE);
                    ll_visit_three.setVisibility(View.VISIBLE);
                } else {
                    ll_visit_two.setVisibility(View.GONE);
                    ll_visit_three.setVisibility(View.GONE);
                }

            } else {
                if (visitState == 2) {
                    if (tab == 0 || tab == 1) {
                        ll_visit_two.setVisibility(View.VISIBLE);
                    } else {
                        ll_visit_two.setVisibility(View.GONE);
                    }
                }
            }
            // States 0, 1 and 2 read as not visited, visit in progress and visit complete; any
            // other value shows an empty label.
            String state = "";
            if (visitState == 0) {
                state = "未回访";
            } else if (visitState == 1) {
                state = "回访中";
            } else if (visitState == 2) {
                state = "回访完成";
            }
            txt_state.setText(state);
            // Posted sticky, so a subscriber that registers after this response still receives the
            // latest bean.
            EventBus.getDefault().postSticky(new Notice(40, visitDetailsBean));
        } else if (type == "add") {
            post(new Notice(43, ""));
            finish();
        }
    }

    @Override
    public void loadFail(String message, String tag) {
        // Ends the pull refresh; the failure message has already been shown by BaseObserver.
        layout_refresh.onFinishFreshAndLoad();
    }

    public void onClick(View view) {
        // Repeated taps on the same view id are dropped before any dialog or navigation starts.
        if (NoDoubleClickUtils.isDoubleClick(view.getId()))
            return;
        switch (view.getId()) {
            // The three buttons share one dialog flow and differ only in title and request type:
            // save asks for a date and sends type 2 with nextVisitDay, end sends type 1 with no
            // date, and complete sends type 3 with the dialog's date.
            case R.id.txt_end_click:
            case R.id.txt_save_click:
            case R.id.txt_complete_click:
                // Nothing is submitted until Notice 41 has delivered non-empty record text.
                if (TextUtils.isEmpty(input)) {
                    Toast.makeText(context, "请填写回访记录", Toast.LENGTH_SHORT).show();
                    return;
                }
                final VisitSaveDialog dialog = new VisitSaveDialog(this, this);
                dialog.setCancelable(true);
                if (view.getId() == R.id.txt_save_click) {
                    dialog.setIsDate(true);
                    dialog.setTitle("下次回访");
                }
                if (view.getId() == R.id.txt_end_click) {
                    dialog.setTitle("结束回访");
                }
                if (view.getId() == R.id.txt_complete_click) {
                    dialog.setTitle("完成回访");
                }
                // The visitor is pre-filled with the stored user only when both name and id are
                // non-empty; otherwise the dialog starts with its own defaults.
                if (!TextUtils.isEmpty(ShareUtils.getUserName()) && !TextUtils.isEmpty(ShareUtils.getUserId())) {
                    dialog.setName(ShareUtils.getUserName());
                    dialog.setNameID(ShareUtils.getUserId());
                }
                dialog.setYesOnclickListener("确定", new VisitSaveDialog
                        .onYesOnclickListener() {
                    @Override
                    public void onYesClick(String name, String nameId, String date) {
                        Log.i("json", name + "   " + id + "   " + date);
                        dialog.dismiss();
                        ArrayList<SheetMsgBean> sheetMsgList = new ArrayList<>();
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", id);
                        if (view.getId() == R.id.txt_save_click) {
                            map.put("nextVisitDay", date);
                            map.put("type", 2);
                        }
                        if (view.getId() == R.id.txt_end_click) {
                            map.put("type", 1);
                        }
                        if (view.getId() == R.id.txt_complete_click) {
                            map.put("nextVisitDay", date);
                            map.put("type", 3);
                        }

                        map.put("visitPeople", name);
                        map.put("visitPeopleID", nameId);
                        map.put("visitContent", input);
                        // Needs sheetMsgListBeans to be set, by a details response or by Notice
                        // 42. Each question becomes a SheetMsgBean holding the score as a string
                        // (for example 5 becomes "5") and its issue text.
                        for (VisitSheetMsgListBean bean : sheetMsgListBeans) {
                            SheetMsgBean sheetMsgBean = new SheetMsgBean();
                            sheetMsgBean.setScore(bean.getScore() + "");
                            sheetMsgBean.setVisitIssue(bean.getVisitIssue());
                            sheetMsgList.add(sheetMsgBean);
                        }
                        // The question list is sent as a JSON string inside the map, not as a
                        // nested object.
                        map.put("visitIssueList", new Gson().toJson(sheetMsgList));
                        Log.i("json", new Gson().toJson(map));
                        addIssueMsgApp(map);
                    }
                });
                //设置取消按钮，有自定义点击事件
                dialog.setNoOnclickListener("取消", new VisitSaveDialog
                        .onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        dialog.dismiss();
                    }
                });
                //显示dialog
                dialog.show();
                break;
            case R.id.txt_order_click:
                //是否确认预约开单
                HintDialogUtils.showHintDialog(this, "是否确认预约开单？", "是", "否", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object data, String type) {
                        // Reads visitDetailsBean, so the details must have loaded before this
                        // confirmation. bizCarID and bizCustomerID are copied into carID and
                        // customerID on the shared bean before it is converted.
                        VisitDetailBean visitDetailBean = visitDetailsBean.getVisitDetail();
                        visitDetailBean.setCarID(visitDetailBean.getBizCarID());
                        visitDetailBean.setCustomerID(visitDetailBean.getBizCustomerID());
                        String json = new Gson().toJson(visitDetailBean);
                        OperateRepairOrderCarListBean carListBean = new Gson().fromJson(json, OperateRepairOrderCarListBean.class);
                        // The reservation screen gets the car id from bizCarID and the customer id
                        // from customerID, which was overwritten just above.
                        Intent intent = new Intent(VisitDetailsActivity.this, OperateReservationAddOrderActivity.class);
                        intent.putExtra("id", visitDetailsBean.getVisitDetail().getBizCarID());
                        intent.putExtra("customerId", visitDetailsBean.getVisitDetail().getCustomerID());
                        startActivity(intent);
                    }
                });
                break;
            //维修历史
            case R.id.txt_history_click:
                // The history screen gets the car id, an empty customerId, isShow false and
                // construct true; visitDetailsBean must already be loaded.
                Intent intent2 = new Intent(this, OperateHistoryConsumeActivity.class);
                intent2.putExtra("id",visitDetailsBean.getVisitDetail().getBizCarID());
                intent2.putExtra("customerId", "");
                intent2.putExtra("isShow", false);
                intent2.putExtra("construct", true);
                startActivity(intent2);
                break;
        }
    }

    //添加回访记录
    private void addIssueMsgApp(Map<String, Object> map) {
        // Always shows the loading flag. loadData's "add" branch is where success is handled.
        mvpPresenter.addIssueMsgApp(map, true);
    }

    @Override
    protected void dealRxbus(Notice msg) {
        super.dealRxbus(msg);
        // Notice 41 carries the record text as a String, and Notice 42 carries the whole edited
        // question list, which replaces the one from the last details load.
        switch (msg.type) {
            case 41:
                input = (String) msg.content;
                break;
            case 42:
                sheetMsgListBeans = (ArrayList<VisitSheetMsgListBean>) msg.content;
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {


    }

    @Override
    protected boolean isBindRxBusHere() {
        // Opts this activity into the base class's RxBus binding, through which dealRxbus receives
        // Notices 41 and 42.
        return true;
    }
}
