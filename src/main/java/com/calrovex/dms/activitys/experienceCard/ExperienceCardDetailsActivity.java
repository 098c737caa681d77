/*
 * Finds its views before super.onCreate and reads the id and flag. It then sets the title and the
 * state line straight from the flag, and requests the campaign's details, filling the remaining
 * lines when they arrive. The state shown comes from the flag alone, never from the server reply.
 */
package com.calrovex.dms.activitys.experienceCard;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.marketing.ExperienceCardDetailsBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Details of one experience-card campaign ("id"), from the running ("flag" "underway") or ended
 * ("history") campaign list: name, price, total price, count and validity, read-only.
 */
public class ExperienceCardDetailsActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private TextView tvName;
    private TextView tvState;
    private TextView tvPrice;
    private TextView tvTotalPrice;
    private TextView tvCount;
    private TextView tvTime;
    private String mId;
    private String mFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_experience_card_details);
        titleBar = findViewById(R.id.titleBar);
        tvName = findViewById(R.id.tv_card_name);
        tvState = findViewById(R.id.tv_card_state);
        tvPrice = findViewById(R.id.tv_card_price);
        tvTotalPrice = findViewById(R.id.tv_card_total_price);
        tvCount = findViewById(R.id.tv_card_count);
        tvTime = findViewById(R.id.tv_card_time);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // getExtras may be null when the screen is started without extras. Both fields then stay
        // null, and the request is still sent, with a null id.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mId = extras.getString("id");
            mFlag = extras.getString("flag");
        }
    }

    @Override
    protected void initData() {
        titleBar.setTitle("体验卡详情");
        // Any flag other than "history", including no flag, shows the running state "进行中".
        tvState.setText("history".equals(mFlag) ? "已结束" : "进行中");
        queryDetail();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void queryDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", mId);
        // onSuccess writes views; it is called on the main thread because of the observeOn in
        // queryDetail.
        BaseObserver<ExperienceCardDetailsBean> observer = new BaseObserver<ExperienceCardDetailsBean>(this, true) {
            @Override
            public void onSuccess(ExperienceCardDetailsBean bean) {
                tvName.setText(StringUtils.getNullOrString(bean.getName()));
                tvPrice.setText("体验价：¥" + StringUtils.getNullOrStringNum(bean.getPrice()));
                tvTotalPrice.setText("项目总价：¥" + StringUtils.getNullOrStringNum(bean.getTotalPrice()));
                tvCount.setText("总次数：" + StringUtils.getNullOrString(bean.getCount()));
                // Validity is shown as start ~ end, with each end passed through getNullOrString
                // on its own, so one missing date does not hide the other.
                tvTime.setText("有效期：" + StringUtils.getNullOrString(bean.getStartTime()) + " ~ " + StringUtils.getNullOrString(bean.getEndTime()));
            }
        };
        // The call runs on the io scheduler and onSuccess on the main thread, where the text views
        // are set.
        RetrofitUtil.getInstance().getApiService().queryExperienceCardItemsDetail(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
