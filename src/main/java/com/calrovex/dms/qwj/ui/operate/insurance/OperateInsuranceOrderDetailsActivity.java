/*
 * Shows one insurance sale sheet fetched by its id and lets the user act on it. The sheet is read
 * through the presenter on every resume and on pull-to-refresh, and the answer comes back through
 * loadData with a tag. A "data" answer is kept in detail and painted by showDetail, which also
 * picks which action bar shows. Delete, audit and revoke all send the same id map: audit and
 * revoke re-read the sheet on success, while delete closes the screen. Edit and the car row use
 * the car id from detail, so they depend on a sheet having loaded first.
 */
package com.calrovex.dms.qwj.ui.operate.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.calrovex.dms.bean.operate.InsuranceBillDetailObject;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.Map;

/**
 * One insurance sale sheet, opened with its "id" (from the insurance list, or after saving a
 * sheet): car, customer and money, with delete, edit and audit while saved, and revoke once
 * audited.
 */
public class OperateInsuranceOrderDetailsActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleBar;
    SpringView refreshLayout;
    ImageView orderStateImg;
    TextView orderStateTxt;
    ImageView carImg;
    TextView orderCarNumberTxt;
    TextView orderCarModelTxt;
    TextView customerNameTxt;
    TextView customerPhoneTxt;
    ImageView basicInfoShowImg;
    RecyclerView basicInfoList;
    RecyclerView insuranceList;
    ImageView costInfoShowImg;
    LinearLayout orderCostInfoLayout;
    TextView receiverTotalTxt;
    LinearLayout receiveCompulsoryLayout;
    TextView receiveJqxTxt;
    TextView receiveDsccsTxt;
    LinearLayout receiveCommLayout;
    TextView receiveCommTxt;
    TextView preferenceTotalTxt;
    LinearLayout discountCompulsoryLayout;
    TextView discountJqxTxt;
    TextView discountDsccsTxt;
    LinearLayout discountCommLayout;
    TextView discountCommTxt;
    TextView orderTotalTxt;
    LinearLayout bottomLayout;
    TextView deleteTxt;
    TextView updateTxt;
    TextView examineTxt;
    LinearLayout revokeLayout;

    /**
     * Sheet id from the extras; it stays "" when none is given, and every request map carries this
     * value.
     */
    private String id = "";
    /**
     * Last sheet the presenter returned. It is null until the first "data" answer, which is why
     * edit and the car row check it.
     */
    private InsuranceBillDetailObject detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_insurance_order_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The id is read only here and nothing else assigns it, so it stays the same for the life
        // of the screen.
        id = StringUtils.getNullOrString(extras.getString("id"));
    }

    @Override
    protected void initData() {
        titleBar.setTitle("保险单详情");
        // Only the pull-down header is used; the footer is off because the screen holds a single
        // record with nothing more to load.
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An edit changes the sheet, so it is read again on every return.
        mvpPresenter.insuranceBillDetail(idMap(), true);
    }

    /**
     * Builds a fresh map on each call, so no two requests share one map.
     */
    private Map<String, Object> idMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return map;
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh re-reads the same sheet, passing false as the second argument
                // where onResume passes true.
                mvpPresenter.insuranceBillDetail(idMap(), false);
            }

            @Override
            public void onLoadmore() {
            }
        });
    }

    /**
     * Click handler keyed by view id. A repeat click on the same view is dropped by
     * NoDoubleClickUtils before anything runs.
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_order_info_show:
                // The two show images only toggle their sections between VISIBLE and GONE; no data
                // is reloaded.
                basicInfoList.setVisibility(basicInfoList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.img_order_cost_show:
                orderCostInfoLayout.setVisibility(orderCostInfoLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.txt_order_delete:
                // Delete goes straight to the presenter with no confirmation step here; success
                // arrives as the "delete" tag and closes the screen.
                mvpPresenter.insuranceDelete(idMap());
                break;
            case R.id.txt_order_update:
                // Editing is gated by the operate permission "O002"; without it a short toast
                // shows and nothing opens.
                if (!CheckPermission.getOperatePermission("O002")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The edit screen gets this sheet's id as "orderId" and, once a sheet has loaded,
                // its car id as "id". If detail is still null, only orderId is sent.
                Intent intent = new Intent(this, OperateInsuranceAddOrderActivity.class);
                intent.putExtra("orderId", id);
                if (detail != null) {
                    intent.putExtra("id", detail.getCarID());
                }
                startActivity(intent);
                break;
            case R.id.txt_order_examine:
                mvpPresenter.insuranceAudit(idMap());
                break;
            case R.id.layout_revoke:
                mvpPresenter.insuranceRevoke(idMap());
                break;
            case R.id.layout_order_car_info:
                // The car row does nothing until a sheet has loaded, since the car id comes from
                // detail.
                if (detail != null) {
                    Intent carIntent = new Intent(this, OperateCarDetailsActivity.class);
                    carIntent.putExtra("id", detail.getCarID());
                    startActivity(carIntent);
                }
                break;
        }
    }

    @Override
    public void loadData(Object data, String tag) {
        // Every answer first stops the refresh animation, guarded against a null refreshLayout.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // Tags not listed here are ignored.
        switch (tag) {
            case "data":
                // The cast relies on the presenter sending an InsuranceBillDetailObject with the
                // "data" tag.
                detail = (InsuranceBillDetailObject) data;
                showDetail();
                break;
            case "delete":
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case "audit":
                Toast.makeText(context, "审核成功", Toast.LENGTH_SHORT).show();
                // After audit or revoke, the sheet is read again so showDetail can swap the action
                // bar for the new state.
                mvpPresenter.insuranceBillDetail(idMap(), true);
                break;
            case "revoke":
                Toast.makeText(context, "撤销成功", Toast.LENGTH_SHORT).show();
                mvpPresenter.insuranceBillDetail(idMap(), true);
                break;
        }
    }

    /**
     * Fills the state, car, customer and money texts from detail, so it must run only after detail
     * is set.
     */
    private void showDetail() {
        // Sheet state "1" is saved (may be edited, audited or deleted); anything else is audited.
        boolean saved = "1".equals(detail.getSheetState());
        orderStateTxt.setText(saved ? "已保存" : "已审核");
        orderCarNumberTxt.setText(StringUtils.getNullOrString(detail.getPlateNumber()));
        orderCarModelTxt.setText(StringUtils.getNullOrString(detail.getCarModel()));
        customerNameTxt.setText(StringUtils.getNullOrString(detail.getCustomerName()));
        customerPhoneTxt.setText(StringUtils.getNullOrString(detail.getMobilePhone()));
        // Each amount is passed through getNullOrStringNum and prefixed with ¥, so the text always
        // begins with the symbol.
        receiverTotalTxt.setText("¥" + StringUtils.getNullOrStringNum(detail.getInsuranceMoneyTotal()));
        receiveJqxTxt.setText("¥" + StringUtils.getNullOrStringNum(detail.getCarMoneyTotal()));
        receiveCommTxt.setText("¥" + StringUtils.getNullOrStringNum(detail.getBusinessMoneyTotal()));
        preferenceTotalTxt.setText("¥" + StringUtils.getNullOrStringNum(detail.getTotalDiscountMoney()));
        orderTotalTxt.setText("¥" + StringUtils.getNullOrStringNum(detail.getRealMoneyTotal()));
        // The two bars never show together: a saved sheet shows delete, edit and audit, and any
        // other state shows only revoke. A null sheet state counts as audited, since
        // "1".equals(null) is false.
        bottomLayout.setVisibility(saved ? View.VISIBLE : View.GONE);
        revokeLayout.setVisibility(saved ? View.GONE : View.VISIBLE);
    }

    @Override
    public void loadFail(String message, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }
}
