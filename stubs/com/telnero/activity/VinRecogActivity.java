/* Stand-in for the vendor OCR SDK's VinRecogActivity (VIN read from a photo). The OCR kernel is
 * unlicensed, so the stand-in lets the user type the VIN and returns it as a read would: result
 * code 666, the VIN under "content", no image, "import" true. */
package com.telnero.activity;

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
 * VIN entry screen standing in for the VIN photo read.
 */
public class VinRecogActivity extends Activity {

    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setFitsSystemWindows(true);
        TextView title = new TextView(this);
        title.setText("请输入VIN码");
        root.addView(title);
        input = new EditText(this);
        input.setSingleLine(true);
        root.addView(input);
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    input.setError("请输入VIN码");
                    return;
                }
                Intent data = new Intent();
                data.putExtra("content", text);
                data.putExtra("image", "");
                data.putExtra("import", true);
                setResult(666, data);
                finish();
            }
        });
        root.addView(confirm);
        setContentView(root);
    }
}
