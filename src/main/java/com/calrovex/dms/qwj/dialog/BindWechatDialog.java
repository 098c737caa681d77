/*
 * Shows a center dialog with a QR code image loaded from the server, and tells the caller through
 * onConfirm whenever the dialog closes. The constructor builds the frame, adds an empty square
 * ImageView, hides cancel and registers the dismiss listener. Only then does it call queryCode,
 * whose response is decoded into a bitmap on the main thread. Every way of closing goes through
 * dismiss, whether the 完成 button, back, or a touch outside when that is allowed, and so fires the
 * same callback with empty arguments.
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Dialog, shown as soon as it is built, with the QR code (createQrCode) that the owner scans to
 * bind WeChat to the order's car. Closing it calls onConfirm so the caller reloads the binding.
 */
public class BindWechatDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout contentLayout;
    private TextView titleTxt;
    private TextView messageTxt;
    private TextView cancelTxt;
    private TextView okTxt;

    private IDialogInterface iDialogInterface;
    private ImageView codeImg;

    public BindWechatDialog(Context context, boolean cancelable, String orderId, IDialogInterface iDialogInterface) {
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        initFrame("微信扫码绑定");
        setMessage("请车主使用微信扫描二维码完成绑定");
        // cancelable only controls whether a touch outside closes the dialog.
        dialog.setCanceledOnTouchOutside(cancelable);
        codeImg = new ImageView(context);
        // The image is a square whose side is the text_200dp dimension, in pixels.
        int size = context.getResources().getDimensionPixelSize(R.dimen.text_200dp);
        contentLayout.addView(codeImg, new LinearLayout.LayoutParams(size, size));
        // With cancel hidden, 完成 is the only button. It just dismisses, and the dismiss listener
        // reports the close.
        cancelTxt.setVisibility(View.GONE);
        okTxt.setText("完成");
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Fires on every dismissal with empty arguments, so the caller cannot tell from
                // them how the dialog closed.
                if (BindWechatDialog.this.iDialogInterface != null) {
                    BindWechatDialog.this.iDialogInterface.onConfirm("", "");
                }
            }
        });
        queryCode(orderId);
    }

    /**
     * Builds the dialog frame (title, message, form rows, cancel and OK) and shows it.
     */
    private void initFrame(String title) {
        dialog = new Dialog(context, R.style.customDialog);
        View view = View.inflate(context, R.layout.dialog_center_form, null);
        titleTxt = view.findViewById(R.id.txt_title);
        messageTxt = view.findViewById(R.id.txt_message);
        contentLayout = view.findViewById(R.id.layout_content);
        cancelTxt = view.findViewById(R.id.txt_cancel);
        okTxt = view.findViewById(R.id.txt_ok);
        titleTxt.setText(title);
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                onCancel();
            }
        });
        okTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                onOk();
            }
        });
        dialog.setContentView(view);
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 5 / 6;
        dialog.getWindow().setAttributes(lp);
    }

    private void setMessage(String message) {
        messageTxt.setVisibility(View.VISIBLE);
        messageTxt.setText(message);
    }

    private void onCancel() {
        dialog.dismiss();
    }

    private void onOk() {
        dialog.dismiss();
    }

    private void queryCode(String orderId) {
        Map<String, Object> map = new HashMap<>();
        // Asks for a code of type "bindWx" tied to this order id.
        map.put("type", "bindWx");
        map.put("orderId", orderId);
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
                        // The body is read as raw image bytes. decodeStream returns null for data
                        // it cannot decode, and then the image stays empty and no message is
                        // shown.
                        Bitmap bitmap = BitmapFactory.decodeStream(body.byteStream());
                        // Closing releases the response once its stream has been read.
                        body.close();
                        if (bitmap != null) {
                            codeImg.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed request or stream a toast is shown, and the dialog stays
                        // open with an empty image.
                        Toast.makeText(context, "二维码获取失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
