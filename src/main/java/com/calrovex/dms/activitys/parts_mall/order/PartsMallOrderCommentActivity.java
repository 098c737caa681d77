/*
 * Sends a rating and a comment for one mall order. The order id comes from the "id" extra, and the
 * rating bar starts at five. The submit button, guarded against double taps, calls submit. submit
 * checks the text, posts id, score and content through queryPartsMallOrderComment, and closes the
 * screen on success.
 */
package com.calrovex.dms.activitys.parts_mall.order;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Comment on a finished mall order ("id"), from the order lists and details: a score and a text
 * are sent as the order's evaluation.
 */
public class PartsMallOrderCommentActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private RatingBar ratingBar;
    private EditText etContent;
    private TextView tvSubmit;
    /**
     * Sent unchanged as "id"; if the extra is missing it stays null and is still sent.
     */
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_mall_order_comment);
        titleBar = findViewById(R.id.titleBar);
        ratingBar = findViewById(R.id.rating_bar);
        etContent = findViewById(R.id.et_content);
        tvSubmit = findViewById(R.id.tv_submit);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("评价");
        // Preset to five, so a bar the user never touches submits score 5.
        ratingBar.setRating(5);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                submit();
            }
        });
    }

    private void submit() {
        // Because of trim(), text of only whitespace counts as empty and is rejected with a toast
        // before any request is made.
        String content = etContent.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            Toast.makeText(context, "请输入评价内容", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", mId);
        // The cast drops any fraction, so a rating of 4.5 is sent as 4.
        map.put("score", (int) ratingBar.getRating());
        map.put("content", content);
        BaseObserver<Object> observer = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object data) {
                // On failure this callback does not run, so the screen stays open with the typed
                // text kept for another try.
                Toast.makeText(context, "评价成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrderComment(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
