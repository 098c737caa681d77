/* Stand-in for the zxing library's CaptureActivity (QR / barcode scan screen). Cameras are devices,
 * so the stand-in lets the user type the code and returns it as a scan would: RESULT_OK with the
 * text under "codedContent". */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Code entry screen standing in for the camera scan.
 */
public class CaptureActivity extends Activity {

    private static final String CODED_CONTENT = "codedContent";

    private EditText input;

    /**
     * The ZxingConfig extra the caller sends is never read here, unlike the library's scan screen,
     * which takes beep, vibration and frame colours from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setFitsSystemWindows(true);
        TextView title = new TextView(this);
        title.setText("请输入二维码或条形码内容");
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
                data.putExtra(CODED_CONTENT, code);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        root.addView(confirm);
        setContentView(root);
    }
}
