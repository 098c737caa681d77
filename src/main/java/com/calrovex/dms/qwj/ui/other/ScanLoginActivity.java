/*
 * Answers a login request scanned on another device. As soon as the screen is set up, the scanned
 * code is sent through the presenter to be checked. The two buttons then send the same code with
 * status "1" to confirm or "0" to cancel. Results come back through loadData and loadFail with a
 * tag: a successful "login" shows a toast and closes, a failed "verify" closes, and any other tag
 * is ignored. qrCode is the only state, and both requests read it.
 */
package com.calrovex.dms.qwj.ui.other;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Confirms a login on another device by QR code (扫码登录), opened from the module home's scanner
 * with the scanned "qrCode": the code is checked, then "确认登录" or "取消登录" answers it.
 */
public class ScanLoginActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    TextView confirmTxt;
    TextView cancelTxt;

    private String qrCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_scan_login);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        qrCode = StringUtils.getNullOrString(extras.getString("qrCode"));
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        confirmTxt = findViewById(R.id.txt_confirm);
        cancelTxt = findViewById(R.id.txt_cancel);
        titleView.setTitle("扫码登录");
        Map<String, Object> map = new HashMap<>();
        map.put("qrCode", qrCode);
        // The check carries only the code; if it fails, loadFail receives the "verify" tag and the
        // screen closes before anything can be answered.
        mvpPresenter.verifyingQrCode(map);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        confirmTxt.setOnClickListener(v -> answer(v.getId(), "1"));
        cancelTxt.setOnClickListener(v -> answer(v.getId(), "0"));
    }

    /**
     * Both buttons share this method. A repeat tap on the same view is dropped by
     * NoDoubleClickUtils; otherwise one map goes out, so a confirm tap sends the code with status
     * "1".
     */
    private void answer(int viewId, String status) {
        if (NoDoubleClickUtils.isDoubleClick(viewId)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("qrCode", qrCode);
        map.put("status", status);
        mvpPresenter.confirmOrCancelScanCodeLogin(map);
    }

    @Override
    public void loadData(Object data, String tag) {
        // Only the answer's result is acted on here; a successful check leaves the screen open for
        // the user to choose.
        if (tag.equals("login")) {
            Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void loadFail(String message, String tag) {
        // A code that fails the check cannot be answered.
        if (tag.equals("verify")) {
            finish();
        }
    }
}
