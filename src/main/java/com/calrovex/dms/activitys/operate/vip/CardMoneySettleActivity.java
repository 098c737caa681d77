/*
 * Settlement screen for a card order handed over by the previous screen. It shows the cashier and
 * the settlement time, collects amounts across several payment methods, and submits them through
 * the presenter. getBundleExtras fills the order, customer and type before initData builds the
 * list and asks whether scan pay is enabled. Clicks trigger presenter calls whose results come
 * back through loadData, keyed by tag: "paymethod" opens the wheel dialog, "isLeSua" either
 * submits or opens the scan screen, and "pay" shows the success dialog. totalMoney writes the
 * entered and remaining totals into totalTxt and total1Txt, and other methods parse totalTxt back
 * out.
 */
package com.calrovex.dms.activitys.operate.vip;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.OperateMainActivity;
import com.calrovex.dms.adapters.OperateSettlePayMethodAdapter;
import com.calrovex.dms.bean.OperateCardTimeSubmitSucBean;
import com.calrovex.dms.bean.OperatePayMethodBean;
import com.calrovex.dms.lf.bean.settlement.LeSuaObject;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.ui.pay.PayScanActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.TimerDialogUtil;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyMessageDialog;
import com.calrovex.dms.views.MyTitleBar;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 卡券购买 结算
 */
public class CardMoneySettleActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.txt_user)
    TextView userTxt;
    @BindView(R.id.txt_date)
    TextView dateTxt;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.txt_total)
    TextView totalTxt;
    @BindView(R.id.txt_total1)
    TextView total1Txt;
    @BindView(R.id.txt_scan_pay)
    TextView scanTxt;//扫码支付
    @BindView(R.id.layout_detail)
    LinearLayout detailLayout;
    private OperateSettlePayMethodAdapter mOperatePayMethodAdapter;
    /**
     * Replaced wholesale by the presenter's list in loadData "paymethod"; paymethods is rebuilt
     * alongside it as the parallel list of names shown in the wheel.
     */
    private List<OperatePayMethodBean> mPayMethodList = new ArrayList<>();//支付方式
    private List<String> paymethods = new ArrayList<>();
    /**
     * Never reassigned in this class, so the wheel dialog always receives 0.
     */
    private int paymethodPos = 0;
    /**
     * Starts as an empty bean and is replaced only if the "data" extra is present; getCardMoney is
     * parsed as a BigDecimal throughout, so it must hold a numeric string.
     */
    private OperateCardTimeSubmitSucBean submitSucBean = new OperateCardTimeSubmitSucBean();
    private String customerId;
    private String intentType;//为空时保存次卡办理，否则保存卡券购买

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_card_money_settle);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("data")) {//上个界面传来的单据信息
            submitSucBean = (OperateCardTimeSubmitSucBean) extras.getSerializable("data");
        }

        if (extras.containsKey("customerId")) {//上个界面传来的数据
            customerId = extras.getString("customerId");
        }

        if (extras.containsKey("type")) {//上个界面传来的数据
            intentType = extras.getString("type");
        }
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false).statusBarDarkFont(true).autoDarkModeEnable(true).init();
        LinearLayout.LayoutParams titleLp = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        titleLp.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(titleLp);

        userTxt.setText(ShareUtils.getUserName());
        // The displayed text is sent as payeeTime on save, so the date picker must write back in
        // this same pattern.
        dateTxt.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        // Permission BB003 decides whether the date is editable: without it the text is greyed and
        // the txt_date click returns early.
        if(!CheckPermission.getOperatePermission("BB003")){
            dateTxt.setTextColor(getResources().getColor(R.color.black999));
        }else {
            dateTxt.setTextColor(getResources().getColor(R.color.color_3C3C3C));
        }

        list.setLayoutManager(new LinearLayoutManager(this));
        mOperatePayMethodAdapter = new OperateSettlePayMethodAdapter(R.layout.item_operate_pay_method, null);
        list.setAdapter(mOperatePayMethodAdapter);

        // The answer arrives in loadData "isLeSuaPay", which shows or hides the scan-pay button.
        mvpPresenter.isLeSuaPay();
        // The adapter starts with no rows, so this first pass shows ¥0 entered and the full card
        // amount remaining. It also seeds totalTxt, which showPaymethodDialog and setBottomDetails
        // later parse.
        totalMoney();
    }

    @OnClick({R.id.layout_detail, R.id.tv_pay_method, R.id.txt_date, R.id.txt_save, R.id.txt_scan_pay})
    public void onClick(View view) {
        // Repeated taps on the same view id are dropped before any presenter call is made.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_detail:
                setBottomPopup();
                break;
            case R.id.tv_pay_method:
                // The query result returns in loadData "paymethod", which then opens the selection
                // dialog.
                mvpPresenter.queryOperatePayMethod();
                break;
            case R.id.txt_date:
                if(!CheckPermission.getOperatePermission("BB003")){
                    return;
                }
                TimerDialogUtil.showDateAccurateSecondsNow(CardMoneySettleActivity.this, dateTxt);
                break;
            case R.id.txt_save:
                // A manual save passes no auth code and isLsPay false, so the entered sum must
                // exactly match the card amount.
                setProcureSettleData("", "", false);
                break;
            case R.id.txt_scan_pay://扫码支付
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("bizID", submitSucBean.getSheetID());
                // The check result comes back in loadData "isLeSua".
                mvpPresenter.cardCheckIsLsPay(paramMap);
                break;
        }
    }

    //弹出支付方式选择Dialog
    private void showPaymethodDialog() {
        // If no methods came back from the server, only a toast is shown and the wheel does not
        // open.
        if (paymethods.size() == 0) {
            Toast.makeText(context, "暂无结算方式", Toast.LENGTH_SHORT).show();
            return;
        }
        // Strips the one-character "¥" prefix that totalMoney writes. For example, a card amount
        // of 100 with "¥30" entered gives total 30, so the dialog is passed 70 as the remainder.
        BigDecimal total = new BigDecimal(totalTxt.getText().toString().substring(1));
        BigDecimal total2 = new BigDecimal(submitSucBean.getCardMoney()).subtract(total);
        new BottomWheelView(this, mOperatePayMethodAdapter, mPayMethodList, paymethods, paymethodPos, total2.toString()).setSettleWheelViewOKListener(new BottomWheelView.SettleWheelViewOk() {
            @Override
            public void ok() {
                totalMoney();
            }
        });
    }

    /**
     * 提交结算资料
     */
    private void setProcureSettleData(String code, String money, boolean isLsPay) {
        // Both id and bizOrderNo carry the same sheet id.
        Map<String, Object> map = new HashMap<>();
        map.put("customerID", customerId);
        map.put("id", submitSucBean.getSheetID());
        map.put("bizOrderNo", submitSucBean.getSheetID());
        map.put("payeeName", userTxt.getText().toString());
        map.put("payeeTime", dateTxt.getText().toString());

        //选择的收款方式明细
        Map<String, Object> payParams;
        BigDecimal total = new BigDecimal(0);
        List<Map<String, Object>> listbyPayMethod1 = new ArrayList<>();
        List<String> listbyPayMethod = new ArrayList<>();
        if (mOperatePayMethodAdapter.getData().size() > 0) {

            for (int i = 0; i < mOperatePayMethodAdapter.getData().size(); i++) {
                payParams = new HashMap<>();
                // Rows with an empty amount are left out of the total, payTypeDetail and payType
                // alike. Only rows with an amount are sent.
                if (!StringUtils.isEmpty(mOperatePayMethodAdapter.getData().get(i).getPayMoney())) {
                    total = total.add(new BigDecimal(mOperatePayMethodAdapter.getData().get(i).getPayMoney()));
                    payParams.put("payMoney", mOperatePayMethodAdapter.getData().get(i).getPayMoney());
                    payParams.put("payMethod", mOperatePayMethodAdapter.getData().get(i).getPayName());
                    listbyPayMethod.add(mOperatePayMethodAdapter.getData().get(i).getPayName());
                    listbyPayMethod1.add(payParams);
                }
            }
        }

        if (!isLsPay) {
            // compareTo ignores scale, so "100" and "100.00" count as equal. With a card amount of
            // 100, rows of 60 and 40 pass, while 60 and 30 stop at the dialog. Scan-pay
            // submissions skip this check and send the scanned amount as lsAuthMoney instead.
            if (new BigDecimal(submitSucBean.getCardMoney()).compareTo(total) != 0) {
                showTextDialog("收款方式的金额合计不等于应收总计");
                return;
            }
        }
        map.put("payTypeDetail", new Gson().toJson(listbyPayMethod1));
        map.put("payType", CommonUtils.listToString(listbyPayMethod));
        if (isLsPay) {
            map.put("lsAuthMoney", money);
            map.put("lsAuthCode", code);
        }

        // An empty or absent "type" extra saves as a count-card transaction; any other value saves
        // as a prepaid-card purchase.
        if (StringUtils.isEmpty(intentType)) {
            mvpPresenter.saveOperateCardTime(map);
        } else {
            mvpPresenter.saveCardPrePaidBuy(map);
        }
    }



    @Override
    protected void setListener() {

        titleBar.setLeftLayoutClickListener(v -> {
            finish();
        });

        //支付价格改变
        mOperatePayMethodAdapter.setPayMoneyChanged(new OperateSettlePayMethodAdapter.PayMoneyInterface() {
            @Override
            public void position(int i, String money) {
                mOperatePayMethodAdapter.getData().get(i).setPayMoney(money);
                if (totalMoney().compareTo(new BigDecimal(StringUtils.getNullOrStringNum(submitSucBean.getCardMoney()))) > 0) {
                    Toast.makeText(context, "输入总金额不能大于未收金额", Toast.LENGTH_SHORT).show();
                    mOperatePayMethodAdapter.getData().get(i).setPayMoney("0");
                    try {
                        mOperatePayMethodAdapter.setNewData(mOperatePayMethodAdapter.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs again because the comparison above already wrote the over-limit totals
                // before the row was reset.
                totalMoney();
            }
        });

        //收款方式 列表点击事件
        mOperatePayMethodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the row from the adapter's own list in place, then refreshes the list
                // and the totals so the deleted amount drops out.
                if (view.getId() == R.id.img_pay_method_del) {//删除收款方式
                    List<OperatePayMethodBean> payMethodList = mOperatePayMethodAdapter.getData();
                    payMethodList.remove(position);
                    mOperatePayMethodAdapter.setNewData(payMethodList);
                    totalMoney();
                }
            }
        });

    }

    /**
     * 已输金额和剩余金额
     */
    private BigDecimal totalMoney() {
        // Sums every row, passing each amount through StringUtils.getNullOrStringNum before
        // parsing. The remaining amount is the card amount minus that sum. Both are written with a
        // "¥" prefix, and the entered sum is returned for callers that compare or subtract it.
        BigDecimal total = new BigDecimal(0);
        List<OperatePayMethodBean> list = mOperatePayMethodAdapter.getData();
        if (list != null && list.size() > 0) {
            for (OperatePayMethodBean payBean : list) {
                total = total.add(new BigDecimal(StringUtils.getNullOrStringNum(payBean.getPayMoney())));
            }
        }
        BigDecimal total1 = new BigDecimal(submitSucBean.getCardMoney()).subtract(total);
        totalTxt.setText("¥" + total);
        total1Txt.setText("¥" + total1);

        return total;
    }

    private void setBottomPopup() {
        // Dims the whole window to half opacity; the dismiss listener restores it to 1.
        bgAlpha(0.5f);
        View view = View.inflate(this, R.layout.popup_operate_cardmoney_settle, null);
        int height = getResources().getDimensionPixelSize(R.dimen.text_200dp);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height);
        // A background drawable together with focusable lets a touch outside the popup, or the
        // back key, dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation); //设置动画

        //初始化弹窗布局控件
        setBottomDetails(view);

        // Measuring with zero specs (UNSPECIFIED) gives the popup's natural size before it is
        // shown. x centres the popup over detailLayout and y puts its bottom at detailLayout's
        // top. For example, a layout at x 0 with width 1080 and a popup width of 600 gives x = 0 +
        // 540 − 300 = 240.
        view.measure(0, 0);
        int popupHeight = view.getMeasuredHeight();
        int popupWidth = view.getMeasuredWidth();
        int[] location = new int[2];
        detailLayout.getLocationOnScreen(location);
        popupWindow.showAtLocation(detailLayout, Gravity.NO_GRAVITY, location[0] + detailLayout.getWidth() / 2 - popupWidth / 2, location[1] - popupHeight);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }

    /**
     * 初始化弹窗中的布局
     */
    private void setBottomDetails(View view) {
        // Shows the card amount, the entered amount read back from totalTxt, and their difference,
        // so totalMoney must have run first.
        TextView money1Txt = view.findViewById(R.id.txt_money1);
        money1Txt.setText("¥" + submitSucBean.getCardMoney());

        TextView money2Txt = view.findViewById(R.id.txt_money2);
        BigDecimal total = new BigDecimal(totalTxt.getText().toString().substring(1));
        money2Txt.setText("¥" + total);

        TextView money3Txt = view.findViewById(R.id.txt_money3);
        money3Txt.setText("¥" + (new BigDecimal(submitSucBean.getCardMoney()).subtract(total)));
    }


    /**
     * 设置屏幕的透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha applies to the activity's entire window, not to a single view.
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void loadData(Object obj, String tag) {
        switch (tag) {
            case "paymethod"://结算方式
                // The unchecked cast relies on the presenter delivering a
                // List<OperatePayMethodBean> under this tag.
                mPayMethodList = (List<OperatePayMethodBean>) obj;
                paymethods.clear();
                if (mPayMethodList.size() > 0) {
                    for (int i = 0; i < mPayMethodList.size(); i++) {
                        paymethods.add(mPayMethodList.get(i).getPayName());
                    }
                }
                showPaymethodDialog();
                break;
            case "pay":
                OperateCardTimeSubmitSucBean bean = (OperateCardTimeSubmitSucBean) obj;
                // The sheet id from the save response, not the incoming one, is passed on to the
                // success dialog.
                setSaveDialog(bean.getSheetID());
                break;

            case "isLeSuaPay"://是否开启扫码支付
                String status = (String) obj;
                // Only the exact string "1" shows the scan button; null, empty or any other value
                // hides it.
                if (!StringUtils.isEmpty(status) && status.equals("1")) {
                    scanTxt.setVisibility(View.VISIBLE);
                } else {
                    scanTxt.setVisibility(View.GONE);
                }
                break;
            case "isLeSua":
                LeSuaObject leSuaJson = (LeSuaObject) obj;
                // The remainder is rounded to two places, half-up. For example, a card amount of
                // 100 with 33.333 entered leaves 66.667, which becomes 66.67.
                BigDecimal total2 = new BigDecimal(submitSucBean.getCardMoney()).subtract(totalMoney()).setScale(2, RoundingMode.HALF_UP);

                // If the response already reports payment, the order is submitted straight away
                // with the returned auth code. Otherwise the scan screen is opened with the
                // remainder, and its result returns to onActivityResult.
                if (leSuaJson.getIsPay()) {
                    setProcureSettleData(leSuaJson.getData().getAuthCode(), total2 + "", true);
                } else {
                    Intent intent = new Intent(this, PayScanActivity.class);
                    intent.putExtra("money", total2 + "");
                    startActivityForResult(intent, 100);
                }

                break;
        }
    }

    private void setSaveDialog(final String sheetID) {
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setLogoGone(true);
        // Not cancelable, so the user must pick one of the two buttons.
        myMessageDialog.setCancelable(false);
        myMessageDialog.setMessage("办理成功");
        myMessageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                myMessageDialog.dismiss();
                // Closes the two earlier screens of this flow before opening the detail screen
                // chosen by intentType.
                ActivityUtils.finishActivity(CardMoneyBuyActivity.class);
                ActivityUtils.finishActivity(OperateVipMeteringTransactActivity.class);

                Intent intent;
                if (StringUtils.isEmpty(intentType)) {
                    intent = new Intent(context, OperateVipCardTimeTransactCompleteActivity.class);
                } else {
                    intent = new Intent(context, CardMoneyDetailActivity.class);
                }
                // The sheet id is put under both key spellings.
                intent.putExtra("sheetID", sheetID);
                intent.putExtra("sheetId", sheetID);

                startActivity(intent);
                finish();
            }
        });
        myMessageDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
                // Clears the whole activity stack, then starts the main screen fresh.
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(context, OperateMainActivity.class));
            }
        });
        myMessageDialog.show();
    }

    @Override
    public void loadFail(String message, String tag) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 11 triggers submission; the request code is not checked, and any other
        // result leaves the screen unchanged.
        if (resultCode == 11) {
            String money = data.getStringExtra("money");
            String code = data.getStringExtra("code");
            setProcureSettleData(code, money, true);
        }
    }
}
