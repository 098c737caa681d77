/*
 * Shows one period's operating figures for the shops saved in preferences, as one tab among
 * several. The period comes from "type" in the arguments, and only type "3" shows a date row,
 * whose dialog sets startTime and endTime. Every load goes through operateForms(), which reads the
 * shop ids, type and dates at call time. It runs on first becoming visible, on pull-to-refresh,
 * after a date choice and on Notice 51; the reply, tag "forms", fills the figures.
 */
package com.calrovex.dms.qwj.ui.operate.form;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.OperateFormsObejct;
import com.calrovex.dms.lf.dialog.storagewarehouse.TimeDialog;
import com.calrovex.dms.qwj.base.BaseMvpFragment;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.rx.Notice;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.Map;

/**
 * One period tab of the operating report (OperateFormsActivity): "type" 0 today, 1 this month,
 * 2 this year, 3 a chosen date range. The shops come from the "operate" preferences and are
 * reloaded on Notice 51.
 */
public class OperateFormFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {

    SpringView refreshLayout;
    LinearLayout dateLayout;
    TextView dateTxt;
    TextView addCountTxt;
    TextView totalCountTxt;
    TextView sszeTxt;
    TextView lrTxt;
    TextView ssxjTxt;
    TextView ysdkTxt;
    TextView gzjeTxt;
    TextView ysTxt;
    TextView czTxt;
    TextView jcbkTxt;
    TextView gzTxt;
    TextView hkTxt;
    TextView zcjeTxt;
    TextView cgTxt;
    TextView cgthTxt;
    TextView cctcTxt;
    LinearLayout countLayout;
    RecyclerView list;

    /**
     * Stays "0" when the arguments have no "type"; sent unchanged as "type".
     */
    private String type = "0";
    /**
     * Empty unless a range is chosen on the type "3" tab, so the other tabs always send empty
     * dates.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * The dialog's last chosen position, handed back when the dialog opens again so it starts
     * where it was left.
     */
    private String defaultPos = "0";

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_operate_form;
    }

    @Override
    protected OperatePresenter createPresenter() {
        // The fragment itself is passed as the view, with getContext() as the context.
        return new OperatePresenter(this, getContext());
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("type")) {
            type = extras.getString("type");
        }
    }

    @Override
    protected boolean isBindRxBusHere() {
        // Returning true opts this fragment in, so dealRxbus below can react to Notice 51.
        return true;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        refreshLayout.setHeader(new DefaultHeader(getActivity()));
        refreshLayout.setEnableFooter(false);
        // Only the chosen-range tab has a date to pick.
        dateLayout.setVisibility("3".equals(type) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The first load waits until the tab is first shown to the user, not until it is created.
        operateForms(true);
    }

    private void operateForms(boolean showLoading) {
        String shopIds = SPUtils.getInstance("operate").getString("shopIds");
        Map<String, Object> params = new HashMap<>();
        // With no shop ids saved under "operate", only the current shop from ShareUtils is sent.
        params.put("shopIds", StringUtils.isEmpty(shopIds) ? ShareUtils.getShopId() : shopIds);
        params.put("type", type);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        mvpPresenter.operateForms(params, showLoading);
    }

    @Override
    protected void setListener() {
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                operateForms(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
    }

    public void onClick(View view) {
        // Only the date row is handled; any other view returns at once.
        if (view.getId() != R.id.layout_date) {
            return;
        }
        new TimeDialog(getContext(), getActivity(), dateLayout, startTime, endTime, defaultPos, "日期", (o, pos) -> {
            defaultPos = pos;
            String times = (String) o;
            // An empty result clears both dates and puts the hint text back, so the next load
            // sends empty dates.
            if (StringUtils.isEmpty(times)) {
                startTime = "";
                endTime = "";
                dateTxt.setText("选择日期");
            } else {
                // A result "start,end" is split at the comma: start goes to startTime, end to
                // endTime, and the row shows "start-end".
                String[] time = times.split(",");
                startTime = time[0];
                endTime = time[1];
                dateTxt.setText(startTime + "-" + endTime);
            }
            // Reloads with the loader after either outcome.
            operateForms(true);
        });
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        // Runs only while isFirstVisible() is false; onFirstUserVisible makes a tab's first load,
        // and after that a Notice 51 reloads it here with the loader.
        if (notice.type == 51 && !isFirstVisible()) {
            operateForms(true);
        }
    }

    @Override
    public void loadData(Object data, String tag) {
        if (refreshLayout != null) {
            // Closed before the tag check, so any reply ends the refresh animation.
            refreshLayout.onFinishFreshAndLoad();
        }
        if (!tag.equals("forms")) {
            return;
        }
        OperateFormsObejct o = (OperateFormsObejct) data;
        // Every figure is shown through getNullOrStringNum, without a currency sign.
        addCountTxt.setText(StringUtils.getNullOrStringNum(o.getAddCount()));
        totalCountTxt.setText(StringUtils.getNullOrStringNum(o.getTotalCount()));
        sszeTxt.setText(StringUtils.getNullOrStringNum(o.getSsze()));
        lrTxt.setText(StringUtils.getNullOrStringNum(o.getLr()));
        ssxjTxt.setText(StringUtils.getNullOrStringNum(o.getSsxj()));
        ysdkTxt.setText(StringUtils.getNullOrStringNum(o.getYsdk()));
        gzjeTxt.setText(StringUtils.getNullOrStringNum(o.getGzje()));
        ysTxt.setText(StringUtils.getNullOrStringNum(o.getYs()));
        czTxt.setText(StringUtils.getNullOrStringNum(o.getCz()));
        jcbkTxt.setText(StringUtils.getNullOrStringNum(o.getJcbk()));
        gzTxt.setText(StringUtils.getNullOrStringNum(o.getGz()));
        hkTxt.setText(StringUtils.getNullOrStringNum(o.getHk()));
        zcjeTxt.setText(StringUtils.getNullOrStringNum(o.getZcje()));
        cgTxt.setText(StringUtils.getNullOrStringNum(o.getCg()));
        cgthTxt.setText(StringUtils.getNullOrStringNum(o.getCgth()));
        cctcTxt.setText(StringUtils.getNullOrStringNum(o.getCctc()));
    }

    @Override
    public void loadFail(String message, String tag) {
        // A failure only closes the refresh header; the figures already shown stay as they were.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }
}
