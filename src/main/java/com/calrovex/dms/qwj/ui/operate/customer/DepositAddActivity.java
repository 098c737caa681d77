/*
 * Screen for taking a deposit from one customer: it loads the customer's details and current
 * deposit balance, gathers the amount, handler, order and settlement times and one or more
 * payment-method rows, then submits everything as one request. Presenter results come back through
 * loadData, keyed by a type string; "add" closes the screen. realTxt always shows the amount due
 * as "¥" plus the typed deposit. Other methods strip the sign with substring(1) and check that the
 * payment rows' total matches that amount. The adapter's data list holds the payment rows and is
 * the source both for the running total and for the submitted payTypeDetail.
 */
package com.calrovex.dms.qwj.ui.operate.customer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.adapters.OperateSettlePayMethodAdapter;
import com.calrovex.dms.bean.ChoseRolesBean;
import com.calrovex.dms.bean.OperateCarCustomerDetailsBean;
import com.calrovex.dms.bean.OperatePayMethodBean;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.dialog.transfer.UserListDialog;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.TimerDialogUtil;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyTitleBar;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DepositAddActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    /**
     * View fields are assigned by the generated ViewBinding, not in this class.
     */
    MyTitleBar titleView;
    TextView customerTxt;
    TextView levelTxt;
    ImageView wechat1Img;
    ImageView wechat2Img;
    TextView telTxt;
    TextView userTxt;
    TextView serviceTxt;
    TextView dateTxt;
    EditText depositEdt;
    TextView depositTxt;
    TextView cashierTxt;
    TextView edateTxt;
    EditText remarksEdt;

    /**
     * Lists the chosen payment methods; each row carries a pay name and an editable amount.
     */
    RecyclerView recyclerViewPayMethod;
    private OperateSettlePayMethodAdapter mOperatePayMethodAdapter;

    TextView realTxt;

    /**
     * Full method list from the last "paymethod" result; paymethods holds just their names, in the
     * same order, for the wheel picker.
     */
    private List<OperatePayMethodBean> mPayMethodList = new ArrayList<>();
    private List<String> paymethods = new ArrayList<>();
    private int paymethodPos = 0;
    /**
     * Last handler index chosen in the wheel picker, passed back in so the picker reopens on it.
     */
    private int userPos = 0;
    /**
     * Id of the selected handler; sent as saleManID.
     */
    private String userId = "";

    private OperateCarCustomerDetailsBean.CustomerInfoBean customerInfo;
    private String customerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_deposit_add);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this,this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // If the key is absent, customerId stays null until a "detail" result sets it.
        if (extras.containsKey("customer_id")){
            customerId=extras.getString("customer_id");
        }
    }

    @Override
    protected void initData() {
        titleView.setTitle("收取定金");
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)   //状态栏字体为亮色
                .autoDarkModeEnable(true)  //自动状态栏字体和导航栏图标变色，必须指定状态栏颜色和导航栏颜色才可以自动变色
                .init();
        // The status bar is made transparent and fitsSystemWindows is off, so content draws under
        // it. A top margin equal to the status bar height pushes the title bar below it. The cast
        // requires the title bar's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(layoutParams);

        recyclerViewPayMethod.setLayoutManager(new LinearLayoutManager(DepositAddActivity.this));
        // The adapter starts with no rows; affirm refuses to submit until at least one payment row
        // exists.
        mOperatePayMethodAdapter = new OperateSettlePayMethodAdapter(R.layout.item_operate_pay_method,null);
        recyclerViewPayMethod.setAdapter(mOperatePayMethodAdapter);
        initView();
        depositDetail();
    }

    private void initView() {
        // Both the order time and the settlement time default to the current moment in this
        // format.
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date=new Date();
        String now=format.format(date);
        dateTxt.setText(now);
        // Permission BB002 governs the order time and BB003 the settlement time. Grey text marks a
        // field that onClick will not let the user change.
        if (!CheckPermission.getOperatePermission("BB002")){
            dateTxt.setTextColor(getResources().getColor(R.color.black999));
        }else{
            dateTxt.setTextColor(getResources().getColor(R.color.color_3C3C3C));
        }
        if (!CheckPermission.getOperatePermission("BB003")){
            edateTxt.setTextColor(getResources().getColor(R.color.black999));
        }else{
            edateTxt.setTextColor(getResources().getColor(R.color.color_3C3C3C));
        }
        edateTxt.setText(now);
        cashierTxt.setText(ShareUtils.getUserName());
        // Starts at "¥0" so substring(1) on realTxt yields "0" before anything is typed.
        realTxt.setText("¥0");
    }

    public void depositDetail() {
        Map<String,String> requestParam=new HashMap<>();
        // One map serves both calls, with the same customer id under two keys. Their results
        // arrive in loadData's "balance" and "detail" branches.
        requestParam.put("customerId",customerId);
        requestParam.put("id",customerId);
        mvpPresenter.depositBalance(requestParam);

        mvpPresenter.queryOperateCarCustomerDetails(requestParam);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DepositAddActivity.this.finish();
            }
        });
        depositEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the typed deposit into the amount due, e.g. typing "150" shows "¥150".
                // The payment rows are not adjusted, so affirm's equality check catches a later
                // mismatch.
                realTxt.setText("¥"+depositEdt.getText().toString().trim());
            }
        });

        mOperatePayMethodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_pay_method_del){
                    List<OperatePayMethodBean> payMethodNewList = mOperatePayMethodAdapter.getData();
                    // Removes the row from the adapter's own list, then hands that list back so
                    // the RecyclerView redraws without it.
                    payMethodNewList.remove(position);

                    mOperatePayMethodAdapter.setNewData(payMethodNewList);
                }
            }
        });
        /**
         * 直接输入收款金额回调
         */
        mOperatePayMethodAdapter.setPayMoneyChanged(new OperateSettlePayMethodAdapter.PayMoneyInterface() {
            @Override
            public void position(int position, String data) {
                // Stores the typed amount on its row before summing, so the total includes this
                // entry. If the amount due is below the sum, the entry is wiped. Example: due
                // ¥100, rows "60" and "50" give a sum of 110.00, which is more than 100, so the
                // "50" row is reset to "".
                mOperatePayMethodAdapter.getData().get(position).setPayMoney(data);
                BigDecimal realMoney = getPayMethodSumMoney();
                String realStr = realTxt.getText().toString().substring(1);
                // An empty due amount (realTxt is just "¥") is treated as 0.
                BigDecimal payMoney = new BigDecimal(StringUtils.isEmpty(realStr) ? "0" : realStr);
                //收款总金额大于应收金额时提示并清空当前输入
                if (payMoney.compareTo(realMoney) < 0) {
                    Toast.makeText(context, "输入总金额不能大于应收金额", Toast.LENGTH_SHORT).show();
                    mOperatePayMethodAdapter.getData().get(position).setPayMoney("");
                    try {
                        mOperatePayMethodAdapter.setNewData(mOperatePayMethodAdapter.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void loadData(Object data, String type) {
        switch (type){
            case "detail":
                OperateCarCustomerDetailsBean carCustomerDetailsBean = (OperateCarCustomerDetailsBean) data;
                this.customerInfo=carCustomerDetailsBean.getCustomerInfo();
                // Replaces the id from the extras with the server's id; affirm sends this value as
                // customerID.
                customerId=customerInfo.getId();

                customerTxt.setText(customerInfo.getCustomerName());
                levelTxt.setText(customerInfo.getLevelName());
                // Each WeChat icon appears only when its feature flag is on; it is coloured if the
                // customer has that open id and grey otherwise.
                if (ShareUtils.getWeixinDisabled()){
                    wechat1Img.setVisibility(View.VISIBLE);
                    wechat1Img.setImageResource(!StringUtils.isEmpty(customerInfo.getWxOpenID())?R.mipmap.icon_wechat: R.mipmap.icon_wechat_hui);
                }
                if (ShareUtils.getWxMinV2()){
                    wechat2Img.setVisibility(View.VISIBLE);
                    wechat2Img.setImageResource(!StringUtils.isEmpty(customerInfo.getWxMiniV2OpenID())?R.mipmap.icon_wechat1:R.mipmap.icon_wechat_hui1);
                }
                telTxt.setText(customerInfo.getMobilePhone());
                serviceTxt.setText(customerInfo.getUsersName());
                break;
            case "balance":
                String depositBalance= (String) data;
                depositTxt.setText(depositBalance);
                break;
            case "user":
                List<ChoseRolesBean> userList= (List<ChoseRolesBean>) data;
                List<String> userStrings = new ArrayList<>();
                for (ChoseRolesBean user : userList) {
                    userStrings.add(user.getName());
                }
                showUserDialog(userList,userStrings);
                break;
            case "paymethod":
                // Replaces the whole list and rebuilds the name list to match, so a wheel position
                // indexes both lists alike.
                mPayMethodList= (List<OperatePayMethodBean>) data;
                paymethods.clear();
                if (mPayMethodList.size() > 0) {
                    for (int i=0;i<mPayMethodList.size();i++){
                        paymethods.add(mPayMethodList.get(i).getPayName());
                    }
                }
                showPaymethodDialog();
                break;
            case "add":
                finish();
                break;
        }
    }

    private void showUserDialog(List<ChoseRolesBean> userList,List<String> userStrings){
        if (userStrings.size() == 0){
            Toast.makeText(context,"暂无经手人",Toast.LENGTH_SHORT).show();
            return;
        }

        // The picker opens on the last chosen position; on OK the same index is used to look up
        // the handler's id in userList.
        new BottomWheelView(DepositAddActivity.this, userTxt, null, userStrings, userPos).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String curStr, int position) {
                userTxt.setText(curStr);
                userId=userList.get(position).getId();
                userPos = position;
            }
        });
    }

    private void showPaymethodDialog() {
        if (paymethods.size() == 0) {
            Toast.makeText(context,"暂无结算方式",Toast.LENGTH_SHORT).show();
            return;
        }
        // Amount due without the "¥" sign. onClick only asks for payment methods after rejecting
        // an empty or non-positive amount, so this parse sees a positive number.
        BigDecimal payMoneyBig=new BigDecimal(realTxt.getText().toString().substring(1));
        //选择支付方式事件
        BottomWheelView wheelView = new BottomWheelView(DepositAddActivity.this, mOperatePayMethodAdapter, mPayMethodList, paymethods, paymethodPos, payMoneyBig.toString());
        wheelView.setSettleWheelViewOKListener(new BottomWheelView.SettleWheelViewOk() {
            @Override
            public void ok() {
            }
        });
    }

    public void onClick(View view){
        // Repeat taps on the same view id are dropped.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())){
            return;
        }
        switch (view.getId()){
            case R.id.txt_date:
                // Without the permission the tap does nothing, matching the grey colour set in
                // initView.
                if (!CheckPermission.getOperatePermission("BB002")){
                    return;
                }
                TimerDialogUtil.showDateAccurateSecondsNow(DepositAddActivity.this, dateTxt);
                break;
            case R.id.txt_edate:
                if (!CheckPermission.getOperatePermission("BB003")){
                    return;
                }
                TimerDialogUtil.showDateAccurateSecondsNow(DepositAddActivity.this, edateTxt);
                break;
            case R.id.txt_user:
                // This dialog sets the handler name and id but leaves userPos unchanged, so the
                // wheel picker still opens on its own last choice.
                new UserListDialog(this, DepositAddActivity.this, true, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object data, String type) {
                        IndexAbleLayoutUserBean userDataBean= (IndexAbleLayoutUserBean) data;
                        userTxt.setText(userDataBean.getName());
                        userId=userDataBean.getId();
                    }
                });
                break;
            case R.id.layout_pay_method_btn:
                //应收金额为0的时候,不能选择结算方式
                String realMoney = realTxt.getText().toString().substring(1);
                // A blank or zero deposit blocks picking a payment method. Example: "¥0" gives
                // "0", which is not above 0, so the toast is shown.
                if (StringUtils.isEmpty(realMoney) || Double.parseDouble(realMoney) <=0) {
                    Toast.makeText(context, "应收金额为0不能选择收款方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                mvpPresenter.queryOperatePayMethod();//查询结算方式
                break;
            case R.id.layout_affirm:
                affirm();
                break;
        }
    }

    private void affirm() {
        // Checks run in order and stop at the first failure with a toast; the request is only
        // built once every check passes.
        final String recvedMoney = depositEdt.getText().toString();
        if (StringUtils.isEmpty(recvedMoney)){
            Toast.makeText(context,"请输入定金金额",Toast.LENGTH_SHORT).show();
            return;
        }

        // Despite its name, this holds the handler's name from userTxt and is sent as saleName.
        String costBillTimeStr = userTxt.getText().toString();
        if (StringUtils.isEmpty(costBillTimeStr)){
            Toast.makeText(context,"请选择经手人",Toast.LENGTH_SHORT).show();
            return;
        }

        final String orderTime = dateTxt.getText().toString();
        if (StringUtils.isEmpty(orderTime)){
            Toast.makeText(context,"请选择开单时间",Toast.LENGTH_SHORT).show();
            return;
        }

        final String payeeTime = edateTxt.getText().toString();
        if (StringUtils.isEmpty(payeeTime)){
            Toast.makeText(context,"请选择结算时间",Toast.LENGTH_SHORT).show();
            return;
        }

        List<OperatePayMethodBean> data = mOperatePayMethodAdapter.getData();
        if (data == null || data.size()==0) {
            Toast.makeText(context, "请选择收款方式",Toast.LENGTH_SHORT).show();
            return;
        }

        final BigDecimal payMethodMoneyBig = getPayMethodSumMoney();
        BigDecimal payMoneyBig=new BigDecimal(realTxt.getText().toString().substring(1));
        // compareTo ignores scale, so a due amount of "100" equals a sum of 100.00. Example: rows
        // 40 and 60 pass; rows 40 and 50 show the toast.
        if (payMoneyBig.compareTo(payMethodMoneyBig)!=0){
            Toast.makeText(context, "收款金额应等于应收金额",Toast.LENGTH_SHORT).show();
            return;
        }

        // customerInfo is only set by the "detail" result, so submitting before that response
        // arrives is refused.
        if (customerInfo == null){
            Toast.makeText(context,"客户信息未加载",Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String,String> requestParam=new HashMap<>();
        requestParam.put("customerID",customerId);
        requestParam.put("customerName",customerInfo.getCustomerName());
        requestParam.put("customerPhone",customerInfo.getMobilePhone());
        requestParam.put("saleManID",userId);
        requestParam.put("saleName",costBillTimeStr);
        requestParam.put("recvedMoney",recvedMoney);
        requestParam.put("payeeName",cashierTxt.getText().toString().trim());

        List<Map<String,String>> payTypeDetail=new ArrayList<>();
        BigDecimal totalMoney=new BigDecimal(0);
        for (OperatePayMethodBean item:mOperatePayMethodAdapter.getData()) {
            if (item.getPayMoney()!=null) {
                if (item.getPayMoney().equals("")) {
                }
            }
        }
        if (mOperatePayMethodAdapter.getData().size()>0){
            for (int i =0;i<mOperatePayMethodAdapter.getData().size();i++){
                Map<String,String> item=new HashMap<>();
                String payMoney= mOperatePayMethodAdapter.getData().get(i).getPayMoney();
                // Rows with no amount or exactly "0.00" are left out of both the total and
                // payTypeDetail. Example: rows "30", "" and "70.5" give a totalMoney of 100.50 and
                // two detail entries.
                if (StringUtils.isEmpty(payMoney)||payMoney.equals("0.00")){
                    continue;
                }
                totalMoney = totalMoney.add(new BigDecimal(payMoney));
                item.put("payMoney", mOperatePayMethodAdapter.getData().get(i).getPayMoney());
                item.put("payMethod", mOperatePayMethodAdapter.getData().get(i).getPayName());
                payTypeDetail.add(item);
            }
            //格式化
            totalMoney = totalMoney.setScale(2, RoundingMode.HALF_UP);
        }
        requestParam.put("totalMoney",totalMoney+"");
        // Sent as one string parameter: a JSON array of objects, each with payMoney and payMethod
        // keys.
        requestParam.put("payTypeDetail",new Gson().toJson(payTypeDetail));
        requestParam.put("payeeTime",payeeTime);
        requestParam.put("orderTime",orderTime);
        requestParam.put("comment",remarksEdt.getText().toString().trim());

        mvpPresenter.depositAdd(requestParam);
    }

    /**
     * 实收金额
     */
    private BigDecimal getPayMethodSumMoney() {
        // Sums every payment row's amount, skipping null and empty entries, then rounds the result
        // to two decimals with HALF_UP. Example: "12.345" and "1" sum to 13.345, which becomes
        // 13.35.
        BigDecimal payMoneyBig =new BigDecimal(0);
        //累加收款方式输入金额

        for (OperatePayMethodBean item:mOperatePayMethodAdapter.getData()) {

            if (item.getPayMoney() == null) {
                continue;
            } else {
                if (item.getPayMoney().equals("")) {
                    continue;
                }
            }

            payMoneyBig = payMoneyBig.add(new BigDecimal(item.getPayMoney()));
        }

        //格式化
        payMoneyBig = payMoneyBig.setScale(2, RoundingMode.HALF_UP);
        return payMoneyBig;
    }

    @Override
    public void loadFail(String message, String tag) {

    }
}
