/*
 * Shows one points-exchange record taken from the launching bundle and lets the user cancel it or
 * go on to verification. initData fills the labels from the record and shows the bottom action bar
 * only for state "1". Cancel asks for confirmation, then sends the record id through the
 * presenter. The "update" reply marks the record cancelled and hides the bar. Commit opens
 * IntegralScanVerificationActivity with the record id.
 */
package com.calrovex.dms.lf.ui.integral;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.lf.bean.integral.IntegralExchangeHistoryListItemBean;
import com.calrovex.dms.lf.persenter.IntegralExchangePresenter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyMessageDialog;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

public class IntegralExchangeDetailsActivity extends BaseMvpActivity<IntegralExchangePresenter> implements ILoadView {

    MyTitleBar titleView;
    TextView txtOrderNum;
    TextView txtOrderState;
    TextView txtCustomerName;
    TextView txtPhone;
    TextView txtOperatorName;
    TextView txtGoodsName;
    TextView txtGoodsIntegral;
    TextView txtGoodsNum;
    TextView txtIntegral;
    TextView txtTime;
    TextView txtComment;
    TextView txtSource;
    TextView txtHTime;
    TextView txtShopName;
    LinearLayout layoutBottom;

    /**
     * Record from the bundle key "item"; initData and the click handlers use it without a null
     * check, so the launcher must supply it.
     */
    private IntegralExchangeHistoryListItemBean itemBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base onCreate runs with this layout in place.
        setContentView(R.layout.activity_integral_exchange_details);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        // Offsets the title bar by the status bar height, since the transparent status bar with
        // fitsSystemWindows(false) lets content start under it.
        LinearLayout.LayoutParams layoutLayoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        layoutLayoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(layoutLayoutParams);

        txtOrderNum.setText(itemBean.getCode());
        txtCustomerName.setText(itemBean.getCustomerName());
        txtPhone.setText(itemBean.getMobilephone());
        txtOperatorName.setText(itemBean.getOperatorName());
        txtTime.setText(itemBean.getCreatetime());
        // Source type 1 shows the store label; any other value shows the mini-program label.
        txtSource.setText(itemBean.getSourceType()==1?"门店":"小程序");
        txtComment.setText(StringUtils.isEmpty(itemBean.getComment())?"-":itemBean.getComment());
        txtGoodsName.setText(itemBean.getGoodsName());
        txtGoodsIntegral.setText(""+itemBean.getGoodsIntegral());
        txtGoodsNum.setText("x"+ StringUtils.getNullOrStringNum(""+itemBean.getQty()));
        txtIntegral.setText(""+itemBean.getIntegral());
        txtHTime.setText(itemBean.getHTime());
        txtShopName.setText(itemBean.getShopName());

        // With an empty state, the state label and bottom bar keep their layout defaults.
        String hState = itemBean.getHState();
        if(!StringUtils.isEmpty(hState)){
            // State "0" is shown as cancelled and "1" as not yet redeemed; any other value is
            // shown as redeemed.
            txtOrderState.setText(hState.equals("0")?"已取消":(hState.equals("1")?"未兑换":"已兑换"));
            // Only unredeemed records get the cancel and verify actions.
            if(hState.equals("1"))
                 layoutBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        if(bundle.containsKey("item")){
            itemBean = (IntegralExchangeHistoryListItemBean) bundle.getSerializable("item");
        }
    }

    @Override
    protected IntegralExchangePresenter createPresenter() {
        return new IntegralExchangePresenter(this,this);
    }

    @Override
    protected void setListener() {
        super.setListener();
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Only the "update" reply from integralUpdateHState is handled; it sets the label to cancelled
     * locally without reloading the record.
     */
    @Override
    public void loadData(Object data, String flag) {
        switch (flag){
            case "update":
                txtOrderState.setText("已取消");
                layoutBottom.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Failed requests leave the state label and bottom bar as they were.
     */
    @Override
    public void loadFail(String msg, String flag) {

    }

    /**
     * Repeated clicks on the same view id are dropped before dispatch.
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()){
            case R.id.tv_cancel:
                MyMessageDialog myMessageDialog = new MyMessageDialog(context);
                myMessageDialog.setMessage("是否取消积分兑换");
                myMessageDialog.setTitle("提示");
                // The request is sent only from the confirm button; the dialog is dismissed first,
                // and the reply arrives in loadData as "update".
                myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        myMessageDialog.dismiss();
                        Map<String , Object> map = new HashMap<>();
                        // The single record id goes under the key "ids".
                        map.put("ids",itemBean.getID());
                        mvpPresenter.integralUpdateHState(map,true);
                    }
                });
                myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        myMessageDialog.dismiss();
                    }
                });
                myMessageDialog.show();
                break;
            case R.id.txt_commit:
                // The verification screen receives the record id under "id".
                Bundle bundle = new Bundle();
                bundle.putString("id",itemBean.getID());
                readyGo(IntegralScanVerificationActivity.class,bundle);
                break;
        }
    }
}
