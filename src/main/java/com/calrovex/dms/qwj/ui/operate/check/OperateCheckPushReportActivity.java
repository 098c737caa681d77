/*
 * Screen for sending a check report to a car owner. The sheet id, report url and a type come from
 * the extras, and on start the presenter is asked for push details. The "wechat" reply fills in
 * the car logo, plate and model, draws a QR code of the report url, and styles the push button by
 * whether the owner has WeChat bound. The WeChat layout shares the url. The push button chooses
 * one of three presenter calls based on the type, and a "send" reply shows a success toast. The
 * pushObject field links the two steps: the push button does nothing until the details have
 * loaded.
 */
package com.calrovex.dms.qwj.ui.operate.check;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.check.OperateCheckPushObject;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperateCheckPresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BorderTextView;
import com.calrovex.dms.views.MyTitleBar;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.util.HashMap;
import java.util.Map;

public class OperateCheckPushReportActivity extends BaseMvpActivity<OperateCheckPresenter> implements ILoadView {
    @BindView(R.id.title_view)
    MyTitleBar titleView;
    @BindView(R.id.img_car)
    ImageView carImg;
    @BindView(R.id.txt_car_number)
    TextView carNumberTxt;
    @BindView(R.id.txt_car_model)
    BorderTextView carInfoTxt;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.txt_push)
    TextView pushTxt;

    /**
     * Each of these stays null if its extra is missing. intentType picks both the detail request's
     * variant and the push call.
     */
    private String id, url, intentType;

    private OperateCheckPushObject pushObject;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so the base class's onCreate already sees
        // this layout.
        setContentView(R.layout.activity_operate_check_push_report);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperateCheckPresenter createPresenter() {
        return new OperateCheckPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("id")) id = extras.getString("id");
        if (extras.containsKey("url")) url = extras.getString("url");
        if (extras.containsKey("type")) intentType = extras.getString("type");
    }

    @Override
    protected void initData() {
        titleView.setTitle("推送报告");
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        // The status bar is transparent and fitsSystemWindows is false, so the content draws
        // underneath it. A top margin equal to the status-bar height moves the title below it. The
        // cast assumes the title's parent is a LinearLayout.
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(params);
        checkDetail();
    }

    /**
     * The same id is sent under "id", "sheetId" and "sheetID". Those cover every key spelling the
     * push calls below use for the same id.
     */
    private void checkDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("sheetId", id);
        map.put("sheetID", id);
        mvpPresenter.weChatPresentation(map, intentType);
    }

    @Override
    protected void setListener() {
        // The title bar's right-hand area closes the screen.
        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void loadData(Object value, String type) {
        switch (type) {
            case "wechat":
                pushObject = (OperateCheckPushObject) value;
                CommonUtils.loadCheckCarImg(this, pushObject.getLogo(), carImg);
                carNumberTxt.setText(pushObject.getPlateNumber());
                carInfoTxt.setText(pushObject.getCarModel());
                // Makes a square QR code of the report url, with a side of R.dimen.text_180dp
                // converted to pixels, and no logo.
                int width = getResources().getDimensionPixelOffset(R.dimen.text_180dp);
                Bitmap bitmap = CodeCreator.createQRCode(url, width, width, null);
                img.setImageBitmap(bitmap);
                // A blue button with white text means the owner has WeChat bound and a push is
                // possible. A grey button with dark text means it is not.
                if (pushObject.isBindWeChat()) {
                    pushTxt.setBackgroundResource(R.drawable.shape_corner_5dp_3f90f7_bg);
                    pushTxt.setTextColor(getResources().getColor(R.color.white));
                } else {
                    pushTxt.setBackgroundResource(R.drawable.shape_corner_5dp_f4f5f7_bg);
                    pushTxt.setTextColor(getResources().getColor(R.color.color_3C3C3C));
                }
                break;
            case "send":
                Toast.makeText(context, "推送成功", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void loadFail(String msg, String type) {

    }

    @OnClick({R.id.layout_wechat, R.id.txt_push})
    public void onClick(View view) {
        // Repeated taps on the same view id are dropped here, on top of the binding's own
        // debouncing.
        if (NoDoubleClickUtils.isDoubleClick(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.layout_wechat:
                CommonUtils.shareWX(this, 1, "您收到一份检测单报告", url, "点击查看完整报告");
                break;
            case R.id.txt_push:
                // Until the "wechat" reply has set pushObject, tapping push does nothing.
                if (pushObject == null) break;
                if (pushObject.isBindWeChat()) {
                    Map<String, String> map = new HashMap<>();
                    // Routing: an empty type calls sendWeChatPresentation with "id" and "sheetId".
                    // "check" calls pushWorkingReport with only "sheetID". Any other value calls
                    // pushCompleteReport with only "sheetId". For example, type "check" with id 42
                    // sends {sheetID: 42}.
                    if(StringUtils.isEmpty(intentType)){
                        map.put("id", id);
                        map.put("sheetId", id);
                        mvpPresenter.sendWeChatPresentation(map, intentType);
                    }else if(intentType.equals("check")){
                        map.put("sheetID", id);
                        mvpPresenter.pushWorkingReport(map);
                    }else{
                        map.put("sheetId", id);
                        mvpPresenter.pushCompleteReport(map);
                    }
                } else {
                    // An owner without WeChat bound must scan the QR code the first time, and the
                    // toast says so.
                    Toast.makeText(context, "该车主未关联微信，首次需要扫码获取报告", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
