/*
 * Shows a QR payment code for a settlement amount, lets the user switch between WeChat and Alipay,
 * and polls the payment status until it succeeds. getBundleExtras reads the PayIntentObject and
 * the work-order beans. initData adjusts the status bar and calls initView, which colours the
 * screen and requests a code through the presenter. A "pay" result draws the QR image, stores
 * bizOrderNo and schedules mTimeCounterRunnable two seconds later to check the status. A failed
 * "result" schedules another check, and a successful one opens the success screen, either directly
 * or after the coupon step when sheetId is set.
 */
package com.calrovex.dms.qwj.ui.pay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.repair.OperateOrderSettleSucActivity;
import com.calrovex.dms.bean.OperateWorkOrderRepairListBean;
import com.calrovex.dms.bean.OperateWorkOrderSaleListBean;
import com.calrovex.dms.bean.OperateWorkOrderWashCarListBean;
import com.calrovex.dms.bean.PayIntentObject;
import com.calrovex.dms.bean.PaymentResultObject;
import com.calrovex.dms.bean.operate.OperateSettleCouponObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.adapter.operate.OperateSettleCouponActivity;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.dialog.OperateSettleCouponDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.PayPresenter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.yzq.zxinglibrary.encode.CodeCreator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 收款码界面
 */
public class OperateSettlePayActivity extends BaseMvpActivity<PayPresenter> implements ILoadView {

    MyTitleBar titleView;
    LinearLayout layout;
    TextView moneyTxt;
    TextView msgTxt;
    ImageView img;
    TextView titleTxt;

    /**
     * Replaced by the "pay" extra when that key is present; otherwise this default object supplies
     * the amount and pay type.
     */
    private PayIntentObject intentObject = new PayIntentObject();

    /**
     * Created in showCouponDialog; onActivityResult later pushes the coupons chosen on the picker
     * screen into it.
     */
    private OperateSettleCouponDialog couponDialog;
    /**
     * These four beans are read from the intent and passed on unchanged to the success screen; any
     * extra that is absent stays null.
     */
    private OperateWorkOrderRepairListBean.ItemsBean data;
    private OperateWorkOrderWashCarListBean.ItemsBean dataWash;
    private OperateWorkOrderSaleListBean.ItemsBean dataSale;
    private OperateWorkOrderRepairListBean.ItemsBean dataMaintenance;
    private String id;

    /**
     * Order number from the latest "pay" response; each status poll sends it.
     */
    private String bizOrderNo;
    /**
     * A non-empty value sends a successful payment through the coupon step; an empty one goes
     * straight to the success screen.
     */
    private String sheetId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_settle_pay);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this, this,false);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);

        // Guarded by containsKey so that a missing extra keeps the default object instead of null.
        if (extras.containsKey("pay"))
            intentObject = (PayIntentObject) extras.getSerializable("pay");

        Intent intent = getIntent();
        data = (OperateWorkOrderRepairListBean.ItemsBean) intent.getSerializableExtra("data");
        dataWash = (OperateWorkOrderWashCarListBean.ItemsBean) intent.getSerializableExtra("dataWash");
        dataSale = (OperateWorkOrderSaleListBean.ItemsBean) intent.getSerializableExtra("dataSale");
        dataMaintenance = (OperateWorkOrderRepairListBean.ItemsBean) intent.getSerializableExtra("dataMaintenance");
        id = intent.getStringExtra("id");
        sheetId = intent.getStringExtra("sheetId");
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();

        // The status bar is transparent and the window does not fit system windows, so the title
        // gets a top margin equal to the status bar height to sit below it; the cast requires a
        // LinearLayout parent.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(params);

        titleView.setTitle("收款码");
        moneyTxt.setText(intentObject.getAmount());

        // initView also requests the first payment code.
        initView(intentObject.getPayType());
    }

    /**
     * Sends the current biz id, pay type, parameter info and amount; it runs on every switch of
     * pay type, so each switch requests a fresh code.
     */
    private void createPayCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("bizID", intentObject.getBizID());
        map.put("payType", intentObject.getPayType());
        map.put("paramInfo", intentObject.getParamInfo());
        map.put("amount", intentObject.getAmount());

        mvpPresenter.createPayCode(map);
    }

    private void initView(String type) {
        // The title acts as a toggle and shows the other payment method
        boolean isWechat = type.equals("微信");
        // The title shows the icon of the other method, because tapping it switches to that
        // method.
        Drawable drawable = getResources().getDrawable(isWechat ? R.mipmap.icon_alipay : R.mipmap.icon_wechatpay);
        titleTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        if (isWechat) {
            layout.setBackgroundResource(R.color.color_2AAE67);
            msgTxt.setText("打开微信扫一扫，向我付钱");
            titleTxt.setText("支付宝收款码");
        } else {
            layout.setBackgroundResource(R.color.color_1578FF);
            msgTxt.setText("打开支付宝扫一扫，向我付钱");
            titleTxt.setText("微信收款码");
        }

        // For example, type "微信" gives a green background, the text "支付宝收款码" on the toggle, and a
        // code request with payType "微信".
        createPayCode();
    }

    @Override
    protected void setListener() {
        // Back only finishes the activity; onDestroy then cancels any pending poll.
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Results are dispatched by tag. Unknown tags are ignored.
     */
    @Override
    public void loadData(Object result, String tag) {
        switch (tag) {
            case "pay"://支付
                PaymentResultObject paymentResultObject = (PaymentResultObject) result;

                //生成二维码
                int dimen = getResources().getDimensionPixelOffset(R.dimen.text_180dp);
                final Bitmap b = CodeCreator.createQRCode(paymentResultObject.getPayInfo(), dimen, dimen, null);
                img.setImageBitmap(b);

                bizOrderNo = paymentResultObject.getBizOrderNo();

                // Removing before posting keeps at most one poll pending; switching pay type
                // produces a new "pay" result and would otherwise queue another poll.
                mHandler.removeCallbacks(mTimeCounterRunnable);
                mHandler.postDelayed(mTimeCounterRunnable, 2000);
                break;

            case "result"://支付结果
                // Without a sheetId, the success screen opens and this activity finishes; with
                // one, polling stops and the coupon list decides the next step, and this activity
                // stays open.
                if (StringUtils.isEmpty(sheetId)) {
                    readyGoResult();
                } else {
                    mHandler.removeCallbacks(mTimeCounterRunnable);
                    operateSettleCouponList();
                }
                break;

        }
    }

    private void operateSettleCouponList() {
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", sheetId);

        BaseObserver<ArrayList<OperateSettleCouponObject>> observer = new BaseObserver<ArrayList<OperateSettleCouponObject>>(this, true) {
            @Override
            public void onSuccess(ArrayList<OperateSettleCouponObject> listObject) {
                // A null or empty coupon list skips the dialog.
                if (listObject == null || listObject.size() == 0) {
                    readySuccessActivity();
                    return;
                }

                // Only the first returned coupon goes into the dialog.
                ArrayList<OperateSettleCouponObject> listDialog = new ArrayList<>();
                listDialog.add(listObject.get(0));

                showCouponDialog(listDialog);
            }
        };
        // The request runs on the io scheduler, and the observer runs on the main thread so its
        // callbacks can show dialogs and start activities.
        RetrofitUtil.getInstance().getApiService().operateSettleCouponList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Unlike readyGoResult, this does not finish the activity, so it remains on the back stack
     * under the success screen.
     */
    public void readySuccessActivity() {
        Intent intent = new Intent(this, OperateOrderSettleSucActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("dataWash", dataWash);
        intent.putExtra("dataSale", dataSale);
        intent.putExtra("dataMaintenance", dataMaintenance);
        intent.putExtra("id", id);
        startActivity(intent);

        mHandler.removeCallbacks(mTimeCounterRunnable);
    }

    private void showCouponDialog(final ArrayList<OperateSettleCouponObject> listObject) {
        // An empty type grants the coupon ids given as object, "cancel" skips coupons, and any
        // other type opens the coupon picker with request code 0.
        couponDialog = new OperateSettleCouponDialog(this, listObject, new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String type) {
                if (StringUtils.isEmpty(type)) {
                    operateSettleGiveCoupon(object.toString());
                } else {
                    if (type.equals("cancel")) {
                        readySuccessActivity();
                    } else {
                        Intent intent = new Intent(context, OperateSettleCouponActivity.class);
                        intent.putExtra("sheetId", sheetId);
                        intent.putExtra("couponId", listObject.get(0).getId());
                        startActivityForResult(intent, 0);
                    }
                }
            }
        });
    }

    /**
     * On success the flow continues to the success screen; no failure handling is defined here.
     */
    private void operateSettleGiveCoupon(String ids) {
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", sheetId);
        map.put("ids", ids);

        BaseObserver<Object> observer = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object object) {
                readySuccessActivity();
            }
        };
        RetrofitUtil.getInstance().getApiService().operateSettleGiveCoupon(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void onClick(View view) {
        // Taps on the same view id in quick succession are dropped here, in addition to the
        // debouncing in the view binding.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_title:
                // Flips the type, so "微信" becomes "支付宝" and any other value becomes "微信"; initView
                // then recolours the screen and requests a new code.
                intentObject.setPayType(intentObject.getPayType().equals("微信") ? "支付宝" : "微信");
                initView(intentObject.getPayType());
                break;
        }
    }

    /**
     * Stops polling, opens the success screen with the same extras as readySuccessActivity, and
     * finishes this activity so Back does not return to the QR code.
     */
    private void readyGoResult() {
        mHandler.removeCallbacks(mTimeCounterRunnable);

        Intent intent = new Intent(this, OperateOrderSettleSucActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("dataWash", dataWash);
        intent.putExtra("dataSale", dataSale);
        intent.putExtra("dataMaintenance", dataMaintenance);
        intent.putExtra("id", id);
        startActivity(intent);

        mHandler.removeCallbacks(mTimeCounterRunnable);
        finish();
    }

    /**
     * Bound to the main looper, so every poll runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Each run makes one status check. A failed "result" posts the check again after 2000 ms, so a
     * code shown at 0 s is checked at 2 s, 4 s, 6 s and so on, until a check succeeds or the
     * activity is destroyed.
     */
    private Runnable mTimeCounterRunnable = new Runnable() {
        @Override
        public void run() {
            Map<String, Object> map = new HashMap<>();
            // Only ever posted after a "pay" result has set bizOrderNo.
            map.put("bizOrderNo", bizOrderNo);

            mvpPresenter.checkPayStatus(map);
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Without this, a pending poll could fire after the activity is gone.
        mHandler.removeCallbacks(mTimeCounterRunnable);
    }

    @Override
    public void loadFail(String message, String tag) {
        // Only status-check failures restart polling; failures under any other tag are ignored.
        switch (tag) {
            case "result"://支付结果
                mHandler.removeCallbacks(mTimeCounterRunnable);
                mHandler.postDelayed(mTimeCounterRunnable, 2000);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            // Only result code 28 is handled, and it must carry the "checks" list; the request
            // code is not checked.
            case 28:
                Bundle extras = data.getExtras();
                ArrayList<OperateSettleCouponObject> listDialog = (ArrayList<OperateSettleCouponObject>) extras.getSerializable("checks");

                // couponDialog is set at this point, because the picker is opened only from that
                // dialog's callback.
                couponDialog.setNewData(listDialog);
                break;

        }
    }
}
