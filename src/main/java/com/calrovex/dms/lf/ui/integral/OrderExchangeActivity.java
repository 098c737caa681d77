/*
 * Shows a points exchange and writes it off through IntegralExchangePresenter rather than calling
 * the API itself. The bean arrives through getBundleExtras, the confirm button sends its ID to
 * integralUpdateHState, and the presenter answers through the ILoadView methods. Only loadData
 * with the "update" tag counts as success and closes the screen; loadFail does nothing, so after a
 * failure the screen stays open for another try.
 */
package com.calrovex.dms.lf.ui.integral;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.lf.bean.integral.QueryIntegralBean;
import com.calrovex.dms.lf.persenter.IntegralExchangePresenter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * A points exchange found by its code (积分兑换核销), opened from the write-off screen with the
 * exchange as "item": customer, goods, quantity and points; "确认核销" writes it off.
 */
public class OrderExchangeActivity extends BaseMvpActivity<IntegralExchangePresenter> implements ILoadView {

    MyTitleBar titleView;
    TextView customerTxt;
    TextView goodsTxt;
    TextView qtyTxt;
    TextView integralTxt;
    TextView confirmTxt;

    private QueryIntegralBean item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_exchange);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected IntegralExchangePresenter createPresenter() {
        // The activity implements ILoadView, which is how the presenter's results come back to
        // loadData and loadFail.
        return new IntegralExchangePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing "item" leaves item null; the fields then stay blank and confirm does nothing.
        item = (QueryIntegralBean) extras.getSerializable("item");
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        customerTxt = findViewById(R.id.txt_customer);
        goodsTxt = findViewById(R.id.txt_goods);
        qtyTxt = findViewById(R.id.txt_qty);
        integralTxt = findViewById(R.id.txt_integral);
        confirmTxt = findViewById(R.id.txt_confirm);
        titleView.setTitle("积分兑换核销");
        if (item != null) {
            customerTxt.setText(StringUtils.getNullOrString(item.getCustomerName()));
            goodsTxt.setText(StringUtils.getNullOrString(item.getGoodsName()));
            qtyTxt.setText(StringUtils.getNullOrStringNum(item.getQty()));
            integralTxt.setText(StringUtils.getNullOrStringNum(item.getIntegral()));
        }
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        confirmTxt.setOnClickListener(v -> {
            // Also returns when there is no bean, since its ID is what the request needs.
            if (NoDoubleClickUtils.isDoubleClick(v.getId()) || item == null) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("id", item.getID());
            mvpPresenter.integralUpdateHState(map, true);
        });
    }

    @Override
    public void loadData(Object data, String tag) {
        // Any other tag is ignored.
        if (tag.equals("update")) {
            Toast.makeText(context, "核销成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void loadFail(String message, String tag) {
    }
}
