/*
 * Writes off one points exchange: the exchange id comes in as an extra, the code is typed or
 * filled in from a QR scan, and the pair is posted to verification. Scanning goes through a
 * permission check before CaptureActivity starts for result; onActivityResult copies the decoded
 * text into the code field, and the commit button reads it from there. Success shows a toast and
 * closes the screen; failure is left to BaseObserver's default handling, with the screen still
 * open.
 */
package com.calrovex.dms.lf.ui.integral;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Writes off a points exchange by the customer's code (核销), opened with the exchange "id" from
 * its details: the code is scanned (request code 19) or typed, then "核销" sends it.
 */
public class IntegralScanVerificationActivity extends BaseActivity {

    MyTitleBar titleView;
    TextView scanTxt;
    EditText codeEdt;
    TextView commitTxt;

    /**
     * Empty when the extra is missing; it is still sent as "id" without any check.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_integral_scan_verification);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        id = StringUtils.getNullOrString(getIntent().getStringExtra("id"));
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        scanTxt = findViewById(R.id.txt_scan);
        codeEdt = findViewById(R.id.edt_code);
        commitTxt = findViewById(R.id.txt_commit);
        titleView.setTitle("核销");
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        // CaptureActivity is started only from the callback passed to PermissionsMangerUtils under
        // the "scan" key.
        scanTxt.setOnClickListener(v -> new PermissionsMangerUtils(context, "scan", () -> {
            Intent intent = new Intent(context, CaptureActivity.class);
            ZxingConfig config = new ZxingConfig();
            // Set up for QR codes only, with bar-code decoding off and a framed rather than
            // full-screen scan area.
            config.setORCode(true);
            config.setDecodeBarCode(false);
            config.setFullScreenScan(false);
            intent.putExtra("zxingConfig", config);
            // Request code 19 is the value onActivityResult checks to recognise this scan's
            // result.
            startActivityForResult(intent, 19);
        }));
        commitTxt.setOnClickListener(v -> {
            // Taps repeated within NoDoubleClickUtils's window are dropped, so one code is not
            // posted twice.
            if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                return;
            }
            String code = codeEdt.getText().toString().trim();
            // The code is required; the id is not checked here.
            if (StringUtils.isEmpty(code)) {
                Toast.makeText(context, "请输入核销码", Toast.LENGTH_SHORT).show();
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("id", id);
            map.put("code", code);
            RetrofitUtil.getInstance().getApiService().verification(map)
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Object>(this, true) {
                        @Override
                        public void onSuccess(Object o) {
                            Toast.makeText(context, "核销成功", Toast.LENGTH_SHORT).show();
                            // Closes only on success, so after a failure the code can be corrected
                            // and sent again.
                            finish();
                        }
                    });
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or a missing result intent leaves whatever is in the code field
        // untouched.
        if (requestCode == 19 && resultCode == Activity.RESULT_OK && data != null) {
            // "codedContent" is the key under which the capture screen returns the decoded text.
            codeEdt.setText(StringUtils.getNullOrString(data.getStringExtra("codedContent")));
        }
    }
}
