/*
 * Looks up a verification code that the user types or scans as a QR code, then opens an order
 * screen for the result. The "type" extra sets state: 0 sends the code as "code" through
 * queryByCode, and any other value sends it as "qrCode" through queryJiKeCode. The presenter
 * answers through loadData, which routes on the tag it reports. A "details" tag opens
 * OrderExchangeActivity. A "JiKe" tag opens JiKeOrderExchangeActivity when state is 1 and
 * WeChatOrderExchangeActivity otherwise, passing along the last code sent.
 */
package com.calrovex.dms.lf.fragment.integral;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.calrovex.dms.R;
import com.calrovex.dms.lf.bean.integral.JiKeExchangeBean;
import com.calrovex.dms.lf.bean.integral.QueryIntegralBean;
import com.calrovex.dms.lf.persenter.IntegralExchangePresenter;
import com.calrovex.dms.lf.ui.integral.JiKeOrderExchangeActivity;
import com.calrovex.dms.lf.ui.integral.OrderExchangeActivity;
import com.calrovex.dms.lf.ui.integral.WeChatOrderExchangeActivity;
import com.calrovex.dms.qwj.base.BaseMvpFragment;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.HashMap;
import java.util.Map;

public class VerificationFragment extends BaseMvpFragment<IntegralExchangePresenter> implements
        ILoadView {
    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.img_scan)
    ImageView img_scan;
    @BindView(R.id.txt_hint)
    TextView txt_hint;
    @BindView(R.id.txt_enquire)
    TextView txt_enquire;
    @BindView(R.id.edt_tel)
    EditText edt_tel;
    /**
     * Stays 0 unless a "type" extra sets it; it picks both the query that is used and the screen
     * that is opened.
     */
    private int state = 0;
    /**
     * The last code queried, which the "JiKe" route forwards in its bundle.
     */
    private String code="";
    @Override
    protected IntegralExchangePresenter createPresenter() {
        return new IntegralExchangePresenter(this, getContext());
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Hides the title bar of the reused layout; this is the same view that is bound to
        // titleView.
        view.findViewById(R.id.view_title).setVisibility(View.GONE);
        txt_hint.setText("或输入核销码");
        edt_tel.setHint("请输入核销码");
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without a "type" key, state keeps its default of 0.
        if (extras.containsKey("type")) {
            state = extras.getInt("type");
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        img_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The capture screen opens only from the permission helper's callback.
                new PermissionsMangerUtils(getContext(), "scan", () -> {
                    Intent intent = new Intent(getContext(), CaptureActivity.class);
                    ZxingConfig config = new ZxingConfig();
                    config.setPlayBeep(false);                 //是否播放提示音
                    config.setShake(true);                     //是否震动
                    // Configured for QR codes only, with vibration, no beep, and scanning only
                    // inside the frame.
                    config.setORCode(true);
                    config.setDecodeBarCode(false);             //是否扫描条形码
                    config.setReactColor(R.color.blue);        //设置扫描框四个角的颜色
                    config.setFrameLineColor(R.color.color_EEEEEE);            //设置扫描框边框颜色
                    config.setScanLineColor(R.color.white);               //设置扫描线的颜色
                    config.setFullScreenScan(false);           //是否全屏扫描，设为false则只会在扫描框中扫描
                    intent.putExtra("zxingConfig", config);
                    // Request code 19 must match the check in onActivityResult.
                    startActivityForResult(intent, 19);
                });
            }
        });
        txt_enquire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(StringUtils.isEmpty(edt_tel.getText().toString())){
                    Toast.makeText(getContext(),"请输入核销码",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The emptiness check looks at the raw text, while the query receives the trimmed
                // text.
                queryByCode(edt_tel.getText().toString().trim());
            }
        });
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_collector_home;
    }

    @Override
    public void loadData(Object data, String message) {
        // Each route puts the result and state into the bundle; any other tag opens nothing.
        Bundle bundle = new Bundle();
        switch (message) {
            case "details":
                bundle.putSerializable("item", (QueryIntegralBean) data);
                bundle.putInt("type", state);
                readyGo(OrderExchangeActivity.class, bundle);
                break;
            case "JiKe":
                bundle.putSerializable("item", (JiKeExchangeBean) data);
                bundle.putInt("type", state);
                bundle.putString("code",code);
                if (state == 1) {
                    readyGo(JiKeOrderExchangeActivity.class, bundle);
                } else {
                    readyGo(WeChatOrderExchangeActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void loadFail(String failMessage, String tag) {

    }

    public void queryByCode(String code) {
      // Stored before the request, so the "JiKe" branch of loadData forwards the code that
      // produced that result.
      this.code=code;
        Map<String, String> params = new HashMap<>();
        if (state == 0) {
            params.put("code", code);
            mvpPresenter.queryByCode(params, true);
        } else {
            params.put("qrCode", code);
            mvpPresenter.queryJiKeCode(params, true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 处理二维码扫描结果
         */
        if (requestCode == 19 && resultCode == Activity.RESULT_OK) {
            // With an OK result, a null intent does nothing and an empty scan result shows a
            // failure toast.
            if (null != data) {
                String result = data.getStringExtra("codedContent");
                if (!StringUtils.isEmpty(result)) {
                    queryByCode(result);
                } else {
                    Toast.makeText(getContext(), "扫描失败", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Reached for a cancelled result of any request code, since this branch doesn't check
            // the code.
            Toast.makeText(getContext(), "扫描已取消", Toast.LENGTH_SHORT).show();
        }
    }
}
