/*
 * Shows one points-exchange good and lets the user add it to the cart or exchange it. The good's
 * id comes from the launch extras, and initData sends the detail request through PointsPresenter.
 * Every response comes back through loadData with a tag. The "detail" result fills the banner,
 * texts, total and HTML description, and is kept in detailObject. Count buttons edit countEdt and
 * recompute the total as points per item times count. The add-to-cart and exchange actions check
 * the count against the minimum, send pointAdd or pointConvert, and a "submit" result opens
 * PointConfirmOrderActivity.
 */
package com.calrovex.dms.qwj.ui.points;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.points.PointGoodDetailObject;
import com.calrovex.dms.bean.points.PointGoodsObject;
import com.calrovex.dms.bean.points.PointMallHomeObject;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.PointsPresenter;
import com.calrovex.dms.qwj.utils.AutoRightEditText;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.ListConvertArray;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointConvertGoodDetailActivity extends BaseMvpActivity<PointsPresenter> implements ILoadView {

    /**
     * These view fields are assigned by PointConvertGoodDetailActivity_ViewBinding and set back to
     * null by its unbind.
     */
    MyTitleBar titleView;

    NestedScrollView scrollLayout;

    Banner goodImg;

    TextView titleTxt;

    TextView pointTxt;

    TextView priceTxt;

    TextView countTxt;

    AutoRightEditText countEdt;

    WebView webView;

    TextView totalTxt;

    TextView usePointTxt;

    private String goodId;

    /**
     * Set by the "detail" result; loadTotal, the add-to-cart branch and convert all read it, so
     * they depend on that result having arrived.
     */
    private PointGoodDetailObject detailObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_point_convert_goood_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected PointsPresenter createPresenter() {
        return new PointsPresenter(this, this);
    }

    @Override
    protected void initData() {
        // Makes the status bar transparent with dark icons and lets content draw under it, which
        // is why the title is pushed down below.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        // The title gets a top margin equal to the status bar height so it is not hidden under the
        // status bar. The cast requires the title's parent to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) titleView.getLayoutParams();
        final int hei = ImmersionBar.getStatusBarHeight(this);
        params.topMargin = hei;
        titleView.setLayoutParams(params);

        titleView.setTitle("商品详情");
        setWebSetting();

        // Sent after the WebView is configured, because the detail result loads HTML into it.
        pointGoodDetail();
    }

    private void setWebSetting() {
        //获取WebSettings
        WebSettings webSettings = webView.getSettings();

        //如果访问的页面中要与Javascript交互，则WebView必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);

        //缩放操作
        webSettings.setSupportZoom(false); //关闭缩放
        webSettings.setBuiltInZoomControls(false); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件

        //其他细节操作
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片

        // 拦截页面内所有跳转
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true stops the WebView from navigating, so links tapped in the
                // description load nothing. Both overloads are overridden because the platform
                // calls the String form on older versions and the request form on newer ones.
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
    }

    public void pointGoodDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", ShareUtils.getErpId());
        params.put("parts_id", goodId);
        // The response arrives in loadData under the "detail" tag.
        mvpPresenter.pointGoodDetail(params);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without the key, goodId stays null and the detail request is sent with a null parts_id.
        if (extras.containsKey("goodId")) {
            goodId = extras.getString("goodId");
        }
    }

    /**
     * 此方法做为所有网络请求完毕后回调方法,在此方法中根据TAG分别处理不同网络请求后的业务
     *
     * @param result 网络请求返回对象
     * @param tag    请求时设置的TAG标签,用于区分接口
     */
    @Override
    public void loadData(Object result, String tag) {
        switch (tag) {
            case "detail":
                detailObject = (PointGoodDetailObject) result;
                startBanner(detailObject.getParts_pic());
                titleTxt.setText(detailObject.getParts_name());
                pointTxt.setText(detailObject.getParts_integral());
                priceTxt.setText("市场价：¥" + detailObject.getParts_price());
                // Shows the minimum exchange quantity with a suffix. The add and exchange checks
                // reuse this text in their warning.
                countTxt.setText(detailObject.getParts_exchange_restrictions() + "件起兑");
                // Computes the total from whatever countEdt holds at this moment.
                loadTotal();
                usePointTxt.setText("可用：" + detailObject.getCustomer_integral_balance() + "积分");
                // The style rule limits images to the page width and keeps their aspect ratio. A
                // null base URL makes the WebView load the HTML with about:blank as its base.
                webView.loadDataWithBaseURL(null, "<style>img{ max-width: 100%;height: auto;}</style>" + detailObject.getParts_content(), "text/html", "UTF-8", null);
                break;
            case "add":
                Toast.makeText(context, "添加成功", Toast.LENGTH_SHORT).show();
                break;
            case "submit":
                // The whole returned object goes to the confirm-order screen as a Serializable
                // extra under the key "data".
                PointMallHomeObject pointMallHomeObject = (PointMallHomeObject) result;
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", pointMallHomeObject);
                readyGo(PointConfirmOrderActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * 此方法做为所有网络请求错误回调方法,本页面不处理请求错误
     *
     * @param message 失败错误信息
     * @param tag     请求时设置的TAG标签,用于区分接口
     */
    @Override
    public void loadFail(String message, String tag) {

    }

    /**
     * Images are fetched through the inner GlideImageLoader. The banner switches slides every 2000
     * ms, with a circle indicator on the right.
     */
    private void startBanner(ArrayList<String> list) {
        //设置banner样式
        goodImg.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        goodImg.setImageLoader(new GlideImageLoader());
        //设置图片网址或地址的集合
        goodImg.setImages(list);
        //设置banner动画效果
        goodImg.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        goodImg.isAutoPlay(true);
        //设置轮播时间
        goodImg.setDelayTime(2000);
        //设置指示器位置（当banner模式中有指示器时）
        goodImg.setIndicatorGravity(BannerConfig.RIGHT);
        //banner设置方法全部调用完毕时最后调用
        goodImg.start();
    }

    @Override
    protected void setListener() {
        // The title's left area closes this screen.
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void onClick(View view) {
        // The repeat-click check is keyed by view id, so each button is throttled on its own.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        String countStr = countEdt.getText().toString();
        // An empty field counts as 0, so pressing add on an empty field gives 1.
        int count = countStr.isEmpty() ? 0 : Integer.parseInt(countStr);
        switch (view.getId()) {
            case R.id.img_top:
                scrollLayout.scrollTo(0, 0);
                break;
            case R.id.img_list:
                readyGo(PointConvertListActivity.class);
                break;
            case R.id.txt_del:
                // The count never goes below zero: at 1 a press gives 0, and at 0 the press does
                // nothing.
                if (count == 0) {
                    return;
                }
                count -= 1;
                countEdt.setText("" + count);
                loadTotal();
                break;
            case R.id.txt_add:
                count += 1;
                countEdt.setText("" + count);
                loadTotal();
                break;
            case R.id.txt_addcart:
                if (count == 0) {
                    Toast.makeText(context, "请选择兑换数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The minimum is the number that CommonUtils.getNumber takes from the restriction
                // text. With a minimum of 5 and a count of 3, a warning is shown and no request is
                // sent.
                if (count < Integer.parseInt(CommonUtils.getNumber(detailObject.getParts_exchange_restrictions()))) {
                    Toast.makeText(context, "该商品" + countTxt.getText().toString(), Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("customer_id", ShareUtils.getErpId());
                params.put("parts_id", detailObject.getParts_id());
                // The quantity is sent as a decimal string, for example "3".
                params.put("num", "" + count);
                mvpPresenter.pointAdd(params);
                break;
            case R.id.txt_convert:
                convert(count);
                break;
        }
    }

    /**
     * Applies the same zero and minimum checks as add-to-cart. It then sends this one good as a
     * single-element "parts" list, turned into request entries by ListConvertArray.toMap and
     * merged after customer_id.
     */
    private void convert(int count) {
        if (count == 0) {
            Toast.makeText(context, "请选择兑换数量", Toast.LENGTH_SHORT).show();
            return;
        }
        if (count < Integer.parseInt(CommonUtils.getNumber(detailObject.getParts_exchange_restrictions()))) {
            Toast.makeText(context, "该商品" + countTxt.getText().toString(), Toast.LENGTH_SHORT).show();
            return;
        }
        List<PointGoodsObject> pointGoodsObjects = new ArrayList<>();
        PointGoodsObject pointGoodsObject = new PointGoodsObject();
        pointGoodsObject.setCount("" + count);
        pointGoodsObject.setId(detailObject.getParts_id());
        pointGoodsObjects.add(pointGoodsObject);

        Map<String, String> params = new HashMap<>();
        params.put("customer_id", ShareUtils.getErpId());
        params.putAll(ListConvertArray.toMap("parts", pointGoodsObjects));
        mvpPresenter.pointConvert(params);
    }

    private void loadTotal() {
        // Uses BigDecimal so the point value can be a decimal string. For example, 50 points times
        // a count of 3 shows "150", and 12.5 times 2 shows "25.0".
        BigDecimal total = new BigDecimal(0).add(new BigDecimal(detailObject.getParts_integral()).multiply(new BigDecimal(countEdt.getText().toString())));
        totalTxt.setText("" + total);
    }

    /**
     * Banner image loader that loads each path with Glide into the slide's ImageView.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The same default drawable is used while loading, when loading fails, and when the
            // path is null (Glide's fallback case).
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.pic_def_bj)
                    .error(R.mipmap.pic_def_bj)
                    .fallback(R.mipmap.pic_def_bj)
                    ;
            //Glide 加载图片简单用法
            Glide.with(context).load(path).apply(requestOptions).into(imageView);
        }

    }
}
