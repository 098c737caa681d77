/*
 * Refunds one deposit: it loads the deposit by id to show its code, customer and amount, then
 * sends a refund with the typed remark. Both ids arrive in the launch bundle and are read in
 * getBundleExtras. The detail request goes out from initData, and the submit button sends the
 * refund. Both answers come back to loadData, told apart by their tags. A successful refund shows
 * a short message and closes the screen.
 */
package com.calrovex.dms.qwj.ui.operate.customer;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.DepositDetailObject;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Refunds one deposit (押金退还), opened from the deposit details with its "id" (and
 * "customer_id"): shows the deposit, takes a remark and sends the refund.
 */
public class DepositRefundActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    TextView codeTxt;
    TextView customerTxt;
    TextView moneyTxt;
    EditText remarksEdt;
    TextView submitTxt;

    /**
     * Both default to "" and are replaced by the launch extras after StringUtils.getNullOrString,
     * so the requests below are sent with whatever string that helper returns for a missing extra.
     */
    private String id = "";
    private String customerId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_deposit_refund);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        id = StringUtils.getNullOrString(extras.getString("id"));
        customerId = StringUtils.getNullOrString(extras.getString("customer_id"));
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        codeTxt = findViewById(R.id.txt_code);
        customerTxt = findViewById(R.id.txt_customer);
        moneyTxt = findViewById(R.id.txt_money);
        remarksEdt = findViewById(R.id.edt_remarks);
        submitTxt = findViewById(R.id.txt_submit);
        titleView.setTitle("押金退还");
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        // Only the id is needed to fetch the deposit shown above the remark field.
        mvpPresenter.depositDetail(param);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        submitTxt.setOnClickListener(v -> {
            // When NoDoubleClickUtils reports a repeat tap for this view id, the click returns
            // without sending, so one press sends one refund request.
            if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                return;
            }
            Map<String, Object> param = new HashMap<>();
            param.put("id", id);
            // The customer id is sent under "customerID" and the trimmed remark under "comment",
            // which may be empty.
            param.put("customerID", customerId);
            param.put("comment", remarksEdt.getText().toString().trim());
            mvpPresenter.depositRefund(param);
        });
    }

    @Override
    public void loadData(Object data, String tag) {
        switch (tag) {
            case "detail":
                DepositDetailObject bean = (DepositDetailObject) data;
                codeTxt.setText(StringUtils.getNullOrString(bean.getCode()));
                customerTxt.setText(StringUtils.getNullOrString(bean.getCustomerName()));
                moneyTxt.setText("¥" + StringUtils.getNullOrStringNum(bean.getTotalMoney()));
                break;
            case "refund":
                Toast.makeText(context, "退还成功", Toast.LENGTH_SHORT).show();
                // Closing after success returns to the screen that opened this one.
                finish();
                break;
        }
    }

    @Override
    public void loadFail(String message, String tag) {
    }
}
