/*
 * Lets a user look up a coupon code, typed in or scanned as a QR code, against the order passed in
 * as "orderId", and then verify it. Whether a "type" extra arrived decides the route. When it is
 * non-empty, europeWechatCollectorDetail queries the service directly and opens
 * EuropeWechatCollectorActivity on success; otherwise collector hands the code to the presenter.
 * Presenter results reach loadData by type tag: a "detail" result opens a confirmation dialog
 * whose confirm sends the verify request, and a "collerctor" result shows the success dialog.
 */
package com.calrovex.dms.qwj.ui.marketing.collector;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.marketing.CollectorDetailObject;
import com.calrovex.dms.bean.operate.EuropeWechatCollectorObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.EuropeRetrofitUtil;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.dialog.WechatCollectorDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.MarketingPresenter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class WechatCollectorActivity extends BaseMvpActivity<MarketingPresenter> implements ILoadView {

    @BindView(R.id.view_title)
    MyTitleBar titleView;

    @BindView(R.id.txt_hint)
    TextView hintTxt;
    @BindView(R.id.edt_tel)
    EditText telEdt;
    @BindView(R.id.txt_enquire)
    TextView enquireTxt;

    /**
     * Both come from the launching extras and stay null when their keys are absent; orderId goes
     * with every lookup, while intentType only picks which lookup route is taken.
     */
    private String orderId, intentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before the base onCreate runs, so whatever that base method does
        // with the layout finds it in place.
        setContentView(R.layout.activity_collector_home);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MarketingPresenter createPresenter() {
        return new MarketingPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("orderId")) {
            orderId = extras.getString("orderId");
        }
        if (extras.containsKey("type")) {
            intentType = extras.getString("type");
        }
    }

    @Override
    protected void initData() {
        // The layout's labels and hint are set here for entering a coupon code, and the title
        // bar's right-hand area is hidden.
        titleView.setRightLayoutVisibility(View.GONE);
        titleView.setTitle("核销");
        hintTxt.setText("或输入券码");
        telEdt.setHint("请输入券码");
        enquireTxt.setText("查询");
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.img_scan, R.id.txt_enquire})
    public void onClick(View v) {
        //防止快速点击
        if (NoDoubleClickUtils.isDoubleClick(v.getId()))
            return;
        switch (v.getId()) {
            case R.id.txt_enquire://查询
                // An empty field only shows a toast; a non-empty code takes the same route choice
                // as a scanned one in onActivityResult.
                if (StringUtils.isEmpty(telEdt.getText().toString())) {
                    Toast.makeText(context, "请输入核销码", Toast.LENGTH_SHORT).show();
                } else {
                    if (!StringUtils.isEmpty(intentType)) {
                        europeWechatCollectorDetail(telEdt.getText().toString());
                    } else {
                        collector(telEdt.getText().toString());
                    }
                }
                break;
            case R.id.img_scan:
                // When the permission helper runs this callback, the scanner opens in QR mode
                // under request code 10, the code onActivityResult checks for.
                new PermissionsMangerUtils(context, "scan", () -> {
                    Intent intent = new Intent(this, CaptureActivity.class);
                    ZxingConfig config = new ZxingConfig();
                    config.setORCode(true);
                    intent.putExtra("zxingConfig", config);
                    startActivityForResult(intent, 10);
                });
                break;
        }
    }

    /**
     * Sends the code as "name" and the current order as "id" to the presenter's detail lookup; a
     * null orderId goes into the map as it is.
     */
    private void collector(String id) {
        Map map = new HashMap<>();
        map.put("name", id);
        map.put("id", orderId);
        mvpPresenter.wechatCollectorDetail(map);
    }

    @Override
    public void loadData(Object data, String type) {
        switch (type) {
            case "detail":
                CollectorDetailObject detailObject = (CollectorDetailObject) data;
                // A null result or one without an ID counts as not found, and a writeoff state of
                // "3" is reported as already verified; only otherwise is the dialog shown.
                if (detailObject == null || StringUtils.isEmpty(detailObject.getID())) {
                    Toast.makeText(context, "未查询到该券码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (detailObject.getWriteoffState().equals("3")) {
                    Toast.makeText(context, "该券码已核销", Toast.LENGTH_SHORT).show();
                    return;
                }
                new WechatCollectorDialog(this, detailObject, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object data, String tag) {
                        // Confirming sends only the looked-up record's ID, under "ids", to the
                        // presenter's verify call.
                        Map map = new HashMap<>();
                        map.put("ids", detailObject.getID());
                        mvpPresenter.wechatCollector(map);
                    }
                });
                break;
            case "collerctor":
                showTextDialog("核销成功");
                break;
        }
    }

    @Override
    public void loadFail(String message, String type) {

    }


    /**
     * activity返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful scan with no result intent does nothing; otherwise the "codedContent"
        // string follows the same route choice as a typed code.
        if (requestCode == 10 && resultCode == RESULT_OK) {//扫二维码
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                if (!StringUtils.isEmpty(intentType)) {
                    europeWechatCollectorDetail(content);
                } else {
                    collector(content);
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            Toast.makeText(context, "扫描已取消", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "扫描失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 查询券码核销详情，成功后进入核销页
     */
    private void europeWechatCollectorDetail(String code) {
        // The order goes as "sheetID" and the code as "serviceCode".
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", orderId);
        map.put("serviceCode", code);
        BaseObserver observer = new BaseObserver<EuropeWechatCollectorObject>(this, true) {
            @Override
            public void onSuccess(EuropeWechatCollectorObject data) {
                // On success the next screen gets the order and the code under "orderId" and
                // "code"; the returned object itself is not passed on.
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                bundle.putString("code", code);
                readyGo(EuropeWechatCollectorActivity.class, bundle);
            }
        };
        // The request runs on the io scheduler and the observer is called on the main thread, so
        // onSuccess starts the next screen from there.
        EuropeRetrofitUtil.getInstance().getApiService().europeWechatCollectorDetail(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
