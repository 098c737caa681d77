/*
 * Shows the experience card form's fields read-only, then publishes them. getExtras copies the
 * handed map into card, initData renders it with value(), and the publish button runs
 * uploadThenPublish. That method swaps the picked pictures for uploaded addresses and then calls
 * publish. publish either adds or updates the card, and on success closes both this preview and
 * the form.
 */
package com.calrovex.dms.qwj.ui.marketing.experience;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.UploadImageUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Preview of an experience card before it is published (体验卡预览), opened from the card form
 * with the form's fields as "data" (its "id" empty for a new card). "发布" uploads the pictures
 * picked on the phone, then adds or updates the card and closes the form.
 */
public class ExperienceCardDetailActivity extends BaseActivity {

    MyTitleBar titleView;
    TextView nameTxt;
    TextView priceTxt;
    TextView itemPriceTxt;
    TextView timeTxt;
    TextView explainTxt;
    TextView publishTxt;

    /**
     * The card map is written to in place: picture entries are replaced by addresses and null
     * entries removed before it is sent as the request body.
     */
    private Map<String, Object> card = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_experience_card_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void getExtras() {
        Object data = getIntent().getSerializableExtra("data");
        if (data instanceof Map) {
            // The extra is copied into a HashMap owned here, so the later put and removeIf calls
            // work on this copy.
            card = new HashMap<>((Map<String, Object>) data);
        }
    }

    /**
     * Returns "" for an absent or null key and otherwise the value's toString. A Double price of
     * 99.0 would therefore show as "99.0".
     */
    private String value(String key) {
        Object value = card.get(key);
        return value == null ? "" : value.toString();
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        nameTxt = findViewById(R.id.txt_name);
        priceTxt = findViewById(R.id.txt_price);
        itemPriceTxt = findViewById(R.id.txt_item_price);
        timeTxt = findViewById(R.id.txt_time);
        explainTxt = findViewById(R.id.txt_explain);
        publishTxt = findViewById(R.id.txt_publish);
        titleView.setTitle("体验卡预览");
        nameTxt.setText(value("name"));
        priceTxt.setText("¥" + value("price"));
        itemPriceTxt.setText("¥" + value("itemPrice"));
        // Start and end are joined as "start - end". With both missing it shows " - ".
        timeTxt.setText(value("startTime") + " - " + value("endTime"));
        explainTxt.setText(value("explain"));
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        publishTxt.setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                return;
            }
            uploadThenPublish();
        });
    }

    /**
     * The form hands pictures picked on the phone as Files: they are uploaded first (the cover,
     * the share picture when there is one, then the detail pictures) and sent as their addresses.
     */
    private void uploadThenPublish() {
        final Object share = card.get("qrCodePhoto");
        // A share picture counts only when it is non-null and its text is not empty. This flag
        // fixes where the detail pictures begin in the upload result.
        final boolean hasShare = share != null && !StringUtils.isEmpty(share.toString());
        // Order matters: the logo is at 0, the share picture at 1 when present, and the detail
        // pictures follow. The callback reads the result by these same positions.
        List<Object> pictures = new ArrayList<>();
        // The logo entry is always added, even when null, so it keeps position 0.
        pictures.add(card.get("logoImg"));
        if (hasShare) {
            pictures.add(share);
        }
        if (card.get("img") instanceof List) {
            pictures.addAll((List<?>) card.get("img"));
        }
        // The returned address list is read by the positions the pictures were added in.
        new UploadImageUtils(this).uploadImages(pictures, urls -> {
            card.put("logoImg", urls.get(0));
            if (hasShare) {
                card.put("qrCodePhoto", urls.get(1));
            }
            // Worked example: with a share picture and three detail pictures there are 5
            // addresses, and subList(2, 5) takes the three detail ones. Without a share picture
            // and three details, subList(1, 4) is used.
            card.put("img", CommonUtils.listToString(urls.subList(hasShare ? 2 : 1, urls.size())));
            publish();
        });
    }

    private void publish() {
        // Fields the form left out (no id for a new card, no share picture) are not sent.
        card.values().removeIf(value -> value == null);
        // An empty or absent "id" means a new card, which is added; any other id updates that
        // card.
        Observable<com.calrovex.dms.bean.BaseBean<Object>> request = StringUtils.isEmpty(value("id"))
                ? RetrofitUtil.getInstance().getApiService().addExperienceCardItems(card)
                : RetrofitUtil.getInstance().getApiService().updateExperienceCardItems(card);
        request.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this, true) {
                    @Override
                    public void onSuccess(Object o) {
                        Toast.makeText(context, "发布成功", Toast.LENGTH_SHORT).show();
                        // The card form is closed too, so going back does not land on the already
                        // published form.
                        ActivityUtils.finishActivity(ExperienceCardAddActivity.class);
                        finish();
                    }
                });
    }
}
