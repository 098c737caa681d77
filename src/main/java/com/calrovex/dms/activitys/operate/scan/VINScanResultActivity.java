/*
 * Shows the VIN read from a scan and its photo, lets the user correct the VIN or scan again, and
 * on confirm opens the add-car screen with the VIN. getExtras filters the incoming text and shows
 * the photo. initData puts the text in the editor or shows a failure toast, and setListener wires
 * the back, confirm and rescan buttons. A rescan's result returns through onActivityResult, which
 * refills the editor and the photo. imgScan and the editor are found before super.onCreate because
 * getExtras and initData already use them.
 */
package com.calrovex.dms.activitys.operate.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.car_customer.OperateAddCarActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.StringUtils;

import com.calrovex.dms.views.MyTitleBar;

/**
 * Result of a VIN scan for a car that is not on file ("content" = the VIN, "image" = the photo):
 * the VIN can be corrected or scanned again, and "确定" adds the car with it (OperateAddCarActivity,
 * "vin"), as the plate and licence scan results do.
 */
public class VINScanResultActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private ImageView imgScan;
    private EditText etVin;
    private TextView tvOk;
    private TextView tvAgain;
    /**
     * Starts empty, so a missing or filtered content extra sends initData to the failure toast
     * instead of needing a null check.
     */
    private String mContent = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_vin_scan_result);
        titleBar = findViewById(R.id.titleBar);
        imgScan = findViewById(R.id.img_scan);
        etVin = findViewById(R.id.et_vin);
        tvOk = findViewById(R.id.tv_vin_scan_ok);
        tvAgain = findViewById(R.id.tv_vin_scan_again);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        if (!StringUtils.isEmpty(intent.getStringExtra("content"))) {
            mContent = intent.getStringExtra("content");
            // Recognition failure or error text is blanked, as on the plate result screen.
            if (mContent.contains("识别失败") || mContent.contains("错误")) {
                mContent = "";
            }
        }
        // Called even when the content was empty; showImage itself ignores an empty path.
        showImage(intent.getStringExtra("image"));
    }

    @Override
    protected void initData() {
        titleBar.setTitle("VIN识别结果");
        if (!StringUtils.isEmpty(mContent)) {
            etVin.setText(mContent);
        } else {
            Toast.makeText(context, "识别失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Spaces at the ends are trimmed and letters upper-cased before the check. A
                // 17-character entry typed in lower case with a trailing space therefore passes
                // and is sent upper-cased.
                String vin = etVin.getText().toString().trim().toUpperCase();
                // Only the length is checked: any 17 characters pass, while 16 or 18 show the
                // dialog.
                if (vin.length() != 17) {
                    showTextDialog("请输入正确的VIN码");
                    return;
                }
                // The permission check comes after the VIN check, so an invalid VIN reports the
                // VIN error even for users without this permission.
                if (!CheckPermission.getOperatePermission("B002")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(VINScanResultActivity.this, OperateAddCarActivity.class);
                intent.putExtra("vin", vin);
                // This screen is not finished, so it stays open under the add-car screen.
                startActivity(intent);
            }
        });
        tvAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The rescan dialog is opened from the callback handed to PermissionsMangerUtils
                // with "camera", with an empty string as its last argument.
                new PermissionsMangerUtils(VINScanResultActivity.this, "camera", () -> {
                    CommonUtils.vinDialog(VINScanResultActivity.this, VINScanResultActivity.this, "");
                });
            }
        });
    }

    /** A new scan comes back with result code 666 ("content", "image"). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes, and results without a content extra, are ignored. A matching result
        // replaces the editor text and also the photo, but only when its image path decodes.
        if (resultCode == 666 && data != null && data.getStringExtra("content") != null) {
            etVin.setText(data.getStringExtra("content"));
            showImage(data.getStringExtra("image"));
        }
    }

    private void showImage(String path) {
        if (StringUtils.isEmpty(path)) {
            return;
        }
        // decodeFile returns null when the file is missing or is not an image, and in that case
        // the previous photo stays.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            imgScan.setImageBitmap(bitmap);
        }
    }
}
