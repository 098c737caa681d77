/*
 * Reuses JiKeOrderExchangeActivity's layout, extras and confirm flow, changing only the heading
 * and the request that writes the code off. The code goes to writeOffState as a JSON body instead
 * of the parameter map the base class passes, and success goes through the shared written
 * observer.
 */
package com.calrovex.dms.lf.ui.integral;

import com.calrovex.dms.httputils.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A WeChat order found by its code (微信订单核销), opened from the write-off screen with it as
 * "item" and the scanned "code"; the same screen as JiKeOrderExchangeActivity, writing the code
 * off as a scanned order.
 */
public class WeChatOrderExchangeActivity extends JiKeOrderExchangeActivity {

    @Override
    protected String title() {
        return "订单核销";
    }

    @Override
    protected void writeOff() {
        Map<String, Object> map = new HashMap<>();
        map.put("qrCode", code);
        // Gson turns the map into JSON, e.g. code "ABC" becomes {"qrCode":"ABC"}, sent with a
        // UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new com.google.gson.Gson().toJson(map));
        RetrofitUtil.getInstance().getApiService().writeOffState(body)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(written());
    }
}
