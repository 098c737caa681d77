/*
 * Reads the card's values from the intent in getExtras, shows them in initData, and on publish
 * sends them all in one form map. An absent or empty cardId chooses the add request. Any other
 * cardId chooses the update request, with the id added to the map. Only a successful reply shows
 * the toast, posts the EventBean through EventBus and closes this preview.
 */
package com.calrovex.dms.activitys.experienceCard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.ChoseProjectBean;
import com.calrovex.dms.bean.EventBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Preview of an experience card before it is published, from the simple card form: name
 * ("cardName"; "cardId" when an existing card is edited), projects ("items", "ids"), price
 * ("cardPrice"), the projects' total ("totalPrice") and count ("count"). "发布" saves it (a new
 * card, or the edited one) and posts an EventBean, which closes the card forms.
 */
public class PublishExperienceCardActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private TextView tvName;
    private TextView tvPrice;
    private TextView tvTotalPrice;
    private TextView tvCount;
    private TextView tvProjects;
    private TextView tvPublish;

    private String mCardName;
    private String mCardId;
    /**
     * These start as empty lists and are replaced only when the caller sends lists, so neither the
     * count line nor the request ever sees null.
     */
    private List<ChoseProjectBean.ItemsBean> mItems = new ArrayList<>();
    private List<String> mIds = new ArrayList<>();
    private String mCardPrice;
    private String mTotalPrice;
    private String mCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_publish_experience_card);
        titleBar = findViewById(R.id.titleBar);
        tvName = findViewById(R.id.tv_card_name);
        tvPrice = findViewById(R.id.tv_card_price);
        tvTotalPrice = findViewById(R.id.tv_card_total_price);
        tvCount = findViewById(R.id.tv_card_count);
        tvProjects = findViewById(R.id.tv_card_projects);
        tvPublish = findViewById(R.id.tv_publish);
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void getExtras() {
        Intent intent = getIntent();
        mCardName = intent.getStringExtra("cardName");
        mCardId = intent.getStringExtra("cardId");
        List<ChoseProjectBean.ItemsBean> items = (List<ChoseProjectBean.ItemsBean>) intent.getSerializableExtra("items");
        if (items != null) {
            mItems = items;
        }
        List<String> ids = (List<String>) intent.getSerializableExtra("ids");
        if (ids != null) {
            mIds = ids;
        }
        // The price, total and count arrive as text and are sent on as text; nothing here checks
        // that they are numbers.
        mCardPrice = intent.getStringExtra("cardPrice");
        mTotalPrice = intent.getStringExtra("totalPrice");
        mCount = intent.getStringExtra("count");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("预览");
        tvName.setText(StringUtils.getNullOrString(mCardName));
        tvPrice.setText("体验价：¥" + StringUtils.getNullOrStringNum(mCardPrice));
        tvTotalPrice.setText("项目总价：¥" + StringUtils.getNullOrStringNum(mTotalPrice));
        tvCount.setText("总次数：" + StringUtils.getNullOrString(mCount));
        // Only the number of projects is shown. For example, three rows give "关联项目：3个".
        tvProjects.setText("关联项目：" + mItems.size() + "个");
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap in quick succession, keyed on the button id, is ignored, so a
                // double tap does not send the card twice.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                publish();
            }
        });
    }

    private void publish() {
        Map<String, Object> map = new HashMap<>();
        // Missing text values pass through getNullOrString and are not sent as null.
        map.put("name", StringUtils.getNullOrString(mCardName));
        map.put("price", StringUtils.getNullOrString(mCardPrice));
        map.put("totalPrice", StringUtils.getNullOrString(mTotalPrice));
        map.put("count", StringUtils.getNullOrString(mCount));
        // The projects are sent twice: itemIds as one string built from the id list, and items as
        // the full rows serialized to JSON by Gson.
        map.put("itemIds", CommonUtils.listToString(mIds));
        map.put("items", new Gson().toJson(mItems));
        BaseObserver<Object> observer = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object data) {
                Toast.makeText(context, "发布成功", Toast.LENGTH_SHORT).show();
                // Posted before finish, so the card forms that listen for EventBean are told while
                // this screen is still closing.
                EventBus.getDefault().post(new EventBean());
                finish();
            }
        };
        // StringUtils.isEmpty decides between add and update, so a cardId that is absent from the
        // intent creates a new card.
        if (StringUtils.isEmpty(mCardId)) {
            RetrofitUtil.getInstance().getApiService().addExperienceCardItems(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else {
            // Only the update map carries an id; the add map has no id key.
            map.put("id", mCardId);
            RetrofitUtil.getInstance().getApiService().updateExperienceCardItems(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }
}
