/*
 * Shows a paged statement list (对账单) for the stored ERP customer. The user ticks rows, sees the
 * selected count and outstanding sum, and confirms to send the ticked rows and their combined
 * amount to PayMoneyActivity. onResume loads page 1 through checkPaymentList, which builds the
 * request from the SiftObject filter (date range and check status). loadData then refreshes the
 * summary line and the list and clears select-all. Row taps and the select-all view change each
 * row's check flag, and checkTotal recomputes the footer from the adapter's current data. Every
 * amount per row is order_amount minus check_amount, computed as BigDecimal.
 */
package com.calrovex.dms.qwj.ui.mall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.SiftObject;
import com.calrovex.dms.bean.TotalObject;
import com.calrovex.dms.bean.mall.CheckPaymentListObject;
import com.calrovex.dms.bean.mall.CheckPaymentObject;
import com.calrovex.dms.qwj.adapter.mall.CheckPaymentAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.dialog.CheckPaymentSiftDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.MallPresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @描述 结账管理
 **/
public class CheckPaymentActivity extends BaseMvpActivity<MallPresenter> implements ILoadView {
    /**
     * These views are assigned by CheckPaymentActivity_ViewBinding and set to null by its unbind.
     */
    MyTitleBar titleView;
    TextView contentTxt;
    //未核销金额
    TextView moneyTxt;
    TextView countTxt;
    RecyclerView list;
    CheckBox checkAllView;
    private CheckPaymentAdapter adapter = new CheckPaymentAdapter();
    private SiftObject siftObject=new SiftObject();
    private CheckPaymentObject paymentObject;
    /**
     * Outstanding total of the last response (order amount minus checked amount), shown in
     * contentTxt.
     */
    private BigDecimal uncheck;
    private int pageNo = 1;
    private int PAGESIZE = 20;
    /**
     * Select-all state; flipped by the select-all click, recomputed by isAllCheck() after a row
     * tap, and reset to false on every list load.
     */
    private boolean isAllCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_check_payment);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MallPresenter createPresenter() {
        return new MallPresenter(this,this,true);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
    }

    @Override
    protected void initData() {
        // Gives a white status bar that the layout does not draw under; autoDarkModeEnable
        // switches the status bar icons to dark on that light color.
        ImmersionBar.with(this).keyboardEnable(false).fitsSystemWindows(true).
                autoDarkModeEnable(true).statusBarColor(R.color.white).init();
        titleView.setTitle("对账单");
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // This default status is sent unchanged as check_status; nothing loads here, because
        // onResume makes the first request.
        siftObject.setStatus("0,1");
    }

    /**
     * The date range applies to credit_start_time as chosen by date_key, and rows are ordered by
     * credit_end_time ascending.
     */
    private void checkPaymentList(boolean isShow){
        Map<String, Object> params = new HashMap<>();
        params.put("customer_id", ShareUtils.getErpId());
        params.put("date_key", "credit_start_time");
        params.put("start_date",siftObject.getStime());
        params.put("end_date", siftObject.getEtime());
        params.put("check_status", siftObject.getStatus());
        params.put("page", pageNo);
        params.put("limit", PAGESIZE);
        params.put("order_by", "credit_end_time asc");
        mvpPresenter.checkPaymentList(pageNo,params,isShow);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A tap toggles only that row, redraws just that position, then refreshes the select-all
        // box and the footer totals.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CheckPaymentListObject checkPaymentListObject= (CheckPaymentListObject) adapter.getItem(position);
                checkPaymentListObject.setCheck(!checkPaymentListObject.isCheck());
                adapter.notifyItemChanged(position);
                isAllCheck();
                checkTotal();

            }
        });

        // pageNo is incremented before the request for the next page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                checkPaymentList(false);

            }
        }, list);
    }

    @Override
    public void loadData(Object object, String tag) {
        switch (tag){
            case "list":
                paymentObject= (CheckPaymentObject) object;
                TotalObject totalObject=paymentObject.getCount();
                ArrayList<CheckPaymentListObject> listObjects=paymentObject.getList();
                // For example order_amount 1500.00 and check_amount 600.00 give an outstanding
                // 900.00.
                uncheck=new BigDecimal(totalObject.getOrder_amount()).subtract(new BigDecimal(totalObject.getCheck_amount()));
                // BigDecimal's string form keeps the scale of its inputs, so the example shows
                // "900.00".
                contentTxt.setText("共 "+totalObject.getTotal()+" 笔    未核销总金额 "+uncheck);
                adapter.setNewData(listObjects);
                if (listObjects == null || listObjects.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // The total is passed through CommonUtils.getNumber before parseInt; paging ends
                // when it equals the rows received, so total 20 with 20 rows calls loadMoreEnd.
                if (listObjects == null || Integer.parseInt(CommonUtils.getNumber(totalObject.getTotal())) == listObjects.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                // Clearing select-all here keeps the previous list's select-all state from
                // carrying over to the new data.
                isAllCheck=false;
                checkAllView.setChecked(false);
                break;
        }
    }

    @Override
    public void loadFail(String message, String tag) {

    }

    /**
     * Reached through the ViewBinding's listeners for the filter, select-all and confirm views;
     * the repeat-click guard is checked per view id before any of them runs.
     */
    public void onClick(View view) {
        //解决按钮重复点击
        if(NoDoubleClickUtils.isDoubleClick(view.getId())){
            return;
        }
        // adapter.getData() is cast to ArrayList, which the row loops below and
        // bundle.putSerializable both use.
        ArrayList<CheckPaymentListObject> adapterList = (ArrayList<CheckPaymentListObject>) adapter.getData();
        Bundle bundle = new Bundle();
        switch (view.getId()){
            case R.id.txt_sift:
                new CheckPaymentSiftDialog(this, this, siftObject, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object obj, String tag) {
                        siftObject=(SiftObject) obj;
                        pageNo = 1;
                        checkPaymentList(true);
                    }
                });
                break;
            // An empty list leaves the flag unchanged; otherwise every row takes the new flag,
            // then the totals and the whole list are redrawn.
            case R.id.view_check_all:
                if (adapterList.size() == 0) {
                    return;
                }
                isAllCheck = !isAllCheck;
                for (CheckPaymentListObject checkPaymentListObject : adapterList) {
                    checkPaymentListObject.setCheck(isAllCheck);
                }
                checkTotal();
                adapter.notifyDataSetChanged();
                break;
            // Only ticked rows are collected; each one gets its outstanding amount written into
            // both pay and uncheck before it is passed on.
            case R.id.txt_affirm:
                ArrayList<CheckPaymentListObject>affirmList=new ArrayList<>();
                BigDecimal payTotal=new BigDecimal(0);
                for (CheckPaymentListObject checkPaymentListObject : adapterList) {
                    if (checkPaymentListObject.isCheck()) {
                        // For example ticked rows of 900.00 and 100.50 make payTotal 1000.50.
                        BigDecimal money=new BigDecimal(checkPaymentListObject.getOrder_amount()).subtract(new BigDecimal(checkPaymentListObject.getCheck_amount()));
                        checkPaymentListObject.setPay(money+"");
                        checkPaymentListObject.setUncheck(money+"");
                        payTotal=payTotal.add(money);
                        affirmList.add(checkPaymentListObject);
                    }
                }
                // The screen stays open with a message when nothing is ticked, or when the ticked
                // rows add up to exactly zero.
                if(affirmList.size()==0){
                    Toast.makeText(context,"您还未选择账单",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(payTotal.compareTo(new BigDecimal(0))==0){
                    Toast.makeText(context,"总金额为0",Toast.LENGTH_SHORT).show();
                    return;
                }
                //待支付总金额
                bundle.putString("payMoney",payTotal+"");
                // PayMoneyActivity receives the total as the string "payMoney" and the ticked row
                // objects as "data".
                bundle.putSerializable("data", affirmList);
                readyGo(PayMoneyActivity.class, bundle);
                break;
        }
    }

    /**
     * Sums the outstanding amounts of ticked rows in the adapter and counts them; with nothing
     * ticked the footer shows "¥0.00" and "共0笔".
     */
    private void checkTotal() {
        BigDecimal total = new BigDecimal(0);
        int checkCount = 0;

        ArrayList<CheckPaymentListObject> adapterList = (ArrayList<CheckPaymentListObject>) adapter.getData();
        if (adapterList.size() != 0) {
            for (CheckPaymentListObject checkPaymentListObject : adapterList) {
                if (checkPaymentListObject.isCheck()) {
                    total = total.add(
                            //减去已支付的金额
                            new BigDecimal(checkPaymentListObject.getOrder_amount())
                            .subtract(new BigDecimal(checkPaymentListObject.getCheck_amount())));
                    checkCount++;
                }
            }
        }

        // DecimalFormat "0.00" always shows two decimals, so a sum of 1000.5 shows as "¥1000.50".
        moneyTxt.setText("¥" + new DecimalFormat("0.00").format(total));
        countTxt.setText("共" + checkCount + "笔");
    }

    /**
     * Sets the flag true only when no row is unticked; an empty list also yields true, since the
     * loop never runs.
     */
    private void isAllCheck() {
        isAllCheck = true;
        ArrayList<CheckPaymentListObject> adapterList = (ArrayList<CheckPaymentListObject>) adapter.getData();
        for (int i = 0; i < adapterList.size(); i++) {
            if (!adapterList.get(i).isCheck()) {
                isAllCheck = false;
                break;
            }
        }
        checkAllView.setChecked(isAllCheck);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the presenter with the same arguments as createPresenter when the field is
        // null.
        if(mvpPresenter==null){
            mvpPresenter=new MallPresenter(this,this,true);
        }
        // Each time the screen comes to the front, including the first start, the list reloads
        // from page 1.
        pageNo = 1;
        checkPaymentList(true);
    }

}
