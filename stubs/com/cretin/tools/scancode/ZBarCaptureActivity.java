/* Stand-in for ScanCode's ZBarCaptureActivity (barcode scan screen). Cameras are devices, so the
 * stand-in lets the user type the code and returns it as a scan would: request code 8721,
 * RESULT_OK, the text under the "extra_string" extra. */
package com.cretin.tools.scancode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cretin.tools.scancode.config.ScanConfig;

/**
 * Code entry screen standing in for the camera scan.
 */
public class ZBarCaptureActivity extends Activity {

    private static final int REQUEST_SCAN_CODE = 8721;
    private static final String EXTRA_STRING = "extra_string";
    private static final String EXTRA_CONFIG = "scan_config";

    private EditText input;

    /** Opens the scan screen for a result in this activity. */
    public static void launch(Activity activity, ScanConfig config) {
        Intent intent = new Intent(activity, ZBarCaptureActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        activity.startActivityForResult(intent, REQUEST_SCAN_CODE);
    }

    /** Opens the scan screen for a result in this fragment. */
    public static void launch(Fragment fragment, ScanConfig config) {
        Intent intent = new Intent(fragment.getContext(), ZBarCaptureActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        fragment.startActivityForResult(intent, REQUEST_SCAN_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setFitsSystemWindows(true);
        TextView title = new TextView(this);
        title.setText("请输入条形码或二维码内容");
        root.addView(title);
        input = new EditText(this);
        input.setSingleLine(true);
        root.addView(input);
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = input.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    input.setError("请输入内容");
                    return;
                }
                Intent data = new Intent();
                data.putExtra(EXTRA_STRING, code);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        root.addView(confirm);
        setContentView(root);
    }
}
