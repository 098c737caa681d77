/*
 * Shows one customer's member and vehicle details, looked up by the "customerId" extra in the
 * launching intent. Every onResume sends queryOperateCustomerDetails with that id. The observer
 * made for that request fills the bound views on the main thread, using "暂无" for blank text, a tag
 * flow for labels and an image grid built from a comma-separated string. Because the query runs
 * again on each resume, coming back from the edit screen that the title bar's right button opens
 * shows fresh data. The other listeners close the page, copy the phone number on screen, and open
 * or close the extra-info section.
 */
package com.calrovex.dms.activitys.operate.car_customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.CustomerLabel;
import com.calrovex.dms.bean.OperateCustomerDetailsBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.adapter.LoadImgGridAdapter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyGridView;
import com.calrovex.dms.views.MyTitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/***********************************************
 * 运营中心-车管家-会员信息/车信息 页面
 ************************************************/

public class OperateCustomerInfoActivity extends BaseActivity {


    /**
     * These views are filled by OperateCustomerInfoActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate. They are package-private so that class can assign them directly, and its unbind
     * sets every one of them back to null.
     */
    @BindView(R.id.titleBar)                    MyTitleBar     titleBar;
    @BindView(R.id.tv_mobile_phone)             TextView       tvMobilePhone;                   //手机号
    @BindView(R.id.tv_customer_name)            TextView       tvCustomerName;                  //姓名
    @BindView(R.id.tv_manager_name)             TextView       tvManagerName;                   //客户经理
    @BindView(R.id.tv_add_customer_shift_show)  TextView       tvAddCustomerShiftShow;          //查看更多按钮文字
    @BindView(R.id.img_add_customer_shift_show) ImageView      imgAddCustomerShiftShow;         //查看更多按钮图片
    @BindView(R.id.layout_add_customer_shift_show) LinearLayout layoutAddCustomerShiftShow;     //查看更多点击布局

    @BindView(R.id.tv_credit_money)             TextView       tvCreditMoney;                   //信用额度
    @BindView(R.id.tv_stayInTime)               TextView       tvStayInTime;                    //滞留时间
    @BindView(R.id.tv_levelID)                  TextView       tvLevelID;                       //客户级别
    @BindView(R.id.tv_customer_source)          TextView       tvCustomerSource;                //客户来源

    @BindView(R.id.txt_staff)                   TextView       staffTxt;                        //员工
    @BindView(R.id.txt_customer)                TextView       customerTxt;                     //客户

    @BindView(R.id.tv_customer_type)            TextView       tvCustomerType;                  //客户类型
    @BindView(R.id.tv_unit_name)                TextView       tvUnitName;                      //单位名称
    @BindView(R.id.tv_birthday)                 TextView       tvBirthday;                      //生日
    @BindView(R.id.tv_customer_comment)         TextView       tvCustomerComment;               //备注
    @BindView(R.id.tv_customer_store)           TextView       customerStoreTxt;                //注册门店
    @BindView(R.id.tyre_label)                  TagFlowLayout  tyreLabel;                       //客户标签
    @BindView(R.id.view_carimgs)                MyGridView     carimgsView;                     //车图片
    @BindView(R.id.scrollView)                  NestedScrollView scrollView;
    @BindView(R.id.layout_isClick)              RelativeLayout layoutIsClick;
    @BindView(R.id.layout_more)                 LinearLayout   layoutMore;                      //更多信息布局
    /**
     * ID type, ID number, region and street address are set straight from the response, without
     * the "暂无" fallback most other fields use.
     */
    @BindView(R.id.txt_certificate)             TextView certificateTxt;
    @BindView(R.id.txt_certificate_num)         TextView certificateNumTxt;
    @BindView(R.id.txt_area)                    TextView areaTxt;
    @BindView(R.id.txt_address)                 TextView addressTxt;
    @BindView(R.id.txt_phone_copy)              TextView phoneCopyTxt;   //复制

    /**
     * A new instance is made on every successful load, so the grid never shows images from two
     * responses at once.
     */
    private LoadImgGridAdapter adapter;             //图片

    /**
     * Holds the launching intent until getExtras reads it. The edit button later reuses this field
     * for the intent it starts, so the original intent can no longer be reached through this
     * field.
     */
    private Intent mIntent;

    /**
     * Sent as "id" in the details query and passed on to the edit screen. It is null if the caller
     * put no "customerId" extra.
     */
    private String mCustomerId;                     //跳转传值

    private BaseObserver<OperateCustomerDetailsBean> mCustomerDetailsObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields are bound before super.onCreate, so every bound view is
        // already non-null when the base class's onCreate runs.
        setContentView(R.layout.activity_operate_customer_info);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mIntent          = getIntent();

        // The caller must use exactly the key "customerId". This page passes the same value on to
        // the edit screen under "id".
        mCustomerId      = mIntent.getStringExtra("customerId");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData means both the first display and every return to
        // this page, for example after saving on the edit screen, fetch the customer again.
        customerDetailsData();
    }

    /*
     * 运营中心-车管家-客户详情 车信息   接口：queryOperateCustomerDetails
     */

    private void customerDetailsData() {
        Map<String, Object> params = new HashMap<>();
        params.put("id",mCustomerId);

        mCustomerDetailsObserver = new BaseObserver<OperateCustomerDetailsBean>(this,true) {

            @Override
            public void onSuccess(OperateCustomerDetailsBean operateCustomerDetailsBean) {

                // Each optional field shows "暂无" when StringUtils.isEmpty is true. The copy
                // listener relies on this exact placeholder to skip copying.
                tvMobilePhone.setText(StringUtils.isEmpty(operateCustomerDetailsBean.getMobilePhone())?"暂无":operateCustomerDetailsBean.getMobilePhone());
                tvCustomerName.setText(StringUtils.isEmpty(operateCustomerDetailsBean.getCustomerName())?"暂无":operateCustomerDetailsBean.getCustomerName());
                tvManagerName.setText(StringUtils.isEmpty(operateCustomerDetailsBean.getUserName())?"暂无":operateCustomerDetailsBean.getUserName());

                tvCreditMoney.setText(StringUtils.isEmpty(operateCustomerDetailsBean.getCreditMoney())?"暂无":operateCustomerDetailsBean.getCreditMoney());
                tvStayInTime.setText(StringUtils.isEmpty(operateCustomerDetailsBean.getStayInTime())?"暂无":operateCustomerDetailsBean.getStayInTime());
                  certificateTxt.setText(operateCustomerDetailsBean.getIdType());

                 certificateNumTxt.setText(operateCustomerDetailsBean.getIdCode());


                // The region is three names joined by single spaces, so province "A", city "B" and
                // area "C" display as "A B C".
                areaTxt.setText(operateCustomerDetailsBean.getProvinceName()+" "+operateCustomerDetailsBean.getCityName()+" "+operateCustomerDetailsBean.getAreaName());

                addressTxt.setText(operateCustomerDetailsBean.getAddress());

                tvLevelID.setText(StringUtils.isEmpty(operateCustomerDetailsBean.getLevelName())?"暂无":operateCustomerDetailsBean.getLevelName());
                tvCustomerSource.setText(StringUtils.isEmpty(operateCustomerDetailsBean.getName())?"暂无":operateCustomerDetailsBean.getName());
                staffTxt.setText(operateCustomerDetailsBean.getProUserName());
                customerTxt.setText(operateCustomerDetailsBean.getProCustomerName());
                // Only type 1 is shown as an individual ("个人"). Any other value, such as 0 or 2,
                // is shown as a unit ("单位").
                tvCustomerType.setText(operateCustomerDetailsBean.getCusromerType()==1?"个人":"单位");
                tvUnitName.setText(StringUtils.isEmpty(operateCustomerDetailsBean.getUnitName())?"暂无":operateCustomerDetailsBean.getUnitName());
                tvBirthday.setText(StringUtils.isEmpty(operateCustomerDetailsBean.getBirthday())?"暂无":operateCustomerDetailsBean.getBirthday());
                tvCustomerComment.setText(StringUtils.isEmpty(operateCustomerDetailsBean.getComment())?"暂无":operateCustomerDetailsBean.getComment());
                customerStoreTxt.setText(StringUtils.isEmpty(operateCustomerDetailsBean.getShopName())?"暂无":operateCustomerDetailsBean.getShopName());
                ArrayList<CustomerLabel> label = operateCustomerDetailsBean.getCustomerLables();
                // A null or empty list leaves tyreLabel with whatever adapter it already had, so
                // tags from an earlier load stay on screen after a refresh that returns none.
                if (label != null && label.size() > 0){
                    //创建适配器
                    TagAdapter tagAdapter = new TagAdapter<CustomerLabel>(label) {
                        @Override
                        public View getView(FlowLayout parent, int position, CustomerLabel todoBean) {
                            // tyreLabel is passed as the parent only for layout params;
                            // attachToRoot is false, so the returned view is left for the flow
                            // layout to add. The cast needs the root of item_label_bg to be a
                            // TextView. This local label hides the outer label list inside this
                            // method.
                            TextView label = (TextView) getLayoutInflater().inflate(R.layout.item_label_bg, tyreLabel, false);
                            label.setText(todoBean.getName());
                            return label;
                        }
                    };
                    tyreLabel.setAdapter(tagAdapter);
                }

                //把图片字符串转成ArrayList<String>
                ArrayList<String> list = CommonUtils.stringToList(operateCustomerDetailsBean.getImgs(),",");

                //创建传入图片适配器
                adapter = new LoadImgGridAdapter(list);
                carimgsView.setAdapter(adapter);

            }
        };

        // The request is subscribed on the io scheduler and the result is delivered on the main
        // thread, which onSuccess needs because it writes to views.
        RetrofitUtil.getInstance().getApiService().queryOperateCustomerDetails(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCustomerDetailsObserver);

    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /*
         * 编辑
         */
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing requires the "B003" operate permission. Without it the user only sees a
                // toast and no screen is started.
                if(!CheckPermission.getOperatePermission("B003")){
                    Toast.makeText(context,"权限不足",Toast.LENGTH_SHORT).show();
                    return;
                }
                mIntent = new Intent(OperateCustomerInfoActivity.this, OperateUpdateCustomerActivity.class);
                mIntent.putExtra("id",mCustomerId);
                startActivity(mIntent);
            }
        });

        phoneCopyTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the text on screen rather than the bean value, so nothing is copied
                // before the first load or while the placeholder "暂无" is showing.
                if(!StringUtils.isEmpty(tvMobilePhone.getText().toString())&&!tvMobilePhone.getText().toString().equals("暂无")){
                    CommonUtils.copyMsg(context,tvMobilePhone.getText().toString());
                }
            }
        });

        layoutAddCustomerShiftShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Repeated taps on the same view id that NoDoubleClickUtils reports as a double
                // click are ignored, so a fast double tap does not open and close the section at
                // once.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())){
                    return;
                }
                // The button text is the only record of state: "收起" means the section is open. A
                // tap then closes it, sets the text to "查看更多" and turns the arrow to 180 degrees;
                // any other text opens the section and turns the arrow to 0.
                if (tvAddCustomerShiftShow.getText().equals("收起")){
                    tvAddCustomerShiftShow.setText("查看更多");
                    imgAddCustomerShiftShow.setRotation(180);
                    layoutMore.setVisibility(View.GONE);
                }else {
                    tvAddCustomerShiftShow.setText("收起");
                    imgAddCustomerShiftShow.setRotation(0);
                    layoutMore.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
