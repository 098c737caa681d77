/*
 * Shows four counts of unhandled customer reminders, namely care, insurance, annual check and
 * birthday, and opens the matching reminder list when a tile is tapped. The counts are fetched
 * through the presenter's remindCount, which answers to loadData under the tag "count". Every
 * return to the screen asks for them again, and so does a pull on the refresh header, which does
 * so without the loading indicator. The layout tiles route to onClick, which picks a title by view
 * id and passes it to CareRemindActivity. In the code shown, initData requests nothing, so
 * onResume makes the first request.
 */
package com.calrovex.dms.qwj.ui.operate.customer;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.RemindObject;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.google.gson.Gson;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Customer reminders hub (menu H001-H004): the counts of unhandled care, insurance, annual check
 * and birthday reminders; a tile opens its list in CareRemindActivity.
 */
public class CustomerRemindActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    SpringView refreshLayout;
    LinearLayout careLayout;
    TextView careCountTxt;
    LinearLayout carLayout;
    TextView carCountTxt;
    LinearLayout checkLayout;
    TextView checkCountTxt;
    LinearLayout customerLayout;
    TextView customerCountTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_customer_remind);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        titleView.setTitle("客户提醒");
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // false here because the pulled refresh header already shows progress; onResume
                // passes true.
                mvpPresenter.remindCount(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The counts change when reminders are handled in the list, so they are read again on
        // every return.
        mvpPresenter.remindCount(true);
    }

    public void onClick(View view) {
        String title;
        // The chosen title is the only thing passed on, so CareRemindActivity gets no other hint
        // of which reminder list to show. An id outside the four tiles returns without opening
        // anything.
        switch (view.getId()) {
            case R.id.layout_care:
                title = "保养提醒";
                break;
            case R.id.layout_car:
                title = "保险提醒";
                break;
            case R.id.layout_check:
                title = "车审提醒";
                break;
            case R.id.layout_customer:
                title = "客户生日";
                break;
            default:
                return;
        }
        Bundle bundle = new Bundle();
        // Sent under the key "title"; the opened screen reads it under that same key.
        bundle.putString("title", title);
        readyGo(CareRemindActivity.class, bundle);
    }

    @Override
    public void loadData(Object data, String tag) {
        // The header is stopped for every answer and also in loadFail, so a failed pull does not
        // leave it spinning.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // A null answer leaves the previous counts on screen instead of failing the cast.
        if (tag.equals("count") && data != null) {
            // The presenter hands on the raw answer (a Gson map), read here as RemindObject.
            Gson gson = new Gson();
            // Serialising the map back to JSON and parsing that as RemindObject turns the generic
            // map into typed getters.
            RemindObject object = gson.fromJson(gson.toJson(data), RemindObject.class);
            // Each count goes through StringUtils.getNullOrStringNum before it reaches its
            // TextView, so the four tiles are filled the same way whatever a count holds.
            careCountTxt.setText(StringUtils.getNullOrStringNum(object.getCountNotMaintainWarn()));
            carCountTxt.setText(StringUtils.getNullOrStringNum(object.getCountNotInsuranceWarn()));
            checkCountTxt.setText(StringUtils.getNullOrStringNum(object.getCountNotAuditWarn()));
            customerCountTxt.setText(StringUtils.getNullOrStringNum(object.getCountNotBirthdayWarn()));
        }
    }

    @Override
    public void loadFail(String message, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }
}
