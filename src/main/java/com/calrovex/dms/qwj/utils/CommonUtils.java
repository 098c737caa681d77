/*
 * Static helpers used across screens: clipboard and dialer access, money and number string
 * formatting, list and string conversion, runtime backgrounds and text spans, SVG and Glide image
 * loading, WeChat web-page sharing, and bottom menus that launch scan or recognition activities
 * for a result. The class holds no state of its own. Session values such as account, shop, role
 * and base URL are read from ShareUtils on every call. Several money helpers end in getNumber,
 * which strips trailing zeros after the decimal point. The menu helpers pass fixed request codes
 * (0 for the plate activities, 1 for the vehicle ones, 2 for the VIN ones), so the caller's
 * onActivityResult must match them.
 */
package com.calrovex.dms.qwj.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.caverock.androidsvg.SVGParseException;
import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.car_customer.OperateUpdateCarActivity;
import com.calrovex.dms.activitys.parts_mall.order.PartsMallConfirmOrderFinishActivity;
import com.calrovex.dms.bean.CardScanResultBean;
import com.calrovex.dms.bean.LoginBean;
import com.calrovex.dms.bean.OperateCarDetailsBean;
import com.calrovex.dms.bean.check.OperateCheckCarMarkerObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.dialog.BindWechatDialog;
import com.calrovex.dms.qwj.dialog.BottomChooselDialog;
import com.calrovex.dms.qwj.dialog.PointDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.ui.operate.form.GeneralOverviewActivity;
import com.calrovex.dms.qwj.ui.operate.form.PurchaseAnalysisActivity;
import com.calrovex.dms.qwj.ui.promotion.SalesPromotionOrderActivity;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.views.MyBottomPopup;
import com.calrovex.dms.views.MyMessageDialog;
import com.calrovex.dms.views.marker.ImageDotLayout;
import com.calrovex.dms.wxapi.Util;
import com.telnero.VL.VLCardOcrApi;
import com.telnero.activity.VinRecogActivity;
import com.telnero.activity.VinScanActivity;
import com.telnero.plate.activity.PlateRecogActivity;
import com.telnero.plate.activity.PlateScanActivity;
import com.telnero.vehicle.activity.VehicleRecogActivity;
import com.telnero.vehicle.activity.VehicleScanActivity;
import com.telnero.vehicle.model.VehicleOcrKeyDatas;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * 通用工具类
 */
public class CommonUtils {

    /**
     * 复制到剪切板
     *
     * @param content
     */
    @SuppressWarnings("deprecation")
    public static void copyMsg(Context context, String content) {
        // Replaces whatever the primary clip holds with a plain-text clip. The label is fixed, so
        // only the text matters to readers of the clip.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", content));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * 获取剪切板内容
     *
     * @param context
     * @return
     */
    @SuppressWarnings("deprecation")
    public static String getClipContent(Context context) {
        // Stays null when the clipboard is empty or its first item has no text, so callers must
        // check for null.
        String content = null;
        // On every API level above Honeycomb the modern ClipData API is used. Only the first item
        // of a multi-item clip is read.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = clip.getPrimaryClip();
            ClipData.Item item = null;
            if (clipData != null) {
                item = clipData.getItemAt(0);
            }
            if (item != null && item.getText() != null) {
                content = item.getText().toString().trim();
            }
        } else {
            // This branch covers very old API levels that only have the text-only clipboard
            // service.
            android.text.ClipboardManager cmb = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            CharSequence cs = cmb.getText();
            if (cs != null) {
                content = cs.toString().trim();
            }
        }
        return content;
    }

    /**
     * 返回销售主菜单
     */
    public static void readyGoMain() {
        // Finishes every tracked activity whose local class name does not contain one of the three
        // kept names. The match is by substring, so any class whose name contains one of those
        // names also survives.
        List<Activity> activities = ActivityUtils.getActivityList();
        for (Activity ac : activities) {
            if (!ac.getLocalClassName().contains("OperateMainActivity") &&
                    !ac.getLocalClassName().contains("ChangeModuleActivity") && !ac.getLocalClassName().contains("PartsMallMainActivity")) {
                ActivityUtils.finishActivity(ac);
            }
        }
    }

    /**
     * 电话
     *
     * @param context
     * @param tel
     */
    public static void tel(Context context, String tel) {
        // ACTION_DIAL only opens the dialer with the number filled in. The user still has to place
        // the call, so no call permission is involved.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        context.startActivity(intent);
    }


    /**
     * Returns a new array one element shorter and leaves the input untouched. For example,
     * removing index 1 from [a, b, c] copies [a] and then [c], giving [a, c]. An empty array
     * throws for any index.
     */
    public static String[] delElement(String[] elements, int num) {
        //定义变量，保存数组的长度
        int n = elements.length;
        //当num的数值小于数组中最小的索引时，或者是大于最大的索引时，抛索引越界异常
        if (num < 0 || num >= n) {
            //抛出索引越界异常，指定异常信息
            throw new IndexOutOfBoundsException("index :" + num + ", length: " + n);
        }
        //数组已存在，不能直接改变长度，新建一个临时数组
        String[] newElements = new String[elements.length - 1];
        //使用数组的拷贝，把原数组中，删除元素前的数据保存到临时数组中
        System.arraycopy(elements, 0, newElements, 0, num);
        // The pre-decrement makes n the last index. When num is the last element there is nothing
        // after it to copy, so this second copy is skipped.
        if (num < --n) {
            //把原数组中，删除元素后的数据保存到临时数组中
            System.arraycopy(elements, num + 1, newElements, num, newElements.length - num);
        }
        //返回临时数组
        return newElements;
    }

    /**
     * 刷新图片库
     */
    public static void updateFileFromDatabase(Context context, String path) {
        // Asks the media scanner to index this single file so it shows up in the gallery. The
        // method below sends the same broadcast, built with the constructor form instead of
        // setData.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(intent);
    }

    /**
     * 添加到图库
     */
    public static void addFileFromDatabase(Context context, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    /**
     * @param fillColor   填充色
     * @param strokeColor 边框色
     * @param strokeWidth 边框宽度dp
     * @param rTopLeft    圆角dp
     * @param rTopRight   圆角dp
     * @param rDownLeft   圆角dp
     * @param rDownRight  圆角dp
     */
    public static void shapeSolid(View view, int fillColor, int strokeColor, float strokeWidth, float rTopLeft, float rTopRight, float rDownLeft, float rDownRight) {
        // The radii arrive in dp and are converted to pixels before use, so callers pass
        // layout-style dp values.
        rTopLeft = ConvertUtils.dp2px(rTopLeft);
        rTopRight = ConvertUtils.dp2px(rTopRight);
        rDownLeft = ConvertUtils.dp2px(rDownLeft);
        rDownRight = ConvertUtils.dp2px(rDownRight);
        // Each corner is written as an equal x/y pair, which gives circular rather than elliptical
        // corners.
        float[] corner = new float[]{rTopLeft, rTopLeft, rTopRight, rTopRight, rDownLeft, rDownLeft, rDownRight, rDownRight};

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(fillColor);
        shape.setCornerRadii(corner);
        // A width of zero or less means no border at all, and the stroke colour is then ignored.
        if (strokeWidth > 0) {
            shape.setStroke(ConvertUtils.dp2px(strokeWidth), strokeColor);
        }

        view.setBackground(shape);

    }

    /**
     * A null or empty string counts as 0. Only values containing a point are reformatted to two
     * decimals before trailing zeros are stripped: "3.10" gives "3.1", "12.5" becomes "12.50" then
     * "12.5", and "100" is returned unchanged.
     */
    public static String getDecimalFormat(String moeny) {
        if (StringUtils.isEmpty(moeny)) {
            moeny = "0";
        }
        if (moeny.contains(".")) {
            moeny = new DecimalFormat("0.00").format(Double.parseDouble(moeny));
        }
        return getNumber(moeny);
    }

    public static String getDecimalFormat(Double moeny) {
        // Always keeps exactly two decimals, so 3.0 gives "3.00". Unlike the String overload,
        // trailing zeros are not stripped.
        return new DecimalFormat("0.00").format(moeny);
    }

    /**
     * 获取两位小数
     *
     * @param value
     * @return
     */
    public static float getDecimal(float value) {
        // The BigDecimal is built from the float's exact binary value, so the half-down rounding
        // to two places acts on that value and not on the printed decimal.
        BigDecimal one = new BigDecimal(value);
        return one.setScale(2, BigDecimal.ROUND_HALF_DOWN).floatValue();
    }


    /**
     * 去掉尾部零
     *
     * @param moeny
     * @return
     */
    public static String getNumber(String moeny) {
        // Empty or null input becomes "0".
        if (TextUtils.isEmpty(moeny)) {
            moeny = "0";
        }
        // Zeros are only stripped when a point appears after the first character. "12.500" gives
        // "12.5", "12.000" gives "12." and then "12", while ".50" is left as it is.
        if (moeny.indexOf(".") > 0) {
            moeny = moeny.replaceAll("0+?$", "");//去掉多余的0
            moeny = moeny.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return moeny;
    }

    /**
     * Joins the elements' toString values with commas, for example [1, 2, 3] gives "1,2,3". An
     * empty list gives "".
     */
    public static String listToString(List<?> list) {
        String result = "";
        if (list.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                sb.append(list.get(i).toString()).append(",");
            }
            // Cuts off the single trailing comma added by the last loop pass.
            result = sb.toString().substring(0, sb.toString().length() - 1);
        }
        return result;
    }

    public static String listToString(List<String> list, String div) {
        String result = "";
        if (list.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                sb.append(list.get(i)).append(div);
            }
            // Cuts off exactly one trailing separator of div's length, so multi-character
            // separators are removed cleanly too.
            result = sb.toString().substring(0, sb.toString().length() - div.length());
        }
        return result;
    }

    public static void shareWX(Context context, int shareType, String title, String webpage, String description) {
        // Passing a null bitmap makes the full overload fall back to the bundled share picture as
        // the thumbnail.
        shareWX(context, shareType, title, webpage, description, null);
    }

    /**
     * 微信分享
     */
    public static void shareWX(Context context, int shareType, String title, String webpage, String description, Bitmap bitmap) {
        //判断是否安装微信
        if (!isWeixinAvilible(context)) {
            // Sharing stops here with a toast when the WeChat package is not found, before any SDK
            // object is created.
            Toast.makeText(context, "您尚未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }

        // Uses the app key stored in ShareUtils when one is set, and the fixed default string
        // otherwise. The same key is used both to create the API and to register it.
        String wxKey = StringUtils.isEmpty(ShareUtils.getWXAppKey()) ? "WX_APP_ID_PLACEHOLDER" : ShareUtils.getWXAppKey();
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(context, wxKey, true);
        api.registerApp(wxKey);
        WXWebpageObject webpage1 = new WXWebpageObject();
        webpage1.webpageUrl = webpage;
        WXMediaMessage msg = new WXMediaMessage(webpage1);
        msg.title = title;
        msg.description = description;
        // The thumbnail comes from the bundled share image unless the caller supplied its own
        // bitmap.
        if (bitmap == null) {
            Bitmap thumb1 = BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_pic_order);
            msg.thumbData = Util.bmpToByteArray(thumb1, true);
        } else {
            msg.thumbData = Util.bmpToByteArray(bitmap, true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds makes the transaction string distinct per request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // shareType 1 sends to a chat and 2 sends to the timeline. Any other value leaves scene at
        // its default.
        switch (shareType) {
            case 1://好友
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case 2://朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
        }
        api.sendReq(req);
    }

    /**
     * 判断微信是否安装
     *
     * @param context
     * @return
     */
    public static boolean isWeixinAvilible(Context context) {
        // Returns true only if an installed package has exactly the WeChat package name. It walks
        // the full list that getInstalledPackages returns.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static ArrayList<String> stringToList(String str, String div) {
        ArrayList<String> list = new ArrayList<>();
        // div is a regular expression for String.split, so characters such as "." or "|" need
        // escaping. Empty pieces are dropped: "a,,b," gives [a, b]. A null str throws.
        String[] strs = str.split(div);
        for (int i = 0; i < strs.length; i++) {
            if (!StringUtils.isEmpty(strs[i])) {
                list.add(strs[i]);
            }
        }
        return list;
    }

    /**
     * Null or empty input gives an empty list. The elements are still Strings, so contains with a
     * String works, as customerRoleType relies on.
     */
    public static List<Object> stringToList(String str) {
        List<Object> list = new ArrayList<>();
        if (!StringUtils.isEmpty(str)) {
            String[] strs = str.split(",");
            for (int i = 0; i < strs.length; i++) {
                if (!StringUtils.isEmpty(strs[i])) {
                    list.add(strs[i]);
                }
            }
        }
        return list;
    }

    /**
     * 获取显示标题
     */
    public static SpannableStringBuilder getTitle(Context context, String title, int num, int imgRes) {
        // The span runs from six characters before the end up to, but not including, the last
        // character. A 10-character title gets the span on indices 4 to 8. A title shorter than
        // six characters makes setSpan throw.
        SpannableStringBuilder builder = new SpannableStringBuilder(title);

        Drawable drawable = context.getResources().getDrawable(imgRes);
        RadiusStorkSpan radSpan = new RadiusStorkSpan(drawable, num, context);
        builder.setSpan(radSpan, title.length() - 6, title.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }

    /**
     * mile_warn_post values "1", "2" and "3" pick a green, orange or red tint. Any other value
     * leaves the colour empty, and loadImg then shows the SVG untinted.
     */
    public static void setNewColor(Context context, String url, LinearLayout layout, String mile_warn_post) {
        String appClydeColor = "";
        if (!StringUtils.isEmpty(mile_warn_post)) {
            if (mile_warn_post.equals("1")) {
                appClydeColor = "#00a040";
            } else if (mile_warn_post.equals("2")) {
                appClydeColor = "#f19d01";
            } else if (mile_warn_post.equals("3")) {
                appClydeColor = "#f03b3b";
            }
        }
        if (!StringUtils.isEmpty(url)) {
            loadImg(context, url, layout, appClydeColor, "#444444");
        } else {
            // Without a URL, a default icon path relative to the API base URL is loaded instead.
            loadImg(context, "static/img/svg/light_icon_1.svg", layout, appClydeColor, "#444444");
        }
    }

    /**
     * Same as the overload above, except the caller names the colour to replace and a different
     * default icon is used.
     */
    public static void setNewColor(Context context, String url, LinearLayout layout, String mile_warn_post, String defColor) {
        String appClydeColor = "";
        if (!StringUtils.isEmpty(mile_warn_post)) {
            if (mile_warn_post.equals("1")) {
                appClydeColor = "#00a040";
            } else if (mile_warn_post.equals("2")) {
                appClydeColor = "#f19d01";
            } else if (mile_warn_post.equals("3")) {
                appClydeColor = "#f03b3b";
            }
        }
        if (!StringUtils.isEmpty(url)) {
            loadImg(context, url, layout, appClydeColor, defColor);
        } else {
            loadImg(context, "static/img/svg/jc_icon_4_def.svg", layout, appClydeColor, defColor);
        }
    }

    /**
     * url is appended to RetrofitUtil.baseUrl, so it must be a relative path. Any failure in
     * download or parsing is only printed, and in that case no view is added to the layout.
     */
    public static void loadImg(Context context, String url, LinearLayout layout, String newColor, String defColor) {
        SVGImageView svgImageView = new SVGImageView(context);
        try {
            // The download returns the whole SVG as bytes before this method goes on, so the
            // calling thread waits for the network.
            byte svgstr[] = HttpUtils.download(RetrofitUtil.baseUrl + url);
            svgImageView.setSVG(SVG.getFromInputStream(new ByteArrayInputStream(svgstr)));
            // The view is added with the original colours before any tinting, so a failed re-parse
            // below still leaves a visible icon.
            layout.addView(svgImageView, new ViewGroup.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.text_30dp),
                    context.getResources().getDimensionPixelSize(R.dimen.text_30dp)));
            if (StringUtils.isEmpty(newColor)) {
                return;
            }
            String newsvg = new String(svgstr);
            // Tinting is a plain text replace of every occurrence of defColor in the SVG source.
            // It only works if the SVG spells that colour exactly as defColor is written.
            newsvg = newsvg.replace(defColor, newColor);
            try {
                svgImageView.setSVG(SVG.getFromInputStream(new ByteArrayInputStream(newsvg.getBytes())));
            } catch (SVGParseException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadCheckCarImg(Context context, String url, ImageView imageView) {
        // The same car image stands in while loading, on error, and when url is null.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static Bitmap convertViewToBitmap(View view) {
        // Measures with no size limits and lays out at full screen size, so the view can be
        // captured even if it was never attached.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        view.buildDrawingCache();
        // Returns the view's drawing cache, so the bitmap belongs to the view rather than being a
        // new copy.
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    public static Bitmap viewToBitmap(View view) {
        // Uses the size from the last measure pass. A view that was never measured has zero width,
        // and createBitmap throws for a zero size.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Shows a confirmation before leaving checkout. Only the confirm button closes the
     * payment-flow screens and may open a follow-up page, while the other button just closes the
     * dialog.
     */
    public static void finishActivity(Context context, String mallId, String warehouseId, String type, boolean isDetail, String newShop) {
        MyMessageDialog dialog = new MyMessageDialog(context);
        dialog.setTitle("提示");
        dialog.setMessage("确认要离开收银台？");
        dialog.setYesOnclickListener("确认离开", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                List<Activity> activities = ActivityUtils.getActivityList();
                for (Activity ac : activities) {
                    // Finishes every open activity whose local class name contains one of these
                    // payment-related names, matched by substring.
                    if (ac.getLocalClassName().contains("LeSuaPaySaveActivity")
                            || ac.getLocalClassName().contains("PartsMallPaymentMethodActivity")
                            || ac.getLocalClassName().contains("JXPaymentMethodActivity")
                            || ac.getLocalClassName().contains("AlipayPaySaveActivity")
                            || ac.getLocalClassName().contains("WechatPaySaveActivity")
                            || ac.getLocalClassName().contains("SalesPromotionBuyActivity")
                            || ac.getLocalClassName().contains("PayMoneyActivity")
                            || ac.getLocalClassName().contains("CheckPaymentPayActivity")
                            || ac.getLocalClassName().contains("CheckPaymentActivity")) {
                        ac.finish();
                    }
                }
                dialog.dismiss();
                // When isDetail is set, type must be non-null. "mall" opens the mall
                // order-finished page with the mall, warehouse and shop-state extras, and any
                // other type opens the promotion order list at its first tab.
                if (isDetail) {
                    if (type.equals("mall")) {
                        Intent intent = new Intent(context, PartsMallConfirmOrderFinishActivity.class);
                        intent.putExtra("mall_id", mallId);
                        intent.putExtra("dms_new_shop_state", newShop);
                        intent.putExtra("warehouse_id", warehouseId);
                        ActivityUtils.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, SalesPromotionOrderActivity.class);
                        intent.putExtra("dms_new_shop_state", newShop);
                        intent.putExtra("currentIndex", 0);
                        ActivityUtils.startActivity(intent);
                    }
                }
            }
        });
        dialog.setNoOnclickListener("继续支付", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static void initMarkers(Context context, ImageDotLayout imageDotLayout, ArrayList<OperateCheckCarMarkerObject> markers, OperateCheckCarMarkerObject bgObject) {
        // Marker positions are turned into fractions of this background size, so the layout can
        // place them at any display scale.
        float bgW1 = bgObject.getWidth();
        float bgH1 = bgObject.getHeight();

        //标注
        ArrayList<ImageDotLayout.IconBean> iconBeans = new ArrayList<>();
        String type;
        for (int i = 0; i < markers.size(); i++) {
            type = null;
            OperateCheckCarMarkerObject markerObject = markers.get(i);
            // Markers with no src are skipped, but the bean id stays the original list index, so
            // ids can have gaps.
            if (StringUtils.isEmpty(markerObject.getSrc())) {
                continue;
            }
            float left = markerObject.getLeft();
            float top = markerObject.getTop();
            //计算出位置比例
            float xr = left / bgW1;
            // For example, left 150 on a 600-wide background gives xr 0.25. A zero background size
            // gives infinite or NaN ratios.
            float yr = top / bgH1;

            Drawable drawable = null;
            String str = markerObject.getSrc();
            // The src path picks the icon and a type code from "1" to "4". An unknown src still
            // adds a bean, with a null drawable and null type.
            if (str.contains("static/img/icon_circle_big.png")) {
                drawable = context.getResources().getDrawable(R.mipmap.icon_circle_pre);
                type = "3";
            } else if (str.contains("static/img/icon_fang_big.png")) {
                drawable = context.getResources().getDrawable(R.mipmap.icon_fang_pre);
                type = "2";
            } else if (str.contains("static/img/icon_tan_big.png")) {
                drawable = context.getResources().getDrawable(R.mipmap.icon_san_pre);
                type = "1";
            } else if (str.contains("static/img/icon_close_big.png")) {
                drawable = context.getResources().getDrawable(R.mipmap.icon_cha_pre);
                type = "4";
            }
            iconBeans.add(new ImageDotLayout.IconBean(i, xr, yr, type, drawable));
        }
        // addIcons is only called when at least one marker was usable.
        if (iconBeans.size() > 0) {
            imageDotLayout.addIcons(iconBeans);
        }
    }

    public static void showPointDialog(Context context, String title, boolean isCancel, String str) {
        // The confirm callback is empty, so closing the dialog has no side effect here.
        new PointDialog(context, title, isCancel, str, new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String flag) {

            }
        });
    }

    public static void showPointDialogUpdateCar(Context context, String title, boolean isSucc, String str, String carId, String customerId) {
        new PointDialog(context, title, isSucc, str, carId, new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String flag) {
                // The "main" flag opens the car edit screen with the customer shown and the
                // perfect flag set. Any other flag finishes the current screen, which requires
                // context to be an Activity.
                if (flag.equals("main")) {
                    Intent intent = new Intent(context, OperateUpdateCarActivity.class);
                    intent.putExtra("id", carId);
                    intent.putExtra("customerId", customerId);
                    intent.putExtra("isShowCustomer", true);
                    intent.putExtra("perfect", true);
                    ActivityUtils.startActivity(intent);
                } else {
                    ((Activity) context).finish();
                }
            }
        });
    }


    /**
     * Returns "-" unchanged, and on a parse failure returns the input as it was. The pattern comes
     * from DecimalFormat's default locale, so the grouping character follows the device locale.
     */
    public static String thousandSeparator(String moeny) {
        if (StringUtils.isEmpty(moeny)) {
            moeny = "0";
        }
        try {
            if (moeny.equals("-")) {
                return moeny;
            }
            // Decimals get four places before trailing zeros are stripped, so "1234567.5" becomes
            // "1,234,567.5000" and then "1,234,567.5". Integers become "1,234,567".
            if (moeny.contains(".")) {
                DecimalFormat decimalFormat = new DecimalFormat("#,##0.0000");
                moeny = decimalFormat.format(Double.parseDouble(moeny));
            } else {
                DecimalFormat decimalFormat = new DecimalFormat("#,##0");
                moeny = decimalFormat.format(Double.parseDouble(moeny));
            }
            moeny = getNumber(moeny);
        } catch (Exception e) {
            return moeny;
        }
        return moeny;
    }

    /**
     * 门店分析
     */
    public static void showStoreAnalysis(Context context) {
        // Without operate permission "I014", only a toast is shown and no menu appears.
        if (!CheckPermission.getOperatePermission("I014")) {
            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<String> datas = new ArrayList<>();
        datas.add("总体概述");
        datas.add("采购分析");

        BottomChooselDialog bottomChooselDialog = new BottomChooselDialog(context, datas, new IDialogInterface() {
            @Override
            public void onConfirm(Object position, String str) {
                Intent intent = null;
                // position is the chosen row. "0" and "1" follow the order in which datas
                // was filled, so the two lists must change together.
                switch (position.toString()) {
                    case "0":
                        //总体概述
                        intent = new Intent(context, GeneralOverviewActivity.class);
                        break;
                    case "1":
                        //采购分析
                        intent = new Intent(context, PurchaseAnalysisActivity.class);
                        break;
                }
                if (intent != null) {
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * 事件记录
     */
    public static void sendEnevt(Context context, String type) {
        Map<String, Object> map = new HashMap<>();
        if (!StringUtils.isEmpty(ShareUtils.getAccount())) {
            map.put("user", ShareUtils.getAccount());
        }
        map.put("userId", ShareUtils.getUserId());
        map.put("activityName", context.getClass().getName());
    }

    /**
     * Compares the stored base URL with two fixed addresses as exact strings, so the scheme, port
     * and trailing slash must all match. isJx below works the same way.
     */
    public static boolean isLsd() {
        return ShareUtils.getBaseUrl().equals("http://203.0.113.10:8085/") || ShareUtils.getBaseUrl().equals("http://203.0.113.10:8082/");
    }

    public static boolean isJx() {
        return ShareUtils.getBaseUrl().equals("http://testapi.partner.example:8888/") || ShareUtils.getBaseUrl().equals("http://api.partner.example/");
    }

    public static String getTotal(BigDecimal bigDecimal) {
        // Rounds half up to two places, so 2.345 gives "2.35" and 5 gives "5.00".
        return "" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * @param content  内容
     * @param start    开始位置
     * @param end      结束位置
     * @param sizeText 字体大小
     */
    public static SpannableStringBuilder getTextSize(String content, int start, int end, int sizeText) {
        SpannableStringBuilder ss = new SpannableStringBuilder(content);
        // AbsoluteSizeSpan(int) takes pixels, not dp. start and end must lie within content, or
        // setSpan throws.
        ss.setSpan(new AbsoluteSizeSpan(sizeText), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public static boolean isSuperShop() {
        // With no stored shop info the result is false. Otherwise the stored JSON is parsed into a
        // LoginBean.ShopInfo each time the method is called.
        if (StringUtils.isEmpty(ShareUtils.getShopInfo())) {
            return false;
        }
        LoginBean.ShopInfo shopInfo = new Gson().fromJson(ShareUtils.getShopInfo(), LoginBean.ShopInfo.class);
        return shopInfo.isSuper();
    }


    /**
     * context only builds the intents. Results come back to activity with request code 0 for both
     * the scan and the album choice.
     */
    public static void plateDialog(Context context, Activity activity) {
        List<String> strings = new ArrayList<>();
        strings.add("扫描识别");
        strings.add("相册识别");
        final MyBottomPopup bottomPopup = new MyBottomPopup(context, strings);
        bottomPopup.showPopWindow();
        bottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        //扫描识别
                        Intent intent = new Intent(context, PlateScanActivity.class);
                        activity.startActivityForResult(intent, 0);
                        break;
                    case 1:
                        //相册识别
                        Intent intent1 = new Intent(context, PlateRecogActivity.class);
                        activity.startActivityForResult(intent1, 0);
                        break;
                }
                bottomPopup.dismissPop();
            }
        });
    }

    /**
     * Request code 2 is used for both choices. The optional type extra is only added when it is
     * non-empty.
     */
    public static void vinDialog(Context context, Activity activity, String type) {
        List<String> strings = new ArrayList<>();
        strings.add("扫描识别");
        strings.add("相册识别");
        final MyBottomPopup bottomPopup = new MyBottomPopup(context, strings);
        bottomPopup.showPopWindow();
        bottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        //扫描识别
                        Intent intent = new Intent(context, VinScanActivity.class);
                        if (!StringUtils.isEmpty(type)) {
                            intent.putExtra("type", type);
                        }
                        activity.startActivityForResult(intent, 2);
                        break;
                    case 1:
                        //相册识别
                        Intent intent1 = new Intent(context, VinRecogActivity.class);
                        if (!StringUtils.isEmpty(type)) {
                            intent1.putExtra("type", type);
                        }
                        activity.startActivityForResult(intent1, 2);
                        break;
                }
                bottomPopup.dismissPop();
            }
        });
    }

    /**
     * 行驶证
     */
    public static void initLicenseFile(Context context) {
        // The OCR kernel must be set up with this key before the license recognition activities
        // are used.
        VLCardOcrApi.initVLKernal(context, "OCR_LICENSE_KEY_PLACEHOLDER");
    }

    /**
     * Reads the recognition result from an activity result intent. A nonzero or missing result
     * code gives a bean whose only set field is an empty car number.
     */
    public static CardScanResultBean licenseInfo(Intent data) {
        HashMap<String, String> resultMap = (HashMap<String, String>) data.getSerializableExtra(VehicleOcrKeyDatas.RECOG_RESULT_HASHMAP);
        Log.i("json1", new Gson().toJson(resultMap));
        CardScanResultBean resultBean = new CardScanResultBean();
        int code = data.getIntExtra(VehicleOcrKeyDatas.RECOG_CODE, -1);
        Log.i("json1", code + "");
        if (code != 0) {
            resultBean.setCarNumber("");
        } else {
            // A missing type extra defaults to 1, the full license read. Any other type only fills
            // in the car number.
            int type = data.getIntExtra(VehicleOcrKeyDatas.RECOG_TYPE, 1);
            String headImgPath = data.getStringExtra(VehicleOcrKeyDatas.IMAGE_PATH);

            Log.i("json1", type + "");
            if (type == 1) {
                String carNumStr = resultMap.get("carNum");// 车牌号
                String carTypeStr = resultMap.get("carType");// 车辆类型
                String ownerStr = resultMap.get("owner");// 所有人
                String addressStr = resultMap.get("address");// 地址
                String carbStr = resultMap.get("brandType");// 品牌型号
                String vinStr = resultMap.get("vin");// VIN码
                String engNumStr = resultMap.get("engineNum");// 发动机号
                String regDateStr = resultMap.get("registDate");// 注册日期
                String createDateStr = resultMap.get("createDate");// 发证日期
                resultBean.setCarNumber(carNumStr);
                resultBean.setCarType(carTypeStr);
                resultBean.setName(ownerStr);
                resultBean.setAddress(addressStr);
                resultBean.setCarBrandModel(carbStr);
                resultBean.setVin(vinStr);
                resultBean.setEngineNumber(engNumStr);
                resultBean.setRegisterDate(regDateStr);
                resultBean.setIssueDate(createDateStr);
            } else {
                String carNumStr = resultMap.get("carNum");// 车牌号
                resultBean.setCarNumber(carNumStr);
            }
        }
        return resultBean;
    }

    /**
     * Both choices return to activity with request code 1, which licenseInfo is meant to parse.
     */
    public static void vehicle(Context context, Activity activity) {
        List<String> strings = new ArrayList<>();
        strings.add("扫描识别");
        strings.add("相册识别");
        final MyBottomPopup bottomPopup = new MyBottomPopup(context, strings);
        bottomPopup.showPopWindow();
        bottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        //扫描识别
                        Intent intent = new Intent(context, VehicleScanActivity.class);
                        activity.startActivityForResult(intent, 1);
                        break;
                    case 1:
                        //相册识别
                        Intent intent1 = new Intent(context, VehicleRecogActivity.class);
                        activity.startActivityForResult(intent1, 1);
                        break;
                }
                bottomPopup.dismissPop();
            }
        });
    }

    /**
     * 设置两段文字颜色
     *
     * @param context
     * @param upPeice 前半部分的文字
     * @param boundM  后半部分的文字
     * @param color   后半部分颜色
     * @return
     */
    public static SpannableStringBuilder getTextColor(Context context, String upPeice, String boundM, int color) {
        // The first part is always the black999 grey. color is a colour resource id, not an ARGB
        // value, because it goes through getColor.
        SpannableStringBuilder builder = new SpanUtils()
                .append(upPeice)
                .setForegroundColor(context.getResources().getColor(R.color.black999))
                .append(boundM)
                .setForegroundColor(context.getResources().getColor(color))
                .create();
        return builder;
    }

    public static void laodCarImg(Context context, String headImg, ImageView imageView) {
        // Centre-cropped to a 35dp square, with the default car image for loading, errors and a
        // null URL.
        RequestOptions options = new RequestOptions().centerCrop()
                .override(ConvertUtils.dp2px(35f))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(context).load(headImg)
                .apply(options)
                .into(imageView);
    }

    /**
     * Role "1" always passes. For other roles a non-empty shopId is required: role "2" passes only
     * for the user's own shop, and role "3" only if shopId is in the comma-separated role shop
     * list. On failure a dialog shows content and false is returned.
     */
    public static boolean customerRoleType(Context context, String shopId, String content) {
        String myShopId = ShareUtils.getShopId();
        String roleType = ShareUtils.getRoleType();
        String roleShopList = ShareUtils.getRoleShopList();
        Log.i("json1", roleType);
        boolean isRole = false;
        if (!roleType.equals("1")) {
            //不是主账号
            if (!StringUtils.isEmpty(shopId)) {
                switch (roleType) {
                    case "1":
                        isRole = true;
                        break;
                    case "2":
                        //单店可看，相关业务受权限控制
                        if (myShopId.equals(shopId)) {
                            isRole = true;
                        }
                        break;
                    case "3":
                        //多店，多店可看，相关业务受权限控制
                        if (!StringUtils.isEmpty(roleShopList) && stringToList(roleShopList).contains(shopId)) {
                            isRole = true;
                        }
                        break;
                }
            }
        } else {
            //主账号
            isRole = true;
        }
        if (!isRole) {
            //没有权限
            PointDialog pointDialog = new PointDialog(context, content, false, "知道了", new IDialogInterface() {
                @Override
                public void onConfirm(Object object, String flag) {

                }
            });
        }
        return isRole;
    }

    public static void carCreateWechatCode(Context context, String orderId, String carId, TextView invoiceWeChat) {
        //获取微信二维码
        BindWechatDialog bindWechatDialog = new BindWechatDialog(context, false, orderId, new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String flag) {
                Map<String, Object> params = new HashMap<>();
                params.put("id", carId);
                BaseObserver<OperateCarDetailsBean> customer = new BaseObserver<OperateCarDetailsBean>(context, true) {
                    @Override
                    public void onSuccess(OperateCarDetailsBean info) {
                        // An empty open id means the car is not bound: the label reads "绑定" with a
                        // grey icon. Otherwise it shows the nickname with the normal icon.
                        invoiceWeChat.setText(StringUtils.isEmpty(info.getWxOpenID()) ? "绑定" : info.getWxNickName());
                        Drawable drawable = context.getResources().getDrawable(StringUtils.isEmpty(info.getWxOpenID()) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
                        invoiceWeChat.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    }
                };
                // The request runs on the io scheduler, and the result is delivered on the main
                // thread because onSuccess touches views.
                RetrofitUtil.getInstance().getApiService().queryOperateCarDetails(params)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(customer);
            }
        });
    }

    public static void bgAlpha(Activity activity, float alpha) {
        // Sets the whole window's alpha, where 1f is fully opaque.
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().setAttributes(layoutParams);
    }

    public static void showImagePopWindow(Context context, Activity activity, int type, int imgNum) {
        // Uses a maximum of three images.
        showImagePopWindow(context, activity, type, imgNum, 3);
    }

    public static void showImagePopWindow(Context context, Activity activity, int type, int imgNum, int max) {
        // The photo menu is passed as the callback of the camera permission helper.
        new PermissionsMangerUtils(context, "camera", () -> {
            List<String> list = new ArrayList<>();
            list.add("拍照");
            list.add("选择相册");
            final MyBottomPopup bottomPopup = new MyBottomPopup(context, list);
            bottomPopup.showPopWindow();
            bottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0:
                            //拍照
                            PictureUtils.openCamera(context, activity, type);
                            bottomPopup.dismissPop();
                            break;
                        case 1:
                            //相册
                            PictureUtils.openPicture(context, activity, max - imgNum, type, false);
                            bottomPopup.dismissPop();
                            break;
                    }
                }
            });
        });
    }

    /**
     * 获得当前渠道中的版本号
     */
    public static final int getAppVersionCode(Context context)
            throws PackageManager.NameNotFoundException {
        // versionCode is the older int field. It throws NameNotFoundException only if the app's
        // own package cannot be found.
        int i = context.getPackageManager().getPackageInfo(context.getPackageName(),
                0).versionCode;
        return i;
    }

    public static int getScreenWidth(Context context) {
        int widthPixels;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return context.getResources().getDisplayMetrics().widthPixels;
        }
        Point point = new Point();
        // On API 17 and up, getRealSize gives the full physical width including system
        // decorations. Older levels get the usable width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            windowManager.getDefaultDisplay().getRealSize(point);
        } else {
            windowManager.getDefaultDisplay().getSize(point);
        }
        widthPixels = point.x;
        return widthPixels;
    }

    public static boolean isFirstLauch(Context context) {
        Properties properties = new Properties();
        boolean isFrist = true;
        try {
            // Reads the bundled assets file. The key value "1" means first launch, and any other
            // value or a missing key means not first.
            properties.load(context.getAssets().open("setting.properties"));
            String key = properties.getProperty("user_is_isfrist");
            isFrist = "1".equals(key);
        } catch (Exception e) {
        }
        return isFrist;
    }

    public static void changeLauch(Context context) {
        Properties properties = new Properties();
        try {
            properties.load(context.getAssets().open("setting.properties"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        properties.put("user_is_isfrist", "2");
        properties.setProperty("user_is_login", "1");
        Log.i("qwj", "   " + properties);
    }


    public static String getPhone(String phone) {
        String mobile;
        if (!StringUtils.isEmpty(phone)) {
            phone = phone.trim();
            // An 11-character number is shown in full only with permission "B008". Otherwise the
            // middle four are masked, so "13812345678" gives "138****5678".
            if (phone.length() == 11) {
                if (CheckPermission.getOperatePermission("B008")) {
                    return phone;
                }
                if (!StringUtils.isEmpty(phone)) {
                    mobile = phone.substring(0, 3) + "****" + phone.substring(7);
                    return mobile;
                }
            } else {
                if (!StringUtils.isEmpty(phone)) {
                    return phone;
                }
            }
            // Only a whitespace-only input gets here, since it trims to "". It becomes "暂无", while
            // null or "" are returned as they came.
            phone = "暂无";
        }
        return phone;
    }

    /**
     * 通用提示
     */
    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static String getMilage(String mile){
        try {
            // Truncates toward zero: "1234.9" gives "1234" and "-1.5" gives "-1". Null or
            // non-numeric input gives "".
            BigDecimal mil = new BigDecimal(mile).setScale(0, RoundingMode.DOWN);
            return mil.toString();
        } catch (Exception e) {
            return "";
        }
    }

}
