/*
 * Shows the total handed over as "payMoney" and lists the handed statements, one row each with its
 * number and open amount. getExtras fills payMoney and statements before initData builds the
 * screen from them. The pay button sends no request; it only sets the state back to unpaid and
 * shows a dialog.
 */
package com.calrovex.dms.qwj.ui.mall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.mall.CheckPaymentListObject;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Pays the statements ticked in CheckPaymentActivity (对账付款): the "payMoney" total and the
 * statements ("data"). Online payment is not served by this build, so paying answers that the
 * payment is not complete and nothing is marked paid.
 */
public class PayMoneyActivity extends BaseActivity {

    MyTitleBar titleView;
    TextView moneyTxt;
    RecyclerView list;
    TextView payTxt;
    TextView stateTxt;

    /**
     * Starts empty, so the total reads "¥" alone when the extra is missing.
     */
    private String payMoney = "";
    private List<CheckPaymentListObject> statements = new ArrayList<>();
    private final StatementAdapter adapter = new StatementAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_money);
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void getExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        // A missing "payMoney" goes through getNullOrString and does not show up as the text
        // "null".
        payMoney = StringUtils.getNullOrString(extras.getString("payMoney"));
        // The list is replaced only when "data" is present, so statements is never null when
        // handed to the adapter.
        if (extras.getSerializable("data") != null) {
            // The cast is unchecked. The caller must put a List of CheckPaymentListObject under
            // "data", or a later read of a row fails.
            statements = (List<CheckPaymentListObject>) extras.getSerializable("data");
        }
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        moneyTxt = findViewById(R.id.txt_money);
        list = findViewById(R.id.list);
        payTxt = findViewById(R.id.txt_pay);
        stateTxt = findViewById(R.id.txt_state);
        titleView.setTitle("付款");
        // The total is shown exactly as handed over, with no formatting. For example "128.50"
        // becomes "¥128.50".
        moneyTxt.setText("¥" + payMoney);
        stateTxt.setText("未支付");
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setNewData(statements);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        // Every press gives the same result, so pressing again after the dialog changes nothing.
        payTxt.setOnClickListener(v -> {
            stateTxt.setText("未支付");
            showTextDialog("支付未完成");
        });
    }

    /** One statement to pay: its number and the amount still open. */
    private static class StatementAdapter extends BaseQuickAdapter<CheckPaymentListObject, BaseViewHolder> {
        StatementAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, CheckPaymentListObject item) {
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getOrder_sn()));
            // The open amount goes through the numeric variant of the null helper, not the plain
            // one used for the number.
            helper.setText(R.id.txt_row_content, "¥" + StringUtils.getNullOrStringNum(item.getUncheck()));
        }
    }
}
