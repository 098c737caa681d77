/*
 * Looks up change coupons by a typed or scanned code and verifies a listed coupon once the user
 * confirms. The keyboard search action and the scan result both lead to query, which puts each
 * coupon found at the top of the adapter, so repeated lookups stack up with the newest first.
 * Tapping a row opens a confirm dialog whose OK calls verify. When the server accepts, the row is
 * removed and the same code is looked up again, so a fresh copy of the coupon comes back at the
 * top.
 */
package com.calrovex.dms.lf.ui.settlement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.settlement.CouponDetailObject;
import com.calrovex.dms.qwj.utils.HintDialogUtils;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Change-coupon verification (找零券核销, menu M055): a coupon code typed or scanned is looked up
 * with getCouponDetail and listed; tapping a listed coupon verifies it (couponVerification) after
 * a confirmation.
 */
public class CouponVerificationListActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private EditText inputEdt;
    private RecyclerView recyclerView;

    /**
     * Created along with the activity, so it already exists when initData attaches it and
     * setListener registers the click handler on it.
     */
    private final CouponAdapter adapter = new CouponAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coupon_verification_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleBar = findViewById(R.id.title_bar);
        inputEdt = findViewById(R.id.edt_input);
        recyclerView = findViewById(R.id.recycler_view);
        titleBar.setTitle("找零券核销");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        // The keyboard's search key runs a lookup with the trimmed text. An empty field stops
        // inside query with a hint.
        new KeyboardSearchUtils(inputEdt).setEditorAction(() -> query(inputEdt.getText().toString().trim()));
        // The scan screen opens only after the permission helper runs its callback for the "scan"
        // key. The screen shows the flashlight, hides the gallery and rings on success, and its
        // answer comes back in onActivityResult.
        findViewById(R.id.txt_scan).setOnClickListener(v -> new PermissionsMangerUtils(context, "scan",
                () -> ZBarCaptureActivity.launch(CouponVerificationListActivity.this,
                        new ScanConfig().setShowFlashlight(true).setShowGalary(false).setNeedRing(true))));
        adapter.setOnItemClickListener((a, view, position) -> {
            // The coupon is captured when the row is tapped, so the dialog's OK verifies that same
            // object even if rows are added above it before the user confirms.
            CouponDetailObject coupon = adapter.getItem(position);
            HintDialogUtils.showHintDialog(this, "确定核销该券？", "确定", "取消", (obj, type) -> verify(coupon));
        });
    }

    private void query(String code) {
        // A blank code never reaches the server, whether it was typed or came back empty from a
        // scan.
        if (StringUtils.isEmpty(code)) {
            Toast.makeText(context, "请输入券码", Toast.LENGTH_SHORT).show();
            return;
        }
        RetrofitUtil.getInstance().getApiService().getCouponDetail(code)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CouponDetailObject>(this, true) {
                    @Override
                    public void onSuccess(CouponDetailObject data) {
                        // A successful call with no body means no coupon matches the code, so the
                        // list is left unchanged.
                        if (data == null) {
                            Toast.makeText(context, "未找到该券", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The coupon is inserted at position 0 and the list is not replaced, so
                        // earlier results stay below it. Looking up the same code twice shows it
                        // twice.
                        adapter.addData(0, data);
                    }
                });
    }

    private void verify(CouponDetailObject coupon) {
        Map<String, Object> map = new HashMap<>();
        map.put("couponCode", StringUtils.getNullOrString(coupon.getCouponCode()));
        RetrofitUtil.getInstance().getApiService().couponVerification(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this, true) {
                    @Override
                    public void onSuccess(Object data) {
                        Toast.makeText(context, "核销成功", Toast.LENGTH_SHORT).show();
                        // The coupon is read again so its row shows the new state.
                        int index = adapter.getData().indexOf(coupon);
                        if (index >= 0) {
                            adapter.remove(index);
                        }
                        query(coupon.getCouponCode());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 8721 that came back RESULT_OK with extras is handled. A
        // cancelled scan changes nothing.
        if (requestCode == 8721 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            String code = StringUtils.getNullOrString(data.getExtras().getString("extra_string"));
            // The scanned code is also written into the field, so a later keyboard search repeats
            // the same lookup.
            inputEdt.setText(code);
            query(code);
        }
    }

    /** One coupon: code and name, then amount, state and validity. */
    private static class CouponAdapter extends BaseQuickAdapter<CouponDetailObject, BaseViewHolder> {
        CouponAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponDetailObject item) {
            // The shared two-line row layout is used. Every field goes through getNullOrString or
            // getNullOrStringNum before it is joined, and the newline in the content puts the end
            // time on a line of its own.
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getCouponCode()) + "  " + StringUtils.getNullOrString(item.getName()));
            helper.setText(R.id.txt_row_content, "¥" + StringUtils.getNullOrStringNum(item.getMoney()) + "  "
                    + StringUtils.getNullOrString(item.getStateName()) + "\n" + StringUtils.getNullOrString(item.getEndTime()));
        }
    }
}
