/*
 * Shows a WeChat binding QR code for a customer and refreshes the binding display once the dialog
 * closes. Both public methods call showCode with a binding type and an OnDismissListener. showCode
 * opens the dialog at once and fills its image when the createWechatCode request returns. Closing
 * the dialog in any way triggers queryCustomer, whose BaseObserver then updates the given view
 * from the customer's open id: wechatCode uses the official-account id on a text view, and
 * wechatCodeV2 uses the V2 mini-program id on an image view.
 */
package com.calrovex.dms.qwj.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateCarCustomerDetailsBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * Binds a customer's WeChat (official account, or the V2 mini program): shows the binding QR code
 * ({@code createQrCode}) for the customer to scan; when it is closed, the customer is read again
 * and the binding shown (nickname or "绑定", coloured or grey icon).
 */
public class WechatBindUtils {

    private final Context context;

    public WechatBindUtils(Context context) {
        this.context = context;
    }

    /** Official-account binding, shown on the text view. */
    public void wechatCode(final String customerId, final TextView textView) {
        showCode(customerId, "bindWx", new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The customer is read again on every close, because the dialog itself never
                // learns whether the scan succeeded.
                queryCustomer(customerId, new BaseObserver<OperateCarCustomerDetailsBean>(context, true) {
                    @Override
                    public void onSuccess(OperateCarCustomerDetailsBean bean) {
                        String openId = bean.getCustomerInfo().getWxOpenID();
                        // An empty open id means not bound, so the label shows the literal 绑定 with
                        // the grey icon; otherwise it shows the stored nickname with the coloured
                        // icon.
                        textView.setText(StringUtils.isEmpty(openId) ? "绑定" : bean.getCustomerInfo().getWxNickName());
                        Drawable drawable = context.getResources().getDrawable(StringUtils.isEmpty(openId) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
                        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    }
                });
            }
        });
    }

    /** Mini-program (V2) binding, shown on the icon. */
    public void wechatCodeV2(final String customerId, final ImageView imageView) {
        showCode(customerId, "bindWxV2", new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                queryCustomer(customerId, new BaseObserver<OperateCarCustomerDetailsBean>(context, true) {
                    @Override
                    public void onSuccess(OperateCarCustomerDetailsBean bean) {
                        String openId = bean.getCustomerInfo().getWxMiniV2OpenID();
                        imageView.setImageResource(StringUtils.isEmpty(openId) ? R.mipmap.icon_wechat_hui1 : R.mipmap.icon_wechat1);
                    }
                });
            }
        });
    }

    private void showCode(String customerId, String type, DialogInterface.OnDismissListener onClosed) {
        // The image view is created before the request so the dialog can show at once; onNext
        // later sets the bitmap on this same view.
        final ImageView codeImg = new ImageView(context);
        // A minimum size keeps the dialog from collapsing while the image is still empty.
        int size = context.getResources().getDimensionPixelSize(R.dimen.text_200dp);
        codeImg.setMinimumWidth(size);
        codeImg.setMinimumHeight(size);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("微信扫码绑定")
                .setMessage("请客户使用微信扫描二维码完成绑定")
                .setView(codeImg)
                .setPositiveButton("完成", null)
                .create();
        dialog.setOnDismissListener(onClosed);
        dialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("customerId", customerId);
        RetrofitUtil.getInstance().getApiService().createWechatCode(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        // The body is decoded as an image and then closed; a body that does not
                        // decode gives null, and the view stays blank.
                        Bitmap bitmap = BitmapFactory.decodeStream(body.byteStream());
                        body.close();
                        if (bitmap != null) {
                            codeImg.setImageBitmap(bitmap);
                        }
                    }

                    // Errors are ignored, so the dialog stays open with an empty image until the
                    // user closes it.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void queryCustomer(String customerId, BaseObserver<OperateCarCustomerDetailsBean> observer) {
        Map<String, Object> map = new HashMap<>();
        // The same customer id is sent under both the id and the customerId keys.
        map.put("id", customerId);
        map.put("customerId", customerId);
        RetrofitUtil.getInstance().getApiService().queryOperateCarCustomerDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
