/*
 * Shows a dialog with the customer name, the plate and a QR code image. Glide loads the image from
 * a backend request built from the customer id and the stored union id.
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calrovex.dms.R;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.ShareUtils;

/**
 * 保养推荐弹框
 */
public class MaintenanceRecommendDialog {

    private Context context;
    private Dialog dialog;

    public MaintenanceRecommendDialog(Context context, String customer, String plate, String customerId) {
        this.context = context;
        setContentView(customer, plate, customerId);
    }

    private void setContentView(String customer, String plate, String customerId) {
        dialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_maintenance_recommend, null);
        TextView customerTxt = view.findViewById(R.id.txt_customer);
        TextView plateTxt = view.findViewById(R.id.txt_plate);

        customerTxt.setText(customer);
        plateTxt.setText(plate);

        // 显示二维码
        final String erCode = RetrofitUtil.baseUrl + "wxV2/createQrCode?type=bindWx&customerId=" + customerId + "&unionID=" + ShareUtils.getUnionId();
        ImageView imgView = view.findViewById(R.id.img_code);
        // Glide loads the image asynchronously from the URL built above, which joins
        // RetrofitUtil.baseUrl with customerId and ShareUtils.getUnionId() as query values.
        Glide.with(context).load(erCode).into(imgView);

        // The view is attached after show(), and the dialog width is then fixed to the 270dp
        // dimension.
        dialog.show();
        dialog.getWindow().setContentView(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = context.getResources().getDimensionPixelOffset(R.dimen.text_270dp);
        dialog.getWindow().setAttributes(lp);
    }
}
