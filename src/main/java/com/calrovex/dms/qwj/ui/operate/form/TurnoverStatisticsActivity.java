/*
 * Shows turnover statistics for a date range, with totals at the top and seven four-row groups in
 * a list. The range starts at the first of the current month and ends today. turnoverStatistics
 * sends the range through OperatePresenter, which calls back loadData or loadFail, and both
 * callbacks stop the pull-to-refresh animation. Tapping the date text opens TimeDialog, whose
 * confirm callback updates stime, etime and defaultPos and then fetches again. Pull-to-refresh
 * repeats the fetch with the current range, so stime and etime are the state shared by the dialog,
 * the request and the date label.
 */
package com.calrovex.dms.qwj.ui.operate.form;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.BindBankCardInfoItemBean;
import com.calrovex.dms.bean.operate.TurnoverStatisticsObject;
import com.calrovex.dms.lf.dialog.storagewarehouse.TimeDialog;
import com.calrovex.dms.qwj.adapter.operate.TurnoverStatisticsAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TurnoverStatisticsActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    MyTitleBar titleBar;
    TextView dateTxt;
    TextView totalTxt;
    TextView grossTxt;
    TextView grossmarginTxt;
    SpringView refreshLayout;
    RecyclerView list;
    LinearLayout layoutDate;

    /**
     * Start and end of the queried range. initData fills them as yyyy-MM-dd strings, and clearing
     * the dialog resets both to empty.
     */
    private String stime = "";
    private String etime = "";
    private TurnoverStatisticsAdapter adapter = new TurnoverStatisticsAdapter();
    /**
     * Passed to TimeDialog as the preselected option and replaced by the pos returned on each
     * confirm, so the dialog reopens on the last choice.
     */
    private String defaultPos = "4";//时间弹窗默认点击的日期

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_turnover_statistics);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        titleBar.setTitle("营业额统计");
        // Example: on the 17th of a month, stime becomes that month's day 01 and etime becomes day
        // 17, so the first load covers the month to date.
        stime = new SimpleDateFormat("yyyy-MM").format(new Date()) + "-01";
        etime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        dateTxt.setText(stime + " - " + etime);
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);//不显示上拉加载
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // This is the first fetch; later ones come from the date dialog or from pull-to-refresh.
        turnoverStatistics();
    }

    private void turnoverStatistics() {
        Map map = new HashMap();
        // Both dates are joined with a single hyphen into one value, such as
        // yyyy-MM-01-yyyy-MM-17. If both are empty, the value is just "-".
        map.put("checkOutTime", stime + "-" + etime);
        mvpPresenter.turnoverStatistics(map);
    }

    @Override
    public void loadData(Object data, String tag) {
        // The spinner stops for every tag, including tags the switch ignores. The null check
        // covers a callback that arrives after the views were unbound.
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
        switch (tag) {
            case "data":
                // The cast assumes the presenter delivers a TurnoverStatisticsObject under the
                // "data" tag.
                TurnoverStatisticsObject object = (TurnoverStatisticsObject) data;
                totalTxt.setText(CommonUtils.thousandSeparator(object.getTotalReceiptsMoney()));//营业总额
                grossTxt.setText(CommonUtils.thousandSeparator(object.getProfit()));//毛利
                // The profit rate is shown as received with a percent sign appended, while the two
                // money totals go through CommonUtils.thousandSeparator.
                grossmarginTxt.setText(object.getProfitRate() + "%");//毛利率
                // Seven groups of four items are built in display order and handed to the adapter
                // as a list of lists, which replaces whatever was shown before.
                List<List<BindBankCardInfoItemBean>> emptyLists = new ArrayList<List<BindBankCardInfoItemBean>>();
                List<BindBankCardInfoItemBean> datas1 = new ArrayList<BindBankCardInfoItemBean>();
                datas1.add(new BindBankCardInfoItemBean("维修金额", object.getReceiptsMoneyR()));
                datas1.add(new BindBankCardInfoItemBean("洗车金额", object.getReceiptsMoneyW()));
                datas1.add(new BindBankCardInfoItemBean("销售金额(含退货)", object.getReceiptsMoneyS()));
                datas1.add(new BindBankCardInfoItemBean("工单成本(含退货)", object.getCostMoney()));
                emptyLists.add(datas1);
                List<BindBankCardInfoItemBean> datas2 = new ArrayList<BindBankCardInfoItemBean>();
                // Unlike the other groups, these card rows put a money value and a count into the
                // two constructor slots instead of a fixed label and a value.
                datas2.add(new BindBankCardInfoItemBean(object.getCardTimesLastMoney(), object.getCardTimesLastNum()));//次卡
                datas2.add(new BindBankCardInfoItemBean(object.getCardMoneyLastMoney(), object.getCardMoneyLastNum()));
                datas2.add(new BindBankCardInfoItemBean(object.getCardTimesBuyMoney(), object.getCardTimesBuyNum()));
                datas2.add(new BindBankCardInfoItemBean(object.getCardmoneyBuyMoney(), object.getCardmoneyBuyNum()));//金额卡
                emptyLists.add(datas2);
                List<BindBankCardInfoItemBean> datas3 = new ArrayList<BindBankCardInfoItemBean>();
                datas3.add(new BindBankCardInfoItemBean("维修开单金额", object.getRepairMoney()));
                datas3.add(new BindBankCardInfoItemBean("维修完工金额", object.getRepairCompleteMoney()));
                datas3.add(new BindBankCardInfoItemBean("维修结算金额", object.getRepairCheckOutMoney()));
                datas3.add(new BindBankCardInfoItemBean("维修未完工金额", object.getRepairUnCompleteMoney()));
                emptyLists.add(datas3);
                List<BindBankCardInfoItemBean> datas4 = new ArrayList<BindBankCardInfoItemBean>();
                datas4.add(new BindBankCardInfoItemBean("维修进厂台次", object.getRepairInNum()));
                datas4.add(new BindBankCardInfoItemBean("维修完工台次", object.getRepairCompleteNum()));
                datas4.add(new BindBankCardInfoItemBean("维修结算台次", object.getRepairCheckOutNum()));
                datas4.add(new BindBankCardInfoItemBean("维修在厂台次", object.getRepairNowNum()));
                emptyLists.add(datas4);
                List<BindBankCardInfoItemBean> datas5 = new ArrayList<BindBankCardInfoItemBean>();
                datas5.add(new BindBankCardInfoItemBean("洗车进厂台次", object.getWashInNum()));
                datas5.add(new BindBankCardInfoItemBean("客单价", object.getUnitPrice()));
                datas5.add(new BindBankCardInfoItemBean("客单价（仅维修）", object.getUnitPriceR()));
                datas5.add(new BindBankCardInfoItemBean("客单价（不含洗车）", object.getUnitPriceUnWash()));
                emptyLists.add(datas5);
                List<BindBankCardInfoItemBean> datas6 = new ArrayList<BindBankCardInfoItemBean>();
                datas6.add(new BindBankCardInfoItemBean("当前客户总数", object.getCustomerInfoNum()));
                datas6.add(new BindBankCardInfoItemBean("当前车辆总数", object.getCarNum()));
                datas6.add(new BindBankCardInfoItemBean("当前时间段新增客户数量", object.getNewCustomerNum()));
                datas6.add(new BindBankCardInfoItemBean("当前时间段新增车辆数量", object.getNewCarNum()));
                emptyLists.add(datas6);
                List<BindBankCardInfoItemBean> datas7 = new ArrayList<BindBankCardInfoItemBean>();
                datas7.add(new BindBankCardInfoItemBean("当前活跃客户数", object.getActiveCustomerNum()));
                datas7.add(new BindBankCardInfoItemBean("当前流失客户数", object.getAwayCustomerNum()));
                datas7.add(new BindBankCardInfoItemBean("当前会员总数", object.getCardInfoNum()));
                datas7.add(new BindBankCardInfoItemBean("当前库存金额", object.getInventoryAmount()));
                emptyLists.add(datas7);
                adapter.setNewData(emptyLists);
                break;
        }
    }

    public void onClick(View view) {
        // Repeated clicks on the same view id are dropped by NoDoubleClickUtils before the dialog
        // opens, on top of the binding's own debouncing.
        if (NoDoubleClickUtils.isDoubleClick(Integer.valueOf(view.getId()))) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_date:
                // After initData, this confirm callback is the only place where the range changes.
                new TimeDialog(context, this, layoutDate, stime, etime, defaultPos, "日期", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String pos) {
                        defaultPos = pos;
                        String str = (String) object;
                        if (!StringUtils.isEmpty(str)) {
                            dateTxt.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                            // A non-empty result is read as "start,end" and must contain a comma,
                            // or strings[1] is out of range. The label then turns to the highlight
                            // colour and a new fetch starts.
                            String[] strings = str.split(",");
                            stime = strings[0];
                            etime = strings[1];
                            dateTxt.setText(stime + "-" + etime);
                            turnoverStatistics();
                        } else {
                            // Clearing the selection resets the label and its colour but sends no
                            // request, so the figures from the last range stay on screen until the
                            // next fetch.
                            stime = "";
                            etime = "";
                            dateTxt.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                            dateTxt.setText("请选择日期");
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void loadFail(String errorMess, String tag) {
        // On failure only the spinner stops; the earlier totals and list are left as they were.
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The footer is disabled in initData, so only onRefresh does any work; it reloads with
        // whatever stime and etime currently hold.
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                turnoverStatistics();
            }

            @Override
            public void onLoadmore() {
            }
        });
    }
}
