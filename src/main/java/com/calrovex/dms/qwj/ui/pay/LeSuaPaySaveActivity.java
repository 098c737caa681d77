/*
 * Shows a collection code on two cards. Each card has the payee, the amount, the current time and
 * the same QR bitmap drawn from payinfo. The time is taken once at setup, so both cards show the
 * same moment. Tapping the save view renders the layout view to a bitmap and inserts it into the
 * device's image store, with a toast for either outcome.
 */
package com.calrovex.dms.qwj.ui.pay;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The LeSua collection code to save (乐刷收款码), with the same extras as the other code screens:
 * "account" (the payee), "money" and "payinfo" (the code's content). "保存" saves the code card
 * to the gallery. Payment is not served by this build, so no payment is reported here.
 */
public class LeSuaPaySaveActivity extends BaseActivity {

    MyTitleBar titleView;
    LinearLayout saveLayout;
    LinearLayout layout;
    TextView savePayeeTxt;
    TextView saveMoneyTxt;
    ImageView saveImg;
    TextView payeeTxt;
    TextView moneyTxt;
    ImageView img;
    TextView timeTxt;
    TextView timeTxt1;

    private String payee = "";
    private String money = "";
    private String payinfo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_le_sua_pay_save);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        payee = StringUtils.getNullOrString(extras.getString("account"));
        money = StringUtils.getNullOrString(extras.getString("money"));
        payinfo = StringUtils.getNullOrString(extras.getString("payinfo"));
    }

    @Override
    protected void initData() {
        titleView.setTitle("收款码");
        // Formatted to the second in the device's default time zone; it is not updated afterwards.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        payeeTxt.setText(payee);
        savePayeeTxt.setText(payee);
        moneyTxt.setText("¥" + money);
        saveMoneyTxt.setText("¥" + money);
        timeTxt.setText(time);
        timeTxt1.setText(time);
        if (!StringUtils.isEmpty(payinfo)) {
            // One bitmap serves both images; with an empty payinfo both stay blank.
            Bitmap code = CodeCreator.createQRCode(payinfo, 400, 400, null);
            img.setImageBitmap(code);
            saveImg.setImageBitmap(code);
        }
        // The save card is laid out off screen only to be drawn into the saved picture.
        saveLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
    }

    /**
     * Any view other than the save button is ignored. Each tap inserts a new picture.
     */
    public void onClick(View view) {
        if (view.getId() != R.id.txt_save) {
            return;
        }
        Bitmap bitmap = CommonUtils.viewToBitmap(layout);
        // insertImage returns the new item's URI as a string, or null when the insert fails; that
        // null selects the failure toast. The title is fixed, and the payee becomes the picture's
        // description.
        String uri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "lesua_pay", payee);
        Toast.makeText(context, uri == null ? "保存失败" : "保存成功", Toast.LENGTH_SHORT).show();
    }
}
