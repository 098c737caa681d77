/* Stand-in for the vendor OCR SDK's VehicleScanActivity (driving licence camera scan). Cameras are
 * devices and the OCR kernel is unlicensed, so the stand-in lets the user type the plate number and
 * returns it as a read would: result code 666, RECOG_CODE 0, the number as "carNum" in the
 * RECOG_RESULT_HASHMAP, no image, "import" false. */
package com.telnero.vehicle.activity;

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

import com.telnero.vehicle.model.VehicleOcrKeyDatas;

import java.util.HashMap;

/**
 * Plate number entry screen standing in for the driving licence scan.
 */
public class VehicleScanActivity extends Activity {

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
        title.setText("请输入车牌号");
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
                    input.setError("请输入车牌号");
                    return;
                }
                HashMap<String, String> fields = new HashMap<>();
                fields.put("carNum", text);
                Intent data = new Intent();
                data.putExtra(VehicleOcrKeyDatas.RECOG_RESULT_HASHMAP, fields);
                data.putExtra(VehicleOcrKeyDatas.RECOG_CODE, 0);
                // Only the plate number was given, so the read is reported as a card type other
                // than 1 (the full licence page), for which callers read carNum alone.
                data.putExtra(VehicleOcrKeyDatas.RECOG_TYPE, 2);
                data.putExtra(VehicleOcrKeyDatas.IMAGE_PATH, "");
                data.putExtra("import", false);
                setResult(666, data);
                finish();
            }
        });
        root.addView(confirm);
        setContentView(root);
    }
}
