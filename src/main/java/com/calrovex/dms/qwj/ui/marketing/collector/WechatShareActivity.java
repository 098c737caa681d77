/*
 * Shows one campaign as a share card, with name, date range, content, picture and a QR code, from
 * a WechatShareObject passed under "data", and can save that card as an image. initData fills the
 * card. Glide fetches the QR image from a server URL built from the base URL, the current union
 * and user IDs and the object's ID, and a group badge shows for some group types. Saving renders
 * the card's layout to a bitmap once the file permission helper runs its callback.
 */
package com.calrovex.dms.qwj.ui.marketing.collector;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.WechatShareObject;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.MarketingPresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.FileUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

public class WechatShareActivity extends BaseMvpActivity<MarketingPresenter> implements ILoadView {

    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.img)
    ImageView img;//图片
    @BindView(R.id.img_code)
    ImageView codeImg;//二维码
    @BindView(R.id.img_group)
    ImageView groupImg;//拼团
    @BindView(R.id.txt_title)
    TextView titleTxt;//标题
    @BindView(R.id.txt_date)//时间
            TextView dateTxt;
    @BindView(R.id.txt_content)
    TextView contentTxt;//内容

    /**
     * Replaced by the "data" extra when present; otherwise this fresh object is what initData
     * reads.
     */
    private WechatShareObject shareObject = new WechatShareObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_collector_share);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MarketingPresenter createPresenter() {
        return new MarketingPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("data")) {
            shareObject = (WechatShareObject) extras.getSerializable("data");
        }
    }

    @Override
    protected void initData() {
        titleView.setTitle("分享到微信");
        titleTxt.setText(shareObject.getActivityName());
        // Each time string must have at least ten characters, since only its first ten are kept;
        // the two parts are joined with "~".
        dateTxt.setText(shareObject.getStartTime().substring(0, 10) + "~" + shareObject.getEndTime().substring(0, 10));
        contentTxt.setText(shareObject.getActivityContent());
        Glide.with(this).load(shareObject.getImg()).into(img);
        // The QR image is loaded from this URL, whose query carries the union ID, the user ID and
        // this object's ID as goodsId.
        String code = RetrofitUtil.baseUrl + "openH5ShareQrCode/shareQrCode?path=pages/activity/jkDetail&bizType=2&unionId=" + ShareUtils.getUnionId()
                + "&uid=" + ShareUtils.getUserId() + "&goodsId=" + shareObject.getID();
        // The badge shows for any non-empty group type other than "0"; for example "1" shows it,
        // while "0" or an empty string hides it.
        if (!StringUtils.isEmpty(shareObject.getGroupType()) && !"0".equals(shareObject.getGroupType())) {
            groupImg.setVisibility(View.VISIBLE);
        } else {
            groupImg.setVisibility(View.GONE);
        }
        Glide.with(this).load(code).into(codeImg);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @OnClick({R.id.txt_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_save:
                new PermissionsMangerUtils(context, "file", () -> {
                    // The whole card layout, not the screen, is rendered, and a non-null return
                    // from saveImageToFile is taken as success.
                    Bitmap bmp = CommonUtils.viewToBitmap(layout);
                    if (null != FileUtils.saveImageToFile(this, bmp)) {
                        Toast.makeText(context, "图片保存成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "图片保存失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
        }
    }

    @Override
    public void loadData(Object data, String type) {
        switch (type) {

        }
    }

    @Override
    public void loadFail(String message, String type) {

    }
}
