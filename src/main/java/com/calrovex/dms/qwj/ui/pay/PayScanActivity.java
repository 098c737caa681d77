/*
 * Shows an amount taken from the launching intent and, when the scan area is tapped, starts a QR
 * scanner through a permission helper, then hands the scanned text back to its caller. The scanner
 * is started with request code 11. A successful scan finishes this activity with result code 11,
 * carrying the scan under "code" and the original amount under "money".
 */
package com.calrovex.dms.qwj.ui.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

public class PayScanActivity extends BaseActivity {

	/**
	 * Null when the activity was started without a "money" extra; it is passed back unchanged to
	 * the caller with the scan result.
	 */
	private String money;

	@BindView(R.id.titleBar) MyTitleBar titleView;
	@BindView(R.id.txt_money) TextView moneyTxt;

	@Override
	protected void getExtras() {
		Intent intent = this.getIntent();
		if (intent != null) {
			money = intent.getStringExtra("money");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_pay_scan);
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void initData() {
		titleView.setTitle("扫码收款");
		moneyTxt.setText("¥" + CommonUtils.thousandSeparator(money));
	}

	@Override
	protected void setListener() {
		titleView.setLeftLayoutClickListener(view -> finish());
	}

	@OnClick({
			R.id.layout_scan
	}) public void onClick() { // 扫码
		new PermissionsMangerUtils(context, "scan", () -> {
			Intent intent = new Intent(PayScanActivity.this, CaptureActivity.class);
			ZxingConfig config = new ZxingConfig();
			config.setORCode(true);
			intent.putExtra("zxingConfig", config);
			startActivityForResult(intent, 11);
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A successful scan with no data intent does nothing, a cancel shows a toast whatever the
		// request code was, and any other outcome shows a failure toast.
		if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
			if (data != null) {
				String filled = data.getStringExtra("codedContent");
				Intent intent = new Intent();
				intent.putExtra("code", filled);
				intent.putExtra("money", money);
				setResult(11, intent);
				finish();
			}
		} else if (resultCode == Activity.RESULT_CANCELED) {
			Toast.makeText(context, "扫描已取消", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(context, "扫描失败", Toast.LENGTH_SHORT).show();
		}
	}
}
