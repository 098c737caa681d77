/*
 * Shows one income or expense sheet and offers a button that opens it for editing. The sheet id
 * arrives in the bundle, and the detail is fetched through IncomeExpensePresenter on every
 * onResume, including the first. Replies come back through loadData. Only the "detail" tag fills
 * the text fields, and other tags or a null object are ignored. The edit button passes the same id
 * on, so the sheet shown and the sheet edited are always the same one.
 */
package com.calrovex.dms.lf.ui.incomeExpenses;

import android.os.Bundle;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.lf.bean.incomeExpenses.IncomeExpensesDetailObject;
import com.calrovex.dms.lf.persenter.IncomeExpensePresenter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;


/**
 * One income or expense sheet (收支单详情), opened with its "orderId" (the list also sends its row
 * as "item"): type, subject, object, amount, payment, handler, date and remark. The sheet can be
 * edited (IncomeExpensesAddActivity with the same "orderId").
 */
public class IncomeExpensesDetailsActivity extends BaseMvpActivity<IncomeExpensePresenter> implements ILoadView {

    private MyTitleBar titleBar;
    private TextView typeTxt, subjectTxt, objectTxt, moneyTxt, payTxt, brokerTxt, dateTxt, commentTxt;

    /**
     * Id of the sheet to show. It is sent as "id" on each fetch and as "orderId" to the edit
     * screen.
     */
    private String orderId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it exists when the base class's onCreate
        // runs.
        setContentView(R.layout.activity_income_expenses_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected IncomeExpensePresenter createPresenter() {
        // The activity serves as both the view and the context for the presenter, so replies come
        // back to loadData and loadFail below.
        return new IncomeExpensePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // The bundle value is passed through StringUtils.getNullOrString before use.
        orderId = StringUtils.getNullOrString(bundle.getString("orderId"));
    }

    @Override
    protected void initData() {
        titleBar = findViewById(R.id.title_bar);
        typeTxt = findViewById(R.id.txt_type);
        subjectTxt = findViewById(R.id.txt_subject);
        objectTxt = findViewById(R.id.txt_object);
        moneyTxt = findViewById(R.id.txt_money);
        payTxt = findViewById(R.id.txt_pay_type);
        brokerTxt = findViewById(R.id.txt_broker);
        dateTxt = findViewById(R.id.txt_date);
        commentTxt = findViewById(R.id.txt_comment);
        // initData only binds views. The fetch is left to onResume, so it is not also run here.
        titleBar.setTitle("收支单详情");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An edit made in IncomeExpensesAddActivity shows on return.
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        // Runs on every return to the screen with the loading dialog shown, so leaving and coming
        // back always triggers a new request.
        mvpPresenter.getFeeSheetDetail(map, true);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        findViewById(R.id.txt_edit).setOnClickListener(v -> {
            // Quick repeat taps on the edit button are ignored, so only one edit screen is opened.
            if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            readyGo(IncomeExpensesAddActivity.class, bundle);
        });
    }

    @Override
    public void loadData(Object obj, String tag) {
        // Ignores replies with other tags and null objects, so the cast below only ever sees a
        // "detail" reply.
        if (!"detail".equals(tag) || obj == null) {
            return;
        }
        IncomeExpensesDetailObject detail = (IncomeExpensesDetailObject) obj;
        // Sheet type 1 is income and 2 expense, as the add screen sends them.
        typeTxt.setText("2".equals(detail.getSheetType()) ? "支出" : "收入");
        // Text fields go through getNullOrString and the amount through getNullOrStringNum before
        // display.
        subjectTxt.setText(StringUtils.getNullOrString(detail.getSubject()));
        objectTxt.setText(StringUtils.getNullOrString(detail.getBizObject()));
        moneyTxt.setText("¥" + StringUtils.getNullOrStringNum(detail.getMoney()));
        payTxt.setText(StringUtils.getNullOrString(detail.getPayType()));
        brokerTxt.setText(StringUtils.getNullOrString(detail.getBroker()));
        dateTxt.setText(StringUtils.getNullOrString(detail.getPayDate()));
        // An empty remark shows "暂无" instead of a blank field.
        commentTxt.setText(StringUtils.isEmpty(detail.getComment()) ? "暂无" : detail.getComment());
    }

    @Override
    public void loadFail(String msg, String tag) {
    }
}
