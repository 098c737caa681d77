/*
 * Shows one supplier payment sheet, read by its id, and lets the user start a refund on it.
 * getBundleExtras keeps the id, initData finds the views, and onResume asks the presenter for the
 * sheet each time the screen comes back. The reply arrives in loadData under tag "data", which
 * fills the screen and also keeps the sheet in detailObject. The refund button hands that same
 * object on, so it only works after a load has succeeded.
 */
package com.calrovex.dms.qwj.ui.operate.finance;

import android.os.Bundle;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.SuppliersPayDetailObject;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * One supplier payment sheet, opened with its "sheetId" (after saving a payment, or from the
 * payment list). "退款" opens SuppliersPayReturnActivity with the sheet as "data".
 */
public class SuppliersPayDetailsActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    TextView codeTxt;
    TextView supplierTxt;
    TextView contactTxt;
    TextView totalTxt;
    TextView usedTxt;
    TextView refundTxt;
    TextView saleTxt;
    TextView payeeTxt;
    TextView timeTxt;
    TextView shopTxt;
    TextView remarksTxt;
    TextView refundClickTxt;

    /**
     * The extra is passed through getNullOrString before it is kept; onResume sends this value as
     * "id" on every reload.
     */
    private String sheetId = "";
    /**
     * Stays null until the first "data" reply, which is why the refund click checks it; each later
     * reply replaces it, so the refund screen gets the sheet as last read.
     */
    private SuppliersPayDetailObject detailObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData finds every view of this layout, so the layout is set before the base onCreate
        // runs.
        setContentView(R.layout.activity_suppliers_pay_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        sheetId = StringUtils.getNullOrString(extras.getString("sheetId"));
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        codeTxt = findViewById(R.id.txt_code);
        supplierTxt = findViewById(R.id.txt_supplier);
        contactTxt = findViewById(R.id.txt_contact);
        totalTxt = findViewById(R.id.txt_total);
        usedTxt = findViewById(R.id.txt_used);
        refundTxt = findViewById(R.id.txt_refund);
        saleTxt = findViewById(R.id.txt_sale);
        payeeTxt = findViewById(R.id.txt_payee);
        timeTxt = findViewById(R.id.txt_time);
        shopTxt = findViewById(R.id.txt_shop);
        remarksTxt = findViewById(R.id.txt_remarks);
        refundClickTxt = findViewById(R.id.txt_refund_click);
        titleView.setTitle("付款单详情");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A refund changes the refunded money, so the sheet is read again on every return.
        Map<String, Object> map = new HashMap<>();
        map.put("id", sheetId);
        // The boolean shows the loading indicator for this read; the result comes back through
        // loadData.
        mvpPresenter.suppliersPayDetail(map, true);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        refundClickTxt.setOnClickListener(v -> {
            // The click is dropped when it repeats too fast on the same view, or while no sheet
            // has loaded yet, so the refund screen never opens without data.
            if (NoDoubleClickUtils.isDoubleClick(v.getId()) || detailObject == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", detailObject);
            readyGo(SuppliersPayReturnActivity.class, bundle);
        });
    }

    @Override
    public void loadData(Object data, String tag) {
        // Only the sheet reply is handled; any other tag from the presenter is ignored.
        if (!tag.equals("data")) {
            return;
        }
        detailObject = (SuppliersPayDetailObject) data;
        codeTxt.setText(StringUtils.getNullOrString(detailObject.getCode()));
        supplierTxt.setText(StringUtils.getNullOrString(detailObject.getSupplierName()));
        // Contact name and mobile phone share one line, joined by a space.
        contactTxt.setText(StringUtils.getNullOrString(detailObject.getContactor()) + " " + StringUtils.getNullOrString(detailObject.getMobilePhone()));
        // Money fields go through getNullOrStringNum and get a ¥ prefix; a refund made on the next
        // screen shows up here after onResume reads the sheet again.
        totalTxt.setText("¥" + StringUtils.getNullOrStringNum(detailObject.getTotalMoney()));
        usedTxt.setText("¥" + StringUtils.getNullOrStringNum(detailObject.getUsedMoney()));
        refundTxt.setText("¥" + StringUtils.getNullOrStringNum(detailObject.getRefundMoney()));
        saleTxt.setText(StringUtils.getNullOrString(detailObject.getSaleName()));
        payeeTxt.setText(StringUtils.getNullOrString(detailObject.getPayeeName()));
        timeTxt.setText(StringUtils.getNullOrString(detailObject.getPayeeTime()));
        shopTxt.setText(StringUtils.getNullOrString(detailObject.getShopName()));
        remarksTxt.setText(StringUtils.getNullOrString(detailObject.getComment()));
    }

    @Override
    public void loadFail(String message, String tag) {
    }
}
