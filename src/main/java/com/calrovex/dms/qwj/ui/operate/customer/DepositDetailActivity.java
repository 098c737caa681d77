/*
 * Shows one deposit record and lets the user refresh it, print it, or go on to refund it.
 * getBundleExtras stores the deposit id, and initData sets up the title bar, the refresh header
 * and print options, then requests the detail through OperatePresenter. The result arrives in
 * loadData under "detail", which fills the views and keeps the customer id. The refund row passes
 * that customer id and the deposit id to DepositRefundActivity. Pull-to-refresh repeats the same
 * request, and both loadData and loadFail stop the refresh animation.
 */
package com.calrovex.dms.qwj.ui.operate.customer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.DepositDetailObject;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.AppOrderPrintUtils;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 功能描述：定金详情
 */
public class DepositDetailActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;

    SpringView refreshLayout;
    TextView customerTxt;
    TextView levelTxt;
    ImageView wechat1Img;
    ImageView wechat2Img;
    TextView telTxt;
    TextView serviceTxt;
    TextView ordersnTxt;
    TextView userTxt;
    TextView dateTxt;
    TextView remarksTxt;
    TextView depositTxt;
    TextView realTxt;
    TextView cashierTxt;
    TextView edateTxt;
    TextView paymentTxt;
    LinearLayout refundLayout;



    /**
     * Starts empty, so when the id extra is missing the request is still sent, with an empty id,
     * rather than a null one.
     */
    private String id = "";
    /**
     * Set only when a detail result arrives; before that the refund screen receives null for
     * customer_id.
     */
    private String customerId;
    /**
     * Parallel lists: the title at each index goes with the print type at the same index ("打印"
     * with "43", "打印小票" with "44"), and both lists are handed together to the print dialog.
     */
    private List<String> printTitles = new ArrayList<>();
    private List<String> printTypes = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_deposit_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this,this);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // The containsKey check keeps the empty default when the extra is absent, instead of
        // replacing it with null.
        if(bundle.containsKey("id")){
            id = bundle.getString("id");
        }
    }

    @Override
    protected void initData() {
        titleView.setTitle("定金详情");
        ImmersionBar.with(this).transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .init();
        // The status bar is transparent and the window no longer fits system windows, so the title
        // bar is pushed down by the status bar height to keep it from sitting under the bar. The
        // cast requires the title view's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(layoutParams);

        refreshLayout.setHeader(new DefaultHeader(this));
        // Only pull-down refresh is enabled, because the screen shows a single record with nothing
        // to page.
        refreshLayout.setEnableFooter(false);

        // The refund row is shown only when operate permission "B054" is held; GONE also removes
        // the space it would take.
        refundLayout.setVisibility(CheckPermission.getOperatePermission("B054") ? View.VISIBLE : View.GONE);

        depositDetail();

        // The print icon appears only when the app print setting is on, so the print dialog is
        // reachable only in that case.
        if(ShareUtils.getAppPrintType()){
            titleView.getRightImage2().setVisibility(View.VISIBLE);
        }else {
            titleView.getRightImage2().setVisibility(View.GONE);
        }

        printTitles.add("打印");
        printTitles.add("打印小票");
        printTypes.add("43");
        printTypes.add("44");
    }

    /**
     * Sends only the deposit id; the answer is handled in loadData under the "detail" key.
     */
    public void depositDetail(){
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        mvpPresenter.depositDetail(param);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.readyGoMain();
            }
        });
        titleView.getRightImage2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a repeat tap on the same view id within NoDoubleClickUtils's interval.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The order code is read from the text currently shown, so the dialog receives the
                // loaded code only after a detail result has filled ordersnTxt.
                AppOrderPrintUtils.showPrintDialog(DepositDetailActivity.this, printTitles, printTypes, id, ordersnTxt.getText().toString());
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                depositDetail();
            }

            @Override
            public void onLoadmore() {

            }
        });
    }

    @Override
    public void loadData(Object result, String keyName) {
        if(refreshLayout != null){
            // Runs first for any result, so a pull-to-refresh spinner stops whichever request
            // finished.
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (keyName) {
            case "detail":
                DepositDetailObject bean = (DepositDetailObject) result;
                customerId = bean.getCustomerID();
                customerTxt.setText(bean.getCustomerName());
                levelTxt.setText(bean.getLevelName());
                // Each WeChat icon is made visible only when its setting is on; otherwise it keeps
                // the layout's visibility. A non-empty nickname picks icon_wechat, an empty one
                // the grey icon. For the second icon, an empty mini-program open ID picks the grey
                // variant.
                if(ShareUtils.getWeixinDisabled()){
                    wechat1Img.setVisibility(View.VISIBLE);
                    wechat1Img.setImageResource(!StringUtils.isEmpty(bean.getWxNickName()) ? R.mipmap.icon_wechat : R.mipmap.icon_wechat_hui);
                }
                if(ShareUtils.getWxMinV2()){
                    wechat2Img.setVisibility(View.VISIBLE);
                    wechat2Img.setImageResource(StringUtils.isEmpty(bean.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat_hui1 : R.mipmap.icon_wechat1);
                }
                telTxt.setText(CommonUtils.getPhone(bean.getCustomerPhone()));
                serviceTxt.setText(bean.getManagerName());
                ordersnTxt.setText(bean.getCode());
                userTxt.setText(bean.getSaleName());
                dateTxt.setText(bean.getCreateTime());
                // An empty comment shows "暂无" instead of a blank line.
                remarksTxt.setText(StringUtils.isEmpty(bean.getComment()) ? "暂无":bean.getComment());
                depositTxt.setText(bean.getTotalMoney());
                // The deposit and the received amount both show the record's total money.
                realTxt.setText(bean.getTotalMoney());
                cashierTxt.setText(bean.getPayeeName());
                edateTxt.setText(bean.getPayeeTime());
                paymentTxt.setText(bean.getcName());
                break;
        }
    }

    public void onClick(View view) {
        // Debounced per view id, on top of the binding's own debouncing listener.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            // Only the refund row routes clicks here; its extras carry the deposit id plus the
            // customer id taken from the last detail result.
            case R.id.layout_refund:
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("customer_id",customerId);
                readyGo(DepositRefundActivity.class, bundle);
                break;

        }
    }

    @Override
    public void loadFail(String message, String tag) {
        // On failure only the refresh indicator is stopped; the views keep whatever they showed
        // before.
        if(refreshLayout != null){
            refreshLayout.onFinishFreshAndLoad();
        }
    }
}
