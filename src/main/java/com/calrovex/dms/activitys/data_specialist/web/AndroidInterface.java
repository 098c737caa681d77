/*
 * Connects JavaScript in an AgentWeb page to native screens. The page calls each
 * @JavascriptInterface method to close the web screens, log out, or open a native activity,
 * passing data as plain strings or JSON that is decoded into beans and put into Bundle extras.
 * context must be an Activity, because most methods cast it to finish it or to call
 * startActivityForResult. Every screen opened for result uses request code 0, so results arrive at
 * the hosting activity under the same code.
 */
package com.calrovex.dms.activitys.data_specialist.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.just.agentweb.AgentWeb;
import com.calrovex.dms.activitys.LoginActivity;
import com.calrovex.dms.activitys.parts_mall.order.MineReceivingGoodsAddressActivity;
import com.calrovex.dms.bean.LatLngObject;
import com.calrovex.dms.bean.WechatShareObject;
import com.calrovex.dms.bean.promotion.WechatAppPayObject;
import com.calrovex.dms.jpush.JpushSetTagAndAlias;
import com.calrovex.dms.lf.bean.storagewarehouse.ShopListObject;
import com.calrovex.dms.lf.ui.storagewarehouse.SelectStoreActivity;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.ui.marketing.collector.WechatCollectorActivity;
import com.calrovex.dms.qwj.ui.marketing.collector.WechatShareActivity;
import com.calrovex.dms.qwj.ui.pay.PartsMallPaymentMethodActivity;
import com.calrovex.dms.qwj.ui.promotion.SalesPromotionWebActivity;
import com.calrovex.dms.qwj.utils.GpsUtils;
import com.calrovex.dms.qwj.utils.GsonTools;
import com.calrovex.dms.qwj.utils.LocationUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.telnero.activity.VinRecogActivity;
import com.telnero.activity.VinScanActivity;

import java.util.ArrayList;
import java.util.List;

public class AndroidInterface {

    private AgentWeb agent;
    private Context context;

    public AndroidInterface(AgentWeb agent, Context context) {
        this.agent = agent;
        this.context = context;
    }

    //为js提供返回方法，此处可以根据需求自己实现
    @JavascriptInterface
    public void postMessage() {
        ((Activity) context).finish();
        // Besides the calling activity, any open DataSpecialistWebActivity and
        // SalesPromotionWebActivity instances are finished too.
        ActivityUtils.finishActivity(DataSpecialistWebActivity.class);
        ActivityUtils.finishActivity(SalesPromotionWebActivity.class);
    }

    /**
     * 返回首页
     */
    @JavascriptInterface
    public void backToHome() {
        ((Activity) context).finish();
        // Same steps as postMessage, so either script call closes the same screens.
        ActivityUtils.finishActivity(DataSpecialistWebActivity.class);
        ActivityUtils.finishActivity(SalesPromotionWebActivity.class);
    }

    @JavascriptInterface
    public void LoginOut() {
        //移除别名
        JpushSetTagAndAlias tagAndAlias = new JpushSetTagAndAlias(context);
        // Order matters: the push alias is cancelled while context is still alive, then every
        // activity is finished and stored user data cleared before LoginActivity starts.
        tagAndAlias.cancleAlias();

        //先关闭所有Activity
        ActivityUtils.finishAllActivities();
        //清除个人信息
        ShareUtils.clearUserParts();
        //跳转到登录页面并提示用户
        Intent intent = new Intent(context, LoginActivity.class);
        Toast.makeText(context, "账号已经在别处登录", Toast.LENGTH_SHORT).show();
        context.startActivity(intent);
    }

    /**
     * 地址
     */
    @JavascriptInterface
    public void getAddress() {
        // The chosen address comes back to the hosting activity with request code 0.
        Intent intent = new Intent(context, MineReceivingGoodsAddressActivity.class);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    //配件商城   返回支付对象;
    @JavascriptInterface
    public void getOrderInfo(String json) {
        // Null or empty JSON is ignored, so no payment screen opens.
        if (StringUtils.isEmpty(json))
            return;
        // The whole parsed WechatAppPayObject travels as the serializable extra payObject.
        WechatAppPayObject obj = GsonTools.changeGsonToBean(json, WechatAppPayObject.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("payObject", obj);
        Intent intent = new Intent(this.context, PartsMallPaymentMethodActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    //可以进行多选的门店 (再传Shoplist的json)
    @JavascriptInterface
    public void shopApp(String json) {
        if (StringUtils.isEmpty(json))
            return;
        Gson gson = new Gson();
        // The page sends a JSON array of stores; for example a two-object array gives a
        // two-element list passed as selectShop, and multiple set to true lets SelectStoreActivity
        // take more than one pick.
        ArrayList<ShopListObject> shopListObjectArrayList = gson.fromJson(json, new TypeToken<List<ShopListObject>>() {
        }.getType());
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectShop", shopListObjectArrayList);
        bundle.putBoolean("multiple", true);
        Intent intent = new Intent(context, SelectStoreActivity.class);
        intent.putExtras(bundle);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    /**
     * 订单核销
     *
     * @param orderId 订单ID
     */
    @JavascriptInterface
    public void writeoff(String orderId) {
        Bundle bundle = new Bundle();
        // orderId goes through as the page sent it, with no empty check, unlike getOrderInfo.
        bundle.putString("orderId", orderId);
        Intent intent = new Intent(context, WechatCollectorActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 欧洲订单核销
     *
     * @param orderId 订单ID
     */
    @JavascriptInterface
    public void europewriteoff(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        // The extra type set to europe is the only difference from writeoff.
        bundle.putString("type", "europe");
        Intent intent = new Intent(context, WechatCollectorActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 分享到微信
     */
    @JavascriptInterface
    public void share(String json) {
        // The page's JSON becomes a WechatShareObject handed whole to WechatShareActivity as data.
        WechatShareObject objBean = GsonTools.changeGsonToBean(json, WechatShareObject.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", objBean);
        Intent intent = new Intent(context, WechatShareActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void goScanVin() {
        // The lambda is given to PermissionsMangerUtils for the camera permission; when it runs,
        // the scanner opens with type carmodel and its result returns to the host under request
        // code 0.
        new PermissionsMangerUtils(context, "camera", () -> {
            Intent i = new Intent(new Intent(context, VinScanActivity.class));
            i.putExtra("type", "carmodel");
            ((Activity) context).startActivityForResult(i, 0);
        });
    }

    @JavascriptInterface
    public void goImgVin() {
        new PermissionsMangerUtils(context, "camera", () -> {
            // Same flow as goScanVin, with VinRecogActivity as the target screen.
            Intent i = new Intent(new Intent(context, VinRecogActivity.class));
            i.putExtra("type", "carmodel");
            ((Activity) context).startActivityForResult(i, 0);
        });
    }

    /**
     * 进入地图
     *
     * @param json 地图bean对象
     */
    @JavascriptInterface
    public void goMap(String json) {
        // The target point is parsed first; the current location is then requested, and
        // setLocation gets both only once a location arrives.
        LatLngObject object = GsonTools.changeGsonToBean(json, LatLngObject.class);

        LocationUtils.getInstance().getMapLocation(context, new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String result) {
                AMapLocation aMapLocation = (AMapLocation) o;
                // A null location shows a failure toast and stops, so setLocation never receives
                // null.
                if (aMapLocation == null) {
                    Toast.makeText(context, "定位失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                GpsUtils.setLocation(object, aMapLocation, context);
            }
        });

    }
}
