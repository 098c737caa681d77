/*
 * Lists the voucher verification records for whichever of two platforms is selected and lets the
 * user verify a voucher code in two steps. The ks flag picks the endpoint for every call.
 * Switching platform therefore reloads the records from page 1 and also changes where the next
 * prepare and verify are sent. A code from the keyboard's search action or from the scanner result
 * goes to prepare, and prepare's response is shown in a confirmation dialog. Confirming sends the
 * same code to verify; a successful verify clears the input and reloads the records.
 */
package com.calrovex.dms.lf.ui.verification;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.BaseBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.verification.ThirdPartyVerificationListBean;
import com.calrovex.dms.lf.bean.verification.ThirdPartyVerificationScanBean;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.HintDialogUtils;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Third-party voucher verification (第三方核销, menu T010) for the two platforms the server routes
 * by path (dy and ks): the platform's verification records, paged; a voucher code typed or scanned
 * is prepared (certificatePrepare / getCertificatePrepare), shown, and verified after a
 * confirmation (certificateVerify / saveCertificateVerify).
 */
public class ThirdPartyVerificationActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private TextView dyTxt, ksTxt;
    private EditText inputEdt;
    private SpringView springView;
    private RecyclerView recyclerView;

    /** True for the ks platform, false for dy. */
    private boolean ks = false;
    /**
     * Reset to 1 by platform switches, pull-to-refresh and successful verifications.
     */
    private int pageNo = 1;
    private final int pageSize = 20;
    private final RecordAdapter adapter = new RecordAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_third_party_verification);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleBar = findViewById(R.id.title_bar);
        dyTxt = findViewById(R.id.txt_dy);
        ksTxt = findViewById(R.id.txt_ks);
        inputEdt = findViewById(R.id.edt_input);
        springView = findViewById(R.id.spring_view);
        recyclerView = findViewById(R.id.recycler_view);
        titleBar.setTitle("第三方核销");
        springView.setHeader(new DefaultHeader(this));
        springView.setEnableFooter(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Starts on dy, and this call also makes the first records request.
        selectPlatform(false);
    }

    /**
     * The selected label takes color_FF8113 and the other color_3C3C3C. pageNo is reset so the new
     * platform's records start at page 1, and their first page replaces the old platform's rows.
     */
    private void selectPlatform(boolean isKs) {
        ks = isKs;
        dyTxt.setTextColor(ContextCompat.getColor(this, isKs ? R.color.color_3C3C3C : R.color.color_FF8113));
        ksTxt.setTextColor(ContextCompat.getColor(this, isKs ? R.color.color_FF8113 : R.color.color_3C3C3C));
        pageNo = 1;
        request(true);
    }

    /**
     * Subscribes on the io scheduler and delivers results on the main thread, so observer
     * callbacks can touch views; list, prepare and verify requests all go through here.
     */
    private <T> void call(Observable<BaseBean<T>> observable, BaseObserver<T> observer) {
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Prepare and verify send their map as a UTF-8 JSON body built by Gson, while the records
     * request passes its map straight to the API method.
     */
    private RequestBody body(Map<String, Object> map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    private void request(boolean showLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        // ks is read when the request is built, so a later platform switch affects only later
        // requests.
        Observable<BaseBean<ThirdPartyVerificationListBean>> observable = ks
                ? RetrofitUtil.getInstance().getApiService().getKSVerifyRecordList(map)
                : RetrofitUtil.getInstance().getApiService().getVerifyRecordList(map);
        call(observable, new BaseObserver<ThirdPartyVerificationListBean>(this, showLoading) {
            @Override
            public void onSuccess(ThirdPartyVerificationListBean data) {
                springView.onFinishFreshAndLoad();
                List<ThirdPartyVerificationListBean.ListBean> items = data == null ? null : data.getList();
                if (pageNo == 1) {
                    adapter.setNewData(items);
                } else if (items != null) {
                    adapter.addData(items);
                }
                if (adapter.getData().isEmpty()) {
                    adapter.setEmptyView(showEmptyView());
                }
                // The server's total is compared with the rows held. With a total of 21, load-more
                // stays armed after page 1 (20 rows) and ends after page 2 (21 rows); a null body
                // ends it at once.
                if (data == null || Integer.parseInt(CommonUtils.getNumber(data.getTotal() + "")) <= adapter.getData().size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                springView.onFinishFreshAndLoad();
                // Failure steps back so the next load-more repeats the failed page; page 1 is
                // never decremented to 0.
                if (pageNo > 1) {
                    pageNo--;
                }
                adapter.loadMoreFail();
            }
        });
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        dyTxt.setOnClickListener(v -> selectPlatform(false));
        ksTxt.setOnClickListener(v -> selectPlatform(true));
        // The keyboard's search action prepares the trimmed text, and blank input stops inside
        // prepare with a toast.
        new KeyboardSearchUtils(inputEdt).setEditorAction(() -> prepare(inputEdt.getText().toString().trim()));
        // The scanner opens from the callback handed to PermissionsMangerUtils, with the
        // flashlight shown, the gallery hidden and the ring on; its result comes back in
        // onActivityResult.
        findViewById(R.id.txt_scan).setOnClickListener(v -> new PermissionsMangerUtils(context, "scan",
                () -> ZBarCaptureActivity.launch(ThirdPartyVerificationActivity.this,
                        new ScanConfig().setShowFlashlight(true).setShowGalary(false).setNeedRing(true))));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                request(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            pageNo++;
            request(false);
        }, recyclerView);
    }

    private void prepare(String code) {
        // An empty code makes no request, only a toast asking for a code.
        if (StringUtils.isEmpty(code)) {
            Toast.makeText(context, "请输入券码", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        // The body carries only the code, and the endpoint depends on ks at this moment.
        Observable<BaseBean<ThirdPartyVerificationScanBean>> observable = ks
                ? RetrofitUtil.getInstance().getApiService().getCertificatePrepare(body(map))
                : RetrofitUtil.getInstance().getApiService().certificatePrepare(body(map));
        call(observable, new BaseObserver<ThirdPartyVerificationScanBean>(this, true) {
            @Override
            public void onSuccess(ThirdPartyVerificationScanBean data) {
                // With no data the dialog shows just the code; otherwise it shows the voucher
                // title and its amount after a ¥ sign.
                String info = data == null ? code
                        : StringUtils.getNullOrString(data.getTitle()) + "  ¥" + StringUtils.getNullOrStringNum(data.getAmount());
                // The confirm button runs verify with the code captured here, not the current
                // input text, so edits made while the dialog is open do not change which code is
                // verified.
                HintDialogUtils.showHintDialog(ThirdPartyVerificationActivity.this, info + "\n确定核销？", "核销", "取消",
                        (obj, type) -> verify(code));
            }
        });
    }

    private void verify(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        // The response body is not used; only success matters.
        Observable<BaseBean<Object>> observable = ks
                ? RetrofitUtil.getInstance().getApiService().saveCertificateVerify(body(map))
                : RetrofitUtil.getInstance().getApiService().certificateVerify(body(map));
        call(observable, new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object data) {
                // After a success the input is cleared and the records reload from page 1, so the
                // new verification appears without a pull.
                Toast.makeText(context, "核销成功", Toast.LENGTH_SHORT).show();
                inputEdt.setText("");
                pageNo = 1;
                request(false);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 8721 and non-null extras is used, so a
        // cancelled scan leaves the input unchanged.
        if (requestCode == 8721 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            // The scanned text is read from the extra_string extra, shown in the input and
            // prepared at once, so a scan leads straight to the confirmation dialog.
            String code = StringUtils.getNullOrString(data.getExtras().getString("extra_string"));
            inputEdt.setText(code);
            prepare(code);
        }
    }

    /** One verification: voucher title and state, then code and time. */
    private static class RecordAdapter extends BaseQuickAdapter<ThirdPartyVerificationListBean.ListBean, BaseViewHolder> {
        RecordAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, ThirdPartyVerificationListBean.ListBean item) {
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getTitle()) + "  " + StringUtils.getNullOrString(item.getStatusName()));
            helper.setText(R.id.txt_row_content, StringUtils.getNullOrString(item.getCode()) + "\n" + StringUtils.getNullOrString(item.getVerifyTime()));
        }
    }
}
